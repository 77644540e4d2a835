/*
 * Background task that opens the Alipay cashier for an order created through FreePayCallback and,
 * once the cashier returns, queries the order status with FreeAlipayCheckCallback.
 */
package app.webbridge;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.velleria.base.http.api.apibeans.PayOrderBean;

import app.api.request.PayOrderCheckApi;

public class FreeAlipayRunnable implements Runnable {

    public final FreePayCallback payCallback;
    public final PayOrderBean.PayOrderDataBean orderData;

    public FreeAlipayRunnable(FreePayCallback callback, PayOrderBean.PayOrderDataBean data)
    {
        this.payCallback = callback;
        this.orderData = data;
    }

    @Override
    public void run() {
        try {
            // The activity is taken from the bridge's weak reference at run time, so it is
            // whichever activity setActivity stored last.
            PayTask alipay = new PayTask((Activity) JsBridge.getActivityRef(payCallback.bridge).get());
            // payV2 waits for the cashier to close, which is why this runs on its own thread; the
            // order check that follows does not use what payV2 returned.
            alipay.payV2(this.orderData.getContext().getAlipay(), true);
            // 对支付结果进行查询操作
            PayOrderCheckApi.queryOrder(this.orderData.getTrade_no(), new FreeAlipayCheckCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
