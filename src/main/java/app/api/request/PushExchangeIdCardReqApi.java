/*
 * Posts an ID card exchange request to api/user/pushExchangeIdCardReq with toUserId and
 * imSessionId, and reports bare success or failure to a ReqCallback. There is no gate flag, so
 * each call sends a request. The response body and error details are not passed on.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

public class PushExchangeIdCardReqApi {
    public static final String requestName = "PushExchangeIdCardReq";

    /**
     * 推送交换名片的请求
     */
    synchronized public static void pushExchangeIdCardReq(String toUserId, String imSessionId, ReqCallback listener) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("toUserId", toUserId);
            obj.put("imSessionId", imSessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is serialized after the try, so a failed put still sends whatever keys were
        // added first.
        String json = obj.toString();
        ApiRequest apiRequest = ApiClient.newRequest("api/user/pushExchangeIdCardReq");
        // Any successful response triggers onSuccess, whatever string it holds.
        apiRequest.jsonBody(json).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError(ApiException e) {
                if (listener != null) {
                    listener.onError();
                }
            }

        });
    }

    public interface ReqCallback {
        void onSuccess();

        void onError();
    }

}
