/*
 * Serves one URL through the Sonic session hooks. onClientReady posts load to the runtime's
 * worker. load picks the target through the filter chain, opens a WebResponse with the cookie and
 * user agent, reads the body and the first value of each header, stores them and posts the result
 * to the main thread. There the client gets the page as data, or on failure an error notice
 * followed by a plain loadUrl. html and headers are shared between the worker, the main thread and
 * the resource callback, and destroyed keeps late results away from a released client.
 */
package websession;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.sonic.sdk.SonicRuntime;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionClient;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page served by the web-session engine: when the bound client (the WebView side) is ready, the
 * page is read on a worker thread through a WebResponse (HTTP unless the settings give a factory) and
 * handed to the client with loadDataWithBaseUrlAndHeader; if it cannot be read, the client loads
 * the URL itself. The WebView's own request for the page is answered from what was read.
 */
public class WebRequest extends SonicSession {
    private static final String TAG = "WebRequest";

    public final String url;
    private final AccountStore store;
    private final WebRequestBuilder settings;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile String html;
    /**
     * This map is replaced as a whole after each load rather than edited in place, so readers
     * never see a half-filled map.
     */
    private volatile HashMap<String, String> headers = new HashMap<>();
    private volatile boolean destroyed;
    private volatile boolean pageFinished;

    WebRequest(AccountStore store, String url, WebRequestBuilder settings) {
        this.store = store;
        this.url = url;
        this.settings = settings;
    }

    public String getUrl() {
        return url;
    }

    /** The page read for this session, or null before it is read. */
    public String getPageData() {
        return html;
    }

    public boolean isPageFinished() {
        return pageFinished;
    }

    @Override
    public boolean onClientReady() {
        if (destroyed || sessionClient == null) {
            return false;
        }
        store.getRuntime().postTaskToThread(this::load, 0);
        return true;
    }

    private void load() {
        SonicRuntime runtime = store.getRuntime();
        // A filter answer that is null or empty falls back to the session URL; for example,
        // filters answering null and then "" leave url in place.
        String target = settings.requestFilter != null ? settings.requestFilter.resolve(this) : null;
        if (TextUtils.isEmpty(target)) {
            target = url;
        }
        Intent intent = new Intent();
        intent.putExtra("url", target);
        // A cookie is sent only when the runtime has one for the chosen target, which may differ
        // from url.
        String cookie = runtime.getCookie(target);
        if (!TextUtils.isEmpty(cookie)) {
            intent.putExtra("Cookie", cookie);
        }
        intent.putExtra("User-Agent", runtime.getUserAgent());
        WebResponse response = settings.responseFactory != null ? settings.responseFactory.create(this, intent)
                : new HttpResponse(this, intent);
        String page = null;
        HashMap<String, String> pageHeaders = new HashMap<>();
        // connect answers 0 on success; any other value is kept unchanged as the error code.
        int code = response.connect();
        try {
            // The body is read only for a 200 response with a stream; a 404, for example, leaves
            // page null and makes 404 the error passed to notifyError.
            if (code == 0 && response.getResponseCode() == HttpURLConnection.HTTP_OK && response.getResponseStream() != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                BufferedInputStream in = response.getResponseStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                page = new String(out.toByteArray(), StandardCharsets.UTF_8);
                Map<String, List<String>> fields = response.getHeaderFields();
                if (fields != null) {
                    for (Map.Entry<String, List<String>> e : fields.entrySet()) {
                        if (e.getKey() != null && e.getValue() != null && !e.getValue().isEmpty()) {
                            // Only the first value of each header is kept; the null key that
                            // HttpURLConnection uses for the status line is skipped.
                            pageHeaders.put(e.getKey(), e.getValue().get(0));
                        }
                    }
                }
            } else if (code == 0) {
                code = response.getResponseCode();
            }
        } catch (Exception e) {
            runtime.log(TAG, Log.ERROR, "read " + target + ": " + e);
            // The failure is recorded as -1. If the body was already decoded, the page is still
            // delivered, because delivery checks page and not the code.
            code = -1;
        } finally {
            response.disconnect();
        }
        final String loaded = page;
        final int err = code;
        // The page is stored before the post, so onClientRequestResource can answer from this read
        // even before the main-thread step runs.
        html = loaded;
        headers = pageHeaders;
        main.post(() -> {
            SonicSessionClient client = sessionClient;
            // A session destroyed during the read delivers nothing; destroy nulls sessionClient,
            // which is read again here on the main thread.
            if (destroyed || client == null) {
                return;
            }
            if (loaded != null) {
                // The session URL serves as both the base URL and the history URL, even when the
                // page came from a filtered target.
                client.loadDataWithBaseUrlAndHeader(url, loaded, "text/html", "utf-8", url, headers);
            } else {
                store.getRuntime().notifyError(client, url, err);
                client.loadUrl(url, null);
            }
        });
    }

    @Override
    public void onClientPageFinished(String pageUrl) {
        if (url.equals(pageUrl)) {
            pageFinished = true;
        }
    }

    @Override
    public Object onClientRequestResource(String resourceUrl) {
        String page = html;
        // Only the exact session URL is answered, and only once a page is stored; every other
        // request gets null and is not served from here.
        if (destroyed || page == null || !url.equals(resourceUrl)) {
            return null;
        }
        return store.getRuntime().createWebResourceResponse("text/html", "utf-8",
                new ByteArrayInputStream(page.getBytes(StandardCharsets.UTF_8)), headers);
    }

    @Override
    public boolean refresh() {
        if (destroyed) {
            return false;
        }
        html = null;
        pageFinished = false;
        return onClientReady();
    }

    @Override
    public void destroy() {
        destroyed = true;
        // Dropping the client and leaving the store's list lets a new session take this one's
        // place under the limit.
        sessionClient = null;
        store.remove(this);
    }

    /** Reads the page over HTTP, sending the cookie and user agent the session put in the intent. */
    static class HttpResponse extends WebResponse {
        private HttpURLConnection connection;

        HttpResponse(WebRequest request, Intent intent) {
            super(request, intent);
        }

        @Override
        public int connect() {
            try {
                connection = (HttpURLConnection) new URL(intent.getStringExtra("url")).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (intent.hasExtra("Cookie")) {
                    connection.setRequestProperty("Cookie", intent.getStringExtra("Cookie"));
                }
                if (intent.hasExtra("User-Agent")) {
                    connection.setRequestProperty("User-Agent", intent.getStringExtra("User-Agent"));
                }
                connection.connect();
                // Any failure answers -1, and load then calls neither getResponseCode nor the
                // stream, both of which need the connection.
                return 0;
            } catch (Exception e) {
                return -1;
            }
        }

        @Override
        public void disconnect() {
            if (connection != null) {
                connection.disconnect();
            }
        }

        @Override
        public int getResponseCode() {
            try {
                return connection.getResponseCode();
            } catch (Exception e) {
                return -1;
            }
        }

        @Override
        public Map<String, List<String>> getHeaderFields() {
            return connection.getHeaderFields();
        }

        @Override
        public String getHeaderField(String key) {
            return connection.getHeaderField(key);
        }

        @Override
        public String getEtagHeaderName() {
            return "eTag";
        }

        @Override
        public BufferedInputStream getResponseStream() {
            // The stream is opened once and cached in the inherited field; a failure, such as an
            // error status making getInputStream throw, gives null.
            if (stream == null) {
                try {
                    stream = new BufferedInputStream(connection.getInputStream());
                } catch (Exception e) {
                    return null;
                }
            }
            return stream;
        }
    }
}
