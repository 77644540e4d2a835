/*
 * Response model of the chat token request: ApiResult typed by the caller, and
 * ImUserTokenDataBean, which holds the channel user id, channel name, token and time. The same
 * three channel fields appear in AudioCallAccessBackPush.RtcBean.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Answer of api/im/user/token: the voice-call channel of a paid chat.
 */
public class ImUserTokenBean<T> extends ApiResult<T> {

    /**
     * The channel.
     */
    public static class ImUserTokenDataBean {
        public String agoraUserId;
        public String channelName;
        public String token;
        /**
         * An int with no unit given here; 0 when not set.
         */
        public int time;

        public String getAgoraUserId() {
            return agoraUserId;
        }

        public void setAgoraUserId(String agoraUserId) {
            this.agoraUserId = agoraUserId;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
