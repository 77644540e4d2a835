/*
 * Holds the reply to an audio upload; its data parses into DataBean, whose url is null when the
 * reply has none.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Answer of api/user/upload/audio.
 */
public class UploadAudioBean<T> extends ApiResult<T> {

    /**
     * The stored recording.
     */
    public static class DataBean {
        public String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
