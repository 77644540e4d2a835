/*
 * Fetches one page of the main feed from api/feed/refresh, filtered by a tag string. The offset,
 * page size and tag go in one JSON body. The DataBean unwrapped from FeedRefreshBean, or the
 * ApiException, goes to FeedRefreshCallback. A call returns with no callback while the static
 * inFlight flag reads true, and the class only reads that flag.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.FeedRefreshBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;

public class FeedRefreshRequest {

    public static final String REQUEST_NAME = "FeedRefreshRequest";
    public static AtomicBoolean inFlight = new AtomicBoolean(false);
    public interface FeedRefreshCallback{
        void onSuccess(FeedRefreshBean.DataBean dataBean);
        void onError(ApiException e);
    }
    public static synchronized void refreshFeed(int offset, int pageSize, String tag, final FeedRefreshCallback callback){
        // "{}" is sent if building throws JSONException.
        String json = "{}";
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("offset",offset);
            jsonObject.put("pageSize",pageSize);
            // A null tag is dropped by put, so the body then carries only offset and pageSize.
            jsonObject.put("tag",tag);
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (inFlight.get() == true) {
            return;
        }
        ApiClient.request("api/feed/refresh")
                .jsonBody(json).executeProxy(new CallBackProxy<FeedRefreshBean<FeedRefreshBean.DataBean>, FeedRefreshBean.DataBean>(new CallBack<FeedRefreshBean.DataBean>() {
            // Left empty, like onCompleted. Only the outcome methods reach the caller.
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                if(null != callback){
                    callback.onError(e);
                }
            }

            // Receives the payload already unwrapped from FeedRefreshBean and passes it on as is.
            @Override
            public void onSuccess(FeedRefreshBean.DataBean mo) {
                if(null != callback){
                    callback.onSuccess(mo);
                }
            }
        }) {
        });
    }
}
