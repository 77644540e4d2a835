package app.webbridge;

import android.os.Bundle;
import android.webkit.WebView;

import java.util.HashMap;

import na.p_2;

/**
 * 将页面加载请求转发给关联的WebView
 */
public class WebPerformanceRecorder extends p_2 {
    /** 关联的WebView实例 */
    public WebView webView;

    @Override
    public void e(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // setWebView must have been called first. After destroyWebView this throws on the null
        // field.
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    /**
     * 加载数据，忽略请求头，与不带请求头的加载相同
     */
    @Override
    public void f(String baseUrl, String data, String mimeType, String encoding, String historyUrl, HashMap<String, String> headers) {
        e(baseUrl, data, mimeType, encoding, historyUrl);
    }

    /**
     * 使用WebView加载指定URL，Bundle参数不使用
     * @param url 请求url地址
     * @param headers 未使用
     */
    @Override
    public void g(String url, Bundle headers) {
        // The Bundle is ignored, so no extra headers reach the request.
        webView.loadUrl(url);
    }

    /**
     * 设置WebView实例
     * @param webView WebView实例
     */
    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /**
     * 销毁并释放WebView实例
     */
    public void destroyWebView() {
        if (webView != null) {
            // Destroyed, then cleared, so repeated calls do nothing and getWebView returns null
            // afterwards.
            webView.destroy();
            webView = null;
        }
    }

    /**
     * 获取WebView实例
     * @return WebView实例，可能为null
     */
    public WebView getWebView() {
        return webView;
    }
}
