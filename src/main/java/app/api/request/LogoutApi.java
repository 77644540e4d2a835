/*
 * Logs the user out by posting to api/logout with no body. It signals success or failure through
 * LogoutCallback. The response text is ignored, and nothing stops repeated calls.
 */
package app.api.request;

import app.network.ApiRequest;
import network.ApiClient;
import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

/**
 退出登录的api请求
 */

public class LogoutApi {
    public static synchronized void logout(LogoutCallback callback) {
        // No body or parameters are attached, so any user identification comes from whatever
        // ApiClient adds itself.
        ApiRequest apiRequest = ApiClient.post("api/logout");
        SimpleCallBack<String> cb = new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if(null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(ApiException e) {
                if(null != callback) {
                    // The ApiException is dropped; LogoutCallback.onError takes no arguments.
                    callback.onError();
                }
            }
        };
        apiRequest.execute(cb);
    }

    public interface LogoutCallback {
        void onSuccess();

        void onError();
    }

    public static final String REQUEST_NAME = "VelleriaUserLogoutRequest";
}
