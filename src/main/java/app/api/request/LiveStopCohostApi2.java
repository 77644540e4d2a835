/*
 * Ends a co-host session in a live room by posting roomId and userId to
 * api/live/stopCohostRequset. stopCohost builds the JSON body and checks the shared static
 * inProgress flag, returning quietly when it is set. Otherwise it sends the request. CallBackProxy
 * reduces the LiveStopCohostBean reply to a Boolean, and that value or any ApiException goes to
 * the optional Callback.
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

public class LiveStopCohostApi2 {

    public static final String requestName = "LiveStopCohostRequest";

    /**
     * This flag is public and static, so it is shared across callers. A true value makes
     * stopCohost drop its request.
     */
    public static AtomicBoolean inProgress = new AtomicBoolean(false);

    /**
     * 停止连麦
     */
    public synchronized static void stopCohost(@NonNull String roomId, String userId,
                                                   final Callback callback) {
        //构建请求体
        String body = "{}";
        // If put throws, body stays "{}". A null userId drops the "userId" key, and the body then
        // carries roomId only.
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put("roomId", roomId);
            requestJsonObject.put("userId", userId);
            body = requestJsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the flag is true, this call returns without contacting the server or invoking the
        // callback.
        if (inProgress.get()) {
            return;
        }
        ApiRequest apiRequest = ApiClient.post("api/live/stopCohostRequset").upJson(body);
        // The trailing braces make an anonymous CallBackProxy subclass, so its type arguments are
        // kept at runtime.
        apiRequest.executeProxy(new CallBackProxy<LiveStopCohostBean<Boolean>, Boolean>(
                new CallBack<Boolean>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onSuccess(Boolean response) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            // The exception is forwarded unchanged to the caller.
                            callback.onError(e);
                        }
                    }
                }) {
        });
    }

    public interface Callback {
        void onSuccess(Boolean data);

        void onError(ApiException e);

    }
}
