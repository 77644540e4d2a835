/*
 * Handles the order that PayOrderApi creates from a page's JSON request and starts the matching
 * payment. An order priced at zero is reported to the page as paid at once; otherwise payType
 * "alipay" runs FreeAlipayRunnable on a new thread and "weixin" builds a PayReq for the WeChat SDK
 * after saving the callback name and trade number on the bridge. Server errors only show a toast.
 */
package app.webbridge;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.velleria.base.http.api.apibeans.PayOrderBean;
import com.velleria.base.http.exception.ApiException;

import toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.request.PayOrderApi;

import wechat.WxApiManager;

public class FreePayCallback implements  PayOrderApi.PayOrderCallback{
    public final JsBridge bridge;
    public final String payType;
    public final String callbackName;


    /**
     * Argument order is (bridge, callbackName, payType), the reverse of PayCallback's last two;
     * swapping them breaks both the payType match and the callback name.
     */
    public FreePayCallback(JsBridge bridge, String callbackName, String payType) {
        this.bridge = bridge;
        this.callbackName = callbackName;
        this.payType = payType;

    }

    @Override
    public void onSuccess(PayOrderBean.PayOrderDataBean data) {
        // A price of exactly 0 (for example 0.00) skips payment entirely; the bridge's orderId and
        // callbackName are not set on this path.
        if ((data != null) && (data.getPrice().doubleValue() == 0)
        ) {
            String tradeNo = data.getTrade_no();

            JSONObject returnJson = new JSONObject();
            try {
                returnJson.put("result", "1");
                returnJson.put("orderId", tradeNo);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            String evalJs = "javascript:" + this.callbackName + "('" + JsBridge.escapeJs(returnJson.toString()) + "')";
            if (JsBridge.getHost(bridge) != null && JsBridge.getHost(bridge).getWebView() != null) {
                JsBridge.getHost(bridge).getWebView().loadUrl(evalJs);
            }

            ToastUtils.show("");
            return;
        }

        // Any payType other than alipay or weixin, compared case-insensitively, starts nothing and
        // never answers the page.
        if ("alipay".equalsIgnoreCase(this.payType)) {

            Runnable ar = new FreeAlipayRunnable(this, data);
            Thread alipayThread = new Thread(ar);
            alipayThread.start();

        } else if ("weixin".equalsIgnoreCase(this.payType)) {
            if ((data != null) && (data.getContext() != null)) {
                PayOrderBean.PayOrderDataBean.ContextBean payContext = data.getContext();
                // Saved on the bridge because the WeChat result does not come back to this object;
                // onPayFinished later reads both fields.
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
        // Only a toast; the page callback is not invoked when order creation fails.
        if (data != null) {
            ToastUtils.show(data.getMessage());
        }
    }



}
