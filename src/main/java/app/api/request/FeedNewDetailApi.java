/*
 * Loads a feed item's detail from api/feed/queryFeedNewDetail by posting the feedId as JSON and
 * passes the returned FeedBean to a FeedNewDetailListener. The steps run in a fixed order: build
 * the body, check the static AtomicBoolean gate, then send and relay the result. On failure the
 * listener is told only that an error happened.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.FeedQueryFeedDetailBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

public class FeedNewDetailApi {
    /**
     * This holds the same value as FeedDetailApi.requestName, so the string alone does not tell
     * the two requests apart.
     */
    public static final String requestName = "FeedQueryFeedDetailRequest";
    /**
     * When this is true, fetchFeedNewDetail returns early and neither listener method runs.
     */
    public static AtomicBoolean atomicBoolean = new AtomicBoolean(false);

    /**
     * query feed detail 详情
     * @param feedId         动态id
     * @param listener         监听器
     */
    synchronized public static void fetchFeedNewDetail(String feedId, FeedNewDetailListener listener) {
        // This empty object is sent if building the JSON throws, in which case the body has no
        // feedId.
        String json = "{}";
        try {
            JSONObject obj = new JSONObject();
            obj.put("feedId", feedId);
            json = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (atomicBoolean.get()) return;
        ApiRequest apiRequest = ApiClient.newRequest("api/feed/queryFeedNewDetail");
        apiRequest.jsonBody(json).executeProxy(new CallBackProxy<FeedQueryFeedDetailBean<FeedBean>, FeedBean>(new CallBack<FeedBean>() {
            @Override
            public void onSuccess(FeedBean feedBean) {
                if (listener != null) {
                    listener.onSuccess(feedBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (listener != null) {
                    // The ApiException is not forwarded because onError takes no arguments.
                    listener.onError();
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }
        }) {
        });
    }

    public interface FeedNewDetailListener {
        void onSuccess(FeedBean feedBean);

        void onError();
    }

}
