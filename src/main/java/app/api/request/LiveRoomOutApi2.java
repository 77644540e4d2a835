/*
 * Leaves a live room by posting roomId to the endpoint string given below and reports the outcome
 * through RoomOutCallback. The response body is ignored, errors pass the ApiException through, and
 * no in-flight guard is applied.
 */
package app.api.request;

import androidx.annotation.NonNull;
import app.network.ApiRequest;
import network.ApiClient;
import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

/**
 退出房间
 */

public class LiveRoomOutApi2 {
    public static synchronized void leaveRoom(@NonNull String roomId, RoomOutCallback callback) {
        // roomId is sent as a request parameter through params, not as a JSON body like most
        // requests here.
        ApiRequest apiRequest = ApiClient.post("api/live/roomHeartbeat").params("roomId", roomId);
        SimpleCallBack<String> cb = new SimpleCallBack<String>() {
            @Override public void onSuccess(String result) {
                if(null != callback) {
                    callback.onSuccess();
                }
            }

            @Override public void onError(ApiException e) {
                if(null != callback) {
                    // The exception goes to the caller unchanged.
                    callback.onError(e);
                }
            }
        };
        apiRequest.execute(cb);
    }

    public interface RoomOutCallback {
        void onSuccess();

        void onError(ApiException e);
    }

    public static final String REQUEST_NAME = "LiveRoomOutRequest";
}
