/*
 * Sets the mute state of one user in a live room. It POSTs roomId, userId and the mute flag to
 * api/live/mute. The server's Boolean reply, or the ApiException, is passed to a LiveMuteCallback.
 * Each call sends its request.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LiveMuteBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import network.ApiClient;

public class LiveMuteApi {

    public static final String requestName = "LiveMuteRequest";
    public static AtomicBoolean requestRunning = new AtomicBoolean(false);

    public interface LiveMuteCallback{
        void onSuccess(Boolean dataBean);
        void onError(ApiException e);
    }

    public synchronized static void muteUser(@NonNull String roomId, String userId, boolean isMute, final LiveMuteCallback callback){
        // This is the body that is sent if a put throws; it has none of the three fields.
        String requestBody = "{}";
        try {
            JSONObject infoJson = new JSONObject();
            infoJson.put("roomId", roomId);
            infoJson.put("userId", userId);
            infoJson.put("mute", isMute);
            requestBody = infoJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiClient.post("api/live/mute")
                .jsonBody(requestBody).executeProxy(new CallBackProxy<com.velleria.base.http.api.apibeans.LiveMuteBean<Boolean>, Boolean>
                (new CallBack<Boolean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The ApiException is forwarded as is, so the caller can inspect why the
                        // mute failed.
                        if (callback != null){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        if (callback != null){
                            callback.onSuccess(result);
                        }
                    }
                }) {
        });
    }
}
