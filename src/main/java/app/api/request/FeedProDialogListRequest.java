/*
 * Requests one page of dialogs for a feed from api/feed/proDialogList and passes the unwrapped
 * data object to a FeedProDialogListCallback. The JSON body carries the feed id, a start offset
 * and a page size. A public static AtomicBoolean is read before sending, and when it is true the
 * method does nothing.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.FeedDialogListBean;
import com.velleria.base.http.api.apibeans.FeedProDialogListBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;

public class FeedProDialogListRequest {

  public static final String REQUEST_NAME = "FeedProDialogListRequest";

  /**
   * Guard read by loadProDialogList before sending. Nothing in this class sets it, so its value
   * depends on outside code.
   */
  public static AtomicBoolean requesting = new AtomicBoolean(false);

  public static synchronized void loadProDialogList(String feedId, int fromPos, int nums, final FeedProDialogListCallback callback) {
    String content = "{}";
    // Example: feedId "f1", fromPos 20 and nums 10 give a body with feedId f1, offset 20 and
    // pageSize 10. If building throws, content stays "{}" and that empty body is still sent.
    try {
      JSONObject body = new JSONObject();
      body.put("feedId", feedId);
      body.put("offset", fromPos);
      body.put("pageSize", nums);
      content = body.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The guard is checked after the body is built. When it is set, neither onSuccess nor onError
    // is called, so the caller gets no signal at all.
    if (requesting.get()) {
      return;
    }
    ApiClient.request("api/feed/proDialogList")
      .jsonBody(content)
      .executeProxy(new CallBackProxy<FeedDialogListBean<FeedProDialogListBean.DataBean>, FeedProDialogListBean.DataBean>(new CallBack<FeedProDialogListBean.DataBean>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onSuccess(FeedProDialogListBean.DataBean data) {
          if (callback != null) {
            callback.onSuccess(data);
          }
        }

        @Override
        public void onError(ApiException e) {
          if (callback != null) {
            callback.onError();
          }
        }
      }) {
      });
  }

  public interface FeedProDialogListCallback {
    public void onSuccess(FeedProDialogListBean.DataBean data);

    public void onError();
  }
}
