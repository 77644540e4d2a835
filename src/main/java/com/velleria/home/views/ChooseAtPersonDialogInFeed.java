/*
 * Builds a non-dimmed dialog for picking users to mention. It has two swipeable pages: index 0
 * lists followed users and index 1 lists fans, and a tab switches to each one. The tab for the
 * page on screen is disabled. bindCardViews takes the loaded CardViewData and makes one CardView
 * per page, binding each to its matching data and the listener. It then puts both pages in a
 * CardPagerAdapter and shows the dialog. Each CardView keeps its own set of selected ids, reports
 * every toggle to the shared OnAtPersonSelectListener, and pages more rows from the server into
 * its CardViewData.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velleria.base.http.api.apibeans.ChoosAtPersonBean;
import com.velleria.base.http.api.apibeans.UserListFollowerBean;
import com.velleria.base.http.api.apibeans.UserListFollowingBean;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.EmptyWrapper;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import analytics.AnalyticsTracker;
import app.api.request.UserFollowerListApi;
import app.api.request.UserFollowingListApi;

import v7.BaseDialog2;

public class ChooseAtPersonDialogInFeed extends BaseDialog2 {
    public FrameLayout outerLayout;
    public FrameLayout tabLeftLayout;
    public TextView tabLeft;
    public FrameLayout tabRightLayout;
    public TextView tabRight;
    public HorizontalViewPager viewPager;
    public CardPagerAdapter pagerAdapter;

    //外层布局的点击次数
    public int tapCount = 1;

    public ChooseAtPersonDialogInFeed(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.choose_person_in_feed_dialog;
    }

    @Override
    public void initViews() {
        outerLayout = rootView.findViewById(R.id.layout_outer);
        outerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapCount++;
            }
        });
        tabLeftLayout = rootView.findViewById(R.id.tab_left_layout);
        tabLeft = rootView.findViewById(R.id.tab_left);
        tabRightLayout = rootView.findViewById(R.id.tab_right_layout);
        tabRight = rootView.findViewById(R.id.tab_right);
        viewPager = rootView.findViewById(R.id.vp);
        // The current page's tab is disabled and the other tab is enabled. onPageSelected sets the
        // same states again, so tapping a tab and swiping both end with the tabs looking the same.
        tabLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabLeft.setEnabled(false);
                tabRight.setEnabled(true);
                viewPager.setCurrentItem(0, true);
            }
        });
        tabRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabLeft.setEnabled(true);
                tabRight.setEnabled(false);
                viewPager.setCurrentItem(1, true);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int pos) {
                tabLeft.setEnabled(pos == 1);
                tabRight.setEnabled(pos == 0);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Rebuilt on each bindCardViews call. The followed page sits at index 0 and the fans page at
     * index 1, matching the indices the tabs pass to setCurrentItem.
     */
    public List<CardView> cardViews = new ArrayList<>();

    /**
     * Must run after initViews, because it uses viewPager and the tabs. Entries are matched by
     * currentType, and null entries or other types are skipped. A card with no matching entry is
     * still added but never bound, so its list gets no adapter. If two entries share a type, the
     * later one is bound last. Each call makes fresh CardViews, so earlier selections are not
     * kept.
     */
    public void bindCardViews(List<CardViewData> cardDatas, OnAtPersonSelectListener selectListener) {
        cardViews.clear();
        CardView followerCardView = new CardView(context);
        CardView fansCardView = new CardView(context);
        for (CardViewData d : cardDatas) {
            if (d != null && d.currentType == CardViewData.sTypeFollowed) {
                followerCardView.bindData(d, selectListener);
            } else if (d != null && d.currentType == CardViewData.sTypeFans) {
                fansCardView.bindData(d, selectListener);
            }
        }
        cardViews.add(followerCardView);
        cardViews.add(fansCardView);
        // The adapter stores this same list object, so later changes to cardViews change what the
        // pager shows.
        pagerAdapter = new CardPagerAdapter(cardViews);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // The tab states are set directly here so they match page 0 whether or not the pager
        // reports a page change.
        viewPager.setCurrentItem(0);
        tabLeft.setEnabled(false);
        tabRight.setEnabled(true);
        // show() is called before showDialog().
        if (selectListener != null) {
            selectListener.show();
        }
        showDialog();
        // Any exception from the analytics call is only printed, so it cannot escape bindCardViews
        // after the dialog has been shown.
        try {
            Map<String, Object> params = new HashMap<>();
            String eventName = "feed_atUser_page_enter";
            params.put("feed_action", eventName);
            AnalyticsTracker.getInstance().trackObjectEvent("feed_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isDimmed() {
        return false;
    }

    public void onHidden() {

    }

    @Override
    public boolean isOutsideCancelable() {
        return true;
    }

    /**
     * Holds one page's list state shared between the caller and a CardView. currentType decides
     * which of the two lists the card reads. The card filters and pages into these same list
     * objects, so the caller's instance changes too.
     */
    public static class CardViewData implements Serializable {
        public static final int sTypeFollowed = 1;
        public static final int sTypeFans = 2;

        public int currentType;
        public List<UserListFollowingBean.DataBean> mFollowedDatas = new ArrayList<>();
        public List<UserListFollowerBean.DataBean> mFansDatas = new ArrayList<>();
        //加载更多
        public boolean mHasMore = false;
        /**
         * Count of rows already received from the server, used as the offset of the next fetch. It
         * grows by the raw size of each page before any filtering, so rows that are removed do not
         * shift later offsets.
         */
        public int mOffset = 0;
    }

    /**
     * One page of the pager: a vertical RecyclerView whose adapter is wrapped in a
     * LoadMoreWrapper. bindData builds only one of followingAdapter and fansAdapter, chosen by
     * cardData.currentType.
     */
    public static class CardView extends FrameLayout {
        public RecyclerView recyclerView;
        public CommonAdapter<UserListFollowingBean.DataBean> followingAdapter;
        public CommonAdapter<UserListFollowerBean.DataBean> fansAdapter;
        public LoadMoreWrapper loadMoreWrapper;
        public ListLoadingMoreView loadingMoreView;
        public EmptyWrapper emptyWrapper;
        /**
         * True from the start of a fetch until its success or error callback. onLoadMore does
         * nothing while it is set, so scrolling cannot start overlapping fetches that read the
         * same mOffset.
         */
        private boolean requestPending = false;

        {
            // Runs after the superclass constructor in every constructor below, so recyclerView
            // exists however the view is created.
            initRecyclerView();
        }

        public CardView(@NonNull Context context) {
            super(context);
        }

        public CardView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public CardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public CardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        /**
         * Holds the ids chosen on this card only. The two cards keep separate sets, so a user on
         * both lists can be selected on each and is reported once per card.
         */
        public Set<String> selectedIds = new HashSet<>();
        public CardViewData cardData;
        public OnAtPersonSelectListener selectListener;

        /**
         * cardData must be non-null, because currentType is read outside the guarded block. The
         * method drops user_type 9 rows from the followed list, then builds the adapter for the
         * card's type with click handling that toggles selectedIds. It wraps that adapter for
         * paging, turning load-more on only when mHasMore is set, and installs it on the list.
         */
        public void bindData(CardViewData cardData, OnAtPersonSelectListener selectListener) {
            this.selectListener = selectListener;
            this.cardData = cardData;
            // If filtering throws, the exception is printed, whatever was removed so far stays
            // removed, and binding continues.
            try {
                if (this.cardData != null && this.cardData.mFollowedDatas != null &&
                        this.cardData.mFollowedDatas.size() > 0) {
                    // Walks from the end so each remove(i) does not shift indices still to be
                    // checked. For example, with rows A, B, C where only B matches: index 2 is
                    // kept, index 1 is removed, and index 0 is still A.
                    for (int i = this.cardData.mFollowedDatas.size() - 1; i >= 0; i--) {
                        UserListFollowingBean.DataBean dataBean = this.cardData.mFollowedDatas.get(i);
                        if (dataBean != null && dataBean.getUser_type() == 9) { //过滤掉 user_type 为 9 的用户
                            this.cardData.mFollowedDatas.remove(i);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (cardData.currentType == CardViewData.sTypeFollowed) {
                followingAdapter = new CommonAdapter<UserListFollowingBean.DataBean>(getContext(),
                        R.layout.choose_at_person_item_layout, this.cardData.mFollowedDatas) {
                    @Override
                    public void convert(ViewHolder holder, final UserListFollowingBean.DataBean d, int position) {
                        if (holder == null || d == null) {
                            return;
                        }

                        // Both branches set the selected state, because rows are recycled and may
                        // still carry an earlier row's state.
                        if (selectedIds.contains(d.getU_id())) {
                            holder.getView(R.id.container).setSelected(true);
                        } else {
                            holder.getView(R.id.container).setSelected(false);
                        }
                        holder.setImageUrl(R.id.avatar, d.getAvatar());
                        // user_type 8 shows consult_icon and every other value hides it. Both
                        // cases are set, again because rows are recycled.
                        if (d.getUser_type() == 8) {
                            holder.setVisible(R.id.consult_icon, true);
                        } else{
                            holder.setVisible(R.id.consult_icon, false);
                        }
                        holder.setText(R.id.name, d.getNick_name());
                    }
                };
                followingAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The bounds and null checks make a click at any position outside the
                        // current list, or on a null row, do nothing.
                        if (cardData.mFollowedDatas != null && cardData.mFollowedDatas.size() > 0 &&
                                position >= 0 && position < cardData.mFollowedDatas.size() && cardData.mFollowedDatas.get(position) != null) {
                            // A selected id is removed and reported through onUserRemoved. An
                            // unselected id is added and reported through onUserAdded. Both calls
                            // send the name, the id, identity "2" for user_type 8 or "0"
                            // otherwise, and relation type "follower". selectedIds changes even
                            // when selectListener is null.
                            if (selectedIds.contains(cardData.mFollowedDatas.get(position).getU_id())) {
                                //取消选择
                                selectedIds.remove(cardData.mFollowedDatas.get(position).getU_id());
                                if (selectListener != null) {
                                    String uid = cardData.mFollowedDatas.get(position).getU_id();
                                    String name = cardData.mFollowedDatas.get(position).getNick_name();
                                    String identity = cardData.mFollowedDatas.get(position).getUser_type() == 8 ? "2" : "0";
                                    ChoosAtPersonBean.DataBean choosAtPersonBean = new ChoosAtPersonBean.DataBean();
                                    choosAtPersonBean.setUserName(name);
                                    choosAtPersonBean.setUserId(uid);
                                    choosAtPersonBean.setIdentity(identity);
                                    choosAtPersonBean.setRelationType("follower");
                                    selectListener.onUserRemoved(choosAtPersonBean);
                                }
                            } else {
                                //选择动作
                                selectedIds.add(cardData.mFollowedDatas.get(position).getU_id());
                                if (selectListener != null) {
                                    String uid = cardData.mFollowedDatas.get(position).getU_id();
                                    String name = cardData.mFollowedDatas.get(position).getNick_name();
                                    String identity = cardData.mFollowedDatas.get(position).getUser_type() == 8 ? "2" : "0";
                                    ChoosAtPersonBean.DataBean choosAtPersonBean = new ChoosAtPersonBean.DataBean();
                                    choosAtPersonBean.setUserName(name);
                                    choosAtPersonBean.setUserId(uid);
                                    choosAtPersonBean.setIdentity(identity);
                                    choosAtPersonBean.setRelationType("follower");
                                    selectListener.onUserAdded(choosAtPersonBean);

                                    // Tracking runs only when a user is selected, not when one is
                                    // removed, and only when a listener is set.
                                    try {
                                        Map<String, Object> params = new HashMap<>();
                                        String eventName = "feed_atUser_select_success";
                                        params.put("feed_action", eventName);
                                        AnalyticsTracker.getInstance().trackObjectEvent("feed_event", params);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Rebinds just this row, so convert() redraws its selected state from
                            // selectedIds.
                            followingAdapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                        return false;
                    }

                });
                // The RecyclerView gets the wrapper, not the inner adapter. Its load-more row
                // follows mHasMore as of bind time until a fetch updates it.
                loadMoreWrapper = new LoadMoreWrapper(followingAdapter);
                loadingMoreView = new ListLoadingMoreView(getContext());
                loadingMoreView.setContentVisible(this.cardData.mHasMore);
                loadMoreWrapper.setLoadMoreView(loadingMoreView);
                loadMoreWrapper.setLoadMoreEnabled(this.cardData.mHasMore);
                loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        if (!requestPending) {
                            loadMoreFollowing();
                        }
                    }

                });

            } else if (cardData.currentType == CardViewData.sTypeFans) {
                // Works like the followed branch but over mFansDatas, with relation type
                // "following", no user_type 9 filter, and loadMoreFans as the fetch.
                fansAdapter = new CommonAdapter<UserListFollowerBean.DataBean>(getContext(),
                        R.layout.choose_at_person_item_layout, this.cardData.mFansDatas) {
                    @Override
                    public void convert(ViewHolder holder, final UserListFollowerBean.DataBean d, int position) {
                        if (holder == null || d == null) {
                            return;
                        }
                        if (selectedIds.contains(d.getU_id())) {
                            holder.getView(R.id.container).setSelected(true);
                        } else {
                            holder.getView(R.id.container).setSelected(false);
                        }
                        holder.setImageUrl(R.id.avatar, d.getAvatar());
                        if (d.getUser_type() == 8) {
                            holder.setVisible(R.id.consult_icon, true);
                        } else{
                            holder.setVisible(R.id.consult_icon, false);
                        }
                        holder.setText(R.id.name, d.getNick_name());
                    }
                };
                fansAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        if (cardData.mFansDatas != null && cardData.mFansDatas.size() > 0 &&
                                position >= 0 && position < cardData.mFansDatas.size() && cardData.mFansDatas.get(position) != null) {
                            if (selectedIds.contains(cardData.mFansDatas.get(position).getU_id())) {
                                //取消选择
                                selectedIds.remove(cardData.mFansDatas.get(position).getU_id());
                                if (selectListener != null) {
                                    String uid = cardData.mFansDatas.get(position).getU_id();
                                    String name = cardData.mFansDatas.get(position).getNick_name();
                                    String identity = cardData.mFansDatas.get(position).getUser_type() == 8 ? "2" : "0";
                                    ChoosAtPersonBean.DataBean choosAtPersonBean = new ChoosAtPersonBean.DataBean();
                                    choosAtPersonBean.setUserName(name);
                                    choosAtPersonBean.setUserId(uid);
                                    choosAtPersonBean.setIdentity(identity);
                                    choosAtPersonBean.setRelationType("following");
                                    selectListener.onUserRemoved(choosAtPersonBean);
                                }
                            } else {
                                //选择动作
                                selectedIds.add(cardData.mFansDatas.get(position).getU_id());
                                if (selectListener != null) {
                                    String uid = cardData.mFansDatas.get(position).getU_id();
                                    String name = cardData.mFansDatas.get(position).getNick_name();
                                    String identity = cardData.mFansDatas.get(position).getUser_type() == 8 ? "2" : "0";
                                    ChoosAtPersonBean.DataBean choosAtPersonBean = new ChoosAtPersonBean.DataBean();
                                    choosAtPersonBean.setUserName(name);
                                    choosAtPersonBean.setUserId(uid);
                                    choosAtPersonBean.setIdentity(identity);
                                    choosAtPersonBean.setRelationType("following");
                                    selectListener.onUserAdded(choosAtPersonBean);
                                    try {
                                        Map<String, Object> params = new HashMap<>();
                                        String eventName = "feed_atUser_select_success";
                                        params.put("feed_action", eventName);
                                        AnalyticsTracker.getInstance().trackObjectEvent("feed_event", params);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            fansAdapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                        return false;
                    }

                });
                loadMoreWrapper = new LoadMoreWrapper(fansAdapter);
                loadingMoreView = new ListLoadingMoreView(getContext());
                loadingMoreView.setContentVisible(this.cardData.mHasMore);
                loadMoreWrapper.setLoadMoreView(loadingMoreView);
                loadMoreWrapper.setLoadMoreEnabled(this.cardData.mHasMore);
                loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        if (!requestPending) {
                            loadMoreFans();
                        }
                    }
                });
            }
            recyclerView.setAdapter(loadMoreWrapper);
            loadMoreWrapper.notifyDataSetChanged();
        }


        /**
         * Inflates member_list_layout into this card and finds the list in it. The instance
         * initializer calls it before any constructor body runs, so it cannot rely on fields that
         * constructors set.
         */
        private void initRecyclerView() {
            FrameLayout.inflate(getContext(), R.layout.member_list_layout, this);
            recyclerView = this.findViewById(R.id.list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }

        /**
         * Requests 30 fans starting at mOffset. On success, offset 0 replaces the old rows, and
         * any other offset appends. mHasMore is true only when at least 10 rows arrive, and
         * mOffset grows by the number received. From offset 30, a page of 12 gives mHasMore true
         * and mOffset 42. A page of 5 turns load-more off. A null page also turns it off and
         * leaves mOffset unchanged.
         */
        private void loadMoreFans() {
            requestPending = true;
            UserFollowerListApi.fetchFollowerList(cardData.mOffset, 30, new UserFollowerListApi.Callback() {
                @Override
                public void onSuccess(List<UserListFollowerBean.DataBean> data) {
                    requestPending = false;
                    if (cardData.mOffset == 0) {
                        cardData.mFansDatas.clear();
                        if (data != null) cardData.mFansDatas.addAll(data);
                    } else if (data != null) {
                        cardData.mFansDatas.addAll(data);
                    }
                    if (data == null || data.size() < 10) {
                        cardData.mHasMore = false;
                    } else {
                        cardData.mHasMore = true;
                    }
                    cardData.mOffset = (((data == null) ? cardData.mOffset : (cardData.mOffset + data.size())));
                    loadMoreWrapper.setLoadMoreEnabled(cardData.mHasMore);
                    loadingMoreView.setContentVisible(cardData.mHasMore);
                    loadMoreWrapper.notifyDataSetChanged();
                }

                @Override
                public void onError() {
                    // Only the flag is cleared, so the next load-more trigger can retry from the
                    // same offset.
                    requestPending = false;
                }
            });
        }

        /**
         * Follows the same paging rules as loadMoreFans but over the followed list. After rows are
         * added, the user_type 9 filter runs again over the whole list. The offset still advances
         * by the raw page size, so filtered rows are not fetched again.
         */
        private void loadMoreFollowing() {
            requestPending = true;
            UserFollowingListApi.getFollowingList(cardData.mOffset, 30, new UserFollowingListApi.FollowingListCallback() {
                @Override
                public void onSuccess(List<UserListFollowingBean.DataBean> data) {
                    requestPending = false;
                    if (cardData.mOffset == 0) {
                        cardData.mFollowedDatas.clear();
                        if (data != null) cardData.mFollowedDatas.addAll(data);
                    } else if (data != null) {
                        cardData.mFollowedDatas.addAll(data);
                    }
                    try {
                        if (cardData != null && cardData.mFollowedDatas != null &&
                                cardData.mFollowedDatas.size() > 0) {
                            for (int i = cardData.mFollowedDatas.size() - 1; i >= 0; i--) {
                                UserListFollowingBean.DataBean dataBean = cardData.mFollowedDatas.get(i);
                                if (dataBean != null && dataBean.getUser_type() == 9) { //过滤掉 user_type 为 9 的用户
                                    cardData.mFollowedDatas.remove(i);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (data == null || data.size() < 10) {
                        cardData.mHasMore = false;
                    } else {
                        cardData.mHasMore = true;
                    }
                    cardData.mOffset = (((data == null) ? cardData.mOffset : (cardData.mOffset + data.size())));
                    loadMoreWrapper.setLoadMoreEnabled(cardData.mHasMore);
                    loadingMoreView.setContentVisible(cardData.mHasMore);
                    loadMoreWrapper.notifyDataSetChanged();
                }

                @Override
                public void onError() {
                    requestPending = false;
                }
            });
        }
    }

    /**
     * show() is called once per bindCardViews, before the dialog is shown. onUserAdded and
     * onUserRemoved are called on each toggle with a newly built bean.
     */
    public interface OnAtPersonSelectListener {
        void show();

        void onUserAdded(ChoosAtPersonBean.DataBean choosAtPersonBean);

        void onUserRemoved(ChoosAtPersonBean.DataBean choosAtPersonBean);
    }

    /**
     * Each page object is the CardView itself, so isViewFromObject compares by identity and
     * instantiateItem returns the view it adds.
     */
    public static class CardPagerAdapter extends PagerAdapter {
        public List<CardView> cardViews = new ArrayList<>();

        public CardPagerAdapter(List<CardView> cardViews) {
            this.cardViews = cardViews;
        }

        @Override
        public int getCount() {
            return cardViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        /**
         * Only detaches the view. The CardView stays in cardViews with its rows and selections,
         * and instantiateItem adds that same instance back when the page returns.
         */
        @Override
        public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull View container, int position) {
            ((ViewPager) container).addView(cardViews.get(position));
            return cardViews.get(position);
        }
    }
}
