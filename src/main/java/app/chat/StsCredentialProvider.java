/*
 * Each call makes a fresh blocking HTTP GET, so it must run off the main thread, and nothing is
 * cached. A null or empty URL gives null without any request and a missing token gives null, while
 * an error status or invalid JSON throws to the caller.
 */
package app.chat;

import credential.OssCredentialProvider;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Gets the OSS security token from the STS server named in the app config: a GET on the URL whose
 * JSON answer carries "SecurityToken" (at top level or under "data").
 */
public class StsCredentialProvider implements OssCredentialProvider {
    public final String stsServerUrl;

    public StsCredentialProvider(String stsServerUrl) {
        this.stsServerUrl = stsServerUrl;
    }

    @Override
    public String getSecurityToken() throws Exception {
        if (stsServerUrl == null || stsServerUrl.isEmpty()) {
            return null;
        }
        HttpURLConnection c = (HttpURLConnection) new URL(stsServerUrl).openConnection();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        JSONObject json = new JSONObject(out.toString("UTF-8"));
        // When a "data" object exists, only it is searched, and a token at the top level is then
        // ignored.
        JSONObject data = json.optJSONObject("data");
        return data != null ? data.optString("SecurityToken", null) : json.optString("SecurityToken", null);
    }
}
