/*
 * Holds a single-line chat message as plain mutable data: string identifiers cid and sid plus a
 * ValueBean with content, linkContent and gotoStr. Fields are public with matching getters and
 * setters that check nothing, so anything unset is null.
 */
package com.velleria.home.chat.helper.bean;

public class CustomSingleLineMessage {

    public String cid;
    public String sid;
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
     * Static nested class, so it can be created on its own and attached through setValue.
     */
    public static class ValueBean {

        public String content;
        public String linkContent;
        public String gotoStr;

        public String getContent() {
            return content;
        }

        public String getLinkContent() {
            return linkContent;
        }

        public String getGotoStr() {
            return gotoStr;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLinkContent(String linkContent) {
            this.linkContent = linkContent;
        }

        public void setGotoStr(String gotoStr) {
            this.gotoStr = gotoStr;
        }
    }
}
