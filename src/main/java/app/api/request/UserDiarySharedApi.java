/*
 * Shares one daily mood diary entry with another user by posting userDiaryId and toUserId to
 * api/user/diary/sharedDiary. shareDiary builds the JSON body and sends it with execute, without
 * an in-progress check. The caller's Callback receives either the reply as an unparsed String or
 * the ApiException.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

public class UserDiarySharedApi {

    /**
     * 每日心情分享
     */
    public synchronized static void shareDiary(int userDiaryId, String toUser, final Callback callback) {
        //构建请求体
        String body = "{}";
        // The parameter toUser is sent under the key "toUserId". A null toUser leaves that key
        // out. If put throws, body stays "{}".
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put("userDiaryId", userDiaryId);
            requestJsonObject.put("toUserId", toUser);
            body = requestJsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest apiRequest = ApiClient.post("api/user/diary/sharedDiary").upJson(body);
        // execute with a String callback delivers the raw reply without bean unwrapping.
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
