/*
 * Plain holder for a system push message: its type, text and a long creation time, with the same
 * fields as PushSocialMsgBean but as a separate type.
 */
package com.velleria.base.http.api.apibeans;

public class PushSystemMsgBean {
    public long createTime;
    public String pushType;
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
