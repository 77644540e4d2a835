/*
 * Shows a live room's co-host applicants as a paged list inside a dialog, rendered by
 * HostApplyAdapter. bindData must run first: it builds the adapter chain once, with
 * LoadMoreWrapper as the RecyclerView's adapter, and loads the first page. The footer's load-more
 * callback runs requestApplyList, which appends further pages using the offset the server returns.
 * After their own actions, callers update rows in place through removeApply and markCoHost. The
 * adapter reads the viewer's role, own id and listeners back through the package-private getters.
 */
package voice.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.request.LiveApplyListApi;

import com.velleria.base.http.api.apibeans.LiveRoomApplyListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.wrapper.EmptyWrapper;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.R;
import com.velleria.home.views.ListLoadingMoreView;

import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import v7.BaseDialog2;

public class LiveHosterListPage extends BaseDialog2 {
    public static final int PAGE_SIZE = 30;

    private TextView titleView;
    private RecyclerView recyclerView;

    /**
     * Backing list shared by reference with HostApplyAdapter, so changes made here appear after a
     * notify on loadMoreWrapper.
     */
    private List<LiveRoomApplyListBean.ListBean> hostList = new ArrayList<>();
    private CommonAdapter<LiveRoomApplyListBean.ListBean> adapter;
    private EmptyWrapper emptyWrapper;
    private LoadMoreWrapper loadMoreWrapper;
    private ListLoadingMoreView loadingMoreView;

    private boolean adapterInitialized = false;

    private int offset = 0;
    private boolean hasMore = false;
    private boolean isHost = false;
    private String selfUserId;
    private String roomId;

    private HostApplyListener applyListener;
    private HostAvatarClickListener avatarClickListener;

    public LiveHosterListPage(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return com.velleria.home.R.layout.voice_live_hoster_list_layout;
    }

    @Override
    public void initViews() {
        titleView = (TextView) rootView.findViewById(R.id.title);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public boolean shouldRetainOnBack() {
        return false;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Removes only the first row whose user id matches. With no match the list is unchanged but is
     * still refreshed. This needs bindData to have built loadMoreWrapper.
     */
    public void removeApply(String userId) {
        for (int i = 0; i < hostList.size(); i++) {
            if (StringUtils.isEqual(userId, hostList.get(i).getUserId())) {
                hostList.remove(i);
                break;
            }
        }
        loadMoreWrapper.notifyDataSetChanged();
    }

    /**
     * Changes the first matching bean in place to CO_HOST with its seat index, so the adapter then
     * renders it as joined. With no match the rows stay as they were.
     */
    public void markCoHost(String userId, int seatIndex) {
        for (LiveRoomApplyListBean.ListBean bean : hostList) {
            if (StringUtils.isEqual(userId, bean.getUserId())) {
                bean.setHostStatus("CO_HOST");
                bean.setSeatIndex(seatIndex);
                break;
            }
        }
        loadMoreWrapper.notifyDataSetChanged();
    }

    /**
     * Starts paging over before a new bind.
     */
    private void reset() {
        offset = 0;
        hasMore = false;
    }

    /**
     * Ignores an empty room id or null data. Otherwise it stores the viewer's role and id, which
     * the adapter reads on each bind, and builds the adapter chain on the first call only. It then
     * replaces all rows and the paging state from data, even when data holds an empty page.
     */
    public void bindData(boolean host, String userId, String id, LiveRoomApplyListBean.DataBean data) {
        if (StringUtils.isEmpty(id) || data == null) {
            return;
        }

        reset();

        isHost = host;
        selfUserId = userId;

        if (!adapterInitialized) {
            adapter = new HostApplyAdapter(this, context, com.velleria.home.R.layout.voice_live_hoster_apply_item_layout, hostList);
            emptyWrapper = new EmptyWrapper(adapter);
            emptyWrapper.setEmptyView(LayoutInflater.from(context).inflate(
                com.velleria.home.R.layout.empty_loading_view, recyclerView, false));
            loadMoreWrapper = new LoadMoreWrapper(adapter);
            loadingMoreView = new ListLoadingMoreView(context);
            loadMoreWrapper.setLoadMoreView(loadingMoreView);
            loadMoreWrapper.setHasMore(hasMore);
            loadingMoreView.setHasMore(hasMore);
            loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    requestApplyList();
                }
            });
            recyclerView.setAdapter(loadMoreWrapper);
            adapterInitialized = true;
        }

        // Each bind replaces the rows; an empty or null list leaves the page empty.
        hostList.clear();
        if (data.getList() != null && data.getList().size() > 0) {
            hostList.addAll(data.getList());
        }
        hasMore = data.isHasMore();
        offset = data.getOffset();
        loadMoreWrapper.setHasMore(hasMore);
        loadingMoreView.setHasMore(hasMore);
        // Stored after the early return, so load-more always queries the room of the last accepted
        // bind.
        roomId = id;
        loadMoreWrapper.notifyDataSetChanged();
    }

    /**
     * Requests PAGE_SIZE rows from the stored offset and appends them. Example: offset 30 with a
     * reply of 30 rows, offset 60 and hasMore true leaves 60 rows, and the next request is at 60.
     * An error or a null reply sets hasMore to false, which ends paging until the next bindData.
     * An empty list still updates offset and hasMore, but without a refresh.
     */
    private void requestApplyList() {
        LiveApplyListApi.getApplyList(roomId, offset, PAGE_SIZE, "", new LiveApplyListApi.LiveApplyListCallback() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
                hasMore = false;
                loadMoreWrapper.setHasMore(hasMore);
                loadingMoreView.setHasMore(hasMore);
            }

            @Override
            public void onSuccess(LiveRoomApplyListBean.DataBean data) {
                if (data != null) {
                    hasMore = data.isHasMore();
                    offset = data.getOffset();
                    if (data.getList() != null && data.getList().size() > 0) {
                        hostList.addAll(data.getList());
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                } else {
                    hasMore = false;
                }

                loadMoreWrapper.setHasMore(hasMore);
                loadingMoreView.setHasMore(hasMore);
            }
        });
    }

    public void setApplyListener(HostApplyListener applyListener) {
        this.applyListener = applyListener;
    }

    public void setAvatarClickListener(HostAvatarClickListener avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
    }

    /**
     * Package-private accessors used by HostApplyAdapter and its click listeners. The listener
     * getters return null when the caller never set a listener.
     */
    String getSelfUserId() {
        return selfUserId;
    }

    boolean isHost() {
        return isHost;
    }

    HostApplyListener getApplyListener() {
        return applyListener;
    }

    HostAvatarClickListener getAvatarClickListener() {
        return avatarClickListener;
    }

    public interface HostApplyListener {
        void onWaitClick(LiveRoomApplyListBean.ListBean bean);
        void onCoHostClick(LiveRoomApplyListBean.ListBean bean);
    }

    public interface HostAvatarClickListener {
        void onAvatarClick(LiveRoomApplyListBean.ListBean bean);
    }
}
