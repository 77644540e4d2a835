/*
 * Binds one conversation, given by ChatInfo, to a MessageListAdapter through the IM SDK's message
 * manager. The constructor registers a receive listener at once, so destroy() must be called when
 * the chat closes, or the listener keeps adding messages to the adapter. History comes from the
 * SDK newest first and is reversed into oldest-first order before it is put at the top of the
 * list. Sent and received messages are appended at the bottom. ChatInfo's type decides between
 * group and one-to-one and picks the matching SDK call throughout.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import callback.DataCallback;
import chatmessage.MessageFactory;
import chatmessage.MessageInfo;

/**
 * Runs one open chat against the IM SDK: loads its history into the adapter, sends messages,
 * adds messages that arrive for it and marks them read.
 */
public class ChatManagerKit {

    /**
     * Number of messages asked for per history page in loadChatMessages.
     */
    public static final int PAGE_SIZE = 20;
    public ChatInfo chatInfo;
    public MessageListAdapter adapter;
    public V2TIMAdvancedMsgListener msgListener;

    public ChatManagerKit(ChatInfo chatInfo, MessageListAdapter adapter) {
        this.chatInfo = chatInfo;
        this.adapter = adapter;
        msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                // The listener sees every incoming message of the account, so only this chat's
                // messages pass; each accepted one also marks the chat read while it is open.
                if (belongs(msg)) {
                    MessageInfo info = MessageFactory.createMessageInfo(msg);
                    if (info != null) {
                        ChatManagerKit.this.adapter.addMessage(info);
                        markRead();
                    }
                }
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    public boolean isGroup() {
        return chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    boolean belongs(V2TIMMessage msg) {
        // For a group, the group id must match; for one-to-one, the message must have no group id
        // and come from the chat's user id, so a group message from the same user does not show in
        // the private chat.
        return isGroup() ? chatInfo.getId().equals(msg.getGroupID())
                : msg.getGroupID() == null && chatInfo.getId().equals(msg.getUserID());
    }

    public void markRead() {
        // The result of read-marking is ignored either way; the chat carries on whether it worked
        // or not.
        V2TIMCallback ignore = new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), ignore);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), ignore);
        }
    }

    /** Loads up to count messages older than lastMsg (newest first from the SDK). */
    void history(int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> cb) {
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), count, lastMsg, cb);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), count, lastMsg, cb);
        }
    }

    /** Puts one page of older messages above the ones shown. */
    public void loadChatMessages(final DataCallback callback) {
        List<MessageInfo> shown = adapter.getData();
        // The oldest shown message, at index 0, is the paging anchor; when nothing is shown, null
        // asks the SDK for the newest page.
        V2TIMMessage oldest = shown.isEmpty() ? null : shown.get(0).getTimMessage();
        history(PAGE_SIZE, oldest, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> msgs) {
                // Inserted at index 0 because older messages go above; e.g. an SDK page m30..m11
                // reversed to m11..m30 sits above m31.
                adapter.addMessages(0, toInfos(msgs));
                markRead();
                // Reports the raw SDK count, which can be larger than the number shown if
                // MessageFactory returned null for some messages.
                if (callback != null) callback.onSuccess(msgs.size());
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError("ChatManagerKit", code, desc);
            }
        });
    }

    /**
     * Converts each message, skips those MessageFactory cannot map, then reverses so the result
     * runs from oldest to newest.
     */
    static List<MessageInfo> toInfos(List<V2TIMMessage> newestFirst) {
        List<MessageInfo> infos = new ArrayList<>();
        for (V2TIMMessage m : newestFirst) {
            MessageInfo info = MessageFactory.createMessageInfo(m);
            if (info != null) infos.add(info);
        }
        Collections.reverse(infos);
        return infos;
    }

    /**
     * Loads the messages from lastMsg back to the one with sequence seq (an @ mention), so that
     * it can be scrolled to.
     */
    public void loadMessagesBackToSeq(final long seq, final V2TIMMessage lastMsg, final DataCallback callback) {
        // Requests the whole history in one call, with Integer.MAX_VALUE as the count and no
        // lastMsg anchor, and filters by sequence afterwards.
        history(Integer.MAX_VALUE, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> msgs) {
                List<V2TIMMessage> range = new ArrayList<>();
                for (V2TIMMessage m : msgs) {
                    // Keeps seq through lastMsg's seq, both ends included; with lastMsg null there
                    // is no upper bound, e.g. seq 40 and a last seq of 45 keep 40 to 45.
                    if (m.getSeq() >= seq && (lastMsg == null || m.getSeq() <= lastMsg.getSeq())) range.add(m);
                }
                if (range.isEmpty()) {
                    // callback is used here without a null check, so this method needs a non-null
                    // callback.
                    callback.onError("ChatManagerKit", 0, "message not found");
                    return;
                }
                // The current list is replaced by the range rather than merged, so the mentioned
                // message becomes its first row.
                adapter.getData().clear();
                adapter.addMessages(0, toInfos(range));
                callback.onSuccess(range.size());
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("ChatManagerKit", code, desc);
            }
        });
    }

    public void sendMessage(final MessageInfo message, boolean retry, final DataCallback callback) {
        if (!retry) {
            // A retry reuses the row already in the list; only a first send appends it.
            adapter.addMessage(message);
        }
        // Set to sending before the SDK call, so a retried failed row switches back to sending.
        message.setStatus(MessageInfo.MSG_STATUS_SENDING);
        // Exactly one of the receiver and the group id is set: the chat id goes to the user slot
        // for one-to-one and to the group slot for a group.
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), isGroup() ? null : chatInfo.getId(),
                isGroup() ? chatInfo.getId() : null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        // Copies the server-assigned id, time and group flag onto the same
                        // MessageInfo, so the adapter updates that row in place.
                        message.setId(v2TIMMessage.getMsgID());
                        message.setMsgTime(v2TIMMessage.getTimestamp());
                        message.setGroup(v2TIMMessage.getGroupID() != null);
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        adapter.updateMessage(message);
                        if (callback != null) callback.onSuccess(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // A failed row stays in the list marked failed, and a later send with
                        // retry=true picks it up.
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        adapter.updateMessage(message);
                        if (callback != null) callback.onError("ChatManagerKit", code, desc);
                    }
                });
    }

    public void destroy() {
        // Must be the listener added in the constructor; after this, incoming messages no longer
        // reach the adapter, but callbacks of calls already in flight can still update it.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
    }
}
