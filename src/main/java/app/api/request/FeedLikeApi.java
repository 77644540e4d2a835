/*
 * Sends a like for one feed item to api/feed/like with feedId and identity, and tells the caller
 * only whether the request succeeded or failed. A static inFlight flag rises in onStart and drops
 * in onSuccess or onError, and while it is up any new call is ignored.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;

/**
 * 动态点赞请求：api/feed/like，body={"feedId":"","identity":""}
 *
 * 与 {@link FeedDislikeApi} 相同，请求进行中时忽略重复调用，本类只回调成功/失败。
 */
public class FeedLikeApi {

    public interface FeedLikeCallback {
        void onSuccess();

        void onFailure();
    }

    public static final String REQUEST_NAME = "FeedLikeRequest";

    /**
     * This flag is separate from the one in FeedDislikeApi, so a like and a dislike can be in
     * flight at the same time. It is public, so code outside this class can read or change it
     * directly.
     */
    public static AtomicBoolean inFlight = new AtomicBoolean(false);

    public static AtomicBoolean getInFlight() {
        return inFlight;
    }

    /**
     * The body is serialized first and the gate is checked second. Passing a null feedId or
     * identity leaves that key out of the JSON.
     */
    public static synchronized void like(String feedId, String identity, FeedLikeCallback callback) {
        String params = "{}";
        try {
            JSONObject object = new JSONObject();
            object.put("feedId", feedId);
            object.put("identity", identity);
            params = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An ignored call gets no callback at all, neither onSuccess nor onFailure.
        if (inFlight.get()) {
            return;
        }

        ApiClient.post("api/feed/like")
                .jsonBody(params)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // Lowering the flag before notifying the caller lets the callback start
                        // another like immediately.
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
                        // From this point until success or error, every call to like returns
                        // early.
                        inFlight.set(true);
                    }
                });
    }

}
