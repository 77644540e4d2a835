/*
 * Shows the first page of system notices and lets the user accept group invitations and join
 * requests from it. On opening, the screen clears the business-active flag in UserSession and
 * posts SysNoticeChangedEvent, and then loadNotices fills the notices list that NoticeAdapter
 * reads. To accept, the notice's JSON content is parsed to choose between the join-accept request
 * and the agree-join request. The shared Accepted callback sets the notice's state to 1, so its
 * row is drawn again as already agreed. Pull-to-refresh reloads the same first page and replaces
 * the list.
 */
package com.velleria.home.fragments.conversationfragment;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.ImUserNoticeBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.BaseFragmentActivity;
import com.velleria.home.databinding.ActivityGroupApplyNoticeBinding;
import com.velleria.home.databinding.ItemViewInGroupApplyNoticeBinding;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.api.request.GroupAgreeJoinApi;
import app.api.request.GroupJoinGroupAcceptApi;
import app.api.request.ImUserNoticeApi;
import app.prefs.UserSession;
import event.SysNoticeChangedEvent;
import toast.ToastUtils;

/**
 * System notices (group invitations and join requests), newest first, each with its accept button. Opening
 * the list marks the system notice row of the conversation list as read.
 */
public class SystemNoticeListActivity extends BaseFragmentActivity {

    /**
     * Only one page, starting at offset 0, is ever requested, with this size.
     */
    public static final int PAGE_SIZE = 20;
    public ActivityGroupApplyNoticeBinding binding;
    /**
     * Shared by the load callback and the adapter; each load replaces it entirely, so row
     * positions can change after a refresh.
     */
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
        // Done before the fetch, so the flag is cleared and the event is posted even when loading
        // fails.
        UserSession.getInstance().setBusinessActive(false);
        EventBus.getDefault().post(new SysNoticeChangedEvent());
        loadNotices();
    }

    public void loadNotices() {
        ImUserNoticeApi.fetchNotices(ImUserNoticeApi.NOTICE_TYPE_FIRST, 0, PAGE_SIZE, new ImUserNoticeApi.ImUserNoticeCallback() {
            @Override
            public void onSuccess(List<ImUserNoticeBean.DataBean> data) {
                // The spinner is stopped in both outcomes, whether a pull started it or not.
                binding.refreshLayout.setRefreshing(false);
                // Clearing before adding makes a refresh replace the list instead of appending to
                // it; a null result leaves the list empty.
                notices.clear();
                if (data != null) {
                    notices.addAll(data);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                binding.refreshLayout.setRefreshing(false);
                // A null exception stops the spinner without a toast.
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }
        });
    }

    /** Accepts a notice: the invited user agrees to join, or the owner lets the applicant in. */
    public void accept(ImUserNoticeBean.DataBean notice) {
        ImUserNoticeBean.FeedGroupApplyBean b;
        try {
            // Any parse failure only prints the trace and ends the accept, with nothing shown to
            // the user.
            b = new Gson().fromJson(notice.getContent(), ImUserNoticeBean.FeedGroupApplyBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Only the two group notice types are acted on, and the compare ignores case, so a
        // lower-case type also matches.
        if (b == null || !("FEED_GROUP_APPLY".equalsIgnoreCase(b.msgType) || "FEED_GROUP_INVIT".equalsIgnoreCase(b.msgType))) {
            return;
        }
        // One Accepted instance serves either request because it implements both callback
        // interfaces.
        Accepted done = new Accepted(notice);
        if ("FEED_GROUP_APPLY".equalsIgnoreCase(b.msgType)) {
            // An APPLY notice is a request to join, so accepting it also sends the applicant, the
            // notice's sender, along with the group id and the message id.
            GroupJoinGroupAcceptApi.joinGroupAccept(b.groupId, notice.getFrom_id(), notice.getMessage_id(), done);
        } else {
            // An INVIT notice invites this user, so only the group id and the message id are sent.
            GroupAgreeJoinApi.agreeJoinGroup(b.groupId, notice.getMessage_id(), done);
        }
    }

    /** Marks the accepted notice handled, or shows why it was not. */
    class Accepted implements GroupAgreeJoinApi.GroupAgreeJoinCallback, GroupJoinGroupAcceptApi.Callback {
        final ImUserNoticeBean.DataBean notice;

        Accepted(ImUserNoticeBean.DataBean notice) {
            this.notice = notice;
        }

        @Override
        public void onSuccess(Boolean ok) {
            // State 1 is what onBindViewHolder draws as the disabled, agreed button.
            notice.setState(1);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(ApiException e) {
            ToastUtils.show(e == null ? "操作失败" : e.getMessage());
        }
    }

    /** The line a notice shows: who invites you to or asks to join which group. */
    public static String describe(ImUserNoticeBean.DataBean notice) {
        String content = notice.getContent();
        try {
            // msgType is read from the raw JSON first so that each type is parsed into its own
            // bean; content that is not a JSON object throws here.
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
        // Unknown types and parse failures show the raw content string as it is.
        return content;
    }

    public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = ItemViewInGroupApplyNoticeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImUserNoticeBean.DataBean notice = notices.get(position);
            ItemViewInGroupApplyNoticeBinding row = ItemViewInGroupApplyNoticeBinding.bind(holder.itemView);
            row.contentText.setText(describe(notice));
            // time is in seconds; multiplying by 1000L in long arithmetic gives the milliseconds
            // that DateFormat takes, e.g. 1234 s becomes 1234000 ms.
            row.createTimeText.setText(DateFormat.format("yyyy-MM-dd HH:mm", notice.getTime() * 1000L));
            // Any state other than 0 counts as agreed, and the row then disables its button and
            // uses the second background color.
            row.acceptButtonText.setText(notice.getState() == 0 ? "同意" : "已同意");
            row.acceptButtonLayout.setEnabled(notice.getState() == 0);
            row.acceptButtonLayout.setBackgroundColor(notice.getState() == 0 ? 0xFFFF8A00 : 0xFFBBBBBB);
            // The lambda captures this row's notice object, so Accepted later changes the same
            // instance the list holds.
            row.acceptButtonLayout.setOnClickListener(v -> accept(notice));
        }

        @Override
        public int getItemCount() {
            return notices.size();
        }
    }
}
