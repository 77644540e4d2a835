/*
 * Type 29 event whose final hasNewDiglog flag carries the answer; NewReplyEvent extends it and
 * adds no fields.
 */
package events;

import event.BaseEvent;

/**
 * Type 29: whether the Participate tab has new dialogs.
 */
public class NewDiglogEvent extends BaseEvent {

    public final boolean hasNewDiglog;

    public NewDiglogEvent(boolean hasNewDiglog) {
        super(29);
        this.hasNewDiglog = hasNewDiglog;
    }
}
