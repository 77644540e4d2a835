/*
 * Type 30 event with no payload; its type alone is the signal.
 */
package events;

import event.BaseEvent;

/**
 * Type 30: the home feed tags were edited; the tabs are rebuilt.
 */
public class TagEditEvent extends BaseEvent {

    public TagEditEvent() {
        super(30);
    }
}
