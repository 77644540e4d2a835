/*
 * Fetches the pro loudspeakers list by posting an empty JSON object to api/user/loudspeakers/pro.
 * It passes the list of DataBean, or the ApiException, to a UserLoudSpeakersProListener. The
 * method is neither synchronized nor gated, so every call sends its own request.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.UserLoudSpeakersBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.List;

import network.ApiClient;
import app.network.ApiRequest;

public class UserLoudSpeakersProApi {

    /**
     * user loudspeakers pro
     */
    public static void fetchProSpeakers(UserLoudSpeakersProListener listener) {
        String json = "{}";
        ApiRequest apiRequest = ApiClient.newRequest("api/user/loudspeakers/pro");
        // The proxy unwraps UserLoudSpeakersBean<List<DataBean>>, so the callback sees only the
        // list.
        apiRequest.jsonBody(json).executeProxy(new CallBackProxy<UserLoudSpeakersBean<List<UserLoudSpeakersBean.DataBean>>, List<UserLoudSpeakersBean.DataBean>>(new CallBack<List<UserLoudSpeakersBean.DataBean>>() {
            @Override
            public void onSuccess(List<UserLoudSpeakersBean.DataBean> dataBeans) {
                if (listener != null) {
                    // The list is forwarded unchecked, so the listener should be ready for an
                    // empty or null list.
                    listener.onSuccess(dataBeans);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (listener != null) {
                    // The exception is forwarded unchanged so callers can read its details.
                    listener.onError(e);
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }
        }) {
        });
    }

    public interface UserLoudSpeakersProListener {
        void onSuccess(List<UserLoudSpeakersBean.DataBean> dataBeans);
        void onError(ApiException apiException);
    }

}
