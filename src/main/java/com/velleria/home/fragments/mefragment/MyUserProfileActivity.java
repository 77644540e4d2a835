/*
 * Shows a user profile screen built from a profile bean passed in the launching intent, and offers
 * static helpers that fetch a profile by user id and then open either this activity or
 * MyConsultUserProfileActivity depending on the user type. onCreate reads the bean and calls
 * updateViews, which fills the collapsing header, chooses background, level, audio and intro
 * display, wires the click handlers and builds a two-page ViewPager. Tapping the background or the
 * audio entries leads to an image picker or the audio recording screen, and their results come
 * back through onActivityResult, which either uploads the chosen cover image or re-queries the
 * profile and redraws. An AtomicBoolean, shared by the upload method, its callbacks and the
 * progress dialog's dismiss listener, stops a second cover upload from starting while one is
 * marked in flight. A lazily created MediaPlayer plays the profile audio alongside a frame
 * animation; it is paused in onPause and released in onDestroy.
 */
package com.velleria.home.fragments.mefragment;

import dialog.DialogProvider;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.emoji.widget.EmojiTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.huantansheng.easyphotos.ISListConfig;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.velleria.androidxlazyload.adapter.FragmentLazyStatePageAdapter;
import com.velleria.base.http.api.apibeans.UploadCoverImageBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.base.http.body.UIProgressResponseCallBack;
import com.velleria.base.http.callback.ProgressDialogCallBack;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.views.UserProfileHeaderView;
import com.velleria.home.webviews.BrowserActivity;

import dc.NetworkUtils;
import util.Logger;
import utils.DensityUtils;
import utils.ActivityUtils;
import util.StringUtils;

import app.webbridge.JsBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import toast.ToastUtils;

import imagepicker.ImagePicker;

import app.api.request.OtherUserProfileRequest;
import app.api.request.UserUploadBackgroundRequest;

import app.dialog3.SimpleLoadingDialog;

import app.prefs.UserSession;

import analytics.AnalyticsTracker;

import app.dialog.DialogHelper;

import statusbar.StatusBarUtils;

import event.BaseEvent;

/**
 * Registered under a router path so it can be opened by path, but the launching intent must still
 * carry EXTRA_DATA_BEAN or onCreate finishes the activity at once.
 */
@Route(path = "/me/my_profile")
public class MyUserProfileActivity extends BaseAppCompactActivity {
    /**
     * Extras key for the parcelable UserProfileBean.DataBean; onCreate finishes the activity when
     * this extra is absent.
     */
    public static final String EXTRA_DATA_BEAN = "data_bean";
    /**
     * Boolean extra that openOtherUserProfileWithComment writes next to the data bean.
     */
    public static final String EXTRA_SHOW_COMMENT = "show_comment";
    public static final String DEBUG_TAG = "UserProfileActivity_debug";
    /**
     * Request codes for startActivityForResult and the image picker; onActivityResult reloads the
     * profile for the first four and uploads a cover image for REQUEST_COVER_IMAGE.
     */
    public static final int REQUEST_EDIT_PROFILE = 999;
    public static final int REQUEST_REFRESH_PROFILE = 1999;
    public static final int REQUEST_REFRESH_PROFILE_ALT = 2999;
    public static final int REQUEST_AUDIO_RECORD = 3999;
    public static final int REQUEST_COVER_IMAGE = 4999;

    /**
     * Avatar in the collapsed toolbar; like mHeaderInContent it opens a full-screen preview of the
     * same avatar URL when tapped.
     */
    @BindView(R.id.user_poto_icon_in_header)
    public SimpleDraweeView mHeaderInHeader;

    @BindView(R.id.appbar_layout_in_header)
    public AppBarLayout mAppBarInHeader;

    @BindView(R.id.user_nickname_in_header)
    public EmojiTextView mNickInHeader;
    @BindView(R.id.user_level_icon)
    public SimpleDraweeView mLevelIcon;
    @BindView(R.id.user_head_icon_in_user_header)
    public SimpleDraweeView mHeaderInContent;

    @BindView(R.id.renzheng_level_v)
    public TextView mRenzhengV;

