/*
 * Starts payment for an order created by PayOrderApi.createPayOrderWithInfo, choosing the flow
 * from payType. Alipay runs AlipayRunnable on its own thread, whose check callback reports to the
 * page; the weixin flow stores the callback name and trade number on the JsBridge and sends a
 * PayReq, leaving the reply to onPayFinished.
 */
package app.webbridge;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.velleria.base.http.api.apibeans.PayOrderBean;
import com.velleria.base.http.exception.ApiException;

import app.api.request.PayOrderApi;

import toast.ToastUtils;

import wechat.WxApiManager;

public class PayCallback implements  PayOrderApi.PayOrderCallback{
    public final JsBridge bridge;
    public final String payType;
    public final String callbackName;
    /**
     * Parameters are (bridge, payType, callbackName), unlike FreePayCallback, which takes the
     * callback name second.
     */
    public PayCallback(JsBridge bridge, String payType, String callbackName) {
        this.bridge = bridge;
        this.payType = payType;
        this.callbackName = callbackName;
    }
    @Override
    public void onSuccess(PayOrderBean.PayOrderDataBean data) {

        // Other payType values, compared case-insensitively, start no payment and send no reply.
        if ("alipay".equalsIgnoreCase(this.payType)) {

            Runnable ar = new AlipayRunnable(this, data);
            // The cashier call blocks, so it runs on a new thread rather than the caller's.
            Thread alipayThread = new Thread(ar);
            alipayThread.start();

        } else if ("weixin".equalsIgnoreCase(this.payType)) {
            if ((data != null) && (data.getContext() != null)) {
                PayOrderBean.PayOrderDataBean.ContextBean payContext = data.getContext();
                JsBridge.setCallbackName(bridge, this.callbackName);
                JsBridge.setOrderId(bridge, data.getTrade_no());

                PayReq req = new PayReq();
                req.appId = payContext.getAppid();
                req.partnerId = payContext.getPartnerid();
                req.prepayId = payContext.getPrepayid();
                req.nonceStr = payContext.getNoncestr();
                req.timeStamp = payContext.getTimestamp();
                req.packageValue = payContext.getPack_age();
                req.sign = payContext.getSign();
                req.extData = "";

                // Without the app installed the request is not sent, only a toast is shown, and
                // the page callback is not called here.
                if (WxApiManager.getApi().isWXAppInstalled()) {
                    WxApiManager.getApi().sendReq(req);
                } else {
                    ToastUtils.show("");
                }

            }
        }
    }

    @Override
    public void onError(ApiException data) {
        if (data != null) {
            ToastUtils.show(data.getMessage());
        }
    }



}
