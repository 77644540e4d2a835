/*
 * Sends API calls as another signed-in user, outside the app under test: one POST of JSON with
 * that user's token, whose parsed answer comes back. Any I/O failure or non-OK code becomes an
 * AssertionError, so a call that returns has succeeded.
 */
package peers;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import backend.BackendStore;

/** Another user's app, reduced to its API calls: posts JSON to the backend stand-in with that user's own token. */
public final class OtherUser {
    private OtherUser() {
    }

    /** Posts json to path as user u (signed in with a token of his own) and answers the result's data; fails on an error answer. */
    public static JsonObject post(BackendStore.User u, String path, String json) {
        try {
            // Uses the token already on the user when there is one, and otherwise issues a new one
            // for this call.
            String token = u.token != null ? u.token : BackendStore.issueToken(u);
            // path carries no leading slash, e.g. "api/live/cohostApply" becomes base +
            // "/v1/api/live/cohostApply".
            HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + "/v1/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.setRequestProperty("token", token);
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // HttpURLConnection throws IOException here for an HTTP error status, which ends in
            // the AssertionError at 314.
            try (InputStream in = c.getInputStream()) {
                JsonObject r = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                // The body must hold an integer "code". Any value other than BackendServer.OK
                // fails with the path and the whole body.
                if (r.get("code").getAsInt() != BackendServer.OK) {
                    throw new AssertionError(path + ": " + r);
                }
                return r;
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(path, e);
        }
    }
}
