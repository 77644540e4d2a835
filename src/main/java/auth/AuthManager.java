/*
 * Wraps the QQ SDK's Tencent object, made once per manager with the application context. login
 * installs a listener that forwards each SDK result to the AuthCallback. The hosting activity must
 * pass its onActivityResult here so that the SDK can deliver the result to that listener.
 */
package auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import app.sdk.ThirdPartyKeys;

/**
 * QQ authorization: starts the QQ login and turns its result into an AuthCallback call.
 */
public class AuthManager {
    public Tencent tencent;
    public IUiListener listener;

    public interface AuthCallback {
        void onError(int code, String msg, String detail);

        void onCancel();

        void onComplete(JSONObject response);

        void onWarning(int code);
    }

    public AuthManager(Context context) {
        // Uses the application context so that the SDK object does not hold on to the calling
        // activity.
        tencent = Tencent.createInstance(ThirdPartyKeys.QQ_APP_ID, context.getApplicationContext());
    }

    public void login(Activity activity, final AuthCallback callback) {
        // Each login replaces the kept listener, so results go to the callback of the latest call.
        listener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                callback.onComplete((JSONObject) response);
            }

            @Override
            public void onError(UiError error) {
                callback.onError(error.errorCode, error.errorMessage, error.errorDetail);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onWarning(int code) {
                callback.onWarning(code);
            }
        };
        // Asks for the "all" scope.
        tencent.login(activity, "all", listener);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns whether the SDK handled this result.
        return Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }
}
