/*
 * Groups null-tolerant text checks, a comparison by toString, and formatting for counts, decimals
 * and phone numbers. The equality forms, including getValue, all route to isEqual.
 */
package util;

import android.text.TextUtils;

import java.text.DecimalFormat;

/**
 * String helpers shared by the screens (empty checks, null-safe comparison, count formatting).
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(CharSequence s) {
        // Trims first, so a string of spaces is blank but not empty.
        return s == null || s.toString().trim().length() == 0;
    }

    /** Null-safe comparison by text: two nulls are equal, a null never equals a value. */
    public static boolean isEqual(Object a, Object b) {
        if (a == b) return true;
        if (a == null || b == null) return false;
        // Compares toString results, so the Integer 5 equals the String "5".
        return TextUtils.equals(a.toString(), b.toString());
    }

    public static boolean equals(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean isEquals(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean getValue(Object a, Object b) {
        return isEqual(a, b);
    }

    /** Two day strings (e.g. "2024-01-31") name the same day. */
    public static boolean isSameDay(String a, String b) {
        // Unlike isEqual, two nulls or two empty strings give false here.
        return isNotEmpty(a) && isEqual(a, b);
    }

    /** 1234 -> "1234", 12345 -> "1.2万", 123456789 -> "1.2亿". */
    public static String formatCount(long count) {
        if (count < 10000) return String.valueOf(count);
        // The pattern 0.# keeps one decimal and drops it when it is zero: 20000 gives 2万, and
        // 12345 gives 1.2万.
        DecimalFormat df = new DecimalFormat("0.#");
        if (count < 100000000L) return df.format(count / 10000.0) + "万";
        return df.format(count / 100000000.0) + "亿";
    }

    public static String format(double value) {
        // Keeps up to two decimals and drops trailing zeros: 3.456 gives 3.46, and 2.0 gives 2.
        return new DecimalFormat("0.##").format(value);
    }

    /** 13812345678 -> 138****5678 */
    public static String maskPhone(String phone) {
        // Keeps the first three and last four characters; null, or anything shorter than seven
        // characters, comes back unchanged.
        if (phone == null || phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
