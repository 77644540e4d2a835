/*
 * Sends group invitations through the network request and reports the outcome with toasts,
 * optionally passing it on to an InviteCallback. It also opens the chat screen for a group. A
 * fixed table, filled once in a static block, maps a pair of integer codes to a short status
 * label.
 */
package app.chat;

import android.app.Activity;
import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.R;
import com.velleria.home.chat.ChatActivity;

import java.util.HashMap;
import java.util.List;

import app.api.request.GroupAddUserRequest;

import app.dialog.DialogHelper;
import toast.ToastUtils;

public class GroupManager {

    public static final String  FEED_TYPE = "FEED";
    public static final String  CUSTOM_TYPE = "CUSTOM";
    /**
     * Keys are the two arguments of getStatusCode joined as text; several keys share a label, for
     * example "01" and "21" both map to "RTA".
     */
    public static HashMap<String, String> statusCodes = new HashMap<>();

    static {
        statusCodes.put("01", "RTA");
        statusCodes.put("21", "RTA");
        statusCodes.put("11", "ATA");
        statusCodes.put("10", "ATR");
        statusCodes.put("12", "ATR");
        statusCodes.put("02", "RTR");
        statusCodes.put("00", "RTR");
    }

    /*
     * 邀请成员
     * */
    public static void inviteMembers(String groupId, List<GroupAddUserRequest.GroupInviteUser> users) {
        // On success a fixed toast is shown; on failure the toast shows the exception's message,
        // or a fixed failure text when the exception is null.
        GroupAddUserRequest.inviteGroupUsers(groupId, users, new GroupAddUserRequest.GroupAddUserListener() {
            @Override
            public void onSuccess() {
                //群提示-邀请成功
                ToastUtils.showToast("邀请成功 请等候邀请人同意");
            }

            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.showToast(e.getMessage());
                } else {
                    ToastUtils.showToast("邀请失败");
                }
            }
        });
    }

    /*
     * 邀请成员-带回调监听
     * */
    public static void inviteMembersWithCallback(String groupId, List<GroupAddUserRequest.GroupInviteUser> users, InviteCallback callback) {
        GroupAddUserRequest.inviteGroupUsers(groupId, users, new GroupAddUserRequest.GroupAddUserListener() {
            @Override
            public void onSuccess() {
                //群提示-邀请成功
                ToastUtils.showToast("邀请成功 请等候邀请人同意");
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(ApiException e) {
                // DialogHelper gets the first chance at the error, with the given key prefix; the
                // message is toasted only when it returns false, and a null exception then shows
                // nothing.
                if (!DialogHelper.handleApiError(e, "group_people_size_")) {
                    if (e != null) {
                        ToastUtils.showToast(e.getMessage());
                    }
                }
                // onFinished runs on every error, whether or not a toast appeared; on success only
                // onSuccess is called, so callers that need a final step must handle both.
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
    }

    /*
     * 邀请结果回调
     * */
    public interface InviteCallback {
        void onSuccess();

        void onFinished();
    }

    /*
     * 群聊跳转
     * groupId 群id
     * groupName 群名称
     * */
    public static void startChat(Activity activity, String groupId, String groupName) {
        ChatInfo chatInfo = new ChatInfo();
        // Marks the conversation as a group chat; the filled ChatInfo travels to ChatActivity
        // under the "chatInfo" extra.
        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        chatInfo.setId(groupId);
        chatInfo.setChatName(groupName);
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        activity.startActivity(intent);
    }

    public static String getStatusCode(int left,int right) {
       // Builds the key by string concatenation, so (1, 2) gives "12" and returns "ATR". Pairs
       // with no entry return null, such as (2, 2), or (1, 12), which gives "112".
       return statusCodes.get(""+left+right);
    }


}
