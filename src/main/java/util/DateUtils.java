/*
 * Turns millisecond timestamps and second durations into Chinese display strings, and computes
 * ages and zodiac signs. Every date pattern goes through one helper that builds a new
 * SimpleDateFormat with Locale.CHINA on each call. Day boundaries come from getTodayMillis, which
 * is local midnight of the current day, so relative labels follow the device's time zone.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting used by lists, rooms and profile screens. Timestamps are milliseconds.
 */
public class DateUtils {

    private static String format(String pattern, Date date) {
        // A new formatter is built on each call because SimpleDateFormat keeps mutable state and
        // is not meant to be shared across threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static long getNowMillis() {
        return System.currentTimeMillis();
    }

    /** Midnight of the current day, in milliseconds. */
    public static long getTodayMillis() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static String formatDate(long millis) {
        return format("yyyy-MM-dd", new Date(millis));
    }

    public static String formatDate(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static String formatDay(long millis) {
        return format("yyyy-MM-dd", new Date(millis));
    }

    /** The day as 8 digits, yyyyMMdd (the diary splits it into year, month and day). */
    public static String formatYearMonthDay(long millis) {
        return format("yyyyMMdd", new Date(millis));
    }

    public static String formatTime(Date date) {
        return format("HH:mm", date);
    }

    /** A duration in seconds as mm:ss (hh:mm:ss from one hour on). */
    public static String formatTime(int seconds) {
        return formatSeconds(seconds);
    }

    public static String formatSeconds(long seconds) {
        if (seconds < 0) seconds = 0;
        // Example: 3725 seconds gives h 1, m 2, s 5, so 01:02:05; 125 gives 02:05. Negative input
        // shows as 00:00.
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        if (h > 0) return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /** A moment relative to now: 刚刚, n分钟前, n小时前, 昨天 HH:mm, MM-dd HH:mm, yyyy-MM-dd. */
    public static String formatTime(long millis) {
        long now = System.currentTimeMillis();
        long diff = now - millis;
        // Checked in order: under a minute, under an hour, later today, yesterday, this year, else
        // the full date. Example at 15:00: 14:59:30 gives 刚刚, 14:20 gives 40分钟前, 12:30 today gives
        // 2小时前 (whole hours, rounded down), and 22:10 yesterday gives 昨天 22:10.
        if (diff >= 0 && diff < 60 * 1000L) return "刚刚";
        if (diff >= 0 && diff < 3600 * 1000L) return diff / 60000 + "分钟前";
        long today = getTodayMillis();
        if (millis >= today && millis < today + 24 * 3600 * 1000L) {
            // For a time later today, diff is negative, so the clock time is shown instead.
            return diff >= 0 ? diff / 3600000 + "小时前" : format("HH:mm", new Date(millis));
        }
        if (millis >= today - 24 * 3600 * 1000L && millis < today) return "昨天 " + format("HH:mm", new Date(millis));
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        c.setTimeInMillis(millis);
        // c starts at now to read the current year, then is moved to millis to compare the two
        // years.
        if (c.get(Calendar.YEAR) == year) return format("MM-dd HH:mm", new Date(millis));
        return format("yyyy-MM-dd", new Date(millis));
    }

    public static String formatFeedTime(long millis) {
        return formatTime(millis);
    }

    public static String formatCreateTime(long millis) {
        return formatTime(millis);
    }

    /** Opening time of a room: HH:mm today, 明天 HH:mm, else MM-dd HH:mm. */
    public static String formatOpenTime(long millis) {
        long today = getTodayMillis();
        long day = 24 * 3600 * 1000L;
        // Example: tomorrow at 09:30 gives 明天 09:30; anything before today or after tomorrow gets
        // month and day.
        if (millis >= today && millis < today + day) return format("HH:mm", new Date(millis));
        if (millis >= today + day && millis < today + 2 * day) return "明天 " + format("HH:mm", new Date(millis));
        return format("MM-dd HH:mm", new Date(millis));
    }

    /** The day of {@code date} at the time of day of {@code time}, in epoch seconds. */
    public static long secondsBetween(Date date, Date time) {
        Calendar d = Calendar.getInstance();
        d.setTime(date);
        Calendar t = Calendar.getInstance();
        t.setTime(time);
        d.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
        d.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
        // Seconds and milliseconds are zeroed, so the result lands on a whole minute; dividing by
        // 1000 turns milliseconds into epoch seconds.
        d.set(Calendar.SECOND, 0);
        d.set(Calendar.MILLISECOND, 0);
        return d.getTimeInMillis() / 1000;
    }

    /** Full years since the birthday; a birthday after today is an error. */
    public static int getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        if (birth.after(now)) throw new IllegalArgumentException("birthday is after today");
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Example: a year difference of 24 becomes 23 while today's day of year is 60 and the
        // birthday's is 222.
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) age--;
        return age;
    }

    private static final int[] SIGN_START_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /** Zodiac sign for a month (1-12) and day. */
    public static String getConstellation(int month, int day) {
        // Example: month 1, day 25 is not below SIGN_START_DAY[0] of 20, so SIGNS[1] is returned.
        // Month 12, day 25 reaches SIGNS[12], which is why SIGNS has one more entry than there are
        // months. The month must be 1 to 12, or the arrays are indexed out of bounds.
        return day < SIGN_START_DAY[month - 1] ? SIGNS[month - 1] : SIGNS[month];
    }
}
