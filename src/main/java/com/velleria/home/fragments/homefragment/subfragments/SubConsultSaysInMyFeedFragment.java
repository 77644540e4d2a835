/*
 * Shows the replies of one topic as a paged RecyclerView list with pull-to-refresh and a load-more
 * footer, and lets the user like, report, delete and open profiles from each row. configure
 * supplies topicId, sourceType, topicType and replyListener, which loadData and the row handlers
 * read, so it should run before the first load fires 200 ms after onCreateView. loadData is the
 * single entry for pages; a delayed first call, the swipe refresh, the load-more footer and a
 * code-201 bus event all reach it, and each response replaces dataList when pageOffset is 0 and
 * appends otherwise. dataList and loadMoreWrapper are public so the delete listeners in this
 * package can remove a row after a server delete.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import app.api.request.FeedDislikeApi2;
import app.api.request.FeedLikeApi2;
import app.api.request.FeedProDialogListRequest;
import app.chat.ChatRequestHelper;
import app.dialog.ProfileNavigator;
import app.feed.FeedDialogListener;
import app.prefs.UserSession;
import app.push.EventBus2;

import analytics.AnalyticsTracker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velleria.base.http.api.apibeans.ChoosAtPersonBean;
import com.velleria.base.http.api.apibeans.FeedCommonDialogListBean;
import com.velleria.base.http.api.apibeans.FeedProDialogListBean;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.R;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.velleria.home.fragments.mefragment.MyUserProfileActivity;
import com.velleria.home.fragments.mefragment.OtherUserProfileActivity;
import com.velleria.home.utils.SpannableStringUtil;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.ListLoadingMoreView;

import util.DateUtils;
import util.KeyboardUtils;
import util.ResourceUtils;
import util.StringUtils;

import event.BaseEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.PopupHelper;
import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubConsultSaysInMyFeedFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public CommonAdapter<FeedCommonDialogListBean> adapter;
    public List<FeedCommonDialogListBean> dataList = new ArrayList<>();
    public LoadMoreWrapper loadMoreWrapper;
    public ListLoadingMoreView loadingMoreView;
    /**
     * Offset sent with the next request; 0 makes the next response replace the list, and each
     * successful page sets it to the offset the server returned.
     */
    public int pageOffset = 0;
    public static final int PAGE_SIZE = 10;
    /**
     * Whether the server reported more pages; it switches the load-more footer and its view.
     */
    public boolean hasMore = false;
    /**
     * Pop-up of the most recent long press; each showMenu call replaces it.
     */
    public PopupWindow menuPopup;
    /**
     * Incremented by every loadData call; a response whose captured number differs is ignored, so
     * only the newest request changes the list. E.g. a refresh (seq 3) started while a page load
     * (seq 2) is in flight turns the seq-2 response into a no-op.
     */
    private int requestSeq = 0;
    /**
     * Set from a loadData call until its response arrives, if that response is still the newest;
     * the load-more listener sends nothing while it is set.
     */
    private boolean requestPending = false;
    public ChatRequestHelper pager = new ChatRequestHelper();

    public String topicId;
    public String topicType;
    public int sourceType;
    public String extra;

    /**
     * Told about taps on a row's reply area, with code 2 and that row's bean; when null such taps
     * do nothing.
     */
    public FeedDialogListener replyListener;

    public static SubConsultSaysInMyFeedFragment newInstance() {
        return new SubConsultSaysInMyFeedFragment();
    }

    /**
     * Stores the topic and listener used by later loads and clicks; it touches no views, so it can
     * run before onCreateView.
     */
    public void configure(String topicId, String topicType, int sourceType, String extra, FeedDialogListener replyListener) {
        this.topicId = topicId;
        this.topicType = topicType;
        this.sourceType = sourceType;
        this.extra = extra;
        this.replyListener = replyListener;
    }

    /**
     * Builds the list, its adapter and wrappers, starts the first load and registers on the event
     * bus; every lookup goes through rootView, so it runs from onCreateView after inflation.
     */
    private void initViews()
    {
        recyclerView = (RecyclerView)rootView.findViewById(R.id.id_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setProgressViewOffset(true, 0, 100);
        refreshLayout.setProgressViewEndTarget(true, 180);
        refreshLayout.setColorSchemeColors(ResourceUtils.getColor(R.color.wj_main_color));
        refreshLayout.setDistanceToTriggerSync(200);
        // With no custom check, the layout asks its child view whether it can still scroll up
        // before starting a refresh.
        refreshLayout.setOnChildScrollUpCallback(null);

        // This vertical, non-reversed manager replaces the one set a few lines above.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new CommonAdapter<FeedCommonDialogListBean>(getContext(), R.layout.find_home_my_feed_consult_applay_item, dataList) {

            @Override
            public void convert(ViewHolder holder, final FeedCommonDialogListBean bean, final int position) {

                if(bean != null) {

                    String identify = bean.getIdentity();
                    // Identity "1" rows show the temporary name with a generated avatar, falling
                    // back to a fixed placeholder name when it is empty; other rows show the real
                    // avatar and user name.
                    if("1".equalsIgnoreCase(identify)) {
                        String nickName = bean.getTempUserName();
                        if(TextUtils.isEmpty(nickName)) {
                            nickName = "临时";
                        }

                        holder.setText(R.id.feed_applied_nick_tv, nickName);

                        FeedAvatarImageView avatarImageView = (FeedAvatarImageView) holder.getView(R.id.feed_applied_header);
                        avatarImageView.setHiddenNickAvator(nickName, 0, 14);
                    } else {
                        String avatar = bean.getAvatarUrl();
                        FeedAvatarImageView avatarImageView = (FeedAvatarImageView) holder.getView(R.id.feed_applied_header);
                        avatarImageView.setAvator(avatar, true);

                        String nickName = bean.getUserName();
                        holder.setText(R.id.feed_applied_nick_tv, nickName);
                    }

                    long applyTimestamp = bean.getCreateTime();
                    // A zero timestamp is replaced with the current time, so such a row displays
                    // as just created.
                    applyTimestamp = applyTimestamp == 0 ? System.currentTimeMillis() : applyTimestamp;

                    String applyId = bean.getApplyUserId();
                    // A row is the viewer's own when its non-empty apply user id matches the
                    // session user id, ignoring case; this picks the bubble background and text
                    // colour.
                    boolean isMyApply = !StringUtils.isEmpty(applyId) && applyId.equalsIgnoreCase(UserSession.getInstance().getAvailableUserId());

                    if(isMyApply) {
                        holder.setBackgroundRes(R.id.dialog_bg, R.mipmap.ic_feed_mine_dialog_bg);
                        holder.setTextColor(R.id.feed_applied_apply_content, ResourceUtils.getColor(R.color.wj_text_color));
                    } else {
                        holder.setBackgroundRes(R.id.dialog_bg, R.mipmap.ic_feed_other_dialog_bg);
                        holder.setTextColor(R.id.feed_applied_apply_content, ResourceUtils.getColor(R.color.wj_black_color));
                    }

                    String applyTsString = DateUtils.formatTime(applyTimestamp);
                    holder.setText(R.id.feed_applied_time_record, String.format("%s   回复", applyTsString));

                    holder.getView(R.id.container).setLongClickable(true);
                    holder.getView(R.id.reply_layout).setLongClickable(true);

                    final boolean mine = isMyApply;

                    // Returns false so the long press is not consumed here; the reply-area handler
                    // below consumes its own.
                    holder.getView(R.id.container).setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            showMenuAt(v, position, mine);
                            return false;
                        }
                    });

                    holder.getView(R.id.reply_layout).setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Anchors on the container rather than the reply area, so both long
                            // presses place the menu at the same spot.
                            showMenuAt(holder.getView(R.id.container), position, mine);
                            return true;
                        }
                    });

                    EmojiTextView mApplyContent = (EmojiTextView) holder.getView(R.id.feed_applied_apply_content);
                    mApplyContent.setText(buildContentSpannable(bean));
                    // The movement method lets the clickable mention spans in the content receive
                    // taps.
                    mApplyContent.setMovementMethod(LinkMovementMethod.getInstance());

                    holder.setText(R.id.dian_zan_num_tv, "" + bean.getLikeCount());
                    if(bean.isLiked()) {
                        holder.setImageResource(R.id.dian_zan_img, R.mipmap.icons_dian_zan_btn);
                        holder.setTextColor(R.id.dian_zan_num_tv, ResourceUtils.getColor(R.color.wj_main_color));
                    } else {
                        holder.setImageResource(R.id.dian_zan_img, R.mipmap.icons_not_dian_zan_btn);
                        holder.setTextColor(R.id.dian_zan_num_tv, ResourceUtils.getColor(R.color.wj_hight_black_bg_word_color));
                    }

                    int likeCount = bean.getLikeCount();
                    // Counts above 1000 show as 999+; e.g. 1500 shows 999+, while 1000 shows 1000.
                    String likeNumStr = likeCount > 1000 ? "999+" : "" + likeCount;
                    holder.setText(R.id.dian_zan_num_tv, likeNumStr);

                    holder.setOnClickListener(R.id.reply_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(replyListener != null) {
                                replyListener.onItemClick(2, bean);
                            }
                        }
                    });

                    holder.setOnClickListener(R.id.feed_applied_header, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAuthorProfile(bean);
                        }
                    });

                    // Toggles the like on the server first; the icon, colour, count and bean
                    // change only in the success callback, and an error leaves them as they were.
                    holder.setOnClickListener(R.id.dian_zan_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if(bean.isLiked()) {
                                FeedDislikeApi2.dislikeFeedDialog(bean.getDialogId(), "" + sourceType, new FeedDislikeApi2.FeedDislikeCallback() {
                                    @Override
                                    public void onSuccess() {
                                        holder.setImageResource(R.id.dian_zan_img, R.mipmap.icons_not_dian_zan_btn);
                                        holder.setTextColor(R.id.dian_zan_num_tv, ResourceUtils.getColor(R.color.wj_hight_black_bg_word_color));

                                        bean.setLiked(false);
                                        // The bean is updated as well as the views, so a later
                                        // rebind of this row shows the new state.
                                        bean.setLikeCount(bean.getLikeCount() - 1);

                                        int likeCount = bean.getLikeCount();
                                        String likeCountStr = likeCount > 1000 ? "999+" : "" + likeCount;
                                        holder.setText(R.id.dian_zan_num_tv, likeCountStr);
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });
                            } else {
                                FeedLikeApi2.likeFeedDialog(bean.getDialogId(), "" + sourceType, new FeedLikeApi2.FeedLikeCallback() {
                                    @Override
                                    public void onSuccess() {
                                        holder.setImageResource(R.id.dian_zan_img, R.mipmap.icons_dian_zan_btn);
                                        holder.setTextColor(R.id.dian_zan_num_tv, ResourceUtils.getColor(R.color.wj_main_color));

                                        bean.setLiked(true);
                                        bean.setLikeCount(bean.getLikeCount() + 1);

                                        int likeCount = bean.getLikeCount();
                                        String likeCountStr = likeCount > 1000 ? "999+" : "" + likeCount;
                                        holder.setText(R.id.dian_zan_num_tv, likeCountStr);

                                        // Each analytics call has its own try, so a failure in the
                                        // first still lets the second run, and neither undoes the
                                        // like already shown.
                                        try {
                                            Map<String, Object> extraMap = new HashMap<>();
                                            extraMap.put("feed_action", "like");
                                            AnalyticsTracker.getInstance().trackObjectEvent("feed_event", extraMap);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            AnalyticsTracker.getInstance().trackEvent("home_feed_like");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });
                            }
                        }
                    });

                    FeedCommonDialogListBean applyDialog = bean.getApplyDialog();
                    // The quoted reply shows only when both its id and its bean are present;
                    // otherwise its layout is hidden.
                    if(StringUtils.isEmpty(bean.getApplyDialogId()) || applyDialog == null) {
                        holder.setVisible(R.id.at_reply_layout, false);
                    } else {
                        holder.setVisible(R.id.at_reply_layout, true);

                        String name = "";
                        if(StringUtils.isEqual("1", bean.getApplyDialog().getIdentity())) {
                            name = applyDialog.getTempUserName();
                        } else {
                            name = applyDialog.getUserName();
                        }

                        StringBuffer nickNameStringBuffer = new StringBuffer();
                        nickNameStringBuffer.append("@");
                        nickNameStringBuffer.append(name);
                        nickNameStringBuffer.append(": ");

                        // A deleted quoted reply shows a fixed notice after the name instead of
                        // its content.
                        if(applyDialog.isDeleted()) {
                            nickNameStringBuffer.append("回复已删除");
                        } else {
                            nickNameStringBuffer.append(applyDialog.getDialogContent());
                        }

                        holder.setText(R.id.at_reply_content, nickNameStringBuffer.toString());

                        // Only a live quoted reply opens the full-content page; a deleted one gets
                        // a null listener, since a recycled holder may still carry the listener of
                        // an earlier row.
                        if(!applyDialog.isDeleted()) {
                            holder.setOnClickListener(R.id.at_reply_layout, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openFullContentPage(applyDialog.getDialogContent());
                                }
                            });
                        } else {
                            holder.setOnClickListener(R.id.at_reply_layout, null);
                        }
                    }
                }
            }
        };

        // Wraps the adapter so the load-more footer follows the rows; the list itself is given the
        // wrapper, not the adapter.
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        loadingMoreView = new ListLoadingMoreView(getContext());
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        // No footer until the first page says there is more, so an empty list does not ask for a page alongside the first load.
        loadMoreWrapper.setLoadMoreEnabled(hasMore);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ignoring calls while a request is pending keeps repeated footer binds from
                // stacking page requests.
                if (!requestPending) {
                    loadData();
                }
            }
        });
        recyclerView.setAdapter(loadMoreWrapper);

        // The first load runs on the main thread 200 ms later and shows the refresh spinner, which
        // the response clears.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                loadData();
            }
        }, 200);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the offset makes the response replace the list instead of appending to
                // it.
                pageOffset = 0;
                loadData();
            }
        });

        // Registered each time the view is built and unregistered in onDestroyView, matching the
        // view's lifetime.
        EventBus.getDefault().register(this);

        // Hide the keyboard when a tap lands on empty space or outside every child of the tapped row.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

                // Only finger-up is checked, and the method always returns false, so touches still
                // reach the rows.
                if(e.getAction() == MotionEvent.ACTION_UP) {

                    View targetView = rv.findChildViewUnder(e.getX(), e.getY());

                    if(targetView == null) {
                        KeyboardUtils.hideKeyboard(getActivity());
                    } else if(targetView instanceof ViewGroup){
                        ViewGroup parentContainer = (ViewGroup)targetView;
                        int childCount = parentContainer.getChildCount();
                        final float rawX = e.getRawX();
                        final float rawY = e.getRawY();
                        View childTarget = null;
                        // Children are checked from last to first in screen coordinates, because
                        // the raw event position and getLocationOnScreen share that frame; e.g. a
                        // child at (40,300) sized 200x50 contains a tap at raw (100,320).
                        for(int i=childCount-1; i>=0; --i) {
                            final View childView = parentContainer.getChildAt(i);
                            int[] pointLocation = new int[2];
                            childView.getLocationOnScreen(pointLocation);
                            if(rawX >= pointLocation[0] && rawX <= pointLocation[0] + childView.getMeasuredWidth()
                                    && rawY >= pointLocation[1] && rawY <= pointLocation[1] + childView.getMeasuredHeight()) {
                                childTarget = childView;
                                break;
                            }
                        }

                        // The keyboard is hidden only when the tap lies inside the row but outside
                        // all of its children.
                        if(childTarget == null) {
                            KeyboardUtils.hideKeyboard(getActivity());
                        }
                    }
                }

                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Shows the item menu beside the vertical middle of the pressed view.
     */
    private void showMenuAt(final View targetView, final int position, boolean mine) {

        float x = targetView.getX();
        // The position is relative to the view's parent, and the half height uses integer
        // division; e.g. getY 120 and height 81 give y = 160.
        float y = targetView.getY() + targetView.getHeight() / 2;

        showMenu(targetView, position, x, y, mine);
    }

    /**
     * Builds the two-item menu for one row: delete is shown for every row and report only for rows
     * that are not the viewer's; nothing is shown while the list is empty.
     */
    private void showMenu(final View targetView, final int position, final float x, final float y, boolean mine) {

        if(dataList == null || dataList.size() == 0) {
            return;
        }

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.wj_2menu_view_layout, null);

        final View label1 = contentView.findViewById(R.id.left_menu_item);
        label1.setOnClickListener(new DeleteClickListener(this, position));

        final View label2 = contentView.findViewById(R.id.right_menu_item);
        label2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                targetView.setBackground(null);

                // The row is read from dataList at click time, using the position captured when
                // the menu was built.
                final FeedCommonDialogListBean bean = dataList.get(position);
                Intent intent = new Intent(getActivity(), FindFeedDialogJubaoActivity.class);
                intent.putExtra("dialogId", bean.getDialogId());
                getActivity().startActivity(intent);
            }
        });

        if(mine) {
            label1.setVisibility(View.VISIBLE);
            label2.setVisibility(View.GONE);
        } else {
            label1.setVisibility(View.VISIBLE);
            label2.setVisibility(View.VISIBLE);
        }

        // The float coordinates are truncated to whole pixels for the popup offset.
        menuPopup = PopupHelper.showPopup(contentView, targetView, (int)x, (int)y);
        // After 2 s the pressed view's background is cleared and whatever popup menuPopup then
        // holds is dismissed, whether or not an item was chosen.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                targetView.setBackground(null);
                menuPopup.dismiss();
            }
        }, 2000);
    }

    /**
     * Requests one page for topicId starting at pageOffset; the callbacks decide replace or append
     * from pageOffset as it stands when the response arrives, not when the call was made.
     */
    private void loadData()
    {
        final int seq = ++requestSeq;
        requestPending = true;
        FeedProDialogListRequest.loadProDialogList(topicId, pageOffset, 30, new FeedProDialogListRequest.FeedProDialogListCallback() {
            @Override
            public void onError() {
                // A stale response is dropped without touching the spinner or the pending flag,
                // which belong to the newest request.
                if (seq != requestSeq) {
                    return;
                }
                requestPending = false;
                // On error the list and pageOffset stay as they were, so the next attempt asks for
                // the same page again.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(FeedProDialogListBean.DataBean dataBean) {
                if (seq != requestSeq) {
                    return;
                }
                requestPending = false;
                if(dataBean != null) {

                    // Offset 0 replaces the list; later pages append, and a toast appears when the
                    // server says the appended page was the last.
                    if(pageOffset == 0) {
                        dataList.clear();
                        dataList.addAll(dataBean.getList());
                    } else {
                        dataList.addAll(dataBean.getList());

                        if(!dataBean.isHasMore()) {
                            ToastUtils.show("没有更多了");
                        }
                    }

                    // The next offset comes from the server rather than from counting rows.
                    pageOffset = dataBean.getOffset();
                    hasMore = dataBean.isHasMore();

                    loadMoreWrapper.setLoadMoreEnabled(hasMore);

                    loadingMoreView.setHasMore(hasMore);
                    // A full refresh through the wrapper, since the list may have been replaced
                    // wholesale and the footer state may have changed.
                    loadMoreWrapper.notifyDataSetChanged();
                }

                // The spinner stops even when the response carried no data.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching; initViews needs rootView set before it runs.
        rootView = inflater.inflate(R.layout.find_home_my_feed_sub_consult_fragment, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initViews, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // An event with code 201 reloads from the first page without showing the spinner; the
        // footer keeps its state until that response arrives.
        if(event != null && 201 == event.getCode()) {
            pageOffset = 0;
            hasMore = false;

            loadData();
        }
    }

    private SpannableString buildContentSpannable(FeedCommonDialogListBean bean) {
        String applyId = bean.getApplyUserId();
        // Own replies get white text and others a resource colour; mentions in the content become
        // clickable and open the mentioned user's profile.
        boolean isMyApply = !StringUtils.isEmpty(applyId) && StringUtils.isEqual(applyId, UserSession.getInstance().getAvailableUserId());

        int dialogContentColor = isMyApply ? Color.WHITE :ResourceUtils.getColor(R.color.wj_clolor_btn_click);

        return SpannableStringUtil.buildAtSpannable(bean.getDialogContent(),
                dialogContentColor,
                bean.getAtUserList(),
                new SpannableStringUtil.OnAtUserClickListener() {
                    @Override
                    public void onAtUserClick(ChoosAtPersonBean.DataBean bean) {
                        if(bean != null) {
                            openUserProfile(bean);
                        }
                    }
                });
    }

    private void openUserProfile(ChoosAtPersonBean.DataBean dataBean) {
        // Returns silently when the mentioned user has no id.
        if(dataBean == null || StringUtils.isEmpty(dataBean.getUserId())) {
            return;
        }

        ProfileNavigator.openUserProfile(getActivity(), dataBean.getUserId());
    }

    private void openFullContentPage(final String content) {
        // The full text travels in the extras under the key "content".
        Intent intent = new Intent(getActivity(), FeedDialogListAllContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    /**
     * Opens the profile of a row's author and logs a look-user analytics event after navigating;
     * the keyboard is hidden first, and any error doing so is only printed.
     */
    private void openAuthorProfile(FeedCommonDialogListBean bean) {

        try {
            KeyboardUtils.hideKeyboard(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String identify = bean.getIdentity();

        // Identity "1" authors open a typed profile only when apply user id, identity, temporary
        // name, topicType and topicId are all non-empty; otherwise the tap does nothing.
        if("1".equalsIgnoreCase(identify)) {

            if(bean == null || StringUtils.isEmpty(bean.getApplyUserId()) || StringUtils.isEmpty(bean.getIdentity())
                    || StringUtils.isEmpty(bean.getTempUserName()) || StringUtils.isEmpty(topicType) || StringUtils.isEmpty(topicId)) {
                return;
            }

            ProfileNavigator.openProfileWithType(getActivity(),
                    bean.getApplyUserId(),
                    bean.getIdentity(),
                    bean.getTempUserName(),
                    bean.getUserName(),
                    topicType,
                    topicId);

            Map<String, Object> extraMap = new HashMap<>();
            extraMap.put("feed_action", "look_user");
            AnalyticsTracker.getInstance().trackObjectEvent("feed_event", extraMap);
        } else {

            // Other authors need an apply user id, and without one a toast is shown instead; the
            // viewer's own id opens their own profile page, any other id the other-user page with
            // source 3.
            if(StringUtils.isEmpty(bean.getApplyUserId())) {
                ToastUtils.show("当前用户资料不支持查看");
                return;
            }

            if(StringUtils.isEqual(UserSession.getInstance().getAvailableUserId(), bean.getApplyUserId())) {
                MyUserProfileActivity.start(getActivity(), bean.getApplyUserId());
            } else {
                OtherUserProfileActivity.start(getActivity(), bean.getApplyUserId(), 3);
            }

            Map<String, Object> extraMap = new HashMap<>();
            extraMap.put("feed_action", "look_user");
            AnalyticsTracker.getInstance().trackObjectEvent("feed_event", extraMap);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the resume under this class's simple name as the page name.
        EventBus2.getInstance().onPageResume("SubConsultSaysInMyFeedFragment");
    }
}
