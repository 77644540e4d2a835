/*
 * Reports whether an activity is usable: non-null, not finishing and not yet destroyed.
 * isActivityAlive and isActive run the same check.
 */
package utils;

import android.app.Activity;

/**
 * Whether an activity can still be used (not null, not finishing, not destroyed).
 */
public class ActivityUtils {

    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityAlive(Activity activity) { return isAlive(activity); }

    public static boolean isActive(Activity activity) { return isAlive(activity); }
}
