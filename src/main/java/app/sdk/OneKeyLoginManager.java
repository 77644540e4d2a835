/*
 * Drives carrier one-tap login through the Umeng verify SDK and turns its results into
 * LoginCallback calls. initVerifyHelper must run first, because it creates the SDK helper bound to
 * a token listener. setCustomRegisterView installs the custom layout and UI style, and startLogin
 * sets the app ID and requests a token. The listener marks the auth page as shown and sends a
 * received token to MobileLoginRequest. It maps cancels and failures to onLoginCancelled or
 * onLoginFailed and reports error codes to AnalyticsTracker. Every use of the shared callback
 * field is null-checked.
 */
package app.sdk;

import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;
import com.velleria.base.http.api.apibeans.SocialLoginBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.im.social.share.R;

import analytics.AnalyticsTracker;
import app.api.request.MobileLoginRequest;

import util.Logger;
import util.ResourceUtils;
import util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

/**
 * 一键登录管理类
 * 用于处理运营商一键登录功能，包括登录授权、Token获取和验证、自定义UI等
 */
public class OneKeyLoginManager {

    public static final String TAG = "UMengOneShotLogin";
    
    public static OneKeyLoginManager instance;
    public UMVerifyHelper verifyHelper;
    /**
     * Set when the SDK reports the auth page as shown, and cleared after the failure toast. The
     * toast therefore appears only for failures that follow a shown page, at most once per
     * showing.
     */
    public boolean loginRequested = false; // 授权页是否已唤起
    /**
     * Read at the moment each result arrives, so the callback notified is whichever one is set
     * when the SDK or the server answers.
     */
    public LoginCallback callback;
    public UMTokenResultListener tokenListener;
    
