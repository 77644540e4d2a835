/*
 * Paired callbacks keyed by user id, one for each direction of a toggle.
 */
package oc;

/**
 * Told when a user is ticked or unticked in a pick list.
 */
public interface SelectionListener {
    void onSelected(String userId);

    void onUnselected(String userId);
}
