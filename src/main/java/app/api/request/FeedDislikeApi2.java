/*
 * Sends a dislike for a feed dialog to api/feed/proDialogDislike, with the dialogId and identity
 * as the body. dislikeFeedDialog skips the call while the shared requesting flag is true.
 * Otherwise it sends through ApiRequest.execute with a SimpleCallBack, which raises the flag in
 * onStart and clears it in onSuccess or onError before notifying the FeedDislikeCallback. The
 * String response is not read.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

public class FeedDislikeApi2 {
    public interface FeedDislikeCallback{
        void onSuccess();
        void onError();
    }

    public static final String requestName = "FeedProDialogDisLikeRequest";
    /**
     * The flag is reachable directly and through getRequesting as the same object, so outside code
     * can read or reset it.
     */
    public static AtomicBoolean requesting = new AtomicBoolean(false);
    public static AtomicBoolean getRequesting() {
        return requesting;
    }

    public static synchronized void dislikeFeedDialog(String dialogId, String identity, final FeedDislikeCallback callback){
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

        // A skipped call returns silently: the callback gets neither onSuccess nor onError.
        if (requesting.get()) {
            return;
        }

        ApiRequest request = ApiClient.newRequest("api/feed/proDialogDislike").jsonBody(requestBody);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                // super.onStart runs first, so the base class's start handling is kept before the
                // flag is raised.
                super.onStart();
                requesting.set(true);
            }

            @Override
            public void onSuccess(String result) {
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
