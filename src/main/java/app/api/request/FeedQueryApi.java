/*
 * Posts a paged feed query to api/feed/query and returns the decoded data through a Callback
 * supplied by the caller. queryFeed puts offset, pageSize and tag into a JSON body. If the shared
 * inProgress flag is set, it returns without sending anything. Otherwise it sends the body through
 * ApiClient, and a CallBackProxy unwraps the FeedRefreshBean response into its DataBean before the
 * inner CallBack receives it. The caller learns of a failure only through onFailure, which takes
 * no arguments.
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
import app.network.ApiRequest;

public class FeedQueryApi {

    public final static String requestName = "FeedQueryRequest";

    /**
     * This flag is public and static, so every caller shares it with any other class that reads or
     * writes it. While it reads true, queryFeed drops the request.
     */
    public static AtomicBoolean inProgress = new AtomicBoolean(false);

    /**
     * The method is synchronized on the class, so concurrent calls run one at a time through
     * building the body, checking the flag and sending.
     */
    public synchronized static void queryFeed(int offset, int pageSize, String tag,
                                           final Callback callback) {
        //构建请求体
        String body = "{}";
        // If put throws, body stays "{}" and the request still goes out with no fields. For offset
        // 20, pageSize 10 and tag "news", the body holds exactly those three pairs. A null tag
        // leaves its key out, because JSONObject.put removes a key whose value is null.
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put("offset", offset);
            requestJsonObject.put("pageSize", pageSize);
            requestJsonObject.put("tag", tag);
            body = requestJsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The flag is checked only after the body is built. When it is true, this call returns
        // quietly and the callback is not called.
        if (inProgress.get()) {
            return;
        }
        ApiRequest apiRequest = ApiClient.post("api/feed/query").upJson(body);
        // The trailing braces make an anonymous subclass of CallBackProxy, so both of its type
        // arguments are kept in the subclass's generic superclass at runtime.
        apiRequest.executeProxy(new CallBackProxy<FeedRefreshBean<FeedRefreshBean.DataBean>, FeedRefreshBean.DataBean>(
                new CallBack<FeedRefreshBean.DataBean>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onSuccess(FeedRefreshBean.DataBean response) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                }) {
        });
    }

    public interface Callback {
        void onSuccess(FeedRefreshBean.DataBean dataBean);

        void onFailure();

    }
}
