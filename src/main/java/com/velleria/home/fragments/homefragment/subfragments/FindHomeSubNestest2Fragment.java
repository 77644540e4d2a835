/*
 * Shows a two-column grid of feed cards that pages in from either a recommendation request or a
 * filtered request, depending on whether a filter is set. lazyInit builds the adapter chain
 * (FeedAdapter inside EmptyWrapper inside LoadMoreWrapper) and schedules the first refresh. A
 * first page from a refresh or filter is written to feedList, then applyPendingFeeds copies it
 * into items, the list the adapter reads. Load-more pages are appended straight to items. The
 * fields offset, hasMore, requestPending and filterData are shared by every load path, and
 * EventBus registration in initRecyclerView is paired with unregistration in onDestroyView.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.androidxlazyload.LazyFragment;
import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.FeedFilterBean;
import com.velleria.base.http.api.apibeans.FeedRecommendBean;
import com.velleria.base.http.api.apibeans.IFeedPageConstitute;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.EmptyWrapper;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.R;
import com.velleria.home.fragments.homefragment.FindHomeFeedDetailsActivity;
import com.velleria.home.fragments.homefragment.FindHomeFragment;
import com.velleria.home.fragments.homefragment.FindHomeMyFeedDetailsActivity;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.ListLoadingMoreView;
import com.velleria.home.views.MatchingRoundView;
import com.velleria.im.SplashActivity;

import util.AppContext;
import util.DateUtils;
import utils.DensityUtils;
import util.StringUtils;

import delegate.ItemViewDelegate;

import event.BaseEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import analytics.AnalyticsTracker;

import app.api.request.FeedDetailApi;
import app.api.request.FeedRefreshApi;
import app.api.request.FeedRefreshApi2;

import app.push.ArouterManager;

import app.prefs.UserSession;

import app.chat.AppConfig;

/**
 *
 * 探索页面，  最新
 *
 */
public class FindHomeSubNestest2Fragment extends LazyFragment {
    
    /**
     * Filled by ButterKnife from the view inflated in onCreateView, so it can be used only between
     * the bind call there and the unbind call in onDestroyView.
     */
    @BindView(4915)
    public RecyclerView                mRecyclerView;
    /**
     * Staging list for first pages only. resetRecommendFeeds and applyFilter fill it, and
     * applyPendingFeeds then replaces the contents of items with it. Load-more pages never pass
     * through here.
     */
    public List<FeedBean>      feedList                    = new ArrayList<>();
    /**
     * Each request asks for PAGE_SIZE * 3 = 30 feeds. The filtered paths treat a page of 30 or
     * more as a sign that another page exists.
     */
    public static final int PAGE_SIZE = 10;
    public Unbinder unbinder;
    public View rootView;
    public FeedAdapter          feedAdapter;
    public FeedFilterBean.DataBean      filterData;
    /**
     * Passed to startActivityForResult on AppContext's current activity rather than on this
     * fragment, so the result is delivered to that activity.
     */
    public static final int            REQUEST_CODE_DETAIL = 1000;
    /**
     * Backing list handed to FeedAdapter. The adapter reads it in place, so every change must be
     * followed by notifyDataSetChanged on loadMoreWrapper, the outermost adapter.
     */
    public List<IFeedPageConstitute>   items               = new ArrayList<>();

    public TextView            emptyTipView;
    public LoadMoreWrapper     loadMoreWrapper;
    public EmptyWrapper            emptyWrapper;
    public ListLoadingMoreView     loadingMoreView;
    /**
     * Told onTabIndex(1) at the end of every applyPendingFeeds, and onTabIndex(0) after filter
     * responses. A successful filter therefore reports 1 and then 0.
     */
    public FindHomeFragment.TabIndexListener listener;

    /**
     * Needs feedAdapter to exist already. It wraps the adapter and attaches the empty_loading_view
     * layout, whose tip_tv is later given the messages for empty or failed loads. The layout is
     * inflated against mRecyclerView without attaching, so its layout params resolve for the list.
     */
    private void initEmptyView() {
        emptyWrapper = new EmptyWrapper(feedAdapter);
        View emptyloadview = LayoutInflater.from(getContext()).inflate(R.layout.empty_loading_view, mRecyclerView, false);
        emptyTipView = emptyloadview.findViewById(R.id.tip_tv);
        emptyWrapper.setEmptyView(emptyloadview);
    }

