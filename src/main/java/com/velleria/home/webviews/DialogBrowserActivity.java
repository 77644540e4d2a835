/*
 * An activity that shows a web page in a WebView, taking the URL, mode, user and trade details
 * from its launch intent. The page may navigate only within the host of its first URL, and it
 * reaches native code through a JsBridge exposed to JavaScript. In every mode except the default,
 * a WebRequest session is created before the WebView so that it can answer resource requests and
 * page-finish callbacks. Recharge results arrive over EventBus and are handed to the bridge, and
 * each resume after the first asks the bridge to refresh the page.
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
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velleria.home.R;

import app.webbridge.JsBridge;
import app.webbridge.WebPerformanceRecorder;

import event.BaseEvent;

import event.RechargeResultEvent;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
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

import statusbar.StatusBarUtils;

import app.prefs.UserSession;

import app.chat.AppConfig;

/**
 * Registers the activity with ARouter under this path, so callers can open it by path and supply
 * the intent extras declared below.
 */
@Route(path = "/dialogwebview/br")

public class DialogBrowserActivity extends Activity {

    public static final String PARAM_SELECTED_IDENTITY_KEY = "param_selected_identity";
    /**
     * Identity values are passed to the bridge through setSelectIdentity and are also the results
     * of resolveRole and the inputs of identityLabel.
     */
    public static final int IDENTITY_OWNER = 0;
    public static final int IDENTITY_GUEST = 1;
    public static final int IDENTITY_ADMIN = 2;

    public static final String START_FOR_RESULT_KEY = "start_4_result";
    public static final String TRADE_NO_KEY = "trade_no";
    public static final String NEED_TOOLBAR_KEY = "need_toolbar";
    public static final String PARAM_URL_KEY = "param_url";
    public static final String PARAM_MODE_KEY = "param_mode";
    /**
     * Any mode other than MODE_DEFAULT creates a session, but only MODE_SONIC installs its own
     * filter and response factory, so MODE_LOCAL and MODE_OFFLINE set up the same way in onCreate.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_LOCAL = 1;
    public static final int MODE_SONIC = 2;
    public static final int MODE_OFFLINE = 3;
    public static final String USER_DETAIL_TYPE_KEY = "userDetailType";
    public static final String PARAM_USER_ID_KEY = "param_user_id";
    public static final String FROM_TYPE_KEY = "fromType";
    public static final int FROM_TYPE_1 = 1;
    public static final int FROM_TYPE_2 = 2;
    public static final int FROM_TYPE_3 = 3;
    public static final int FROM_TYPE_4 = 4;
    public static final int FROM_TYPE_5 = 5;

    public WebView webView;
    public JsBridge jsBridge;
    /**
     * Stays null in MODE_DEFAULT or when createRequest returns null, and onDestroy sets it back to
     * null, so every callback checks it first.
     */
    public WebRequest session;

