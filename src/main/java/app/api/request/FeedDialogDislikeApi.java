/*
 * Sends a dislike for a feed dialog to api/feed/dialogDislike, with dialogId and identity in a
 * JSON body, and reports the outcome through DislikeCallback. The static requesting flag is set in
 * onStart and cleared in either result handler. Calls made while it is set return without sending
 * and without a callback.
 */
package app.api.request;

import app.network.ApiRequest;
import network.ApiClient;
import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 互动点踩动态
 */

public class FeedDialogDislikeApi {
    public static synchronized void dislikeFeedDialog(String dialogId, String identity, DislikeCallback callback) {
        // Falls back to "{}" if a put throws. A null dialogId or identity simply leaves that key
        // out, because org.json removes the mapping for a null value.
        String requestJson = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dialogId", dialogId);
            jsonObject.put("identity", identity);
            requestJson = jsonObject.toString();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // Returns silently while an earlier dislike is pending, so the caller gets neither
        // onSuccess nor onError.
        if(requesting.get()) {
            return;
        }
        ApiRequest apiRequest = ApiClient.post("api/feed/dialogDislike").upJson(requestJson);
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
                    // The ApiException is dropped here, so callers learn only that the call
                    // failed, not why.
                    callback.onError();
                }
            }
        };
        apiRequest.execute(cb);
    }

    public interface DislikeCallback {
        void onSuccess();

        void onError();
    }

    public static AtomicBoolean getRequesting() {
        return requesting;
    }

    /**
     * This flag belongs to this class alone, so a like and a dislike can be pending at the same
     * time.
     */
    public static AtomicBoolean requesting = new AtomicBoolean(false);
    public static final String REQUEST_NAME = "FeedDialogDisLikeRequest";
}
