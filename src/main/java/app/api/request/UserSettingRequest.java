/*
 * Reads the user's settings by posting an empty JSON object to the setting endpoint. The parsed
 * DataBean goes to the callback, and failures call onError without the exception.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.UserGetSettingBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

public class UserSettingRequest {

    public static final String REQUEST_NAME = "UserGetSettingRequest";

    public interface UserSettingCallback {
        void onError();

        void onSuccess(UserGetSettingBean.DataBean data);
    }

    /**
     * Synchronized on this class object, a different lock from the push setting request's, so the
     * two can be dispatched at the same time from different threads.
     */
    public static synchronized void request(final UserSettingCallback callback) {
        JSONObject jsonObject = new JSONObject();
        String bodJson = jsonObject.toString();
        ApiRequest apiRequest = ApiClient.post("api/user/get/setting")
                .upJson(bodJson);
        apiRequest.executeProxy(new CallBackProxy
                <UserGetSettingBean<UserGetSettingBean.DataBean>, UserGetSettingBean.DataBean>(new CallBack<UserGetSettingBean.DataBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ApiException e) {

                // Null callbacks are skipped for both outcomes.
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(UserGetSettingBean.DataBean dataBean) {
                if (callback != null) {
                    callback.onSuccess(dataBean);
                }
            }
        }){});
    }
}
