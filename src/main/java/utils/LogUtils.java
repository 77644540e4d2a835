/*
 * Passes each debug message unchanged to Logger.debug under the given tag.
 */
package utils;

import util.Logger;

/**
 * Debug log under a tag (see {@link Logger}).
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Logger.debug(tag, msg);
    }
}
