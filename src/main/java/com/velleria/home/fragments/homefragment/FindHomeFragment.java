/*
 * Runs the home feed screen: a collapsible app bar holding an ad banner, two horizontal live-room
 * suggestion rows, a today's-mood entrance and an operation icon, above a three-tab ViewPager of
 * feed sub-fragments. Views are bound in onCreateView, and lazyInit wires the adapters and
 * listeners and schedules the first loadHomeData. loadHomeData fans out separate requests for ads,
 * one-to-one rooms, multi-voice rooms, and either the tag config or the current tab's refresh; the
 * ad and room callbacks set their loaded flags and call finishRefreshIfLoaded to end the
 * pull-to-refresh. onResume handles per-visit work: the feed red dot, the operation icon,
 * restarting animations paused in onPause, and the today-mood lookup, which can lead through
 * TodayMoodCallback and MoodCheckTask to the mood popup. EventBus events refresh the room rows,
 * the badge dot, the mood label and the operation icon.
 */
package com.velleria.home.fragments.homefragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.wj.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.wj.tencent.qcloud.tim.uikit.component.gatherimage.SynthesizedRoundImageView;
import com.velleria.androidxlazyload.LazyFragment;
import com.velleria.androidxlazyload.adapter.FragmentLazyStatePageAdapter;
import com.velleria.base.http.api.apibeans.ActivityCurrentBean;
import com.velleria.base.http.api.apibeans.AdListBean;
import com.velleria.base.http.api.apibeans.FeedQueryMyApplyNewFeedBean;
import com.velleria.base.http.api.apibeans.GetUserConfigBean;
import com.velleria.base.http.api.apibeans.GoogleCommonEventBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.MoodClockBean;
import com.velleria.base.http.api.apibeans.MoodConsultBean;
import com.velleria.base.http.api.apibeans.PayUserCounponBean;
import com.velleria.base.http.api.apibeans.UserListConsultBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.banner.Banner;
import com.velleria.base.ui.banner.adapter.BannerAdapter;
import com.velleria.base.ui.banner.indicator.CircleIndicator;
import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.fragments.homefragment.subfragments.FindHomeSubContainerFragment;
import com.velleria.home.fragments.homefragment.subfragments.FindHomeSubFollowFragment;
import com.velleria.home.fragments.homefragment.subfragments.FindHomeSubParticipateFragment;
import com.velleria.home.views.MoodImageView;
import com.velleria.home.views.gifts.VelleriaGiftsDialog;
import com.velleria.home.webviews.BrowserActivity;
import com.velleria.im.MainActivity;
import com.velleria.mood.MoodChooseConsultPageActivity;
import com.velleria.mood.MoodMainActivity;

import app.api.request.ActivityCurrentApi;
import app.api.request.ConfigAdRequest;
import app.api.request.LiveRoomListRequest;
import app.api.request.MoodClockInfoApi;
import app.api.request.MoodClockRequest;
import app.api.request.MyApplyNewFeedsRequest;
import app.api.request.PayUserCouponRequest;
import app.api.request.UserConfigApi;
import app.api.request.UserConsultListApi;

import bannerlistener.OnBannerClickListener;

import app.dialog2.MoodAnimatedListDialog;
import app.dialog2.MoodGiftDialog;

import emoji.EmojiProvider;

import event.BaseEvent;
import events.MeTabBadgeEvent;
import events.MoodEmojiEvent;

import app.prefs.UserSession;

import app.push.ArouterManager;
import app.push.EventBus2;
import app.push.SwitchNotifier;
import app.push.UpdateManager;

import app.chat.message2.VoiceLiveRoomLauncher;

import analytics.AnalyticsTracker;

import toast.ToastUtils;

import util.AppContext;
import util.DateUtils;
import utils.DensityUtils;
import dc.NetworkUtils;
import util.ResourceUtils;
import util.StringUtils;

import viewinflater.ViewInflater;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Setup happens in lazyInit rather than onViewCreated, which only calls super. lazyInit reads
 * ButterKnife-bound views, so it depends on onCreateView having bound them first.
 */
public class FindHomeFragment extends LazyFragment {
    /**
     * 刷新视图
     */
    @BindView(R.id.refreshView)
    public RefreshLayout                 mRefreshView;
    @BindView(R.id.float_search_rl)
    public RelativeLayout                mFloatSearchRl;
    /**
     * Horizontal list of multi-voice rooms, fed by multiVoiceAdapter. Touches on
     * mLiveSuggestListOuter are forwarded here.
     */
    @BindView(R.id.table_live_suggest_list)
    public RecyclerView                  mTabLiveSuggestList;
    /**
     * Horizontal list of one-to-one rooms, fed by oneVsOneAdapter. Each refresh scrolls it back to
     * the first item.
     */
    @BindView(R.id.live_suggest_list)
    public RecyclerView                  m1v1LiveSuggestList;
    @BindView(R.id.create_feed_tv)
    public TextView                      mCreateFeedTv;
    @BindView(R.id.app_bar)
    public AppBarLayout                  mAppBarLayout;
    @BindView(R.id.tab_view)
    public SlidingScaleTabLayout         mTabView;
    @BindView(R.id.tab_outer)
    public FrameLayout                   mTabOUter;
    /**
     * The whole one-to-one row; refreshOneVsOneSuggestList hides it when oneVsOneList is empty.
     */
    @BindView(R.id.live_suggest_outer)
    public LinearLayout                  m1v1LiveSuggestOuter;
    @BindView(R.id.live_suggest_list_outer)
    public FrameLayout                   m1v1LiveSuggestListOuter;
    @BindView(R.id.live_suggest_more)
    public TextView                      m1v1LiveSuggestMore;
    @BindView(R.id.table_live_suggest_more)
    public TextView                      mLiveSuggestMore;
    @BindView(R.id.top_toolbar)
    public FrameLayout                   mTopToolbar;
    @BindView(R.id.table_live_suggest_list_outer)
    public FrameLayout                   mLiveSuggestListOuter;
    @BindView(R.id.table_live_suggest_outer)
    public LinearLayout                  mLiveSuggestOuter;
    @BindView(R.id.banner_outer)
    public FrameLayout                   mBannerOuter;
    @BindView(R.id.banner)
    public Banner                        mBanner;
    @BindView(R.id.mood_entrance_layout)
    public FrameLayout                   mMoodEntranceLayout;
    /**
     * Temporary image that carries the chosen emoji from the dialog position to the top bar in
     * playMoodEmojiAnimation.
     */
    @BindView(R.id.mood_image_view)
    public MoodImageView                 mMoodImageView;
    @BindView(R.id.view_pager)
    public ViewPager                     mViewPager;

    /**
     * The placeholder text and the mood layout (image plus description) are shown in turn: when a
     * mood is known the layout is VISIBLE and the text INVISIBLE, and the reverse otherwise. Event
     * type 19 and TodayMoodCallback switch back to the placeholder.
     */
    @BindView(R.id.toadayMoodTv)
    public TextView                      mToadayMoodTv;
    @BindView(R.id.toadayMoodLayout)
    public FrameLayout                   mToadayMoodLayout;
    @BindView(R.id.toadayMoodDes)
    public TextView                      mToadayMoodDes;
    @BindView(R.id.toadayMoodImg)
    public ImageView                     mToadayMoodImg;
    /**
     * Image for the current activity. The app bar listener fades it by collapse percentage, and
     * only while activityBean is open.
     */
    @BindView(R.id.operation_icon)
    public SimpleDraweeView              mOperationIcon;

