/*
 * Shows the user's followed accounts as a paged, pull-to-refresh list from which one can be picked
 * as a share target. lazyInit builds the views once, stacks the row adapter inside an EmptyWrapper
 * and a LoadMoreWrapper, and starts the first load after a short delay. loadData then fetches ten
 * entries at a time through UserFollowingListApi, either replacing or extending dataList. The
 * chosen row lives in selectedPosition, which click handling, row binding and the checkbox
 * listeners all read and write. A checked row with a non-empty user id is passed to the listener
 * given through setListener.
 */
package com.velleria.mood;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velleria.androidxlazyload.LazyFragment;
import com.velleria.base.http.api.apibeans.UserListFollowingBean;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.EmptyWrapper;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.R;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.velleria.home.views.ListLoadingMoreView;

import app.api.request.UserFollowingListApi;

import util.ResourceUtils;
import util.StringUtils;

import event.BaseEvent;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分享页面 到 关注 选择界面
 */
public class SubFollowedShareFragment extends LazyFragment {


    private View rootView;
    private RecyclerView recyclerView;
    private CommonAdapter<UserListFollowingBean.DataBean> adapter;
    private EmptyWrapper emptyWrapper;

    private SwipeRefreshLayout refreshLayout;
    private ListLoadingMoreView loadingMoreView;

    /**
     * Backing list handed to the row adapter at construction; loadData changes it in place so the
     * adapter sees each update.
     */
    private List<UserListFollowingBean.DataBean> dataList = new ArrayList<>();

    private LoadMoreWrapper loadMoreWrapper;
    /**
     * True only when the last response held a full ten entries; it decides whether the load-more
     * footer stays enabled.
     */
    private boolean hasMore = false;

    /**
     * Sent to the API as the start point and advanced by the number of entries received rather
     * than by one, so after two full responses it holds 20.
     */
    private int page = 0;
    /**
     * Index of the single chosen row; -1 means nothing is chosen.
     */
    private int selectedPosition = -1;  // 当前选中的item位置
    private MoodShareListActivity.ShareTargetListener listener;

