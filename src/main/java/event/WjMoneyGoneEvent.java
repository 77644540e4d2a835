/*
 * Type 39 event that names, by index, the seat whose paid time is used up.
 */
package event;

/**
 * Type 39: the paid seat time ran out.
 */
public class WjMoneyGoneEvent extends BaseEvent {

    public final int seatIndex;

    public WjMoneyGoneEvent(int seatIndex) {
        super(39);
        this.seatIndex = seatIndex;
    }
}
