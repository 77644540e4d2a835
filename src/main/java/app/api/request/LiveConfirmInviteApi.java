/*
 * Confirms a live-room invitation by posting roomId, userId and seatIndex to
 * api/live/confirmInvite and passing the LiveInvitedConfirmBean.DataBean payload to a
 * LiveConfirmInviteCallback. All three fields are written without emptiness checks. The public
 * inProgress flag is read afterwards, so a set flag drops the request without any callback.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LiveInvitedConfirmBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;

public class LiveConfirmInviteApi {

    public static final String LIVE_CONFIRM_INVITE_REQUEST = "LiveConfirmInviteRequest";

    public static AtomicBoolean inProgress = new AtomicBoolean(false);


    public static synchronized void confirmInvite(String roomId, String userId, int seatIndex, final LiveConfirmInviteCallback callback) {

        String body = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("roomId", roomId);
            jsonObject.put("userId", userId);
            // seatIndex is an int, so it is sent even when zero or negative; for example, seat 0
            // produces "seatIndex":0 rather than leaving the key out.
            jsonObject.put("seatIndex", seatIndex);
            body = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (inProgress.get()) {
            return;
        }

        // The trailing {} after the CallBackProxy constructor creates an anonymous subclass. Its
        // generic arguments, LiveInvitedConfirmBean<DataBean> and DataBean, are therefore recorded
        // in that subclass's superclass signature at runtime.
        ApiClient.post("api/live/confirmInvite")
                .upJson(body)
                .executeProxy(new CallBackProxy<LiveInvitedConfirmBean<LiveInvitedConfirmBean.DataBean>, LiveInvitedConfirmBean.DataBean>(new CallBack<LiveInvitedConfirmBean.DataBean>() {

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
                    public void onSuccess(LiveInvitedConfirmBean.DataBean payUserCounponBean) {
                        if (callback != null) {
                            callback.onSuccess(payUserCounponBean);
                        }
                    }
                }) {
                });
    }

    public interface LiveConfirmInviteCallback {
        void onSuccess(LiveInvitedConfirmBean.DataBean payUserCounponBean);

        void onError(ApiException e);
    }
}
