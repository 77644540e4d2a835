/*
 * Wraps the answer's JSON string, unparsed, as a BaseEvent of the fixed type 301.
 */
package app.event;

import event.BaseEvent;

/**
 * Type 301: an identity exchange answer arrived; data is its JSON.
 */
public class ExchangeAnswerEvent extends BaseEvent {

    public ExchangeAnswerEvent(String data) {
        super(301, data);
    }
}
