/*
 * Exposes native features to the page in a WebView through @JavascriptInterface methods and
 * answers by loading javascript: URLs of the form callback('escaped json') into the host's
 * WebView. Payment flows share the mutable callbackName, orderId and coinBuyMode fields with
 * PayCallback, FreePayCallback and the Alipay check callbacks, and onPayFinished reads them once a
 * payment ends. Static getters build page URLs against a beta or production host chosen by
 * useBetaServer. WebView calls interface methods on a background thread, so several asynchronous
 * replies are moved to the main looper before they touch the WebView.
 */
package app.webbridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.velleria.base.http.api.apibeans.GroupCtCGroupCreateBean;
import com.velleria.base.http.api.apibeans.PayConsultCurrentBean;
import com.velleria.base.http.api.apibeans.PayOrderCheckBean;
import com.velleria.base.http.api.apibeans.WxShareH5ContentBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.R;
import com.velleria.home.chat.ChatActivity;
import com.velleria.home.fragments.mefragment.FindmeConsultInfoUploadActivity;
import com.velleria.home.fragments.mefragment.FindmeEditDaoshiProfileIntroduceActivity;
import com.velleria.home.fragments.mefragment.FindmeEditMyDomainTagsActivity;
import com.velleria.home.fragments.mefragment.FindmeEditProfileActivity;
import com.velleria.home.fragments.mefragment.MyUserProfileActivity;
import com.velleria.home.fragments.mefragment.OtherUserProfileActivity;
import com.velleria.home.webviews.BrowserActivity;

import utils.ActivityUtils;
import util.AppContext;
import util.Logger;
import dc.NetworkUtils;
import util.ResourceUtils;
import util.StringUtils;

import crypto.Base64Utils;
import crypto.DigestUtils;
import crypto.Sha256Utils;

import event.ActivityEvent;
import event.MatchingOrderEvent;

import image.ImageSaver;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import analytics.AnalyticsTracker;

import app.api.request.PayConsultCurrentRequest;
import app.api.request.PayOrderApi;
import app.api.request.PayOrderCheckApi;
import app.chat.ChatRequestHelper;
import app.chat.NotificationHelper;
import app.pay.ChargePayManager;
import app.prefs.UserSession;
import app.push.ArouterManager;

import toast.ToastUtils;

import websession.AccountStore;
import web.ResultListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import share.PushAliasManager;
import com.tencent.imsdk.v2.V2TIMConversation;

public class JsBridge {

    /**
     * Static and shared by every bridge: flipping it switches all URL getters below between the
     * beta host over http and the production host over https.
     */
    public static boolean useBetaServer = false;

    public static final String PATH_CONSULTANT = "/Consultant";

    public static final String PATH_CONSULTING_PERSON = "/ConsultingPerson";

    public static final String PATH_MANAGE_CONSULTANT = "/managemnentConsultant";

    public static final String PATH_PROCEEDS_EARNINGS = "/NewMyproceedsProfitEarnings";

    public static final String PATH_PAYMENT = "/payment";

    /**
     * Holds the same path text as PATH_MANAGE_CONSULTANT.
     */
    public static final String PATH_MANAGE_CONSULTANT_ALT = "/managemnentConsultant";

    public static final String PATH_APPOINTMENT = "/appointment";

    public static final String PATH_MY_POINTS = "/MyPoints";

    public static final String PATH_AGREEMENT = "/Agreement";

    public static final String PATH_PRIVACY_AGREEMENT = "/PrivacyAgreement";

    public static final String PATH_REMINDER = "/Reminder";

    public static final String PATH_INFORMED = "/Informed";

    public static final String PATH_ORDER_COMPLETED_LIST = "/OrderCompletedList";

    public static final String PATH_CONSULTANT_PAYMENT_MATCH = "/NewConsultanPaymentMatch";

    public static final String PATH_SHARE_FRIEND = "/Sharefriend";

    public static final String PATH_REFUND_APPLICATION = "/RefundApplication";
    public static final String PATH_MASTER_TITLES = "/MasterTitlesManager";

    public static final String PATH_SERVICE_SELECTION = "/ServiceSelectionChoose";

    public static final String PATH_ORDER_DETAILS = "/OrderCompletedDataDetails";

    public static final String PATH_NEW_USER_GIFT = "/NewUserGiftNoticePage";

    public static final String PATH_MOOD_REPORT = "/MoodResultReportCard";

    public static final String PATH_COUPON_GOODS = "/CouponGoodsType";

    /**
     * Ends in "id=" so a caller appends the feed id; PATH_LIVE_ROOM_LINK below likewise expects a
     * room id after it.
     */
    public static final String PATH_USER_FEED_SHARE = "/NewUserFeedIdShare:id=";

    public static final String PATH_LIVE_ROOM_LINK = "/NewShareLiveRoomLink:roomId=";

    public static final String PATH_PSYCHOLOGICAL_TEST = "/NewPsychologicalTest";

    /**
     * Intent extra keys for timings in milliseconds: openTradePage writes the click time, and
     * getPerformance reads both from the launch Intent.
     */
    public static final String CLICK_TIME_KEY = "clickTime";

    public static final String LOAD_URL_TIME_KEY = "loadUrlTime";

    /**
     * Each URL getter checks useBetaServer on every call, so a change affects the next URL built,
     * not pages already open.
     */
    public static String getServiceSelectionUrl() {
        if (useBetaServer) {
            return "http://beta.webapp.example/h5/ServiceSelectionChoose";
        }
        return "https://api.webapp.example/h5/ServiceSelectionChoose";
    }

    /**
     * Used by openTradePage as the page that shows one order's details.
     */
    public static String getOrderDetailsUrl() {
        if (useBetaServer) {
            return "http://beta.webapp.example/h5/OrderCompletedDataDetails";
        }
        return "https://api.webapp.example/h5/OrderCompletedDataDetails";
    }

