/*
 * POSTs to api/refresh/token with no body or parameters of its own. Only success or failure is
 * reported to a RefreshTokenCallback, and the String response is not passed on.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import network.ApiClient;

public class RefreshTokenApi {

    public static final String requestName = "RefreshTokenRequest";

    public interface RefreshTokenCallback {
        void onSuccess();

        void onFailure();
    }

    public synchronized static void refreshToken(final RefreshTokenCallback callback) {
        // execute with SimpleCallBack<String> is used instead of executeProxy, so the reply
        // arrives as a raw String, not a parsed bean.
        ApiClient.post("api/refresh/token")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On error the cause is dropped; the caller learns only that the refresh
                        // failed.
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
    }
}
