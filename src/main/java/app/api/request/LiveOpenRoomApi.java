/*
 * Opens a live room by POSTing its roomId to api/live/openRoom. The LiveRoomEnterDataBean, or the
 * ApiException, goes to a LiveOpenRoomCallback. Before sending, the method reads the static
 * requestRunning flag and returns silently if it is true. The payload type is a separate bean, not
 * a type nested in LiveOpenRoomBean.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LiveOpenRoomBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import network.ApiClient;

public class LiveOpenRoomApi {
    public static final String requestName = "LiveOpenRoomRequest";
    /**
     * Static and shared; this method reads it but does not change it.
     */
    public static AtomicBoolean requestRunning = new AtomicBoolean(false);

    public interface LiveOpenRoomCallback{
        void onSuccess(LiveRoomEnterDataBean dataBean);
        void onError(ApiException e);
    }

    public synchronized static void openRoom(@NonNull String roomId, final LiveOpenRoomCallback callback){
        // If the put throws, this body is sent and carries no roomId.
        String requestBody = "{}";
        try {
            JSONObject infoJson = new JSONObject();
            infoJson.put("roomId", roomId);
            requestBody = infoJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A true flag ends the call here, before any request and with no callback.
        if (requestRunning.get()){
            return;
        }

        ApiClient.post("api/live/openRoom")
                .jsonBody(requestBody).executeProxy(new CallBackProxy<com.velleria.base.http.api.apibeans.LiveOpenRoomBean<LiveRoomEnterDataBean>, LiveRoomEnterDataBean>
                (new CallBack<LiveRoomEnterDataBean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Unlike the failure-only callbacks here, this one keeps the ApiException
                        // for the caller.
                        if (callback != null){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(LiveRoomEnterDataBean result) {
                        if (callback != null){
                            callback.onSuccess(result);
                        }
                    }
                }) {
        });
    }
}
