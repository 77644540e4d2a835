/*
 * Logs in by posting the given code to api/weixin/login as a request parameter. The decoded
 * SocialLoginBean.DataBean or the ApiException is delivered through LoginCallback. A plain
 * CallBack is wrapped inline in a CallBackProxy typed with the SocialLoginBean envelope. No guard
 * prevents repeated logins.
 */
package app.api.request;

import app.network.ApiRequest;
import network.ApiClient;
import com.velleria.base.http.api.apibeans.SocialLoginBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

/**
 微信登录
 */
public class WeixinLoginApi {
    public static synchronized void loginByWeixin(String code, LoginCallback callback) {
        // code travels as a form parameter through params, not in a JSON body.
        ApiRequest request = ApiClient.post("api/weixin/login")
                .params("code", code);

        CallBack<SocialLoginBean.DataBean> cb = new CallBack<SocialLoginBean.DataBean>() {
            @Override public void onStart() {
            }

            @Override public void onCompleted() {
            }

            // The login data is forwarded untouched; storing it is left to the caller.
            @Override public void onSuccess(SocialLoginBean.DataBean result) {
                if(null != callback) {
                    callback.onSuccess(result);
                }
            }

            @Override public void onError(ApiException e) {
                if(null != callback) {
                    callback.onError(e);
                }
            }
        };
        // The proxy is an empty anonymous subclass created inline, so its generic arguments are
        // kept for runtime use.
        request.executeProxy(new CallBackProxy<SocialLoginBean<SocialLoginBean.DataBean>, SocialLoginBean.DataBean>(cb) {
        });
    }

    public interface LoginCallback {
        void onSuccess(SocialLoginBean.DataBean result);
        void onError(ApiException e);
    }

    public static final String REQUEST_NAME = "WeixinLoginRequest";
}
