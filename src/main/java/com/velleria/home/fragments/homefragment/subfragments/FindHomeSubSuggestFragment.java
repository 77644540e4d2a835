/*
 * Builds a recommendation page as a two-column RecyclerView grid that stacks a live-room
 * suggestion block, a block of configurable links and paged feed cards. Four requests fetch
 * one-to-one rooms, multi-voice rooms, link config and the first feed page. Each clears its loaded
 * flag when it starts, sets it on success or error, then calls rebuildPageItems, which rebuilds
 * pageItems only once all four flags are set. Later feed pages are appended straight to pageItems
 * by the unfiltered or the filtered feed request, chosen by whether filter is null. FeedAdapter
 * sits inside an EmptyWrapper and then a LoadMoreWrapper and picks one of three delegates per row.
 * The nested static classes bind cards, space link items and run the room animations that the
 * fragment pauses and resumes with its lifecycle.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.androidxlazyload.LazyFragment;
import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.FeedFilterBean;
import com.velleria.base.http.api.apibeans.FeedRefreshBean;
import com.velleria.base.http.api.apibeans.IFeedPageConstitute;
import com.velleria.base.http.api.apibeans.LinkListBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.LiveRoomSuggestBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.EmptyWrapper;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.R;
import com.velleria.home.fragments.homefragment.FindHomeFeedDetailsActivity;
import com.velleria.home.fragments.homefragment.FindHomeFragment;
import com.velleria.home.fragments.homefragment.FindHomeLiveRoomListActivity;
import com.velleria.home.fragments.homefragment.FindHomeMyFeedDetailsActivity;
import com.velleria.home.fragments.homefragment.FindHomeOneVsOneLiveRoomListActivity;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.ListLoadingMoreView;
import com.velleria.home.views.MatchingRoundView;
import com.velleria.im.SplashActivity;

import util.AppContext;
import util.DateUtils;
import utils.DensityUtils;
import util.ResourceUtils;
import util.StringUtils;

import analytics.AnalyticsTracker;
import app.api.request.ConfigLinkRequest;
import app.api.request.FeedDetailApi;
import app.api.request.FeedRefreshApi;
import app.api.request.FeedRefreshRequest;
import app.api.request.LiveRoomListRequest;
import app.chat.AppConfig;
import app.chat.message2.VoiceLiveRoomLauncher;
import app.prefs.UserSession;
import app.push.ArouterManager;

import event.BaseEvent;
import delegate.ItemViewDelegate;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现二级推荐页面
 */
public class FindHomeSubSuggestFragment extends LazyFragment {

    /**
     * Page size used only by the "more" buttons in LiveRoomDelegate, which fetch this many rooms
     * before opening a full list activity; the inline suggestion requests ask for 5 rooms instead.
     */
    public static final int PAGE_SIZE_LIVE_ROOM = 10;

    /**
     * These four completion flags gate rebuildPageItems. Each loader sets its flag to false before
     * its request and back to true in both the success and the error callback, so a failed source
     * still lets the page build without it.
     */
    public boolean feedLoaded = false;
    public boolean oneVsOneLoaded;
    public boolean liveLoaded;
    public boolean linkLoaded;

    /**
     * Comes from ButterKnife.bind in onCreateView and is released in onDestroyView; mRecyclerView
     * is only usable between those two calls.
     */
    public Unbinder unbinder;
    public View rootView;
    /**
     * Holds only the first feed page, filled by refreshFeeds or refreshFilteredFeeds. Load-more
     * pages go straight into pageItems, so every rebuildPageItems pass puts back just this first
     * page after the room and link blocks.
     */
    public List<FeedBean> feedBeans = new ArrayList<>();
    /**
     * Holds at most one LiveRoomSuggestBean, recreated on each rebuild that has at least one room,
     * and copied into pageItems as the type 5 row.
     */
    public List<LiveRoomSuggestBean> suggestBeans = new ArrayList<>();
    /**
     * Replaced whenever the one-to-one request returns a non-null body, even an empty one; an
     * error keeps the previous rooms.
     */
    public List<LiveRoomListBean.ListBean> oneVsOneRooms = new ArrayList<>();
    /**
     * Same rule as oneVsOneRooms, for the multi-voice room request.
     */
    public List<LiveRoomListBean.ListBean> liveRooms = new ArrayList<>();
    /**
     * Replaced only when the link request returns a non-empty list, so an empty response or an
     * error keeps the links shown before.
     */
    public List<LinkListBean.DataBean> linkList = new ArrayList<>();

    /**
     * The single list shared with FeedAdapter through its constructor and read by the span lookup
     * and the click listener. Its order is the suggestion row, then the link row, then feeds, and
     * every change is announced through loadMoreWrapper.
     */
    public List<IFeedPageConstitute> pageItems = new ArrayList<>();
    /**
     * Created in initRecyclerView, so it is null until lazyInit runs; onResume and onPause check
     * for that.
     */
    public FeedAdapter feedAdapter;
    public EmptyWrapper emptyWrapper;
    /**
     * Tip inside the empty view; rebuildPageItems switches its text between loading and failure.
     */
    public TextView tipTextView;

    /**
     * Whether another feed page should be offered. It is pushed to both loadMoreWrapper and
     * loadingMoreView after every change so the footer matches it.
     */
    public boolean hasMore = false;
    /**
     * Set only by the two load-more methods and cleared in their callbacks, so a second scroll to
     * the end while a page is in flight starts no duplicate request; first-page refreshes do not
     * touch it.
     */
    private boolean requestPending = false;
    /**
     * Where the next feed page starts. Unfiltered paging takes it from the server response;
     * filtered paging counts it up locally from the sizes of the pages received.
     */
    public int offset = 0;
    /**
     * Footer view shown by loadMoreWrapper while more pages exist.
     */
    public ListLoadingMoreView loadingMoreView;

    /**
     * Null means unfiltered mode. refreshFilteredFeeds stores the filter and refreshFeeds clears
     * it; load-more and the event handler use it to pick the request.
     */
    public FeedFilterBean.DataBean filter;
    /**
     * Receives onTabIndex(0) at the end of every rebuildPageItems call, even when not all sources
     * have arrived yet, so one reload can notify it several times.
     */
    public FindHomeFragment.TabIndexListener listener;

    /**
     * Passed to startActivityForResult on the current activity rather than on this fragment, so
     * the result goes to that activity.
     */
    public static final int REQUEST_CODE_FEED_DETAIL = 1000;

    /**
     * Bound in onCreateView through ButterKnife; null before that.
     */
    @BindView(4915)
    public RecyclerView mRecyclerView;

    /**
     * The outermost adapter, set on the RecyclerView; it wraps emptyWrapper, which wraps
     * feedAdapter.
     */
    public LoadMoreWrapper loadMoreWrapper;

    /**
     * Takes no arguments; the filter and the listener are supplied later through applyFilter and
     * setListener.
     */
    public static FindHomeSubSuggestFragment newInstance() {
        return new FindHomeSubSuggestFragment();
    }

