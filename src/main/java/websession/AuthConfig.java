/*
 * Holds the account values that web pages need in volatile fields, so a value set on one thread is
 * seen on the others. The user agent is read live from the store's runtime and is null before
 * init.
 */
package websession;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The signed-in account as web pages see it: the token and W-k key the HTTP layer stores from the
 * server's answers, the web user agent, and the access token pages send with their requests.
 */
public class AuthConfig {
    private volatile String token;
    private volatile String wKey;
    private final AccountStore store;

    AuthConfig(AccountStore store) {
        this.store = store;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setWKey(String wKey) {
        this.wKey = wKey;
    }

    public String getBaseToken() {
        return wKey;
    }

    public String getUserAgent() {
        return store.getRuntime() != null ? store.getRuntime().getUserAgent() : null;
    }

    /** SHA-256 (hex) of timestamp, user id and base token. */
    public String createAccessToken(String timeStamp, String userId, String baseToken) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // The inputs are joined with no separator and encoded as UTF-8; a null argument
            // contributes the text "null". Each digest byte becomes two lowercase hex digits,
            // giving 64 characters in all.
            byte[] d = md.digest((timeStamp + userId + baseToken).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
