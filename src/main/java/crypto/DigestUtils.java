/*
 * Hashes text in the given charset and writes the digest as lower-case hex; md5 and digestHex give
 * the same result. An unknown algorithm comes out as IllegalStateException.
 */
package crypto;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Message digests as lower-case hex text. */
public final class DigestUtils {

    private DigestUtils() {
    }

    /** MD5 of the text's bytes in charset, as hex. */
    public static String md5(String text, Charset charset) {
        return digest("MD5", text.getBytes(charset));
    }

    /** MD5 of the text's bytes in charset, as hex. */
    public static String digestHex(String text, Charset charset) {
        return md5(text, charset);
    }

    static String digest(String algorithm, byte[] data) {
        try {
            return hex(MessageDigest.getInstance(algorithm).digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xf keeps negative bytes right. For example, byte 0xAB is -85, -85 >> 4
            // is -6, and -6 & 0xf is 10, giving "a"; then 0xB gives "b".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
