/*
 * Shows the state of a consultant application from the "result" int extra. Only RESULT_REJECTED
 * shows the rejection texts and a resend button that opens the upload form and closes this screen.
 * Every other value shows the under-review texts with the button hidden.
 */
package com.velleria.home.fragments.mefragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.R;
import com.velleria.home.databinding.FindMeConsultResultInfoActivityBinding;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

/**
 * The state of my consultant application, opened by ArouterManager with the "result" extra:
 * 1 is under review, 9 is not approved (the resend button opens the application form again).
 */
public class FindConsultApplyResultActivity extends BaseAppCompactActivity {
    public static final int RESULT_REVIEWING = 1;
    public static final int RESULT_REJECTED = 9;

    public FindMeConsultResultInfoActivityBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar may be absent, so it is hidden only when present. The toolbar in the
        // layout takes its place.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = FindMeConsultResultInfoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.editSecondToolbar.setTitle("申请结果", ITitleBarLayout.POSITION.MIDDLE);
        // The middle title is sized in dip, 17, so the system font scale does not change it.
        binding.editSecondToolbar.getMiddleTitle().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
        binding.editSecondToolbar.getRightGroup().setVisibility(View.GONE);
        binding.editSecondToolbar.getLeftGroup().setOnClickListener(v -> finish());

        // A missing extra defaults to reviewing. Any value other than 9, for example 5, also shows
        // the reviewing texts.
        int result = getIntent().getIntExtra("result", RESULT_REVIEWING);
        if (result == RESULT_REJECTED) {
            binding.resultTip.setText("很遗憾，您的申请未通过审核");
            binding.resultTip2.setText("请完善资料后重新提交");
            binding.resentBtn.setVisibility(View.VISIBLE);
            binding.resentBtn.setOnClickListener(v -> {
                startActivity(new Intent(this, FindmeConsultInfoUploadActivity.class));
                overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                // Finishing after opening the form means Back from the form does not return to
                // this rejection page.
                finish();
            });
        } else {
            binding.resultTip.setText("您的申请已提交，正在审核中");
            binding.resultTip2.setText("审核结果会通过系统消息通知您");
            binding.resentBtn.setVisibility(View.GONE);
        }
    }
}
