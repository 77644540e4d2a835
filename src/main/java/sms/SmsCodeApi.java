/*
 * Posts the phone number to the SMS endpoint and unwraps the server's SmsBean<Boolean> reply into
 * a Boolean for a small two-method callback.
 */
package sms;

import com.velleria.base.http.api.apibeans.SmsBean;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import app.api.ApiEndpoints;
import app.network.ApiRequest;
import network.ApiClient;

/**
 * Asks the server to text a login code to a phone number.
 */
public class SmsCodeApi {

    public interface SmsCodeCallback {
        void onSuccess(Boolean sent);

        /**
         * Gets only the ApiException code; the message is dropped.
         */
        void onError(int code);
    }

    /**
     * synchronized covers only building and dispatching; the reply arrives later through the
     * callback, outside the lock.
     */
    public static synchronized void sendCode(String phone, final SmsCodeCallback callback) {
        ApiRequest apiRequest = ApiClient.post(ApiEndpoints.smsSend)
                .params("phone", phone);
        // The trailing braces make an anonymous subclass, so its generic supertype arguments stay
        // readable at runtime.
        apiRequest.executeProxy(new CallBackProxy<SmsBean<Boolean>, Boolean>(new SimpleCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean sent) {
                // callback may be null; the result is then discarded.
                if (callback != null) {
                    callback.onSuccess(sent);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onError(e.getCode());
                }
            }
        }) {
        });
    }
}
