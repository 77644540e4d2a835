/*
 * Asks api/share/chat for chat-sharing data using a fixed empty JSON body. shareChat takes no
 * parameters and checks no in-progress flag, so every call sends a request. CallBackProxy unwraps
 * the ShareChatBean reply to its DataBean. The Callback then receives either that DataBean or the
 * ApiException.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.ShareChatBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import network.ApiClient;
import app.network.ApiRequest;

public class ShareChatApi {

    public final static String requestName = "ShareChatRequest";

    /**
     * The method is synchronized on the class, so concurrent calls submit their requests one at a
     * time.
     */
    public synchronized static void shareChat(final Callback callback) {

        // The body is always "{}", because the endpoint receives no request fields from this
        // class.
        ApiRequest apiRequest = ApiClient.post("api/share/chat").upJson("{}");
        // The trailing braces create an anonymous subclass, so the proxy's type arguments stay
        // visible at runtime.
        apiRequest.executeProxy(new CallBackProxy<ShareChatBean<ShareChatBean.DataBean>, ShareChatBean.DataBean>(
                new CallBack<ShareChatBean.DataBean>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onSuccess(ShareChatBean.DataBean response) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            // The exception is forwarded unchanged to the caller.
                            callback.onError(e);
                        }
                    }
                }) {
        });
    }

    public interface Callback {
        void onSuccess(ShareChatBean.DataBean data);

        void onError(ApiException e);

    }
}
