/*
 * Asks the consult match order endpoint for a match with an empty JSON body. The parsed DataBean
 * or the ApiException is passed to the callback. It takes no input and keeps no state, so each
 * call posts once.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.PayConsultMatchOrderBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import network.ApiClient;
import app.network.ApiRequest;

public class PayConsultMatchOrderRequest {

    public static final String REQUEST_NAME = "PayConsultMatchOrderRequest";

    public interface PayConsultMatchOrderCallback {
        void onError(ApiException e);

        void onSuccess(PayConsultMatchOrderBean.DataBean data);
    }

    /**
     * Synchronized on the class, so concurrent callers build and dispatch one at a time. A null
     * callback is tolerated and the result is discarded.
     */
    public static synchronized void request(final PayConsultMatchOrderCallback callback) {
        String bodJson = "{}";
        ApiRequest apiRequest = ApiClient.post("api/pay/consult/match/order")
                .upJson(bodJson);
        apiRequest.executeProxy(new CallBackProxy
                <PayConsultMatchOrderBean<PayConsultMatchOrderBean.DataBean>, PayConsultMatchOrderBean.DataBean>(new CallBack<PayConsultMatchOrderBean.DataBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ApiException e) {

                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(PayConsultMatchOrderBean.DataBean dataBean) {
                if (callback != null) {
                    callback.onSuccess(dataBean);
                }
            }
        }){});
    }
}
