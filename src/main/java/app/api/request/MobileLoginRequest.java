/*
 * Logs in with a token through api/umeng/login. The token is sent as the request parameter "token"
 * rather than in a JSON body. The SocialLoginBean.DataBean unwrapped by CallBackProxy, or the
 * ApiException, goes to MobileLoginCallback. The static inFlight flag is raised before sending and
 * lowered in both outcomes, so a second call made while one is pending returns with no callback.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.SocialLoginBean;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import network.ApiClient;

/**
 * Des: 手机号登录
 */
public class MobileLoginRequest {

    public static final String REQUEST_NAME = "MobileLoginRequest";
    public static AtomicBoolean inFlight = new AtomicBoolean(false);
    public interface MobileLoginCallback {
        void onSuccess(SocialLoginBean.DataBean dataBean);
        void onError(ApiException e);
    }

    /**
     * Returns the shared flag object itself. Setting it false from outside lets a new login start
     * even while one is pending.
     */
    public static AtomicBoolean getInFlight() {
        return inFlight;
    }
    public static synchronized void mobileLogin(String token, final MobileLoginCallback callback) {

        if (inFlight.get() == true) {
            return;
        }
        // The check and this set run inside one synchronized method, so two concurrent mobileLogin
        // calls cannot both pass the check.
        inFlight.set(true);
        ApiClient.request("api/umeng/login")
                .param("token",token)
                .executeProxy(new CallBackProxy<SocialLoginBean<SocialLoginBean.DataBean>, SocialLoginBean.DataBean>(
                        new SimpleCallBack<SocialLoginBean.DataBean>() {

                            @Override
                            public void onError(ApiException e) {
                                // Lowered before calling back, so the callback can start a new
                                // login at once.
                                inFlight.set(false);
                                if (callback != null) {
                                    callback.onError(e);
                                }
                            }

                            @Override
                            public void onSuccess(SocialLoginBean.DataBean dataBean) {
                                inFlight.set(false);
                                if (null != callback) {
                                    callback.onSuccess(dataBean);
                                }
                            }
                        }) {
                });
    }
}
