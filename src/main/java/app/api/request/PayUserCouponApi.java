/*
 * Loads coupons by posting a fixed filter to api/pay/user/coupon and passing the resulting list of
 * PayUserCounponBean.DataBean to a PayUserCouponCallback. The method takes no filter arguments, so
 * every call sends the same body. There is no inProgress guard, so overlapping calls each send
 * their own request.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.PayUserCounponBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.List;

import org.json.JSONObject;

import network.ApiClient;

public class PayUserCouponApi {

    public static final String PAY_USER_COUPON_REQUEST = "PayUserCouponListRequest";

    public static synchronized void loadPayCoupons(final PayUserCouponCallback callback) {
        String body = "{}";

        JSONObject bodyObject = new JSONObject();
        try {
            // The filter is hard-coded as type 1 and coupon "valid", so changing which coupons are
            // listed means editing these values.
            bodyObject.put("type", 1);
            bodyObject.put("coupon", "valid");
            body = bodyObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }


        ApiClient.post("api/pay/user/coupon")
                .upJson(body)
                .executeProxy(new CallBackProxy<PayUserCounponBean<List<PayUserCounponBean.DataBean>>, List<PayUserCounponBean.DataBean>>(new CallBack<List<PayUserCounponBean.DataBean>>() {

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

                    // The list is handed over as delivered; it is neither copied nor checked for
                    // null or emptiness here.
                    @Override
                    public void onSuccess(List<PayUserCounponBean.DataBean> payUserCounponBean) {
                        if (callback != null) {
                            callback.onSuccess(payUserCounponBean);
                        }
                    }
                }) {
                });
    }


    public interface PayUserCouponCallback {
        void onSuccess(List<PayUserCounponBean.DataBean> beans);

        void onError(ApiException e);
    }
}
