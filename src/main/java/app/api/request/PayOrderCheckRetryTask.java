/*
 * A Runnable posted by PayOrderCheckApi that, when run, queries its stored order number and wraps
 * itself in a PayOrderCheckRetryCallback, so the result reaches the listener the task was built
 * with.
 */
package app.api.request;

public final class PayOrderCheckRetryTask implements Runnable {
    public final String orderNo;
    public final PayOrderCheckApi.PayOrderCheckListener listener;

    public PayOrderCheckRetryTask(String orderNo, PayOrderCheckApi.PayOrderCheckListener listener) {
        this.orderNo = orderNo;
        this.listener = listener;
    }

    @Override
    public void run() {
        PayOrderCheckApi.queryOrder(orderNo, new PayOrderCheckRetryCallback(this));
    }
}
