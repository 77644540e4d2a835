/*
 * Type 24 event that keeps the JSON in two places, the base data and the public data field, both
 * holding the same string.
 */
package events;

import event.BaseEvent;

/**
 * Type 24: a call-related push message (JSON) for the call screen.
 */
public class CallMessageEvent extends BaseEvent {

    public final String data;

    public CallMessageEvent(String data) {
        super(24, data);
        this.data = data;
    }
}
