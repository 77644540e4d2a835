/*
 * Hangs up a call by posting both parties, a hang type and the room to api/im/user/hang. The
 * Boolean payload from the response is returned through ImHangCallback. A plain CallBack receives
 * that payload after CallBackProxy has taken it out of an ImUserHangBean envelope. No in-flight
 * guard exists, so every call sends.
 */
package app.api.request;

import app.network.ApiRequest;
import network.ApiClient;
import com.velleria.base.http.api.apibeans.ImUserHangBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

/**
 挂断通话
 */

public class ImUserHangApi {
    public static synchronized void userHang(String userId, String targetId,
        String hangType, String roomId, final ImHangCallback callback) {
        // Stays "{}" if any put throws, in which case none of the four fields is sent.
        String requestJson = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            // The server's field names differ from the parameter names. targetId goes in to_id,
            // the caller's own userId in from_id, and roomId in channel_name.
            jsonObject.put("to_id", targetId);
            jsonObject.put("from_id", userId);
            jsonObject.put("type", hangType);
            jsonObject.put("channel_name", roomId);
            requestJson = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest request = ApiClient.post("api/im/user/hang").upJson(requestJson);
        CallBack<Boolean> cb = new CallBack<Boolean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onSuccess(Boolean result) {
                if (null != callback) {
                    // The Boolean is passed through as received, with no unboxing here.
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (null != callback) {
                    // The failure reason is dropped; the caller is told only that the hang-up
                    // request failed.
                    callback.onError();
                }
            }
        };
        // The empty anonymous subclass keeps ImUserHangBean<Boolean> and Boolean readable at
        // runtime through its generic superclass.
        CallBackProxy<ImUserHangBean<Boolean>, Boolean> proxy =
            new CallBackProxy<ImUserHangBean<Boolean>, Boolean>(cb) {
            };
        request.executeProxy(proxy);
    }

    public interface ImHangCallback {
        void onSuccess(Boolean result);

        void onError();
    }

    public static final String REQUEST_NAME = "ImUserHangRequest";
    public static final String REFUSE_TYPE = "refuse";
}
