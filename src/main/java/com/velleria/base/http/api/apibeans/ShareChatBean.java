/*
 * Response type for a share request, extending ApiResult with the same type argument and nesting
 * DataBean, a plain holder for share text, link and signing values with one getter and one setter
 * per field.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class ShareChatBean<T> extends ApiResult<T> {

    /**
     * Mutable holder with no constructor logic: strings start null and timestamp starts at 0 until
     * set. Fields can be written directly or through the setters, which store the value as given.
     */
    public static class DataBean {
        public String title;
        public String description;
        public String shareUrl;
        public String appId;
        public String nonceStr;
        public String signature;
        /**
         * Held as a 32-bit int, so a value beyond Integer.MAX_VALUE cannot be stored here.
         */
        public int timestamp;

        public String getAppId() {
            return appId;
        }

        public String getDescription() {
            return description;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getSignature() {
            return signature;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public String getTitle() {
            return title;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
