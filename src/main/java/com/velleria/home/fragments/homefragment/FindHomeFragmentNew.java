/*
 * Hosts the home discovery screen: a four-page ViewPager of feed fragments with a tab strip,
 * pull-to-refresh, two feed filter dialogs, an activity banner icon and the daily mood prompt.
 * lazyInit builds the pages in a fixed order (suggest, nested, follow, participate), and every
 * cast by index in this class depends on that order. Pull-to-refresh is routed by currentTab to
 * the matching page, and each page reports completion through refreshListener. onResume drives the
 * recurring work for logged-in users and shares lastDate, emojiFound and handler with
 * DailyEmojiCallback and EmojiDelayedCheck.
 */
package com.velleria.home.fragments.homefragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import analytics.AnalyticsTracker;

import app.api.request.ActivityCurrentApi;
import app.api.request.MoodClockInfoApi;
import app.api.request.MoodClockRequest;
import app.api.request.MyApplyNewFeedsRequest;
import app.api.request.PayUserCouponRequest;
import app.api.request.UserConsultListApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.wj.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.velleria.androidxlazyload.LazyFragment;
import com.velleria.androidxlazyload.adapter.FragmentLazyStatePageAdapter;
import com.velleria.base.http.api.apibeans.ActivityCurrentBean;
import com.velleria.base.http.api.apibeans.FeedFilterBean;
import com.velleria.base.http.api.apibeans.FeedQueryMyApplyNewFeedBean;
import com.velleria.base.http.api.apibeans.MoodClockBean;
import com.velleria.base.http.api.apibeans.MoodConsultBean;
import com.velleria.base.http.api.apibeans.PayUserCounponBean;
import com.velleria.base.http.api.apibeans.ProListBean;
import com.velleria.base.http.api.apibeans.SexListBean;
import com.velleria.base.http.api.apibeans.TagListBean;
import com.velleria.base.http.api.apibeans.UserListConsultBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.R;
import com.velleria.home.fragments.homefragment.subfragments.FindHomeSubFollowFragment;
import com.velleria.home.fragments.homefragment.subfragments.FindHomeSubNestest2Fragment;
import com.velleria.home.fragments.homefragment.subfragments.FindHomeSubParticipateFragment;
import com.velleria.home.fragments.homefragment.subfragments.FindHomeSubSuggestFragment;
import com.velleria.im.MainActivity;
import com.velleria.mood.MoodChooseConsultPageActivity;

import emoji.EmojiProvider;

import event.BaseEvent;
import events.EmojiEvent;
import events.NewDiglogEvent;
import events.RefreshTabEvent;

import app.dialog.FeedFilterDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.push.ArouterManager;
import app.push.SwitchNotifier;
import app.push.UpdateManager;

import app.dialog2.MoodAnimatedListDialog;
import app.dialog2.MoodGiftDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.prefs.UserSession;

import toast.ToastUtils;

import util.DateUtils;
import util.Logger;
import dc.NetworkUtils;
import util.StringUtils;

/**
 * 发现首页
 */
public class FindHomeFragmentNew extends LazyFragment {

    public Unbinder unbinder;

    public FragmentLazyStatePageAdapter pageAdapter;

    /**
     * Runs the 500 ms startup reload and the delayed mood checks. onDestroyView drops everything
     * queued on it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public MaterialHeader refreshHeader;
    public MoodAnimatedListDialog emojiPopup;
    public FeedFilterDialog filterPopup;
    public FeedFilterDialog nestedFilterPopup;
    public MoodGiftDialog couponPopup;

    // ========== 状态 ==========
    public View rootView;
    /**
     * Same order as fragments. Index 3 is the tab whose dot event type 29 toggles.
     */
    public String[] tabTitles = new String[]{"最新", "热门", "关注", "参与"};
    public List<Fragment> fragments = new ArrayList<>();

    // 是否已自动刷新
    public boolean autoRefreshDone = false;
    /**
     * Set at the end of lazyInit. onResume checks it so autoRefresh never fires before the refresh
     * listener and pages exist.
     */
    public boolean initialized = false;

