/*
 * Shows a two-column grid of feed cards inside a lazily initialised fragment and keeps it paged
 * from the server. When lazyInit runs, initRecyclerView chains FeedAdapter into EmptyWrapper into
 * LoadMoreWrapper, registers for EventBus and, 200 ms later, starts the first refresh; the click
 * listener is attached after that setup. A refresh result is staged in cachedFeeds.
 * showCachedFeeds copies it into the shared feedList only when dataReady and canRefresh are both
 * true, whereas load-more pages are appended to feedList directly, each response supplying the
 * next offset and the hasMore flag. Tapping a card fetches its detail and opens the own-feed or
 * other-feed screen, or joins a live room; an event of type 16 reloads the first page.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.velleria.base.http.api.apibeans.FeedRefreshBean;
import com.velleria.base.http.api.apibeans.HotGroupQueryBean;
import com.velleria.base.http.api.apibeans.IFeedPageConstitute;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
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

import app.api.request.FeedDetailApi;
import app.api.request.FeedQueryApi;
import app.api.request.FeedRefreshRequest;
import app.api.request.HotGroupQueryRequest;

import app.chat.AppConfig;
import app.chat.message2.VoiceLiveRoomLauncher;
import app.prefs.UserSession;

import delegate.ItemViewDelegate;

import event.BaseEvent;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现页子Tab 最新 Fragment
 */
public class FindHomeSubNewestFragment extends LazyFragment {

    public View rootView;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which sets
     * mRecyclerView back to null.
     */
    public Unbinder unbinder;
    @BindView(R.id.feed_recycler_view)
    public RecyclerView mRecyclerView;
    /**
     * Innermost of three adapters: emptyWrapper wraps it and loadMoreWrapper wraps emptyWrapper.
     * Only loadMoreWrapper is set on the RecyclerView, so list changes are announced through
     * loadMoreWrapper.
     */
    public FeedAdapter feedAdapter;
    public EmptyWrapper emptyWrapper;
    public LoadMoreWrapper loadMoreWrapper;
    public ListLoadingMoreView loadingMoreView;
    /**
     * Told tab index 0 each time showCachedFeeds publishes a refresh; stays null until setCallback
     * is called, and the call is skipped while it is null.
     */
    public FindHomeFragment.TabIndexListener callback;
    /**
     * Filled only by requestHotGroups, which clears it and keeps the single returned group on a
     * non-null result.
     */
    public List<HotGroupQueryBean.DataBean> groupList = new ArrayList<>();
    /**
     * Gate for showCachedFeeds: false only while requestHotGroups waits for its reply, so a
     * refresh finishing in that window stays staged until the hot-group reply arrives.
     */
    public boolean canRefresh = true;
    /**
     * Staging list for the latest refresh page; each successful non-null refresh replaces its
     * contents, and showCachedFeeds copies it into feedList.
     */
    public List<FeedBean> cachedFeeds = new ArrayList<>();
    /**
     * False from the start of refreshFeeds until either of its callbacks runs; showCachedFeeds
     * publishes nothing while it is false.
     */
    public boolean dataReady = false;
    /**
     * The same list instance is handed to FeedAdapter, so clearing or appending here and then
     * notifying loadMoreWrapper is how the grid changes; the span lookup and the click listener
     * also read it by position.
     */
    public List<IFeedPageConstitute> feedList = new ArrayList<>();
    public static final int PAGE_SIZE = 10;
    /**
     * Cursor sent with each request: 0 on refresh, then whatever offset the last response carried.
     */
    public int offset = 0;
    /**
     * Mirrors the last response's flag and drives both loadMoreWrapper.setHasMore and the footer's
     * visibility.
     */
    public boolean hasMore = false;
    /**
     * Set by loadMoreFeeds and cleared by both of its callbacks; onLoadMoreRequested checks it.
     */
    private boolean requestPending = false;
    /**
     * Request code for the detail screens; they are started from AppContext's current activity, so
     * any result is delivered to that activity, not to this fragment.
     */
    public static final int REQUEST_CODE_FEED_DETAIL = 1000;


