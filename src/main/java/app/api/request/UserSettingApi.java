/*
 * Stores one user setting by POSTing a single-field JSON object to api/user/set/setting. Success
 * or failure is reported to a UserSettingCallback, and the response String is not passed on.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;

public class UserSettingApi {
    public static final String requestName = "UserSetSettingRequest";

    public interface UserSettingCallback {
        void onSuccess();
        void onFailure();
    }

    /**
     * The caller picks the field name: for example, key "x" with value 1 produces the body
     * {"x":1}.
     */
    public synchronized static void setUserSetting(
            String key, int value, final UserSettingCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // If put throws, the object stays empty, and "{}" is sent without the setting.
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String requestBodyStr = jsonObject.toString();

        ApiClient.post("api/user/set/setting")
                .jsonBody(requestBodyStr)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The ApiException is dropped, and the caller receives only onFailure.
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
    }

}
