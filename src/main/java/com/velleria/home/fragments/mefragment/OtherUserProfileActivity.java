/*
 * Shows another user's profile from a profile bean carried in the launching intent, and lets the
 * viewer follow, support, block, report, chat with or order from that user. The static open
 * methods fetch the profile first. They start OtherConsultUserProfileActivity for user type 8 and
 * this activity otherwise, passing the bean and a from-type. onCreate finishes at once if the bean
 * is absent; otherwise initUserProfile fills the header and content views, builds the two-tab
 * pager and wires every click handler. Actions call request APIs and, on success, update shared
 * state (the bean's extend flags, blocked, following, reported) and re-render the views that
 * depend on it.
 */
package com.velleria.home.fragments.mefragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.emoji.widget.EmojiTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.velleria.androidxlazyload.adapter.FragmentLazyStatePageAdapter;
import com.velleria.base.http.api.apibeans.GroupCtCGroupCreateBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.base.http.api.apibeans.UserProfileSupportBean;
import com.velleria.base.http.api.apibeans.UserRelationBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.R;
import com.velleria.home.chat.ChatActivity;
import com.velleria.home.live.ui.VoiceLiveFloatWinfowServices;
import com.velleria.home.views.UserProfileHeaderView;
import com.velleria.home.webviews.BrowserActivity;

import actionsheet.ActionSheetDialog;
import actionsheet.MenuItem;
import actionsheet.MenuItemClickListener;

import analytics.AnalyticsTracker;

import app.api.request.AppReportApi;
import app.api.request.LiveRoomInfoApi;
import app.api.request.OtherUserProfileRequest;
import app.api.request.UserBlackApi;
import app.api.request.UserProfileSupportRequest;
import app.api.request.UserRelationFollowingApi;
import app.api.request.UserRelationFollowingRequest;
import app.api.request.UserRelationRequest;
import app.api.request.UserUnbundRelationBlackApi;

import app.chat.ChatRequestHelper;

import app.dialog.IdentityChooseDialog;

import event.BaseEvent;
import event.FollowUserEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chat.message2.VoiceLiveRoomLauncher;

import org.greenrobot.eventbus.EventBus;

import app.prefs.UserSession;

import statusbar.StatusBarUtils;

import toast.ToastUtils;

import util.AppContext;
import utils.DensityUtils;
import util.Logger;
import util.ResourceUtils;
import util.StringUtils;

import app.webbridge.JsBridge;

/**
 * Registered with ARouter under this path; a launch by path must still supply the data bean extra,
 * or onCreate finishes the activity straight away.
 */