    /**
     * Must run after adapter exists, because the wrapper is built around it; the inflated loading
     * view is what shows while the list has no rows.
     */
    private void setupEmptyView() {
        emptyWrapper = new EmptyWrapper(adapter);
        emptyWrapper.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_loading_view, recyclerView, false));
    }

    public static SubFollowedShareFragment newInstance() {
        return new SubFollowedShareFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so lazyInit can look up its child views later, which means lazyInit depends on this
        // having already run.
        rootView = inflater.inflate(R.layout.mood_sub_share_followed_fragment, container, false);
        return rootView;
    }

    @Override
    public void lazyInit() {
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setProgressViewOffset(true, 0, 100);
        refreshLayout.setProgressViewEndTarget(true, 180);
        refreshLayout.setColorSchemeColors(ResourceUtils.getColor(R.color.wj_main_color));
        refreshLayout.setDistanceToTriggerSync(200);
        refreshLayout.setOnChildScrollUpCallback(null);

        recyclerView = rootView.findViewById(R.id.id_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        adapter = new FollowedShareAdapter(getContext(), R.layout.mood_share_sub_fans_page_item, dataList);
        setupEmptyView();
        // Wrapping order is row adapter, then empty wrapper, then load-more wrapper; the outermost
        // one is set on the RecyclerView, so refreshes are requested through loadMoreWrapper.
        loadMoreWrapper = new LoadMoreWrapper<>(emptyWrapper);
        loadingMoreView = new ListLoadingMoreView(getContext());
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        // 根据是否有更多数据设置加载更多
        loadMoreWrapper.setLoadMoreEnabled(hasMore);
        // Each request fetches from the current page offset, so results are appended to the
        // existing rows.
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        });
        recyclerView.setAdapter(loadMoreWrapper);

        // 添加点击事件
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            // Recording the position and redrawing every row lets convert tick this row's checkbox
            // and untick all the others.
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // 点击item时选中对应的checkbox
                selectedPosition = position;
                // 刷新整个列表以更新所有checkbox状态
                loadMoreWrapper.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Resetting page to 0 makes onSuccess replace the list instead of appending to it.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                hasMore = false;
                loadData();
            }
        });

        // Starts the first load 200 ms after setup, showing the spinner and using the same reset
        // as a manual refresh.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                page = 0;
                hasMore = false;
                loadData();
            }
        }, 200);
    }

    /**
     * On the first page the list is replaced; on later pages it is extended and a toast appears
     * when fewer than ten entries arrive. Example: page 10 with 4 entries returned gives 14 rows,
     * the toast, hasMore false, page 14 and load-more turned off. onError only stops the spinner,
     * leaving page and hasMore as they were.
     */
    private void loadData() {
        UserFollowingListApi.getFollowingList(page, 10, new UserFollowingListApi.FollowingListCallback() {
            @Override
            public void onSuccess(List<UserListFollowingBean.DataBean> fans) {
                refreshLayout.setRefreshing(false);
                if (page == 0) {
                    dataList.clear();
                    if (fans != null) {
                        dataList.addAll(fans);
                    }
                } else {
                    if (fans != null) {
                        dataList.addAll(fans);
                    }
                    if (fans == null || fans.size() < 10) {
                        ToastUtils.show("没有更多了");
                    }
                }
                // A null response counts as the end of the list and leaves the offset where it
                // was.
                hasMore = fans != null && fans.size() >= 10;
                page = fans == null ? page : page + fans.size();
                loadMoreWrapper.setLoadMoreEnabled(hasMore);
                loadingMoreView.setHasMore(hasMore);
                loadMoreWrapper.notifyDataSetChanged();
            }

            @Override
            public void onError() {
                refreshLayout.setRefreshing(false);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {

    }


    private class FollowedShareAdapter extends CommonAdapter<UserListFollowingBean.DataBean> {
        FollowedShareAdapter(Context context, int layoutId, List<UserListFollowingBean.DataBean> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Row binding sets the nickname and avatar and shows the consult icon only when user_type
         * is 8. An empty avatar clears the image so a reused row does not keep the previous user's
         * picture. The checkbox state comes from selectedPosition even when the bean is null.
         */
        @Override
        public void convert(ViewHolder holder, UserListFollowingBean.DataBean bean, int position) {
            if (bean != null) {
                holder.setText(R.id.nick, bean.getNick_name());
                if (!StringUtils.isEmpty(bean.getAvatar())) {
                    holder.setImageUrl(R.id.header, bean.getAvatar());
                } else {
                    ((ImageView) holder.getView(R.id.header)).setImageDrawable(null);
                }
                // 为checkbox添加状态变化监听器
                CheckBox checkBox = (CheckBox) holder.getView(R.id.check_box);
                // A fresh listener is attached on every bind, replacing the one left on a reused
                // view so that it carries this row's current position.
                checkBox.setOnCheckedChangeListener(new CheckChangeListener(position));

                // 根据用户类型显示图标
                if (bean.getUser_type() == 8){
                    holder.setVisible(R.id.consult_icon, true);
                }else{
                    holder.setVisible(R.id.consult_icon, false);
                }
            }
            // 设置checkbox的初始状态
            if (selectedPosition == position) {
                holder.setChecked(R.id.check_box, true);
            } else {
                holder.setChecked(R.id.check_box, false);
            }
        }

        // 勾选状态变化时更新选中项并通知监听器
        private class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
            /**
             * Position captured when the row was bound, used both to update selectedPosition and
             * to look up the entry in mDatas.
             */
            private final int position;
            CheckChangeListener(int position) {
                this.position = position;
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking makes this row the selection. When the position lies inside mDatas and
                // the entry has a non-empty u_id, the listener receives target type 1, that id and
                // the nickname. Unchecking clears the selection only if this row still holds it,
                // so an older row being unticked does not wipe a newer choice.
                if (isChecked) {
                    selectedPosition = position;
                    if (mDatas.size() > position && mDatas.get(position) != null) {
                        if (!StringUtils.isEmpty(mDatas.get(position).getU_id())) {
                            if (listener != null) {
                                listener.onShareTargetSelected(1, mDatas.get(position).getU_id(), mDatas.get(position).getNick_name());
                            }
                        }
                    }
                } else {
                    // 只有当前被选中的项目取消选中时才更新selectedPosition
                    if (selectedPosition == position) {
                        selectedPosition = -1;
                    }
                }
            }
        }
    }


    // 设置分享目标监听器
    public void setListener(MoodShareListActivity.ShareTargetListener listener) {
        // When this is null, selections are still recorded but not reported to anyone.
        this.listener = listener;
    }

    // 清除当前选择状态
    public void clearSelection() {
        // Can be called before lazyInit has built the list; the null check skips the redraw in
        // that case, and the selection is reset either way.
        selectedPosition = -1;
        try {
            if (loadMoreWrapper != null) {
                loadMoreWrapper.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 设置数据列表
    public void setDataList(List<UserListFollowingBean.DataBean> dataList) {
        this.dataList = dataList;
    }
}
