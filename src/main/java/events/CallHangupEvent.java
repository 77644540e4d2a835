/*
 * Type 13 event that stores the channel name as base data; getChannelName reads it back through
 * getData.
 */
package events;

import event.BaseEvent;

/**
 * Type 13: the other side hung up the voice call of a channel.
 */
public class CallHangupEvent extends BaseEvent {

    public CallHangupEvent(String channelName) {
        super(13, channelName);
    }

    public String getChannelName() {
        return getData();
    }
}
