/*
 * Sends a delete request for one dialog id to api/feed/delDialog and reports only success or
 * failure to FeedDelDialogCallback, without the response or the error. The shared static inFlight
 * flag is raised in onStart and lowered on success or error. While it is raised, deleteDialog
 * returns without sending and without calling back. getInFlight hands out that same flag object,
 * so callers can read it or change it.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;

public class FeedDelDialogRequest {
    public static final String REQUEST_NAME = "FeedDelDialogRequest";
    public static AtomicBoolean inFlight = new AtomicBoolean(false);

    public interface FeedDelDialogCallback {
        void onSuccess();

        void onError();
    }

    public static AtomicBoolean getInFlight() {
        return inFlight;
    }

    public static synchronized void deleteDialog(String dialogId, final FeedDelDialogCallback callback) {

        // Stays "{}" if building throws. A null dialogId is dropped by put, which also leaves
        // "{}".
        String json = "{}";
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("dialogId",dialogId);
            json = jsonObject.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Checked only after the body is built. A call rejected here reaches neither callback
        // method.
        if (inFlight.get() == true) {
            return;
        }
        ApiClient.request("api/feed/delDialog")
                .jsonBody(json)
                .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            // Lowered before the caller is told, so the caller's onSuccess can
                            // start another deleteDialog.
                            inFlight.set(false);
                            if (null != callback){
                                callback.onSuccess();
                            }
                        }
                        @Override
                        public void onError(ApiException e) {
                            inFlight.set(false);
                            if (null != callback){
                                callback.onError();
                            }
                        }
                        @Override
                        public void onStart() {
                            super.onStart();
                            // Raised when the client reports the start, which blocks further calls
                            // until one of the two outcomes lowers it.
                            inFlight.set(true);
                        }
                    });
    }
}
