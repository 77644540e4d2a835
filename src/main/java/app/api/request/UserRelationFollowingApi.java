/*
 * Removes a following relation between two users by posting fr and to to
 * api/user/unbund/following. unbindFollowing builds the JSON body and sends it with no in-progress
 * check. CallBackProxy unwraps the UserUnbundFollowingBean reply to a Boolean. That value or any
 * ApiException goes to the caller's Callback, and a null callback is allowed.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.UserUnbundFollowingBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

public class UserRelationFollowingApi {

    public static final String requestName = "UserRelationFollowingRequest";


    /**
     * 解除绑定的关注关系
     */
    public synchronized static void unbindFollowing(String fr,String to,final Callback callback) {
        //构建请求体
        JSONObject requestJsonObject = new JSONObject();
        // A null fr or to is left out of the body instead of being sent as null.
        try {
            requestJsonObject.put("fr", fr);
            requestJsonObject.put("to", to);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // body is built after the try block, so if put throws it still contains the keys added
        // before the failure.
        String body = requestJsonObject.toString();

        ApiRequest apiRequest = ApiClient.post("api/user/unbund/following").upJson(body);
        // The braces make an anonymous CallBackProxy subclass, so its type arguments remain
        // available at runtime.
        apiRequest.executeProxy(new CallBackProxy<UserUnbundFollowingBean<Boolean>, Boolean>(
                new CallBack<Boolean>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onSuccess(Boolean response) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            // The exception is forwarded so callers can tell why the unbind
                            // failed.
                            callback.onError(e);
                        }
                    }
                }) {
        });
    }


    public interface Callback {
        void onSuccess(Boolean data);

        void onError(ApiException e);

    }
}
