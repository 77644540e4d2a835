/*
 * Queries the current consult. The consult id, user id and an anonymous flag go into a JSON body
 * posted to the current-consult endpoint, and the parsed DataBean goes to the callback. Errors
 * reach the callback without the exception, so callers cannot tell kinds of failure apart.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.PayConsultCurrentBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

public class PayConsultCurrentRequest {

    public static final String REQUEST_NAME = "PayConsultCurrentRequest";

    public interface PayConsultCurrentCallback {
        void onError();

        void onSuccess(PayConsultCurrentBean.DataBean data);
    }

    /**
     * The order argument is sent as consult_id and fuid as user_id; anonymous is sent as the int
     * it is given.
     */
    public static synchronized void request(String order,String fuid,int anonymous,final PayConsultCurrentCallback callback) {

        String body = "{}";

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("consult_id", order);
            jsonObject.put("user_id", fuid);
            jsonObject.put("anonymous", anonymous);
            // If a put fails, the body stays "{}" and the post still happens without these fields.
            body = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest apiRequest = ApiClient.post("api/pay/consult/current/all")
                .upJson(body);

        apiRequest.executeProxy(new CallBackProxy
                <PayConsultCurrentBean<PayConsultCurrentBean.DataBean>, PayConsultCurrentBean.DataBean>(new CallBack<PayConsultCurrentBean.DataBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(PayConsultCurrentBean.DataBean dataBean) {
                if (callback != null) {
                    callback.onSuccess(dataBean);
                }
            }
        }){});
    }
}
