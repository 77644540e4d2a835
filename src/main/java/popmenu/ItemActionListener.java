/*
 * Single-method callback, so it can be given as a lambda.
 */
package popmenu;

/**
 * Action of one popup menu entry, told the list position and the item the menu was opened for.
 */
public interface ItemActionListener {
    void onActionClick(int index, Object item);
}
