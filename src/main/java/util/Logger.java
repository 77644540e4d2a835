/*
 * Sends messages to android.util.Log at debug, info, warn and error level, with several alias
 * names for each level; the one-argument forms log under DEFAULT_TAG.
 */
package util;

import android.util.Log;

/**
 * Log helper used across the app: tag + message forms over android.util.Log.
 */
public class Logger {

    public static final String DEFAULT_TAG = "velleria";

    /**
     * String.valueOf turns a null message into the text null, since Log rejects a null message.
     */
    public static void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void d(String tag, String msg) { debug(tag, msg); }

    public static void logDebug(String msg) { debug(DEFAULT_TAG, msg); }

    public static void log(String msg) { debug(DEFAULT_TAG, msg); }

    public static void log(String tag, String msg) { debug(tag, msg); }

    public static void info(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }

    public static void i(String tag, String msg) { info(tag, msg); }

    public static void logInfo(String tag, String msg) { info(tag, msg); }

    /**
     * markOk logs at info level and markError at error level, both under DEFAULT_TAG.
     */
    public static void markOk(String msg) { info(DEFAULT_TAG, msg); }

    public static void warn(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }

    public static void error(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }

    public static void e(String tag, String msg) { error(tag, msg); }

    public static void logError(String tag, String msg) { error(tag, msg); }

    public static void markError(String msg) { error(DEFAULT_TAG, msg); }
}
