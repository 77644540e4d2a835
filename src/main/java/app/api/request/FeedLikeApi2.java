/*
 * Sends a like for a feed dialog to api/feed/proDialogLike, with dialogId and identity in the
 * body. likeFeedDialog returns early while the requesting flag is set. Otherwise the
 * SimpleCallBack sets the flag when the request starts and clears it on either outcome before
 * calling the FeedLikeCallback. The response text is ignored.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

public class FeedLikeApi2 {
    public interface FeedLikeCallback{
        void onSuccess();
        void onError();
    }

    public static final String requestName = "FeedProDialogLikeRequest";
    /**
     * This flag is separate from FeedDislikeApi2's, so a like and a dislike can be pending
     * together.
     */
    public static AtomicBoolean requesting = new AtomicBoolean(false);
    public static AtomicBoolean getRequesting() {
        return requesting;
    }

    public static synchronized void likeFeedDialog(String dialogId, String identity, final FeedLikeCallback callback){
        JSONObject jsonObject;
        String requestBody = "{}";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("dialogId", dialogId);
            jsonObject.put("identity", identity);
            requestBody = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The body is built before this check, and then discarded when the call is skipped. No
        // callback method runs in that case.
        if (requesting.get()) {
            return;
        }

        ApiRequest request = ApiClient.newRequest("api/feed/proDialogLike").jsonBody(requestBody);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                requesting.set(true);
            }

            @Override
            public void onSuccess(String result) {
                // The flag is cleared before the callback runs, so a like sent from inside
                // onSuccess or onError passes the check.
                requesting.set(false);
                if(callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(ApiException e) {
                requesting.set(false);
                if(callback != null) {
                    callback.onError();
                }
            }
        });
    }

}
