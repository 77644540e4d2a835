/*
 * Lists live rooms of one type in a vertical RecyclerView, seeded from a page passed in the intent
 * or fetched when none is passed. onCreate calls the overridable bindViews, pageTitle and roomType
 * hooks, so a subclass changes the layout, title and room type without touching the flow. The
 * adapter reads the shared rooms list directly, and reload replaces that list and then notifies
 * the adapter. Pull-to-refresh and the empty-start case both go through reload.
 */
package com.velleria.home.fragments.homefragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.databinding.ActivityFindHomeLiveRoomListhBinding;
import com.velleria.home.databinding.FindHomeLiveListItemViewLayoutBinding;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

import app.api.request.LiveRoomListRequest;
import app.chat.message2.VoiceLiveRoomLauncher;
import toast.ToastUtils;

/**
 * All open multi-seat voice rooms: the first page comes under "data" (LiveRoomListBean.DataBean),
 * pulling down reloads it; tapping a room enters it.
 */
public class FindHomeLiveRoomListActivity extends BaseAppCompactActivity {

    /**
     * reload always asks for offset 0 with this size, so the list holds at most what the server
     * returns for one page.
     */
    public static final int PAGE_SIZE = 10;

    public TitleBarLayout titleBar;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshView;
    /**
     * Owned by this activity and read live by the adapter, so every change to it must be followed
     * by notifyDataSetChanged.
     */
    public final List<LiveRoomListBean.ListBean> rooms = new ArrayList<>();

    @Override
    public boolean needsIMLogin() {
        return false;
    }

    /** The room type listed, as LiveRoomListRequest names it. */
    protected String roomType() {
        // Passed unchanged to LiveRoomListRequest on every reload.
        return "MULTI_VOICE_LIVE";
    }

    protected String pageTitle() {
        return "语音房";
    }

    /** Sets the content and the three views. */
    protected void bindViews() {
        // An override must assign titleBar, recyclerView and refreshView, because onCreate uses
        // all three right after this call.
        ActivityFindHomeLiveRoomListhBinding binding = ActivityFindHomeLiveRoomListhBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        titleBar = binding.toolbar;
        recyclerView = binding.recyclerView;
        refreshView = binding.refreshView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        bindViews();
        titleBar.setTitle(pageTitle(), ITitleBarLayout.POSITION.MIDDLE);
        titleBar.getLeftGroup().setOnClickListener(v -> finish());
        // The extra is optional. If it is absent or its list is null, rooms stays empty and the
        // check below triggers a network load.
        LiveRoomListBean.DataBean data = getIntent().getParcelableExtra("data");
        if (data != null && data.getList() != null) {
            rooms.addAll(data.getList());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                FindHomeLiveListItemViewLayoutBinding b = FindHomeLiveListItemViewLayoutBinding.inflate(getLayoutInflater(), parent, false);
                // The item binding is kept as the root's tag, so onBindViewHolder can recover it
                // from a recycled holder without looking views up again.
                b.getRoot().setTag(b);
                return new RecyclerView.ViewHolder(b.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                FindHomeLiveListItemViewLayoutBinding b = (FindHomeLiveListItemViewLayoutBinding) holder.itemView.getTag();
                LiveRoomListBean.ListBean room = rooms.get(position);
                b.title.setText(room.getTitle());
                b.name.setText(room.getUserName());
                b.time.setText(room.getAudienceCount() + "人在线");
                // The listener is set again on every bind, so a recycled row always enters the
                // room it currently shows.
                b.getRoot().setOnClickListener(v -> VoiceLiveRoomLauncher.getInstance().joinRoomFromActivity(room, FindHomeLiveRoomListActivity.this));
            }

            @Override
            public int getItemCount() {
                return rooms.size();
            }
        });
        refreshView.setOnRefreshListener(layout -> reload());
        // A passed-in page is shown as it is. Only an empty start fetches at once.
        if (rooms.isEmpty()) {
            reload();
        }
    }

    public void reload() {
        LiveRoomListRequest.request(0, PAGE_SIZE, roomType(), new LiveRoomListRequest.LiveRoomListCallback() {
            @Override
            public void onSuccess(LiveRoomListBean.DataBean data) {
                // The refresh indicator is stopped on both success and error, so a failed pull
                // does not leave it spinning.
                refreshView.finishRefresh();
                // Clearing before adding replaces the list, so a null or empty result empties the
                // screen.
                rooms.clear();
                if (data != null && data.getList() != null) {
                    rooms.addAll(data.getList());
                }
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                refreshView.finishRefresh();
                // A null exception shows no message.
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }
        });
    }
}
