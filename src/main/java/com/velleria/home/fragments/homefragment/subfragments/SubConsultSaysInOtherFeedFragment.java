/*
 * Shows the replies posted under one feed as a pull-to-refresh, load-more list inside
 * FindHomeFeedDetailsActivity, and lets the user like them, open profiles, read quoted replies,
 * and delete or report a reply from a long-press menu. setParams supplies feedId, source, identity
 * and listener; onCreateView then builds the list, and about 200 ms later loadDialogs fetches the
 * first page. Pull-to-refresh, an EventBus event with code 200 and the load-more footer all go
 * through loadDialogs. That method shares offset, hasMore, the dialogs list and a request sequence
 * number, and uses them to page forward and to drop stale responses. Likes post under
 * identityType, which the user may first be asked to confirm.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import app.dialog.ProfileNavigator;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.we4.whisper.ui.dialog.MAlertDialog;
import com.velleria.base.http.api.apibeans.ChoosAtPersonBean;
import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.FeedCommonDialogListBean;
import com.velleria.base.http.api.apibeans.FeedProDialogListBean;
import com.velleria.base.http.api.apibeans.GroupCtCGroupCreateBean;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.R;
import com.velleria.home.fragments.homefragment.FindHomeFeedDetailsActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.velleria.home.fragments.mefragment.FindmeEditProfileActivity;
import com.velleria.home.fragments.mefragment.MyUserProfileActivity;
import com.velleria.home.fragments.mefragment.OtherUserProfileActivity;
import com.velleria.home.utils.SpannableStringUtil;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.ListLoadingMoreView;

import dc.NetworkUtils;
import util.KeyboardUtils;
import util.StringUtils;
import util.DateUtils;
import util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.PopupHelper;
import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.feed.FeedDialogListener;
import analytics.AnalyticsTracker;
import app.api.request.FeedDislikeApi2;
import app.api.request.FeedLikeApi2;
import app.api.request.FeedProDialogListRequest;
import app.api.request.FeedDelDialogRequest;
import app.api.request.FeedUpdateUserFeedIdentityApi;
import stats.PageTracker;
import app.prefs.UserSession;
import app.chat.ChatRequestHelper;
import event.BaseEvent;

/**
 * Needs a FindHomeFeedDetailsActivity host, because getFeed casts the activity and the like flow
 * reads and updates the feed's identity through it.
 */
public 
/**
 * 其他人的问询
 */
class SubConsultSaysInOtherFeedFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Renders rows straight from dialogs, so any change to that list must be followed by a notify
     * on loadMoreWrapper, not on this adapter.
     */
    public CommonAdapter<FeedCommonDialogListBean> adapter;
    /**
     * Wraps adapter and owns the footer row, so every notify call in this class goes through it.
     */
    public LoadMoreWrapper loadMoreWrapper;
    public ListLoadingMoreView loadingMoreView;
    /**
     * Paging cursor sent to the server. It is reset to 0 before a fresh load and afterwards set
     * only from the offset the server returns, never counted locally.
     */
    public int offset = 0;
    /**
     * Feed whose replies are listed; loadDialogs, updateIdentity and profile navigation all read
     * it, so it must be set via setParams before the first load fires.
     */
    public String feedId;
    public String source;
    /**
     * Participation identity for likes: a negative value means none has been chosen yet, and the
     * code's own labels call 1 the temporary identity and 2 the mentor identity.
     */
    public int identityType;
    public String selectIdentity;
    /**
     * Receives reply taps as onItemClick(2, bean); may be null, in which case taps on the reply
     * area do nothing.
     */
    public FeedDialogListener dialogListener;
    /**
     * Mirrors the last server answer on whether more pages exist and decides whether the load-more
     * footer is active.
     */
    public boolean hasMore = false;
    public static final int PAGE_SIZE = 10;
    /**
     * Single helper instance reused by requestExchange for the create-group and open-chat calls.
     */
    public ChatRequestHelper chatHelper = new ChatRequestHelper();

    public static SubConsultSaysInOtherFeedFragment newInstance() {
        SubConsultSaysInOtherFeedFragment fragment = new SubConsultSaysInOtherFeedFragment();
        return fragment;
    }

    /**
     * Fills in everything the list needs before its view is created; the first load is posted from
     * initViews, so calling this later leaves that request with a null feedId.
     */
    public void setParams(String feedId, String source, int identityType, String selectIdentity, FeedDialogListener listener) {
        this.feedId = feedId;
        this.source = source;
        this.identityType = identityType;
        this.selectIdentity = selectIdentity;
        this.dialogListener = listener;
    }

    /**
     * Changes only the identity used by later likes and exchanges; rows already drawn and requests
     * in flight are not touched.
     */
    public void setIdentity(int identityType, String selectIdentity) {
        this.identityType = identityType;
        this.selectIdentity = selectIdentity;
    }



    /**
     * Asks ChatRequestHelper to start an exchange with a host, and on success opens the created
     * group chat or the existing private chat.
     */
    private void requestExchange(String uid, String groupId, String hostNickName, String hostImId, String targetTag) {
        final String key;
        if(identityType == 1) {
            key =UserSession.getInstance().getUserCode() + "、" + hostNickName ;
        }else {
            key =UserSession.getInstance().getUserAlias() + "、" + hostNickName ;
        }
        // The group label is the current user's code (identity 1) or alias (any other identity),
        // then 、 and the host nickname.
        String sKey = key ;
        // Labels over 10 characters are cut to 7 plus "...", so a 12-character label such as
        // abcdefghijkl becomes abcdefg... and stays 10 characters long.
        if(sKey.length() > 10 ) {
            sKey = sKey.substring(0,7) + "..." ;
        }
        // targetTag must be a decimal integer string, because Integer.valueOf throws
        // NumberFormatException on anything else before the request is sent.
        chatHelper.requestExchange(UserSession.getInstance().getAvailableUserId(), identityType, groupId, Integer.valueOf(targetTag), ChatRequestHelper.lookupTagCode(identityType, Integer.valueOf(targetTag)), sKey, source, new  ChatRequestHelper.ExchangeCallback() {
            @Override
            public void onSuccess(GroupCtCGroupCreateBean.DataBean bean) {
                // Identity and tag travel as strings here, so identityType 1 is passed as "1".
                chatHelper.openGroupChat(bean,identityType+"", targetTag, feedId, source, getActivity());
            }

            @Override
            public void onOpenChat() {
                // Reached when the helper reports that a chat for this group already exists, so
                // the existing private chat with the host's IM id is opened.
                chatHelper.openPrivateChat(getActivity(), groupId, hostImId);
            }

            @Override
            public void onFailure() {
                ToastUtils.show("请求错误,稍后再试");
            }
        });
    }
    
    /**
     * Shows the two-button prompt only when UserSession.hasAnyUserInfo() is true; the second
     * button closes it and opens the profile editor.
     */
    private void showCompleteProfileDialog() {
        if (UserSession.getInstance().hasAnyUserInfo()) {
            MAlertDialog.buildConfirmDialog(getActivity(),
                            "请补充个人资料后，再进行此操作",
                            "取消", "前往",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    openEditProfile();
                                }
                            }).show();
        }
    }

    /**
     * Casts the host activity, so a different host throws ClassCastException, and a detached
     * fragment (null activity) throws NullPointerException.
     */
    private FeedBean getFeed() {
        return ((FindHomeFeedDetailsActivity) getActivity()).getFeedBean();
    }


    /**
     * Builds the reply text with its @-mentions styled by SpannableStringUtil; tapping a mention
     * opens that user's profile.
     */
    private SpannableString buildContentSpannable(FeedCommonDialogListBean dialogBean) {
        boolean isMine = false;
        String applyUserId=dialogBean.getApplyUserId();
        if (!StringUtils.isEmpty(applyUserId) && StringUtils.isEqual(applyUserId, UserSession.getInstance().getAvailableUserId())) {
            isMine = true;
        }

        // Mention color follows authorship: white for the signed-in user's own replies, the
        // theme's click color for everyone else's.
        int color = isMine ? Color.WHITE : ResourceUtils.getColor(R.color.wj_clolor_btn_click);
        SpannableString spannableString = SpannableStringUtil.buildAtUserText(dialogBean.getDialogContent(), color, dialogBean.getAtUserList(), new SpannableStringUtil.OnAtUserClickListener() {
            @Override
            public void onAtUserClick(ChoosAtPersonBean.DataBean dataBean) {
                if (dataBean != null) {
                    openUserProfile(dataBean);
                }
            }
        });
        return spannableString ;
    }

    /**
     * Does nothing for a null bean or an empty user id, so a mention without a user id is a dead
     * tap.
     */
    private void openUserProfile(ChoosAtPersonBean.DataBean dataBean) {
        if (dataBean != null) {
            if (!StringUtils.isEmpty(dataBean.getUserId())) {
                ProfileNavigator.openUserProfile(getActivity(), dataBean.getUserId());
            }
        }
    }


    /**
     * Opens the full-text screen, passing the raw reply text under the key "content".
     */
    private void openAllContent(String content) {
        Intent editIntent = new Intent(getActivity(), FeedDialogListAllContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        editIntent.putExtras(bundle);
        getActivity().startActivity(editIntent);
    }

    private void openEditProfile() {
        Intent editIntent = new Intent(getActivity(), FindmeEditProfileActivity.class);
        getActivity().startActivity(editIntent);
    }

    /**
     * 打开用户的资料
     */
    private void openReplyProfile(FeedCommonDialogListBean dialogBean) {
        // Hiding the keyboard is best-effort; any exception is printed and navigation still goes
        // ahead.
        try {
            KeyboardUtils.hideKeyboard(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Identity "1" replies open the profile screen for that identity, and only when the user
        // id, identity, temp name, source and feedId are all non-empty; otherwise the tap does
        // nothing.
        if ("1".equalsIgnoreCase(dialogBean.getIdentity())) {//临时身份
            if (dialogBean != null && !StringUtils.isEmpty(dialogBean.getApplyUserId()) && !StringUtils.isEmpty(dialogBean.getIdentity()) && !StringUtils.isEmpty(dialogBean.getTempUserName()) && !StringUtils.isEmpty(source) && !StringUtils.isEmpty(feedId)) {
                ProfileNavigator.openProfileWithType(getActivity(), dialogBean.getApplyUserId(), dialogBean.getIdentity(), dialogBean.getTempUserName(), dialogBean.getUserName(), source, feedId);
                Map<String, Object> val = new HashMap<>();
                val.put("feed_action", "look_user");
                AnalyticsTracker.getInstance().trackObjectEvent("feed_event", val);
            }
        } else {//本人身份
            // An empty applicant id cannot be shown, so a toast explains that and the method
            // returns before any tracking.
            String applyUserId = dialogBean.getApplyUserId();
            if (StringUtils.isEmpty(applyUserId)) {
                ToastUtils.show("当前用户资料不支持查看");
                return;
            }

            // The signed-in user's own replies open their own profile screen; anyone else's open
            // the other-user screen with the value 3.
            if (StringUtils.isEqual(UserSession.getInstance().getAvailableUserId(), applyUserId)) {
                MyUserProfileActivity.start(getActivity(), applyUserId);
                Map<String, Object> val = new HashMap<>();
                val.put("feed_action", "look_user");
                AnalyticsTracker.getInstance().trackObjectEvent("feed_event", val);
            } else {
                OtherUserProfileActivity.start(getActivity(), applyUserId, 3);
            }
            // This look_user event is logged on both branches, own profile and another user's.
            Map<String, Object> val = new HashMap<>();
            val.put("feed_action", "look_user");
            AnalyticsTracker.getInstance().trackObjectEvent("feed_event", val);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds it to container itself.
        rootView = inflater.inflate(R.layout.find_home_other_feed_sub_consult_fragment, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.id_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The orientation argument 1 is DividerItemDecoration.VERTICAL, which draws a line between
        // stacked rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setProgressViewOffset(true, 0, 100);
        refreshLayout.setProgressViewEndTarget(true, 180);
        refreshLayout.setColorSchemeColors(ResourceUtils.getColor(R.color.wj_main_color));
        refreshLayout.setDistanceToTriggerSync(200);
        // A null callback makes SwipeRefreshLayout fall back to its default check of whether the
        // list can still scroll up.
        refreshLayout.setOnChildScrollUpCallback(null);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter keeps a reference to dialogs; the field is set at construction, so it
        // already exists here even though it is declared further down.
        adapter = new CommonAdapter<FeedCommonDialogListBean>(getContext(), R.layout.find_home_other_feed_consult_applay_item, dialogs) {

            @Override
            public void convert(final ViewHolder holder, final FeedCommonDialogListBean dialogBean, final int position) {
                if (dialogBean != null) {
                    // Identity "1" rows show the temporary name and a generated avatar from it;
                    // every other identity shows the account's avatar URL and user name.
                    if ("1".equalsIgnoreCase(dialogBean.getIdentity())) {
                        String tempName = dialogBean.getTempUserName();
                        holder.setText(R.id.feed_applied_nick_tv, tempName);
                        FeedAvatarImageView avatarImageView = (FeedAvatarImageView) holder.getView(R.id.feed_applied_header);
                        avatarImageView.setHiddenNickAvator(tempName, 0, 14);
                    } else {
                        String avatar = dialogBean.getAvatarUrl();
                        FeedAvatarImageView avatarImageView = (FeedAvatarImageView) holder.getView(R.id.feed_applied_header);
                        avatarImageView.setAvator(avatar, true);
                        String nick = dialogBean.getUserName();
                        holder.setText(R.id.feed_applied_nick_tv, nick);
                    }

                    // A missing create time (0) is shown as the current time, so such a reply
                    // reads as just posted.
                    long time = dialogBean.getCreateTime();
                    if (time == 0) {
                        time = System.currentTimeMillis();
                    }

                    boolean isMine = false;
                    String appliedId = dialogBean.getApplyUserId();
                    if (!StringUtils.isEmpty(appliedId) && StringUtils.isEqual(appliedId, UserSession.getInstance().getAvailableUserId())) {
                        isMine = true;
                    }
                    // Own replies get the mine bubble background and text color, others the other
                    // bubble; both branches set both values because holders are recycled between
                    // rows.
                    if (isMine) {
                        holder.setBackgroundRes(R.id.dialog_bg, R.mipmap.ic_feed_mine_dialog_bg);
                        holder.setTextColor(R.id.feed_applied_apply_content, ResourceUtils.getColor(R.color.wj_text_color));
                    } else {
                        holder.setBackgroundRes(R.id.dialog_bg, R.mipmap.ic_feed_other_dialog_bg);
                        holder.setTextColor(R.id.feed_applied_apply_content, ResourceUtils.getColor(R.color.wj_black_color));
                    }

                    // The time label is the formatted time, three spaces, then the reply action
                    // label.
                    String t = DateUtils.formatTime(time);

                    holder.setText(R.id.feed_applied_time_record, String.format("%s   回复", t));

                    View containerView = holder.getView(R.id.container);
                    containerView.setLongClickable(true);

                    View replyViewHolder = holder.getView(R.id.reply_layout);
                    replyViewHolder.setLongClickable(true);

                    // The position is read from the holder at long-press time, so the menu indexes
                    // dialogs as they are when it opens.
                    holder.getView(R.id.container).setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Returns false, so this long press is not marked as consumed and the
                            // view may still run its own long-click handling.
                            showReplyMenuAt(v, holder.getAdapterPosition());
                            return false;
                        }
                    });

                    holder.getView(R.id.reply_layout).setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // The menu is anchored to the row container even when the press lands
                            // on the reply area, so both places open it at the same spot.
                            showReplyMenuAt(containerView, holder.getAdapterPosition());
                            return true;
                        }
                    });

                    ((EmojiTextView)holder.getView(R.id.feed_applied_apply_content)).setText(buildContentSpannable(dialogBean));
                    ((EmojiTextView)holder.getView(R.id.feed_applied_apply_content)).setMovementMethod(LinkMovementMethod.getInstance());
                    // The raw count is written first and then overwritten below with the capped
                    // value.
                    holder.setText(R.id.dian_zan_num_tv, dialogBean.getLikeCount() + "");
                    if (dialogBean.isLiked()) {
                        holder.setImageResource(R.id.dian_zan_img, R.mipmap.icons_dian_zan_btn);
                        holder.setTextColor(R.id.dian_zan_num_tv, ResourceUtils.getColor(R.color.wj_main_color));
                    } else {
                        holder.setImageResource(R.id.dian_zan_img, R.mipmap.icons_not_dian_zan_btn);
                        holder.setTextColor(R.id.dian_zan_num_tv, ResourceUtils.getColor(R.color.wj_hight_black_bg_word_color));
                    }

                    // Counts above 1000 show as 999+, so 1500 shows 999+ while 42 shows 42.
                    int likeCount = dialogBean.getLikeCount();
                    String likeValue = likeCount + "";
                    if (likeCount > 1000) {
                        likeValue = "999+";
                    }

                    holder.setText(R.id.dian_zan_num_tv, likeValue);

                    // Tapping the reply area hands the reply to dialogListener with code 2, unless
                    // the profile check below takes over.
                    holder.setOnClickListener(R.id.reply_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When UserSession.hasAnyUserInfo() is true the profile prompt is
                            // shown and the listener is not called.
                            if (UserSession.getInstance().hasAnyUserInfo()) {
                                showCompleteProfileDialog();
                                return;
                            }
                            if (dialogListener != null) {
                                dialogListener.onItemClick(2, dialogBean);
                            }
                        }
                    });

                    // Tapping the avatar goes through openReplyProfile, which picks the screen by
                    // the reply's identity.
                    holder.setOnClickListener(R.id.feed_applied_header, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openReplyProfile(dialogBean);
                        }
                    });

                    // Toggling a like: it goes through the profile check, then a network check,
                    // then decides whether an identity must first be confirmed.
                    holder.setOnClickListener(R.id.dian_zan_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UserSession.getInstance().hasAnyUserInfo()) {
                                showCompleteProfileDialog();
                                return;
                            }

                            // With no network the tap is silently ignored, and no request or
                            // message follows.
                            if (!NetworkUtils.isConnected()) {
                                return;
                            }

                            // An identity confirmation is needed when the feed has no identity, or
                            // has "-1", or none has been picked locally (identityType < 0); the
                            // message names the identity that will be used.
                            if (StringUtils.isEmpty(getFeed().getIdentity()) || StringUtils.isEqual("-1", getFeed().getIdentity()) || identityType < 0) {
                                String alertMessage = "使用【本人身份】点赞, 并确定本次发言的参与身份";
                                if (identityType == 1) {//临时
                                    alertMessage = "使用【临时身份】点赞, 并确定本次发言的参与身份";
                                } else if (identityType == 2) {//导师
                                    alertMessage = "使用【导师身份】点赞, 并确定本次发言的参与身份";
                                }

                                MAlertDialog.buildMessageDialog(getActivity(), alertMessage, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // A negative identity falls back to 0, the own-identity
                                        // wording in the default message, so the like is never
                                        // posted with -1.
                                        if (identityType < 0) {
                                            identityType = 0;
                                        }
                                        // The identity update is sent but not awaited; the like or
                                        // unlike request starts at once, in parallel with it.
                                        updateIdentity(identityType + "");
                                        // The current liked flag picks the call: a liked reply is
                                        // unliked and an unliked one is liked, each posted under
                                        // the chosen identity.
                                        if (dialogBean.isLiked()) {//取消点赞
                                            FeedDislikeApi2.dislikeFeedDialog(dialogBean.getDialogId(), identityType + "", new FeedDislikeApi2.FeedDislikeCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    // The icon, color, bean flag and count change only
                                                    // after the server confirms, by one; in-memory state
                                                    // and the visible row are patched without a list
                                                    // notify.
                                                    holder.setImageResource(R.id.dian_zan_img, R.mipmap.icons_not_dian_zan_btn);
                                                    holder.setTextColor(R.id.dian_zan_num_tv, ResourceUtils.getColor(R.color.wj_hight_black_bg_word_color));
                                                    dialogBean.setLiked(false);
                                                    dialogBean.setLikeCount(dialogBean.getLikeCount() - 1);
                                                    int likeCount = dialogBean.getLikeCount();
                                                    String likeValue = likeCount + "";
                                                    if (likeCount > 1000) {
                                                        likeValue = "999+";
                                                    }
                                                    holder.setText(R.id.dian_zan_num_tv, likeValue);
                                                }

                                                // On failure nothing changes, so the row keeps
                                                // showing the state from before the tap.
                                                @Override
                                                public void onError() {

                                                }
                                            });
                                        } else {
                                            FeedLikeApi2.likeFeedDialog(dialogBean.getDialogId(), identityType + "", new FeedLikeApi2.FeedLikeCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    holder.setImageResource(R.id.dian_zan_img, R.mipmap.icons_dian_zan_btn);
                                                    holder.setTextColor(R.id.dian_zan_num_tv, ResourceUtils.getColor(R.color.wj_main_color));
                                                    dialogBean.setLiked(true);
                                                    dialogBean.setLikeCount(dialogBean.getLikeCount() + 1);
                                                    int likeCount = dialogBean.getLikeCount();
                                                    String likeValue = likeCount + "";
                                                    if (likeCount > 1000) {
                                                        likeValue = "999+";
                                                    }
                                                    holder.setText(R.id.dian_zan_num_tv, likeValue);

                                                    try {
                                                        Map<String, Object> val = new HashMap<>();
                                                        val.put("feed_action", "like");
                                                        AnalyticsTracker.getInstance().trackObjectEvent("feed_event", val);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    try {
                                                        AnalyticsTracker.getInstance().trackEvent("home_feed_like");
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void onError() {

                                                }
                                            });
                                        }
                                    }
                                }).show();

                            } else {
                                // Same toggle as in the confirmation dialog, without posting an
                                // identity update because one is already set.
                                if (dialogBean.isLiked()) {//取消点赞
                                    FeedDislikeApi2.dislikeFeedDialog(dialogBean.getDialogId(), identityType + "", new FeedDislikeApi2.FeedDislikeCallback() {
                                        @Override
                                        public void onSuccess() {
                                            holder.setImageResource(R.id.dian_zan_img, R.mipmap.icons_not_dian_zan_btn);
                                            holder.setTextColor(R.id.dian_zan_num_tv, ResourceUtils.getColor(R.color.wj_hight_black_bg_word_color));
                                            dialogBean.setLiked(false);
                                            dialogBean.setLikeCount(dialogBean.getLikeCount() - 1);
                                            int likeCount = dialogBean.getLikeCount();
                                            String likeValue = likeCount + "";
                                            if (likeCount > 1000) {
                                                likeValue = "999+";
                                            }
                                            holder.setText(R.id.dian_zan_num_tv, likeValue);
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });
                                } else {
                                    FeedLikeApi2.likeFeedDialog(dialogBean.getDialogId(), identityType + "", new FeedLikeApi2.FeedLikeCallback() {
                                        @Override
                                        public void onSuccess() {
                                            holder.setImageResource(R.id.dian_zan_img, R.mipmap.icons_dian_zan_btn);
                                            holder.setTextColor(R.id.dian_zan_num_tv, ResourceUtils.getColor(R.color.wj_main_color));
                                            dialogBean.setLiked(true);
                                            dialogBean.setLikeCount(dialogBean.getLikeCount() + 1);
                                            int likeCount = dialogBean.getLikeCount();
                                            String likeValue = likeCount + "";
                                            if (likeCount > 1000) {
                                                likeValue = "999+";
                                            }
                                            holder.setText(R.id.dian_zan_num_tv, likeValue);
                                            try {
                                                Map<String, Object> val = new HashMap<>();
                                                val.put("feed_action", "like");
                                                AnalyticsTracker.getInstance().trackObjectEvent("feed_event", val);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            try {
                                                AnalyticsTracker.getInstance().trackEvent("home_feed_like");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });
                                }
                            }
                        }
                    });

                    // A quote block appears only when the reply names a parent id and the parent
                    // object is present; either one missing hides it.
                    FeedCommonDialogListBean replyDialogBean = dialogBean.getApplyDialog();
                    if (StringUtils.isEmpty(dialogBean.getApplyDialogId()) || replyDialogBean == null) {
                        holder.setVisible(R.id.at_reply_layout, false);
                    } else {
                        holder.setVisible(R.id.at_reply_layout, true);
                        String replyName = null;
                        // The quoted author's name follows the parent's identity: temporary name
                        // for "1", the account name otherwise.
                        if (StringUtils.isEqual("1", dialogBean.getApplyDialog().getIdentity())) {//临时身份
                            replyName = replyDialogBean.getTempUserName();
                        } else {
                            replyName = replyDialogBean.getUserName();
                        }
                        // Builds the quote as @name: text, for example @Amy: hello, with the
                        // deleted label in place of the text once the parent is removed.
                        StringBuffer builder = new StringBuffer();
                        builder.append("@");
                        builder.append(replyName);
                        builder.append(": ");
                        if (replyDialogBean.isDeleted()) {
                            builder.append("回复已删除");
                        } else {
                            builder.append(replyDialogBean.getDialogContent());
                        }


                        holder.setText(R.id.at_reply_content, builder.toString());
                        //只有在没有被删除的情况下可以点击进去
                        if (!replyDialogBean.isDeleted()) {
                            // A live parent opens its full text on tap.
                            holder.setOnClickListener(R.id.at_reply_layout, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openAllContent(replyDialogBean.getDialogContent());
                                }
                            });
                        } else {
                            // Clearing the listener matters because holders are recycled; without
                            // it a deleted parent could keep a previous row's tap target.
                            holder.setOnClickListener(R.id.at_reply_layout, null);
                        }

                    }
                }
            }

        };
        // Wraps the adapter so the list gets a footer row that asks for the next page when it is
        // reached.
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        loadingMoreView = new ListLoadingMoreView(getContext());
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        // No footer until the first page says there is more, so an empty list does not ask for a page alongside the first load.
        loadMoreWrapper.setHasMore(hasMore);
        // requestPending stops the footer from starting a second page load while one is still in
        // flight.
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!requestPending) {
                    loadDialogs();
                }
            }
        });
        recyclerView.setAdapter(loadMoreWrapper);

        // The first load runs after a 200 ms delay, and the spinner is turned on by hand because
        // setRefreshing(true) does not call the refresh listener.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                offset = 0;
                hasMore = false;
                refreshLayout.setRefreshing(true);
                loadDialogs();
            }
        }, 200L);

        // A pull resets paging, so the response replaces the whole list instead of appending to
        // it.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                hasMore = false;
                loadDialogs();
            }
        });

        // Registered as the view is built and unregistered in onDestroyView, so each view lifetime
        // registers once.
        EventBus.getDefault().register(this);

        //点击空白处隐藏评论
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Only the finger-up at the end of a tap is checked; down and move events pass
                // through untouched.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    View childView = rv.findChildViewUnder(e.getX(), e.getY());
                    if (childView == null) {
                        KeyboardUtils.hideKeyboard(getActivity());
                    }else {
                        // A tap inside a row that misses every direct child of the row also hides
                        // the keyboard.
                        if(childView instanceof ViewGroup) {
                            View hitView = null ;
                            ViewGroup vg = (ViewGroup) childView ;
                            int cc = vg.getChildCount() ;
                            float x = e.getRawX() ;
                            float y = e.getRawY() ;
                            // Children are scanned from last to first, the ones drawn on top, and
                            // each is compared with the tap in screen coordinates from getRawX and
                            // getRawY.
                            for(int i = cc - 1 ; i >= 0; --i) {
                                View subView = vg.getChildAt(i) ;
                                int[] viewCoords = new int[2];
                                subView.getLocationOnScreen(viewCoords);
                                if(x >=  viewCoords[0] && x <= viewCoords[0] + subView.getMeasuredWidth()
                                    && y >= viewCoords[1] && y <= viewCoords[1] + subView.getMeasuredHeight()) {
                                    hitView = subView ;
                                    break;
                                }
                            }
                            if(hitView == null) {
                                KeyboardUtils.hideKeyboard(getActivity());
                            }
                        }
                    }
                }
                // Always returns false, so rows still receive their own clicks and long presses.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

    }

    /**
     * Any BaseEvent with code 200 reloads the list from the first page; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        if (200 == event.getCode()) {
            offset = 0;
            hasMore = false;
            loadDialogs();
        }
    }

    /**
     * Backing list shared by the adapter, the loader and the long-press menu; the menu's positions
     * index into it.
     */
    public List<FeedCommonDialogListBean> dialogs = new ArrayList<>();
    /**
     * Incremented by each load, so only the response to the newest request is applied.
     */
    private int requestSeq = 0;
    /**
     * Set while the newest request is out, and cleared only by that request's response.
     */
    private boolean requestPending = false;

    /**
     * Fetches up to 30 replies from the current offset; whether they replace or extend the list
     * depends on offset being 0.
     */
    private void loadDialogs() {
        final int seq = ++requestSeq;
        requestPending = true;
        FeedProDialogListRequest.loadProDialogList(feedId, offset, 30, new FeedProDialogListRequest.FeedProDialogListCallback() {
            @Override
            public void onSuccess(FeedProDialogListBean.DataBean data) {
                // A refresh started while an older request is still out makes that older response
                // stale, and it is dropped without touching the list or the flags.
                if (seq != requestSeq) {
                    return;
                }
                requestPending = false;
                if (data != null) {
                    // On the first page the list is replaced. Later pages are appended, and a
                    // toast reports the end once the server says no more remain.
                    if (offset == 0) {
                        dialogs.clear();
                        dialogs.addAll(data.getList());
                    } else {
                        dialogs.addAll(data.getList());
                        if (!data.isHasMore()) {
                            ToastUtils.show("没有更多了");
                        }
                    }
                    // The server's offset and hasMore are copied to the wrapper and the footer
                    // view, so the next load-more continues from where the server says.
                    offset = data.getOffset();
                    hasMore = data.isHasMore();
                    loadMoreWrapper.setHasMore(hasMore);
                    loadingMoreView.setHasMore(hasMore);

                    loadMoreWrapper.notifyDataSetChanged();
                }
                // The spinner stops even when data is null; in that case the list, offset and
                // hasMore stay as they were.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError() {
                if (seq != requestSeq) {
                    return;
                }
                // On error only the pending flag and the spinner are reset, so the same offset is
                // tried again on the next load.
                requestPending = false;
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Holds the most recently shown long-press menu; the delayed dismiss below reads this field.
     */
    public PopupWindow popupWindow;

    /**
     * Shows a small menu for one reply. The signed-in user's own replies get only the delete item,
     * and others' only the report item.
     */
    private void showReplyMenu(final View containerView, final int position, float x, float y) {
        if (dialogs == null || dialogs.size() == 0) {
            return;
        }

        // A position outside dialogs does nothing, for example RecyclerView.NO_POSITION (-1) from
        // a holder that is being removed.
        if (position < 0 || position >= dialogs.size()) {
            return;
        }

        // Inflated with no parent, because PopupHelper places it in the popup window.
        View popContainer = LayoutInflater.from(getActivity()).inflate(R.layout.wj_2menu_view_layout, null);

        View leftMenuItem = popContainer.findViewById(R.id.left_menu_item);
        leftMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion needs confirmation, and the position is checked again because the list
                // may have changed while the dialog was open.
                MAlertDialog.buildConfirmDialog(getContext(), "删除此条回复", "取消", "确认删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The reply is taken from dialogs at the time of confirmation and kept as
                        // target, so the success step can find it even if it has moved.
                        if(dialogs != null && dialogs.size() > 0 ) {
                            if(position >= 0 && position < dialogs.size()) {
                                if(dialogs.get(position) != null) {
                                    final FeedCommonDialogListBean target = dialogs.get(position);
                                    // Failure only shows a toast, and the list is left unchanged.
                                    FeedDelDialogRequest.deleteDialog(target.getDialogId(), new FeedDelDialogRequest.FeedDelDialogCallback() {
                                        @Override
                                        public void onError() {
                                            ToastUtils.show("网络错误 稍后重试");
                                        }

                                        @Override
                                        public void onSuccess() {
                                            ToastUtils.show("删除成功");
                                            // On success the deleted reply is removed wherever it
                                            // now sits in the list, with no reload from the server.
                                            int index = dialogs.indexOf(target);
                                            if (index >= 0) {
                                                dialogs.remove(index);
                                                loadMoreWrapper.notifyItemRemoved(index);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                }).show();
            }
        });

        // Reporting opens the report screen with the reply's dialogId as the "dialogId" extra.
        View rightMenuItem = popContainer.findViewById(R.id.right_menu_item);
        rightMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                containerView.setBackground(null);
                // Reads dialogs again at tap time, so it uses whatever reply is at that position
                // then.
                FeedCommonDialogListBean dialogbean = dialogs.get(position);
                Intent intent = new Intent(getActivity(),FindFeedDialogJubaoActivity.class);
                intent.putExtra("dialogId", dialogbean.getDialogId());
                getActivity().startActivity(intent);
            }
        });


        // Own-reply detection compares the applicant id with the signed-in user id; equal ids show
        // delete, anything else shows report.
        boolean isMine = false;
        String appliedId = dialogs.get(position).getApplyUserId();
        if (StringUtils.isEqual(appliedId, UserSession.getInstance().getAvailableUserId())) {
            isMine = true;
        }
        if (isMine) {
            leftMenuItem.setVisibility(View.VISIBLE);
            rightMenuItem.setVisibility(View.GONE);
        } else {
            leftMenuItem.setVisibility(View.GONE);
            rightMenuItem.setVisibility(View.VISIBLE);
        }
        // The menu is placed at the given coordinates relative to the row container.
        popupWindow =  PopupHelper.show(popContainer, containerView, (int) x, (int) y);
        // The menu closes by itself after 2 seconds, and the row background is cleared at the same
        // time.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                containerView.setBackground(null);
                popupWindow.dismiss();
            }
        }, 2000L);
    }


    /**
     * Anchors the menu at the container's left edge, halfway down. A row at y=300 with height 120
     * gives y=360; integer division drops the half pixel of an odd height.
     */
    private void showReplyMenuAt(View anchor, int position) {
        showReplyMenu(anchor, position, anchor.getX(), anchor.getY() + anchor.getHeight() / 2);
    }

    /**
     * Unregistering here matches the register in initViews, so a new view can register again
     * without error.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Records the identity chosen for this feed on the server and, on success, copies it into the
     * host's feed bean so later likes skip the confirmation.
     */
    private void updateIdentity(String identity) {
        FeedUpdateUserFeedIdentityApi.updateUserFeedIdentity(feedId, identity + "", new FeedUpdateUserFeedIdentityApi.UpdateIdentityCallback() {
            @Override
            public void onSuccess() {
                // Writes the fragment's identityType at the moment of success, not the value that
                // was sent.
                getFeed().setIdentity(identityType + "");
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Reports this screen to page tracking under the fixed name SubConsultSaysInOtherFeedFragment
     * each time it resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        PageTracker.getInstance().onPageResume("SubConsultSaysInOtherFeedFragment");
    }
}
