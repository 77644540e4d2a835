/*
 * Holds a words-type chat message as plain mutable data: string identifiers sid and cid plus a
 * ValueBean of seven strings. Its shape matches CustomChatGiftMessage except that its ValueBean
 * has no icon and adds trade_no and fromType. All fields are public, with getters and setters that
 * check nothing, so unset values stay null.
 */
package com.velleria.home.chat.helper.bean;

public class CustomWordsMessage {

    public String sid;
    public String cid;
    /**
     * Null until set; getValue hands it back unchanged, so readers must check it first.
     */
    public ValueBean value;

    public String getSid() {
        return sid;
    }

    public String getCid() {
        return cid;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    /**
     * Static nested class, so it can be built on its own and attached through setValue.
     */
    public static class ValueBean {

        public String title;
        public String subTitle;
        public String gotoTitle;
        public String gotoStr;
        public String divider;
        /**
         * The underscore name carries into the accessors, getTrade_no and setTrade_no, so any code
         * that matches fields or accessors by name must use trade_no exactly.
         */
        public String trade_no;
        public String fromType;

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

        public String getDivider() {
            return divider;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public String getFromType() {
            return fromType;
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

        public void setDivider(String divider) {
            this.divider = divider;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public void setFromType(String fromType) {
            this.fromType = fromType;
        }
    }
}
