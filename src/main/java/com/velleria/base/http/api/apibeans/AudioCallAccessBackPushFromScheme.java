/*
 * Carries the same fields as AudioCallAccessBackPush except that rtc stays text, so the channel
 * data needs one more parse into AudioCallAccessBackPush.RtcBean before use.
 */
package com.velleria.base.http.api.apibeans;

/**
 * Push of an accepted voice call as a scheme carries it: rtc is JSON text.
 */
public class AudioCallAccessBackPushFromScheme {
    public long createTime;
    public String pushType;
    /**
     * Null when the scheme carries no rtc, which callers must check before parsing.
     */
    public String rtc;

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

    public String getRtc() {
        return rtc;
    }

    public void setRtc(String rtc) {
        this.rtc = rtc;
    }
}
