/*
 * Sends a POST that deletes one diary entry by its numeric id and relays the raw response string,
 * or the ApiException, to an optional listener. The JSON body is built first and the call is then
 * dispatched. deleteDiary is static synchronized, so concurrent callers build and dispatch one at
 * a time, while the result arrives later through the callback.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;

/**
 * Description 删除 日志
 */

public class DeleteDiaryRequest {

    public synchronized static void deleteDiary(int diaryId, DeleteDiaryListener listener) {

        // If building the body throws, the request still goes out with an empty JSON object and no
        // userDiaryId.
        String params = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userDiaryId", diaryId);
            params = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.post("api/user/diary/delDiary")
                .jsonBody(params)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onSuccess(String s) {
                        // A null listener is allowed; the response is then dropped.
                        if (null != listener) {
                            listener.onSuccess(s);
                        }
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        if (null != listener) {
                            listener.onError(apiException);
                        }
                    }
                });
    }

    public interface DeleteDiaryListener {

        void onSuccess(String respon);

        void onError(ApiException apiException);
    }
}
