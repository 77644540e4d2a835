/*
 * Response model of the feed share request: ApiResult typed by the caller, and DataBean with the
 * link plus the title, description and image a share card shows.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Answer of api/feed/share.
 */
public class FeedShareBean<T> extends ApiResult<T> {

    /**
     * The share link of a feed.
     */
    public static class DataBean {
        /**
         * Each of the four strings is null when the answer leaves it out.
         */
        public String shareUrl;
        public String title;
        public String description;
        /**
         * Image address as text; nothing here loads or checks it.
         */
        public String imgUrl;

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
