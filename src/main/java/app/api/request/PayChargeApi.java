/*
 * Creates a recharge order by posting the payment type, product id and price to api/pay/charge.
 * The resulting PayOrderBean.PayOrderDataBean is returned through ChargeCallback. A plain CallBack
 * is wrapped in a CallBackProxy typed with the PayOrderBean envelope, so cb receives only the data
 * part. No guard prevents duplicate charge requests, so each call creates a new request.
 */
package app.api.request;

import app.network.ApiRequest;
import network.ApiClient;
import com.velleria.base.http.api.apibeans.PayOrderBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

/**
 充值
 */

public class PayChargeApi {
    public static synchronized void charge(String payType, String pid, String price, final ChargeCallback callback) {
        // If a put throws, "{}" is sent and none of type, pid or price reaches the server.
        String paramsStr = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", payType);
            jsonObject.put("pid", pid);
            // price is sent as the string given, so its formatting reaches the server unchanged.
            jsonObject.put("price", price);
            paramsStr = jsonObject.toString();
        } catch(Exception e) {
            e.printStackTrace();
        }

        ApiRequest apiRequest = ApiClient.post("api/pay/charge").upJson(paramsStr);
        CallBack<PayOrderBean.PayOrderDataBean> cb = new CallBack<PayOrderBean.PayOrderDataBean>() {
            // onStart and onCompleted have empty bodies; only success and error reach the caller.
            @Override public void onStart() {
            }

            @Override public void onCompleted() {
            }

            @Override public void onSuccess(PayOrderBean.PayOrderDataBean result) {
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
        // Empty anonymous subclass, so the PayOrderBean envelope type and the payload type stay
        // readable at runtime.
        CallBackProxy<PayOrderBean<PayOrderBean.PayOrderDataBean>, PayOrderBean.PayOrderDataBean> proxy =
            new CallBackProxy<PayOrderBean<PayOrderBean.PayOrderDataBean>, PayOrderBean.PayOrderDataBean>(cb) {
            };
        apiRequest.executeProxy(proxy);
    }

    public interface ChargeCallback {
        void onSuccess(PayOrderBean.PayOrderDataBean result);

        void onError(ApiException e);
    }
}
