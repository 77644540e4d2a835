/*
 * Sends a pro-user match request for a feed and returns the server's DataBean payload to the
 * listener. The body combines feedId, a one-element tagList, sex, orderId and the caller's
 * identity code turned into a string. The proxy unwraps the MatchMatchProUserBean response to its
 * DataBean for the inner CallBack. Failures reach the listener with no detail. Nothing is sent
 * while the shared inFlight flag reads true.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.MatchMatchProUserBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import network.ApiClient;

public class MatchProUserRequest {

    public static final String REQUEST_NAME = "MatchMatchProUserRequest";
    public static AtomicBoolean inFlight = new AtomicBoolean(false);

    public synchronized static void matchProUser(String feedId, String tag, String orderId, String sex, int fromUserIdentity, MatchProUserListener listener) {
        String params = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("feedId", feedId);
            // tagList always holds exactly one element, the single tag argument.
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(tag);
            jsonObject.put("tagList", jsonArray);
            jsonObject.put("sex", sex);
            // Concatenating with "" sends the number as a JSON string, for example 3 becomes
            // "fromUserIdentity":"3", unlike the numeric fields in the other requests.
            jsonObject.put("fromUserIdentity", fromUserIdentity + "");
            // A null orderId or sex leaves that key out, because org.json drops null values.
            jsonObject.put("orderId", orderId);
            params = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the flag is true the built body is discarded and no callback fires.
        if (!inFlight.get()) {
            ApiClient.post("api/match/matchProUser")
                    .jsonBody(params)
                    .executeProxy(new CallBackProxy<MatchMatchProUserBean<MatchMatchProUserBean.DataBean>,
                            MatchMatchProUserBean.DataBean>(new CallBack<MatchMatchProUserBean.DataBean>() {
                        @Override
                        public void onSuccess(MatchMatchProUserBean.DataBean dataBean) {
                            if (null != listener) {
                                listener.onSuccess(dataBean);
                            }
                        }

                        @Override
                        public void onError(ApiException apiException) {
                            if (null != listener) {
                                // The ApiException is not forwarded; onError has no parameters.
                                listener.onError();
                            }
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onStart() {
                        }
                    }) {
                    });
        }
    }


    public interface MatchProUserListener {
        void onSuccess(MatchMatchProUserBean.DataBean result);

        void onError();

    }
}
