/*
 * Fetches a profile by POSTing a fixed JSON body whose relation field is true to
 * api/user/single/profile. The DataBean, or the ApiException, is passed to a UserProfileCallback.
 * The method takes no id, so the body is the same on every call.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.UserSingleProfileBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;

public class UserProfileApi {
    public static final String requestName = "UserSingleProfileRequest";

    public interface UserProfileCallback{
        void onSuccess(UserSingleProfileBean.DataBean dataBean);
        void onError(ApiException e);
    }

    public synchronized static void queryUserProfile(final UserProfileCallback callback){
        // The object is created before the try so that it can be serialized after it, even if put
        // failed.
        JSONObject infoJson = new JSONObject();
        try {
            infoJson.put("relation", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the put threw, the object is still empty here, and "{}" is sent without relation.
        String requestBodyStr = infoJson.toString();

        // No in-flight flag is checked, so every call sends a request.
        ApiClient.post("api/user/single/profile")
                .jsonBody(requestBodyStr).
                executeProxy(new CallBackProxy<UserSingleProfileBean<UserSingleProfileBean.DataBean>, UserSingleProfileBean.DataBean>
                (new CallBack<UserSingleProfileBean.DataBean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The ApiException is passed through unchanged for the caller to handle.
                        if (callback != null){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(UserSingleProfileBean.DataBean result) {
                        if (callback != null){
                            callback.onSuccess(result);
                        }
                    }
                }) {
        });
    }
}
