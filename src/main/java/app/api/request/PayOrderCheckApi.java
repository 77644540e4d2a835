/*
 * Polls the server for a payment order's status until it reports success or a shared retry budget
 * runs out. checkOrder resets the static retryCount and schedules a delayed poll. Each poll is a
 * PayOrderCheckRetryTask run on the main-thread Handler, which calls queryOrder with a
 * PayOrderCheckRetryCallback. A pending answer schedules the next poll through postRetryCheck. The
 * counter and Handler are static, so concurrent checks share one budget and one queue.
 */
package app.api.request;

import android.os.Handler;
import android.os.Looper;

import com.velleria.base.http.api.apibeans.PayOrderCheckBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import network.ApiClient;
import app.network.ApiRequest;

public class PayOrderCheckApi {
    /**
     * The retry budget is static and is reset each time a new order check starts. After three
     * scheduled polls for one order, the next check fails at once.
     */
    public static int retryCount = 3;
    /**
     * This Handler is bound to the main Looper, so scheduled polls run on the main thread whatever
     * thread started the check.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static final String requestName = "PayOrderCheckRequest";

    /**
     * check order
     */
    public static void checkOrder(String orderSN, PayOrderCheckListener listener) {
        retryCount = 3;
        // There is no immediate query here; the first request goes out only after the 1500 ms
        // delay.
        postRetryCheck(orderSN, listener);
    }

    /**
     * query order
     */
    synchronized public static void queryOrder(String tNo, PayOrderCheckListener listener) {
        // A caller's query starts a new order check; a scheduled poll keeps the budget it has.
        if (!(listener instanceof PayOrderCheckRetryCallback)) {
            retryCount = 3;
        }
        // The order number is sent as the t_no parameter, not in a JSON body.
        ApiRequest apiRequest = ApiClient.newRequest("api/pay/order/check")
                .param("t_no", tNo);
        apiRequest.executeProxy(new CallBackProxy<PayOrderCheckBean<PayOrderCheckBean.PayOrderCheckDataBean>, PayOrderCheckBean.PayOrderCheckDataBean>(new CallBack<PayOrderCheckBean.PayOrderCheckDataBean>() {
            @Override
            public void onSuccess(PayOrderCheckBean.PayOrderCheckDataBean payOrderCheckDataBean) {
                if (listener != null) {
                    // A response that is not isSuccess is treated as pending, not as a failure.
                    if (payOrderCheckDataBean.isSuccess()) {
                        listener.onSuccess(payOrderCheckDataBean);
                    } else {
                        // Trace after checkOrder: the count goes from 3 to 2 and poll one runs
                        // after 1.5 s. A pending answer makes it 1 and schedules poll two, then 0
                        // and poll three, each about 1.5 s apart. A third pending answer calls
                        // onError(null).
                        postRetryCheck(tNo, listener);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // A network or server error ends polling at once, and no retry is scheduled.
                if (listener != null) {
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

    /**
     * 轮询请求
     */
    public static void postRetryCheck(String orderNo, PayOrderCheckListener listener) {
        // Each scheduled poll spends one unit, so a direct queryOrder call sends one immediate
        // request before up to three delayed polls.
        if (retryCount > 0) {
            retryCount--;
            try {
                PayOrderCheckRetryTask task = new PayOrderCheckRetryTask(orderNo, listener);
                // Each task carries the listener it was given. From the second poll on this is a
                // PayOrderCheckRetryCallback, so results pass back through a chain of callbacks to
                // the caller's listener.
                handler.postDelayed(task, 1500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (listener != null) {
                // Once the budget is spent, the listener gets onError with a null exception, so it
                // must handle null.
                listener.onError(null);
            }
        }
    }

    public interface PayOrderCheckListener {
        void onSuccess(PayOrderCheckBean.PayOrderCheckDataBean payOrderCheckDataBean);
        void onError(ApiException apiException);
    }

}
