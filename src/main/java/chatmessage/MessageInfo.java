/*
 * A plain holder of one message's display fields with getters and setters, filled by
 * MessageFactory. getDisplayText picks the row text from extra or content. The class is
 * Serializable, but the V2TIMMessage behind it is transient and is not carried through
 * serialization.
 */
package chatmessage;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

/**
 * One chat message as the chat kit shows it: who sent it, its kind and state, the text it shows
 * (extra, or content for notice rows) and the IM message behind it.
 */
public class MessageInfo implements Serializable {

    /**
     * In decimal the type codes are 0, 32, 128 and 256.
     */
    public static final int MSG_TYPE_TEXT = 0x00;
    public static final int MSG_TYPE_IMAGE = 0x20;
    public static final int MSG_TYPE_CUSTOM = 0x80;
    public static final int MSG_TYPE_TIPS = 0x100;

    /**
     * Status runs from 1 to 3. A MessageInfo whose status was never set holds 0.
     */
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    public String id;
    public String fromUser;
    public String nickName;
    public String faceUrl;
    public int identity;
    public int msgType;
    public int status;
    public boolean self;
    public boolean read;
    public boolean group;
    /**
     * Holds seconds, as MessageFactory fills it.
     */
    public long msgTime;
    /**
     * Can be any object, and rows show its toString. Custom and group-tip messages hold a fixed
     * label here rather than their payload.
     */
    public Object extra;
    public String content;
    /**
     * Because it is transient, a copy rebuilt from serialized form has this field null.
     */
    public transient V2TIMMessage timMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    /** The text a list row shows for this message. */
    public String getDisplayText() {
        // extra wins over content: with extra "hi" and content "x" the row shows "hi", and with
        // both null it shows empty text.
        if (extra != null) {
            return extra.toString();
        }
        return content == null ? "" : content;
    }
}