    /**
     * Closes the canRefresh gate for the duration of the hot-group query. On success it keeps the
     * non-null group and then calls showCachedFeeds, so a refresh that finished earlier is
     * published now. On error it only reopens the gate, and a staged refresh waits for the next
     * showCachedFeeds call.
     */
    private void requestHotGroups() {
        canRefresh = false;
        HotGroupQueryRequest.queryHotGroup(new HotGroupQueryRequest.HotGroupCallback() {
            @Override
            public void onSuccess(HotGroupQueryBean.DataBean data) {
                if (data != null) {
                    groupList.clear();
                    groupList.add(data);
                }
                canRefresh = true;
                showCachedFeeds();
            }

            @Override
            public void onError(ApiException e) {
                canRefresh = true;
            }
        });
    }

    public FindHomeSubNewestFragment() {

    }

    /**
     * Creates the fragment with no arguments; the tab callback has to be supplied afterwards
     * through setCallback.
     */
    public static FindHomeSubNewestFragment newInstance() {
        FindHomeSubNewestFragment fragment = new FindHomeSubNewestFragment();
        return fragment;
    }

    public void setCallback(FindHomeFragment.TabIndexListener callback){
        this.callback = callback;
    }

    /**
     * initRecyclerView must run first: it creates feedAdapter, which initItemClick attaches its
     * listener to, so swapping the two calls would throw a NullPointerException.
     */
    @Override
    public void lazyInit() {
        initRecyclerView();
        initItemClick();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; binding here fills mRecyclerView, which
        // initRecyclerView needs before it can set the layout manager and adapter.
        rootView = inflater.inflate(R.layout.find_home_sub_newest_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder!=null){
            unbinder.unbind();
        }
        // Pairs with the register call at the end of initRecyclerView, so events stop once the
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if(event.getType() ==16){
            refreshFeedsSafely();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Resets the cursor and switches load-more and the footer off before asking for 30 items from
     * offset 0, so no load-more request can start from an old offset while the refresh runs.
     * Clearing dataReady holds back showCachedFeeds until a callback arrives.
     */
    public void refreshFeeds() {
        dataReady = false;
        offset = 0;
        hasMore = false;
        loadMoreWrapper.setHasMore(false);
        loadingMoreView.setContentVisible(hasMore);
        FeedRefreshRequest.refreshFeed(offset, 30, "0", new FeedRefreshRequest.FeedRefreshCallback() {
            @Override
            public void onSuccess(FeedRefreshBean.DataBean data) {
                // Set first so the showCachedFeeds call at the end can publish, even when data is
                // null. In that case cachedFeeds and offset keep their old values and hasMore
                // stays false, so the previous page is shown again with load-more off.
                dataReady = true;
                if(data != null) {
                    // The server's offset becomes the cursor for loadMoreFeeds: a response with
                    // offset 30 makes the next load-more ask for 30 items from 30.
                    offset = data.getOffset();
                    hasMore = data.isHasMore();
                    // Cleared even when the new list is null or empty, so such a response
                    // publishes an empty grid.
                    cachedFeeds.clear();
                    if(data.getList()!=null && data.getList().size()>0){
                        for (FeedBean bean : data.getList()) {
                            // Mark every feed with operation type 3
                            bean.setFeedOperationType(3);
                        }
                    }
                    if(data.getList()!=null){
                        cachedFeeds.addAll(data.getList());
                    }
                    MatchingRoundView.cacheFeedUsers(data.getList());
                }
                loadMoreWrapper.setHasMore(hasMore);
                loadingMoreView.setContentVisible(hasMore);
                showCachedFeeds();
            }

            @Override
            public void onError(ApiException e) {
                // The error path also publishes, which puts back the last successfully refreshed
                // page and drops any pages appended by loadMoreFeeds since.
                dataReady = true;
                // Codes 1005, 401 and 403 log the session out and open SplashActivity from this
                // fragment. The early returns, taken when SplashActivity is already current or the
                // fragment has no activity, also skip showCachedFeeds.
                if(e!=null && (e.getCode()==1005 || e.getCode()==401 || e.getCode()==403)){
                    UserSession.getInstance().logout("api/feed/refresh");
                    if (AppContext.getInstance().getCurrentActivity() instanceof SplashActivity) {
                        // 已在启动页，不再跳转
                        return;
                    }
                    if (getActivity() == null) {
                        return;
                    }
                    Intent intentLoginAct = new Intent(FindHomeSubNewestFragment.this.getActivity(), SplashActivity.class);
                    startActivity(intentLoginAct);
                }
                showCachedFeeds();
            }
        });
    }

    /**
     * Wraps refreshFeeds for the delayed first load and the EventBus event. An exception is only
     * printed, leaving whatever state refreshFeeds had already changed; for example, if it throws
     * at the setHasMore call, dataReady stays false and offset 0.
     */
    public void refreshFeedsSafely(){
        try {
            refreshFeeds();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Needs feedAdapter to exist and must run before the LoadMoreWrapper is built around
     * emptyWrapper. The empty view is inflated against mRecyclerView for its layout parameters but
     * not attached to it.
     */
    private void initEmptyView() {
        emptyWrapper = new EmptyWrapper(feedAdapter);
        emptyWrapper.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_loading_view,
                mRecyclerView, false));
    }

    /**
     * The listener sits on feedAdapter, so positions are checked against feedList before use.
     * Types 2 and 3 are cast to FeedBean and type 1 to LiveRoomListBean.ListBean, so an item's
     * type must match its class; any other type does nothing.
     */
    private void initItemClick() {
        feedAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // 这里处理每个条目的item点击事件
                if(position >= 0 && position < feedList.size() && feedList.get(position) !=null){
                    IFeedPageConstitute bean = feedList.get(position);
                    if (bean !=null && (bean.getType() == 3
                            || bean.getType() == 2)) {
                        FeedBean feedBean = (FeedBean) bean;
                        //Go feed details,can be mine or others according to userId
                        FeedDetailApi.fetchFeedDetail(feedBean.getFeedId(), new FeedDetailApi.FeedDetailListener() {
                            @Override
                            public void onSuccess(FeedBean data) {
                                if (data != null) {
                                    Bundle bundleData = new Bundle();
                                    Intent feedDetailIntent;
                                    if (StringUtils.isEqual(UserSession.getInstance().getAvailableUserId(), data.getUserId())) {
                                        // Go my feed details
                                        feedDetailIntent = new Intent(AppContext.getInstance().getCurrentActivity(), FindHomeMyFeedDetailsActivity.class);
                                        bundleData.putParcelable("bean_from_my_feed", data);
                                    } else {
                                        // Go others feed details
                                        feedDetailIntent = new Intent(AppContext.getInstance().getCurrentActivity(), FindHomeFeedDetailsActivity.class);
                                        bundleData.putParcelable("bean_from_feed", data);
                                    }
                                    feedDetailIntent.putExtras(bundleData);
                                    // Started from AppContext's current activity rather than this
                                    // fragment, and the transition animation is replaced right
                                    // after the start call.
                                    AppContext.getInstance().getCurrentActivity().startActivityForResult(feedDetailIntent, REQUEST_CODE_FEED_DETAIL);
                                    AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                                }
                            }
                            @Override
                            public void onError(ApiException e) {
                                // Show error exception such as network error
                                if(e!=null){
                                    // A failed detail fetch only shows the exception message; no
                                    // screen opens.
                                    ToastUtils.show(e.getMessage());
                                }
                            }
                        });
                        return;
                    }

                    if (bean !=null && bean.getType() == 1) {
                        LiveRoomListBean.ListBean liveRoomBean = (LiveRoomListBean.ListBean) bean;
                        // Only a room with a non-empty id is joined.
                        if(liveRoomBean !=null && StringUtils.isNotEmpty(liveRoomBean.getRoomId())){
                            // 热门直播通话点击事件
                            VoiceLiveRoomLauncher.getInstance().joinRoom(liveRoomBean);
                        }
                        return;
                    }
                }
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    private void initRecyclerView() {
        // Each row has two spans: an item of type 0 takes both and fills the full width, while
        // every other type takes one, so two feed cards sit side by side.
        GridLayoutManager gridMgr = new GridLayoutManager(getContext(), 2);//设置为一个2列的纵向网格布局
        gridMgr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int pos) {
                // 类型为0的Item占据一整行的空间
                if (feedList.get(pos).getType() == 0)
                    return 2;
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(gridMgr);
        feedAdapter = new FeedAdapter(getContext(), feedList);
        // Order matters: feedAdapter first, then emptyWrapper around it in initEmptyView, then
        // loadMoreWrapper around emptyWrapper.
        initEmptyView();

        /** 使用LoadMore封装类给mRecyclerView做适配 **/
        loadMoreWrapper = new LoadMoreWrapper(emptyWrapper);

        /** 给列表底部添加一个底部加载指示器 */
        loadingMoreView = new ListLoadingMoreView(getContext());
        // The footer is shown or hidden from hasMore, which is false until the first response
        // arrives, so load-more and the footer start switched off.
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
         /**
         *   * 设置是否可以自动加载更多，需要根据请求接口数据返回设置
         */
        loadMoreWrapper.setHasMore(hasMore);
        loadingMoreView.setContentVisible(hasMore);

        /**
         * 滑动到底部时，触发该接口回调
         */
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reaching the bottom while a page is still loading is ignored; a later callback
                // issues the next request.
                if (!requestPending) {
                    loadMoreFeeds();
                }
            }
        });

        mRecyclerView.setAdapter(loadMoreWrapper);//设置Adapter

        // The first refresh is posted 200 ms later on the RecyclerView rather than run at once,
        // after the adapter chain is in place.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshFeedsSafely();
            }
        }, 200);

        // Registered only here, so type-16 events reach this fragment only after lazyInit has run.
        EventBus.getDefault().register(this);
    }

    /**
     * Publishes the staged refresh only when the refresh has finished and no hot-group query is
     * open; both callbacks call it, so whichever finishes last publishes. The copy replaces
     * feedList wholesale, dropping pages appended by loadMoreFeeds. An exception while notifying
     * is printed and the tab callback still fires.
     */
    private void showCachedFeeds() {
        if(dataReady && (canRefresh)) {
            try {
                feedList.clear();
                feedList.addAll(cachedFeeds);
                loadMoreWrapper.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
            if(callback !=null){
                callback.onTabIndex(0);
            }
        }
    }

    private void loadMoreFeeds() {
        // Continues from the offset the server returned last; the footer asks for no second page
        // while this one is pending, so the same page is not appended twice.
        requestPending = true;
        // Asks for 30 items from the current cursor; both callbacks clear requestPending first, so
        // a failure or an empty reply cannot block later pages.
        FeedQueryApi.queryFeed(offset, 30, "0", new FeedQueryApi.Callback() {
            @Override
            public void onSuccess(FeedRefreshBean.DataBean data) {
                requestPending = false;
                // A null reply leaves offset, hasMore and the footer as they were.
                if(data == null){
                    return;
                }
                // Offset and hasMore are taken even when the list is empty, so a reply with
                // hasMore false stops further pages.
                hasMore = data.isHasMore();
                offset = data.getOffset();
                if(data.getList()!=null && data.getList().size()>0){
                    for (FeedBean bean : data.getList()) {
                        // Mark every feed with operation type 3
                        bean.setFeedOperationType(3);
                    }
                    // Appended straight to feedList, bypassing cachedFeeds, so these items last
                    // only until the next showCachedFeeds.
                    feedList.addAll(data.getList());
                    MatchingRoundView.cacheFeedUsers(data.getList());
                }
                loadMoreWrapper.setHasMore(hasMore);
                loadingMoreView.setContentVisible(hasMore);
                loadMoreWrapper.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                // With the flag cleared and the offset unchanged, the next time the bottom is
                // reached the same page is requested again.
                requestPending = false;
            }
        });
    }


    /**
     * Registers delegates for types 2 and 3 only; both use the same layout and FeedItemBinder, and
     * each delegate's isForViewType claims one type.
     */
    public static class FeedAdapter extends MultiItemTypeAdapter<IFeedPageConstitute> {

        public FeedAdapter(Context context, List<IFeedPageConstitute> datas) {
            super(context, datas);
            addItemViewDelegate(new FeedType2Delegate());
            addItemViewDelegate(new FeedType3Delegate());
        }

    }

    public static class FeedItemBinder {

        /**
         * Width of one card in pixels, computed once on first use and kept for the life of the
         * process; -1 marks it as not yet computed.
         */
        public static float itemWidth = -1;

        /**
         * Two columns share the screen width minus 24 dp: on a 1080 px screen at density 3, 24 dp
         * is 72 px, so each card gets (1080 - 72) / 2 = 504 px.
         */
        public static float getItemWidth() {

            if(itemWidth < 0){
                float screenWidth = DensityUtils.getScreenWidth();
                float padding = DensityUtils.dp2px(24);
                itemWidth = (screenWidth - padding) / 2;
            }
            return itemWidth;
        }

        public static void bindFeed(ViewHolder holder, IFeedPageConstitute bean, int position) {

            // Layout parameters are changed in place before the type check: the card gets the full
            // item width and the image half of it, 252 px for a 504 px card.
            int itemWidth = (int) getItemWidth();
            final SimpleDraweeView imageView = holder.getView(R.id.feed_img);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = itemWidth / 2;
            final CardView itemContainer = holder.getView(R.id.container_layout);
            layoutParams = itemContainer.getLayoutParams();
            layoutParams.width = itemWidth;

            final String AVATAR_ANONYMOUS_TITLE = "临时";
            final int SUBSTR_LENGTH = 4;
            final int SHORT_CUT_ICON_WIDTH = 9;
            final int CONTENT_MARGIN_BOTTOM_WITHOUT_IMG = 72;
            final int CONTENT_MARGIN_BOTTOM_WITH_IMG = 148;
            final int FEED_CONTENT_MAX_LINES_WITHOUT_IMG = 7;
            final int FEED_CONTENT_MAX_LINES_WITH_IMG = 3;

            // Items that are not FeedBean keep the widths just set and get no content.
            if(!(bean instanceof FeedBean) || bean==null) {
                return;
            }

            final FeedBean feed = (FeedBean) bean;
            /** 填充数据 */
            //显示子标签文字
            holder.setVisible(R.id.sub_tag_title,false);
            if(feed.getTagList()!=null && feed.getTagList().size()>0) {
                // Only the first tag is shown, titled through AppConfig and wrapped as #title#; an
                // empty title leaves the view hidden.
                String desc = AppConfig.getInstance().getTitle(feed.getTagList().get(0));
                if(StringUtils.isNotEmpty(desc)) {
                    holder.setText(R.id.sub_tag_title, "#" + desc + "#");
                    holder.setVisible(R.id.sub_tag_title, true);
                }

            }

            //标签图
            holder.setVisible(R.id.label_img,false);
            if(StringUtils.isNotEmpty(feed.getLabel())) {
                String imgUrl = AppConfig.getInstance().getLabelUrl(feed.getLabel());
                if(StringUtils.isNotEmpty(imgUrl)){
                    holder.setImageUrl(R.id.label_img, imgUrl);
                    holder.setVisible(R.id.label_img, true);
                }
            }
            //文字内容
            if(StringUtils.isNotEmpty(feed.getContent())) {
                holder.setText(R.id.content_des, feed.getContent());
            }else {
                holder.setText(R.id.content_des,"");
            }

            //图片内容
            holder.setVisible(R.id.feed_img,false);
            // A card counts as having an image only when the first URL is non-empty and is not the
            // literal word "string".
            boolean hasImage = (feed.getImgUrlList() != null
                    && feed.getImgUrlList().size() > 0
                    && StringUtils.isNotEmpty(feed.getImgUrlList().get(0))
                    && !StringUtils.isEqual("string", feed.getImgUrlList().get(0)));
            if(hasImage) {
                holder.setVisible(R.id.feed_img,true);
                holder.setImageUrl(R.id.feed_img, feed.getImgUrlList().get(0));
                // With an image the text keeps 148 dp clear at the bottom and shows at most 3
                // lines; without one it keeps 72 dp and shows up to 7 lines.
                FrameLayout.LayoutParams contentLayoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.content_des)
                        .getLayoutParams();
                contentLayoutParams.bottomMargin = DensityUtils.dp2px(CONTENT_MARGIN_BOTTOM_WITH_IMG);
                EmojiTextView contentView = holder.getView(R.id.content_des);
                contentView.setMaxLines(FEED_CONTENT_MAX_LINES_WITH_IMG);
            } else {
                FrameLayout.LayoutParams contentLayoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.content_des)
                        .getLayoutParams();
                contentLayoutParams.bottomMargin = DensityUtils.dp2px(CONTENT_MARGIN_BOTTOM_WITHOUT_IMG);
                EmojiTextView contentView = holder.getView(R.id.content_des);
                contentView.setMaxLines(FEED_CONTENT_MAX_LINES_WITHOUT_IMG);
            }

            //发布时间文字
            if(feed.getCreateTime() > 0) {
                holder.setText(R.id.created_time, DateUtils.formatTime(feed.getCreateTime()));
            }
            //浏览人数
            if(feed.getCommentPersonCount() >=0) {
                // Builds the view-count label, adding the group suffix when the feed has a group
                // id and a group count above zero.
                String label = String.format("%s浏览",StringUtils.formatCount(feed.getVisitCount()));
                if(StringUtils.isNotEmpty(feed.getGroupId()) && feed.getGroupCount()>0){
                    label += " · 已建群";
                }
                holder.setText(R.id.visited_num_Tv, label);
            }
            if(feed.isPublicComment()) {
                holder.setImageResource(R.id.public_icon,R.mipmap.icon_feed_is_public);
            }else{
                holder.setImageResource(R.id.public_icon,R.mipmap.icon_feed_not_public);
            }

            String avatarName ;
            // Identity "1" gets the hidden-nickname avatar, named by the temporary user name or by
            // the fixed title when that name is empty; every other identity shows the real avatar
            // and user name.
            if("1".equalsIgnoreCase(feed.getIdentity())) {
                // 临时身份特殊处理(icon和title)
                if(StringUtils.isEmpty(feed.getTempUserName())){
                    avatarName = AVATAR_ANONYMOUS_TITLE;
                } else {
                    avatarName = feed.getTempUserName();
                }
                ((FeedAvatarImageView) holder.getView(R.id.avatar_artist)).setHiddenNickAvator(avatarName,0,SHORT_CUT_ICON_WIDTH);
            } else {
                //用户头像
                ((FeedAvatarImageView) holder.getView(R.id.avatar_artist)).setAvator(feed.getAvatar(),true);
                avatarName = feed.getUserName();
            }

            //用户昵称
            if(StringUtils.isNotEmpty(avatarName) && avatarName.length() >SUBSTR_LENGTH){
                avatarName = avatarName.substring(0,SUBSTR_LENGTH)+"...";
            }
            holder.setText(R.id.artist_name,avatarName);

            // A tab user shows the consult icon and never the level image; otherwise the level
            // image appears only when an icon URL is present.
            if(feed.isTab()) {
                //咨询达人图标
                holder.setVisible(R.id.consult_icon, true);
                holder.setVisible(R.id.user_level, false);
            } else {
                holder.setVisible(R.id.consult_icon,  false);
                //用户等级图
                holder.setVisible(R.id.user_level,false);
                if(StringUtils.isNotEmpty(feed.getIconProfile())) {
                    holder.setImageUrl(R.id.user_level, feed.getIconProfile());
                    holder.setVisible(R.id.user_level, true);
                }
            }
        }
    }

    /**
     * Binds items of type 4 as HotGroupQueryBean.DataBean; a type-4 item of another class returns
     * once the widths are set.
     */
    public static class HotGroupItemDelegate implements ItemViewDelegate<IFeedPageConstitute> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.find_home_hot_im_group_list_item_view_layout;
        }

        /**
         * Cached separately from FeedItemBinder's width but with the same formula; here both the
         * background image and the card take the full width.
         */
        public static float itemWidth = -1;

        public static float getItemWidth() {

            if(itemWidth < 0){
                float screenWidth = DensityUtils.getScreenWidth();
                float padding = DensityUtils.dp2px(24);
                itemWidth = (screenWidth - padding) / 2;
            }
            return itemWidth;
        }

        @Override
        public void convert(ViewHolder holder, IFeedPageConstitute bean, int position) {

            int itemWidth = (int) getItemWidth();
            final SimpleDraweeView imageView = holder.getView(R.id.item_bg_img);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = itemWidth;
            final CardView itemContainer = holder.getView(R.id.item_container);
            layoutParams = itemContainer.getLayoutParams();
            layoutParams.width = itemWidth;

            final String label_people = "%s人";
            final int SUBSTR_LENGTH = 8;
            final String SUBSTR_MORE = "...";
            final String JOIN_STATUS_DESC = "进入群组";
            final String WAITING_STATUS_DESC = "申请进群";

            if(bean == null || !(bean instanceof HotGroupQueryBean.DataBean)) {
                return;
            }

            HotGroupQueryBean.DataBean group = (HotGroupQueryBean.DataBean) bean;
            holder.setImageUrl(R.id.group_icon, group.getGroupAvator());
            holder.setImageUrl(R.id.item_bg_img, group.getGroupAvator());
            String title = group.getGroupName();

            // Group titles over 8 characters are cut to 8 plus "...".
            if(StringUtils.isNotEmpty(title) && title.length() >SUBSTR_LENGTH){
                title = title.substring(0,SUBSTR_LENGTH)+SUBSTR_MORE;
            }

            holder.setText(R.id.group_title, title);
            holder.setText(R.id.group_people, String.format(label_people,"xxx"));
            // The button text and click toast follow the join state, and every bind sets a fresh
            // listener so a recycled holder does not keep the previous group's action.
            if (group.isJoin()) {
                holder.setText(R.id.control_btn, JOIN_STATUS_DESC);
                holder.setOnClickListener(R.id.control_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.show("进入群组");
                    }
                });
            } else {
                holder.setText(R.id.control_btn, WAITING_STATUS_DESC);
                holder.setOnClickListener(R.id.control_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.show("申请进群");
                    }
                });
            }
        }

        @Override
        public boolean isForViewType(IFeedPageConstitute item, int position) {
            // Calls getType on the item directly, so items passed here must be non-null.
            return item.getType() == 4;
        }
    }

    /**
     * Shares the layout and binding with FeedType2Delegate; only the claimed type, 3, differs.
     */
    public static class FeedType3Delegate implements ItemViewDelegate<IFeedPageConstitute> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.find_home_feed_list_item_view_layout;
        }

        @Override
        public void convert(ViewHolder holder, IFeedPageConstitute bean, int position) {
            FeedItemBinder.bindFeed(holder, bean, position);
        }

        @Override
        public boolean isForViewType(IFeedPageConstitute item, int position) {
            return item.getType() == 3;
        }
    }

    /**
     * Claims type-2 items and binds them exactly as type 3.
     */
    public static class FeedType2Delegate implements ItemViewDelegate<IFeedPageConstitute> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.find_home_feed_list_item_view_layout;
        }

        @Override
        public void convert(ViewHolder holder, IFeedPageConstitute bean, int position) {
            FeedItemBinder.bindFeed(holder, bean, position);
        }

        @Override
        public boolean isForViewType(IFeedPageConstitute item, int position) {
            return item.getType() == 2;
        }
    }

}
