/*
 * Tells the backend that a user has left a live room by posting to api/live/roomOut. There are two
 * entry points: leaveRoom sends only roomId, and leaveRoomForUser also sends userId. Both build
 * the JSON body, check the shared static inFlight flag, and, if it is clear, send the request
 * through ApiClient. CallBackProxy then unwraps the Boolean from LiveRoomOutBean for the caller's
 * callback.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LiveRoomOutBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import network.ApiClient;

/**
 * 退出直播间通知后端：api/live/roomOut
 *
 * inFlight 为 true 时忽略本次调用。
 */
public class LiveRoomOutApi {

    public interface LiveRoomOutCallback {
        void onSuccess(Boolean data);

        void onError(ApiException e);
    }

    public static final String REQUEST_NAME = "LiveRoomOutRequest";

    /**
     * Both methods share this flag, and while it is true either call returns before sending.
     * Within this class the flag is only read; it is public so that other code can set or clear
     * it.
     */
    public static AtomicBoolean inFlight = new AtomicBoolean(false);

    /**
     * The NonNull annotation only guides tooling, and a null roomId passed to JSONObject.put
     * leaves the key out of the body.
     */
    public static synchronized void leaveRoom(@NonNull String roomId,
                                              LiveRoomOutCallback callback) {
        String params = "{}";
        try {
            JSONObject object = new JSONObject();
            object.put("roomId", roomId);
            params = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The gate is checked after the body is built, and a call skipped here reaches neither
        // callback method.
        if (inFlight.get()) {
            return;
        }

        ApiClient.post("api/live/roomOut")
                .jsonBody(params)
                .executeProxy(new CallBackProxy<LiveRoomOutBean<Boolean>, Boolean>(new CallBack<Boolean>() {
                    // The Boolean is forwarded unchanged, so reaching onSuccess is one thing and
                    // the value the server returned is another.
                    @Override
                    public void onSuccess(Boolean data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    // Start and completion are no-ops, and the caller hears only the final result.
                    @Override
                    public void onCompleted() {
                        // no-op
                    }

                    @Override
                    public void onStart() {
                        // no-op
                    }
                }) {
                });
    }

    /**
     * 以指定 userId 通知后端离开房间，body 额外带上 userId。
     */
    public static synchronized void leaveRoomForUser(@NonNull String roomId,
                                                     @NonNull String userId,
                                                     LiveRoomOutCallback callback) {
        // The body has the same shape as in leaveRoom plus userId, for example
        // {"roomId":"r1","userId":"u1"}.
        String params = "{}";
        try {
            JSONObject object = new JSONObject();
            object.put("roomId", roomId);
            object.put("userId", userId);
            params = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The flag is the same one leaveRoom checks, so whenever it is set both entry points are
        // blocked.
        if (inFlight.get()) {
            return;
        }

        ApiClient.post("api/live/roomOut")
                .jsonBody(params)
                .executeProxy(new CallBackProxy<LiveRoomOutBean<Boolean>, Boolean>(new CallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        // The callback may be null, and the response is then dropped.
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // no-op
                    }

                    @Override
                    public void onStart() {
                        // no-op
                    }
                }) {
                });
    }

}
