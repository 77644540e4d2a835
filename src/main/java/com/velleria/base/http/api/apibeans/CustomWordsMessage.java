/*
 * Data holder for a custom message with cid and sid strings and a ValueBean. The ValueBean holds a
 * title, a subtitle, a goto title and target, a fromType, a trade_no and a divider. It has the
 * cid/value/sid outer shape of CustomChatGiftMessage and CustomSingleLineMessage, with a wider
 * value. No class here has logic, value is null until set, and every value field is a String, so
 * trade_no is held as text whatever its form.
 */
package com.velleria.base.http.api.apibeans;

public class CustomWordsMessage {

    public String cid;
    public ValueBean value;
    public String sid;

    public String getCid() {
        return cid;
    }

    public ValueBean getValue() {
        return value;
    }

    public String getSid() {
        return sid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public static class ValueBean {

        public String title;
        public String subTitle;
        public String gotoTitle;
        public String gotoStr;
        /**
         * A free string; nothing here limits it to a fixed set of values.
         */
        public String fromType;
        /**
         * The underscored name stands as is; getTrade_no and setTrade_no follow it.
         */
        public String trade_no;
        public String divider;

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getGotoTitle() {
            return gotoTitle;
        }

        public String getGotoStr() {
            return gotoStr;
        }

        public String getFromType() {
            return fromType;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public String getDivider() {
            return divider;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setGotoTitle(String gotoTitle) {
            this.gotoTitle = gotoTitle;
        }

        public void setGotoStr(String gotoStr) {
            this.gotoStr = gotoStr;
        }

        public void setFromType(String fromType) {
            this.fromType = fromType;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public void setDivider(String divider) {
            this.divider = divider;
        }
    }
}
