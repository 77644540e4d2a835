/*
 * Posts a room id to api/live/queryBookInfo. CallBackProxy unwraps the LiveQueryBookInfoBean
 * response, and the inner CallBack hands the DataBean on to LiveBookInfoCallback. A call returns
 * at once, reaching neither callback method, while the public static inFlight flag reads true. The
 * class itself only reads that flag and never sets it.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LiveQueryBookInfoBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;

/**
 * Queries booking info for a live room. Success and failure both reach the caller.
 */
public class LiveBookInfoRequest {
    public static final String REQUEST_NAME = "LiveQueryBookInfoRequest";
    public static AtomicBoolean inFlight = new AtomicBoolean(false);

    public interface LiveBookInfoCallback {
        void onSuccess(LiveQueryBookInfoBean.DataBean dataBean);

        void onError(ApiException e);
    }

    public static synchronized void queryBookInfo(String roomId, final LiveBookInfoCallback callback) {
        // Falls back to "{}" if building throws. A null roomId is dropped by put and gives "{}"
        // too.
        String json = "{}";
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("roomId", roomId);
            json = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the body is built, so a rejected call does that work for nothing and stays
        // silent.
        if (inFlight.get()) return;
        ApiClient.request("api/live/queryBookInfo")
                .jsonBody(json)
                .executeProxy(new CallBackProxy<LiveQueryBookInfoBean<LiveQueryBookInfoBean.DataBean>, LiveQueryBookInfoBean.DataBean>(new CallBack<LiveQueryBookInfoBean.DataBean>() {
                    // onStart and onCompleted are empty and do not touch inFlight.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Failures are passed on to LiveBookInfoCallback.onError.
                    @Override
                    public void onError(ApiException e) {
                        if (null != callback) {
                            callback.onError(e);
                        }
                    }

                    // The payload arrives already unwrapped from LiveQueryBookInfoBean and is
                    // passed on without checks.
                    @Override
                    public void onSuccess(LiveQueryBookInfoBean.DataBean model) {
                        if (null != callback) {
                            callback.onSuccess(model);
                        }
                    }
                }) {
                });
    }
}
