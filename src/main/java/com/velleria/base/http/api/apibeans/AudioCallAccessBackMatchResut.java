/*
 * Plain holder for the other party of an accepted voice call: ids, names, avatar, identity, task
 * and expiry, read from the matchResult text that AudioCallAccessBackPush.RtcBean carries. It does
 * not extend ApiResult, since it is not a request's answer but the content of a push field.
 */
package com.velleria.base.http.api.apibeans;

/**
 * The matched user of an accepted voice call (the matchResult text of a push's rtc).
 */
public class AudioCallAccessBackMatchResut {
    public String userId;
    public String userName;
    public String tempUserName;
    public String avator;
    public String fromUserIdentity;
    public String taskId;
    /**
     * An int with no unit given in this code; it stays 0 when not set.
     */
    public int timeExpired;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTempUserName() {
        return tempUserName;
    }

    public void setTempUserName(String tempUserName) {
        this.tempUserName = tempUserName;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getFromUserIdentity() {
        return fromUserIdentity;
    }

    public void setFromUserIdentity(String fromUserIdentity) {
        this.fromUserIdentity = fromUserIdentity;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getTimeExpired() {
        return timeExpired;
    }

    public void setTimeExpired(int timeExpired) {
        this.timeExpired = timeExpired;
    }
}
