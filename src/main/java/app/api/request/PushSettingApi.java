/*
 * Sends a caller-built JSON body to api/user/set/push/setting. It reports the server's Boolean
 * reply, or a failure, to a PushSettingCallback. The key constants name the push switches a caller
 * can place in that body; this class neither builds nor checks the body.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.UserSetPushSettingBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import network.ApiClient;

public class PushSettingApi {

    public static final String requestName = "UserSetPushSettingRequest";
    public static final String hugKey = "hug";//是否开启拥抱推送
    public static final String supportKey = "support";//是否开启助力推送
    public static final String replyKey = "reply";//是否开启回复推送

    public interface PushSettingCallback {
        void onSuccess(Boolean result);
        void onFailure();
    }

    /**
     * requestBody is passed to jsonBody as given. Unlike the other requests here, there is no "{}"
     * fallback, so the caller must supply the JSON, for example an object keyed by hugKey.
     */
    public synchronized static void setPushSetting(String requestBody, final PushSettingCallback callback){
        ApiClient.post("api/user/set/push/setting")
                .jsonBody(requestBody).executeProxy(new CallBackProxy<UserSetPushSettingBean<Boolean>, Boolean>
                (new CallBack<Boolean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The ApiException is dropped, and the caller receives only onFailure.
                        if (callback != null){
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        if (callback != null){
                            callback.onSuccess(result);
                        }
                    }
                }) {
        });
    }
}
