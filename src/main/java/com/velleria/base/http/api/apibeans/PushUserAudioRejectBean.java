/*
 * Plain holder for a push payload reporting a rejected audio call. It carries the push type and a
 * nested RtcBean with the user id, channel name and RTC user id, all as strings.
 */
package com.velleria.base.http.api.apibeans;

public class PushUserAudioRejectBean {
    public String pushType;
    /**
     * rtc stays null when the nested object is absent, so check it before reading channel details.
     */
    public RtcBean rtc;

    public static class RtcBean {
        public String userId;
        public String channelName;
        /**
         * Kept as a String apart from userId; the two ids are not interchangeable.
         */
        public String agoraUserId;

        public String getAgoraUserId() {
            return agoraUserId;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getUserId() {
            return userId;
        }

        public void setAgoraUserId(String agoraUserId) {
            this.agoraUserId = agoraUserId;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setRtc(RtcBean rtc) {
        this.rtc = rtc;
    }

    public String getPushType() {
        return pushType;
    }

    public RtcBean getRtc() {
        return rtc;
    }

}
