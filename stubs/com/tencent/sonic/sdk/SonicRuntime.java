// Stand-in for Tencent VasSonic (com.tencent.sonic.sdk.SonicRuntime, obfuscated in the app as na.l_2):
// the host app's services the web-session engine uses (cookies, user agent, threads, logging,
// building WebView responses).
package com.tencent.sonic.sdk;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public abstract class SonicRuntime {
    protected final Context context;

    public SonicRuntime(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public abstract Object createWebResourceResponse(String mimeType, String encoding, InputStream data, Map<String, String> headers);

    public abstract String getCookie(String url);

    public abstract boolean setCookie(String url, List<String> cookies);

    public abstract boolean isNetworkValid();

    public abstract String getCurrentUserAccount();

    public abstract String getUserAgent();

    public abstract boolean isSonicUrl(String url);

    public abstract void log(String tag, int level, String message);

    public abstract void notifyError(SonicSessionClient client, String url, int errorCode);

    public abstract void postTaskToThread(Runnable task, long delayMillis);

    public abstract void showToast(CharSequence text, int duration);

    public String getHostDirectAddress(String url) {
        return null;
    }

    public File getSonicCacheDir() {
        // Uses a sonic folder in the app cache dir, where VasSonic's default puts it on external
        // storage.
        File dir = new File(context.getCacheDir(), "sonic");
        dir.mkdirs();
        return dir;
    }
}
