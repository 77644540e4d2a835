/*
 * Logs in through api/qq/login by sending two form parameters rather than a JSON body. The
 * SocialLoginBean.DataBean, or the ApiException, is passed to a QqLoginCallback.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.SocialLoginBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import network.ApiClient;

public class QqLoginApi {
    public static final String requestName = "QQLoginRequest";
    public interface QqLoginCallback {
        void onSuccess(SocialLoginBean.DataBean dataBean);
        void onError(ApiException e);
    }

    /**
     * qqAppId goes out under the parameter name code, and oopenId under openId. Any change to this
     * mapping must keep both names matching what the server expects.
     */
    public synchronized static void qqLogin(String qqAppId, String oopenId, final QqLoginCallback callback) {
        // .param is used instead of jsonBody, so no JSON object is built and there is no "{}"
        // fallback body.
        ApiClient.post("api/qq/login")
                .param("code", qqAppId)
                .param("openId", oopenId)
                .executeProxy(new CallBackProxy<SocialLoginBean<SocialLoginBean.DataBean>, SocialLoginBean.DataBean>
                        (new CallBack<SocialLoginBean.DataBean>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(ApiException e) {
                                // The ApiException is forwarded unchanged, so the caller can act
                                // on why the login failed.
                                if (callback != null){
                                    callback.onError(e);
                                }
                            }

                            @Override
                            public void onSuccess(SocialLoginBean.DataBean result) {
                                if (callback != null){
                                    callback.onSuccess(result);
                                }
                            }
                        }) {
                });
    }

}
