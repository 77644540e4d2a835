/*
 * Fetches goods data from api/pay/goodsList/model/onechat for one user, posting the user id under
 * u_id. The unwrapped PayGoodsListModelChatBean.DataBean or the ApiException goes to a
 * PayGoodsUserChatCallback. There is no in-flight guard, so every call sends a request.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.PayGoodsListModelChatBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;

public class PayGoodsUserChatRequest {

  public static final String REQUEST_NAME = "PayGoodsUserRequest";

  public static synchronized void loadOneChatGoods(String uId, final PayGoodsUserChatCallback callback) {
    String content = "{}";
    // The JSONObject is created outside the try; only put and toString can fall into the catch.
    JSONObject body = new JSONObject();
    try {
      // If put or toString throws, the empty catch hides it without logging, and the request is
      // sent with "{}".
      body.put("u_id", uId);
      content = body.toString();
    } catch (Exception e) {
    }

    ApiClient.request("api/pay/goodsList/model/onechat")
      .jsonBody(content)
      .executeProxy(new CallBackProxy<PayGoodsListModelChatBean<PayGoodsListModelChatBean.DataBean>, PayGoodsListModelChatBean.DataBean>(new CallBack<PayGoodsListModelChatBean.DataBean>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onSuccess(PayGoodsListModelChatBean.DataBean data) {
          if (callback != null) {
            // The data bean is passed through without any checks here.
            callback.onSuccess(data);
          }
        }

        @Override
        public void onError(ApiException e) {
          if (callback != null) {
            callback.onError(e);
          }
        }
      }) {
      });
  }

  public interface PayGoodsUserChatCallback {
    public void onSuccess(PayGoodsListModelChatBean.DataBean dataBean);

    public void onError(ApiException e);
  }
}
