/*
 * Posts a coupon id to the payment coupon endpoint and returns the resulting list of coupon
 * DataBean entries to the listener. The proxy is typed with the PayUserCounponBean wrapper over a
 * List, so the inner CallBack receives the list directly. There is no inFlight gate here: every
 * call sends a request, and calls are serialized only by the class-level synchronized modifier.
 * Errors pass the ApiException through.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.PayUserCounponBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.List;

import org.json.JSONObject;

import network.ApiClient;

public class PayUserCouponRequest {

    public static final String REQUEST_NAME = "PayUserCouponRequest";

    /**
     * Each call goes out immediately; there is no in-flight check in this class.
     */
    public synchronized static void payUserCoupon(String couponId, PayUserCouponRequest.PayUserCouponListener listener) {
        String params = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            // A null couponId leaves the key out, because org.json drops null values.
            jsonObject.put("couponId", couponId);
            params = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.post("api/pay/user/coupon")
                .jsonBody(params)
                .executeProxy(new CallBackProxy<PayUserCounponBean<List<PayUserCounponBean.DataBean>>,
                        List<PayUserCounponBean.DataBean>>(new CallBack<List<PayUserCounponBean.DataBean>>() {

                    @Override
                    public void onSuccess(List<PayUserCounponBean.DataBean> dataBeen) {
                        if (null != listener) {
                            // The list is forwarded as received, with no null or empty check.
                            listener.onSuccess(dataBeen);
                        }
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        if (null != listener) {
                            listener.onError(apiException);
                        }
                    }

                    // onCompleted and onStart are empty; the listener sees only success and error.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onStart() {
                    }

                }) {
                });
    }

    public interface PayUserCouponListener {
        void onSuccess(List<PayUserCounponBean.DataBean> result);

        void onError(ApiException e);
    }

}
