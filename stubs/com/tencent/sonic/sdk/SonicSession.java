// Stand-in for Tencent VasSonic (com.tencent.sonic.sdk.SonicSession): one page load that the engine
// serves to a bound SonicSessionClient. The app's websession.WebRequest implements it.
package com.tencent.sonic.sdk;

public abstract class SonicSession {
    protected SonicSessionClient sessionClient;

    public boolean bindClient(SonicSessionClient client) {
        if (sessionClient != null || client == null) {
            return false;
        }
        sessionClient = client;
        client.bindSession(this);
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return sessionClient;
    }

    public abstract boolean onClientReady();

    public abstract void onClientPageFinished(String url);

    public abstract Object onClientRequestResource(String url);

    public abstract boolean refresh();

    public abstract void destroy();
}
