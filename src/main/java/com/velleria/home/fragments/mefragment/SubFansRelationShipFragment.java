/*
 * Shows a paged, pull-to-refresh list of followers in a RecyclerView, built lazily in lazyInit
 * from the rootView that onCreateView inflated. The adapter chain is a CommonAdapter over
 * dataList, optionally wrapped in an EmptyWrapper, then in a LoadMoreWrapper, and the RecyclerView
 * displays the LoadMoreWrapper. The refresh gesture, the delayed first load and load-more all
 * fetch through loadFollowers, sharing offset and hasMore as paging state. Tapping a row opens a
 * profile screen for that row's user id. The fragment is registered with EventBus only between
 * onStart and onStop.
 */
package com.velleria.home.fragments.mefragment;

import android.content.Intent;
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
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.EmptyWrapper;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.R;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.velleria.home.fragments.homefragment.FindHomeSendATalkActivity;
import com.velleria.home.views.ListLoadingMoreView;

import app.api.request.UserFollowerListApi;
import app.prefs.UserSession;
import util.ResourceUtils;
import util.StringUtils;
import event.BaseEvent;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubFansRelationShipFragment extends LazyFragment {

    public View rootView;
    public RecyclerView recyclerView;
    public CommonAdapter<UserListFollowerBean.DataBean> adapter;
    public EmptyWrapper emptyWrapper;
    public LoadMoreWrapper loadMoreWrapper;
    /**
     * The adapter is given this same list object, so the in-place clear and addAll in
     * loadFollowers are what it renders.
     */
    public List<UserListFollowerBean.DataBean> dataList = new ArrayList<>();
    public ListLoadingMoreView loadingMoreView;

    /**
     * True only when the last page returned a full 10 items.
     */
    public boolean hasMore = false;
    /**
     * Count of followers loaded so far; the next request starts here, and 0 means the next success
     * replaces the list.
     */
    public int offset = 0;

    public SwipeRefreshLayout refreshLayout;


    /**
     * Replaces the reference only; the adapter built in lazyInit uses whichever list is held at
     * that moment.
     */
    public void setDataList(List<UserListFollowerBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * An empty uid shows a toast and stops. A uid equal to the signed-in user's id opens
     * MyUserProfileActivity; any other uid opens OtherUserProfileActivity with 5 as its third
     * argument.
     */
    private void navigateToProfile(String uid, int userType) {

        if (StringUtils.isEmpty(uid)) {
            ToastUtils.show("当前用户资料不支持查看");
            return;
        }

        if (StringUtils.equals(UserSession.getInstance().getAvailableUserId(), uid)) {
            MyUserProfileActivity.openOtherUserProfile(getActivity(), uid);
        }else {
            OtherUserProfileActivity.openUserProfile(getActivity(), uid, 5);
        }
    }


    /**
     * Must run after the adapter is created, since it wraps it. If the inflated layout has no
     * goto_btn, emptyWrapper is reset to null so lazyInit wraps the adapter directly. An exception
     * is only printed.
     */
    private void setupEmptyView() {
        try {
            emptyWrapper = new EmptyWrapper<>(adapter);
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_fans_view,recyclerView, false);

            if (emptyView != null && emptyView.findViewById(R.id.goto_btn) != null) {
                emptyView.findViewById(R.id.goto_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The empty-state button opens FindHomeSendATalkActivity with a slide-in
                        // transition.
                        startActivity(new Intent(getActivity(), FindHomeSendATalkActivity.class));
                        getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                    }
                });

                emptyWrapper.setEmptyView(emptyView);
            }else {
                emptyWrapper = null;
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public static SubFansRelationShipFragment newInstance(){
        return new SubFansRelationShipFragment();
    }


    // Loads the next page of up to 10 followers starting at the current offset
    private void loadFollowers() {

        // The page size of 10 is also the threshold below which paging stops.
        UserFollowerListApi.fetchFollowerList(offset, 10 ,new UserFollowerListApi.Callback(){

            @Override
            public void onError() {
                // Only stops the spinner; offset, hasMore and the list are unchanged, so the next
                // attempt requests the same page.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(List<UserListFollowerBean.DataBean> dataBeans) {
                refreshLayout.setRefreshing(false);
                // Offset 0 means a fresh load, so the list is replaced; otherwise the page is
                // appended, and a short or null page shows a no-more toast.
                if (offset == 0) {
                    dataList.clear();
                    if (dataBeans != null) dataList.addAll(dataBeans);
                } else {
                    if (dataBeans != null) dataList.addAll(dataBeans);

                    if (dataBeans == null || dataBeans.size() < 10) {
                        ToastUtils.show("没有更多了");
                    }
                }

                // Example: at offset 20, a page of 7 gives hasMore false and offset 27, while a
                // page of 10 gives hasMore true and offset 30. A null page leaves offset as it
                // was.
                hasMore = dataBeans != null && dataBeans.size() >= 10;
                offset = dataBeans == null ?
                        offset : (offset + dataBeans.size());
                // The wrapper and its footer view each get the flag, and notifying the outermost
                // wrapper redraws the whole chain.
                loadMoreWrapper.setHasMore(hasMore);
                loadingMoreView.setHasMore(hasMore);
                loadMoreWrapper.notifyDataSetChanged();
            }
        } );
    }


    @Override
    public void lazyInit() {

        // Relies on rootView having been set by onCreateView before lazyInit runs.
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setProgressViewOffset(true,0,100);
        // This end target of 180 replaces the 100 passed in the previous call.
        refreshLayout.setProgressViewEndTarget(true, 180);
        refreshLayout.setColorSchemeColors(ResourceUtils.getColor(R.color.wj_main_color));
        refreshLayout.setDistanceToTriggerSync(200);
        // A null callback leaves SwipeRefreshLayout's default check for whether the child can
        // scroll up.
        refreshLayout.setOnChildScrollUpCallback(null);


        recyclerView = (RecyclerView) rootView.findViewById(R.id.id_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 1 is DividerItemDecoration.VERTICAL, giving a line between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));


        adapter = new CommonAdapter<UserListFollowerBean.DataBean>(getContext(), R.layout.find_me_my_relations_sub_fans_list_item, dataList) {

            @Override
            public void convert(ViewHolder holder, UserListFollowerBean.DataBean userListFollowerBean, int position) {

                if (userListFollowerBean != null) {

                    holder.setText(R.id.nick, userListFollowerBean.getNick_name());

                    // The avatar is set only when its URL is non-empty.
                    if (!StringUtils.isEmpty(userListFollowerBean.getAvatar())) {
                        holder.setImageUrl(R.id.header, userListFollowerBean.getAvatar());
                    }

                    holder.setText(R.id.indroduct, userListFollowerBean.getIntroduct());

                }

            }
        };

        this.setupEmptyView();

        // Chooses the inner adapter for LoadMoreWrapper depending on whether setupEmptyView kept
        // an empty wrapper.
        if (emptyWrapper != null) {
            loadMoreWrapper = new LoadMoreWrapper<>(emptyWrapper);
        }else {
            loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        }

        loadingMoreView = new ListLoadingMoreView(getContext());
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        loadMoreWrapper.setHasMore(hasMore);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more fetches from the current offset, so the result is appended unless a
                // refresh has reset the offset to 0.
                loadFollowers();
            }
        });



        recyclerView.setAdapter(loadMoreWrapper);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Ignores positions past the end of dataList, and rows without a user id.
                if (dataList.size() > position) {

                    if (!StringUtils.isEmpty(dataList.get(position).getU_id())) {
                        navigateToProfile(dataList.get(position).getU_id(), dataList.get(position).getUser_type());
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });



        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){

            @Override
            public void onRefresh() {

                // Resetting the offset makes onSuccess replace the list instead of appending to
                // it.
                offset = 0;
                hasMore = false;

                loadFollowers();
            }
        });

        // Runs the first load 200 ms after setup. setRefreshing(true) shows the spinner but does
        // not fire onRefresh, so the paging state is reset and the fetch is called here.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);

                offset = 0;
                hasMore = false;

                loadFollowers();
            }
        }, 200);


    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.find_me_my_relations_sub_fans_fragment, container, false);
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events reach onMessageEvent only while the
        // fragment is started.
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
