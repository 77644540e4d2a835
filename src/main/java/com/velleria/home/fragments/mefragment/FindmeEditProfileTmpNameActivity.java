/*
 * Edits a temporary name on this screen and returns it. No profile request is made here, so
 * nothing is stored until the caller acts on the result. The random button asks the temp user name
 * request for a server-made name and writes it into the same field. The name can still be edited
 * there before done validates and returns it.
 */
package com.velleria.home.fragments.mefragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.velleria.base.http.api.apibeans.LiveGetTempUserNameBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.databinding.FindMeEditProfileTmpNameActivityBinding;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

import app.api.request.TempUserNameRequest;
import toast.ToastUtils;
import util.StringUtils;

/**
 * Picks my temporary (anonymous) name for FindmeEditProfileActivity: typed, or drawn from the
 * server with "换一个"; done returns RESULT_OK with it in "result" (the profile screen sends it).
 */
public class FindmeEditProfileTmpNameActivity extends BaseAppCompactActivity {
    /**
     * Maximum chars of the trimmed name; for example, 11 chars are refused with a toast.
     */
    public static final int MAX_LENGTH = 10;

    public FindMeEditProfileTmpNameActivityBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = FindMeEditProfileTmpNameActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("临时昵称", ITitleBarLayout.POSITION.MIDDLE);
        binding.titleBar.getMiddleTitle().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
        binding.titleBar.getLeftGroup().setOnClickListener(v -> finish());
        binding.titleBar.getRightGroup().setVisibility(View.VISIBLE);
        binding.titleBar.getRightTitle().setText("完成");
        binding.titleBar.getRightGroup().setOnClickListener(v -> done());
        // Prefills from the "tmp_name" extra when the caller sends one; otherwise the field starts
        // as the layout leaves it.
        String name = getIntent().getStringExtra("tmp_name");
        if (name != null) {
            binding.inputEditText.setText(name);
        }
        // Each tap starts a new request, and replies replace the field's text in the order they
        // arrive.
        binding.randomChange.setOnClickListener(v -> TempUserNameRequest.fetchTempUserName(new TempUserNameRequest.TempUserNameListener() {
            @Override
            public void onSuccess(LiveGetTempUserNameBean.DataBean respon) {
                // A null reply or an empty name leaves the current text untouched and shows no
                // toast.
                if (respon != null && StringUtils.isNotEmpty(respon.tempUserName)) {
                    binding.inputEditText.setText(respon.tempUserName);
                }
            }

            @Override
            public void onError(ApiException apiException) {
                // A failure keeps whatever is already typed.
                ToastUtils.show("获取失败，请稍后再试");
            }
        }));
    }

    private void done() {
        String name = binding.inputEditText.getText() == null ? "" : binding.inputEditText.getText().toString().trim();
        // Blank or whitespace-only names are refused. Because of the trim, the returned name never
        // has outer spaces.
        if (StringUtils.isEmpty(name)) {
            ToastUtils.show("请输入临时昵称");
            return;
        }
        if (name.length() > MAX_LENGTH) {
            ToastUtils.show("临时昵称不能超过" + MAX_LENGTH + "个字");
            return;
        }
        // The left group finishes without setResult, so the caller sees RESULT_CANCELED and no
        // "result".
        setResult(Activity.RESULT_OK, new Intent().putExtra("result", name));
        finish();
    }
}
