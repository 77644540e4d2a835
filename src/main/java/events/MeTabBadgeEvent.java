/*
 * Shares type 29 with NewDiglogEvent, so a receiver that dispatches on the type alone meets both.
 * The flag itself lives in showBadge.
 */
package events;

import event.BaseEvent;

/**
 * Type 29: show or hide the badge of the Participate tab.
 */
public class MeTabBadgeEvent extends BaseEvent {

    public final boolean showBadge;

    public MeTabBadgeEvent(boolean showBadge) {
        super(29);
        this.showBadge = showBadge;
    }
}
