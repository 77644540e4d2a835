/*
 * Cancels a pending match task by posting its taskId to api/match/cancelTask and reporting the
 * Boolean outcome to a MatchCancelCallback. The public inProgress flag is read after the body is
 * built, and a set flag returns early without sending or calling back. The method is synchronized
 * on the class, so concurrent callers build and send one at a time.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.MatchCancelTaskBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;

public class MatchCancelApi {

    public static final String MATCH_CANCEL_REQUEST = "MatchCancelTaskRequest";

    public static AtomicBoolean inProgress = new AtomicBoolean(false);


    public static synchronized void cancelMatch(String taskId, final MatchCancelCallback callback) {

        String body = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            // A null taskId leaves the body as {} because JSONObject.put removes the key for a
            // null value. An empty string is still sent as "taskId":"".
            jsonObject.put("taskId", taskId);
            body = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (inProgress.get()) {
            return;
        }

        // The cancel request posts only the taskId to the cancelTask endpoint.
        ApiClient.post("api/match/cancelTask")
                .upJson(body)
                .executeProxy(new CallBackProxy<MatchCancelTaskBean<Boolean>, Boolean>(new CallBack<Boolean>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            // The ApiException is discarded here, so the caller gets no error code
                            // or message, only the fact of failure.
                            callback.onError();
                        }
                    }

                    @Override
                    public void onSuccess(Boolean payUserCounponBean) {
                        if (callback != null) {
                            callback.onSuccess(payUserCounponBean);
                        }
                    }
                }) {
                });
    }

    public interface MatchCancelCallback {
        void onSuccess(Boolean bean);

        void onError();
    }
}
