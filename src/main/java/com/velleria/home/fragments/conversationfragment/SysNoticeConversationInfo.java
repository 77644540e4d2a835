/*
 * Builds a synthetic conversation entry that puts the latest system notice into a conversation
 * list, and keeps that notice in UserSession between runs. syncWebApiForPerpare() fetches notices
 * from the server and compares the first one's timestamp with the JSON stored under UserSession's
 * business key. When the fetched notice is newer, it writes a new SysNoticeMessageBean there, sets
 * the business-active flag and posts SysNoticeChangedEvent. The constructor reads both values
 * back: the stored JSON supplies the preview text and time, and the active flag becomes an unread
 * count of 1 or 0. A new instance must therefore be built after a sync to show its result.
 */
package com.velleria.home.fragments.conversationfragment;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.bean.SysNoticeMessageBean;
import com.velleria.base.http.api.apibeans.ImUserNoticeBean;
import com.velleria.base.http.exception.ApiException;

import app.api.request.ImUserNoticeApi;
import app.prefs.UserSession;

import util.StringUtils;

import event.SysNoticeChangedEvent;

import java.util.List;

import chatmessage.MessageInfo;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合成数据类，用于系统通知列表
 */
public class SysNoticeConversationInfo extends ConversationInfo {

    /**
     * Every instance sets this same value as both its id and its conversation id.
     */
    public static final String ID = "989898";
    /**
     * Stays null when no notice JSON has been stored; the constructor then leaves the preview
     * content and the last message time unset.
     */
    public SysNoticeMessageBean sysNoticeMessageBean = null;

    public SysNoticeConversationInfo() {
        this.setType(4);
        setId(ID);
        setConversationId(ID);
        setGroup(false);

        boolean isBusinessActive = UserSession.getInstance().isBusinessActive();
        String sysNoticeJsonStr = UserSession.getInstance().getBusinessKey();
        // Parsing happens before the preview message is built below, because its content and time
        // are read from sysNoticeMessageBean.
        if (!StringUtils.isEmpty(sysNoticeJsonStr)) {
            setsSysNoticeMsg(sysNoticeJsonStr);
        }

        // The unread count is only ever 0 or 1 here, driven by the flag that the sync sets to
        // true; it is not a count of notices.
        if (isBusinessActive) {
            setUnRead(1);
        } else {
            setUnRead(0);
        }

        // An empty V2TIMMessage is attached to the preview message; the notice text lives only in
        // the message content.
        V2TIMMessage v2TIMMessage = new V2TIMMessage();
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setStatus(0);
        messageInfo.setMsgType(2);
        if (sysNoticeMessageBean != null) {
            messageInfo.setContent(sysNoticeMessageBean.getContent());
        }
        messageInfo.setTimMessage(v2TIMMessage);

        this.setLastMessage(messageInfo);
        this.setTitle("系统通知");
        // The stored time is in milliseconds and the conversation time is set in seconds, so a
        // stored 1200000 becomes 1200. A time of 0 or less leaves the last message time unset.
        if (sysNoticeMessageBean != null && sysNoticeMessageBean.getTime() > 0L) {
            this.setLastMessageTime(sysNoticeMessageBean.getTime() / 1000L);
        }
    }

