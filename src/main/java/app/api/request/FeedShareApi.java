/*
 * Requests share data for a feed by posting feedId to api/feed/share and hands the decoded
 * FeedShareBean.DataBean to ShareCallback. No in-flight check is made, so every call sends. The
 * plain CallBack is wrapped in a CallBackProxy. The proxy's first type argument is the response
 * envelope, and its second is the payload type that reaches cb.
 */
package app.api.request;

import app.network.ApiRequest;
import network.ApiClient;
import com.velleria.base.http.api.apibeans.FeedShareBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 分享动态
 */

public class FeedShareApi {
    public static synchronized void shareFeed(String feedId, ShareCallback callback) {
        // Only a JSONException from put is caught. If one occurs, the body stays "{}".
        String paramsStr = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("feedId", feedId);
            paramsStr = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRequest apiRequest = ApiClient.post("api/feed/share").upJson(paramsStr);
        // onStart and onCompleted are required by CallBack but do nothing here. Only the two
        // result handlers reach the caller.
        CallBack<FeedShareBean.DataBean> cb = new CallBack<FeedShareBean.DataBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onSuccess(FeedShareBean.DataBean result) {
                if(null != callback) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(ApiException e) {
                if(null != callback) {
                    callback.onError(e);
                }
            }
        };
        // The empty anonymous subclass keeps the generic type arguments in its superclass
        // signature, where they can be read at runtime. A plain new CallBackProxy would lose them
        // to erasure.
        CallBackProxy<FeedShareBean<FeedShareBean.DataBean>, FeedShareBean.DataBean> proxy =
            new CallBackProxy<FeedShareBean<FeedShareBean.DataBean>, FeedShareBean.DataBean>(cb) {
            };
        apiRequest.executeProxy(proxy);
    }

    public interface ShareCallback {
        void onSuccess(FeedShareBean.DataBean result);

        void onError(ApiException e);
    }

    public static final String REQUEST_NAME = "FeedShareRequest";
    public static AtomicBoolean requesting = new AtomicBoolean(false);
}
