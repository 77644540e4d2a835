/*
 * Plain holder for a group-invite system message. It carries msgType, the group and feed ids, and
 * two sets of person fields: userName and identity, and the from-prefixed name, identity and
 * avatar. tempUserName is a third name field. Each field is filled and read on its own, and
 * nothing links or checks them.
 */
package com.velleria.base.http.api.apibeans;

public class PushSystemMsgFeedGroupInvitContentBean {

    public String msgType;
    public long createTime;
    public String groupId;
    public String groupName;
    public String feedId;
    /**
     * userName, fromUserName and tempUserName are three independent strings; none falls back to
     * another when null.
     */
    public String userName;
    public String fromUserName;
    /**
     * identity and fromUserIdentity are separate, so read the one that matches the person being
     * shown.
     */
    public String identity;
    public String fromUserAvator;
    public String fromUserIdentity;
    public String tempUserName;

    public long getCreateTime() {
        return createTime;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getFromUserAvator() {
        return fromUserAvator;
    }

    public String getFromUserIdentity() {
        return fromUserIdentity;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getIdentity() {
        return identity;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getTempUserName() {
        return tempUserName;
    }

    public String getUserName() {
        return userName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setFromUserAvator(String fromUserAvator) {
        this.fromUserAvator = fromUserAvator;
    }

    public void setFromUserIdentity(String fromUserIdentity) {
        this.fromUserIdentity = fromUserIdentity;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setTempUserName(String tempUserName) {
        this.tempUserName = tempUserName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