    /**
     * Flag and saved filter for tab 0 (suggest) and tab 1 (nested). The refresh listener uses a
     * saved filter only when its flag is set, the tab matches and the filter is non-null.
     */
    public boolean suggestFilterApplied = false;
    public boolean nestedFilterApplied = false;
    public FeedFilterBean.DataBean suggestFilter;
    public FeedFilterBean.DataBean nestedFilter;
    /**
     * Updated only in onPageSelected. It starts at 0 because lazyInit selects page 0.
     */
    public int currentTab = 0;

    /**
     * Latest data from loadActivityBanner. The banner click reads its scheme at click time, and
     * event type 42 marks it closed.
     */
    public ActivityCurrentBean.DataBean activityBean;
    
    @BindView(R.id.tab_view)
    public SlidingScaleTabLayout mTabView;
    
    @BindView(R.id.pref_page_view_pager)
    public ViewPager mViewPager;
    
    @BindView(R.id.video_menu_icon)
    public ImageView mFilterMenuIcon;
    
    @BindView(R.id.video_menu)
    public FrameLayout mFilterMenu;
    
	@BindView(R.id.video_menu_icon_2)
    public ImageView mFilterMenuIcon2;
    
    @BindView(R.id.video_menu_2)
    public FrameLayout mFilterMenu2;
    
	@BindView(R.id.swipe_refresh)
    public RefreshLayout mRefreshView;

    @BindView(R.id.operation_icon)
    public SimpleDraweeView mOperationIcon;
    
    /**
     * Shared by all four pages. Any onTabIndex call, whatever the index, finishes the single
     * refresh spinner.
     */
    public FindHomeFragment.TabIndexListener refreshListener = new FindHomeFragment.TabIndexListener() {
        @Override
        public void onTabIndex(int index) {
            finishRefresh();
        }
    };

    public static FindHomeFragmentNew newInstance() {
        FindHomeFragmentNew fragment = new FindHomeFragmentNew();
        return fragment;
    }