    @BindView(R.id.user_nickname_in_user_profile_header)
    public EmojiTextView mNickInContent;

    @BindView(R.id.user_sex_icon_iv_in_user_header)
    public ImageView mSexIconInContent;

    @BindView(R.id.user_helps_txt_in_user_header)
    public TextView mHelpsInContent;

    @BindView(R.id.user_helps_txt_helps_title_in_user_header)
    public TextView mHelpsInContent2;

    @BindView(R.id.help_fans_divider)
    public View mHelpFansDivider;

    @BindView(R.id.user_fans_txt_in_user_header)
    public TextView mFansInContent;

    @BindView(R.id.user_toolbar)
    public Toolbar mHeaderToolbar;

    /**
     * Full header block; the offset listener fades it out as the compact header in
     * mHeaderInfoInHeader fades in.
     */
    @BindView(R.id.user_info_header_total)
    public FrameLayout mHeaderTotalView;

    /**
     * Overlay over the background image; updateViews sets its width to the screen width and its
     * height to the same dp value as mBgView.
     */
    @BindView(R.id.zhezhao_viewgroup)
    public View mZheZhaoView;

    @BindView(R.id.user_info_header_inside)
    public FrameLayout mHeaderInfoInHeader;

    @BindView(R.id.user_introduce_infos)
    public EmojiTextView mIntroduceInContent;

    @BindView(R.id.level_layout)
    public FrameLayout mLevelLayou;

    @BindView(R.id.support_layout)
    public FrameLayout mSupportLayout;

    @BindView(R.id.support_text)
    public TextView mSupportTv;
    /**
     * Header view that owns the tab strip; initViewPager binds that strip to mViewPager.
     */
    @BindView(R.id.ms_user_level_header_view)
    public UserProfileHeaderView mUserProfileHeaderView;

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    /**
     * Tapping the audio row toggles playback through playAudioInfo; mAudioGif shows the looping
     * frame animation while audio plays.
     */
    @BindView(R.id.audio_layout)
    public FrameLayout mAudioLayout;

    @BindView(R.id.audio_gif_iv)
    public ImageView mAudioGif;

    @BindView(R.id.audio_time)
    public TextView mAudioTime;

    @BindView(R.id.my_audio_total_layout)
    public FrameLayout mMyTotalAudio;
    @BindView(R.id.main_tip_layout)
    public LinearLayout mMainTainLayout;
    @BindView(R.id.add_audio_tv)
    public TextView mAddAudioTv;

    /**
     * Background image; a tap runs gotoChooseCoverImage, and a successful upload replaces its URI.
     */
    @BindView(R.id.user_photo_bg_iv)
    public SimpleDraweeView mBgView;

    /**
     * Opens the profile edit screen for result, which triggers a profile reload when it returns.
     */
    @BindView(R.id.add_cover_image_layout)
    public FrameLayout mMenuLayout;

    @BindView(R.id.back_layout)
    public FrameLayout mBackLayout;
    @BindView(R.id.modify_audio_tv)
    public TextView mModifyAudioTv;

    /**
     * Titles must stay in the same order as fragments: index 0 is the info page and index 1 the
     * feed page, which onPageSelected relies on for its analytics.
     */
    public String[] tabTitles = new String[]{"资料", "发言"};
    /**
     * Filled only on the first initViewPager call; a non-empty list means the pager is already set
     * up, and index 0 is always the MyUserProfileInfoFragment.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentLazyStatePageAdapter pagerAdapter;
    /**
     * Profile being shown; set in onCreate before updateViews and replaced after each reload. Most
     * methods read it without a null check.
     */
    public UserProfileBean.DataBean userData;
    /**
     * Built on first playback by startAudioAnimation and reused afterwards.
     */
    public AnimationDrawable audioAnimation;
    /**
     * Created lazily by dialogProvider; the upload progress callback shows it and dismisses it at
     * 100 percent.
     */
    public SimpleLoadingDialog progressDialog;

    /**
     * Created on the first tap of the audio row; stopped and released in onDestroy.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Set when a cover upload starts and cleared on success, on error or when the progress dialog
     * is dismissed.
     */
    public AtomicBoolean uploadingFlag = new AtomicBoolean(false);

