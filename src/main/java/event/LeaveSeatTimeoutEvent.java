/*
 * Type 26 event that names, by index, the room seat whose time ran out; the index is kept in a
 * final field.
 */
package event;

/**
 * Type 26: the time of the user on a room seat ran out.
 */
public class LeaveSeatTimeoutEvent extends BaseEvent {

    public final int seatIndex;

    public LeaveSeatTimeoutEvent(int seatIndex) {
        super(26);
        this.seatIndex = seatIndex;
    }
}