    /**
     * lazyInit-懒加载初始化
     */
    @Override
    public void lazyInit() {
    	// The cast assumes the RefreshLayout uses a MaterialHeader; any other header type
    	// throws here.
    	refreshHeader = mRefreshView.getRefreshHeader();
        mRefreshView.setRefreshEnabled(true);
    	  // 设置下拉刷新监听
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            // Tab 0 with a saved filter re-applies it and tab 1 with a saved filter re-sets it.
            // Every other case reloads the current page unfiltered, so a pull on tab 2 or 3
            // ignores both filters.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // 检查当前Tab是否有筛选应用，优先使用筛选接口
                if (suggestFilterApplied && currentTab == 0 && suggestFilter != null) {
                    // 当前是"最新"Tab且有筛选，使用筛选接口刷新
                    ((FindHomeSubSuggestFragment)fragments.get(currentTab)).applyFilter(suggestFilter);
                } else if (nestedFilterApplied && currentTab == 1 && nestedFilter != null) {
                    // 当前是"热门"Tab且有筛选，使用筛选接口刷新
                    ((FindHomeSubNestest2Fragment)fragments.get(currentTab)).setFilter(nestedFilter);
                } else {
                    reloadCurrentTab();
                }
            }
        });
        refreshHeader.setColorSchemeResources(R.color.white);
        refreshHeader.setProgressBackgroundColorSchemeResource(R.color.wj_main_color);

        // 子Tab的Fragment实例（由本Fragment持有）
        FindHomeSubSuggestFragment fragment1 = FindHomeSubSuggestFragment.newInstance();
        FindHomeSubNestest2Fragment fragment2 = FindHomeSubNestest2Fragment.newInstance();
        FindHomeSubFollowFragment fragment3 = FindHomeSubFollowFragment.newInstance();
        FindHomeSubParticipateFragment fragment4 = FindHomeSubParticipateFragment.newInstance();

        // Every page reports back through the same listener. The follow page takes it through
        // setCallback rather than setListener.
        fragment1.setListener(refreshListener);
        fragment2.setListener(refreshListener);
        fragment3.setCallback(refreshListener);
        fragment4.setListener(refreshListener);

        // This add order fixes the indices 0–3 that reloadCurrentFragment, onRefresh,
        // onMessageEvent and both filter dialogs cast against. Reordering the lines makes those
        // casts throw ClassCastException, which some callers catch and only print.
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);

        pageAdapter = new FragmentLazyStatePageAdapter(getChildFragmentManager(), fragments, Arrays.asList(tabTitles));
        mViewPager.setAdapter(pageAdapter);
        // 预加载所有Tab
        mViewPager.setOffscreenPageLimit(4);
        // The tab strip and the pager both start on page 0, matching currentTab's initial value.
        mTabView.setCurrentTab(0);
        mTabView.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            /**
             * 当页面再被滚动或者是被滚动到某个位置时调用此方法
             * @param i 当前页面的index
             * @param v 页面移动的百分比值
             * @param i1 页面移动的像素值
             */
            @Override
            public void onPageScrolled(int i, float v, int i1) {

                Logger.log("tango_Test", "position:" + i + " _positionOffset :" + v);
                // Only page 0 has the filter button. While scrolling with page 0 leftmost, its
                // alpha is 1 − offset, snapped to 1 above 0.99 and to 0 below 0.05. An offset of
                // 0.3 gives 0.7, 0.005 gives 1 and 0.97 gives 0. Any other leftmost page hides the
                // button.
                if (i == 0) {
                    if (mFilterMenu != null) {
                        float a = 1 - v;
                        if (a > 0.99f) a = 1;
                        if (a < 0.05f) a = 0;
                        mFilterMenu.setAlpha(a);
                        mFilterMenu.setVisibility(View.VISIBLE);
                    }
                } else {
                    mFilterMenu.setVisibility(View.GONE);
                }
            }

            /**
             * 当选中了某个页面时
             * @param i 当前选中的Tab的index
             */
            @Override
            public void onPageSelected(int i) {
                try {
                    // Recorded first, so pull-to-refresh, reloadCurrentFragment and the
                    // scroll-to-top event act on the page just selected. Selecting page 3 also
                    // asks it to refresh if stale.
                    currentTab = i;

                    // 切换到"参与"Tab时刷新
                    if (i == 3) {
                        ((FindHomeSubParticipateFragment)fragments.get(i)).refreshIfStale();
                    }

                    // 统计Tab切换
                    try {
                        // Each known index sends its own trackEvent plus one home_event with
                        // page_select_action. An index outside 0–3 sends home_event with an empty
                        // action. Each trackEvent has its own try, so a failure there does not
                        // stop the home_event.
                        Map<String, Object> clickActionContent = new HashMap<>();
                        String clickAction = "";
                        if (i == 0){
                            clickAction = "suggest_tab";
                            try {
                                AnalyticsTracker.getInstance().trackEvent("home_suggest_tab");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if (i == 1) {
                            clickAction = "tag_tab";
                            try {
                                AnalyticsTracker.getInstance().trackEvent("home_tag_tab");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if (i == 2) {
                            clickAction = "follow_tab";
                            try {
                                AnalyticsTracker.getInstance().trackEvent("home_follow_tab");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if (i == 3) {
                            clickAction = "recent_tab";
                            try {
                                AnalyticsTracker.getInstance().trackEvent("home_recent_tab");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        clickActionContent.put("page_select_action", clickAction);
                        AnalyticsTracker.getInstance().trackObjectEvent("home_event", clickActionContent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * 页面滚动状态改变时监听
             * @param i 滚动状态
             */
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // When the user is logged in at init, the current page reloads after 500 ms and
        // autoRefreshDone is set, so onResume will not auto-refresh again. Otherwise the first
        // logged-in onResume does it.
        if (UserSession.getInstance().isLoggedIn()) {
            autoRefreshDone = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reloadCurrentTab();
                }
            }, 500);
        }
        initialized = true;

        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    /**
     * The pull-to-refresh path and the startup reload come through here. onActivityResult calls
     * reloadCurrentFragment directly.
     */
    private void reloadCurrentTab() {
        // 刷新当前子Fragment
        reloadCurrentFragment();
    }

    private void reloadCurrentFragment() {
        try {
            // Each page has its own reload method, chosen by currentTab: 0 loadAllData, 1
            // resetRecommendFeeds, 2 loadRefreshFeeds, 3 reload. An out-of-range index does
            // nothing, and saved filters are not applied on this path.
            if (currentTab >= 0 && currentTab < fragments.size()) {
                if (currentTab == 0) {
                    ((FindHomeSubSuggestFragment)fragments.get(currentTab)).loadAllData();
                } else if (currentTab == 1) {
                    ((FindHomeSubNestest2Fragment)fragments.get(currentTab)).resetRecommendFeeds();
                } else if (currentTab == 2) {
                    ((FindHomeSubFollowFragment)fragments.get(currentTab)).loadRefreshFeeds();
                } else if (currentTab == 3) {
                    ((FindHomeSubParticipateFragment)fragments.get(currentTab)).reload();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK reloads. Any other result, including a
        // cancellation, leaves the pages as they are.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // 刷新当前子Tab
            reloadCurrentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find_home_fragment_new, container, false);
        rootView = view;
        // Fills the @BindView fields from this view. onDestroyView releases the binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (handler != null) {
            // A null token removes every pending Runnable and message, including the startup
            // reload and any queued EmojiDelayedCheck, so none of them runs after the view is
            // gone.
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. One subscriber handles several BaseEvent types by getType(),
     * casting to the matching subclass. Any exception, including a failed cast, is printed and the
     * event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        try {
            // Clears the tab 0 filter the same way the filter dialog's reset does, and first
            // switches the pager to page 0 if another page is shown.
            if (event.getType() == 15) {
                //重置筛选
                try {
                    suggestFilterApplied = false;
                    suggestFilter = null;

                    // 切换到第一个Tab（如果当前不在第一个）
                    if (currentTab != 0) {
                        mViewPager.setCurrentItem(0, true);
                    }

                    // Tab0已预加载，直接刷新
                    ((FindHomeSubSuggestFragment)fragments.get(0)).loadAllData();

                    if (mFilterMenuIcon != null)  mFilterMenuIcon.setImageResource(R.mipmap.icon_filter_default);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if (event.getType() == 29) {
                // Type 29 events are expected to be NewDiglogEvent. The flag shows or hides the
                // marker on tab index 3.
                NewDiglogEvent newDiglogEvent = (NewDiglogEvent) event;
                if(newDiglogEvent != null && mTabView != null){
                    if(newDiglogEvent.hasNewDiglog){
                        mTabView.showDot(3);
                    }else{
                        mTabView.hideMsg(3);
                    }
                }
            }
            else if (event.getType() == 19) {
                // Puts the daily mood state back to the values a new fragment starts with.
                lastDate = "";
                emojiFound = false;
            }
            else if (event.getType() == 37) {
                // A recognised emoji records today as handled. Until isSameDay stops matching,
                // onResume then neither fetches the check-in nor shows the prompt.
                EmojiEvent emojiEvent = (EmojiEvent) event;
                if (EmojiProvider.findEmoji(emojiEvent.emoji) != null) {
                    lastDate = DateUtils.formatDate(System.currentTimeMillis());
                    emojiFound = true;
                }
            }
            else if (event.getType() == 42) {
                //活动关闭
                if (activityBean != null) {
                    // Acts only if a banner was loaded. activityLoaded stays true, so onResume
                    // does not fetch the banner again.
                    activityBean.setOpen(false);
                    if (mOperationIcon != null) {
                        mOperationIcon.setVisibility(View.GONE);
                    }
                }
            }
            else if (event.getType() == 43) {
                // Only refreshType 0 is handled here; it scrolls the current page to the top.
                RefreshTabEvent refreshTabEvent = (RefreshTabEvent) event;
                if (refreshTabEvent != null && refreshTabEvent.refreshType == 0) {
                    // 滚动到顶部
                    if (currentTab >= 0 && currentTab < fragments.size()) {
                        if (currentTab == 0) {
                            ((FindHomeSubSuggestFragment)fragments.get(currentTab)).scrollToTop();
                        } else if (currentTab == 1) {
                            ((FindHomeSubNestest2Fragment)fragments.get(currentTab)).scrollToTop();
                        } else if (currentTab == 2) {
                            ((FindHomeSubFollowFragment)fragments.get(currentTab)).scrollToTop();
                        } else if (currentTab == 3) {
                            ((FindHomeSubParticipateFragment)fragments.get(currentTab)).scrollToTop();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Time of the last checkNewDigest request in milliseconds, used for its 60-second throttle.
     */
    public long lastApiTime = 0;
    /**
     * Last date in DateUtils.formatDate form for which the mood prompt was handled.
     * EmojiDelayedCheck and event type 37 write it, and type 19 clears it.
     */
    public String lastDate = "";

    @Override
    public void onResume(){
        super.onResume();

        // Covers users who log in after lazyInit. The first logged-in resume after init calls
        // autoRefresh once, which reaches the refresh listener set in lazyInit.
        if(UserSession.getInstance().isLoggedIn() && !autoRefreshDone && initialized){
            mRefreshView.autoRefresh();
            autoRefreshDone = true;
        }

        // These run on every logged-in resume. checkNewDigest and loadActivityBanner guard
        // themselves against repeats.
        if(UserSession.getInstance().isLoggedIn()){
            checkNewDigest();
            loadActivityBanner();
            syncMoodState();
        }

        // Resuming on a new day queries the check-in. Resuming on the same day after the delayed
        // check has run, with no emoji and no business-day mark, shows the prompt directly without
        // a network call, but only on tab 0.
        String today = DateUtils.formatDate(System.currentTimeMillis());
        if (UserSession.getInstance().isLoggedIn() && !StringUtils.isSameDay(today, lastDate)) {
            fetchDailyEmoji();
        }
        else if (UserSession.getInstance().isLoggedIn() && StringUtils.isSameDay(today, lastDate)
                && !emojiFound && !UserSession.getInstance().isBusinessToday()) {
            // The cast expects the host activity to be MainActivity.
            if (((MainActivity)getActivity()).getSelectedTab() != 0) {
                return;
            }
            // While SwitchNotifier is enabled, the prompt waits until the listener receives
            // onSwitchOff.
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

    /**
     * True once today's emoji is known, from the server response in DailyEmojiCallback or from an
     * EmojiEvent.
     */
    public boolean emojiFound = false;

    private void fetchDailyEmoji() {
        // Cleared before the request so an earlier true cannot suppress the prompt. The callback
        // sets it again only for a recognised emoji.
        emojiFound = false;
        String today = DateUtils.formatDate(System.currentTimeMillis());
        // The range runs from today to now + 86,400,000 ms (24 h), formatted the same way. The
        // callback reads only the entry keyed by today.
        String tomorrow = DateUtils.formatDate(System.currentTimeMillis() + 24 * 3600 * 1000l);
        MoodClockInfoApi.queryMoodClockInfo(today, tomorrow, new DailyEmojiCallback(this, today));
    }

    private void checkNewDigest() {
        // Example: a resume 30 s after the last request returns here, and one at 61 s sends a new
        // request. The timestamp is stored before the call, so a failed request also blocks the
        // next minute.
        if (System.currentTimeMillis() - lastApiTime < 60 * 1000) {
            return;
        }
        lastApiTime = System.currentTimeMillis();
        // Asks for page 0 with 30 items. An event is posted only for a non-empty list: true if any
        // item has getNewDiglog() > 0, otherwise false. onMessageEvent's type 29 branch expects
        // this event class.
        MyApplyNewFeedsRequest.fetchMyApplyNewFeeds(0, 30, new MyApplyNewFeedsRequest.MyApplyNewFeedsListener() {
            @Override
            public void onSuccess(FeedQueryMyApplyNewFeedBean.DataBean dataBean) {
                if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() > 0) {
                    boolean newList = false;
                    for (FeedQueryMyApplyNewFeedBean.ListBean bean : dataBean.getList()) {
                        if (bean != null && bean.getNewDiglog() > 0) {
                            newList = true;
                            break;
                        }
                    }
                    EventBus.getDefault().post(new NewDiglogEvent(newList));
                }
            }

            @Override
            public void onError(ApiException exception) {

            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.video_menu)
    public void showFilter(){
        // The dialog and its listeners are built once and reused. reloadData runs on every click.
        if (filterPopup == null) {
            filterPopup = new FeedFilterDialog(getActivity());
            filterPopup.setConfirmListener(new FeedFilterDialog.FilterConfirmListener() {
                @Override
                public void onConfirm(List<SexListBean.DataBean> sexs, List<ProListBean.DataBean> pros, List<TagListBean.TagListBeanData.DataBean> tags) {
                    // Only the first selected item of each list is sent. An empty or null list, or
                    // a null first item, becomes "".
                    String sexApi = "";
                    if (sexs != null && sexs.size() > 0 && sexs.get(0) != null) {
                        sexApi = sexs.get(0).getApiValue();
                    }
                    String proApi = "";
                    if (pros != null && pros.size() > 0 && pros.get(0) != null) {
                        proApi = pros.get(0).getApiValue();
                    }
                    String tagApi = "";
                    if (tags != null && tags.size() > 0 && tags.get(0) != null) {
                        tagApi = tags.get(0).getId();
                    }
                    if (fragments != null && fragments.size() > 0 && fragments.get(0) != null) {
                        if (fragments.get(0) instanceof FindHomeSubSuggestFragment) {
                            // The flag and filter are saved before autoRefresh, so the refresh
                            // listener on tab 0 re-applies this filter instead of reloading
                            // unfiltered.
                            suggestFilterApplied = true;
                            // 保存筛选条件，用于下拉刷新时使用
                            suggestFilter = new FeedFilterBean.DataBean(sexApi, proApi, tagApi);
                            // 触发下拉刷新
                            if (mRefreshView != null) {
                                mRefreshView.autoRefresh();
                            }
                            ((FindHomeSubSuggestFragment)fragments.get(0)).applyFilter(suggestFilter);
                            // The selected icon stays while a tab 0 filter is saved. Reset and
                            // event type 15 restore the default icon.
                            if (mFilterMenuIcon != null) mFilterMenuIcon.setImageResource(R.mipmap.icon_filter_selected);
                            try {
                                Map<String, Object> feedContent = new HashMap<>();
                                String feedAction = "feed_select_enter_success";
                                feedContent.put("feed_action", feedAction);
                                AnalyticsTracker.getInstance().trackObjectEvent("feed_event", feedContent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
            filterPopup.setResetListener(new FeedFilterDialog.FilterResetListener() {
                @Override
                public void reset() {
                    // Clears the saved tab 0 filter and reloads the page unfiltered. It sends the
                    // same analytics action as a confirm.
                    try {
                        suggestFilterApplied = false;
                        suggestFilter = null;
                        ((FindHomeSubSuggestFragment)fragments.get(0)).loadAllData();
                        if (mFilterMenuIcon != null) mFilterMenuIcon.setImageResource(R.mipmap.icon_filter_default);
                        try {
                            Map<String, Object> feedContent = new HashMap<>();
                            String feedAction = "feed_select_enter_success";
                            feedContent.put("feed_action", feedAction);
                            AnalyticsTracker.getInstance().trackObjectEvent("feed_event", feedContent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        filterPopup.reloadData();
    }

    @OnClick(R.id.video_menu_2)
    public void showFilter2(){
        // Same structure as showFilter, but for page 1. Confirm calls setFilter directly and
        // starts no autoRefresh.
        if (nestedFilterPopup == null) {
            nestedFilterPopup = new FeedFilterDialog(getActivity());
            nestedFilterPopup.setConfirmListener(new FeedFilterDialog.FilterConfirmListener() {
                @Override
                public void onConfirm(List<SexListBean.DataBean> sexs, List<ProListBean.DataBean> pros, List<TagListBean.TagListBeanData.DataBean> tags) {
                    String sexApi = "";
                    if (sexs != null && sexs.size() > 0 && sexs.get(0) != null) {
                        sexApi = sexs.get(0).getApiValue();
                    }
                    String proApi = "";
                    if (pros != null && pros.size() > 0 && pros.get(0) != null) {
                        proApi = pros.get(0).getApiValue();
                    }
                    String tagApi = "";
                    if (tags != null && tags.size() > 0 && tags.get(0) != null) {
                        tagApi = tags.get(0).getId();
                    }
                    if (fragments != null && fragments.size() > 0 && fragments.get(1) != null) {
                        if (fragments.get(1) instanceof FindHomeSubNestest2Fragment) {
                            // Saved so a pull-to-refresh on tab 1 passes this filter to setFilter
                            // again.
                            nestedFilterApplied = true;
                            // 保存筛选条件，用于下拉刷新时使用
                            nestedFilter = new FeedFilterBean.DataBean(sexApi, proApi, tagApi);
                            ((FindHomeSubNestest2Fragment)fragments.get(1)).setFilter(nestedFilter);
                            if (mFilterMenuIcon2 != null) mFilterMenuIcon2.setImageResource(R.mipmap.icon_filter_selected);
                        }
                    }
                }
            });
            nestedFilterPopup.setResetListener(new FeedFilterDialog.FilterResetListener() {
                @Override
                public void reset() {
                    try {
                        // Reset calls refreshFeeds, a different method from the
                        // resetRecommendFeeds used by a plain reload of tab 1.
                        nestedFilterApplied = false;
                        nestedFilter = null;
                        ((FindHomeSubNestest2Fragment)fragments.get(1)).refreshFeeds();
                        if (mFilterMenuIcon2 != null) mFilterMenuIcon2.setImageResource(R.mipmap.icon_filter_default);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        nestedFilterPopup.reloadData();
    }

    private void loadActivityBanner() {
        // activityLoaded is set only in onSuccess. After an error the next resume retries; after
        // any success, even with a null body, no further fetch happens.
        if (activityLoaded) return;
        ActivityCurrentApi.fetchCurrentActivity(new ActivityCurrentApi.ActivityCurrentCallback() {
            @Override
            public void onSuccess(ActivityCurrentBean.DataBean dataBean) {
                activityLoaded = true;
                if (dataBean != null) {
                    activityBean = dataBean;
                    // The icon is shown only for an open activity with a non-empty background
                    // image. Otherwise its visibility is left unchanged.
                    if (mOperationIcon != null && dataBean.isOpen() && StringUtils.isNotEmpty(dataBean.getBackGroupImg())) {
                        mOperationIcon.setImageURI(dataBean.getBackGroupImg());
                        mOperationIcon.setVisibility(View.VISIBLE);
                        mOperationIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // The scheme is read from activityBean when clicked and passed
                                    // to ArouterManager as a Uri. An empty scheme makes the click
                                    // do nothing.
                                    if (StringUtils.isNotEmpty(activityBean.getScheme())) {
                                        Uri uri = Uri.parse(activityBean.getScheme());
                                        if (uri != null) {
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
            public void onError(ApiException exception) {

            }
        });
    }

    public boolean activityLoaded = false;

    private void syncMoodState() {
        // Runs on every logged-in resume and only delegates to UpdateManager.checkAndDownload().
        UpdateManager.getInstance().checkAndDownload();
    }

    private void loadConsultList() {
        // Reached from the gift dialog click. Asks for page 0 with 10 items. A non-empty list is
        // wrapped in MoodConsultBean and sent to MoodChooseConsultPageActivity as the serializable
        // "list_data" extra. An empty list does nothing, and an error is shown as a toast.
        UserConsultListApi.fetchConsultList(0, 10, new UserConsultListApi.Callback() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }

            @Override
            public void onSuccess(List<UserListConsultBean.DataBean> list) {
                if (list != null && list.size() > 0) {
                    MoodConsultBean.DataBean consultBean = new MoodConsultBean.DataBean();
                    consultBean.setConsultList(list);
                    Intent intent = new Intent(getActivity(), MoodChooseConsultPageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list_data", consultBean);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    private void finishRefresh() {
        // Called for each page's completion. It also re-enables load-more on the shared layout.
        if (mRefreshView != null) {
            mRefreshView.finishRefresh();
            mRefreshView.setLoadMoreEnabled(true);
        }
    }

    /**
     * Package-private so EmojiDelayedCheck and its MoodPopupCallback can call it. The dialog is
     * created once. Each call refreshes its emojis, logs mood_dialog_popup and calls
     * updateBusinessDay(), whose state the isBusinessToday() checks in onResume and the delayed
     * check read.
     */
    void showMoodPopup() {
        try {
            if (emojiPopup == null) {
                emojiPopup = new MoodAnimatedListDialog(getActivity());
                emojiPopup.setListener(new MoodAnimatedListDialog.MoodAnimatedSelectListener() {
                    @Override
                    public void onEmojiSelected(Emoji emoji, int[] pos) {
                        // A selection without a filter value sends nothing. The filter value is
                        // what clockMood receives.
                        if (emoji != null && StringUtils.isNotEmpty(emoji.getFilter())) {
                            MoodClockRequest.clockMood(emoji.getFilter(), null, new MoodClockRequest.MoodClockCallback() {
                                @Override
                                public void onError(ApiException e) {
                                    if (e != null) {
                                        ToastUtils.show(e.getMessage());
                                    }
                                }

                                @Override
                                public void onSuccess(MoodClockBean.ClockBean clockBean) {
                                    // Only a response with a non-empty emoji is logged and checked
                                    // for a gift.
                                    if (clockBean != null && StringUtils.isNotEmpty(clockBean.getEmoji())) {
                                        // ===== 发现页Emoji弹层相关 =====
                                        try {
                                            Map<String, Object> moodContent = new HashMap<>();
                                            String moodAction = "mood_clock_success";
                                            moodContent.put("mood_dialog_action", moodAction);
                                            AnalyticsTracker.getInstance().trackObjectEvent("home_event", moodContent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // A check-in that earns a gift shows the reward dialog.
                                        if (StringUtils.isNotEmpty(clockBean.getClockInGift())) {
                                            // The gift value is passed to loadCouponPopup as its
                                            // product id.
                                            loadCouponPopup(clockBean.getClockInGift());
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
            }
            emojiPopup.refreshEmojis();
            // ===== 发现页Emoji弹层相关 =====
            try {
                Map<String, Object> moodContent = new HashMap<>();
                String moodAction = "mood_dialog_popup";
                moodContent.put("mood_dialog_action", moodAction);
                AnalyticsTracker.getInstance().trackObjectEvent("home_event", moodContent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            UserSession.getInstance().updateBusinessDay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadCouponPopup(String productId) {
        // On a non-empty list with a non-null first item, the first item's expiry is shown in the
        // gift dialog. The dialog and its click listener are built once and reused.
        PayUserCouponRequest.payUserCoupon(productId, new PayUserCouponRequest.PayUserCouponListener() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }

            @Override
            public void onSuccess(List<PayUserCounponBean.DataBean> list) {
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    if (couponPopup == null) {
                        couponPopup = new MoodGiftDialog(getActivity());
                        couponPopup.setListener(new MoodGiftDialog.MoodGiftClickListener() {
                            @Override
                            public void onClick() {
                                // Without a network the click does nothing, not even a toast.
                                if (NetworkUtils.isNetworkAvailable()) {
                                    loadConsultList();
                                }
                            }
                        });
                    }
                    couponPopup.showExpireDate(list.get(0));
                }
            }
        });
    }

}
