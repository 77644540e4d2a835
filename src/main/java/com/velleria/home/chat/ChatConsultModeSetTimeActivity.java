/*
 * Lets the consultant fix the start of an order's consultation at the current moment. The date row
 * only displays today's date, and tapping the time row sends the trade number and the current time
 * in seconds to PayConsultTimeApi. On success the activity returns RESULT_OK to its caller and
 * closes. On failure it stays open with a toast, so the tap can be repeated.
 */
package com.velleria.home.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.velleria.home.BaseFragmentActivity;
import com.velleria.home.databinding.ActivityChatConsultModeSetTimeBinding;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

import app.api.request.PayConsultTimeApi;
import toast.ToastUtils;

/**
 * The consultant sets when the consultation of an order (the "trade_no" extra) takes place:
 * tapping the time row books it for now and reports it; the screen then closes with RESULT_OK.
 */
public class ChatConsultModeSetTimeActivity extends BaseFragmentActivity {

    public ActivityChatConsultModeSetTimeBinding binding;
    public String tradeNo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatConsultModeSetTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // May be null when the extra is missing; it is passed to consultTime unchanged.
        tradeNo = getIntent().getStringExtra("trade_no");
        binding.setTimeToolbar.setTitle("设定时间", ITitleBarLayout.POSITION.MIDDLE);
        binding.setTimeToolbar.getRightGroup().setVisibility(View.GONE);
        binding.setTimeToolbar.setOnLeftClickListener(v -> finish());
        binding.dayItem.leftTitle.setText("日期");
        binding.dayItem.rightTitle.setText(android.text.format.DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()));
        binding.timeItem.leftTitle.setText("时间");
        binding.timeItem.rightTitle.setText("现在");
        // The timestamp is taken at tap time, not in onCreate, and integer division turns
        // milliseconds into seconds, e.g. 12345678 ms becomes 12345.
        binding.timeItem.getRoot().setOnClickListener(v -> PayConsultTimeApi.consultTime(tradeNo, null,
                PayConsultTimeApi.ORDER_TYPE, System.currentTimeMillis() / 1000, new PayConsultTimeApi.PayConsultTimeCallback() {
                    @Override
                    public void onSuccess() {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils.show("设定失败，请稍后再试");
                    }
                }));
    }
}
