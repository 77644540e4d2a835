/*
 * Shows the replies on a feed as a paged, pull-to-refresh list and lets the viewer like, open
 * quoted text, report or delete them. initViews builds the row adapter, wraps it in a
 * LoadMoreWrapper footer and starts the first fetch; fetchDialogs fills the shared dialogList,
 * which the adapter, the long-press menu and the delete listeners in this package all read and
 * change by index. Row taps pass a profile check first, and a like may first require an identity,
 * which is sent to the server and then copied into the host activity's FeedBean. setFeedParams
 * must run before the first fetch, because that fetch reads feedId.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import app.api.request.FeedDialogListRequest;
import app.api.request.FeedDislikeApi2;
import app.api.request.FeedLikeApi2;
import app.api.request.FeedUpdateUserFeedIdentityApi;
import app.chat.ChatRequestHelper;
import app.dialog.ProfileNavigator;
import app.feed.FeedDialogListener;
import analytics.AnalyticsTracker;
import app.prefs.UserSession;
import stats.PageTracker;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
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

import com.we4.whisper.ui.dialog.MAlertDialog;
import com.velleria.base.http.api.apibeans.ChoosAtPersonBean;
import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.FeedCommonDialogListBean;
import com.velleria.base.http.api.apibeans.FeedDialogListBean;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.R;
import com.velleria.home.fragments.homefragment.FindHomeFeedDetailsActivity;
import com.velleria.home.fragments.mefragment.FindmeEditProfileActivity;
import com.velleria.home.fragments.mefragment.MyUserProfileActivity;
import com.velleria.home.fragments.mefragment.OtherUserProfileActivity;
import com.velleria.home.utils.SpannableStringUtil;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.ListLoadingMoreView;

import util.DateUtils;
import util.KeyboardUtils;
import util.ResourceUtils;
import util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.PopupHelper;
import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.BaseEvent;

/**
 * Must be hosted by FindHomeFeedDetailsActivity, since getHostFeed casts getActivity() to it when
 * a like is tapped; any other host fails there with ClassCastException.
 */
public class SubHuobanSaysInOtherFeedFragment extends Fragment {

    public static final int PAGE_SIZE = 10;
    /**
     * Backing list shared by reference with the adapter and with ConfirmDeleteListener and
     * DeleteReplyCallback, which index it by a stored row position; it is only cleared, appended
     * to and removed from, never reassigned, so the adapter always sees the current rows.
     */
    public List<FeedCommonDialogListBean> dialogList = new ArrayList<>();
    public CommonAdapter<FeedCommonDialogListBean> adapter;
    /**
     * Wraps adapter and adds the loading footer; every change notification in this code goes
     * through it rather than through adapter.
     */
    public LoadMoreWrapper loadMoreWrapper;
    public ListLoadingMoreView loadingMoreView;
    /**
     * Server cursor for the next page. It is 0 for a fresh load, which makes fetchDialogs replace
     * dialogList, and otherwise holds the offset returned by the last successful response.
     */
    public int offset = 0;
    /**
     * Whether the server reported further pages; copied into both the wrapper and the footer view
     * after each successful fetch.
     */
    public boolean hasMore = false;
    public View rootView;
    public String feedId;
    public String feedOwnerId;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Incremented by every fetchDialogs call; a response whose captured number no longer matches
     * is dropped, so only the newest request updates the list.
     */
    private int requestSeq = 0;
    /**
     * True from the start of a fetch until the newest request answers; onLoadMore checks it so
     * scrolling does not start overlapping page loads, while refresh and the event handler fetch
     * regardless.
     */
    private boolean requestPending = false;
    /**
     * Host listener that receives reply-row taps; when null, those taps do nothing.
     */
    public FeedDialogListener callback;
    public ChatRequestHelper requestHelper = new ChatRequestHelper();
    /**
     * Identity used for likes. A negative value counts as not chosen: the like button then shows a
     * tip dialog and sets it to 0 before use. Values 1 and 2 select their own tip texts.
     */
    public int identity;
    public String extraInfo;
    /**
     * Last long-press menu shown; replaced on each showMenuAt call and dismissed by a delayed task
     * 2 s after it appears.
     */
    public PopupWindow popupWindow;

