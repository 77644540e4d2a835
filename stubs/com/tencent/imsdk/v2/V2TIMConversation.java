// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): V2TIMConversation, one conversation of the logged-in user.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's conversation also offers more getters, such as the draft text and the receive option,
 * which this one lacks.
 */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    public String conversationID;
    public int type;
    public String userID;
    public String groupID;
    public String groupType;
    public String showName;
    public String faceUrl;
    public int unreadCount;
    public V2TIMMessage lastMessage;
    public List<V2TIMGroupAtInfo> groupAtInfoList = new ArrayList<>();
    public boolean pinned;

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public List<V2TIMGroupAtInfo> getGroupAtInfoList() {
        return groupAtInfoList;
    }

    public boolean isPinned() {
        return pinned;
    }
}
