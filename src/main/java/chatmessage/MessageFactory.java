/*
 * Builds MessageInfo objects from the IM SDK. Outgoing text and custom messages go through
 * newOutgoing, which marks them as the logged-in user's own and still sending. createMessageInfo
 * maps a stored V2TIMMessage field by field and keeps only the text, custom and group-tip kinds.
 */
package chatmessage;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/**
 * Builds the chat kit's messages: new text or custom messages to send, and the kit's view of an IM
 * message that was sent or received.
 */
public class MessageFactory {

    /** A custom message carrying the given JSON payload. */
    public static MessageInfo buildMessageInfo(String data) {
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes());
        MessageInfo info = newOutgoing(msg, MessageInfo.MSG_TYPE_CUSTOM);
        info.setExtra("[自定义消息]");
        return info;
    }

    public static MessageInfo buildTextMessage(String text) {
        // Passes no mentions, so the result is a plain text message.
        return buildTextAtMessage(text, null);
    }

    /** A text message, with the ids of the group members it mentions (may be null). */
    public static MessageInfo buildTextAtMessage(String text, List<String> atUserList) {
        V2TIMMessage msg = V2TIMManager.getMessageManager().createTextAtMessage(text, atUserList);
        MessageInfo info = newOutgoing(msg, MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(text);
        return info;
    }

    /**
     * No id is set here, whereas createMessageInfo copies the message id.
     */
    private static MessageInfo newOutgoing(V2TIMMessage msg, int type) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        info.setMsgType(type);
        info.setSelf(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        // Time is kept in whole seconds, so 12345 ms gives 12.
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        return info;
    }

    /** The kit's view of a stored IM message, or null for a kind the chat does not show. */
    public static MessageInfo createMessageInfo(V2TIMMessage msg) {
        // A null message gives null.
        if (msg == null) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        info.setId(msg.getMsgID());
        info.setFromUser(msg.getSender());
        info.setNickName(msg.getNickName());
        info.setFaceUrl(msg.getFaceUrl());
        info.setSelf(msg.isSelf());
        info.setRead(msg.isRead());
        // A message counts as a group message exactly when it has a group id.
        info.setGroup(msg.getGroupID() != null);
        info.setMsgTime(msg.getTimestamp());
        // Only a failed send maps to SEND_FAIL. Every other state, including one still sending,
        // shows as success.
        info.setStatus(msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL
                ? MessageInfo.MSG_STATUS_SEND_FAIL : MessageInfo.MSG_STATUS_SEND_SUCCESS);
        switch (msg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(msg.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                info.setExtra("[自定义消息]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
                info.setMsgType(MessageInfo.MSG_TYPE_TIPS);
                info.setExtra("[群消息]");
                break;
            // Other kinds, such as images, give null, so callers must skip null results.
            default:
                return null;
        }
        return info;
    }
}
