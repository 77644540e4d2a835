/*
 * Sends a gift from one user to another in a room by posting sender, receiver, product and request
 * fields to api/gift/giveGifts. The proxy is typed to unwrap GiftGiveGiftsBean to its DataBean,
 * which goes to Callback.onSuccess, and an ApiException goes to onError. The twelve String and int
 * parameters map to JSON keys by position, so argument order matters.
 */
package app.api.request;

import network.ApiClient;
import app.network.ApiRequest;

import com.velleria.base.http.api.apibeans.GiftGiveGiftsBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

/**
 * 送礼物接口：api/gift/giveGifts
 */
public class GiftSendApi {

    /**
     * Parameter names and JSON keys differ. from is sent as fromUAvator and toUName as toUname.
     * toUAvator comes before toUIdentity in the signature, but the body lists toUIdentity first.
     * Callers must pass arguments in signature order.
     */
    public synchronized static void giveGifts(
            String fromUIdentity,
            String fr,
            String fromUname,
            String from,
            String requestId,
            String productId,
            int productNum,
            String roomId,
            String toUAvator,
            String toUIdentity,
            String to,
            String toUName,
            Callback callback) {

        String json = "{}";
        try {
            JSONObject obj = new JSONObject();
            obj.put("fromUIdentity", fromUIdentity);
            obj.put("fr", fr);
            obj.put("fromUname", fromUname);
            obj.put("fromUAvator", from);
            // requestId is sent exactly as given, and no value is generated here when it is null
            // or empty.
            obj.put("requestId", requestId);
            obj.put("productId", productId);
            // productNum is always sent, even when it is zero or negative, and no bounds are
            // applied here.
            obj.put("productNum", productNum);
            obj.put("roomId", roomId);
            obj.put("toUIdentity", toUIdentity);
            obj.put("toUAvator", toUAvator);
            obj.put("to", to);
            obj.put("toUname", toUName);
            json = obj.toString();
        } catch (Exception e) {
            // On failure the trace is printed and the gift request goes out with the empty object
            // as its body.
            e.printStackTrace();
        }

        ApiRequest apiRequest = ApiClient.request("api/gift/giveGifts").jsonBody(json);
        apiRequest.executeProxy(new CallBackProxy<GiftGiveGiftsBean<GiftGiveGiftsBean.DataBean>, GiftGiveGiftsBean.DataBean>(new CallBack<GiftGiveGiftsBean.DataBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ApiException e) {
                if (null != callback) {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(GiftGiveGiftsBean.DataBean bean) {
                // A null callback means the gift result is discarded.
                if (null != callback) {
                    callback.onSuccess(bean);
                }
            }
        }) {
        });
    }

    public interface Callback {
        void onSuccess(GiftGiveGiftsBean.DataBean bean);
        void onError(ApiException e);
    }
}
