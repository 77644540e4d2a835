/*
 * Posts a text-payment request and passes the server's Boolean result to the listener. The body
 * carries the price argument under the key type, along with tradeNo and toId. The proxy is typed
 * with PayUserTextBean over Boolean, so the inner CallBack receives the bare Boolean. Every call
 * is sent, because there is no in-flight gate, and errors pass the ApiException through.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.PayUserTextBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;

public class PayUserTextRequest {

    public static final String REQUEST_NAME = "PayUserTextRequest";

    public synchronized static void payUserText(String price, String tradeNo, String toId, PayUserTextRequest.PayUserTextListener listener) {
        String params = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            // The price argument is written under the key "type"; the server reads it under that
            // name.
            jsonObject.put("type", price);
            jsonObject.put("tradeNo", tradeNo);
            jsonObject.put("toId", toId);
            // If a put throws, params stays "{}" and the request still goes out without fields.
            params = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.post("api/pay/user/text")
                .jsonBody(params)
                .executeProxy(new CallBackProxy<PayUserTextBean<Boolean>,
                        Boolean>(new CallBack<Boolean>() {

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (null != listener) {
                            // The Boolean is forwarded as is; it may be null if the response
                            // carried no value.
                            listener.onSuccess(aBoolean);
                        }
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        if (null != listener) {
                            listener.onError(apiException);
                        }
                    }

                    // Empty lifecycle hooks required by CallBack.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onStart() {
                    }

                }) {
                });
    }

    public interface PayUserTextListener {
        void onSuccess(Boolean respon);

        void onError(ApiException e);
    }

}
