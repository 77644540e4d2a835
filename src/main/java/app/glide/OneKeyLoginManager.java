/*
 * Drives the login entry: login sets up the custom one-key login page through
 * app.sdk.OneKeyLoginManager, a different class of the same simple name, then asks the server for
 * pre-login config and starts the SDK one-key login when it carries a secret key, else opens
 * LoginActivity. From that page the user can open agreement pages, switch to LoginActivity, close
 * the page, or authorize through ActivityResultRouter, whose result reaches handleAuthResult and
 * is exchanged for an account by QqLoginApi.qqLogin. Both success paths refresh UserSession and
 * UserInfo, bind the user id in EventBus2, record analytics, post LoginSuccessEvent, toast and
 * dismiss the page.
 */
package app.glide;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velleria.base.http.api.apibeans.GetAppConfigBeforeLoginBean;
import com.velleria.base.http.api.apibeans.SocialLoginBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.userstatus.UserInfo;
import com.velleria.home.webviews.BrowserActivity;
import com.velleria.im.LoginActivity;

import analytics.AnalyticsTracker;

import app.api.request.AppConfigBeforeLoginRequest;
import app.api.request.QqLoginApi;
import app.prefs.UserSession;
import app.push.EventBus2;
import app.webbridge.JsBridge;

import util.AppContext;
import util.Logger;
import dc.NetworkUtils;
import util.ResourceUtils;
import util.StringUtils;

import event.LoginSuccessEvent;

import toast.ToastUtils;

import auth.AuthManager;

import java.util.HashMap;
import java.util.Map;

