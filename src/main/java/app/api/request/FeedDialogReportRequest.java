/*
 * Reports a feed dialog with a reason and tells the caller only whether it worked. The static
 * sending flag keeps reports from overlapping. It is set when the request starts and cleared when
 * it fails or succeeds, and reportDialog returns silently while it is set.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

public class FeedDialogReportRequest {

    public static final String REQUEST_NAME = "FeedDialogReportRequest";

    public static AtomicBoolean sending = new AtomicBoolean(false);

    /**
     * Returns the same flag instance as the field, so callers can watch or reset it.
     */
    public static AtomicBoolean getSending() {
        return sending;
    }

    public interface ReportCallback {
        void onError();

        void onSuccess();
    }

    public static synchronized void reportDialog(String dialogId, String reason, final ReportCallback callback) {

        String body = "{}";

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dialogId", dialogId);
            jsonObject.put("reason", reason);
            body = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (sending.get()) {
            return;
        }

        ApiRequest apiRequest = ApiClient.post("api/feed/dialogReport")
                .upJson(body);

        apiRequest.execute(new SimpleCallBack<String>(){

            @Override
            public void onStart() {
                super.onStart();
                // The flag goes up only in onStart, so a second call made before onStart runs is
                // not blocked by it.
                getSending().set(true);
            }

            @Override
            public void onError(ApiException e) {
                // Cleared before notifying the caller, so a callback that immediately reports
                // again is not dropped.
                getSending().set(false);

                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(String baseBeans) {
                getSending().set(false);

                if (callback != null) {
                    callback.onSuccess();
                }
            }

        });
    }
}
