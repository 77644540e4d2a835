/*
 * Plain holder for a group-apply system message. It identifies its kind through msgType, not
 * pushType, and carries the applicant's name, identity and avatar plus the target group's name and
 * id. Every value is a string except the long createTime, and nothing is validated.
 */
package com.velleria.base.http.api.apibeans;

public class PushSystemMsgFeedGroupApplyBean {
    public String msgType;
    public String fromUserName;
    /**
     * fromUserIdentity is kept separate from fromUserName; setting one never fills the other.
     */
    public String fromUserIdentity;
    public long createTime;
    public String fromUserAvator;
    public String groupName;
    /**
     * The group is named by both groupName and groupId, and nothing keeps the two in agreement.
     */
    public String groupId;

    public long getCreateTime() {
        return createTime;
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

    public String getMsgType() {
        return msgType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
