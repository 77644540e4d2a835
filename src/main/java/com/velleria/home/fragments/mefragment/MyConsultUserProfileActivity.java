/*
 * Shows the current user's own profile screen. It has a collapsing header filled from a profile
 * bean passed in the launch intent, and one RecyclerView that holds a profile card, a
 * recent-ratings card and the user's feed posts, fetched ten at a time. bindProfileViews fills the
 * header, resets adapterItems to the profile card and starts two requests: the comments and the
 * first feed page. Each request sets its own flag when it finishes and calls setupRecyclerAdapter,
 * which builds the list only once both flags are set. A three-tab strip follows the list's scroll
 * position and scrolls the list when tapped. Edits, audio recording and cover picking are started
 * for a result; when they return, the profile is fetched again and the whole screen is bound
 * again.
 */
package com.velleria.home.fragments.mefragment;

import dialog.DialogProvider;

import app.dialog.CommentsAllDialog;
import app.dialog.GroupInfoDialog;

import android.app.Dialog;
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.emoji.widget.EmojiTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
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
import com.huantansheng.easyphotos.ISListConfig;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.wj.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.velleria.androidxlazyload.adapter.FragmentLazyStatePageAdapter;
import com.velleria.base.http.api.apibeans.ConsultAdapterProfileItemBean;
import com.velleria.base.http.api.apibeans.ConsultAdapterRecentScoreItemBean;
import com.velleria.base.http.api.apibeans.ConsultInfoBean;
import com.velleria.base.http.api.apibeans.ConsultScoreBean;
import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.FeedQueryProfileFeedBean;
import com.velleria.base.http.api.apibeans.IConsultAdapterItem;
import com.velleria.base.http.api.apibeans.UploadCoverImageBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.base.http.api.apibeans.UserQueryCommentAllBean;
import com.velleria.base.http.body.UIProgressResponseCallBack;
import com.velleria.base.http.callback.ProgressDialogCallBack;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.EmptyWrapper;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.R;
import com.velleria.home.fragments.homefragment.FindHomeFeedDetailsActivity;
import com.velleria.home.fragments.homefragment.FindHomeMyFeedDetailsActivity;
import com.velleria.home.views.ConsultInfoView;
import com.velleria.home.views.ConsultProfileView;
import com.velleria.home.views.ConsultRecentScoreView;
import com.velleria.home.views.ListLoadingMoreView;
import com.velleria.home.views.UserProfileHeaderView;
import com.velleria.home.webviews.BrowserActivity;
import com.velleria.im.SplashActivity;

import utils.ActivityUtils;
import util.AppContext;
import util.DateUtils;
import utils.DensityUtils;
import util.Logger;
import dc.NetworkUtils;
import util.ResourceUtils;
import util.StringUtils;

import app.dialog.DialogHelper;

import app.webbridge.JsBridge;

import app.dialog3.SimpleLoadingDialog;

import feed.ui.FeedCallback;

import analytics.AnalyticsTracker;

import app.api.request.FeedQueryProfileFeedApi;
import app.api.request.OtherUserProfileRequest;
import app.api.request.UserCommentListApi;
import app.api.request.UserUploadBackgroundRequest;

import app.prefs.UserSession;

import group.GroupQueryApi;

import delegate.ItemViewDelegate;

import event.BaseEvent;

import toast.ToastUtils;

import callback.DataCallback;

import imagepicker.ImagePicker;

import statusbar.StatusBarUtils;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Opened through the router path; the launch needs KEY_DATA_BEAN in its extras, or onCreate
 * finishes at once. Audio playback uses one MediaPlayer created on first tap, paused in onPause
 * and released in onDestroy.
 */
@Route(path = "/me/my_c_profile") //我的主页
public class MyConsultUserProfileActivity extends BaseAppCompactActivity {

    /**
     * Extra key for the parcelable UserProfileBean.DataBean that onCreate reads; without it the
     * activity finishes before binding anything.
     */
    public static final String KEY_DATA_BEAN = "data_bean";

    /**
     * Boolean extra; when true and the user has at least one comment, the screen switches to the
     * ratings tab and opens the full comments dialog 500 ms after the list is built.
     */
    public static final String KEY_SHOW_COMMENT  = "show_comment";
    public static final String TAG = "UserProfileActivity_debug";

    /**
     * Request codes for startActivityForResult. EDIT_PROFILE, UPDATE_INFO, UPDATE_EXTRA and
     * AUDIO_RECORD share one branch in onActivityResult that fetches the profile again and rebinds
     * it; CHOOSE_COVER leads to the cover upload.
     */
    public static final int REQUEST_CODE_EDIT_PROFILE = 999;
    public static final int REQUEST_CODE_UPDATE_INFO = 1999;
    public static final int REQUEST_CODE_UPDATE_EXTRA = 2999;
    public static final int REQUEST_CODE_AUDIO_RECORD = 3999;
    public static final int REQUEST_CODE_CHOOSE_COVER = 4999;
    /**
     * Number of posts requested per call, for the first page and for each load-more page.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Tab order matches list positions: tab 0 scrolls to the profile card, tab 1 to the ratings
     * card, tab 2 to the first feed post.
     */
    public String[] tabTitles = new String[]{"个人资料", "近期评价", "发言"};

    public FragmentLazyStatePageAdapter pageAdapter;
    /**
     * Filled by setupTabs with three pages so the tab strip, which is bound to the ViewPager,
     * shows three tabs; onActivityResult also checks the first entry's type.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Last tab index set from list scrolling, so the tab changes only when the first visible
     * position actually moves.
     */
    public int lastScrollPosition = 0;
    /**
     * Backing list of the list adapter, shared by reference: index 0 is the profile card added in
     * bindProfileViews, index 1 the ratings card added in setupRecyclerAdapter, then feed posts.
     * loadProfileFeed appends later pages straight into it, and FeedItemDelegate reads it to
     * compare a post with the one before.
     */
    public List<IConsultAdapterItem> adapterItems = new ArrayList<>();

    /**
     * Holds only the first page from reloadProfileFeed; setupRecyclerAdapter copies it into
     * adapterItems when the list is built.
     */
    public List<FeedBean> feedList = new ArrayList<>();
    public UserProfileBean.DataBean profileData;//用户信息 显示在第一个tab里面
    /**
     * Created on first use by dialogProvider; the upload progress callback shows and dismisses it.
     */
    public SimpleLoadingDialog progressDialog;
    public AnimationDrawable audioGifDrawable;//音频动画
    public EmptyWrapper emptyWrapper;
    public LoadMoreWrapper loadMoreWrapper;
    public ListLoadingMoreView loadingMoreView;
    public GroupInfoDialog groupHelper;
    public MediaPlayer mediaPlayer;
    public ConsultItemAdapter adapter;

    public UserQueryCommentAllBean.DataBean commentData;