@Route(path = "/me/other_profile")
public class OtherUserProfileActivity extends BaseAppCompactActivity {
    public static final String LOG_TAG = "UserProfileActivity_debug";
    /**
     * Int extra read only when the from-type is FROM_TYPE_10. In onChatClick, 0 opens a private
     * chat, 1 opens an anonymous chat, and any other value, including the -1 default, falls back
     * to the following check.
     */
    public static final String EXTRA_H5_IDENTITY = "h5identity";
    /**
     * Key of the parcelable UserProfileBean.DataBean; every open method puts it, and onCreate
     * treats its absence as a reason to finish.
     */
    public static final String EXTRA_DATA_BEAN = "data_bean";
    public static final String EXTRA_SHOW_COMMENT = "show_comment";
    /**
     * Int extra read in initUserProfile with a default of -1 when absent; onChatClick branches on
     * it.
     */
    public static final String EXTRA_FROM_TYPE = "fromType";
    /**
     * Created on the first showIdentityChooser call and reused for later chat taps.
     */
    public IdentityChooseDialog identityChooseDialog;
    /**
     * Titles are matched to the fragments list by index, so index 0 is the info fragment and index
     * 1 the second fragment; onPageSelected logs analytics only for position 1.
     */
    public String[] tabTitles = new String[]{"资料", "发言"};
    public FragmentLazyStatePageAdapter pagerAdapter;
    /**
     * Filled only by setupViewPager, which appends to it, so that method must run once per
     * activity.
     */
    public List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.back_layout)
    public FrameLayout mBackLayout;
    @BindView(R.id.menu_layout)
    public FrameLayout mMenuLayout;

    @BindView(R.id.follow_layout_in_header)
    public FrameLayout mFollowLayoutInHeader;

    @BindView(R.id.header_in_header)
    public SimpleDraweeView mHeaderInHeader;

    @BindView(R.id.nick_in_header)
    public EmojiTextView mNickInHeader;

    @BindView(R.id.app_bar_layout)
    public AppBarLayout mAppBarInHeader;

    @BindView(R.id.header_head_view)
    public FrameLayout mHeaderInfoInHeader;

    @BindView(R.id.header_toolbar)
    public Toolbar mHeaderToolbar;

    @BindView(R.id.header_total_view)
    public FrameLayout mHeaderTotalView;

    @BindView(R.id.support_layout)
    public FrameLayout mSupportLayout;

    @BindView(R.id.support_tv)
    public TextView mSupportTv;

    @BindView(R.id.que_zhen_v)
    public TextView mRenzhengV;

    @BindView(R.id.header_in_content)
    public SimpleDraweeView mHeaderInContent;

    @BindView(R.id.bg_view)
    public SimpleDraweeView mBgView;

    @BindView(R.id.nick_in_content)
    public EmojiTextView mNickInContent;

    @BindView(R.id.follow_layout_in_content)
    public FrameLayout mFollowLayoutInContent;

    @BindView(R.id.not_followed_layout_in_content)
    public LinearLayout mNotFollowedLayoutInContent;

    @BindView(R.id.followed_layout_in_content)
    public TextView mFollowedLayoutInContent;

    @BindView(R.id.sex_icon_in_content)
    public ImageView mSexIconInContent;

    @BindView(R.id.helps_in_content)
    public TextView mHelpsInContent;

    @BindView(R.id.helps_in_content_2)
    public TextView mHelpsInContent2;

    @BindView(R.id.fans_in_content)
    public TextView mFansInContent;

    @BindView(R.id.fans_in_tip_content)
    public TextView mFansInTipContent;

    @BindView(R.id.introduce_in_content)
    public EmojiTextView mIntroduceInContent;

    @BindView(R.id.user_profile_header_view)
    public UserProfileHeaderView mUserProfileHeaderView;

    @BindView(R.id.header_help_fans_divider)
    public View mHelpFansDivider;

    @BindView(R.id.zhezhao_view)
    public View mZheZhaoView;

    @BindView(R.id.remove_block_luren_tv)
    public TextView mRemoveBlockLurenTv;

    @BindView(R.id.remove_block_consult_tv)
    public TextView mRemoveBlockConsultTv;

    @BindView(R.id.header_level_icon)
    public SimpleDraweeView mLevelIcon;

    @BindView(R.id.header_level_layout)
    public FrameLayout mLevelLayou;

    @BindView(R.id.live_opening_view)
    public FrameLayout mLiveOpeningView;

    @BindView(R.id.live_opening_gif_icon)
    public ImageView mLiveOpeningGif;

    @BindView(R.id.dialog_luren_tv)
    public TextView mDialog4Luren;

    @BindView(R.id.social_layout_4_consult)
    public LinearLayout mSocialLayout4Consult;

    @BindView(R.id.dialog_consult_tv)
    public TextView mDialog4Consult;

    @BindView(R.id.order_consult_tv)
    public TextView mOrder4Consult;

    @BindView(R.id.audio_layout)
    public FrameLayout mAudioLayout;

    @BindView(R.id.audio_gif_icon)
    public ImageView mAudioGif;

    @BindView(R.id.audio_time)
    public TextView mAudioTime;

    /**
     * Set once in onCreate from the intent before initUserProfile runs; most methods and callbacks
     * read it through getUserProfile and expect it to be non-null.
     */
    public UserProfileBean.DataBean userProfile;

    /**
     * Built on the first menu open and kept; its items are rebuilt on every open so the block
     * entry matches the current blocked flag.
     */
    public ActionSheetDialog actionSheet;
    /**
     * Becomes true after a successful report; later report taps only show the success toast and
     * send no request.
     */
    public boolean reported = false;
    /**
     * Derived from the relation fetches in initUserProfile, followUser and unfollowUser; it stays
     * false until the first fetch succeeds, and a failed fetch leaves the old value. onChatClick
     * uses it to choose between a private chat and the identity chooser.
     */
    public boolean following = false;
    public ChatRequestHelper chatRequestHelper = new ChatRequestHelper();
    /**
     * Built once by startLiveOpeningAnimation; a non-null value is also what makes onResume
     * restart it after a pause.
     */
    public AnimationDrawable liveOpeningAnimation;
    /**
     * -1 until initUserProfile reads the extra; -1 matches no FROM_TYPE constant and so takes
     * onChatClick's default branch.
     */
    public int fromType = -1;
    public int h5Identity = -1;
    /**
     * Seeded from the bean's extend block and flipped by a successful block or unblock; it drives
     * updateBlockViews and which block entry the menu shows.
     */
    public boolean blocked = false;
    /**
     * From-type values that onChatClick tests. FROM_TYPE_2, FROM_TYPE_9 and FROM_TYPE_11 are not
     * among its tested values, so they take its default branch just like an absent extra.
     */
    public final static int FROM_TYPE_1 = 1;
    public final static int FROM_TYPE_2 = 2;
    public final static int FROM_TYPE_3 = 3;
    public final static int FROM_TYPE_4 = 4;
    public final static int FROM_TYPE_5 = 5;

    public final static int FROM_TYPE_9 = 9;
    public final static int FROM_TYPE_10 = 10;
    public final static int FROM_TYPE_11 = 11;
    public final static int FROM_TYPE_12 = 12;
    public AnimationDrawable audioAnimation;
    /**
     * Null until the first tap on the audio layout; the error listener and the catch block in
     * playAudioInfo set it back to null so a later tap builds a new one.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Set only by onPrepared. Until then, taps that find an existing player return early, because
     * start, pause or isPlaying on an unprepared MediaPlayer are invalid state calls.
     */
    private boolean audioPrepared = false;

    /**
     * Cross-fades the collapsed title row against the expanded header as the app bar scrolls.
     * Example: a scroll range of 400 at offset -300 gives 300 >= 200 and percent 0.75, so the
     * collapsed row shows at alpha 0.75, the full header drops to 0.25 and the support button
     * hides; at offset -100 the collapsed row is hidden and the header is fully opaque.
     */
    public AppBarLayout.OnOffsetChangedListener offsetListener = (AppBarLayout appBarLayout, int verticalOffset) -> {
        int totalScroll = Math.abs(verticalOffset);
        int totalRange = appBarLayout.getTotalScrollRange();
        // Fraction of the scroll range already collapsed, 0 when fully expanded and 1 when fully
        // collapsed; verticalOffset is zero or negative, hence the abs.
        float percent = Float.valueOf(totalScroll * 1.0f) / Float.valueOf(totalRange * 1.0f);

        // The collapsed row only appears from the halfway point, so it fades in from alpha 0.5
        // rather than from 0.
        if (totalScroll >= totalRange / 2) {
            mHeaderInfoInHeader.setVisibility(View.VISIBLE);
            mHeaderInfoInHeader.setAlpha(percent);
            mHeaderTotalView.setAlpha(1 - percent);
            mSupportLayout.setVisibility(View.GONE);
        } else {
            mHeaderTotalView.setAlpha(1.0f);
            mHeaderInfoInHeader.setVisibility(View.GONE);
            mHeaderInfoInHeader.setAlpha(0.0f);

            // Uses the same user-type rule as initUserProfile when the header expands again, so
            // types 8 and 9 never get the support button back.
            if (getUserProfile().getUser_type() != 8 && getUserProfile().getUser_type() != 9) {
                mSupportLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Shared by both follow buttons. A null bean, a null extend block or a false follower flag all
     * count as not followed, so a tap follows; only a true flag unfollows.
     */
    public View.OnClickListener followClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getUserProfile() == null || getUserProfile().getExtend() == null || !getUserProfile().getExtend().isIs_follower()) {
                followUser();
            } else {
                unfollowUser();
            }
        }
    };

    /**
     * Read by the anonymous listeners and callbacks, which run after initUserProfile has assigned
     * the bean.
     */
    private UserProfileBean.DataBean getUserProfile() {
        return userProfile;
    }

    private AnimationDrawable getAudioAnimation() {
        return audioAnimation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_other_user_profile_layout);
        // Fills every @BindView field and wires playAudioInfo to the audio layout's click; none of
        // them are usable before this call.
        ButterKnife.bind(this);
        // The layout supplies its own toolbar and back button, so the theme's action bar is
        // hidden.
        getSupportActionBar().hide();
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(false, this);
        Intent intent = getIntent();

        // Each link of the chain is checked so a missing intent, missing extras or missing bean
        // all end in finish instead of a crash later.
        if (intent != null && intent.getExtras() != null && intent.getExtras().getParcelable(EXTRA_DATA_BEAN) != null) {
            userProfile = intent.getExtras().getParcelable(EXTRA_DATA_BEAN);
            // Must come after the assignment above, because initUserProfile dereferences
            // userProfile throughout.
            initUserProfile(intent);

            // Each analytics call has its own try block, so a tracker failure neither stops the
            // screen nor skips the other call.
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
        } else {
            this.finish();
        }
    }

    /**
     * Fills the screen from userProfile and wires all handlers. Steps that toggle the same view
     * run in a set order: the chat buttons are shown first and then updateBlockViews may hide
     * them; follow visibility is set early and the user type 9 check at the end overrides it.
     */
    private void initUserProfile(Intent intent) {

        // -1 when the caller did not pass a from-type.
        fromType = intent.getIntExtra(EXTRA_FROM_TYPE, -1);

        // The H5 identity is only read for FROM_TYPE_10, the only branch of onChatClick that
        // consults it; for any other from-type it stays -1.
        if (fromType == FROM_TYPE_10) {
            h5Identity = intent.getIntExtra(EXTRA_H5_IDENTITY, -1);
        }


        // Attached here rather than in onCreate because the listener reads userProfile, which must
        // already be set.
        mAppBarInHeader.addOnOffsetChangedListener(offsetListener);
        mHeaderInHeader.setImageURI(userProfile.getAvatar());
        mHeaderInContent.setImageURI(userProfile.getAvatar());
        mNickInHeader.setText(userProfile.getNick_name());
        mNickInContent.setText(userProfile.getNick_name());

        // Hidden by default, so a bean with no extend block never shows the support button.
        mSupportLayout.setVisibility(View.GONE);
        if (userProfile.getExtend() != null) {
            blocked = userProfile.getExtend().isIs_block();
            // User types 8 and 9 never show the support button; every other type shows it.
            mSupportLayout.setVisibility(userProfile.getUser_type() == 8 || userProfile.getUser_type() == 9 ? View.GONE : View.VISIBLE);

            // An already supported user gets a fixed label and no click listener, so taps do
            // nothing.
            if (userProfile.getExtend().isIs_support()) {
                mSupportLayout.setOnClickListener(null);
                mSupportTv.setText("助力成功");
            } else {
                mSupportTv.setText("为Ta助力");
                // The listener stays attached after a successful support, so the flag check inside
                // it is what stops a second request.
                mSupportLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the flag that onSuccess below writes, so any tap after a
                        // successful support returns without a request.
                        if (getUserProfile().getExtend().isIs_support()) {
                            return;
                        }

                        UserProfileSupportRequest.supportUserProfile(getUserProfile().getU_id(), new UserProfileSupportRequest.UserProfileSupportCallback() {
                            @Override
                            public void onError(ApiException exception) {

                                if (exception != null) {
                                    ToastUtils.show(exception.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(UserProfileSupportBean.DataBean dataBean) {
                                // The server's answer is written back into the bean, and its
                                // description is shown as a toast whether or not support
                                // succeeded; the label only changes when support is true, so a
                                // refusal leaves the button tappable.
                                if (dataBean != null) {
                                    getUserProfile().getExtend().setIs_support(dataBean.isSupport());
                                    ToastUtils.show(dataBean.getDesc());

                                    if (dataBean.isSupport()) {
                                        mSupportTv.setText("助力成功");
                                    }

                                    try {
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("user_action", "assistance");
                                        AnalyticsTracker.getInstance().trackObjectEvent("user_event", params);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        AnalyticsTracker.getInstance().trackEvent("user_assistance");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                });
            }
        }

        // A missing extend block is shown as not yet followed.
        updateFollowViews();

        // Live only when the bean has room info and that room is open; the same test is repeated
        // when the avatar is tapped.
        boolean isLiving = getUserProfile() != null && getUserProfile().getUserRoomInfo() != null && getUserProfile().getUserRoomInfo().isOpen();
        mLiveOpeningView.setVisibility(isLiving ? View.VISIBLE : View.GONE);

        if (isLiving) {
            startLiveOpeningAnimation();
        }

        // Only "m" and "f" set an icon; any other value, or null, leaves the sex icon view as the
        // layout sets it.
        if (StringUtils.isEqual("m", userProfile.getSex())) {
            mSexIconInContent.setImageResource(R.mipmap.icon_sex_male);
        }

        if (StringUtils.isEqual("f", userProfile.getSex())) {
            mSexIconInContent.setImageResource(R.mipmap.icon_sex_female);
        }


        // User type 8 shows the help count, its label and the divider; every other type hides all
        // three.
        if (userProfile.getUser_type() == 8) {
            //助力
            mHelpsInContent.setVisibility(View.VISIBLE);
            mHelpsInContent2.setVisibility(View.VISIBLE);
            mHelpFansDivider.setVisibility(View.VISIBLE);
            // Concatenating with an empty string makes the value text, so setText never treats a
            // numeric count as a resource id.
            mHelpsInContent.setText(userProfile.getHelp() + "");
        } else {
            mHelpsInContent.setVisibility(View.GONE);
            mHelpsInContent2.setVisibility(View.GONE);
            mHelpFansDivider.setVisibility(View.GONE);
        }

        mFansInContent.setText(userProfile.getFollower() + "");


        // User type 9 hides the follower count and its label; the count text above is still set
        // but not shown.
        if (userProfile.getUser_type() == 9) {
            mFansInContent.setVisibility(View.GONE);
            mFansInTipContent.setVisibility(View.GONE);
        }

        // Newlines are removed so the signature shows on one line, and an empty or null signature
        // is replaced by placeholder text. Example: "hello\nworld" is shown as "helloworld".
        String introduce = userProfile.getIntroduct();

        if (StringUtils.isNotEmpty(introduce)) {
            // replaceAll takes a regex, and "\n" matches only line feeds; carriage returns are
            // kept.
            introduce = introduce.replaceAll("\n", "");
        }

        // Runs after the newline removal, so a signature made only of line feeds is also replaced
        // by the placeholder.
        introduce = StringUtils.isEmpty(introduce) ? "暂无个人签名" : introduce;
        mIntroduceInContent.setText(introduce);

        // Resolves the relation between the signed-in user and this profile. A relation type of
        // "follower", "following" or "friends" sets following to true; any other type or a null
        // bean sets it false.
        UserRelationRequest.fetchUserRelation(UserSession.getInstance().getAvailableUserId(), userProfile.getU_id(), new UserRelationRequest.UserRelationListener() {
            @Override
            public void onSuccess(UserRelationBean.DataBean dataBean) {

                if (dataBean != null && StringUtils.isEqual("follower", dataBean.getR_type())) {
                    following = true;
                } else if (dataBean != null && StringUtils.isEqual("following", dataBean.getR_type())) {
                    following = true;
                } else if (dataBean != null && StringUtils.isEqual("friends", dataBean.getR_type())) {
                    following = true;
                } else {
                    following = false;
                }
            }

            // A failed fetch changes nothing, so following keeps its previous value, which is
            // false on first load.
            @Override
            public void onError(ApiException exception) {

            }
        });

        // Runs after the bean is set, since both fragments are handed userProfile.
        setupViewPager();

        // True when the bean has a non-empty audio URL; it picks the audio row's visibility and
        // adds height to the background below.
        boolean hasAudio = StringUtils.isNotEmpty(userProfile.getAudio());


        // A custom background uses the first image in the list. Without one, user type 8 or a
        // level whose background flag is set gets the default image, and everyone else has the
        // mask hidden. The mask width is set to the screen width in every branch.
        if (userProfile.getBackgroud() != null && userProfile.getBackgroud().size() > 0) {
            mZheZhaoView.setVisibility(View.VISIBLE);
            mZheZhaoView.getLayoutParams().width = DensityUtils.getScreenWidth();
            mBgView.setImageURI(userProfile.getBackgroud().get(0));
        } else {
            // The level check is null-guarded, so a bean without level data falls through to the
            // hidden-mask branch unless the user type is 8.
            if (userProfile.getUser_type() == 8 || (userProfile.getUserLevel() != null && userProfile.getUserLevel().isBackgroud())) {
                mZheZhaoView.setVisibility(View.VISIBLE);
                mZheZhaoView.getLayoutParams().width = DensityUtils.getScreenWidth();
                mBgView.setActualImageResource(R.mipmap.bg_default_4_backgroud);
            } else {
                // The width is still set while hidden, so the mask is already sized if it is made
                // visible later.
                mZheZhaoView.getLayoutParams().width = DensityUtils.getScreenWidth();
                mZheZhaoView.setVisibility(View.GONE);
            }
        }


        // The audio row appears only with an audio URL; playback itself starts on tap in
        // playAudioInfo.
        if (hasAudio) {
            mAudioLayout.setVisibility(View.VISIBLE);
            // Appends two apostrophes to the duration as a seconds mark; an audio time of 15 is
            // shown as 15''.
            mAudioTime.setText(String.format("%s''", userProfile.getAudioTime()));
        } else {
            mAudioLayout.setVisibility(View.GONE);
        }


        // Background and mask heights in dp. User type 8 uses 412 with audio and 344 without.
        // Other users with a level icon use 410 or 342, and those without use 376 or 308. The
        // audio row adds 68 in every case, and the level row adds 34 (342 - 308).
        if (userProfile.getUser_type() == 8) {
            mBgView.getLayoutParams().width = DensityUtils.getScreenWidth();

            if (hasAudio) {
                mBgView.getLayoutParams().height = DensityUtils.dp2px(412);
                mZheZhaoView.getLayoutParams().height = DensityUtils.dp2px(412);
            } else {
                mBgView.getLayoutParams().height = DensityUtils.dp2px(344);
                mZheZhaoView.getLayoutParams().height = DensityUtils.dp2px(344);
            }

            // User type 8 gets the verified badge, no level row, and the chat plus order pair of
            // buttons; updateBlockViews may then hide that pair.
            mRenzhengV.setVisibility(View.VISIBLE);
            mLevelLayou.setVisibility(View.GONE);
            mSocialLayout4Consult.setVisibility(View.VISIBLE);
            mDialog4Luren.setVisibility(View.GONE);
            mDialog4Consult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChatClick();
                }
            });

            mOrder4Consult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOrderClick(getUserProfile().getU_id());
                }
            });
        } else {
            mRenzhengV.setVisibility(View.GONE);
            mSocialLayout4Consult.setVisibility(View.GONE);
            mDialog4Luren.setVisibility(View.VISIBLE);
            // Other user types get the single chat button, wired to the same onChatClick as the
            // consult chat button.
            mDialog4Luren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChatClick();
                }
            });

            mBgView.getLayoutParams().width = DensityUtils.getScreenWidth();
            // The level row shows only for a level of 0 or more with a non-empty icon URL;
            // otherwise it is hidden and the shorter heights apply.
            if (userProfile.getUserLevel() != null && userProfile.getUserLevel().getLevel() >= 0
                    && StringUtils.isNotEmpty(userProfile.getUserLevel().getIconProfile())) {

                mLevelLayou.setVisibility(View.VISIBLE);
                mLevelIcon.setImageURI(userProfile.getUserLevel().getIconProfile());

                if (hasAudio) {
                    mBgView.getLayoutParams().height = DensityUtils.dp2px(410);
                    mZheZhaoView.getLayoutParams().height = DensityUtils.dp2px(410);
                } else {
                    mBgView.getLayoutParams().height = DensityUtils.dp2px(342);
                    mZheZhaoView.getLayoutParams().height = DensityUtils.dp2px(342);
                }
            } else {
                mLevelLayou.setVisibility(View.GONE);

                if (hasAudio) {
                    mBgView.getLayoutParams().height = DensityUtils.dp2px(376);
                    mZheZhaoView.getLayoutParams().height = DensityUtils.dp2px(376);
                } else {
                    mBgView.getLayoutParams().height = DensityUtils.dp2px(308);
                    mZheZhaoView.getLayoutParams().height = DensityUtils.dp2px(308);
                }
            }
        }


        // Must run after the chat buttons are made visible above, because it is what hides them
        // when the user is blocked.
        updateBlockViews();


        mLevelLayou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLevelPage();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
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

        mFollowLayoutInHeader.setOnClickListener(followClickListener);
        mFollowLayoutInContent.setOnClickListener(followClickListener);
        mMenuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreMenu();
            }
        });

        // INVISIBLE rather than GONE keeps the menu's space in the toolbar, so the layout does not
        // shift for user type 9.
        if (userProfile.getUser_type() == 9) {
            mMenuLayout.setVisibility(View.INVISIBLE);
        }

        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // While the user's room is open, the content avatar joins the room; otherwise it previews
        // the avatar. The header avatar below always previews.
        mHeaderInContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLiving = getUserProfile() != null && getUserProfile().getUserRoomInfo() != null && getUserProfile().getUserRoomInfo().isOpen();
                if (isLiving) {
                    //join room
                    joinLiveRoom(getUserProfile().getUserRoomInfo().getRoomId(), getUserProfile().getU_id());
                } else {
                    ImagePreview.getInstance().setContext(OtherUserProfileActivity.this).setIndex(0).setImage(getUserProfile().getAvatar()).start();
                }
            }
        });

        mHeaderInHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePreview.getInstance().setContext(OtherUserProfileActivity.this).setIndex(0).setImage(getUserProfile().getAvatar()).start();
            }
        });

        // Placed last so it overrides the visibility that updateFollowViews set earlier; user type
        // 9 can then neither follow nor unfollow from this screen.
        if (userProfile.getUser_type() == 9) {
            mFollowLayoutInHeader.setVisibility(View.INVISIBLE);
            mFollowLayoutInContent.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Opens the level page in BrowserActivity. The transition is set before the start call, with
     * the same animations the open methods use.
     */
    private void openLevelPage() {

        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("param_url", JsBridge.getMasterTitlesUrl());
        intent.putExtra("userDetailType", -1);
        // The user id sent is the signed-in viewer's, not the profile owner's.
        intent.putExtra("param_user_id", UserSession.getInstance().getAvailableUserId());
        intent.putExtra("param_mode", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("clickTime", System.currentTimeMillis());
        overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        startActivity(intent);
    }

    /**
     * Re-renders the chat area for the current blocked flag and is called again after each block
     * or unblock. For user type 8, blocking swaps the chat and order pair for an unblock button.
     * For other types it swaps the single chat button for an unblock button.
     */
    private void updateBlockViews() {


        if (userProfile.getUser_type() == 8) {
            if (blocked) {
                mRemoveBlockConsultTv.setVisibility(View.VISIBLE);
                // The listener is set again on every call; both unblock buttons lead to the same
                // confirmation dialog as the menu entry.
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

            if (blocked) {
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
     * Reads the bean's follower flag; a null extend block counts as not followed. When followed,
     * the header button is removed entirely and the content button shows the followed label;
     * otherwise both buttons show the follow prompt.
     */
    private void updateFollowViews() {
        if (getUserProfile().getExtend() != null && getUserProfile().getExtend().isIs_follower()) {
            mFollowLayoutInHeader.setVisibility(View.GONE);
            mNotFollowedLayoutInContent.setVisibility(View.GONE);
            mFollowedLayoutInContent.setVisibility(View.VISIBLE);
            // Both buttons get a new drawable from the resources on each call, so they never share
            // one background instance.
            mFollowLayoutInContent.setBackground(ResourceUtils.getDrawable(R.drawable.round_view_light_line_18radius_color));
            mFollowLayoutInHeader.setBackground(ResourceUtils.getDrawable(R.drawable.round_view_light_line_18radius_color));
        } else {
            mFollowLayoutInHeader.setVisibility(View.VISIBLE);
            mNotFollowedLayoutInContent.setVisibility(View.VISIBLE);
            mFollowedLayoutInContent.setVisibility(View.GONE);
            mFollowLayoutInContent.setBackground(ResourceUtils.getDrawable(R.drawable.round_view_small_main_color_with_20_radius));
            mFollowLayoutInHeader.setBackground(ResourceUtils.getDrawable(R.drawable.round_view_small_main_color_with_20_radius));
        }
    }


    /**
     * Builds the two tabs from the same bean, in the order of tabTitles. An offscreen limit of 2
     * keeps both pages alive, and the header's tab strip is bound to the pager before tab 0 is
     * selected. Calling it twice would append a second pair to the fragments field.
     */
    private void setupViewPager() {
        UserProfileInfoFragment userProfileInfoFragment = UserProfileInfoFragment.newInstance();
        UserProfileFeedLIstFragment userProfileFeedLIstFragment = UserProfileFeedLIstFragment.newInstance();
        userProfileInfoFragment.setProfileData(userProfile);
        userProfileFeedLIstFragment.setUserProfile(userProfile);
        fragments.add(userProfileInfoFragment);
        fragments.add(userProfileFeedLIstFragment);
        // The adapter takes the fragments list and the title list, which are matched by index.
        pagerAdapter = new FragmentLazyStatePageAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabTitles));
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(2);
        mUserProfileHeaderView.getmTabView().setViewPager(mViewPager);
        mUserProfileHeaderView.getmTabView().setCurrentTab(0);
        mViewPager.setCurrentItem(0);
    }


    /**
     * Unfollows the profile owner. On success it broadcasts the uid on EventBus, clears the bean's
     * follower flag and re-renders the buttons, then refetches the relation to update following. A
     * false result only shows the failure toast.
     */
    private void unfollowUser() {
        UserRelationFollowingApi.unbindFollowing(UserSession.getInstance().getAvailableUserId(), userProfile.getU_id(), new UserRelationFollowingApi.Callback() {
            @Override
            public void onError(ApiException exception) {
                ToastUtils.show(exception.getMessage());
            }

            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    ToastUtils.show("取消关注成功");
                    // Only the unfollow path posts this event; a successful follow posts nothing.
                    EventBus.getDefault().post(new FollowUserEvent(getUserProfile().getU_id()));
                    getUserProfile().getExtend().setIs_follower(false);
                    updateFollowViews();

                    // This refetch sets following to true only for "follower" or "following";
                    // "friends", or any other value, gives false.
                    UserRelationRequest.fetchUserRelation(UserSession.getInstance().getAvailableUserId(), getUserProfile().getU_id(), new UserRelationRequest.UserRelationListener() {
                        @Override
                        public void onSuccess(UserRelationBean.DataBean dataBean) {

                            if (dataBean != null && StringUtils.isEqual("follower", dataBean.getR_type())) {
                                following = true;
                            } else if (dataBean != null && StringUtils.isEqual("following", dataBean.getR_type())) {
                                following = true;
                            } else {
                                following = false;
                            }
                        }

                        @Override
                        public void onError(ApiException exception) {

                        }
                    });
                } else {
                    ToastUtils.show("取消关注失败");
                }
            }
        });
    }

    /**
     * Follows the profile owner. On success it sets the bean's follower flag, re-renders the
     * buttons, refetches the relation to update following and logs the follow in analytics. A
     * false result only shows the failure toast.
     */
    private void followUser() {
        UserRelationFollowingRequest.followUser(UserSession.getInstance().getAvailableUserId(), userProfile.getU_id(), new UserRelationFollowingRequest.UserRelationFollowingListener() {
            @Override
            public void onError(ApiException exception) {
                ToastUtils.show(exception.getMessage());
            }

            @Override
            public void onSuccess(Boolean result) {

                if (result) {
                    ToastUtils.show("关注成功");

                    // Writes into the extend block, so a bean without one reaches this line with a
                    // null extend.
                    getUserProfile().getExtend().setIs_follower(true);
                    updateFollowViews();
                    // Same mapping as in unfollowUser: "follower" or "following" give true,
                    // anything else false, and a failed fetch leaves the value unchanged.
                    UserRelationRequest.fetchUserRelation(UserSession.getInstance().getAvailableUserId(), getUserProfile().getU_id(), new UserRelationRequest.UserRelationListener() {
                        @Override
                        public void onSuccess(UserRelationBean.DataBean dataBean) {
                            if (dataBean != null && StringUtils.isEqual("follower", dataBean.getR_type())) {
                                following = true;
                            } else if (dataBean != null && StringUtils.isEqual("following", dataBean.getR_type())) {
                                following = true;
                            } else {
                                following = false;
                            }
                        }

                        @Override
                        public void onError(ApiException exception) {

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
     * Shows report, block or unblock, and cancel. The items are rebuilt on every open, so the
     * block entry reflects the blocked field at that moment; they are passed in the order cancel,
     * block, report.
     */
    private void showMoreMenu() {

        // The dialog object is reused across opens; only its items change.
        if (actionSheet == null) {
            actionSheet = new ActionSheetDialog(this);
        }

        actionSheet.getConfig().setCornerRadius(20);

        // After a successful report, reported is true and the item only repeats the success toast.
        MenuItem reportMenuItem = new MenuItem("举报", new MenuItemClickListener() {
            @Override
            public void onClick(MenuItem item) {

                // A report whose result is false leaves reported false, so the next tap sends the
                // request again.
                if (reported) {
                    ToastUtils.show("举报成功");
                } else {
                    AppReportApi.reportIssue(new AppReportApi.ReportCallback() {
                        @Override
                        public void onError(ApiException exception) {
                            if (exception != null) {
                                ToastUtils.show(exception.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(Boolean result) {
                            if (result) {
                                ToastUtils.show("举报成功");
                                reported = true;
                            }
                        }
                    });
                }
            }
        });
        reportMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));

        // Exactly one of the two block entries is built: block when not blocked, unblock when
        // blocked.
        MenuItem blockMenuItem = null;

        if (!blocked) {
            blockMenuItem = new MenuItem("拉黑", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {

                    showBlockDialog();
                }
            });
        } else {
            blockMenuItem = new MenuItem("解除拉黑", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    showUnblockDialog();
                }
            });
        }


        reportMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
        blockMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));

        MenuItem cancelMenuItem = new MenuItem("取消", new MenuItemClickListener() {
            @Override
            public void onClick(MenuItem item) {
                if (actionSheet != null) {
                    actionSheet.dismiss();
                }
            }
        });

        cancelMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
        // The empty title and false flag are passed straight to ActionSheetDialog.show along with
        // the three items.
        actionSheet.show("", false, cancelMenuItem, blockMenuItem, reportMenuItem);
    }

    /**
     * Asks for confirmation before blocking. The first button only dismisses; the second
     * dismisses, sends the block request and, on a true result, sets blocked and re-renders the
     * chat area.
     */
    private void showBlockDialog() {
        MAlertDialog.create(this, "加入黑名单，您将不再收到对方消息，且不会看到对方的发言", "取消", "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the request, so the result arrives as a toast
                // with no dialog open.
                dialog.dismiss();
                String blackId = getUserProfile().getU_id();
                UserBlackApi.setUserBlack(UserSession.getInstance().getAvailableUserId(), blackId, new UserBlackApi.UserBlackCallback() {
                    @Override
                    public void onError(ApiException exception) {
                        if (exception != null) {
                            ToastUtils.show(exception.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        // A false result changes nothing and shows no toast; only an error shows
                        // its message.
                        if (result) {
                            blocked = true;
                            ToastUtils.show("拉黑成功");
                            updateBlockViews();
                        }
                    }
                });
            }
        }).show();
    }

    /**
     * Mirror of showBlockDialog: on a true result blocked becomes false and the chat buttons
     * return; the menu shows block again the next time it opens.
     */
    private void showUnblockDialog() {
        MAlertDialog.create(this, "解除黑名单，您将收到对方消息，且会看到对方的发言", "取消", "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                UserUnbundRelationBlackApi.unbindBlackRelation(UserSession.getInstance().getAvailableUserId(), getUserProfile().getU_id(), new UserUnbundRelationBlackApi.Callback() {
                    @Override
                    public void onError(ApiException exception) {
                        if (exception != null) {
                            ToastUtils.show(exception.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        // As with blocking, a false result leaves blocked unchanged and shows
                        // nothing.
                        if (result) {
                            blocked = false;
                            ToastUtils.show("解除黑名单成功");
                            updateBlockViews();
                        }
                    }
                });
            }
        }).show();
    }

    /**
     * Builds the three-frame live indicator once and starts it. At 300 ms a frame, one loop takes
     * 900 ms and repeats until stopped. onResume calls this again to restart it, and the catch
     * keeps a failing drawable lookup from crashing the screen.
     */
    private void startLiveOpeningAnimation() {
        try {
            if (liveOpeningAnimation == null) {
                liveOpeningAnimation = new AnimationDrawable();
                Drawable d1 = ResourceUtils.getDrawable(R.mipmap.live_room_opening_gif_1);
                Drawable d2 = ResourceUtils.getDrawable(R.mipmap.live_room_opening_gif_2);
                Drawable d3 = ResourceUtils.getDrawable(R.mipmap.live_room_opening_gif_3);
                // Each frame lasts 300 ms, and setOneShot(false) makes the sequence loop.
                liveOpeningAnimation.addFrame(d1, 300);
                liveOpeningAnimation.addFrame(d2, 300);
                liveOpeningAnimation.addFrame(d3, 300);
                liveOpeningAnimation.setOneShot(false);
            }

            mLiveOpeningGif.setImageDrawable(liveOpeningAnimation);
            liveOpeningAnimation.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the four-frame audio indicator once and starts it. One loop of 4 × 300 ms takes 1200
     * ms. Callers stop it on pause, on completion or on error, and reset the icon to the first
     * frame.
     */
    private void startAudioAnimation() {
        if (audioAnimation == null) {
            audioAnimation = new AnimationDrawable();
            Drawable d1 = getDrawable(R.mipmap.icon_audio_gif_1);
            Drawable d2 = getDrawable(R.mipmap.icon_audio_gif_2);
            Drawable d3 = getDrawable(R.mipmap.icon_audio_gif_3);
            Drawable d4 = getDrawable(R.mipmap.icon_audio_gif_4);
            // Frame order matches the numbered drawables, and the first frame is also the idle
            // icon used when playback stops.
            audioAnimation.addFrame(d1, 300);
            audioAnimation.addFrame(d2, 300);
            audioAnimation.addFrame(d3, 300);
            audioAnimation.addFrame(d4, 300);
            audioAnimation.setOneShot(false);
        }

        mAudioGif.setImageDrawable(audioAnimation);
        audioAnimation.start();
    }

    /**
     * Chooses the chat route from the from-type. Types 1 and 3 show the identity chooser; type 4
     * closes this screen; types 5 and 12 open a private chat; type 10 uses the H5 identity. Every
     * other value, including -1, opens a private chat when following is true and shows the chooser
     * otherwise. Example: no from-type plus a "friends" relation gives a private chat.
     */
    private void onChatClick() {

        if (fromType == FROM_TYPE_3 || fromType == FROM_TYPE_1) {
            showIdentityChooser();
        } else if (fromType == FROM_TYPE_4) {
            // For FROM_TYPE_4 the chat tap only closes this screen, returning to whatever screen
            // lies below it.
            finish();
        } else if (fromType == FROM_TYPE_12) {
            openPrivateChat();
        } else if (fromType == FROM_TYPE_5) {
            openPrivateChat();
        } else if (fromType == FROM_TYPE_10) {

            // 0 and 1 pick the chat type directly; any other value falls back to the same
            // following check as the default branch.
            if (h5Identity == 0) {
                //private
                openPrivateChat();
            } else if (h5Identity == 1) {
                //anonymous
                openAnonymousChat(userProfile.getTemp_name(), userProfile.getU_id());
            } else {
                // following may still be false here if the relation fetch has not returned yet, in
                // which case the chooser is shown.
                if (following) {
                    openPrivateChat();
                } else {
                    showIdentityChooser();
                }
            }
        } else {
            // Same fallback as the H5 branch when no identity was given.
            if (following) {
                openPrivateChat();
            } else {
                showIdentityChooser();
            }
        }
    }

    /**
     * Opens the service selection page for the given uid in BrowserActivity for a result, under
     * JsBridge.REQUEST_PAY_BROWSER, then logs the order in analytics. An empty or null uid only
     * shows a toast and opens nothing.
     */
    private void onOrderClick(String uid) {

        // Guards the start below, so no browser is opened and no analytics are logged for a
        // profile without an id.
        if (StringUtils.isEmpty(uid)) {
            ToastUtils.show("当前用户资料不支持查看");
            return;
        }

        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("param_url", JsBridge.getServiceSelectionUrl());
        intent.putExtra("userDetailType", 3);
        intent.putExtra("param_user_id", uid);
        intent.putExtra("fromType", 1);
        intent.putExtra("param_mode", 1);
        intent.putExtra("clickTime", System.currentTimeMillis());
        intent.putExtra("start_4_result", true);
        // Started for a result, unlike the level page, and the start_4_result extra passes that
        // mode on to the browser.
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
     * Reuses one chooser dialog and binds a fresh listener on each call. Identity 0 opens a
     * private chat, and every other value opens an anonymous chat using the profile's temp name.
     */
    private void showIdentityChooser() {
        if (identityChooseDialog == null) {
            identityChooseDialog = new IdentityChooseDialog(this);
        }

        identityChooseDialog.bind(-1, false, true, new IdentityChooseDialog.OnIdentityChosenListener() {
            @Override
            public void onChosen(int idt) {

                // Only 0 means private; any other identity value takes the anonymous path.
                if (idt == 0) {
                    //private
                    openPrivateChat();
                } else {
                    //anonymous
                    openAnonymousChat(getUserProfile().getTemp_name(), getUserProfile().getU_id());
                }
            }
        });
    }


    /**
     * Opens ChatActivity for a one-to-one conversation with the profile owner, titled with their
     * nickname, and logs the chat type "real" in analytics.
     */
    private void openPrivateChat() {
        Intent priChatIntent = new Intent(OtherUserProfileActivity.this, ChatActivity.class);
        ChatInfo priChatInfo = new ChatInfo();
        // Type 1 is the ChatInfo type used for this private chat; the id is the owner's uid.
        priChatInfo.setType(1);
        priChatInfo.setId(userProfile.getU_id());
        priChatInfo.setChatName(userProfile.getNick_name());
        priChatIntent.putExtra("chatInfo", priChatInfo);
        // setFlags replaces any flags already on the intent with just FLAG_ACTIVITY_NEW_TASK.
        priChatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(priChatIntent);

        Map<String, Object> params = new HashMap<>();
        params.put("user_chat", "real");
        AnalyticsTracker.getInstance().trackObjectEvent("user_event", params);
    }

    private void openAnonymousChat(String tempName, String uid) {
        // The display name joins the viewer's user code and the target's temp name with "、". A
        // null temp name becomes the text "null" through string concatenation.
        String nameCovered = UserSession.getInstance().getUserCode() + "、" + tempName;

        // Names longer than 10 characters keep their first 7 and get "...", giving exactly 10.
        // Example: "A1234" and "Sunny" make the 11-character "A1234、Sunny", which becomes
        // "A1234、S...".
        if (nameCovered.length() > 10) {
            nameCovered = nameCovered.substring(0, 7) + "...";
        }

        // Sends the exchange request through ChatRequestHelper. Failure only shows a toast.
        // Success opens the returned group chat, while onOpenChat opens a private chat instead;
        // each success path logs its own chat type.
        chatRequestHelper.requestExchange(UserSession.getInstance().getAvailableUserId(), 1,
                uid, 0, ChatRequestHelper.lookupTagCode(1, 0), nameCovered, null,
                new ChatRequestHelper.ExchangeCallback() {
                    @Override
                    public void onFailure() {
                        ToastUtils.show("请求错误,稍后再试");
                    }

                    @Override
                    public void onSuccess(GroupCtCGroupCreateBean.DataBean data) {
                        // Opens the group chat from the returned data with this activity as
                        // context.
                        chatRequestHelper.openGroupChatMinimal(data, "1", "0", OtherUserProfileActivity.this);

                        Map<String, Object> params = new HashMap<>();
                        params.put("user_chat", "anonymou");
                        AnalyticsTracker.getInstance().trackObjectEvent("user_event", params);
                    }

                    @Override
                    public void onOpenChat() {

                        // This path opens the chat from the activity AppContext reports as
                        // current, not from this activity.
                        chatRequestHelper.openPrivateChat(AppContext.getInstance().getCurrentActivity(), uid, tempName);

                        Map<String, Object> params = new HashMap<>();
                        params.put("user_chat", "real");
                        AnalyticsTracker.getInstance().trackObjectEvent("user_event", params);
                    }
                });
    }

    /**
     * Joins the profile owner's open voice room. It refuses with a toast while the floating room
     * window is showing, returns silently when the room id or uid is empty, and otherwise fetches
     * the room info and joins with it.
     */
    private void joinLiveRoom(String roomId, String uid) {
        // Checked first, so a user already in a room gets the toast even when the ids are empty.
        if (VoiceLiveFloatWinfowServices.isFloatShowing) {
            ToastUtils.show("您当前正在聊天室");
            return;
        }

        // The uid is only validated here; the room lookup and join use the room id alone.
        if (StringUtils.isEmpty(roomId) || StringUtils.isEmpty(uid)) {
            return;
        }


        // The join uses the freshly fetched room info rather than the room info in the bean, and a
        // null result does nothing.
        LiveRoomInfoApi.queryRoomInfo(roomId, new LiveRoomInfoApi.RoomInfoCallback() {
            @Override
            public void onError(ApiException exception) {

                if (exception != null) {
                    ToastUtils.show(exception.getMessage());
                }
            }

            @Override
            public void onSuccess(LiveRoomListBean.ListBean result) {

                if (result != null) {

                    if (result != null) {
                        VoiceLiveRoomLauncher.getInstance().joinRoom(result);
                    }
                }
            }
        });
    }

    /**
     * Events passed to this hook are ignored on this screen.
     */
    @Override
    public void onCustomMessageEvent(BaseEvent event) {

    }

    @Override
    public boolean needsIMLogin() {
        return true;
    }


    /**
     * Same as openUserProfile; kept as a shorter entry point.
     */
    public static void start(Activity context, String targetUid, int fromType) {
        openUserProfile(context, targetUid, fromType);
    }

    /**
     * Fetches the profile for targetUid, then starts OtherConsultUserProfileActivity for user type
     * 8 and this activity otherwise, passing the bean and the from-type. A fetch error shows its
     * message, and a null context or result opens nothing.
     */
    public static void openUserProfile(Activity context, String targetUid, int fromType) {
        OtherUserProfileRequest.queryOtherProfile(targetUid, new OtherUserProfileRequest.OtherUserProfileCallback() {
            @Override
            public void onError(ApiException exception) {
                if (exception != null) {
                    ToastUtils.show(exception.getMessage());
                }
            }

            @Override
            public void onSuccess(UserProfileBean.DataBean result) {

                Logger.d(LOG_TAG, "OtherUserProfileRequest success (result!=null) :" + (result != null));

                // The null context check runs in the callback, after the request has already been
                // sent.
                if (context == null || result == null) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putParcelable(EXTRA_DATA_BEAN, result);
                Intent intent;

                // The routing on user type 8 is repeated in all three open methods; a change here
                // must be made in each of them.
                if (result.getUser_type() == 8) {
                    intent = new Intent(context, OtherConsultUserProfileActivity.class);
                } else {
                    intent = new Intent(context, OtherUserProfileActivity.class);
                }


                intent.putExtras(bundle);
                // The receiving activity reads this with a default of -1.
                intent.putExtra(EXTRA_FROM_TYPE, fromType);
                context.overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Same fetch and routing as openUserProfile, and also passes the H5 identity, which this
     * activity only reads when fromType is FROM_TYPE_10.
     */
    public static void openUserProfileWithH5Identity(Activity context, String targetUid, int fromType, int h5Identity) {
        OtherUserProfileRequest.queryOtherProfile(targetUid, new OtherUserProfileRequest.OtherUserProfileCallback() {
            @Override
            public void onError(ApiException exception) {
                if (exception != null) {
                    ToastUtils.show(exception.getMessage());
                }
            }

            @Override
            public void onSuccess(UserProfileBean.DataBean result) {

                Logger.d(LOG_TAG, "OtherUserProfileRequest success (result!=null) :" + (result != null));

                if (context == null || result == null) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putParcelable(EXTRA_DATA_BEAN, result);
                Intent intent;

                if (result.getUser_type() == 8) {
                    intent = new Intent(context, OtherConsultUserProfileActivity.class);
                } else {
                    intent = new Intent(context, OtherUserProfileActivity.class);
                }

                intent.putExtras(bundle);
                intent.putExtra(EXTRA_FROM_TYPE, fromType);
                // Passed for both target activities, whatever the user type.
                intent.putExtra(EXTRA_H5_IDENTITY, h5Identity);
                context.overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Same fetch and routing as openUserProfile, and also passes the show-comment flag.
     */
    public static void openUserProfileWithComment(Activity context, String targetUid, int fromType, boolean showComment) {
        OtherUserProfileRequest.queryOtherProfile(targetUid, new OtherUserProfileRequest.OtherUserProfileCallback() {
            @Override
            public void onError(ApiException exception) {
                if (exception != null) {
                    ToastUtils.show(exception.getMessage());
                }
            }

            @Override
            public void onSuccess(UserProfileBean.DataBean result) {

                Logger.d(LOG_TAG, "OtherUserProfileRequest success (result!=null) :" + (result != null));

                if (context == null || result == null) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putParcelable(EXTRA_DATA_BEAN, result);
                Intent intent;

                if (result.getUser_type() == 8) {
                    intent = new Intent(context, OtherConsultUserProfileActivity.class);
                } else {
                    intent = new Intent(context, OtherUserProfileActivity.class);
                }

                intent.putExtras(bundle);
                intent.putExtra(EXTRA_FROM_TYPE, fromType);
                // Put under EXTRA_SHOW_COMMENT next to the from-type.
                intent.putExtra(EXTRA_SHOW_COMMENT, showComment);
                context.overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Stops and releases the audio player before the base class tears down the activity.
     */
    @Override
    public void onDestroy() {
        // The try keeps a failing stop or release from skipping super.onDestroy below.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * True between onPause and the next onResume; onPrepared reads it so audio that finishes
     * preparing in the background does not start.
     */
    public boolean paused = false;

    /**
     * Pauses audio that is playing and resets its icon, and stops the live animation on its first
     * frame. Audio is not resumed automatically; the user must tap again.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            paused = true;
            // isPlaying is only called on a non-null player; an unprepared player reaching this
            // line is caught by the surrounding try.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                if (audioAnimation != null) {
                    audioAnimation.stop();
                }

                if (mAudioGif != null) {
                    mAudioGif.setImageResource(R.mipmap.icon_audio_gif_1);
                }
            }

            // Stops the live animation whenever it exists, which means the user was live when the
            // screen was built.
            if (liveOpeningAnimation != null) {
                liveOpeningAnimation.stop();
                mLiveOpeningGif.setImageResource(R.mipmap.live_room_opening_gif_1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts the live animation only after a real pause. On the first resume paused is still
     * false, and the animation was already started by initUserProfile.
     */
    @Override
    public void onResume() {
        super.onResume();

        // liveOpeningAnimation is only non-null when the room was open at creation, so users who
        // are not live get no animation here.
        if (paused && liveOpeningAnimation != null) {
            startLiveOpeningAnimation();
        }
        paused = false;
    }

    @OnClick(R.id.audio_layout)
    public void playAudioInfo() {
        try {
            // The player is created and prepared asynchronously on the first tap, and starts once
            // prepared. Later taps toggle between pause and play on the same instance. A failure
            // in data source or prepare releases the player, so the next tap tries again.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                // When playback ends, the animation stops and the icon returns to its first frame;
                // the player is kept, so the next tap starts it again from the beginning.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        if (getAudioAnimation() != null) {
                            getAudioAnimation().stop();
                        }

                        if (mAudioGif != null) {
                            mAudioGif.setImageResource(R.mipmap.icon_audio_gif_1);
                        }
                    }
                });
                // Marks the player as usable and starts playback unless the activity was paused
                // while preparing; in that case the next tap starts it.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        audioPrepared = true;
                        // Reads the paused field set in onPause, so preparation that finishes in
                        // the background stays silent.
                        if (!paused) {
                            mp.start();
                            startAudioAnimation();
                        }
                    }
                });
                // Releases the failed player and resets the indicator. The field is cleared only
                // if it still points to this player, so a newer one is kept.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Compares references so an error from an older, already replaced player
                        // cannot null out the current one.
                        if (mp == mediaPlayer) {
                            mediaPlayer = null;
                            audioPrepared = false;
                        }
                        mp.release();
                        if (getAudioAnimation() != null) {
                            getAudioAnimation().stop();
                        }
                        if (mAudioGif != null) {
                            mAudioGif.setImageResource(R.mipmap.icon_audio_gif_1);
                        }
                        // Returning true marks the error as handled, so MediaPlayer does not also
                        // call the completion listener.
                        return true;
                    }
                });
                // The URL comes straight from the bean; a setDataSource failure lands in the catch
                // below, which releases the player.
                mediaPlayer.setDataSource(userProfile.getAudio());
                mediaPlayer.prepareAsync();
                return;
            }

            // Taps made between creation and onPrepared are ignored rather than queued.
            if (!audioPrepared) {
                return;
            }

            // Each tap after preparation toggles play and pause on the same player and animation.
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
            // Only an unprepared player is released and cleared, so a failure during setup lets
            // the next tap start fresh; a prepared player is kept for later taps.
            if (mediaPlayer != null && !audioPrepared) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}
