/*
 * Queries mood check-in dates over a start–end range from api/user/mood/clock/info. The two
 * methods build nearly the same JSON body. queryMoodClockGiftInfo additionally sets gift to true.
 * Both use execute with a SimpleCallBack of String, so the response reaches the caller as a String
 * that this class does not parse. No in-progress flag is involved, so every call sends a request.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

public class MoodClockInfoApi {

    /**
     * 打卡日期
     */
    public synchronized static void queryMoodClockInfo(final String start,final String end,
                                                       final Callback callback) {


        //构建请求体
        String body = "{}";
        // If put throws, body stays "{}" and the request goes out without a range. A null start or
        // end leaves that key out.
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put("start", start);
            requestJsonObject.put("end", end);
            body = requestJsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // There is no in-progress check, so repeated calls each send a separate request.
        ApiRequest apiRequest = ApiClient.post("api/user/mood/clock/info").upJson(body);
        // Plain execute is used instead of executeProxy, so no bean unwrapping happens and
        // onSuccess gets the response String.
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

    /**
     * 打卡日期
     */
    public synchronized static void queryMoodClockGiftInfo(final String start, final String end,
                                                         final Callback callback) {


        //构建请求体
        String body = "{}";
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put("start", start);
            requestJsonObject.put("end", end);
            // This is the only field that differs from queryMoodClockInfo. It is always sent as
            // true here.
            requestJsonObject.put("gift", true);
            body = requestJsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest apiRequest = ApiClient.post("api/user/mood/clock/info").upJson(body);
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
                    // Both methods report errors through the same Callback type, so a handler
                    // cannot tell which query failed.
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
