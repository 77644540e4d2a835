/*
 * Process-wide singleton holding the engine runtime, the settings, the AuthConfig and the list of
 * open WebRequests. init must run before createRequest hands out sessions; until then every
 * request is refused. createRequest adds each session to the list, and WebRequest.destroy removes
 * it through remove, so the limit counts only sessions not yet destroyed. The methods that touch
 * the list are synchronized on the instance.
 */
package websession;

import com.tencent.sonic.sdk.SonicRuntime;

import java.util.ArrayList;
import java.util.List;

/**
 * The web-session engine (VasSonic style) and the account web pages act for. App.onCreate calls init
 * with the app's runtime; BrowserActivity, DialogBrowserActivity and BrowserDialog open one session
 * per page with createRequest.
 */
public class AccountStore {
    private static final AccountStore instance = new AccountStore();
    private static volatile boolean initialized;

    private final AuthConfig authConfig = new AuthConfig(this);
    private final List<WebRequest> sessions = new ArrayList<>();
    private volatile SonicRuntime runtime;
    /**
     * The default settings, a limit of five sessions, stay in place when init is given a null
     * config.
     */
    private volatile WebConfig config = new WebConfig.Builder().build();

    public static synchronized void init(SonicRuntime runtime, WebConfig config) {
        instance.runtime = runtime;
        if (config != null) {
            instance.config = config;
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static AccountStore getInstance() {
        return instance;
    }

    public SonicRuntime getRuntime() {
        return runtime;
    }

    /**
     * getAccount and getAuthConfig both return the same AuthConfig, which is created together with
     * the store.
     */
    public AuthConfig getAccount() {
        return authConfig;
    }

    public AuthConfig getAuthConfig() {
        return authConfig;
    }

    /**
     * A session serving url, or null when the engine is not initialised, the settings do not enable
     * it, or too many sessions are open.
     */
    public synchronized WebRequest createRequest(String url, WebRequestBuilder settings) {
        if (!initialized || runtime == null || url == null || settings == null || !settings.enabled) {
            return null;
        }
        // Example: with the default limit of five, a sixth createRequest made before any session
        // is destroyed returns null.
        if (sessions.size() >= config.maxSessions) {
            return null;
        }
        WebRequest r = new WebRequest(this, url, settings);
        sessions.add(r);
        return r;
    }

    synchronized void remove(WebRequest r) {
        sessions.remove(r);
    }

    public synchronized int getSessionCount() {
        return sessions.size();
    }
}
