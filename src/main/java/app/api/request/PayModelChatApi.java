/*
 * Fetches the chat goods list from api/pay/goodsList/model/chat and hands the unwrapped
 * PayModelBean.DataBean, or the ApiException, to a PayModelChatListener. There is no gate flag, so
 * every call sends a request. A null listener still sends the request, but the outcome is ignored.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.PayModelBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

public class PayModelChatApi {
    public static final String requestName = "PayModelChatRequest";

    /**
     * 获取聊天充值目录
     * @param listener         监听器
     */
    synchronized public static void fetchPayModelChat(PayModelChatListener listener) {
        String json = "{}";
        try {
            // The object gets no fields, so the body is an empty object either way; the try block
            // only guards the conversion.
            JSONObject obj = new JSONObject();
            json = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiRequest apiRequest = ApiClient.newRequest("api/pay/goodsList/model/chat");
        // The response is typed as PayModelBean<DataBean>, and the proxy passes only the DataBean
        // on.
        apiRequest.jsonBody(json).executeProxy(new CallBackProxy<PayModelBean<PayModelBean.DataBean>, PayModelBean.DataBean>(new CallBack<PayModelBean.DataBean>() {
            @Override
            public void onSuccess(PayModelBean.DataBean dataBean) {
                if (listener != null) {
                    listener.onSuccess(dataBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (listener != null) {
                    // The exception is forwarded unchanged.
                    listener.onError(e);
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }
        }) {
        });
    }

    public interface PayModelChatListener {
        void onSuccess(PayModelBean.DataBean dataBean);
        void onError(ApiException apiException);
    }

}
