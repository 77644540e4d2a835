/*
 * Response type for match access, built on ApiResult. Its payload sits in the nested DataBean, a
 * set of public String fields plus one int, each with a plain getter and setter. Nothing validates
 * or converts the values, so callers get exactly what was stored, including null strings.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class MatchMatchProUserAccessBean<REQUEST_TAG_EDIT> extends ApiResult<REQUEST_TAG_EDIT> {


    /**
     * Static nested, so it can be created on its own without an outer instance.
     */
    public static class DataBean {
        public String agoraUserId;
        public String channelName;
        public String source;
        /**
         * Unlike the String fields, an unset timeExpired reads as 0 rather than null. Callers
         * cannot tell an unset value from a stored zero.
         */
        public int timeExpired;
        public String toUserId;
        /**
         * Stored and returned as given; no accessor checks it for null or empty.
         */
        public String token;

        public String getAgoraUserId() {
            return agoraUserId;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getSource() {
            return source;
        }

        public int getTimeExpired() {
            return timeExpired;
        }

        public String getToUserId() {
            return toUserId;
        }

        public String getToken() {
            return token;
        }

        public void setAgoraUserId(String agoraUserId) {
            this.agoraUserId = agoraUserId;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTimeExpired(int timeExpired) {
            this.timeExpired = timeExpired;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public void setToken(String token) {
            this.token = token;
        }



    }
}
