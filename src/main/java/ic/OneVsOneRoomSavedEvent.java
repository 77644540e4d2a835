/*
 * Type 33 event with no payload; it shares that code with RoomClosedEvent.
 */
package ic;

import event.BaseEvent;

/**
 * Type 33: a 1v1 room was saved; 1v1 room lists reload.
 */
public class OneVsOneRoomSavedEvent extends BaseEvent {

    public OneVsOneRoomSavedEvent() {
        super(33);
    }
}
