/*
 * Type 18 event with no payload; receivers act on its type alone.
 */
package events;

import event.BaseEvent;

/**
 * Type 18: a text consult push arrived; the chat refreshes its order state.
 */
public class TextConsultEvent extends BaseEvent {

    public TextConsultEvent() {
        super(18);
    }
}