    /**
     * 获取OneKeyLoginManager实例
     *
     * @return OneKeyLoginManager实例
     */
    public static OneKeyLoginManager getInstance() {
        // Double-checked creation under the class lock. The new instance has no SDK helper until
        // initVerifyHelper runs.
        if (instance == null) {
            synchronized (OneKeyLoginManager.class) {
                if (instance == null) {
                    instance = new OneKeyLoginManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * 登录回调接口
     */
    public interface LoginCallback {
        void onLoginSuccess(SocialLoginBean.DataBean dataBean);
        void onLoginFailed();
        void onLoginCancelled();
    }
    
    /**
     * 协议点击监听器接口
     */
    public interface ProtocolClickListener {
        void onUserProtocolClick();
        void onPrivacyClick();
    }
    
    /**
     * 处理Token，发送到应用服务器验证
     * @param token 运营商返回的登录Token
     */
    private void handleToken(String token) {
        // 发送到应用服务器验证本机号码
        loginWithToken(token);
    }

    /**
     * 验证Token并进行后续操作
     *
     * @param token 运营商返回的Token
     */
    private void loginWithToken(String token) {

        // Only exceptions thrown synchronously while starting mobileLogin reach the catch below.
        // Results delivered later arrive through the anonymous callback.
        try {

            // 接口返回请求结果
            Logger.info(TAG,"一键登录换号");
            // A server-side error shows a toast, logs an event and reports the failure through
            // callback.onLoginFailed.
            MobileLoginRequest.mobileLogin(token, new MobileLoginRequest.MobileLoginCallback() {
                @Override
                public void onError(ApiException e) {
                    if (e != null) {
                        ToastUtils.show(e.getMessage());
                    }
                    // The analytics report has its own try, so a failure while building or sending
                    // the event still lets onLoginFailed run below.
                    try {
                        Map<String,Object> params = new HashMap<>();
                        params.put("onekey_error",e.getCode()+"");
                        AnalyticsTracker.getInstance().trackObjectEvent("onekey_event",params);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    if (callback != null) {
                        callback.onLoginFailed();
                    }
                }

                @Override
                public void onSuccess(SocialLoginBean.DataBean dataBean) {
                    // On success the server data goes straight to the callback, and no field here
                    // changes.
                    if (callback != null) {
                        callback.onLoginSuccess(dataBean);
                    }
                }
            });


        } catch (Exception e) {
            // A synchronous failure notifies the callback first and then reports the event.
            e.printStackTrace();
            if (callback != null) {
                callback.onLoginFailed();
            }

            try {
                Map<String,Object> params = new HashMap<>();
                // This path always reports the fixed code 7777, not a server error code.
                params.put("onekey_error","7777");
                AnalyticsTracker.getInstance().trackObjectEvent("onekey_event",params);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

    }
    
    /**
     * 配置授权页面UI
     */
    private void configureAuthUi() {
        if (verifyHelper != null) {
            // 获取运营商信息
            String carrierName = verifyHelper.getCurrentCarrierName();
            // Replaces the carrier code reported by the SDK with a Chinese display name; any
            // unrecognised value falls back to a generic name. The chosen name fills the %s in the
            // slogan text below.
            if (StringUtils.equals("CUCC", carrierName)) {
                carrierName = "中国联通";
            } else if (StringUtils.equals("CTCC", carrierName)) {
                carrierName = "中国电信";
            } else if (StringUtils.equals("CMCC", carrierName)) {
                carrierName = "中国移动";
            } else {
                carrierName = "手机运营商";
            }
            
            // 适配Android O
            int screenOrientation = Build.VERSION.SDK_INT == 26 ? 3 : 7;
            
            // Builds the whole auth-page style in one chain. The orientation passed in is 3 on API
            // level 26 and 7 on every other level.
            UMAuthUIConfig authUIConfig = new UMAuthUIConfig.Builder()
                    .setAppPrivacyColor(
                            Color.parseColor("#222222"),
                            Color.parseColor("#00BFB7")
                    )
                    .setNavHidden(true)
                    .setLogBtnText(" ")
                    .setLogoHidden(true)
                    .setNumberColor(ResourceUtils.getColor(R.color.wj_black_color))
                    .setNumberSize(32)
                    .setNumFieldOffsetY(132)
                    .setSloganOffsetY(178)
                    .setPrivacyOffsetY_B(100)
                    .setLogBtnOffsetY(236)
                    .setSloganText(String.format("认证服务由%s提供", carrierName))
                    .setSloganHidden(false)
                    .setSwitchAccHidden(true)      //隐藏换号按钮
                    .setPrivacyState(false)        //隐私协议默认不勾选
                    .setCheckboxHidden(true)       //隐藏复选框
                    .setLightColor(true)           //状态栏字体颜色
                    .setSloganTextSize(12)
                    .setStatusBarColor(Color.TRANSPARENT) //状态栏颜色
                    .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) //沉浸式
                    .setWebNavTextSize(20)
                    .setNumberColor(Color.BLACK)
                    .setAuthPageActIn("one_key_login_activity_right_in", "one_key_login_activity_right_out")
                    .setAuthPageActOut("one_key_login_activity_right_in", "one_key_login_activity_right_out")
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setLogBtnBackgroundPath("one_key_login_btn")
                    .setScreenOrientation(screenOrientation)
                    .create();
            
            // Runs only when verifyHelper exists. Because setCustomRegisterView calls this method,
            // the UI config is applied again each time the custom view is installed.
            verifyHelper.setAuthUIConfig(authUIConfig);
        }
    }

    /**
     * 设置自定义注册视图（第三方登录和协议）
     * @param protocolClickListener 协议点击监听器
     * @param switchListener 切换登录监听器
     * @param clickListenerQQ QQ登录点击监听器
     * @param clickListenerWX 微信登录点击监听器
     */
    public void setCustomRegisterView(final ProtocolClickListener protocolClickListener,
                                      final View.OnClickListener switchListener,
                                      final View.OnClickListener clickListenerQQ,final View.OnClickListener clickListenerWX) {
        // Does nothing unless initVerifyHelper has already created the helper.
        if (verifyHelper != null) {
            // Earlier XML and view registrations are removed before the new layout is added, and
            // the UI config is applied last.
            verifyHelper.removeAuthRegisterXmlConfig();
            verifyHelper.removeAuthRegisterViewConfig();
            UMAuthRegisterXmlConfig tianyiAuthRegisterXmlConfig = null;
            tianyiAuthRegisterXmlConfig = new UMAuthRegisterXmlConfig.Builder()
                    .setLayout(R.layout.one_key_login_custom_full_port, new UMAbstractPnsViewDelegate() {
                        @Override
                        public void onViewCreated(View view) {
                            // The switch, QQ and WX listeners are called without null checks, so
                            // callers must pass all three; only the protocol listener may be null.
                            findViewById(R.id.tv_switch).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The switch button closes the login page before passing on
                                    // the click. The QQ button notifies first and closes
                                    // afterwards, and the WX button leaves the page open.
                                    verifyHelper.quitLoginPage();
                                    switchListener.onClick(v);
                                }
                            });
                            findViewById(R.id.qq_login_2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    clickListenerQQ.onClick(v);
                                    verifyHelper.quitLoginPage();
                                }
                            });
                            findViewById(R.id.wx_login_2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    clickListenerWX.onClick(v);
                                }
                            });
                            findViewById(R.id.protocol_user).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (protocolClickListener != null) {
                                        protocolClickListener.onUserProtocolClick();
                                    }
                                }
                            });
                            findViewById(R.id.protocol_private).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (protocolClickListener != null) {
                                        protocolClickListener.onPrivacyClick();
                                    }
                                }
                            });
                        }
                    })
                    .build();
            verifyHelper.addAuthRegisterXmlConfig(tianyiAuthRegisterXmlConfig);

            // 配置UI
            configureAuthUi();
        }
    }

    /**
     * 设置登录回调
     * @param callback 登录回调接口
     */
    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }
    
    /**
     * 初始化UMVerifyHelper
     */
    public void initVerifyHelper() {
        // The SDK delivers token results here as JSON text. Codes are compared as strings after
        // parsing with UMTokenRet.
        tokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Logger.debug(TAG,"onTokenSuccess");
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    // Code 600001 is logged as the auth page being shown. It sets loginRequested
                    // and records a login_event, but does not call the callback.
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i(TAG, "唤起授权页成功：" + s);
                        loginRequested = true;
                        try {
                            Map<String,Object> params = new HashMap<>();
                            params.put("login_action","invok_onekey");
                            AnalyticsTracker.getInstance().trackObjectEvent("login_event", params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Code 600000 carries the token, which goes on to the server through
                    // handleToken. The callback fires later, from that request's result.
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i(TAG, "获取token成功");
                        String token = tokenRet.getToken();
                        handleToken(token);
                    }
                } catch (Exception e) {
                    // A parse or handling exception counts as a failed login.
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onLoginFailed();
                    }
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Logger.debug(TAG,"onTokenFailed s: "+s);
                try {
                    // The code of every failure, including a cancel, is sent to analytics before
                    // the branch below.
                    final UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    try {
                        Map<String,Object> params = new HashMap<>();
                        params.put("onekey_error",tokenRet.getCode());
                        AnalyticsTracker.getInstance().trackObjectEvent("onekey_event",params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Code 700000 is logged as a user cancel and is the only code routed to
                    // onLoginCancelled; every other code counts as a failure.
                    if ("700000".equals(tokenRet.getCode())) {
                        Log.i(TAG, "用户取消登录");
                        if (callback != null) {
                            callback.onLoginCancelled();
                        }
                    } else {
                        if (loginRequested) {
                            ToastUtils.show("一键登录失败,请使用其他登陆方式");
                            loginRequested = false;
                        }

                        if (callback != null) {
                            callback.onLoginFailed();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onLoginFailed();
                    }
                }
            }
        };

        // The helper is created with the context from ResourceUtils and bound to the listener
        // above. An environment check with argument 2 is then requested.
        verifyHelper = UMVerifyHelper.getInstance(ResourceUtils.getContext(), tokenListener);
        // 检测当前环境是否可用
        verifyHelper.checkEnvAvailable(2);
        verifyHelper.setLoggerEnable(false); // 关闭SDK日志
    }
    
    /**
     * 关闭登录页面
     */
    public void dismissLoginPage() {
        // Does nothing if initVerifyHelper has not run.
        if (verifyHelper != null) {
            verifyHelper.quitLoginPage();
        }
    }

    /**
     * 开始登录流程
     * @param appid 应用ID
     */
    public void startLogin(String appid) {
        // Requires initVerifyHelper first, because verifyHelper is used here without a null check.
        // The app ID is set and the environment checked again before the token request.
        verifyHelper.setAuthSDKInfo(appid);
        verifyHelper.checkEnvAvailable(2);
        // Nothing is returned; the result arrives later through tokenListener.
        verifyHelper.getLoginToken(ResourceUtils.getContext(), 3000);
    }
}
