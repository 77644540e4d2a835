/*
 * Closes a live room by sending its id to api/live/closeRoomNew. The unwrapped
 * LiveCloseRoomBean.DataBean or the ApiException is passed to a LiveCloseRoomCallback. There is no
 * in-flight flag, so each call sends a request.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LiveCloseRoomBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import network.ApiClient;

public class LiveCloseRoomRequest {

  public static final String REQUEST_NAME = "LiveCloseRoomRequest";

  /**
   * The class lock is held only while the body is built and dispatched, so repeated calls each
   * send their own request.
   */
  public static synchronized void closeLiveRoom(@NonNull String roomId, final LiveCloseRoomCallback callback) {
    String content = "{}";
    try {
      JSONObject body = new JSONObject();
      body.put("roomId", roomId);
      // A failed build leaves content as "{}", and the request still goes out.
      content = body.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }

    ApiClient.request("api/live/closeRoomNew")
      .jsonBody(content)
      .executeProxy(new CallBackProxy<LiveCloseRoomBean<LiveCloseRoomBean.DataBean>, LiveCloseRoomBean.DataBean>(new CallBack<LiveCloseRoomBean.DataBean>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onSuccess(LiveCloseRoomBean.DataBean data) {
          if (callback != null) {
            // With a null callback, the result is silently discarded.
            callback.onSuccess(data);
          }
        }

        @Override
        public void onError(ApiException e) {
          if (callback != null) {
            callback.onError(e);
          }
        }
      }) {
      });
  }

  public interface LiveCloseRoomCallback {
    public void onSuccess(LiveCloseRoomBean.DataBean data);

    public void onError(ApiException e);
  }
}
