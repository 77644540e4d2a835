/*
 * Encodes the UTF-8 bytes with Android's DEFAULT flags, which wrap lines at 76 characters and end
 * with a newline; "abc" gives "YWJj\n".
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Base64 of text. */
public final class Base64Utils {

    private Base64Utils() {
    }

    /** Base64 (default Android flags, so lines end with \n) of the text's UTF-8 bytes. */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }
}
