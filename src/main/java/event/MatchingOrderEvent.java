/*
 * Type 802 event that is filled after construction: setOrderId keeps the order id in its own
 * field, while setTradeNo stores the trade number as the base event's content.
 */
package event;

/**
 * Type 802: a consult matching order was paid in the web page; data is its trade number.
 */
public class MatchingOrderEvent extends BaseEvent {

    private String orderId;

    public MatchingOrderEvent() {
        super(802);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTradeNo(String tradeNo) {
        setContent(tradeNo);
    }
}
