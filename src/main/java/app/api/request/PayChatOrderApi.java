/*
 * Creates a payment order for a chat by posting product, price, type, recipient and room to
 * api/pay/chat/order. It returns the resulting PayOrderBean.PayOrderDataBean through
 * ChatOrderCallback. The body always carries a quantity of one and carries a discount type only
 * when one is given. A CallBackProxy unwraps the PayOrderBean envelope so cb gets the data part.
 * No in-flight guard applies.
 */
package app.api.request;

import app.network.ApiRequest;
import network.ApiClient;
import util.StringUtils;
import com.velleria.base.http.api.apibeans.PayOrderBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

/**
 聊天订单支付
 */

public class PayChatOrderApi {
    public static synchronized void payChatOrder(String pid, String price,
                                                 String type, String toId, String roomId, String discountType, ChatOrderCallback callback
    ) {
        // Stays "{}" if any put throws, losing every field including sum.
        String paramsStr = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pid", pid);
            jsonObject.put("price", price);
            jsonObject.put("type", type);
            jsonObject.put("toId", toId);
            jsonObject.put("roomId", roomId);
            // sum is fixed at 1 for every order, and callers have no parameter to change it.
            jsonObject.put("sum", 1);
            // StringUtils.isNotEmpty decides whether the key is sent. For example, passing ""
            // yields a body with only pid, price, type, toId, roomId and sum.
            if (StringUtils.isNotEmpty(discountType)) {
                jsonObject.put("discountType", discountType);
            }

            paramsStr = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest apiRequest = ApiClient.post("api/pay/chat/order").upJson(paramsStr);
        CallBack<PayOrderBean.PayOrderDataBean> cb = new CallBack<PayOrderBean.PayOrderDataBean>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(PayOrderBean.PayOrderDataBean result) {
                if (null != callback) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (null != callback) {
                    callback.onError(e);
                }
            }
        };
        // Empty anonymous subclass so the envelope and payload type arguments survive erasure.
        CallBackProxy<PayOrderBean<PayOrderBean.PayOrderDataBean>, PayOrderBean.PayOrderDataBean> proxy =
            new CallBackProxy<PayOrderBean<PayOrderBean.PayOrderDataBean>, PayOrderBean.PayOrderDataBean>(cb) {
            };
        apiRequest.executeProxy(proxy);
    }

    public interface ChatOrderCallback {
        void onSuccess(PayOrderBean.PayOrderDataBean result);

        void onError(ApiException e);
    }

    public static final String REQUEST_NAME = "PayChatOrderRequest";
    public static final String CHAT_TYPE = "new_chat";
}
