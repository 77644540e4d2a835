/*
 * Shows another user's profile from a UserProfileBean.DataBean passed in the launching intent.
 * onCreate reads the bean, and initView fills the collapsing header, background, audio intro,
 * follow, block and chat controls from it. initView then starts two independent requests, one for
 * recent comments and one for the first page of posts. refreshList builds the RecyclerView rows
 * only after both have reported back: a profile row, a recent-score row, then post rows or an
 * empty placeholder. A three-tab strip backed by placeholder fragments follows the list's first
 * visible row, and follow, block, report, chat, order, live-room and fans-group actions update
 * shared flags such as isBlocked and isFollowing that later actions read.
 */
package com.velleria.home.fragments.mefragment;

import app.dialog.CommentsAllDialog;
import app.dialog.GroupInfoDialog;
import app.dialog.IdentityChooseDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.emoji.widget.EmojiTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.wj.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.velleria.androidxlazyload.adapter.FragmentLazyStatePageAdapter;
import com.velleria.base.http.api.apibeans.ConsultAdapterProfileItemBean;
import com.velleria.base.http.api.apibeans.ConsultAdapterRecentScoreItemBean;
import com.velleria.base.http.api.apibeans.ConsultInfoBean;
import com.velleria.base.http.api.apibeans.ConsultScoreBean;
import com.velleria.base.http.api.apibeans.EmptyFeedBean;
import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.FeedQueryProfileFeedBean;
import com.velleria.base.http.api.apibeans.GroupCtCGroupCreateBean;
import com.velleria.base.http.api.apibeans.IConsultAdapterItem;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.base.http.api.apibeans.UserProfileSupportBean;
import com.velleria.base.http.api.apibeans.UserQueryCommentAllBean;
import com.velleria.base.http.api.apibeans.UserRelationBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.EmptyWrapper;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.chat.ChatActivity;
import com.velleria.home.fragments.homefragment.FindHomeFeedDetailsActivity;
import com.velleria.home.fragments.homefragment.FindHomeMyFeedDetailsActivity;
import com.velleria.home.live.ui.VoiceLiveFloatWinfowServices;
import com.velleria.home.views.ConsultInfoView;
import com.velleria.home.views.ConsultProfileView;
import com.velleria.home.views.ConsultRecentScoreView;
import com.velleria.home.views.ListLoadingMoreView;
import com.velleria.home.views.UserProfileHeaderView;
import com.velleria.home.webviews.BrowserActivity;
import com.velleria.im.SplashActivity;

import util.AppContext;
import util.DateUtils;
import utils.DensityUtils;
import util.Logger;
import util.ResourceUtils;
import util.StringUtils;

import callback.DataCallback;

import group.GroupQueryApi;

import delegate.ItemViewDelegate;

import event.BaseEvent;
import event.FollowUserEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import feed.ui.FeedCallback;

import analytics.AnalyticsTracker;

import actionsheet.ActionSheetDialog;
import actionsheet.MenuItem;
import actionsheet.MenuItemClickListener;

import app.api.request.AppReportApi;
import app.api.request.FeedQueryProfileFeedApi;
import app.api.request.LiveRoomInfoApi;
import app.api.request.UserBlackApi;
import app.api.request.UserCommentListApi;
import app.api.request.UserProfileSupportRequest;
import app.api.request.UserRelationFollowingApi;
import app.api.request.UserRelationFollowingRequest;
import app.api.request.UserRelationRequest;
import app.api.request.UserUnbundRelationBlackApi;

import app.chat.ChatRequestHelper;
import app.chat.message2.VoiceLiveRoomLauncher;
import app.prefs.UserSession;
import app.webbridge.JsBridge;

import statusbar.StatusBarUtils;

import org.jetbrains.annotations.NotNull;
import com.tencent.imsdk.v2.V2TIMConversation;

/**
 * Registered under this router path. The caller must put a UserProfileBean.DataBean parcel under
 * EXTRA_DATA_BEAN, or onCreate finishes at once. The optional extras EXTRA_SHOW_COMMENT,
 * EXTRA_FROM_TYPE and EXTRA_H5_IDENTITY control whether the comments dialog opens automatically
 * and which chat route startChat takes.
 */
@Route(path = "/me/other_profile")
public class OtherConsultUserProfileActivity extends BaseAppCompactActivity {

    /**
     * The *_in_header views sit in the collapsed toolbar and are faded in by offsetListener, while
     * the *_in_content views sit in the expanded header. initView fills both avatar views and both
     * nickname views with the same values.
     */
    @BindView(R.id.header_info_in_header)
    public FrameLayout mHeaderInfoInHeader;

    @BindView(R.id.follow_layout_in_header)
    public FrameLayout mFollowLayoutInHeader;

    @BindView(R.id.header_in_header)
    public SimpleDraweeView mHeaderInHeader;

    @BindView(R.id.nick_in_header)
    public EmojiTextView mNickInHeader;

    /**
     * Support button. initView hides it for user types 8 and 9 and when the profile has no extend
     * block. offsetListener hides it again while the header is mostly collapsed and shows it on
     * expansion for types other than 8 and 9.
     */
    @BindView(R.id.supportLayout)
    public FrameLayout mSupportLayout;

    @BindView(R.id.supportTv)
    public TextView mSupportTv;

    /**
     * Overlay drawn over the background image. In every branch of initView that sizes it, it gets
     * the screen width and the same height as the background.
     */
    @BindView(R.id.zhezhao_view)
    public View mZheZhaoView;

    @BindView(R.id.bg_view)
    public SimpleDraweeView mBgView;

    @BindView(R.id.backLayout)
    public FrameLayout mBackLayout;

    @BindView(R.id.menuLayout)
    public FrameLayout mMenuLayout;

    @BindView(R.id.audio_layout)
    public FrameLayout mAudioLayout;

    @BindView(R.id.audio_gif)
    public ImageView mAudioGif;

    @BindView(R.id.audio_time)
    public TextView mAudioTime;


    @BindView(R.id.header_in_content)
    public SimpleDraweeView mHeaderInContent;

    /**
     * Live badge over the content avatar. It is shown, and its frame animation started, only when
     * the profile's room info reports an open room.
     */
    @BindView(R.id.livingView)
    public FrameLayout mLiveOpeningView;

    @BindView(R.id.living_gif)
    public ImageView mLiveOpeningGif;

    @BindView(R.id.nick_in_content)
    public EmojiTextView mNickInContent;

    @BindView(R.id.sexIcon_in_content)
    public ImageView mSexIconInContent;

    @BindView(R.id.levelLayou)
    public FrameLayout mLevelLayou;

    @BindView(R.id.level_icon)
    public SimpleDraweeView mLevelIcon;

    @BindView(R.id.introduce_in_content)
    public EmojiTextView mIntroduceInContent;

    @BindView(R.id.helps_in_content)
    public TextView mHelpsInContent;

    @BindView(R.id.help_fans_divider)
    public View mHelpFansDivider;

    @BindView(R.id.fans_score_divider)
    public View mFansScoreDivider;

    @BindView(R.id.score_img)
    public ImageView mScoreImg;

    @BindView(R.id.score_tv)
    public TextView mScoreTv;

    @BindView(R.id.helps_in_content2)
    public TextView mHelpsInContent2;

    @BindView(R.id.fans_in_content)
    public TextView mFansInContent;

    @BindView(R.id.fans_in_tip_content)
    public TextView mFansInTipContent;

    /**
     * Chat and order buttons used only for user type 8; every other type uses mDialog4Luren
     * instead. updateBlockViews hides these buttons and shows the remove-block label while the
     * user is blocked.
     */
    @BindView(R.id.social_layout_4_consult)
    public LinearLayout mSocialLayout4Consult;

    @BindView(R.id.renzhengV)
    public TextView mRenzhengV;

    @BindView(R.id.dialog_4_luren)
    public TextView mDialog4Luren;

    @BindView(R.id.dialog_4_consult)
    public TextView mDialog4Consult;

    @BindView(R.id.order_4_consult)
    public TextView mOrder4Consult;

    /**
     * Follow container in the content area. updateFollowViews switches the followed label and the
     * not-followed layout inside it and swaps its background. Both follow containers share
     * followClickListener.
     */
    @BindView(R.id.follow_layout_in_content)
    public FrameLayout mFollowLayoutInContent;

    @BindView(R.id.followed_layout_in_content)
    public TextView mFollowedLayoutInContent;

    @BindView(R.id.not_followed_layout_in_content)
    public LinearLayout mNotFollowedLayoutInContent;

    /**
     * Single list holding all three sections. refreshList rebuilds its rows, and a tab tap scrolls
     * it by row index.
     */
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    @BindView(R.id.header_toolbar)
    public Toolbar mHeaderToolbar;

    @BindView(R.id.user_profile_header_view)
    public UserProfileHeaderView mUserProfileHeaderView;

    @BindView(R.id.header_total_view)
    public FrameLayout mHeaderTotalView;

    /**
     * Pager holding three empty FakeFragments only so the tab layout has pages to bind to. The
     * visible content lives in mRecyclerView.
     */
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;

    @BindView(R.id.appBar_in_header)
    public AppBarLayout mAppBarInHeader;

    /**
     * Remove-block labels shown in place of the chat buttons while isBlocked is true. Tapping one
     * opens the unblock confirmation.
     */
    @BindView(R.id.remove_block_lruen_tv)
    public TextView mRemoveBlockLurenTv;

    @BindView(R.id.remove_block_consult_tv)
    public TextView mRemoveBlockConsultTv;

    /**
     * Tab titles for personal profile, recent reviews and posts, in the same order as list rows 0,
     * 1 and 2.
     */
    public String[] tabTitles = {"个人资料", "近期评价", "发言"};

