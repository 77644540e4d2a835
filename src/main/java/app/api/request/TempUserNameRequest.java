/*
 * Asks the live service for a temporary user name and hands the DataBean payload to the listener.
 * The request body is always an empty JSON object. The proxy is typed with the
 * LiveGetTempUserNameBean wrapper, so the inner CallBack sees only the payload. The call is made
 * only while the static inFlight flag reads false; otherwise the method returns and the listener
 * is never called.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LiveGetTempUserNameBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;

public class TempUserNameRequest {
    public static final String REQUEST_NAME = "LiveGetTempUserNameRequest";
    public static AtomicBoolean inFlight = new AtomicBoolean(false);


    public synchronized static void fetchTempUserName(TempUserNameListener listener) {
        String params = "{}";
        try {
            // No fields are put, so the body is always "{}" and the catch has nothing to recover
            // from.
            JSONObject jsonObject = new JSONObject();
            params = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This flag is read but not set here, so whether the request is suppressed depends on
        // other code.
        if (!inFlight.get()) {
            ApiClient.post("api/live/getTempUserName")
                    .jsonBody(params)
                    .executeProxy(new CallBackProxy<LiveGetTempUserNameBean<LiveGetTempUserNameBean.DataBean>,
                            LiveGetTempUserNameBean.DataBean>(new CallBack<LiveGetTempUserNameBean.DataBean>() {
                        @Override
                        public void onSuccess(LiveGetTempUserNameBean.DataBean dataBean) {
                            if (null != listener) {
                                // The payload is forwarded unchanged, with no null check.
                                listener.onSuccess(dataBean);
                            }
                        }

                        // Empty; the listener gets no completion event.
                        @Override
                        public void onCompleted() {
                        }

                        // Errors are passed on to the listener's onError.
                        @Override
                        public void onError(ApiException apiException) {
                            if (null != listener) {
                                listener.onError(apiException);
                            }
                        }

                        // Empty; the listener gets no start event.
                        @Override
                        public void onStart() {
                        }

                    }) {
                    });
        }
    }


    public interface TempUserNameListener {
        void onSuccess(LiveGetTempUserNameBean.DataBean respon);

        void onError(ApiException apiException);
    }
}
