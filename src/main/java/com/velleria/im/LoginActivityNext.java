/*
 * Second login screen: it takes the phone number from the launching intent, shows it masked, and
 * logs in with the code that the code view reports once input ends. A main-thread handler runs a
 * one-second countdown. When the countdown runs out, the counter is swapped for a resend button. A
 * resend goes straight to the SMS API, or first through VerifyCodePresenter once a failed login
 * has set the session's isJiyanRequired flag. On leaving, finish() writes the remaining countdown
 * to UserSession, so reopening the screen within a minute can resume the timer instead of
 * restarting at 60.
 */
package com.velleria.im;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import analytics.AnalyticsTracker;

import app.api.request.MobileLoginApi;

import app.prefs.UserSession;

import app.push.EventBus2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wj.editcode.views.EditCode2View;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.base.http.api.apibeans.SocialLoginBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.userstatus.UserInfo;

import util.KeyboardUtils;
import dc.NetworkUtils;
import util.ResourceUtils;
import util.StringUtils;

import executor.BackgroundExecutor;

import event.BaseEvent;
import event.LoginSuccessEvent;

import sms.SmsCodeApi;

import verifycode.VerifyCodePresenter;
import verifycode.VerifyCodeView;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import statusbar.StatusBarUtils;

@Route(path = "/app/loginnext")
public class LoginActivityNext extends BaseAppCompactActivity implements VerifyCodeView {
    public static final String TAG = "LoginActivityNext";
    /**
     * Required: onCreate finishes the screen at once when the intent's "phone" extra is missing or
     * empty, so every later use can rely on it.
     */
    public String phone;
    @BindView(com.velleria.home.R.id.phone_num)
    public TextView mPhone;
    @BindView(com.velleria.home.R.id.time_counter)
    public TextView mCounter;
    @BindView(com.velleria.home.R.id.resend_request_btn)
    public TextView mResendRequestBtn;
    @BindView(com.velleria.home.R.id.code_et)
    public EditCode2View mCodeEt;
    @BindView(com.velleria.home.R.id.loading_view)
    public LinearLayout mLoadingView;
    /**
     * Seconds left before a resend is allowed. Each what=1 handler message decrements it, it is
     * reset to 60 when it runs out, and onCreate can preset it from the time elapsed since the
     * stored business date.
     */
    public int countdown = 60;
    public static final int COUNTDOWN_SECONDS = 60;
    public static final int CODE_LENGTH = 6;
    public VerifyCodePresenter verifyCodePresenter;
    /**
     * Created in initListeners on the main looper and carries both the what=1 countdown ticks and
     * the delayed login runnable, so it stays null if onCreate finishes early.
     */
    public Handler handler;
    /**
     * Read by finish() to decide which countdown value is saved to the session.
     */
    public boolean loginSucceeded = false;
    @BindView(com.velleria.home.R.id.login_next_toolbar)
    public TitleBarLayout mTitleBarLayout;

    /**
     * The counter starts out showing the current countdown (60 or a restored value), and the
     * resend button stays hidden until the countdown runs out.
     */
    private void initViews() {
        //设置标题
        mTitleBarLayout.setTitle("输入验证码", ITitleBarLayout.POSITION.MIDDLE);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the title is 17dp.
        mTitleBarLayout.getMiddleTitle().setTextSize(1, 17f);
        mTitleBarLayout.getRightGroup().setVisibility(View.GONE);
        String s = StringUtils.maskPhone(phone);
        mPhone.setText(s);
        mResendRequestBtn.setVisibility(View.GONE);
        mCounter.setText(String.format("%ss 重新发送验证码", countdown));
    }

