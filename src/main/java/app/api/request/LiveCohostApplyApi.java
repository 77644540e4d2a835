/*
 * Posts a cohost apply request for a live room to api/live/cohostApply, sending roomId and, when
 * present, tradeNo. It then passes the server's Boolean or the ApiException to a
 * LiveCohostApplyListener. The JSON body is assembled first, then a static AtomicBoolean gate
 * decides whether anything is sent. When the gate is set, the method returns with no callback.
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

public class LiveCohostApplyApi {
    public static final String requestName = "LiveCohostApplyRequest";
    /**
     * This is shared by every caller; while it is true, applyCohost does nothing.
     */
    public static AtomicBoolean atomicBoolean = new AtomicBoolean(false);

    /**
     * 用户申请连麦
     * @param roomId           直播间id
     * @param listener         监听器
     */
    synchronized public static void applyCohost(@NonNull String roomId, String tradeNo, LiveCohostApplyListener listener) {
        String json = "{}";
        try {
            JSONObject obj = new JSONObject();
            // The @NonNull on roomId is not enforced here; it only guides callers and lint.
            obj.put("roomId", roomId);
            // tradeNo is added only when StringUtils.isNotEmpty accepts it. Otherwise the body
            // carries roomId alone.
            if (StringUtils.isNotEmpty(tradeNo)) {
                obj.put("tradeNo", tradeNo);
            }
            json = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // While the gate is true the call ends here, and the listener receives nothing.
        if (atomicBoolean.get()) return;
        ApiRequest apiRequest = ApiClient.newRequest("api/live/cohostApply");
        // The proxy unwraps LiveCohostApplyBean<Boolean>, so only the Boolean reaches the
        // callback.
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

    public interface LiveCohostApplyListener {
        void onSuccess(Boolean aBoolean);
        void onError(ApiException apiException);
    }

}
