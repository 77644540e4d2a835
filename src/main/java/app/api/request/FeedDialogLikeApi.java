/*
 * Sends a like for a feed dialog to api/feed/dialogLike, with dialogId and identity as strings in
 * a JSON body, and reports the result through LikeCallback. A static requesting flag limits the
 * class to one pending like. The flag is raised in onStart and lowered in onSuccess or onError,
 * and calls arriving in between return at once.
 */
package app.api.request;

import app.network.ApiRequest;
import network.ApiClient;
import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 互动点赞动态
 */

public class FeedDialogLikeApi {
    public static synchronized void likeFeedDialog(String dialogId, String identity, LikeCallback callback) {
        // Remains "{}" only if building the object throws. A null argument just drops its key from
        // the body.
        String requestJson = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dialogId", dialogId);
            jsonObject.put("identity", identity);
            requestJson = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An early return here skips both the request and the callback, so a quick double tap
        // sends one like.
        if(requesting.get()) {
            return;
        }
        ApiRequest apiRequest = ApiClient.post("api/feed/dialogLike").upJson(requestJson);
        SimpleCallBack<String> cb = new SimpleCallBack<String>() {
            @Override public void onStart() {
                super.onStart();
                getRequesting().set(true);
            }

            @Override public void onSuccess(String result) {
                getRequesting().set(false);
                if(null != callback) {
                    callback.onSuccess();
                }
            }

            @Override public void onError(ApiException e) {
                getRequesting().set(false);
                if(null != callback) {
                    // Only the fact of failure reaches the caller; the ApiException is not
                    // forwarded.
                    callback.onError();
                }
            }
        };
        apiRequest.execute(cb);
    }

    public interface LikeCallback {
        void onSuccess();

        void onError();
    }

    public static AtomicBoolean getRequesting() {
        return requesting;
    }

    /**
     * Shared by every call in the process, because it is static and is cleared only by the result
     * handlers.
     */
    public static AtomicBoolean requesting = new AtomicBoolean(false);
    public static final String REQUEST_NAME = "FeedDialogLikeRequest";
}