    /**
     * Filled with three placeholder fragments by initViewPager and handed to pagerAdapter.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentLazyStatePageAdapter pagerAdapter;
    /**
     * Profile being shown, taken from the intent in onCreate. Many methods here dereference it
     * without a null check, so they depend on onCreate setting it before initView runs.
     */
    public UserProfileBean.DataBean userProfile;

    /**
     * List rows in display order. initView adds the profile row, refreshList appends the score row
     * and then post rows or one empty row, and loadMoreFeeds appends later pages directly here.
     */
    public List<IConsultAdapterItem> items = new ArrayList<>();

    /**
     * First page of posts from loadFeeds. refreshList copies it into items; later pages go
     * straight into items and never pass through this list.
     */
    public List<FeedBean> feeds = new ArrayList<>();

    /**
     * Recent comments from loadComments. It stays null when the request fails, and refreshList
     * then adds a score row with no comments and a total of 0.
     */
    public UserQueryCommentAllBean.DataBean commentData;

    /**
     * Adapter chain built by refreshList: ConsultAdapter is wrapped by EmptyWrapper, which is
     * wrapped by LoadMoreWrapper, and the RecyclerView holds the outermost wrapper. loadMoreFeeds
     * uses loadMoreWrapper and loadingMoreView, so it only works after refreshList has run.
     */
    public ConsultAdapter consultAdapter;
    public EmptyWrapper emptyWrapper;
    public ListLoadingMoreView loadingMoreView;
    public LoadMoreWrapper loadMoreWrapper;

    /**
     * Menu sheet created on first use by showMenu and then reused. Its items are rebuilt on every
     * show so the block entry matches the current isBlocked.
     */
    public ActionSheetDialog actionSheet;
    /**
     * Set after a successful report. Later taps on the report entry only repeat the success toast
     * and send no new request.
     */
    public boolean reported = false;
    /**
     * Relation flag from the relation request. In initView it becomes true for the follower,
     * following and friends types. startChat uses it to skip the identity chooser, and it stays
     * false until the asynchronous request returns.
     */
    public boolean isFollowing = false;

    /**
     * Read from EXTRA_SHOW_COMMENT. When it is true and comments exist, refreshList switches to
     * the comments tab and opens the full comments dialog.
     */
    public boolean showComment = false;
    public AnimationDrawable audioAnimation;
    public MediaPlayer mediaPlayer;
    /**
     * Becomes true once mediaPlayer finishes preparing. playAudioInfo ignores taps until then, and
     * the error listener resets it to false.
     */
    public boolean audioPrepared = false;

    public AnimationDrawable liveOpeningAnimation;

    /**
     * Dialog helpers, each created on first use and then kept and reused for the life of the
     * activity.
     */
    public GroupInfoDialog groupInfoHelper;

    public CommentsAllDialog commentHelper;
    /**
     * Sends the anonymous chat request and opens the resulting chat for startAnonymousChat.
     */
    public ChatRequestHelper anonymousChatHelper = new ChatRequestHelper();

    public IdentityChooseDialog chooserDialog;

    /**
     * Launch source read from EXTRA_FROM_TYPE, or -1 when the extra is absent. startChat branches
     * on this value.
     */
    public int fromType = -1;
    public static final String EXTRA_FROM_TYPE = "fromType";
    public static final int FROM_TYPE_1 = 1;
    public static final int FROM_TYPE_2 = 2;
    public static final int FROM_TYPE_3 = 3;
    public static final int FROM_TYPE_4 = 4;
    public static final int FROM_TYPE_5 = 5;
    public static final int FROM_TYPE_9 = 9;
    public static final int FROM_TYPE_H5 = 10;//h5判断身份
    public static final int FROM_TYPE_11 = 11;
    public static final int FROM_TYPE_12 = 12;//真实聊天
    public static final String EXTRA_H5_IDENTITY = "h5identity";// identity 匿名or真实类型
    /**
     * Read from EXTRA_H5_IDENTITY only when fromType is FROM_TYPE_H5. A value of 0 goes straight
     * to a real chat, 1 to an anonymous chat, and any other value falls back to the follow check.
     */
    public int h5Identity = -1;

    public static final int PAGE_SIZE = 10;

    /**
     * True when the signed-in user has blocked this profile. initView takes it from the extend
     * block, and the block and unblock dialogs update it. While it is true, no post request is
     * sent.
     */
    public boolean isBlocked = false;
    public final static String EXTRA_DATA_BEAN = "data_bean";
    public static final String EXTRA_SHOW_COMMENT = "show_comment";

    public final static String LOG_TAG = "UserProfileActivity_debug";

    // RecyclerView 当前对应的 Tab 位置 (个人资料,近期评价,发言)
    public int tabPosition = 0;

    //评分信息是否加载完毕
    public boolean commentsLoaded = false;

    //feeds是否加载完毕
    public boolean feedsLoaded = false;

    /**
     * Offset for the next post request. It starts at 0 and is replaced by the offset returned with
     * each page.
     */
    public int feedOffset = 0;
    /**
     * Whether the last post page reported more data. It decides whether the load-more wrapper and
     * its footer are active.
     */
    public boolean hasMoreFeeds = false;

