/*
 * Reuses NewDiglogEvent, so it goes out as type 29 and its flag is read as hasNewDiglog.
 */
package event;

import events.NewDiglogEvent;

/**
 * Type 29 (as NewDiglogEvent): whether the Participate tab has unread replies.
 */
public class NewReplyEvent extends NewDiglogEvent {

    public NewReplyEvent(boolean hasNewReply) {
        super(hasNewReply);
    }
}