    /**
     * Order matters: setItemClickListener registers on feedAdapter, which initRecyclerView
     * creates.
     */
    @Override
    public void lazyInit() {
        this.initRecyclerView();
        this.setItemClickListener();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to container, as Fragment requires, then binds the annotated
        // views to the new root.
        rootView = inflater.inflate(R.layout.find_home_sub_suggest_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Pairs with the EventBus registration made at the end of initRecyclerView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /*
     * Event Bus事件处理函数
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Event types 15 and 16 get the same handling: a full reload of all four sources, using
        // the filtered feed request when a filter is active so that the filter survives the
        // reload.
        if (event.getEventType() == 15) {
            if (filter == null) {
                loadAllData();
            } else {
                applyFilter(filter);
            }
        } else if (event.getEventType() == 16) {
            if (filter == null) {
                loadAllData();
            } else {
                applyFilter(filter);
            }
        }
    }

    /**
     * Builds a two-column grid in which some row types span both columns, wires the adapter chain
     * and paging, then schedules the first load.
     */
    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The position indexes pageItems directly. Types 0, 5 and 7 take both columns and
                // all others take one. Example: suggestion, link and four feed cards lay out as
                // [suggestion], [links], [feed feed], [feed feed].
                IFeedPageConstitute item = pageItems.get(position);
                if (item.getType() == 0) {
                    return 2;
                }

                if (item.getType() == 5) {
                    return 2;
                }

                if (item.getType() == 7) {
                    return 2;
                }

                return 1;
            }
        });

        // feedAdapter receives pageItems itself, not a copy, so later edits to pageItems show
        // after a notify.
        mRecyclerView.setLayoutManager(layoutManager);
        /*适配器嵌套*/
        feedAdapter = new FeedAdapter(getActivity(), pageItems);

        this.initEmptyView();
        // The empty view must be set up before this line because LoadMoreWrapper wraps
        // emptyWrapper.
        loadMoreWrapper = new LoadMoreWrapper(emptyWrapper);
        loadingMoreView = new ListLoadingMoreView(getContext());
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        // hasMore is still false here, so the footer stays hidden until a feed response reports
        // more pages.
        loadMoreWrapper.setHasMore(hasMore);
        loadingMoreView.setContentVisible(hasMore);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Drops repeat triggers while a load-more request is running; requestPending is
                // cleared in both callbacks.
                if (requestPending) {
                    return;
                }
                //各种数据请求
                if (filter == null) {
                    loadMoreFeeds();
                } else {
                    loadMoreFilteredFeeds();
                }
            }
        });
        mRecyclerView.setAdapter(loadMoreWrapper);
        // The first full load is posted to run 200 ms later through the view's handler, after the
        // adapter chain and listeners are in place.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAllData();
            }
        }, 200);
        // Registered after setup because the event handler calls loadAllData and applyFilter,
        // which use loadMoreWrapper and loadingMoreView.
        EventBus.getDefault().register(this);
    }

    private void initEmptyView() {
        emptyWrapper = new EmptyWrapper(feedAdapter);
        emptyWrapper = new EmptyWrapper(feedAdapter);
        // Inflated with mRecyclerView as parent only for layout params; attachToRoot is false, and
        // the wrapper decides when it shows.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_loading_view, mRecyclerView, false);
        tipTextView = emptyView.findViewById(R.id.tip_tv);
        emptyWrapper.setEmptyView(emptyView);
    }

    /**
     * Resets to unfiltered mode and requests the first 30 feeds from offset 0. The footer is
     * hidden at once so no load-more fires before the new offset arrives.
     */
    public void refreshFeeds() {
        feedLoaded = false;
        filter = null;
        offset = 0;
        hasMore = false;
        loadMoreWrapper.setHasMore(hasMore);
        loadingMoreView.setContentVisible(hasMore);
        FeedRefreshRequest.refreshFeed(offset, 30, "0", new FeedRefreshRequest.FeedRefreshCallback() {
            @Override
            public void onSuccess(FeedRefreshBean.DataBean dataBean) {
                // Set before the body is checked, so a null body still counts as arrived and the
                // page rebuilds with the old feeds.
                feedLoaded = true;
                if (dataBean != null) {
                    // The server-supplied offset and hasMore drive the next loadMoreFeeds call.
                    offset = dataBean.getOffset();
                    hasMore = dataBean.isHasMore();
                    feedBeans.clear();
                    if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                        for (FeedBean bean : dataBean.getList()) {
                            // Every feed in the first page gets operation type 3 before it is
                            // stored; the load-more paths do the same.
                            bean.setFeedOperationType(3);
                        }
                    }
                    // A null list leaves feedBeans empty.
                    if (dataBean.getList() != null) {
                        // Non-null lists, including empty ones, replace the old first page, which
                        // was cleared above.
                        feedBeans.addAll(dataBean.getList());
                        MatchingRoundView.cacheFeedUsers(dataBean.getList());
                    }
                }
                loadMoreWrapper.setHasMore(hasMore);
                loadingMoreView.setContentVisible(hasMore);
                rebuildPageItems();
            }

            @Override
            public void onError(ApiException e) {
                // Counts the error as arrival, so the other three sources can still build the
                // page; feedBeans keeps its earlier content.
                feedLoaded = true;
                // Codes 1005, 401 and 403 are handled as expired login: the session is logged out
                // and SplashActivity is opened, unless the current activity already is one or the
                // fragment has no activity. Both early returns skip rebuildPageItems.
                if (e != null && (e.getCode() == 1005 || e.getCode() == 401 || e.getCode() == 403)) {
                    //登录失效
                    UserSession.getInstance().logout("api/feed/refresh");
                    if (AppContext.getInstance().getCurrentActivity() instanceof SplashActivity) {
                        return;
                    }
                    if (getActivity() == null) {
                        return;
                    }
                    startActivity(new Intent(getActivity(), SplashActivity.class));
                }

                // Any other error rebuilds with whatever rooms, links and feeds are already held.
                rebuildPageItems();
            }
        });
    }

    /*重建内容*/
    private void rebuildPageItems() {
        // Acts only once all four sources have reported; until then each call just reaches the
        // listener below.
        if (feedLoaded && oneVsOneLoaded && liveLoaded && linkLoaded) {
            try {
                // Clearing and rebuilding from scratch also drops any load-more pages appended
                // earlier, so the list restarts from the first page.
                pageItems.clear();

                // One combined suggestion row is added when either room list has entries; with
                // both empty the row is left out entirely.
                if (oneVsOneRooms.size() > 0 || liveRooms.size() > 0) {
                    suggestBeans.clear();
                    LiveRoomSuggestBean liveRoomSuggestBean = new LiveRoomSuggestBean();
                    liveRoomSuggestBean.setmOneVsOneLiveRoomList(oneVsOneRooms);
                    liveRoomSuggestBean.setmTabLiveRoomList(liveRooms);
                    suggestBeans.add(liveRoomSuggestBean);
                    pageItems.addAll(suggestBeans);
                }

                // The links go in as one LinkListBean.ListBean row of type 7 that carries the
                // whole list.
                if (linkList != null && linkList.size() > 0) {
                    LinkListBean.ListBean linkListBean = new LinkListBean.ListBean();
                    linkListBean.setResult(linkList);
                    pageItems.add(linkListBean);
                }

                // Chosen before feeds are appended, so the text depends only on the room and link
                // blocks. Example: no rooms and no links give the failure text, which the empty
                // view shows only if the feeds are empty too.
                if (pageItems.size() == 0) {
                    tipTextView.setText("数据请求失败, 请稍后再试");
                } else {
                    tipTextView.setText("数据加载中");
                }

                // Feeds come last, so the full-width rows sit above the two-column cards.
                pageItems.addAll(feedBeans);
                // Notifying the outermost wrapper lets it recount its empty and footer rows as
                // well as the feed rows.
                loadMoreWrapper.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs even when the gate above was closed, so the listener hears about every partial
        // arrival.
        if (listener != null) {
            listener.onTabIndex(0);
        }
    }

    /**
     * Fetches the next 30 unfiltered feeds from the server offset and appends them straight to
     * pageItems. A null body clears requestPending but leaves hasMore and the footer unchanged.
     */
    private void loadMoreFeeds() {
        requestPending = true;
        FeedRefreshRequest.refreshFeed(offset, 30, "0", new FeedRefreshRequest.FeedRefreshCallback() {
            @Override
            public void onSuccess(FeedRefreshBean.DataBean dataBean) {
                requestPending = false;
                if (dataBean != null) {
                    hasMore = dataBean.isHasMore();
                    offset = dataBean.getOffset();

                    if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                        for (FeedBean bean : dataBean.getList()) {
                            bean.setFeedOperationType(3);
                        }

                        // Appended to pageItems only; feedBeans keeps just the first page, so a
                        // later rebuild drops these rows.
                        pageItems.addAll(dataBean.getList());

                        MatchingRoundView.cacheFeedUsers(dataBean.getList());
                    }

                    // Each non-null response updates the footer, even when its list is empty.
                    loadMoreWrapper.setHasMore(hasMore);
                    loadingMoreView.setContentVisible(hasMore);
                    loadMoreWrapper.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiException e) {
                // Any error ends paging for this session: the footer is hidden until a refresh
                // resets hasMore.
                requestPending = false;
                hasMore = false;
                loadMoreWrapper.setHasMore(hasMore);
                loadingMoreView.setContentVisible(hasMore);
                loadMoreWrapper.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches the next page with the stored filter's sex, pro and tag values. It assumes filter is
     * set, which the load-more listener checks before calling.
     */
    private void loadMoreFilteredFeeds() {
        requestPending = true;
        FeedRefreshApi.loadFeedRefresh(offset, 30, filter.getSexValue(),
                filter.getProValue(),
                filter.getTagValue(), new FeedRefreshApi.FeedRefreshCallback() {
                    @Override
                    public void onSuccess(List<FeedBean> list) {
                        requestPending = false;
                        if (list != null && list.size() >= 0) {
                            // More pages are assumed only after a full page of 30. Example: offset
                            // 30 and 30 items give hasMore true and offset 60; 12 items give
                            // hasMore false and offset 42.
                            hasMore = (list.size() >= 30);
                            offset += list.size();

                            for (FeedBean bean : list) {
                                bean.setFeedOperationType(3);
                            }

                            // As in loadMoreFeeds, filtered pages are added to pageItems only, not
                            // to feedBeans.
                            pageItems.addAll(list);

                            loadMoreWrapper.setHasMore(hasMore);
                            loadingMoreView.setContentVisible(hasMore);
                            loadMoreWrapper.notifyDataSetChanged();
                        } else {
                            // A null list ends paging, as an error does.
                            hasMore = false;
                            loadMoreWrapper.setHasMore(hasMore);
                            loadingMoreView.setContentVisible(hasMore);
                            loadMoreWrapper.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        requestPending = false;
                        hasMore = false;
                        loadMoreWrapper.setHasMore(hasMore);
                        loadingMoreView.setContentVisible(hasMore);
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Loads the configured links. Only a non-empty response replaces linkList; either way
     * linkLoaded is set and a rebuild is tried.
     */
    private void loadLinkList() {
        linkLoaded = false;
        ConfigLinkRequest.loadLinkConfig(new ConfigLinkRequest.ConfigLinkCallback() {
            @Override
            public void onSuccess(List<LinkListBean.DataBean> beans) {
                if (beans != null && beans.size() > 0) {
                    linkList.clear();
                    linkList.addAll(beans);
                }
                linkLoaded = true;
                rebuildPageItems();
            }

            @Override
            public void onError() {
                linkLoaded = true;
                rebuildPageItems();
            }
        });
    }

    /**
     * Loads the first five multi-voice rooms for the suggestion row; the row shows them in a
     * horizontal list.
     */
    private void loadLiveRooms() {
        liveLoaded = false;
        LiveRoomListRequest.request(0, 5, "MULTI_VOICE_LIVE", new LiveRoomListRequest.LiveRoomListCallback() {
            @Override
            public void onSuccess(LiveRoomListBean.DataBean dataBean) {
                if (dataBean != null) {
                    liveRooms.clear();
                    // A non-null body with a null list leaves liveRooms empty, because it was
                    // cleared just above.
                    if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() >= 0) {
                        liveRooms.addAll(dataBean.getList());
                    }
                }
                liveLoaded = true;
                rebuildPageItems();
            }

            @Override
            public void onError(ApiException e) {
                liveLoaded = true;
                rebuildPageItems();
            }
        });
    }

    /**
     * Same flow as loadLiveRooms for the first five one-to-one rooms, feeding oneVsOneRooms and
     * its flag.
     */
    private void loadOneVsOneRooms() {
        oneVsOneLoaded = false;
        LiveRoomListRequest.request(0, 5, "ONE_TO_ONE", new LiveRoomListRequest.LiveRoomListCallback() {
            @Override
            public void onSuccess(LiveRoomListBean.DataBean dataBean) {
                if (dataBean != null) {
                    oneVsOneRooms.clear();
                    if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() >= 0) {
                        oneVsOneRooms.addAll(dataBean.getList());
                    }
                }
                oneVsOneLoaded = true;
                rebuildPageItems();
            }

            @Override
            public void onError(ApiException e) {
                oneVsOneLoaded = true;
                rebuildPageItems();
            }
        });
    }

    /**
     * Handles taps on feed rows only. Types 2 and 3 are cast to FeedBean; room and link rows run
     * their own click handling inside their delegates.
     */
    private void setItemClickListener() {
        feedAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tap position is checked against pageItems, the list the adapter draws from,
                // so positions past its end are ignored.
                if (position >= 0 && position < pageItems.size() && pageItems.get(position) != null) {
                    final IFeedPageConstitute bean = pageItems.get(position);
                    if (bean != null && (bean.getType() == 3 || bean.getType() == 2)) {
                        final FeedBean feedBean = (FeedBean) bean;
                        // Image feeds are the ad cards drawn by bindFeedItem. They open their ext
                        // URL through ArouterManager instead of fetching details, and an empty URL
                        // makes the tap do nothing.
                        if (StringUtils.equals("image", feedBean.getFeedType())) {
                            //图片类型的处理方式
                            if (StringUtils.isNotEmpty(feedBean.getExtUrl())) {
                                try {
                                    ArouterManager.getInstance().handleUri(Uri.parse(feedBean.getExtUrl()));

                                    // Nested so that an analytics failure is printed on its own,
                                    // separately from a routing failure.
                                    try {
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("feed_action", "feed_ad_click");
                                        AnalyticsTracker.getInstance().trackObjectEvent("feed_event", map);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            //加载Fead详情
                            FeedDetailApi.fetchFeedDetail(feedBean.getFeedId(), new FeedDetailApi.FeedDetailListener() {
                                @Override
                                public void onSuccess(FeedBean bean) {
                                    // Fetches the full feed first. The detail screen is chosen by
                                    // comparing the session's user id with the feed author: the
                                    // author gets the "my feed" activity under key
                                    // bean_from_my_feed, others get bean_from_feed.
                                    if (bean != null) {
                                        Bundle bundle = new Bundle();
                                        Intent intent = null;
                                        if (StringUtils.equals(UserSession.getInstance().getAvailableUserId(), bean.getUserId())) {
                                            intent = new Intent(AppContext.getInstance().getCurrentActivity(), FindHomeMyFeedDetailsActivity.class);
                                            bundle.putParcelable("bean_from_my_feed", bean);
                                        } else {
                                            intent = new Intent(AppContext.getInstance().getCurrentActivity(), FindHomeFeedDetailsActivity.class);
                                            bundle.putParcelable("bean_from_feed", bean);
                                        }
                                        intent.putExtras(bundle);

                                        // Started from the current activity with
                                        // REQUEST_CODE_FEED_DETAIL and the slide animation, so the
                                        // current activity, not this fragment, receives the
                                        // result.
                                        AppContext.getInstance().getCurrentActivity().startActivityForResult(intent, REQUEST_CODE_FEED_DETAIL);
                                        AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {
                                    // A failed fetch shows the exception message and opens
                                    // nothing.
                                    if (e != null) {
                                        ToastUtils.show(e.getMessage());
                                    }
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Starts all four requests. Each loader clears its own flag before requesting, so the rebuild
     * waits for the new round. refreshFeeds also drops any active filter.
     */
    public void loadAllData() {
        try {
            loadOneVsOneRooms();
            loadLiveRooms();
            loadLinkList();
            refreshFeeds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same four requests as loadAllData, but the feed side runs refreshFilteredFeeds, which stores
     * the filter for later paging and reloads.
     */
    public void applyFilter(FeedFilterBean.DataBean filter) {
        loadOneVsOneRooms();
        loadLiveRooms();
        loadLinkList();
        refreshFilteredFeeds(filter);
    }

    public void setListener(FindHomeFragment.TabIndexListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // feedAdapter is null until lazyInit. Resuming restarts only the animation sets that the
        // last pause actually stopped.
        if (feedAdapter != null) {
            feedAdapter.resumeAnimations();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the room animations while the fragment is not in the foreground; onResume starts
        // them again.
        if (feedAdapter != null) {
            feedAdapter.pauseAnimations();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Exceptions from the smooth scroll are printed and swallowed; the call does nothing before
     * the view is bound.
     */
    public void scrollToTop() {
        if (mRecyclerView != null) {
            try {
                mRecyclerView.smoothScrollToPosition(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the filter, resets paging to offset 0 and asks for the first 30 filtered feeds. The
     * new list replaces feedBeans before the page is rebuilt.
     */
    private void refreshFilteredFeeds(FeedFilterBean.DataBean filter) {
        feedLoaded = false;
        offset = 0;
        hasMore = false;
        loadMoreWrapper.setHasMore(hasMore);
        loadingMoreView.setContentVisible(hasMore);
        this.filter = filter;
        FeedRefreshApi.loadFeedRefresh(offset, 30, this.filter.getSexValue(),
                this.filter.getProValue(),
                this.filter.getTagValue(), new FeedRefreshApi.FeedRefreshCallback() {
                    @Override
                    public void onSuccess(List<FeedBean> list) {
                        // A null list leaves feedBeans as it was but still marks the feed source
                        // as arrived, so the page rebuilds with the older feeds.
                        if (list != null && list.size() >= 0) {
                            try {
                                for (FeedBean bean : list) {
                                    bean.setFeedOperationType(3);
                                }

                                feedBeans.clear();
                                feedBeans.addAll(list);
                                // The same full-page rule as loadMoreFilteredFeeds; offset starts
                                // from 0, so after 30 items it is 30.
                                hasMore = (list.size() >= 30);
                                offset += list.size();

                                loadMoreWrapper.setHasMore(hasMore);
                                loadingMoreView.setContentVisible(hasMore);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        feedLoaded = true;
                        rebuildPageItems();

                        // rebuildPageItems has just notified the listener, so on this path it
                        // hears onTabIndex(0) twice.
                        if (listener != null) {
                            listener.onTabIndex(0);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Every error sets feedLoaded and rebuilds the page; login-expiry errors
                        // also log out first.
                        if (e != null && (e.getCode() == 401
                                || e.getCode() == 403
                                || e.getCode() == 1005)) {
                            //登录失效
                            UserSession.getInstance().logout("api/feed/refresh");
                            // These two early returns come before feedLoaded is set, so the
                            // rebuild and the listener call below are skipped as well.
                            if (AppContext.getInstance().getCurrentActivity() instanceof SplashActivity) {
                                return;
                            }
                            if (getActivity() == null) {
                                return;
                            }
                            startActivity(new Intent(getActivity(), SplashActivity.class));
                            try {
                                // After opening SplashActivity the footer is hidden so no filtered
                                // page is requested with the old session.
                                hasMore = false;
                                loadMoreWrapper.setHasMore(hasMore);
                                loadingMoreView.setContentVisible(hasMore);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }

                        // Other errors keep the previous feedBeans and rebuild with them.
                        feedLoaded = true;
                        rebuildPageItems();

                        if (listener != null) {
                            listener.onTabIndex(0);
                        }
                    }
                });
    }

    /*两栏间距*/
    public static class SpaceTwoItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Item spacing for the two-column link grid. Position 0 gets half the spacing on its right
         * and every other item half on its left, so two items end up one full spacing apart.
         * Example: spacing 30 gives 15 + 15.
         */
        public int spacing;

        public SpaceTwoItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only left and right are set; top and bottom are forced to 0, so rows have no
            // vertical gap.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 0;
                outRect.right = spacing / 2;
            } else {
                outRect.left = spacing / 2;
                outRect.right = 0;
            }

            outRect.bottom = 0;
            outRect.top = 0;
        }
    }

    /*三栏间距*/
    public static class SpaceThreeItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Item spacing for the three-column link grid, in pixels as passed by the caller.
         */
        public int spacing;

        public SpaceThreeItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Gaps stay even: s/2 + s/4 between items 0 and 1, and s/4 + s/2 between 1 and 2.
            // Example: spacing 40 gives 20 + 10 = 30 on both sides of the middle item.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 0;
                outRect.right = spacing / 2;
            } else if (parent.getChildAdapterPosition(view) == 1) {
                outRect.left = spacing / 4;
                outRect.right = spacing / 4;
            } else {
                outRect.right = 0;
                outRect.left = spacing / 2;
            }

            outRect.bottom = 0;
            outRect.top = 0;
        }
    }

    /*
     * 绘制feed item信息
     * */
    public static class FeedCardBinder {
        /*feed卡片宽度*/
        public static float cachedItemWidth = -1.0f;

        /**
         * Card width is worked out once and kept in a static field, so later screen-size changes
         * do not alter it: (screen width − 24dp) / 2. Example: 1080 px at density 3 gives (1080 −
         * 72) / 2 = 504.
         */
        public static float getItemWidth() {
            if (cachedItemWidth < 0) {
                cachedItemWidth = ((float) DensityUtils.getScreenWidth() - DensityUtils.dp2px(24.0f)) / 2.0f;
            }

            return cachedItemWidth;
        }

        public static void bindFeedItem(final ViewHolder holder, final IFeedPageConstitute bean, int position) {
            // Widths are set on every bind. The card gets the full column width and the image half
            // of it, e.g. 504 and 252 pixels.
            int cardWidth = (int) FeedCardBinder.getItemWidth();
            SimpleDraweeView imgView = (SimpleDraweeView) holder.getView(R.id.feed_img);
            imgView.getLayoutParams().width = cardWidth / 2;
            CardView containerLayout = (CardView) holder.getView(R.id.container_layout);
            containerLayout.getLayoutParams().width = cardWidth;
            if (bean instanceof FeedBean) {
                if (bean == null) {
                    return;
                }

                final FeedBean feedBean = (FeedBean) bean;

                String userName = null;
                // Identity "1" shows a hidden-nick avatar with the temp user name, or the
                // placeholder "临时" when that name is empty. Otherwise the real avatar and user
                // name are used.
                if ("1".equalsIgnoreCase(feedBean.getIdentity())) {
                    String tempUserName = null;
                    if (StringUtils.isEmpty(feedBean.getTempUserName())) {
                        tempUserName = "临时";
                    } else {
                        tempUserName = feedBean.getTempUserName();
                    }

                    ((FeedAvatarImageView) holder.getView(R.id.avatar_artist)).setHiddenNickAvator(tempUserName, 0, 9);
                    userName = tempUserName;
                } else {
                    ((FeedAvatarImageView) holder.getView(R.id.avatar_artist)).setAvator(feedBean.getAvatar(), true);
                    userName = feedBean.getUserName();
                }

                // Names longer than four characters keep their first four plus "...". Example:
                // "abcdefg" becomes "abcd...", while "abcd" stays as is.
                if (StringUtils.isNotEmpty(userName)) {
                    if (userName.length() > 4) {
                        userName = userName.substring(0, 4) + "...";
                    }
                }

                //显示用户昵称
                holder.setText(R.id.artist_name, userName);

                // Both branches hide user_level first, so a recycled view never keeps an old level
                // badge. Tab feeds show the consult icon instead of a level.
                if (feedBean.isTab()) {
                    holder.setVisible(R.id.consult_icon, true);
                    holder.setVisible(R.id.user_level, false);
                } else {
                    //显示等级
                    holder.setVisible(R.id.consult_icon, false);
                    holder.setVisible(R.id.user_level, false);
                    if (StringUtils.isNotEmpty(feedBean.getIconProfile())) {
                        //显示等级头像
                        holder.setImageUrl(R.id.user_level, feedBean.getIconProfile());
                        holder.setVisible(R.id.user_level, true);
                    }
                }

                // Only "m" and "f" get an icon; any other or empty sex value hides it.
                if (StringUtils.isNotEmpty(feedBean.getSex()) && (StringUtils.equals("m", feedBean.getSex())
                        || StringUtils.equals("f", feedBean.getSex()))) {
                    //显示性别图标
                    holder.setVisible(R.id.sex_icon, true);
                    if (StringUtils.equals("m", feedBean.getSex())) {
                        holder.setImageResource(R.id.sex_icon, R.mipmap.icon_feed_sex_male);
                    } else {
                        holder.setImageResource(R.id.sex_icon, R.mipmap.icon_feed_sex_female);
                    }
                } else {
                    //隐藏
                    holder.setVisible(R.id.sex_icon, false);
                }

                // Image-type feeds are ad cards: text, tag, bottom bar and the normal image are
                // hidden, and only ad_img may show.
                if (StringUtils.equals("image", feedBean.getFeedType())) {
                    //图片类型，为广告位
                    //隐藏子布局
                    holder.setVisible(R.id.feed_img, false);
                    holder.setVisible(R.id.sub_tag_title, false);
                    holder.setVisible(R.id.bottom_layout, false);
                    holder.setVisible(R.id.content_des, false);
                    holder.setVisible(R.id.ad_img, false);

                    boolean hasImage = false;
                    // An image counts only if the first URL is non-empty and is not the literal
                    // text "string"; without one the ad card shows nothing but the header.
                    if (feedBean.getImgUrlList() != null && feedBean.getImgUrlList().size() > 0
                            && StringUtils.isNotEmpty(feedBean.getImgUrlList().get(0))
                            && !StringUtils.equals("string", feedBean.getImgUrlList().get(0))) {
                        hasImage = true;
                    }

                    if (hasImage) {
                        //显示配图
                        holder.setVisible(R.id.ad_img, true);
                        holder.setImageUrl(R.id.ad_img, feedBean.getImgUrlList().get(0));
                    }
                } else {
                    //非广告位
                    holder.setVisible(R.id.ad_img, false);
                    //显示子布局
                    holder.setVisible(R.id.bottom_layout, true);
                    holder.setVisible(R.id.content_des, true);

                    // The topic tag is hidden unless the first tag maps to a non-empty title in
                    // AppConfig. Example: title "x" shows as "#x#".
                    holder.setVisible(R.id.sub_tag_title, false);
                    if (feedBean.getTagList() != null && feedBean.getTagList().size() > 0) {
                        String tagTitle = AppConfig.getInstance().getTitle(feedBean.getTagList().get(0));
                        if (StringUtils.isNotEmpty(tagTitle)) {
                            holder.setText(R.id.sub_tag_title, "#" + tagTitle + "#");

                            //显示话题标签
                            holder.setVisible(R.id.sub_tag_title, true);
                        }
                    }

                    //显示Label
                    holder.setVisible(R.id.label_img, false);
                    // The label badge shows only when AppConfig has a non-empty URL for the label;
                    // otherwise it stays hidden from the reset above.
                    if (StringUtils.isNotEmpty(feedBean.getLabel())) {
                        String url = AppConfig.getInstance().getLabelUrl(feedBean.getLabel());
                        if (StringUtils.isNotEmpty(url)) {
                            holder.setImageUrl(R.id.label_img, url);
                            holder.setVisible(R.id.label_img, true);
                        }
                    }

                    // An empty string is set explicitly so a recycled view does not keep another
                    // feed's text.
                    if (StringUtils.isNotEmpty(feedBean.getContent())) {
                        holder.setText(R.id.content_des, feedBean.getContent());
                    } else {
                        holder.setText(R.id.content_des, "");
                    }

                    // Reset first, then shown again only when the same image check as the ad
                    // branch passes.
                    holder.setVisible(R.id.feed_img, false);

                    boolean hasImage = false;
                    if (feedBean.getImgUrlList() != null && feedBean.getImgUrlList().size() > 0
                            && StringUtils.isNotEmpty(feedBean.getImgUrlList().get(0))
                            && !StringUtils.equals("string", feedBean.getImgUrlList().get(0))) {
                        hasImage = true;
                    }

                    // Layout depends on whether an image shows. With one, the description sits
                    // 148dp from the bottom with at most 3 lines; without, 72dp with up to 7
                    // lines. Both branches set both values, which keeps recycled views consistent.
                    if (hasImage) {
                        holder.setVisible(R.id.feed_img, true);
                        holder.setImageUrl(R.id.feed_img, feedBean.getImgUrlList().get(0));

                        FrameLayout.LayoutParams descLayoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.content_des).getLayoutParams();
                        descLayoutParams.bottomMargin = DensityUtils.dp2px(148.0f);

                        EmojiTextView emojiTextView = (EmojiTextView) holder.getView(R.id.content_des);
                        emojiTextView.setMaxLines(3);
                    } else {
                        FrameLayout.LayoutParams descLayoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.content_des).getLayoutParams();
                        descLayoutParams.bottomMargin = DensityUtils.dp2px(72.0f);

                        EmojiTextView emojiTextView = (EmojiTextView) holder.getView(R.id.content_des);
                        emojiTextView.setMaxLines(7);
                    }

                    //显示时间
                    if (feedBean.getCreateTime() > 0) {
                        // Only positive create times are formatted and shown.
                        holder.setText(R.id.created_time, DateUtils.formatCreateTime(feedBean.getCreateTime()));
                    }

                    // Guarded by the comment-person count but shows the visit count. A non-empty
                    // group id with a group count above zero adds " · 已建群", e.g. "<count>浏览 ·
                    // 已建群".
                    if (feedBean.getCommentPersonCount() >= 0) {
                        String commentCountStr = String.format("%s浏览", StringUtils.formatCount(feedBean.getVisitCount()));

                        if (StringUtils.isNotEmpty(feedBean.getGroupId()) && feedBean.getGroupCount() > 0) {
                            commentCountStr += " · 已建群";
                        }

                        holder.setText(R.id.visited_num_Tv, commentCountStr);
                    }

                    // Picks the public or the not-public icon from the feed's public-comment flag.
                    if (feedBean.isPublicComment()) {
                        holder.setImageResource(R.id.public_icon, R.mipmap.icon_feed_is_public);
                    } else {
                        holder.setImageResource(R.id.public_icon, R.mipmap.icon_feed_not_public);
                    }
                }
            }
        }
    }

    /**
     * 推荐页面内容适配器
     */
    public static class FeedAdapter extends MultiItemTypeAdapter<IFeedPageConstitute> {
        /**
         * Kept as a field so the fragment's pause and resume can reach the room animations. The
         * three delegates are told apart by isForViewType: type 5 rooms, type 3 feeds, type 7
         * links.
         */
        public LiveRoomDelegate liveRoomDelegate;

        /**
         * 构造函数
         *
         * @param context      上下文
         * @param pageItemList 分页内容数据
         */
        public FeedAdapter(Context context, List<IFeedPageConstitute> pageItemList) {
            super(context, pageItemList);
            liveRoomDelegate = new LiveRoomDelegate();
            addItemViewDelegate(liveRoomDelegate);
            addItemViewDelegate(new FeedItemDelegate());
            addItemViewDelegate(new LinkItemDelegate());
        }

        public void pauseAnimations() {
            if (liveRoomDelegate != null) {
                liveRoomDelegate.pauseAnimations();
            }
        }

        public void resumeAnimations() {
            if (liveRoomDelegate != null) {
                liveRoomDelegate.resumeAnimations();
            }
        }
    }

    /**
     * Draws the type 5 suggestion row with two horizontal lists, one-to-one and multi-voice. A
     * single instance lives in FeedAdapter, so its room lists and animation maps are shared by
     * every bind.
     */
    public static class LiveRoomDelegate implements ItemViewDelegate<IFeedPageConstitute> {
        public CommonAdapter<LiveRoomListBean.ListBean> oneVsOneAdapter;
        public CommonAdapter<LiveRoomListBean.ListBean> liveRoomAdapter;
        public List<LiveRoomListBean.ListBean> oneVsOneRooms = new ArrayList<>();
        public List<LiveRoomListBean.ListBean> liveRoomList = new ArrayList<>();

        /**
         * Animations keyed by their position in the inner horizontal lists, scale pulses for
         * one-to-one rooms and frame animations for multi-voice rooms, so pause and resume can
         * reach all that are live.
         */
        public HashMap<Integer, ScaleAnimation> scaleAnimations = new HashMap<>();
        public HashMap<Integer, AnimationDrawable> drawableAnimations = new HashMap<>();
        /**
         * Set only when a pause found entries to stop, so resumeAnimations restarts a set only if
         * the matching pause actually ran.
         */
        public boolean scaleAnimationsPaused = false;
        public boolean drawableAnimationsPaused = false;

        @Override
        public int getItemViewLayoutId() {
            return R.layout.find_home_feed_live_room_item_view_layout;
        }

        @Override
        public boolean isForViewType(IFeedPageConstitute item, int position) {
            return (item.getType() == 5);
        }

        @Override
        public void convert(final ViewHolder holder, IFeedPageConstitute bean, int position) {
            // Each list section shows only when its room list is non-empty and is hidden
            // otherwise; each bind builds a fresh inner adapter.
            if (holder != null && bean != null && bean instanceof LiveRoomSuggestBean) {
                LiveRoomSuggestBean suggest = (LiveRoomSuggestBean) bean;
                if (suggest != null) {
                    if (suggest.getmOneVsOneLiveRoomList() != null && suggest.getmOneVsOneLiveRoomList().size() > 0) {
                        holder.setVisible(R.id.one_vs_one_live_suggest_outer, true);
                        // Inside a non-empty list this is always at least one, so the "more" text
                        // shows.
                        if (suggest.getmOneVsOneLiveRoomList().size() >= 1) {
                            holder.setVisible(R.id.one_vs_one_live_more_tv, true);
                        } else {
                            holder.setVisible(R.id.one_vs_one_live_more_tv, false);
                        }
                        // The "more" tap fetches a larger room page and then opens the full list;
                        // the holder context is cast to Activity for that.
                        holder.setOnClickListener(R.id.one_vs_one_live_more_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestOneVsOneList((Activity) holder.getContext());
                            }
                        });
                        //显示一对一主播库列表
                        oneVsOneRooms.clear();
                        // The delegate copies the rooms into its own list, so the inner adapter
                        // does not depend on the bean's list.
                        oneVsOneRooms.addAll(suggest.getmOneVsOneLiveRoomList());

                        oneVsOneAdapter = new CommonAdapter<LiveRoomListBean.ListBean>(holder.getContext(),
                                R.layout.horizontal_1v1_live_room_item_layout, oneVsOneRooms) {
                            @Override
                            public void convert(ViewHolder holder, final LiveRoomListBean.ListBean bean, final int position) {
                                try {
                                    // Cancels the old pulse stored for this position before
                                    // rebinding, so a recycled item does not keep the last room's
                                    // animation.
                                    if (scaleAnimations.get(position) != null) {
                                        scaleAnimations.get(position).cancel();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (holder != null && bean != null) {
                                    holder.setImageUrl(R.id.avatar, bean.getAvatorUrl());
                                    String userName = bean.getUserName();
                                    if (StringUtils.isNotEmpty(userName)) {
                                        // One-to-one names keep six characters before "...".
                                        // Example: "abcdefgh" becomes "abcdef...".
                                        if (userName.length() > 6) {
                                            userName = userName.substring(0, 6) + "...";
                                        }
                                    }
                                    holder.setText(R.id.nick_tv, userName);
                                    holder.setText(R.id.title_tv, bean.getTitle());

                                    // User type 8 shows the consult icon instead of a level badge,
                                    // as on the multi-voice list.
                                    if (bean.getUserType() == 8) {
                                        holder.setVisible(R.id.consult_icon, true);
                                        holder.setVisible(R.id.user_level, false);
                                    } else {
                                        holder.setVisible(R.id.consult_icon, false);
                                        if (StringUtils.isNotEmpty(bean.getIconProfile())) {
                                            //显示用户等级徽章
                                            holder.setImageUrl(R.id.user_level, bean.getIconProfile());
                                            holder.setVisible(R.id.user_level, true);
                                        } else {
                                            //隐藏用户等级徽章
                                            holder.setVisible(R.id.user_level, false);
                                        }
                                    }

                                    /*处理运营标识*/
                                    holder.setVisible(R.id.operate_tag_layout, false);
                                    // Only ONE_TO_ONE rooms get a background, a tag icon and a
                                    // status. Secret rooms use the private images, and public
                                    // rooms show the audience count, e.g. 12 gives "12人", with a
                                    // pulse.
                                    if (StringUtils.equals("ONE_TO_ONE", bean.getRoomType())) {
                                        if (bean.isSecret()) {
                                            SimpleDraweeView bgImgView = (SimpleDraweeView) holder.getView(R.id.type_bg);
                                            bgImgView.setActualImageResource(R.mipmap.one_vs_one_private_bg);

                                            //显示私密图标
                                            holder.setImageResource(R.id.operate_tag_layout, R.mipmap.one_vs_one_private_icon);
                                            holder.setVisible(R.id.operate_tag_layout, true);

                                            //显示GIF动画
                                            if (StringUtils.equals("OPEN", bean.getStatus())) {
                                                // An OPEN secret room with a cohost shows the busy
                                                // icon, "连线中" and a pulse; without a cohost it shows
                                                // the free icon and "空闲中" with no animation.
                                                if (bean.isHaveCohost()) {
                                                    holder.setImageResource(R.id.gif_view, R.mipmap.one_vs_one_busy_icon);
                                                    holder.setText(R.id.status_info_layout, "连线中");
                                                    final View gifImageView = holder.getView(R.id.gif_view);

                                                    // Loaded with the current activity as context and
                                                    // stored under this position, replacing any earlier
                                                    // entry there, so pause and resume can reach it.
                                                    ScaleAnimation scaleAnimation = (ScaleAnimation) AnimationUtils
                                                            .loadAnimation(AppContext.getInstance().getCurrentActivity(), R.anim.anim_center_scale);
                                                    scaleAnimations.put(position, scaleAnimation);
                                                    gifImageView.startAnimation(scaleAnimation);
                                                    scaleAnimation.startNow();
                                                } else {
                                                    holder.setImageResource(R.id.gif_view, R.mipmap.one_vs_one_free_icon);
                                                    holder.setText(R.id.status_info_layout, "空闲中");
                                                }

                                            } else if (StringUtils.equals("FAKE_OPEN", bean.getStatus())) {
                                                // FAKE_OPEN secret rooms look like busy OPEN rooms:
                                                // busy icon, "连线中" and a pulse. Other statuses leave
                                                // the status views untouched.
                                                holder.setImageResource(R.id.gif_view, R.mipmap.one_vs_one_busy_icon);
                                                holder.setText(R.id.status_info_layout, "连线中");
                                                final View gifImageView = holder.getView(R.id.gif_view);

                                                ScaleAnimation scaleAnimation = (ScaleAnimation) AnimationUtils
                                                        .loadAnimation(AppContext.getInstance().getCurrentActivity(), R.anim.anim_center_scale);
                                                scaleAnimations.put(position, scaleAnimation);
                                                gifImageView.startAnimation(scaleAnimation);
                                                scaleAnimation.startNow();
                                            }
                                        } else {
                                            SimpleDraweeView bgImgView = (SimpleDraweeView) holder.getView(R.id.type_bg);
                                            bgImgView.setActualImageResource(R.mipmap.one_vs_one_public_bg);

                                            //显示公开图标
                                            holder.setImageResource(R.id.operate_tag_layout, R.mipmap.one_vs_one_public_icon);
                                            holder.setVisible(R.id.operate_tag_layout, true);

                                            //显示GIF动画
                                            holder.setImageResource(R.id.gif_view, R.mipmap.one_vs_one_busy_icon);
                                            String statusInfo = bean.getAudienceCount() + "人";
                                            holder.setText(R.id.status_info_layout, statusInfo);
                                            final View gifImageView = holder.getView(R.id.gif_view);

                                            ScaleAnimation scaleAnimation = (ScaleAnimation) AnimationUtils
                                                    .loadAnimation(AppContext.getInstance().getCurrentActivity(), R.anim.anim_center_scale);
                                            scaleAnimations.put(position, scaleAnimation);
                                            gifImageView.startAnimation(scaleAnimation);
                                            scaleAnimation.startNow();
                                        }
                                    }
                                }
                            }
                        };
                        oneVsOneAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                                // Taps open the room at that position in the delegate's copied
                                // list through enterRoom.
                                if (oneVsOneRooms != null && position >= 0 && oneVsOneRooms.get(position) != null) {
                                    enterRoom(oneVsOneRooms.get(position), holder.getContext());
                                }
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                                return false;
                            }
                        });
                        ((RecyclerView) holder.getView(R.id.one_vs_one_live_suggest_recycler)).setLayoutManager(new LinearLayoutManager(holder.getContext(), LinearLayoutManager.HORIZONTAL, false));
                        ((RecyclerView) holder.getView(R.id.one_vs_one_live_suggest_recycler)).setAdapter(oneVsOneAdapter);
                        // A new adapter has just been set, so this refresh plus the scroll to
                        // position 0 shows each rebind from the first room.
                        oneVsOneAdapter.notifyDataSetChanged();

                        try {
                            ((RecyclerView) holder.getView(R.id.one_vs_one_live_suggest_recycler)).scrollToPosition(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        holder.setVisible(R.id.one_vs_one_live_suggest_outer, false);
                    }

                    if (suggest.getmTabLiveRoomList() != null && suggest.getmTabLiveRoomList().size() > 0) {
                        holder.setVisible(R.id.live_suggest_outer, true);
                        if (suggest.getmTabLiveRoomList().size() >= 1) {
                            holder.setVisible(R.id.live_more_tv, true);
                        } else {
                            holder.setVisible(R.id.live_more_tv, false);
                        }
                        holder.setOnClickListener(R.id.live_more_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestLiveRoomList((Activity) holder.getContext());
                            }
                        });
                        //显示tab直播列表
                        liveRoomList.clear();
                        // The multi-voice list follows the same copy-then-fresh-adapter pattern as
                        // the one-to-one list above.
                        liveRoomList.addAll(suggest.getmTabLiveRoomList());

                        liveRoomAdapter = new CommonAdapter<LiveRoomListBean.ListBean>(holder.getContext(),
                                R.layout.horizontal_live_room_item_layout, liveRoomList) {
                            @Override
                            public void convert(ViewHolder holder, final LiveRoomListBean.ListBean bean, final int position) {
                                try {
                                    // Stops the frame animation stored for this position before
                                    // rebinding, as the pulse is cancelled in the one-to-one list.
                                    if (drawableAnimations != null
                                            && drawableAnimations.get(position) != null) {
                                        drawableAnimations.get(position).stop();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (holder != null && bean != null) {
                                    holder.setImageUrl(R.id.avatar, bean.getAvatorUrl());
                                    String userName = bean.getUserName();
                                    // Names keep three characters, or five for user type 8.
                                    // Example: "abcdefg" becomes "abc..." or "abcde...".
                                    if (bean.getUserType() != 8
                                            && StringUtils.isNotEmpty(userName)) {
                                        if (userName.length() > 3) {
                                            userName = userName.substring(0, 3) + "...";
                                        }
                                    } else if (bean.getUserType() == 8
                                            && StringUtils.isNotEmpty(userName)) {
                                        if (userName.length() > 5) {
                                            userName = userName.substring(0, 5) + "...";
                                        }
                                    }

                                    holder.setText(R.id.nick_tv, userName);
                                    holder.setText(R.id.title_tv, bean.getTitle());

                                    if (bean.getUserType() == 8) {
                                        holder.setVisible(R.id.consult_icon, true);
                                        holder.setVisible(R.id.user_level, false);
                                    } else {
                                        holder.setVisible(R.id.consult_icon, false);
                                        if (StringUtils.isNotEmpty(bean.getIconProfile())) {
                                            //显示用户等级徽章
                                            holder.setImageUrl(R.id.user_level, bean.getIconProfile());
                                            holder.setVisible(R.id.user_level, true);
                                        } else {
                                            //隐藏用户等级徽章
                                            holder.setVisible(R.id.user_level, false);
                                        }
                                    }

                                    /*处理运营标识*/
                                    holder.setVisible(R.id.operate_tag_layout, false);
                                    // Only MULTI_VOICE_LIVE rooms get status views, and the gif
                                    // and tip views are hidden first. NOT_OPEN shows the formatted
                                    // open time plus " 开聊"; OPEN shows "<count>人正在热聊" with the
                                    // looping animation; any other status sets null text.
                                    if (StringUtils.equals("MULTI_VOICE_LIVE", bean.getRoomType())) {
                                        String roomInfoText = null;
                                        holder.setVisible(R.id.gif_view, false);
                                        holder.setVisible(R.id.state_tips, false);
                                        if (StringUtils.equals("NOT_OPEN", bean.getStatus())) {
                                            //隐藏GIF动画
                                            roomInfoText = DateUtils.formatOpenTime(bean.getOpenTime()) + " 开聊";
                                            holder.setVisible(R.id.gif_view, false);
                                        } else if (StringUtils.equals("OPEN", bean.getStatus())) {
                                            //进行中
                                            roomInfoText = bean.getAudienceCount() + "人正在热聊";
                                            holder.setVisible(R.id.gif_view, true);
                                            //显示GIF动画
                                            try {
                                                startOpeningAnimation((ImageView) holder.getView(R.id.gif_view), position);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // The state tip shows when the room has a cohost, whatever
                                        // its open status.
                                        if (bean.isHaveCohost()) {
                                            //有上麦状态
                                            holder.setVisible(R.id.state_tips, true);
                                        } else {
                                            holder.setVisible(R.id.state_tips, false);
                                        }

                                        //显示房间状态信息
                                        holder.setText(R.id.status_info_layout, roomInfoText);
                                    }
                                }
                            }

                        };
                        liveRoomAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                                // Taps enter the multi-voice room at that position, the same way
                                // the one-to-one list does.
                                if (liveRoomList != null && position >= 0 && liveRoomList.get(position) != null) {
                                    enterRoom(liveRoomList.get(position), holder.getContext());
                                }
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                                return false;
                            }
                        });
                        ((RecyclerView) holder.getView(R.id.live_suggest_recycler)).setLayoutManager(new LinearLayoutManager(holder.getContext(), LinearLayoutManager.HORIZONTAL, false));
                        ((RecyclerView) holder.getView(R.id.live_suggest_recycler)).setAdapter(liveRoomAdapter);
                        liveRoomAdapter.notifyDataSetChanged();

                        try {
                            ((RecyclerView) holder.getView(R.id.live_suggest_recycler)).scrollToPosition(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        holder.setVisible(R.id.live_suggest_outer, false);
                    }
                }
            }
        }

        /**
         * Hands the room to VoiceLiveRoomLauncher; the context must be an Activity for the cast to
         * succeed.
         */
        private void enterRoom(LiveRoomListBean.ListBean bean, Context context) {
            VoiceLiveRoomLauncher.getInstance()
                    .joinRoomFromActivity(bean, (Activity) context);
        }

        /**
         * Fetches the first PAGE_SIZE_LIVE_ROOM multi-voice rooms and passes the whole response as
         * parcelable "data" to the list activity. A null body shows a retry toast and an error
         * shows its message.
         */
        private void requestLiveRoomList(final Activity activity) {
            LiveRoomListRequest.request(0, PAGE_SIZE_LIVE_ROOM,
                    "MULTI_VOICE_LIVE",
                    new LiveRoomListRequest.LiveRoomListCallback() {
                        @Override
                        public void onSuccess(LiveRoomListBean.DataBean dataBean) {
                            if (dataBean != null) {
                                Bundle args = new Bundle();
                                args.putParcelable("data", dataBean);
                                Intent intent = new Intent(activity, FindHomeLiveRoomListActivity.class);
                                intent.putExtras(args);

                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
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
         * Same as requestLiveRoomList but for ONE_TO_ONE rooms, opening the one-to-one list
         * activity.
         */
        private void requestOneVsOneList(final Activity activity) {
            LiveRoomListRequest.request(0, PAGE_SIZE_LIVE_ROOM, "ONE_TO_ONE", new LiveRoomListRequest.LiveRoomListCallback() {
                @Override
                public void onSuccess(LiveRoomListBean.DataBean dataBean) {
                    if (dataBean != null) {
                        Bundle args = new Bundle();
                        args.putParcelable("data", dataBean);
                        Intent intent = new Intent(activity, FindHomeOneVsOneLiveRoomListActivity.class);
                        intent.putExtras(args);

                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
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
         * Builds a three-frame drawable, 300 ms per frame for a 900 ms cycle, stores it under the
         * position so pause and resume can reach it, and starts it on the image view.
         */
        private void startOpeningAnimation(ImageView gifImageView, int position) {
            try {
                AnimationDrawable frameAnimation = new AnimationDrawable();
                frameAnimation.addFrame(ResourceUtils.getDrawable(R.mipmap.live_room_opening_gif_1), 300);
                frameAnimation.addFrame(ResourceUtils.getDrawable(R.mipmap.live_room_opening_gif_2), 300);
                frameAnimation.addFrame(ResourceUtils.getDrawable(R.mipmap.live_room_opening_gif_3), 300);
                // Not one-shot, so the three frames repeat until stopDrawableAnimations or a
                // rebind stops them.
                frameAnimation.setOneShot(false);/*循环播放*/
                drawableAnimations.put(position, frameAnimation);

                gifImageView.setImageDrawable(frameAnimation);
                frameAnimation.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Restarts every stored pulse, including those whose rooms have scrolled away, since the
         * map keeps an entry per position.
         */
        private void resumeScaleAnimations() {
            try {
                if (scaleAnimations != null && scaleAnimations.size() > 0) {
                    Set<Integer> keys = scaleAnimations.keySet();
                    Iterator it = keys.iterator();
                    while (it.hasNext()) {
                        Integer key = (Integer) it.next();
                        if (scaleAnimations.get(key) != null) {
                            scaleAnimations.get(key).start();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Cancels every stored pulse. The paused flag is raised only when the map is non-empty, so
         * a pause with nothing running leaves resume with nothing to do.
         */
        private void cancelScaleAnimations() {
            try {
                if (scaleAnimations != null && scaleAnimations.size() > 0) {
                    scaleAnimationsPaused = true;
                    Set<Integer> keys = scaleAnimations.keySet();
                    Iterator it = keys.iterator();
                    while (it.hasNext()) {
                        Integer key = (Integer) it.next();
                        if (scaleAnimations.get(key) != null) {
                            scaleAnimations.get(key).cancel();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Called from the fragment's onPause through FeedAdapter; it stops both animation sets.
         */
        public void pauseAnimations() {
            cancelScaleAnimations();
            stopDrawableAnimations();
        }

        /**
         * Each flag is cleared before its set restarts, so a second resume without a pause in
         * between does nothing.
         */
        public void resumeAnimations() {
            if (drawableAnimationsPaused) {
                drawableAnimationsPaused = false;
                startDrawableAnimations();
            }

            if (scaleAnimationsPaused) {
                scaleAnimationsPaused = false;
                resumeScaleAnimations();
            }
        }

        /**
         * Starts every stored frame animation; public, but the fragment reaches it only through
         * resumeAnimations.
         */
        public void startDrawableAnimations() {
            try {
                if (drawableAnimations != null && drawableAnimations.size() > 0) {
                    Set<Integer> keys = drawableAnimations.keySet();
                    Iterator it = keys.iterator();
                    while (it.hasNext()) {
                        Integer key = (Integer) it.next();
                        if (drawableAnimations.get(key) != null) {
                            drawableAnimations.get(key).start();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Raises drawableAnimationsPaused only when there were animations to stop, matching
         * cancelScaleAnimations.
         */
        public void stopDrawableAnimations() {
            try {
                if (drawableAnimations != null && drawableAnimations.size() > 0) {
                    drawableAnimationsPaused = true;
                    Set<Integer> keys = drawableAnimations.keySet();
                    Iterator it = keys.iterator();
                    while (it.hasNext()) {
                        Integer key = (Integer) it.next();
                        if (drawableAnimations.get(key) != null) {
                            drawableAnimations.get(key).stop();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*Feed内容项代理*/
    public static class FeedItemDelegate implements ItemViewDelegate<IFeedPageConstitute> {
        /**
         * Draws type 3 rows as feed cards, handing all the binding to FeedCardBinder.bindFeedItem.
         */
        @Override
        public int getItemViewLayoutId() {
            return R.layout.find_home_feed_list_item_view_layout;
        }

        @Override
        public void convert(final ViewHolder holder, IFeedPageConstitute bean, int position) {
            FeedCardBinder.bindFeedItem(holder, bean, position);
        }

        @Override
        public boolean isForViewType(IFeedPageConstitute item, int position) {
            return (item.getType() == 3);
        }
    }

    /*链接项代理*/
    public static class LinkItemDelegate implements ItemViewDelegate<IFeedPageConstitute> {
        /*静态变量， 仅加载一次*/
        public static boolean decorationAdded;

        /**
         * Draws the type 7 link row as a nested grid. The decorationAdded flag is static, so it is
         * shared by every instance; once one grid gets a decoration, no later bind adds one, not
         * even to a newly created RecyclerView.
         */
        @Override
        public int getItemViewLayoutId() {
            return R.layout.find_home_feature_link_item_view_layout;
        }

        @Override
        public void convert(ViewHolder holder, IFeedPageConstitute bean, int position) {
            if (holder == null || !(bean instanceof LinkListBean.ListBean)) {
                return;
            }

            final LinkListBean.ListBean data = (LinkListBean.ListBean) bean;
            if (data != null && data.getResult() != null && data.getResult().size() > 0) {
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.feature_list);
                // Two or fewer links use two columns, more use one column per link. Example: 1
                // link gives 2 columns with one filled, 3 give 3 columns, 4 give 4 columns and no
                // decoration.
                int span = data.getResult().size() <= 2 ? 2 : data.getResult().size();
                recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(), span));

                // Spacing is added only for two or three columns, 15dp or 10dp, and only the first
                // time because of the static flag.
                if (span == 2 && !decorationAdded) {
                    recyclerView.addItemDecoration(new SpaceTwoItemDecoration(DensityUtils.dp2px(15.0f)));
                    decorationAdded = true;
                }

                if (span == 3 && !decorationAdded) {
                    recyclerView.addItemDecoration(new SpaceThreeItemDecoration(DensityUtils.dp2px(10.0f)));
                    decorationAdded = true;
                }

                /*更新Adapter*/
                CommonAdapter<LinkListBean.DataBean> adapter = new CommonAdapter<LinkListBean.DataBean>(
                        holder.getContext(), R.layout.find_home_feature_link_item_subview_layout, data.getResult()) {
                    /**
                     * 抽象方法，被回调时给出item的布局holder，item的数据bean，以及item的position；
                     *
                     * @param holder   链接项视图holder
                     * @param linkItem 链接项数据
                     * @param position 链接列表位置
                     */
                    @Override
                    public void convert(ViewHolder holder, final LinkListBean.DataBean linkItem, final int position) {
                        // Each link cell shows its image from getUrl and hides the title or the
                        // description when that text is empty, so recycled cells do not keep old
                        // text.
                        if (holder == null || linkItem == null) {
                            return;
                        }

                        holder.setImageUrl(R.id.bg_img, linkItem.getUrl());

                        if (StringUtils.isNotEmpty(linkItem.getTitile())) {
                            holder.setVisible(R.id.title, true);
                            holder.setText(R.id.title, linkItem.getTitile());
                        } else {
                            holder.setVisible(R.id.title, false);
                        }

                        if (StringUtils.isNotEmpty(linkItem.getDesc())) {
                            holder.setVisible(R.id.desc_tv, true);
                            holder.setText(R.id.desc_tv, linkItem.getDesc());
                        } else {
                            holder.setVisible(R.id.desc_tv, false);
                        }

                        holder.setOnClickListener(R.id.sub_container_layout, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Links with an empty scheme do nothing on tap. Otherwise the
                                // scheme is routed through ArouterManager and a home_event is
                                // tracked.
                                String uriString = linkItem.getScheme();
                                if (StringUtils.isNotEmpty(uriString)) {
                                    try {
                                        ArouterManager.getInstance().handleUri(Uri.parse(uriString));

                                        Map<String, Object> map = new HashMap<String, Object>();
                                        // The tracked value is the 1-based link position as text;
                                        // tapping the third link sends "3".
                                        map.put("function_select_action", "" + (position + 1));
                                        AnalyticsTracker.getInstance().trackObjectEvent("home_event", map);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                };
                // A new adapter is built over the bean's own result list on every bind, replacing
                // the one the RecyclerView had.
                recyclerView.setAdapter(adapter);
            }
        }

        @Override
        public boolean isForViewType(IFeedPageConstitute item, int position) {
            return (item.getType() == 7);
        }
    }

}