    /**
     * Set while a cover upload is running so that a second pick is refused. It is cleared on
     * success, on error and whenever the progress dialog is dismissed.
     */
    public AtomicBoolean uploading = new AtomicBoolean(false);
    /**
     * Gives ProgressDialogCallBack its loading dialog and creates it on first request. The dismiss
     * listener clears the upload flag, so closing the dialog also allows a new upload to start.
     */
    public DialogProvider dialogProvider = new DialogProvider() {
        @Override
        public Dialog getDialog() {

            // Created once and kept in progressDialog, so the progress callback and the request
            // callback work on the same dialog instance.
            if (progressDialog == null) {
                progressDialog = new SimpleLoadingDialog(MyConsultUserProfileActivity.this);
                progressDialog.hideMessage();
                progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        uploading.set(false);
                    }
                });
            }

            return progressDialog;
        }

    };
    @BindView(R.id.u_p_main_audio_layout)
    public LinearLayout mMainTainLayout;
    @BindView(R.id.consult_tv_add_audio_info)
    public TextView mAddAudioTv;
    @BindView(R.id.consult_main_audio_layout)
    public FrameLayout mAudioLayout;
    @BindView(R.id.consult_iv_audio_play)
    public ImageView mAudioGif;
    @BindView(R.id.consult_tv_audio_time)
    public TextView mAudioTime;
    @BindView(R.id.consult_my_audio_layout)
    public FrameLayout mMyTotalAudio;
    @BindView(R.id.consult_iv_choose_cover)
    public SimpleDraweeView mBgView;
    @BindView(R.id.consult_tv_modify_audio_info)
    public TextView mModifyAudioTv;
    @BindView(R.id.consult_user_profile_viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.consult_view_zhezhao_view)
    public View mZheZhaoView;
    @BindView(R.id.consult_app_bar_in_header)
    public AppBarLayout mAppBarInHeader;
    @BindView(R.id.consult_header_img_in_header)
    public SimpleDraweeView mHeaderInHeader;
    @BindView(R.id.consult_nickname_in_header)
    public EmojiTextView mNickInHeader;
    @BindView(R.id.consult_header_info_in_header)
    public FrameLayout mHeaderInfoInHeader;
    @BindView(R.id.consult_header_total_view)
    public FrameLayout mHeaderTotalView;
    @BindView(R.id.consult_header_img)
    public SimpleDraweeView mHeaderInContent;
    @BindView(R.id.consult_sex_iv)
    public ImageView mSexIconInContent;
    @BindView(R.id.consult_nick_name)
    public EmojiTextView mNickInContent;
    @BindView(R.id.consult_tv_renzheng)
    public TextView mRenzhengV;
    @BindView(R.id.consult_iv_level)
    public SimpleDraweeView mLevelIcon;
    @BindView(R.id.consult_level_layout)
    public FrameLayout mLevelLayou;
    @BindView(R.id.consult_tv_help_n)
    public TextView mHelpsInContent;
    @BindView(R.id.consult_tv_help)
    public TextView mHelpsInContent2;
    @BindView(R.id.consult_help_fans_divider)
    public View mHelpFansDivider;
    @BindView(R.id.consult_tv_fans_in_content)
    public TextView mFansInContent;
    @BindView(R.id.consult_fans_score_divider)
    public View mFansScoreDivider;
    @BindView(R.id.consult_tv_score)
    public TextView mScoreTv;
    @BindView(R.id.consult_tv_section)
    public TextView mSupportTv;
    @BindView(R.id.consult_iv_score)
    public ImageView mScoreImg;
    @BindView(R.id.consult_rl_section)
    public FrameLayout mSupportLayout;
    @BindView(R.id.consult_personal_introduct)
    public EmojiTextView mIntroduceInContent;
    @BindView(R.id.consult_iv_back)
    public FrameLayout mBackLayout;
    @BindView(R.id.consult_user_profile_tool_layout)
    public FrameLayout mMenuLayout;
    @BindView(R.id.consult_toolbar_in_header)
    public Toolbar mHeaderToolbar;
    @BindView(R.id.consult_header_layout)
    public UserProfileHeaderView mUserProfileHeaderView;
    @BindView(R.id.consult_recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Created on the first request and then reused, so each later "more comments" action calls
     * search on the same dialog.
     */
    public CommentsAllDialog commentHelper;
    /**
     * Cross-fades the full header and the compact toolbar header as the app bar collapses.
     * verticalOffset is 0 when the bar is fully expanded and grows more negative as it collapses,
     * so its absolute value divided by the total scroll range gives the fraction collapsed.
     */
    public AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            int mScrollY = Math.abs(verticalOffset);
            int mTotalScrollRange = appBarLayout.getTotalScrollRange();
            // Example: with a range of 600 px, an offset of -450 gives a scroll of 450 and an
            // alpha of 0.75. Since 450 is at least 300, the compact header shows at 0.75 opacity
            // and the full header at 0.25.
            float alpha = Float.valueOf(1.0F * mScrollY) / Float.valueOf(1.0F * mTotalScrollRange);
            Logger.d("demo_Test", "alpha :" + alpha);
            Logger.d("demo_Test", " :" + mScrollY);
            if (mScrollY >= mTotalScrollRange / 2) {
                mHeaderInfoInHeader.setVisibility(View.VISIBLE);
                mHeaderInfoInHeader.setAlpha(alpha);
                mHeaderTotalView.setAlpha(1F - alpha);
                mSupportLayout.setVisibility(View.GONE);
            } else {
                mHeaderInfoInHeader.setVisibility(View.GONE);
                mHeaderInfoInHeader.setAlpha(0F);
                mHeaderTotalView.setAlpha(1F);
                if (profileData.getUser_type() != 8) {
                    mSupportLayout.setVisibility(View.VISIBLE);
                } else {
                    mSupportLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Set by loadCommentData when the comment request finishes, on success or on error; together
     * with feedLoaded it decides when setupRecyclerAdapter builds the list.
     */
    public boolean profileLoaded = false;
    public boolean feedLoaded = false;

    /**
     * Offset for the next feed request. It is taken from each response instead of being counted
     * here, and reloadProfileFeed resets it to 0.
     */
    public int feedOffset = 0;
    /**
     * Whether the server reported more posts; it drives both the load-more wrapper and its footer
     * view.
     */
    public boolean hasMoreFeed = false;
    public boolean showComment = false;

    /**
     * One click handler passed to all three item delegates and from them into the card views. Here
     * onError opens a full-screen preview of the given image URL, onRetry opens all comments,
     * onCancel loads the fans group and onFeedSelected opens a post.
     */
    public FeedCallback itemClickListener = new FeedCallback() {
        @Override
        public void onError(String imageUrl) {
            //点击图片跳转
            ImagePreview.getInstance().setContext(MyConsultUserProfileActivity.this).setIndex(0).setImage(imageUrl).start();
        }

        @Override
        public void onRetry() {
            showMoreComments();
        }

        @Override
        public void onCancel() {
            loadGroupInfo();
        }

        @Override
        public void onFeedSelected(FeedBean feed) {
            if (feed != null) {
                Bundle bundle = new Bundle();
                Intent intent;
                // A post by the current user opens the own-post detail screen with the bean under
                // "bean_from_my_feed"; anyone else's post opens the general detail screen with the
                // bean under "bean_from_feed".
                if (StringUtils.equals(UserSession.getInstance().getAvailableUserId(), feed.getUserId())) {
                    intent = new Intent(AppContext.getInstance().getCurrentActivity(), FindHomeMyFeedDetailsActivity.class);
                    bundle.putParcelable("bean_from_my_feed", feed);
                } else {
                    intent = new Intent(AppContext.getInstance().getCurrentActivity(), FindHomeFeedDetailsActivity.class);
                    bundle.putParcelable("bean_from_feed", feed);
                }
                intent.putExtras(bundle);
                startActivity(intent);
                MyConsultUserProfileActivity.this.overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                // Tracking runs after the screen is started, and each call has its own try block,
                // so a failure in one is printed and affects neither the other call nor the opened
                // screen.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_consult_user_profile_layout);
        ButterKnife.bind(this);
        // The layout has its own toolbars, so the default action bar is hidden and the status bar
        // is made translucent with light text over the header image.
        getSupportActionBar().hide();
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarDarkText(false, this);

        Intent intent = getIntent();
        // The profile bean is required, because bindProfileViews and the later handlers read
        // profileData without null checks; a launch without it is finished straight away.
        if (intent != null && intent.getExtras() != null && intent.getExtras().getParcelable(KEY_DATA_BEAN) != null) {
            profileData = intent.getExtras().getParcelable(KEY_DATA_BEAN);
            showComment = intent.getBooleanExtra(KEY_SHOW_COMMENT, false);
            bindProfileViews();
        } else {
            finish();
        }
    }

    /**
     * Called after each of the two requests completes, but builds only once both flags are true,
     * so each load cycle creates the list once, with the ratings card and the first feed page in
     * place. The ratings card is added even with no comments, as an empty list with total 0, so
     * the first post stays at position 2 and the tab positions still match.
     */
    private void setupRecyclerAdapter() {
        if (profileLoaded && feedLoaded) {
            if (commentData != null && commentData.getList() != null && commentData.getList().size() > 0) {
                ConsultAdapterRecentScoreItemBean consultAdapterRecentScoreItemBean = new ConsultAdapterRecentScoreItemBean(commentData.getList(), commentData.getTotal());
                adapterItems.add(consultAdapterRecentScoreItemBean);
            } else {
                List<ConsultScoreBean> list = new ArrayList<>();
                ConsultAdapterRecentScoreItemBean consultAdapterRecentScoreItemBean = new ConsultAdapterRecentScoreItemBean(list, 0);
                adapterItems.add(consultAdapterRecentScoreItemBean);
            }

            if (feedList != null && feedList.size() > 0) {
                adapterItems.addAll(feedList);
            }
            // The layers are adapter, then EmptyWrapper, then LoadMoreWrapper. The RecyclerView
            // gets the outermost one, and notifying it refreshes the whole chain.
            adapter = new ConsultItemAdapter(this, adapterItems);

            setupEmptyView();
            loadMoreWrapper = new LoadMoreWrapper(emptyWrapper);
            //加载更多的wrapper
            loadingMoreView = new ListLoadingMoreView(this);
            loadMoreWrapper.setLoadMoreView(loadingMoreView);
            // The wrapper and its footer view both get the flag; when it is false, reaching the
            // end of the list does not request another page.
            loadMoreWrapper.setHasMore(hasMoreFeed);
            loadingMoreView.setHasMore(hasMoreFeed);

            loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadProfileFeed();
                }
            });

            mRecyclerView.setAdapter(loadMoreWrapper);
            loadMoreWrapper.notifyDataSetChanged();

            // The delay lets the new adapter lay out before the tab switch scrolls it. Exceptions
            // inside the posted runnable are printed and not thrown on the handler.
            if (commentData != null && commentData.getList() != null && commentData.getList().size() > 0 && showComment) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mUserProfileHeaderView.getmTabView().setCurrentTab(1, true);
                            showMoreComments();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 500);
            }
        }
    }

    /**
     * Requests the page at feedOffset, appends its posts directly to adapterItems rather than
     * feedList, and refreshes the wrapper. A null response turns paging off without a refresh.
     */
    private void loadProfileFeed() {
        FeedQueryProfileFeedApi.queryProfileFeed(profileData.getU_id(), feedOffset, PAGE_SIZE, new FeedQueryProfileFeedApi.Callback() {
            @Override
            public void onSuccess(FeedQueryProfileFeedBean.DataBean data) {
                if (data != null) {
                    feedOffset = data.getOffset();
                    hasMoreFeed = data.isHasMore();
                    adapterItems.addAll(data.getList());
                    loadMoreWrapper.setHasMore(hasMoreFeed);
                    loadingMoreView.setHasMore(hasMoreFeed);
                    loadMoreWrapper.notifyDataSetChanged();
                } else {
                    hasMoreFeed = false;
                    loadMoreWrapper.setHasMore(hasMoreFeed);
                    loadingMoreView.setHasMore(hasMoreFeed);
                }
            }

            @Override
            public void onError(ApiException exp) {
                // Codes 1005, 401 and 403 are treated as an expired login: the session is logged
                // out and the splash screen opened. If the splash screen is already the current
                // activity, the method returns at once.
                if (exp != null && (exp.getCode() == 1005 || exp.getCode() == 401 || exp.getCode() == 403)) {
                    //登录失效，退出并回到启动页
                    UserSession.getInstance().logout("api/feed/queryProfileFeed");
                    if (AppContext.getInstance().getCurrentActivity() instanceof SplashActivity) {
                        return;
                    }
                    startActivity(new Intent(MyConsultUserProfileActivity.this, SplashActivity.class));
                }
                // Any other error marks the feed as loaded if it was not yet, so the list is built
                // once, without feed rows; a list already built is left as it is.
                if (!feedLoaded) {
                    feedLoaded = true;
                    setupRecyclerAdapter();
                }
            }
        });

    }

    /**
     * Does nothing unless the profile has a fans group with a non-empty name and a non-empty id.
     * On success the group is shown in a GroupInfoDialog with inFansGroup set to true; on error
     * the server message is shown as a toast.
     */
    private void loadGroupInfo() {
        if (profileData != null && profileData.getUserFans() != null
                && StringUtils.isNotEmpty(profileData.getUserFans().getGroupName()) && StringUtils.isNotEmpty(profileData.getUserFans().getGroupId())) {
            new GroupQueryApi().queryGroupInfo(profileData.getUserFans().getGroupId(), new DataCallback() {
                @Override
                public void onError(String errCode, int code, String msg) {
                    ToastUtils.show(msg);
                }

                @Override
                public void onSuccess(Object data) {
                    if (data instanceof GroupInfo) {
                        joinGroup((GroupInfo) data, true);
                    }
                }
            });
        }
    }

    private void openBrowser() {
        // Opens the in-app browser on the titles URL from JsBridge for the current user. The level
        // badge, the support row and both upgrade prompts lead here; clickTime records when the
        // tap happened.
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("param_url", JsBridge.getMasterTitlesUrl());
        intent.putExtra("userDetailType", -1);
        intent.putExtra("param_user_id", UserSession.getInstance().getAvailableUserId());
        intent.putExtra("param_mode", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("clickTime", System.currentTimeMillis());
        MyConsultUserProfileActivity.this.overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        startActivity(intent);
    }

    /**
     * Wraps adapter, so it must run after the adapter is created. setupRecyclerAdapter calls it
     * just before it builds the load-more wrapper around emptyWrapper.
     */
    private void setupEmptyView() {
        emptyWrapper = new EmptyWrapper(adapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_feed_view, mRecyclerView,
                false);
        emptyWrapper.setEmptyView(emptyView);
    }

    /**
     * The three pages exist so that setViewPager gives the tab strip three tabs; the visible
     * content is in the RecyclerView. An offscreen limit of 3 keeps all three pages attached.
     */
    private void setupTabs() {

        FakeFragment f1 = FakeFragment.newInstance();
        FakeFragment f2 = FakeFragment.newInstance();
        FakeFragment f3 = FakeFragment.newInstance();

        fragments.clear();
        fragments.add(f1);
        fragments.add(f2);
        fragments.add(f3);

        pageAdapter = new FragmentLazyStatePageAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabTitles));
        mViewPager.setAdapter(pageAdapter);
        mViewPager.setOffscreenPageLimit(3);
        mUserProfileHeaderView.getmTabView().setViewPager(mViewPager);
        mUserProfileHeaderView.getmTabView().setCurrentTab(0);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Binds every header view from profileData, sets the click and scroll handlers, then resets
     * adapterItems to the profile card and starts the comment and feed requests. It runs from
     * onCreate and again after each result that refetches the profile, so it has to work on a
     * changed profile as well as a new one.
     */
    private void bindProfileViews() {
        mAppBarInHeader.addOnOffsetChangedListener(offsetChangedListener);
        mHeaderInHeader.setImageURI(profileData.getAvatar());
        mHeaderInContent.setImageURI(profileData.getAvatar());
        mNickInHeader.setText(profileData.getNick_name());
        mNickInContent.setText(profileData.getNick_name());
        // "m" and "f" select the sex icons; any other value leaves whatever image the view already
        // had.
        if (StringUtils.equals("m", profileData.getSex())) {
            mSexIconInContent.setImageResource(R.mipmap.icon_sex_male);
        }

        if (StringUtils.equals("f", profileData.getSex())) {
            mSexIconInContent.setImageResource(R.mipmap.icon_sex_female);
        }

        // Type 8 profiles show the help count, the dividers and the average rating; all other
        // types hide them.
        if (profileData.getUser_type() == 8) {
            mHelpsInContent.setVisibility(View.VISIBLE);
            mHelpsInContent2.setVisibility(View.VISIBLE);
            mHelpFansDivider.setVisibility(View.VISIBLE);
            mHelpsInContent.setText(profileData.getHelp() + "");
            mFansScoreDivider.setVisibility(View.VISIBLE);
            //咨询师 评分
            mScoreImg.setVisibility(View.VISIBLE);
            mScoreTv.setVisibility(View.VISIBLE);
            // The score is shown with one decimal, so 4.66 becomes "4.7"; a score of zero or less
            // leaves the text unchanged.
            if (profileData.getAvgEvaluationScore() > 0f) {
                String score = String.format("%.1f", profileData.getAvgEvaluationScore());
                mScoreTv.setText(score);
            }
        } else {
            mHelpsInContent.setVisibility(View.GONE);
            mHelpsInContent2.setVisibility(View.GONE);
            mHelpFansDivider.setVisibility(View.GONE);
            mFansScoreDivider.setVisibility(View.GONE);
            mScoreImg.setVisibility(View.GONE);
            mScoreTv.setVisibility(View.GONE);
        }
        mFansInContent.setText(profileData.getFollower() + "");
        // Line breaks are removed so the signature stays on one line; a null or empty signature
        // shows a placeholder text instead.
        String introduct = profileData.getIntroduct();
        if (StringUtils.isNotEmpty(introduct)) {
            introduct = introduct.replaceAll("\n", "");
        }
        introduct = StringUtils.isEmpty(introduct) ? "暂无个人签名" : introduct;
        mIntroduceInContent.setText(introduct);

        // The support row is hidden for type 8 and shown for the rest; its text is set only when a
        // user level exists.
        mSupportLayout.setVisibility((profileData.getUser_type() == 8) ? View.GONE : View.VISIBLE);
        if (profileData.getUserLevel() != null) {
            mSupportTv.setText("助力: " + profileData.getUserLevel().getValue());
        }

        //标记用户是否有音频
        boolean hasAudio = StringUtils.isNotEmpty(profileData.getAudio());
        //标记是否设置了背景
        boolean bgFlag = (profileData.getBackgroud() != null && profileData.getBackgroud().size() > 0) ? true : false;

        // If backgrounds were uploaded, the first URL is shown; otherwise the bundled default
        // image is used. In every branch the overlay view is made visible and stretched to the
        // screen width.
        if (bgFlag) {
            //设置了背景显示设置的背景
            mZheZhaoView.setVisibility(View.VISIBLE);
            mZheZhaoView.getLayoutParams().width = DensityUtils.getScreenWidth();
            mBgView.setImageURI(profileData.getBackgroud().get(0));
        } else {
            //没有背景 显示默认背景
            if (profileData.getUser_type() == 8) {
                mZheZhaoView.setVisibility(View.VISIBLE);
                mZheZhaoView.getLayoutParams().width = DensityUtils.getScreenWidth();
                mBgView.setActualImageResource(R.mipmap.bg_default_4_backgroud);
            } else if (profileData.getUserLevel() != null && profileData.getUserLevel().isBackgroud()) {
                mZheZhaoView.setVisibility(View.VISIBLE);
                mZheZhaoView.getLayoutParams().width = DensityUtils.getScreenWidth();
                mBgView.setActualImageResource(R.mipmap.bg_default_4_backgroud);
            } else {
                mZheZhaoView.getLayoutParams().width = DensityUtils.getScreenWidth();
                mZheZhaoView.setVisibility(View.VISIBLE);
                mBgView.setActualImageResource(R.mipmap.bg_default_4_backgroud);
            }
        }

        //显示音频
        if (hasAudio) {
            // With a recording, the player row shows its length, so 15 becomes 15''; without one,
            // only the add prompt shows.
            mMyTotalAudio.setVisibility(View.VISIBLE);
            mMainTainLayout.setVisibility(View.VISIBLE);
            mAudioTime.setText(String.format("%s''", profileData.getAudioTime()));
            mAddAudioTv.setVisibility(View.GONE);
        } else {
            if (profileData.getUser_type() == 8) {
                mMyTotalAudio.setVisibility(View.VISIBLE);
                mMainTainLayout.setVisibility(View.GONE);
                mAddAudioTv.setVisibility(View.VISIBLE);
            } else {
                mMyTotalAudio.setVisibility(View.VISIBLE);
                mMainTainLayout.setVisibility(View.GONE);
                mAddAudioTv.setVisibility(View.VISIBLE);
            }
        }

        // The edit-audio link shows only when the level allows audio; with no level, its
        // visibility is left as it was.
        if (null != profileData.getUserLevel()) {
            mModifyAudioTv.setVisibility(profileData.getUserLevel().isAudio() ? View.VISIBLE : View.GONE);
        }

        // Header height depends on the profile: 412 dp for type 8, 410 dp when a level of 0 or
        // more exists, and 376 dp otherwise, including when there is no level. The height is
        // applied to both the background image and its overlay.
        if (profileData.getUser_type() == 8) {
            mRenzhengV.setVisibility(View.VISIBLE);
            mLevelLayou.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams1 = mBgView.getLayoutParams();
            layoutParams1.height = DensityUtils.dp2px(412);
            mZheZhaoView.getLayoutParams().height = DensityUtils.dp2px(412);
        } else {
            mRenzhengV.setVisibility(View.GONE);

            ViewGroup.LayoutParams layoutParams1 = mBgView.getLayoutParams();
            layoutParams1.width = DensityUtils.getScreenWidth();

            if (profileData.getUserLevel() != null && profileData.getUserLevel().getLevel() >= 0) {
                mLevelLayou.setVisibility(View.VISIBLE);
                // Level 0 uses a bundled icon; higher levels load the icon URL from the level
                // data.
                if(profileData.getUserLevel().getLevel() == 0){
                    mLevelIcon.setActualImageResource(R.mipmap.icon_user_profile_level_zero);
                }else{
                    mLevelIcon.setImageURI(profileData.getUserLevel().getIconProfile());
                }
                if (!profileData.getUserLevel().isAudio() && !StringUtils.isNotEmpty(profileData.getAudio())) {
                    ViewGroup.LayoutParams layoutParams = mBgView.getLayoutParams();
                    layoutParams.height = DensityUtils.dp2px(410);
                    mZheZhaoView.getLayoutParams().height = DensityUtils.dp2px(410);
                } else {
                    ViewGroup.LayoutParams layoutParams = mBgView.getLayoutParams();
                    layoutParams.height = DensityUtils.dp2px(410);
                    mZheZhaoView.getLayoutParams().height = DensityUtils.dp2px(410);
                }
            } else {
                mLevelLayou.setVisibility(View.GONE);
                if (profileData.getUserLevel() != null && !profileData.getUserLevel().isAudio() && !StringUtils.isNotEmpty(profileData.getAudio())) {
                    ViewGroup.LayoutParams layoutParams = mBgView.getLayoutParams();
                    layoutParams.height = DensityUtils.dp2px(376);
                    mZheZhaoView.getLayoutParams().height = DensityUtils.dp2px(376);
                } else {
                    ViewGroup.LayoutParams layoutParams = mBgView.getLayoutParams();
                    layoutParams.height = DensityUtils.dp2px(376);
                    mZheZhaoView.getLayoutParams().height = DensityUtils.dp2px(376);
                }
            }
        }

        // setOnClickListener replaces any earlier listener, so a rebind leaves one handler on each
        // of these views.
        mLevelLayou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openBrowser();
            }
        });

        mSupportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBrowser();
            }
        });

        // The tabs are set up first so that the tab view below already has its pages when the tap
        // handler is attached.
        setupTabs();
        // A tap on a tab scrolls the list so that the item at that tab's index is at the top; for
        // example, tab 2 brings the first feed post to the top.
        mUserProfileHeaderView.getmTabView().setTableViewOnClickEvent(new SlidingScaleTabLayout.c() {
            @Override
            public void a(int position) {
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only selecting the second tab is tracked, once as an object event and once as a
                // named event, each in its own try block.
                if (position == 1) {
                    //如果tab 点击了第二个TAB 记录点击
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

        // Editing is started for a result so that coming back triggers the profile refetch in
        // onActivityResult.
        mMenuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyConsultUserProfileActivity.this, FindmeEditProfileActivity.class);
                startActivityForResult(intent, REQUEST_CODE_EDIT_PROFILE);
                MyConsultUserProfileActivity.this.overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                Map<String, Object> params = new HashMap<>();
                params.put("user_action", "update");
                AnalyticsTracker.getInstance().trackObjectEvent("user_event", params);
            }
        });

        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyConsultUserProfileActivity.this.finish();
            }
        });

        // Both avatars, the large one and the compact one, open the same full-screen preview.
        mHeaderInContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePreview.getInstance().setContext(MyConsultUserProfileActivity.this).setIndex(0).setImage(profileData.getAvatar()).start();
            }
        });

        mHeaderInHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePreview.getInstance().setContext(MyConsultUserProfileActivity.this).setIndex(0).setImage(profileData.getAvatar()).start();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //动态获取滑动位置
                int position = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // The tab follows the first visible item while it is one of the first three
                // positions. From position 3 on, the tab keeps its last value, which is the third
                // tab while the user scrolls through later posts.
                if (position != lastScrollPosition && position < 3) {
                    mUserProfileHeaderView.getmTabView().setCurrentTab(position, true);
                    lastScrollPosition = position;
                }
            }
        });

        // Introduction entries from the profile's extend block go into the profile card; when they
        // are missing, the card gets an empty list.
        List<ConsultInfoBean> consultInfoBeans = new ArrayList<>();
        if (profileData.getExtend() != null && profileData.getExtend().getIntroductList() != null && profileData.getExtend().getIntroductList().size() > 0) {
            consultInfoBeans.addAll(profileData.getExtend().getIntroductList());
        }
        ConsultAdapterProfileItemBean consultAdapterProfileItemBean = new ConsultAdapterProfileItemBean(profileData, profileData.getUserFans(), profileData.getLabel(), profileData.getConsultSays(), consultInfoBeans);
        // Clearing first matters on a rebind: the old cards and posts are dropped, and the list is
        // filled again when both new requests complete.
        adapterItems.clear();
        adapterItems.add(consultAdapterProfileItemBean);
        loadCommentData();
        reloadProfileFeed();
    }

    /**
     * Builds a looping four-frame animation on first use, 300 ms per frame, and reuses it
     * afterwards. The pause, completion and onPause paths stop it and set the image back to the
     * first frame.
     */
    private void startAudioAnimation() {
        if (null == audioGifDrawable) {
            audioGifDrawable = new AnimationDrawable();
            audioGifDrawable.addFrame(getDrawable(R.mipmap.icon_audio_gif_1), 300);
            audioGifDrawable.addFrame(getDrawable(R.mipmap.icon_audio_gif_2), 300);
            audioGifDrawable.addFrame(getDrawable(R.mipmap.icon_audio_gif_3), 300);
            audioGifDrawable.addFrame(getDrawable(R.mipmap.icon_audio_gif_4), 300);
            audioGifDrawable.setOneShot(false);
        }

        mAudioGif.setImageDrawable(audioGifDrawable);
        audioGifDrawable.start();
    }

    /**
     * Loads page one from offset 0. If the response has data, feedList is replaced; a null
     * response leaves feedList as it was. On success or error the feed is marked loaded so the
     * list can be built.
     */
    private void reloadProfileFeed() {
        feedLoaded = false;
        feedOffset = 0;
        FeedQueryProfileFeedApi.queryProfileFeed(profileData.getU_id(), feedOffset, PAGE_SIZE, new FeedQueryProfileFeedApi.Callback() {
            @Override
            public void onSuccess(FeedQueryProfileFeedBean.DataBean data) {
                if (data != null) {
                    feedList.clear();
                    feedOffset = data.getOffset();
                    hasMoreFeed = data.isHasMore();
                    feedList.addAll(data.getList());
                }

                feedLoaded = true;
                setupRecyclerAdapter();
            }

            @Override
            public void onError(ApiException exp) {
                if (exp != null && (exp.getCode() == 1005 || exp.getCode() == 401 || exp.getCode() == 403)) {
                    //登录失效，退出并回到启动页
                    UserSession.getInstance().logout("api/feed/queryProfileFeed");
                    // Returning here leaves feedLoaded false, so this screen does not build its
                    // list.
                    if (AppContext.getInstance().getCurrentActivity() instanceof SplashActivity) {
                        return;
                    }
                    startActivity(new Intent(MyConsultUserProfileActivity.this, SplashActivity.class));
                }
                feedLoaded = true;
                setupRecyclerAdapter();
            }
        });
    }

    /**
     * Loads the user's recent comments for the ratings card. Success and failure both mark the
     * request done; on failure commentData keeps its previous value, which is null on the first
     * load.
     */
    private void loadCommentData() {
        profileLoaded = false;
        UserCommentListApi.loadUserComments(0, 3, profileData.getU_id(), new UserCommentListApi.UserCommentListCallback() {
            @Override
            public void onSuccess(UserQueryCommentAllBean.DataBean data) {
                commentData = data;
                profileLoaded = true;
                setupRecyclerAdapter();
            }

            @Override
            public void onError(ApiException e) {
                profileLoaded = true;
                setupRecyclerAdapter();
            }
        });
    }

    /**
     * Opens the all-comments dialog for this user, creating it the first time and reusing it
     * afterwards, and then records the click.
     */
    private void showMoreComments() {
        if (commentHelper == null) {
            commentHelper = new CommentsAllDialog(this);
        }
        commentHelper.search(profileData.getU_id());
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("user_action", "more_comments_click");
            AnalyticsTracker.getInstance().trackObjectEvent("user_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses one GroupInfoDialog for repeated group displays.
     */
    private void joinGroup(GroupInfo groupInfo, boolean inFansGroup) {
        if (groupHelper == null) {
            groupHelper = new GroupInfoDialog(this);
        }
        groupHelper.showGroupInfo(groupInfo, inFansGroup);
    }

    /**
     * Draws the profile card for items of type 0. The bean's fans group, labels, sayings and
     * introduction list go to the info view, and the user bean goes to the base-info view; both
     * views get the shared click handler.
     */
    public static class ProfileItemDelegate implements ItemViewDelegate<IConsultAdapterItem> {

        public FeedCallback clickListener;

        public ProfileItemDelegate(FeedCallback listener) {
            clickListener = listener;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.consult_adapter_item_profile_layout;
        }

        @Override
        public void convert(ViewHolder holder, IConsultAdapterItem item, int position) {

            if (holder != null) {
                if (item instanceof ConsultAdapterProfileItemBean) {
                    ConsultAdapterProfileItemBean bean = (ConsultAdapterProfileItemBean) item;
                    ((ConsultInfoView) holder.getView(R.id.consult_info_item)).setData(bean.getFansGroupBean(), bean.getLables(), bean.getConsultSays(), bean.getInfoBeanList());
                    ((ConsultInfoView) holder.getView(R.id.consult_info_item)).setiConsultAdapterItemClick(clickListener);
                    ((ConsultProfileView) holder.getView(R.id.consult_base_info_item)).setData(bean.getUserBean());
                    ((ConsultProfileView) holder.getView(R.id.consult_base_info_item)).setiConsultAdapterItemClick(clickListener);
                }
            }
        }

        @Override
        public boolean isForViewType(IConsultAdapterItem item, int position) {
            // The type number must match what the item bean reports: 0 for the profile card, 1 for
            // the ratings card and 2 for feed posts.
            return item.getConsultAdapterItemType() == 0;
        }
    }

    /**
     * Draws the recent-ratings card for items of type 1 from the comment list and total; an empty
     * list with total 0 still produces a card.
     */
    public static class RecentScoreItemDelegate implements ItemViewDelegate<IConsultAdapterItem> {
        public FeedCallback clickListener;

        public RecentScoreItemDelegate(FeedCallback listener) {
            clickListener = listener;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.consult_adapter_item_recent_score_layout;
        }

        @Override
        public void convert(ViewHolder holder, IConsultAdapterItem item, int position) {
            if (holder != null) {
                if (item instanceof ConsultAdapterRecentScoreItemBean) {
                    ConsultAdapterRecentScoreItemBean bean = (ConsultAdapterRecentScoreItemBean) item;
                    ((ConsultRecentScoreView) holder.getView(R.id.consult_score_item)).setData(bean.getList(), bean.getTotal());
                    ((ConsultRecentScoreView) holder.getView(R.id.consult_score_item)).setiConsultAdapterItemClick(clickListener);
                }
            }
        }

        @Override
        public boolean isForViewType(IConsultAdapterItem item, int position) {
            return item.getConsultAdapterItemType() == 1;
        }
    }

    /**
     * Draws one feed post for items of type 2. It is an inner class rather than a static one
     * because it reads the activity's adapterItems to decide whether to show the year.
     */
    public class FeedItemDelegate implements ItemViewDelegate<IConsultAdapterItem> {

        public FeedCallback clickListener;

        public FeedItemDelegate(FeedCallback listener) {
            clickListener = listener;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.user_profile_feed_list_item_view_layout;
        }

        @Override
        public void convert(ViewHolder poiViewHolder, IConsultAdapterItem item, int position) {
            if (poiViewHolder != null && item != null && item instanceof FeedBean) {
                FeedBean feed = (FeedBean) item;
                if (feed != null) {
                    try {
                        // If the formatted date were "2024-03-05", it would split into year
                        // "2024", month "03" plus the month suffix, and day "05". The year label
                        // starts hidden, and any parsing failure is printed and leaves it hidden.
                        String dateStr = DateUtils.formatDate(feed.getCreateTime());
                        poiViewHolder.setVisible(R.id.date_year, false);
                        if (StringUtils.isNotEmpty(dateStr)) {
                            String[] dateStrArray = dateStr.split("-");
                            if (dateStrArray != null && dateStrArray.length == 3) {
                                //年月日日期
                                poiViewHolder.setText(R.id.date_year, dateStrArray[0]);
                                poiViewHolder.setText(R.id.date_month, dateStrArray[1] + "月");
                                poiViewHolder.setText(R.id.date_day, dateStrArray[2]);
                                //计算上一条记录的年
                                int lastPosition = position - 1;
                                // The year shows only when the item before this one is also a post
                                // and this post's year is greater, for example 2024 after 2023; in
                                // every other case it stays hidden.
                                if (lastPosition > 0 && lastPosition < adapterItems.size()) {
                                    if (adapterItems.get(lastPosition) != null && adapterItems.get(lastPosition) instanceof FeedBean) {
                                        String dateLastYearStr = DateUtils.formatDate(((FeedBean) adapterItems.get(lastPosition)).getCreateTime());
                                        String[] dateStrLastYearArray = dateLastYearStr.split("-");
                                        if (dateStrLastYearArray != null && dateStrLastYearArray.length == 3) {
                                            boolean showYear = (Integer.valueOf(dateStrArray[0]) > Integer.valueOf(dateStrLastYearArray[0]));
                                            poiViewHolder.setVisible(R.id.date_year, showYear);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    boolean hasImage = false;
                    // A post counts as having an image only if its first URL is non-empty and is
                    // not the literal text "string".
                    poiViewHolder.setVisible(R.id.feed_img, false);
                    if (feed.getImgUrlList() != null && feed.getImgUrlList().size() > 0 && StringUtils.isNotEmpty(feed.getImgUrlList().get(0)) && !StringUtils.equals("string", feed.getImgUrlList().get(0))) {
                        hasImage = true;
                    }
                    // With an image, the text gets three lines and no background, and the view
                    // counter gets a 6 dp top margin. Without one, the text gets two lines on a
                    // grey rounded background and the counter gets a 10 dp margin.
                    if (hasImage) {
                        poiViewHolder.setVisible(R.id.feed_img, true);
                        poiViewHolder.setImageUrl(R.id.feed_img, feed.getImgUrlList().get(0));
                        ((EmojiTextView) poiViewHolder.getView(R.id.content_tv)).setMaxLines(3);
                        ((EmojiTextView) poiViewHolder.getView(R.id.content_tv)).setBackground(null);
                        ((LinearLayout.LayoutParams) poiViewHolder.getView(R.id.people_tv).getLayoutParams()).topMargin = DensityUtils.dp2px(6f);
                    } else {
                        ((EmojiTextView) poiViewHolder.getView(R.id.content_tv)).setMaxLines(2);
                        ((EmojiTextView) poiViewHolder.getView(R.id.content_tv)).setBackground(ResourceUtils.getDrawable(R.drawable.round_view_small_gray2_with_2radius));
                        ((LinearLayout.LayoutParams) poiViewHolder.getView(R.id.people_tv).getLayoutParams()).topMargin = DensityUtils.dp2px(10f);
                    }

                    // The visit count goes through StringUtils.formatCount, and the result is
                    // followed by the word for views.
                    String peoples = String.format("%s浏览", StringUtils.formatCount(feed.getVisitCount()));
                    poiViewHolder.setText(R.id.people_tv, peoples);

                    poiViewHolder.setText(R.id.content_tv, feed.getContent());
                    // The click goes through the shared handler to onFeedSelected, which opens the
                    // own-post or general detail screen.
                    poiViewHolder.setOnClickListener(R.id.feed_outer_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener != null) {
                                clickListener.onFeedSelected(feed);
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
     * Registers one delegate per item type, each given itemClickListener. The base adapter picks a
     * delegate by isForViewType for each item.
     */
    public class ConsultItemAdapter extends MultiItemTypeAdapter<IConsultAdapterItem> {

        public ConsultItemAdapter(Context context, List<IConsultAdapterItem> items) {
            super(context, items);
            addItemViewDelegate(new ProfileItemDelegate(itemClickListener));
            addItemViewDelegate(new RecentScoreItemDelegate(itemClickListener));
            addItemViewDelegate(new FeedItemDelegate(itemClickListener));
        }

    }

    /**
     * Users whose level allows audio, and type 8 users, go to the recorder for a result. Others
     * see an upgrade prompt that opens the titles page, shown only while the network is connected;
     * offline the tap does nothing.
     */
    @OnClick(R.id.consult_tv_add_audio_info)
    public void addAudioInfo() {
        if ((profileData.getUserLevel() != null && profileData.getUserLevel().isAudio()) || profileData.getUser_type() == 8) {
            Intent intent = new Intent(MyConsultUserProfileActivity.this, FindmeAudioRecordActivity.class);
            startActivityForResult(intent, REQUEST_CODE_AUDIO_RECORD);
        } else {
            if (NetworkUtils.isConnected()) {
                DialogHelper.showConfirmDialog("展示更加多彩的自己", "提升头衔，可添加语音简介", "提升头衔", "下次再说", "edit_profile_", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openBrowser();
                    }
                });
            }
        }
    }

    /**
     * Adds the reverse slide animation to every finish, including the one from the back button
     * view.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.tb_activity_left_in, R.anim.tb_activity_right_out);
    }

    /**
     * Users allowed a background, and type 8 users, open the picker for one image, cropped 1:1 to
     * 800 by 800 px, with the camera available. Others get the upgrade prompt while online, and
     * nothing happens offline.
     */
    @OnClick(R.id.consult_iv_choose_cover)
    public void gotoChooseCoverImage() {
        if ((profileData.getUserLevel() != null && profileData.getUserLevel().isBackgroud()) || profileData.getUser_type() == 8) {
            ISListConfig config = new ISListConfig.Builder()
                    .multiSelect(false)
                    .needCrop(true)
                    .cropSize(1, 1, 800, 800)
                    .needCamera(true)
                    .maxNum(1)
                    .build();
            ImagePicker.getInstance().openImageList(this, config, REQUEST_CODE_CHOOSE_COVER);
        } else {
            if (NetworkUtils.isConnected()) {
                DialogHelper.showConfirmDialog("展示更加多彩的自己", "提升头衔，可添加背景图", "提升头衔", "下次再说", "edit_profile_", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openBrowser();
                    }
                });
            }
        }
    }

    //上传图片
    public void uploadCoverImage(final String coverImageFilePath) {
        // A second upload while one is running is refused with a warning. The flag is set before
        // the request, so two quick picks cannot both start an upload.
        if (uploading.get()) {
            ToastUtils.showWarning("正在上传,请稍后再试");
            return;
        }
        uploading.set(true);
        UIProgressResponseCallBack progressCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                // Progress as a percentage, for example 512 of 2048 bytes gives 25. At 100 the
                // dialog is dismissed, and its dismiss listener also clears the upload flag; below
                // 100 the dialog is shown if it is hidden.
                int progress = (int) ((bytesRead * 100) / contentLength);
                Logger.d("uploadCoverImageFile", "progress :" + progress);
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
        // On success with a URL, the header image is updated, but only if the activity is still
        // alive; the success toast shows either way. On error the message is shown as a toast, and
        // both paths clear the upload flag.
        UserUploadBackgroundRequest.uploadBackground(new File(coverImageFilePath), new ProgressDialogCallBack<UploadCoverImageBean.DataBean>(dialogProvider, true, true) {
            @Override
            public void onSuccess(UploadCoverImageBean.DataBean dataBean) {
                uploading.set(false);
                if (dataBean != null && StringUtils.isNotEmpty(dataBean.getUrl())) {
                    if (ActivityUtils.isAlive(MyConsultUserProfileActivity.this)) {
                        if (mBgView != null) {
                            mBgView.setImageURI(dataBean.getUrl());
                        }
                    }
                    ToastUtils.show("更新封面成功");
                }
            }

            @Override
            public void onError(ApiException exp) {
                if (exp != null) {
                    ToastUtils.show(exp.getMessage());
                }
                uploading.set(false);
            }
        }, progressCallBack);
    }

    /**
     * Hands the current audio URL and its length to the recorder under "data" and "time", so it
     * can start from the existing recording.
     */
    @OnClick(R.id.consult_tv_modify_audio_info)
    public void modifyAudioInfo() {
        Intent intent = new Intent(MyConsultUserProfileActivity.this, FindmeAudioRecordActivity.class);
        intent.putExtra("data", profileData.getAudio());
        intent.putExtra("time", profileData.getAudioTime());
        startActivityForResult(intent, REQUEST_CODE_AUDIO_RECORD);
    }


    /**
     * The profile branch runs for every result code, including a cancel: it fetches the current
     * user's profile and, if the response has data, replaces profileData and rebinds the whole
     * screen. A failed fetch leaves the screen as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_UPDATE_INFO:
            case REQUEST_CODE_UPDATE_EXTRA:
            case REQUEST_CODE_AUDIO_RECORD:
            case REQUEST_CODE_EDIT_PROFILE: {//我的编辑 本地接收更新回调用户数据
                OtherUserProfileRequest.queryOtherProfile(UserSession.getInstance().getAvailableUserId(), new OtherUserProfileRequest.OtherUserProfileCallback() {
                    @Override
                    public void onSuccess(UserProfileBean.DataBean data) {
                        if (data != null) {
                            profileData = data;
                            bindProfileViews();
                            if (fragments.get(0) instanceof MyUserProfileInfoFragment) {
                                ((MyUserProfileInfoFragment) fragments.get(0)).updateUserProfile(profileData);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException exp) {

                    }
                });
                //上报
                Map<String, Object> params = new HashMap<>();
                params.put("user_action", "update");
                AnalyticsTracker.getInstance().trackObjectEvent("user_event", params);
                break;
            }
            case REQUEST_CODE_CHOOSE_COVER:
                // The cover branch acts only on RESULT_OK with data. It collects the non-empty
                // paths from the picker's photo list and uploads the first one.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        List<String> filePaths = new ArrayList<>();
                        List<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                        if (photos != null) {
                            filePaths.clear();
                            for (int i = 0; i < photos.size(); i++) {
                                if (photos.get(i) != null && StringUtils.isNotEmpty(photos.get(i).path)) {
                                    filePaths.add(photos.get(i).path);
                                }
                            }
                        }
                        if (filePaths != null && filePaths.size() > 0) {
                            uploadCoverImage(filePaths.get(0));
                        }
                        //上报
                        Map<String, Object> params = new HashMap<>();
                        params.put("user_action", "update");
                        AnalyticsTracker.getInstance().trackObjectEvent("user_event", params);
                    }
                }
                break;
        }
    }

    /**
     * Stops and releases the player so its resources are freed; exceptions, such as stop being
     * called in a state it does not allow, are printed.
     */
    @Override
    public void onDestroy() {
        try {
            if (null != mediaPlayer) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Pausing keeps the position, but the next tap resets the player and plays from the start; the
     * animation is stopped and the icon set back to the first frame.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                if (audioGifDrawable != null) {
                    audioGifDrawable.stop();
                }
                if (mAudioGif != null) {
                    mAudioGif.setImageResource(R.mipmap.icon_audio_gif_1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A tap toggles playback. When nothing is playing, the player is reset, given the recording
     * URL, prepared in the background and started once ready, so every play starts from the
     * beginning. Reset is required before a new data source can be set on a player that was
     * already used.
     */
    @OnClick(R.id.consult_main_audio_layout)
    public void playAudioInfo() {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (audioGifDrawable != null) {
                            audioGifDrawable.stop();
                        }

                        if (mAudioGif != null) {
                            mAudioGif.setImageResource(R.mipmap.icon_audio_gif_1);
                        }
                    }
                });
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        // Playback starts only if the activity is still resumed, so a preparation
                        // that finishes after the user has left does not start playing in the
                        // background.
                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                            player.start();
                            startAudioAnimation();
                        }
                    }
                });
            }
            // A tap while playing pauses playback and resets the animation icon.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                if (audioGifDrawable != null) {
                    audioGifDrawable.stop();
                }

                if (mAudioGif != null) {
                    mAudioGif.setImageResource(R.mipmap.icon_audio_gif_1);
                }
            } else {
                // Preparation runs asynchronously; the prepared listener starts playback. An
                // invalid or empty audio URL makes setDataSource throw, and the exception is
                // printed.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(profileData.getAudio());
                mediaPlayer.prepareAsync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isNeedWrapper() {
        return true;
    }

    @Override
    public void onCustomMessageEvent(BaseEvent event) {

    }
}
