/*
 * First screen of the invite-code login: the user types a code, AppCodeCheckApi checks it, and on
 * success LoginActivity opens with the code. A TextWatcher copies the input into the inviteCode
 * field and enables the next button only while that field is non-empty. The button handlers read
 * the field, not the EditText. The two protocol links open BrowserActivity with agreement URLs
 * from JsBridge. Back, through either onBackPressed or onKeyDown, moves the task to the background
 * and finishes.
 */
package com.velleria.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.webviews.BrowserActivity;

import util.StringUtils;

import app.webbridge.JsBridge;

import toast.ToastUtils;

import app.api.request.AppCodeCheckApi;

import event.BaseEvent;

import statusbar.StatusBarUtils;

@Route(path = "/app/invite")
public class InviteCodeLoginActivity extends BaseAppCompactActivity {

    public static final String TAG = "inviteCodeLoginActivity";
    public static final int CODE_LENGTH = 11;

    public TextView protocolUserView;
    public TextView protocolPrivateView;
    /**
     * Filled by ButterKnife.bind in onCreate through InviteCodeLoginActivity_ViewBinding, so they
     * are null before that call.
     */
    @BindView(com.velleria.home.R.id.code_et) public EditText mCodeEt;
    @BindView(com.velleria.home.R.id.next_btn) public Button mOkBtn;

    /**
     * Copy of the EditText text kept current by the TextWatcher; null until the first edit.
     */
    public String inviteCode;

    @Override
    public boolean needsIMLogin() {
        return false;
    }


    private void bindListeners() {
        // Disabled until the TextWatcher sees a non-empty code.
        mOkBtn.setEnabled(false);
        mOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitInviteCode(InviteCodeLoginActivity.this, getInviteCode());
            }
        });
        mOkBtn.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_UNSPECIFIED == actionId || EditorInfo.IME_ACTION_DONE == actionId) {
                submitInviteCode(InviteCodeLoginActivity.this, getInviteCode());
            }
            return true;
        });
        // A view holds only one click listener, so this lambda replaces the one set above; both
        // submit the code the same way.
        mOkBtn.setOnClickListener(v -> {
            submitInviteCode(InviteCodeLoginActivity.this, getInviteCode());
        });

        // The protocol views are not ButterKnife fields and are looked up here, which needs
        // setContentView to have run already.
        protocolPrivateView = findViewById(com.velleria.home.R.id.protocol_private);
        protocolUserView = findViewById(com.velleria.home.R.id.protocol_user);
        protocolPrivateView.setOnClickListener(v -> {
            openProtocolPage(InviteCodeLoginActivity.this, JsBridge.getPrivacyAgreementUrl());
        });
        protocolUserView.setOnClickListener(v -> {
            openProtocolPage(InviteCodeLoginActivity.this, JsBridge.getUserAgreementUrl());
        });
    }

    private void openBrowser(String url) {
        // Opens BrowserActivity with mode 1 and empty user extras; clickTime records the moment of
        // the launch.
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("param_url",url);
        intent.putExtra("userDetailType", "");
        intent.putExtra("param_user_id", "");
        intent.putExtra("param_mode", 1);
        intent.putExtra("clickTime",System.currentTimeMillis());
        startActivity(intent);
    }

    private void setupCodeInput() {
        mCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit overwrites inviteCode, so clearing the field leaves an empty string
                // and disables the button again.
                setInviteCode(s.toString());
                mOkBtn.setEnabled(!StringUtils.isEmpty(getInviteCode()));
            }
        });
        mCodeEt.clearFocus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.velleria.home.R.layout.activity_invit_code_login);
        ButterKnife.bind(this);

        getSupportActionBar().hide();

        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setStatusBarDarkMode(true, this);
        bindListeners();
        setupCodeInput();
    }

    @Override
    public void onBackPressed() {
        // Back never returns to an earlier screen: the whole task is moved behind others and this
        // activity finishes.
        moveTaskToBack(true);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // KEYCODE_BACK is handled the same way and consumed here; other keys return false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                moveTaskToBack(true);
                finish();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onCustomMessageEvent(BaseEvent event) {

    }

    private void verifyInviteCode(String inviteCode) {
        // A request error and a false result show the same retry toast. Only true opens
        // LoginActivity with the code, and this screen stays open beneath it.
        AppCodeCheckApi.checkCode(inviteCode, new AppCodeCheckApi.Callback() {
            @Override
            public void onError() {
                ToastUtils.show("验证码错误，请重试");
            }

            @Override
            public void onSuccess(Boolean value) {
                if (value) {
                    ToastUtils.show("邀请码校验成功 ");
                    Intent intent = new Intent(InviteCodeLoginActivity.this,LoginActivity.class);
                    // inviteCode is read when the callback runs, so the value passed on is the
                    // field's value at that moment.
                    intent.putExtra("code",getInviteCode());
                    startActivity(intent);
                } else {
                    ToastUtils.show("验证码错误，请重试");
                }
            }
        });
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
        return inviteCode;
    }

    /**
     * Called from the button listeners; the parameter named mobile carries the invite code.
     */
    static void submitInviteCode(InviteCodeLoginActivity activity, String mobile) {
        activity.verifyInviteCode(mobile);
    }

    static void openProtocolPage(InviteCodeLoginActivity activity, String url) {
        activity.openBrowser(url);
    }
}
