/*
 * One-line helper that forwards the view to KeyboardUtils.hideKeyboard so its keyboard closes.
 */
package helper;

import android.view.View;

import util.KeyboardUtils;

/**
 * Hides the soft keyboard of a view (see {@link KeyboardUtils}).
 */
public class InputMethodHelper {

    public static void hideSoftInput(View view) {
        KeyboardUtils.hideKeyboard(view);
    }
}
