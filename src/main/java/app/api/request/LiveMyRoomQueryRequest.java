/*
 * Fetches one page of rooms from api/live/queryMyRoom, given an offset and a page size in a JSON
 * body. The DataBean unwrapped from LiveQueryMyRoomBean, or the ApiException, goes to
 * LiveMyRoomCallback. A call is skipped silently while the static inFlight flag reads true, and
 * the class never sets that flag.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.LiveQueryMyRoomBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;

public class LiveMyRoomQueryRequest {
    public static final String REQUEST_NAME = "LiveQueryMyRoomRequest";
    public static AtomicBoolean inFlight = new AtomicBoolean(false);

    public interface LiveMyRoomCallback {
        void onSuccess(LiveQueryMyRoomBean.DataBean dataBean);

        void onError(ApiException e);
    }

    public static synchronized void queryMyRoom(int offset, int pageSize, final LiveMyRoomCallback callback) {
        // "{}" is kept if building throws. Otherwise both ints are present, e.g. offset 10 and
        // pageSize 10 give {"offset":10,"pageSize":10}.
        String json = "{}";
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("offset", offset);
            jsonObject.put("pageSize", pageSize);
            json = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A skipped call reaches neither callback method, so a caller waiting on a page gets
        // nothing.
        if (inFlight.get()) return;
        ApiClient.request("api/live/queryMyRoom")
                .jsonBody(json)
                .executeProxy(new CallBackProxy<LiveQueryMyRoomBean<LiveQueryMyRoomBean.DataBean>, LiveQueryMyRoomBean.DataBean>(new CallBack<LiveQueryMyRoomBean.DataBean>() {
                    // Empty hooks. Nothing happens at start or at completion.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        // The ApiException goes to the caller unchanged.
                        if (null != callback) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(LiveQueryMyRoomBean.DataBean model) {
                        if (null != callback) {
                            callback.onSuccess(model);
                        }
                    }
                }) {
                });
    }
}
