/*
 * Holds one group member as list screens show it, filled from the IM SDK's member record by
 * covertTIMGroupMemberFullInfo. It is Serializable so it can travel inside a GroupInfo intent
 * extra. Its ordering puts the owner before everyone else, and otherwise the earlier joiner before
 * the later one.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.group.member;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;

import java.io.Serializable;

/**
 * One member of a group: account, shown name, avatar, identity (1 is a temporary, anonymous one)
 * and role. Members sort owner first, then by joining time.
 */
public class GroupMemberInfo implements Serializable, Comparable<GroupMemberInfo> {

    public String account;
    public String nameCard;
    public String iconUrl;
    public String signature;
    public int identity;
    public int memberType;
    public long joinTime;

    /**
     * The shown name is a non-empty name card, else the nickname when not null, else the user id;
     * for example, name card "" and nickname "Tom" gives "Tom". signature and identity are not set
     * here and keep their old values. Returns this, so calls can be chained.
     */
    public GroupMemberInfo covertTIMGroupMemberFullInfo(V2TIMGroupMemberFullInfo info) {
        account = info.getUserID();
        nameCard = info.getNameCard() != null && !info.getNameCard().isEmpty() ? info.getNameCard()
                : info.getNickName() != null ? info.getNickName() : info.getUserID();
        iconUrl = info.getFaceUrl();
        memberType = info.getRole();
        joinTime = info.getJoinTime();
        return this;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNameCard() {
        return nameCard;
    }

    public void setNameCard(String nameCard) {
        this.nameCard = nameCard;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSignature() {
        return signature;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getMemberType() {
        return memberType;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public boolean isOwner() {
        return memberType == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
    }

    /**
     * Two non-owners who joined at 100 and 200 sort as 100 then 200; an owner who joined at 300
     * still sorts before both.
     */
    @Override
    public int compareTo(GroupMemberInfo o) {
        if (isOwner() != o.isOwner()) {
            return isOwner() ? -1 : 1;
        }
        return Long.compare(joinTime, o.joinTime);
    }
}
