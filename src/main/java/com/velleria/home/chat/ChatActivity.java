/*
 * Reads the chat target from the intent, fills in who the signed-in user is, then loads either the
 * group or the partner's profile before hosting the fragment. Both loads end in showChat, which
 * builds the fragment's arguments and replaces the empty_view container; until then only the
 * inflated layout shows.
 */
package com.velleria.home.chat;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.R;
import com.velleria.home.databinding.ActivityChatBinding;
import com.wj.tencent.qcloud.tim.uikit.BaseTuiKitAppCompactActivity;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.wj.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

import app.api.request.OtherUserProfileRequest;
import app.prefs.UserSession;
import callback.DataCallback;
import presenter.GroupInfoPresenter;
import toast.ToastUtils;
import util.StringUtils;
import z9.ImInitializer;

/**
 * The chat screen. It is started with a "chatInfo" extra (a ChatInfo: type 1 one-to-one, 2 group,
 * id, name) and hosts a ChatFragment. A group chat first loads the group (members, identities),
 * a one-to-one chat the partner's profile (whether the partner is a consultant).
 */
public class ChatActivity extends BaseTuiKitAppCompactActivity {

    /**
     * User type code marking a consultant, compared with both the signed-in user's type and the
     * partner's.
     */
    public static final int USER_TYPE_CONSULT = 8;
    public ActivityChatBinding binding;
    public ChatInfo chatInfo;
    public ChatFragment chatFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        // A missing extra or an empty id closes the screen before any loading starts.
        if (chatInfo == null || StringUtils.isEmpty(chatInfo.getId())) {
            finish();
            return;
        }
        // With no IM login user yet, the IM setup is started here before chat data is needed.
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            ImInitializer.init();
        }
        chatInfo.setMyUserId(UserSession.getInstance().getAvailableUserId());
        chatInfo.setMySelfIsConsult(UserSession.getInstance().getUserType() == USER_TYPE_CONSULT);
        if (chatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
            // The presenter gets no view; its result comes back only through this callback.
            new GroupInfoPresenter(null).loadGroupInfo(chatInfo.getId(), new DataCallback() {
                @Override
                public void onSuccess(Object data) {
                    GroupInfo groupInfo = (GroupInfo) data;
                    // A name passed in the extra wins over the loaded group's name.
                    if (StringUtils.isNotEmpty(chatInfo.getChatName())) {
                        groupInfo.setChatName(chatInfo.getChatName());
                    }
                    // GroupInfo is a ChatInfo, so the loaded group serves as both the chat info
                    // and the group info.
                    showChat(groupInfo, groupInfo);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    ToastUtils.show("群聊不存在或已解散");
                    finish();
                }
            });
        } else {
            // In a one-to-one chat the chat id is the partner's user id.
            chatInfo.setToUserId(chatInfo.getId());
            OtherUserProfileRequest.queryOtherProfile(chatInfo.getId(), new OtherUserProfileRequest.OtherUserProfileCallback() {
                @Override
                public void onError(ApiException exception) {
                    // A failed profile query still opens the chat, with the partner fields as the
                    // extra had them.
                    showChat(chatInfo, null);
                }

                @Override
                public void onSuccess(UserProfileBean.DataBean dataBean) {
                    // A null profile keeps those fields unchanged too.
                    if (dataBean != null) {
                        chatInfo.setToUserIsConsult(dataBean.getUser_type() == USER_TYPE_CONSULT);
                        chatInfo.setToUserNickName(dataBean.getNick_name());
                        chatInfo.setToUserAvatar(dataBean.getAvatar());
                        chatInfo.setToUserTmpName(dataBean.getTemp_name());
                    }
                    showChat(chatInfo, null);
                }
            });
        }
    }

    private void showChat(ChatInfo info, GroupInfo groupInfo) {
        // The loads answer asynchronously and may arrive after the screen closed; then no fragment
        // is added.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Bundle args = new Bundle();
        args.putSerializable("chatInfo", info);
        // isGroup is true only on the group path; the one-to-one path stores a null groupInfo.
        args.putBoolean("isGroup", groupInfo != null);
        args.putSerializable("groupInfo", groupInfo);
        chatFragment = new ChatFragment();
        chatFragment.setArguments(args);
        // commitAllowingStateLoss lets the commit go through even when the callback arrives after
        // the state was saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();
    }
}
