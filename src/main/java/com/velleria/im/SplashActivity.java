/*
 * Launch screen that routes the user by session state: a logged-in user just sees it for three
 * seconds before it closes. Other users first accept the login protocol dialog if it is still
 * needed, and are then handed to the one-key login flow. The activity stays registered on the
 * default EventBus for its whole lifetime; it finishes on certain event types and completes a
 * WeChat login from a WeChat authorization result.
 */
package com.velleria.im;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velleria.base.http.api.apibeans.SocialLoginBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.userstatus.UserInfo;

import app.dialog2.LoginProtocolDialog;

import app.glide.OneKeyLoginManager;

import app.chat.AppConfig;

import event.BackPressedEvent;
import event.BaseEvent;
import event.LoginSuccessEvent;
import event.WechatAuthEvent;

import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import router.ActivityResultRouter;

import share.PushAliasManager;

import app.api.request.WeixinLoginApi;

import app.prefs.UserSession;

import analytics.AnalyticsTracker;

import app.push.EventBus2;

import util.ResourceUtils;

import verify.OneKeyVerifyHelper;

@Route(path = "/app/splash")
public class SplashActivity extends Activity {
    @BindView(com.velleria.home.R.id.app_name)
    public ImageView appName;
    public LoginProtocolDialog protocolDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.velleria.home.R.layout.activity_splash);
        ButterKnife.bind(this);
        // navigateNext only posts delayed work (at least one second), so the subscription is in
        // place before the dialog or one-key login it schedules can start.
        navigateNext();
        EventBus.getDefault().register(this);
    }

    private void navigateNext() {
        // Three branches with different delays: logged in → finish after 3 s; protocol still
        // needed → protocol dialog after 1 s; otherwise → one-key login after 1.5 s. The last two
        // check isFinishing because the user may have left during the delay.
        if (UserSession.getInstance().isLoggedIn()) {
            appName.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 3000);
        } else {
            if (UserSession.getInstance().isProtocolNeeded()) {
                appName.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            showProtocolDialog();
                        }
                    }
                }, 1000);
            } else {
                appName.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            OneKeyLoginManager.getInstance().login(SplashActivity.this);
                        }
                    }
                }, 1500);
            }
        }
    }

    private void showProtocolDialog() {
        // The dialog and its listener are created once and reused; the isShowing check keeps the
        // same dialog from being shown twice.
        if(protocolDialog == null){
            protocolDialog = new LoginProtocolDialog(this);
            protocolDialog.setListener(new LoginProtocolDialog.LoginProtocolListener() {
                @Override
                public void onAgree() {
                    // Acceptance is recorded first, then the push alias and the one-key verify
                    // helper are set up, and only then does one-key login start, the same call the
                    // no-protocol branch makes directly.
                    UserSession.getInstance().setProtocolAccepted(true);
                    PushAliasManager.getInstance().bindAlias(ResourceUtils.getContext(),AppConfig.getInstance().getChannel());
                    OneKeyVerifyHelper.getInstance().init();
                    OneKeyLoginManager.getInstance().login(SplashActivity.this);
                }

                @Override
                public void onDisagree() {
                    // Declining goes through onBackPressed, so it finishes the splash and posts
                    // BackPressedEvent exactly as the back key does.
                    onBackPressed();
                }
            });
        }
        if(!protocolDialog.isShowing()){
            protocolDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to ActivityResultRouter together with its request and result
        // codes.
        ActivityResultRouter.getInstance().route(requestCode,resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        finish();
        // finish() only schedules the close, so the BackPressedEvent still reaches other
        // subscribers.
        EventBus.getDefault().post(new BackPressedEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate; without it EventBus would keep a reference to
        // the finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Runs on the main thread. Types 19 and 32 just finish the splash, type 22 is cast to
        // WechatAuthEvent, and any other type is ignored.
        if(event.getEventType() == 19){
            finish();
        }else if(event.getEventType() == 22){
            // event type 22 carries a WeChat authorization result
            final WechatAuthEvent wechatAuthEvent = (WechatAuthEvent) event;
            int resultCode = wechatAuthEvent.getResultCode();
            String code = wechatAuthEvent.getAuthCode();
            // Only AUTH_SUCCESS exchanges the authorization code for a login. The two cancel codes
            // share one toast, the unsupported code has its own toast, and any other result code
            // is ignored silently.
            if (resultCode == WechatAuthEvent.AUTH_SUCCESS) {
                WeixinLoginApi.loginByWeixin(code, new WeixinLoginApi.LoginCallback() {
                    @Override
                    public void onError(ApiException e) {
                        // A null exception shows nothing.
                        if(e != null) {
                            ToastUtils.show(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(SocialLoginBean.DataBean data) {
                        // With null data nothing happens. Otherwise the session and user id are
                        // updated before push binding and analytics. Those two sit in a try block,
                        // so a failure there still lets LoginSuccessEvent be posted and the
                        // one-key login dialog be dismissed.
                        if(data != null){
                            UserSession.getInstance().refreshSocialLogin(data);
                            UserInfo.getInstance().setUserId(data.getUserId());
                            try {
                                EventBus2.getInstance().bindUid(data.getUserId());
                                if (data.isFirstLogin()) {
                                    AnalyticsTracker.getInstance().onRegister(ResourceUtils.getContext(), data.getUserId());
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("register_type", "weixin");
                                    AnalyticsTracker.getInstance().trackObjectEvent("login_event", map);
                                } else {
                                    AnalyticsTracker.getInstance().onLogin(ResourceUtils.getContext(), data.getUserId());
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("login_type", "weixin");
                                    AnalyticsTracker.getInstance().trackObjectEvent("login_event", map);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            EventBus.getDefault().post(new LoginSuccessEvent());
                            ToastUtils.show("微信授权登陆成功");
                            OneKeyLoginManager.getInstance().dismissLoginDialog();
                        }
                    }
                });
            } else if (resultCode == WechatAuthEvent.AUTH_CANCEL) {
                ToastUtils.show("已取消");
            } else if (resultCode == WechatAuthEvent.AUTH_CANCEL_ALT) {
                ToastUtils.show("已取消");
            } else if (resultCode == WechatAuthEvent.AUTH_UNSUPPORTED) {
                ToastUtils.show("当前微信版本暂不支持");
            }
        }else if(event.getEventType() == 32){
            finish();
        }
    }
}
