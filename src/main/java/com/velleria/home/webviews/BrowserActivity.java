/*
 * Hosts a WebView page reached by route path: the intent must carry a URL and a mode, or the
 * activity closes at once. For any mode other than MODE_DEFAULT, a request session is built
 * through AccountStore, and the page is then loaded by the performance recorder bound to that
 * session; otherwise the WebView loads the URL directly. The WebViewClient routes resource
 * requests through the session, keeps navigation on the start URL's host and swaps between the
 * page container and a blank retry layout. A JsBridge instance is exposed to page scripts and
 * receives activity results, recharge results from EventBus and refresh requests on later resumes.
 * EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.velleria.home.webviews;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;

import app.webbridge.JsBridge;
import app.webbridge.WebPerformanceRecorder;

import event.BaseEvent;

import event.RechargeResultEvent;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import websession.AccountStore;
import websession.WebRequest;
import websession.WebRequestBuilder;
import websession.WebRequestFilter;
import websession.WebResponse;
import websession.WebResponseFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.prefs.UserSession;

import app.chat.AppConfig;

import statusbar.StatusBarUtils;

/**
 * The route path lets other modules start this activity by path rather than by class.
 */
@Route(path = "/webview/openUrl")
public class BrowserActivity extends Activity {

    public LinearLayout webViewContainer;
    public WebView webView;
    /**
     * Stays null in MODE_DEFAULT or when createRequest returns nothing, so every use below checks
     * it first.
     */
    public WebRequest session;
    public RelativeLayout blankLayout;
    public TitleBarLayout titleBar;
    public Button refreshButton;
    /**
     * The bridge object page scripts call under the name "WJJs"; it also receives edit results,
     * pay results and refresh requests from this activity.
     */
    public JsBridge sonicHelper;
    public static final String EXTRA_URL = "param_url";
    public static final String EXTRA_MODE = "param_mode";
    public static final String EXTRA_SELECTED_IDENTITY="param_selected_identity";//选定的身份

    public static final String WEIXIN_HOST_PREFIX = "https://mp.weixin.qq.com/";
    /**
     * Only MODE_DEFAULT skips the session; because MODE_SONIC shares the value 2 with MODE_SECOND,
     * mode 2 is the one that gets the asset-backed response in onCreate.
     */
    public static final int MODE_DEFAULT = 0;   // default WebView.
    public static final int MODE_ALT = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;
    public static final int MODE_SONIC = 2;
    public static final int MODE_NINE = 9;

    public static final int USER_DETAIL_DEFAULT = 1;
    public static final String EXTRA_USER_DETAIL_TYPE = "userDetailType";
    public static final int USER_DETAIL_ZERO = 0;
    public static final int USER_DETAIL_ONE = 1;
    public static final int USER_DETAIL_TWO = 2;
    public static final int USER_DETAIL_THREE = 3;
    public static final String EXTRA_USER_ID = "param_user_id";
    public static final String EXTRA_FROM_TYPE = "fromType";
    /**
     * 启动的时候是否需要标题栏
     */
    public static final String EXTRA_NEED_TOOLBAR = "need_toolbar";
    public static final String EXTRA_START_FOR_RESULT = "start_4_result";

    public static final String EXTRA_TRADE_NO = "trade_no";
    public boolean isLoading = false;
    public boolean isDestroyed = false;

    /**
     * Modes 0 and 1 map to the personal page value, and 2 and 3 map to the second blank path;
     * every other mode, including 4, 5 and 9, falls through to an empty string.
     */
    public static String getTitleForMode(int mode) {
        switch (mode) {
            case MODE_DEFAULT:
            case MODE_ALT:
                return JsBridge.getPersonalPageUrl();
            case MODE_SECOND:
            case MODE_THREE:
                return JsBridge.getBlankPathL2();
        }
        return "";
    }

    /**
     * Compares ignoring case, so "ABC" matches a current id of "abc". The current user gets 1 when
     * their user type is 8 and 0 otherwise, and any other user gets 2. A null userId throws before
     * any comparison.
     */
    public static int resolveUserType(String userId) {
        if (userId.equalsIgnoreCase(UserSession.getInstance().getAvailableUserId())) {
            return UserSession.getInstance().getUserType() == 8 ? 1 : 0;
        }
        return 2;
    }

