/*
 * Plain holder for a push payload that opens a dialog about a feed item. It carries string ids
 * plus an int dialog type and a long creation time.
 */
package com.velleria.base.http.api.apibeans;

public class PushFeedDialogBean {
    public String pushType;
    public String fromUserId;
    public String feedId;
    /**
     * An int with no constants here, so 0 is both the default and a possible real value.
     */
    public int pushDialogyType;
    /**
     * long, unlike the int times in the pay beans, so it can hold millisecond-scale values.
     */
    public long createTime;

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setPushDialogyType(int pushDialogyType) {
        this.pushDialogyType = pushDialogyType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getPushType() {
        return pushType;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public int getPushDialogyType() {
        return pushDialogyType;
    }
}