    // Lazily creates the upload progress dialog; dismissing it clears the uploading flag
    public DialogProvider dialogProvider = new DialogProvider() {

        // Creates the loading dialog only once and hides its message. Its dismiss listener clears
        // uploadingFlag, so a dismissal, whether by the user or by the progress callback reaching
        // 100, allows a new upload before the server answers.
        @Override
        public Dialog getDialog() {
            if (progressDialog == null) {
                progressDialog = new SimpleLoadingDialog(MyUserProfileActivity.this);
                progressDialog.hideMessage();
                progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        uploadingFlag.set(false);
                    }
                });
            }
            return progressDialog;
        }
    };

    /**
     * Does not open the screen directly: it delegates to openOtherUserProfile, which first fetches
     * the profile for the id.
     */
    public static void start(Activity activity, String uid) {
        openOtherUserProfile(activity, uid);
    }

    /**
     * Queries the profile asynchronously and launches a screen only after a successful response
     * with a non-null bean. Errors show a toast and nothing opens.
     */
    public static void openOtherUserProfile(final Activity activity,
                                            final String otherUid) {
        OtherUserProfileRequest.OtherUserProfileCallback callback =
                new OtherUserProfileRequest.OtherUserProfileCallback() {
                    @Override
                    public void onSuccess(UserProfileBean.DataBean dataBean) {
                        Logger.debug(DEBUG_TAG, "OtherUserProfileRequest success (result!=null) :" + (dataBean != null));
                        // The callback can arrive later, so both the caller and the result are
                        // checked before building the intent.
                        if (activity == null || dataBean == null) {
                            return;
                        }
                        Bundle extras = new Bundle();
                        extras.putParcelable(EXTRA_DATA_BEAN, dataBean);
                        Intent intent;
                        // User type 8 is routed to MyConsultUserProfileActivity; every other type
                        // opens this activity with the same bean extra.
                        if (dataBean.getUser_type() == 8) {
                            intent = new Intent(activity, MyConsultUserProfileActivity.class);
                        } else {
                            intent = new Intent(activity, MyUserProfileActivity.class);
                        }
                        intent.putExtras(extras);
                        // The transition is applied on the caller before the new activity starts.
                        activity.overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A null exception is ignored silently; otherwise only its message is
                        // shown as a short toast.
                        if (e != null) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                };
        OtherUserProfileRequest.queryOtherProfile(otherUid, callback);
    }

    /**
     * Same flow as openOtherUserProfile, but it also puts showComment under EXTRA_SHOW_COMMENT on
     * whichever activity is chosen.
     */
    public static void openOtherUserProfileWithComment(final Activity activity,
                                                       final String otherUid,
                                                       final boolean showComment) {
        OtherUserProfileRequest.OtherUserProfileCallback callback =
                new OtherUserProfileRequest.OtherUserProfileCallback() {
                    @Override
                    public void onSuccess(UserProfileBean.DataBean dataBean) {
                        Logger.debug(DEBUG_TAG, "OtherUserProfileRequest success (result!=null) :" + (dataBean != null));
                        if (activity == null || dataBean == null) {
                            return;
                        }
                        Bundle extras = new Bundle();
                        extras.putParcelable(EXTRA_DATA_BEAN, dataBean);
                        Intent intent = null;
                        if (dataBean.getUser_type() == 8) {
                            intent = new Intent(activity, MyConsultUserProfileActivity.class);
                        } else {
                            intent = new Intent(activity, MyUserProfileActivity.class);
                        }
                        intent.putExtras(extras);
                        intent.putExtra(EXTRA_SHOW_COMMENT, showComment);
                        activity.overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e != null) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                };
        OtherUserProfileRequest.queryOtherProfile(otherUid, callback);
    }

    @Override
    public boolean needsIMLogin() {
        return true;
    }

    @Override
    public void onCustomMessageEvent(BaseEvent event) {
    }


    /**
     * Opens BrowserActivity on the URL from JsBridge with the session's user id, mode 1 and the
     * current time as clickTime. It is the target of the level and support taps and of the upgrade
     * prompts in addAudioInfo and gotoChooseCoverImage.
     */
    private void openBrowser() {
        final Intent intent = new Intent(this, BrowserActivity.class);
        String masterTitlesUrl = JsBridge.getMasterTitlesUrl();
        intent.putExtra("param_url", masterTitlesUrl);
        intent.putExtra("userDetailType", -1);
        intent.putExtra("param_user_id", UserSession.getInstance().getAvailableUserId());
        intent.putExtra("param_mode", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("clickTime", System.currentTimeMillis());
        overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        startActivity(intent);
    }

    /**
     * The first call creates both fragments with the current profile and attaches the adapter.
     * Later calls only push new data to the info fragment at index 0; the feed fragment keeps the
     * profile it was created with.
     */
    private void initViewPager() {
        if (fragments.size() > 0) {
            ((MyUserProfileInfoFragment) fragments.get(0)).updateUserProfile(userData);
            return;
        }
        MyUserProfileInfoFragment proInfoFragment =
                MyUserProfileInfoFragment.newInstance();
        UserProfileFeedLIstFragment experienceFragment =
                UserProfileFeedLIstFragment.newInstance();
        proInfoFragment.setUserProfile(userData);
        experienceFragment.setUserProfile(userData);
        this.fragments.add(proInfoFragment);
        this.fragments.add(experienceFragment);
        this.pagerAdapter = new FragmentLazyStatePageAdapter(getSupportFragmentManager(),
                this.fragments, Arrays.asList(this.tabTitles));
        this.mViewPager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so neither fragment is torn down when switching tabs.
        this.mViewPager.setOffscreenPageLimit(2);

        // The tab strip is bound after the adapter is set so it can read the page titles from it.
        this.mUserProfileHeaderView.getmTabView().setViewPager(this.mViewPager);
        mUserProfileHeaderView.getmTabView().setCurrentTab(0);
        this.mViewPager.setCurrentItem(0);
    }

    /**
     * Computes how far the app bar has collapsed as a 0 to 1 ratio and cross-fades the two
     * headers. Example: with a scroll range of 400 and an offset of -300, i is 300 and alpha is
     * 0.75; since 300 >= 200, the compact header shows at 0.75 and the full header at 0.25.
     */
    public AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            int i = Math.abs(verticalOffset);
            int j = appBarLayout.getTotalScrollRange();

            float alpha = Float.valueOf(i * 1.0f) / Float.valueOf(j * 1.0f);

            Logger.debug("dev_Test", "alpha :" + alpha);
            Logger.debug("dev_Test", " :" + i);
            // Below half the range (for example an offset of -100 with a range of 400), the
            // compact header is hidden and the full header stays fully opaque.
            if (i >= (j / 2)) {
                mHeaderInfoInHeader.setVisibility(View.VISIBLE);
                mHeaderInfoInHeader.setAlpha(alpha);
                mHeaderTotalView.setAlpha(1.0f - alpha);
                mSupportLayout.setVisibility(View.GONE);
            } else {
                mHeaderInfoInHeader.setVisibility(View.GONE);
                mHeaderInfoInHeader.setAlpha(0.0f);
                mHeaderTotalView.setAlpha(1.0f);
                // Mirrors updateViews: the support row returns on expanding only for users whose
                // type is not 8.
                if (userData.getUser_type() != 8) {
                    mSupportLayout.setVisibility(View.VISIBLE);
                } else {
                    mSupportLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Called from onCreate and after every profile reload; it fills all header views from
     * userData, sets the click listeners and then sets up or refreshes the pager.
     */
    private void updateViews() {
        this.mAppBarInHeader.addOnOffsetChangedListener(offsetChangedListener);
        this.mHeaderInHeader.setImageURI(userData.getAvatar());
        this.mHeaderInContent.setImageURI(userData.getAvatar());
        this.mNickInHeader.setText(userData.getNick_name());
        this.mNickInContent.setText(userData.getNick_name());
        // Only "m" and "f" change the icon; any other value leaves whatever image the view already
        // had.
        if (StringUtils.isEqual("m", userData.getSex())) {
            this.mSexIconInContent.setImageResource(R.mipmap.icon_sex_male);
        }
        if (StringUtils.isEqual("f", userData.getSex())) {
            this.mSexIconInContent.setImageResource(R.mipmap.icon_sex_female);
        }
        // Help count and divider appear only for user type 8; other users see just the follower
        // count.
        if (userData.getUser_type() == 8) {
            this.mHelpsInContent.setVisibility(View.VISIBLE);
            this.mHelpsInContent2.setVisibility(View.VISIBLE);
            this.mHelpFansDivider.setVisibility(View.VISIBLE);
            this.mHelpsInContent.setText(userData.getHelp() + "");
        } else {
            this.mHelpsInContent.setVisibility(View.GONE);
            this.mHelpsInContent2.setVisibility(View.GONE);
            this.mHelpFansDivider.setVisibility(View.GONE);
        }
        this.mFansInContent.setText(userData.getFollower() + "");

        // Newlines are removed so the intro stays on one line, for example "hi\nthere" becomes
        // "hithere". A null, empty or newline-only intro is replaced by a fixed placeholder
        // string.
        String introduce = userData.getIntroduct();
        if (StringUtils.isNotEmpty(introduce)) {
            introduce = introduce.replaceAll("\n", "");
        }
        if (StringUtils.isEmpty(introduce)) {
            introduce = "暂无个人签名";
        }
        this.mIntroduceInContent.setText(introduce);

        // The support row is hidden for user type 8; its text shows the level value only when a
        // level object exists.
        this.mSupportLayout.setVisibility(userData.getUser_type() == 8 ? View.GONE : View.VISIBLE);
        if (userData.getUserLevel() != null) {
            this.mSupportTv.setText("助力: " + userData.getUserLevel().getValue());
        }
        boolean isAudioNotEmpty = StringUtils.isNotEmpty(userData.getAudio());
        // When background URLs exist, only the first one is shown.
        boolean isCoverUrls = (userData.getBackgroud() != null &&
                userData.getBackgroud().size() > 0) ? true : false;
        if (isCoverUrls) {
            this.mZheZhaoView.setVisibility(View.VISIBLE);
            this.mZheZhaoView.getLayoutParams().width = DensityUtils.getScreenWidth();
            this.mBgView.setImageURI(userData.getBackgroud().get(0));
        } else {
            // Without a background URL, every user gets the bundled default background, and the
            // overlay is still shown at screen width.
            if (userData.getUser_type() == 8 ||
                    userData.getUserLevel() != null &&
                            userData.getUserLevel().isBackgroud()) {
                this.mZheZhaoView.setVisibility(View.VISIBLE);
                this.mZheZhaoView.getLayoutParams().width = DensityUtils.getScreenWidth();
                this.mBgView.setActualImageResource(R.mipmap.bg_default_4_backgroud);
            } else {
                this.mZheZhaoView.getLayoutParams().width = DensityUtils.getScreenWidth();
                this.mZheZhaoView.setVisibility(View.VISIBLE);
                this.mBgView.setActualImageResource(R.mipmap.bg_default_4_backgroud);
            }
        }
        // With audio, the duration is shown with a double-apostrophe suffix, so a duration of 15
        // reads 15''. Without audio, the player row is hidden and the add-audio prompt is shown
        // instead.
        if (isAudioNotEmpty) {
            this.mMyTotalAudio.setVisibility(View.VISIBLE);
            this.mMainTainLayout.setVisibility(View.VISIBLE);
            this.mAudioTime.setText(String.format("%s''", userData.getAudioTime()));
            this.mAddAudioTv.setVisibility(View.GONE);
        } else {
            if (userData.getUser_type() == 8) {
                this.mMyTotalAudio.setVisibility(View.VISIBLE);
                this.mMainTainLayout.setVisibility(View.GONE);
                this.mAddAudioTv.setVisibility(View.VISIBLE);
            } else {
                this.mMyTotalAudio.setVisibility(View.VISIBLE);
                this.mMainTainLayout.setVisibility(View.GONE);
                this.mAddAudioTv.setVisibility(View.VISIBLE);
            }
        }

        // When the user has no level object, the modify-audio link keeps its current visibility.
        if (userData.getUserLevel() != null) {
            this.mModifyAudioTv.setVisibility(userData.getUserLevel().isAudio() ? View.VISIBLE : View.GONE);
        }
        // Background and overlay heights: 412dp for user type 8, 410dp when a level of 0 or more
        // exists, and 376dp otherwise. Level 0 uses a bundled icon, while higher levels load their
        // icon from a URL.
        if (userData.getUser_type() == 8) {
            this.mRenzhengV.setVisibility(View.VISIBLE);
            this.mLevelLayou.setVisibility(View.GONE);
            this.mBgView.getLayoutParams().height = DensityUtils.dp2px(412);
            this.mZheZhaoView.getLayoutParams().height = DensityUtils.dp2px(412);
        } else {
            this.mRenzhengV.setVisibility(View.GONE);
            this.mBgView.getLayoutParams().width = DensityUtils.getScreenWidth();
            if (userData.getUserLevel() != null && userData.getUserLevel().getLevel() >= 0) {
                this.mLevelLayou.setVisibility(View.VISIBLE);
                if (userData.getUserLevel().getLevel() == 0) {
                    this.mLevelIcon.setActualImageResource(R.mipmap.icon_user_profile_level_zero);
                } else {
                    this.mLevelIcon.setImageURI(userData.getUserLevel().getIconProfile());
                }
                if (userData.getUserLevel().isAudio() || StringUtils.isNotEmpty(userData.getAudio())) {
                    this.mBgView.getLayoutParams().height = DensityUtils.dp2px(410);
                    this.mZheZhaoView.getLayoutParams().height = DensityUtils.dp2px(410);
                } else {
                    this.mBgView.getLayoutParams().height = DensityUtils.dp2px(410);
                    this.mZheZhaoView.getLayoutParams().height = DensityUtils.dp2px(410);
                }
            } else {
                this.mLevelLayou.setVisibility(View.GONE);
                if ((userData.getUserLevel() != null && userData.getUserLevel().isAudio())
                        || StringUtils.isNotEmpty(userData.getAudio())) {
                    this.mBgView.getLayoutParams().height = DensityUtils.dp2px(376);
                    this.mZheZhaoView.getLayoutParams().height = DensityUtils.dp2px(376);
                } else {
                    this.mBgView.getLayoutParams().height = DensityUtils.dp2px(376);
                    this.mZheZhaoView.getLayoutParams().height = DensityUtils.dp2px(376);
                }
            }
        }

        // The level badge and the support row both open the same page through openBrowser.
        this.mLevelLayou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowser();
            }
        });

        this.mSupportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowser();
            }
        });

        initViewPager();
        // Only selecting index 1, the feed tab, is tracked. Each of the two analytics calls has
        // its own try block so a failure in one neither skips the other nor crashes the page
        // change.
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 1) {
                    try {
                        Map<String, Object> data = new HashMap<>();
                        data.put("user_action", "tab_click");
                        AnalyticsTracker.getInstance().trackObjectEvent("user_event", data);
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
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Opens profile editing for result; REQUEST_EDIT_PROFILE causes onActivityResult to reload
        // and redraw the profile.
        this.mMenuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goToProfileINfo = new Intent(MyUserProfileActivity.this, FindmeEditProfileActivity.class);
                startActivityForResult(goToProfileINfo, REQUEST_EDIT_PROFILE);
                overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                Map<String, Object> data = new HashMap<>();
                data.put("user_action", "update");
                AnalyticsTracker.getInstance().trackObjectEvent("user_event", data);
            }
        });
        this.mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both avatars open a one-image preview of the current avatar URL at index 0.
        this.mHeaderInContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePreview.getInstance().setContext(MyUserProfileActivity.this).setIndex(0)
                        .setImage(userData.getAvatar()).start();
            }
        });
        this.mHeaderInHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePreview.getInstance().setContext(MyUserProfileActivity.this).setIndex(0)
                        .setImage(userData.getAvatar()).start();
            }
        });
    }


    /**
     * Builds a looping four-frame animation at 300 ms per frame, a 1.2 s cycle, only once, then
     * attaches and restarts it on each call.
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
        this.mAudioGif.setImageDrawable(audioAnimation);
        audioAnimation.start();
    }

    /**
     * Stops and releases the player before the activity is destroyed; exceptions are swallowed
     * because stop can throw when the player is in an unsuitable state.
     */
    @Override
    public void onDestroy() {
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
     * Pauses only a playing player and resets the icon to its first frame. Together with the
     * RESUMED check in onPrepared, this keeps audio from playing while the screen is not in the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                if (audioAnimation != null) {
                    audioAnimation.stop();
                }
                if (mAudioGif != null) {
                    mAudioGif.setImageResource(R.mipmap.icon_audio_gif_1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.modify_audio_tv})
    public void modifyAudioInfo() {
        Intent goToProfileINfo = new Intent(MyUserProfileActivity.this, FindmeAudioRecordActivity.class);
        goToProfileINfo.putExtra("data", userData.getAudio());
        goToProfileINfo.putExtra("time", userData.getAudioTime());
        startActivityForResult(goToProfileINfo, REQUEST_AUDIO_RECORD);
    }

    @OnClick({R.id.add_audio_tv})
    public void addAudioInfo() {
        boolean isBackgroud = (userData.getUserLevel() != null && userData.getUserLevel().isAudio()) ||
                (userData.getUser_type() == 8);

        if (!isBackgroud) {
            if (NetworkUtils.isConnected()) {
                DialogHelper.showConfirmDialog("展示更加多彩的自己",
                        "提升头衔，可添加语音简介",
                        "提升头衔", "下次再说", "edit_profile_",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openBrowser();
                            }
                        });
            }
        } else {
            Intent goToProfileINfo = new Intent(MyUserProfileActivity.this, FindmeAudioRecordActivity.class);
            startActivityForResult(goToProfileINfo, REQUEST_AUDIO_RECORD);
        }
    }

    @OnClick({R.id.user_photo_bg_iv})
    public void gotoChooseCoverImage() {
        boolean isBackgroud = (userData.getUserLevel() != null && userData.getUserLevel().isBackgroud()) ||
                (userData.getUser_type() == 8);
        if (!isBackgroud) {
            if (NetworkUtils.isConnected()) {
                DialogHelper.showConfirmDialog("展示更加多彩的自己",
                        "提升头衔，可添加背景图",
                        "提升头衔", "下次再说", "edit_profile_",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openBrowser();
                            }
                        });
            }
        } else {
            ISListConfig config = new ISListConfig.Builder()
                    .multiSelect(false)
                    .needCrop(true)
                    .cropSize(1, 1, 800, 800)
                    .needCamera(true)
                    .maxNum(1)
                    .build();
            ImagePicker.getInstance().openPicker(this, config, REQUEST_COVER_IMAGE);
        }
    }

    /**
     * Refuses with a toast while uploadingFlag is set, otherwise sets it and uploads the file,
     * showing progress through the lazily created dialog.
     */
    public void uploadCoverImage(final String filePath) {
        if (this.uploadingFlag.get()) {
            ToastUtils.showShort("正在上传,请稍后再试");
            return;
        }
        this.uploadingFlag.set(true);
        UIProgressResponseCallBack progressCallback = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                // Progress is a whole percent: 250 bytes of 1000 gives 25. The dialog is shown
                // while below 100 and dismissed at 100, and the dismissal also clears
                // uploadingFlag.
                int progress = (int) (bytesRead * 100 / contentLength);
                Logger.debug("uploadCoverImageFile", "progress :" + progress);
                try {
                    if (progress == 100) {
                        progressDialog.dismiss();
                    } else {
                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        UserUploadBackgroundRequest.uploadBackground(new File(filePath),
                new ProgressDialogCallBack<UploadCoverImageBean.DataBean>(dialogProvider, true, true) {
                    @Override
                    public void onSuccess(UploadCoverImageBean.DataBean data) {
                        uploadingFlag.set(false);
                        // The image is replaced only when the response carries a non-empty URL and
                        // the activity is still alive; the success toast needs only the URL.
                        if (data != null && StringUtils.isNotEmpty(data.getUrl())) {
                            if (ActivityUtils.isAlive(MyUserProfileActivity.this)) {
                                if (mBgView != null) {
                                    mBgView.setImageURI(data.getUrl());
                                }
                            }
                            ToastUtils.show("更新封面成功");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The flag is cleared after the toast so a new upload can be tried.
                        if (e != null) {
                            ToastUtils.show(e.getMessage());
                        }
                        uploadingFlag.set(false);
                    }
                }, progressCallback);
    }

    @OnClick({R.id.audio_layout})
    public void playAudioInfo() {
        try {
            // The player and its listeners are created once and reused for every later tap.
            if (this.mediaPlayer == null) {
                this.mediaPlayer = new MediaPlayer();
                this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        if (audioAnimation != null) {
                            audioAnimation.stop();
                        }
                        if (mAudioGif != null) {
                            mAudioGif.setImageResource(R.mipmap.icon_audio_gif_1);
                        }
                    }
                });
                this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        // Preparation is asynchronous, so playback and the animation start only if
                        // the activity is still at least resumed when it completes.
                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                            player.start();
                            startAudioAnimation();
                        }
                    }
                });
            }
            // One tap toggles playback. Starting always resets the player and prepares it
            // asynchronously from the audio URL, so playback restarts from the beginning rather
            // than resuming.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                if (audioAnimation != null) {
                    audioAnimation.stop();
                }
                if (mAudioGif != null) {
                    mAudioGif.setImageResource(R.mipmap.icon_audio_gif_1);
                }
            } else {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(userData.getAudio());
                mediaPlayer.prepareAsync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Edit, refresh and audio results, whatever their resultCode, re-query the profile for the
     * session's user id and redraw on a non-null result; failures leave the screen unchanged.
     * Cover picker results upload the first valid path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_EDIT_PROFILE:
            case REQUEST_REFRESH_PROFILE:
            case REQUEST_REFRESH_PROFILE_ALT:
            case REQUEST_AUDIO_RECORD:
                OtherUserProfileRequest.queryOtherProfile(UserSession.getInstance().getAvailableUserId(), new OtherUserProfileRequest.OtherUserProfileCallback() {
                    @Override
                    public void onSuccess(UserProfileBean.DataBean result) {
                        if (result != null) {
                            userData = result;
                            updateViews();
                            ((MyUserProfileInfoFragment) fragments.get(0)).updateUserProfile(userData);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
                // The update event is tracked right away, without waiting for the reload to
                // finish.
                Map<String, Object> data_ = new HashMap<>();
                data_.put("user_action", "update");
                AnalyticsTracker.getInstance().trackObjectEvent("user_event", data_);
                break;

            case REQUEST_COVER_IMAGE:
                // Photo paths are read from the picker's result list; null entries and empty paths
                // are skipped, and only the first remaining path is uploaded.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> photos = new ArrayList<>();
                    ArrayList<Photo> photos222 = data
                            .getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    if (photos222 != null) {
                        photos.clear();
                        for (int i = 0; i < photos222.size(); i++) {
                            if (photos222.get(i) != null && StringUtils.isNotEmpty(photos222.get(i).path)) {
                                photos.add(photos222.get(i).path);
                            }
                        }
                    }
                    if (photos.size() > 0) {
                        uploadCoverImage(photos.get(0));
                    }
                    Map<String, Object> data22 = new HashMap<>();
                    data22.put("user_action", "update");
                    AnalyticsTracker.getInstance().trackObjectEvent("user_event", data22);
                }
                break;
        }
    }

    /**
     * Views must be bound before updateViews runs, and the action bar is hidden so the custom
     * toolbar and translucent status bar are used. With no profile bean in the extras, the
     * activity finishes without drawing anything.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_user_profile_layout);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setDarkFont(false, this);
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null || (intent.getExtras().getParcelable(EXTRA_DATA_BEAN) == null)) {
            finish();
        } else {
            userData = intent.getExtras().getParcelable(EXTRA_DATA_BEAN);
            updateViews();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.tb_activity_left_in, R.anim.tb_activity_right_out);
    }
}
