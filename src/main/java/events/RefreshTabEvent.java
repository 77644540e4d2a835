/*
 * Type 43 event whose final refreshType names the tab that was clicked again; TabReClickEvent
 * passes a bottom tab index straight into it.
 */
package events;

import event.BaseEvent;

/**
 * Type 43: a tab was clicked again; refreshType 0 (the home tab) scrolls its list to the top.
 */
public class RefreshTabEvent extends BaseEvent {

    public final int refreshType;

    public RefreshTabEvent(int refreshType) {
        super(43);
        this.refreshType = refreshType;
    }
}
