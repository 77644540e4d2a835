/*
 * Receives Tencent push callbacks and routes each push by the pushType field in its JSON custom
 * content. A shown notification or a pass-through text message goes to dispatchPushMessage. That
 * method updates the notice caches in UserSession, hands call, match and ID-exchange pushes to
 * PushEventHandler, ExchangeIdManager and CallStateManager, and posts EventBus events. A tapped
 * notification goes to handleBackgroundPush instead, which uses delayed handler variants or opens
 * a screen from the current activity. Most types neither method claims are wrapped as {"type": 100
 * or 101, "msg": raw content} in a PushEventImpl and posted on the default EventBus, and the
 * payload's createTime, when present, replaces the local clock as the message time.
 */
package com.velleria.im.push;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.bean.SocialNoticeMessageBean;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.bean.SysNoticeMessageBean;
import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.PushFeedDialogBean;
import com.velleria.base.http.api.apibeans.PushSocialMsgBean;
import com.velleria.base.http.api.apibeans.PushSystemMsgBean;
import com.velleria.base.http.api.apibeans.PushSystemMsgFeedGroupApplyBean;
import com.velleria.base.http.api.apibeans.PushSystemMsgFeedGroupInvitBean;
import com.velleria.base.http.api.apibeans.PushSystemMsgFeedGroupInvitContentBean;
import com.velleria.base.http.api.apibeans.PushUserAudioRejectBean;
import com.velleria.base.http.api.apibeans.PushUserLevelBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.R;
import com.velleria.home.chat.ChatActivity;
import com.velleria.home.fragments.conversationfragment.SocialNoticeListActivity;
import com.velleria.home.fragments.conversationfragment.SystemNoticeListActivity;
import com.velleria.home.fragments.homefragment.FindHomeMyFeedDetailsActivity;

import util.AppContext;
import util.Logger;
import util.StringUtils;

import events.CallHangupEvent;
import event.BaseEvent;
import events.CallMessageEvent;
import events.PushEventImpl;
import events.SocialNoticeEvent;
import event.SysNoticeChangedEvent;
import events.TextConsultEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.request.FeedDetailApi;
import app.api.request.OtherUserProfileRequest;

import app.prefs.UserSession;

import app.chat.ExchangeIdManager;
import app.chat.PushEventHandler;
import app.chat.CallStateManager;
import com.tencent.imsdk.v2.V2TIMConversation;

public class PushMessageReceiver extends XGPushBaseReceiver {

    /**
     * Log tag for every Logger.d call in this receiver.
     */
    public static final String TAG = "xg.test";


