/*
 * Holds one chat gift message as plain mutable data: two string identifiers, cid and sid, and a
 * nested ValueBean carrying six display strings. Every field is public and also has a getter and
 * setter, and none of them validates or fills in defaults, so any field that was never set reads
 * as null.
 */
package com.velleria.home.chat.helper.bean;

public class CustomChatGiftMessage {

    public String cid;
    public String sid;
    /**
     * Stays null until setValue is called or the field is assigned directly; getValue returns it
     * unchanged, so callers must null-check before reading its strings.
     */
    public ValueBean value;

    public String getCid() {
        return cid;
    }

    public String getSid() {
        return sid;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    /**
     * Static nested class, so it can be created without an outer message; its six fields follow
     * the same null-until-set rule.
     */
    public static class ValueBean {

        public String icon;
        public String title;
        public String subTitle;
        public String gotoTitle;
        public String gotoStr;
        public String divider;

        public String getIcon() {
            return icon;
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

        public String getGotoStr() {
            return gotoStr;
        }

        public String getDivider() {
            return divider;
        }

        public void setIcon(String icon) {
            this.icon = icon;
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
    }
}
