/*
 * Data holder for a custom message whose body is a list of elements rather than one: msgType plus
 * elements. Each ElementsBean carries a tag, a divider string and a ContentBean with title,
 * content, icon, link text and a goTo target. No class has logic. The list and each nested object
 * are whatever was set, possibly null, and element order is the list's order.
 */
package com.velleria.base.http.api.apibeans;

import java.util.List;

public class CustomNewTxtAndLinkMessage {

    public String msgType;
    /**
     * May be null or empty; nothing here guarantees at least one element.
     */
    public List<ElementsBean> elements;

    public String getMsgType() {
        return msgType;
    }

    public List<ElementsBean> getElements() {
        return elements;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setElements(List<ElementsBean> elements) {
        this.elements = elements;
    }

    public static class ElementsBean {

        public String tag;
        /**
         * A plain string per element, held next to tag rather than inside content.
         */
        public String divider;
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

        public String getDivider() {
            return divider;
        }

        public void setDivider(String divider) {
            this.divider = divider;
        }

        public static class ContentBean {

            public String title;
            public String content;
            public String goTo;
            public String icon;
            /**
             * Sits beside goTo, so a content entry can carry both a link text and its target.
             */
            public String linkContent;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getGoTo() {
                return goTo;
            }

            public String getIcon() {
                return icon;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setGoTo(String goTo) {
                this.goTo = goTo;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getLinkContent() {
                return linkContent;
            }

            public void setLinkContent(String linkContent) {
                this.linkContent = linkContent;
            }
        }
    }
}
