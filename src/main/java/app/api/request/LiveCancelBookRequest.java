/*
 * Cancels a booking for a live room by posting the room id to api/live/cancelBook. The response
 * string goes to the callback on success, and the ApiException on failure. It reads a public
 * static flag before sending, but its SimpleCallBack never changes that flag.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;

public class LiveCancelBookRequest {

  public static final String REQUEST_NAME = "LiveCancelBookRequest";

  public static AtomicBoolean requesting = new AtomicBoolean(false);

  public static synchronized void cancelBook(String roomId, final LiveCancelBookCallback callback) {
    String content = "{}";
    try {
      JSONObject body = new JSONObject();
      // If building the body throws, "{}" is sent instead.
      body.put("roomId", roomId);
      content = body.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // When the flag is set, the call is dropped with no callback.
    if (requesting.get()) {
      return;
    }
    ApiClient.request("api/live/cancelBook")
      .jsonBody(content)
      .execute(new SimpleCallBack<String>() {
        @Override
        public void onSuccess(String data) {
          if (callback != null) {
            // The response is delivered as a String with no bean conversion, so any parsing is
            // left to the caller.
            callback.onSuccess(data);
          }
        }


        @Override
        public void onError(com.velleria.base.http.exception.ApiException e) {
          if (callback != null) {
            callback.onError(e);
          }
        }
      });
  }

  public interface LiveCancelBookCallback {
    void onSuccess(String data);

    void onError(com.velleria.base.http.exception.ApiException e);
  }

}
