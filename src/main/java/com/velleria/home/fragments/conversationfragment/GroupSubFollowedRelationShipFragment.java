/*
 * Shows a paged, checkable list of the users the current account follows and records which user
 * IDs are checked. lazyInit builds an adapter chain: the item adapter, wrapped by an empty-view
 * wrapper, wrapped by a load-more wrapper. After 200 ms it resets paging and calls loadData, and
 * each later page is requested when the load-more wrapper fires. loadData fills dataList, which
 * the item adapter reads directly, and updates loadedCount and hasMore, which drive the load-more
 * footer. Check state is kept in selectedIds so it survives row recycling, and each change is
 * reported to an optional SelectionListener.
 */
package com.velleria.home.fragments.conversationfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velleria.androidxlazyload.LazyFragment;
import com.velleria.base.http.api.apibeans.UserListFollowingBean;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.EmptyWrapper;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.R;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.ListLoadingMoreView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import toast.ToastUtils;

import oc.SelectionListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.request.UserFollowingListApi;

import event.BaseEvent;

public class GroupSubFollowedRelationShipFragment extends LazyFragment {
    public View rootView;
    public RecyclerView recyclerView;
    public EmptyWrapper emptyWrapper;
    public CommonAdapter<UserListFollowingBean.DataBean> adapter;
    /**
     * The item adapter is given this same list instance in lazyInit, so loadData changes it in
     * place and the rows appear after notifyDataSetChanged.
     */
    public List<UserListFollowingBean.DataBean> dataList = new ArrayList<>();

    // 加载更多相关
    public ListLoadingMoreView loadingMoreView;
    public LoadMoreWrapper loadMoreWrapper;
    /**
     * True only when the last page came back full, with 10 items. It enables the load-more footer.
     */
    public boolean hasMore = false;
    /**
     * Offset sent with the next request. For example, after two full pages it is 20.
     */
    public int loadedCount = 0;
    public SelectionListener listener;

    // 选中的用户ID集合
    public Set<String> selectedIds = new HashSet<>();

    public static GroupSubFollowedRelationShipFragment newInstance() {
        return new GroupSubFollowedRelationShipFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.group_relations_sub_fans_fragment, container, false);
        return rootView;
    }

    /**
     * Requests 10 users starting at loadedCount. Offset 0 replaces the list, and any later offset
     * appends to it.
     */
    private void loadData() {
        UserFollowingListApi.getFollowingList(
            loadedCount, 10, new UserFollowingListApi.FollowingListCallback() {
                // 列表成功
                @Override
                public void onSuccess(List<UserListFollowingBean.DataBean> list) {
                    if (loadedCount == 0)
                    {
                        // A first-page load clears old rows, so reloading from offset 0 does not
                        // duplicate entries.
                        dataList.clear();
                        if (list != null) {
                            dataList.addAll(list);
                        }
                    }
                    else
                    {
                        if (list != null) {
                            dataList.addAll(list);
                        }
                        // A short or null page after the first one tells the user there is nothing
                        // more to load.
                        if (list == null || list.size() < 10) {
                            ToastUtils.show("没有更多了");
                        }
                    }

                    // Runs over the whole list after every page and removes at most one matching
                    // entry per call.
                    removeInvalidUsers();
                    // 更新加载状态
                    hasMore = list != null && list.size() >= 10;

                    // 更新最新页位置
                    loadedCount = list == null ? loadedCount : loadedCount + list.size();

                    loadMoreWrapper.setLoadMoreEnabled(hasMore);
                    loadingMoreView.setHasMore(hasMore);
                    // Notifying the outermost wrapper refreshes the empty view and the footer
                    // together with the item rows.
                    loadMoreWrapper.notifyDataSetChanged();
                }


                // 列表失败
                @Override
                public void onError() {

                }

            }
        );
    }

    @Override
    public void lazyInit() {
        recyclerView = rootView.findViewById(R.id.id_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        adapter = new CommonAdapter<UserListFollowingBean.DataBean>(getContext(), R.layout.add_group_relations_list_item, dataList)
        {
            @Override
            public void convert(ViewHolder holder, final UserListFollowingBean.DataBean bean, int position) {
                holder.setVisible(R.id.consult_icon, false);

                if (bean == null) {
                    return;
                }

                String avater = bean.getAvatar();
                ((FeedAvatarImageView) holder.getView(R.id.feed_applied_header)).setAvator(avater, false);
                String nickName = bean.getNick_name();
                holder.setText(R.id.feed_applied_nick_tv, nickName);

                // Tapping anywhere on the row flips the checkbox, and that flip goes through the
                // checked-change listener below.
                holder.setOnClickListener(R.id.item_outer, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((AppCompatCheckBox)holder.getView(R.id.check_box)).setChecked(!((AppCompatCheckBox)holder.getView(R.id.check_box)).isChecked());
                    }
                });

                ((AppCompatCheckBox)holder.getView(R.id.check_box)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    // This listener is attached before the state is restored below. If restoring
                    // changes a recycled box's state, the listener fires and reports onSelected or
                    // onUnselected for this u_id again. Adding to or removing from the set is
                    // unaffected by repeats.
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (listener != null) listener.onSelected(bean.getU_id());
                            selectedIds.add(bean.getU_id());
                        }
                        else {
                            if (listener != null) listener.onUnselected(bean.getU_id());
                            selectedIds.remove(bean.getU_id());
                        }
                    }
                });

                // Holders are recycled, so the box is always set explicitly from selectedIds
                // rather than left at its previous value.
                if (selectedIds.contains(bean.getU_id())) {
                    ((AppCompatCheckBox)holder.getView(R.id.check_box)).setChecked(true);
                }
                else {
                    ((AppCompatCheckBox)holder.getView(R.id.check_box)).setChecked(false);
                }
            }
        };

        // Must run after the adapter exists, because the empty wrapper wraps it. The load-more
        // wrapper then wraps the empty wrapper.
        initEmptyWrapper();
        loadMoreWrapper = new LoadMoreWrapper(emptyWrapper);

        loadingMoreView = new ListLoadingMoreView(getContext());
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        // hasMore is false at this point, so the footer stays disabled until a full page arrives.
        loadMoreWrapper.setLoadMoreEnabled(hasMore);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });

        recyclerView.setAdapter(loadMoreWrapper);

        // Resets paging before the first request, so running lazyInit again starts over from
        // offset 0.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadedCount = 0;
                hasMore = false;
                loadData();
            }
        }, 200);
    }

    private void initEmptyWrapper() {
        emptyWrapper = new EmptyWrapper(adapter);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_loading_view, recyclerView, false);
        emptyWrapper.setEmptyView(emptyView);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unregistration in onStop, so events are delivered only
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent baseEvent) {

    }

    /**
     * Replaces the list reference and drops one matching entry. It does not notify any adapter.
     */
    public void setDataList(List<UserListFollowingBean.DataBean> dataList) {
        this.dataList = dataList;
        removeInvalidUsers();
    }

    // 移除第一个 user_type 为 9 的用户
    private void removeInvalidUsers() {
        // Breaking right after the remove stops the for-each loop before its iterator advances
        // again. Only the first user_type 9 entry goes, so with two such entries one stays until
        // the next call.
        try {
            for (UserListFollowingBean.DataBean data: dataList) {
                if (data != null && data.getUser_type() == 9) {
                    dataList.remove(data);
                    break;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * May stay null; the checkbox listener checks for null before calling it.
     */
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

}
