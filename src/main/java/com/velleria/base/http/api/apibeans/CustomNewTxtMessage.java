/*
 * Data holder for a custom text message: a msgType string and one ElementBean, whose tag sits
 * beside a ContentBean of title, content, icon and goTo strings. It shares the
 * msgType/element/content layout of CustomNewImgMessage and CustomNewNoticekMessage, not the
 * element list of CustomNewTxtAndLinkMessage. No class has logic. Each nested object is null until
 * set, so access through element.content needs a null check at each step.
 */
package com.velleria.base.http.api.apibeans;

public class CustomNewTxtMessage {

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

            /**
             * Same fields as the ContentBean in CustomNewTxtAndLinkMessage, minus linkContent.
             */
            public String title;
            public String content;
            public String icon;
            public String goTo;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getIcon() {
                return icon;
            }

            public String getGoTo() {
                return goTo;
            }

            public void setGoTo(String goTo) {
                this.goTo = goTo;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