    public static String getOrderListUrl() {
        if (useBetaServer) {
            return "http://beta.webapp.example/h5/OrderCompletedList";
        }
        return "https://api.webapp.example/h5/OrderCompletedList";
    }

    public static String getConsultantManageUrl() {
        if (useBetaServer) {
            return "http://beta.webapp.example/h5/managemnentConsultant";
        }
        return "https://api.webapp.example/h5/managemnentConsultant";
    }

    public static String getProceedsEarningsUrl() {
        if (useBetaServer) {
            return "http://beta.webapp.example/h5/NewMyproceedsProfitEarnings";
        }
        return "https://api.webapp.example/h5/NewMyproceedsProfitEarnings";
    }

    public static String getMyPointsUrl() {
        if (useBetaServer) {
            return "http://beta.webapp.example/h5/MyPoints";
        }
        return "https://api.webapp.example/h5/MyPoints";
    }

    public static String getShareAppUrl() {
        if (useBetaServer) {
            return "http://beta.webapp.example/h5/Sharefriend";
        }
        return "https://api.webapp.example/h5/Sharefriend";
    }

    public static String getPersonalPageUrl() {
        if (useBetaServer) {
            return "http://beta.webapp.example/h5/PersonalPage";
        }
        return "https://api.webapp.example/h5/PersonalPage";
    }

    /**
     * Returns the same URLs as getConsultantManageUrl.
     */
    public static String getConsultantManageWebUrl() {
        if (useBetaServer) {
            return "http://beta.webapp.example/h5/managemnentConsultant";
        }
        return "https://api.webapp.example/h5/managemnentConsultant";
    }

    public static String getConsultingPersonUrl() {
        if (useBetaServer) {
            return "http://beta.webapp.example/h5/ConsultingPerson";
        }
        return "https://api.webapp.example/h5/ConsultingPerson";
    }

    public static String getConsultantPaymentMatchUrl() {
        if (useBetaServer) {
            return "http://beta.webapp.example/h5/NewConsultanPaymentMatch";
        }
        return "https://api.webapp.example/h5/NewConsultanPaymentMatch";
    }

    public static String getMasterTitlesUrl() {
        if (useBetaServer) {
            return "http://beta.webapp.example/h5/MasterTitlesManager";
        }
        return "https://api.webapp.example/h5/MasterTitlesManager";
    }

    public static String getPrivacyAgreementUrl() {
        if (useBetaServer) {
            return "http://beta.webapp.example/h5/PrivacyAgreement";
        }
        return "https://api.webapp.example/h5/PrivacyAgreement";
    }

    public static String getUserAgreementUrl() {
        if (useBetaServer) {
            return "http://beta.webapp.example/h5/Agreement";
        }
        return "https://api.webapp.example/h5/Agreement";
    }

    public static String getRefundApplicationUrl() {
        if (useBetaServer) {
            return "http://beta.webapp.example/h5/RefundApplication";
        }
        return "https://api.webapp.example/h5/RefundApplication";
    }
    public static String getCouponGoodsTypeUrl() {
        if (useBetaServer) {
            return "http://beta.webapp.example/h5/CouponGoodsType";
        }
        return "https://api.webapp.example/h5/CouponGoodsType";
    }

    public static String getUserGiftNoticeUrl() {
        if (useBetaServer) {
            return "http://beta.webapp.example/h5/NewUserGiftNoticePage";
        }
        return "https://api.webapp.example/h5/NewUserGiftNoticePage";
    }

    public static String getMoodReportUrl() {
        if (useBetaServer) {
            return "http://beta.webapp.example/h5/MoodResultReportCard";
        }
        return "https://api.webapp.example/h5/MoodResultReportCard";
    }

    /**
     * The returned URL ends in "id=", so the caller must append the id itself.
     */
    public static String getUserFeedShareUrl() {
        if (useBetaServer) {
            return "http://beta.webapp.example/h5/NewUserFeedIdShare:id=";
        }
        return "https://api.webapp.example/h5/NewUserFeedIdShare:id=";
    }

    public static String getLiveRoomLinkUrl() {
        if (useBetaServer) {
            return "http://beta.webapp.example/h5/NewShareLiveRoomLink:roomId=";
        }
        return "https://api.webapp.example/h5/NewShareLiveRoomLink:roomId=";
    }

    public static String getPsychologicalTestUrl() {
        if (useBetaServer) {
            return "http://beta.webapp.example/h5/NewPsychologicalTest";
        }
        return "https://api.webapp.example/h5/NewPsychologicalTest";
    }

    public static String getBlankPathL() { if (useBetaServer) return ""; else return ""; }

    public static String getBlankPathL2() { if (useBetaServer) return ""; else return ""; }

    public static String getBlankPathM() { if (useBetaServer) return ""; else return ""; }

    public static String getBlankPathY() { if (useBetaServer) return ""; else return ""; }

    public static String getBlankPathP2() { if (useBetaServer) return ""; else return ""; }

    public static String getBlankPathReserve() { if (useBetaServer) return ""; else return ""; }

    public static String getBlankPathSpare() { if (useBetaServer) return ""; else return ""; }

    public static String getBlankPathExtra() { if (useBetaServer) return ""; else return ""; }

    public static final String PLACEHOLDER_PATH_P = "";

    public static final String PLACEHOLDER_PATH_Q = "";

    public static final String PLACEHOLDER_PATH_S = "";

    /**
     * Short alias used by the payment callback classes.
     */
    public static String escapeJs(String s) {
        return escapeJsString(s);
    }

