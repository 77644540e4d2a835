/*
 * Plain mutable holder pairing a menu label with its ItemActionListener; the fields are public and
 * also exposed through getters and setters.
 */
package popmenu;

/**
 * One entry of a popup menu: its name and what it does.
 */
public class PopMenuItem {
    public String actionName;
    /**
     * Stays null until a listener is set.
     */
    public ItemActionListener actionClickListener;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public ItemActionListener getActionClickListener() {
        return actionClickListener;
    }

    public void setActionClickListener(ItemActionListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }
}
