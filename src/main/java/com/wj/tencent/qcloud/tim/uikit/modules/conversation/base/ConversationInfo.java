/*
 * Holds what one conversation row shows and defines how rows sort; every field is set through
 * setters without checks.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.conversation.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import chatmessage.MessageInfo;

/**
 * One row of the conversation list. Type 1 is an ordinary chat, 2 custom, 3 the folded temp
 * groups, 4 system notices and 5 interaction notices. Rows sort pinned first, then newest first.
 */
public class ConversationInfo implements Serializable, Comparable<ConversationInfo> {

    public int type = 1;
    /**
     * ConversationCommonHolder hides the badge at 0 and shows 99+ above 99.
     */
    public int unRead;
    public String conversationId;
    public String id;
    public List<Object> iconUrlList = new ArrayList<>();
    public String title;
    public boolean isGroup;
    public boolean top;
    /**
     * ConversationCommonHolder multiplies this by 1000 to format it, so it is read as seconds
     * there; 0 shows no time.
     */
    public long lastMessageTime;
    public MessageInfo lastMessage;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Object> getIconUrlList() {
        return iconUrlList;
    }

    public void setIconUrlList(List<?> iconUrlList) {
        // Copies the given list, so later changes to the caller's list do not reach this row; a
        // null list throws NullPointerException.
        this.iconUrlList = new ArrayList<Object>(iconUrlList);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(MessageInfo lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public int compareTo(ConversationInfo other) {
        // A pinned row comes before an unpinned one whatever their times.
        if (top != other.top) {
            return top ? -1 : 1;
        }
        // The arguments are swapped to put the newest first: this at 100 and other at 200 gives 1,
        // so this sorts after; equal times give 0.
        return Long.compare(other.lastMessageTime, lastMessageTime);
    }

    @Override
    public String toString() {
        // Leaves out the icons and the last message.
        return "ConversationInfo{type=" + type + ", id=" + id + ", title=" + title + ", unRead=" + unRead
                + ", lastMessageTime=" + lastMessageTime + "}";
    }
}
