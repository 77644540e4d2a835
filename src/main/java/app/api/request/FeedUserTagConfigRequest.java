/*
 * Posts a caller-built JSON body to the user feed tag config endpoint. The parsed DataBean or the
 * ApiException comes back through the callback. The method builds no body itself; the caller owns
 * its content.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.FeedUserTagConfigBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import util.StringUtils;
import network.ApiClient;
import app.network.ApiRequest;

public class FeedUserTagConfigRequest {
    public static AtomicBoolean sending = new AtomicBoolean(false);

    public static final String REQUEST_NAME = "FeedUserFeedTagConfigRequest";

    public interface FeedUserTagConfigCallback {
        void onError(ApiException e);

        void onSuccess(FeedUserTagConfigBean.DataBean data);
    }

    public static synchronized void request(String body, final FeedUserTagConfigCallback callback) {

        // When StringUtils.isEmpty reports the body empty, the method returns at once and the
        // callback is never invoked.
        if (StringUtils.isEmpty(body)) {
            return;
        }

        // A set sending flag also returns without a callback; request only reads the flag and
        // never sets or clears it.
        if (sending.get()) {
            return;
        }

        ApiRequest apiRequest = ApiClient.post("api/feed/userFeedTagConfig")
                .upJson(body);

        apiRequest.executeProxy(new CallBackProxy
                <FeedUserTagConfigBean<FeedUserTagConfigBean.DataBean>, FeedUserTagConfigBean.DataBean>(new CallBack<FeedUserTagConfigBean.DataBean>() {
            @Override
            public void onStart() {


            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(FeedUserTagConfigBean.DataBean dataBean) {
                if (callback != null) {
                    callback.onSuccess(dataBean);
                }
            }
        }){});
    }


}
