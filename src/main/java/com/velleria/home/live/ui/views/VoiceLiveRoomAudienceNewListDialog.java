/*
 * Shows a dialog with two swipeable list pages for a voice live room, one listing gift senders and
 * one listing online audience, each filled from its own paged request. loadInitialData resets both
 * data holders, fires the two first-page requests, and whichever callback finishes second calls
 * buildCards, which builds two CardView pages, binds each to a ListState copy of the data and
 * shows the dialog. Each CardView then fetches further pages on its own, moving its ListState
 * offset and hasMore flag. The tab views and ViewPager keep each other in step: the tab for the
 * current page is the disabled one.
 */
package com.velleria.home.live.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velleria.base.http.api.apibeans.GiftGiveGiftsUserListBean;
import com.velleria.base.http.api.apibeans.LiveRoomAudienceListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.EmptyWrapper;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.HorizontalViewPager;
import com.velleria.home.views.ListLoadingMoreView;

import util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import toast.ToastUtils;

import app.api.request.GiftGiveUserListApi;
import app.api.request.LiveAudienceListRequest;

import v7.BaseDialog2;

/**
 * @Description: 语音直播间送礼用户与在线用户列表弹框
 */
public class VoiceLiveRoomAudienceNewListDialog extends BaseDialog2 {


    /**
     * The tab layouts receive taps; the inner TextViews carry the enabled state, where disabled
     * marks the selected tab.
     */
    private FrameLayout tabLeftLayout;
    private TextView tabLeft;
    private FrameLayout tabRightLayout;
    private TextView tabRight;


    /**
     * Number of rows asked for in every first-page and next-page request, for both lists.
     */
    public static final int PAGE_SIZE = 30;

    private LinearLayout outerLayout;
    private HorizontalViewPager viewPager;

    /**
     * Rebuilt on each buildCards call, so it always wraps the current cards list.
     */
    private CardPagerAdapter pagerAdapter;

    // 外层布局的点击次数
    private int clickCount = 1;

    // 所有卡片
    private List<CardView> cards = new ArrayList<>();

    // 数据是否加载完成
    private boolean audienceLoaded;
    private boolean giftLoaded;

    // 在线用户数据
    private LiveRoomAudienceListBean.DataBean audienceData = new LiveRoomAudienceListBean.DataBean();
    // 送礼用户数据
    private GiftGiveGiftsUserListBean.DataBean giftData = new GiftGiveGiftsUserListBean.DataBean();


    /**
     * Views are looked up in initViews; no data request starts until loadInitialData is called.
     */
    public VoiceLiveRoomAudienceNewListDialog(@NonNull Context context) {
        super(context);
    }


    /**
     * Taps outside do not close the dialog, while the back key does.
     */
    @Override
    public boolean isTouchOutsideCancelable() {
        return false;
    }

