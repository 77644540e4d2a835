/*
 * Runs the first login screen. A watcher enables the login button once the phone field holds 11
 * characters. The button then needs the agreement box ticked, and it either asks the server to
 * text a code or reuses a recent send, before opening the code page with the phone number. The
 * agreement labels open the browser screen, and the one-key, QQ and WeChat paths start their own
 * sign-in flows. Whichever login succeeds, the LoginSuccessEvent closes this screen.
 */
package com.velleria.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

import app.glide.OneKeyLoginManager;
import app.prefs.UserSession;
import app.webbridge.JsBridge;
import auth.AuthManager;
import butterknife.ButterKnife;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.webviews.BrowserActivity;
import event.BaseEvent;
import event.LoginSuccessEvent;
import router.ActivityResultRouter;
import sms.SmsCodeApi;
import toast.ToastUtils;
import wechat.WxApiManager;

/**
 * First step of the phone login: takes the phone number, has the code texted to it and opens
 * LoginActivityNext with the "phone" extra. Also offers QQ, WeChat and (coming from the one-key
 * page) the one-key login again.
 */
public class LoginActivity extends BaseAppCompactActivity {
    /**
     * Only the length is checked; the button enables at exactly 11 characters, whatever they are.
     */
    public static final int PHONE_LENGTH = 11;
    public EditText mPhoneEv;
    public Button mLoginBtn;
    public TextView mUseOneShotLoginBtn;
    public TextView mProtocolPrivateTv;
    public TextView mProtocolAGreementTv;
    public TextView mPhoneTipTv;
    public CheckBox mCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.velleria.home.R.layout.activity_login);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // The one-key button appears only when the intent extra "can_one_shoot" is true. Its tap
        // starts the one-key login and closes this screen.
        mUseOneShotLoginBtn.setVisibility(getIntent().getBooleanExtra("can_one_shoot", false) ? View.VISIBLE : View.GONE);
        mUseOneShotLoginBtn.setOnClickListener(v -> {
            OneKeyLoginManager.getInstance().login(this);
            finish();
        });
        // The watcher fires only on later edits, so the button starts disabled until the field
        // reaches 11 characters.
        mLoginBtn.setEnabled(false);
        mPhoneEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mLoginBtn.setEnabled(s.length() == PHONE_LENGTH);
            }
        });
        mLoginBtn.setOnClickListener(v -> {
            // With the agreement box unticked, a toast is shown and no code is sent.
            if (!mCheckBox.isChecked()) {
                ToastUtils.show("请先阅读并同意用户协议和隐私政策");
                return;
            }
            sendCode(mPhoneEv.getText().toString());
        });
        mProtocolPrivateTv.setOnClickListener(v -> openBrowser(JsBridge.getPrivacyAgreementUrl()));
        mProtocolAGreementTv.setOnClickListener(v -> openBrowser(JsBridge.getUserAgreementUrl()));
    }

    /** A code sent less than a minute ago is still valid: LoginActivityNext resumes its countdown. */
    private void sendCode(final String phone) {
        long sentAt = UserSession.getInstance().getBusinessDate();
        // No SMS is sent when getBusinessLevel() is below 60 and getBusinessDate() is less than
        // 60,000 ms ago; the code page opens directly. For example, a date 30,000 ms old with a
        // level of 0 skips the request.
        if (UserSession.getInstance().getBusinessLevel() < 60 && System.currentTimeMillis() - sentAt < 60 * 1000) {
            openCodePage(phone);
            return;
        }
        // The button stays disabled while the request runs, so a second tap cannot send again;
        // both callbacks enable it again.
        mLoginBtn.setEnabled(false);
        SmsCodeApi.sendCode(phone, new SmsCodeApi.SmsCodeCallback() {
            @Override
            public void onSuccess(Boolean sent) {
                mLoginBtn.setEnabled(true);
                // A null or false answer counts as a failed send and only shows the retry tip.
                if (Boolean.TRUE.equals(sent)) {
                    // Records the send time and sets the level to 60 before moving on to the code
                    // page.
                    UserSession.getInstance().setBusinessTimestamp(System.currentTimeMillis());
                    UserSession.getInstance().setBusinessLevel(60);
                    openCodePage(phone);
                } else {
                    mPhoneTipTv.setText("验证码发送失败 请重试");
                }
            }

            @Override
            public void onError(int code) {
                mLoginBtn.setEnabled(true);
                mPhoneTipTv.setText("验证码发送失败 请重试");
            }
        });
    }

    private void openCodePage(String phone) {
        // Clears any earlier failure tip before leaving for the code page.
        mPhoneTipTv.setText("");
        Intent intent = new Intent(this, LoginActivityNext.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }

    private void openBrowser(String url) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("param_url", url);
        intent.putExtra("param_mode", 1);
        startActivity(intent);
    }

    public void qqLogin() {
        ActivityResultRouter.getInstance().authorize(this, new AuthManager.AuthCallback() {
            @Override
            public void onError(int code, String msg, String detail) {
                ToastUtils.show("授权失败");
            }

            @Override
            public void onCancel() {
                ToastUtils.show("已取消");
            }

            @Override
            public void onComplete(JSONObject response) {
                // Only a completed authorization reaches the one-key manager; errors and cancels
                // show a toast, and warnings are ignored.
                OneKeyLoginManager.getInstance().handleAuthResult(response);
            }

            @Override
            public void onWarning(int code) {
            }
        });
    }

    /** The answer comes back as a WechatAuthEvent, which SplashActivity turns into the login. */
    public void wxLogin() {
        // Without the WeChat app a toast is shown and no request is sent; the answer, when there
        // is one, arrives through WXEntryActivity.
        if (!WxApiManager.getApi().isWXAppInstalled()) {
            ToastUtils.show("您还未安装微信客户端");
            return;
        }
        WxApiManager.sendAuth();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the same ActivityResultRouter that qqLogin authorizes through.
        ActivityResultRouter.getInstance().route(requestCode, resultCode, data);
    }

    @Override
    public boolean needsIMLogin() {
        return false;
    }

    @Override
    public void onCustomMessageEvent(BaseEvent event) {
        // Other events are ignored; a LoginSuccessEvent closes this screen, whichever login path
        // produced it.
        if (event instanceof LoginSuccessEvent) {
            finish();
        }
    }
}
