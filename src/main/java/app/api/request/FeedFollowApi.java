/*
 * Loads one page of the followed feed by posting offset and pageSize to api/feed/query/follow and
 * passing the FeedQueryFollowBean.DataBean payload to a FeedFollowCallback. The public static
 * inProgress flag is checked after the body is built. When the flag is true, the call returns
 * without sending, and neither callback method runs.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.FeedQueryFollowBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;

public class FeedFollowApi {

    public static final String FEED_FOLLOW_REQUEST = "FeedRefreshFollowRequest";

    /**
     * Public and shared by every caller. loadFollowFeed only reads it, so whatever sets it to true
     * holds off every follow-feed request until it is cleared.
     */
    public static AtomicBoolean inProgress = new AtomicBoolean(false);


    /**
     * offset and pageSize are sent unchanged; for example, offset 20 with pageSize 10 produces a
     * body holding offset 20 and pageSize 10. No check is made for zero or negative values.
     */
    public static synchronized void loadFollowFeed(int offset, int pageSize, final FeedFollowCallback callback) {

        String param = "{}";
        try {
            JSONObject paramsObject = new JSONObject();
            paramsObject.put("offset", offset);
            paramsObject.put("pageSize", pageSize);
            param = paramsObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (inProgress.get()) {
            return;
        }

        ApiClient.post("api/feed/query/follow")
                .upJson(param)
                .executeProxy(new CallBackProxy<FeedQueryFollowBean<FeedQueryFollowBean.DataBean>, FeedQueryFollowBean.DataBean>(new CallBack<FeedQueryFollowBean.DataBean>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(FeedQueryFollowBean.DataBean payUserCounponBean) {
                        if (callback != null) {
                            callback.onSuccess(payUserCounponBean);
                        }
                    }
                }) {
                });
    }

    public interface FeedFollowCallback {
        void onSuccess(FeedQueryFollowBean.DataBean list);

        void onError(ApiException e);
    }
}
