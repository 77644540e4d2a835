// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): V2TIMMessageManager, creates, sends and lists messages
// through the in-process store of V2TIMManagerImpl.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();
    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem();
        m.textElem.setText(text);
        return m;
    }

    public V2TIMMessage createTextAtMessage(String text, List<String> atUserList) {
        V2TIMMessage m = createTextMessage(text);
        if (atUserList != null) m.groupAtUserList = new ArrayList<>(atUserList);
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        m.customElem = new V2TIMCustomElem();
        m.customElem.setData(data);
        return m;
    }

    /**
     * Priority, onlineUserOnly and offlinePushInfo are ignored here; in the SDK, onlineUserOnly
     * keeps the message from offline users and out of history, and offlinePushInfo sets the push
     * shown to offline users.
     */
    public String sendMessage(final V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              final V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManagerImpl im = V2TIMManagerImpl.getInstance();
        synchronized (im) {
            String from = im.getLoginUser();
            if (from == null) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                im.fail(callback, V2TIMManagerImpl.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return null;
            }
            boolean toGroup = groupID != null && !groupID.isEmpty();
            if (!toGroup && (receiver == null || receiver.isEmpty())) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                im.fail(callback, V2TIMManagerImpl.ERR_INVALID_PARAMETERS, "no receiver");
                return null;
            }
            if (toGroup && !im.groups.containsKey(groupID)) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                im.fail(callback, V2TIMManagerImpl.ERR_GROUP_NOT_FOUND, "group not found");
                return null;
            }
            if (toGroup && !im.isMember(groupID, from)) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                im.fail(callback, V2TIMManagerImpl.ERR_NOT_GROUP_MEMBER, "not a group member");
                return null;
            }
            im.deliver(from, message, toGroup ? null : receiver, toGroup ? groupID : null);
            im.ok(callback, message);
            return message.msgID;
        }
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManagerImpl im = V2TIMManagerImpl.getInstance();
        if (im.getLoginUser() == null) {
            im.fail(callback, V2TIMManagerImpl.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        im.ok(callback, im.history(userID, null, count, lastMsg));
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManagerImpl im = V2TIMManagerImpl.getInstance();
        if (im.getLoginUser() == null) {
            im.fail(callback, V2TIMManagerImpl.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        im.ok(callback, im.history(null, groupID, count, lastMsg));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManagerImpl im = V2TIMManagerImpl.getInstance();
        synchronized (im) {
            if (im.getLoginUser() == null) {
                im.fail(callback, V2TIMManagerImpl.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            im.markRead("c2c_" + userID);
        }
        im.ok(callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        V2TIMManagerImpl im = V2TIMManagerImpl.getInstance();
        synchronized (im) {
            if (im.getLoginUser() == null) {
                im.fail(callback, V2TIMManagerImpl.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            im.markRead("group_" + groupID);
        }
        im.ok(callback);
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManagerImpl.getInstance().msgListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManagerImpl.getInstance().msgListeners.remove(listener);
    }
}
