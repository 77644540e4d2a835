/*
 * Static switch in front of logcat; messages go out at debug level under one fixed tag.
 */
package logging;

import android.util.Log;

/** Debug output to logcat, on only while {@link #debug} is set. */
public class ConsoleLogger {
    /**
     * Starts false, so nothing is logged until it is set.
     */
    public static boolean debug;

    public static void log(String message) {
        if (debug) {
            Log.d("ConsoleLogger", message);
        }
    }
}
