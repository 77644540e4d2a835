/*
 * Fetches a list of anonymous nicknames by posting an empty JSON object to
 * api/user/anonymous/name. The resulting List<String> is returned through AnonymousNameCallback.
 * The list sits inside a UserAnonymousNameBean envelope, which a CallBackProxy removes before cb
 * sees it. Nothing prevents overlapping requests.
 */
package app.api.request;

import app.network.ApiRequest;
import network.ApiClient;
import com.velleria.base.http.api.apibeans.UserAnonymousNameBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.List;

import org.json.JSONObject;

/**
 获取匿名昵称列表
 */

public class UserAnonymousNameApi {
    public static synchronized void queryAnonymousNames(AnonymousNameCallback callback) {
        // An empty JSONObject serialises to "{}", so the body carries no fields.
        JSONObject jsonObject = new JSONObject();
        String requestJson = jsonObject.toString();
        ApiRequest apiRequest = ApiClient.post("api/user/anonymous/name").upJson(requestJson);
        // The string list is handed to the caller as received, without copying or filtering.
        CallBack<List<String>> cb = new CallBack<List<String>>() {
            @Override public void onSuccess(List<String> result) {
                if(null != callback) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                if(null != callback) {
                    // The ApiException is dropped, so only the failure itself is reported.
                    callback.onError();
                }
            }
        };
        // Empty anonymous subclass, so the generic envelope and List<String> payload types stay
        // readable at runtime.
        CallBackProxy<UserAnonymousNameBean<List<String>>, List<String>> proxy =
            new CallBackProxy<UserAnonymousNameBean<List<String>>, List<String>>(cb) {
            };
        apiRequest.executeProxy(proxy);
    }

    public interface AnonymousNameCallback {
        void onSuccess(List<String> result);

        void onError();
    }

    public static final String REQUEST_NAME = "UserAnonymousNameRequest";
}
