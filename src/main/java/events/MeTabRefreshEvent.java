/*
 * Type 1000 event with no payload; its type alone signals the refresh.
 */
package events;

import event.BaseEvent;

/**
 * Type 1000: the Me tab refreshed; the main screen updates its badge.
 */
public class MeTabRefreshEvent extends BaseEvent {

    public MeTabRefreshEvent() {
        super(1000);
    }
}
