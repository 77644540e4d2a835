/*
 * Deletes one feed item by id through api/feed/delFeed and reports only success or failure to
 * FeedDeleteCallback. Progress is shown through the caller's DialogProvider by way of
 * ProgressDialogCallBack. A call returns at once, with no callback, whenever the static inFlight
 * flag reads true. The class only reads that flag.
 */
package app.api.request;

import com.velleria.base.http.callback.ProgressDialogCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import dialog.DialogProvider;
import network.ApiClient;

public class FeedDeleteRequest {

    public static final String REQUEST_NAME = "FeedDelFeedRequest";

    public static AtomicBoolean inFlight = new AtomicBoolean(false);

    public interface FeedDeleteCallback {
        void onSuccess();

        void onError();
    }

    public static synchronized void deleteFeed(String feedId, final DialogProvider dialogProvider, final FeedDeleteCallback callback) {

        // Falls back to "{}" when building fails. A null feedId is dropped by put and also leaves
        // "{}".
        String json = "{}";
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("feedId", feedId);
            json = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rejected calls reach neither callback method and leave no trace.
        if (inFlight.get() == true) {
            return;
        }
        ApiClient.request("api/feed/delFeed")
                .jsonBody(json)
                .execute(new ProgressDialogCallBack<String>(dialogProvider) {
                    @Override
                    public void onSuccess(String s) {
                        if (null != callback) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Lets the ProgressDialogCallBack base run its own error handling before
                        // the caller hears of it. The ApiException itself is not passed on.
                        super.onError(e);
                        if (null != callback) {
                            callback.onError();
                        }
                    }
                });
    }
}
