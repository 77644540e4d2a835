/*
 * Wraps InputMethodManager. Hiding needs only a window token, taken from the given view or from an
 * activity's focused view. Showing first gives a view focus and then asks for the keyboard. Most
 * names are aliases, and the forms taking a Context ignore it and use the view's own.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view or for an activity's focused view.
 */
public class KeyboardUtils {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view is used, since any view in the window supplies the
        // same window token.
        if (view == null) view = activity.getWindow().getDecorView();
        hideKeyboard(view);
    }

    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = imm(view.getContext());
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboardForView(View view) { hideKeyboard(view); }

    public static void hideSoftInput(Activity activity) { hideKeyboard(activity); }

    public static void hideSoftInput(View view) { hideKeyboard(view); }

    public static void hideSoftKeyboard(Activity activity) { hideKeyboard(activity); }

    /** Called when an activity is destroyed: closes the keyboard so the input method lets go of it. */
    public static void release(Activity activity) { hideKeyboard(activity); }

    public static void showKeyboard(View view) {
        if (view == null) return;
        // The input method shows the keyboard for the focused view, so the view is made focusable
        // and focus is requested first. SHOW_IMPLICIT marks the request as one the user did not
        // make explicitly.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = imm(view.getContext());
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboard(Context context, View view) { showKeyboard(view); }

    public static void showSoftInput(View view) { showKeyboard(view); }

    public static void showSoftInput(Context context, View view) { showKeyboard(view); }
}