    /**
     * Returns true for this screen, overriding the base activity's hook.
     */
    @Override
    public boolean needsIMLogin(){
        return true;
    }
    /**
     * Fills every header view from userProfile, wires all listeners, then starts loadComments and
     * loadFeeds. It needs ButterKnife binding and userProfile in place first, because it reads
     * both throughout. It sets up the header before the list rows exist.
     */
    private void initView(Intent intent) {
        fromType = intent.getIntExtra(EXTRA_FROM_TYPE, -1);
        // Other sources leave h5Identity at -1, so startChat's H5 branch is the only reader that
        // sees a real value.
        if (fromType == FROM_TYPE_H5) {
            h5Identity = intent.getIntExtra(EXTRA_H5_IDENTITY, -1);
        }
        // Registered before any content is set, so the header fades work from the first scroll.
        mAppBarInHeader.addOnOffsetChangedListener(offsetListener);
        mHeaderInHeader.setImageURI(userProfile.getAvatar());
        mHeaderInContent.setImageURI(userProfile.getAvatar());
        mNickInHeader.setText(userProfile.getNick_name());
        mNickInContent.setText(userProfile.getNick_name());
        // Hidden by default. It becomes visible only when the extend block exists and the user
        // type is neither 8 nor 9.
        mSupportLayout.setVisibility(View.GONE);
        if (userProfile.getExtend() != null) {
            isBlocked = userProfile.getExtend().isIs_block();
            mSupportLayout.setVisibility(userProfile.getUser_type()==8||userProfile.getUser_type()==9?View.GONE : View.VISIBLE);
            // Already supported: the click listener is removed and the label shows the success
            // text.
            if (userProfile.getExtend().isIs_support()){
                mSupportLayout.setOnClickListener(null);
                mSupportTv.setText("助力成功");
            }else{
                mSupportTv.setText("为Ta助力");
                mSupportLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked again inside the click because the listener stays attached after
                        // a successful support. Once the stored flag is true, further taps send
                        // nothing.
                        if (!userProfile.getExtend().isIs_support()){
                            UserProfileSupportRequest.supportUserProfile(userProfile.getU_id(), new UserProfileSupportRequest.UserProfileSupportCallback() {
                                @Override
                                public void onError(ApiException e) {
                                    if (e != null) {
                                        ToastUtils.show(e.getMessage());
                                    }
                                }

                                @Override
                                public void onSuccess(UserProfileSupportBean.DataBean supportBean) {
                                    if (supportBean != null) {
                                        // Stores the server's answer so the guard above and later
                                        // reads see it. The label changes only when that answer is
                                        // true; a false answer keeps the button usable.
                                        userProfile.getExtend().setIs_support(
                                                supportBean.isSupport()
                                        );
                                        ToastUtils.show(
                                                supportBean.getDesc()
                                        );

                                        if (supportBean.isSupport()){
                                            mSupportTv.setText("助力成功");
                                        }
                                        // 用户主页-为Ta助力
                                        try {
                                            Map<String, Object> params = new HashMap<>();
                                            params.put("user_action", "assistance");
                                            AnalyticsTracker.getInstance().trackObjectEvent("user_event", params);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Each tracking call has its own try block, so a failure
                                        // in the first does not skip the second or interrupt the
                                        // support result.
                                        try {
                                            AnalyticsTracker.getInstance().trackEvent("user_assistance");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }
        // The follow buttons are drawn from the extend block's is_follower flag before any request
        // returns.
        updateFollowViews();
        // 直播中时显示直播动画
        boolean isLiveOpening = (userProfile != null && userProfile.getUserRoomInfo() != null && userProfile.getUserRoomInfo().isOpen());
        // The same open-room test is repeated in the content avatar's click handler, which enters
        // the room instead of previewing the avatar.
        mLiveOpeningView.setVisibility(isLiveOpening ? View.VISIBLE : View.GONE);
        if (isLiveOpening) {
            startLiveOpeningAnimation();
        }

        // The sex icon is set only for "m" or "f"; any other value, null included, leaves the
        // layout's default image.
        if (StringUtils.equals("m", userProfile.getSex())) {
            mSexIconInContent.setImageResource(R.mipmap.icon_sex_male);
        }

        if (StringUtils.equals("f", userProfile.getSex())) {
            mSexIconInContent.setImageResource(R.mipmap.icon_sex_female);
        }

        // The help count, score and their dividers are shown only for user type 8 and hidden for
        // every other type.
        if (userProfile.getUser_type() == 8) {
            mHelpsInContent.setVisibility(View.VISIBLE);
            mHelpsInContent2.setVisibility(View.VISIBLE);
            mHelpFansDivider.setVisibility(View.VISIBLE);
            mHelpsInContent.setText("" + userProfile.getHelp());

            // 平均分
            mFansScoreDivider.setVisibility(View.VISIBLE);
            mScoreImg.setVisibility(View.VISIBLE);
            mScoreTv.setVisibility(View.VISIBLE);
            // A score of 0 or below leaves the text view's layout default. Otherwise the score is
            // shown with one decimal place, so 4.25 becomes "4.3" under String.format's half-up
            // rounding.
            if (userProfile.getAvgEvaluationScore() > 0) {
                String format = String.format("%.1f", userProfile.getAvgEvaluationScore());
                mScoreTv.setText(format);
            }
        } else {
            mHelpsInContent.setVisibility(View.GONE);
            mHelpsInContent2.setVisibility(View.GONE);
            mHelpFansDivider.setVisibility(View.GONE);

            mFansScoreDivider.setVisibility(View.GONE);
            mScoreImg.setVisibility(View.GONE);
            mScoreTv.setVisibility(View.GONE);
        }

        // The follower count is always written, then hidden together with its caption for user
        // type 9.
        mFansInContent.setText("" + userProfile.getFollower());
        if (userProfile.getUser_type()==9){
            mFansInContent.setVisibility(View.GONE);
            mFansInTipContent.setVisibility(View.GONE);
        }

        // Line breaks are removed so the signature stays on one run of text. A null or empty
        // signature, or one made only of line breaks, ends up empty after this step and shows the
        // placeholder text.
        String introduce = userProfile.getIntroduct();
        if (StringUtils.isNotEmpty(introduce)) {
            introduce = introduce.replaceAll("\n", "");
        }
        if (StringUtils.isEmpty(introduce)) {
            introduce = "暂无个人签名";
        }
        mIntroduceInContent.setText(introduce);

        // Reads, in the background, the relation from the signed-in user to this profile. Errors
        // are ignored, so isFollowing stays false.
        UserRelationRequest.fetchUserRelation(
                UserSession.getInstance().getLoginId(),
                userProfile.getU_id(),
                new UserRelationRequest.UserRelationListener() {
                    @Override
                    public void onSuccess(UserRelationBean.DataBean dataBean) {
                        if (dataBean != null && (StringUtils.equals("follower", dataBean.getR_type()) ||
                                StringUtils.equals("following", dataBean.getR_type()) || StringUtils.equals("friends", dataBean.getR_type()))) {
                            isFollowing = true;
                        } else {
                            isFollowing = false;
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
        // The pager and tab strip must exist before the tab listeners below are attached to them.
        initViewPager();

        // Background choice: the first URL in the background list wins. Without one, user type 8
        // or a level that allows a background gets the bundled default image. Otherwise the
        // overlay is hidden.
        boolean hasAudio = StringUtils.isNotEmpty(userProfile.getAudio());
        boolean hasBg = userProfile.getBackgroud() != null && userProfile.getBackgroud().size() > 0;
        if (hasBg) {
            mZheZhaoView.setVisibility(View.VISIBLE);
            mZheZhaoView.getLayoutParams().width = DensityUtils.getScreenWidth();
            mBgView.setImageURI(userProfile.getBackgroud(
            ).get(0));
        } else {
            if (userProfile.getUser_type()==8||(userProfile.getUserLevel() != null && userProfile.getUserLevel().isBackgroud())) {
                mZheZhaoView.setVisibility(View.VISIBLE);
                mZheZhaoView.getLayoutParams().width = DensityUtils.getScreenWidth();
                mBgView.setActualImageResource(R.mipmap.bg_default_4_backgroud);
            } else {
                mZheZhaoView.getLayoutParams().width = DensityUtils.getScreenWidth();
                mZheZhaoView.setVisibility(View.GONE);
            }
        }
        if (hasAudio) {
            mAudioLayout.setVisibility(View.VISIBLE);
            mAudioTime.setText(String.format("%s''", userProfile.getAudioTime()));
        } else {
            mAudioLayout.setVisibility(View.GONE);
        }
        // The header height depends on whether the audio row and the level icon are shown. The
        // audio row always adds 68 dp, so type 8 grows from 344 to 412. For other types, the level
        // icon adds 34 dp, so 308 becomes 342 with the icon and 410 with both. The overlay always
        // gets the same height as the background.
        if (userProfile.getUser_type()==8){
            ViewGroup.LayoutParams bgParams = mBgView.getLayoutParams();
            bgParams.width=DensityUtils.getScreenWidth();
            if (hasAudio) {
                bgParams.height = DensityUtils.dp2px(412);
                mZheZhaoView.getLayoutParams().height = DensityUtils.dp2px(412);
            } else {
                bgParams.height = DensityUtils.dp2px(344);
                mZheZhaoView.getLayoutParams().height = DensityUtils.dp2px(344);
            }
            mRenzhengV.setVisibility(View.VISIBLE);
            mLevelLayou.setVisibility(View.GONE);
            mSocialLayout4Consult.setVisibility(View.VISIBLE);
            mDialog4Luren.setVisibility(View.GONE);
            // Type 8 gets separate chat and order buttons. All chat buttons end in startChat,
            // which picks the route from fromType.
            mDialog4Consult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startChat();
                }
            });
            mOrder4Consult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openOrderPage(userProfile.getU_id());
                }
            });
        }else{
            mRenzhengV.setVisibility(View.GONE);
            mSocialLayout4Consult.setVisibility(View.GONE);
            mDialog4Luren.setVisibility(View.VISIBLE);
            mDialog4Luren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startChat();
                }
            });
            ViewGroup.LayoutParams bgParams = mBgView.getLayoutParams();
            bgParams.width=DensityUtils.getScreenWidth();
            // The level icon is shown only with a non-negative level and a non-empty profile icon
            // URL. It also decides which height pair below applies.
            if (userProfile.getUserLevel() != null && userProfile.getUserLevel().getLevel()>=0 && StringUtils.isNotEmpty(userProfile.getUserLevel().getIconProfile())){
                mLevelLayou.setVisibility(View.VISIBLE);
                mLevelIcon.setImageURI(userProfile.getUserLevel().getIconProfile());
                if (hasAudio) {
                    bgParams.height = DensityUtils.dp2px(410);
                    mZheZhaoView.getLayoutParams().height = DensityUtils.dp2px(410);
                } else {
                    bgParams.height = DensityUtils.dp2px(342);
                    mZheZhaoView.getLayoutParams().height = DensityUtils.dp2px(342);
                }
            }else{
                mLevelLayou.setVisibility(View.GONE);
                if (hasAudio) {
                    bgParams.height = DensityUtils.dp2px(376);
                    mZheZhaoView.getLayoutParams().height = DensityUtils.dp2px(376);
                } else {
                    bgParams.height = DensityUtils.dp2px(308);
                    mZheZhaoView.getLayoutParams().height = DensityUtils.dp2px(308);
                }
            }
        }

        // Block state is applied after the chat buttons are set up, so it can hide them when the
        // user is blocked.
        updateBlockViews();
        mLevelLayou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLevelPage();
            }
        });
        // The callback body scrolls the list so the row at the given position sits at the top.
        // Rows 0, 1 and 2 are the profile row, the score row and the first post or empty row,
        // matching the three tab titles.
        mUserProfileHeaderView.getmTabView().setTableViewOnClickEvent(new SlidingScaleTabLayout.c() {
            @Override
            public void a(int position) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
        // Only selecting page 1 is tracked. Beyond this, the pager only feeds the tab strip.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Logger.debug("tango_test_consult", "onPageSelected:" + position);
                if (position == 1) {
                    // 用户主页-tab切换
                    try {
                        Map<String, Object> params = new HashMap<>();
                        params.put("user_action", "tab_click");
                        AnalyticsTracker.getInstance().trackObjectEvent("user_event", params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        AnalyticsTracker.getInstance().trackEvent("user_tab_click");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Both follow containers share one listener, which decides between follow and unfollow
        // from the stored flag.
        mFollowLayoutInHeader.setOnClickListener(followClickListener);
        mFollowLayoutInContent.setOnClickListener(followClickListener);
        mMenuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });
        // Type 9 hides the menu, and further down the follow buttons, with INVISIBLE, so they keep
        // their space in the layout.
        if (userProfile.getUser_type()==9){
            mMenuLayout.setVisibility(View.INVISIBLE);
        }
        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The content avatar enters the live room while the profile is live and otherwise previews
        // the avatar. The toolbar avatar below always previews.
        mHeaderInContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLiveOpening = (userProfile != null && userProfile.getUserRoomInfo() != null && userProfile.getUserRoomInfo().isOpen());
                if (isLiveOpening) {
                    enterLiveRoom(userProfile.getUserRoomInfo().getRoomId(), userProfile.getU_id());
                } else {
                    ImagePreview.getInstance()
                            .setContext(OtherConsultUserProfileActivity.this)
                            .setIndex(0)
                            .setImage(userProfile.getAvatar())
                            .start();

                }
            }
        });
        mHeaderInHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePreview.getInstance()
                        .setContext(OtherConsultUserProfileActivity.this)
                        .setIndex(0)
                        .setImage(userProfile.getAvatar())
                        .start();
            }
        });
        if (userProfile.getUser_type()==9){
            mFollowLayoutInHeader.setVisibility(View.INVISIBLE);
            mFollowLayoutInContent.setVisibility(View.INVISIBLE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Keeps the tab strip in step with the list. When the first visible row is 0, 1 or 2 and
        // differs from tabPosition, that tab is selected. Rows from 3 on leave the tab unchanged,
        // so scrolling past the first post keeps tab 2 selected.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                if (position != tabPosition && position < 3) {
                    mUserProfileHeaderView.getmTabView().setCurrentTab(position, true);
                    tabPosition = position;
                }
            }
        });

        //profile
        List<ConsultInfoBean> consultInfoBeans = new ArrayList<>();
        // Intro entries are copied only when the extend block has a non-empty list; otherwise the
        // profile row gets an empty list.
        if (userProfile.getExtend() != null) {
            if (userProfile.getExtend().getIntroductList() != null && userProfile.getExtend().getIntroductList().size() > 0) {
                consultInfoBeans.addAll(userProfile.getExtend().getIntroductList());
            }
        }
        ConsultAdapterProfileItemBean consultProfile = new ConsultAdapterProfileItemBean(userProfile,
                userProfile.getUserFans(),
                userProfile.getLabel(),
                userProfile.getConsultSays(),
                consultInfoBeans);
        // Clearing first makes the profile row always row 0. refreshList appends everything after
        // it.
        items.clear();
        items.add(consultProfile);
        // Both loaders run at once. Whichever finishes last passes the flag check in refreshList
        // and builds the list.
        loadComments();
        loadFeeds();
    }

    // 加载发言数据
    private void loadFeeds() {
        // Resetting the flag first makes refreshList wait for this request even if the comments
        // request finishes earlier.
        feedsLoaded = false;
        // A blocked profile skips the request. feeds keeps its contents, which are empty on first
        // load, so refreshList adds the empty-post row.
        if (isBlocked) {
            feedsLoaded = true;
            refreshList();
            return;
        }
        // Requests 10 posts starting at feedOffset, which is 0 for the first page.
        FeedQueryProfileFeedApi.queryProfileFeed(userProfile.getU_id(), feedOffset, 10, new FeedQueryProfileFeedApi.Callback() {
            @Override
            public void onError(ApiException exception) {
                // Codes 1005, 401 and 403 end the session and open SplashActivity unless
                // SplashActivity is already the current activity. In that case the method returns
                // before marking posts loaded, so refreshList does not build the list. Other
                // errors just mark posts loaded with no data.
                if (exception != null && (exception.getCode() == 1005 || exception.getCode() == 401 || (exception.getCode() == 403))) {
                    UserSession.getInstance().logout("api/feed/queryProfileFeed");
                    if (AppContext.getInstance().getCurrentActivity() instanceof SplashActivity) {
                        return;
                    }
                    startActivity(new Intent(OtherConsultUserProfileActivity.this, SplashActivity.class));
                }
                feedsLoaded = true;
                refreshList();
            }

            @Override
            public void onSuccess(FeedQueryProfileFeedBean.DataBean feedDataBean) {
                if (feedDataBean != null) {
                    // A non-null page replaces feeds and stores the offset and more-flag for
                    // loadMoreFeeds. A null page leaves them as they were but still counts as
                    // loaded.
                    feeds.clear();
                    feedOffset = (feedDataBean.getOffset());
                    hasMoreFeeds = (feedDataBean.isHasMore());
                    feeds.addAll(feedDataBean.getList());
                }
                feedsLoaded = true;
                refreshList();
            }
        });
    }


    // 加载近期评价
    private void loadComments() {
        // Fetches the first 3 comments, from index 0, for the score row. A failure leaves
        // commentData as it was and still marks comments loaded, so the list can be built.
        commentsLoaded = false;
        UserCommentListApi.loadUserComments(0, 3, userProfile.getU_id(), new UserCommentListApi.UserCommentListCallback() {
            @Override
            public void onError(ApiException error) {
                commentsLoaded = true;
                refreshList();
            }

            @Override
            public void onSuccess(UserQueryCommentAllBean.DataBean commentBean) {
                commentData = commentBean;
                commentsLoaded = true;
                refreshList();
            }
        });

    }

    /**
     * Opens the full comments dialog for this profile, creating the helper on first call, then
     * tracks the click.
     */
    private void showAllComments() {
        if (commentHelper == null) {
            commentHelper = new CommentsAllDialog(this);
        }
        commentHelper.search(userProfile.getU_id());
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("user_action", "more_comments_click");
            AnalyticsTracker.getInstance().trackObjectEvent("user_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the looping three-frame live badge once, at 300 ms per frame, and then sets and
     * starts it on every call. onResume calls this again after onPause has stopped it.
     */
    private void startLiveOpeningAnimation() {

        try {
            if (liveOpeningAnimation == null) {
                liveOpeningAnimation = new AnimationDrawable();
                liveOpeningAnimation.addFrame(ResourceUtils.getDrawable(R.mipmap.live_room_opening_gif_1), 300);
                liveOpeningAnimation.addFrame(ResourceUtils.getDrawable(R.mipmap.live_room_opening_gif_2), 300);
                liveOpeningAnimation.addFrame(ResourceUtils.getDrawable(R.mipmap.live_room_opening_gif_3), 300);
                liveOpeningAnimation.setOneShot(false);
            }
            mLiveOpeningGif.setImageDrawable(liveOpeningAnimation);
            liveOpeningAnimation.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the group dialog helper on first use; joined tells the dialog whether the signed-in
     * user is already a member.
     */
    private void showGroupInfoDialog(GroupInfo groupInfo, boolean joined) {
        if (groupInfoHelper == null) {
            groupInfoHelper = new GroupInfoDialog(this);
        }
        groupInfoHelper.showGroupInfo(groupInfo, joined);
    }

    /**
     * Rebuilds the menu items on every show: report, then block or unblock depending on isBlocked,
     * then cancel. They are passed to the sheet in the order cancel, block, report, with an empty
     * title.
     */
    private void showMenu() {
        if (actionSheet == null) {
            actionSheet = new ActionSheetDialog(this);
        }
        actionSheet.getConfig().setRadius(20.0F);

        MenuItem reportItem = new MenuItem("举报", new MenuItemClickListener() {
            @Override
            public void onClick(MenuItem item) {
                // After one successful report, only the success toast is repeated.
                if (reported) {
                    ToastUtils.show("举报成功");
                    return;
                }

                // A true result sets reported; a false result shows nothing, and errors show the
                // server message.
                AppReportApi.reportIssue(new AppReportApi.ReportCallback() {
                    @Override
                    public void onError(ApiException exception) {
                        if (exception != null) {
                            ToastUtils.show(exception.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Boolean success) {
                        if (success) {
                            ToastUtils.show("举报成功");
                            reported = true;
                        }
                    }
                });
            }
        });
        reportItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));

        MenuItem blockItem = null;
        // The entry and its dialog are chosen from isBlocked at the moment the menu opens.
        if (!isBlocked) {
            blockItem = new MenuItem("拉黑", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    showBlockDialog();
                }
            });
        } else {
            blockItem = new MenuItem("解除拉黑", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    showUnblockDialog();
                }
            });
        }

        reportItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
        blockItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
        MenuItem cancelItem = new MenuItem("取消", new MenuItemClickListener() {
            @Override
            public void onClick(MenuItem item) {
                if (actionSheet != null) {
                    actionSheet.dismiss();
                }
            }
        });
        cancelItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
        actionSheet.show("", false, cancelItem, blockItem, reportItem);
    }


    /**
     * Switches the chat area between the chat buttons and the remove-block label according to
     * isBlocked. Type 8 toggles both the chat and order buttons; every other type toggles the
     * single chat button. Called from initView and after each successful block or unblock.
     */
    private void updateBlockViews() {
        if (userProfile.getUser_type() == 8) {
            if (isBlocked) {
                mRemoveBlockConsultTv.setVisibility(View.VISIBLE);
                mRemoveBlockConsultTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showUnblockDialog();
                    }
                });

                mDialog4Consult.setVisibility(View.GONE);
                mOrder4Consult.setVisibility(View.GONE);
            } else {
                mRemoveBlockConsultTv.setVisibility(View.GONE);
                mDialog4Consult.setVisibility(View.VISIBLE);
                mOrder4Consult.setVisibility(View.VISIBLE);
            }
        } else {
            if (isBlocked) {
                mRemoveBlockLurenTv.setVisibility(View.VISIBLE);
                mDialog4Luren.setVisibility(View.GONE);
                mRemoveBlockLurenTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showUnblockDialog();
                    }
                });
            } else {
                mRemoveBlockLurenTv.setVisibility(View.GONE);
                mDialog4Luren.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called from initView and after follow and unfollow succeed; it reads only the extend block's
     * flag, not isFollowing.
     */
    private void updateFollowViews() {
        // A missing extend block is shown as not followed. Both follow buttons and the followed
        // label are switched together with their backgrounds.
        if (userProfile.getExtend() != null && userProfile.getExtend().isIs_follower()){
            mFollowLayoutInHeader.setVisibility(View.GONE);
            mNotFollowedLayoutInContent.setVisibility(View.GONE);
            mFollowedLayoutInContent.setVisibility(View.VISIBLE);
            mFollowLayoutInContent.setBackground(ResourceUtils.getDrawable(R.drawable.round_view_light_line_18radius_color));
            mFollowLayoutInHeader.setBackground(ResourceUtils.getDrawable(R.drawable.round_view_light_line_18radius_color));
        }else{
            mFollowLayoutInHeader.setVisibility(View.VISIBLE);
            mNotFollowedLayoutInContent.setVisibility(View.VISIBLE);
            mFollowedLayoutInContent.setVisibility(View.GONE);
            mFollowLayoutInContent.setBackground(ResourceUtils.getDrawable(R.drawable.round_view_small_main_color_with_20_radius));
            mFollowLayoutInHeader.setBackground(ResourceUtils.getDrawable(R.drawable.round_view_small_main_color_with_20_radius));
        }
    }

    //拉黑
    private void showBlockDialog() {
        // Asks for confirmation, then sends the block request. Only a true result sets isBlocked
        // and refreshes the buttons; errors show the server message, and cancel only closes the
        // dialog.
        MAlertDialog.create(this,
                "加入黑名单，您将不再收到对方消息，且不会看到对方的发言",
                "取消", "确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        UserBlackApi.setUserBlack(UserSession.getInstance().getLoginId(), userProfile.getU_id(), new UserBlackApi.UserBlackCallback() {
                            @Override
                            public void onError(ApiException exception) {
                                if (exception != null) {
                                    ToastUtils.show(exception.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(Boolean success) {
                                // The already loaded posts stay in the list; only the chat buttons
                                // change here.
                                if (success) {
                                    isBlocked = true;
                                    ToastUtils.show("拉黑成功");
                                    // 是否显示拉黑，还是解除拉黑
                                    updateBlockViews();
                                }
                            }
                        });
                    }
                }).show();
    }

    /**
     * Mirrors showBlockDialog: after confirmation it sends the unblock request, and a true result
     * clears isBlocked and restores the chat buttons.
     */
    private void showUnblockDialog() {
        MAlertDialog.create(this,
                "解除黑名单，您将收到对方消息，且会看到对方的发言",
                "取消", "确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        UserUnbundRelationBlackApi.unbindBlackRelation(UserSession.getInstance().getLoginId(), userProfile.getU_id(), new UserUnbundRelationBlackApi.Callback() {
                            @Override
                            public void onError(ApiException e) {
                                if (e != null) {
                                    ToastUtils.show(e.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(Boolean isSuccess) {
                                if (isSuccess) {
                                    isBlocked = false;
                                    ToastUtils.show("解除黑名单成功");
                                    // 是否显示拉黑，还是解除拉黑
                                    updateBlockViews();
                                }
                            }
                        });
                    }
                }).show();
    }

    /**
     * Shared by both follow containers and created together with the activity instance.
     */
    public View.OnClickListener followClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A missing extend block is treated as not followed, so a tap starts a follow.
            if (userProfile != null && userProfile.getExtend() != null && userProfile.getExtend().isIs_follower()) {
                // 取消关注
                unfollowUser();
            } else {
                // 添加关注
                followUser();
            }
        }
    };

    /**
     * Loads the fans group by id through the group query helper. When the result is a
     * V2TIMGroupInfoResult with result code 0 and non-null group info, its fields are copied into
     * a GroupInfo for the dialog, and joined is passed through unchanged. Any other data type is
     * ignored without a message.
     */
    private void queryFansGroupInfo(boolean joined) {
        GroupQueryApi groupQueryApi = new GroupQueryApi();
        groupQueryApi.queryGroupInfo(userProfile.getUserFans().getGroupId(), new DataCallback() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.showMessage(errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                // Group query errors show the error message and do not open the dialog.
                if (data instanceof V2TIMGroupInfoResult) {
                    V2TIMGroupInfoResult result = (V2TIMGroupInfoResult) data;
                    V2TIMGroupInfo groupInfo = result.getGroupInfo();
                    if (groupInfo != null && result.getResultCode() == 0) {
                        final GroupInfo groupBean = new GroupInfo();
                        groupBean.setChatName(groupInfo.getGroupName());
                        groupBean.setGroupName(groupInfo.getGroupName());
                        groupBean.setId(groupInfo.getGroupID());
                        groupBean.setNotice(groupInfo.getNotification());
                        groupBean.setMemberCount(groupInfo.getMemberCount());
                        groupBean.setGroupType(groupInfo.getGroupType());
                        groupBean.setOwner(groupInfo.getOwner());
                        groupBean.setGroupAddOpt(groupInfo.getGroupAddOpt());
                        groupBean.setGroupFaceUrl(groupInfo.getFaceUrl());
                        groupBean.setNotice(groupInfo.getIntroduction());
                        showGroupInfoDialog(groupBean, joined);
                    } else {
                        ToastUtils.show("查询群组信息失败");
                    }
                }
            }
        });
    }

    // 评价和发言都加载完后组装列表
    private void refreshList() {
        // Returns without doing anything until both flags are true. Each loader resets its own
        // flag before requesting and sets it again in its callbacks.
        if (commentsLoaded && feedsLoaded) {
            // A score row is always added, with an empty list and total 0 when there are no
            // comments, so it stays at row 1 for the tab mapping.
            if (commentData != null && commentData.getList() != null && commentData.getList().size() > 0) {
                ConsultAdapterRecentScoreItemBean consultScore = new ConsultAdapterRecentScoreItemBean(commentData.getList(), commentData.getTotal());
                items.add(consultScore);
            } else {
                List<ConsultScoreBean> consultScores = new ArrayList<>();
                ConsultAdapterRecentScoreItemBean consultScore = new ConsultAdapterRecentScoreItemBean(consultScores, 0);
                items.add(consultScore);
            }

            // Rows from 2 on hold every loaded post, or a single EmptyFeedBean row when there are
            // none.
            if (feeds != null && feeds.size() > 0) {
                items.addAll(feeds);
            } else {
                IConsultAdapterItem feedEmpty = new EmptyFeedBean();
                items.add(feedEmpty);
            }
            // A new adapter chain is built and set each time this runs, over the same items list.
            consultAdapter = new ConsultAdapter(this, items);
            initEmptyWrapper();
            loadMoreWrapper = new LoadMoreWrapper(emptyWrapper);
            loadingMoreView = new ListLoadingMoreView(this);
            loadMoreWrapper.setLoadMoreView(loadingMoreView);
            // Load-more starts enabled only when the first page reported more posts; the footer
            // gets the same flag.
            loadMoreWrapper.setLoadMoreEnabled(hasMoreFeeds);
            loadingMoreView.setHasMore(hasMoreFeeds);
            loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMoreFeeds();
                }
            });

            mRecyclerView.setAdapter(loadMoreWrapper);
            loadMoreWrapper.notifyDataSetChanged();

            // With comments present and EXTRA_SHOW_COMMENT set, this waits 500 ms after the
            // adapter is set, then selects tab 1 and opens the full comments dialog. The try block
            // stops a failure here from closing the activity.
            if (commentData != null && commentData.getList() != null && commentData.getList().size() > 0 && showComment) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mUserProfileHeaderView.getmTabView().setCurrentTab(1, true);
                            showAllComments();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 500);
            }
        }
    }

    /**
     * Shows the identity chooser and routes the choice: 0 starts a real chat, and any other value
     * starts an anonymous chat under the profile's temporary name.
     */
    private void showIdentityChooser() {
        if (chooserDialog == null) {
            chooserDialog = new IdentityChooseDialog(this);
        }
        chooserDialog.bind(-1, false, true, new IdentityChooseDialog.OnIdentityChosenListener() {
            @Override
            public void onChosen(int identityType) {
                if (identityType == 0) {
                    startRealChat();
                } else {
                    startAnonymousChat(userProfile.getTemp_name(), userProfile.getU_id());
                }
            }
        });
    }

    /**
     * Callbacks from the list views: onError previews the given image url, onRetry opens all
     * comments, onCancel checks the fans group and onFeedSelected opens a feed.
     */
    public FeedCallback feedActionListener = new FeedCallback() {
        @Override
        public void onError(String url) {
            ImagePreview.getInstance()
                    .setContext(OtherConsultUserProfileActivity.this)
                    .setIndex(0)
                    .setImage(url)
                    .start();
        }

        @Override
        public void onRetry() {
            showAllComments();
        }

        @Override
        public void onCancel() {
            checkFansGroup();
        }

        @Override
        public void onFeedSelected(FeedBean feedBean) {
            // A null bean does nothing. Otherwise the post opens a detail screen with the entry
            // animation and is tracked twice, each call in its own try block.
            if (feedBean != null) {
                Intent intent;
                Bundle extras = new Bundle();

                // Ownership is decided by comparing the signed-in id with the post's user id. The
                // two detail screens expect the bean under different extra keys.
                if (StringUtils.equals(UserSession.getInstance().getLoginId(), feedBean.getUserId())) {
                    // 本人动态
                    intent = new Intent(AppContext.getInstance().getCurrentActivity(), FindHomeMyFeedDetailsActivity.class);
                    extras.putParcelable("bean_from_my_feed", feedBean);
                } else {
                    intent = new Intent(AppContext.getInstance().getCurrentActivity(), FindHomeFeedDetailsActivity.class);
                    extras.putParcelable("bean_from_feed", feedBean);
                }

                intent.putExtras(extras);
                startActivity(intent);
                //进入二级页面默认动画
                overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                // 用户主页-帖子点击事件
                try {
                    Map<String, Object> params = new HashMap<>();
                    params.put("user_action", "feed_detail_read");
                    AnalyticsTracker.getInstance().trackObjectEvent("user_event", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    AnalyticsTracker.getInstance().trackEvent("user_feed_detail_read");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };

    /**
     * Fetches the next 10 posts from feedOffset and appends them straight to items, then refreshes
     * the wrapper. It needs loadMoreWrapper and loadingMoreView from refreshList, which registers
     * this method as the load-more listener. Blocked profiles return without sending a request.
     */
    private void loadMoreFeeds() {
        if (isBlocked) {
            return;
        }
        FeedQueryProfileFeedApi.queryProfileFeed(userProfile.getU_id(), feedOffset, 10, new FeedQueryProfileFeedApi.Callback() {
            @Override
            public void onError(ApiException exception) {
                // Same session handling as loadFeeds. Other errors leave the list and the
                // load-more state as they were.
                if (exception != null && (exception.getCode() == 1005 || exception.getCode() == 401 || (exception.getCode() == 403))) {
                    UserSession.getInstance().logout("api/feed/queryProfileFeed");
                    if (AppContext.getInstance().getCurrentActivity() instanceof SplashActivity) {
                        return;
                    }
                    startActivity(new Intent(OtherConsultUserProfileActivity.this, SplashActivity.class));
                }
            }

            @Override
            public void onSuccess(FeedQueryProfileFeedBean.DataBean feedDataBean) {
                // The new offset is kept so the next call continues where this page ended.
                if (feedDataBean != null) {
                    feedOffset = (feedDataBean.getOffset());
                    hasMoreFeeds = (feedDataBean.isHasMore());
                    // 追加数据
                    items.addAll(feedDataBean.getList());
                    loadMoreWrapper.setLoadMoreEnabled(hasMoreFeeds);
                    loadingMoreView.setHasMore(hasMoreFeeds);
                    loadMoreWrapper.notifyDataSetChanged();
                } else {
                    hasMoreFeeds = false;
                    loadMoreWrapper.setLoadMoreEnabled(hasMoreFeeds);
                    loadingMoreView.setHasMore(hasMoreFeeds);
                }
            }
        });
    }

    /**
     * Opens a one-to-one IM chat keyed by the profile's u_id and titled with its nickname, in a
     * new task, then tracks it as a real chat.
     */
    private void startRealChat() {
        Intent intent = new Intent(this, ChatActivity.class);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(userProfile.getU_id());
        chatInfo.setChatName(userProfile.getNick_name());
        intent.putExtra("chatInfo", chatInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        Map<String, Object> params = new HashMap<>();
        params.put("user_chat", "real");
        AnalyticsTracker.getInstance().trackObjectEvent("user_event", params);
    }

    /**
     * Requests an anonymous chat with the given user. The group name is the signed-in user's code
     * joined to the temporary name.
     */
    private void startAnonymousChat(String tempName, String openTemUserId) {
        // 申请匿名聊天
        String userCode = UserSession.getInstance().getUserCode();
        String groupName = userCode + "、" + tempName;
        // Names longer than 10 characters keep their first 7 and add "...", giving exactly 10. For
        // example, a code of 6 characters, the separator and a 6-character name make 13
        // characters, so only the code and the separator remain before the dots.
        if (groupName.length() > 10) {
            groupName = groupName.substring(0, 7) + "...";
        }
        // On success the created group chat is opened and tracked as anonymous. onFailure shows a
        // retry toast.
        anonymousChatHelper.sendGroupExchange(UserSession.getInstance().getLoginId(),
                1,
                openTemUserId, 0,
                ChatRequestHelper.lookupTagCode(1, 0),
                groupName, null, new ChatRequestHelper.ExchangeCallback() {
                    @Override
                    public void onSuccess(GroupCtCGroupCreateBean.DataBean dataBean) {
                        anonymousChatHelper.openGroupChatMinimal(dataBean,
                                "1",
                                "0", OtherConsultUserProfileActivity.this);
                        Map<String, Object> params = new HashMap<>();
                        params.put("user_chat", "anonymou");
                        AnalyticsTracker.getInstance().trackObjectEvent("user_event", params);
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils.show("请求错误,稍后再试");
                    }

                    // onOpenChat opens a private chat with the temporary user id instead of a
                    // group, and tracks it as a real chat.
                    @Override
                    public void onOpenChat() {
                        anonymousChatHelper.openPrivateChat(AppContext.getInstance().getCurrentActivity(), openTemUserId, tempName);
                        Map<String, Object> params = new HashMap<>();
                        params.put("user_chat", "real");
                        AnalyticsTracker.getInstance().trackObjectEvent("user_event", params);
                    }
                });
    }

    /**
     * Routes a chat tap by launch source. Types 1 and 3 always ask for an identity. Type 4 closes
     * this screen. Types 5 and 12 open a real chat. The H5 type first uses h5Identity. Every
     * remaining source, including the default -1, opens a real chat when isFollowing is true and
     * asks otherwise.
     */
    private void startChat() {
        if (fromType == FROM_TYPE_3 || fromType == FROM_TYPE_1) {
            showIdentityChooser();
        } else if (fromType == FROM_TYPE_4) {
            finish();
        } else if (fromType == FROM_TYPE_12) {
            startRealChat();
        } else if (fromType == FROM_TYPE_5) {
            startRealChat();
        } else if (fromType == FROM_TYPE_H5) {
            if (h5Identity == 0) {
                startRealChat();
            } else if (h5Identity == 1) {
                startAnonymousChat(userProfile.getTemp_name(), userProfile.getU_id());
            } else if (isFollowing) {
                startRealChat();
            } else {
                showIdentityChooser();
            }
        } else {
            if (isFollowing) {
                startRealChat();
            } else {
                showIdentityChooser();
            }
        }
    }

    //请求关注用户
    private void followUser() {
        // Sends the follow request. On a true result it sets the extend block's follow flag,
        // redraws the follow buttons and re-reads the relation to update isFollowing.
        UserRelationFollowingRequest.followUser(
                UserSession.getInstance().getLoginId(),
                userProfile.getU_id(),
                new UserRelationFollowingRequest.UserRelationFollowingListener() {

                    @Override
                    public void onError(ApiException error) {
                        ToastUtils.show(error.getMessage());
                    }

                    @Override
                    public void onSuccess(Boolean success) {
                        // A false result only shows a failure toast; the stored flag and the
                        // buttons stay unchanged.
                        if (success) {
                            ToastUtils.show("关注成功");
                            userProfile.getExtend().setIs_follower(true);
                            updateFollowViews();
                            // Runs after the buttons are already redrawn, so isFollowing can lag
                            // behind the buttons until this returns.
                            UserRelationRequest.fetchUserRelation(
                                    UserSession.getInstance().getLoginId(),
                                    userProfile.getU_id(),
                                    new UserRelationRequest.UserRelationListener() {
                                        @Override
                                        public void onSuccess(UserRelationBean.DataBean dataBean) {
                                            if (dataBean != null && (StringUtils.equals("follower", dataBean.getR_type()) ||
                                                    StringUtils.equals("following", dataBean.getR_type()))) {
                                                isFollowing = true;
                                            } else {
                                                isFollowing = false;
                                            }
                                        }

                                        @Override
                                        public void onError(ApiException e) {

                                        }
                                    });
                            try {
                                Map<String, Object> params = new HashMap<>();
                                params.put("user_action", "follow");
                                AnalyticsTracker.getInstance().trackObjectEvent("user_event", params);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                AnalyticsTracker.getInstance().trackEvent("user_follow");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.show("请求关注失败");
                        }
                    }
                });
    }

    /**
     * Joins the given live room through the room launcher after loading its details by code.
     */
    private void enterLiveRoom(String chatCode, String tempUserId) {
        // Refuses with a toast while the static float-window flag is set.
        if(VoiceLiveFloatWinfowServices.isFloatShowing){
            ToastUtils.show("您当前正在聊天室");
            return ;
        }


        // An empty room code or user id returns silently.
        if (StringUtils.isEmpty(chatCode) || StringUtils.isEmpty(tempUserId)) {
            return;
        }
        LiveRoomInfoApi.queryRoomInfo(chatCode, new LiveRoomInfoApi.RoomInfoCallback() {
            @Override
            public void onError(ApiException exception) {
                if (exception != null) {
                    ToastUtils.show(exception.getMessage());
                }
            }

            @Override
            public void onSuccess(LiveRoomListBean.ListBean data) {
                if (data != null) {
                    LiveRoomListBean.ListBean roomInfo = data;
                    if (roomInfo != null) {
                        VoiceLiveRoomLauncher.getInstance().joinRoom(roomInfo);
                    }
                }
            }
        });
    }

    /**
     * Opens the service selection page in the in-app browser for the given user; an empty id only
     * shows a toast.
     */
    private void openOrderPage(String tempUserId) {
        if (StringUtils.isEmpty(tempUserId)) {
            ToastUtils.show("当前用户资料不支持查看");
            return;
        }
        Intent intent = new Intent(OtherConsultUserProfileActivity.this, BrowserActivity.class);
        // Extras tell the browser page which url, mode and user to load, plus the click time and a
        // start-for-result marker.
        intent.putExtra("param_url", JsBridge.getServiceSelectionUrl());
        intent.putExtra("userDetailType", 3);
        intent.putExtra("param_user_id", tempUserId);
        intent.putExtra("fromType", 1);
        intent.putExtra("param_mode", 1);
        intent.putExtra("clickTime", System.currentTimeMillis());
        intent.putExtra("start_4_result", true);
        // Started for a result using JsBridge.REQUEST_PAY_BROWSER, with the profile user's id.
        startActivityForResult(intent, JsBridge.REQUEST_PAY_BROWSER);
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("user_action", "order");
            AnalyticsTracker.getInstance().trackObjectEvent("user_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AnalyticsTracker.getInstance().trackEvent("user_order");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the profile has a fans group with both a name and an id. It checks
     * whether the signed-in user has joined that group, then shows the group dialog.
     */
    private void checkFansGroup() {
        if (userProfile != null && userProfile.getUserFans() != null && StringUtils.isNotEmpty(userProfile.getUserFans().getGroupName()) && StringUtils.isNotEmpty(userProfile.getUserFans().getGroupId())) {
            // Fetches every joined group from the IM SDK; errors show their description when it is
            // not empty.
            V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
                @Override
                public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
                    // 是否已加入粉丝群
                    boolean find = false;
                    for (V2TIMGroupInfo info : v2TIMGroupInfos) {
                        if (info != null && !StringUtils.isEmpty(info.getGroupID())) {
                            // Ids are compared without regard to case, and the loop stops at the
                            // first match.
                            if (info.getGroupID().equalsIgnoreCase(userProfile.getUserFans().getGroupId())) {
                                find = true;
                                break;
                            }
                        }
                    }
                    queryFansGroupInfo(find);
                }

                @Override
                public void onError(int code, String desc) {
                    if (StringUtils.isNotEmpty(desc)) {
                        ToastUtils.show(desc);
                    }
                }
            });
        }
    }

    /**
     * Opens the titles page in the in-app browser in a new task.
     */
    private void openLevelPage() {
        Intent intent = new Intent(OtherConsultUserProfileActivity.this, BrowserActivity.class);
        intent.putExtra("param_url", JsBridge.getMasterTitlesUrl());
        intent.putExtra("userDetailType", -1);
        // This page gets the signed-in user's id, whereas openOrderPage passes the profile user's
        // id.
        intent.putExtra("param_user_id", UserSession.getInstance().getLoginId());
        intent.putExtra("param_mode", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("clickTime", System.currentTimeMillis());
        //进入二级页面默认动画
        overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        startActivity(intent);
    }

    /**
     * Sends the unfollow request. On a true result it broadcasts a FollowUserEvent, clears the
     * extend block's follow flag, redraws the buttons and re-reads the relation.
     */
    private void unfollowUser() {
        UserRelationFollowingApi.unbindFollowing(
                UserSession.getInstance().getLoginId(),
                userProfile.getU_id(),
                new UserRelationFollowingApi.Callback() {
                    @Override
                    public void onError(ApiException error) {
                        ToastUtils.show(error.getMessage());
                    }

                    @Override
                    public void onSuccess(Boolean isSuccess) {
                        if (isSuccess) {
                            ToastUtils.show("取消关注成功");
                            // The event carries this profile's u_id, so subscribers elsewhere can
                            // react to the unfollow.
                            EventBus.getDefault().post(new FollowUserEvent(userProfile.getU_id()));
                            userProfile.getExtend().setIs_follower(false);
                            updateFollowViews();
                            UserRelationRequest.fetchUserRelation(
                                    UserSession.getInstance().getLoginId(),
                                    userProfile.getU_id(),
                                    new UserRelationRequest.UserRelationListener() {
                                        @Override
                                        public void onSuccess(UserRelationBean.DataBean dataBean) {
                                            if (dataBean != null && (StringUtils.equals("follower", dataBean.getR_type()) ||
                                                    StringUtils.equals("following", dataBean.getR_type()))) {
                                                isFollowing = true;
                                            } else {
                                                isFollowing = false;
                                            }
                                        }

                                        @Override
                                        public void onError(ApiException e) {

                                        }
                                    });
                        } else {
                            ToastUtils.show("取消关注失败");
                        }
                    }
                });
    }


    /**
     * Routes each row to a delegate by item type: 0 is the profile row, 1 the recent score, 2 a
     * post and 3 the empty post. Every delegate gets feedActionListener for clicks.
     */
    public class ConsultAdapter extends MultiItemTypeAdapter<IConsultAdapterItem> {
        public ConsultAdapter(Context context, List<IConsultAdapterItem> items) {
            super(context, items);
            addItemViewDelegate(new ProfileItemDelegate(feedActionListener));
            addItemViewDelegate(new RecentScoreItemDelegate(feedActionListener));
            addItemViewDelegate(new FeedItemDelegate(feedActionListener));
            addItemViewDelegate(new EmptyFeedItemDelegate(feedActionListener));
        }
    }

    /**
     * Binds the score row to ConsultRecentScoreView with its comment list and total. The view
     * reports clicks through the listener, where onRetry opens all comments.
     */
    public static class RecentScoreItemDelegate implements ItemViewDelegate<IConsultAdapterItem> {
        public FeedCallback listener;

        public RecentScoreItemDelegate(FeedCallback listener) {
            this.listener = listener;
        }

        @Override
        public int getLayoutId() {
            return R.layout.consult_adapter_item_recent_score_layout;
        }

        @Override
        public void convert(ViewHolder holder, IConsultAdapterItem item, int position) {
            if (holder != null && item instanceof ConsultAdapterRecentScoreItemBean) {
                ConsultAdapterRecentScoreItemBean bean = (ConsultAdapterRecentScoreItemBean) item;
                ((ConsultRecentScoreView) holder.getView(R.id.consult_score_item))
                        .setData(bean.getList(), bean.getTotal());
                ((ConsultRecentScoreView) holder.getView(R.id.consult_score_item))
                        .setiConsultAdapterItemClick(listener);
            }

        }

        @Override
        public boolean isForViewType(IConsultAdapterItem item, int position) {
            // Matches rows whose item type is 1.
            return item.getConsultAdapterItemType() == 1;
        }
    }

    /**
     * Not static, because the year check reads the activity's items list. It binds a post's date,
     * first image, view count and text, and sends taps to onFeedSelected.
     */
    public class FeedItemDelegate implements ItemViewDelegate<IConsultAdapterItem> {
        public FeedCallback listener;

        public FeedItemDelegate(FeedCallback listener) {
            this.listener = listener;
        }

        @Override
        public int getLayoutId() {
            return R.layout.user_profile_feed_list_item_view_layout;
        }

        @Override
        public void convert(ViewHolder holder, IConsultAdapterItem item,
                      int position) {
            if (holder != null && item instanceof FeedBean) {
                FeedBean feed = (FeedBean) item;
                if (feed != null) {
                    try {
                        // The year is hidden first and shown only when the check below succeeds.
                        // When the formatted date splits on "-" into exactly three parts, they
                        // fill the year, month and day fields.
                        String timeText = DateUtils.formatDate(feed.getCreateTime());
                        holder.setVisible(R.id.date_year, false);
                        if (StringUtils.isNotEmpty(timeText)) {
                            String[] timeTextArray = timeText.split("-");
                            if (timeTextArray != null && timeTextArray.length == 3) {
                                holder.setText(R.id.date_year, timeTextArray[0]);
                                holder.setText(R.id.date_month, (timeTextArray[1] + "月"));
                                holder.setText(R.id.date_day, timeTextArray[2]);

                                // 与上一条发言年份不同时才显示年份
                                int previousPosition = position - 1;
                                // Compares with the row just above. The year is shown only when
                                // that row is a post whose year parses to a smaller number.
                                // previousPosition must be above 0, so the first post, which sits
                                // under the score row, keeps its year hidden. The surrounding try
                                // catches parse failures.
                                if (previousPosition > 0 && previousPosition < items.size() && items.get(previousPosition) != null && items.get(previousPosition) instanceof FeedBean) {
                                    String lastTimeText = DateUtils.formatDate(((FeedBean) items.get(previousPosition)).getCreateTime());
                                    String[] lastTimeTextArray = lastTimeText.split("-");
                                    if (lastTimeTextArray != null && lastTimeTextArray.length == 3) {
                                        boolean isShow = Integer.valueOf(timeTextArray[0]) > Integer.valueOf(lastTimeTextArray[0]);
                                        holder.setVisible(R.id.date_year, isShow);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only a first image URL that is non-empty and not the literal "string" is
                    // shown. The image layout allows 3 text lines with no background and a 6 dp
                    // gap; the text-only layout allows 2 lines with a grey background and a 10 dp
                    // gap.
                    holder.setVisible(R.id.feed_img, false);
                    if (feed.getImgUrlList() != null && feed.getImgUrlList().size() > 0 && StringUtils.isNotEmpty(feed.getImgUrlList().get(0))
                            && !StringUtils.equals("string", feed.getImgUrlList().get(0))) {
                        holder.setVisible(R.id.feed_img, true);
                        holder.setImageUrl(R.id.feed_img, feed.getImgUrlList().get(0));

                        ((EmojiTextView) holder.getView(R.id.content_tv)).setMaxLines(3);
                        ((EmojiTextView) holder.getView(R.id.content_tv)).setBackground(null);

                        ((LinearLayout.LayoutParams) holder.getView(R.id.people_tv).getLayoutParams()).topMargin = DensityUtils.dp2px(6);
                    } else {
                        ((EmojiTextView) holder.getView(R.id.content_tv)).setMaxLines(2);
                        ((EmojiTextView) holder.getView(R.id.content_tv)).setBackground(ResourceUtils.getDrawable(R.drawable.round_view_small_gray2_with_2radius));
                        ((LinearLayout.LayoutParams) holder.getView(R.id.people_tv).getLayoutParams()).topMargin = DensityUtils.dp2px(10);
                    }
                    // The view count is formatted by StringUtils.formatCount before the suffix is
                    // added.
                    String peopleView = String.format("%s浏览", StringUtils.formatCount(feed.getVisitCount()));
                    holder.setText(R.id.people_tv, peopleView);
                    holder.setText(R.id.content_tv, feed.getContent());
                    holder.setOnClickListener(R.id.feed_outer_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onFeedSelected(feed);
                            }
                        }
                    });

                }
            }
        }

        @Override
        public boolean isForViewType(IConsultAdapterItem item, int position) {
            return item.getConsultAdapterItemType() == 2;
        }
    }

    /**
     * Inflates the empty-post layout for type 3 rows and binds nothing.
     */
    public class EmptyFeedItemDelegate implements ItemViewDelegate<IConsultAdapterItem> {
        public FeedCallback listener;

        public EmptyFeedItemDelegate(FeedCallback listener) {
            this.listener = listener;
        }

        @Override
        public int getLayoutId() {
            return R.layout.empty_feed_view;
        }

        @Override
        public void convert(ViewHolder holder, IConsultAdapterItem item,
                      int position) {

        }

        @Override
        public boolean isForViewType(IConsultAdapterItem item, int position) {
            return item.getConsultAdapterItemType() == 3;
        }
    }

    /**
     * Binds row 0: the fans group, labels, sayings and intro list go to ConsultInfoView, and the
     * user bean goes to ConsultProfileView. Both views report clicks through the same listener.
     */
    public static class ProfileItemDelegate implements ItemViewDelegate<IConsultAdapterItem> {
        public FeedCallback listener;

        public ProfileItemDelegate(FeedCallback listener) {
            this.listener = listener;
        }

        @Override
        public int getLayoutId() {
            return R.layout.consult_adapter_item_profile_layout;
        }

        @Override
        public void convert(ViewHolder holder, IConsultAdapterItem item,
                      int position) {
            if (holder != null && item instanceof ConsultAdapterProfileItemBean) {
                ConsultAdapterProfileItemBean bean = (ConsultAdapterProfileItemBean) item;

                ((ConsultInfoView) holder.getView(R.id.consult_info_item))
                        .setData(bean.getFansGroupBean(), bean.getLables(),
                        bean.getConsultSays(), bean.getInfoBeanList());
                ((ConsultInfoView) holder.getView(R.id.consult_info_item))
                        .setiConsultAdapterItemClick(listener);

                ((ConsultProfileView) holder.getView(R.id.consult_base_info_item)).setData(bean.getUserBean());
                ((ConsultProfileView) holder.getView(R.id.consult_base_info_item)).setiConsultAdapterItemClick(listener);
            }
        }

        @Override
        public boolean isForViewType(IConsultAdapterItem item, int position) {
            return item.getConsultAdapterItemType() == 0;
        }
    }

    /**
     * 列表内容:
     * 1.顶部:基本资料
     * 2.评分:近期评价
     * 3.feed:发言列表
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initView touches any view. The default action bar is hidden
        // and the status bar is made transparent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_consult_user_profile_layout);
        ButterKnife.bind(this);
        getSupportActionBar().hide(); //隐藏掉默认出来的title
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setDarkMode(false, this);
        Intent intent = getIntent();
        // Without the profile parcel the activity finishes, and initView and the view tracking are
        // never reached.
        if (intent == null || intent.getExtras() == null || intent.getExtras().getParcelable(EXTRA_DATA_BEAN) == null) {
            finish();
        } else {
            userProfile = (UserProfileBean.DataBean) intent.getExtras().getParcelable(EXTRA_DATA_BEAN);
            showComment = intent.getBooleanExtra(EXTRA_SHOW_COMMENT, false);
            initView(intent);
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("user_action", "look_user");
                AnalyticsTracker.getInstance().trackObjectEvent("user_event", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                AnalyticsTracker.getInstance().trackEvent("user_look_user");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps the adapter refreshList has just built. The empty view uses the same layout as the
     * empty-post row.
     */
    private void initEmptyWrapper() {
        emptyWrapper = new EmptyWrapper(consultAdapter);
        emptyWrapper.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_feed_view, mRecyclerView, false));
    }

    /**
     * Builds three empty pages so the tab strip can bind to the pager, then selects tab 0 and page
     * 0.
     */
    private void initViewPager() {
        FakeFragment fakeFragment1 = FakeFragment.newInstance();
        FakeFragment fakeFragment2 = FakeFragment.newInstance();
        FakeFragment fakeFragment3 = FakeFragment.newInstance();


        fragments.add(fakeFragment1);
        fragments.add(fakeFragment2);
        fragments.add(fakeFragment3);

        pagerAdapter = new FragmentLazyStatePageAdapter(getSupportFragmentManager(),
                fragments, Arrays.asList(tabTitles));
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps all three placeholder pages alive.
        mViewPager.setOffscreenPageLimit(3);
        this.mUserProfileHeaderView.getmTabView().setViewPager(mViewPager);
        this.mUserProfileHeaderView.getmTabView().setCurrentTab(0);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Ignores every event this activity receives through the base class hook.
     */
    @Override
    public void onCustomMessageEvent(BaseEvent event) {

    }

    /**
     * Cross-fades the toolbar info and the expanded header by collapse ratio. With a total range
     * of 600 and an offset of -450, scale is 450, which reaches 600 / 2 = 300. The toolbar info
     * then gets alpha 0.75 and the header 0.25.
     */
    public AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
            int all = appBarLayout.getTotalScrollRange();
            int scale = Math.abs(offset);
            // 最多就1.0,表示彻底显示A区域,0.0表示彻底显示B区域
            float offsetAlpha = (scale * 1.0F) / (all * 1.0F);
            // all / 2 is integer division, so a total range of 601 switches at 300.
            if (scale >= all / 2) {
                //显示A
                mHeaderInfoInHeader.setVisibility(View.VISIBLE);
                mHeaderInfoInHeader.setAlpha(offsetAlpha);
                mHeaderTotalView.setAlpha(1 - offsetAlpha);
                mSupportLayout.setVisibility(View.GONE);

            } else {
                //显示B
                mHeaderTotalView.setAlpha(1);
                mHeaderInfoInHeader.setVisibility(View.GONE);
                mHeaderInfoInHeader.setAlpha(0f);
                // Below half-collapse the header is fully opaque. The support button comes back
                // only for types other than 8 and 9.
                if (userProfile.getUser_type() == 8 || userProfile.getUser_type()==9){
                } else {
                    mSupportLayout.setVisibility(View.VISIBLE);
                }

            }
        }
    };

    /**
     * Stops and releases the player if one was created; failures are printed and do not block
     * super.onDestroy.
     */
    @Override
    public void onDestroy() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        super.onDestroy();

    }

    /**
     * Set in onPause and cleared in onResume. onPrepared reads it so audio that finishes preparing
     * in the background does not start.
     */
    public boolean paused = false;

    /**
     * Pauses audio that is playing and resets its icon to the first frame, then stops the live
     * badge.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            paused = true;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                if (audioAnimation != null) {
                    audioAnimation.stop();
                }
                if (mAudioGif != null) {
                    mAudioGif.setImageResource(R.mipmap.icon_audio_gif_1);
                }

            }
            // Replacing the badge with its first frame is undone on resume, because
            // startLiveOpeningAnimation sets the drawable again.
            if (liveOpeningAnimation != null) {
                liveOpeningAnimation.stop();
                mLiveOpeningGif.setImageResource(R.mipmap.live_room_opening_gif_1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts the live badge only after a pause and only if the badge was ever built, so a
     * profile that isn't live stays static.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (paused && liveOpeningAnimation != null) {
            startLiveOpeningAnimation();
        }

        paused = false;

    }

    /**
     * Builds the looping four-frame audio animation once, at 300 ms per frame for a 1.2 s cycle,
     * then sets and starts it on each call.
     */
    private void startAudioAnimation() {
        if (audioAnimation == null) {
            audioAnimation = new AnimationDrawable();
            audioAnimation.addFrame(getDrawable(R.mipmap.icon_audio_gif_1), 300);
            audioAnimation.addFrame(getDrawable(R.mipmap.icon_audio_gif_2), 300);
            audioAnimation.addFrame(getDrawable(R.mipmap.icon_audio_gif_3), 300);
            audioAnimation.addFrame(getDrawable(R.mipmap.icon_audio_gif_4), 300);
            audioAnimation.setOneShot(false);
        }
        mAudioGif.setImageDrawable(audioAnimation);
        audioAnimation.start();
    }

    /**
     * Each tap toggles playback once the player is prepared. The first tap only creates and
     * prepares the player; playback then starts from onPrepared.
     */
    @OnClick(R.id.audio_layout)
    public void playAudioInfo() {
        try {
            // The player is created on the first tap and prepared in the background; playback
            // starts once it is ready. A player that fails is released so a later tap can retry.
            if (mediaPlayer == null) {
                audioPrepared = false;
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        audioPrepared = true;
                        if (!paused) {
                            mp.start();
                            startAudioAnimation();
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Clears the field only when the failing player is the current one, so the
                        // next tap builds a new player.
                        if (mp == mediaPlayer) {
                            mediaPlayer = null;
                            audioPrepared = false;
                        }
                        mp.release();
                        if (audioAnimation != null) {
                            audioAnimation.stop();
                        }
                        if (mAudioGif != null) {
                            mAudioGif.setImageResource(R.mipmap.icon_audio_gif_1);
                        }
                        // Returning true marks the error as handled, so MediaPlayer does not also
                        // call the completion listener.
                        return true;
                    }
                });
                mediaPlayer.setDataSource(userProfile.getAudio());
                // prepareAsync returns at once, so the first tap reaches the audioPrepared check
                // below and returns.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (audioAnimation != null) {
                            audioAnimation.stop();
                        }
                        if (mAudioGif != null) {
                            mAudioGif.setImageResource(R.mipmap.icon_audio_gif_1);
                        }
                    }

                });
            }
            // Taps made while preparing are ignored rather than queued.
            if (!audioPrepared) {
                return;
            }
            // Pausing resets the icon to its first frame; resuming restarts playback and the frame
            // animation.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                if (audioAnimation != null) {
                    audioAnimation.stop();
                }
                if (mAudioGif != null) {
                    mAudioGif.setImageResource(R.mipmap.icon_audio_gif_1);
                }

            } else {
                mediaPlayer.start();
                startAudioAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure before preparation finishes releases the half-built player and clears it,
            // so the next tap starts again from scratch.
            if (mediaPlayer != null && !audioPrepared) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

    }
}
