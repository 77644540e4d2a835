/*
 * Calls moveTaskToBack(true), so the whole task is hidden even when the given activity is not the
 * root of its task.
 */
package a8;

import android.app.Activity;

/** Back press while a room or call is active: the main screen goes to the background instead of closing. */
public class BackPressHelper {
    public static void handle(Activity activity) {
        activity.moveTaskToBack(true);
    }
}
