/*
 * Fetches a slice of the main feed by posting a start index, a count and optional sex, identity
 * and tag filters to api/feed/query/feedData, then passes the resulting List<FeedBean> to a
 * FeedRefreshCallback. Each filter is added to the JSON only when non-empty, so an empty filter is
 * absent from the body rather than sent as an empty string. The public inProgress flag is only
 * read here, and when it is true it suppresses the request and both callbacks.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.FeedRefreshBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;
import util.StringUtils;

public class FeedRefreshApi {

    public static final String FEED_REFRESH_REQUEST = "FeedRefreshRequest";

    public static AtomicBoolean inProgress = new AtomicBoolean(false);


    /**
     * start and count are sent as given. For example, start 0 and count 20 with sex "1" and empty
     * identity and tag yield a body holding only start, count and sex.
     */
    public static synchronized void loadFeedRefresh(int start, int count, String sex, String identity, String tag, final FeedRefreshCallback callback) {

        String param = "{}";
        try {
            JSONObject paramsObject = new JSONObject();
            paramsObject.put("start", start);
            paramsObject.put("count", count);
            if (StringUtils.isNotEmpty(sex)) {
                paramsObject.put("sex", sex);
            }
            if (StringUtils.isNotEmpty(identity)) {
                paramsObject.put("identity", identity);
            }
            if (StringUtils.isNotEmpty(tag)) {
                paramsObject.put("tag", tag);
            }
            param = paramsObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // When this returns early, the callback is not told about the skip, so a caller waiting on
        // it receives neither a result nor an error.
        if (inProgress.get()) {
            return;
        }

        ApiClient.post("api/feed/query/feedData")
                .upJson(param)
                .executeProxy(new CallBackProxy<FeedRefreshBean<List<FeedBean>>, List<FeedBean>>(new CallBack<List<FeedBean>>() {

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
                    public void onSuccess(List<FeedBean> payUserCounponBean) {
                        if (callback != null) {
                            callback.onSuccess(payUserCounponBean);
                        }
                    }
                }) {
                });
    }

    public interface FeedRefreshCallback {
        void onSuccess(List<FeedBean> list);

        void onError(ApiException e);
    }
}
