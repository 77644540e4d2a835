package com.velleria.home.fragments.conversationfragment;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.ImUserNoticeBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.BaseFragmentActivity;
import com.velleria.home.databinding.ActivityGroupApplyNoticeBinding;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.api.request.ImUserNoticeApi;
import app.prefs.UserSession;
import event.SysNoticeChangedEvent;
import toast.ToastUtils;

/**
 * System notices (group invitations and join requests), newest first. Opening the list marks the
 * system notice row of the conversation list as read.
 */
public class SystemNoticeListActivity extends BaseFragmentActivity {

    public static final int PAGE_SIZE = 20;
    public ActivityGroupApplyNoticeBinding binding;
    public final List<ImUserNoticeBean.DataBean> notices = new ArrayList<>();
    public NoticeAdapter adapter = new NoticeAdapter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupApplyNoticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("系统通知", ITitleBarLayout.POSITION.MIDDLE);
        binding.titleBar.getRightGroup().setVisibility(View.GONE);
        binding.titleBar.setOnLeftClickListener(v -> finish());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this::loadNotices);
        UserSession.getInstance().setBusinessActive(false);
        EventBus.getDefault().post(new SysNoticeChangedEvent());
        loadNotices();
    }

    public void loadNotices() {
        ImUserNoticeApi.fetchNotices(ImUserNoticeApi.NOTICE_TYPE_FIRST, 0, PAGE_SIZE, new ImUserNoticeApi.ImUserNoticeCallback() {
            @Override
            public void onSuccess(List<ImUserNoticeBean.DataBean> data) {
                binding.refreshLayout.setRefreshing(false);
                notices.clear();
                if (data != null) {
                    notices.addAll(data);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                binding.refreshLayout.setRefreshing(false);
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }
        });
    }

    /** The line a notice shows: who invites you to or asks to join which group. */
    public static String describe(ImUserNoticeBean.DataBean notice) {
        String content = notice.getContent();
        try {
            String type = new JSONObject(content).optString("msgType");
            if ("FEED_GROUP_INVIT".equalsIgnoreCase(type)) {
                ImUserNoticeBean.FeedGroupInvitBean b = new Gson().fromJson(content, ImUserNoticeBean.FeedGroupInvitBean.class);
                return b.fromUserName + "邀请你加入群聊 " + b.groupName;
            } else if ("FEED_GROUP_APPLY".equalsIgnoreCase(type)) {
                ImUserNoticeBean.FeedGroupApplyBean b = new Gson().fromJson(content, ImUserNoticeBean.FeedGroupApplyBean.class);
                return b.fromUserName + "申请进群 " + b.groupName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImUserNoticeBean.DataBean notice = notices.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(describe(notice));
            ((TextView) holder.itemView.findViewById(android.R.id.text2))
                    .setText(DateFormat.format("yyyy-MM-dd HH:mm", notice.getTime() * 1000L));
        }

        @Override
        public int getItemCount() {
            return notices.size();
        }
    }
}
