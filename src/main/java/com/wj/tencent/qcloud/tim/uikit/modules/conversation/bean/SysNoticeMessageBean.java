/*
 * Mutable holder of two fields, each with a getter and setter; unset content is null and unset
 * time is 0.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.conversation.bean;

/**
 * The newest system notice, cached as JSON: its text and its time in milliseconds.
 */
public class SysNoticeMessageBean {
    public String content;
    /**
     * Milliseconds, unlike the seconds ConversationCommonHolder assumes for lastMessageTime.
     */
    public long time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
