/*
 * Delegates each check to StringUtils. equals uses its isEqual, so values are compared by their
 * toString text.
 */
package util;

/**
 * String checks used by some requests and rooms; same rules as {@link StringUtils}.
 */
public class StringUtil {

    public static boolean isEmpty(CharSequence s) {
        return StringUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(CharSequence s) {
        return StringUtils.isNotEmpty(s);
    }

    public static boolean equals(Object a, Object b) {
        return StringUtils.isEqual(a, b);
    }
}
