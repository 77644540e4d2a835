/*
 * Response model of the article list: ApiResult typed by the caller, and DataBean, one article
 * with its id, title and URL as plain fields with matching getters and setters.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Answer of api/article/list.
 */
public class ArticleListBean<T> extends ApiResult<T> {

    /**
     * One article.
     */
    public static class DataBean {
        /**
         * The id is held as text, not a number.
         */
        public String id;
        public String title;
        public String url;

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
    }
}
