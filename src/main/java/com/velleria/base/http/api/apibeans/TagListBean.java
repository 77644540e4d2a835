/*
 * Models the tag configuration reply: data lists the tags and their pictures, and label gives
 * further pictures keyed by the same id. A reader pairs the two lists by comparing id strings.
 * Both lists come straight from the JSON and are null when their key is absent.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

/**
 * Answer of api/config/tagList: the feed tags and their labels.
 */
public class TagListBean<T> extends ApiResult<T> {

    /**
     * The tag list (data) and the label pictures of each tag (label).
     */
    public static class TagListBeanData {
        /**
         * Kept in the server's order; nothing here sorts the list or removes duplicate ids.
         */
        public List<DataBean> data;
        /**
         * Nothing here ties its entries to data, so a lookup by id must cope with no match or with
         * several matches.
         */
        public List<FeedLabelBean> label;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public List<FeedLabelBean> getLabel() {
            return label;
        }

        public void setLabel(List<FeedLabelBean> label) {
            this.label = label;
        }

        /**
         * One tag: id, title and its pictures.
         */
        public static class DataBean {
            /**
             * A String, so match it against FeedLabelBean ids with equals, not ==.
             */
            public String id;
            public String title;
            /**
             * url and groupUrl are separate values, and either may be null.
             */
            public String url;
            public String groupUrl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getGroupUrl() {
                return groupUrl;
            }

            public void setGroupUrl(String groupUrl) {
                this.groupUrl = groupUrl;
            }
        }

        /**
         * Label pictures of a tag, by tag id.
         */
        public static class FeedLabelBean {
            /**
             * Has the same fields as DataBean except title, so the same url and groupUrl handling
             * applies.
             */
            public String id;
            public String url;
            public String groupUrl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getGroupUrl() {
                return groupUrl;
            }

            public void setGroupUrl(String groupUrl) {
                this.groupUrl = groupUrl;
            }
        }
    }
}
