/*
 * Shows one feed and hosts the reply pages and a single input line. onCreate reads the FeedBean,
 * derives the reader's identity from getQueryUserIdentity, and fills the header. When the feed has
 * a group, onCreate also queries the group list with a GroupCheckCallback that is given this
 * activity and the group id. Tapping a reply in either page sets replyTo and replyType through the
 * shared FeedDialogListener. sendReply picks the pro request or the ordinary request from
 * replyType, and onReplySent resets the reply target and posts EVENT_RELOAD_REPLIES. The static
 * helpers at the bottom let code outside this class reach the header's group and baobao views.
 */
package com.velleria.home.fragments.homefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.velleria.androidxlazyload.adapter.FragmentLazyPagerAdapter;

import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.FeedCommonDialogListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.databinding.ActivityFindHomeFeedDetailsBinding;
import com.velleria.home.databinding.HeaderActivityFindHomeFeedDetailsBinding;
import com.velleria.home.fragments.homefragment.subfragments.FindFeedDialogJubaoActivity;
import com.velleria.home.fragments.homefragment.subfragments.SubConsultSaysInOtherFeedFragment;
import com.velleria.home.fragments.homefragment.subfragments.SubHuobanSaysInOtherFeedFragment;

import org.greenrobot.eventbus.EventBus;

import app.api.request.FeedDialogApplyApi;
import app.api.request.FeedProDialogApplyApi;
import app.api.request.FeedUpdateUserFeedIdentityApi;
import app.api.request.GroupJoinApplyRequest;
import app.api.request.GroupListApi;
import app.chat.AppConfig;
import app.dialog.IdentityChooseDialog;
import app.feed.FeedDialogListener;
import app.prefs.UserSession;
import event.BaseEvent;
import toast.ToastUtils;
import util.DateUtils;
import util.StringUtils;

/**
 * Detail of another user's feed: the feed on top, its consultant and partner replies in two pages
 * below, and an input line to reply to the feed or, after tapping a reply, to that reply. Reads the
 * FeedBean under "bean_from_feed".
 */
public class FindHomeFeedDetailsActivity extends BaseAppCompactActivity {

    /**
     * Intent key for the Parcelable FeedBean this screen needs; without it the screen closes at
     * once.
     */
    public static final String EXTRA_FEED = "bean_from_feed";
    /** Reload code the reply pages of another user's feed listen for. */
    public static final int EVENT_RELOAD_REPLIES = 200;

    public ActivityFindHomeFeedDetailsBinding binding;
    public HeaderActivityFindHomeFeedDetailsBinding header;
    public FeedBean feedBean;
    /** 0 own name, 1 temporary name, 2 mentor. */
    public int identity;
    /** The reply being answered, or null to reply to the feed. */
    public FeedCommonDialogListBean replyTo;
    /**
     * TYPE_ONE is the default; only TYPE_TWO switches sendReply to the pro dialog request.
     */
    public int replyType = FeedDialogListener.TYPE_ONE;
    public SubConsultSaysInOtherFeedFragment consultFragment;
    public SubHuobanSaysInOtherFeedFragment huobanFragment;

