/*
 * Starts a co-host session in a live room through api/live/startCohost, either without a user id
 * (startCohost) or for a given user (startCohostWithUser). Both methods build a JSON body, read
 * the same public static flag, then send to the same endpoint. Their identical callbacks pass the
 * server's Boolean or the ApiException to LiveStartCohostCallback. Because both are static
 * synchronized, they share one class lock, so their body building and dispatch never overlap.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LiveStartCohostBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import network.ApiClient;

public class LiveStartCohostRequest {

  public static final String REQUEST_NAME = "LiveStartCohostRequest";

  /**
   * Guard shared by both methods. When it is true, neither sends a request nor calls back.
   */
  public static AtomicBoolean requesting = new AtomicBoolean(false);

  public static synchronized void startCohost(@NonNull String roomId, int seatIndex, final LiveStartCohostCallback callback) {
    String content = "{}";
    try {
      // Example: roomId "r1" and seatIndex 2 give a body with just roomId r1 and seatIndex 2.
      JSONObject body = new JSONObject();
      body.put("roomId", roomId);
      body.put("seatIndex", seatIndex);
      content = body.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The check comes after body building, and an early return gives the caller no callback.
    if (requesting.get()) {
      return;
    }
    ApiClient.request("api/live/startCohost")
      .jsonBody(content)
      .executeProxy(new CallBackProxy<LiveStartCohostBean<Boolean>, Boolean>(new CallBack<Boolean>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onSuccess(Boolean success) {
          if (callback != null) {
            // The server's Boolean is forwarded as-is.
            callback.onSuccess(success);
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

  /**
   * Same request as startCohost plus a userId field. A failed build still sends "{}" to the same
   * endpoint.
   */
  public static synchronized void startCohostWithUser(@NonNull String roomId, int seatIndex, String fanId, final LiveStartCohostCallback callback) {
    String content = "{}";
    try {
      JSONObject body = new JSONObject();
      body.put("roomId", roomId);
      // The fanId argument is sent under the userId key.
      body.put("userId", fanId);
      body.put("seatIndex", seatIndex);
      content = body.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Shares the same guard as startCohost, so one flag blocks both methods.
    if (requesting.get()) {
      return;
    }
    ApiClient.request("api/live/startCohost")
      .jsonBody(content)
      .executeProxy(new CallBackProxy<LiveStartCohostBean<Boolean>, Boolean>(new CallBack<Boolean>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onSuccess(Boolean success) {
          if (callback != null) {
            // The Boolean result is passed on unchanged.
            callback.onSuccess(success);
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

  public interface LiveStartCohostCallback {
    public void onSuccess(Boolean data);

    public void onError(ApiException e);
  }
}
