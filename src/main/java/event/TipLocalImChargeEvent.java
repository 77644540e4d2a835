/*
 * Type 41 event shaped like the type 40 warning. It carries a seat index plus the seconds left,
 * and that number is stored twice with the same value, as remainSeconds and remainingSeconds.
 */
package event;

/**
 * Type 41: the seat time paid from the balance is about to run out.
 */
public class TipLocalImChargeEvent extends BaseEvent {

    public final int seatIndex;
    public final int remainSeconds;
    public final int remainingSeconds;

    public TipLocalImChargeEvent(int seatIndex, int remainSeconds) {
        super(41);
        this.seatIndex = seatIndex;
        this.remainSeconds = remainSeconds;
        this.remainingSeconds = remainSeconds;
    }
}
