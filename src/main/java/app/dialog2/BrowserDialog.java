/*
 * Shows a cancelable dialog with a WebView that loads one URL and stays on that URL's host.
 * loadUrl does all the work. It asks AccountStore for a WebRequest. When one comes back, a
 * WebPerformanceRecorder is bound to it and starts the load through clientReady, and resource
 * fetches go through the request's session client. Without a request, the WebView loads the URL
 * itself. A JsBridge is exposed to page script as "WJJs" before anything loads.
 */
package app.dialog2;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.chat.AppConfig;
import app.webbridge.JsBridge;
import app.webbridge.WebPerformanceRecorder;

import com.velleria.home.R;

import util.AppContext;

import websession.AccountStore;
import websession.WebRequest;
import websession.WebRequestBuilder;

import v7.BaseDialog2;

public class BrowserDialog extends BaseDialog2 {
    private WebView webView;
    private JsBridge jsBridge;
    /**
     * Holds the latest request from loadUrl. The intercept callbacks read this field when they
     * run, so a later loadUrl redirects them to its own request.
     */
    private WebRequest request;

    public BrowserDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_browser;
    }

    @Override
    public void initViews() {
        webView = (WebView) mRootView.findViewById(R.id.webview);
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void initData() {
    }


    /**
     * Requires initViews to have already assigned webView.
     */
    public void loadUrl(String url) {
        WebRequestBuilder.Builder builder = new WebRequestBuilder.Builder();
        builder.setEnabled(true);
        WebRequest webRequest = AccountStore.getInstance().createRequest(url, builder.build());
        request = webRequest;
        // Stays null when createRequest returns null, which selects the direct webView.loadUrl
        // path at the end.
        WebPerformanceRecorder performanceRecorder = null;
        if (webRequest != null) {
            performanceRecorder = new WebPerformanceRecorder();
            webRequest.bindClient(performanceRecorder);
        }
        final String allowedHost = Uri.parse(url).getHost();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true without loading swallows the navigation, so links to another host
                // do nothing. The host comparison ignores case.
                if (allowedHost == null || !allowedHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    return true;
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    view.loadUrl(url);
                    return true;
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Forwards the newer callback to the String overload so both API levels share one
                // path.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (null != BrowserDialog.this.request) {
                    // Returning null lets the WebView fetch the resource itself, which always
                    // happens when no request was created.
                    return (WebResourceResponse) BrowserDialog.this.request.getSessionClient().requestResource(url);
                }
                return null;
            }
        });

        WebSettings webSetting = webView.getSettings();
        webSetting.setBlockNetworkImage(false);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setUserAgentString(AppConfig.getInstance().getWebUserAgent());
        webSetting.setJavaScriptEnabled(true);

        final Intent intent = new Intent();
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // Timestamp taken just before loading and handed to JsBridge inside the intent.
        intent.putExtra("loadUrlTime", System.currentTimeMillis());
        jsBridge = new JsBridge(performanceRecorder, intent, new JsBridge.ActionCallback() {
            @Override
            public void callback() {
            }
        });
        jsBridge.setActivity(AppContext.getInstance().getCurrentActivity());
        webView.addJavascriptInterface(jsBridge, "WJJs");

        webSetting.setAllowContentAccess(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setSavePassword(false);
        webSetting.setSaveFormData(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);

        // With a recorder, the load waits for clientReady after the recorder has the WebView.
        // Otherwise the URL is loaded here directly.
        if (performanceRecorder != null) {
            performanceRecorder.setWebView(webView);
            performanceRecorder.clientReady();
        } else {
            webView.loadUrl(url);
        }
        showDialog();
    }
}
