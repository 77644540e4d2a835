/*
 * Posts the reply to an ID card exchange to api/user/pushExchangeIdCardAns, sending toUserId,
 * imSessionId and the answer v as yesOrNo. It tells an AnsCallback only whether the call
 * succeeded. The response string and any ApiException are discarded.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

public class PushExchangeIdCardAnsApi {
    public static final String requestName = "PushExchangeIdCardAns";

    /**
     * 推送交换名片的应答
     */
    synchronized public static void pushExchangeIdCardAns(String toUserId, String imSessionId, String v, AnsCallback listener) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("toUserId", toUserId);
            obj.put("imSessionId", imSessionId);
            // v is sent unchanged under yesOrNo, and no check here limits its values.
            obj.put("yesOrNo", v);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is built outside the try, so if a put throws, the keys added before it are
        // still sent.
        String json = obj.toString();
        ApiRequest apiRequest = ApiClient.newRequest("api/user/pushExchangeIdCardAns");
        // SimpleCallBack<String> takes the raw response, and its content does not affect the
        // success call.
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

    public interface AnsCallback {
        void onSuccess();

        void onError();
    }

}