    /**
     * These static accessors give the payment callback classes access to bridge state; the host
     * may be null, so callers check it and its WebView before loading a URL.
     */
    public static WebPerformanceRecorder getHost(JsBridge jsBridge) {
        return jsBridge.pageHost;
    }

    public static ChatRequestHelper getImHelper(JsBridge jsBridge) {
        return jsBridge.imHelper;
    }

    /**
     * Static entry to the private openTradePage for callers outside this class.
     */
    public static void showTradePage(JsBridge jsBridge, String tradeNo) {
        jsBridge.openTradePage(tradeNo);
    }

    /**
     * Returns the raw WeakReference; callers must call get() and may receive null once the
     * activity is released or clearActivityRef has run.
     */
    public static WeakReference getActivityRef(JsBridge jsBridge) {
        return jsBridge.activityRef;
    }

    public static String getOrderId(JsBridge jsBridge) {
        return jsBridge.orderId;
    }

    /**
     * Returns the value it stored, so a caller can set and use it in one expression.
     */
    public static String setOrderId(JsBridge jsBridge, String orderId) {
        jsBridge.orderId = orderId;
        return orderId;
    }

    public static String getCallbackName(JsBridge jsBridge) {
        return jsBridge.callbackName;
    }

    public static String setCallbackName(JsBridge jsBridge, String callbackName) {
        jsBridge.callbackName = callbackName;
        return callbackName;
    }

    // Escapes text for use inside a single-quoted JavaScript string.
    public static String escapeJsString(String s) {
        // A null input yields the four letters null, so the page receives the string 'null' rather
        // than a JavaScript null.
        if (s == null) {
            return "null";
        }
        // 1024 is only the starting capacity; longer input grows the builder.
        StringBuilder builder = new StringBuilder(1024);
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char ch = s.charAt(i);
            switch (ch) {
                // These four characters get a backslash: {"a":"b/c"} becomes {\"a\":\"b\/c\"},
                // which a single-quoted JavaScript literal turns back into the original text.
                case '"':
                case '/':
                case '\\':
                case '\'':
                    builder.append('\\');
                    builder.append(ch);
                    break;
                case '\b':
                    builder.append("");
                    break;
                case '\t':
                    builder.append("");
                    break;
                case '\n':
                    builder.append("");
                    break;
                case '\f':
                    builder.append("");
                    break;
                case '\r':
                    builder.append("");
                    break;
                default:
                    if (ch <= '\u001f') {
                        builder.append(String.format("", Integer.valueOf(ch)));
                    } else {
                        // Printable characters, including non-ASCII letters, pass through
                        // unchanged.
                        builder.append(ch);
                    }
                    break;
            }
        }
        return builder.toString();
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public int getSelectIdentity() {
        return selectIdentity;
    }

    public boolean isFinishOnSuccess() {
        return finishOnSuccess;
    }

    /**
     * Forwards editor results to the page: REQUEST_TAG_EDIT expects the result extra to be a JSON
     * array and sends {"type":"tag","value":[...]}, while REQUEST_INTRO_EDIT sends the raw text as
     * {"type":"introduction","value":...}. Other request codes, non-OK results, a null Intent or
     * an empty result do nothing.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_TAG_EDIT && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra("result");
                if (StringUtils.isEmpty(result)) {
                    return;
                }
                try {
                    // Throws JSONException when the tag result is not a JSON array; the catch
                    // below only logs it, so the page gets no update.
                    JSONArray jsonArray = new JSONArray(result);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "tag");
                    jsonObject.put("value", jsonArray);
                    String jsonStr = jsonObject.toString();
                    String evalJs = "" + escapeJsString(jsonStr) + "')";
                    if (pageHost != null) {
                        if (pageHost != null && pageHost.getWebView() != null) {
                            pageHost.getWebView().loadUrl(evalJs);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == REQUEST_INTRO_EDIT && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra("result");
                if (StringUtils.isEmpty(result)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "introduction");
                    // The introduction is added as a plain string, so the page sees it as text,
                    // not parsed JSON.
                    jsonObject.put("value", result);
                    String jsonStr = jsonObject.toString();
                    String evalJs = "" + escapeJsString(jsonStr) + "')";
                    if (pageHost != null) {
                        if (pageHost != null && pageHost.getWebView() != null) {
                            pageHost.getWebView().loadUrl(evalJs);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * The Intent that launched the page; getPerformance reads its timing extras, so it must be
     * non-null before that call.
     */
    public final Intent intent;
    public WeakReference<Activity> activityRef; // 避免内存泄露，持有 activity 采用弱引用

    // distinguishes wjCoinBuy payments from asyncRequestPay
    public boolean coinBuyMode = false;


    /**
     * Optional hook passed to the three-argument constructor; it stays null with the two-argument
     * one.
     */
    public interface ActionCallback {

        void callback();

    }

    public ActionCallback callback;

    public JsBridge(WebPerformanceRecorder host, Intent intent) {
        this.pageHost = host;
        this.intent = intent;
    }

    public JsBridge(WebPerformanceRecorder host, Intent intent, ActionCallback callback) {
        this.pageHost = host;
        this.intent = intent;
        this.callback = callback;
    }

    /**
     * Final and possibly null; every reply to the page is loaded through its WebView.
     */
    public final WebPerformanceRecorder pageHost;

    /**
     * These page parameters are reported by syncGetHeadersAfterLogin and
     * syncGetHeadersBeforeLogin; until their setters run they hold 0 or null.
     */
    public int fromType;
    public String uid;
    public String tradeNo;
    public int selectIdentity;

    public int userDetailType;

    /**
     * Request codes are static but not final, so a change here affects every bridge; 101 and 102
     * are matched in handleActivityResult, while 898 is passed by openTradePage.
     */
    public static int REQUEST_TAG_EDIT = 101;
    public static int REQUEST_INTRO_EDIT = 102;
    public static int REQUEST_PAY_BROWSER = 898;

