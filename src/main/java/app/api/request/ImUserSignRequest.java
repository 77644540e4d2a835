/*
 * Posts an empty JSON object to the IM signature endpoint and hands the result to the caller's
 * callback. A CallBackProxy unwraps the ImUserSignBean<String> response into its String signature.
 * Failures reach the caller only as a bare onError.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.ImUserSignBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import app.api.ApiEndpoints;
import app.network.ApiRequest;
import network.ApiClient;

/**
 * Asks the server for the signed-in user's IM signature (userSig), which the IM login needs.
 */
public class ImUserSignRequest {

    public interface ImUserSignCallback {
        void onError();

        void onSuccess(String userSig);
    }

    /**
     * Static and synchronized on the class, so concurrent callers build and launch their requests
     * one at a time. A null callback is accepted, and the outcome is then dropped.
     */
    public static synchronized void request(final ImUserSignCallback callback) {
        ApiRequest apiRequest = ApiClient.post(ApiEndpoints.imUserSign)
                .upJson("{}");
        // The trailing {} makes an anonymous subclass, so the generic arguments
        // ImUserSignBean<String>, String stay recorded in its class and can be read by reflection.
        apiRequest.executeProxy(new CallBackProxy
                <ImUserSignBean<String>, String>(new CallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            // The ApiException detail is discarded; callers learn only that the request failed.
            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(String userSig) {
                if (callback != null) {
                    callback.onSuccess(userSig);
                }
            }
        }){});
    }
}
