/*
 * Holds the sender name and the invitation content of a push; content is kept as raw text and must
 * be parsed by whoever reads it.
 */
package com.velleria.base.http.api.apibeans;

/**
 * System push asking to join a feed group; content is JSON text.
 */
public class PushSystemMsgFeedGroupInvitBean {
    public String fromUserName;
    public String content;

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
