/*
 * Sends an online heartbeat to the IM service, throttled by the static lastRequestTime so that
 * repeated calls within ten seconds are dropped without calling back. The server's Boolean answer
 * goes to the callback, and errors arrive without the exception.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.ImUserHeartBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import network.ApiClient;
import app.network.ApiRequest;

public class ImUserHeartOnlineRequest {

    public static final String REQUEST_NAME = "ImUserHeartOnlineRequest";

    public interface ImUserHeartOnlineCallback {
        void onError();

        void onSuccess(Boolean data);
    }

    /**
     * Epoch milliseconds of the last heartbeat sent. It starts at 0, so the first call is never
     * throttled.
     */
    public static long lastRequestTime;

    public static synchronized void request(final ImUserHeartOnlineCallback callback) {
        // at most one heartbeat every 10 seconds
        if ((System.currentTimeMillis() - lastRequestTime) < 10000L) {
            return;
        }
        // Stamped before the post, so a failed heartbeat still blocks retries for ten seconds. For
        // example, with the last send at 1,000 ms, a call at 8,000 gives 7,000 < 10,000 and
        // returns, while one at 11,000 gives 10,000 and is sent.
        lastRequestTime = System.currentTimeMillis();
        String bodJson = "{}";
        ApiRequest apiRequest = ApiClient.post("api/im/heart/online")
                .upJson(bodJson);
        apiRequest.executeProxy(new CallBackProxy
                <ImUserHeartBean<Boolean>, Boolean>(new CallBack<Boolean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(Boolean dataBean) {
                if (callback != null) {
                    callback.onSuccess(dataBean);
                }
            }
        }){});
    }
}