    public boolean needsReload = false;
    public boolean pendingFinish = false;
    /**
     * Lets onResume tell the first resume, which follows onCreate, apart from later returns to
     * this activity.
     */
    public boolean hasResumed = false;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two bridge edit request codes are forwarded, and only with RESULT_OK and
        // non-null data. Any other result is dropped.
        if ((requestCode == JsBridge.REQUEST_TAG_EDIT || requestCode == JsBridge.REQUEST_INTRO_EDIT) && resultCode == Activity.RESULT_OK && data != null) {
            jsBridge.handleActivityResult(requestCode, resultCode, data);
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
        String url = intent.getStringExtra(PARAM_URL_KEY);
        String userId = intent.getStringExtra(PARAM_USER_ID_KEY);
        // A default of -1 marks a missing extra, and the bridge receives that value unchanged.
        int userDetailType = intent.getIntExtra(USER_DETAIL_TYPE_KEY, -1);
        boolean needToolbar = intent.getBooleanExtra(NEED_TOOLBAR_KEY,false);
        int mode = intent.getIntExtra(PARAM_MODE_KEY, -1);
        int clickSource = intent.getIntExtra(FROM_TYPE_KEY, -1);
        int selectIdentity = intent.getIntExtra(PARAM_SELECTED_IDENTITY_KEY,IDENTITY_OWNER);
        boolean needStartForResult = intent.getBooleanExtra(START_FOR_RESULT_KEY, false);
        String tradeNo = intent.getStringExtra(TRADE_NO_KEY);
        // Both a URL and an explicit mode are required. The return stops all further setup, so no
        // WebView, bridge or EventBus registration exists after an early finish.
        if (TextUtils.isEmpty(url) || -1 == mode) {
            finish(); return;
        }
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setStatusBarDarkMode(true,this);
        WebPerformanceRecorder recorder = null;
        if (mode != MODE_DEFAULT) {
            WebRequestBuilder.Builder builder = new WebRequestBuilder.Builder();
            builder.setEnabled(true);
            // In sonic mode, the filter answers null from resolveUrl and every response the
            // session creates is an AssetResourceStream, so content comes from the APK assets
            // rather than the network.
            if (MODE_SONIC == mode) {
                builder.setRequestFilter(new WebRequestFilter(null) {
                    @Override
                    public String resolveUrl(WebRequest sonicSession) {
                        return null;
                    }
                });
                builder.setResponseFactory(new WebResponseFactory() {
                    @Override
                    public WebResponse create(WebRequest sonicSession, Intent intent) {
                        return new AssetResourceStream(DialogBrowserActivity.this, sonicSession, intent);
                    }
                });
            }
            // If createRequest returns null, the recorder also stays null, and the page is then
            // loaded with a plain loadUrl at the end of onCreate.
            session = AccountStore.getInstance().createRequest(url, builder.build());
            if (session != null) {
                recorder = new WebPerformanceRecorder();
                session.bindClient(recorder);
            }
        }
        setContentView(R.layout.activity_dialog_browser);

        webView = findViewById(R.id.webview);

        // Captured once from the launch URL. If that URL has no host, this is null and every later
        // navigation is refused.
        final String allowedHost = Uri.parse(url).getHost();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (null != session)
                    session.getSessionClient().pageFinish(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @TargetApi(21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The API 21 overload passes the request's URL to the string overload, so both
                // code paths share the same session lookup.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself. A host that
                // differs only in letter case is still loaded, while any other host, including a
                // subdomain, is silently ignored.
                if (allowedHost == null || !allowedHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    return true;
                }
                // Both branches load the URL in the same WebView and return true, so allowed
                // navigations never leave this activity.
                if(Build.VERSION.SDK_INT < 26){
                    view.loadUrl(url);
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (null != session)
                    return (WebResourceResponse) session.getSessionClient().requestResource(url);
                return null;
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                try{
                    AlertDialog.Builder builder = new AlertDialog.Builder(DialogBrowserActivity.this);
                    builder.setTitle("")
                            .setMessage(message)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            });
                    builder.setCancelable(false);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }catch (Exception e){
                    e.printStackTrace();
                }

                return true;
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setUserAgentString(AppConfig.getInstance().getWebUserAgent());
        settings.setJavaScriptEnabled(true);
        // Removes an interface name that older WebView versions inject by default, so it can't be
        // reached from page script.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");

        // Stores the start timestamp in the intent before that intent is handed to the bridge, so
        // the bridge can read when loading began.
        intent.putExtra("loadUrlTime",System.currentTimeMillis());
        jsBridge = new JsBridge(recorder, intent, new JsBridge.ActionCallback() {
            @Override
            public void callback() {}
        });
        jsBridge.setUid(userId);
        jsBridge.setUserDetailType(userDetailType);
        jsBridge.setFromType(clickSource);
        // A caller that started this activity for a result tells the bridge to finish the activity
        // on success.
        jsBridge.setFinishOnSuccess(needStartForResult);
        jsBridge.setTradeNo(tradeNo);
        jsBridge.setTradeNo(tradeNo);
        jsBridge.setSelectIdentity(selectIdentity);
        jsBridge.setActivity(this);
        // Pages reach the bridge as a global JavaScript object named WJJs. It is added before any
        // load, so the first page already sees it.
        webView.addJavascriptInterface(jsBridge,"WJJs");
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // With a session, loading is handed to the recorder instead of calling loadUrl directly,
        // so the session and WebView start together.
        if (null != recorder) {
            recorder.setWebView(webView);
            recorder.clientReady();
        } else
            webView.loadUrl(url);
        // Registration comes last and is skipped on an early finish, matching the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Drops the bridge's reference to this activity, then destroys the session and clears the
        // field so late WebView callbacks find null.
        if (null != jsBridge)
            jsBridge.clearActivityRef();
        if (null != session) {
            session.destroy();
            session = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Runs on the main thread. Type 3 events are cast to RechargeResultEvent, so any event of
        // that type must be one, and all other types are ignored.
        switch (event.getType()) {
            case 3:
                if (jsBridge != null) {
                    jsBridge.onPayFinished(((RechargeResultEvent) event).isSuccess());
                }
                break;
            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only sets the flag, while later resumes, such as a return from the
        // payment or edit screens, reload content through the bridge.
        if (hasResumed) {
            if (jsBridge != null) {
                jsBridge.refreshWebPage();
            }
        } else {
            hasResumed = true;
        }
    }

    // Serves the bundled demo page from the assets instead of a network connection.
    public static class AssetResourceStream extends WebResponse {

        /**
         * Held weakly so that an open response doesn't keep the activity alive after it is
         * destroyed.
         */
        public final WeakReference<Context> contextRef;

        public AssetResourceStream(Context context, WebRequest sonicSession, Intent intent) {
            super(sonicSession, intent);
            contextRef = new WeakReference<>(context);
        }

        @Override
        public int connect() {
            Context ctx = contextRef.get();
            if (null != ctx) {
                try {
                    InputStream is = ctx.getAssets().open("sonic-demo-index.html");
                    stream = new BufferedInputStream(is);
                    return 0;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return -1;
        }

        @Override
        public int getResponseCode() {
            // Always reports HTTP 200, an empty header value and an empty header map, since an
            // asset has no real HTTP headers.
            return HttpURLConnection.HTTP_OK;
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
        public BufferedInputStream getResponseStream() {
            // Is null if connect failed or was never called.
            return stream;
        }

        @Override
        public void disconnect() {
            // Closes the stream only if connect opened it. A close failure is logged and not
            // rethrown.
            if (null != stream) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public Map<String, List<String>> getHeaderFields() {
            return new HashMap<>(0);
        }
    }

    /**
     * Resolves to OWNER when userType matches the current user id, ignoring case, and to ADMIN
     * otherwise. A matching user whose fans count is exactly 8 becomes GUEST instead.
     */
    public static int resolveRole(String userType) {
        int itemType;
        if (userType.equalsIgnoreCase(UserSession.getInstance().getAvailableUserId())) { // is self ,is Identity_Owner
            itemType = IDENTITY_OWNER;
        } else {
            itemType = IDENTITY_ADMIN;
        }
        if (IDENTITY_OWNER == itemType) {
            if (UserSession.getInstance().getUserFansCount() == 8) {
                itemType = IDENTITY_GUEST;
            } else {
                itemType = IDENTITY_OWNER;
            }
        }
        return itemType;
    }

    /**
     * OWNER and GUEST map to the personal page URL, and ADMIN and the value 3 map to
     * getBlankPathL2. Any other value, such as -1, yields the empty string.
     */
    public static String identityLabel(int identity) {
        String label = "";
        switch (identity) {
            case DialogBrowserActivity.IDENTITY_OWNER:
            case DialogBrowserActivity.IDENTITY_GUEST:
                label = JsBridge.getPersonalPageUrl();
                break;
            case DialogBrowserActivity.IDENTITY_ADMIN:
            case 3:
                label = JsBridge.getBlankPathL2();
                break;
            default:
                break;
        }
        return label;
    }


}
