/*
 * Updates the user's identity within a feed by posting feedId and identity to
 * api/feed/updateUserFeedIdentity, and signals the outcome through UpdateIdentityCallback. A
 * static AtomicBoolean holds off overlapping updates. It becomes true in onStart and false again
 * in onSuccess or onError. Calls that find it true return before any request is built.
 */
package app.api.request;

import app.network.ApiRequest;
import network.ApiClient;
import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 更新用户在动态中的身份
 */

public class FeedUpdateUserFeedIdentityApi {
    public static synchronized void updateUserFeedIdentity(String feedId, String identity, UpdateIdentityCallback callback) {
        // The request uses "{}" when the JSON cannot be built. A null feedId or identity results
        // in that key being omitted.
        String requestJson = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("feedId", feedId);
            jsonObject.put("identity", identity);
            requestJson = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // While an update is pending, a second update with a different identity is dropped rather
        // than queued, and its callback never runs.
        if (requesting.get()) {
            return;
        }
        ApiRequest apiRequest = ApiClient.post("api/feed/updateUserFeedIdentity").upJson(requestJson);
        SimpleCallBack<String> cb = new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // The flag stays set until a result handler runs, so a request that never finishes
                // keeps blocking later calls.
                getRequesting().set(true);
            }

            @Override
            public void onSuccess(String result) {
                getRequesting().set(false);
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(ApiException e) {
                getRequesting().set(false);
                if (null != callback) {
                    // The exception is discarded, so the caller cannot tell a network failure from
                    // a server rejection.
                    callback.onError();
                }
            }
        };
        apiRequest.execute(cb);
    }

    public interface UpdateIdentityCallback {
        void onSuccess();

        void onError();
    }

    public static AtomicBoolean getRequesting() {
        return requesting;
    }

    /**
     * getRequesting returns this same object, so both routes see and change one flag.
     */
    public static AtomicBoolean requesting = new AtomicBoolean(false);
    public static final String REQUEST_NAME = "FeedUpdateUserFeedIdentityRequest";
}
