/*
 * Sends a text message to api/im/send/text. The recipient id goes under to_id, the message under
 * msg, and the integer type under type. Success or failure is reported through SendTextCallback.
 * There is no in-flight guard, so repeated calls each send a message.
 */
package app.api.request;

import app.network.ApiRequest;
import network.ApiClient;
import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

/**
 发送文本消息
 */

public class ImSendTextApi {
    public static synchronized void sendText(
        String friendUserId, String msg, int type, SendTextCallback callback) {
        // Sent as "{}" if building the JSON throws.
        String requestStr = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("to_id", friendUserId);
            jsonObject.put("msg", msg);
            // The int overload of put is used, so type is a JSON number rather than a string.
            jsonObject.put("type", type);
            requestStr = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest apiRequest = ApiClient.post("api/im/send/text").upJson(requestStr);
        SimpleCallBack<String> cb = new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(ApiException e) {
                if (null != callback) {
                    // The ApiException is not forwarded; SendTextCallback.onError takes no
                    // arguments.
                    callback.onError();
                }
            }
        };
        apiRequest.execute(cb);
    }

    public interface SendTextCallback {
        void onSuccess();

        void onError();
    }

    public static final int CODE_TEXT = 100;
    public static final int CODE_OTHER = 218;
    public static final String REQUEST_NAME = "ImSendTextRequest";
}
