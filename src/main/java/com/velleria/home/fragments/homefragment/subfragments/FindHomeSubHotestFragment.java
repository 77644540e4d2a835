/*
 * Shows recommended feeds as a two-column grid of cards, loaded page by page from
 * FeedApi.getRecommend, with pull-to-refresh and load-more. The card adapter reads the feeds list
 * and is wrapped first in an EmptyViewAdapter and then in a LoadMoreAdapter, which is the adapter
 * the RecyclerView actually uses. page, hasMore, requestSeq and requestPending are shared by the
 * first load, load-more, pull-to-refresh and the return from a detail screen, and only the
 * callback of the newest request may change them. Views must be bound in onCreateView before init
 * runs initViews and then initListeners. Tapping a card fetches that feed's details and opens one
 * of two detail activities, depending on whether the current user posted it.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wj.tencent.qcloud.tim.uikit.base.BaseFragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.FeedRecommendBean;
import com.velleria.base.http.api.apibeans.TopNDialogBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.R;
import com.velleria.home.fragments.homefragment.FindHomeFeedDetailsActivity;
import com.velleria.home.fragments.homefragment.FindHomeMyFeedDetailsActivity;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.ListLoadingMoreView;
import com.velleria.home.views.MatchingRoundView;
import com.velleria.im.LoginActivity;

import ai.UserManager;

import bi.FeedTagHelper;

import hg.FeedApi;
import app.api.request.FeedDetailApi;

import java.util.ArrayList;
import java.util.List;

import lh.AppManager;
import lh.DisplayUtils;
import util.ResourceUtils;
import util.StringUtils;
import lh.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qh.MessageEvent;

import vg.BaseAdapter;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;

import wg.CommonViewHolder;

import yg.EmptyViewAdapter;
import yg.LoadMoreAdapter;

import toast.ToastUtils;

public class FindHomeSubHotestFragment extends BaseFragment {
    /**
     * Request code for the detail screen; onActivityResult reloads from page 0 when it sees this
     * code.
     */
    public static final int REQUEST_FEED_DETAIL = 1001;
    public static final int PAGE_SIZE = 10;
    /**
     * Final, so every request sends the same cursor and paging depends only on page.
     */
    public final String cursor = "0";
    public Unbinder unbinder;
    public Handler handler = new Handler();
    public View rootView;
    /**
     * Card width in pixels, cached by calculateItemWidth; a negative value means it has not been
     * computed yet.
     */
    public float itemWidth = -1;

    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.feed_recycler_view)
    public RecyclerView mRecyclerView;
    public CommonAdapter<FeedBean> feedAdapter;
    // 在空页面的情况下, 使用EmptyView, 在有列表的情况下使用LoadMroeView
    public EmptyViewAdapter emptyViewAdapter;
    public LoadMoreAdapter loadMoreAdapter;
    public ListLoadingMoreView loadingMoreView;

    /**
     * Passed to feedAdapter when it is constructed; onSuccess clears and appends to this same list
     * in place instead of assigning a new one.
     */
    public List<FeedBean> feeds = new ArrayList<>();
    /**
     * Offset sent with the next request. 0 means the first page, which makes onSuccess clear the
     * list; after each success it takes the server's returned offset.
     */
    public int page = 0;
    public boolean hasMore = false;
    /**
     * Incremented for each request; a callback whose captured number no longer matches was
     * overtaken by a newer request and is ignored.
     */
    private int requestSeq = 0;
    /**
     * True from the start of a request until the newest request answers; load-more checks it, but
     * pull-to-refresh and onActivityResult do not.
     */
    private boolean requestPending = false;

    private void initViews() {
        // 设置下拉刷新样式
        mSwipeRefreshLayout.setSize(1);
        mSwipeRefreshLayout.setProgressViewOffset(true, 0, 100);
        mSwipeRefreshLayout.setProgressViewEndTarget(true, 180);
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtils.getColor(R.color.wj_main_color));
        mSwipeRefreshLayout.setDistanceToTriggerSync(200);
        // A null callback makes SwipeRefreshLayout fall back to its default check of whether the
        // RecyclerView can still scroll up.
        mSwipeRefreshLayout.setOnChildScrollUpCallback(null);

        // 设置recycle
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        feedAdapter = new CommonAdapter<FeedBean>(getContext(),
                R.layout.find_home_feed_list_item_view_layout,
                feeds) {
            @Override
            public void convert(CommonViewHolder holder, FeedBean feed, int position) {
                // Every card gets the same cached width, so the size is computed only once for the
                // fragment.
                int width = (int) calculateItemWidth();
                // 设置item 宽高
                SimpleDraweeView simpleDraweeView = holder.getView(R.id.item_bg_img);
                simpleDraweeView.getLayoutParams().width = width;
                simpleDraweeView.getLayoutParams().height = width + DisplayUtils.dp2px(8f);
                FrameLayout tableLayout = holder.getView(R.id.table_layout);
                // The frame is inset by 36dp on both sides, so it stays square; at a density of 3,
                // 36dp is 108px, and a 504px card gets a 396x396 frame.
                tableLayout.getLayoutParams().width = width - DisplayUtils.dp2px(36f) ;
                tableLayout.getLayoutParams().height = width - DisplayUtils.dp2px(36f);
                LinearLayout bottomLayout = holder.getView(R.id.bottom_layout);
                bottomLayout.getLayoutParams().width = width ;

                // 以下填值
                if (null != feed) {
                    // Only the first tag sets the title and the background. With no tags, the
                    // title and the image are cleared.
                    if (feed.getTagList() != null && feed.getTagList().size() > 0) {
                        holder.setText(R.id.sub_tag_title,
                                FeedTagHelper.getInstance().getTagTitle(feed.getTagList().get(0)));
                        holder.setImageUrl(R.id.item_bg_img,
                                FeedTagHelper.getInstance().getTagImage(feed.getTagList().get(0)));
                    } else {
                        holder.setText(R.id.sub_tag_title, "");
                        // The cast selects the String overload of setImageURI, which clears the
                        // image.
                        simpleDraweeView.setImageURI((String) null);
                    }
                    if (!StringUtils.isEmpty(feed.getContent())) {
                        holder.setText(R.id.content_des, feed.getContent());
                    } else {
                        holder.setText(R.id.content_des, "");
                    }
                    // 评论top
                    if ((feed.getTopNDialog() != null) && feed.isPublicComment()) {
                        // At most three avatars are filled in. With 5 entries all three are
                        // visible and the loop runs 3 times; with 2 entries the third avatar is
                        // hidden and the loop runs twice.
                        int size = Math.min(3, feed.getTopNDialog().size());
                        holder.setVisible(R.id.top_one_avatar, feed.getTopNDialog().size() >= 1);
                        holder.setVisible(R.id.top_two_avatar, feed.getTopNDialog().size() >= 2);
                        holder.setVisible(R.id.top_three_avatar, feed.getTopNDialog().size() >= 3);
                        for (int i = 0; i < size; i++) {
                            // Each index drives one avatar view. An entry with identity "1" gets a
                            // hidden-nick avatar built from its temporary name, any other non-null
                            // entry loads its avatar URL, and a null entry leaves the view as it
                            // was while it stays visible.
                            if (i == 0) {
                                if ((feed.getTopNDialog().get(i) != null)
                                        && "1"
                                        .equalsIgnoreCase((feed.getTopNDialog().get(i)).getIdentity())) {
                                    String avatarNum = feed.getTopNDialog().get(i).getTempUserName();
                                    ((FeedAvatarImageView) holder.getView(R.id.top_one_avatar))
                                            .setHiddenNickAvator(avatarNum, 0, 6);
                                } else if (feed.getTopNDialog().get(i) != null) {
                                    ((FeedAvatarImageView) holder.getView(R.id.top_one_avatar))
                                            .setAvator(feed.getTopNDialog().get(i).getAvatarUrl(), false);
                                }
                            }
                            if (i == 1) {
                                if ((feed.getTopNDialog().get(i) != null)
                                        && "1"
                                        .equalsIgnoreCase((feed.getTopNDialog().get(i)).getIdentity())) {
                                    String avatarNum = feed.getTopNDialog().get(i).getTempUserName();
                                    ((FeedAvatarImageView) holder.getView(R.id.top_two_avatar))
                                            .setHiddenNickAvator(avatarNum, 0, 6);
                                } else if (feed.getTopNDialog().get(i) != null) {
                                    ((FeedAvatarImageView) holder.getView(R.id.top_two_avatar))
                                            .setAvator(feed.getTopNDialog().get(i).getAvatarUrl(), false);
                                }
                            }
                            if (i == 2) {
                                if ((feed.getTopNDialog().get(i) != null)
                                        && "1"
                                        .equalsIgnoreCase((feed.getTopNDialog().get(i)).getIdentity())) {
                                    String avatarNum = feed.getTopNDialog().get(i).getTempUserName();
                                    ((FeedAvatarImageView) holder.getView(R.id.top_three_avatar))
                                            .setHiddenNickAvator(avatarNum, 0, 6);
                                } else if (feed.getTopNDialog().get(i) != null) {
                                    ((FeedAvatarImageView) holder.getView(R.id.top_three_avatar))
                                            .setAvator(feed.getTopNDialog().get(i).getAvatarUrl(), false);
                                }
                            }

                        }
                    } else if ((feed.getTopNDialog() != null) && !feed.isPublicComment()) {
                        holder.setVisible(R.id.top_one_avatar, feed.getTopNDialog().size() >= 1);
                        holder.setVisible(R.id.top_two_avatar, feed.getTopNDialog().size() >= 2);
                        holder.setVisible(R.id.top_three_avatar, feed.getTopNDialog().size() >= 3);
                        if (feed.getTopNDialog().size() >= 1) {
                            ((FeedAvatarImageView) holder.getView(R.id.top_one_avatar))
                                    .setImageResAsAvatar(R.mipmap.icon_topn_1);
                        }
                        if (feed.getTopNDialog().size() >= 2) {
                            ((FeedAvatarImageView) holder.getView(R.id.top_two_avatar))
                                    .setImageResAsAvatar(R.mipmap.icon_topn_2);
                        }
                        if (feed.getTopNDialog().size() >= 3) {
                            ((FeedAvatarImageView) holder.getView(R.id.top_three_avatar))
                                    .setImageResAsAvatar(R.mipmap.icon_topn_3);
                        }
                    }
                    // 是否公开
                    if (feed.isPublicComment()) {
                        holder.setImageResource(R.id.public_icon, R.mipmap.icon_feed_is_public);
                    } else {
                        holder.setImageResource(R.id.public_icon, R.mipmap.icon_feed_not_public);
                    }
                    // 参与人数
                    if (feed.getCommentPersonCount() >= 0) {
                        holder.setText(R.id.visited_num_Tv,
                                String.format("%s人参与", feed.getCommentPersonCount()));
                    }
                    // 是否组局|是否显示组局标签
                    holder.setVisible(R.id.group_built, !StringUtils.isEmpty(feed.getGroupId())
                            && feed.getGroupCount() > 0);
                    // 发布人
                    if ("1".equalsIgnoreCase(feed.getIdentity())) {
                        String tempName = StringUtils.isEmpty(feed.getTempUserName()) ? "临时" : feed.getTempUserName();
                        ((FeedAvatarImageView) holder.getView(R.id.avatar_artist))
                                .setHiddenNickAvator(tempName, 0, 7);
                        holder.setText(R.id.artist_name, tempName);
                    } else {
                        ((FeedAvatarImageView) holder.getView(R.id.avatar_artist)).setAvator(feed.getAvatar(), false);
                        holder.setText(R.id.artist_name, feed.getUserName());
                    }
                    // 发布时间
                    if (feed.getCreateTime() > 0) {
                        holder.setText(R.id.created_time, TimeUtils.formatTime(feed.getCreateTime()));
                    }
                }

            }
        };
        // Has to follow the feedAdapter construction, because the empty-view wrapper is built
        // around feedAdapter.
        initEmptyView();
        loadMoreAdapter = new LoadMoreAdapter(emptyViewAdapter);
        loadingMoreView = new ListLoadingMoreView(getContext());
        loadMoreAdapter.setLoadingView(loadingMoreView);
        // Both flags start false, so load-more stays off until the first response reports more
        // data.
        loadMoreAdapter.setHasMore(hasMore);
        loadingMoreView.setHasMore(hasMore);
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Skips the trigger while any request is outstanding, so scrolling cannot start
                // duplicate page loads.
                if (!requestPending) {
                    requestFeeds();
                }
            }
        });
        mRecyclerView.setAdapter(loadMoreAdapter);
        // 等页面初始化完成后, 再加载列表请求数据
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 首次进入页面, swipe开始转动
                mSwipeRefreshLayout.setRefreshing(true);
                requestFeeds();
            }
        }, 200);
        /**
         * 注册EventBus
         */
        EventBus.getDefault().register(this);
    }

    public static FindHomeSubHotestFragment newInstance() {
        return new FindHomeSubHotestFragment();
    }

    /**
     * Computed once from the screen width minus 24dp, then halved. For example, at 1080px wide and
     * a density of 3 this gives (1080 - 72) / 2 = 504px. It is not recomputed later.
     */
    private float calculateItemWidth() {
        if (itemWidth < 0) {
            itemWidth = ((float) (DisplayUtils.getScreenWidth()) - DisplayUtils.dp2px(24f)) / 2;
        }
        return itemWidth;
    }


    private void requestFeeds() {
        // Captures this request's number before the call so both callbacks can tell whether a
        // newer request has replaced it.
        final int seq = ++requestSeq;
        requestPending = true;
        // Each call asks for 30 items starting at the current page offset.
        FeedApi.getRecommend(page, 30, cursor, new FeedApi.Callback() {
            @Override
            public void onSuccess(FeedRecommendBean.DataBean dataBean) {
                // Example: a load-more request numbered 3 is still open when a pull-to-refresh
                // starts request 4; when response 3 arrives it is dropped and leaves
                // requestPending for request 4 to clear.
                if (seq != requestSeq) {
                    return;
                }
                requestPending = false;
                // The layout can already be unbound, and so null, when a late response arrives
                // after onDestroyView.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (dataBean != null) {
                    // The list is cleared only for page 0; later pages are appended to it.
                    if (page == 0){
                        feeds.clear();
                    }
                    // The server's offset becomes the value sent with the next load-more.
                    page = dataBean.getOffset();
                    hasMore = dataBean.isHasMore();
                    feeds.addAll(dataBean.getList());
                    MatchingRoundView.setMatchingList(dataBean.getList());
                    // The notification goes to the outermost adapter so the empty-view and
                    // load-more wrappers also update.
                    loadMoreAdapter.notifyDataSetChanged();
                }
                // Runs even when dataBean is null, which just reapplies the current hasMore to
                // both load-more views.
                loadMoreAdapter.setHasMore(hasMore);
                loadingMoreView.setHasMore(hasMore);
            }

            @Override
            public void onFailure(ApiException e) {
                if (seq != requestSeq) {
                    return;
                }
                requestPending = false;
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // Codes 1005, 401 and 403 are handled as login failures: the cached recommend
                // response is removed and the login screen is opened. Any other error only stops
                // the spinner and clears requestPending, so load-more can try again.
                if (null != e  && (e.getCode() == 1005
                        || e.getCode() == 401
                        || e.getCode() == 403)) {
                    UserManager.getInstance()
                            .removeCache("api/feed/recommend");
                    // Avoids opening a second login screen when one is already in front.
                    if (AppManager.getInstance().getCurrentActivity() instanceof LoginActivity) {
                        return;
                    }
                    // getActivity() is null when the fragment is detached, so nothing is started
                    // if the callback arrives after detach.
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().startActivity(new Intent(getActivity(),
                            LoginActivity.class));
                    return;
                }

            }
        });
    }

    /**
     * The empty view is inflated with the RecyclerView as parent but not attached, so it gets
     * matching layout params.
     */
    private void initEmptyView() {
        emptyViewAdapter = new EmptyViewAdapter(feedAdapter);
        emptyViewAdapter.setEmptyView(LayoutInflater.from(getContext())
                .inflate(R.layout.empty_search_view, mRecyclerView, false));
    }

    /**
     * Must run after initViews, because it uses feedAdapter, loadMoreAdapter and loadingMoreView.
     */
    private void initListeners() {
        feedAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Guards against a position outside the list or a null entry before the feed ID is
                // read.
                if (position < feeds.size() && feeds.get(position) != null) {
                    // Fresh details are fetched before opening a screen; a null result opens
                    // nothing, and a failure only shows a toast.
                    FeedDetailApi.getFeedDetail(feeds.get(position).getFeedId(),
                            new FeedDetailApi.Callback() {
                        @Override
                        public void onSuccess(FeedBean bean) {
                            if (bean != null) {
                                Intent intent;
                                Bundle bundle = new Bundle();
                                // The posting user's ID decides the screen and the extras key,
                                // "bean_from_my_feed" or "bean_from_feed", which the receiving
                                // activity must read under the same name.
                                if (StringUtils.equals(UserManager.getInstance().getUserId(), bean.getUserId())) {
                                    intent = new Intent(AppManager.getInstance().getCurrentActivity(),
                                            FindHomeMyFeedDetailsActivity.class);
                                    bundle.putParcelable("bean_from_my_feed", bean);
                                } else {
                                    intent = new Intent(AppManager.getInstance().getCurrentActivity(),
                                            FindHomeFeedDetailsActivity.class);
                                    bundle.putParcelable("bean_from_feed", bean);
                                }
                                intent.putExtras(bundle);
                                // Started from the current foreground activity rather than from
                                // this fragment, so Android delivers the result to that activity.
                                AppManager.getInstance().getCurrentActivity().startActivityForResult(intent,
                                        REQUEST_FEED_DETAIL);
                                AppManager.getInstance().getCurrentActivity().overridePendingTransition(
                                        R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                            }
                        }

                        @Override
                        public void onFailure() {
                            ToastUtils.showToast("网络请求异常, 请稍后再试");
                        }
                    });

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // 设置刷新监听事件
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starting again from page 0 makes onSuccess clear the list, and hasMore is set to
                // false so load-more stays off until the response arrives.
                page = 0;
                hasMore = false;
                loadMoreAdapter.setHasMore(hasMore);
                loadingMoreView.setHasMore(hasMore);
                requestFeeds();
            }
        });
    }

    @Override
    public void init() {
        initViews();
        initListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result code triggers the same reset as a pull-to-refresh, but the spinner is not
        // shown.
        if (requestCode == REQUEST_FEED_DETAIL) {
            page = 0;
            hasMore = false;
            loadMoreAdapter.setHasMore(hasMore);
            loadingMoreView.setHasMore(hasMore);
            requestFeeds();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.find_home_sub_hotest_fragment, container,
                false);
        // Fills the two @BindView fields; the returned Unbinder is kept so onDestroyView can clear
        // them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder) {
            unbinder.unbind();
        }
        // Balances the register in initViews, so a destroyed view stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    // 以下 按需使用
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
     * Delivered on the main thread, and events are ignored; the method also lets EventBus.register
     * accept this class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }
}