    /**
     * Posts SocialNoticeEvent only when this push is newer than the social notice cached in
     * UserSession under the business code. The whole payload is read as PushSocialMsgBean, and a
     * blank msg is ignored. An empty cache always counts as older. Any parse failure, including
     * malformed cached JSON, is caught and logged.
     */
    private void handleSocialNotice(JSONObject msgObj) {
        try {
            PushSocialMsgBean bean = new Gson().fromJson(msgObj.toString(), PushSocialMsgBean.class);
            if (bean != null && !StringUtils.isEmpty(bean.getMsg())) {
                long time = bean.getCreateTime();
                String cacheContent = UserSession.getInstance().getBusinessCode();
                boolean update = false;
                if (StringUtils.isEmpty(cacheContent)) {
                    update = true;
                } else {
                    SocialNoticeMessageBean messageBean = new Gson().fromJson(cacheContent, SocialNoticeMessageBean.class);
                    // Strictly greater: with a cached time of 1000, createTime 1200 posts the
                    // event, but a repeated createTime of 1000 posts nothing.
                    if (time > messageBean.getTime()) {
                        update = true;
                    }
                }

                if (!update) {
                    return;
                }

                EventBus.getDefault().post(new SocialNoticeEvent());

            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.d(TAG, "handleExchangeIDReqEvent :" + e.getMessage());
        }
    }
    /**
     * Builds a one-line system notice from the nested msg JSON and stores it with the push time as
     * the new cached notice under the business key. It then marks the notice active and posts
     * SysNoticeChangedEvent. The same newer-than-cache gate as in handleSocialNotice applies, so a
     * repeated or older push is dropped. Because the stored time becomes the next comparison
     * point, the cached time only moves forward.
     */
    private void handleSysNotice(JSONObject msgObj) {
        try {
            PushSystemMsgBean sysBean = new Gson().fromJson(msgObj.toString(), PushSystemMsgBean.class);
            if (sysBean != null && !StringUtils.isEmpty(sysBean.getMsg())) {
                long time = sysBean.getCreateTime();
                String cacheContent = UserSession.getInstance().getBusinessKey();
                boolean update = false;
                if (StringUtils.isEmpty(cacheContent)) {
                    update = true;
                } else {
                    SysNoticeMessageBean messageBean = new Gson().fromJson(cacheContent, SysNoticeMessageBean.class);
                    if (time > messageBean.getTime()) {
                        update = true;
                    }
                }

                if (!update) {
                    return;
                }

                String mMsg = sysBean.getMsg();
                JSONObject mMsgObjx = new JSONObject(mMsg);
                // A content field takes priority over msgType, and such a msg is read as a group
                // invite whose content is itself a JSON string naming the inviter. Only a msg with
                // no content field is checked for FEED_GROUP_APPLY. Any other shape leaves the
                // cache untouched and posts nothing.
                if(mMsgObjx.has("content")){
                    PushSystemMsgFeedGroupInvitBean bean = new Gson().fromJson(mMsg, PushSystemMsgFeedGroupInvitBean.class);
                    if (bean != null && !StringUtils.isEmpty(bean.getContent())) {
                        PushSystemMsgFeedGroupInvitContentBean inviteBean = new Gson().fromJson(bean.getContent(), PushSystemMsgFeedGroupInvitContentBean.class);
                        if(inviteBean == null){
                            return;
                        }
                        // The text reads "<inviter> invites you to join the group chat". If
                        // fromUserName is null, Java string concatenation puts the word null in
                        // its place.
                        String content = inviteBean.getFromUserName() + "邀请你加入群聊";

                        SysNoticeMessageBean messageBean = new SysNoticeMessageBean();
                        messageBean.setContent(content);
                        messageBean.setTime(time);
                        // Stored as JSON so that the time check at the top of this method can read
                        // it back on the next system push.
                        UserSession.getInstance().setBusinessKey(new Gson().toJson(messageBean, SysNoticeMessageBean.class));
                        UserSession.getInstance().setBusinessActive(true);
                        EventBus.getDefault().post(new SysNoticeChangedEvent());
                    }
                }else if(mMsgObjx.has("msgType") && StringUtils.equals("FEED_GROUP_APPLY", mMsgObjx.getString("msgType"))){
                    PushSystemMsgFeedGroupApplyBean bean = new Gson().fromJson(mMsg, PushSystemMsgFeedGroupApplyBean.class);
                    if (bean != null) {
                        // The text reads "<applicant> applied to join the group".
                        String content = bean.getFromUserName() + "申请进群";

                        SysNoticeMessageBean messageBean = new SysNoticeMessageBean();
                        messageBean.setContent(content);
                        messageBean.setTime(time);
                        UserSession.getInstance().setBusinessKey(new Gson().toJson(messageBean, SysNoticeMessageBean.class));
                        UserSession.getInstance().setBusinessActive(true);
                        EventBus.getDefault().post(new SysNoticeChangedEvent());
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.d(TAG, "handleExchangeIDReqEvent :" + e.getMessage());
        }
    }

    /**
     * Reads msg as a JSON string holding a uid and a level, and acts only when uid is the
     * signed-in user. The new level is posted as a CallMessageEvent carrying the raw msg text and
     * then saved. This happens only if the stored level is 0, or is positive and lower than the
     * pushed value. A missing msg field throws, and the exception is caught.
     */
    private void handleLevelPush(JSONObject msgObj) {
        try {
            String mMsg = msgObj.getString("msg");
            PushUserLevelBean levelBean = new Gson().fromJson(mMsg, PushUserLevelBean.class);
            if (levelBean != null && !StringUtils.isEmpty(levelBean.getUid()) && levelBean.getUserLevel() != null) {
                if (StringUtils.equals(UserSession.getInstance().getAvailableUserId(), levelBean.getUid())) {
                    // Example: stored 2 and pushed 3 posts the event and saves 3. Stored 3 with
                    // pushed 3 or 2 does nothing.
                    if (UserSession.getInstance().getUserLevel() == 0
                            || (UserSession.getInstance().getUserLevel() > 0 && UserSession.getInstance().getUserLevel() < levelBean.getUserLevel().getValue())) {
                        CallMessageEvent event = new CallMessageEvent(mMsg);
                        EventBus.getDefault().post(event);
                        UserSession.getInstance().setUserLevel(levelBean.getUserLevel().getValue());
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void handleExchangeAnswer(JSONObject msgObj){
        ExchangeIdManager.handleExchangeAnswer(msgObj);
    }

    private void handleExchangeRequest(JSONObject msgObj){
        ExchangeIdManager.handleExchangeRequest(msgObj);
    }

    /**
     * Tap path only: a tapped ID-exchange request goes to the delayed handler, while an arriving
     * one goes through handleExchangeRequest.
     */
    private void handleExchangeRequestOffline(JSONObject msgObj) {
        ExchangeIdManager.handleExchangeRequestDelayed(msgObj);
    }

    /**
     * Reads the whole payload as PushFeedDialogBean and, when it has a feedId, fetches the feed
     * asynchronously. On success it opens the feed details screen from whichever activity is
     * current when the response arrives. The feed is passed under bean_from_my_feed and the dialog
     * type under tableType. A null feed or an API error opens nothing.
     */
    private void handleFeedDialog(JSONObject msgObj) {
        try {
            PushFeedDialogBean feedDialog = new Gson().fromJson(msgObj.toString(), PushFeedDialogBean.class);
            if (feedDialog != null && !StringUtils.isEmpty(feedDialog.getFeedId())) {
                FeedDetailApi.fetchFeedDetail(feedDialog.getFeedId(), new FeedDetailApi.FeedDetailListener() {
                    @Override
                    public void onSuccess(FeedBean bean) {
                        if (bean != null) {
                            Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), FindHomeMyFeedDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("bean_from_my_feed", bean);
                            bundle.putInt("tableType", feedDialog.getPushDialogyType());
                            intent.putExtras(bundle);
                            AppContext.getInstance().getCurrentActivity().startActivity(intent);
                            // Android applies overridePendingTransition only right after
                            // startActivity on the same activity, so the order here matters.
                            AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.d(TAG, "handleExchangeIDReqEvent :" + e.getMessage());
        }
    }

    private void handleMatchResult(JSONObject msgObj) {
        PushEventHandler.handleMatchProUserAcceptScheme(msgObj);
    }

    private void handleMatchProUserAccept(JSONObject msgObj, long createTime) {
        PushEventHandler.handleMatchProUserAccept(msgObj, createTime);
    }

    /**
     * Used by the tap path: it calls the delayed handler and passes no time. The arrival path uses
     * handleMatchProUserTimed, which forwards createTime to PushEventHandler.handleMatchProUser.
     */
    private void handleMatchProUser(JSONObject msgObj){
        PushEventHandler.handleMatchProUserDelayed(msgObj);
    }

    private void handleMatchProUserTimed(JSONObject msgObj, long createTime){
        PushEventHandler.handleMatchProUser(msgObj, createTime);
    }

    /**
     * Dispatches a push whose notification was tapped, and returns true when its pushType was
     * handled. Unlike dispatchPushMessage, it uses the delayed variants for MATCH_PRO_USER and
     * EXCHANGE_ID_REQUEST. For DIALOG, SYSTEM_MSG and INTERACTION_MSG it opens a screen rather
     * than updating cached state. Matching ignores case, and a missing pushType makes getString
     * throw JSONException to the caller.
     */
    private boolean handleBackgroundPush(JSONObject msgObj) throws JSONException {
        if ("MATCH_PRO_USER".equalsIgnoreCase(msgObj.getString("pushType"))) {//高速匹配接通
            handleMatchProUser(msgObj);
            return true;
        } else if ("EXCHANGE_ID_REQUEST".equalsIgnoreCase(msgObj.getString("pushType"))) {//交换ID请求
            handleExchangeRequestOffline(msgObj);
            return true;
        }else if ("EXCHANGE_ID_ANSWER".equalsIgnoreCase(msgObj.getString("pushType"))) {//交换ID结果
            handleExchangeAnswer(msgObj);
            return true;
        }else if ("USER_AUDIO_REJECT".equalsIgnoreCase(msgObj.getString("pushType"))) {//通话拒绝
            handleUserAudioReject(msgObj);
            return true;
        }else if ("DIALOG".equalsIgnoreCase(msgObj.getString("pushType"))) {//打开动态详情
            handleFeedDialog(msgObj);
            return true;
        }else if ("SYSTEM_MSG".equalsIgnoreCase(msgObj.getString("pushType"))) {//打开系统消息列表
            openSystemNoticeList();
            return true;
        }else if ("INTERACTION_MSG".equalsIgnoreCase(msgObj.getString("pushType"))) {//打开社交消息列表
            openSocialNoticeList();
            return true;
        }
        return false;
    }

    /**
     * Starts the social notice list from the current activity, using the same slide animation as
     * the system list and the feed details screen.
     */
    private void openSocialNoticeList(){
        Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), SocialNoticeListActivity.class);
        AppContext.getInstance().getCurrentActivity().startActivity(intent);
        AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
    }

    /**
     * Handles a push as it arrives, from either a shown notification or a pass-through message. It
     * returns true when the pushType is one listed here; false tells the caller to post the
     * generic event. Only the match and incoming-call types receive createTime. Matching ignores
     * case, and a missing pushType throws JSONException to the caller.
     */
    private boolean dispatchPushMessage(JSONObject msgObj, long createTime) throws JSONException {
        if ("MATCH_PRO_USER".equalsIgnoreCase(msgObj.getString("pushType"))) {//高速匹配接通
            handleMatchProUserTimed(msgObj, createTime);
            return true;
        } else if ("MATCH_PRO_USER_ACCEPT".equalsIgnoreCase(msgObj.getString("pushType"))) {//高速匹配接通结果
            handleMatchProUserAccept(msgObj, createTime);
            return true;
        } else if ("USER_AUDIO_ACCEPT".equalsIgnoreCase(msgObj.getString("pushType"))) {//来电
            handleUserAudioAccept(msgObj, createTime);
            return true;
        } else if ("EXCHANGE_ID_REQUEST".equalsIgnoreCase(msgObj.getString("pushType"))) {//交换ID请求
            handleExchangeRequest(msgObj);
            return true;
        }else if ("EXCHANGE_ID_ANSWER".equalsIgnoreCase(msgObj.getString("pushType"))) {//交换ID结果
            handleExchangeAnswer(msgObj);
            return true;
        }else if ("USER_AUDIO_REJECT".equalsIgnoreCase(msgObj.getString("pushType"))) {//通话拒绝
            handleUserAudioReject(msgObj);
            return true;
        }else if ("SYSTEM_MSG".equalsIgnoreCase(msgObj.getString("pushType"))) {//系统消息
            handleSysNotice(msgObj);
            return true;
        }else if ("INTERACTION_MSG".equalsIgnoreCase(msgObj.getString("pushType"))) {//社交消息
            handleSocialNotice(msgObj);
            return true;
        }else if ("TEXT_CONSULT_MSG".equalsIgnoreCase(msgObj.getString("pushType"))) {//文字咨询
            // The prompt dialog needs three things: an activity in front, that activity not
            // already being a chat screen, and consult prompts enabled for the user. Otherwise a
            // TextConsultEvent is posted instead, so one push never produces both.
            if(AppContext.getInstance().getCurrentActivity() != null && !(AppContext.getInstance().getCurrentActivity() instanceof ChatActivity) && UserSession.getInstance().isConsultPromptEnabled()){
                String mMsg = msgObj.getString("msg");
                JSONObject mMsgObj = new JSONObject(mMsg);
                // Without both fromId and msgContent there is no dialog and no event, yet the push
                // still counts as handled.
                if(mMsgObj.has("fromId") && mMsgObj.has("msgContent")){
                    final String fromId = mMsgObj.getString("fromId");
                    MAlertDialog mAlertDialog = MAlertDialog.create(AppContext.getInstance().getCurrentActivity(), mMsgObj.getString("msgContent"), "取消", "前往查看", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Looks up the sender, then opens a one-to-one chat with them whether
                            // or not the lookup succeeds. Only the chat title differs: the
                            // nickname on success, an empty name on error.
                            OtherUserProfileRequest.queryOtherProfile(fromId, new OtherUserProfileRequest.OtherUserProfileCallback() {
                                @Override
                                public void onError(ApiException e) {
                                    Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), ChatActivity.class);
                                    ChatInfo chatInfo = new ChatInfo();
                                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                                    chatInfo.setId(fromId);
                                    chatInfo.setChatName("");
                                    intent.putExtra("chatInfo", chatInfo);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    AppContext.getInstance().getCurrentActivity().startActivity(intent);
                                }

                                @Override
                                public void onSuccess(UserProfileBean.DataBean homeUser) {
                                    Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), ChatActivity.class);
                                    ChatInfo chatInfo = new ChatInfo();
                                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                                    chatInfo.setId(fromId);
                                    chatInfo.setChatName(homeUser.getNick_name());
                                    intent.putExtra("chatInfo", chatInfo);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    AppContext.getInstance().getCurrentActivity().startActivity(intent);
                                }
                            });
                         }
                    });
                    mAlertDialog.setTitle("文字订单提示");
                    mAlertDialog.show();
                }
            }else{
                //更新本地文字订单数量显示
                EventBus.getDefault().post(new TextConsultEvent());
            }
            // Returned for every TEXT_CONSULT_MSG, so the caller never posts the generic event for
            // this type.
            return true;
        }else if("LEVEL_PUSH".equalsIgnoreCase(msgObj.getString("pushType"))){//更新用户等级
            handleLevelPush(msgObj);
            return true;
        }

        return false;
    }

    private void openSystemNoticeList(){
        Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), SystemNoticeListActivity.class);
        AppContext.getInstance().getCurrentActivity().startActivity(intent);
        AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
    }

    private void handleAudioAcceptLegacy(JSONObject msgObj) {
        PushEventHandler.handleUserAudioAcceptScheme(msgObj);
    }

    private void handleUserAudioAccept(JSONObject msgObj, long createTime) {
        PushEventHandler.handleUserAudioAccept(msgObj, createTime);
    }

    /**
     * Reads the whole payload as PushUserAudioRejectBean and acts when it names an RTC channel. It
     * marks that channel in CallStateManager with true, then posts CallHangupEvent for the
     * channel. Because the state is set before the event is posted, subscribers handling the
     * hangup already see the updated channel state. Parse errors are caught and logged.
     */
    private void handleUserAudioReject(JSONObject msgObj) {
        try {
            PushUserAudioRejectBean rejectBean = new Gson().fromJson(msgObj.toString(), PushUserAudioRejectBean.class);
            if (rejectBean != null && rejectBean.getRtc() != null && !StringUtils.isEmpty(rejectBean.getRtc().getChannelName())) {
                String channelName = rejectBean.getRtc().getChannelName();
                CallStateManager.getInstance().setChannelState(channelName, true);
                EventBus.getDefault().post(new CallHangupEvent(channelName));

            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.d(TAG, "handleExchangeIDReqEvent :" + e.getMessage());
        }
    }

    /**
     * Logs "<tag> set successfully" when errorCode is 0, or the failure with its code. logResult
     * does nothing.
     */
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        Logger.d(TAG, text);
        logResult(text);
    }

    /**
     * Same as the tag-set callback, but logs whether deleting the tag succeeded.
     */
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        Logger.d(TAG, text);
        logResult(text);

    }

    // 通知展示
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        // Runs when a notification is displayed. The message time starts as the local clock and
        // becomes the payload's createTime when that field parses. Most pushTypes go through
        // dispatchPushMessage, which falls back to the generic type-101 event. The types tested
        // first are handled as shown below instead.
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        String msg = "您有1条新消息, 通知被展示 ， " + notifiShowedRlt.toString();
        logResult(msg);
        Logger.d(TAG, "您有1条新消息, 通知被展示 ， " + notifiShowedRlt.toString() + ", PushChannel:"+notifiShowedRlt.getPushChannel());
        long createTime = System.currentTimeMillis();
        String mMsg = notifiShowedRlt.getCustomContent();
        Logger.d(TAG, "onNotificationShowedResult getCustomContent:" + mMsg);
        // Without custom content the notification is only logged.
        if (mMsg == null) {
            return;
        }

        // A payload that is not JSON keeps the local-clock time. The second parse below then fails
        // too and is caught, so nothing is dispatched.
        try {
            JSONObject mMsgObj = new JSONObject(mMsg);
            if(mMsgObj.has("createTime")){
                createTime = mMsgObj.getLong("createTime");
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

        try {
            BaseEvent event = new PushEventImpl();
            JSONObject jsonObject = new JSONObject();
            // 101 marks a push that arrived as a notification inside the generic event;
            // pass-through messages use 100.
            jsonObject.put("type", 101);
            jsonObject.put("msg", mMsg);
            JSONObject msgObj = new JSONObject(mMsg);
            // MATCH_PRO_USER_ACCEPT reaches subscribers here only as the generic event, without
            // its handler. USER_AUDIO_ACCEPT and TEXT_CONSULT_MSG are dispatched only when they
            // arrive through onTextMessage. FEED_PUSH and LIVE_ROOM_OPEN produce nothing when
            // displayed.
            if ("MATCH_PRO_USER_ACCEPT".equalsIgnoreCase(msgObj.getString("pushType"))) {//高速匹配接通单独处理
                event.setContent(jsonObject.toString());
                EventBus.getDefault().post(event);
            } else if ("USER_AUDIO_ACCEPT".equalsIgnoreCase(msgObj.getString("pushType"))) {//来电推送单独处理
            }else if("TEXT_CONSULT_MSG".equalsIgnoreCase(msgObj.getString("pushType"))){
            }else if("FEED_PUSH".equalsIgnoreCase(msgObj.getString("pushType"))){
            }else if("LIVE_ROOM_OPEN".equalsIgnoreCase(msgObj.getString("pushType"))){
            }else{
                if(!dispatchPushMessage(msgObj, createTime)){
                    event.setContent(jsonObject.toString());
                    EventBus.getDefault().post(event);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d(TAG, "onNotificationShowedResult:" + e.getMessage());
        }

    }

    // 通知点击回调
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        // Handles taps on and dismissals of a notification. A tap with custom content goes through
        // handleBackgroundPush, which falls back to the generic type-101 event.
        // MATCH_PRO_USER_ACCEPT and USER_AUDIO_ACCEPT are the exceptions and get no handling on
        // tap. A dismissal, or a tap with empty content, is only logged.
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (message.getActionType() == NotificationAction.clicked.getType()) {
            // 通知在通知栏被点击
            text = "通知被打开 :" + message;
            String customContent = message.getCustomContent();

            Logger.d(TAG, "onNotificationClickedResult customContent:" + customContent);
            if (customContent != null && customContent.length() != 0) {
                try {
                    BaseEvent event = new PushEventImpl();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", 101);
                    jsonObject.put("msg", customContent);
                    JSONObject msgObj = new JSONObject(customContent);
                    if ("MATCH_PRO_USER_ACCEPT".equalsIgnoreCase(msgObj.getString("pushType"))) {//高速匹配接通单独处理
                        // Returning here also skips the final log line for these two types.
                        return;
                    } else if ("USER_AUDIO_ACCEPT".equalsIgnoreCase(msgObj.getString("pushType"))) {//来电单独处理
                        return;
                    }else{ //在通知栏被点击
                        if(!handleBackgroundPush(msgObj)){
                            event.setContent(jsonObject.toString());
                            EventBus.getDefault().post(event);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.d(TAG, "onNotificationClickedResult:" + e.getMessage());
                }
            }
        } else if (message.getActionType() == NotificationAction.delete.getType()) {
            // 通知被清除
            text = "通知被清除 :" + message;
        }
        Logger.d(TAG, text);
        logResult(text);
    }

    /**
     * 反注册的回调
     *
     * @param context   上下文
     * @param errorCode 错误码。
     */
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        // Logs unregistration success when errorCode is 0, and otherwise appends the code.
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        Logger.d(TAG, text);
        logResult(text);
    }

    /**
     * 设置属性的回调
     */
    @Override
    public void onSetAttributeResult(Context context, int errorCode, String tagName) {

    }

    /**
     * Like the attribute-set callback, the attribute-delete and account callbacks do nothing. Only
     * tag, register and unregister results are logged.
     */
    @Override
    public void onDeleteAttributeResult(Context context, int errorCode, String tagName) {

    }

    @Override
    public void onSetAccountResult(Context context, int errorCode, String tagName) {

    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String tagName) {

    }

    /**
     * 信鸽推送消息透传。
     *
     * @param context 上下文
     * @param message 推送消息
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // Handles pass-through messages, which arrive without a notification. The message time is
        // taken the same way as for a shown notification, but the generic event uses type 100. A
        // payload that is not JSON, or that lacks pushType, is caught after createTime is set, and
        // the badge update below still runs.
        String text = "收到消息:" + message.toString();
        long createTime = System.currentTimeMillis();
        String mMsg = message.getCustomContent();
        // Returning here skips the logging and the badge update as well.
        if (mMsg == null) {
            return;
        }
        try {
            JSONObject mMsgObj = new JSONObject(mMsg);
            if(mMsgObj.has("createTime")){
                createTime = mMsgObj.getLong("createTime");
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

        Logger.d(TAG, "onTextMessage:" + text);
        Logger.d(TAG, "onTextMessage getCustomContent:" + mMsg);

        BaseEvent event = new PushEventImpl();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 100);
            jsonObject.put("msg", message.getCustomContent());
            JSONObject msgObj = new JSONObject(message.getCustomContent());
            // Unlike the shown path, this branch does not stop dispatch. The generic event is
            // posted, and then dispatchPushMessage also runs handleMatchProUserAccept, so
            // subscribers and the handler both see the push.
            if ("MATCH_PRO_USER_ACCEPT".equalsIgnoreCase(msgObj.getString("pushType"))) {//高速匹配接通单独处理
                event.setContent(jsonObject.toString());
                EventBus.getDefault().post(event);
            }

            if(!dispatchPushMessage(msgObj, createTime)) {
                event.setContent(jsonObject.toString());
                EventBus.getDefault().post(event);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        logResult(text);
        // The badge count is set to 1 on every pass-through message with custom content, even one
        // that failed to parse.
        XGPushConfig.changeHuaweiBadgeNum(context, 1);
    }

    /**
     * 注册的回调
     *
     * @param context   上下文
     * @param errorCode 错误码。
     */
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        // On success the token is logged, and an empty token resets the stored login account to an
        // empty string. On failure the result and error code are logged and nothing else changes.
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "注册成功";
            String token = message.getToken();
            text += "1. token：" + token;
            if (StringUtils.isEmpty(token)) {
                UserSession.getInstance().setLoginAccount("");
            }
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        Logger.d(TAG, text);
        logResult(text);
    }

    // 结果提示未启用
    private void logResult(String text) {
    }
}
