/*
 * Loads a page of recommended feed items by posting offset, pageSize and tag to
 * api/feed/recommend. refreshFeed builds the JSON body first and then checks the static inProgress
 * flag, returning silently if it is set. Otherwise it sends the request. CallBackProxy turns the
 * FeedRecommendBean reply into its DataBean, and the result or the ApiException goes to the
 * Callback the caller passed in.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.FeedRecommendBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

public class FeedRefreshApi2 {

    public final static String requestName = "FeedRefreshRequest";

    /**
     * This shared static flag is read by refreshFeed. While it is true, calls send nothing and
     * report nothing.
     */
    public static AtomicBoolean inProgress = new AtomicBoolean(false);

    /**
     * The method is synchronized on the class, so concurrent callers run through the flag check
     * and the send one after another.
     */
    public synchronized static void refreshFeed(int offset, int pageSize, String tag,
                                          final Callback callback) {

        //构建请求体
        String body = "{}";
        // For offset 0, pageSize 20 and tag "hot", the body carries those three pairs. If put
        // throws, the body falls back to "{}". A null tag drops the "tag" key.
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put("offset", offset);
            requestJsonObject.put("pageSize", pageSize);
            requestJsonObject.put("tag", tag);
            body = requestJsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An early return here skips both the request and the callback.
        if (inProgress.get()) {
            return;
        }
        ApiRequest apiRequest = ApiClient.post("api/feed/recommend").upJson(body);
        // The braces create an anonymous subclass, so the proxy's type arguments are kept at
        // runtime in its generic superclass.
        apiRequest.executeProxy(new CallBackProxy<FeedRecommendBean<FeedRecommendBean.DataBean>, FeedRecommendBean.DataBean>(
                new CallBack<FeedRecommendBean.DataBean>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onSuccess(FeedRecommendBean.DataBean response) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            // The full exception is forwarded, so callers can tell one failure
                            // from another.
                            callback.onError(e);
                        }
                    }
                }) {
        });
    }

    public interface Callback {
        void onSuccess(FeedRecommendBean.DataBean dataBean);

        void onError(ApiException e);

    }
}
