/*
 * Shows a live room's audience as a paged list inside a dialog, where each row offers either a
 * host action or a profile view. bindData must run before anything else touches the list: on first
 * use it builds the adapter chain, with LoadMoreWrapper as the RecyclerView's adapter, and then
 * loads the first page from the caller's data. The footer's load-more callback runs
 * requestAudienceList, which sends the stored roomId and offset and appends the rows it gets back.
 * The page never removes rows on its own; a caller reacting to a host action drops one with
 * removeAudience.
 */
package voice.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.request.LiveAudienceListRequest;

import com.velleria.base.http.api.apibeans.LiveRoomAudienceListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.EmptyWrapper;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.ListLoadingMoreView;

import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import v7.BaseDialog2;

public class AudienceListPage extends BaseDialog2 {
    public static final int PAGE_SIZE = 30;

    private TextView titleView;
    private RecyclerView recyclerView;

    /**
     * Backing list shared with the adapter by reference. bindData clears and refills it, load-more
     * appends to it and removeAudience deletes from it, and each change is followed by a notify on
     * loadMoreWrapper.
     */
    private List<LiveRoomAudienceListBean.ListBean> audienceList = new ArrayList<>();
    private CommonAdapter<LiveRoomAudienceListBean.ListBean> adapter;
    private EmptyWrapper emptyWrapper;
    private LoadMoreWrapper loadMoreWrapper;
    private ListLoadingMoreView loadingMoreView;

    /**
     * Guards the one-time setup in bindData so that rebinding reuses the same adapter, wrappers
     * and footer view.
     */
    private boolean adapterInitialized = false;

    private int offset = 0;
    private boolean hasMore = false;
    /**
     * isHost and selfUserId are read each time a row is bound, so a later bindData with other
     * values changes how rows render after the refresh it triggers.
     */
    private boolean isHost = false;
    private String selfUserId;
    private String roomId;

    private AudienceActionListener actionListener;
    private AudienceAvatarClickListener avatarClickListener;

