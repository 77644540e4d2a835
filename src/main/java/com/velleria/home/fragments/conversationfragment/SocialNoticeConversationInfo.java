/*
 * Builds a synthetic conversation-list entry for interaction notices from a summary cached in
 * UserSession, rather than from an IM conversation. The constructor reads the cached JSON summary
 * and the unread flag. It then sets a fixed id, a title, an unread count of 0 or 1, a placeholder
 * last message carrying the summary text, and the last-message time. syncWebApiForPerpare fetches
 * notices from the web API. When the first one is newer than the cached summary, it stores a new
 * summary, sets the unread flag and posts ConversationRefreshEvent. The two halves share state
 * only through UserSession.
 */
package com.velleria.home.fragments.conversationfragment;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.bean.SocialNoticeMessageBean;
import com.velleria.base.http.api.apibeans.ImUserSocialNoticeBean;
import com.velleria.base.http.exception.ApiException;

import util.StringUtils;

import ic.ConversationRefreshEvent;

import java.util.List;

import chatmessage.MessageInfo;

import org.greenrobot.eventbus.EventBus;

import app.api.request.ImUserSocialNoticeApi;

import app.prefs.UserSession;

public class SocialNoticeConversationInfo extends ConversationInfo {
    /**
     * Used as both the id and the conversation id of this entry.
     */
    public static final String ID = "989899";
    /**
     * Stays null unless setSocialNoticeMsg parses a non-empty cached summary.
     */
    public SocialNoticeMessageBean socialNoticeMessageBean = null;

    public SocialNoticeConversationInfo() {
        setType(5);
        setId(ID);
        setConversationId(ID);
        setGroup(false);
        // The unread count shown is a flag, 1 or 0, not the number of unseen notices.
        boolean hasNew = UserSession.getInstance().isBusinessEnabled();
        String socialBean = UserSession.getInstance().getBusinessCode();
        if (!StringUtils.isEmpty(socialBean)) {
            // Must run before the last message is built below, because that step reads
            // socialNoticeMessageBean.
            setSocialNoticeMsg(socialBean);
        }
        if (hasNew) {
            setUnRead(1);
        }
        else {
            setUnRead(0);
        }

        // An empty IM message serves as a placeholder. The visible text comes from the extra set
        // below.
        V2TIMMessage v2TIMMessage = new V2TIMMessage();
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setStatus(0);
        messageInfo.setMsgType(2);
        if (socialNoticeMessageBean != null) {
            messageInfo.setExtra(socialNoticeMessageBean.getContent());
        }

        messageInfo.setTimMessage(v2TIMMessage);
        setLastMessage(messageInfo);
        setTitle("互动通知");


        if (socialNoticeMessageBean != null && socialNoticeMessageBean.getTime() > 0) {
            // The cached time is in milliseconds, so it is divided back to seconds here. An API
            // time of 1234 is stored as 1234000 and set here as 1234.
            setLastMessageTime(socialNoticeMessageBean.getTime()/1000);
        }
    }

    /**
     * Only the first item of the returned list is used, and nothing happens if the list is empty.
     */
    public static void syncWebApiForPerpare() {

            ImUserSocialNoticeApi.fetchSocialNotices(
                1,
                0,
                1,
                new ImUserSocialNoticeApi.ImUserSocialNoticeCallback() {
                    @Override
                    public void onSuccess(List<ImUserSocialNoticeBean.DataBean> list) {
                        if (list != null && list.size() > 0) {
                            ImUserSocialNoticeBean.DataBean itemBean = list.get(0);

                            // Converted to milliseconds so it matches the scale of the cached time
                            // it is compared with.
                            long time = itemBean.getTime() * 1000L;

                            String socialInfo = UserSession.getInstance().getBusinessCode();
                            // The summary is rebuilt when nothing is cached or the fetched time is
                            // strictly newer. An equal time returns early, so repeating the sync
                            // does not raise the unread flag again.
                            boolean shouldShow = StringUtils.isEmpty(
                                socialInfo) || time > new Gson().fromJson(
                                socialInfo,
                                SocialNoticeMessageBean.class
                            ).getTime();

                            if (!shouldShow) {
                                return;
                            }

                            SocialNoticeMessageBean bean = new SocialNoticeMessageBean();

                            // Fallback text, kept when the content is empty or has no usable text
                            // element.
                            String content = "您收到一条互动消息";
                            if (!StringUtils.isEmpty(itemBean.getContent())) {
                                ImUserSocialNoticeBean.ContentBean contentBean = new Gson().fromJson(
                                    itemBean.getContent(),
                                    ImUserSocialNoticeBean.ContentBean.class
                                );

                                ImUserSocialNoticeBean.ContentBean.SourceBean sourceBean = contentBean.getSource();
                                // Fallback name, used when the source is missing or has an empty
                                // user name.
                                String userName = "有人";
                                if (sourceBean != null) {
                                    if (StringUtils.isNotEmpty(sourceBean.getUserName())) {
                                        userName = sourceBean.getUserName();
                                    }
                                }

                                List<ImUserSocialNoticeBean.ContentBean.ElementsBean> elementsBeans = contentBean.getElements();
                                String subContent = "";
                                if (elementsBeans != null && elementsBeans.size() > 0) {
                                    // 只取第一个 text 元素
                                    for (ImUserSocialNoticeBean.ContentBean.ElementsBean elementsBean: elementsBeans) {
                                        // The loop stops at the first element tagged "text", even
                                        // if its content is empty. In that case subContent stays
                                        // empty and the fallback text is used.
                                        if (elementsBean != null && StringUtils.isEqual("text", elementsBean.getTag())) {
                                            if (StringUtils.isNotEmpty(elementsBean.getContent())) {
                                                subContent = elementsBean.getContent();
                                            }
                                            break;
                                        }
                                    }
                                }

                                if (StringUtils.isNotEmpty(subContent)) {
                                    // The name and the text are joined with no separator.
                                    content = userName + subContent;
                                }
                            }

                            bean.setContent(content);
                            bean.setTime(time);
                            // Persists the summary and the flag that the constructor of the next
                            // instance reads.
                            UserSession.getInstance().setBusinessCode(new Gson().toJson(bean, SocialNoticeMessageBean.class));
                            UserSession.getInstance().setBusinessEnabled(true);

                            // 通知信息列表刷新
                            EventBus.getDefault().post(new ConversationRefreshEvent());

                        }
                    }

                    @Override
                    public void onError(ApiException errorInfo) {

                    }
                }
            );
    }

    /**
     * This override and the ones below only delegate to ConversationInfo.
     */
    @Override
    public void setLastMessage(MessageInfo lastMessage) {
        super.setLastMessage(lastMessage);
    }

    @Override
    public void setLastMessageTime(long lastMessageTime) {
        super.setLastMessageTime(lastMessageTime);
    }

    /**
     * An empty or null string leaves any previously parsed bean in place.
     */
    public void setSocialNoticeMsg(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            socialNoticeMessageBean = new Gson().fromJson(msg, SocialNoticeMessageBean.class);
        }
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    @Override
    public void setType(int type) {
        super.setType(type);
    }
}
