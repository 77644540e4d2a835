/*
 * Takes a seat in a live room through api/live/startCohostNew. startCohost sends roomId and
 * seatIndex, and startCohostForUser sends the same fields plus userId. Both read one shared
 * requesting flag and skip the call when it is true. Both pass the LiveStartCohostNewBean.DataBean
 * or the ApiException to the StartCohostCallback. Because both methods are static synchronized,
 * they hold the same class lock, so their body building and dispatch never run at the same time.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LiveStartCohostNewBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import network.ApiClient;
import app.network.ApiRequest;

/**
 * 描述： 上麦
 * 链接： api/live/startCohostNew
 */
public class LiveStartCohostApi {
    public interface StartCohostCallback {
        void onSuccess(LiveStartCohostNewBean.DataBean dataBeanList);

        void onError(ApiException e);
    }

    public static final String requestName = "LiveStartCohostRequest";

    public static AtomicBoolean requesting = new AtomicBoolean(false);
    public static synchronized void startCohost(@NonNull String roomId, int seatIndex, final StartCohostCallback callback){
        JSONObject jsonObject;
        String requestBody = "{}";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("roomId", roomId);
            // seatIndex goes out as a JSON number. For example, roomId "r1" with seatIndex 2 gives
            // a body with roomId "r1" and seatIndex 2.
            jsonObject.put("seatIndex", seatIndex);
            requestBody = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the flag is true, the body is discarded and neither callback method runs.
        if (requesting.get()) {
            return;
        }

        ApiRequest request = ApiClient.newRequest("api/live/startCohostNew").jsonBody(requestBody);
        request.executeProxy(new CallBackProxy<LiveStartCohostNewBean<LiveStartCohostNewBean.DataBean>, LiveStartCohostNewBean.DataBean>(new CallBack<LiveStartCohostNewBean.DataBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                if (callback!=null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(LiveStartCohostNewBean.DataBean cohostBean) {
                if (callback!=null) {
                    callback.onSuccess(cohostBean);
                }
            }
        }) {});
    }

    /**
     * This differs from startCohost only in the userId field. Because org.json put drops a null
     * value, a null userId makes the body identical to startCohost's.
     */
    public static synchronized void startCohostForUser(@NonNull String roomId, int seatIndex, String userId, final StartCohostCallback callback){
        JSONObject jsonObject;
        String requestBody = "{}";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("roomId", roomId);
            jsonObject.put("userId", userId);
            jsonObject.put("seatIndex", seatIndex);
            requestBody = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is the same flag startCohost checks, so one blocked state stops both methods.
        if (requesting.get()) {
            return;
        }

        ApiRequest request = ApiClient.newRequest("api/live/startCohostNew").jsonBody(requestBody);
        request.executeProxy(new CallBackProxy<LiveStartCohostNewBean<LiveStartCohostNewBean.DataBean>, LiveStartCohostNewBean.DataBean>(new CallBack<LiveStartCohostNewBean.DataBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                if (callback!=null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(LiveStartCohostNewBean.DataBean cohostBean) {
                if (callback!=null) {
                    callback.onSuccess(cohostBean);
                }
            }
        }) {});
    }
}
