/*
 * Shows a paged, pull-to-refresh list of consultant entries and keeps one selected row for
 * sharing. lazyInit wraps ConsultAdapter in an EmptyWrapper and that in a LoadMoreWrapper. Every
 * data or selection change is announced on the outer LoadMoreWrapper, the adapter attached to the
 * RecyclerView. loadData fetches pages of 10 starting at offset. selectedPosition is shared with
 * ConsultAdapter and ConsultCheckListener, with -1 meaning none.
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
import com.velleria.base.http.api.apibeans.UserListFollowingBean;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.wrapper.EmptyWrapper;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.R;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.velleria.home.fragments.mefragment.MyUserProfileActivity;
import com.velleria.home.fragments.mefragment.OtherUserProfileActivity;
import com.velleria.home.views.ListLoadingMoreView;

import util.ResourceUtils;
import util.StringUtils;

import event.BaseEvent;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.request.UserConsultInfoApi;

import app.prefs.UserSession;

/**
 * 分享子Fragment - 咨询师列表
 */
public class SubConsultsShareFragment extends LazyFragment {

    private View rootView;
    private RecyclerView recyclerView;
    private CommonAdapter<UserListFollowingBean.DataBean> adapter;
    private List<UserListFollowingBean.DataBean> dataList = new ArrayList<>();
    EmptyWrapper emptyWrapper;
    private LoadMoreWrapper loadMoreWrapper;
    private ListLoadingMoreView loadingMoreView;
    private boolean hasMore = false;
    /**
     * Count of items loaded so far, used as the start index of the next request; refresh resets it
     * to 0.
     */
    private int offset = 0;
    /**
     * Position of the checked row, or -1 for none. Item clicks, check boxes and resetSelection all
     * write it.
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

    private void openUserProfile(String userId, int position) {
        if (StringUtils.isEmpty(userId)) {
            ToastUtils.show("当前用户资料不支持查看");
            return;
        }
        if (StringUtils.equals(UserSession.getInstance().getUserId(), userId)) {
            MyUserProfileActivity.start(getActivity(), userId);
        } else {
            OtherUserProfileActivity.start(getActivity(), userId, 5);
        }
    }

    private void initEmptyView() {
        emptyWrapper = new EmptyWrapper(adapter);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_loading_view, recyclerView, false);
        emptyWrapper.setEmptyView(view);
    }

    public static SubConsultsShareFragment newInstance() {
        return new SubConsultsShareFragment();
    }

    /**
     * Example: at offset 0 a page of 10 replaces the list and sets offset to 10 and hasMore to
     * true. A following page of 4 is appended, shows the no-more toast, and sets offset to 14 and
     * hasMore to false.
     */
    private void loadData() {
        UserConsultInfoApi.fetchConsultInfo(offset, 10, new UserConsultInfoApi.UserConsultInfoCallback() {
            @Override
            public void onSuccess(List<UserListFollowingBean.DataBean> dataBeans) {
                refreshLayout.setRefreshing(false);
                if(offset == 0) {
                    dataList.clear();
                    if (dataBeans != null) {
                        dataList.addAll(dataBeans);
                    }
                }else{
                    if (dataBeans != null) {
                        dataList.addAll(dataBeans);
                    }
                    if(dataBeans == null || dataBeans.size() < 10){
                        ToastUtils.show( "没有更多了");
                    }
                }
                hasMore = dataBeans != null && dataBeans.size() >= 10;
                // A null page leaves offset unchanged, so the next load asks for the same range.
                offset = dataBeans == null ? offset : offset + dataBeans.size();
                loadMoreWrapper.setHasMore(hasMore);
                loadingMoreView.setHasMore(hasMore);
                // Notifies the outer wrapper, which contains the other two adapters, so all rows
                // rebind against the current selectedPosition.
                loadMoreWrapper.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                // Failure only stops the spinner. The list, offset and hasMore keep their values,
                // so a retry requests the same page.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * lazyInit gives the adapter whatever list this field holds at that moment. loadData works on
     * the field's current list.
     */
    public void setDataList(List<UserListFollowingBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    public void setListener(MoodShareListActivity.ShareTargetListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the selection and rebinds so every check box shows unchecked. Before lazyInit, only
     * the field is reset. Any exception from the notify is printed and swallowed, and
     * selectedPosition stays -1.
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
     * Reads views from rootView, so it needs onCreateView to have run. The adapter must exist
     * before initEmptyView, and emptyWrapper before the LoadMoreWrapper, because each wrapper
     * takes the previous adapter.
     */
    @Override
    public void lazyInit() {
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // The spinner travels from 0 to 100 pixels, with 180 as its end target. Pulling 200 pixels
        // triggers a refresh.
        refreshLayout.setProgressViewOffset(true, 0, 100);
        refreshLayout.setProgressViewEndTarget(true, 180);
        refreshLayout.setColorSchemeColors(ResourceUtils.getColor(R.color.wj_main_color));
        refreshLayout.setDistanceToTriggerSync(200);
        refreshLayout.setOnChildScrollUpCallback(null);

        recyclerView = rootView.findViewById(R.id.id_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // 1 is the vertical orientation, matching the LinearLayoutManager.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        adapter = new ConsultAdapter(this, getContext(), R.layout.mood_share_sub_consult_page_item, dataList);
        initEmptyView();
        loadMoreWrapper = new LoadMoreWrapper(emptyWrapper);
        loadingMoreView = new ListLoadingMoreView(getContext());
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        loadMoreWrapper.setHasMore(hasMore);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads from the current offset, so the result is appended.
                loadData();
            }
        });
        recyclerView.setAdapter(loadMoreWrapper);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only records the row and rebinds through the outer wrapper. The share listener
                // is not called directly here.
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
                // Offset 0 makes the next success replace the list instead of appending to it.
                offset = 0;
                hasMore = false;
                loadData();
            }
        });
        // The first load turns the spinner on itself. Both the onSuccess and onFailure paths turn
        // it off.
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

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so events arrive only between those calls.
        // The empty onMessageEvent provides the @Subscribe method that EventBus requires before it
        // accepts registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
    }
}
