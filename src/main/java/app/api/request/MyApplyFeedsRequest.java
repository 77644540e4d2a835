package app.api.request;

import com.velleria.base.http.api.apibeans.FeedQueryMyApplyFeedBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;

/**
 * Requests one page of the feeds the user has applied to and passes the DataBean payload to the
 * listener. offset and pageSize are sent as JSON numbers exactly as given. The proxy is typed with
 * the FeedQueryMyApplyFeedBean wrapper, so the inner CallBack sees only the payload. Errors reach
 * the listener without the ApiException. Dispatch is skipped, with no callback, while the static
 * inFlight flag reads true.
 */
public class MyApplyFeedsRequest {
    public static final String REQUEST_NAME = "FeedQueryMyApplyFeedsRequest";
    public static AtomicBoolean inFlight = new AtomicBoolean(false);


    public synchronized static void fetchMyApplyFeeds(int offset, int pageSize, final MyApplyFeedsListener listener) {
        String params = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            // Neither value is checked here; for example offset 20 and pageSize 10 give
            // {"offset":20,"pageSize":10}, and zero or negative values are sent unchanged.
            jsonObject.put("offset", offset);
            jsonObject.put("pageSize", pageSize);
            params = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A skipped call leaves the listener uncalled, so any paging state on the caller's side is
        // not advanced.
        if (!inFlight.get()) {
            ApiClient.post("api/feed/queryMyApplyFeeds")
                    .jsonBody(params)
                    .executeProxy(new CallBackProxy<FeedQueryMyApplyFeedBean<FeedQueryMyApplyFeedBean.DataBean>,
                            FeedQueryMyApplyFeedBean.DataBean>(new CallBack<FeedQueryMyApplyFeedBean.DataBean>() {

                        @Override
                        public void onSuccess(FeedQueryMyApplyFeedBean.DataBean dataBean) {
                            if (null != listener) {
                                listener.onSuccess(dataBean);
                            }
                        }

                        @Override
                        public void onError(ApiException apiException) {
                            if (null != listener) {
                                // Only a signal is passed on; the ApiException is dropped.
                                listener.onError();
                            }
                        }

                        // Empty lifecycle hooks.
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onStart() {
                        }
                    }) {
                    });
        }
    }


    public interface MyApplyFeedsListener {
        void onSuccess(FeedQueryMyApplyFeedBean.DataBean result);

        void onError();
    }
}
