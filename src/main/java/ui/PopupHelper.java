/*
 * Opens a PopupWindow holding a given content view at absolute coordinates and returns it so the
 * caller can dismiss it; show and showAt make the same call.
 */
package ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Shows a small popup menu (long-press menus of lists) at a point of the screen; a touch outside
 * closes it.
 */
public class PopupHelper {

    /** Shows content with its top-left corner at (x, y) of the screen, over anchor's window. */
    public static PopupWindow showPopup(View content, View anchor, int x, int y) {
        // A view can have only one parent, so content reused from an earlier popup or layout is
        // detached first.
        if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
        // Passing true makes the popup focusable, which together with setOutsideTouchable lets a
        // touch outside dismiss it.
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        return popup;
    }

    public static PopupWindow show(View content, View anchor, int x, int y) {
        return showPopup(content, anchor, x, y);
    }

    public static PopupWindow showAt(View content, View anchor, int x, int y) {
        return showPopup(content, anchor, x, y);
    }
}
