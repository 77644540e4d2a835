/*
 * Queries the dialogs of one feed by POSTing its feedId to api/feed/queryMyFeedDialogs. It reports
 * either the DataBean or a bare failure to a FeedMyDialogsCallback. A static AtomicBoolean guards
 * the send: when it reads true, the call returns before any request is made. On error the
 * ApiException is dropped, because onFailure takes no argument.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.FeedQueryMyFeedDialogsBean;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;

public class FeedMyDialogsApi {
    public static final String requestName = "FeedQueryMyFeedDialogsRequest";
    /**
     * Static, so one flag is shared by every caller of this class; this file only reads it.
     */
    public static AtomicBoolean requestRunning = new AtomicBoolean(false);

    public interface FeedMyDialogsCallback{
        void onSuccess(FeedQueryMyFeedDialogsBean.DataBean dataBean);
        void onFailure();
    }

    public synchronized static void queryMyFeedDialogs(String feedId, final FeedMyDialogsCallback callback){
        String requestBody = "{}";
        try {
            JSONObject infoJson = new JSONObject();
            infoJson.put("feedId", feedId);
            requestBody = infoJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the flag is set, the method returns with no request and no callback. A caller
        // cannot tell a skipped query from one still pending.
        if (requestRunning.get()){
            return;
        }

        ApiClient.post("api/feed/queryMyFeedDialogs")
                .jsonBody(requestBody).executeProxy(new CallBackProxy<FeedQueryMyFeedDialogsBean<FeedQueryMyFeedDialogsBean.DataBean>, FeedQueryMyFeedDialogsBean.DataBean>
                (new SimpleCallBack<FeedQueryMyFeedDialogsBean.DataBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null){
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(FeedQueryMyFeedDialogsBean.DataBean result) {
                        if (callback != null){
                            callback.onSuccess(result);
                        }
                    }
                }) {
        });
    }
}
