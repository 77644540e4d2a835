/*
 * Shows a paged, pull-to-refresh list of feed replies for one source, with like and unlike, a
 * long-press menu to delete or report a reply, and taps that open profiles or a quoted reply's
 * full text. setSourceArgs supplies the source id, type and names that later requests read. The
 * first page loads 200 ms after the view is built, and later pages load through the
 * LoadMoreWrapper footer. loadDialogList fills the shared dataList that the CommonAdapter binds:
 * it replaces the list when pageOffset is 0 and appends otherwise, and a sequence counter drops
 * responses from superseded requests. An EventBus event with code 201, received between onStart
 * and onStop, restarts the list from the first page.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import app.api.request.FeedDelDialogRequest;
import app.api.request.FeedDialogDislikeApi;
import app.api.request.FeedDialogLikeApi;
import app.api.request.FeedDialogListRequest;
import app.chat.ChatRequestHelper;
import app.dialog.ProfileNavigator;
import app.feed.FeedDialogListener;
import app.prefs.UserSession;
import app.push.EventBus2;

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
import com.velleria.base.http.api.apibeans.FeedCommonDialogListBean;
import com.velleria.base.http.api.apibeans.FeedDialogListBean;
import com.velleria.base.http.api.apibeans.GroupCtCGroupCreateBean;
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
import java.util.List;

import ui.PopupHelper;
import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Callers must pass the source through setSourceArgs before the delayed first load runs, because
 * every list request reads sourceId and every like or unlike request reads sourceType.
 */
public class SubHuobanSaysInMyFeedFragment extends Fragment {
    /**
     * Passed to EventBus2 on each resume to identify this page.
     */
    public static final String TAG = "SubHuobanSaysInMyFeedFragment";

    public View rootView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public String sourceId;
    public String sourceName;
    public String sourceTitle;
    public int sourceType;
    /**
     * Created in the instance initializer, so it exists before any view does; only
     * submitApplication uses it.
     */
    public ChatRequestHelper presenter;

    /**
     * The one list the adapter binds; loads, deletes and like toggles all change this same
     * instance in place, so it is never reassigned.
     */
    public List<FeedCommonDialogListBean> dataList = new ArrayList<>();
    public CommonAdapter<FeedCommonDialogListBean> adapter;
    public LoadMoreWrapper loadMoreWrapper;
    public static final int PAGE_SIZE = 10;
    /**
     * Zero means the next successful response replaces the list; otherwise it holds the offset the
     * server returned with the previous page.
     */
    public int pageOffset = 0;

    /**
     * Mirrors the last response's hasMore flag and decides whether the load-more footer is enabled
     * and visible.
     */
    public boolean loading = false;
    public ListLoadingMoreView loadMoreView;
    /**
     * Receives onItemClick(1, bean) when a row's reply area is tapped; while null, those taps do
     * nothing.
     */
    public FeedDialogListener replyListener;
    /**
     * Holds the most recently shown menu popup so the delayed runnable can dismiss it.
     */
    public PopupWindow menuPopup;
    /**
     * Incremented by every list request; a callback whose captured value no longer equals it
     * belongs to a superseded request and is ignored.
     */
    private int requestSeq = 0;
    /**
     * True from the start of a list request until its latest callback arrives; only the footer's
     * load-more trigger checks it.
     */
    private boolean requestPending = false;

    public static SubHuobanSaysInMyFeedFragment newInstance() {
        SubHuobanSaysInMyFeedFragment fragment = new SubHuobanSaysInMyFeedFragment();
        return fragment;
    }

    {
        // Instance initializers run before the constructor body, so the helper is ready for every
        // instance, including ones the framework recreates.
        presenter = new ChatRequestHelper();
    }

    public SubHuobanSaysInMyFeedFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.find_home_my_feed_sub_huoban_fragment, container, false);
        initViews();
        return rootView;
    }

    /**
     * 初始化view
     */
    private void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.id_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // The spinner scales in from offset 0 and travels to 100 px, ends at 180 px, and a pull of
        // 200 px triggers onRefresh.
        refreshLayout.setProgressViewOffset(true, 0, 100);
        refreshLayout.setProgressViewEndTarget(true, 180);
        refreshLayout.setColorSchemeColors(ResourceUtils.getColor(R.color.wj_main_color));
        refreshLayout.setDistanceToTriggerSync(200);
        // With a null callback, SwipeRefreshLayout uses its default check of whether the child can
        // still scroll up.
        refreshLayout.setOnChildScrollUpCallback(null);

        //给RecyclerView绑定数据
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()
                , RecyclerView.VERTICAL, false));
        // Binds one reply per row. Rows are recycled, so every optional view is explicitly set
        // both shown and hidden, and every listener is reassigned on each bind.
        adapter = new CommonAdapter<FeedCommonDialogListBean>(getContext(), R.layout.find_home_my_feed_huoban_applay_item, dataList) {
            @Override
            public void convert(final ViewHolder holder, final FeedCommonDialogListBean bean, final int position) {
                // A null bean returns early, leaving whatever the row showed from its previous
                // binding.
                if (bean == null) {
                    return;
                }
                // Identity "1" shows the temporary name and an avatar drawn from that name; any
                // other identity loads the avatar URL and shows the user name.
                if ("1".equalsIgnoreCase(bean.getIdentity())) {
                    String nickStr = bean.getTempUserName();
                    holder.setText(R.id.feed_applied_nick_tv, nickStr);
                    holder.setVisible(R.id.consult_icon, false);
                    FeedAvatarImageView imageView = holder.getView(R.id.feed_applied_header);
                    imageView.setHiddenNickAvator(nickStr, 0, 14);
                } else {
                    String avator = bean.getAvatarUrl();
                    FeedAvatarImageView imageView = holder.getView(R.id.feed_applied_header);
                    imageView.setAvator(avator, true);
                    String nickStr = bean.getUserName();
                    holder.setText(R.id.feed_applied_nick_tv, nickStr);
                    holder.setVisible(R.id.consult_icon, false);
                }
                // The level icon is hidden when there is no URL, so a recycled row does not keep
                // the previous reply's icon.
                if (StringUtils.isNotEmpty(bean.getIconProfile())) {
                    holder.setVisible(R.id.user_level, true);
                    holder.setImageUrl(R.id.user_level, bean.getIconProfile());
                } else {
                    holder.setVisible(R.id.user_level, false);
                }
                // A create time of 0 is treated as missing and shown as the current time.
                long createTime = bean.getCreateTime();
                if (createTime == 0) {
                    createTime = System.currentTimeMillis();
                }
                // A reply counts as mine only when its apply user id is non-empty and equals the
                // session's user id, ignoring case.
                String userId = bean.getApplyUserId();
                boolean isMine = false;
                if (!StringUtils.isEmpty(userId) && userId.equalsIgnoreCase(UserSession.getInstance().getAvailableUserId())) {
                    isMine = true;
                }
                if (isMine) {
                    holder.setBackgroundRes(R.id.dialog_bg, R.mipmap.ic_feed_mine_dialog_bg);
                    holder.setTextColor(R.id.feed_applied_apply_content, ResourceUtils.getColor(R.color.wj_text_color));
                } else {
                    holder.setBackgroundRes(R.id.dialog_bg, R.mipmap.ic_feed_other_dialog_bg);
                    holder.setTextColor(R.id.feed_applied_apply_content, ResourceUtils.getColor(R.color.wj_black_color));
                }
                String timeStr = DateUtils.formatTime(createTime);
                holder.setText(R.id.feed_applied_time_record, String.format("%s   回复", timeStr));
                holder.getView(R.id.container).setLongClickable(true);
                holder.getView(R.id.reply_layout).setLongClickable(true);
                // Copied into a final local so the long-press listeners below can capture it.
                final boolean mine = isMine;
                // Returning false leaves the long press unconsumed.
                holder.getView(R.id.container).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showMenuForView(v, holder.getAdapterPosition(), mine);
                        return false;
                    }
                });

                // Returning true consumes the long press, so the reply click on this same view
                // does not also fire on release; the menu is anchored to the whole container, not
                // this sub-view.
                holder.getView(R.id.reply_layout).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        View containerView = holder.getView(R.id.container);
                        showMenuForView(containerView, holder.getAdapterPosition(), mine);
                        return true;
                    }
                });
                ((EmojiTextView) holder.getView(R.id.feed_applied_apply_content)).setText(buildContentSpannable(bean));
                ((EmojiTextView) holder.getView(R.id.feed_applied_apply_content)).setMovementMethod(LinkMovementMethod.getInstance());
                //点赞
                if (bean.isLiked()) {
                    holder.setImageResource(R.id.dian_zan_img, R.mipmap.icons_dian_zan_btn);
                    holder.setTextColor(R.id.dian_zan_num_tv, ResourceUtils.getColor(R.color.wj_main_color));
                } else {
                    holder.setImageResource(R.id.dian_zan_img, R.mipmap.icons_not_dian_zan_btn);
                    holder.setTextColor(R.id.dian_zan_num_tv, ResourceUtils.getColor(R.color.wj_hight_black_bg_word_color));
                }
                // Only counts above 1000 are replaced: 1001 shows "999+", while 1000 shows "1000".
                int likeNum = bean.getLikeCount();
                String numStr = "" + likeNum;
                if (likeNum > 1000) {
                    numStr = "999+";
                }
                holder.setText(R.id.dian_zan_num_tv, numStr);
                // Type 1 and the bound bean are handed to the listener set through setSourceArgs.
                holder.setOnClickListener(R.id.reply_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (replyListener != null) {
                            replyListener.onItemClick(1, bean);
                        }
                    }
                });

                holder.setOnClickListener(R.id.feed_applied_header, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openApplicantProfile(bean);
                    }
                });

                // Picks unlike or like from the bean's current flag. The icon, colour, count and
                // bean change only in onSuccess, so a failed request leaves the row as it was.
                holder.setOnClickListener(R.id.dian_zan_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.isLiked()) {
                            FeedDialogDislikeApi.dislikeFeedDialog(bean.getDialogId(), "" + sourceType, new FeedDialogDislikeApi.DislikeCallback() {
                                @Override
                                public void onError() {
                                    ToastUtils.show("网络错误 请稍后再试");
                                }

                                @Override
                                public void onSuccess() {
                                    holder.setImageResource(R.id.dian_zan_img, R.mipmap.icons_not_dian_zan_btn);
                                    holder.setTextColor(R.id.dian_zan_num_tv, ResourceUtils.getColor(R.color.wj_hight_black_bg_word_color));
                                    bean.setLiked(false);
                                    // For example, a liked reply with 5 likes becomes unliked with
                                    // 4.
                                    bean.setLikeCount(bean.getLikeCount() - 1);
                                    int likeNum = bean.getLikeCount();
                                    String numStr = "" + likeNum;
                                    if (likeNum > 1000) {
                                        numStr = "999+";
                                    }
                                    holder.setText(R.id.dian_zan_num_tv, numStr);
                                }
                            });
                        } else {
                            FeedDialogLikeApi.likeFeedDialog(bean.getDialogId(), "" + sourceType, new FeedDialogLikeApi.LikeCallback() {
                                @Override
                                public void onError() {
                                    ToastUtils.show("网络错误 请稍后再试");
                                }

                                @Override
                                public void onSuccess() {
                                    holder.setImageResource(R.id.dian_zan_img, R.mipmap.icons_dian_zan_btn);
                                    holder.setTextColor(R.id.dian_zan_num_tv, ResourceUtils.getColor(R.color.wj_main_color));
                                    bean.setLiked(true);
                                    bean.setLikeCount(bean.getLikeCount() + 1);
                                    int likeNum = bean.getLikeCount();
                                    String numStr = "" + likeNum;
                                    if (likeNum > 1000) {
                                        numStr = "999+";
                                    }
                                    holder.setText(R.id.dian_zan_num_tv, numStr);
                                }
                            });
                        }
                    }
                });

                // The quoted reply appears only when both its id and its object are present;
                // otherwise the block is hidden.
                final FeedCommonDialogListBean applyDialog = bean.getApplyDialog();
                if (!StringUtils.isEmpty(bean.getApplyDialogId()) && applyDialog != null) {
                    holder.setVisible(R.id.at_reply_layout, true);
                    String nickName = "";
                    // Uses the same identity rule as the row header: "1" takes the temporary name.
                    if (StringUtils.equals("1", bean.getApplyDialog().getIdentity())) {
                        nickName = applyDialog.getTempUserName();
                    } else {
                        nickName = applyDialog.getUserName();
                    }
                    StringBuffer contentBuffer = new StringBuffer();
                    contentBuffer.append("@");
                    contentBuffer.append(nickName);
                    contentBuffer.append(": ");
                    if (applyDialog.isDeleted()) {
                        contentBuffer.append("回复已删除");
                    } else {
                        String content = applyDialog.getDialogContent();
                        // Content longer than 14 characters keeps its first 14 plus "...": a
                        // 20-character reply shows 14 characters and the dots.
                        if (StringUtils.isNotEmpty(content) && content.length() > 14) {
                            content = content.substring(0, 14) + "...";
                        }
                        contentBuffer.append(content);
                    }
                    holder.setText(R.id.at_reply_content, contentBuffer.toString());
                    // A deleted quote gets a null listener so a recycled row cannot keep a tap
                    // handler from an earlier binding.
                    if (!applyDialog.isDeleted()) {
                        holder.setOnClickListener(R.id.at_reply_layout, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showFullContent(applyDialog.getDialogContent());
                            }
                        });
                    } else {
                        holder.setOnClickListener(R.id.at_reply_layout, null);
                    }
                } else {
                    holder.setVisible(R.id.at_reply_layout, false);
                }
            }
        };
        // The RecyclerView gets the wrapper, not the adapter, so change notifications below go to
        // the wrapper.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadMoreView = new ListLoadingMoreView(getContext());
        loadMoreWrapper.setLoadMoreView(loadMoreView);
        // No footer until the first page says there is more, so an empty list does not ask for a page alongside the first load.
        loadMoreWrapper.setLoadMoreEnabled(loading);
        // The footer can ask again each time it comes into view; while a request is pending, those
        // asks are dropped so page requests do not stack.
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!requestPending) {
                    loadDialogList();
                }
            }
        });
        recyclerView.setAdapter(loadMoreWrapper);
        // Runs after a 200 ms delay and turns the spinner on by hand, because setRefreshing(true)
        // does not invoke onRefresh.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                loadDialogList();
            }
        }, 200);
        // Resetting the offset makes the response replace the list instead of appending to it.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageOffset = 0;
                loadDialogList();
            }
        });

        // 点击列表空白处时收起软键盘
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Only ACTION_UP is inspected, and every path returns false, so the touch always
            // continues to the rows and their listeners.
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    View childView = rv.findChildViewUnder(e.getX(), e.getY());
                    // An up event outside any row hides the soft keyboard.
                    if (childView == null) {
                        KeyboardUtils.hideSoftKeyboard(getActivity());
                    } else {
                        if (childView instanceof ViewGroup) {
                            ViewGroup cellView = (ViewGroup) childView;
                            int childCount = cellView.getChildCount();
                            View clickedView = null;
                            float x = e.getRawX();
                            float y = e.getRawY();
                            // Walks the row's direct children from last to first, so the child
                            // drawn on top is tested first.
                            for (int i = childCount - 1; i >=0; i--) {
                                View view = cellView.getChildAt(i);
                                int[] location = new int[2];
                                view.getLocationOnScreen(location);
                                // getRawX/getRawY and getLocationOnScreen are both screen
                                // coordinates, so the hit test compares like with like.
                                if (x >= location[0] && x <= location[0] + view.getMeasuredWidth()
                                        && y >= location[1] && y <= location[1] + view.getMeasuredHeight()) {
                                    clickedView = view;
                                    break;
                                }
                            }
                            // The finger lifted inside a row but over none of its direct children,
                            // so that counts as blank space too.
                            if (clickedView == null) {
                                KeyboardUtils.hideSoftKeyboard(getActivity());
                            }
                            return false;
                        } else {
                            return false;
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
     * Stores the source used by list, like and chat requests and the reply listener; it has to run
     * before the delayed first load.
     */
    public void setSourceArgs(String sourceId, int sourceType, String sourceTitle, String sourceName, FeedDialogListener replyListener) {
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.sourceTitle = sourceTitle;
        this.sourceName = sourceName;
        this.replyListener = replyListener;
    }

    /**
     * 请求对话列表
     */
    private void loadDialogList() {
        // Claiming a new sequence number here invalidates any request still in flight, e.g. a
        // footer load numbered 3 that is overtaken by a pull-to-refresh numbered 4.
        final int seq = ++requestSeq;
        requestPending = true;
        FeedDialogListRequest.request(sourceId, pageOffset, 30, new FeedDialogListRequest.FeedDialogListCallback() {
            @Override
            public void onError() {
                // Stale failures are ignored entirely, so they neither clear requestPending nor
                // stop the newer request's spinner.
                if (seq != requestSeq) {
                    return;
                }
                requestPending = false;
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(FeedDialogListBean.DataBean dataBean) {
                if (seq != requestSeq) {
                    return;
                }
                requestPending = false;
                // A null payload changes no data or footer state, but the spinner is still stopped
                // below.
                if (dataBean != null) {
                    // At offset 0 the page replaces the list; later pages append, and a toast
                    // appears when an appended page reports nothing further.
                    if (pageOffset == 0) {
                        dataList.clear();
                        dataList.addAll(dataBean.getList());
                    } else {
                        dataList.addAll(dataBean.getList());
                        if (!dataBean.isHasMore()) {
                            ToastUtils.show("没有更多了");
                        }
                    }
                    // The next request continues from the offset the server returned, not from a
                    // locally counted position.
                    pageOffset = dataBean.getOffset();
                    loading = dataBean.isHasMore();
                    loadMoreWrapper.setLoadMoreEnabled(loading);
                    loadMoreView.setContentVisible(loading);

                    // Notifies the wrapper for the whole list, covering both replace and append.
                    loadMoreWrapper.notifyDataSetChanged();
                }
                refreshLayout.setRefreshing(false);
            }
        });
    }

    private void showMenuPopup(final View anchor, final int position, final float x, final float y, final boolean isMine) {
        // Returns without a popup when the list is empty or the position is negative, which is
        // what getAdapterPosition reports for a row with no adapter position.
        if (dataList == null || dataList.size() == 0 || position < 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with no parent because the view becomes the content of a popup window.
        View contentView = inflater.inflate(R.layout.wj_2menu_view_layout, null);
        View menuItem1 = contentView.findViewById(R.id.left_menu_item);
        menuItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                MAlertDialog.createConfirmDialog(getContext()
                        , "删除此条回复"
                        , "取消"
                        , "确认删除"
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The list may have been refreshed while the dialog was open, so
                                // the position is range-checked again before it is read.
                                dialog.dismiss();
                                //删除对话
                                if (dataList != null
                                        && dataList.size() > 0
                                        && position >= 0
                                        && position < dataList.size()
                                        && dataList.get(position) != null) {
                                    final FeedCommonDialogListBean replyBean = dataList.get(position);
                                    FeedDelDialogRequest.deleteDialog(replyBean.getDialogId(), new FeedDelDialogRequest.FeedDelDialogCallback() {
                                        @Override
                                        public void onError() {
                                            ToastUtils.show("网络错误 稍后重试");
                                        }

                                        @Override
                                        public void onSuccess() {
                                            ToastUtils.show("删除成功");
                                            //移除数据后刷新列表
                                            int index = dataList.indexOf(replyBean);
                                            // The bean is looked up again instead of reusing the
                                            // position, because the list may have changed while
                                            // the delete was in flight; if it is gone, nothing is
                                            // removed.
                                            if (index >= 0) {
                                                dataList.remove(index);
                                                loadMoreWrapper.notifyItemRemoved(index);
                                            }
                                        }
                                    });
                                }
                            }
                        }).show();
            }
        });
        View menuItem2 = contentView.findViewById(R.id.right_menu_item);
        menuItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the anchor's background before opening the report screen with the reply's
                // dialog id.
                anchor.setBackground(null);
                FeedCommonDialogListBean replyBean = dataList.get(position);
                Intent intent = new Intent(getActivity(), FindFeedDialogJubaoActivity.class);
                intent.putExtra("dialogId", replyBean.getDialogId());
                getActivity().startActivity(intent);
            }
        });

        //判断是否自己的回复
        if (isMine) {
            //自己的回复删除
            menuItem1.setVisibility(View.VISIBLE);
            // The left item stays visible in both branches; only the right, report item depends on
            // ownership and is hidden for the user's own replies.
            menuItem2.setVisibility(View.GONE);
        } else {
            //别人的回复举报
            menuItem1.setVisibility(View.VISIBLE);
            menuItem2.setVisibility(View.VISIBLE);
        }
        // showMenuForView always passes 0 and 0, so the popup uses zero offsets from the anchor.
        menuPopup = PopupHelper.showPopup(contentView, anchor, (int) x, (int) y);
        // Two seconds after showing, the popup is dismissed and the anchor's background cleared,
        // whether or not an item was tapped.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                anchor.setBackground(null);
                menuPopup.dismiss();
            }
        }, 2000);
    }

    /**
     * Passes the full quoted text under the "content" key to the content screen.
     */
    private void showFullContent(final String content) {
        Intent intent = new Intent(getActivity(), FeedDialogListAllContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    /**
     * Both long-press paths come here, always with zero offsets.
     */
    private void showMenuForView(View containerView, int position, boolean isMine) {
        showMenuPopup(containerView, position, 0, 0, isMine);
    }

    /**
     * 跳转详情页回复的发布者
     */
    private void openApplicantProfile(FeedCommonDialogListBean bean) {
        try {
            KeyboardUtils.hideSoftKeyboard(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Identity "1" opens a typed profile. It needs the apply user id, identity, temporary
        // name, sourceName and sourceId all non-empty; if any is missing it returns without
        // feedback.
        if ("1".equalsIgnoreCase(bean.getIdentity())) {
            if (bean == null || StringUtils.isEmpty(bean.getApplyUserId())
                    || StringUtils.isEmpty(bean.getIdentity())
                    || StringUtils.isEmpty(bean.getTempUserName())
                    || StringUtils.isEmpty(sourceName) || StringUtils.isEmpty(sourceId)) {
                return;
            }
            ProfileNavigator.openProfileWithType(getActivity()
                    , bean.getApplyUserId()
                    , bean.getIdentity()
                    , bean.getTempUserName()
                    , bean.getUserName()
                    , sourceName
                    , sourceId);
        } else {
            // For other identities, an empty apply user id shows a toast instead of opening
            // anything.
            if (StringUtils.isEmpty(bean.getApplyUserId())) {
                ToastUtils.show("当前用户资料不支持查看");
                return;
            }
            //跳到用户详情查看申请者的信息
            if (StringUtils.equals(UserSession.getInstance().getAvailableUserId(), bean.getApplyUserId())) {
                // The session's own user id goes to MyUserProfileActivity; any other id opens
                // OtherUserProfileActivity with type 3.
                MyUserProfileActivity.openOtherUserProfile(getActivity(), bean.getApplyUserId());
            } else {
                OtherUserProfileActivity.start(getActivity(), bean.getApplyUserId(), 3);
            }
        }
    }

    /**
     * Builds the reply text with its @-mentions made clickable through SpannableStringUtil;
     * tapping a mention opens that user's profile.
     */
    private SpannableString buildContentSpannable(final FeedCommonDialogListBean bean) {
        String identity = bean.getApplyUserId();
        boolean isMine = false;
        if (!StringUtils.isEmpty(identity)) {
            isMine = StringUtils.equals(identity, UserSession.getInstance().getAvailableUserId());
        }
        int color;
        if (isMine) {
            // As a colour int, -1 is 0xFFFFFFFF, opaque white; it is used for the user's own
            // replies.
            color = -1;
        } else {
            color = ResourceUtils.getColor(R.color.wj_clolor_btn_click);
        }
        SpannableString spannableString = SpannableStringUtil.buildAtSpannable(bean.getDialogContent(), color, bean.getAtUserList(), new SpannableStringUtil.OnAtUserClickListener() {
            @Override
            public void onAtUserClick(ChoosAtPersonBean.DataBean atBean) {
                if (atBean != null) {
                    openAtUserProfile(atBean);
                }
            }
        });
        return spannableString;
    }

    /**
     * Does nothing when the mention carries no user id.
     */
    private void openAtUserProfile(ChoosAtPersonBean.DataBean dataBean) {
        if (dataBean != null) {
            if (!StringUtils.isEmpty(dataBean.getUserId())) {
                ProfileNavigator.openUserProfile(getActivity(), dataBean.getUserId());
            }
        }
    }

    /**
     * 请求建群或私聊
     */
    private void submitApplication(String dialogId, final String avatarUrl, String nickName, final String nickTag, final String identity) {
        // The group name is sourceTitle, "、" and the nickname; anything over 10 characters becomes
        // its first 7 plus "...", e.g. an 11-character name ends up as 10.
        String groupNick = sourceTitle + "、" + nickName;//群昵称
        //截取昵称
        if (groupNick.length() > 10) {
            groupNick = groupNick.substring(0, 7) + "...";
        }
        String currentUserId = UserSession.getInstance().getAvailableUserId();
        // identity is parsed with Integer.valueOf twice, so it must be a decimal integer string or
        // a NumberFormatException is thrown.
        presenter.requestExchange(currentUserId
                , sourceType
                , avatarUrl
                , Integer.valueOf(identity)
                , ChatRequestHelper.lookupTagCode(sourceType, Integer.valueOf(identity))
                , groupNick
                , sourceName
                , new ChatRequestHelper.ExchangeCallback() {
                    // The helper decides the outcome: onOpenChat opens a private chat with the
                    // avatar and tag, and onSuccess opens the group described by the returned
                    // data.
                    @Override
                    public void onOpenChat() {
                        presenter.openPrivateChat(getActivity(), avatarUrl, nickTag);
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils.show("请求错误,稍后再试");
                    }

                    @Override
                    public void onSuccess(GroupCtCGroupCreateBean.DataBean dataBean) {
                        presenter.openGroupChat(dataBean, "" + sourceType, identity, sourceId, sourceName, getActivity());
                    }
                });
    }

    /**
     * Delivered on the main thread, so it may change the list and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            // Code 201 restarts from the first page and disables the footer flag until the
            // response arrives; every other code is ignored.
            case 201:
                pageOffset = 0;
                loading = false;
                loadDialogList();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus2.getInstance().onPageResume(TAG);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart is paired with unregistration in onStop, so events arrive only
        // while the fragment is started; registering the same subscriber twice would make EventBus
        // throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
