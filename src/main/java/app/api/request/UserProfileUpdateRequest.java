/*
 * Updates a user profile through api/user/update/profile. updateProfile wraps one key and value
 * into a JSON body and hands it to updateProfileJson. updateProfileJson sends any JSON string it
 * is given and passes the Boolean unwrapped by CallBackProxy to the callback, while a failure
 * arrives as a bare onError. No flag guards either method.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.UserUpdateProfileBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;

public class UserProfileUpdateRequest {
    public static final String REQUEST_NAME = "UserUpdateProfileRequest";
    /**
     * Key strings for updateProfile, which uses its key both as "type" and as the single field
     * inside "info".
     */
    public static final String KEY_NICK_NAME = "nick_name";
    public static final String KEY_AVATAR = "avatar";
    public static final String TYPE_ALL = "all";
    public static final String KEY_TEMP_NAME = "temp_name";
    public static final String KEY_INTRODUCT = "introduct";

    public interface UserProfileUpdateCallback {
        void onSuccess(Boolean result);
        void onError();
    }
    public static synchronized void updateProfile(String key, String value, final UserProfileUpdateCallback callback) {
        // For example, key KEY_NICK_NAME and value "Ann" give
        // {"type":"nick_name","info":{"nick_name":"Ann"}}. A null value is dropped from info by
        // put.
        JSONObject json = new JSONObject();
        JSONObject info = new JSONObject();
        try {
            json.put("type", key);
            info.put(key, value);
            json.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
       // If a put threw, whatever had been added so far is still sent. The call re-enters the same
       // class lock, which Java allows.
       updateProfileJson(json.toString(), callback);
    }

    /**
     * The string is sent as given, so callers that build their own body must supply the type and
     * info shape themselves.
     */
    public static synchronized void updateProfileJson(String json, final UserProfileUpdateCallback callback) {
        ApiClient.request("api/user/update/profile")
                .jsonBody(json)
                .executeProxy(new CallBackProxy<UserUpdateProfileBean<Boolean>, Boolean>(new CallBack<Boolean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        // The ApiException is dropped, so the callback gets no detail.
                        if(null != callback){
                            callback.onError();
                        }
                    }

                    @Override
                    public void onSuccess(Boolean model) {
                        // The Boolean is passed on as unwrapped and may be false.
                        if(null != callback){
                            callback.onSuccess(model);
                        }
                    }
                }) {
                });
    }
}
