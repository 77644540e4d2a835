/*
 * Shows one of my own feeds and lets me answer its replies or delete it. onCreate finishes at once
 * when no FeedBean is passed. Otherwise it fills a header with the feed and builds two lazy reply
 * pages that share one FeedDialogListener. A tap on a reply stores it in replyTo and replyType,
 * and sendReply uses those two fields to choose between two submit APIs. After a successful send
 * the selection is cleared and a BaseEvent asks the pages to reload.
 */
package com.velleria.home.fragments.homefragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.velleria.androidxlazyload.adapter.FragmentLazyPagerAdapter;

import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.FeedCommonDialogListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.databinding.ActivityFindHomeMyFeedDetailsBinding;
import com.velleria.home.databinding.HeaderActivityFindHomeFeedDetailsBinding;
import com.velleria.home.fragments.homefragment.subfragments.SubConsultSaysInMyFeedFragment;
import com.velleria.home.fragments.homefragment.subfragments.SubHuobanSaysInMyFeedFragment;
import com.we4.whisper.ui.dialog.MAlertDialog;

import org.greenrobot.eventbus.EventBus;

import app.api.request.FeedDeleteRequest;
import app.api.request.FeedDialogApplyApi;
import app.api.request.FeedProDialogApplyApi;
import app.feed.FeedDialogListener;
import event.BaseEvent;
import toast.ToastUtils;
import util.StringUtils;

/**
 * Detail of one of my own feeds: the feed on top, the partner and consultant replies in two pages
 * below, an input line to answer a tapped reply, and deleting the feed from the toolbar. Reads the
 * FeedBean under "bean_from_my_feed" and the page to open under "tableType" (1 partners, 2 consultants).
 */
public class FindHomeMyFeedDetailsActivity extends BaseAppCompactActivity {

    public static final String EXTRA_FEED = "bean_from_my_feed";
    public static final String EXTRA_TABLE_TYPE = "tableType";
    /** Reload code the reply pages of my feed listen for. */
    public static final int EVENT_RELOAD_REPLIES = 201;

    /**
     * Set only after the feed check in onCreate, so every other method can assume it is non-null.
     */
    public ActivityFindHomeMyFeedDetailsBinding binding;
    public HeaderActivityFindHomeFeedDetailsBinding header;
    public FeedBean feedBean;
    /**
     * Null means no reply is selected. sendReply refuses to send then, and onReplySent resets it
     * to null after each successful send.
     */
    public FeedCommonDialogListBean replyTo;
    /**
     * Decides the API in sendReply: TYPE_TWO uses the pro endpoint and any other value uses the
     * ordinary one.
     */
    public int replyType = FeedDialogListener.TYPE_ONE;
    public SubHuobanSaysInMyFeedFragment huobanFragment;
    public SubConsultSaysInMyFeedFragment consultFragment;

    @Override
    public boolean needsIMLogin() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feedBean = getIntent().getParcelableExtra(EXTRA_FEED);
        // Finishing before any layout is inflated is what lets the rest of the class treat
        // feedBean as non-null.
        if (feedBean == null) {
            finish();
            return;
        }
        binding = ActivityFindHomeMyFeedDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The header is attached straight into the app bar (attachToParent is true), so it needs
        // no addView.
        header = HeaderActivityFindHomeFeedDetailsBinding.inflate(getLayoutInflater(), binding.appBar, true);
        binding.toolbarTitle.setText(feedBean.getContent());
        showFeed();
        binding.toolbarLeftGroup.setOnClickListener(v -> finish());
        binding.toolbarRightGroup.setOnClickListener(v -> confirmDelete());
        binding.sendLayout.setOnClickListener(v -> sendReply());

