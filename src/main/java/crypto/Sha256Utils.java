/*
 * Signs UTF-8 data with an HMAC-SHA256 keyed by the UTF-8 key and returns the 32-byte result as 64
 * hex characters through DigestUtils.hex. sign only forwards to getSha256Data. Any JCA failure is
 * rethrown as IllegalStateException, so callers handle no checked exceptions.
 */
package crypto;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** HMAC-SHA256 signatures as hex text. */
public final class Sha256Utils {

    private Sha256Utils() {
    }

    /** HMAC-SHA256 of data (UTF-8) with key (UTF-8), as hex. */
    public static String getSha256Data(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return DigestUtils.hex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** HMAC-SHA256 of message with key, as hex. */
    public static String sign(String message, String key) {
        return getSha256Data(message, key);
    }
}
