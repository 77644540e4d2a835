/*
 * Fetches the feed items shown on a user's profile page from api/feed/queryProfileFeed, paged by
 * offset and pageSize. queryProfileFeed builds a JSON body holding userId, offset and pageSize. It
 * skips the request when the shared inProgress flag is true. Otherwise it posts the body, and
 * CallBackProxy reduces the FeedQueryProfileFeedBean reply to its DataBean. Both the data and any
 * ApiException are handed to the caller's Callback, which is optional.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.FeedQueryProfileFeedBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

/**
 * 我（他）的主页 个人主页动态
 */
public class FeedQueryProfileFeedApi {

    public static final String requestName = "FeedQueryProfileFeedRequest";

    /**
     * This is one static flag shared by all callers. queryProfileFeed only reads it, and a true
     * value makes the call return with no request and no callback.
     */
    public static AtomicBoolean inProgress = new AtomicBoolean(false);

    /**
     * 我（他）主页中的动态
     */
    public synchronized static void queryProfileFeed(String userId, int offset, int pageSize,
                                                     final Callback callback) {
        //构建请求体
        String body = "{}";
        // The method catches any Exception here, not just JSONException. After a failed put, body
        // stays "{}" and the server gets no userId or paging fields. A null userId leaves the
        // "userId" key out of the body.
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put("userId", userId);
            requestJsonObject.put("offset", offset);
            requestJsonObject.put("pageSize", pageSize);
            body = requestJsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning here means the callback is not invoked. Callers that wait for a reply get
        // nothing back from this call.
        if (inProgress.get()) {
            return;
        }
        ApiRequest apiRequest = ApiClient.post("api/feed/queryProfileFeed").upJson(body);
        // The empty braces form an anonymous CallBackProxy subclass, so its generic arguments are
        // recorded at runtime.
        apiRequest.executeProxy(new CallBackProxy<FeedQueryProfileFeedBean<FeedQueryProfileFeedBean.DataBean>,
                FeedQueryProfileFeedBean.DataBean>(
                new CallBack<FeedQueryProfileFeedBean.DataBean>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onSuccess(FeedQueryProfileFeedBean.DataBean response) {
                        // A null callback is allowed. The request is still sent and its result is
                        // discarded.
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            // Unlike the feed query, the exception itself is forwarded, so callers
                            // can inspect why the request failed.
                            callback.onError(e);
                        }
                    }
                }) {
        });
    }

    public interface Callback {
        void onSuccess(FeedQueryProfileFeedBean.DataBean dataBean);

        void onError(ApiException e);

    }
}
