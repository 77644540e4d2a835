// Stand-in for Tencent VasSonic (com.tencent.sonic.sdk.SonicSessionClient, obfuscated in the app as
// na.p_2): the WebView side of a session; the session calls loadUrl/loadDataWithBaseUrl* on it.
package com.tencent.sonic.sdk;

import android.os.Bundle;

import java.util.HashMap;

public abstract class SonicSessionClient {
    private SonicSession session;

    public void bindSession(SonicSession session) {
        this.session = session;
    }

    public SonicSession getSession() {
        return session;
    }

    public void clientReady() {
        if (session != null) {
            session.onClientReady();
        }
    }

    public void pageFinish(String url) {
        if (session != null) {
            session.onClientPageFinished(url);
        }
    }

    public Object requestResource(String url) {
        return session != null ? session.onClientRequestResource(url) : null;
    }

    public abstract void loadUrl(String url, Bundle extraData);

    public abstract void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    public abstract void loadDataWithBaseUrlAndHeader(String baseUrl, String data, String mimeType, String encoding, String historyUrl, HashMap<String, String> headers);
}
