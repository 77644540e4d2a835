/*
 * Loads one feed item's detail by posting its feedId to api/feed/queryFeedDetail and relays the
 * resulting FeedBean or ApiException to a FeedDetailListener. The JSON body is built first, then a
 * static AtomicBoolean gate is checked. When the gate is set, the method returns without sending
 * anything and without calling the listener.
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

public class FeedDetailApi {
    public static final String requestName = "FeedQueryFeedDetailRequest";
    /**
     * This flag is public and static, so any code can switch it, and while it is true every call
     * to fetchFeedDetail is skipped silently.
     */
    public static AtomicBoolean atomicBoolean = new AtomicBoolean(false);

    /**
     * query feed detail 详情
     * @param feedId         动态id
     * @param listener         监听器
     */
    synchronized public static void fetchFeedDetail(String feedId, FeedDetailListener listener) {
        // This fallback body is sent if building the JSON object throws.
        String json = "{}";
        try {
            JSONObject obj = new JSONObject();
            // With org.json a null feedId adds no mapping, so the body becomes an empty object.
            obj.put("feedId", feedId);
            json = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The gate is checked after the body is built, so a skipped call still builds the JSON but
        // sends nothing, and the listener gets neither callback.
        if (atomicBoolean.get()) return;
        ApiRequest apiRequest = ApiClient.newRequest("api/feed/queryFeedDetail");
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
                    // The full exception reaches the caller here, so it can inspect the failure.
                    listener.onError(e);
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

    public interface FeedDetailListener {
        void onSuccess(FeedBean feedBean);
        void onError(ApiException apiException);
    }

}
