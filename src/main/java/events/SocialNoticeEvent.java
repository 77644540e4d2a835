/*
 * Type 504 event with no payload; its arrival alone triggers the resync.
 */
package events;

import event.BaseEvent;

/**
 * Type 504: a new social notice arrived; notices resync.
 */
public class SocialNoticeEvent extends BaseEvent {

    public SocialNoticeEvent() {
        super(504);
    }
}
