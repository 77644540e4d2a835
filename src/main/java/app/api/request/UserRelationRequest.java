/*
 * Queries the relation between two users and returns the UserRelationBean.DataBean payload to the
 * listener. It builds the same fr/to body as UserRelationFollowingRequest, but posts it to the
 * plain relation endpoint and expects a DataBean instead of a Boolean. The proxy unwraps the
 * UserRelationBean response for the inner CallBack. Every call is sent, because there is no
 * in-flight flag, and errors pass the ApiException through.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.UserRelationBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;

public class UserRelationRequest {

    public static final String REQUEST_NAME = "UserRelationRequest";

    public synchronized static void fetchUserRelation(String formId, String toId, UserRelationRequest.UserRelationListener listener) {
        // Built outside the try, so a partial object is still serialized if a put throws.
        JSONObject jsonObject = new JSONObject();
        try {
            // Same key names as the follow request: "fr" holds formId and "to" holds toId.
            jsonObject.put("fr", formId);
            jsonObject.put("to", toId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = jsonObject.toString();
        ApiClient.post("api/user/relation")
                .jsonBody(params)
                .executeProxy(new CallBackProxy<UserRelationBean<UserRelationBean.DataBean>,
                        UserRelationBean.DataBean>(new CallBack<UserRelationBean.DataBean>() {

                    @Override
                    public void onSuccess(UserRelationBean.DataBean dataBean) {
                        if (null != listener) {
                            // The DataBean is forwarded without a null check.
                            listener.onSuccess(dataBean);
                        }
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        if (null != listener) {
                            listener.onError(apiException);
                        }
                    }

                    // onCompleted and onStart are empty; the listener sees only the outcome.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onStart() {
                    }

                }) {
                });
    }



    public interface UserRelationListener {
        void onSuccess(UserRelationBean.DataBean dataBeen);

        void onError(ApiException e);
    }

}
