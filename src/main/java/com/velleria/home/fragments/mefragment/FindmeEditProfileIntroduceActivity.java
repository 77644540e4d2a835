/*
 * Edits my short introduction in one text field and saves it through the profile update request
 * under the introduct key. Only after the server confirms with TRUE is the text written to
 * UserSession and returned to the caller. A failure leaves both unchanged and keeps the screen
 * open. The left group finishes without a result.
 */
package com.velleria.home.fragments.mefragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.databinding.FindMeEditProfileIntroduceActivityBinding;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

import app.api.request.UserProfileUpdateRequest;
import app.prefs.UserSession;
import toast.ToastUtils;

/**
 * Edits my introduction (FindmeEditProfileActivity's "introduce" row): saving sends it as the
 * profile's "introduct", keeps it in the session and returns RESULT_OK with it in "result".
 */
public class FindmeEditProfileIntroduceActivity extends BaseAppCompactActivity {
    /**
     * Counted on the trimmed text: 101 chars are refused and 100 pass.
     */
    public static final int MAX_LENGTH = 100;

    public FindMeEditProfileIntroduceActivityBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = FindMeEditProfileIntroduceActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("个人简介", ITitleBarLayout.POSITION.MIDDLE);
        binding.titleBar.getMiddleTitle().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
        binding.titleBar.getLeftGroup().setOnClickListener(v -> finish());
        binding.titleBar.getRightGroup().setVisibility(View.VISIBLE);
        binding.titleBar.getRightTitle().setText("保存");
        binding.titleBar.getRightGroup().setOnClickListener(v -> save());
        // Without the extra, the field keeps whatever the layout gives it; nothing here falls back
        // to UserSession.
        String intro = getIntent().getStringExtra("introduce");
        if (intro != null) {
            binding.inputEditText.setText(intro);
        }
    }

    private void save() {
        // Only the length is tested, so an empty or all-blank entry passes and is sent as an empty
        // string.
        final String text = binding.inputEditText.getText() == null ? "" : binding.inputEditText.getText().toString().trim();
        if (text.length() > MAX_LENGTH) {
            ToastUtils.show("简介不能超过" + MAX_LENGTH + "字");
            return;
        }
        UserProfileUpdateRequest.updateProfile(UserProfileUpdateRequest.KEY_INTRODUCT, text, new UserProfileUpdateRequest.UserProfileUpdateCallback() {
            @Override
            public void onSuccess(Boolean result) {
                if (Boolean.TRUE.equals(result)) {
                    // The session is updated only on a TRUE result, so a failed save never leaves
                    // the local copy ahead of the server.
                    UserSession.getInstance().setUserIntroduction(text);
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
