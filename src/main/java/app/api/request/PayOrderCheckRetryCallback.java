package app.api.request;

import com.velleria.base.http.api.apibeans.PayOrderCheckBean;
import com.velleria.base.http.exception.ApiException;

/**
 * Bridges a single poll's result to the caller's listener.
 */
public class PayOrderCheckRetryCallback implements PayOrderCheckApi.PayOrderCheckListener {
    public final PayOrderCheckRetryTask task;

    public PayOrderCheckRetryCallback(PayOrderCheckRetryTask task) {
        this.task = task;
    }

    @Override
    public void onError(ApiException apiException) {
        // 传递原始异常
        if (task.listener != null) {
            task.listener.onError(apiException);
        }
    }

    @Override
    public void onSuccess(PayOrderCheckBean.PayOrderCheckDataBean payOrderCheckDataBean) {
        if (task.listener != null) {
            // queryOrder only calls onSuccess when the listener is non-null and, as passed here,
            // it also re-polls on pending. So a pending result can start two parallel polls, each
            // using up one retry.
            if (payOrderCheckDataBean.isSuccess()) {
                task.listener.onSuccess(payOrderCheckDataBean);
            } else {
                // 支付未完成，继续重试
                PayOrderCheckApi.checkOrder(task.orderNo, task.listener);
            }
        }
    }
}
