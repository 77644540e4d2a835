/*
 * Logs in with a phone number and a code by posting them as request parameters to
 * api/mobile/login. Unlike the JSON-body requests, login both reads and sets the static inProgress
 * flag. It sets the flag to true before sending, and onSuccess and onError set it back to false. A
 * second call while a login is pending is dropped. CallBackProxy unwraps the SocialLoginBean reply
 * to its DataBean for the Callback.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.SocialLoginBean;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import app.network.ApiRequest;
import network.ApiClient;

public class MobileLoginApi {

    public static final String requestName = "MobileLoginRequest";

    /**
     * The flag is true from the moment a login is sent until onSuccess or onError clears it. Until
     * one of them runs, every further login call returns at once.
     */
    public static AtomicBoolean inProgress = new AtomicBoolean(false);

    /**
     * This accessor returns the live flag object itself, so a caller that sets it changes what
     * login sees.
     */
    public static AtomicBoolean getInProgress() {
        return inProgress;
    }

    /**
     * 手机登陆
     */
    public static synchronized void login(String phone,String code,final Callback callback) {
        if (inProgress.get()) {
            return;
        }
        inProgress.set(true);
        // phone and code travel as form-style params rather than as a JSON body.
        ApiRequest apiRequest = ApiClient.post("api/mobile/login")
                .params("phone", phone)
                .params("code", code);
        apiRequest.executeProxy(new CallBackProxy<SocialLoginBean<SocialLoginBean.DataBean>,
                SocialLoginBean.DataBean>(
                new SimpleCallBack<SocialLoginBean.DataBean>() {


                    @Override
                    public void onSuccess(SocialLoginBean.DataBean response) {
                        // The flag is cleared before the callback runs, so a callback that starts
                        // another login is not blocked.
                        getInProgress().set(false);
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The flag is cleared on failure too, so the user can retry.
                        getInProgress().set(false);
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                }) {
        });

    }

    public interface Callback {
        void onSuccess(SocialLoginBean.DataBean data);

        void onError(ApiException e);

    }
}
