/*
 * Sends a notice id as the message_id parameter to the IM notice delete endpoint. The server's
 * Boolean result, or the ApiException, is forwarded to the callback. The id goes through params
 * rather than a JSON body from upJson, and no state is kept.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.ImUserNoticeHandleBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import network.ApiClient;
import app.network.ApiRequest;

public class ImUserNoticeConfirmRequest {

    public static final String REQUEST_NAME = "ImUserNoticeConfirmRequest";

    public interface ImUserNoticeConfirmCallback {
        void onError(ApiException e);

        void onSuccess(Boolean data);
    }

    public static synchronized void request(String noticeId, final ImUserNoticeConfirmCallback callback) {

        // noticeId is passed as is; nothing checks it for null or empty before the post.
        ApiRequest apiRequest = ApiClient.post("api/im/user/notice/delete")
                .params("message_id",noticeId);

        apiRequest.executeProxy(new CallBackProxy
                <ImUserNoticeHandleBean<Boolean>, Boolean>(new CallBack<Boolean>() {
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
            public void onSuccess(Boolean dataBean) {
                if (callback != null) {
                    callback.onSuccess(dataBean);
                }
            }
        }){});
    }
}
