/*
 * Requests a consult charge for the given user id by posting u_id and an optional minute count to
 * api/pay/goods/charge/consult. The proxy is typed to unwrap PayGoodsListModelChatBean to the
 * VelleriaChargeBean, which goes to Callback.onSuccess, and an ApiException goes to onError. A
 * null callback makes both outcomes no-ops.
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

/**
 * 扣费接口：api/pay/goods/charge/consult
 */
public class ConsultChargeApi {
    /**
     * For example, chargeForConsult(10, "u2", cb) posts {"u_id":"u2","minute":10}, and
     * chargeForConsult(-1, "u2", cb) posts only {"u_id":"u2"}.
     */
    public static synchronized void chargeForConsult(int minutes, String toUId, Callback callback){
        String json = "{}";
        try {
            JSONObject obj = new JSONObject();
            obj.put("u_id", toUId);
            // Zero and negative durations are never sent, so in those cases the server receives no
            // minute field at all.
            if (minutes > 0) {
                obj.put("minute", minutes);
            }
            json = obj.toString();
        } catch (Exception e) {
           // If the put calls throw, the trace is printed and the literal empty object is posted.
           e.printStackTrace();
        }

        ApiRequest apiRequest = ApiClient.request("api/pay/goods/charge/consult").jsonBody(json);
        // Unwraps the PayGoodsListModelChatBean wrapper to a VelleriaChargeBean.
        apiRequest.executeProxy(new CallBackProxy<PayGoodsListModelChatBean<VelleriaChargeBean>, VelleriaChargeBean>(new CallBack<VelleriaChargeBean>(){
            @Override
            public void onSuccess(VelleriaChargeBean velleriaChargeBean) {
                if(null != callback){
                    callback.onSuccess(velleriaChargeBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                if(null != callback){
                    // The ApiException is passed through unchanged, so the caller sees the same
                    // error the proxy reported.
                    callback.onError(e);
                }
            }

            @Override
            public void onCompleted() {

            }

            // Empty lifecycle hooks, so nothing happens at request start or completion.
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
