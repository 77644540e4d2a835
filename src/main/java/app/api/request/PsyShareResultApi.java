/*
 * Shares a psychological test result with another user by posting testId and toUserId to
 * api/psy/shareResult. shareResult builds the JSON body and sends it with execute. The raw String
 * reply, or an ApiException, goes to the caller's Callback. No in-progress flag is checked, so
 * each call sends a request.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

/**
 * 心理测试分享
 */
public class PsyShareResultApi {

    public static synchronized void shareResult(String testId, String toUserId,
                                                final Callback callback) {
        //构建请求体
        JSONObject requestJsonObject = new JSONObject();
        // A null testId or toUserId leaves that key out of the body.
        try {
            requestJsonObject.put("testId", testId);
            requestJsonObject.put("toUserId", toUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // body is taken after the try block, so if put throws it still contains whatever keys were
        // added before the failure.
        String body = requestJsonObject.toString();

        ApiRequest apiRequest = ApiClient.post("api/psy/shareResult").upJson(body);
        // execute with a String callback passes the reply through unparsed.
        apiRequest.execute(new SimpleCallBack<String>() {


            @Override
            public void onSuccess(String response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }


    public interface Callback {
        void onSuccess(String data);

        void onError(ApiException e);

    }
}
