/*
 * Carries the details of one conversation between screens: its type, id, both sides' user ids and
 * identities, display names and avatar, pin state and consult flags. Plain accessors read and
 * write these fields. A few predicates derive behaviour from the type and the id: a C2C
 * conversation is never a temporary group and never supports @, while other types are classified
 * by the prefix of their id. The @-info list is static, so every instance shares it.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMGroupAtInfo;

import util.StringUtils;

import java.io.Serializable;
import java.util.List;
import com.tencent.imsdk.v2.V2TIMConversation;

/**
 * 聊天信息基类
 *
 * 可以是一个单聊信息，也可以是一个群组聊天信息
 */
public class ChatInfo implements Serializable {

    /**
     * 会话类型，1代表单聊
     */
    public int type = 1;

    public String id;
    /**
     * 当前登录的id
     */
    public String myUserId;

    public int myIdentity;

    public int toUserIdentity;
    /**
     * 聊天对象的id
     */
    public String toUserId;
    /**
     * 聊天对象的昵称
     */
    public String toUserNickName;
    /**
     * 聊天对象的头像
     */
    public String toUserAvatar;
    /**
     * 聊天对象的临时名称
     */
    public String toUserTmpName;

    public String chatName;

    /**
     * Static, so setting it through any instance replaces the list that every ChatInfo sees. Java
     * serialization skips static fields, so a deserialized copy reads whatever list the current
     * process holds.
     */
    public static List<V2TIMGroupAtInfo> atInfoList;

    public boolean isTopChat;

    /**
     * Both flags default to false; isExistConsult is true when either one is set.
     */
    public boolean mySelfIsConsult = false;
    public boolean toUserIsConsult = false;

    public List<V2TIMGroupAtInfo> getAtInfoList() {
        return atInfoList;
    }

    public String getChatName() {
        return chatName;
    }

    public String getId() {
        return id;
    }

    public int getMyIdentity() {
        return myIdentity;
    }

    public String getMyUserId() {
        return myUserId;
    }

    public String getToUserAvatar() {
        return toUserAvatar;
    }

    public String getToUserId() {
        return toUserId;
    }

    public int getToUserIdentity() {
        return toUserIdentity;
    }

    public String getToUserNickName() {
        return toUserNickName;
    }

    public String getToUserTmpName() {
        return toUserTmpName;
    }

    public int getType() {
        return type;
    }

    public boolean is2PersonTempChatGroup() {
        // A C2C conversation returns false before the id is read.
        if (type == V2TIMConversation.V2TIM_C2C) {
            return false;
        }
        // For any other type, id must be non-null at this point, because no empty check is made
        // first. Example: a group with id "ATA7" returns true.
        return id.startsWith("RTA") || id.startsWith("ATA") || id.startsWith("ATR");
    }

    /**
     * A two-person temporary group in which one side is a consult.
     */
    public boolean is2PersonConsultChatGroup() {
        // Needs both conditions. Example: a group whose id starts with "RTA" and where only
        // toUserIsConsult is set returns true; the same group with neither flag set returns false.
        return is2PersonTempChatGroup() && isExistConsult();
    }

    public boolean isExistConsult() {
        return mySelfIsConsult || toUserIsConsult;
    }

    public boolean isMySelfIsConsult() {
        return mySelfIsConsult;
    }

    /**
     * 是否支持AT功能
     */
    public boolean isSupportAtFunction() {
        if (type == V2TIMConversation.V2TIM_C2C) {
            return false;
        }
        // The isNotEmpty check makes a null or empty id return false instead of failing. Example:
        // a group with id "FANS_12" returns true, and "GROUP_12" returns false.
        return StringUtils.isNotEmpty(id) && (id.startsWith("FANS_") || id.startsWith("CUSTOM_"));
    }

    public boolean isToUserIsConsult() {
        return toUserIsConsult;
    }

    public boolean isTopChat() {
        return isTopChat;
    }

    /**
     * Writes the shared static field, so this affects all instances, not only this one.
     */
    public void setAtInfoList(List<V2TIMGroupAtInfo> atInfoList) {
        ChatInfo.atInfoList = atInfoList;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMyIdentity(int myIdentity) {
        this.myIdentity = myIdentity;
    }

    public void setMySelfIsConsult(boolean mySelfIsConsult) {
        this.mySelfIsConsult = mySelfIsConsult;
    }

    public void setMyUserId(String myUserId) {
        this.myUserId = myUserId;
    }

    public void setToUserAvatar(String toUserAvatar) {
        this.toUserAvatar = toUserAvatar;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setToUserIdentity(int toUserIdentity) {
        this.toUserIdentity = toUserIdentity;
    }

    public void setToUserIsConsult(boolean toUserIsConsult) {
        this.toUserIsConsult = toUserIsConsult;
    }

    public void setToUserNickName(String toUserNickName) {
        this.toUserNickName = toUserNickName;
    }

    public void setToUserTmpName(String toUserTmpName) {
        this.toUserTmpName = toUserTmpName;
    }

    public void setTopChat(boolean topChat) {
        isTopChat = topChat;
    }

    public void setType(int type) {
        this.type = type;
    }

}
