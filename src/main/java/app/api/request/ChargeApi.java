/*
 * Starts a charge order on api/pay/goods/charge/normal. requestCharge builds a JSON body from the
 * user id and an optional minute count. It sends the body through executeProxy with
 * PayGoodsListModelChatBean as the outer response type. The VelleriaChargeBean result or the
 * ApiException then goes to the ChargeCallback.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.PayGoodsListModelChatBean;
import com.velleria.base.http.api.apibeans.VelleriaChargeBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

/**
 * 描述： 充值
 * 链接： api/pay/goods/charge/normal
 */
public class ChargeApi {
    /**
     * Result of a charge request; success carries the VelleriaChargeBean parsed from the response.
     */
    public interface ChargeCallback {
        void onSuccess(VelleriaChargeBean bean);

        void onError(ApiException e);
    }

    public static synchronized void requestCharge(int minute, String uid, final ChargeCallback callback) {
        JSONObject jsonObject;
        String requestBody = "{}";
        try {
            jsonObject = new JSONObject();
            // With org.json, putting a null value removes the key, so a null uid leaves u_id out
            // of the body.
            jsonObject.put("u_id",uid);
            // A minute of zero or less is left out. For example, minute 30 with uid "u1" sends
            // u_id "u1" and minute 30, while minute 0 sends only u_id.
            if(minute > 0) {
                jsonObject.put("minute",minute);
            }
            requestBody = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest request = ApiClient.newRequest("api/pay/goods/charge/normal").jsonBody(requestBody);
        request.executeProxy(new CallBackProxy<PayGoodsListModelChatBean<VelleriaChargeBean>, VelleriaChargeBean>(new CallBack<VelleriaChargeBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                if (callback!=null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(VelleriaChargeBean orderId) {
                // The whole VelleriaChargeBean is passed on as it arrived.
                if (callback!=null) {
                    callback.onSuccess(orderId);
                }
            }
        }) {});
    }
}
