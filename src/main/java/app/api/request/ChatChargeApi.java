/*
 * Requests a chat charge for the given user id by posting u_id and an optional minute count to
 * api/pay/goods/charge/chat. On success the VelleriaChargeBean is forwarded to the Callback, and
 * on failure the ApiException is, in both cases only when a callback is given. It builds the body
 * and handles the callback the same way as ConsultChargeApi, and differs only in the path.
 */
package app.api.request;

import network.ApiClient;
import app.network.ApiRequest;

import com.velleria.base.http.api.apibeans.PayGoodsListModelChatBean;
import com.velleria.base.http.api.apibeans.VelleriaChargeBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

public class ChatChargeApi {
    /**
     * A minutes value at or below zero leaves out the minute key. chargeForChat(0, "u1", cb) posts
     * {"u_id":"u1"}, while chargeForChat(5, "u1", cb) also adds "minute":5. A null toUId drops
     * u_id as well.
     */
    public synchronized static void chargeForChat(int minutes,String toUId, Callback callback){
        String json = "{}";
        try {
            JSONObject obj = new JSONObject();
            obj.put("u_id", toUId);
            if (minutes > 0) {
                obj.put("minute", minutes);
            }
            json = obj.toString();
        } catch (Exception e) {
            // On a JSON failure the body stays as the empty object, and the charge request is
            // still sent.
            e.printStackTrace();
        }

        ApiRequest apiRequest = ApiClient.request("api/pay/goods/charge/chat").jsonBody(json);
        // The proxy unwraps the PayGoodsListModelChatBean wrapper, so callers receive only the
        // inner VelleriaChargeBean.
        apiRequest.executeProxy(new CallBackProxy<PayGoodsListModelChatBean<VelleriaChargeBean>, VelleriaChargeBean>(new CallBack<VelleriaChargeBean>(){
            @Override
            public void onSuccess(VelleriaChargeBean velleriaChargeBean) {
                if(null != callback){
                    // When callback is null the charge result is discarded silently.
                    callback.onSuccess(velleriaChargeBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                if(null != callback){
                    callback.onError(e);
                }
            }

            @Override
            public void onCompleted() {

            }

            // Start and completion events are no-ops, so only success or error reaches the caller.
            @Override
            public void onStart() {

            }
        }){
        });
    }

    public  interface Callback{
        void onSuccess(VelleriaChargeBean velleriaChargeBean);
        void onError(ApiException e);
    }
}