    public AudienceListPage(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return com.velleria.home.R.layout.voice_live_audience_list_layout;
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

    /**
     * Drops the row at an index into audienceList, and ignores an index at or past the size. It
     * needs bindData to have built loadMoreWrapper. The full refresh rebinds the visible rows, so
     * each row's click handler again carries its current index.
     */
    public void removeAudience(int position) {
        if (position < audienceList.size()) {
            audienceList.remove(position);
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Starts paging over before a new bind.
     */
    private void reset() {
        offset = 0;
        hasMore = false;
    }

    /**
     * Ignores the call when the room id is empty or data is null, which keeps the current rows.
     * Otherwise it records the viewer's role and id, builds the adapter chain on first use, and
     * then replaces the rows and paging state from data. Example: data with 30 rows, offset 30 and
     * hasMore true shows 30 rows, and the next request asks for offset 30.
     */
    public void bindData(boolean host, String userId, String id, LiveRoomAudienceListBean.DataBean data) {
        if (StringUtils.isEmpty(id) || data == null) {
            return;
        }

        reset();

        isHost = host;
        selfUserId = userId;

        if (!adapterInitialized) {
            adapter = new CommonAdapter<LiveRoomAudienceListBean.ListBean>(context, R.layout.voice_live_audience_item_layout, audienceList) {
                @Override
                public void convert(ViewHolder holder, final LiveRoomAudienceListBean.ListBean bean, final int position) {
                    if (bean != null) {
                        holder.setText(R.id.name, bean.getUserName());

                        FeedAvatarImageView avatarIcon = (FeedAvatarImageView) holder.getView(R.id.avatar);
                        avatarIcon.setAvator(bean.getAvatorUrl(), false);

                        // Identity "3" always hides consult_icon; any other identity shows it only
                        // for user type 8.
                        if (StringUtils.isEqual(bean.getIdentity(), "3")) {
                            holder.setVisible(R.id.consult_icon, false);
                        } else {
                            holder.setVisible(R.id.consult_icon, bean.getUserType() == 8);
                        }

                        if (isHost) {
                            holder.setText(R.id.force_leave_room_btn, "踢出房间");
                        } else {
                            holder.setText(R.id.force_leave_room_btn, "查看资料");
                        }

                        // The host's own row hides the button, so the host is never offered the
                        // action on themselves. The else branch shows it again because row views
                        // are recycled.
                        if (StringUtils.isEqual(bean.getUserId(), selfUserId) && isHost) {
                            holder.setVisible(R.id.force_leave_room_btn, false);
                        } else {
                            holder.setVisible(R.id.force_leave_room_btn, true);
                        }

                        // isHost is read at click time, not at bind time. The action listener
                        // receives the index captured when the row was bound, which is the form
                        // removeAudience expects.
                        holder.setOnClickListener(R.id.force_leave_room_btn, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isHost) {
                                    //房主踢出房间
                                    if (actionListener != null) {
                                        actionListener.onActionClick(bean, position);
                                    }
                                } else {
                                    //查看资料
                                    if (avatarClickListener != null) {
                                        avatarClickListener.onAvatarClick(bean);
                                    }
                                }
                            }
                        });

                        //点击头像
                        holder.setOnClickListener(R.id.avatar, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (avatarClickListener != null) {
                                    avatarClickListener.onAvatarClick(bean);
                                }
                            }
                        });
                    }
                }
            };
            emptyWrapper = new EmptyWrapper(adapter);
            emptyWrapper.setEmptyView(LayoutInflater.from(context).inflate(
                R.layout.empty_loading_view, recyclerView, false));
            loadMoreWrapper = new LoadMoreWrapper(adapter);
            loadingMoreView = new ListLoadingMoreView(context);
            loadMoreWrapper.setLoadMoreView(loadingMoreView);
            loadMoreWrapper.setHasMore(hasMore);
            loadingMoreView.setHasMore(hasMore);
            // This listener is the only caller of requestAudienceList, so paging past the first
            // page happens only through the footer.
            loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    requestAudienceList();
                }
            });
            recyclerView.setAdapter(loadMoreWrapper);

            adapterInitialized = true;
        }

        // Each bind replaces the rows; an empty or null list leaves the page empty.
        audienceList.clear();
        if (data.getList() != null && data.getList().size() > 0) {
            audienceList.addAll(data.getList());
        }
        // Paging state comes from the response. hasMore is pushed to both the wrapper and the
        // footer view so that they agree, and offset is kept for the next request.
        hasMore = data.isHasMore();
        offset = data.getOffset();
        loadMoreWrapper.setHasMore(hasMore);
        loadingMoreView.setHasMore(hasMore);
        roomId = id;
        loadMoreWrapper.notifyDataSetChanged();
    }

    public void setActionListener(AudienceActionListener listener) {
        actionListener = listener;
    }

    public void setAvatarClickListener(AudienceAvatarClickListener avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
    }

    /**
     * Loads the page that starts at the stored offset for the stored roomId and appends it to the
     * rows already shown. Example: offset 30 returns 30 rows with offset 60 and hasMore true,
     * which gives 60 rows and a next request at 60. An error or a null reply sets hasMore to
     * false, which ends paging until the next bindData. An empty list still updates offset without
     * a refresh.
     */
    private void requestAudienceList() {
        LiveAudienceListRequest.loadAudienceList(roomId, offset, PAGE_SIZE, new LiveAudienceListRequest.LiveAudienceListCallback() {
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
            public void onSuccess(LiveRoomAudienceListBean.DataBean data) {
                if (data != null) {
                    hasMore = data.isHasMore();
                    offset = data.getOffset();
                    if (data.getList() != null && data.getList().size() > 0) {
                        audienceList.addAll(data.getList());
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

    public interface AudienceActionListener {
        void onActionClick(LiveRoomAudienceListBean.ListBean bean, int position);
    }

    public interface AudienceAvatarClickListener {
        void onAvatarClick(LiveRoomAudienceListBean.ListBean bean);
    }
}
