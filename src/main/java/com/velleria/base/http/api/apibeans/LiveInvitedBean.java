/*
 * Declares LiveInvitedBean<T>, an ApiResult<T> subclass whose DataBean pairs an agoraId with a
 * userId.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * @Description:邀请观众
 *
 */
public class LiveInvitedBean<T> extends ApiResult<T> {

    public static class DataBean {

        /**
         * Both ids are strings with no format check, and either reads null until set.
         */
        public String agoraId;
        public String userId;

        public String getAgoraId() {
            return agoraId;
        }

        public String getUserId() {
            return userId;
        }

        public void setAgoraId(String agoraId) {
            this.agoraId = agoraId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
