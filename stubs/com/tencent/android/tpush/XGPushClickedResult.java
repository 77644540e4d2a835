// Stand-in for Tencent TPNS: a notification the user clicked or cleared.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    long msgId;
    String title;
    String content;
    String customContent;
    long actionType;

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

    public long getActionType() {
        return actionType;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [msgId=" + msgId + ", title=" + title + ", customContent=" + customContent + ", actionType=" + actionType + "]";
    }
}
