/*
 * Plain holder for a social push message: its type, text and a long creation time, with no logic.
 */
package com.velleria.base.http.api.apibeans;

public class PushSocialMsgBean {
    public String pushType;
    public long createTime;
    public String msg;

    public long getCreateTime() {
        return createTime;
    }

    public String getMsg() {
        return msg;
    }

    public String getPushType() {
        return pushType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }
}
