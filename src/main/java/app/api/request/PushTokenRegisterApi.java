/*
 * Registers a push token by POSTing the token and a fixed device type as JSON to
 * api/push/token/register. The server's Boolean reply, or a failure, goes to a PushTokenCallback.
 * No in-flight check is made, so each call sends a request.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.PushTokenRegisterBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;

public class PushTokenRegisterApi {
    public static final String requestName = "PushTokenRegisterRequest";

    public interface PushTokenCallback {
        void onSuccess(Boolean result);
        void onFailure();
    }

    public synchronized static void registerPushToken(String token, final PushTokenCallback callback){
        // This is the body that is sent if a put throws; the token is then not registered.
        String requestBody = "{}";
        try {
            JSONObject infoJson = new JSONObject();
            infoJson.put("token", token);
            // deviceType is the constant ANDROID for every registration made through this method.
            infoJson.put("deviceType", "ANDROID");
            requestBody = infoJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiClient.post("api/push/token/register")
                .jsonBody(requestBody).executeProxy(new CallBackProxy<com.velleria.base.http.api.apibeans.PushTokenRegisterBean<Boolean>, Boolean>
                (new CallBack<Boolean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The ApiException is not forwarded, so the caller cannot tell why
                        // registration failed.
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
