/*
 * Requests a page of feed data by POSTing offset and pageSize to api/feed/queryMyFeed. It hands
 * the DataBean, or a failure signal, to a FeedMyListCallback. Like the other guarded requests
 * here, it reads a static requestRunning flag and sends nothing while that flag is true. On error
 * the callback learns only that the query failed.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.FeedQueryMyFeedBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;

public class FeedMyListApi {
    public static final String requestName = "FeedQueryMyFeedRequest";
    public static AtomicBoolean requestRunning = new AtomicBoolean(false);

    public interface FeedMyListCallback{
        void onSuccess(FeedQueryMyFeedBean.DataBean dataBean);
        void onFailure();
    }

    public synchronized static void queryMyFeed(int offset, int pageSize, final FeedMyListCallback callback){
        // This is the body that is sent if a put throws; it carries no paging fields.
        String requestBody = "{}";
        try {
            JSONObject infoJson = new JSONObject();
            infoJson.put("offset", offset);
            infoJson.put("pageSize", pageSize);
            requestBody = infoJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Early return: no request goes out, and neither callback method runs.
        if (requestRunning.get()){
            return;
        }

        ApiClient.post("api/feed/queryMyFeed")
                .jsonBody(requestBody).executeProxy(new CallBackProxy<FeedQueryMyFeedBean<FeedQueryMyFeedBean.DataBean>, FeedQueryMyFeedBean.DataBean>
                (new CallBack<FeedQueryMyFeedBean.DataBean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The ApiException is not passed on; the caller only learns that the query
                        // failed.
                        if (callback != null){
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(FeedQueryMyFeedBean.DataBean result) {
                        if (callback != null){
                            callback.onSuccess(result);
                        }
                    }
                }) {
        });
    }
}
