/*
 * Data holder for a single-line custom message: cid and sid strings plus a ValueBean with content
 * text, a link text and a gotoStr target. It has no logic; fields are public and mirrored by
 * getters and setters.
 */
package com.velleria.base.http.api.apibeans;

public class CustomSingleLineMessage {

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

        public String content;
        /**
         * Same gotoStr name as in the ValueBean of CustomChatGiftMessage and CustomWordsMessage,
         * unlike the goTo used by the CustomNew content beans.
         */
        public String gotoStr;
        public String linkContent;

        public String getContent() {
            return content;
        }

        public String getGotoStr() {
            return gotoStr;
        }

        public String getLinkContent() {
            return linkContent;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGotoStr(String gotoStr) {
            this.gotoStr = gotoStr;
        }

        public void setLinkContent(String linkContent) {
            this.linkContent = linkContent;
        }
    }
}