import router.ActivityResultRouter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OneKeyLoginManager {

    public static final String TAG = "OneKeyLoginManager";
    /**
     * Created on the first getInstance call and returned on every later one; the flow's state
     * lives in the SDK manager and app singletons, not in this object.
     */
    public static OneKeyLoginManager instance;

    public static OneKeyLoginManager getInstance() {
        if (instance == null) {
            instance = new OneKeyLoginManager();
        }
        return instance;
    }

    /**
     * The intent is started from the application context, not an activity, so
     * FLAG_ACTIVITY_NEW_TASK is required or startActivity throws; any failure is only printed.
     */
    private void openUrl(String url) {
        try {
            Intent intent = new Intent(AppContext.getInstance().getContext(), BrowserActivity.class);
            intent.putExtra("param_url", url);
            intent.putExtra("userDetailType", "");
            intent.putExtra("param_user_id", "");
            intent.putExtra("param_mode", 1);
            intent.putExtra("clickTime", System.currentTimeMillis());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getInstance().getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hands the SDK four handlers: one for the two agreement links, one opening LoginActivity, one
     * calling authorize and one calling dismissAuthPage.
     */
    private void showLoginDialog(Activity context) {
        app.sdk.OneKeyLoginManager.getInstance().setCustomRegisterView(
                new app.sdk.OneKeyLoginManager.ProtocolClickListener() {

            @Override
            public void onPrivacyClick() {
                openUrl(JsBridge.getPrivacyAgreementUrl());
            }

            @Override
            public void onUserProtocolClick() {
                openUrl(JsBridge.getUserAgreementUrl());
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LoginActivity.class);
                // Passes can_one_shoot true to LoginActivity, and the switch is logged as
                // login_event with login_action onekey_abandon.
                intent.putExtra("can_one_shoot", true);
                context.startActivity(intent);
                // Tracking is wrapped so an analytics failure cannot disturb the switch to
                // LoginActivity already started.
                try {
                    Map<String, Object> extraInfo = new HashMap<>();
                    extraInfo.put("login_action", "onekey_abandon");
                    AnalyticsTracker.getInstance().trackObjectEvent("login_event", extraInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorize(context);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAuthPage();
            }
        });

    }

    /**
     * Offline, the click returns silently and the page stays open with nothing shown.
     */
    private void dismissAuthPage() {
        if(!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        ActivityResultRouter.getInstance().dismiss();
    }

    /**
     * Also returns silently when offline. Only onComplete continues to login; errors and
     * cancellations just show a toast, and the error details go to the log.
     */
    private void authorize(Activity context) {
        if(!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        ActivityResultRouter.getInstance().authorize(context, new AuthManager.AuthCallback() {
            @Override
            public void onError(int code, String msg, String detail) {
                ToastUtils.show("授权失败");
                Logger.d(TAG, "onError code:" + code + ", msg:" + msg + ", detail:" + detail);
            }

            @Override
            public void onCancel() {
                ToastUtils.show("已取消");
            }

            @Override
            public void onComplete(JSONObject response) {
                handleAuthResult(response);
            }

            // Warnings are logged only and do not end the flow.
            @Override
            public void onWarning(int code) {

                Logger.d(TAG, "onWarning " + code);
            }
        });
    }

    /**
     * Needs both access_token and openid; a null data, a missing key or an empty token ends the
     * flow with nothing shown beyond the log line.
     */
    public void handleAuthResult(JSONObject data) {
        Logger.d(TAG, "doComplete:" + (data != null));
        if (data != null) {
            if (data.has("access_token") && data.has("openid")) {
                try {
                    // getString can throw JSONException; the outer catch swallows it and nothing
                    // further happens.
                    final String accessToken = data.getString("access_token");
                    final String openId = data.getString("openid");
                    if(StringUtils.isNotEmpty(accessToken)) {
                        QqLoginApi.qqLogin(accessToken, openId,new QqLoginApi.QqLoginCallback(){
                            @Override
                            public void onError(ApiException e) {
                                // A null exception shows nothing, so the user gets no message for
                                // that failure.
                                if(e != null){
                                    ToastUtils.show(e.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(SocialLoginBean.DataBean bean) {
                                // A null bean ends the flow silently, with no toast and the page
                                // left open.
                                if(bean != null) {
                                    UserSession.getInstance().refreshSocialLogin(bean);
                                    UserInfo.getInstance().setUserId(bean.getUserId());
                                    // Binding and tracking failures are caught, so the success
                                    // event, toast and page dismissal below still run.
                                    try {
                                        EventBus2.getInstance().bindUid(bean.getUserId());
                                        // isFirstLogin true records onRegister plus login_event
                                        // with register_type qq; false records onLogin plus
                                        // login_event with login_type qq.
                                        if(bean.isFirstLogin()){
                                            AnalyticsTracker.getInstance().onRegister(ResourceUtils.getContext(), bean.getUserId());
                                            Map<String, Object> extraInfo = new HashMap<>();
                                            extraInfo.put("register_type", "qq");
                                            AnalyticsTracker.getInstance().trackObjectEvent("login_event", extraInfo);
                                        }else {
                                            AnalyticsTracker.getInstance().onLogin(ResourceUtils.getContext(), bean.getUserId());
                                            Map<String, Object> extraInfo = new HashMap<>();
                                            extraInfo.put("login_type", "qq");
                                            AnalyticsTracker.getInstance().trackObjectEvent("login_event", extraInfo);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Posted on the default EventBus for any subscriber waiting on
                                    // a finished login.
                                    EventBus.getDefault().post(new LoginSuccessEvent());
                                    ToastUtils.show("QQ授权登陆成功");
                                    app.sdk.OneKeyLoginManager.getInstance().dismissLoginPage();
                                }
                            }
                        });

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void dismissLoginDialog() {
        app.sdk.OneKeyLoginManager.getInstance().dismissLoginPage();
    }

    /**
     * showLoginDialog runs before the config request is sent, and startLogin is only reached from
     * its onSuccess, so the custom view is always registered before the SDK login starts.
     */
    public void login(final Activity activity) {
        showLoginDialog(activity);
        AppConfigBeforeLoginRequest.request(new AppConfigBeforeLoginRequest.AppConfigBeforeLoginCallback(){
            @Override
            public void onSuccess(GetAppConfigBeforeLoginBean.DataBean bean) {
                // Each level of the config is null-checked down to the secret key; a missing level
                // or an empty key sends the user to LoginActivity instead.
                if (bean != null && bean.getUmengConfig() != null && bean.getUmengConfig().getMobileLogin() != null
                        && StringUtils.isNotEmpty(bean.getUmengConfig().getMobileLogin().getSecretKey())) {
                    // The callback is set before startLogin so the SDK has a receiver for its
                    // result.
                    app.sdk.OneKeyLoginManager.getInstance().setCallback(new app.sdk.OneKeyLoginManager.LoginCallback() {
                        @Override
                        public void onLoginSuccess(SocialLoginBean.DataBean bean) {
                            if(bean != null){
                                UserSession.getInstance().refreshSocialLogin(bean);
                                UserInfo.getInstance().setUserId(bean.getUserId());
                                try {
                                    EventBus2.getInstance().bindUid(bean.getUserId());
                                    if(bean.isFirstLogin()){
                                        try {
                                            AnalyticsTracker.getInstance().onRegister(ResourceUtils.getContext(), bean.getUserId());
                                            Map<String, Object> extraInfo = new HashMap<>();
                                            extraInfo.put("register_type", "onekey");
                                            AnalyticsTracker.getInstance().trackObjectEvent("login_event", extraInfo);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }else {
                                        try {
                                            AnalyticsTracker.getInstance().onLogin(ResourceUtils.getContext(), bean.getUserId());
                                            Map<String, Object> extraInfo = new HashMap<>();
                                            extraInfo.put("login_type", "onekey");
                                            AnalyticsTracker.getInstance().trackObjectEvent("login_event", extraInfo);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // This dismissal sits inside the outer try after bindUid, so
                                    // an exception there skips it, while the event post and toast
                                    // after the block still run.
                                    app.sdk.OneKeyLoginManager.getInstance().dismissLoginPage();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                EventBus.getDefault().post(new LoginSuccessEvent());
                                ToastUtils.show("一键授权登陆成功");
                            }
                        }

                        @Override
                        public void onLoginFailed() {
                            // A failed one-key login falls back to the full LoginActivity, built
                            // from the application context but started by the activity.
                            activity.startActivity(new Intent(AppContext.getInstance().getContext(), LoginActivity.class));
                        }

                        @Override
                        public void onLoginCancelled() {
                            // Cancelling acts like pressing back on the activity that called
                            // login.
                            activity.onBackPressed();
                        }
                    });
                    app.sdk.OneKeyLoginManager.getInstance().startLogin(bean.getUmengConfig().getMobileLogin().getSecretKey());
                }else {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
            }
            @Override
            public void onError(ApiException e) {
                // A failed config request falls back to LoginActivity, the same as a missing
                // secret key.
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        });

    }

}
