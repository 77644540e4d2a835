/*
 * Data holder for a custom chat message. It has two string ids, cid and sid, and a nested
 * ValueBean of display strings: title, subtitle, icon, a divider, and a goto target with its own
 * title. Neither class has logic. Each field is public and mirrored by a getter and setter, and
 * value stays null until set.
 */
package com.velleria.base.http.api.apibeans;

public class CustomChatGiftMessage {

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

        public String divider;
        /**
         * A Java field cannot be named goto, which is a reserved word, so the target is held under
         * gotoStr.
         */
        public String gotoStr;
        public String title;
        public String subTitle;
        public String gotoTitle;
        public String icon;

        public String getDivider() {
            return divider;
        }

        public String getGotoStr() {
            return gotoStr;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getGotoTitle() {
            return gotoTitle;
        }

        public String getIcon() {
            return icon;
        }

        public void setDivider(String divider) {
            this.divider = divider;
        }

        public void setGotoStr(String gotoStr) {
            this.gotoStr = gotoStr;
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

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
