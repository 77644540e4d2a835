// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): V2TIMMessage, one message as the SDK stores it.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public and written directly here, while the SDK class keeps its state behind getters
 * and setters.
 */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;

    public String msgID;
    public String sender;
    /** the C2C receiver; null for a group message */
    public String receiver;
    public String groupID;
    public long timestamp;
    public long seq;
    public int elemType = V2TIM_ELEM_TYPE_NONE;
    public int status = V2TIM_MSG_STATUS_SENDING;
    public V2TIMTextElem textElem;
    public V2TIMCustomElem customElem;
    public String nickName;
    public String faceUrl;
    public List<String> groupAtUserList = new ArrayList<>();
    /** read by the C2C receiver (or, in a group, by nobody tracked) */
    public boolean read;

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /** The other party of a C2C message, seen from the logged-in user; null in a group. */
    public String getUserID() {
        if (groupID != null) {
            return null;
        }
        return isSelf() ? receiver : sender;
    }

    public String getGroupID() {
        return groupID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getSeq() {
        return seq;
    }

    public int getElemType() {
        return elemType;
    }

    public int getStatus() {
        return status;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public List<String> getGroupAtUserList() {
        return groupAtUserList;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public boolean isRead() {
        return isSelf() || read;
    }

    public boolean isPeerRead() {
        return isSelf() && read;
    }

    @Override
    public String toString() {
        return "V2TIMMessage{msgID=" + msgID + ", sender=" + sender + ", receiver=" + receiver + ", groupID=" + groupID
                + ", elemType=" + elemType + ", seq=" + seq + "}";
    }
}
