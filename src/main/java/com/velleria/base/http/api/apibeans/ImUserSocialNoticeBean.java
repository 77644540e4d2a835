/*
 * Declares ImUserSocialNoticeBean<T>, an ApiResult<T> subclass with two independent nested beans.
 * DataBean repeats the id, content, type, state and time fields of ImUserNoticeBean.DataBean and
 * adds url. ContentBean holds a type string, a SourceBean with user details and a list of
 * ElementsBean entries. No field or method links DataBean to ContentBean, and none of the setters
 * validates or copies what it receives.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

public class ImUserSocialNoticeBean<T> extends ApiResult<T> {

    /**
     * A separate class from ImUserNoticeBean.DataBean even though it has the same seven fields
     * plus url, so an instance of one cannot be assigned to the other.
     */
    public static class DataBean {

        public String from_id;
        public String message_id;
        public String to_id;
        public String content;
        public int type;
        public int state;
        /**
         * Same int range as the other DataBean's time: at most 2147483647, and 0 when never set.
         */
        public int time;
        public String url;

        public String getContent() {
            return content;
        }

        public String getFrom_id() {
            return from_id;
        }

        public String getMessage_id() {
            return message_id;
        }

        public int getState() {
            return state;
        }

        public int getTime() {
            return time;
        }

        public String getTo_id() {
            return to_id;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFrom_id(String from_id) {
            this.from_id = from_id;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setTo_id(String to_id) {
            this.to_id = to_id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class ContentBean {

        public String notictType;
        public SourceBean source;

        /**
         * Returns the stored list itself, so adding to or removing from it changes the bean; it
         * returns null when elements was never set.
         */
        public List<ElementsBean> getElements() {
            return elements;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes the caller makes
         * to that list show through getElements().
         */
        public void setElements(List<ElementsBean> elements) {
            this.elements = elements;
        }

        /**
         * Declared after its accessors; Java resolves the field by name, so the accessors above it
         * compile and work.
         */
        public List<ElementsBean> elements;

        public String getNotictType() {
            return notictType;
        }

        public SourceBean getSource() {
            return source;
        }

        public void setNotictType(String notictType) {
            this.notictType = notictType;
        }

        public void setSource(SourceBean source) {
            this.source = source;
        }

        /**
         * One entry of the elements list, with four string fields, content, desc, goTo and tag,
         * all null until set.
         */
        public static class ElementsBean {

            public String content;
            public String desc;
            public String goTo;
            public String tag;

            public String getContent() {
                return content;
            }

            public String getDesc() {
                return desc;
            }

            public String getGoTo() {
                return goTo;
            }

            public String getTag() {
                return tag;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setGoTo(String goTo) {
                this.goTo = goTo;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }

        /**
         * User details attached to a ContentBean: avatar, id, identity and name, all strings that
         * stay null until set.
         */
        public static class SourceBean {

            public String userAvator;
            public String userId;
            public String userIdentity;
            public String userName;

            public String getUserAvator() {
                return userAvator;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserIdentity() {
                return userIdentity;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserAvator(String userAvator) {
                this.userAvator = userAvator;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserIdentity(String userIdentity) {
                this.userIdentity = userIdentity;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