    @Override
    public boolean needsIMLogin() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feedBean = getIntent().getParcelableExtra(EXTRA_FEED);
        // The return stops onCreate before anything is inflated or the null feed is dereferenced.
        if (feedBean == null) {
            finish();
            return;
        }
        binding = ActivityFindHomeFeedDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The header is inflated straight into the app bar and attached there, because the last
        // argument is true.
        header = HeaderActivityFindHomeFeedDetailsBinding.inflate(getLayoutInflater(), binding.appBar, true);
        // An empty value or "-1" means the reader has not taken part yet, so the reader starts at
        // 0; otherwise the stored value is parsed, e.g. " 2 " gives 2 and "x" gives 0.
        identity = StringUtils.isEmpty(feedBean.getQueryUserIdentity()) || StringUtils.isEqual("-1", feedBean.getQueryUserIdentity()) ? 0 : parseIdentity(feedBean.getQueryUserIdentity());
        binding.toolbarLeftGroup.setOnClickListener(v -> finish());
        binding.toolbarTitle.setText(feedBean.getUserName());
        showFeed();
        initPages();
        binding.sendLayout.setOnClickListener(v -> sendReply());
        binding.idLayout.setOnClickListener(v -> chooseIdentity());
        binding.toolbarRightGroup.setOnClickListener(v -> {
            Intent intent = new Intent(this, FindFeedDialogJubaoActivity.class);
            intent.putExtra(FindFeedDialogJubaoActivity.EXTRA_FEED_ID, feedBean.getFeedId());
            intent.putExtra(FindFeedDialogJubaoActivity.EXTRA_FEED_USER_ID, feedBean.getUserId());
            startActivity(intent);
        });
    }

    /**
     * Trims before parsing, and any non-numeric text falls back to 0; callers pass only non-empty
     * values.
     */
    static int parseIdentity(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void showFeed() {
        showFeedHeader(header, feedBean);
        // The group row shows only when the feed is marked as group-created and also carries a
        // group id.
        if (feedBean.isGroupCreated() && !StringUtils.isEmpty(feedBean.getGroupId())) {
            header.groupLayout.setVisibility(View.VISIBLE);
            // Fetches up to 100 groups from offset 0, and the callback receives this activity and
            // the feed's group id.
            GroupListApi.queryGroupList(0, 100, new GroupCheckCallback(this, feedBean.getGroupId()));
        } else {
            header.groupLayout.setVisibility(View.GONE);
        }
    }

    /** The feed itself: name, time, tag, text, reply count and first picture (also on my own feed's detail). */
    static void showFeedHeader(HeaderActivityFindHomeFeedDetailsBinding header, FeedBean feedBean) {
        // Identity "1" shows the temporary name; any other value shows the real user name.
        header.nickTv.setText("1".equals(feedBean.getIdentity()) ? feedBean.getTempUserName() : feedBean.getUserName());
        header.feedContentTv.setText(feedBean.getContent());
        header.recordTime.setText(DateUtils.formatDate(feedBean.getCreateTime()));
        header.appliedNumTv.setText(String.valueOf(feedBean.getDialogApplyCount()));
        if (feedBean.getTagList() != null && !feedBean.getTagList().isEmpty()) {
            // Only the first tag is shown, with its title looked up in AppConfig; with no tags the
            // text keeps its inflated value.
            header.tagLayout.setText(AppConfig.getInstance().getTitle(feedBean.getTagList().get(0)));
        }
        if (feedBean.getImgUrlList() != null && !feedBean.getImgUrlList().isEmpty()) {
            header.contentImg.setVisibility(View.VISIBLE);
            // Only the first image URL is shown, even when the feed has several.
            header.contentImg.setImageURI(feedBean.getImgUrlList().get(0));
        } else {
            header.contentImg.setVisibility(View.GONE);
        }
    }

    private void initPages() {
        // Shared by both pages: a tapped reply becomes the target, and the hint names its author,
        // using the temporary name when that reply's identity is "1".
        FeedDialogListener listener = (type, content) -> {
            replyTo = content;
            replyType = type;
            binding.inputEditText.setHint("回复 " + ("1".equals(content.getIdentity()) ? content.getTempUserName() : content.getUserName()));
        };
        consultFragment = SubConsultSaysInOtherFeedFragment.newInstance();
        // The identity goes to each page both as an int and as its string form, e.g. 2 and "2".
        consultFragment.setParams(feedBean.getFeedId(), feedBean.getUserId(), identity, String.valueOf(identity), listener);
        huobanFragment = SubHuobanSaysInOtherFeedFragment.newInstance();
        huobanFragment.setFeedParams(feedBean.getFeedId(), feedBean.getUserId(), identity, String.valueOf(identity), listener);
        // The partner page comes first and the consultant page second, with no titles.
        final Fragment[] pages = {huobanFragment, consultFragment};
        binding.publicListLayout.setAdapter(new FragmentLazyPagerAdapter(getSupportFragmentManager(), java.util.Arrays.asList(pages), java.util.Collections.emptyList()));
    }

    public FeedBean getFeedBean() {
        return feedBean;
    }

    /** Lets the user pick the identity replies are written under; the pages follow the choice. */
    public void chooseIdentity() {
        // The field is updated before being pushed to both pages, so later replies and join
        // requests also use the new choice.
        new IdentityChooseDialog(this).bind(identity, false, true, identityType -> {
            identity = identityType;
            consultFragment.setIdentity(identity, String.valueOf(identity));
            huobanFragment.setIdentityInfo(identity, String.valueOf(identity));
        });
    }

    /** Sends the text of the input line as a reply; an empty text is refused. */
    public void sendReply() {
        // Null text counts as empty, and trimming means input of only spaces is refused.
        final String text = binding.inputEditText.getText() == null ? "" : binding.inputEditText.getText().toString().trim();
        if (StringUtils.isEmpty(text)) {
            ToastUtils.show("请输入内容");
            return;
        }
        // Only identity 1 sends the user code as the temporary name; other identities send null.
        String tempName = identity == 1 ? UserSession.getInstance().getUserCode() : null;
        // A null dialog id means the reply goes to the feed itself rather than to another reply.
        String applyDialogId = replyTo == null ? null : replyTo.getDialogId();
        // TYPE_TWO goes to the pro dialog request and every other type to the ordinary one; both
        // reach onReplySent on success and keep the typed text on error.
        if (replyType == FeedDialogListener.TYPE_TWO) {
            FeedProDialogApplyApi.submitProDialogApply(feedBean.getFeedId(), feedBean.getUserId(), text, identity, tempName, applyDialogId, null,
                    new FeedProDialogApplyApi.Callback() {
                        @Override
                        public void onSuccess() {
                            onReplySent();
                        }

                        @Override
                        public void onError(ApiException e) {
                            ToastUtils.show(e == null ? "发送失败" : e.getMessage());
                        }
                    });
        } else {
            FeedDialogApplyApi.applyFeedDialog(feedBean.getFeedId(), feedBean.getUserId(), text, identity, tempName, applyDialogId, null,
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
     * Runs only after a reply was accepted. The server is told the reader's identity only while
     * none is stored yet, and the input always returns to replying to the feed.
     */
    private void onReplySent() {
        // The first reply on this feed fixes the reader's participation identity, as the first like does.
        if (StringUtils.isEmpty(feedBean.getQueryUserIdentity()) || StringUtils.isEqual("-1", feedBean.getQueryUserIdentity())) {
            // Captured so that the value stored locally is the one that was sent, even if the
            // identity changes before the callback.
            final String sent = String.valueOf(identity);
            FeedUpdateUserFeedIdentityApi.updateUserFeedIdentity(feedBean.getFeedId(), sent, new FeedUpdateUserFeedIdentityApi.UpdateIdentityCallback() {
                @Override
                public void onSuccess() {
                    // Stored locally only after the server accepts it, so a failed update lets the
                    // next reply try again.
                    feedBean.setQueryUserIdentity(sent);
                }

                @Override
                public void onError() {
                }
            });
        }
        // Cleared after every successful send, so the next reply goes to the feed with TYPE_ONE
        // unless another reply is tapped.
        binding.inputEditText.setText("");
        binding.inputEditText.setHint("");
        replyTo = null;
        replyType = FeedDialogListener.TYPE_ONE;
        // Posts the reload code declared above on every successful send.
        EventBus.getDefault().post(new BaseEvent(EVENT_RELOAD_REPLIES));
    }

    public static void joinGroupOf(FindHomeFeedDetailsActivity activity, String groupId) {
        // Relabels the group row and makes a tap on it send a join request for groupId.
        getGroupText(activity).setText("申请进群");
        getGroupLayout(activity).setOnClickListener(v -> applyJoinGroupOf(activity, groupId));
    }

    public static void applyJoinGroupOf(FindHomeFeedDetailsActivity activity, String groupId) {
        // Sends the feed owner's id and the current identity as a string, both read at tap time.
        GroupJoinApplyRequest.applyToJoinGroup(groupId, activity.feedBean.getUserId(), String.valueOf(activity.identity), new GroupJoinApplyRequest.GroupJoinApplyListener() {
            @Override
            public void onSuccess() {
                ToastUtils.show("申请已发送");
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e == null ? "申请失败" : e.getMessage());
            }
        });
    }

    /**
     * These getters expose header views so that code outside this class can change the group row
     * and the two baobao rows.
     */
    public static TextView getGroupText(FindHomeFeedDetailsActivity activity) {
        return activity.header.groupTv;
    }

    public static View getGroupLayout(FindHomeFeedDetailsActivity activity) {
        return activity.header.groupLayout;
    }

    public static View getBaobaoLayout(FindHomeFeedDetailsActivity activity) {
        return activity.header.baobaoLayout;
    }

    public static View getSingleBaobaoLayout(FindHomeFeedDetailsActivity activity) {
        return activity.header.singleBaobaoLayout;
    }
}
