/*
 * Shows one user's feed posts as a paged list with pull-to-refresh and load-more. lazyInit runs
 * initViews, which builds the adapter chain, schedules the first load and registers for events,
 * and then initListeners, which wires item clicks and refresh. loadFeeds pages through the profile
 * feed API, using the offset and hasMore values the server returns. requestSeq discards stale
 * responses, and requestPending stops load-more from stacking requests. setUserProfile must be
 * called before the first load, because loadFeeds and onMessageEvent read the profile id.
 */
package com.velleria.home.fragments.mefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velleria.androidxlazyload.LazyFragment;
import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.FeedQueryProfileFeedBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.EmptyWrapper;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.R;
import com.velleria.home.fragments.homefragment.FindHomeFeedDetailsActivity;
import com.velleria.home.fragments.homefragment.FindHomeMyFeedDetailsActivity;
import com.velleria.home.views.ListLoadingMoreView;
import com.velleria.im.SplashActivity;

import util.AppContext;
import util.DateUtils;
import utils.DensityUtils;
import util.ResourceUtils;
import util.StringUtils;

import event.BaseEvent;
import event.UserMessageEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import analytics.AnalyticsTracker;

import app.api.request.FeedQueryProfileFeedApi;

import app.prefs.UserSession;

public class UserProfileFeedLIstFragment extends LazyFragment {

    public View rootView;
    public Unbinder unbinder;

    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Backing list shared with feedAdapter. After any change, call notifyDataSetChanged on
     * loadMoreWrapper, the outermost adapter set on the RecyclerView.
     */
    public List<FeedBean> feedList = new ArrayList<>();
    public CommonAdapter<FeedBean> feedAdapter;
    public EmptyWrapper emptyWrapper;
    public LoadMoreWrapper loadMoreWrapper;
    public ListLoadingMoreView loadingMoreView;

    /**
     * Start position for the next page, taken from the server's response. A value of 0 makes the
     * next successful response replace the list instead of appending to it.
     */
    public int offset = 0;
    public static final int pageSize = 10;
    public boolean hasMore = false;
    /**
     * Incremented on each loadFeeds call. Each callback compares its captured value, so only the
     * latest request is applied. For example, a refresh (seq 2) issued while a load-more (seq 1)
     * is in flight causes the seq 1 result to be ignored, and requestPending stays true until seq
     * 2 answers.
     */
    private int requestSeq = 0;
    private boolean requestPending = false;

    public UserProfileBean.DataBean userProfile;
    /**
     * While true, loadFeeds only shows a toast and stops the spinner; it is set by setBlocked and
     * by the type 20 and 21 events.
     */
    public boolean blocked = false;

    public void setUserProfile(UserProfileBean.DataBean userProfile) {
        this.userProfile = userProfile;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    /**
     * Fetches one page of up to pageSize items starting at offset. When blocked, no request is
     * made and the spinner is stopped.
     */
    private void loadFeeds() {
        if (blocked) {
            ToastUtils.show("对方已被您拉黑，发言列表不可见");
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        final int seq = ++requestSeq;
        requestPending = true;
        FeedQueryProfileFeedApi.queryProfileFeed(userProfile.getU_id(), offset, pageSize, new FeedQueryProfileFeedApi.Callback() {
            @Override
            public void onSuccess(FeedQueryProfileFeedBean.DataBean bean) {
                if (seq != requestSeq) {
                    return;
                }
                requestPending = false;
                mSwipeRefreshLayout.setRefreshing(false);
                if (bean != null) {
                    // Checked before offset is overwritten. If a refresh sends offset 0 and the
                    // server answers with offset 10 and 10 items, the list is cleared and
                    // refilled; the next load-more then sends offset 10.
                    if (offset == 0) feedList.clear();
                    offset = bean.getOffset();
                    hasMore = bean.isHasMore();
                    feedList.addAll(bean.getList());
                    loadMoreWrapper.notifyDataSetChanged();
                }
                // Runs even when bean is null. In that case the list and offset stay as they were,
                // and the previous hasMore is reapplied.
                loadMoreWrapper.setLoadMoreEnabled(hasMore);
                loadingMoreView.setContentVisible(hasMore);
            }

            @Override
            public void onError(ApiException e) {
                if (seq != requestSeq) {
                    return;
                }
                requestPending = false;
                mSwipeRefreshLayout.setRefreshing(false);
                // Session no longer valid: log out and return to the splash screen
                if (e != null && (e.getCode() == 1005 || e.getCode() == 401 || e.getCode() == 403)) {
                    // After logout, navigation is skipped if the splash screen is already current
                    // or the fragment has no activity.
                    UserSession.getInstance().logout("api/feed/queryProfileFeed");
                    if (AppContext.getInstance().getCurrentActivity() instanceof SplashActivity) {
                        return;
                    }
                    if (getActivity() == null) {
                        return;
                    }
                    startActivity(new Intent(getActivity(), SplashActivity.class));
                }
            }
        });
    }

    private void initEmptyWrapper() {
        emptyWrapper = new EmptyWrapper(feedAdapter);
        emptyWrapper.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_feed_view, mRecyclerView, false));
    }

