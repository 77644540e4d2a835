/*
 * Type 16 event with no payload; its type alone sets off the reloads.
 */
package events;

import event.BaseEvent;

/**
 * Type 16: a feed was published; feed lists reload.
 */
public class FeedPublishedEvent extends BaseEvent {

    public FeedPublishedEvent() {
        super(16);
    }
}
