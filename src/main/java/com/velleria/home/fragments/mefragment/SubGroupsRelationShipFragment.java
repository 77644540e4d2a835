/*
 * Displays a paged list of groups from GroupListApi.queryGroupList, ten per request, with
 * pull-to-refresh and scroll-to-load-more. Tapping a group passes its id and name to
 * GroupManager.startChat. lazyInit builds the adapter, wraps it in an EmptyWrapper showing
 * empty_groups_view and then in the LoadMoreWrapper the RecyclerView uses, and schedules the first
 * fetch. fetchGroupList serves the initial load, refresh and load-more alike. The shared offset
 * and hasMore fields decide whether a page replaces or extends dataList.
 */
package com.velleria.home.fragments.mefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.androidxlazyload.LazyFragment;
import com.velleria.base.http.api.apibeans.GroupGroupListBean;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.EmptyWrapper;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.R;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.velleria.home.views.ListLoadingMoreView;

import app.api.request.GroupListApi;
import app.chat.GroupManager;
import util.ResourceUtils;
import util.StringUtils;
import event.BaseEvent;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubGroupsRelationShipFragment extends LazyFragment {

    public View rootView;

    public RecyclerView recyclerView;
    public CommonAdapter<GroupGroupListBean.DataBean.ListBean> adapter;
    /**
     * The adapter is built over this list and fetchGroupList changes it in place, so rows follow
     * its contents after each notify.
     */
    public List<GroupGroupListBean.DataBean.ListBean> dataList = new ArrayList<>();

    public EmptyWrapper emptyWrapper;
    public LoadMoreWrapper loadMoreWrapper;
    public ListLoadingMoreView loadingMoreView;

    public SwipeRefreshLayout refreshLayout;

    /**
     * Must run after adapter is created; lazyInit always wraps the resulting emptyWrapper in the
     * LoadMoreWrapper, so this must come first.
     */
    private void setupEmptyView() {
        emptyWrapper = new EmptyWrapper<>(adapter);
        View emptyView =  LayoutInflater.from(getContext()).inflate(R.layout.empty_groups_view, recyclerView, false);
        emptyWrapper.setEmptyView(emptyView);
    }

    public SubGroupsRelationShipFragment() {
        // Required empty public constructor
    }

    public static SubGroupsRelationShipFragment newInstance() {
        SubGroupsRelationShipFragment fragment = new SubGroupsRelationShipFragment();
        return fragment;
    }

    /**
     * hasMore is true only after a full page of 10; offset counts groups received since the last
     * reset and is the next request's start.
     */
    public boolean hasMore = false;
    public int offset = 0;

    /**
     * Example: after a reset, a page of 10 replaces dataList, sets offset 10 and enables
     * load-more. A following page of 3 is appended, shows the end toast, and turns load-more off
     * at offset 13.
     */
    private void fetchGroupList() {
        GroupListApi.queryGroupList(offset, 10, new GroupListApi.GroupListCallback() {
            @Override
            public void onSuccess(GroupGroupListBean.DataBean data) {
                refreshLayout.setRefreshing(false);
                // A null payload or list stops the spinner but leaves dataList, offset and hasMore
                // as they were.
                if (null == data || null == data.getList()) {
                    return;
                }
                if (offset == 0) {
                    dataList.clear();
                    dataList.addAll(data.getList());
                } else {
                    dataList.addAll(data.getList());
                    if (null == data.getList() || data.getList().size() < 10) {
                        ToastUtils.show("没有更多了");
                    }
                }
                hasMore = null != data.getList() && data.getList().size() >= 10;
                offset = null == data.getList() ? offset : (offset + data.getList().size());
                // The footer and the load-more trigger follow hasMore; notifying the outermost
                // wrapper redraws every wrapped layer.
                loadMoreWrapper.setLoadMoreEnabled(hasMore);
                loadingMoreView.setHasMore(hasMore);
                loadMoreWrapper.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                // Only the spinner stops, so a retry requests the same offset again.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void lazyInit() {
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setProgressViewOffset(true, 0, 100);
        refreshLayout.setProgressViewEndTarget(true, 180);
        refreshLayout.setColorSchemeColors(ResourceUtils.getColor(R.color.wj_main_color));
        refreshLayout.setDistanceToTriggerSync(200);
        refreshLayout.setOnChildScrollUpCallback(null);

        recyclerView = rootView.findViewById(R.id.id_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getContext(), 1));
        adapter = new CommonAdapter<GroupGroupListBean.DataBean.ListBean>(getContext(), R.layout.find_me_my_relations_sub_group_list_item, dataList) {
            @Override
            public void convert(ViewHolder holder, GroupGroupListBean.DataBean.ListBean o, int position) {
                if (null != o) {
                    // The default icon is set explicitly for an empty face URL so a recycled row
                    // does not keep another group's picture.
                    if (!StringUtils.isEmpty(o.getFaceUrl())) {
                        holder.setImageUrl(R.id.header, o.getFaceUrl());
                    } else {
                        SimpleDraweeView imageView = (SimpleDraweeView) holder.getView(R.id.header);
                        imageView.setActualImageResource(R.mipmap.wj_group_icon_default);
                    }
                    holder.setText(R.id.indroduct, o.getGroupName());
                }
            }
        };
        setupEmptyView();
        // The empty view and the load-more footer are layered over the same adapter through this
        // chain.
        loadMoreWrapper = new LoadMoreWrapper<>(emptyWrapper);
        loadingMoreView =  new ListLoadingMoreView(getContext());
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        // Starts disabled because hasMore is false, so load-more waits for a first full page.
        loadMoreWrapper.setLoadMoreEnabled(hasMore);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                fetchGroupList();
            }
        });
        recyclerView.setAdapter(loadMoreWrapper);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position check and the non-empty group id keep startChat from getting an
                // out-of-range row or an empty id.
                if (dataList.size() > position && !StringUtils.isEmpty(dataList.get(position).getGroupId())) {
                    GroupManager.startChat(getActivity(), dataList.get(position).getGroupId(), dataList.get(position).getGroupName());
                }
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting offset to 0 makes the next response replace dataList instead of
                // appending.
                offset = 0;
                hasMore = false;
                fetchGroupList();
            }
        });
        // setRefreshing(true) does not call the OnRefreshListener, so the first load shows the
        // spinner and calls fetchGroupList directly, 200 ms after setup.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                offset = 0;
                hasMore = false;
                fetchGroupList();
            }
        }, 200);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.find_me_my_relations_sub_group_fragment, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events arrive only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gives the EventBus registration a subscriber method; each BaseEvent delivered on the main
     * thread is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {

    }
}
