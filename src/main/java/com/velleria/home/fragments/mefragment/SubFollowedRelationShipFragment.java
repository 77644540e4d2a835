/*
 * Displays a paged list of users from UserFollowingListApi in a RecyclerView, ten per request,
 * with pull-to-refresh, scroll-to-load-more and tap-to-open-profile. lazyInit builds the display
 * chain: the item adapter, wrapped by an EmptyWrapper when one can be set up, then by the
 * LoadMoreWrapper the RecyclerView uses. It then schedules the first fetch. fetchFollowingList
 * handles the initial load, refresh and load-more alike. The shared offset and hasMore fields
 * decide whether a response replaces or extends dataList and whether more pages are requested.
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
import app.prefs.UserSession;
import util.ResourceUtils;
import util.StringUtils;
import event.BaseEvent;
import event.TabSwitchEvent;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubFollowedRelationShipFragment extends LazyFragment {

    public View rootView;

    public RecyclerView recyclerView;
    public CommonAdapter<UserListFollowingBean.DataBean> adapter;
    /**
     * The adapter is built over this list, and fetchFollowingList changes it in place, so rows
     * follow its contents after each notify.
     */
    public List<UserListFollowingBean.DataBean> dataList = new ArrayList<>();

    public EmptyWrapper emptyWrapper;
    public LoadMoreWrapper loadMoreWrapper;
    public ListLoadingMoreView loadingMoreView;

    public SwipeRefreshLayout refreshLayout;

    /**
     * An empty id only shows a toast. An id equal to UserSession's available user id goes to
     * MyUserProfileActivity, and any other id goes to OtherUserProfileActivity.
     */
    private void openUserProfile(String profileU_id, int userType) {
        if (StringUtils.isEmpty(profileU_id)) {
            ToastUtils.show("当前用户资料不支持查看");
            return;
        }
        String myId = UserSession.getInstance().getAvailableUserId();
        if (StringUtils.isEqual(myId, profileU_id)) {
            // 如果是自己的profile
            MyUserProfileActivity.openOtherUserProfile(getActivity(), profileU_id);
        } else {
            OtherUserProfileActivity.openUserProfile(getActivity(), profileU_id, 5);
        }
    }

    /**
     * Must run after adapter is created, because it wraps it. If the inflated view or its goto_btn
     * is missing, emptyWrapper is reset to null and lazyInit has LoadMoreWrapper wrap adapter
     * directly.
     */
    private void setupEmptyView() {
        try {
            emptyWrapper = new EmptyWrapper<>(adapter);
            View emptyView =  LayoutInflater.from(getContext()).inflate(R.layout.empty_follow_feed_view, recyclerView, false);
            if (null != emptyView && null != emptyView.findViewById(R.id.goto_btn)) {
                emptyView.findViewById(R.id.goto_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new TabSwitchEvent(2, 1));
                    }
                });
                emptyWrapper.setEmptyView(emptyView);
            } else {
                emptyWrapper = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public SubFollowedRelationShipFragment() {
        // Required empty public constructor
    }

    public static SubFollowedRelationShipFragment newInstance() {
        SubFollowedRelationShipFragment fragment = new SubFollowedRelationShipFragment();
        return fragment;
    }

    /**
     * hasMore is true only after a full page of 10 arrives; offset counts items received since the
     * last reset and is where the next request starts.
     */
    public boolean hasMore = false;
    public int offset = 0;

    /**
     * offset is read again when the response arrives, so a response that lands while offset is 0
     * replaces dataList and any later one appends. Example: a first page of 10 gives hasMore true
     * and offset 10; load-more returning 4 appends them, shows the end toast, sets hasMore false
     * and offset 14. A null list leaves offset unchanged and disables load-more.
     */
    private void fetchFollowingList() {
        UserFollowingListApi.getFollowingList(offset, 10, new UserFollowingListApi.FollowingListCallback() {
            @Override
            public void onSuccess(List<UserListFollowingBean.DataBean> userList) {
                refreshLayout.setRefreshing(false);
                if (offset == 0) {
                    dataList.clear();
                    if (null != userList) {
                        dataList.addAll(userList);
                    }
                } else {
                    if (null != userList) {
                        dataList.addAll(userList);
                    }
                    // Only later pages show the end toast; a short first page just disables
                    // load-more.
                    if (null == userList || userList.size() < 10) {
                        ToastUtils.show("没有更多了");
                    }
                }
                hasMore = null != userList && userList.size() >= 10;
                offset = null == userList ? offset : (offset + userList.size());
                // The footer and the load-more trigger both follow hasMore, and the outermost
                // wrapper is notified so every wrapped layer redraws.
                loadMoreWrapper.setLoadMoreEnabled(hasMore);
                loadingMoreView.setHasMore(hasMore);
                loadMoreWrapper.notifyDataSetChanged();
            }

            @Override
            public void onError() {
                // Only the spinner stops; offset and hasMore keep their values, so a retry
                // requests the same offset.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Looks every view up in rootView, so onCreateView must already have run.
     */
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
        // 1 is the vertical orientation constant, matching the LinearLayoutManager.
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getContext(), 1));
        adapter = new CommonAdapter<UserListFollowingBean.DataBean>(getContext(), R.layout.find_me_my_relations_sub_followed_list_item, dataList) {
            @Override
            public void convert(ViewHolder holder, UserListFollowingBean.DataBean o, int position) {
                if (null != o) {
                    holder.setText(R.id.nick, o.getNick_name());
                    if (!StringUtils.isEmpty(o.getAvatar())) {
                        holder.setImageUrl(R.id.header, o.getAvatar());
                    }
                    holder.setText(R.id.indroduct, o.getIntroduct());
                }
            }
        };
        // Order matters: the adapter must exist before setupEmptyView wraps it, and emptyWrapper
        // must be settled before choosing what LoadMoreWrapper wraps.
        setupEmptyView();
        if (null != emptyWrapper) {
            loadMoreWrapper = new LoadMoreWrapper<>(emptyWrapper);
        } else {
            loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        }
        loadingMoreView =  new ListLoadingMoreView(getContext());
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        // Starts disabled because hasMore is false, so load-more cannot fire before a first full
        // page.
        loadMoreWrapper.setLoadMoreEnabled(hasMore);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                fetchFollowingList();
            }
        });
        recyclerView.setAdapter(loadMoreWrapper);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Checking the position against dataList and requiring a non-empty u_id keeps
                // openUserProfile from getting an out-of-range row or an empty id.
                if (dataList.size() > position && !StringUtils.isEmpty(dataList.get(position).getU_id())) {
                    openUserProfile(dataList.get(position).getU_id(), dataList.get(position).getUser_type());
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
                fetchFollowingList();
            }
        });
        // setRefreshing(true) only shows the spinner and does not call the OnRefreshListener, so
        // the first load repeats the refresh reset and calls the fetch directly, 200 ms after
        // setup.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                offset = 0;
                hasMore = false;
                fetchFollowingList();
            }
        }, 200);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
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
        // Paired with unregister in onStop, so events reach this fragment only while it is
        // started.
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

    public void setDataList(List<UserListFollowingBean.DataBean> dataList) {
        this.dataList = dataList;
    }
}
