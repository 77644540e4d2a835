/*
 * Type 27 event with no payload; room lists react to its type alone.
 */
package event;

/**
 * Type 27: the user left or closed a multi-voice room; room lists reload.
 */
public class RoomExitEvent extends BaseEvent {

    public RoomExitEvent() {
        super(27);
    }
}
