/*
 * Data holder for a custom notice message: a msgType string, one ElementBean with a tag, and a
 * ContentBean carrying the notice text, a backgroud string, a link text and a goTo target. It has
 * the same msgType/element/content shape as CustomNewImgMessage and CustomNewTxtMessage and
 * differs only in the content fields. No class here has logic, and nested objects stay null until
 * set.
 */
package com.velleria.base.http.api.apibeans;

public class CustomNewNoticekMessage {

    public String msgType;
    public ElementBean element;

    public String getMsgType() {
        return msgType;
    }

    public ElementBean getElement() {
        return element;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setElement(ElementBean element) {
        this.element = element;
    }

    public static class ElementBean {

        public String tag;
        public ContentBean content;

        public String getTag() {
            return tag;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public static class ContentBean {

            public String notice;
            /**
             * Spelled backgroud, as are getBackgroud and setBackgroud; a rename must cover all
             * three.
             */
            public String backgroud;
            public String linkContent;
            public String goTo;

            public String getBackgroud() {
                return backgroud;
            }

            public void setBackgroud(String backgroud) {
                this.backgroud = backgroud;
            }

            public String getGoTo() {
                return goTo;
            }

            public void setGoTo(String goTo) {
                this.goTo = goTo;
            }

            public String getLinkContent() {
                return linkContent;
            }

            public void setLinkContent(String linkContent) {
                this.linkContent = linkContent;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }
        }
    }
}