    private void initListeners() {
        mResendRequestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network the click is ignored silently: the typed input is kept and no
                // request or analytics event is sent.
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                mCodeEt.clearInput();
                // A failed login sets this flag, so later resends go through the presenter, whose
                // onSuccess callback below reaches resendCode; otherwise the SMS is requested
                // directly.
                if (UserSession.getInstance().isJiyanRequired()) {
                    verifyCodePresenter.resend();
                } else {
                    resendCode();
                }
                // Analytics failures are caught and printed so they never stop the resend.
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("login_action","resend_code");
                    AnalyticsTracker.getInstance().trackObjectEvent("login_event",map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The presenter gets this activity as both context and VerifyCodeView and is released in
        // onDestroy.
        verifyCodePresenter = new VerifyCodePresenter(this, this);
        verifyCodePresenter.start();
        // Each what=1 message is one tick and schedules the next tick one second later, e.g. 60 →
        // 59 → … → 1. The tick that would reach 0 instead resets countdown to 60, hides the
        // counter and shows the resend button, which ends the chain until a resend posts a new
        // tick.
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == 1) {
                    countdown--;
                    if (countdown > 0) {
                        mCounter.setText(String.format("%ss 重新发送验证码", countdown));
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        countdown = 60;
                        mCounter.setText(String.format("%ss 重新发送验证码", countdown));
                        mCounter.setVisibility(View.GONE);
                        mResendRequestBtn.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        // Fires once the code view reports the input complete, and the entered code goes straight
        // to loginWithCode.
        mCodeEt.setOnInputEndCallBack(new EditCode2View.InputEndCallback() {
            @Override
            public void onInputEnd(String s) {
                loginWithCode(s);
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("login_action","check_code");
                    AnalyticsTracker.getInstance().trackObjectEvent("login_event",map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onInputChanged(String s) {
            }
        });
        // Posts the first tick one second after the screen opens, so the countdown runs even
        // without a resend.
        Message message = handler.obtainMessage(1);
        handler.sendMessageDelayed(message, 1000);
        // The title bar's back group closes the screen through the overridden finish(), which
        // saves the countdown.
        mTitleBarLayout.getLeftGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Shows the spinning loading overlay, then sends the login request after a 500 ms delay on the
     * handler; both callbacks hide the overlay again and stamp the business timestamp.
     */
    private void loginWithCode(final String code) {
        mLoadingView.setVisibility(View.VISIBLE);
        startLoadingAnimation(mLoadingView.findViewById(com.velleria.home.R.id.imageview));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MobileLoginApi.login(phone, code, new MobileLoginApi.Callback() {
                    @Override
                    public void onError(ApiException e) {
                        // Error code 2104 and error code 2103 each get their own code-error toast;
                        // any other code, or a null exception, gets the generic retry toast.
                        if(e != null && e.getCode() == 2104){
                            ToastUtils.show("验证码错误");
                        }else if(e != null && e.getCode() == 2103){
                            ToastUtils.show("验证码失效");
                        }
                        else{
                            ToastUtils.show("登陆失败 稍后重试");
                        }
                        // Any failure makes later resends go through the VerifyCodePresenter path.
                        UserSession.getInstance().setJiyanRequired(true);
                        mLoadingView.setVisibility(View.GONE);
                        stopLoadingAnimation(mLoadingView.findViewById(com.velleria.home.R.id.imageview));
                        loginSucceeded = false;
                        UserSession.getInstance().setBusinessTimestamp(System.currentTimeMillis());
                    }

                    @Override
                    public void onSuccess(SocialLoginBean.DataBean data) {
                        mLoadingView.setVisibility(View.GONE);
                        stopLoadingAnimation(mLoadingView.findViewById(com.velleria.home.R.id.imageview));
                        UserSession.getInstance().setBusinessTimestamp(System.currentTimeMillis());
                        // With null data the overlay is hidden but nothing else happens, and the
                        // screen stays open.
                        if (data != null) {
                            UserSession.getInstance().onSocialLogin(phone, data);
                            UserInfo.getInstance().setPhone(phone);
                            UserInfo.getInstance().setUserId(data.getUserId());
                            ToastUtils.show("登录成功");
                            // Keyboard, push binding and analytics share one try block, so a
                            // failure there still lets the success event and finish() run;
                            // isFirstLogin chooses register tracking or login tracking.
                            try {
                                KeyboardUtils.hideKeyboard(LoginActivityNext.this);
                                EventBus2.getInstance().bindUid(data.getUserId());
                                if (data.isFirstLogin()) {
                                    AnalyticsTracker.getInstance().onRegister(ResourceUtils.getContext(), data.getUserId());
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("register_type","mobile");
                                    AnalyticsTracker.getInstance().trackObjectEvent("login_event",map);
                                } else {
                                    AnalyticsTracker.getInstance().onLogin(ResourceUtils.getContext(), data.getUserId());
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("login_type","mobile");
                                    AnalyticsTracker.getInstance().trackObjectEvent("login_event",map);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            EventBus.getDefault().post(new LoginSuccessEvent());
                            // Set before finish() so that finish() saves 60 rather than the
                            // leftover countdown.
                            loginSucceeded = true;
                            finish();
                        }
                    }
                });
            }
        }, 500);
    }

    /**
     * Asks the SMS API to send a code to phone. On error a tick is still posted, so the counter
     * keeps running down from its current value. On a true result the countdown is reset to 60,
     * the timestamp is stamped and the level set to 60 before the first tick is posted; a false
     * result does nothing.
     */
    private void requestVerifyCode() {
        SmsCodeApi.sendCode(phone,
                new SmsCodeApi.SmsCodeCallback() {
                    @Override
                    public void onError(int code) {
                        ToastUtils.show("请求失败 请重试");
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    }

                    @Override
                    public void onSuccess(Boolean data) {
                        if (data) {
                            BackgroundExecutor.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show("验证码已发送");
                                    UserSession.getInstance().setBusinessTimestamp(System.currentTimeMillis());
                                    UserSession.getInstance().setBusinessLevel(60);
                                    countdown = COUNTDOWN_SECONDS;
                                    Message message = handler.obtainMessage(1);
                                    handler.sendMessageDelayed(message, 1000);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Requests a code and swaps the resend button back for the counter; the counter only moves
     * once requestVerifyCode posts a tick.
     */
    private void resendCode() {
        requestVerifyCode();
        mResendRequestBtn.setVisibility(View.GONE);
        mCounter.setVisibility(View.VISIBLE);
    }

    /**
     * One full turn (0 to 359 degrees) around the view's centre every 600 ms, linear and repeating
     * until stopLoadingAnimation clears it.
     */
    private void startLoadingAnimation(View loadingView) {
        RotateAnimation mLoadingAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5F
                , Animation.RELATIVE_TO_SELF, 0.5F);
        mLoadingAnimation.setInterpolator(new LinearInterpolator());
        mLoadingAnimation.setDuration(600);
        mLoadingAnimation.setRepeatCount(Animation.INFINITE);
        loadingView.startAnimation(mLoadingAnimation);
    }

    private void stopLoadingAnimation(View loadingView) {
        loadingView.clearAnimation();
    }

    @Override
    public boolean needsIMLogin() {
        return false;
    }

    @Override
    public void onCustomMessageEvent(BaseEvent event) {

    }


    /**
     * VerifyCodeView callback on the presenter's resend path; it continues with the same SMS
     * request a direct resend makes.
     */
    @Override
    public void onSuccess(String phoneNumber) {
        resendCode();
    }

    /**
     * Leaving without logging in saves the remaining countdown, e.g. backing out with 42 seconds
     * left stores 42; after a successful login it stores 60. onCreate only restores a countdown
     * when the stored level is below 60.
     */
    @Override
    public void finish() {
        if (!loginSucceeded) {
            UserSession.getInstance().setBusinessLevel(countdown);
        } else {
            UserSession.getInstance().setBusinessLevel(60);
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.velleria.home.R.layout.activity_login_next);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        StatusBarUtils.setTransparentStatusBar(this);
        getSupportActionBar().hide();
        StatusBarUtils.setStatusBarLightMode(true, this);
        // Without a non-empty "phone" extra the screen finishes at once, and initViews and
        // initListeners never run.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {
            phone = getIntent().getStringExtra("phone");
            long date = UserSession.getInstance().getBusinessDate();
            int level = UserSession.getInstance().getBusinessLevel();
            // Resumes an earlier countdown only when a business date exists, the saved level is
            // below 60 and less than a minute has passed, e.g. a date 20 s old gives countdown =
            // 60 - 20 = 40.
            if (date > 0 && level < 60 && System.currentTimeMillis() - date < 60 * 1000) {
                int seconds = (int) ((System.currentTimeMillis() - date) / 1000);
                countdown = 60 - seconds;
                if (countdown <= 0) {
                    countdown = 60;
                }
            }
            initViews();
            initListeners();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover the early-finish path in onCreate, where handler and presenter are
        // never created. Removing what=1 messages stops the countdown from ticking after the views
        // are gone.
        if (handler != null) {
            handler.removeMessages(1);
        }
        if (verifyCodePresenter != null) {
            verifyCodePresenter.release();
        }
    }
}
