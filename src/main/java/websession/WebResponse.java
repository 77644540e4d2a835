/*
 * WebRequest.load calls connect first, reads the code, headers and stream only when connect
 * answered 0, and always ends with disconnect. The intent carries "url", "Cookie" and "User-Agent"
 * extras; a null intent is replaced by an empty one, so implementations need not check for null.
 */
package websession;

import android.content.Intent;

import java.io.BufferedInputStream;
import java.util.List;
import java.util.Map;

/**
 * The connection a session reads its page through: connect() answers 0 on success, then the code,
 * headers and body stream are read, and disconnect() ends it.
 */
public abstract class WebResponse {
    public final WebRequest request;
    public final Intent intent;
    protected BufferedInputStream stream;

    public WebResponse(WebRequest request, Intent intent) {
        this.request = request;
        this.intent = intent != null ? intent : new Intent();
    }

    public abstract int connect();

    public abstract void disconnect();

    public abstract int getResponseCode();

    public abstract Map<String, List<String>> getHeaderFields();

    public abstract String getHeaderField(String key);

    public abstract String getEtagHeaderName();

    public abstract BufferedInputStream getResponseStream();
}
