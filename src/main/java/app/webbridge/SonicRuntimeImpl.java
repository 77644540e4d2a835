/*
 * Supplies the Sonic SDK with its platform hooks by passing each call to Android WebView classes
 * or app singletons. Responses become WebResourceResponse objects, and cookies are read and
 * written through the shared CookieManager. The user agent comes from AppConfig, and each log
 * level is routed to a Logger method. The account id is tried from two user stores in turn before
 * falling back to a random UUID. Network validity and Sonic URL checks always answer true, and the
 * error and toast callbacks do nothing.
 */
package app.webbridge;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import com.velleria.home.userstatus.UserInfo;

import app.chat.AppConfig;
import app.prefs.UserSession;
import util.Logger;
import util.StringUtils;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.tencent.sonic.sdk.SonicRuntime;
import com.tencent.sonic.sdk.SonicSessionClient;

/** Sonic运行时实现类
 * 主要功能：
 * 1. WebView响应构建：API 21及以上为WebResourceResponse设置响应头
 * 2. Cookie管理：提供Web页面Cookie获取和设置功能
 * 3. 用户代理配置：返回Web页面的User-Agent字符串
 * 4. 用户身份识别：返回当前用户ID，取不到时返回随机UUID
 * 5. 日志输出与后台线程任务
 */
public class SonicRuntimeImpl extends SonicRuntime {
    public SonicRuntimeImpl(Context context) {
        super(context);
    }

    @Override
    public Object createWebResourceResponse(String mimeType, String encoding, InputStream stream, Map<String, String> headers) {
        WebResourceResponse resourceResponse = new WebResourceResponse(mimeType, encoding, stream);
        // Response headers can only be set from API 21 up; on older versions the headers map is
        // dropped and the response carries only MIME type, encoding and stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            resourceResponse.setResponseHeaders(headers);
        }
        return resourceResponse;
    }

    @Override
    public String getCookie(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        // The value comes straight from CookieManager and can be null when no cookie is stored for
        // the URL.
        String cookieString = cookieManager.getCookie(url);
        return cookieString;
    }

    @Override
    public boolean isNetworkValid() {
        // Always true, so the SDK is never told the network is unavailable.
        return true;
    }

    @Override
    public String getCurrentUserAccount() {
        String userId = null;
        // Each store is read in its own try, so an exception from the session store leaves userId
        // null and the second store is still tried.
        try {
            userId = UserSession.getInstance().getAvailableUserId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The second store is consulted only when the session store gave null or an empty id.
        if (StringUtils.isEmpty(userId)) {
            try {
                userId = UserInfo.getInstance().getUserId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (StringUtils.isEmpty(userId)) {
            // A new UUID is made on every call, so with no known user two calls return two
            // different accounts.
            userId = UUID.randomUUID().toString();
        }
        return userId;
    }

    @Override
    public File getSonicCacheDir() {
        return super.getSonicCacheDir();
    }

    @Override
    public boolean isSonicUrl(String sessionId) {
        // Every session id is accepted as a Sonic URL.
        return true;
    }

    @Override
    public void log(String tag, int level, String message) {
        // Only INFO and ERROR have their own Logger methods; any other level, such as WARN or
        // VERBOSE, is logged as debug.
        switch (level) {
            case Log.INFO:
                Logger.info(tag, message);
                break;
            case Log.ERROR:
                Logger.error(tag, message);
                break;
            default:
                Logger.debug(tag, message);
                break;
        }
    }

    @Override
    public String getUserAgent() {
        String userAgent = AppConfig.getInstance().getWebUserAgent();
        return userAgent;
    }

    @Override
    public void notifyError(SonicSessionClient dataFetcher, String url, int error) {}

    @Override
    public void postTaskToThread(Runnable runnable, long delayMs) {
        // Each call creates and starts its own thread named SonicThread, and the runnable begins
        // at once.
        Thread thread = new Thread(runnable, "SonicThread");
        thread.start();
    }

    @Override
    public void showToast(CharSequence message, int code) {}

    @Override
    public String getHostDirectAddress(String url) {
        // Null is returned for every URL, so no direct host address is ever supplied.
        return null;
    }

    @Override
    public boolean setCookie(String url, List<String> cookies) {
        // With a null or empty URL or an empty or null list, nothing is written and false is
        // returned; otherwise each cookie string is set for the URL in list order and true is
        // returned.
        if (!TextUtils.isEmpty(url) && cookies != null && cookies.size() > 0) {
            CookieManager cookieManager = CookieManager.getInstance();
            for (String cookie : cookies) {
                cookieManager.setCookie(url, cookie);
            }
            return true;
        }
        return false;
    }
}
