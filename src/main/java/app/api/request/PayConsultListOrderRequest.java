/*
 * Fetches a page of consult orders as a list of OrderBaseBean by posting type, offset and count as
 * JSON to the order list endpoint. The callback gets the list on success and a bare onError on
 * failure.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.OrderBaseBean;
import com.velleria.base.http.api.apibeans.PayConsultListOrderBean;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.List;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

public class PayConsultListOrderRequest {

    /**
     * These are 0 and 1. request writes whatever type it receives into the consult field, without
     * checking it against these constants.
     */
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
    public static final String REQUEST_NAME = "PayConsultListOrderRequest";

    public interface PayConsultListOrderCallback {
        void onError();

        void onSuccess(List<OrderBaseBean> data);
    }

    public static synchronized void request(int type,int offset,int count,final PayConsultListOrderCallback callback) {

        String body = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("consult", type);
            jsonObject.put("offset", offset);
            // Here the page size key is count, not pageSize as in the feed and live room requests.
            jsonObject.put("count", count);
            body = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest apiRequest = ApiClient.post("api/pay/consult/list/order")
                .upJson(body);

        // SimpleCallBack is used, so only onError and onSuccess are overridden here.
        apiRequest.executeProxy(new CallBackProxy
                <PayConsultListOrderBean<List<OrderBaseBean>>, List<OrderBaseBean>>(new SimpleCallBack<List<OrderBaseBean>>() {


            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(List<OrderBaseBean> baseBeans) {
                if (callback != null) {
                    callback.onSuccess(baseBeans);
                }
            }
        }){});
    }


}
