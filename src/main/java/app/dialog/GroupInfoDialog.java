/*
 * Shows a card for a chat group with its avatar, name, member count and notice, plus one action
 * button whose role depends on whether the viewer is already a member. Callers use showGroupInfo,
 * which stores the GroupInfo and membership flag. bindGroupInfo then reads these to fill the views
 * found in bindViews and to swap in the button's real click handler. Members get a button that
 * opens the group chat, while others send a join application and the card stays open until it
 * answers. Showing the card and each button action report a user_event to AnalyticsTracker.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;

import app.api.request.GroupJoinApplyRequest;
import app.chat.GroupManager;

import com.wj.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

import util.AppContext;
import dc.NetworkUtils;
import util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsTracker;

import v7.BaseDialog2;

import toast.ToastUtils;

public class GroupInfoDialog extends BaseDialog2 {
    public FeedAvatarImageView avatarView;
    public EmojiTextView groupNameText;
    public TextView memberCountText;
    public AppCompatImageView closeIcon;
    public EmojiTextView introText;
    public TextView actionButton;
    public GroupInfo groupInfo;
    public boolean isMember;

    public GroupInfoDialog(Context c) {
        super(c);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mini_group_info_dialog;
    }

    @Override
    public void bindListeners() {
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        // Placeholder handler that only closes the dialog; bindGroupInfo replaces it, since a view
        // keeps a single click listener.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    @Override
    public void bindViews() {
        avatarView = rootView.findViewById(R.id.avatar);
        closeIcon = rootView.findViewById(R.id.close_icon);
        groupNameText = rootView.findViewById(R.id.group_name);
        memberCountText = rootView.findViewById(R.id.group_count_tv);
        introText = rootView.findViewById(R.id.introduce_tv);
        actionButton = rootView.findViewById(R.id.group_control_btn);
    }

    /**
     * Touching outside the card does not close it, so the close icon or the action button must be
     * used.
     */
    @Override
    public boolean isTouchOutsideDismissible() {
        return false;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    private void bindGroupInfo() {
        // A missing or empty face URL falls back to the bundled default group icon.
        if (StringUtils.isEmpty(groupInfo.getGroupFaceUrl())) {
            avatarView.setImageResAsAvatar(R.mipmap.wj_group_icon_default, true);
        } else {
            avatarView.setAvator(groupInfo.getGroupFaceUrl(), false);
        }
        groupNameText.setText(groupInfo.getGroupName());
        if (isMember) {
            memberCountText.setText(groupInfo.getMemberCountBeforeNotJoined() + " 人");
        } else {
            memberCountText.setText(groupInfo.getMemberCountBeforeNotJoined() + " 人");
        }

        if (StringUtils.isNotEmpty(groupInfo.getNotice())) {
            introText.setText(groupInfo.getNotice());
        } else {
            introText.setText("暂未填写群介绍");
        }

        if (isMember) {
            actionButton.setText("进入群聊");
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a network the chat is not opened and no event is tracked, but the
                    // dialog still closes below.
                    if (NetworkUtils.isNetworkAvailable()) {
                        GroupManager.startChat(AppContext.getInstance().getCurrentActivity(), groupInfo.getId(), groupInfo.getGroupName());

                        // Tracking failures are printed and swallowed so they cannot stop the
                        // dialog from closing.
                        try {
                            Map<String, Object> eprops = new HashMap<>();
                            eprops.put("user_group_action", "group_enter");
                            AnalyticsTracker.getInstance().trackObjectEvent("user_event", eprops);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    dismissDialog();
                }
            });
        } else {
            actionButton.setText("申请加入");
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Offline, the tap does nothing at all: no request is sent, no event is
                    // tracked, and the dialog stays open.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        return;
                    }
                    // Both callbacks close the dialog; an error that arrives with a null exception
                    // closes it without any toast.
                    GroupJoinApplyRequest.applyToJoinGroup(groupInfo.getId(), "", "0", new GroupJoinApplyRequest.GroupJoinApplyListener() {
                        @Override
                        public void onError(ApiException e) {
                            if (e != null) {
                                ToastUtils.show(e.getMessage());
                            }
                            dismissDialog();

                        }

                        @Override
                        public void onSuccess() {
                            ToastUtils.show("申请成功 等候群主审核通过");
                            dismissDialog();
                        }
                    });

                    // This event is sent as soon as the request is issued, before its outcome is
                    // known, so it counts attempts rather than accepted applications.
                    try {
                        Map<String, Object> eprops = new HashMap<>();
                        eprops.put("user_group_action", "group_apply");
                        AnalyticsTracker.getInstance().trackObjectEvent("user_event", eprops);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * A null groupInfo leaves the dialog hidden and tracks nothing, though isMember is still
     * updated. Binding runs before showDialog so the views are filled before the card appears.
     */
    public void showGroupInfo(GroupInfo groupInfo, boolean isMember) {
        this.isMember = isMember;
        if (groupInfo != null) {
            this.groupInfo = groupInfo;
            bindGroupInfo();

            showDialog();

            // The same view is recorded twice, once as a user_event property and once as a plain
            // named event; each call is guarded on its own so a failure in one does not skip the
            // other.
            try {
                Map<String, Object> eprops = new HashMap<>();
                eprops.put("user_group_action", "group_mini_prifle");
                AnalyticsTracker.getInstance().trackObjectEvent("user_event", eprops);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                AnalyticsTracker.getInstance().trackEvent("user_group_mini_prifle");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