    @Override
    public boolean isBackCancelable() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.voice_live_audience_new_list_layout;
    }

    /**
     * Looks up the views inside rootView and wires the tabs to the pager; no data is shown until
     * buildCards runs.
     */
    @Override
    public void initViews() {
        outerLayout = (LinearLayout) rootView.findViewById(R.id.outer_layout);

        // Only counts taps on the outer layout into clickCount.
        outerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
            }
        });
        tabLeftLayout = (FrameLayout) rootView.findViewById(R.id.tab_left_layout);
        tabLeft = (TextView) rootView.findViewById(R.id.tab_left);
        tabRightLayout = (FrameLayout) rootView.findViewById(R.id.tab_right_layout);
        tabRight = (TextView) rootView.findViewById(R.id.tab_right);

        viewPager = (HorizontalViewPager) rootView.findViewById(R.id.vp);

        // Tapping the left tab selects page 0 and the right tab selects page 1, disabling the
        // chosen tab so it reads as selected.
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab states right when the page changes by swiping: page 0 disables the
                // left tab, page 1 disables the right tab.
                tabLeft.setEnabled(position == 1);
                tabRight.setEnabled(position == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onViewReady() {

    }

    /**
     * Builds both pages from the loaded data and shows the dialog; it runs only after both
     * first-page requests have answered. Both ListStates get full copies of both lists, and the
     * type set here picks which list each card shows.
     */
    private void buildCards(String roomId, String hostId, boolean isHost, LiveRoomAudienceListBean.DataBean audData,
                            GiftGiveGiftsUserListBean.DataBean gData,
                            ForceLeaveListener forceLeaveListener,
                            ProfileClickListener profileClickListener,
                            LoadMoreListener loadMoreListener) {
        // Clears cards left by an earlier call, so a repeated load replaces the two pages instead
        // of appending more.
        cards.clear();
        CardView cv1 = new CardView(context);
        CardView cv2 = new CardView(context);
        cards.add(cv1);
        cards.add(cv2);

        for (int i = 0; i < cards.size(); i++) {
            ListState listState = new ListState();
            listState.roomId = roomId;
            listState.isHost = isHost;
            listState.hostId = hostId;
            // Copies the items into the ListState's own list, so later paging and removals change
            // that copy and not the response object.
            if (audData != null && audData.getList() != null && audData.getList().size() >= 0) {
                listState.audienceList.clear();
                listState.audienceList.addAll(audData.getList());
            }

            if (gData != null && gData.getList() != null && gData.getList().size() >= 0) {
                listState.giftList.clear();
                listState.giftList.addAll(gData.getList());
            }

            // Card 0 gets TYPE_AUDIENCE, which bind maps to setupGiftList, so it pages with the
            // gift response's hasMore and offset. Card 1 gets TYPE_GIFT, mapped to the audience
            // list with the audience paging values. gData and audData are never null here because
            // the fields start as empty beans and are only replaced by non-null responses.
            if (i == 0) {
                listState.type = ListState.TYPE_AUDIENCE;
                listState.hasMore = gData.isHasMore();
                listState.offset = gData.getOffset();
            } else if (i == 1) {
                listState.type = ListState.TYPE_GIFT;
                listState.hasMore = audData.isHasMore();
                listState.offset = audData.getOffset();
            }

            // bind builds the RecyclerView adapter for the card, so each card's list exists before
            // the pager attaches it.
            cards.get(i).bind(listState, forceLeaveListener, profileClickListener, loadMoreListener);
        }

        // A new adapter per build makes the pager drop pages from any earlier build.
        pagerAdapter = new CardPagerAdapter(cards);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // Always opens on page 0, the gift list, with the tab states set to match.
        viewPager.setCurrentItem(0);
        tabLeft.setEnabled(false);
        tabRight.setEnabled(true);
        rootView.requestLayout();
        // The dialog is shown here rather than by the caller, so it appears only once both lists
        // have arrived or failed.
        showDialog();
    }

    /**
     * Removes one row from the audience page, card 1, for example after a forced leave reported
     * through ForceLeaveListener. Before buildCards has run, cards is empty and the size check
     * skips the call.
     */
    public void removeAudienceItem(int position) {
        try {
            // Any exception thrown while removing is printed and swallowed, so a stale position
            // cannot crash the dialog.
            if (cards != null && cards.size() == 2 && cards.get(1) != null) {
                cards.get(1).removeAudienceAt(position);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Entry point: resets both loaded flags and data holders, then starts both first-page requests
     * from offset 0. The listeners are passed on to every card.
     */
    public void loadInitialData(String roomId, String hostId, boolean isHost,
                                ForceLeaveListener forceLeaveListener,
                                ProfileClickListener profileClickListener,
                                LoadMoreListener loadMoreListener
    ) {
        // 重置加载状态与数据
        audienceLoaded = false;
        giftLoaded = false;

        // If a request fails, the reset values are what buildCards receives: an empty list,
        // hasMore false and offset 0.
        audienceData.setList(Collections.emptyList());
        audienceData.setHasMore(false);
        audienceData.setOffset(0);

        giftData.setList(Collections.emptyList());
        giftData.setHasMore(false);
        giftData.setOffset(0);

        //请求在线用户数据
        LiveAudienceListRequest.loadAudienceList(roomId, 0, PAGE_SIZE, new LiveAudienceListRequest.LiveAudienceListCallback() {
            @Override
            public void onError(ApiException exceptionMsg) {
                // A failed audience request still counts as loaded, so the dialog is not left
                // waiting for data that will never arrive.
                audienceLoaded = true;
                if (audienceLoaded && giftLoaded) {
                    buildCards(roomId, hostId, isHost, audienceData, giftData, forceLeaveListener, profileClickListener, loadMoreListener);
                }
            }

            @Override
            public void onSuccess(LiveRoomAudienceListBean.DataBean dataBean) {
                // A non-null response replaces the holder; a null one keeps the reset empty bean
                // but still marks the request as done.
                if (dataBean != null) {
                    audienceData = dataBean;
                    audienceLoaded = true;

                    if (audienceLoaded && giftLoaded) {
                        buildCards(roomId, hostId, isHost, audienceData, giftData, forceLeaveListener, profileClickListener, loadMoreListener);
                    }
                } else {
                    audienceLoaded = true;
                    if (audienceLoaded && giftLoaded) {
                        buildCards(roomId, hostId, isHost, audienceData, giftData, forceLeaveListener, profileClickListener, loadMoreListener);
                    }
                }
            }
        });

        //请求送礼数据
        GiftGiveUserListApi.fetchGiftUserList(roomId, 0, PAGE_SIZE, new GiftGiveUserListApi.Callback() {
            // Mirrors the audience callback: success, null or error each set giftLoaded, and
            // buildCards runs only if the audience side has already finished.
            @Override
            public void onError(ApiException exceptionMsg) {
                giftLoaded = true;
                if (audienceLoaded && giftLoaded) {
                    buildCards(roomId, hostId, isHost, audienceData, giftData, forceLeaveListener, profileClickListener, loadMoreListener);
                }
            }

            @Override
            public void onSuccess(GiftGiveGiftsUserListBean.DataBean dataBean) {
                if (dataBean != null) {
                    giftData = dataBean;
                    giftLoaded = true;

                    if (audienceLoaded && giftLoaded) {
                        buildCards(roomId, hostId, isHost, audienceData, giftData, forceLeaveListener, profileClickListener, loadMoreListener);
                    }
                } else {
                    giftLoaded = true;
                    if (audienceLoaded && giftLoaded) {
                        buildCards(roomId, hostId, isHost, audienceData, giftData, forceLeaveListener, profileClickListener, loadMoreListener);
                    }
                }
            }
        });

    }

    /**
     * In the shown code this is called only from the send button on the empty gift list; in-list
     * paging uses the card's own requests.
     */
    public interface LoadMoreListener{
        void onLoadMore();
    }

    /**
     * Both lists report through this type: gift rows build an audience ListBean holding only
     * userId and identity.
     */
    public interface ProfileClickListener{
        void onProfileClick(LiveRoomAudienceListBean.ListBean profileBean);
    }

    /**
     * position is the adapter position of the row, the index that removeAudienceItem expects back.
     */
    public interface ForceLeaveListener{
        void onForceLeave(LiveRoomAudienceListBean.ListBean forceLeaveBean, int position);
    }

    /**
     * Per-card data and paging cursor. Each card owns its ListState, and next-page responses
     * append to its lists and overwrite offset and hasMore.
     */
    public static class ListState {
        /**
         * Values for type that bind reads to decide which list a card sets up.
         */
        public static int TYPE_AUDIENCE = 1;
        public static int TYPE_GIFT = 2;

        public List<LiveRoomAudienceListBean.ListBean> audienceList = new ArrayList<>();
        public List<GiftGiveGiftsUserListBean.ListBean> giftList = new ArrayList<>();

        public String roomId;
        public String hostId;
        /**
         * offset is sent as the start of the next page request and is replaced by the offset in
         * each successful response.
         */
        public boolean hasMore = false;
        public boolean isHost = false;
        public int type;
        public int offset = 0;

    }

    /**
     * One pager page holding a vertical RecyclerView that shows either the audience list or the
     * gift list, chosen by bind. loadMoreWrapper and loadingMoreView belong to whichever list was
     * set up last.
     */
    public static class CardView extends FrameLayout {

        private CommonAdapter<LiveRoomAudienceListBean.ListBean> audienceAdapter;
        private CommonAdapter<GiftGiveGiftsUserListBean.ListBean> giftAdapter;
        private LoadMoreWrapper loadMoreWrapper;
        private EmptyWrapper giftEmptyWrapper;
        private ForceLeaveListener forceLeaveListener;
        private ProfileClickListener profileClickListener;
        private LoadMoreListener loadMoreListener;
        private RecyclerView recyclerView;
        private ListState listState;
        private ListLoadingMoreView loadingMoreView;


        /**
         * Every constructor inflates the card layout and sets the layout manager, so recyclerView
         * exists before bind is called.
         */
        public CardView(@NonNull Context context) {
            super(context);
            initRecyclerView();
        }

        public CardView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            initRecyclerView();
        }

        public CardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initRecyclerView();
        }

        public CardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            initRecyclerView();
        }

        private void initRecyclerView() {
            FrameLayout.inflate(getContext(), R.layout.voice_live_audience_new_list_card_layout, this);
            recyclerView = (RecyclerView) findViewById(R.id.list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }


        /**
         * Needs listState to be set first; the adapter shares listState.audienceList, so appending
         * or removing items there only needs a notify on the wrapper.
         */
        private void setupAudienceList() {
            
            audienceAdapter = new CommonAdapter<LiveRoomAudienceListBean.ListBean>(getContext(), R.layout.voice_live_audience_item_layout,
                    listState.audienceList) {
                @Override
                public void convert(ViewHolder holder, final LiveRoomAudienceListBean.ListBean item, final int position) {
                    if (item != null) {
                        holder.setText(R.id.name, item.getUserName());
                        ((FeedAvatarImageView) holder.getView(R.id.avatar)).setAvator(item.getAvatorUrl(), false);
                        // Identity "3" always hides the consult icon; otherwise it shows only when
                        // userType is 8.
                        if (StringUtils.isEqual(item.getIdentity(), "3")) {
                            holder.setVisible(R.id.consult_icon, false);
                        } else {
                            holder.setVisible(R.id.consult_icon, item.getUserType() == 8);
                        }

                        // A host sees a kick button on each row; other viewers see a view-profile
                        // button in the same place.
                        if (listState.isHost) {
                            holder.setText(R.id.force_leave_room_btn, "踢出房间");
                        } else {
                            holder.setText(R.id.force_leave_room_btn, "查看资料");
                        }

                        // 主播不能踢出自己
                        if (StringUtils.isEqual(item.getUserId(), listState.hostId) && listState.isHost) {
                            holder.setVisible(R.id.force_leave_room_btn, false);
                        } else {
                            holder.setVisible(R.id.force_leave_room_btn, true);
                        }

                        // The click uses the position captured when the row was bound, which is
                        // then passed to ForceLeaveListener.
                        holder.setOnClickListener(R.id.force_leave_room_btn, new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listState.isHost) {
                                    if (forceLeaveListener != null) {
                                        forceLeaveListener.onForceLeave(item, position);
                                    }
                                } else {
                                    if (profileClickListener != null) {
                                        profileClickListener.onProfileClick(item);
                                    }
                                }

                            }
                        });

                        holder.setOnClickListener(R.id.avatar, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (profileClickListener != null) {
                                    profileClickListener.onProfileClick(item);
                                }
                            }
                        });
                    }
                }
            };
            // Wraps the adapter so reaching the end of the list triggers loadAudiencePage while
            // hasMore is true.
            loadMoreWrapper = new LoadMoreWrapper<LiveRoomAudienceListBean.ListBean>(audienceAdapter);
            loadingMoreView = new ListLoadingMoreView(getContext());
            loadingMoreView.setHasMore(listState.hasMore);
            loadMoreWrapper.setLoadMoreView(loadingMoreView);
            loadMoreWrapper.setHasMore(listState.hasMore);

            loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadAudiencePage();
                }
            });

            // The RecyclerView gets the wrapper, not the inner adapter, so every data change must
            // be notified through loadMoreWrapper.
            recyclerView.setAdapter(loadMoreWrapper);
            loadMoreWrapper.notifyDataSetChanged();

        }

        /**
         * Builds the gift list: adapter, then an empty-state wrapper, then a load-more wrapper, so
         * an empty first page shows the send-gift view instead of rows.
         */
        private void setupGiftList() {
            giftAdapter = new CommonAdapter<GiftGiveGiftsUserListBean.ListBean>(getContext(), R.layout.voice_live_send_gift_item_layout,
                    listState.giftList) {
                @Override
                public void convert(ViewHolder holder, final GiftGiveGiftsUserListBean.ListBean item, int position) {
                    if (item != null) {
                        holder.setText(R.id.name, item.getUserName());
                        ((FeedAvatarImageView) holder.getView(R.id.avatar)).setAvator(item.getAvatorUrl(), false);
                        holder.setVisible(R.id.consult_icon, false);

                        // The score text comes from StringUtils.format and is followed by a
                        // contribution label.
                        String score = StringUtils.format(item.getScore());
                        holder.setText(R.id.send_score_tv, score + " 贡献值");


                        holder.setOnClickListener(R.id.review_profile, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (profileClickListener != null) {
                                    // Converts the gift row into an audience ListBean so one
                                    // ProfileClickListener handles both lists; only userId and
                                    // identity are filled.
                                    LiveRoomAudienceListBean.ListBean profileData = new LiveRoomAudienceListBean.ListBean();
                                    profileData.setUserId(item.getUserId());
                                    profileData.setIdentity(item.getIdentity());
                                    profileClickListener.onProfileClick(profileData);
                                }
                            }
                        });
                    }
                }
            };
            // Shows emptyView in place of rows when giftList has no items.
            giftEmptyWrapper = new EmptyWrapper<GiftGiveGiftsUserListBean.ListBean>(giftAdapter);

            //长度为0的情况下
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_gift_sending_list_view, recyclerView, false);
            giftEmptyWrapper.setEmptyView(emptyView);

            // The empty view's button calls the dialog-level LoadMoreListener rather than
            // requesting a page.
            View sendingBtn = emptyView.findViewById(R.id.sending_btn);
            sendingBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击送礼
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            });

            // The load-more wrapper sits outside the empty wrapper, so paging and the empty state
            // work together on one RecyclerView.
            loadMoreWrapper = new LoadMoreWrapper<GiftGiveGiftsUserListBean.ListBean>(giftEmptyWrapper);
            loadingMoreView = new ListLoadingMoreView(getContext());
            loadMoreWrapper.setLoadMoreView(loadingMoreView);
            loadMoreWrapper.setHasMore(listState.hasMore);

            loadingMoreView.setHasMore(listState.hasMore);

            loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadGiftPage();
                }
            });

            recyclerView.setAdapter(loadMoreWrapper);
            loadMoreWrapper.notifyDataSetChanged();

        }

        /**
         * Requests the next audience page from listState.offset. On success the items are appended
         * and offset and hasMore come from the response; on error or a null body hasMore becomes
         * false, which stops further load-more calls.
         */
        private void loadAudiencePage() {
            LiveAudienceListRequest.loadAudienceList(listState.roomId, listState.offset, PAGE_SIZE, new LiveAudienceListRequest.LiveAudienceListCallback() {
                @Override
                public void onError(ApiException exceptionMsg) {
                    if (exceptionMsg != null) {
                        ToastUtils.show(exceptionMsg.getMessage());
                    }
                    // After a failure paging stops for this card until the dialog is reloaded; the
                    // error text is shown as a toast when present.
                    listState.hasMore = false;
                    loadMoreWrapper.setHasMore(listState.hasMore);
                    loadingMoreView.setHasMore(listState.hasMore);
                }

                @Override
                public void onSuccess(LiveRoomAudienceListBean.DataBean dataBean) {
                    if (dataBean != null) {
                        listState.hasMore = dataBean.isHasMore();
                        listState.offset = dataBean.getOffset();
                        // An empty page still updates offset and hasMore but skips the refresh,
                        // since no rows changed.
                        if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                            listState.audienceList.addAll(dataBean.getList());
                            loadMoreWrapper.notifyDataSetChanged();
                        }
                    } else {
                        listState.hasMore = false;
                    }

                    loadMoreWrapper.setHasMore(listState.hasMore);
                    loadingMoreView.setHasMore(listState.hasMore);
                }
            });
        }

        /**
         * Same flow as loadAudiencePage but for the gift list, appending to listState.giftList and
         * notifying the wrapper around the empty-state adapter.
         */
        private void loadGiftPage() {
            GiftGiveUserListApi.fetchGiftUserList(listState.roomId, listState.offset, PAGE_SIZE, new GiftGiveUserListApi.Callback() {
                @Override
                public void onError(ApiException exceptionMsg) {
                    if (exceptionMsg != null) {
                        ToastUtils.show(exceptionMsg.getMessage());
                    }
                    listState.hasMore = false;
                    loadMoreWrapper.setHasMore(listState.hasMore);
                    loadingMoreView.setHasMore(listState.hasMore);
                }

                @Override
                public void onSuccess(GiftGiveGiftsUserListBean.DataBean dataBean) {
                    if (dataBean != null) {
                        listState.hasMore = dataBean.isHasMore();
                        // The next request starts from the offset the server returned, not from a
                        // count kept on the device.
                        listState.offset = dataBean.getOffset();
                        if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                            listState.giftList.addAll(dataBean.getList());
                            loadMoreWrapper.notifyDataSetChanged();
                        }
                    } else {
                        listState.hasMore = false;
                    }

                    loadMoreWrapper.setHasMore(listState.hasMore);
                    loadingMoreView.setHasMore(listState.hasMore);
                }
            });
        }
        // pass data to card
        public void bind(ListState listState, ForceLeaveListener forceLeaveListener,
                         ProfileClickListener profileClickListener, LoadMoreListener loadMoreListener) {
            // A null state leaves the card unbound, with no adapter set.
            if (listState == null) {
                return;
            }
            this.listState = listState;
            this.forceLeaveListener = forceLeaveListener;
            this.profileClickListener = profileClickListener;
            this.loadMoreListener = loadMoreListener;
            // TYPE_GIFT sets up the audience rows and TYPE_AUDIENCE sets up the gift rows;
            // buildCards picks each card's type to match this mapping.
            if (listState.type == ListState.TYPE_GIFT) {
                setupAudienceList();
            } else if (listState.type == ListState.TYPE_AUDIENCE) {
                setupGiftList();
            }

        }

        /**
         * Removes a row from this card's audience list and refreshes through the wrapper that
         * holds it.
         */
        public void removeAudienceAt(int position) {
            // Positions at or past the list end are ignored, so a stale index from an
            // already-removed row does nothing.
            if (position < listState.audienceList.size()) {
                listState.audienceList.remove(position);
                loadMoreWrapper.notifyDataSetChanged();
            }
        }

    }

    /**
     * Pager adapter over pre-built CardViews: each page object is the card view itself, so pages
     * are never recreated from data.
     */
    public static class CardPagerAdapter extends PagerAdapter {

        /**
         * Holds the same list object passed in, so cards changed by buildCards are visible here
         * until the adapter is replaced.
         */
        public List<CardView> cards = new ArrayList<>();

        public CardPagerAdapter(List<CardView> cards) {
            this.cards = cards;
        }

        @Override
        public int getCount() {
            return cards.size();
        }

        /**
         * Adds the existing card to the pager and returns it as the key, which isViewFromObject
         * compares by identity.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(cards.get(position));
            return cards.get(position);
        }

        /**
         * Only detaches the view; the card and its list state stay in cards and are re-added as
         * they are when the page comes back.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        /**
         * A page view matches its key only when both are the same CardView object.
         */
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }


}