    /**
     * One helper per bridge, used by c2cTempChat and reachable statically through getImHelper.
     */
    public ChatRequestHelper imHelper = new ChatRequestHelper();

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserDetailType(int userDetailType) {
        this.userDetailType = userDetailType;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setSelectIdentity(int selectIdentity) {
        this.selectIdentity = selectIdentity;
    }

    public void setFinishOnSuccess(boolean finishOnSuccess) {
        this.finishOnSuccess = finishOnSuccess;
    }

    /**
     * Clears the previous WeakReference before replacing it, so code still holding the old
     * reference object sees null instead of a stale activity.
     */
    public void setActivity(Activity act) {
        if (activityRef != null) {
            activityRef.clear();
        }
        activityRef = new WeakReference<>(act);
    }

    /**
     * Afterwards activityRef.get() returns null for every method that reads it, until setActivity
     * is called again.
     */
    public void clearActivityRef() {
        if (activityRef != null) {
            activityRef.clear();
        }
    }

    /**
     * Both arguments are ignored; the profile editor is started with no extras.
     */
    @JavascriptInterface
    public void editUserProfile(String uid, int type) {
        this.openUserProfileEditor();
    }

    /**
     * Call from js via bridge
     */
    @JavascriptInterface
    public void error(String message) {
        // mark error
        Logger.markError(message);
    }

    /**
     * Call from js via bridge
     */
    @JavascriptInterface
    public void notError(String message) {
        // mark ok
        Logger.markOk(message);
    }

    /**
     * The path is parsed as a Uri and routed by ArouterManager; a bad path or routing failure is
     * only logged and the page is not told.
     */
    @JavascriptInterface
    public void gotoAction(String path) {
        try {
            Uri uri = Uri.parse(path);
            ArouterManager.getInstance().handleUri(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts "tag" or "introduction" in any case; the edited value comes back later through
     * handleActivityResult.
     */
    @JavascriptInterface
    public void editConsultProfile(String type) {
        this.openProfileEditor(type);
    }

    /**
     * Returns a fixed string straight back to the calling script.
     */
    @JavascriptInterface
    public String syncInvoked() {
        return "test from syncInvoked";
    }

    /**
     * Test hook: the json argument must hold a callback key naming the JavaScript function,
     * otherwise getString throws and the catch only logs it.
     */
    @JavascriptInterface
    public void testInvoked(String json) {
        if (pageHost != null) {
            pageHost.fetchData(new ResultListener() {
                @Override
                public void onResult(String result) {
                    // fetchData may answer on any thread and WebView calls must run on the UI
                    // thread, so the reply runs directly on the main looper or is posted to it.
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject tempJson = new JSONObject(json);
                                JSONObject returnJson = new JSONObject();
                                returnJson.put("", "");
                                String evalJs = "javascript:" + tempJson.getString("callback") + "('" + escapeJs(returnJson.toString()) + "')";
                                if (getHost(JsBridge.this) != null && getHost(JsBridge.this).getWebView() != null) {
                                    getHost(JsBridge.this).getWebView().loadUrl(evalJs);
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        r.run();
                    } else {
                        Handler mh = new Handler(Looper.getMainLooper());
                        mh.post(r);
                    }
                }
            });
        }
    }

    /**
     * Same as getDiffData2 with the fixed callback name getDiffDataCallback.
     */
    @JavascriptInterface
    public void getDiffData() {
        this.getDiffData2("getDiffDataCallback");
    }

    /**
     * Returns the user agent from the shared auth config as a synchronous value.
     */
    @JavascriptInterface
    public String syncGetUserAgent() {
        return AccountStore.getInstance().getAuthConfig().getUserAgent();
    }

    /**
     * Builds, synchronously, a JSON string with a fresh timestamp, the stored token, an access
     * token derived from them, and user and page fields.
     */
    @JavascriptInterface
    public String syncGetHeadersAfterLogin() {

        JSONObject jsonObject = new JSONObject();
        try {
            String timeStamp = "" + System.currentTimeMillis();
            String userBaseToken = AccountStore.getInstance().getAuthConfig().getBaseToken();
            String userId = UserSession.getInstance().getAvailableUserId();
            String profileUrl = AccountStore.getInstance().getAuthConfig().getToken();
            // The same timestamp string is both signed into the access token and placed in the
            // JSON, so the two always match within one reply.
            String access_token = AccountStore.getInstance().getAuthConfig().createAccessToken(timeStamp, userId, userBaseToken);

            jsonObject.put("", timeStamp);
            jsonObject.put("token", profileUrl);
            jsonObject.put("", access_token);
            // userDetailType is omitted only when it was set negative; its default 0 is sent.
            if (userDetailType >= 0) {
                jsonObject.put("userDetailType", userDetailType);
            }
            // A null uid or tradeNo makes JSONObject.put drop the key, so those keys are absent
            // rather than null.
            jsonObject.put("uid", uid);
            jsonObject.put("user_type", UserSession.getInstance().getUserFansCount());
            jsonObject.put("myUid", UserSession.getInstance().getAvailableUserId());
            jsonObject.put("nickName", UserSession.getInstance().getUserAlias());
            jsonObject.put("tempName", UserSession.getInstance().getUserCode());
            jsonObject.put("avatar", UserSession.getInstance().getUserIdentifier());
            jsonObject.put("fromType", fromType);
            jsonObject.put("trade_no", tradeNo);
            jsonObject.put("selectIdentity", selectIdentity);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return jsonObject.toString();
        }
    }



    /**
     * Only dest "wechat" (any case) with a non-empty json_str does anything; Gson maps the JSON
     * onto WxShareH5ContentBean and its fields are passed to the share call.
     */
    @JavascriptInterface
    public void shareToApp(String dest, String json_str) {
        if ("wechat".equalsIgnoreCase(dest)) {

            if (StringUtils.isNotEmpty(json_str)) {
                try {
                    Gson jsonParser = new Gson();
                    // Malformed JSON throws JsonSyntaxException, caught below; a literal null
                    // parses to null and is skipped by the next check.
                    WxShareH5ContentBean wxShareContent = jsonParser.fromJson(json_str, WxShareH5ContentBean.class);
                    if (wxShareContent != null) {
                        // The share uses the app's current activity, not activityRef, and each
                        // outcome only shows a toast; the page gets no callback.
                        PushAliasManager.getInstance().shareToWechat(AppContext.getInstance().getCurrentActivity(), wxShareContent.getShareType(), wxShareContent.getTitle(), wxShareContent.getDescription(), wxShareContent.getScene(), wxShareContent.getWebUrl(), wxShareContent.getImgUrl(), new PushAliasManager.ShareListener() {
                            @Override
                            public void onError(Throwable error) {
                                ToastUtils.show("");
                            }

                            @Override
                            public void onSuccess() {
                                ToastUtils.show("");
                            }

                            @Override
                            public void onCancel() {
                                ToastUtils.show("");
                            }
                        });
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }


        }

    }

    /**
     * Signs the two arguments for calls made before login: a fresh timestamp and nonce are
     * appended, the result is signed with a key derived from the nonce and returned under token.
     */
    @JavascriptInterface
    public String syncGetHeadersBeforeLogin(String str1, String str2) {

        String timeStamp1 = createTimestamp();
        // The nonce is 32 lowercase hex characters: a 36-character UUID with its 4 dashes removed.
        String nonce1 = createNonce();
        String hexInput = str1 + "" + str2 + timeStamp1 + nonce1;
        // The key is the lowercased hex digest built from the nonce, so each call signs with a
        // different key; hexInput is then replaced by the signature.
        hexInput = signParams(hexInput, DigestUtils.digestHex(nonce1 + "", Charset.forName("UTF-8")).toLowerCase());

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("", timeStamp1);
            jsonObject.put("", nonce1);
            if (userDetailType >= 0) {
                jsonObject.put("userDetailType", userDetailType);
            }
            jsonObject.put("uid", uid);
            jsonObject.put("myUid", UserSession.getInstance().getAvailableUserId());

            jsonObject.put("token", hexInput);
            jsonObject.put("fromType", fromType);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Base64-encodes the lowercased signature of the message with the given key, without line breaks.
     */
    public static String signParams(String message, String key) {
        String value;
        // The signature text is lowercased before Base64, so a hex signature such as AB12 is
        // encoded as ab12, giving different output bytes.
        value = Base64Utils.encode(Sha256Utils.sign(message, key).toLowerCase());
        // Line breaks that a Base64 encoder may insert are stripped so the value stays on one
        // line; null or empty values are returned as they are.
        if (!TextUtils.isEmpty(value)) {
            value = value.replaceAll("\r", "");
            value = value.replaceAll("\n", "");
        }
        return value;
    }

    public static String createTimestamp() {
        // Milliseconds since the epoch as a decimal string.
        return "" + System.currentTimeMillis();
    }

    public static String createNonce() {
        return UUID.randomUUID().toString().toLowerCase().replace("-", "");
    }

    @JavascriptInterface
    public void analyzeData(String key, String key2, String value) {
        try {
            // The tracked event carries one property, key2 mapped to value, under the event name
            // key; any failure is only logged.
            Map<String, Object> jsonMap = new HashMap<>();
            jsonMap.put(key2, value);
            AnalyticsTracker.getInstance().trackObjectEvent(key, jsonMap);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The parameter is a type word, not JSON: "tag" or "introduction" open their editor for a
     * result, anything else does nothing.
     */
    private void openProfileEditor(String json) {

        if ("tag".equalsIgnoreCase(json)) {
            Intent intent = new Intent(activityRef.get(), FindmeEditMyDomainTagsActivity.class);
            // The transition is set before startActivityForResult; the result returns with
            // REQUEST_TAG_EDIT to handleActivityResult.
            activityRef.get().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
            activityRef.get().startActivityForResult(intent, REQUEST_TAG_EDIT);
        } else if ("introduction".equalsIgnoreCase(json)) {
            Intent intent = new Intent(activityRef.get(), FindmeEditDaoshiProfileIntroduceActivity.class);
            activityRef.get().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
            activityRef.get().startActivityForResult(intent, REQUEST_INTRO_EDIT);
        }

    }

    private void openTradePage(String trade_no) {
        // An empty trade number opens nothing, and neither does a current activity that is no
        // longer alive.
        if (StringUtils.isEmpty(trade_no)) return;
        // Uses the app's current activity rather than activityRef, so it still works after
        // clearActivityRef, but the result goes to whichever activity is in front.
        if (ActivityUtils.isAlive(AppContext.getInstance().getCurrentActivity())) {
            Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), BrowserActivity.class);
            intent.putExtra("param_url", getOrderDetailsUrl());
            intent.putExtra("trade_no", trade_no);
            // param_mode 1 and the click time travel as extras to the browser page, whose bridge
            // can report the click time from getPerformance.
            intent.putExtra("param_mode", 1);
            intent.putExtra(JsBridge.CLICK_TIME_KEY, System.currentTimeMillis());
            AppContext.getInstance().getCurrentActivity().startActivityForResult(intent, REQUEST_PAY_BROWSER);
        }
    }

    @JavascriptInterface
    public void showUserProfilePage(String uid, int identity, int identity2) {
        // Compares uid with the signed-in user id: equal ids open the own-profile screen, others
        // the other-user screen with a fixed 10 and identity2.
        if (StringUtils.isEqual(UserSession.getInstance().getAvailableUserId(), uid)) {
            MyUserProfileActivity.openOtherUserProfile(AppContext.getInstance().getCurrentActivity(), uid);
        } else {
            OtherUserProfileActivity.openUserProfileWithH5Identity(AppContext.getInstance().getCurrentActivity(), uid, 10, identity2);
        }
    }

    /**
     * Starts the consult info upload screen from the app's current activity, not activityRef.
     */
    @JavascriptInterface
    public void editApplyConsultProfile() {
        Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), FindmeConsultInfoUploadActivity.class);
        AppContext.getInstance().getCurrentActivity().startActivity(intent);
    }

    /**
     * Opens the profile editor from activityRef; unlike openProfileEditor, the transition is set
     * after startActivity and no result is expected.
     */
    private void openUserProfileEditor() {
        Intent intent = new Intent(activityRef.get(), FindmeEditProfileActivity.class);
        activityRef.get().startActivity(intent);
        activityRef.get().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
    }

    @JavascriptInterface
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @JavascriptInterface
    public void resultOfConsultMatchingOrder(String trade_no, String order_id, String trade_order_status_id) {
        // Only status "1" is handled; other values leave the page and activity untouched.
        if ("1".equalsIgnoreCase(trade_order_status_id)) {
            MatchingOrderEvent matchingOrderEvent = new MatchingOrderEvent();
            matchingOrderEvent.setOrderId(order_id);
            matchingOrderEvent.setTradeNo(trade_no);
            // The event is posted before the activity closes, so subscribers learn of the order
            // even though finish follows.
            EventBus.getDefault().post(matchingOrderEvent);

            // setResult must come before finish for the caller to see RESULT_OK.
            if (finishOnSuccess) {
                if (activityRef.get() != null) {
                    activityRef.get().setResult(Activity.RESULT_OK);
                }
            }

            // Finishing happens for every status "1", whether or not finishOnSuccess is set.
            if (activityRef.get() != null) {
                activityRef.get().finish();
            }
        }
    }

    /**
     * Opens the notification settings through NotificationHelper; the page learns the new state
     * only by calling isNotificationEnabled.
     */
    @JavascriptInterface
    public void gotoOpenNotification() {
        NotificationHelper.getInstance().openSettings();
    }

    @JavascriptInterface
    public void checkCurrentTextOrder(String match_service_userid, final String mCallbackFunction) {
        // An empty user id returns at once, and the function named by mCallbackFunction is never
        // called.
        if (StringUtils.isNotEmpty(match_service_userid)) {
            // Interface methods run on a WebView background thread, so the request is started on
            // the current activity's UI thread.
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    // Queries with the other party's id and the signed-in user id.
                    PayConsultCurrentRequest.request(match_service_userid, UserSession.getInstance().getAvailableUserId(), 0, new PayConsultCurrentRequest.PayConsultCurrentCallback() {
                        @Override
                        public void onError() {
                            // A failed request only shows a toast; the page callback is not
                            // invoked.
                            ToastUtils.show("");
                        }

                        @Override
                        public void onSuccess(PayConsultCurrentBean.DataBean data) {
                            // A non-null TEXT part gives result "1"; if it also carries a trade
                            // number, a dialog states that an active order between the two sides
                            // blocks a new one.
                            if ((data != null) && (data.getTEXT() != null)) {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("result", "1");
                                    String evalJs = "" + mCallbackFunction + "('" + escapeJs(jsonObject.toString()) + "')";
                                    if (getHost(JsBridge.this) != null && getHost(JsBridge.this).getWebView() != null) {
                                        getHost(JsBridge.this).getWebView().loadUrl(evalJs);
                                    }
                                    //弹框提示用户
                                    if ((data.getTEXT() != null) && (StringUtils.isNotEmpty(data.getTEXT().getTrade_no()))) {
                                        final String trade_no = data.getTEXT().getTrade_no();
                                        MAlertDialog alertDialog = MAlertDialog.create(AppContext.getInstance().getCurrentActivity(),
                                                "无法下单，当前双方存在生效订单",
                                                "", "", (dialog, which) -> {
                                                    dialog.dismiss();
                                                }, (dialog, which) -> {
                                                    dialog.dismiss();
                                                    // This button also opens the existing order's detail
                                                    // page through openTradePage, while the other one
                                                    // only dismisses.
                                                    openTradePage(trade_no);
                                                });
                                        alertDialog.setTitle("");
                                        alertDialog.show();
                                    }
                                } catch (JSONException ex) {

                                    ex.printStackTrace();
                                }

                            } else {
                                // No TEXT part gives result "0".
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("result", "0");
                                    String evalJs = "" + mCallbackFunction + "('" + escapeJs(jsonObject.toString()) + "')";
                                    if (getHost(JsBridge.this) != null && getHost(JsBridge.this).getWebView() != null) {
                                        getHost(JsBridge.this).getWebView().loadUrl(evalJs);
                                    }
                                } catch (JSONException ex) {

                                    ex.printStackTrace();
                                }
                            }

                        }
                    });
                }
            };
            // Assumes the app has a current activity; the request and its callbacks are set up on
            // its UI thread.
            AppContext.getInstance().getCurrentActivity().runOnUiThread(r);
        }
    }


    /**
     * Shared payment state: callbackName and orderId are set by the payment entry points and by
     * PayCallback, FreePayCallback and the check callbacks, and read by onPayFinished; a newer
     * payment overwrites an older one's values.
     */
    public boolean finishOnSuccess;
    public String callbackName;
    public String orderId;


    @JavascriptInterface
    public void wjCoinBuy(String typeLabel, String chargeId, final String mCallbackFunction) {
        // Without a network connection the call returns and the page callback is never invoked.
        if (!NetworkUtils.isAvailable()) {
            return;
        }

        // Maps typeLabel to a scene number: normal gives 3, consult 2, chat 1, and any other label
        // keeps the default 2.
        int sourceScene = 2;
        if (StringUtils.isEqual(typeLabel, "normal")) {
            sourceScene = 3;
        } else if (StringUtils.isEqual(typeLabel, "consult")) {
            sourceScene = 2;
        } else if (StringUtils.isEqual(typeLabel, "chat")) {
            sourceScene = 1;
        }

        callbackName = mCallbackFunction;
        orderId = null;
        // coinBuyMode makes onPayFinished hand its result to ChargePayManager.notifyResult instead
        // of replying to the page; any earlier orderId is cleared first.
        coinBuyMode = true;

        ChargePayManager.getInstance().charge(activityRef.get(), chargeId, -1, sourceScene, null, null, new ChargePayManager.PayCallback() {
            @Override
            public void onSuccess() {
                // Success dismisses the charge dialog before replying result "1"; the failure path
                // below replies "0" without dismissing it.
                ChargePayManager.getInstance().dismissDialog();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("result", "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String evalJs = "javascript:" + mCallbackFunction + "('" + escapeJs(jsonObject.toString()) + "')";
                if (getHost(JsBridge.this) != null && getHost(JsBridge.this).getWebView() != null) {
                    getHost(JsBridge.this).getWebView().loadUrl(evalJs);
                }
            }

            @Override
            public void onFailure() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("result", "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String evalJs = "javascript:" + mCallbackFunction + "('" + escapeJs(jsonObject.toString()) + "')";
                if (getHost(JsBridge.this) != null && getHost(JsBridge.this).getWebView() != null) {
                    getHost(JsBridge.this).getWebView().loadUrl(evalJs);
                }
            }
        });
    }


    @JavascriptInterface
    public void c2cTempChat(String user_name, String targetId, String ticket, int tag, int chatType) {
        // chatType 1 uses the user's code, any other value the alias, and the combined name is
        // then shortened for display.
        String sortUserName = chatType == 1 ? UserSession.getInstance().getUserCode() : UserSession.getInstance().getUserAlias();
        String fullName = sortUserName + "" + user_name;
        // Names longer than 10 characters keep their first 7 plus three dots, so a 12-character
        // name becomes 7 + 3 = 10 characters; 10 or fewer stay whole.
        String shownName = fullName.length() > 10 ? fullName.substring(0, 7) + "..." : fullName;
        // The exchange callback decides the outcome: onOpenChat opens a one-to-one chat with
        // targetId, onSuccess opens the group described by the returned bean, onFailure shows an
        // error toast.
        imHelper.sendGroupExchange(UserSession.getInstance().getAvailableUserId(), chatType, targetId, tag, ChatRequestHelper.lookupTagCode(chatType, tag), shownName, null,
                new ChatRequestHelper.ExchangeCallback() {
                    @Override
                    public void onOpenChat() {
                        imHelper.openPrivateChat(AppContext.getInstance().getCurrentActivity(), targetId, user_name);
                    }

                    @Override
                    public void onSuccess(GroupCtCGroupCreateBean.DataBean bean) {
                        // chatType and tag are passed on as strings, so 1 becomes "1".
                        imHelper.openGroupChatMinimal(bean, "" + chatType, "" + tag, AppContext.getInstance().getCurrentActivity());
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils.show("请求错误,稍后再试");
                    }
                });
    }

    /**
     * Opens a one-to-one chat screen for nickId named nickName; FLAG_ACTIVITY_NEW_TASK is set on
     * the Intent.
     */
    @JavascriptInterface
    public void c2cChat(String nickName, String nickId, String uuid, int chatType) {
        Intent intent = new Intent(activityRef.get(), ChatActivity.class);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(nickId);
        chatInfo.setChatName(nickName);
        intent.putExtra("chatInfo", chatInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activityRef.get().startActivity(intent);
    }

    @JavascriptInterface
    public void saveImage(String imgUrl) {
        // A non-empty URL is handed to ImageSaver with the application context; an empty one only
        // shows a toast that the image link is empty.
        if (StringUtils.isNotEmpty(imgUrl)) {
            ImageSaver.save(ResourceUtils.getContext(), imgUrl);
        } else {
            ToastUtils.show("图片链接为空");
        }
    }


    /**
     * Overload taking the order as raw JSON; it clears orderId and coinBuyMode before creating the
     * order so onPayFinished treats the result as a page payment.
     */
    @JavascriptInterface
    public void asyncRequestPay(String paraJson, String payType, String callback) {
        orderId = null;
        coinBuyMode = false;
        // FreePayCallback takes (bridge, callbackName, payType), so callback comes before payType
        // here.
        PayOrderApi.createPayOrderFromJson(paraJson, new FreePayCallback(this, callback, payType));
    }

    @JavascriptInterface
    public void asyncRequestPay(String typeId, String typeName, String payType, String subject, int price, final String mCallbackFunction) {
        orderId = null;
        coinBuyMode = false;
        // PayCallback takes (bridge, payType, callbackName), the reverse of the overload above.
        PayOrderApi.createPayOrderWithInfo(typeId, typeName, payType, subject, price, new PayCallback(this, payType, mCallbackFunction));
    }

    /**
     * Reports a finished payment: coin purchases go to ChargePayManager, a failure is sent to the
     * page as result "0", and a success is confirmed with the server before the page hears of it.
     */
    public void onPayFinished(boolean result) {

        if (coinBuyMode) {
            ChargePayManager.getInstance().notifyResult(result);
            return;
        }
        if (!result) {
            JSONObject returnJson = new JSONObject();
            try {
                returnJson.put("result", "0");
                // orderId joins the failure reply only when one is stored, so a failure before any
                // trade number sends just the result.
                if (StringUtils.isNotEmpty(orderId)) {
                    returnJson.put("orderId", orderId);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            String jsonStr = returnJson.toString();
            String evalJs = "" + callbackName + "('" + escapeJsString(jsonStr) + "')";
            if (pageHost != null && pageHost.getWebView() != null) {
                pageHost.getWebView().loadUrl(evalJs);
            }
            return;
        }

        // A success with no callback name or no order id is dropped without any reply.
        if (TextUtils.isEmpty(callbackName)) {
            return;
        }

        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // The listener reads callbackName and orderId when it fires, not when the query starts, so
        // a payment begun meanwhile changes the name and id it reports.
        PayOrderCheckApi.queryOrder(orderId, new PayOrderCheckApi.PayOrderCheckListener() {
            @Override
            public void onSuccess(PayOrderCheckBean.PayOrderCheckDataBean data) {

                // The server's isSuccess, not the result flag passed in, decides between result
                // "1" and "0"; both replies carry orderId.
                if (data.isSuccess()) {
                    JSONObject returnJson = new JSONObject();
                    try {
                        returnJson.put("result", "1");
                        returnJson.put("orderId", orderId);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String jsonStr = returnJson.toString();
                    String evalJs = "" + callbackName + "('" + escapeJsString(jsonStr) + "')";
                    if (pageHost != null && pageHost.getWebView() != null) {
                        pageHost.getWebView().loadUrl(evalJs);
                    }
                } else {
                    JSONObject returnJson = new JSONObject();
                    try {
                        returnJson.put("result", "0");
                        returnJson.put("orderId", orderId);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String jsonStr = returnJson.toString();
                    String evalJs = "" + callbackName + "('" + escapeJsString(jsonStr) + "')";
                    if (pageHost != null && pageHost.getWebView() != null) {
                        pageHost.getWebView().loadUrl(evalJs);
                    }
                }
            }

            // A query error is reported like a declined payment: result "0" with the order id.
            @Override
            public void onError(ApiException ret) {
                JSONObject returnJson = new JSONObject();
                try {
                    returnJson.put("result", "0");
                    returnJson.put("orderId", orderId);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String jsonStr = returnJson.toString();
                String evalJs = "" + callbackName + "('" + escapeJsString(jsonStr) + "')";
                if (pageHost != null && pageHost.getWebView() != null) {
                    pageHost.getWebView().loadUrl(evalJs);
                }
            }
        });

    }

    @JavascriptInterface
    public void activityHandler(int code) {
        // Only code 1 posts an ActivityEvent; other codes are ignored.
        if (code == 1) {
            EventBus.getDefault().post(new ActivityEvent());
        }
    }

    @JavascriptInterface
    public boolean isNotificationEnabled() {
        boolean ret = NotificationHelper.getInstance().isEnabled();
        return ret;
    }

    /**
     * The reference is cleared after finish, so later calls see null and this method does nothing
     * a second time.
     */
    private void finishActivity() {
        if (activityRef.get() != null) {
            activityRef.get().finish();
            activityRef.clear();
        }
    }

    @JavascriptInterface
    public void navBack() {
        finishActivity();
    }


    @JavascriptInterface
    public String getPerformance() {
        String ret = "";
        // Missing extras default to -1, so a page opened without timings gets
        // {"clickTime":-1,"loadUrlTime":-1}.
        long clickTime = intent.getLongExtra(CLICK_TIME_KEY, -1);
        long loadUrlTime = intent.getLongExtra(LOAD_URL_TIME_KEY, -1);
        try {
            JSONObject returnJson = new JSONObject();
            returnJson.put(CLICK_TIME_KEY, clickTime);
            returnJson.put(LOAD_URL_TIME_KEY, loadUrlTime);
            ret = returnJson.toString();
        } catch (Exception ex) {
            // falls back to an empty result
        }
        // If building the JSON fails, ret keeps its initial value.
        return ret;
    }

    /**
     * @param jsCallbackFunction 回调后，执行JS的callback函数即可。
     */
    @JavascriptInterface
    public void getDiffData2(String jsCallbackFunction) {
        // The fetchData result is escaped and passed as the single argument; a null result arrives
        // as the string null.
        final String callbackFunction = jsCallbackFunction;
        if (pageHost != null) {
            pageHost.fetchData(new ResultListener() {
                @Override
                public void onResult(String result) {

                    Runnable r = new Runnable() {
                        @Override
                        public void run() {

                            String evalJs = "javascript:" + callbackFunction + "('" + escapeJs(result) + "')";
                            // Reached only through the main-looper check below, since loadUrl must
                            // be called on the UI thread.
                            getHost(JsBridge.this).getWebView().loadUrl(evalJs);
                        }
                    };
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        r.run();
                    } else {
                        Handler mh = new Handler(Looper.getMainLooper());
                        mh.post(r);
                    }
                }
            });
        }

    }

    /**
     * Calls the page's global androidCallRefreshWebApi function on the UI thread; nothing happens
     * when pageHost is null.
     */
    public void refreshWebPage() {
        if (pageHost != null) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    getHost(JsBridge.this).getWebView().loadUrl("javascript:androidCallRefreshWebApi()");
                }
            };
            // Runs at once when already on the main thread, otherwise posts to it, so callers may
            // use any thread.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                r.run();
            } else {
                Handler mh = new Handler(Looper.getMainLooper());
                mh.post(r);
            }
        }
    }
}
