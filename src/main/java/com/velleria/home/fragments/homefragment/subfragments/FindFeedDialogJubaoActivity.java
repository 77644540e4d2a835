/*
 * Lets the user report a reply or a feed for one of a fixed set of reasons. onCreate adds one
 * FeedJubaoItemView per entry of REASONS, in order, and records the checked index in checked.
 * submit sends the reason text to one of two report APIs, depending on whether a feed id was
 * passed, and closes the screen only on success.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.databinding.ActivityFindFeedDialogJubaoBinding;
import com.velleria.home.views.FeedJubaoItemView;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

import java.util.ArrayList;
import java.util.List;

import app.api.request.FeedDialogReportRequest;
import app.api.request.FeedReportApi;
import toast.ToastUtils;

/**
 * Report screen: one checkable row per reason, sent from the toolbar. Reports the reply named by
 * "dialogId", or, when "feedId" is given, that feed (with "feedUserId").
 */
@Route(path = "/home/dialog_jubao")
public class FindFeedDialogJubaoActivity extends BaseAppCompactActivity {

    public static final String EXTRA_DIALOG_ID = "dialogId";
    public static final String EXTRA_FEED_ID = "feedId";
    public static final String EXTRA_FEED_USER_ID = "feedUserId";
    /**
     * The order gives each reason its index. checked indexes into this array, and the text itself
     * is what gets sent.
     */
    public static final String[] REASONS = {"色情低俗", "政治敏感", "违法犯罪", "广告骚扰", "侮辱谩骂", "其他"};

    public ActivityFindFeedDialogJubaoBinding binding;
    public final List<FeedJubaoItemView> items = new ArrayList<>();
    /**
     * -1 means no reason is chosen yet, and submit refuses to send then.
     */
    public int checked = -1;

    @Override
    public boolean needsIMLogin() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFindFeedDialogJubaoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.jubaoToolbar.setTitle("举报", ITitleBarLayout.POSITION.MIDDLE);
        binding.jubaoToolbar.setTitle("提交", ITitleBarLayout.POSITION.RIGHT);
        binding.jubaoToolbar.getLeftGroup().setOnClickListener(v -> finish());
        binding.jubaoToolbar.getRightGroup().setOnClickListener(v -> submit());
        for (int i = 0; i < REASONS.length; i++) {
            // The index is captured per row, so each row's listeners check their own reason.
            final int index = i;
            FeedJubaoItemView item = new FeedJubaoItemView(this);
            item.getLeftTv().setText(REASONS[i]);
            item.getRootViewLayout().setOnClickListener(v -> check(index));
            // A click on the checkbox toggles it first and then check sets the final state.
            // Clicking an already checked box therefore leaves it checked instead of unchecking
            // it.
            item.getCheckbox().setOnClickListener(v -> check(index));
            items.add(item);
            binding.jubaoList.addView(item);
        }
    }

    /** Only one reason is checked at a time. */
    public void check(int index) {
        // Every row is reset, so exactly one checkbox stays checked.
        checked = index;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).getCheckbox().setChecked(i == index);
        }
    }

    public void submit() {
        if (checked < 0) {
            ToastUtils.show("请选择举报原因");
            return;
        }
        String feedId = getIntent().getStringExtra(EXTRA_FEED_ID);
        // A feed id takes priority and the dialog id is then ignored. With neither extra present,
        // reportDialog receives a null id.
        if (feedId != null) {
            FeedReportApi.reportFeed(feedId, getIntent().getStringExtra(EXTRA_FEED_USER_ID), REASONS[checked], new FeedReportApi.ReportCallback() {
                @Override
                public void onSuccess() {
                    done();
                }

                @Override
                public void onError() {
                    ToastUtils.show("举报失败");
                }
            });
        } else {
            FeedDialogReportRequest.reportDialog(getIntent().getStringExtra(EXTRA_DIALOG_ID), REASONS[checked], new FeedDialogReportRequest.ReportCallback() {
                @Override
                public void onSuccess() {
                    done();
                }

                @Override
                public void onError() {
                    ToastUtils.show("举报失败");
                }
            });
        }
    }

    /**
     * Only success closes the screen. On an error the user stays and can submit again.
     */
    private void done() {
        ToastUtils.show("举报成功");
        finish();
    }
}