    /**
     * Handles only items of type 2 or 3. An "image" feed with an extUrl is routed through
     * ArouterManager and logged as an ad click. Any other feed has its full detail fetched before
     * a detail screen opens.
     */
    private void initItemClickListener() {
        feedAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position comes from the adapter, so it is checked against items before
                // indexing.
                if (position < 0 || position >= items.size() || items.get(position) == null) {
                    return;
                }
                
                IFeedPageConstitute ft = items.get(position);
                // && binds tighter than ||, so this returns when ft is null or its type is neither
                // 3 nor 2. For example, type 3 continues and type 1 returns. The cast below
                // assumes such items are FeedBean.
                if (ft == null || ft.getType() != 3 && ft.getType() != 2) {
                    return;
                }
                // 跳转到feed页面
                FeedBean bean = (FeedBean) ft;
                // An image ad with an empty extUrl does nothing on click.
                if (StringUtils.isEqual("image", bean.getFeedType())) {
                     if (StringUtils.isNotEmpty(bean.getExtUrl())) {
                        try {
                            // If parsing or routing throws, the outer catch skips the analytics
                            // call. The click is logged only after handleUri returns normally.
                            ArouterManager.getInstance().handleUri(Uri.parse(bean.getExtUrl()));

                            // The inner try keeps a tracking failure from reaching the outer
                            // catch, which exists for routing errors.
                            try {
                                Map<String, Object> hashMap = new HashMap<>();
                                hashMap.put("feed_action", "feed_ad_click");
                                AnalyticsTracker.getInstance().trackObjectEvent("feed_event", hashMap);
                            } catch (Exception e) {
                                // 埋点数据有误
                                e.printStackTrace();
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                     }
                } else {
                    // The freshly fetched FeedBean, not the card's own bean, is what gets passed
                    // to the detail screen.
                    FeedDetailApi.fetchFeedDetail(bean.getFeedId(), new FeedDetailApi.FeedDetailListener() {
                        @Override
                        public void onSuccess(FeedBean feedBean) {
                            if (feedBean == null) {
                                return;
                            }
                            Bundle bundle = new Bundle();
                            Intent intent = null;
                            // The signed-in user's id is compared with the feed owner's id. Own
                            // feeds open the "my feed" screen under "bean_from_my_feed". Other
                            // feeds use "bean_from_feed", so each receiver reads its own key.
                            if (StringUtils.isEqual(UserSession.getInstance().getAvailableUserId(), feedBean.getUserId())) {
                                intent = new Intent(AppContext.getInstance().getCurrentActivity(),FindHomeMyFeedDetailsActivity.class);
                                bundle.putParcelable("bean_from_my_feed", feedBean);
                            } else {
                                intent = new Intent(AppContext.getInstance().getCurrentActivity(),FindHomeFeedDetailsActivity.class);
                                bundle.putParcelable("bean_from_feed", feedBean);
                            }
                            intent.putExtras(bundle);
                            AppContext.getInstance().getCurrentActivity().startActivityForResult(intent, REQUEST_CODE_DETAIL);
                            // Called right after starting the activity so the slide-in-from-right
                            // transition applies to this launch.
                            AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                        }
                        @Override
                        public void onError(ApiException exception) {
                             // A detail failure shows the exception message as a toast when there
                             // is one. Nothing else changes.
                             if (exception != null) {
                                 ToastUtils.show(exception.getMessage());
                             }
                        }
                    });
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    /**
     * Builds a two-span grid. The RecyclerView is given the outermost wrapper, loadMoreWrapper,
     * which wraps emptyWrapper, which wraps feedAdapter.
     */
    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        feedAdapter = new FeedAdapter(getActivity(), items);
        initEmptyView();
        loadMoreWrapper = new LoadMoreWrapper(emptyWrapper);
        loadingMoreView = new ListLoadingMoreView(getContext());
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        // hasMore starts false, so the load-more footer stays hidden until a response reports more
        // data.
        loadMoreWrapper.setHasMore(hasMore);
        loadingMoreView.setContentVisible(hasMore);

        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Drops load-more triggers while a page request is in flight, which keeps
                // duplicate pages and offset races out of items. Only the two fetch methods set
                // this flag; refresh and filter do not.
                if (requestPending) {
                    return;
                }
                // A null filterData means recommendation mode, so paging continues with the
                // endpoint that produced the current list.
                if (filterData == null) {
                    // load more
                    fetchRecommendFeeds();
                } else {
                    // load more for filter
                    fetchFilteredFeeds();
                }
            }
        });
        mRecyclerView.setAdapter(loadMoreWrapper);
        // The first load is posted to the view's queue and runs on the main thread 200 ms after
        // setup.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshFeeds();
            }
        }, 200);
        // Registration happens here, inside lazyInit, and is undone in onDestroyView.
        EventBus.getDefault().register(this);
    }

    public static FindHomeSubNestest2Fragment newInstance() {
        return new FindHomeSubNestest2Fragment();
    }

    /**
     * Replaces the contents of items with feedList and redraws through the outer wrapper. An
     * exception is logged, and the listener is still told index 1.
     */
    private void applyPendingFeeds() {
        try {
            items.clear();
            items.addAll(feedList);
            loadMoreWrapper.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (listener != null) {
            listener.onTabIndex(1);
        }
    }

    /**
     * For recommendations this is the server-returned offset. For filters it is the running count
     * of feeds received.
     */
    public int offset = 0;
    public boolean hasMore = false;
    /**
     * Set by fetchRecommendFeeds and fetchFilteredFeeds and cleared in their callbacks.
     */
    private boolean requestPending = false;

    /**
     * Load-more for recommendation mode. It requests 30 feeds from offset with the fixed argument
     * "0". On success it adopts the server's hasMore and offset, tags each bean, appends the beans
     * to items and caches their users in MatchingRoundView.
     */
    private void fetchRecommendFeeds() {
        requestPending = true;
        FeedRefreshApi2.refreshFeed(offset, PAGE_SIZE * 3, "0", new FeedRefreshApi2.Callback() {
            @Override
            public void onSuccess(FeedRecommendBean.DataBean content) {
                requestPending = false;
                if (content == null) {
                    // A null body clears the pending flag but leaves paging state and the footer
                    // as they were.
                    return;
                }
                hasMore = content.isHasMore();
                offset = content.getOffset();
                if (content.getList() != null && content.getList().size() > 0) {
                    for (FeedBean feedBean : content.getList()) {
                        // Every load path tags each bean with operation type 3 before it reaches a
                        // list.
                        feedBean.setFeedOperationType(3);
                    }
                    items.addAll(content.getList());
                    MatchingRoundView.cacheFeedUsers(content.getList());
                }
                loadMoreWrapper.setHasMore(hasMore);
                loadingMoreView.setContentVisible(hasMore);
                loadMoreWrapper.notifyDataSetChanged();

            }

            @Override
            public void onError(ApiException errorMessage) {
                requestPending = false;
                // After an error hasMore is false, so the footer hides and paging stops until a
                // refresh or filter resets state.
                hasMore = false;
                loadMoreWrapper.setHasMore(hasMore);
                loadingMoreView.setContentVisible(hasMore);
                loadMoreWrapper.notifyDataSetChanged();
            }
        });
    }

    /**
     * Load-more for filter mode, so filterData must be non-null. The offset advances by the number
     * of feeds received. For example, at offset 30 a full page of 30 gives hasMore true and offset
     * 60, while 12 feeds give hasMore false and offset 42.
     */
    private void fetchFilteredFeeds() {
        requestPending = true;
        FeedRefreshApi.loadFeedRefresh(offset, PAGE_SIZE*3, filterData.getSexValue(), filterData.getProValue(), filterData.getTagValue(), new FeedRefreshApi.FeedRefreshCallback() {
            @Override
            public void onSuccess(List<FeedBean> content) {
                requestPending = false;
                // A null list ends paging: the footer hides and items is left untouched.
                if (content == null || content.size() < 0) {
                    hasMore = false;
                    loadMoreWrapper.setHasMore(hasMore);
                    loadingMoreView.setContentVisible(hasMore);
                    loadMoreWrapper.notifyDataSetChanged();
                    return;
                }
                hasMore = content.size() >= PAGE_SIZE * 3;
                offset += content.size();
                for (FeedBean feedBean : content) {
                    feedBean.setFeedOperationType(3);
                }
                items.addAll(content);
                loadMoreWrapper.setHasMore(hasMore);
                loadingMoreView.setContentVisible(hasMore);
                loadMoreWrapper.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException errorMessage) {
                requestPending = false;
                hasMore = false;
                loadMoreWrapper.setHasMore(hasMore);
                loadingMoreView.setContentVisible(hasMore);
                loadMoreWrapper.notifyDataSetChanged();
            }
        });
    }

    /**
     * Starts a filtered list from scratch. It resets paging, stores the filter and requests offset
     * 0. The result replaces feedList and is applied to items. requestPending is not set, so a
     * load-more can overlap this request.
     */
    private void applyFilter(FeedFilterBean.DataBean filter) {
        offset = 0;
        hasMore = false;
        loadMoreWrapper.setHasMore(false);
        loadingMoreView.setContentVisible(hasMore);
        filterData = filter;
        // filter and filterData refer to the same object here, since filterData was just assigned.
        FeedRefreshApi.loadFeedRefresh(0, PAGE_SIZE*3, filter.getSexValue(), filterData.getProValue(), filterData.getTagValue(), new FeedRefreshApi.FeedRefreshCallback() {
            @Override
            public void onSuccess(List<FeedBean> content) {
                if (content != null && content.size() >= 0) {
                    try {

                        for (FeedBean feedBean : content) {
                            feedBean.setFeedOperationType(3);
                        }
                        feedList.clear();
                        feedList.addAll(content);
                        hasMore = content.size() >= PAGE_SIZE*3;
                        // The offset was reset to 0, so it ends up equal to the page size. For
                        // example, 30 results give offset 30 and hasMore true.
                        offset += content.size();
                        if (content.size() == 0) {
                            // An empty result leaves items empty and puts a re-filter prompt in
                            // the empty view's tip.
                            emptyTipView.setText("筛选结果为空， 请重新筛选");
                        }
                        loadMoreWrapper.setHasMore(hasMore);
                        loadingMoreView.setContentVisible(hasMore);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs even for a null list. In that case feedList still holds the previous page,
                // and that page is reapplied.
                applyPendingFeeds();
                if (listener != null) {
                    listener.onTabIndex(0);
                }
            }

            @Override
            public void onError(ApiException errorMessage) {
                // Only codes 1005, 401 and 403 log the user out and open SplashActivity. The early
                // returns below skip the listener call. For any other code, only onTabIndex(0)
                // runs, and items still shows the previous list with the footer already hidden by
                // the reset.
                if (errorMessage != null && (errorMessage.getCode() == 1005 || errorMessage.getCode() == 401
                        || errorMessage.getCode() == 403)) {
                    // token 过期
                    UserSession.getInstance().logout("api/feed/refresh");
                    if (AppContext.getInstance().getCurrentActivity() instanceof SplashActivity) {
                        return;
                    }
                    if (getActivity() == null) {
                        return;
                    }
                    // After SplashActivity is launched, the empty tip shows a filter failure and
                    // feedList is reapplied.
                    startActivity(new Intent(getActivity(), SplashActivity.class));
                    try {
                        hasMore = false;
                        emptyTipView.setText("筛选失败, 请重新筛选");
                        loadMoreWrapper.setHasMore(hasMore);
                        loadingMoreView.setContentVisible(hasMore);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    applyPendingFeeds();
                }
                if (listener != null) {
                    listener.onTabIndex(0);
                }
            }
        });
    }

    /**
     * Public entry point for a filter. onMessageEvent also uses it to rerun the current filter
     * from offset 0.
     */
    public void setFilter(FeedFilterBean.DataBean filter) {
        applyFilter(filter);
    }

    /**
     * Leaves filter mode and loads the first recommendation page into feedList, then applies it.
     * It uses loadMoreWrapper and loadingMoreView, so it needs initRecyclerView to have run first.
     */
    public void resetRecommendFeeds() {
        filterData = null;
        offset = 0;
        hasMore = false;
        loadMoreWrapper.setHasMore(hasMore);
        loadingMoreView.setContentVisible(hasMore);
        FeedRefreshApi2.refreshFeed(offset, PAGE_SIZE * 3, "0", new FeedRefreshApi2.Callback() {
            @Override
            public void onSuccess(FeedRecommendBean.DataBean content) {
                // A null body leaves feedList untouched and hasMore false, so applyPendingFeeds
                // reapplies the previous page with the footer hidden.
                if (content != null) {
                    offset = content.getOffset();
                    hasMore = content.isHasMore();
                    feedList.clear();
                    // The content check is redundant here; a null list is treated as an empty
                    // page.
                    if (content != null && content.getList() != null && content.getList().size() > 0) {
                        for (FeedBean feedBean : content.getList()) {
                            feedBean.setFeedOperationType(3);
                        }
                    } else if (content.getList() == null || content.getList().size() == 0) {
                        // A null or empty list leaves feedList cleared, so items becomes empty and
                        // the tip asks the user to pull to refresh.
                        emptyTipView.setText("暂无数据， 请下拉刷新");
                    }
                    if (content.getList() != null) {
                        feedList.addAll(content.getList());
                        MatchingRoundView.cacheFeedUsers(content.getList());
                    }
                }
                loadMoreWrapper.setHasMore(hasMore);
                loadingMoreView.setContentVisible(hasMore);
                applyPendingFeeds();
            }

            @Override
            public void onError(ApiException errorMessage) {
                // For the three auth codes the session is logged out and SplashActivity opens. The
                // early returns skip the tip and the list update. For every other error, feedList
                // is still the previous page because it is cleared only on success.
                if (errorMessage != null && (errorMessage.getCode() == 1005 || errorMessage.getCode() == 401
                    || errorMessage.getCode() == 403)) {
                    // token 过期
                    UserSession.getInstance().logout("api/feed/refresh");
                    if (AppContext.getInstance().getCurrentActivity() instanceof SplashActivity) {
                        return;
                    }
                    if (getActivity() == null) {
                        return;
                    }
                    startActivity(new Intent(getActivity(), SplashActivity.class));
                }
                emptyTipView.setText("请求失败， 请下拉刷新");
                applyPendingFeeds();
            }
        });
    }

    /**
     * Catches and logs anything resetRecommendFeeds throws, such as when it is reached before the
     * wrappers are built.
     */
    public void refreshFeeds() {
        try {
            resetRecommendFeeds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scrollToTop() {
        if (mRecyclerView != null) {
            try {
                // Scrolls only when the view has been bound. Any exception is logged.
                mRecyclerView.smoothScrollToPosition(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setListener(FindHomeFragment.TabIndexListener listener) {
        this.listener = listener;
    }

    @Override
    public void lazyInit() {
        // initRecyclerView must come first because initItemClickListener sets the listener on the
        // feedAdapter it creates.
        initRecyclerView();
        initItemClickListener();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates and binds here. List setup is left to lazyInit.
        rootView = inflater.inflate(R.layout.find_home_sub_newest_2_fragment , container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Pairs with the register call in initRecyclerView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Only events with code 16 act, and they reload page one in the
     * current mode: a recommendation refresh, or the stored filter run again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (event.getCode() == 16) {
            if (filterData == null) {
                refreshFeeds();
            } else {
                // 筛选过的刷新
                setFilter(filterData);
            }
        }
    }


    /**
     * Supplies the card layout for items whose getType() is 3. FeedAdapter registers only this
     * delegate.
     */
    public static class FeedItemDelegate implements ItemViewDelegate<IFeedPageConstitute> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.find_home_feed_list_item_view_layout;
        }

        @Override
        public void convert(ViewHolder holder, IFeedPageConstitute feedPageConstitute, int i) {
                FeedItemBinder.bindFeedItem(holder, feedPageConstitute, i);
        }

        @Override
        public boolean isForViewType(IFeedPageConstitute o, int i) {
            return o.getType() == 3;
        }
    }

    public static class FeedItemBinder {

        /**
         * -1 means not yet computed. Once computed, the value is cached for every card in the
         * process.
         */
        public static float cardWidth = -1;

        /**
         * Half of the screen width minus 24 dp. For example, a 1080 px screen where 24 dp is 72 px
         * gives (1080 - 72) / 2 = 504.
         */
        public static float getCardWidth() {
            if (cardWidth < 0) {
                cardWidth = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(24)) / 2.0f;
            }
            return cardWidth;
        }

        /**
         * Sets card and image widths, then fills the avatar, name, badges and sex icon, and
         * finally shows either the image-ad layout or the post layout. Each view is set in both
         * branches because holders are reused.
         */
        public static void bindFeedItem(ViewHolder helper, IFeedPageConstitute item, int position) {
            int width = (int)(getCardWidth());
            SimpleDraweeView feedImgView = helper.getView(R.id.feed_img);
            // The feed image takes half the card width. For example, a 504 px card gives a 252 px
            // image.
            feedImgView.getLayoutParams().width = width / 2;

            CardView containView = helper.getView(R.id.container_layout);
            containView.getLayoutParams().width = width;
            if (item instanceof FeedBean ) {
                FeedBean feedItem = (FeedBean)item;
                if (feedItem != null) {
                    String userName = "";
                    // Identity "1", compared case-insensitively, gets a hidden-nick avatar built
                    // from the temporary name, or from a placeholder when that name is empty.
                    // Other identities use their real avatar and user name.
                    if ("1".equalsIgnoreCase(feedItem.getIdentity())) {
                        // 匿名账号
                        if (StringUtils.isEmpty(feedItem.getTempUserName())) {
                            userName = "临时";
                        } else {
                            userName = feedItem.getTempUserName();
                        }
                        FeedAvatarImageView artistAvatarIv = helper.getView(R.id.avatar_artist);
                        artistAvatarIv.setHiddenNickAvator(userName,0, 9);
                    } else {
                        // 正式账号
                        FeedAvatarImageView artistAvatarIv = helper.getView(R.id.avatar_artist);
                        artistAvatarIv.setAvator(feedItem.getAvatar(), true);
                        userName = feedItem.getUserName();
                    }
                    // Names longer than four UTF-16 characters keep the first four and gain "...".
                    // For example, "Alexander" becomes "Alex...".
                    if (StringUtils.isNotEmpty(userName) && userName.length() > 4) {
                        userName = userName.substring(0, 4) + "...";
                    }
                    helper.setText(R.id.artist_name, userName);
                    // When isTab is true, the consult icon shows and the level is hidden.
                    // Otherwise the level badge shows only when an icon URL is present.
                    if (feedItem.isTab()) {
                        helper.setVisible(R.id.consult_icon, true);
                        helper.setVisible(R.id.user_level, false);
                    } else {
                        helper.setVisible(R.id.consult_icon, false);
                        helper.setVisible(R.id.user_level, false);
                        if (StringUtils.isNotEmpty(feedItem.getIconProfile())) {
                            helper.setImageUrl(R.id.user_level, feedItem.getIconProfile());
                            helper.setVisible(R.id.user_level, true);
                        }
                    }
                    // Only the exact values "m" and "f" show a sex icon. Anything else hides it.
                    if (StringUtils.isNotEmpty(feedItem.getSex()) && (StringUtils.isEqual("m", feedItem.getSex()) || StringUtils.isEqual("f", feedItem.getSex()))) {
                        helper.setVisible(R.id.sex_icon, true);
                        if (StringUtils.isEqual("m", feedItem.getSex())) {
                            helper.setImageResource(R.id.sex_icon, R.mipmap.icon_feed_sex_male);
                        } else {
                            helper.setImageResource(R.id.sex_icon, R.mipmap.icon_feed_sex_female);
                        }
                    } else {
                        helper.setVisible(R.id.sex_icon, false);
                    }
                    // Image ads hide the post views and show ad_img only when a usable first image
                    // exists.
                    if (StringUtils.isEqual("image", feedItem.getFeedType())) {
                        // 图片广告
                        helper.setShown(R.id.feed_img, false);
                        helper.setShown(R.id.sub_tag_title, false);
                        helper.setShown(R.id.bottom_layout, false);
                        helper.setShown(R.id.content_des, false);
                        helper.setShown(R.id.ad_img, false);
                        // A first URL counts as valid only if it is non-empty and not the literal
                        // "string". The post branch below uses the same rule.
                        boolean isImgValid = (feedItem.getImgUrlList() != null && feedItem.getImgUrlList().size() > 0
                                && StringUtils.isNotEmpty(feedItem.getImgUrlList().get(0)) && !StringUtils.isEqual("string", feedItem.getImgUrlList().get(0)));
                        if (isImgValid) {
                            helper.setShown(R.id.ad_img, true);
                            helper.setImageUrl(R.id.ad_img, feedItem.getImgUrlList().get(0));
                        }
                    } else {
                        helper.setVisible(R.id.ad_img, false);
                        helper.setShown(R.id.bottom_layout, true);
                        helper.setShown(R.id.content_des, true);
                        helper.setVisible(R.id.sub_tag_title, false);
                        // Only the first tag is shown, looked up through AppConfig. It appears
                        // wrapped in '#' only when the lookup returns text.
                        if (feedItem.getTagList() != null && feedItem.getTagList().size() > 0) {
                            String tagvalue = AppConfig.getInstance().getTitle(feedItem.getTagList().get(0));
                            if (StringUtils.isNotEmpty(tagvalue)) {
                                helper.setText(R.id.sub_tag_title, "#" + tagvalue + "#");
                                helper.setVisible(R.id.sub_tag_title, true);
                            }
                        }
                        // 贴纸
                        helper.setVisible(R.id.label_img, false);
                        // The label sticker is looked up through AppConfig and shown only when it
                        // resolves to a non-empty URL.
                        if (StringUtils.isNotEmpty(feedItem.getLabel())) {
                            String labelUrl = AppConfig.getInstance().getLabelUrl(feedItem.getLabel());
                            if (StringUtils.isNotEmpty(labelUrl)) {
                                helper.setImageUrl(R.id.label_img, labelUrl);
                                helper.setVisible(R.id.label_img, true);
                            }
                        }

                        if (StringUtils.isNotEmpty(feedItem.getContent())) {
                            helper.setText(R.id.content_des, feedItem.getContent());
                        } else {
                            // Empty content is written as "" so a reused holder does not keep an
                            // earlier post's text.
                            helper.setText(R.id.content_des, "");
                        }

                        helper.setShown(R.id.feed_img, false);
                        boolean isImgValid = (feedItem.getImgUrlList() != null && feedItem.getImgUrlList().size() > 0
                                && StringUtils.isNotEmpty(feedItem.getImgUrlList().get(0)) && !StringUtils.isEqual("string", feedItem.getImgUrlList().get(0)));

                        // With an image, the text sits 148 dp above the bottom and keeps 3 lines.
                        // Without one, it sits 72 dp up and keeps 7 lines. The cast assumes
                        // content_des sits inside a FrameLayout.
                        if (isImgValid) {
                            helper.setShown(R.id.feed_img, true);
                            helper.setImageUrl(R.id.feed_img, feedItem.getImgUrlList().get(0));
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)helper.getView(R.id.content_des).getLayoutParams();
                            layoutParams.bottomMargin = DensityUtils.dp2px(148);
                            EmojiTextView emojiTextView = (EmojiTextView) helper.getView(R.id.content_des);
                            emojiTextView.setMaxLines(3);
                        } else {
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)helper.getView(R.id.content_des).getLayoutParams();
                            layoutParams.bottomMargin = DensityUtils.dp2px(72);
                            EmojiTextView emojiTextView = (EmojiTextView) helper.getView(R.id.content_des);
                            emojiTextView.setMaxLines(7);
                        }

                        // The creation time is written only when it is positive.
                        if (feedItem.getCreateTime() > 0) {
                            // 时间
                            helper.setText(R.id.created_time, DateUtils.formatTime(feedItem.getCreateTime()));
                        }

                        // Written when the comment person count is not negative. The text shows
                        // the formatted visit count, plus a group-created suffix when there is a
                        // group id and a positive group count.
                        if (feedItem.getCommentPersonCount() >= 0) {
                            String value = String.format("%s浏览", StringUtils.formatCount(feedItem.getVisitCount()));
                            if (StringUtils.isNotEmpty(feedItem.getGroupId()) && feedItem.getGroupCount() > 0) {
                                value += " · 已建群";
                            }
                            helper.setText(R.id.visited_num_Tv, value);
                        }

                        // 公开 / 私密标识
                        if (feedItem.isPublicComment()) {
                            // The icon shows whether comments are public or private.
                            helper.setImageResource(R.id.public_icon, R.mipmap.icon_feed_is_public);
                        } else  {
                            helper.setImageResource(R.id.public_icon, R.mipmap.icon_feed_not_public);
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps the shared items list with the single card delegate.
     */
    public static class FeedAdapter extends MultiItemTypeAdapter<IFeedPageConstitute> {
        public FeedAdapter(Context context, List<IFeedPageConstitute> data) {
            super(context, data);
            addItemViewDelegate(new FeedItemDelegate());
        }
    }

}
