/*
 * Passes the bottom tab index on as RefreshTabEvent's refreshType, so index 0 means the home tab.
 */
package ic;

import events.RefreshTabEvent;

/**
 * Type 43 (as RefreshTabEvent): a bottom tab was clicked again; its index is the refresh type.
 */
public class TabReClickEvent extends RefreshTabEvent {

    public TabReClickEvent(int tabIndex) {
        super(tabIndex);
    }
}
