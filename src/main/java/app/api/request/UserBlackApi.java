/*
 * Posts a from/to user pair to api/user/relation/black and reports the server's Boolean result to
 * a UserBlackCallback. There is no in-flight guard, so each call sends its own request. Only
 * success and error are forwarded; the start and completion hooks are empty.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.UserRelationBlackBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;

public class UserBlackApi {

    public static final String USER_BLACK_REQUEST = "UserRelationBlackRequest";

    /**
     * Synchronized on the class; the lock is held while the body is built and until executeProxy
     * returns.
     */
    public static synchronized void setUserBlack(String from, String to, final UserBlackCallback callback) {

        JSONObject paramJson = new JSONObject();
        try {
            // from is sent under the key fr, and to under to. Because the body is serialized after
            // the try, any keys added before a failing put are still sent.
            paramJson.put("fr", from);
            paramJson.put("to", to);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = paramJson.toString();

        ApiClient.post("api/user/relation/black")
                .upJson(body)
                .executeProxy(new CallBackProxy<UserRelationBlackBean<Boolean>, Boolean>(new CallBack<Boolean>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(Boolean payUserCounponBean) {
                        if (callback != null) {
                            callback.onSuccess(payUserCounponBean);
                        }
                    }
                }) {
                });
    }

    public interface UserBlackCallback {
        void onSuccess(Boolean bean);

        void onError(ApiException e);
    }
}
