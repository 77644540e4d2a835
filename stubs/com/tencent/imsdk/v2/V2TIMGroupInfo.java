// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): V2TIMGroupInfo, a group's profile.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;

import java.util.Map;

public class V2TIMGroupInfo {
    public static final int V2TIM_GROUP_ADD_FORBID = 0;
    public static final int V2TIM_GROUP_ADD_AUTH = 1;
    public static final int V2TIM_GROUP_ADD_ANY = 2;

    public String groupID;
    public String groupType;
    public String groupName;
    public String notification;
    public String introduction;
    public String faceUrl;
    public String owner;
    public int memberCount;
    public int groupAddOpt = V2TIM_GROUP_ADD_AUTH;
    public long createTime;
    /** the custom fields live here, as in the SDK, where the app reads them by reflection */
    private TIMGroupDetailInfo timGroupDetailInfo = new TIMGroupDetailInfo();

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getOwner() {
        return owner;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getGroupAddOpt() {
        return groupAddOpt;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Map<String, byte[]> getCustomInfo() {
        return timGroupDetailInfo.getCustom();
    }

    V2TIMGroupInfo copy() {
        V2TIMGroupInfo c = new V2TIMGroupInfo();
        c.groupID = groupID;
        c.groupType = groupType;
        c.groupName = groupName;
        c.notification = notification;
        c.introduction = introduction;
        c.faceUrl = faceUrl;
        c.owner = owner;
        c.memberCount = memberCount;
        c.groupAddOpt = groupAddOpt;
        c.createTime = createTime;
        c.timGroupDetailInfo.getCustom().putAll(getCustomInfo());
        return c;
    }
}