    /**
     * Header of mRefreshView, restyled in lazyInit.
     */
    public MaterialHeader                refreshHeader;
    /**
     * Released in onDestroyView; ButterKnife then sets the bound view fields back to null.
     */
    public Unbinder unbinder;
    public VelleriaGiftsDialog             giftsDialog;
    /**
     * 领券中心弹窗
     */
    public MoodGiftDialog                couponDialog;
    /**
     * Built once in lazyInit over fragments and tabTitles.
     */
    public FragmentLazyStatePageAdapter  pagerAdapter;

    /**
     * Each ad slide shows its icon, and tapping the image opens BrowserActivity with the ad's URL.
     */
    public static class AdBannerAdapter extends BannerAdapter<AdListBean.DataBean, ImageHolder> {
        public AdBannerAdapter(List<AdListBean.DataBean> datas) {
            super(datas);
        }
        @Override
        public void onBindView(ImageHolder holder, AdListBean.DataBean data, int position, int size) {
            // displayImage takes a list, so the single icon is wrapped in a one-element list.
            List<Object> images     = new ArrayList<>();
            images.add(data.getAdIcon());
            holder.imageView.displayImage(images).load();
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the ad URL, the display extras and the tap time as extras to
                    // BrowserActivity.
                    Intent intent = new Intent(AppContext.getInstance().getContext(), BrowserActivity.class);
                    intent.putExtra("param_url", data.getAdUrl());
                    intent.putExtra("param_mode", 1);
                    intent.putExtra("need_toolbar", true);
                    // The context comes from AppContext rather than from this fragment's Activity.
                    // NEW_TASK lets startActivity work when that context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("clickTime", System.currentTimeMillis());
                    AppContext.getInstance().getContext().startActivity(intent);
                }
            });
        }
        @Override
        public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            // The root of banner_image2 must be a SynthesizedRoundImageView, because both this
            // cast and ImageHolder's cast depend on it.
            SynthesizedRoundImageView cardView = (SynthesizedRoundImageView) ViewInflater.inflate(parent, R.layout.banner_image2);
            return new ImageHolder(cardView);
        }
    }
    /**
     * The item view is itself the image. Its 8dp corner radius is set once here, so every recycled
     * holder keeps it.
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {
        public SynthesizedRoundImageView imageView;
        public ImageHolder(@NonNull View view) {
            super(view);
            imageView = (SynthesizedRoundImageView) view;
            imageView.setRadius(DensityUtils.dp2px(8f));
        }
    }

    /**
     * Told by a feed tab when it finished loading, with the tab's index.
     */
    public interface TabIndexListener {
        void onTabIndex(int index);
    }

    public interface PositionCallback {
        void onPosition(int position);
    }

    /**
     * 心情选择弹窗
     */
    public MoodAnimatedListDialog moodEmojiPopup;
    /**
     * 发言，关注，最近参与
     */
    public String[] tabTitles = new String[]{"发言", "关注", "最近参与"};
    /**
     * 首页子页面
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * The no-arg Handler binds to the Looper of the thread that creates the fragment. Delayed home
     * loads and MoodCheckTask are posted here, and onDestroyView clears them.
     */
    public Handler handler = new Handler();

    // 记录appBar偏移量
    public int appBarOffset = -1;
    /**
     * Cached total collapse distance. setAppBarExpanded falls back to the bar's height while it is
     * still 0.
     */
    public int appBarScrollRange;

    // 广告
    public List<AdListBean.DataBean> adList = new ArrayList<>();
    // 1v1
    public CommonAdapter<LiveRoomListBean.ListBean> oneVsOneAdapter;
    // 专属室
    public CommonAdapter<LiveRoomListBean.ListBean> multiVoiceAdapter;
    /**
     * Both room lists are handed to their adapters in lazyInit and refilled in place with clear
     * and addAll, never reassigned.
     */
    public List<LiveRoomListBean.ListBean>          oneVsOneList   = new ArrayList<>();
    public List<LiveRoomListBean.ListBean>          multiVoiceList = new ArrayList<>();
    /**
     * Each loaded flag is set to true in its request's callback, on success and on error.
     * finishRefreshIfLoaded reads them to end the pull-to-refresh.
     */
    public boolean                                  oneVsOneLoaded = false, multiVoiceLoaded = false, adLoaded = false, tagConfigLoaded = false;
    /**
     * suggestLoaded means the first home load has already been scheduled or triggered, which stops
     * onResume from auto-refreshing again. adapterReady becomes true once lazyInit has built the
     * adapters, so onResume cannot refresh before they exist.
     */
    public boolean                                  suggestLoaded  = false, adapterReady     = false;
    public View             rootView;
    /**
     * Replaced with the array the mood dialog passes on selection; it is the start point of the
     * fly animation.
     */
    public int              emojiStartLocation[] = new int[2];

    public static FindHomeFragment newInstance() {
        return new FindHomeFragment();
    }

    /**
     * Updated in onPageSelected; chooses which sub-fragment refreshCurrentSubFragment reloads.
     */
    public int                            currentTabIndex      = 0;
    /**
     * Tracks app bar collapse: it allows pull-to-refresh only when the bar is fully expanded and
     * fades the operation icon as the bar collapses.
     */
    public AppBarLayout.OnOffsetChangedListener appBarOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Read before the equality check, so the cached range stays current even when the
            // offset has not changed.
            appBarScrollRange = appBarLayout.getTotalScrollRange();
            if (appBarOffset == verticalOffset)
                return;  // no change
            // Offset 0 means fully expanded. Refresh is allowed only there, so a downward drag on
            // a partly collapsed bar expands the bar instead of starting a refresh.
            if (verticalOffset == 0) {
                mRefreshView.setEnableRefresh(true);
            } else {// 未展开
                mRefreshView.setEnableRefresh(false);
            }
            if (verticalOffset <= -DensityUtils.dp2px(40)) {
                mFloatSearchRl.setVisibility(View.GONE);
            } else {
                mFloatSearchRl.setVisibility(View.GONE);
            }

            if (Math.abs(verticalOffset) >= appBarScrollRange && appBarScrollRange != 0) {
                mTabOUter.setBackgroundColor(ResourceUtils.getColor(R.color.white));
            } else {
                mTabOUter.setBackgroundColor(ResourceUtils.getColor(R.color.white));
            }
            appBarOffset = verticalOffset;

            // percent is the collapsed fraction. For example, offset -150 with a range of 300
            // gives 0.5, so the icon alpha becomes 0.5.
            int currentOffset = Math.abs(verticalOffset);
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            Float percent = (Float.valueOf(currentOffset * 1.0f) / Float.valueOf(totalScrollRange * 1.0f));

            // In the upper half of the collapse, the icon is set to GONE once alpha drops below
            // 0.1. For example, -280 of 300 gives 1 - 0.933 = 0.067. In the lower half it is made
            // VISIBLE again once alpha rises above 0.1.
            if (currentOffset >= totalScrollRange/2) {
                if (activityBean!=null && activityBean.isOpen()) {
                    mOperationIcon.setAlpha(1-percent);
                    if ((1-percent) < 0.1f) {
                        mOperationIcon.setVisibility(View.GONE);
                    }
                }
            } else {
                if (activityBean!=null && activityBean.isOpen()) {
                    mOperationIcon.setAlpha(1-percent);
                    if ((1-percent) > 0.1f) {
                        mOperationIcon.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    /**
     * 切换顶部区域的滚动标志（3 = 滚动 | 折叠时退出）
     */
    private void setToolbarScrollEnabled(boolean enabled) {
        View child = mAppBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) child.getLayoutParams();
        if (enabled && layoutParams.getScrollFlags() == 0) {
            layoutParams.setScrollFlags(3);
            child.setLayoutParams(layoutParams);
        } else if (layoutParams.getScrollFlags() != 0) {
            layoutParams.setScrollFlags(0);
        }
    }

    /**
     * Moves the AppBarLayout.Behavior offset directly, with no animation. 0 fully expands the bar;
     * minus the scroll range fully collapses it. Nothing happens if the behavior is not an
     * AppBarLayout.Behavior.
     */
    public void setAppBarExpanded(boolean expanded) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior)behavior;
            // The current offset is 0 when expanded and negative when collapsed, so expanding
            // writes only when the bar is not already open.
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (expanded) {
                if (topAndBottomOffset != 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                }
            } else {
                // Before the offset listener has reported a range, the bar's full height is used
                // as the collapse distance.
                if (appBarScrollRange == 0) {
                    appBarScrollRange = mAppBarLayout.getHeight();
                }
                appBarLayoutBehavior.setTopAndBottomOffset(-appBarScrollRange);
            }
        }
    }
    /**
     * 最近动态参与列表检测是否刷新,超过60秒才去检测
     */
    public long lastFeedCheckTime = 0;
    /**
     * 检查更新红点
     */
    private void checkNewDiglogRedDot() {
        // Throttled to one request per 60 000 ms. The time is stamped before the request, so a
        // failed request also counts. For example, resumes at 0 s and 30 s send one request, and a
        // resume at 61 s sends another.
        if (System.currentTimeMillis() - lastFeedCheckTime < 1000*60) {
            return;
        }
        lastFeedCheckTime = System.currentTimeMillis();
        MyApplyNewFeedsRequest.fetchMyApplyNewFeeds(0, 30, new MyApplyNewFeedsRequest.MyApplyNewFeedsListener() {
            @Override
            public void onSuccess(FeedQueryMyApplyNewFeedBean.DataBean data) {
                if (data!=null && data.getList()!=null && data.getList().size()>0) {
                    boolean hasNewFeeds = false;
                    for (FeedQueryMyApplyNewFeedBean.ListBean bean : data.getList()) {
                        if (bean!=null && bean.getNewDiglog()>0) {
                            hasNewFeeds = true;
                            break;
                        }
                    }
                    EventBus.getDefault().post(new MeTabBadgeEvent(hasNewFeeds));
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * 刷新1v1推荐列表
     */
    private void refreshOneVsOneSuggestList() {
        if (this.oneVsOneList.size() == 0) {
            this.m1v1LiveSuggestOuter.setVisibility(View.GONE);
            return;
        }
        this.m1v1LiveSuggestOuter.setVisibility(View.VISIBLE);
        if (oneVsOneList.size() >= 1) {
            this.m1v1LiveSuggestMore.setVisibility(View.VISIBLE);
        } else {
            this.m1v1LiveSuggestMore.setVisibility(View.INVISIBLE);
        }
        // Callers check that the row view is still bound before calling, because this touches
        // views directly.
        this.oneVsOneAdapter.notifyDataSetChanged();
        try {
            if (oneVsOneList!=null && oneVsOneList.size() > 0) {
                this.m1v1LiveSuggestList.scrollToPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新多人专属推荐列表
     */
    private void refreshMultiVoiceSuggestList() {
        if (this.multiVoiceList.size() == 0) {
            this.mLiveSuggestOuter.setVisibility(View.GONE);
            return;
        }
        this.mLiveSuggestOuter.setVisibility(View.VISIBLE);
        if (multiVoiceList.size() >= 1) {
            this.mLiveSuggestMore.setVisibility(View.VISIBLE);
        } else {
            this.mLiveSuggestMore.setVisibility(View.INVISIBLE);
        }
        this.multiVoiceAdapter.notifyDataSetChanged();
        try {
            if (multiVoiceList!=null && multiVoiceList.size() > 0) {
                this.mTabLiveSuggestList.scrollToPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化轮播器
     */
    private void setupBanner() {
        if (this.adList.size() == 0) {
            this.mBannerOuter.setVisibility(View.GONE);
        } else {
            this.mBannerOuter.setVisibility(View.VISIBLE);
            // The height follows the screen width less 16dp, divided by 4.8513513. For example, a
            // 1080px screen at density 3 gives (1080 - 48) / 4.8513513 ≈ 212.7, stored as 212px.
            float bannerHeight = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(16))/4.8513513f;
            mBanner.getLayoutParams().height = (int)bannerHeight;
            mBanner.setAdapter(new AdBannerAdapter(adList));
            mBanner.setIndicator(new CircleIndicator(getActivity()));
            mBanner.setIndicatorGravity(1);
            // Opens the ad URL only when the clicked data is an AdListBean.DataBean with a
            // non-empty URL; any other data is ignored.
            mBanner.setOnBannerListener(new OnBannerClickListener() {
                @Override
                public void onBannerClick(Object data, int position) {
                    if (data instanceof AdListBean.DataBean) {
                        AdListBean.DataBean bean = (AdListBean.DataBean) data;
                        String url = bean.getAdUrl();
                        if (StringUtils.isNotEmpty(url)) {
                            Intent intent = new Intent(AppContext.getInstance().getContext(), BrowserActivity.class);
                            intent.putExtra("param_url", url);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("param_mode", 1);
                            intent.putExtra("clickTime", System.currentTimeMillis());
                            AppContext.getInstance().getContext().startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    /**
     * 打开咨询列表
     */
    private void openMoodConsultPage() {
        UserConsultListApi.fetchConsultList(0, 10, new UserConsultListApi.Callback() {
            @Override
            public void onSuccess(List<UserListConsultBean.DataBean> list) {
                if (list!=null && list.size()>0) {
                    MoodConsultBean.DataBean bean = new MoodConsultBean.DataBean();
                    bean.setConsultList(list);
                    Intent intent = new Intent(getActivity(), MoodChooseConsultPageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list_data", bean);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }
        });
    }

    /**
     * 刷新当前页
     */
    private void refreshCurrentSubFragment() {
        try {
            // Returns when fragments is still empty before lazyInit, or when the index is outside
            // 0–2.
            if (currentTabIndex < 0 || currentTabIndex >= fragments.size()) {
                return;
            }
            if (currentTabIndex == 0) { // 推荐标签
                FindHomeSubContainerFragment f = (FindHomeSubContainerFragment) fragments.get(currentTabIndex);
                f.refresh();
            } else if (currentTabIndex == 1) { //关注
                FindHomeSubFollowFragment f = (FindHomeSubFollowFragment) fragments.get(currentTabIndex);
                f.loadRefreshFeeds();
            } else if (currentTabIndex == 2) {// 最近参与
                FindHomeSubParticipateFragment f = (FindHomeSubParticipateFragment) fragments.get(currentTabIndex);
                f.reload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onResume when logged in; it only delegates to UpdateManager.checkAndDownload.
     */
    private void refreshMessageStatus() {
        UpdateManager.getInstance().checkAndDownload();
    }

    /**
     * Fetches the first 10 one-to-one rooms before opening the list page, passing them as the
     * Parcelable "data", so the page starts with content. A null result shows a retry toast
     * instead of opening the page.
     */
    @OnClick(R.id.live_suggest_more)
    public void goto1v1LiveRoomListPage() {
        LiveRoomListRequest.request(0, 10, "ONE_TO_ONE", new LiveRoomListRequest.LiveRoomListCallback() {
            @Override
            public void onSuccess(LiveRoomListBean.DataBean data) {
                if (data!=null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", data);
                    Intent intent = new Intent(getActivity(), FindHomeOneVsOneLiveRoomListActivity.class);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                } else {
                    ToastUtils.show("请求异常，请稍后再试");
                }
            }

            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }
        });
    }

    /**
     * Without network the tap does nothing and shows no message.
     */
    @OnClick(R.id.mood_entrance_layout)
    public void gotoMoodMainPage() {
        if (NetworkUtils.isNetworkAvailable()) {
            Intent intent = new Intent(getActivity(), MoodMainActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Same flow as the one-to-one list page, for the first 10 multi-voice rooms and
     * FindHomeLiveRoomListActivity.
     */
    @OnClick(R.id.table_live_suggest_more)
    public void gotoTableLiveRoomListPage() {
        LiveRoomListRequest.request(0, 10, "MULTI_VOICE_LIVE", new LiveRoomListRequest.LiveRoomListCallback() {
            @Override
            public void onSuccess(LiveRoomListBean.DataBean data) {
                if (data!=null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", data);
                    Intent intent = new Intent(getActivity(), FindHomeLiveRoomListActivity.class);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                } else {
                    ToastUtils.show("请求异常，请稍后再试");
                }
            }

            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }
        });
    }
    /**
     * Endpoints of the emoji flight. The end is fixed near the top right: on a 1080px screen at
     * density 3, x = 1080 - 150 = 930 and y = 135.
     */
    public Point                              startPosition;
    public Point                              endPosition;
    /**
     * Flies the chosen emoji from the dialog position to the top bar. When the flight ends it
     * swaps in the mood layout and sets todayMoodShown. showMoodPopup passes the clock-in
     * response's getClockInGift value as date, and a non-empty value triggers loadCoupons.
     */
    private void playMoodEmojiAnimation(final Emoji emoji, final String date) {
        try {
            mMoodImageView.setImageBitmap(emoji.getIcon());
            mMoodImageView.setVisibility(View.VISIBLE);
            startPosition = new Point();
            startPosition.x = emojiStartLocation[0];
            startPosition.y = emojiStartLocation[1];
            endPosition = new Point();
            endPosition.x = DensityUtils.getScreenWidth() - DensityUtils.dp2px(50);
            endPosition.y = DensityUtils.dp2px(45);
            mMoodImageView.setStartPosition(startPosition);
            mMoodImageView.setEndPosition(endPosition);
            mMoodImageView.flyTo(new MoodImageView.AnimationEndCallback() {
                @Override
                public void onFlyEnd() {
                    // Runs in the flight-end callback, so the label changes only after the flying
                    // image arrives.
                    mToadayMoodTv.setVisibility(View.INVISIBLE);
                    mToadayMoodLayout.setVisibility(View.VISIBLE);
                    mToadayMoodImg.setImageBitmap(emoji.getIcon());
                    mToadayMoodDes.setText(emoji.getDesc());
                    todayMoodShown = true;
                    // 优惠券
                    if (StringUtils.isNotEmpty(date)) {
                        try {
                            loadCoupons(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Order matters: the refresh header, the tabs and the pager come first, then the listeners and
     * adapters, then the delayed first load. EventBus registration comes last, so events only
     * arrive once the lists and adapters they update exist.
     */
    @Override
    public void lazyInit() {
        // 下拉刷新header
        this.refreshHeader = mRefreshView.getRefreshHeader();
        this.mRefreshView.setEnableNestedScroll(true);
        this.refreshHeader.setColorSchemeResources(R.color.white);
        this.refreshHeader.setProgressBackgroundColorSchemeResource(R.color.wj_main_color);

        // 加载TAB
        FindHomeSubContainerFragment findHomeSubContainerFragment = FindHomeSubContainerFragment.newInstance();
        FindHomeSubFollowFragment findHomeSubFollowFragment = FindHomeSubFollowFragment.newInstance();
        FindHomeSubParticipateFragment findHomeSubParticipateFragment = FindHomeSubParticipateFragment.newInstance();
        fragments.add(findHomeSubContainerFragment); fragments.add(findHomeSubFollowFragment); fragments.add(findHomeSubParticipateFragment);
        // The tab titles are passed in the same order as fragments, so each title labels the
        // matching page.
        pagerAdapter = new FragmentLazyStatePageAdapter(getChildFragmentManager(), fragments, Arrays.asList(tabTitles));
        mViewPager.setAdapter(pagerAdapter);
        // Keeps pages beyond the current one from being destroyed when swiping across the three
        // tabs.
        mViewPager.setOffscreenPageLimit(3);
        mTabView.setCurrentTab(0);
        // The tab view is linked only after the pager has its adapter, so it can read the page
        // titles.
        mTabView.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * 滑动时更新当前位置
             */
            @Override
            public void onPageSelected(int position) {
                try {
                    currentTabIndex = position;
                    GoogleCommonEventBean eventBean2 = new GoogleCommonEventBean();
                    eventBean2.setCategory("feed");
                    eventBean2.setAction("feed_table_select");
                    eventBean2.setValue(position);
                    EventBus2.getInstance().sendEvent(eventBean2);

                    if (position == 2) {// 最近参与
                        ((FindHomeSubParticipateFragment) fragments.get(2)).refreshIfStale();
                    }
                    // Every selection is tracked under "home_event". Follow and recent also log
                    // their own named events.
                    try {
                        Map<String, Object> map = new HashMap<>();
                        String action = "";
                        if (position == 0) {
                            action = "tag_tab";
                        } else if (position == 1) {
                            action = "follow_tab";

                            try {
                                AnalyticsTracker.getInstance().logEvent("home_follow_tab");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (position == 2) {
                            action = "recent_tab";
                            try {
                                AnalyticsTracker.getInstance().logEvent("home_recent_tab");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        map.put("page_select_action", action);
                        AnalyticsTracker.getInstance().track("home_event", map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 监听appbar展开收起回调
        mAppBarLayout.addOnOffsetChangedListener(appBarOffsetListener);
        // 下拉刷新监听
        this.mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadHomeData();
            }
        });

        // Binds multi-voice rooms: avatar, shortened name, title, a consult icon or a level badge,
        // and a status line that depends on the room's status.
        this.multiVoiceAdapter = new CommonAdapter<LiveRoomListBean.ListBean>(getContext(), R.layout.horizontal_live_room_item_layout, multiVoiceList) {
            @Override
            public void convert(ViewHolder holder, LiveRoomListBean.ListBean item, int position) {
                // 停止复用项的动画
                try {
                    // Holders are reused, so the frame animation stored for this position is
                    // stopped before rebinding; playLiveGif starts it again if the room is OPEN.
                    if (gifDrawables!=null && gifDrawables.get(position)!=null) {
                        gifDrawables.get(position).stop();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (holder!=null && item!=null) {
                    holder.setImageUrl(R.id.avatar, item.getAvatorUrl());
                    String userName = item.getUserName();
                    // Names longer than 3 characters are cut to 3 plus "..." for users whose type
                    // is not 8, and names longer than 5 are cut to 5 for type 8. For example,
                    // "Moonlight" becomes "Moo..." or "Moonl...".
                    if (item.getUserType() != 8 && StringUtils.isNotEmpty(userName) && userName.length()>3) {
                        userName = userName.substring(0, 3)+ "...";
                    }
                    if (item.getUserType() == 8 && StringUtils.isNotEmpty(userName) && userName.length()>5) {
                        userName = userName.substring(0, 5)+ "...";
                    }
                    holder.setText(R.id.nick_tv, userName);
                    holder.setText(R.id.title_tv, item.getTitle());

                    // User type 8 shows consult_icon and never the level badge; other users show
                    // the badge only when getIconProfile is non-empty.
                    if (item.getUserType()==8) {
                        holder.setVisible(R.id.consult_icon, true);
                        holder.setVisible(R.id.user_level, false);
                    } else {
                        holder.setVisible(R.id.consult_icon, false);
                        if (StringUtils.isNotEmpty(item.getIconProfile())) {
                            holder.setImageUrl(R.id.user_level, item.getIconProfile());
                            holder.setVisible(R.id.user_level, true);
                        } else {
                            holder.setVisible(R.id.user_level, false);
                        }
                    }
                    holder.setVisible(R.id.operate_tag_layout, false);

                    // NOT_OPEN shows the formatted open time followed by 开聊. OPEN shows the
                    // audience count and starts the frame animation. Any other status passes null
                    // as the status text. state_tips follows isHaveCohost.
                    if (StringUtils.isEqual("MULTI_VOICE_LIVE", item.getRoomType())) {
                        holder.setVisible(R.id.gif_view, false);
                        holder.setVisible(R.id.state_tips, false);

                        String statusInfo = null;
                        if (StringUtils.isEqual("NOT_OPEN", item.getStatus())) {
                            statusInfo = DateUtils.formatTime(item.getOpenTime())+" 开聊";
                            holder.setVisible(R.id.gif_view, false);
                        } else if (StringUtils.isEqual("OPEN", item.getStatus())) {
                            statusInfo = item.getAudienceCount() + "人正在热聊";
                            holder.setVisible(R.id.gif_view, true);
                            //开启动画
                            try {
                                playLiveGif((ImageView)holder.getView(R.id.gif_view), position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (item.isHaveCohost()) {
                            holder.setVisible(R.id.state_tips, true);
                        } else {
                            holder.setVisible(R.id.state_tips, false);
                        }
                        holder.setText(R.id.status_info_layout, statusInfo);
                    }
                }
            }
        };
        this.multiVoiceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position >= 0 rules out RecyclerView's NO_POSITION (-1) for a holder that is no
                // longer bound.
                if (multiVoiceList!=null && position>=0 && multiVoiceList.get(position)!=null) {
                    enterLiveRoom(multiVoiceList.get(position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        this.mTabLiveSuggestList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        this.mTabLiveSuggestList.setAdapter(this.multiVoiceAdapter);
        // When already logged in, the first home load runs 500 ms later. suggestLoaded is set now,
        // so onResume does not also auto-refresh.
        if (UserSession.getInstance().isLoggedIn()) {
            suggestLoaded = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadHomeData();
                }
            }, 500);
        }
        adapterReady = true;

        // Binds one-to-one rooms. Names are cut to 6 characters plus "...", so "Starlight7"
        // becomes "Starli...".
        this.oneVsOneAdapter = new CommonAdapter<LiveRoomListBean.ListBean>(getContext(), R.layout.horizontal_1v1_live_room_item_layout, oneVsOneList) {
            @Override
            public void convert(ViewHolder holder, LiveRoomListBean.ListBean item, int position) {
                // Cancels the pulse animation stored for this position before rebinding a reused
                // holder.
                try {
                    if (scaleAnimations.get(position)!=null) {
                        scaleAnimations.get(position).cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (holder!=null && item!=null) {
                    holder.setImageUrl(R.id.avatar, item.getAvatorUrl());
                    String userName = item.getUserName();
                    if (StringUtils.isNotEmpty(userName) && userName.length()>6) {
                        userName = userName.substring(0, 6)+ "...";
                    }
                    holder.setText(R.id.nick_tv, userName);
                   holder.setText(R.id.title_tv, item.getTitle());

                   if (item.getUserType()==8) {
                       holder.setVisible(R.id.consult_icon, true);
                       holder.setVisible(R.id.user_level, false);
                   } else {
                       holder.setVisible(R.id.consult_icon, false);
                       if (StringUtils.isNotEmpty(item.getIconProfile())) {
                           holder.setImageUrl(R.id.user_level, item.getIconProfile());
                           holder.setVisible(R.id.user_level, true);
                       } else {
                           holder.setVisible(R.id.user_level, false);
                       }
                   }
                   holder.setVisible(R.id.operate_tag_layout, false);

                   // Secret rooms get the private background and icon. When OPEN with a cohost, or
                   // when FAKE_OPEN, they show the busy icon, 连线中 and a pulse; when OPEN without a
                   // cohost they show the free icon and 空闲中. Non-secret rooms always show the
                   // public icon, the audience count and a pulse.
                   if (StringUtils.isEqual("ONE_TO_ONE", item.getRoomType())) {
                       if (item.isSecret()) {
                           ((SimpleDraweeView)holder.getView(R.id.type_bg)).setActualImageResource(R.mipmap.one_vs_one_private_bg);

                           holder.setImageResource(R.id.operate_tag_layout, R.mipmap.one_vs_one_private_icon);
                           holder.setVisible(R.id.operate_tag_layout, true);
                            if (StringUtils.isEqual("OPEN", item.getStatus())) {
                                if (item.isHaveCohost()) {
                                    // 连线中
                                    holder.setImageResource(R.id.gif_view, R.mipmap.one_vs_one_busy_icon);
                                    holder.setText(R.id.status_info_layout, "连线中");
                                    // 开启动画
                                    ScaleAnimation scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(AppContext.getInstance().getContext(), R.anim.anim_center_scale);
                                    // Stored by position so that onPause can cancel it and
                                    // onResume can restart it. A new bind at the same position
                                    // replaces the earlier entry.
                                    scaleAnimations.put(position, scaleAnimation);
                                    holder.getView(R.id.gif_view).startAnimation(scaleAnimation);
                                    scaleAnimation.startNow();
                                } else {
                                    // 空闲中
                                    holder.setImageResource(R.id.gif_view, R.mipmap.one_vs_one_free_icon);
                                    holder.setText(R.id.status_info_layout, "空闲中");
                                }
                            } else if (StringUtils.isEqual("FAKE_OPEN", item.getStatus())) {
                               holder.setImageResource(R.id.gif_view, R.mipmap.one_vs_one_busy_icon);
                               holder.setText(R.id.status_info_layout, "连线中");
                               // 开启动画
                               ScaleAnimation scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(AppContext.getInstance().getContext(), R.anim.anim_center_scale);
                               scaleAnimations.put(position, scaleAnimation);
                               holder.getView(R.id.gif_view).startAnimation(scaleAnimation);
                               scaleAnimation.startNow();
                           }
                       } else {
                           // Non-secret branch: the public background and icon, and "N人" from the
                           // audience count.
                           holder.setImageResource(R.id.operate_tag_layout, R.mipmap.one_vs_one_public_icon);
                           holder.setVisible(R.id.operate_tag_layout, true);

                           holder.setImageResource(R.id.gif_view, R.mipmap.one_vs_one_busy_icon);
                           String statusInfo = item.getAudienceCount() + "人";
                           holder.setText(R.id.status_info_layout, statusInfo);
                           ((SimpleDraweeView)holder.getView(R.id.type_bg)).setActualImageResource(R.mipmap.one_vs_one_public_bg);
                           // 开启动画
                           ScaleAnimation scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(AppContext.getInstance().getContext(), R.anim.anim_center_scale);
                           scaleAnimations.put(position, scaleAnimation);
                           holder.getView(R.id.gif_view).startAnimation(scaleAnimation);
                           scaleAnimation.startNow();
                       }
                   }
                }
            }
        };
        this.oneVsOneAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (oneVsOneList!=null && position>=0 && oneVsOneList.get(position)!=null) {
                    enterLiveRoom(oneVsOneList.get(position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        this.m1v1LiveSuggestList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        this.m1v1LiveSuggestList.setAdapter(this.oneVsOneAdapter);
        if (UserSession.getInstance().isLoggedIn()) {
            suggestLoaded = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadHomeData();
                }
            }, 500);
        }
        adapterReady = true;

        // Touches on the outer frame, including areas outside the list's bounds, are passed to the
        // inner list, so swipes there still scroll the rooms.
        mLiveSuggestListOuter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mTabLiveSuggestList.dispatchTouchEvent(event);
            }
        });
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    //==========================================业务======================
    /**
     * 重置加载数据标识
     */
    private void resetLoadFlags() {
        adLoaded        = false;
        multiVoiceLoaded = false;
    }

    /**
     * 请求广告数据
     */
    private void loadBannerAds() {
        ConfigAdRequest.loadAdConfig(new ConfigAdRequest.ConfigAdCallback() {
            @Override
            public void onSuccess(List<AdListBean.DataBean> list) {
                if (list!=null && list.size()>=0) {
                    adList.clear();
                    adList.addAll(list);
                }
                adLoaded = true;
                finishRefreshIfLoaded();
                // ButterKnife's unbind sets mBannerOuter back to null, so this check skips banner
                // work once the view is destroyed.
                if (mBannerOuter != null) {
                    setupBanner();
                }
            }

            @Override
            public void onError() {
                adLoaded = true;
                finishRefreshIfLoaded();
            }
        });
    }

    /**
     * 加载1v1直播列表
     */
    private void loadOneVsOneLiveRooms() {
        LiveRoomListRequest.request(0, 4, "ONE_TO_ONE", new LiveRoomListRequest.LiveRoomListCallback() {
            @Override
            public void onSuccess(LiveRoomListBean.DataBean data) {
                // The row is redrawn only while its view is still bound.
                if (data!=null) {
                    oneVsOneList.clear();
                    if (data!=null && data.getList()!=null && data.getList().size()>=0) {
                        oneVsOneList.addAll(data.getList());
                    }
                }
                oneVsOneLoaded = true;
                finishRefreshIfLoaded();
                if (m1v1LiveSuggestOuter != null) {
                    refreshOneVsOneSuggestList();
                }
            }

            @Override
            public void onError(ApiException e) {
                oneVsOneLoaded = true;
                finishRefreshIfLoaded();
            }
        });
    }

    /**
     * 加载多人专属直播列表
     */
    private void loadMultiVoiceLiveRooms() {
        LiveRoomListRequest.request(0, 3, "MULTI_VOICE_LIVE", new LiveRoomListRequest.LiveRoomListCallback() {
            @Override
            public void onSuccess(LiveRoomListBean.DataBean data) {
                if (data!=null) {
                    multiVoiceList.clear();
                    if (data!=null && data.getList()!=null && data.getList().size()>=0) {
                        multiVoiceList.addAll(data.getList());
                    }
                }
                multiVoiceLoaded = true;
                finishRefreshIfLoaded();
                if (mLiveSuggestOuter != null) {
                    refreshMultiVoiceSuggestList();
                }
            }

            @Override
            public void onError(ApiException e) {
                multiVoiceLoaded = true;
                finishRefreshIfLoaded();
            }
        });
    }

    /**
     * 请求标签配置
     */
    private void loadTagConfig() {
        UserConfigApi.fetchUserConfig(new UserConfigApi.UserConfigCallback() {
            @Override
            public void onSuccess(GetUserConfigBean.DataBean data) {
                tagConfigLoaded = true;
                if (data!=null && data.getTagConfig()!=null && data.getTagConfig().size()>=0) {
                    ((FindHomeSubContainerFragment)fragments.get(0)).rebuildTabs(data.getTagConfig());
                } else {
                    ((FindHomeSubContainerFragment)fragments.get(0)).rebuildTabs(null);
                }
            }

            @Override
            public void onError(ApiException e) {
                tagConfigLoaded = true;
                ((FindHomeSubContainerFragment)fragments.get(0)).rebuildTabs(null);
            }
        });
    }

    /**
     * 加载首页数据
     */
    private void loadHomeData() {
        resetLoadFlags();
        loadBannerAds();
        loadOneVsOneLiveRooms();
        loadMultiVoiceLiveRooms();
        if (tagConfigLoaded) { // 标签配置已加载则只刷新当前页
            this.refreshCurrentSubFragment(); // 请求feed列表
        } else {
            loadTagConfig();
        }
    }

    /**
     * 任一数据加载完成后结束下拉刷新
     */
    private void finishRefreshIfLoaded() {
        if (mRefreshView==null) {
            return;
        }
        if (adLoaded || multiVoiceLoaded || tagConfigLoaded || oneVsOneLoaded) {
            mRefreshView.finishRefresh();
            mRefreshView.setEnableRefresh(true);
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    /**
     * Only requestCode 1000 with RESULT_OK refreshes the current tab; all other results just pass
     * to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            this.refreshCurrentSubFragment();
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.find_home_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Clearing the handler drops a pending delayed loadHomeData or MoodCheckTask, so neither runs
     * against unbound views. The EventBus unregister pairs with the register at the end of
     * lazyInit.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder!=null) {
            unbinder.unbind();
        }
        if (handler!=null) {
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 进入互动房间
     * @param item
     */
    private void enterLiveRoom(final LiveRoomListBean.ListBean item) {
        VoiceLiveRoomLauncher.getInstance().joinRoomFromActivity(item, getActivity());
    }

    /**
     * todayMoodDate is "" until a mood date is recorded, and onResume queries the server whenever
     * it differs from today. For example, after midnight the stored day no longer matches, so the
     * mood is fetched again.
     */
    public boolean todayMoodShown = false;
    public String todayMoodDate = "";
    /**
     * 查询今日心情
     */
    private void loadTodayMood() {
        todayMoodShown = false;
        final String today = DateUtils.formatDay(System.currentTimeMillis());
        MoodClockInfoApi.queryMoodClockInfo(today, DateUtils.formatDay(System.currentTimeMillis() + 24*60*60*1000L), new TodayMoodCallback(this, today));
    }

    /**
     * Each step runs only when logged in, except for the animation resumes. The mood popup
     * additionally requires that the date is synced, no mood is shown, the business day is
     * unchecked and tab 0 of MainActivity is selected.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Covers a login that happened after lazyInit: suggestLoaded is still false there, so the
        // first visible resume starts one auto-refresh.
        if (UserSession.getInstance().isLoggedIn() && !suggestLoaded && adapterReady) {
            mRefreshView.autoRefresh();
            suggestLoaded = true;
        }
        if (UserSession.getInstance().isLoggedIn()) {
            this.checkNewDiglogRedDot();
        }
        if (UserSession.getInstance().isLoggedIn()) {
            this.loadOperationIcon();
        }
        // Restarts only what onPause actually paused, since both flags are set only when
        // animations existed.
        if (needResumeAnimations) {
            needResumeAnimations = false;
            this.startScaleAnimations();
        }
        if (resumeGifsPending) {
            resumeGifsPending = false;
            this.resumeGifs();
        }
        // 心情标签
        String today = DateUtils.formatDay(System.currentTimeMillis());
        // The server is asked only when the stored date is not today; a matching date falls
        // through to the local popup check.
        if (UserSession.getInstance().isLoggedIn() && !StringUtils.isEqual(today, todayMoodDate)) { // 本地没有，则同步后台
            this.loadTodayMood();
        } else if (UserSession.getInstance().isLoggedIn() && StringUtils.isEqual(today, todayMoodDate) && !todayMoodShown) {
            boolean checked = UserSession.getInstance().isBusinessToday();
            if (!checked && ((MainActivity)getActivity()).getSelectedTab()==0) {
                if (!SwitchNotifier.getInstance().isEnabled()) {
                    showMoodPopup();
                } else {
                    SwitchNotifier.getInstance().setListener(new SwitchNotifier.Listener() {
                        @Override
                        public void onSwitchOff() {
                            showMoodPopup();
                        }
                    });
                }
            }
        }
        if (UserSession.getInstance().isLoggedIn()) {
            this.refreshMessageStatus();
        }
    }

    /**
     * Set only in onSuccess, so a failed fetch is retried on the next resume, while a successful
     * one is never repeated for this fragment.
     */
    public boolean activityLoaded = false;
    private void loadOperationIcon() {
        if (activityLoaded) {
            return;
        }
        ActivityCurrentApi.fetchCurrentActivity(new ActivityCurrentApi.ActivityCurrentCallback() {
            @Override
            public void onSuccess(ActivityCurrentBean.DataBean data) {
                activityLoaded = true;
                if (data!=null) {
                    activityBean = data;
                    // The icon appears only when the activity is open and has a background image.
                    // A tap parses the activity's scheme and routes it through ArouterManager, and
                    // parse failures are only logged.
                    if (data.isOpen()&& StringUtils.isNotEmpty(activityBean.getBackGroupImg())) {
                        mOperationIcon.setImageURI(activityBean.getBackGroupImg());
                        mOperationIcon.setVisibility(View.VISIBLE);
                        mOperationIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    if (StringUtils.isNotEmpty(activityBean.getScheme())) {
                                        Uri uri = Uri.parse(activityBean.getScheme());
                                        if (uri!=null) {
                                            ArouterManager.getInstance().handleUri(uri);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
    /**
     * Also read by the app bar listener. The event type-42 branch closes it and hides the icon.
     */
    public ActivityCurrentBean.DataBean activityBean;

    /**
     * Set by pauseScaleAnimations when it cancelled anything, and consumed by the next onResume.
     */
    public boolean                                                                          needResumeAnimations = false;
    /**
     * Pulse animations of the one-to-one row, keyed by adapter position; filled in that adapter's
     * convert.
     */
    public HashMap<Integer, ScaleAnimation> scaleAnimations      = new HashMap<>();
    /**
     * Frame animations of the multi-voice row, keyed by adapter position; filled in playLiveGif.
     */
    public HashMap<Integer, AnimationDrawable> gifDrawables = new HashMap<>();
    public boolean resumeGifsPending = false;
    /**
     * Restarts every stored pulse, including those of positions no longer on screen.
     */
    private void startScaleAnimations() {
        try {
            if (scaleAnimations!=null && scaleAnimations.size()>0) {
                for (Integer pos : scaleAnimations.keySet()) {
                    if (scaleAnimations.get(pos)!=null) {
                        scaleAnimations.get(pos).start();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets needResumeAnimations only when the map is non-empty, so an empty pause does not cause a
     * restart.
     */
    private void pauseScaleAnimations() {
        try {
            if (scaleAnimations!=null && scaleAnimations.size()>0) {
                needResumeAnimations = true;
                for (Integer pos : scaleAnimations.keySet()) {
                    if (scaleAnimations.get(pos)!=null) {
                        scaleAnimations.get(pos).cancel();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as the pulses: stop every frame animation and mark resumeGifsPending.
     */
    public void pauseGifs() {
        try {
            if (gifDrawables!=null && gifDrawables.size()>0) {
                resumeGifsPending = true;
                for (Integer pos : gifDrawables.keySet()) {
                    if (gifDrawables.get(pos)!=null) {
                        gifDrawables.get(pos).stop();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void resumeGifs() {
        try {
            if (gifDrawables!=null && gifDrawables.size()>0) {
                for (Integer pos : gifDrawables.keySet()) {
                    if (gifDrawables.get(pos)!=null) {
                        gifDrawables.get(pos).start();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Stops both kinds of looping animation while the fragment is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        pauseScaleAnimations();
        pauseGifs();
    }



    /**
     * Each position gets one looping three-frame AnimationDrawable with 300 ms per frame, a 900 ms
     * cycle. Later binds at the same position restart the stored drawable instead of building a
     * new one.
     */
    private void playLiveGif(final ImageView view, final int pos) {
        try {
            if (gifDrawables.get(pos)!=null) {
                gifDrawables.get(pos).start();
            } else {
                AnimationDrawable animationDrawable = new AnimationDrawable();
                animationDrawable.addFrame(ResourceUtils.getDrawable(R.mipmap.live_room_opening_gif_1), 300);
                animationDrawable.addFrame(ResourceUtils.getDrawable(R.mipmap.live_room_opening_gif_2), 300);
                animationDrawable.addFrame(ResourceUtils.getDrawable(R.mipmap.live_room_opening_gif_3), 300);
                animationDrawable.setOneShot(false);
                gifDrawables.put(pos, animationDrawable);
                view.setImageDrawable(animationDrawable);
                animationDrawable.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread, so each branch can touch views directly. Any exception,
     * including a failed cast, is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        try {
            // Types 27 and 33 refetch the 3 multi-voice or 4 one-to-one rooms and redraw their
            // row. They do not touch the loaded flags, and errors are ignored.
            if (event.getType() == 27) {
                // 刷新直播室
                LiveRoomListRequest.request(0, 3, "MULTI_VOICE_LIVE", new LiveRoomListRequest.LiveRoomListCallback() {
                    @Override
                    public void onSuccess(LiveRoomListBean.DataBean data) {
                        if (data != null) {
                            multiVoiceList.clear();
                            if (data != null && data.getList() != null && data.getList().size() >= 0) {
                                multiVoiceList.addAll(data.getList());
                            }
                        }
                        refreshMultiVoiceSuggestList();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });

            } else if (event.getType() == 33) { // 1v1刷新
                LiveRoomListRequest.request(0, 4, "ONE_TO_ONE", new LiveRoomListRequest.LiveRoomListCallback() {
                    @Override
                    public void onSuccess(LiveRoomListBean.DataBean data) {
                        if (data!=null) {
                            oneVsOneList.clear();
                            if (data!=null && data.getList()!=null && data.getList().size()>=0) {
                                oneVsOneList.addAll(data.getList());
                            }
                        }
                        refreshOneVsOneSuggestList();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });

            } else if (event.getType() == 29) {
                //Get chat badge event.
                final MeTabBadgeEvent meTabBadgeEvent = (MeTabBadgeEvent) event;
                // Shows or hides the dot on the tab view according to the event's showBadge.
                if (meTabBadgeEvent != null
                        && mTabView != null) {
                    if (meTabBadgeEvent.showBadge) {
                        mTabView.showDot(3);//Show badge.
                    } else {
                        mTabView.hideMsg(3);
                    }
                }
            } else if (event.getType() == 19) {
                // Clearing the date makes the next onResume query the server again, and the
                // placeholder text returns.
                todayMoodDate = "";
                todayMoodShown = false;
                mToadayMoodTv.setVisibility(View.VISIBLE);
                mToadayMoodLayout.setVisibility(View.INVISIBLE);
            } else if (event.getType() == 37) { // 心情
                // Shows the named emoji and stamps today's date, so the next onResume skips both
                // the server query and the popup. An unknown name changes nothing.
                final String emojiName = ((MoodEmojiEvent) event).emojiName;
                final Emoji emoji = EmojiProvider.getEmoji(emojiName);
                if (emoji!=null) {
                    mToadayMoodTv.setVisibility(View.INVISIBLE);
                    mToadayMoodLayout.setVisibility(View.VISIBLE);
                    mToadayMoodImg.setImageBitmap(emoji.getIcon());
                    mToadayMoodDes.setText(emoji.getDesc());
                    todayMoodDate = DateUtils.formatDay(System.currentTimeMillis());
                    todayMoodShown = true;
                }
            } else if (event.getType() == 42) {
                // Once the activity is marked closed, the app bar listener's isOpen checks stop it
                // from fading the icon back in.
                if (activityBean != null) {
                    activityBean.setOpen(false);
                    if (mOperationIcon != null) {
                        mOperationIcon.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors used by TodayMoodCallback and MoodCheckTask; the setters return the value
     * they assign.
     */
    public static boolean getTodayMoodShown(FindHomeFragment fragment) {
        return fragment.todayMoodShown;
    }
    public static boolean setTodayMoodShown(FindHomeFragment fragment, boolean shown) {
        return fragment.todayMoodShown = shown;
    }
    public static String setTodayMoodDate(FindHomeFragment fragment, String date) {
        return fragment.todayMoodDate = date;
    }
    public static String getTodayMoodDate(FindHomeFragment fragment) {
        return fragment.todayMoodDate;
    }
    public static Handler getHandler(FindHomeFragment fragment) {
        return fragment.handler;
    }

    /**
     * Creates the dialog and its listener only on the first call, then calls refreshEmojis and
     * tracks the popup. updateBusinessDay runs on every call; onResume and MoodCheckTask both
     * check isBusinessToday before calling here.
     */
    private void showMoodPopup() {
        try {
            if (moodEmojiPopup==null) {
                moodEmojiPopup = new MoodAnimatedListDialog(getActivity());
                moodEmojiPopup.setListener(new MoodAnimatedListDialog.MoodAnimatedSelectListener() {
                    @Override
                    public void onEmojiSelected(final Emoji emoji, int[] position) {
                        // The dialog's position becomes the start of the emoji flight.
                        emojiStartLocation = position;
                        if (emoji!=null && StringUtils.isNotEmpty(emoji.getFilter())) {
                            MoodClockRequest.clockMood(emoji.getFilter(), null, new MoodClockRequest.MoodClockCallback() {
                                @Override
                                public void onSuccess(MoodClockBean.ClockBean data) {
                                    // The flight plays only when the clock-in response carries a
                                    // non-empty emoji. Its getClockInGift value goes through to
                                    // loadCoupons.
                                    if (data!=null && StringUtils.isNotEmpty(data.getEmoji())) {
                                        playMoodEmojiAnimation(emoji, data.getClockInGift());

                                        try {
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("mood_dialog_action", "mood_clock_success");
                                            AnalyticsTracker.getInstance().track("home_event", map);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {
                                    if (e != null) {
                                        ToastUtils.show(e.getMessage());
                                    }
                                }
                            });
                        }
                    }
                });
            }
            // Runs on every call, so a reused dialog gets a fresh emoji list.
            moodEmojiPopup.refreshEmojis();
            try {
                Map<String, Object> map = new HashMap<>();
                map.put("mood_dialog_action", "mood_dialog_popup");
                AnalyticsTracker.getInstance().track("home_event", map);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 更新营业日
            UserSession.getInstance().updateBusinessDay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MoodCheckTask runs outside this class, so this static method gives it access to the private
     * showMoodPopup.
     */
    public static void showMoodPopupFor(FindHomeFragment fragment) {
        fragment.showMoodPopup();
    }

    /**
     * 领取优惠卷
     * @param today
     */
    private void loadCoupons(final String today) {
        PayUserCouponRequest.payUserCoupon(today, new PayUserCouponRequest.PayUserCouponListener() {
            @Override
            public void onSuccess(List<PayUserCounponBean.DataBean> list) {
                // Only the first coupon is used; further entries are ignored.
                if (list!=null && list.size()>0 && list.get(0)!=null) {
                    if (couponDialog==null) {
                        couponDialog = new MoodGiftDialog(getActivity());
                        couponDialog.setListener(new MoodGiftDialog.MoodGiftClickListener() {
                            @Override
                            public void onClick() {
                                if (NetworkUtils.isNetworkAvailable()) {
                                    openMoodConsultPage();
                                }
                            }
                        });
                    }
                    couponDialog.showExpireDate(list.get(0));
                }
            }

            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }
        });
    }

}
