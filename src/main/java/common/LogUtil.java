/*
 * Passes a tagged debug message straight to Logger.debug and adds nothing.
 */
package common;

import util.Logger;

/**
 * Debug log under a tag (see {@link Logger}).
 */
public class LogUtil {

    public static void debug(String tag, String msg) {
        Logger.debug(tag, msg);
    }
}
