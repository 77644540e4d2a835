/*
 * Requests one page of newly applied feeds with the same offset and pageSize body as
 * MyApplyFeedsRequest, but against its own endpoint and bean type. Unlike that request, failures
 * pass the ApiException on to the listener. The proxy is typed with the
 * FeedQueryMyApplyNewFeedBean wrapper, so the inner CallBack sees only the DataBean payload. The
 * call is made only while the static inFlight flag reads false; otherwise the method returns with
 * no callback.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.FeedQueryMyApplyNewFeedBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;

public class MyApplyNewFeedsRequest {
    public static final String REQUEST_NAME = "FeedQueryMyApplyNewFeedsRequest";
    public static AtomicBoolean inFlight = new AtomicBoolean(false);


    public synchronized static void fetchMyApplyNewFeeds(int offset, int pageSize, MyApplyNewFeedsListener listener) {
        String params = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            // Values are sent unchecked; for example offset 0 and pageSize 20 give
            // {"offset":0,"pageSize":20}.
            jsonObject.put("offset", offset);
            jsonObject.put("pageSize", pageSize);
            // If a put throws, params stays "{}" and the request is still sent, with no paging
            // fields.
            params = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This flag is read but not set here, so whether a page request is suppressed depends on
        // other code.
        if (!inFlight.get()) {
            ApiClient.post("api/feed/queryMyApplyNewFeeds")
                    .jsonBody(params)
                    .executeProxy(new CallBackProxy<FeedQueryMyApplyNewFeedBean<FeedQueryMyApplyNewFeedBean.DataBean>,
                            FeedQueryMyApplyNewFeedBean.DataBean>(
                            new CallBack<FeedQueryMyApplyNewFeedBean.DataBean>() {

                                @Override
                                public void onSuccess(FeedQueryMyApplyNewFeedBean.DataBean dataBean) {
                                    if (null != listener) {
                                        listener.onSuccess(dataBean);
                                    }
                                }

                                @Override
                                public void onError(ApiException apiException) {
                                    if (null != listener) {
                                        // The exception is forwarded as is, so the caller can
                                        // inspect its code.
                                        listener.onError(apiException);
                                    }
                                }

                                // Required by CallBack but empty.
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

    public interface MyApplyNewFeedsListener {
        void onSuccess(FeedQueryMyApplyNewFeedBean.DataBean result);

        void onError(ApiException apiException);
    }
}