    private void initListeners() {
        feedAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Rejects positions past the data, such as the load-more footer.
                if (position >= feedList.size() || feedList.get(position) == null)
                    return;
                FeedBean feedBean = feedList.get(position);
                if (feedBean == null) return;
                Intent intent;
                Bundle bundle = new Bundle();
                // Posts by the signed-in user open a different detail screen, and each screen
                // receives the item under its own extra key.
                if (StringUtils.equals(UserSession.getInstance().getAvailableUserId(), feedBean.getUserId())) {
                    intent = new Intent(AppContext.getInstance().getCurrentActivity(), FindHomeMyFeedDetailsActivity.class);
                    bundle.putParcelable("bean_from_my_feed", feedBean);
                } else {
                    intent = new Intent(AppContext.getInstance().getCurrentActivity(), FindHomeFeedDetailsActivity.class);
                    bundle.putParcelable("bean_from_feed", feedBean);
                }
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                // Each analytics call has its own try, so a failure in one does not skip the
                // other. Navigation has already been started at this point.
                try {
                    Map<String, Object> attr = new HashMap<>();
                    attr.put("user_action", "feed_detail_read");
                    AnalyticsTracker.getInstance().trackObjectEvent("user_event", attr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    AnalyticsTracker.getInstance().trackEvent("user_feed_detail_read");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resets paging and turns off load-more until the response sets hasMore again.
                offset = 0;
                hasMore = false;
                loadMoreWrapper.setLoadMoreEnabled(hasMore);
                loadingMoreView.setContentVisible(hasMore);
                loadFeeds();
            }
        });
    }

    private void initViews() {

        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // Spinner offsets and the trigger distance are passed as pixel values.
        mSwipeRefreshLayout.setProgressViewOffset(true, 0, 100);
        mSwipeRefreshLayout.setProgressViewEndTarget(true, 180);
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtils.getColor(R.color.wj_main_color));
        mSwipeRefreshLayout.setDistanceToTriggerSync(200);
        mSwipeRefreshLayout.setOnChildScrollUpCallback(null);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        feedAdapter = new CommonAdapter<FeedBean>(getContext(), R.layout.user_profile_feed_list_item_view_layout, feedList) {
            @Override
            public void convert(ViewHolder holder, FeedBean feedBean, int position) {

                try {
                    String createTime = DateUtils.formatDate(feedBean.getCreateTime());
                    // Views are recycled, so the year is hidden by default. The first item never
                    // shows a year, because nothing below re-enables it for position 0.
                    holder.setVisible(R.id.date_year, false);
                    if (StringUtils.isNotEmpty(createTime)) {
                        // Expects formatDate to return three parts separated by '-': year, month
                        // and day. Any other shape leaves the date views unset. Any exception is
                        // caught below and skips only the date section.
                        String[] strings = createTime.split("-");
                        if (strings != null && strings.length == 3) {
                            holder.setText(R.id.date_year, strings[0]);
                            holder.setText(R.id.date_month, strings[1] + "月");
                            holder.setText(R.id.date_day, strings[2]);
                            // Show the year only when it differs from the previous item's year
                            if (position > 0 && position - 1 < feedList.size() && feedList.get(position - 1) != null) {
                                String createTime_rev = DateUtils.formatDate(feedList.get(position - 1).getCreateTime());
                                String[] strings_rev = createTime_rev.split("-");
                                if (strings_rev != null && strings_rev.length == 3) {
                                    // The year is shown only when it is numerically greater than
                                    // the previous item's year. An equal or smaller year keeps it
                                    // hidden.
                                    boolean b1 = Integer.valueOf(strings[0]) > Integer.valueOf(strings_rev[0]);
                                    holder.setVisible(R.id.date_year, b1);
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An image counts as valid only if the first URL is non-empty and is not the
                // literal "string". With an image, the content gets three lines, no background and
                // a 6dp top margin on the view count; otherwise it gets two lines, a gray
                // background and a 10dp margin.
                holder.setVisible(R.id.feed_img, false);
                boolean isValidFeedImage = (feedBean.getImgUrlList() != null && feedBean.getImgUrlList().size() > 0
                        && StringUtils.isNotEmpty(feedBean.getImgUrlList().get(0))
                        && !StringUtils.equals("string", feedBean.getImgUrlList().get(0)));
                if (isValidFeedImage) {
                    holder.setVisible(R.id.feed_img, true);
                    holder.setImageUrl(R.id.feed_img, feedBean.getImgUrlList().get(0));
                    ((EmojiTextView) holder.getView(R.id.content_tv)).setMaxLines(3);
                    ((EmojiTextView) holder.getView(R.id.content_tv)).setBackground(null);
                    ((LinearLayout.LayoutParams) holder.getView(R.id.people_tv).getLayoutParams()).topMargin = DensityUtils.dp2px(6.0F);
                } else {
                    ((EmojiTextView) holder.getView(R.id.content_tv)).setMaxLines(2);
                    ((EmojiTextView) holder.getView(R.id.content_tv)).setBackground(ResourceUtils.getDrawable(R.drawable.round_view_small_gray2_with_2radius));
                    ((LinearLayout.LayoutParams) holder.getView(R.id.people_tv).getLayoutParams()).topMargin = DensityUtils.dp2px(10.0F);
                }
                // formatCount turns the raw visit count into display text before the suffix is
                // appended.
                String views = String.format("%s浏览", StringUtils.formatCount(feedBean.getVisitCount()));
                holder.setText(R.id.people_tv, views);
                holder.setText(R.id.content_tv, feedBean.getContent());
            }
        };

        // Wrapping order is CommonAdapter inside EmptyWrapper inside LoadMoreWrapper, so the empty
        // view and the footer both sit around the feed rows.
        initEmptyWrapper();
        loadMoreWrapper = new LoadMoreWrapper(emptyWrapper);
        loadingMoreView = new ListLoadingMoreView(getContext());
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        loadMoreWrapper.setLoadMoreEnabled(hasMore);
        loadingMoreView.setContentVisible(hasMore);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Skips load-more while any request is outstanding. Refresh does not check this
                // flag; it relies on requestSeq instead.
                if (!requestPending) {
                    loadFeeds();
                }
            }
        });
        mRecyclerView.setAdapter(loadMoreWrapper);

        // Starts the first load 200 ms after setup. Setting refreshing programmatically does not
        // fire onRefresh, so the same reset steps are repeated here by hand.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                offset = 0;
                hasMore = false;
                loadMoreWrapper.setLoadMoreEnabled(hasMore);
                loadingMoreView.setContentVisible(hasMore);
                mSwipeRefreshLayout.setRefreshing(true);
                loadFeeds();

            }
        }, 200);
        // Registration happens only in lazy init. The matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
    }

    /**
     * Creates the fragment with no arguments, so the profile must be supplied afterwards through
     * setUserProfile.
     */
    public static UserProfileFeedLIstFragment newInstance() {
        UserProfileFeedLIstFragment fragment = new UserProfileFeedLIstFragment();
        return fragment;
    }

    @Override
    public void lazyInit() {
        // Relies on onCreateView having bound the two view fields. initViews must run first,
        // because initListeners attaches to feedAdapter and uses loadMoreWrapper.
        initViews();
        initListeners();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.user_profile_feed_list_fragment, container, false);
        // Fills the @BindView fields from rootView and keeps the Unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {

        // Type 20 for this profile's user clears the list and sets blocked. Type 21 clears blocked
        // and reloads from offset 0. Both branches cast the event to UserMessageEvent to read
        // userId.
        if (event.getType() == 20) {
            if (StringUtils.equals(((UserMessageEvent) event).userId, userProfile.getU_id())) {
                //对方的发言列表不可见，清除list
                feedList.clear();
                loadMoreWrapper.notifyDataSetChanged();
                blocked = true;
            }
        } else if (event.getType() == 21) {
            if (StringUtils.equals(((UserMessageEvent) event).userId, userProfile.getU_id())) {
                blocked = false;
                offset = 0;
                hasMore = false;
                loadMoreWrapper.setLoadMoreEnabled(hasMore);
                loadingMoreView.setContentVisible(hasMore);
                loadFeeds();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
