/*
 * Plain serializable holder of a selectable person, filled either through setters or from a group
 * member's full info.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.contact;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;

import java.io.Serializable;

/**
 * A person that can be picked, for example a group member to mention: id, nickname, avatar.
 */
public class ContactItemBean implements Serializable {

    public String id;
    public String nickname;
    public String avatarurl;
    public int identity;

    public ContactItemBean covertTIMGroupMemberFullInfo(V2TIMGroupMemberFullInfo info) {
        id = info.getUserID();
        // Uses the name card if non-empty, else the nickname if non-null (even if empty), else the
        // user id. A member with card "" and nickname null shows its user id. identity is left
        // unchanged.
        nickname = info.getNameCard() != null && !info.getNameCard().isEmpty() ? info.getNameCard()
                : info.getNickName() != null ? info.getNickName() : info.getUserID();
        avatarurl = info.getFaceUrl();
        return this;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }
}
