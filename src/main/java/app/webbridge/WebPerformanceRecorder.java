/*
 * Connects a Sonic session client to one WebView held in a public field. Load requests from the
 * session go straight to that WebView, and fetchData reads page data back from the session.
 * setWebView must run before any load, since the load methods call the field directly.
 * destroyWebView destroys the view and clears the field.
 */
package app.webbridge;

import android.os.Bundle;
import android.webkit.WebView;

import java.util.HashMap;

import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionClient;

import web.ResultListener;
import websession.WebRequest;

/**
 * 将页面加载请求转发给关联的WebView
 */
public class WebPerformanceRecorder extends SonicSessionClient {
    /** 关联的WebView实例 */
    public WebView webView;

    @Override
    public void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    /**
     * 加载数据，忽略请求头，与不带请求头的加载相同
     */
    @Override
    public void loadDataWithBaseUrlAndHeader(String baseUrl, String data, String mimeType, String encoding, String historyUrl, HashMap<String, String> headers) {
        // Headers are not passed on, so the page loads exactly as the plain call would load it.
        loadDataWithBaseUrl(baseUrl, data, mimeType, encoding, historyUrl);
    }

    /**
     * 使用WebView加载指定URL，Bundle参数不使用
     * @param url 请求url地址
     * @param headers 未使用
     */
    @Override
    public void loadUrl(String url, Bundle headers) {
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
            webView.destroy();
            // Clearing the field keeps getWebView from handing out a destroyed view and makes
            // repeated calls do nothing.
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

    /**
     * Hands the listener the page data of the bound web session ("" while it has none).
     */
    public void fetchData(ResultListener listener) {
        SonicSession session = getSession();
        // Only a WebRequest session supplies data; any other session, or a null one, gives null
        // here.
        String data = session instanceof WebRequest ? ((WebRequest) session).getPageData() : null;
        // Null becomes "", so the listener is never handed null.
        listener.onResult(data == null ? "" : data);
    }
}
