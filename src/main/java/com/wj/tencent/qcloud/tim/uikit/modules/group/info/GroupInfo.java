/*
 * Extends ChatInfo so a group can be opened as a chat: the constructor marks the type as a group,
 * the group id is the chat id, and the group name doubles as the chat name. Ownership and member
 * counts compare against the user logged in through V2TIMManager at the time of the call.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.wj.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A group chat's profile: type, name, avatar, notice, owner and members, on top of the chat
 * information of the chat it opens.
 */
public class GroupInfo extends ChatInfo {

    public String groupType;
    public String groupName;
    public String groupFaceUrl;
    public String notice;
    public String introduction;
    public String owner;
    public int memberCount;
    public int groupAddOpt;
    public List<GroupMemberInfo> memberDetails = new ArrayList<>();

    public GroupInfo() {
        setType(V2TIMConversation.V2TIM_GROUP);
    }

    public String getGroupID() {
        return getId();
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
        // Keeps the chat title in step with the group name; setting the chat name alone does not
        // change groupName.
        setChatName(groupName);
    }

    public String getGroupFaceUrl() {
        return groupFaceUrl;
    }

    /**
     * Returns groupFaceUrl, the same value as getGroupFaceUrl.
     */
    public String getFaceUrl() {
        return groupFaceUrl;
    }

    public void setGroupFaceUrl(String groupFaceUrl) {
        this.groupFaceUrl = groupFaceUrl;
    }

    public String getNotice() {
        return notice;
    }

    public String getNotification() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public boolean isOwner() {
        // False when no owner is set; otherwise a plain string match against the current login
        // user.
        return owner != null && owner.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    /** The member count not counting the logged-in user, for a group the user has not joined yet. */
    public int getMemberCountBeforeNotJoined() {
        // Subtracts one only when the login user is among the loaded members: memberCount 10 with
        // the user listed gives 9, and without gives 10. An empty memberDetails always gives
        // memberCount.
        for (GroupMemberInfo m : memberDetails) {
            if (m.getAccount() != null && m.getAccount().equals(V2TIMManager.getInstance().getLoginUser())) {
                return memberCount - 1;
            }
        }
        return memberCount;
    }

    public int getGroupAddOpt() {
        return groupAddOpt;
    }

    public void setGroupAddOpt(int groupAddOpt) {
        this.groupAddOpt = groupAddOpt;
    }

    public List<GroupMemberInfo> getMemberDetails() {
        return memberDetails;
    }

    public void setMemberDetails(List<GroupMemberInfo> memberDetails) {
        // Stores the caller's list itself, not a copy, so later changes to it show here.
        this.memberDetails = memberDetails;
    }
}
