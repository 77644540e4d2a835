/*
 * Type 44 event that stores the picked cover's URL through the two-argument base constructor.
 */
package ic;

import event.BaseEvent;

/**
 * Type 44: a room cover was picked; data is its URL.
 */
public class LiveRoomEvent extends BaseEvent {

    public LiveRoomEvent(String coverUrl) {
        super(44, coverUrl);
    }
}
