/*
 * Lazily created singleton that owns one AuthManager for QQ login: authorize creates it on first
 * use and starts login, and route forwards later activity results to it. Results that arrive
 * before any authorize call are dropped.
 */
package router;

import android.app.Activity;
import android.content.Intent;

import auth.AuthManager;
import app.sdk.OneKeyLoginManager;

/**
 * Third-party login steps that run through activity results: QQ authorization and its result,
 * and closing the one-key login page.
 */
public class ActivityResultRouter {
    public static ActivityResultRouter instance;
    public AuthManager authManager;

    public static synchronized ActivityResultRouter getInstance() {
        if (instance == null) {
            instance = new ActivityResultRouter();
        }
        return instance;
    }

    public void authorize(Activity activity, AuthManager.AuthCallback callback) {
        if (authManager == null) {
            // Created with the first activity and reused afterwards, even for calls from other
            // activities.
            authManager = new AuthManager(activity);
        }
        authManager.login(activity, callback);
    }

    public void route(int requestCode, int resultCode, Intent data) {
        if (authManager != null) {
            authManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void dismiss() {
        // Separate from the QQ flow; it only forwards to OneKeyLoginManager.
        OneKeyLoginManager.getInstance().dismissLoginPage();
    }
}
