/*
 * Holds the reply to an image upload; its data parses into UploadImageData, which pairs the stored
 * image's id with its url. Both are Strings and are null when absent.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Answer of api/upload/image.
 */
public class UploadImageBean<T> extends ApiResult<T> {

    /**
     * The stored image.
     */
    public static class UploadImageData {
        public String id;
        public String url;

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
    }
}
