/*
 * Publishes a text feed post to api/feed/pubFeed, with a JSON body built from the text, temporary
 * user name, identity, two flags, an optional tag and image URLs. A public static AtomicBoolean is
 * raised when the client reports the start and lowered on success or error. publishFeed returns
 * early while the flag is raised, so a publish made during an in-flight one is dropped. The
 * response is read as a plain String, and only success or the exception is passed on.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import network.ApiClient;
import util.StringUtils;

public class FeedPubFeedRequest {

  public static final String REQUEST_NAME = "FeedPubFeedRequest";

  public static AtomicBoolean requesting = new AtomicBoolean(false);

  /**
   * Returns the same AtomicBoolean instance as the public field, so callers can read or reset the
   * in-flight state.
   */
  public static AtomicBoolean getRequesting() {
    return requesting;
  }

  public static synchronized void publishFeed(String tag, String tmpUId, String text, int identity, boolean isAnonymous, boolean cancelPosting, String[] imUrls, final FeedPubFeedCallback callback) {
    String content = "{}";
    try {
      // The tag becomes a one-element array only when StringUtils.isNotEmpty accepts it; otherwise
      // the tagList key is omitted.
      JSONArray ja1 = new JSONArray();
      if (StringUtils.isNotEmpty(tag)) {
        ja1.put(tag);
      }
      JSONArray ja2 = new JSONArray();
      // imUrls must not be null. A null array throws inside the try, the catch leaves content as
      // "{}", and that empty body is still sent. Entries rejected by StringUtils.isNotEmpty are
      // left out.
      for (String urlItem : imUrls) {
        if (StringUtils.isNotEmpty(urlItem)) {
          ja2.put(urlItem);
        }
      }
      JSONObject body = new JSONObject();
      body.put("feedType", "text");
      body.put("tempUserName", tmpUId);
      body.put("content", text);
      body.put("identity", identity);
      // The isAnonymous argument goes out under publicComment and cancelPosting under
      // publicProfile.
      body.put("publicComment", isAnonymous);
      body.put("publicProfile", cancelPosting);
      if (StringUtils.isNotEmpty(tag)) {
        body.put("tagList", ja1);
      }
      body.put("imgUrlList", ja2);
      content = body.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Skip while a publish is still in flight
    if (requesting.get()) {
      return;
    }
    ApiClient.request("api/feed/pubFeed")
      .jsonBody(content)
      .execute(new SimpleCallBack<String>() {
        @Override
        public void onSuccess(String data) {
          // The flag is cleared before the caller is notified, so the callback can start another
          // publish immediately.
          requesting.set(false);
          if (callback != null) {
            callback.onSuccess();
          }
        }

        @Override
        public void onStart() {
          super.onStart();
          // The flag is raised in the client's start notification rather than before execute, so
          // it tracks what the client reports.
          requesting.set(true);
        }

        @Override
        public void onError(com.velleria.base.http.exception.ApiException e) {
          requesting.set(false);
          if (callback != null) {
            callback.onError(e);
          }
        }
      });
  }

  public interface FeedPubFeedCallback {
    public void onSuccess();

    public void onError(ApiException e);
  }
}
