/*
 * Posts roomId and userId to api/live/stopCohost and relays the Boolean result, or the
 * ApiException, to a LiveStopCohostListener. Both ids go into the JSON body before a static
 * AtomicBoolean gate is checked. A set gate returns at once, sending nothing and calling neither
 * listener method.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LiveStopCohostBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import network.ApiClient;
import app.network.ApiRequest;

public class LiveStopCohostApi {
    public static final String requestName = "LiveStopCohostRequest";
    public static AtomicBoolean atomicBoolean = new AtomicBoolean(false);

    /**
     * 停止连麦
     * @param roomId           直播间id
     * @param listener         监听器
     */
    synchronized public static void stopCohost(@NonNull String roomId, String userId, LiveStopCohostListener listener) {
        // This is sent as-is if building the JSON throws, so the request would carry neither id.
        String json = "{}";
        try {
            JSONObject obj = new JSONObject();
            obj.put("roomId", roomId);
            // userId has no annotation and no check. With org.json a null userId adds no key, and
            // the body then holds roomId alone.
            obj.put("userId", userId);
            json = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // While this gate is true the method returns here without any callback.
        if (atomicBoolean.get()) return;
        ApiRequest apiRequest = ApiClient.newRequest("api/live/stopCohost");
        // The proxy unwraps LiveStopCohostBean<Boolean>, so the listener gets the inner Boolean
        // and must check it itself.
        apiRequest.jsonBody(json).executeProxy(new CallBackProxy<LiveStopCohostBean<Boolean>, Boolean>(new CallBack<Boolean>() {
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

    public interface LiveStopCohostListener {
        void onSuccess(Boolean aBoolean);
        void onError(ApiException apiException);
    }

}
