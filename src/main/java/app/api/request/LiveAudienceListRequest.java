/*
 * Loads one page of a live room's audience from api/live/audienceList, using a room id, offset and
 * page size, and passes the unwrapped LiveRoomAudienceListBean.DataBean to the callback. A public
 * static flag is checked after the body is built and can cancel the request. Errors are forwarded
 * with their ApiException.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LiveRoomAudienceListBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import network.ApiClient;

public class LiveAudienceListRequest {

  public static final String REQUEST_NAME = "LiveAudienceListRequest";

  /**
   * Guard read before each request. Nothing in this class changes it.
   */
  public static AtomicBoolean requesting = new AtomicBoolean(false);

  public static synchronized void loadAudienceList(@NonNull String roomId, @NonNull int offset, @NonNull int pageSize, final LiveAudienceListCallback callback) {
    String content = "{}";
    try {
      // offset and pageSize are sent exactly as given, for example 40 and 20, with no range check
      // here. A failed build leaves the body as "{}".
      JSONObject body = new JSONObject();
      body.put("roomId", roomId);
      body.put("offset", offset);
      body.put("pageSize", pageSize);
      content = body.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // A suppressed request produces no onSuccess or onError.
    if (requesting.get()) {
      return;
    }
    ApiClient.request("api/live/audienceList")
      .jsonBody(content)
      .executeProxy(new CallBackProxy<LiveRoomAudienceListBean<LiveRoomAudienceListBean.DataBean>, LiveRoomAudienceListBean.DataBean>(new CallBack<LiveRoomAudienceListBean.DataBean>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onSuccess(LiveRoomAudienceListBean.DataBean data) {
          if (callback != null) {
            callback.onSuccess(data);
          }
        }

        @Override
        public void onError(ApiException e) {
          if (callback != null) {
            // Unlike the config requests, the exception itself reaches the caller.
            callback.onError(e);
          }
        }
      }) {
      });
  }

  public interface LiveAudienceListCallback {
    public void onSuccess(LiveRoomAudienceListBean.DataBean data);

    public void onError(ApiException e);
  }
}
