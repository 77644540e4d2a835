/*
 * Type 40 event that names the seat and the seconds left. The constructor writes the same value to
 * both remainSeconds and remainingSeconds, so the two fields always read the same.
 */
package event;

/**
 * Type 40: the seat time paid in advance is about to run out.
 */
public class TipForeChargeEvent extends BaseEvent {

    public final int seatIndex;
    public final int remainSeconds;
    public final int remainingSeconds;

    public TipForeChargeEvent(int seatIndex, int remainSeconds) {
        super(40);
        this.seatIndex = seatIndex;
        this.remainSeconds = remainSeconds;
        this.remainingSeconds = remainSeconds;
    }
}