    /**
     * The transition is set after super.finish so the close animation replaces the default one;
     * this also runs on the early exit in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        // 动画
        overridePendingTransition(R.anim.tb_activity_left_in,R.anim.tb_activity_right_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only tag-edit and intro-edit requests that come back RESULT_OK with data are forwarded
        // to the bridge; every other result is dropped.
        if ((requestCode == JsBridge.REQUEST_TAG_EDIT || requestCode == JsBridge.REQUEST_INTRO_EDIT) && resultCode == RESULT_OK) {
            if (null != data) {
                sonicHelper.handleActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        final String url = intent.getStringExtra(EXTRA_URL);
        final String userId = intent.getStringExtra(EXTRA_USER_ID);
        // A missing extra reads as -1 here and for mode and fromType; the selected identity below
        // defaults to 0.
        final int userDetailType = intent.getIntExtra(EXTRA_USER_DETAIL_TYPE, -1);
        boolean needToolBar = intent.getBooleanExtra(EXTRA_NEED_TOOLBAR, false);
        final int mode = intent.getIntExtra(EXTRA_MODE, -1);
        int fromType = intent.getIntExtra(EXTRA_FROM_TYPE, -1);
        int initSeletIdentity =intent.getIntExtra(EXTRA_SELECTED_IDENTITY, 0);
        boolean finishOnSuccess = intent.getBooleanExtra(EXTRA_START_FOR_RESULT, false);
        String tradeNo = intent.getStringExtra(EXTRA_TRADE_NO);

        // Exits before the layout is inflated, so every view field and the bridge stay null on
        // this path.
        if (TextUtils.isEmpty(url) || -1 == mode) {
            finish();
            return;
        }

        StatusBarUtils.setTransparentStatus(this);
        StatusBarUtils.setLightStatusBar(true,this);

        // This becomes non-null only when a session was created, and it later decides whether the
        // recorder or the WebView starts the load.
        WebPerformanceRecorder recorder = null;

        if (mode != MODE_DEFAULT) {
            final WebRequestBuilder.Builder builder = new WebRequestBuilder.Builder();
            builder.setEnabled(true);

            // For mode 2 the filter resolves no URL, and the factory serves the bundled asset page
            // in place of a network response.
            if (MODE_SONIC == mode) {
                builder.setRequestFilter(new WebRequestFilter(null) {
                    @Override
                    public String resolveUrl(WebRequest wrb) {
                        return null;
                    }
                });

                builder.setResponseFactory(new WebResponseFactory() {
                    @Override
                    public WebResponse create(WebRequest wrb, Intent intent) {
                        return new AssetSessionStream(BrowserActivity.this, wrb, intent);
                    }
                });
            }

            // May return null; in that case the recorder is not created and the page loads
            // directly.
            session = AccountStore.getInstance().createRequest(url, builder.build());
            if (null != session) {
                recorder = new WebPerformanceRecorder();
                session.bindClient(recorder);
            }
        }

        setContentView(R.layout.activity_browser);
        blankLayout = findViewById(R.id.blank_layout);
        titleBar = findViewById(R.id.webview_toolbar);
        titleBar.setTitle("", ITitleBarLayout.POSITION.MIDDLE);
        TextView middleTitle = titleBar.getMiddleTitle();
        middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleBar.getRightGroup().setVisibility(View.GONE);
        titleBar.getLeftTitle().setText("返回");
        titleBar.getLeftTitle().setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleBar.getLeftGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The toolbar is made visible only when the extra is true; otherwise it keeps the
        // visibility set in the layout.
        if(needToolBar){
            titleBar.setVisibility(View.VISIBLE);
        }
        refreshButton = findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh has an effect only when a session exists: it reveals the page, hides the
                // blank layout and asks the session to reload.
                if (null != session) {
                    webView.setVisibility(View.VISIBLE);
                    blankLayout.setVisibility(View.GONE);
                    session.refresh();
                }

            }
        });

        webViewContainer = findViewById(R.id.webview_container);
        webView = findViewById(R.id.webview);
        // Taken once from the starting URL; shouldOverrideUrlLoading compares every navigation
        // against it.
        final String allowedHost = Uri.parse(url).getHost();
        webView.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Article pages on the prefixed host get some elements hidden by injected script
                // once loading ends.
                if (isWeixinArticle(url)) {
                    hideWeixinPageElements(webView, url);
                }

                if (null != session) {
                    session.getSessionClient().pageFinish(url);
                }
                // A finished load shows the page and hides the retry layout, which undoes an
                // earlier error state.
                webViewContainer.setVisibility(View.VISIBLE);
                blankLayout.setVisibility(View.GONE);
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This callback also fires for failing subresources such as images, so one such
                // failure swaps the whole page for the blank retry layout.
                webViewContainer.setVisibility(View.GONE);
                blankLayout.setVisibility(View.VISIBLE);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The newer callback forwards to the string overload, so both API paths look up
                // resources in the same way.
                String url = request.getUrl().toString();
                return shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the navigation. For a start URL on a.example.com, a link
                // to b.example.com is ignored, while A.EXAMPLE.COM/other loads. A start URL with
                // no host blocks every navigation.
                if (allowedHost == null || !allowedHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    return true;
                }
                // Both branches load the URL into the same view and consume the event.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    view.loadUrl(url);
                    return true;
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (null != session) {
                    // When the session client supplies no response (null), the WebView fetches the
                    // resource itself.
                    return (WebResourceResponse) session.getSessionClient().requestResource(url);
                }
                return null;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult jsResult) {

                try {
                    MAlertDialog mAlertDialog = MAlertDialog.create(BrowserActivity.this, message, "取消", "确认",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    jsResult.cancel();
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    jsResult.confirm();
                                    dialog.dismiss();
                                }
                            });
                    mAlertDialog.setTitle("重要提示");
                    mAlertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    jsResult.cancel();
                }
                return true;
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setUserAgentString(AppConfig.getInstance().getWebUserAgent());
        settings.setJavaScriptEnabled(true);
        // Removes a legacy interface name so it is not exposed to page script.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");

        // The load timestamp is added before the bridge is built, because the bridge receives this
        // same intent.
        intent.putExtra("loadUrlTime", System.currentTimeMillis());
        // The bridge's callback empties the page container, so the page's views are removed.
        sonicHelper = new JsBridge(recorder, intent, new JsBridge.ActionCallback() {
            @Override
            public void callback() {
                if (webViewContainer != null) {
                    webViewContainer.removeAllViews();
                }
            }
        });

        sonicHelper.setUid(userId);
        sonicHelper.setUserDetailType(userDetailType);
        sonicHelper.setFromType(fromType);
        sonicHelper.setFinishOnSuccess(finishOnSuccess);
        sonicHelper.setTradeNo(tradeNo);
        sonicHelper.setTradeNo(tradeNo);
        sonicHelper.setSelectIdentity(initSeletIdentity);
        sonicHelper.setActivity(this);
        // Must be added before the first load, since a JavaScript interface only becomes visible
        // to pages loaded afterwards.
        webView.addJavascriptInterface(sonicHelper, "WJJs");

        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // The recorder needs the WebView before clientReady, because it performs the load itself;
        // without a recorder, nothing else would load the URL.
        if (null != recorder) {
            recorder.setWebView(webView);
            recorder.clientReady();
        } else {
            webView.loadUrl(url);
        }

        // Registration comes last, after the bridge that onMessageEvent uses has been created.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // The bridge drops its activity reference first, so later calls from page script do not
        // reach a dying activity.
        if (null != sonicHelper) {
            sonicHelper.clearActivityRef();
        }

        if (null != session) {
            session.destroy();
            // Nulling the field makes any late WebView callbacks skip the destroyed session.
            session = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. Only type 3 is handled and is cast to RechargeResultEvent;
     * every other event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (event.getType() == 3) {
            if (null != sonicHelper) {
                final RechargeResultEvent resultEvent = (RechargeResultEvent) event;
                sonicHelper.onPayFinished(resultEvent.isSuccess());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes straight after onCreate and only sets the flag; each later
        // resume, such as returning from another screen, reloads page data through the bridge.
        if (resumed) {
            if (null != sonicHelper) {
                sonicHelper.refreshWebPage();
            }
        } else {
            resumed = true;
        }
    }

    public boolean resumed = false;

    /**
     * The first call defines startHide in the page's global scope, and the second runs it, so the
     * order matters. If one of the elements is missing, the script stops at that line and leaves
     * the rest visible.
     */
    private void hideWeixinPageElements(WebView web, String url) {
        web.loadUrl("javascript:function startHide(){ document.getElementsByTagName('body')[0].innerHTML;" +
                "document.getElementById('preview_bar').style.display='none';" +
                "document.getElementById('js_sponsor_ad_area').style.display='none';" +
                "document.getElementById('js_more_read_area').style.display='none';" +
                "document.getElementsByClassName('rich_media_area_extra')[0].style.display='none';" +
                "}");
        web.loadUrl("javascript:startHide();");
    }

