/*
 * Starts a chat between the current user and another user, choosing between opening a one-to-one
 * conversation directly and asking the backend to create a group for an identity exchange.
 * requestChat checks the user, then shows the shared IdentityChooseDialog. The choice lands in
 * chatType through ChatRequestCallback, and ExchangeTask then calls requestExchange, which reports
 * through an ExchangeCallback that ends in openPrivateChat or openGroupChat. Whether a pair has
 * already opened a chat is kept in the local TwoPersonChat table, read by getChatStatus and
 * written by updateTwoPersonChat. The loader and chatType fields are shared across these calls.
 */
package app.chat;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Pair;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.we4.whisper.db.entity.group.TwoPersonChat;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.velleria.base.http.api.apibeans.GroupCtCGroupCreateBean;
import com.velleria.base.http.api.apibeans.TopNDialogBean;
import com.velleria.base.http.api.apibeans.UserAnonymousIdentityBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.R;
import com.velleria.home.chat.ChatActivity;
import com.velleria.home.fragments.mefragment.FindmeEditProfileActivity;

import app.api.request.GroupCtcCreateApi;
import app.api.request.OtherUserProfileRequest;
import app.api.request.UserAnonymousIdentityApi;
import app.dialog.IdentityChooseDialog;
import app.prefs.UserSession;

import util.AppContext;
import util.StringUtils;

import app.db.ChatDatabase;

import java.util.HashMap;

import toast.ToastUtils;

public class ChatRequestHelper {

    /**
     * Created lazily by requestChat and reused for every later request on this instance; the
     * exchange paths dismiss it once an outcome is known.
     */
    public IdentityChooseDialog loader;
    /**
     * -1 means no identity has been chosen yet. requestChat turns it into 0 before showing the
     * dialog, and ChatRequestCallback.onChosen overwrites it with the user's choice, so the value
     * carries over between requests on the same instance.
     */
    public int chatType = -1;

    /**
     * Keys are the chat type digit followed by the identity digit, as built by lookupTagCode; a
     * pair not listed, such as "22", maps to null. Only "RTR" is tested in this class, where it
     * skips every lookup and opens the chat directly.
     */
    public static HashMap<String, String> tagCodeMap = new HashMap<>();

    static {
        tagCodeMap.put("01", "RTA");
        tagCodeMap.put("21", "RTA");
        tagCodeMap.put("11", "ATA");
        tagCodeMap.put("10", "ATR");
        tagCodeMap.put("12", "ATR");
        tagCodeMap.put("02", "RTR");
        tagCodeMap.put("00", "RTR");
    }


    /**
     * At most one of these is called per request. The self-chat check and the failed identity
     * query call none of them, and the already-exchanged path calls onOpenChat only when its
     * notice dialog is tapped.
     */
    public interface ExchangeCallback {
        void onFailure();

        void onSuccess(GroupCtCGroupCreateBean.DataBean data);

        void onOpenChat();
    }

