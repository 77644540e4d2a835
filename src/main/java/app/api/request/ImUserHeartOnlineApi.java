/*
 * Sends an online heartbeat by posting an empty JSON object to api/im/heart/back and reports the
 * Boolean result through ImHeartCallback. The plain CallBack is wrapped in a CallBackProxy typed
 * with ImUserHeartBean<Boolean>, so the envelope is unwrapped before cb sees the payload. No guard
 * prevents overlapping heartbeats.
 */
package app.api.request;

import app.network.ApiRequest;
import network.ApiClient;
import com.velleria.base.http.api.apibeans.ImUserHeartBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

/**
 发送心跳
 */

public class ImUserHeartOnlineApi {
    public static synchronized void sendHeartbeat(final ImHeartCallback callback) {
        // The body is the literal "{}", so no parameters are sent.
        ApiRequest apiRequest = ApiClient.post("api/im/heart/back").upJson("{}");
        CallBack<Boolean> cb = new CallBack<Boolean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onSuccess(Boolean result) {
                if (null != callback) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (null != callback) {
                    // Only the fact of failure is reported; the ApiException is not passed on.
                    callback.onError();
                }
            }
        };
        // An empty anonymous subclass, so the envelope and payload types survive erasure in the
        // superclass signature.
        CallBackProxy<ImUserHeartBean<Boolean>, Boolean> proxy =
            new CallBackProxy<ImUserHeartBean<Boolean>, Boolean>(cb) {
            };
        apiRequest.executeProxy(proxy);
    }

    public interface ImHeartCallback {
        void onSuccess(Boolean result);

        void onError();
    }

    public static final String REQUEST_NAME = "ImUserHeartOnlineRequest";
}
