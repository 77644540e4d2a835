/*
 * Response model of the block request: ApiResult typed by the caller, and DataBean with the
 * agoraId of the user removed, as text.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Answer of api/live/addBlackList.
 */
public class LiveAddBlackListBean<T> extends ApiResult<T> {

    /**
     * The user put out of the room.
     */
    public static class DataBean {
        public String agoraId;

        public String getAgoraId() {
            return agoraId;
        }

        public void setAgoraId(String agoraId) {
            this.agoraId = agoraId;
        }
    }
}
