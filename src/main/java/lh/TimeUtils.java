/*
 * Static pass-through; the millisecond value reaches DateUtils unchanged.
 */
package lh;

import util.DateUtils;

/**
 * A moment relative to now (see {@link DateUtils#formatTime(long)}).
 */
public class TimeUtils {

    public static String formatTime(long millis) {
        return DateUtils.formatTime(millis);
    }
}
