/*
 * Adds nothing to PayBuyFinishedEvent, so a receiver that goes by the type code cannot tell the
 * two apart; only the class differs.
 */
package event;

/**
 * Type 800 (as PayBuyFinishedEvent): a chat message about an order arrived; data is its trade number.
 */
public class TradeMessageEvent extends PayBuyFinishedEvent {

    public TradeMessageEvent(String tradeNo) {
        super(tradeNo);
    }
}
