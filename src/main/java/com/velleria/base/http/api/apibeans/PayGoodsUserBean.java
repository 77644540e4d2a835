/*
 * Declares a response type for purchasable items that reuses ApiResult<T>. DataBean pairs an id
 * with a list of ListDataBean entries. Each entry carries server fields and also client-side
 * fields (finalPrice, useCoupon, usedScore, usedCouponId) that callers set after pricing.
 * ListDataBean orders itself by time, so sorting a list ranks entries by that int.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

public class PayGoodsUserBean<T> extends ApiResult<T> {

    /**
     * These values equal the AUDIO and TEXT key names used in PayConsultCurrentBean.DataBean.
     */
    public static final String sTEXT_TYPE = "TEXT";
    public static final String sAUDIO_TYPE = "AUDIO";

    public static class DataBean {
        public String u_id;
        /**
         * data stays null when the key is absent, so iterate only after a null check.
         */
        public List<ListDataBean> data;

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public List<ListDataBean> getData() {
            return data;
        }

        public void setData(List<ListDataBean> data) {
            this.data = data;
        }
    }

    /**
     * Prices arrive as strings here while finalPrice is a float, so any arithmetic must parse
     * price or d_price first.
     */
    public static class ListDataBean implements Comparable<ListDataBean> {
        public String body;
        public String d_price;
        public String p_id;
        public String price;
        public int time;
        public String type;
        // 当前账号用积分符合折扣，打折后的金额
        public float finalPrice;
        /**
         * useCoupon, usedScore and usedCouponId are set independently; nothing here keeps
         * useCoupon in step with usedCouponId.
         */
        public boolean useCoupon;
        public int usedScore = 0;
        public String usedCouponId;

        public boolean isUseCoupon() {
            return useCoupon;
        }

        public void setUseCoupon(boolean useCoupon) {
            this.useCoupon = useCoupon;
        }

        public int getUsedScore() {
            return usedScore;
        }

        public void setUsedScore(int usedScore) {
            this.usedScore = usedScore;
        }

        public String getUsedCouponId() {
            return usedCouponId;
        }

        public void setUsedCouponId(String usedCouponId) {
            this.usedCouponId = usedCouponId;
        }

        public void setFinalPrice(float finalPrice) {
            this.finalPrice = finalPrice;
        }

        public float getFinalPrice() {
            return finalPrice;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getD_price() {
            return d_price;
        }

        public void setD_price(String d_price) {
            this.d_price = d_price;
        }

        public String getP_id() {
            return p_id;
        }

        public void setP_id(String p_id) {
            this.p_id = p_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int compareTo(ListDataBean o) {
            if (this.time > o.getTime()) return 1;
            if (this.time == o.getTime()) return 0;
            return -1;
        }


    }
}
