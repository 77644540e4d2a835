/*
 * Fetches one page of dialogs for a feed. It packs the feed id, offset and page size into a JSON
 * body, posts it to the dialog list endpoint and passes the parsed DataBean to the callback. A
 * shared static sending flag is checked before posting; while it is true the call returns without
 * sending, and the callback is never invoked. Failures reach the callback without the
 * ApiException.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.FeedDialogListBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

public class FeedDialogListRequest {
    /**
     * Public and static, so any code can read or change it; request only reads it.
     */
    public static AtomicBoolean sending = new AtomicBoolean(false);

    public static final String REQUEST_NAME = "FeedDialogListRequest";

    public interface FeedDialogListCallback {
        void onError();

        void onSuccess(FeedDialogListBean.DataBean data);
    }

    public static synchronized void request(String feedId,int offset,int count,final FeedDialogListCallback callback) {

        String body = "{}";

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("feedId", feedId);
            jsonObject.put("offset", offset);
            jsonObject.put("pageSize", count);
            // If a put throws, the exception is printed and the body stays "{}". The request still
            // goes out, without feedId, offset or pageSize.
            body = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The check comes after the body is built, so a skipped call still does that work.
        if (sending.get()) {
            return;
        }

        ApiRequest apiRequest = ApiClient.post("api/feed/dialogList")
                .upJson(body);

        apiRequest.executeProxy(new CallBackProxy
                <FeedDialogListBean<FeedDialogListBean.DataBean>, FeedDialogListBean.DataBean>(new CallBack<FeedDialogListBean.DataBean>() {
            @Override
            public void onStart() {


            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(FeedDialogListBean.DataBean dataBean) {
                if (callback != null) {
                    callback.onSuccess(dataBean);
                }
            }
        }){});
    }


}
