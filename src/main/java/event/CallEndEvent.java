/*
 * Type 14 event that hands the ended call's trade number to the two-argument base constructor.
 */
package event;

/**
 * Type 14: a voice call ended; data is its trade number.
 */
public class CallEndEvent extends BaseEvent {

    public CallEndEvent(String tradeNo) {
        super(14, tradeNo);
    }
}
