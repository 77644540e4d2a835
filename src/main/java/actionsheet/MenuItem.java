/*
 * Text and listener are fixed at construction, and only the colour can change, defaulting to
 * opaque dark grey; rows read it once when the sheet is built, so it must be set before show.
 */
package actionsheet;

import android.graphics.Color;

/**
 * One choice of an ActionSheetDialog: its text, text colour and listener.
 */
public class MenuItem {

    private final String text;
    private final MenuItemClickListener listener;
    private int textColor = Color.rgb(0x33, 0x33, 0x33);

    public MenuItem(String text, MenuItemClickListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public MenuItemClickListener getListener() {
        return listener;
    }
}
