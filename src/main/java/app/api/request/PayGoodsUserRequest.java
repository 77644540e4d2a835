/*
 * Loads goods data for a user from api/pay/goods/user, posting the id under u_id. The unwrapped
 * PayGoodsUserBean.DataBean, or the ApiException on failure, is passed to a PayGoodsUserCallback.
 * No in-flight guard exists, so repeated calls each hit the server.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.PayGoodsUserBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;

public class PayGoodsUserRequest {

  public static final String REQUEST_NAME = "PayGoodsUserRequest";

  public static synchronized void loadPayGoodsUser(String uId, final PayGoodsUserCallback callback) {
    String content = "{}";
    JSONObject body = new JSONObject();
    try {
      // If put or toString throws, the empty catch leaves content as "{}" with nothing logged, and
      // that body is still sent.
      body.put("u_id", uId);
      content = body.toString();
    } catch (Exception e) {
    }

    ApiClient.request("api/pay/goods/user")
      .jsonBody(content)
      .executeProxy(new CallBackProxy<PayGoodsUserBean<PayGoodsUserBean.DataBean>, PayGoodsUserBean.DataBean>(new CallBack<PayGoodsUserBean.DataBean>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onSuccess(PayGoodsUserBean.DataBean data) {
          if (callback != null) {
            // When the callback is null, the result is dropped.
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

  public interface PayGoodsUserCallback {
    public void onSuccess(PayGoodsUserBean.DataBean dataBean);

    public void onError(ApiException e);
  }
}