    /**
     * Shows a confirm dialog on the current activity only when the session reports
     * hasAnyUserInfo(). Its second button opens the profile editor and its first only dismisses;
     * when hasAnyUserInfo() is false nothing is shown.
     */
    private void showCompleteProfileDialog() {
        UserSession userSession = UserSession.getInstance();
        if (userSession.hasAnyUserInfo()) {
            MAlertDialog.createConfirmDialog(AppContext.getInstance().getCurrentActivity(), "请补充个人资料后，再进行此操作",
                    "取消", "前往", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openEditProfile();
                        }
                    }).show();
        }
    }

    /**
     * Starts the profile edit screen from whichever activity AppContext reports as current, since
     * the helper holds no Activity of its own.
     */
    private void openEditProfile() {
        Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), FindmeEditProfileActivity.class);
        AppContext.getInstance().getCurrentActivity().startActivity(intent);
    }

    /**
     * 与真实人物聊天之请求交换身份
     * rtr 直接弹出聊天
     * 查询本地两人对话记录, 如果已存在且已开启, 直接弹出聊天，不建任何群
     * 否则查询对方身份, 曾互换身份则直接开启对话, 否则调用后台接口建群
     */
    public void requestExchange(final String currentUserId, int chatType, final String chatTargetId, int currentIdentity,
                                String tagCode, final String oppositeId, final String oppositeName,
                                final ExchangeCallback callback) {
        // The self check runs first, so no database or network work happens for a chat with
        // oneself.
        if (StringUtils.isEqual(currentUserId, chatTargetId)) {
            MAlertDialog.createTipDialog(AppContext.getInstance().getCurrentActivity(), "不能与自己进行对话哦", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
            return;
        }
        // For the RTR tag the exchange steps are skipped entirely: the dialog is closed and
        // onOpenChat opens the one-to-one chat.
        if ("RTR".equalsIgnoreCase(tagCode)) {
            //直接打开聊天会话
            if (loader != null && loader.isShowing()) {
                loader.dismiss();
            }
            if (callback != null) {
                callback.onOpenChat();
            }
            return;
        }
        // Reads the local records for both directions. first means a record exists and second
        // means one of them is open; only when both are true is the remote query skipped.
        Pair<Boolean, Boolean> pair = getChatStatus(currentUserId, chatTargetId);
        if (pair.first && pair.second) {
            if (loader != null && loader.isShowing()) {
                loader.dismiss();
            }
            if (callback != null) {
                callback.onOpenChat();
            }
        } else {
            //查询现在的对象的身份是否愿意交换身份
            UserAnonymousIdentityApi.queryAnonymousIdentity(currentUserId, chatTargetId, new UserAnonymousIdentityApi.AnonymousIdentityCallback() {
                @Override
                public void onError() {
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    // On a query error the request ends here with a toast and no ExchangeCallback
                    // call.
                    ToastUtils.show("网络查询错误, 请稍后再试");
                }

                @Override
                public void onSuccess(UserAnonymousIdentityBean.DataBean dataBean) {
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    // A null dataBean counts as not open and falls through to group creation.
                    if (dataBean != null && dataBean.isIs_open()) {
                        MAlertDialog.createNoticeDialog(AppContext.getInstance().getCurrentActivity(), "双方曾互换身份, 将直接开启正式对话",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (callback != null) {
                                            callback.onOpenChat();
                                        }
                                    }
                                }).show();
                        // The record is marked open right away, without waiting for the notice
                        // dialog to be tapped; onOpenChat itself runs only from the dialog button.
                        updateTwoPersonChat(currentUserId, chatTargetId, true);
                    } else {
                        // The group URL comes from config by oppositeName. When that lookup is
                        // empty, it falls back to the first tag list entry's group URL.
                        String groupUrl = AppConfig.getInstance().getGroupUrl(oppositeName);
                        if (StringUtils.isEmpty(groupUrl)) {
                            groupUrl = AppConfig.getInstance().getTagListData().getData().get(0).getGroupUrl();
                        }
                        // Group creation is asynchronous, and its outcome goes to the caller's
                        // onSuccess or onFailure.
                        GroupCtcCreateApi.createCtcGroup(chatType, chatTargetId, currentIdentity, tagCode, oppositeId, groupUrl,
                                new GroupCtcCreateApi.GroupCtcCreateCallback() {
                                    @Override
                                    public void onError() {
                                        if (callback != null) {
                                            callback.onFailure();
                                        }
                                    }

                                    @Override
                                    public void onSuccess(GroupCtCGroupCreateBean.DataBean data) {
                                        if (callback != null) {
                                            callback.onSuccess(data);
                                        }
                                    }
                                });
                        // Runs before the group creation result arrives. With false it creates a
                        // closed record for the pair or rewrites an existing closed one, and
                        // leaves an already open record as it is.
                        updateTwoPersonChat(currentUserId, chatTargetId, false);
                    }
                }
            });
        }
    }

    /**
     * 不查询对方身份, 直接调用后台接口建群
     * rtr 直接弹出聊天
     */
    public void sendGroupExchange(String currentUserId, int chatType, String chatId,
                                  int currentIdentity, String tagCode, String oppositeId,
                                  String oppositeName, ExchangeCallback callback) {
        if (StringUtils.isEqual(currentUserId, chatId)) {
            MAlertDialog.createTipDialog(AppContext.getInstance().getCurrentActivity(), "不能与自己进行对话哦", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
            return;
        }
        // Unlike requestExchange, the RTR path here leaves the loader alone and only calls
        // onOpenChat.
        if ("RTR".equalsIgnoreCase(tagCode)) {
            if (callback != null) {
                callback.onOpenChat();
            }
            return;
        }
        // Uses getUrl rather than getGroupUrl, with the first tag list entry's getUrl as the
        // fallback. No local TwoPersonChat record is read or written on this path.
        String groupUrl = AppConfig.getInstance().getUrl(oppositeName);
        if (StringUtils.isEmpty(groupUrl)) {
            groupUrl = AppConfig.getInstance().getTagListData().getData().get(0).getUrl();
        }
        //调用后台接口建群
        GroupCtcCreateApi.createCtcGroup(chatType, chatId, currentIdentity, tagCode, oppositeId, groupUrl,
                new GroupCtcCreateApi.GroupCtcCreateCallback() {
                    @Override
                    public void onError() {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(GroupCtCGroupCreateBean.DataBean data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    //与朋友开启私聊消息
    public void openPrivateChat(Activity activity, String token, String name) {
        // With no name given, the profile is fetched by token and its nick name becomes the chat
        // title; otherwise the chat opens at once with the given name. Either way it is a C2C
        // conversation whose id is the token.
        if (StringUtils.isEmpty(name)) {
            OtherUserProfileRequest.queryOtherProfile(token, new OtherUserProfileRequest.OtherUserProfileCallback() {
                @Override
                public void onError(ApiException exception) {
                    // An error callback with a null exception shows nothing.
                    if (exception != null) {
                        ToastUtils.show(exception.getMessage());
                    }
                }

                @Override
                public void onSuccess(UserProfileBean.DataBean dataBean) {
                    Intent intent = new Intent(activity, ChatActivity.class);
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                    chatInfo.setId(token);
                    chatInfo.setChatName(dataBean.getNick_name());
                    intent.putExtra("chatInfo", chatInfo);
                    // setFlags replaces any flags already on the intent with
                    // FLAG_ACTIVITY_NEW_TASK alone.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            });
        } else {
            Intent intent = new Intent(activity, ChatActivity.class);
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
            chatInfo.setId(token);
            chatInfo.setChatName(name);
            intent.putExtra("chatInfo", chatInfo);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    //打开群聊会话
    public void openGroupChat(GroupCtCGroupCreateBean.DataBean data, String currentIdentity, String chatId, String apiTag,
                              String groupUrl, Activity activity) {
        // data, currentIdentity, chatId, apiTag and activity must all be present. ChatActivity
        // receives only the group id and name from data; currentIdentity, chatId and apiTag take
        // part only in this check.
        if (data == null || StringUtils.isEmpty(currentIdentity) ||
                StringUtils.isEmpty(chatId) || StringUtils.isEmpty(apiTag) || activity == null) {
            ToastUtils.show("对话参数异常, 请稍后再试");
            return;
        }
        // A created group with a missing or empty user list is refused before any screen opens.
        if (data.getUserList() == null || data.getUserList().size() == 0) {
            ToastUtils.show("未找到对话人, 请稍后再试");
            return;
        }
        String groupId = data.getGroupId();
        String chatName = data.getGroupName();
        Intent intent = new Intent(activity, ChatActivity.class);
        ChatInfo chatInfo = new ChatInfo();
        // Group conversation type, unlike the C2C type used by openPrivateChat.
        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        chatInfo.setId(groupId);
        chatInfo.setChatName(chatName);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The slide-in transition is set on the calling activity just before the new screen
        // starts.
        activity.overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        activity.startActivity(intent);
    }

    //打开群聊会话
    public void openGroupChatSimple(GroupCtCGroupCreateBean.DataBean data, String currentIdentity, String apiTag,
                                    String groupUrl, Activity activity) {
        // Same as openGroupChat except that no chatId is required.
        if (data == null || StringUtils.isEmpty(currentIdentity) ||
                StringUtils.isEmpty(apiTag) || activity == null) {
            ToastUtils.show("对话参数异常, 请稍后再试");
            return;
        }
        if (data.getUserList() == null || data.getUserList().size() == 0) {
            ToastUtils.show("未找到对话人, 请稍后再试");
            return;
        }
        String groupId = data.getGroupId();
        String chatName = data.getGroupName();
        Intent intent = new Intent(activity, ChatActivity.class);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        chatInfo.setId(groupId);
        chatInfo.setChatName(chatName);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        activity.startActivity(intent);
    }

    //打开群聊会话
    public void openGroupChatMinimal(GroupCtCGroupCreateBean.DataBean data, String currentIdentity,
                                     String groupUrl, Activity activity) {
        // Here groupUrl is required in place of chatId and apiTag; everything after the checks
        // matches openGroupChat.
        if (data == null || StringUtils.isEmpty(currentIdentity) ||
                StringUtils.isEmpty(groupUrl) || activity == null) {
            ToastUtils.show("对话参数异常, 请稍后再试");
            return;
        }
        if (data.getUserList() == null || data.getUserList().size() == 0) {
            ToastUtils.show("未找到对话人, 请稍后再试");
            return;
        }
        String groupId = data.getGroupId();
        String chatName = data.getGroupName();
        Intent intent = new Intent(activity, ChatActivity.class);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        chatInfo.setId(groupId);
        chatInfo.setChatName(chatName);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        activity.startActivity(intent);
    }


    /**
     * Joins the two ints as decimal text before the lookup. For example, chatType 0 with identity
     * 1 gives "01" and "RTA", and chatType 1 with identity 1 gives "11" and "ATA". Negative or
     * multi-digit values build keys such as "-11" that the map lacks, so the result is null.
     */
    public static String lookupTagCode(int chatType, int currentIdentity) {
        return tagCodeMap.get("" + chatType + currentIdentity);
    }

    /**
     * Entry point from the UI. It rejects a bean whose applicant is the current user, diverts to
     * the profile dialog when hasAnyUserInfo() is true, and then binds the identity dialog. The
     * ChatRequestCallback receives oldGroupUrl as its groupKey and groupUrl as its chatKey.
     */
    public void requestChat(final Activity activity, final TopNDialogBean bean, final String groupUrl, final String oldGroupUrl) {
        final String currentUserId = UserSession.getInstance().getAvailableUserId();
        if (StringUtils.isEqual(bean.getApplyUserId(), currentUserId)) {
            ToastUtils.show("不可以跟自己对话哦！");
            return;
        }
        if (UserSession.getInstance().hasAnyUserInfo()) {
            showCompleteProfileDialog();
            return;
        }
        // The dialog is built once against the activity that is current at that moment, then
        // reused on later calls.
        if (loader == null) {
            loader = new IdentityChooseDialog(AppContext.getInstance().getCurrentActivity());
        }
        // Sets the dialog's preselected identity to 0 on first use; later calls keep the last
        // chosen value.
        if (chatType == -1) {
            chatType = 0;
        }
        loader.bind(chatType, false,
                false, new ChatRequestCallback(this, bean, oldGroupUrl, groupUrl));
    }

    /**
     * 查看两人互动状态
     *
     * @param initiatorId 发起方
     * @param targetId    目标对象
     * @return Pair => first=true 表示能查到两人对话记录, second=true 表示其中一条记录已开启
     */
    public Pair<Boolean, Boolean> getChatStatus(String initiatorId, String targetId) {
        // Both key orders are tried because either user may have been the initiator when the
        // record was saved. Example: initiator "u1" and target "u2" look up "u1u2" and "u2u1". If
        // only "u2u1" exists and its open flag is false, the result is (true, false), which makes
        // requestExchange query the server.
        String fromAndTo = initiatorId + targetId;
        TwoPersonChat twoPersonChat = ChatDatabase.getInstance().twoPersonChatDao().findByKey(fromAndTo);
        String toAndFrom = targetId + initiatorId;
        TwoPersonChat twoPersonChat2 = ChatDatabase.getInstance().twoPersonChatDao().findByKey(toAndFrom);
        boolean isAgree = false;
        if (twoPersonChat != null) {
            isAgree = twoPersonChat.isOpenFlag();
        }
        if (twoPersonChat2 != null) {
            isAgree = isAgree || twoPersonChat2.isOpenFlag();
        }
        return new Pair<>(twoPersonChat != null || twoPersonChat2 != null, isAgree);
    }

    /**
     * Writes the open state for the pair, preferring the forward-key record, then the reverse one,
     * and creating a new record only when neither exists. An existing open record is never
     * changed, so once true it stays true, while a closed one takes the new value. A new record
     * stores both key orders.
     */
    public void updateTwoPersonChat(String initiatorId, String targetId, boolean isOpen) {
        String fromAndTo = initiatorId + targetId;
        TwoPersonChat twoPersonChat = ChatDatabase.getInstance().twoPersonChatDao().findByKey(fromAndTo);
        String toAndFrom = targetId + initiatorId;
        TwoPersonChat twoPersonChat2 = ChatDatabase.getInstance().twoPersonChatDao().findByKey(toAndFrom);
        if (twoPersonChat != null) {
            if (twoPersonChat.isOpenFlag()) {
                return;
            }
            twoPersonChat.setOpenState(isOpen);
            ChatDatabase.getInstance().twoPersonChatDao().save(twoPersonChat);
            return;
        }
        if (twoPersonChat2 != null) {
            if (twoPersonChat2.isOpenFlag()) {
                return;
            }
            twoPersonChat2.setOpenState(isOpen);
            ChatDatabase.getInstance().twoPersonChatDao().save(twoPersonChat2);
            return;
        }
        TwoPersonChat personChat = new TwoPersonChat();
        personChat.setFromUserId(initiatorId);
        personChat.setToUserId(targetId);
        personChat.setFromAndToIDsKey(fromAndTo);
        personChat.setToAndFromIDsKey(toAndFrom);
        personChat.setOpenState(isOpen);
        ChatDatabase.getInstance().twoPersonChatDao().save(personChat);
    }
}
