// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): V2TIMGroupMemberFullInfo, one member of a group.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo {
    public static final int V2TIM_GROUP_MEMBER_FILTER_ALL = 0;
    public static final int V2TIM_GROUP_MEMBER_FILTER_OWNER = 1;
    public static final int V2TIM_GROUP_MEMBER_ROLE_MEMBER = 200;
    public static final int V2TIM_GROUP_MEMBER_ROLE_ADMIN = 300;
    /**
     * The SDK also has admin and common-member filters, which are missing here.
     */
    public static final int V2TIM_GROUP_MEMBER_ROLE_OWNER = 400;

    public String userID;
    public String nickName;
    public String faceUrl;
    public String nameCard;
    public int role = V2TIM_GROUP_MEMBER_ROLE_MEMBER;
    public long joinTime;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getNameCard() {
        return nameCard;
    }

    public int getRole() {
        return role;
    }

    public long getJoinTime() {
        return joinTime;
    }
}
