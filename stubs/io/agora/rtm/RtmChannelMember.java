// Stands in for Agora RTM SDK 1.x (io.agora.rtm, not served): a member of a channel (the user who sent a channel message, joined or left).
package io.agora.rtm;

/**
 * Unlike the SDK's class, this stub has no getChannelId.
 */
public class RtmChannelMember {
    private final String userId;
    private final String channelId;

    RtmChannelMember(String userId, String channelId) {
        this.userId = userId;
        this.channelId = channelId;
    }

    public String getUserId() {
        return userId;
    }
}
