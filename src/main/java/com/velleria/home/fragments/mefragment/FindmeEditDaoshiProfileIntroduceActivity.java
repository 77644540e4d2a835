/*
 * Shows one text field preloaded with my current introduction; the toolbar's save action validates
 * it and sends it through the profile update request. The toolbar's left group finishes without a
 * result. A confirmed save finishes with the trimmed text so the caller can show it. Validation
 * happens only on save and always on the trimmed text.
 */
package com.velleria.home.fragments.mefragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.databinding.FindMeEditDaoshiProfileIntroduceActivityBinding;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

import app.api.request.UserProfileUpdateRequest;
import app.prefs.UserSession;
import toast.ToastUtils;
import util.StringUtils;

/**
 * Edits my consultant introduction (started by the JS bridge's editConsultProfile "introduction"):
 * saving sends it as the profile's "introduct" and returns RESULT_OK with it in "result".
 */
public class FindmeEditDaoshiProfileIntroduceActivity extends BaseAppCompactActivity {
    /**
     * Upper bound in chars of the trimmed text. For example, 501 chars are refused with a toast
     * and 500 pass.
     */
    public static final int MAX_LENGTH = 500;

    public FindMeEditDaoshiProfileIntroduceActivityBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen draws its own toolbar from the layout, so the theme's action bar, if there is
        // one, is hidden.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = FindMeEditDaoshiProfileIntroduceActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle("个人介绍", ITitleBarLayout.POSITION.MIDDLE);
        binding.toolbar.getMiddleTitle().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
        binding.toolbar.getLeftGroup().setOnClickListener(v -> finish());
        binding.toolbar.getRightGroup().setVisibility(View.VISIBLE);
        binding.toolbar.getRightTitle().setText("保存");
        binding.toolbar.getRightGroup().setOnClickListener(v -> save());
        // The caller's extra wins whenever it is present, even when empty. Only when the extra is
        // absent does the field fall back to the introduction held in UserSession.
        String intro = getIntent().getStringExtra(UserProfileUpdateRequest.KEY_INTRODUCT);
        binding.inputEditText.setText(intro != null ? intro : UserSession.getInstance().getUserIntroduction());
    }

    private void save() {
        // A null Editable counts as empty. Trimming means leading and trailing blanks are neither
        // saved nor counted.
        final String text = binding.inputEditText.getText() == null ? "" : binding.inputEditText.getText().toString().trim();
        // An all-blank entry is refused here, so this screen cannot clear the introduction.
        if (StringUtils.isEmpty(text)) {
            ToastUtils.show("请输入个人介绍");
            return;
        }
        if (text.length() > MAX_LENGTH) {
            ToastUtils.show("个人介绍不能超过" + MAX_LENGTH + "字");
            return;
        }
        // Boolean.TRUE.equals treats a null result as a failure, so only an explicit TRUE closes
        // the screen.
        UserProfileUpdateRequest.updateProfile(UserProfileUpdateRequest.KEY_INTRODUCT, text, new UserProfileUpdateRequest.UserProfileUpdateCallback() {
            @Override
            public void onSuccess(Boolean result) {
                if (Boolean.TRUE.equals(result)) {
                    // text is final, so the caller gets exactly the string that was sent, not
                    // whatever the field holds when the reply arrives.
                    setResult(Activity.RESULT_OK, new Intent().putExtra("result", text));
                    finish();
                } else {
                    ToastUtils.show("保存失败");
                }
            }

            @Override
            public void onError() {
                ToastUtils.show("保存失败");
            }
        });
    }
}
