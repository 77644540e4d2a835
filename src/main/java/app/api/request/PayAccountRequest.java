/*
 * Queries api/pay/user/account with a fixed empty JSON body. CallBackProxy is typed with
 * PayOrderBean as the wrapper and PayAccountBean.DataBean as the payload, and it passes that
 * payload, or the ApiException, to PayAccountCallback. No flag guards the call, so each call
 * sends.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.PayAccountBean;
import com.velleria.base.http.api.apibeans.PayOrderBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import network.ApiClient;

public class PayAccountRequest {

    public interface PayAccountCallback {
        void onSuccess(PayAccountBean.DataBean dataBean);

        void onError(ApiException e);
    }

    public static synchronized void queryPayAccount(final PayAccountCallback callback) {
        ApiClient.request("api/pay/user/account")
                .jsonBody("{}")
                .executeProxy(new CallBackProxy<PayOrderBean<PayAccountBean.DataBean>, PayAccountBean.DataBean>(new CallBack<PayAccountBean.DataBean>() {
                    // onStart and onCompleted are empty.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        // The ApiException is passed through unchanged.
                        if (null != callback) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(PayAccountBean.DataBean dataBean) {
                        if (null != callback) {
                            callback.onSuccess(dataBean);
                        }
                    }
                }) {
                });
    }
}
