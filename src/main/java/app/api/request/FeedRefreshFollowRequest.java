/*
 * Fetches one page of the follow feed from api/feed/refresh/follow, given an offset and a page
 * size. CallBackProxy unwraps the FeedRefreshFollowBean response, and the inner CallBack passes
 * its DataBean, or the ApiException, to FeedRefreshFollowCallback. A call is skipped, with no
 * callback, while the static inFlight flag reads true. The class never changes that flag.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.FeedRefreshFollowBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;

public class FeedRefreshFollowRequest {
    public static final String REQUEST_NAME = "FeedRefreshFollowRequest";
    public static AtomicBoolean inFlight = new AtomicBoolean(false);
    public interface FeedRefreshFollowCallback {
        void onSuccess(FeedRefreshFollowBean.DataBean dataBean);
        void onError(ApiException e);
    }
    public static synchronized void refreshFollow(int offset,int pageSize,final FeedRefreshFollowCallback callback){
        // Keeps "{}" if a put throws. Otherwise it holds both ints, e.g. offset 0 and pageSize 20
        // become {"offset":0,"pageSize":20}.
        String json = "{}";
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("offset",offset);
            jsonObject.put("pageSize",pageSize);
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A skipped page request gives the caller no signal, so a list waiting on it is never
        // told.
        if (inFlight.get() == true) {
            return;
        }
        ApiClient.request("api/feed/refresh/follow")
                .jsonBody(json).executeProxy(new CallBackProxy<FeedRefreshFollowBean<FeedRefreshFollowBean.DataBean>,FeedRefreshFollowBean.DataBean>(new CallBack<FeedRefreshFollowBean.DataBean>() {
                    // onStart and onCompleted do nothing, so the caller learns only the final
                    // success or error.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        // The ApiException is passed on unchanged, so callers can inspect the
                        // failure.
                        if (null != callback){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(FeedRefreshFollowBean.DataBean model) {
                        if (null != callback){
                            callback.onSuccess(model);
                        }
                    }
                }) {
        });
    }
}
