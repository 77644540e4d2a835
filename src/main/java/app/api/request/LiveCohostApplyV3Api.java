/*
 * Posts a cohost application for a live room to api/live/cohostApplyV3 with roomId, applyType and
 * an optional tradeNo. It hands the server's Boolean or the ApiException to a
 * LiveCohostApplyV3Listener. The steps run in a fixed order: build the JSON body, check the static
 * AtomicBoolean gate, then send through a proxy that unwraps LiveCohostApplyBean<Boolean>. A set
 * gate ends the call with no request and no callback.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LiveCohostApplyBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import util.StringUtils;
import network.ApiClient;
import app.network.ApiRequest;

public class LiveCohostApplyV3Api {
    /**
     * This holds the same value as LiveCohostApplyApi.requestName, even though the endpoint
     * differs.
     */
    public static final String requestName = "LiveCohostApplyRequest";
    public static AtomicBoolean atomicBoolean = new AtomicBoolean(false);

    /**
     * 用户申请连麦（V3）
     * @param roomId           直播间id
     * @param listener         监听器
     */
    synchronized public static void applyCohostV3(@NonNull String roomId, String tradeNo, String applyType, LiveCohostApplyV3Listener listener) {
        String json = "{}";
        try {
            JSONObject obj = new JSONObject();
            obj.put("roomId", roomId);
            // applyType is always put, unlike tradeNo. With org.json a null applyType adds no key
            // instead of sending null.
            obj.put("applyType", applyType);
            // tradeNo is added only when StringUtils.isNotEmpty accepts it, so the same call can
            // send either two keys or three.
            if (StringUtils.isNotEmpty(tradeNo)) {
                obj.put("tradeNo", tradeNo);
            }
            json = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The gate is checked after the body is built, and while it is true nothing is sent.
        if (atomicBoolean.get()) return;
        ApiRequest apiRequest = ApiClient.newRequest("api/live/cohostApplyV3");
        apiRequest.jsonBody(json).executeProxy(new CallBackProxy<LiveCohostApplyBean<Boolean>, Boolean>(new CallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (listener != null) {
                    listener.onSuccess(aBoolean);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (listener != null) {
                    listener.onError(e);
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }
        }) {
        });
    }

    public interface LiveCohostApplyV3Listener {
        void onSuccess(Boolean aBoolean);
        void onError(ApiException apiException);
    }

}
