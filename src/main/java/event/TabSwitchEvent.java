/*
 * Type 28 event that carries two final indexes: tabIndex picks the main tab, and subIndex picks a
 * sub tab inside that tab.
 */
package event;

/**
 * Type 28: switch the main screen to a tab (and a sub tab of it).
 */
public class TabSwitchEvent extends BaseEvent {

    public final int tabIndex;
    public final int subIndex;

    public TabSwitchEvent(int tabIndex, int subIndex) {
        super(28);
        this.tabIndex = tabIndex;
        this.subIndex = subIndex;
    }
}
