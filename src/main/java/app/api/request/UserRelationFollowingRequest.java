/*
 * Posts a follow action from one user to another and passes the server's Boolean result to the
 * listener. The two ids are sent under the short keys fr and to. The proxy is typed with
 * UserRelationFollowingBean over Boolean, so the inner CallBack receives the bare value. There is
 * no in-flight gate: each call sends a request, serialized only by the class-level synchronized
 * modifier, and errors pass the ApiException through.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.UserRelationFollowingBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;

public class UserRelationFollowingRequest {

    public static final String REQUEST_NAME = "UserRelationFollowingRequest";

    public synchronized static void followUser(String formId, String toId, UserRelationFollowingRequest.UserRelationFollowingListener listener) {
        // Created outside the try so that any fields already put survive a JSONException and are
        // still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            // The formId argument goes under "fr" and toId under "to"; a null id leaves its key
            // out.
            jsonObject.put("fr", formId);
            jsonObject.put("to", toId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = jsonObject.toString();
        ApiClient.post("api/user/relation/following")
                .jsonBody(params)
                .executeProxy(new CallBackProxy<UserRelationFollowingBean<Boolean>,
                        Boolean>(new CallBack<Boolean>() {

                    @Override
                    public void onSuccess(Boolean dataBean) {
                        if (null != listener) {
                            // The Boolean is forwarded as is and may be null.
                            listener.onSuccess(dataBean);
                        }
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        if (null != listener) {
                            listener.onError(apiException);
                        }
                    }

                    // Empty lifecycle hooks.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onStart() {
                    }
                }) {
                });
    }

    public interface UserRelationFollowingListener {
        void onSuccess(Boolean result);

        void onError(ApiException e);
    }
}
