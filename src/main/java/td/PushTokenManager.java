/*
 * Keeps one process-wide token in a singleton and sends it to the backend. A vendor callback
 * stores its id with setToken. getToken returns that id, or the TPNS token from XGPushConfig when
 * none is stored. uploadToken reads it, posts it only for a logged-in user, and records the
 * outcome in UserSession's pending-sync flag.
 */
package td;

import android.text.TextUtils;

import com.tencent.android.tpush.XGPushConfig;

import app.api.request.PushTokenRegisterApi;
import app.prefs.UserSession;
import util.ResourceUtils;

/**
 * Holds the device's push token (a vendor channel's id when one registered, else the TPNS token)
 * and uploads it to the backend for the logged-in user.
 */
public class PushTokenManager {
    private static final PushTokenManager instance = new PushTokenManager();
    private String token;

    public static PushTokenManager getInstance() {
        return instance;
    }

    public synchronized void setToken(String token) {
        this.token = token;
    }

    public synchronized String getToken() {
        // An empty or null stored id falls through to the TPNS token, which may itself be empty.
        if (TextUtils.isEmpty(token)) {
            return XGPushConfig.getToken(ResourceUtils.getContext());
        }
        return token;
    }

    /** Nothing is sent while logged out or without a token. */
    public void uploadToken() {
        String t = getToken();
        if (TextUtils.isEmpty(t) || !UserSession.getInstance().isLoggedIn()) {
            return;
        }
        PushTokenRegisterApi.registerPushToken(t, new PushTokenRegisterApi.PushTokenCallback() {
            @Override
            public void onSuccess(Boolean result) {
                // Only an explicit TRUE sets the flag; false or null leaves it unchanged.
                if (Boolean.TRUE.equals(result)) {
                    UserSession.getInstance().setPendingSync(true);
                }
            }

            @Override
            public void onFailure() {
                UserSession.getInstance().setPendingSync(false);
            }
        });
    }
}