    /**
     * Asks the notice API for notices and looks only at the first returned item. It stores that
     * item and signals listeners only when it is newer than the stored notice. Errors and empty
     * results change nothing.
     */
    public static void syncWebApiForPerpare() {
        // 请求网络获取系统通知
        ImUserNoticeApi.fetchNotices(0, 0, 1,
                new ImUserNoticeApi.ImUserNoticeCallback() {
                    @Override
                    public void onSuccess(List<ImUserNoticeBean.DataBean> data) {
                        if (data != null && data.size() > 0) {
                            ImUserNoticeBean.DataBean aData = data.get(0);
                            // The server time is multiplied by 1000 before it is compared and
                            // stored, so the stored value is in milliseconds: a server time of
                            // 1200 becomes 1200000, which the constructor turns back into 1200.
                            long updateTimeNew = aData.getTime() * 1000L;
                            String localJsonStr = UserSession.getInstance().getBusinessKey();
                            boolean hasNewMessage = false;
                            // With no stored JSON, any returned notice counts as new. Otherwise it
                            // is new only when strictly later than the stored time, so an equal
                            // time leaves the stored notice and the flag untouched.
                            if (!StringUtils.isNotEmpty(localJsonStr)) {
                                hasNewMessage = true;
                            } else {
                                SysNoticeMessageBean sysNoticeMsgLocal = new Gson().fromJson(localJsonStr, SysNoticeMessageBean.class);
                                if (updateTimeNew > sysNoticeMsgLocal.getTime()) {
                                    hasNewMessage = true;
                                }
                            }
                            if (!hasNewMessage) {
                                return;
                            }

                            SysNoticeMessageBean sysNoticeMsgNew = new SysNoticeMessageBean();
                            String contentStr = aData.getContent();
                            String dataTypeStr = null;
                            // The content is itself JSON, and its msgType field picks the preview
                            // text. If the content is empty, is not valid JSON or lacks msgType,
                            // the exception is printed and dataTypeStr stays null.
                            if (!StringUtils.isEmpty(contentStr)) {
                                try {
                                    JSONObject content = new JSONObject(contentStr);
                                    dataTypeStr = content.getString("msgType");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            String contentDesc = null;
                            // Only these two msgType values get a preview text. For any other type
                            // contentDesc stays null and the stored notice has no content, though
                            // its time is still saved and the flag still raised.
                            if ("FEED_GROUP_INVIT".equalsIgnoreCase(dataTypeStr)) {
                                ImUserNoticeBean.FeedGroupInvitBean feedGroupInvitBean = new Gson().fromJson(contentStr, ImUserNoticeBean.FeedGroupInvitBean.class);
                                contentDesc = feedGroupInvitBean.getFromUserName() + "邀请你加入群聊";
                            } else if ("FEED_GROUP_APPLY".equalsIgnoreCase(dataTypeStr)) {
                                ImUserNoticeBean.FeedGroupApplyBean feedGroupApplyBean = new Gson().fromJson(contentStr, ImUserNoticeBean.FeedGroupApplyBean.class);
                                contentDesc = feedGroupApplyBean.getFromUserName() + "申请进群";
                            }

                            sysNoticeMsgNew.setContent(contentDesc);
                            sysNoticeMsgNew.setTime(updateTimeNew);
                            String newJsonstr = new Gson().toJson(sysNoticeMsgNew, SysNoticeMessageBean.class);
                            UserSession.getInstance().setBusinessKey(newJsonstr);

                            // The flag is set after the JSON is saved, so a constructor run in
                            // response to the event sees both the new notice and an unread count
                            // of 1.
                            UserSession.getInstance().setBusinessActive(true);
                            EventBus.getDefault().post(new SysNoticeChangedEvent());
                        }
                    }

                    @Override
                    public void onError(ApiException apiException) {
                    }
                });
    }

    @Override
    public void setLastMessage(MessageInfo messageInfo) {
        super.setLastMessage(messageInfo);
    }

    @Override
    public void setLastMessageTime(long lastMessageTime) {
        super.setLastMessageTime(lastMessageTime);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    @Override
    public void setType(int type) {
        super.setType(type);
    }

    /**
     * Parses notice JSON into sysNoticeMessageBean; an empty string leaves the previous value in
     * place.
     */
    public void setsSysNoticeMsg(String sysNoticeMsgJson) {
        if (!StringUtils.isEmpty(sysNoticeMsgJson)) {
            sysNoticeMessageBean = new Gson().fromJson(sysNoticeMsgJson, SysNoticeMessageBean.class);
        }
    }
}
