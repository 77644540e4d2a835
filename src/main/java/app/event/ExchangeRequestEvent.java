/*
 * Carries the request's JSON string, unparsed, under the fixed type 300; the answer event uses
 * 301.
 */
package app.event;

import event.BaseEvent;

/**
 * Type 300: an identity exchange request arrived; data is its JSON.
 */
public class ExchangeRequestEvent extends BaseEvent {

    public ExchangeRequestEvent(String data) {
        super(300, data);
    }
}
