/*
 * Data holder for a three-level custom message: a msgType string, one ElementBean with a tag, and
 * inside it a ContentBean with a title, a url and a goTo string. None of the classes has logic.
 * Each nested object is null until set, so readers going down element.content must check each
 * level.
 */
package com.velleria.base.http.api.apibeans;

public class CustomNewImgMessage {

    public String msgType;
    /**
     * Holds a single element, unlike CustomNewTxtAndLinkMessage, which holds a list.
     */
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

            public String title;
            public String url;
            public String goTo;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getGoTo() {
                return goTo;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setGoTo(String goTo) {
                this.goTo = goTo;
            }
        }
    }
}
