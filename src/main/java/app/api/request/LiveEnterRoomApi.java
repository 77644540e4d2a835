/*
 * Enters a live room by posting the room id plus optional user details to api/live/enterRoom and
 * handing the LiveRoomEnterDataBean result to a LiveEnterRoomCallback. roomId is always included,
 * while the user fields are added only when non-empty and are stored under keys that differ from
 * the parameter names. A set inProgress flag, read after the body is built, skips the request and
 * both callbacks.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LiveEnterRoomBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import network.ApiClient;
import util.StringUtils;

public class LiveEnterRoomApi {

    public static final String LIVE_ENTER_ROOM_REQUEST = "LiveEnterRoomRequest";

    public static AtomicBoolean inProgress = new AtomicBoolean(false);


    public static synchronized void enterLiveRoom(@NonNull String roomId, String userId,
                                                  String userAvatarUrl, String userIdentify,
                                                  final LiveEnterRoomCallback callback) {

        String param = "{}";
        try {
            JSONObject paramsObject = new JSONObject();
            paramsObject.put("roomId", roomId);
            if (StringUtils.isNotEmpty(userId)) {
                // userId is sent under the key userName, and userAvatarUrl under avatorUrl.
                // Renaming these keys to match the parameters would change what the endpoint
                // receives.
                paramsObject.put("userName", userId);
            }
            if (StringUtils.isNotEmpty(userAvatarUrl)) {
                paramsObject.put("avatorUrl", userAvatarUrl);
            }
            if (StringUtils.isNotEmpty(userIdentify)) {
                paramsObject.put("identity", userIdentify);
            }
            param = paramsObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (inProgress.get()) {
            return;
        }

        ApiClient.post("api/live/enterRoom")
                .upJson(param)
                .executeProxy(new CallBackProxy<LiveEnterRoomBean<LiveRoomEnterDataBean>, LiveRoomEnterDataBean>(new CallBack<LiveRoomEnterDataBean>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(LiveRoomEnterDataBean payUserCounponBean) {
                        if (callback != null) {
                            callback.onSuccess(payUserCounponBean);
                        }
                    }
                }) {
                });
    }

    public interface LiveEnterRoomCallback {
        void onSuccess(LiveRoomEnterDataBean dataBean);

        void onError(ApiException e);
    }
}
