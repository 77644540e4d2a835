/*
 * Type 33 event with no payload; OneVsOneRoomSavedEvent uses the same code.
 */
package ic;

import event.BaseEvent;

/**
 * Type 33: a 1v1 room was closed; 1v1 room lists reload.
 */
public class RoomClosedEvent extends BaseEvent {

    public RoomClosedEvent() {
        super(33);
    }
}
