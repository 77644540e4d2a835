// Stand-in for Tencent TPNS: a notification that has been shown.
package com.tencent.android.tpush;

public class XGPushShowedResult {
    long msgId;
    String title;
    String content;
    String customContent;
    int notifactionId;
    int pushChannel = 100;

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    public int getNotifactionId() {
        return notifactionId;
    }

    public int getPushChannel() {
        return pushChannel;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult [msgId=" + msgId + ", title=" + title + ", content=" + content + ", customContent=" + customContent + "]";
    }
}
