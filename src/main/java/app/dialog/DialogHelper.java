/*
 * Both helpers find the current activity through AppContext and quietly give up when there is
 * none: showConfirmDialog returns without showing, and handleApiError answers false so the caller
 * deals with the error. showGuideDialog only forwards its arguments to showConfirmDialog.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.velleria.base.http.exception.ApiException;
import com.we4.whisper.ui.dialog.MAlertDialog;

import util.AppContext;

/**
 * Dialogs shown over the current activity for level (头衔) limits: a guide to raise the level, and
 * the handling of an API error that is such a limit. The key prefix names the place that asked
 * (group_people_size_, feed_, live_, edit_profile_).
 */
public class DialogHelper {

    /** Error code of a request refused because the user's points/level are too low. */
    public static final int CODE_LEVEL_LIMIT = 4011;

    /**
     * Shows title and content with a cancel and a confirm button over the current activity;
     * confirm runs the listener. Does nothing without a living activity.
     */
    public static void showConfirmDialog(String title, String content, String confirmText, String cancelText,
                                         String keyPrefix, final View.OnClickListener confirmListener) {
        Activity activity = AppContext.getInstance().getCurrentActivity();
        if (activity == null) return;
        // The order is content, cancel text, confirm text, then the cancel and confirm listeners;
        // the title is set separately once the dialog exists.
        MAlertDialog dialog = MAlertDialog.create(activity, content, cancelText, confirmText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The cancel button only closes the dialog.
                        d.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        // Dismisses before calling the listener, and passes it a null View, so the
                        // listener must not use its argument.
                        if (confirmListener != null) confirmListener.onClick(null);
                    }
                });
        dialog.setTitle(title);
        dialog.show();
    }

    public static void showGuideDialog(String title, String content, String confirmText, String cancelText,
                                       String keyPrefix, View.OnClickListener confirmListener) {
        showConfirmDialog(title, content, confirmText, cancelText, keyPrefix, confirmListener);
    }

    /**
     * Takes a level-limit error: shows its message in a dialog and answers true. Any other error
     * (or none) answers false and is left to the caller.
     */
    public static boolean handleApiError(ApiException e, String keyPrefix) {
        // The code is checked before the activity lookup; e.g. code 4011 with a living activity
        // shows a tip and gives true, 4011 with no activity gives false, and any other code gives
        // false at once.
        if (e == null || e.getCode() != CODE_LEVEL_LIMIT) return false;
        Activity activity = AppContext.getInstance().getCurrentActivity();
        if (activity == null) return false;
        // A one-button tip whose text is the server's message; the button only closes it.
        MAlertDialog.createTipDialog(activity, e.getMessage(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
            }
        }).show();
        return true;
    }
}
