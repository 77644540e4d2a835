/*
 * Models the charge dialog's data: data lists the coin packages, and currentMode says which of the
 * three mode constants applies. title, desc, gold and explain are plain values beside them. The
 * mode constants and the balance tip are static, so they belong to the class rather than to one
 * reply.
 */
package com.velleria.base.http.api.apibeans;


import java.util.List;

/**
 * The coin packages offered for charging, with the mode and explanation the charge dialog shows.
 */
public class VelleriaChargeBean {
    /**
     * Compare currentMode with these constants by value; a currentMode of 0 matches none of them.
     */
    public static final int sWalletChargeMode = 3;
    public static final int sOneVsOnePrivateChargeMode = 1;
    public static final int sConsultOrderChargeMode = 2;
    /**
     * A format string with one %d, so String.format must be given a whole number such as an int or
     * long; a double makes that call throw.
     */
    public static final String sVelleriaMoneyTotalTip = "余额：%d无间币";

    public List<DataBean> data;
    public String title;
    public String desc;
    /**
     * title, desc and gold have getters but no setters, so they can only be set through the fields
     * directly.
     */
    public int gold;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getGold() {
        return gold;
    }

    public int currentMode;
    public String explain;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getCurrentMode() {
        return currentMode;
    }

    public void setCurrentMode(int currentMode) {
        this.currentMode = currentMode;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    /**
     * One coin package.
     */
    public static class DataBean {
        public String productId;
        /**
         * Kept as a String, so parse it before doing any arithmetic.
         */
        public String price;
        public int gold;
        public String banner;
        public String trade_no;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }
    }
}
