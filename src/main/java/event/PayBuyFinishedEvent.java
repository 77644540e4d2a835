/*
 * Type 800 event that passes the bought order's trade number to the base constructor.
 */
package event;

/**
 * Type 800: an order was bought; data is its trade number.
 */
public class PayBuyFinishedEvent extends BaseEvent {

    public PayBuyFinishedEvent(String tradeNo) {
        super(800, tradeNo);
    }
}
