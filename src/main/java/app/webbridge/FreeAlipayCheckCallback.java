/*
 * Delivers the server's verdict on an Alipay payment started by FreeAlipayRunnable to the
 * JavaScript function named in its FreePayCallback. Both reply shapes carry a result flag of "1"
 * or "0" plus an orderId, and a confirmed payment also records its trade number on the JsBridge,
 * where onPayFinished and the static accessors can read it.
 */
package app.webbridge;

import com.velleria.base.http.api.apibeans.PayOrderCheckBean;
import com.velleria.base.http.exception.ApiException;

import toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.request.PayOrderCheckApi;

public class FreeAlipayCheckCallback implements PayOrderCheckApi.PayOrderCheckListener {
    public final FreeAlipayRunnable runnable;
    public FreeAlipayCheckCallback(FreeAlipayRunnable runnable) {
        this.runnable = runnable;
    }
    @Override
    public void onError(ApiException ret) {
        // On a transport or API error the stored orderId is set back to null and the page receives
        // result "0".
        JsBridge.setOrderId(runnable.payCallback.bridge, null);

        JSONObject returnJson = new JSONObject();
        try {
            returnJson.put("result", "0");
            returnJson.put("orderId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The URL has the form name('escaped json'); escapeJsString backslash-prefixes quotes,
        // slashes and backslashes so the JSON arrives as one string argument.
        String evalJs = "javascript:" + runnable.payCallback.callbackName + "('" + JsBridge.escapeJs(returnJson.toString() )+ "')";
        if (JsBridge.getHost(runnable.payCallback.bridge) != null && JsBridge.getHost(runnable.payCallback.bridge).getWebView() != null) {
            JsBridge.getHost(runnable.payCallback.bridge).getWebView().loadUrl(evalJs);
        }
    }

    @Override
    public void onSuccess(PayOrderCheckBean.PayOrderCheckDataBean bean) {
        // The server's isSuccess chooses the reply; when false, a toast is shown and the callback
        // is still invoked, though without a JSON result object.
        if (bean.isSuccess()) {
            // Written before the reply is built because the orderId field below is read back
            // through getOrderId.
            JsBridge.setOrderId(runnable.payCallback.bridge, runnable.orderData.getTrade_no());
            JSONObject returnJson = new JSONObject();
            try {
                returnJson.put("result", "1");
                returnJson.put("orderId", JsBridge.getOrderId(runnable.payCallback.bridge));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            String evalJs = "javascript:" + runnable.payCallback.callbackName + "('" + JsBridge.escapeJs(returnJson.toString())+ "')";
            if (JsBridge.getHost(runnable.payCallback.bridge) != null && JsBridge.getHost(runnable.payCallback.bridge).getWebView() != null) {
                JsBridge.getHost(runnable.payCallback.bridge).getWebView().loadUrl(evalJs);
            }

        } else {
            ToastUtils.show("");

            String evalJs = "javascript:" + runnable.payCallback.callbackName + "('" + JsBridge.escapeJs("") + "')";
            if (JsBridge.getHost(runnable.payCallback.bridge) != null && JsBridge.getHost(runnable.payCallback.bridge).getWebView() != null) {
                JsBridge.getHost(runnable.payCallback.bridge).getWebView().loadUrl(evalJs);
            }

        }
    }
}