        // Both pages share this one listener, so the last reply tapped on either page wins. The
        // hint shows the temp user name when the reply's identity is "1", and the user name
        // otherwise.
        FeedDialogListener listener = (type, content) -> {
            replyTo = content;
            replyType = type;
            binding.inputEditText.setHint("回复 " + ("1".equals(content.getIdentity()) ? content.getTempUserName() : content.getUserName()));
        };
        // An empty identity is read as "0". sendReply applies the same default, so both places
        // agree.
        String identity = StringUtils.isEmpty(feedBean.getIdentity()) ? "0" : feedBean.getIdentity();
        huobanFragment = SubHuobanSaysInMyFeedFragment.newInstance();
        huobanFragment.setSourceArgs(feedBean.getFeedId(), FindHomeFeedDetailsActivity.parseIdentity(identity), feedBean.getContent(), feedBean.getUserName(), listener);
        consultFragment = SubConsultSaysInMyFeedFragment.newInstance();
        // The consultant page gets the identity both as the raw string and parsed, while the
        // partner page gets only the parsed value.
        consultFragment.configure(feedBean.getFeedId(), identity, FindHomeFeedDetailsActivity.parseIdentity(identity), feedBean.getUserName(), listener);
        final Fragment[] pages = {huobanFragment, consultFragment};
        // The array order fixes the page indices: 0 is partners and 1 is consultants.
        binding.viewPager.setAdapter(new FragmentLazyPagerAdapter(getSupportFragmentManager(), java.util.Arrays.asList(pages), java.util.Collections.emptyList()));
        // Example: tableType 2 opens index 1 (consultants). A missing extra defaults to 1, and any
        // other value opens index 0.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_TABLE_TYPE, 1) == 2 ? 1 : 0);
    }

    /** The feed itself above the reply pages, as on another user's feed; no group entry here. */
    public void showFeed() {
        FindHomeFeedDetailsActivity.showFeedHeader(header, feedBean);
        // The shared header has a group entry, which is hidden on my own feed.
        header.groupLayout.setVisibility(View.GONE);
    }

    public FeedBean getFeedBean() {
        return feedBean;
    }

    /** Asks first, then deletes the feed and closes the screen. */
    public void confirmDelete() {
        // Nothing is deleted until the positive button is pressed. The negative button only
        // dismisses the dialog.
        MAlertDialog.create(this, "确定删除这条动态吗？", "删除", "取消", (dialog, which) -> {
            dialog.dismiss();
            FeedDeleteRequest.deleteFeed(feedBean.getFeedId(), null, new FeedDeleteRequest.FeedDeleteCallback() {
                @Override
                public void onSuccess() {
                    ToastUtils.show("已删除");
                    // The result is set before finish so that the caller receives RESULT_OK. A
                    // failure keeps the screen open.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onError() {
                    ToastUtils.show("删除失败");
                }
            });
        }, (dialog, which) -> dialog.dismiss()).show();
    }

    /** Answers the tapped reply with the text of the input line; no reply chosen or no text is refused. */
    public void sendReply() {
        // A null text counts as empty, and trimming means a whitespace-only entry is refused as
        // well.
        final String text = binding.inputEditText.getText() == null ? "" : binding.inputEditText.getText().toString().trim();
        // The reply selection is checked before the text, so with neither present the user is
        // asked to pick a reply first.
        if (replyTo == null) {
            ToastUtils.show("请选择要回复的对话");
            return;
        }
        if (StringUtils.isEmpty(text)) {
            ToastUtils.show("请输入内容");
            return;
        }
        int identity = FindHomeFeedDetailsActivity.parseIdentity(StringUtils.isEmpty(feedBean.getIdentity()) ? "0" : feedBean.getIdentity());
        if (replyType == FeedDialogListener.TYPE_TWO) {
            // Both branches send the feed's id, its owner's user id and temp name, the parsed
            // identity and the selected reply's dialog id. Only the endpoint differs.
            FeedProDialogApplyApi.submitProDialogApply(feedBean.getFeedId(), feedBean.getUserId(), text, identity, feedBean.getTempUserName(), replyTo.getDialogId(), null,
                    new FeedProDialogApplyApi.Callback() {
                        @Override
                        public void onSuccess() {
                            onReplySent();
                        }

                        @Override
                        public void onError(ApiException e) {
                            // A null exception falls back to a generic failure text.
                            ToastUtils.show(e == null ? "发送失败" : e.getMessage());
                        }
                    });
        } else {
            FeedDialogApplyApi.applyFeedDialog(feedBean.getFeedId(), feedBean.getUserId(), text, identity, feedBean.getTempUserName(), replyTo.getDialogId(), null,
                    new FeedDialogApplyApi.ApplyCallback() {
                        @Override
                        public void onSuccess() {
                            onReplySent();
                        }

                        @Override
                        public void onError(ApiException e) {
                            ToastUtils.show(e == null ? "发送失败" : e.getMessage());
                        }
                    });
        }
    }

    /**
     * Clears the input and its hint and drops the selection, so the next reply needs a fresh tap.
     * It then posts EVENT_RELOAD_REPLIES so the reply pages can refresh.
     */
    private void onReplySent() {
        binding.inputEditText.setText("");
        binding.inputEditText.setHint("");
        replyTo = null;
        EventBus.getDefault().post(new BaseEvent(EVENT_RELOAD_REPLIES));
    }
}
