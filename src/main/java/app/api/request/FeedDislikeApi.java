/*
 * Sends a dislike for one feed item to api/feed/dislike with feedId and identity, and reports the
 * outcome through a callback with no data. The static inFlight flag gates the calls: onStart
 * raises it, and onSuccess or onError lowers it. Any call made while it is raised returns without
 * sending anything.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;

/**
 * 动态点踩请求：api/feed/dislike，body={"feedId":"","identity":""}
 *
 * 请求进行中时忽略重复调用，本类只回调成功/失败。
 */
public class FeedDislikeApi {

    public interface FeedDislikeCallback {
        void onSuccess();

        void onFailure();
    }

    public static final String REQUEST_NAME = "FeedDisLikeRequest";

    /**
     * The flag is public and static, so every caller shares it, along with any code that holds the
     * object returned by getInFlight. A value of true means a dislike request has started and has
     * not yet finished.
     */
    public static AtomicBoolean inFlight = new AtomicBoolean(false);

    public static AtomicBoolean getInFlight() {
        return inFlight;
    }

    /**
     * Builds a body such as {"feedId":"f1","identity":"u1"} before checking the gate, so the JSON
     * is built even when the call is then skipped.
     */
    public static synchronized void dislike(String feedId, String identity, FeedDislikeCallback callback) {
        String params = "{}";
        try {
            JSONObject object = new JSONObject();
            object.put("feedId", feedId);
            object.put("identity", identity);
            params = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A skipped call reaches neither callback method, so the caller cannot tell it apart from
        // a request still pending.
        if (inFlight.get()) {
            return;
        }

        ApiClient.post("api/feed/dislike")
                .jsonBody(params)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // The flag is cleared before the callback runs, so a callback that calls
                        // dislike again is not blocked.
                        inFlight.set(false);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(com.velleria.base.http.exception.ApiException e) {
                        inFlight.set(false);
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The flag goes up only when the library reports the start, so the gate
                        // covers the span from start to success or error.
                        inFlight.set(true);
                    }
                });
    }

}
