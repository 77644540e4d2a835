/*
 * Sends a heartbeat for a co-host by posting the roomId as JSON to api/live/cohostHeartBeat, and
 * forwards the outcome to CohostHeartbeatCallback. The response body is ignored. Errors carry the
 * ApiException, and nothing prevents overlapping calls.
 */
package app.api.request;

import androidx.annotation.NonNull;
import app.network.ApiRequest;
import network.ApiClient;
import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

/**
 上麦嘉宾发送心跳
 */

public class LiveRoomCohostHeartbeatApi {
    public static synchronized void sendCohostHeartbeat(
        @NonNull String roomId, CohostHeartbeatCallback callback) {
        // Also stays "{}" if building the JSON throws.
        String requestJson = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("roomId", roomId);
            requestJson = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiRequest apiRequest = ApiClient.post("api/live/cohostHeartBeat").upJson(requestJson);
        // SimpleCallBack is used without overriding onStart, so any default start behaviour it has
        // is kept.
        SimpleCallBack<String> cb = new SimpleCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(ApiException e) {
                if (null != callback) {
                    // The ApiException is passed through unchanged.
                    callback.onError(e);
                }
            }
        };
        apiRequest.execute(cb);
    }

    public interface CohostHeartbeatCallback {
        void onSuccess();

        void onError(ApiException e);
    }

    public static final String REQUEST_NAME = "LiveRoomCohostHeartbeatRequest";
}
