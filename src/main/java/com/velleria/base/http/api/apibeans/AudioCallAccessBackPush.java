/*
 * Model of the push sent when a voice call is accepted: its creation time, push type and an
 * RtcBean with the channel name, channel user id, token and match result. Unlike
 * AudioCallAccessBackPushFromScheme, rtc here is a nested object, while matchResult inside it is
 * still text that must be parsed again into AudioCallAccessBackMatchResut.
 */
package com.velleria.base.http.api.apibeans;

/**
 * Push of an accepted voice call, with its channel.
 */
public class AudioCallAccessBackPush {
    public long createTime;
    public String pushType;
    public RtcBean rtc;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public RtcBean getRtc() {
        return rtc;
    }

    public void setRtc(RtcBean rtc) {
        this.rtc = rtc;
    }

    /**
     * The voice channel, and the matched user as JSON text.
     */
    public static class RtcBean {
        public String channelName;
        public String agoraUserId;
        public String token;
        /**
         * Raw text, not an object; a second parse step is needed before its fields can be read.
         */
        public String matchResult;

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getAgoraUserId() {
            return agoraUserId;
        }

        public void setAgoraUserId(String agoraUserId) {
            this.agoraUserId = agoraUserId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getMatchResult() {
            return matchResult;
        }

        public void setMatchResult(String matchResult) {
            this.matchResult = matchResult;
        }
    }
}
