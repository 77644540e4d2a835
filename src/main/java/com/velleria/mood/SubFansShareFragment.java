/*
 * Shows a paged, pull-to-refresh list of followers with one selectable row for sharing. lazyInit
 * wraps FansAdapter in an EmptyWrapper and then a LoadMoreWrapper, and every change is announced
 * on that outer wrapper. loadData pulls pages of 10 from offset. The first page replaces the list;
 * later pages are appended. selectedPosition is shared with FansAdapter and FansCheckListener, and
 * -1 means no row is selected.
 */
package com.velleria.mood;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velleria.androidxlazyload.LazyFragment;
import com.velleria.base.http.api.apibeans.UserListFollowerBean;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.wrapper.EmptyWrapper;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.R;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.velleria.home.views.ListLoadingMoreView;

import util.ResourceUtils;

import event.BaseEvent;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.request.UserFollowerListApi;

/**
 * 分享子Fragment - 粉丝列表
 */
public class SubFansShareFragment extends LazyFragment {

    private View rootView;
    private RecyclerView recyclerView;
    private CommonAdapter<UserListFollowerBean.DataBean> adapter;
    /**
     * Passed by reference to the adapter, so clearing or appending here and then notifying updates
     * the rows.
     */
    private List<UserListFollowerBean.DataBean> dataList = new ArrayList<>();
    EmptyWrapper emptyWrapper;
    private LoadMoreWrapper loadMoreWrapper;
    private ListLoadingMoreView loadingMoreView;
    private boolean hasMore = false;
    /**
     * Start index for the next request, advanced by each page's size and reset to 0 on refresh.
     */
    private int offset = 0;
    /**
     * Checked row position, or -1 when none, written by item clicks, check boxes and
     * resetSelection.
     */
    private int selectedPosition = -1;
    private MoodShareListActivity.ShareTargetListener listener;
    private SwipeRefreshLayout refreshLayout;

    int getSelectedPosition() {
        return selectedPosition;
    }

    void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    MoodShareListActivity.ShareTargetListener getListener() {
        return listener;
    }

    private void initEmptyView() {
        emptyWrapper = new EmptyWrapper(adapter);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_loading_view, recyclerView, false);
        emptyWrapper.setEmptyView(view);
    }

    public static SubFansShareFragment newInstance() {
        return new SubFansShareFragment();
    }

    /**
     * Example: offset 0 with 10 results gives offset 10 and hasMore true. A next page of 3 is
     * appended, shows the no-more toast, and leaves offset 13 and hasMore false.
     */
    private void loadData() {
        UserFollowerListApi.fetchFollowerList(offset, 10, new UserFollowerListApi.Callback() {
            @Override
            public void onSuccess(List<UserListFollowerBean.DataBean> dataBeans) {
                refreshLayout.setRefreshing(false);
                if(offset == 0) {
                    dataList.clear();
                    if(dataBeans != null) {
                        dataList.addAll(dataBeans);
                    }
                }else{
                    if(dataBeans != null) {
                        dataList.addAll(dataBeans);
                    }
                    if(dataBeans == null || dataBeans.size() < 10){
                        ToastUtils.show( "没有更多了");
                    }
                }
                hasMore = dataBeans != null && dataBeans.size() >= 10;
                // A null result keeps offset where it was, so the next load repeats the same
                // range.
                offset = dataBeans == null ? offset : offset + dataBeans.size();
                loadMoreWrapper.setHasMore(hasMore);
                loadingMoreView.setHasMore(hasMore);
                // Notifies the adapter attached to the RecyclerView. It wraps the other two, so
                // all rows rebind.
                loadMoreWrapper.notifyDataSetChanged();
            }

            @Override
            public void onError() {
                // On error only the spinner stops. The list, offset and hasMore are kept, so a
                // retry requests the same page.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * The adapter takes whatever list this field holds when lazyInit runs. loadData always uses
     * the field's current list.
     */
    public void setDataList(List<UserListFollowerBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    public void setListener(MoodShareListActivity.ShareTargetListener listener) {
        this.listener = listener;
    }

    /**
     * Resets to no selection and rebinds so every check box clears. Before lazyInit there is no
     * wrapper to notify. An exception from the notify is printed and swallowed, and the reset
     * still stands.
     */
    public void resetSelection() {
        selectedPosition = -1;
        try {
            if (loadMoreWrapper != null) {
                loadMoreWrapper.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Depends on rootView from onCreateView. The build order is fixed: adapter, then emptyWrapper,
     * then LoadMoreWrapper, since each wrapper takes the previous adapter.
     */
    @Override
    public void lazyInit() {
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setProgressViewOffset(true, 0, 100);
        refreshLayout.setProgressViewEndTarget(true, 180);
        refreshLayout.setColorSchemeColors(ResourceUtils.getColor(R.color.wj_main_color));
        // A pull of 200 pixels triggers a refresh. The spinner runs from 0 to 100 pixels, with an
        // end target of 180.
        refreshLayout.setDistanceToTriggerSync(200);
        refreshLayout.setOnChildScrollUpCallback(null);

        recyclerView = rootView.findViewById(R.id.id_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        adapter = new FansAdapter(this, getContext(), R.layout.mood_share_sub_fans_page_item, dataList);
        initEmptyView();
        loadMoreWrapper = new LoadMoreWrapper(emptyWrapper);
        loadingMoreView = new ListLoadingMoreView(getContext());
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        loadMoreWrapper.setHasMore(hasMore);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the current offset, so the page is appended.
                loadData();
            }
        });
        recyclerView.setAdapter(loadMoreWrapper);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Records the clicked row and rebinds. The share listener is not called directly
                // here.
                selectedPosition = position;
                loadMoreWrapper.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offset 0 makes the next success replace the list.
                offset = 0;
                hasMore = false;
                loadData();
            }
        });
        // Posted on the RecyclerView with a 200 ms delay. The spinner is turned on first, and both
        // callback paths turn it off.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                offset = 0;
                hasMore = false;
                loadData();
            }
        }, 200); // 延迟200毫秒
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.mood_sub_share_followed_fragment, container, false);
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
    }
}
