/*
 * Receives the very MenuItem that was tapped, after the sheet has been dismissed.
 */
package actionsheet;

/**
 * Told which item of an ActionSheetDialog was chosen.
 */
public interface MenuItemClickListener {
    void onClick(MenuItem item);
}
