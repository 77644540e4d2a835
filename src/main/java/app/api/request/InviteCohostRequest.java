/*
 * Invites a user to a co-host seat in a live room and passes the server's LiveInvitedBean.DataBean
 * to the listener. roomId, userId and seatIndex are packed into a JSON body. The proxy is typed
 * with the LiveInvitedBean wrapper and its DataBean, so the inner CallBack receives only the
 * payload. The call is made only while the static inFlight flag reads false; otherwise the method
 * returns without sending and without notifying the listener.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LiveInvitedBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;

public class InviteCohostRequest {
    public static final String REQUEST_NAME = "LiveInvitCohostRequest";
    public static AtomicBoolean inFlight = new AtomicBoolean(false);


    public synchronized static void inviteCohost(String roomId, String userId, int seatIndex, final InviteCohostListener listener) {
        String params = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("roomId", roomId);
            jsonObject.put("userId", userId);
            // seatIndex is sent as a JSON number without a range check, for example 2 becomes
            // "seatIndex":2.
            jsonObject.put("seatIndex", seatIndex);
            params = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the flag is true nothing is sent and neither listener method runs.
        if (!inFlight.get()) {
            ApiClient.post("api/live/invitCohost")
                    .jsonBody(params)
                    .executeProxy(new CallBackProxy<LiveInvitedBean<LiveInvitedBean.DataBean>,
                            LiveInvitedBean.DataBean>(new CallBack<LiveInvitedBean.DataBean>() {

                        @Override
                        public void onSuccess(LiveInvitedBean.DataBean simpledata) {
                            if (null != listener) {
                                // The payload is forwarded as received, with no null check on it.
                                listener.onSuccess(simpledata);
                            }
                        }

                        @Override
                        public void onError(ApiException apiException) {
                            if (null != listener) {
                                listener.onError(apiException);
                            }
                        }

                        // onCompleted and onStart are empty; only success and error are surfaced.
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

    public interface InviteCohostListener {
        void onSuccess(LiveInvitedBean.DataBean respon);

        void onError(ApiException e);
    }

}
