/*
 * Reads the user's push settings by posting an empty JSON object to the push setting endpoint. The
 * parsed DataBean is passed to the callback, while failures call onError with no details.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.UserGetPushSettingBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

public class UserPushSettingRequest {

    public static final String REQUEST_NAME = "UserGetPushSettingRequest";

    public interface UserPushSettingCallback {
        void onError();

        void onSuccess(UserGetPushSettingBean.DataBean data);
    }

    public static synchronized void request(final UserPushSettingCallback callback) {
        JSONObject jsonObject = new JSONObject();
        // An empty JSONObject serializes to "{}", so this matches the literal body of the other
        // parameterless requests and needs no try block.
        String bodJson = jsonObject.toString();
        ApiRequest apiRequest = ApiClient.post("api/user/get/push/setting")
                .upJson(bodJson);
        apiRequest.executeProxy(new CallBackProxy
                <UserGetPushSettingBean<UserGetPushSettingBean.DataBean>, UserGetPushSettingBean.DataBean>(new CallBack<UserGetPushSettingBean.DataBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ApiException e) {

                // A null callback is allowed; the result is then discarded.
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(UserGetPushSettingBean.DataBean dataBean) {
                if (callback != null) {
                    callback.onSuccess(dataBean);
                }
            }
        }){});
    }
}
