/*
 * Creates payment orders by posting to api/pay/order through three entry points: one builds fields
 * from score, product, price and type, one sends an object's toString(), and one nests a JSON info
 * string. All three share inProgress and return at once while it is set. The CallBack sets the
 * flag in onStart and clears it in onCompleted, onError and onSuccess, so an order call made while
 * an earlier one runs is ignored.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.PayOrderBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;
import util.StringUtils;

public class PayOrderApi {

    public static final String PAY_ORDER_REQUEST = "PayOrderRequest";

    /**
     * These are candidate values for the type argument. The methods below send type as given and
     * never compare it against these constants.
     */
    public static final String WEIXIN_TYPE = "weixin";
    public static final String ALIPAY_TYPE = "alipay";
    public static final String ACCOUNT_TYPE = "account";

    // Set while a pay order request is running; new requests are ignored meanwhile.
    public static AtomicBoolean inProgress = new AtomicBoolean(false);

    /**
     * Returns the shared flag object itself, not a snapshot, so a caller can read or change the
     * flag that gates every order method.
     */
    public static AtomicBoolean getInProgress() {
        return inProgress;
    }

    public static synchronized void createPayOrderWithScore(int score, String pid, String price, String type, String couponId, int anonymous,
                                                            final PayOrderCallback callback) {
        // The guard runs before the body is built. A skipped call returns without invoking the
        // callback, so a caller waiting on it receives nothing.
        if (inProgress.get()) {
            return;
        }
        String body = "{}";

        JSONObject bodyObject = new JSONObject();
        try {
            bodyObject.put("score", score);
            bodyObject.put("pid", pid);
            // couponId is optional and omitted when empty, and price is sent as text. For example,
            // price "9.90" with score 0 and anonymous 1 gives
            // "price":"9.90","score":0,"anonymous":1.
            if (StringUtils.isNotEmpty(couponId)) {
                bodyObject.put("couponId", couponId);
            }
            bodyObject.put("price", price);
            bodyObject.put("type", type);
            bodyObject.put("anonymous", anonymous);
            body = bodyObject.toString();
        } catch (Exception e) {
        }

        ApiClient.post("api/pay/order")
                .upJson(body)
                .executeProxy(new CallBackProxy<PayOrderBean<PayOrderBean.PayOrderDataBean>, PayOrderBean.PayOrderDataBean>(new CallBack<PayOrderBean.PayOrderDataBean>() {

                    @Override
                    public void onStart() {
                        // The flag is raised only when the proxy reports onStart, so calls
                        // arriving before that still pass the guard at the top of each method.
                        inProgress.set(true);
                    }

                    @Override
                    public void onCompleted() {
                        // The flag is cleared here as well as in onError and onSuccess, so
                        // whichever of these the proxy delivers, it ends up false.
                        inProgress.set(false);
                    }

                    @Override
                    public void onError(ApiException e) {
                        inProgress.set(false);
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(PayOrderBean.PayOrderDataBean payUserCounponBean) {
                        inProgress.set(false);
                        if (callback != null) {
                            callback.onSuccess(payUserCounponBean);
                        }
                    }
                }) {
                });
    }

    public static synchronized void createPayOrderFromJson(Object param, final PayOrderCallback callback) {
        if (inProgress.get()) {
            return;
        }

        // param is sent via its toString(), so a JSONObject or a ready JSON string both work. A
        // null param throws NullPointerException after the guard and before any request.
        ApiClient.post("api/pay/order")
                .upJson(param.toString())
                .executeProxy(new CallBackProxy<PayOrderBean<PayOrderBean.PayOrderDataBean>, PayOrderBean.PayOrderDataBean>(new CallBack<PayOrderBean.PayOrderDataBean>() {

                    @Override
                    public void onStart() {
                        inProgress.set(true);
                    }

                    @Override
                    public void onCompleted() {
                        inProgress.set(false);
                    }

                    @Override
                    public void onError(ApiException e) {
                        inProgress.set(false);
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(PayOrderBean.PayOrderDataBean payUserCounponBean) {
                        inProgress.set(false);
                        if (callback != null) {
                            callback.onSuccess(payUserCounponBean);
                        }
                    }
                }) {
                });
    }

    public static synchronized void createPayOrderWithInfo(String pid, String price, String type, String info, int anonymous,
                                                           final PayOrderCallback callback) {
        if (inProgress.get()) {
            return;
        }
        String body = "{}";

        JSONObject bodyObject = new JSONObject();
        try {
            bodyObject.put("pid", pid);
            bodyObject.put("price", price);
            bodyObject.put("type", type);
            bodyObject.put("anonymous", anonymous);
            // info must be JSON object text, because it is parsed into a nested object; for
            // example, info {"a":1} is sent as "info":{"a":1}, not as a quoted string. If parsing
            // fails, the empty catch leaves body as {}, and the order is posted without pid, price
            // or type.
            bodyObject.put("info", new JSONObject(info));
            body = bodyObject.toString();
        } catch (Exception e) {
        }

        ApiClient.post("api/pay/order")
                .upJson(body)
                .executeProxy(new CallBackProxy<PayOrderBean<PayOrderBean.PayOrderDataBean>, PayOrderBean.PayOrderDataBean>(new CallBack<PayOrderBean.PayOrderDataBean>() {

                    @Override
                    public void onStart() {
                        inProgress.set(true);
                    }

                    @Override
                    public void onCompleted() {
                        inProgress.set(false);
                    }

                    @Override
                    public void onError(ApiException e) {
                        inProgress.set(false);
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(PayOrderBean.PayOrderDataBean payUserCounponBean) {
                        inProgress.set(false);
                        if (callback != null) {
                            callback.onSuccess(payUserCounponBean);
                        }
                    }
                }) {
                });
    }


    public interface PayOrderCallback {
        void onSuccess(PayOrderBean.PayOrderDataBean bean);

        void onError(ApiException e);
    }
}
