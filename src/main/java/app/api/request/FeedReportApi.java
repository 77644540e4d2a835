/*
 * Reports a feed by posting feedId, feedUserId and the free-text reason to api/feed/report and
 * relays the result through ReportCallback. As in the other guarded requests, the static
 * requesting flag is checked before sending. It is set when the library calls onStart and reset in
 * either result handler, so overlapping report calls are ignored until the first one finishes.
 */
package app.api.request;

import app.network.ApiRequest;
import network.ApiClient;
import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 举报动态
 */

public class FeedReportApi {
    public static synchronized void reportFeed(String feedId, String feedUserId, String reason, ReportCallback callback) {
        // If building the JSON throws, the default "{}" is what gets sent.
        String requestParams = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("feedId", feedId);
            jsonObject.put("feedUserId", feedUserId);
            jsonObject.put("reason", reason);
            requestParams = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A report submitted while another is still in flight is discarded here, with no callback.
        if(requesting.get()) {
            return;
        }
        ApiRequest apiRequest = ApiClient.post("api/feed/report").upJson(requestParams);
        SimpleCallBack<String> cb = new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // Setting the flag inside onStart ties it to the library's start notification
                // rather than to this method returning.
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
                    // The error details are not passed on; ReportCallback.onError takes no
                    // arguments.
                    callback.onError();
                }
            }
        };
        apiRequest.execute(cb);
    }

    public interface ReportCallback {
        void onSuccess();

        void onError();
    }

    public static AtomicBoolean getRequesting() {
        return requesting;
    }

    /**
     * Public, so other code can inspect or clear it; getRequesting returns this same instance.
     */
    public static AtomicBoolean requesting = new AtomicBoolean(false);
    public static final String REQUEST_NAME = "FeedReportRequest";
}
