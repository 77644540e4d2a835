/*
 * Asks api/feed/randomRecommed for a random set of recommended feed items for one user. The
 * request body holds only userId. When the shared inProgress flag is set, the call returns before
 * anything is sent. CallBackProxy unwraps the FeedRandomRecommedFeedBean reply straight into a
 * List of FeedBean, which goes to the caller's Callback. On error, the caller gets onFailure with
 * no exception attached.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.FeedRandomRecommedFeedBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

public class FeedRandomRecommedApi {

    public static final String requestName = "FeedRandomRecommedRequest";

    /**
     * This static flag is shared by every caller. A true value makes queryRandomRecommendFeed
     * return without a request or a callback.
     */
    public static AtomicBoolean inProgress = new AtomicBoolean(false);

    public synchronized static void queryRandomRecommendFeed(String userId,
                                               final Callback callback) {
        //构建请求体
        String body = "{}";
        // If put throws, body remains "{}". A null userId is left out of the JSON instead of being
        // sent as null.
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put("userId", userId);
            body = requestJsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag is tested after the body is built, so that work is done even for a dropped
        // call.
        if (inProgress.get()) {
            return;
        }
        ApiRequest apiRequest = ApiClient.post("api/feed/randomRecommed").upJson(body);
        // The generic arguments say the envelope bean wraps a List of FeedBean, so onSuccess
        // receives that list directly with no DataBean layer in between.
        apiRequest.executeProxy(new CallBackProxy<FeedRandomRecommedFeedBean<List<FeedBean>>, List<FeedBean>>(
                new CallBack<List<FeedBean>>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onSuccess(List<FeedBean> response) {
                        // The list is passed through as received. Whether it can be empty or null
                        // depends on the reply.
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            // The ApiException is discarded, and the caller only learns that the
                            // request failed.
                            callback.onFailure();
                        }
                    }
                }) {
        });
    }

    public interface Callback {
        void onSuccess(List<FeedBean> feedBeans);

        void onFailure();

    }
}
