/*
 * Sends a co-host start request to api/live/startCohostV3 with a room id, a user id and a number.
 * The unwrapped LiveStartCohostV3Bean.DataBean goes to a LiveStartCohostV3Callback. It has no
 * in-flight flag, so each call is sent, and success carries a data object rather than a Boolean.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LiveStartCohostV3Bean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import network.ApiClient;

public class LiveStartCohostV3Request {

  public static synchronized void startCohostV3(@NonNull String roomId, int invitationId, String userId, final LiveStartCohostV3Callback callback) {
    String content = "{}";
    try {
      JSONObject body = new JSONObject();
      body.put("roomId", roomId);
      body.put("userId", userId);
      // The invitationId argument is written under the seatIndex key, not under a key of its own.
      body.put("seatIndex", invitationId);
      content = body.toString();
    } catch (Exception e) {
      // On a build failure, the body stays "{}" and the request is still dispatched.
      e.printStackTrace();
    }

    ApiClient.request("api/live/startCohostV3")
      .jsonBody(content)
      .executeProxy(new CallBackProxy<LiveStartCohostV3Bean<LiveStartCohostV3Bean.DataBean>, LiveStartCohostV3Bean.DataBean>(new CallBack<LiveStartCohostV3Bean.DataBean>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onSuccess(LiveStartCohostV3Bean.DataBean data) {
          if (callback != null) {
            // Delivered only when the callback is non-null.
            callback.onSuccess(data);
          }
        }

        @Override
        public void onError(ApiException e) {
          if (callback != null) {
            // The ApiException reaches the caller unchanged.
            callback.onError(e);
          }
        }
      }) {
      });
  }

  public interface LiveStartCohostV3Callback {
    public void onSuccess(LiveStartCohostV3Bean.DataBean data);

    public void onError(ApiException e);
  }
}
