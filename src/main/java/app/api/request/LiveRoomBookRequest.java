/*
 * Books a live room by id through api/live/roomBook. Because SimpleCallBack<String> is used, the
 * raw response string, or the ApiException, goes straight to LiveRoomBookCallback without
 * unwrapping. A call returns with no callback while the static inFlight flag reads true. The class
 * only reads that flag.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;

public class LiveRoomBookRequest {
    public static final String REQUEST_NAME = "LiveRoomBookRequest";
    public static AtomicBoolean inFlight = new AtomicBoolean(false);

    public interface LiveRoomBookCallback {
        void onSuccess(String data);

        void onError(ApiException e);
    }

    public static synchronized void bookRoom(String roomId, final LiveRoomBookCallback callback) {
        // Falls back to "{}" if building throws. A null roomId is dropped by put.
        String json = "{}";
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("roomId", roomId);
            json = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (inFlight.get()) return;
        ApiClient.request("api/live/roomBook")
                .jsonBody(json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (null != callback) {
                            // The response text is passed on unparsed, so the caller must read it.
                            callback.onSuccess(s);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (null != callback) {
                            callback.onError(e);
                        }
                    }
                });
    }
}