    private boolean isWeixinArticle(String url) {
        if (url.startsWith(WEIXIN_HOST_PREFIX)) {
            return true;
        }
        return false;
    }

    /**
     * Supplies the mode 2 response from a bundled HTML asset. It holds the context weakly so a
     * pending response does not keep the activity alive.
     */
    public static class AssetSessionStream extends WebResponse {

        public final WeakReference<Context> contextRef;

        public AssetSessionStream(Context context, WebRequest wrb, Intent intent) {
            super(wrb, intent);
            contextRef = new WeakReference<>(context);
        }

        @Override
        public int connect() {
            Context context = contextRef.get();
            if (null != context) {
                try {
                    InputStream in = context.getAssets().open("sonic-demo-index.html");
                    stream = new BufferedInputStream(in);
                    return 0;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            return -1;
        }

        @Override
        public int getResponseCode() {
            // Status, headers and the ETag header name are fixed values, because the content never
            // comes from a server.
            return 200;
        }

        @Override
        public String getHeaderField(String key) {
            return "";
        }

        @Override
        public String getEtagHeaderName() {
            return "eTag";
        }

        @Override
        public Map<String, List<String>> getHeaderFields() {
            return new HashMap<>(0);
        }

        @Override
        public BufferedInputStream getResponseStream() {
            return stream;
        }

        @Override
        public void disconnect() {
            // Closes the stream only if connect opened it; close errors are printed and otherwise
            // ignored.
            if (null != stream) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
