/*
 * Shows the match settings screen reached through the "/me/match_setting" route, with a settings
 * bean passed under the "bean" extra. onCreate calls initViews, which reads the bean, binds the
 * views and shows the current match, order, anonymous and real values. Only when a bean was found
 * does it go on to initListeners. Each later change goes through submitSetting, which sends one
 * key with an integer value via UserSettingApi and shows a toast on success or failure.
 * identityMode is shared between the first render and the identity dialog, so the dialog opens on
 * the current choice.
 */
package com.velleria.home.fragments.mefragment;

import app.dialog.IdentityChooseDialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.base.http.api.apibeans.UserGetSettingBean;
import com.velleria.base.ui.botton.WJToggleButton;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

import event.BaseEvent;

import toast.ToastUtils;

import app.api.request.UserSettingApi;

import app.prefs.UserSession;

import statusbar.StatusBarUtils;

import util.ResourceUtils;

@Route(
        path = "/me/match_setting"
)
public class FindmeMatchSettingActivity extends BaseAppCompactActivity {

    public TitleBarLayout titleBar = null;
    public WJToggleButton matchToggle;
    public WJToggleButton businessToggle;

    public android.widget.LinearLayout identityLayout;
    public FeedAvatarImageView avatarView;
    public android.widget.TextView myIdText;
    public android.widget.TextView idDesText;
    public android.widget.TextView platformAuthText;
    public android.widget.LinearLayout zxsLayout;

    public IdentityChooseDialog identityDialog;
    /**
     * Stays -1 until initViews reads the bean; after that 0 means own identity and 1 means
     * temporary identity, the same values sent under "anonymous".
     */
    public int identityMode = -1;

    /**
     * Filled from the launching intent; if it is still null after initViews, the activity is
     * finishing and no listeners are attached.
     */
    public UserGetSettingBean.DataBean settingBean;

    @Override
    public void finish() {
        super.finish();
        // Plays the slide-out transition on every finish, including the early finishes inside
        // initViews.
        overridePendingTransition(R.anim.tb_activity_left_in, R.anim.tb_activity_right_out);
    }

    @Override
    public boolean needsIMLogin() {
        return false;
    }

    @Override
    public void onCustomMessageEvent(BaseEvent event) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_me_match_setting_activity);
        initViews();
        // initViews calls finish and returns without throwing when data is missing, so this guard
        // keeps listeners off views that were never looked up.
        if (settingBean == null) {
            return;
        }
        // Listeners are attached after initViews, so the setToggleOn and setToggleOff calls made
        // there cannot start a submitSetting request.
        initListeners();
    }

    private void initListeners() {
        titleBar.getLeftGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        identityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the first tap and reused on later taps.
                if (identityDialog == null) {
                    identityDialog = new IdentityChooseDialog(FindmeMatchSettingActivity.this);
                }
                // Passes the current identityMode so the dialog starts on the saved choice; in the
                // callback any mode other than 0 is handled as temporary identity.
                identityDialog.bind(identityMode, false, true, new IdentityChooseDialog.OnIdentityChosenListener() {
                    @Override
                    public void onChosen(int mode) {
                        // The labels and avatar change before the request returns; if the request
                        // fails, only a toast appears and the new identity stays on screen.
                        if (mode == 0) {
                            identityMode = 0;
                            myIdText.setText("本人身份");
                            idDesText.setText("本人身份");
                            avatarView.setAvator(UserSession.getInstance().getUserIdentifier(), false);
                            submitSetting("anonymous", 0);

                        } else {
                            identityMode = 1;
                            myIdText.setText("临时身份");
                            idDesText.setText("临时身份");
                            avatarView.setHiddenNickAvator(UserSession.getInstance().getUserCode(), 0);
                            submitSetting("anonymous", 1);
                        }
                    }
                });
            }
        });

        // The toggle state maps straight to 1 or 0 under "match"; the business toggle below does
        // the same under "order".
        matchToggle.setOnToggleChanged(new WJToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    submitSetting("match", 1);
                } else {
                    submitSetting("match", 0);
                }
            }
        });

        businessToggle.setOnToggleChanged(new WJToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    submitSetting("order", 1);
                } else {
                    submitSetting("order", 0);
                }
            }
        });
    }


    /**
     * Sends one setting per call; both callbacks only show a toast, so nothing on screen is rolled
     * back or reloaded.
     */
    private void submitSetting(String key, int value) {
        UserSettingApi.setUserSetting(key, value, new UserSettingApi.UserSettingCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.show("更新成功");
            }

            @Override
            public void onFailure() {
                ToastUtils.show("更新失败 稍后再试");
            }
        });
    }


    /**
     * Each missing piece (intent, extras, then bean) finishes the activity and returns before any
     * view lookup, so the view fields stay null.
     */
    public void initViews() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        settingBean = bundle.getParcelable("bean");
        if (settingBean == null) {
            finish();
            return;
        }

        getSupportActionBar().hide();
        StatusBarUtils.applyImmersive(this);
        StatusBarUtils.setLightStatusBar(true, this);

        titleBar = findViewById(R.id.match_setting_toolbar);
        titleBar.setTitle("即时倾诉设置", ITitleBarLayout.POSITION.MIDDLE);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the title is 17 dp.
        titleBar.getMiddleTitle().setTextSize(1, 17f);
        titleBar.getRightGroup().setVisibility(View.GONE);

        matchToggle = findViewById(R.id.match_toggle);
        businessToggle = findViewById(R.id.business_toggle);

        identityLayout = findViewById(R.id.identity_layout);
        avatarView = findViewById(R.id.current_avatar);
        myIdText = findViewById(R.id.my_id_tv);
        idDesText = findViewById(R.id.id_des);
        platformAuthText = findViewById(R.id.platform_renzheng);
        zxsLayout = findViewById(R.id.zxs_layout);

        // The layout is shown only when the session's fans count is exactly 8; any other value,
        // for example 7 or 9, hides it.
        zxsLayout.setVisibility(UserSession.getInstance().getUserFansCount() == 8 ? View.VISIBLE : View.GONE);

        // Only a value of 1 turns a toggle on; 0 or any other value leaves it off, and the same
        // rule applies to anonymous, order and real below.
        if (settingBean.getMatch() == 1) {
            matchToggle.setToggleOn();
        } else {
            matchToggle.setToggleOff();
        }
        if (settingBean.getAnonymous() == 1) {
            identityMode = 1;
            myIdText.setText("临时身份");
            myIdText.setTextColor(ResourceUtils.getColor(R.color.wj_black_color));
            idDesText.setText("临时身份");
            avatarView.setHiddenNickAvator(UserSession.getInstance().getUserCode(), 0);
        } else {
            identityMode = 0;
            myIdText.setText("本人身份");
            myIdText.setTextColor(ResourceUtils.getColor(R.color.wj_black_color));
            idDesText.setText("本人身份");
            avatarView.setAvator(UserSession.getInstance().getUserIdentifier(), false);
        }
        if (settingBean.getOrder() == 1) {
            businessToggle.setToggleOn();
        } else {
            businessToggle.setToggleOff();
        }
        // A real value of 1 gives the passed label; every other value gives the not-passed label.
        if (settingBean.getReal() == 1) {
            platformAuthText.setText("已通过");
        } else {
            platformAuthText.setText("未通过");
        }
    }
}