    /**
     * Creates the fragment without an arguments bundle; feed data and identity are supplied
     * afterwards through setFeedParams.
     */
    public static SubHuobanSaysInOtherFeedFragment newInstance() {
        return new SubHuobanSaysInOtherFeedFragment();
    }

    /**
     * Builds the list screen once per created view: RecyclerView and swipe-refresh styling, the
     * row adapter over dialogList, the load-more footer, the delayed first fetch, the refresh
     * listener, EventBus registration and a touch listener that hides the keyboard. Called only
     * from onCreateView after rootView is inflated, because every view lookup goes through
     * rootView.
     */
    private void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.id_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setProgressViewOffset(true, 0, 100);
        refreshLayout.setProgressViewEndTarget(true, 180);
        refreshLayout.setColorSchemeColors(ResourceUtils.getColor(R.color.wj_main_color));
        refreshLayout.setDistanceToTriggerSync(200);
        // With no callback, SwipeRefreshLayout falls back to asking its child whether it can
        // scroll up before allowing a pull.
        refreshLayout.setOnChildScrollUpCallback(null);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Binds each entry of dialogList to the reply row layout; because rows are recycled, the
        // branches below set or clear each view and listener they touch.
        adapter = new CommonAdapter<FeedCommonDialogListBean>(getContext(), R.layout.find_home_other_feed_huoban_applay_item, dialogList) {
            // The position passed in is captured by the listeners below and later used to index
            // dialogList for the menu and for deletion, so it reflects the last time that row was
            // bound.
            @Override
            public void convert(ViewHolder holder, final FeedCommonDialogListBean dialog, final int position) {
                if (null != dialog) {
                    String applyUserName = "";
                    // Identity "1" rows show the temporary name and an avatar generated from that
                    // name instead of the account avatar URL.
                    if ("1".equalsIgnoreCase(dialog.getIdentity())) {
                        applyUserName = dialog.getTempUserName();
                        holder.setText(R.id.feed_applied_nick_tv, applyUserName);
                        holder.setVisible(R.id.consult_icon, false);

                        FeedAvatarImageView avatarImageView = (FeedAvatarImageView) holder.getView(R.id.feed_applied_header);

                        avatarImageView.setHiddenNickAvator(applyUserName, 0, 14);

                    } else {
                        applyUserName = dialog.getUserName();

                        String headerUrl = dialog.getAvatarUrl();
                        FeedAvatarImageView avatarImageView = (FeedAvatarImageView) holder.getView(R.id.feed_applied_header);

                        avatarImageView.setAvator(headerUrl, true);

                        holder.setText(R.id.feed_applied_nick_tv, applyUserName);
                        holder.setVisible(R.id.consult_icon, false);
                    }

                    // The level badge is shown only when an icon URL is present; otherwise it is
                    // hidden so a recycled row does not keep another user's badge.
                    if (StringUtils.isNotEmpty(dialog.getIconProfile())) {
                        holder.setVisible(R.id.user_level, true);
                        holder.setImageUrl(R.id.user_level, dialog.getIconProfile());
                    } else {
                        holder.setVisible(R.id.user_level, false);
                    }


                    // A missing creation time of 0 is shown as the current time rather than as the
                    // epoch.
                    long createTime = dialog.getCreateTime() == 0 ?
                            System.currentTimeMillis() : dialog.getCreateTime();

                    //是否是我的申请
                    boolean isMyApply = false;
                    // A row is the viewer's own when its applyUserId equals the session user id;
                    // an empty applyUserId never counts as own. Own rows get the mine bubble and a
                    // different text color.
                    String applyUserId = dialog.getApplyUserId();
                    if (!StringUtils.isEmpty(applyUserId)) {
                        isMyApply = StringUtils.isEqual(applyUserId,
                                UserSession.getInstance().getUserId());
                    }
                    if (isMyApply) {
                        holder.setBackgroundRes(R.id.dialog_bg, R.mipmap.ic_feed_mine_dialog_bg);
                        holder.setTextColor(R.id.feed_applied_apply_content
                                , ResourceUtils.getColor(R.color.wj_text_color));
                    } else {
                        holder.setBackgroundRes(R.id.dialog_bg, R.mipmap.ic_feed_other_dialog_bg);
                        holder.setTextColor(R.id.feed_applied_apply_content
                                , ResourceUtils.getColor(R.color.wj_black_color));
                    }

                    String timeRecord = DateUtils.formatTime(createTime);
                    // Example: a formatted time T is rendered as T, three spaces, then the reply
                    // label.
                    holder.setText(R.id.feed_applied_time_record,
                            String.format("%s   回复", timeRecord));

                    // Only own rows open the menu from the whole container; for other rows the
                    // listener is explicitly cleared so a recycled view does not keep an earlier
                    // own row's listener. Returning false leaves that long press unconsumed.
                    holder.getView(R.id.container).setLongClickable(true);
                    holder.getView(R.id.reply_layout).setLongClickable(true);
                    if (isMyApply) {
                        holder.getView(R.id.container).setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                showItemMenu(v, position);
                                return false;
                            }
                        });
                    } else {
                        holder.getView(R.id.container).setOnLongClickListener(null);
                    }
                    // The reply area opens the same menu for every row, anchored on the container,
                    // and consumes the long press; showMenuAt decides whether the menu offers
                    // delete or report.
                    holder.getView(R.id.reply_layout).setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            showItemMenu(holder.getView(R.id.container), position);
                            return true;
                        }
                    });

                    ((EmojiTextView) holder.getView(R.id.feed_applied_apply_content)).setText(buildDialogContent(dialog));
                    ((EmojiTextView) holder.getView(R.id.feed_applied_apply_content)).setMovementMethod(LinkMovementMethod.getInstance());


                    // Like count and liked state come from the bean; the like handlers later
                    // update both the bean and these views directly, without a rebind.
                    holder.setText(R.id.dian_zan_num_tv, dialog.getLikeCount() + "");
                    if (dialog.isLiked()) {
                        holder.setImageResource(R.id.dian_zan_img, R.mipmap.icons_dian_zan_btn);
                        holder.setTextColor(R.id.dian_zan_num_tv,
                                ResourceUtils.getColor(R.color.wj_main_color));
                    } else {
                        holder.setImageResource(R.id.dian_zan_img, R.mipmap.icons_not_dian_zan_btn);
                        holder.setTextColor(R.id.dian_zan_num_tv,
                                ResourceUtils.getColor(R.color.wj_hight_black_bg_word_color));
                    }
                    holder.setText(R.id.dian_zan_num_tv, dialog.getLikeCount() + "");
                    // Tap on the reply area: when UserSession.hasAnyUserInfo() is true the profile
                    // prompt is shown instead; otherwise the row goes to the host listener with 1
                    // as the first argument.
                    holder.setOnClickListener(R.id.reply_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UserSession.getInstance().hasAnyUserInfo()) {
                                showCompleteProfileDialog();
                            } else {
                                if (callback != null) {
                                    callback.onItemClick(1, dialog);
                                }
                            }
                        }
                    });
                    // Avatar tap hides the keyboard first, and a failure there is only logged so
                    // the rest still runs; the same hasAnyUserInfo check then chooses between the
                    // prompt and opening the poster's profile.
                    holder.setOnClickListener(R.id.feed_applied_header, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                KeyboardUtils.hideKeyboard(getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (UserSession.getInstance().hasAnyUserInfo()) {
                                showCompleteProfileDialog();
                            } else {
                                openApplyUserProfile(dialog);
                            }
                        }
                    });
                    // Like toggle. If the host feed has no chosen identity (empty or "-1") or the
                    // local identity is negative, a tip dialog is shown first and its confirm
                    // reports the identity and then toggles; otherwise the toggle runs at once
                    // with the current identity. Like versus unlike follows the bean's liked flag
                    // at tap time.
                    holder.setOnClickListener(R.id.dian_zan_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (UserSession.getInstance().hasAnyUserInfo()) {
                                showCompleteProfileDialog();
                            } else {
                                if (StringUtils.isEmpty(getHostFeed().getQueryUserIdentity())
                                        || StringUtils.isEqual("-1", getHostFeed().getQueryUserIdentity())|| identity < 0) {
                                    //选一个身份
                                    String warnStr;
                                    // The tip text depends only on identity: 1 and 2 each have
                                    // their own text, and every other value, negatives included,
                                    // gets the third.
                                    if (identity == 1) {
                                        warnStr = "使用【临时身份】点赞, 并确定本次发言的参与身份";
                                    } else if (identity == 2) {
                                        warnStr = "使用【导师身份】点赞, 并确定本次发言的参与身份";
                                    } else {
                                        warnStr = "使用【本人身份】点赞, 并确定本次发言的参与身份";
                                    }
                                    MAlertDialog.createTipDialog(getActivity(), warnStr, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            //本人
                                            if (identity < 0) {
                                                // An unset identity becomes 0 here, and that value
                                                // is both reported and sent with the like request.
                                                identity = 0;
                                            }

                                            //上报服务器
                                            submitIdentity(identity + "");
                                            // The identity report and the like request are sent
                                            // one after the other without waiting, so the like
                                            // does not depend on the report succeeding.
                                            if (dialog.isLiked()) {
                                                // On success the views are set from the count before
                                                // it is lowered, then the bean is changed: a count
                                                // of 5 shows 4 and the bean becomes 4. On error
                                                // nothing changes, so the row keeps its previous
                                                // state.
                                                FeedDislikeApi2.dislikeFeedDialog(dialog.getDialogId(), identity + "", new FeedDislikeApi2.FeedDislikeCallback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        holder.setImageResource(R.id.dian_zan_img, R.mipmap.icons_not_dian_zan_btn);
                                                        holder.setText(R.id.dian_zan_num_tv, (dialog.getLikeCount() - 1) + "");
                                                        holder.setTextColor(R.id.dian_zan_num_tv,
                                                                ResourceUtils.getColor(R.color.wj_hight_black_bg_word_color));
                                                        dialog.setLiked(false);
                                                        dialog.setLikeCount(dialog.getLikeCount() - 1);
                                                    }

                                                    @Override
                                                    public void onError() {


                                                    }
                                                });
                                            } else {
                                                //dian zan
                                                FeedLikeApi2.likeFeedDialog(dialog.getDialogId(), identity + "", new FeedLikeApi2.FeedLikeCallback() {
                                                    // Mirror of the unlike path: a count of 5 shows 6,
                                                    // the bean is marked liked and set to 6, then two
                                                    // analytics events are sent.
                                                    @Override
                                                    public void onSuccess() {
                                                        holder.setImageResource(R.id.dian_zan_img, R.mipmap.icons_dian_zan_btn);
                                                        holder.setText(R.id.dian_zan_num_tv, (dialog.getLikeCount() + 1) + "");
                                                        holder.setTextColor(R.id.dian_zan_num_tv,
                                                                ResourceUtils.getColor(R.color.wj_main_color));
                                                        dialog.setLiked(true);
                                                        dialog.setLikeCount(dialog.getLikeCount() + 1);

                                                        // Each analytics call has its own try block, so a
                                                        // tracking failure neither undoes the like shown
                                                        // above nor stops the second event.
                                                        try {
                                                            Map<String, Object> map = new HashMap<>();
                                                            map.put("feed_action", "like");
                                                            AnalyticsTracker.getInstance().trackObjectEvent
                                                                    ("feed_event", map);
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
                                    }).show();
                                } else {
                                    // Identity already chosen: the toggle uses the current
                                    // identity with no dialog and without reporting the identity
                                    // again.
                                    if (dialog.isLiked()) {
                                        FeedDislikeApi2.dislikeFeedDialog(dialog.getDialogId(), (identity) + "", new FeedDislikeApi2.FeedDislikeCallback() {
                                            @Override
                                            public void onSuccess() {
                                                holder.setImageResource(R.id.dian_zan_img, R.mipmap.icons_not_dian_zan_btn);
                                                holder.setText(R.id.dian_zan_num_tv, (dialog.getLikeCount() - 1) + "");
                                                holder.setTextColor(R.id.dian_zan_num_tv,
                                                        ResourceUtils.getColor(R.color.wj_hight_black_bg_word_color));
                                                dialog.setLiked(false);
                                                dialog.setLikeCount(dialog.getLikeCount() - 1);
                                            }

                                            @Override
                                            public void onError() {


                                            }
                                        });
                                    } else {
                                        //dian zan
                                        FeedLikeApi2.likeFeedDialog(dialog.getDialogId(), (identity) + "", new FeedLikeApi2.FeedLikeCallback() {
                                            @Override
                                            public void onSuccess() {
                                                holder.setImageResource(R.id.dian_zan_img, R.mipmap.icons_dian_zan_btn);
                                                holder.setText(R.id.dian_zan_num_tv, (dialog.getLikeCount() + 1) + "");
                                                holder.setTextColor(R.id.dian_zan_num_tv,
                                                        ResourceUtils.getColor(R.color.wj_main_color));
                                                dialog.setLiked(true);
                                                dialog.setLikeCount(dialog.getLikeCount() + 1);

                                                try {
                                                    Map<String, Object> map = new HashMap<>();
                                                    map.put("feed_action", "like");
                                                    AnalyticsTracker.getInstance().trackObjectEvent
                                                            ("feed_event", map);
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
                            }
                        }
                    });


                    // Quoted reply block: shown only when the row names a replied-to dialog id and
                    // carries that dialog's bean; otherwise the block is hidden.
                    FeedCommonDialogListBean dialogBean = dialog.getApplyDialog();
                    if (!StringUtils.isEmpty(dialog.getApplyDialogId())
                            && null != dialogBean) {
                        holder.setVisible(R.id.at_reply_layout, true);

                        String atPerson = "";
                        // The quoted author's name follows the same rule as the row's own:
                        // temporary name for identity "1", account name otherwise.
                        if (StringUtils.isEqual("1",
                                dialog.getApplyDialog().getIdentity())) {
                            atPerson = dialogBean.getTempUserName();
                        } else {
                            atPerson = dialogBean.getUserName();
                        }
                        StringBuffer contentBuilder = new StringBuffer();

                        contentBuilder.append("@").append(atPerson).append(": ");
                        //拼接提示语
                        if (dialogBean.isDeleted()) {
                            contentBuilder.append("回复已删除");
                        } else {
                            String content = dialogBean.getDialogContent();
                            // Quoted text longer than 14 characters is cut to its first 14 plus
                            // "..."; a 20-character reply shows 14 characters and the ellipsis,
                            // while a 14-character one is shown whole. A deleted quote shows a
                            // fixed notice instead.
                            contentBuilder.append(StringUtils.isNotEmpty(content) && content.length() > 14 ?
                                    content.substring(0, 14) + "..." : content);
                        }
                        holder.setText(R.id.at_reply_content, contentBuilder.toString());

                        // Only a quote that still exists opens the full-text screen; for a deleted
                        // quote the listener is removed so a recycled row cannot open stale text.
                        if (!dialogBean.isDeleted()) {
                            holder.setOnClickListener(R.id.at_reply_layout, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openFullContent(dialogBean.getDialogContent());
                                }
                            });
                        } else {
                            holder.setOnClickListener(R.id.at_reply_layout, null);
                        }
                    } else {
                        holder.setVisible(R.id.at_reply_layout, false);
                    }
                }
            }
        };
        // The wrapper, not adapter, is what the RecyclerView gets, so the footer always follows
        // the data rows.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadingMoreView = new ListLoadingMoreView(getContext());
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        // No footer until the first page says there is more, so an empty list does not ask for a page alongside the first load.
        loadMoreWrapper.setHasMore(hasMore);
        // Footer-triggered paging: skipped while a fetch is pending, and continues from the offset
        // kept by the last response.
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!requestPending) {
                    fetchDialogs();
                }
            }
        });
        recyclerView.setAdapter(loadMoreWrapper);
        // First load starts 200 ms after setup with the spinner shown; offset is still 0, so its
        // result replaces dialogList.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                fetchDialogs();
            }
        }, 200);
        // Pull-to-refresh resets the cursor so the next response replaces the list; any request
        // still in flight is superseded through requestSeq.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                fetchDialogs();
            }
        });

        // Registered once per created view and unregistered in onDestroyView, so recreating the
        // view keeps registration balanced.
        EventBus.getDefault().register(this);


        // On finger lift, hides the keyboard when the touch hits no row, or lands inside a row but
        // outside all of its direct children. It always returns false, so the touch still reaches
        // the rows and their listeners.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

                if (e.getAction() == MotionEvent.ACTION_UP) {

                    View childView = rv.findChildViewUnder(e.getX(), e.getY());
                    if (childView == null) {
                        KeyboardUtils.hideKeyboard(getActivity());
                        return false;
                    }

                    if (childView instanceof ViewGroup) {
                        ViewGroup itemView = (ViewGroup) childView;
                        int itemChildCount = itemView.getChildCount();

                        float x = e.getRawX();
                        float y = e.getRawY();
                        View target = null;
                        // Children are tested from last to first, that is from the topmost drawn;
                        // raw event coordinates and getLocationOnScreen are both screen-based, so
                        // they compare directly. Example: a child at screen (0, 400) measuring
                        // 1080 by 120 contains a lift at (500, 450).
                        for (int i = itemChildCount - 1; i >= 0; i--) {
                            View child = itemView.getChildAt(i);
                            int[] location = new int[2];
                            child.getLocationOnScreen(location);
                            if (x >= location[0] && x <= (location[0] + child.getMeasuredWidth())
                                    && y >= location[1] && y <= (location[1] + child.getMeasuredHeight())) {
                                target = child;
                                break;
                            }
                        }

                        if (target == null) {
                            //隐藏键盘
                            KeyboardUtils.hideKeyboard(getActivity());
                        }
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

    }


    /**
     * Turns the reply text into a SpannableString whose mentions from getAtUserList are colored
     * and clickable; own rows, by the same test as in convert, use opaque white 0xFFFFFFFF, other
     * rows the theme click color. A tapped mention opens that user's profile.
     */
    private SpannableString buildDialogContent(FeedCommonDialogListBean dialog) {
        boolean isOwner = false;
        String applyUserId = dialog.getApplyUserId();
        if (!StringUtils.isEmpty(applyUserId)) {
            isOwner = StringUtils.isEqual(applyUserId,
                    UserSession.getInstance().getUserId());
        }
        int atColor = isOwner ? 0xFFFFFFFF : ResourceUtils.getColor(R.color.wj_clolor_btn_click);
        SpannableString span = SpannableStringUtil.build(dialog.getDialogContent(), atColor, dialog.getAtUserList(),
                new SpannableStringUtil.AtPersonClickListener() {
                    @Override
                    public void onAtPersonClick(ChoosAtPersonBean.DataBean atPerson) {
                        if (null != atPerson) {
                            openAtUserProfile(atPerson);
                        }
                    }
                });
        return span;
    }

    /**
     * Opens a mentioned user's profile only when the mention carries a non-empty user id;
     * otherwise the tap does nothing.
     */
    private void openAtUserProfile(ChoosAtPersonBean.DataBean atPerson) {
        if (null != atPerson) {
            if (!StringUtils.isEmpty(atPerson.getUserId())) {
                ProfileNavigator.openUserProfile(getActivity(), atPerson.getUserId());
            }
        }
    }

    /**
     * Shows the full quoted text in FeedDialogListAllContentActivity, passing it under the
     * "content" extra; needs the fragment attached, since getActivity() is dereferenced.
     */
    private void openFullContent(String content) {
        Intent intent = new Intent(getActivity(), FeedDialogListAllContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    /**
     * Shows a cancel/go dialog only when UserSession.hasAnyUserInfo() is true; go opens the
     * profile editor and cancel just dismisses.
     */
    private void showCompleteProfileDialog() {
        if (UserSession.getInstance().hasAnyUserInfo()) {
            MAlertDialog.createConfirmDialog(getActivity(), "请补充个人资料后，再进行此操作", "取消", "前往",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openEditProfile();
                        }
                    }).show();
        }
    }

    private void openEditProfile() {
        Intent intent = new Intent(getActivity(), FindmeEditProfileActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Opens the poster's profile by identity. Identity "1" goes through
     * ProfileNavigator.openProfileWithType with the temporary name and the feed ids; other
     * identities open MyUserProfileActivity for the viewer's own id, or OtherUserProfileActivity
     * with 3 for anyone else. A "look_user" feed_event is tracked only after a profile was opened.
     */
    private void openApplyUserProfile(FeedCommonDialogListBean dialog) {
        if ("1".equalsIgnoreCase(dialog.getIdentity())) {

            // Every value passed on must be non-empty, including feedOwnerId and feedId from
            // setFeedParams; if any is missing the tap does nothing and nothing is tracked.
            if (null != dialog && !StringUtils.isEmpty(dialog.getApplyUserId())
                    && !StringUtils.isEmpty(dialog.getIdentity())
                    && !StringUtils.isEmpty(dialog.getTempUserName())
                    && !StringUtils.isEmpty(feedOwnerId)
                    && !StringUtils.isEmpty(feedId)) {
                ProfileNavigator.openProfileWithType(getActivity(), dialog.getApplyUserId()
                        , dialog.getIdentity(), dialog.getTempUserName(), dialog.getUserName(),
                        feedOwnerId, feedId);


                Map<String, Object> map = new HashMap<>();
                map.put("feed_action", "look_user");
                AnalyticsTracker.getInstance().trackObjectEvent
                        ("feed_event", map);
            }


        } else {
            // Without an account id there is nothing to open, so a toast is shown and nothing is
            // tracked.
            if (StringUtils.isEmpty(dialog.getApplyUserId())) {
                ToastUtils.show("当前用户资料不支持查看");
                return;
            }

            if (StringUtils.isEqual(UserSession.getInstance().getUserId(), dialog.getApplyUserId())) {
                MyUserProfileActivity.openOtherUserProfile(getActivity(), dialog.getApplyUserId());
            } else {
                OtherUserProfileActivity.openUserProfile(getActivity(), dialog.getApplyUserId(), 3);
            }

            Map<String, Object> map = new HashMap<>();
            map.put("feed_action", "look_user");
            AnalyticsTracker.getInstance().trackObjectEvent
                    ("feed_event", map);

        }
    }

    /**
     * Loads one page from offset, with 30 as the size argument. Each call takes a new sequence
     * number and marks a request pending; the callbacks act only if that number is still the
     * latest. Example: a page load takes 1, a pull-to-refresh then takes 2; when the answer for 1
     * arrives, 1 != 2 so it is ignored, and requestPending stays true until 2 answers.
     */
    private void fetchDialogs() {
        final int seq = ++requestSeq;
        requestPending = true;
        FeedDialogListRequest.request(feedId, offset, 30,
                new FeedDialogListRequest.FeedDialogListCallback() {
                    @Override
                    public void onSuccess(FeedDialogListBean.DataBean data) {
                        if (seq != requestSeq) {
                            return;
                        }
                        requestPending = false;
                        if (null != data) {
                            // offset is read at response time: 0 means a first load or refresh, so
                            // the list is replaced; any other value appends and, when the server
                            // reports no more pages, shows a toast.
                            if (offset == 0) {
                                dialogList.clear();
                                dialogList.addAll(data.getList());
                            } else {
                                dialogList.addAll(data.getList());
                                if (!data.isHasMore()) {
                                    ToastUtils.show("没有更多了");
                                }
                            }
                            // The next cursor is whatever the server returns, not a count computed
                            // here, and footer state goes to both the wrapper and the footer view
                            // before the full redraw.
                            offset = data.getOffset();
                            hasMore = data.isHasMore();
                            loadMoreWrapper.setHasMore(hasMore);
                            loadingMoreView.setHasMore(hasMore);
                            loadMoreWrapper.notifyDataSetChanged();
                        }
                        // The spinner stops even when data is null, in which case the list and
                        // cursor stay as they were.
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError() {
                        if (seq != requestSeq) {
                            return;
                        }
                        // A failed request keeps offset, so the next load-more or refresh retries
                        // from the same place.
                        requestPending = false;
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Supplies the feed id, its owner id, the starting identity, extraInfo and the row-tap
     * listener. Call before the first fetch runs 200 ms after onCreateView, since that fetch reads
     * feedId.
     */
    public void setFeedParams(String id, String feedUserId, int identity, String extraInfo, FeedDialogListener callback) {
        this.feedId = id;
        feedOwnerId = feedUserId;
        this.identity = identity;
        this.extraInfo = extraInfo;
        this.callback = callback;
    }


    /**
     * Changes the identity used by later likes; rows are not rebound, so nothing visible changes.
     */
    public void setIdentityInfo(int identity, String extraInfo) {
        this.identity = identity;
        this.extraInfo = extraInfo;
    }


    /**
     * Reads the host activity's FeedBean, whose queryUserIdentity decides whether a like needs the
     * identity dialog and is updated by submitIdentity.
     */
    private FeedBean getHostFeed() {
        FindHomeFeedDetailsActivity activity = (FindHomeFeedDetailsActivity) getActivity();
        FeedBean feed = activity.getFeedBean();
        return feed;
    }

    /**
     * Inflates the layout and sets everything up each time the view is created; rootView must be
     * assigned before initViews, which looks views up through it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.find_home_other_feed_sub_huoban_fragment, container, false);
        initViews();
        return rootView;
    }

    /**
     * Unregisters from EventBus to match the registration in initViews, so events stop reaching a
     * destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * On the main thread, an event with code 200 reloads the list from the start; other codes and
     * null events are ignored. The spinner is not shown for this reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (null != event) {
            if (200 == event.getCode()) {
                offset = 0;
                hasMore = false;
                fetchDialogs();
            }
        }
    }

    /**
     * Reports this page's start to PageTracker on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        PageTracker.getInstance().onPageStart("SubHuobanSaysInOtherFeedFragment");
    }

    /**
     * Builds and shows the long-press menu for the row at getPosition. Own rows show only the
     * delete item, handled by DeleteReplyClickListener; other rows show only the right item, which
     * opens FindFeedDialogJubaoActivity with the row's dialogId. Positions at or past the list
     * size show nothing. The popup is placed at x, y against targetV and closes itself after 2 s.
     */
    private void showMenuAt(final View targetV, int getPosition, float x, float y) {
        if (null != dialogList) {
            if (dialogList.size() != 0 && getPosition < dialogList.size()) {

                final int position = getPosition;
                View menuView = LayoutInflater.from(getActivity()).inflate(R.layout.wj_2menu_view_layout, null);
                View tv_delete = menuView.findViewById(R.id.left_menu_item);
                tv_delete.setOnClickListener(new DeleteReplyClickListener(
                        SubHuobanSaysInOtherFeedFragment.this,
                        position));
                View tv_copy = menuView.findViewById(R.id.right_menu_item);
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears the anchor's background before opening the screen, as the delayed
                        // dismiss also does.
                        targetV.setBackground(null);
                        FeedCommonDialogListBean dialog = dialogList.get(position);
                        Intent intent = new Intent(getActivity(), FindFeedDialogJubaoActivity.class);
                        intent.putExtra("dialogId", dialog.getDialogId());
                        getActivity().startActivity(intent);
                    }
                });

                boolean isMy = StringUtils.isEqual(dialogList.get(position).getApplyUserId(),
                        UserSession.getInstance().getUserId());
                if (isMy) {
                    tv_delete.setVisibility(View.VISIBLE);
                    tv_copy.setVisibility(View.GONE);
                } else {
                    tv_delete.setVisibility(View.GONE);
                    tv_copy.setVisibility(View.VISIBLE);
                }


                popupWindow = PopupHelper.showAt(menuView, targetV, (int) x, (int) y);

                // The 2000 ms auto-dismiss runs on rootView's queue whether or not an item was
                // tapped.
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        targetV.setBackground(null);
                        popupWindow.dismiss();
                    }
                }, 2000);

            }

        }
    }


    /**
     * 显示菜单
     *
     * @param position
     */
    private void showItemMenu(final View targetV, int position) {
        // Anchors the menu at the view's left edge and vertical middle within its parent: getY 100
        // and height 80 give y = 140.
        showMenuAt(targetV, position, targetV.getX(), (targetV.getY() + targetV.getHeight() / 2));
    }


    /**
     * Reports the chosen identity for this feed. On success the identity field is copied into the
     * host FeedBean, so later likes skip the tip dialog; the copy is skipped once the fragment has
     * no activity, and errors are ignored.
     */
    private void submitIdentity(String pickedUserIdentity) {
        FeedUpdateUserFeedIdentityApi.updateUserFeedIdentity(feedId, "" + pickedUserIdentity, new FeedUpdateUserFeedIdentityApi.UpdateIdentityCallback() {
            @Override
            public void onSuccess() {
                if (getActivity() != null) {
                    getHostFeed().setQueryUserIdentity(identity + "");
                }
            }

            @Override
            public void onError() {
            }
        });

    }


}
