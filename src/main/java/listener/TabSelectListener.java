/*
 * Two callbacks keyed by tab index, separating a fresh choice from a repeat tap.
 */
package listener;

/**
 * Told which tab of a tab bar was chosen, or chosen again.
 */
public interface TabSelectListener {
    void onTabSelected(int index);

    void onTabReselected(int index);
}
