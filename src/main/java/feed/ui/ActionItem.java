/*
 * Mutable holder for one action entry. It keeps a label, normal and selected drawable ids,
 * visible, clickable, highlighted and checked flags, and an optional click listener, all as public
 * fields that callers read and write directly.
 */
package feed.ui;

import android.view.View;

import androidx.annotation.DrawableRes;

public class ActionItem {

    public String label;
    @DrawableRes
    public int iconResId;
    @DrawableRes
    public int selectedIconResId;
    public boolean clickable;
    public boolean visible;
    public boolean highlighted;
    public View.OnClickListener clickListener;
    public boolean checked;

    /**
     * This constructor and the next one both set visible, clickable and highlighted to true and
     * take checked from the caller.
     */
    public ActionItem(@DrawableRes int iconResId, String label, @DrawableRes int selectedIconResId, boolean checked, View.OnClickListener clickListener) {
        this.iconResId = iconResId;
        this.label = label;
        this.selectedIconResId = selectedIconResId;
        this.visible = true;
        this.clickable = true;
        this.highlighted = true;
        this.checked = checked;
        this.clickListener = clickListener;
    }

    /**
     * Works like the five-argument form, but clickListener stays null until a caller assigns it.
     */
    public ActionItem(@DrawableRes int iconResId, String label, @DrawableRes int selectedIconResId, boolean checked) {
        this.iconResId = iconResId;
        this.label = label;
        this.selectedIconResId = selectedIconResId;
        this.visible = true;
        this.clickable = true;
        this.highlighted = true;
        this.checked = checked;
    }

    /**
     * Lets the caller choose the three flags; checked stays false and clickListener stays null
     * through Java field defaults.
     */
    public ActionItem(boolean visible, boolean clickable, boolean highlighted, @DrawableRes int iconResId, String label, @DrawableRes int selectedIconResId) {
        this.visible = visible;
        this.clickable = clickable;
        this.highlighted = highlighted;
        this.iconResId = iconResId;
        this.label = label;
        this.selectedIconResId = selectedIconResId;
    }
}
