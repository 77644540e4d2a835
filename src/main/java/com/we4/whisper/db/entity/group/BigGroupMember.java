/*
 * Describes one member of a group: ids, several display strings, a numeric member type and a join
 * time that may be absent. Plain getters and setters expose the same public fields. Parcelable
 * methods copy all eight fields in one order, so a member can travel inside a Parcel, including as
 * an element of the typed list that BigGroup writes.
 */
package com.we4.whisper.db.entity.group;

import android.os.Parcel;
import android.os.Parcelable;

public class BigGroupMember implements Parcelable{


    public long memberId;

    public String userId;

    public String nickname;

    /**
     * joinTime is a boxed Long so a missing join time can be null, unlike memberId and memberType,
     * which default to 0.
     */
    public Long joinTime;

    public String avatar;

    public int memberType;

    public String alias;

    public String remark;

    public long getMemberId(){return memberId;}

    public String getUserId(){return userId;}

    public String getNickname(){return nickname;}

    public Long getJoinTime(){ return joinTime; }

    public String getAvatar(){return avatar;}

    public int getMemberType(){return memberType;}

    public String getAlias() { return alias; }

    public String getRemark(){return remark;}

    public void setAvatar (String avatar){ this.avatar = avatar; }

    public void setUserId (String userId){ this.userId = userId; }

    public void setMemberType(int memberType){ this.memberType = memberType; }

    public void setMemberId (long memberId){ this.memberId = memberId; }

    public void setNickname (String nickname){this.nickname = nickname; }

    public void setJoinTime(Long joinTime){ this.joinTime = joinTime; }

    public void setAlias(String alias) { this.alias = alias; }

    public void setRemark (String remark){this.remark = remark;}
    public BigGroupMember(long memberId, String userId, String nickname,
            Long joinTime, String avatar, int memberType, String alias,
            String remark) {
        this.memberId = memberId;
        this.userId = userId;
        this.nickname = nickname;
        this.joinTime = joinTime;
        this.avatar = avatar;
        this.memberType = memberType;
        this.alias = alias;
        this.remark = remark;
    }
    /**
     * Leaves every field at its default, with joinTime null.
     */
    public BigGroupMember() {
    }

    /* Parcelable *****************************************************************/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeLong(memberId);
        parcel.writeString(userId);
        parcel.writeString(nickname);
        // writeValue is used instead of writeLong because joinTime may be null. It writes a type
        // tag before the value, so null survives the round trip, whereas writeLong on a null would
        // throw when unboxing.
        parcel.writeValue(joinTime);
        parcel.writeString(avatar);
        parcel.writeInt(memberType);
        parcel.writeString(alias);
        parcel.writeString(remark);
    }



    /**
     * Reads in the same order writeToParcel wrote; any change to one method's order must be made
     * in the other.
     */
    public BigGroupMember(Parcel in) {
        memberId = in.readLong();
        userId = in.readString();
        nickname = in.readString();
        // readValue returns Object, so the result is cast back to Long. It yields null when null
        // was written.
        joinTime = (Long) in.readValue(Long.class.getClassLoader());
        avatar = in.readString();
        memberType = in.readInt();
        alias = in.readString();
        remark = in.readString();
    }
    /**
     * Android finds this static field by name. createFromParcel is also what createTypedArrayList
     * calls for each list element.
     */
    public static final Creator<BigGroupMember> CREATOR = new Creator<BigGroupMember>() {
        @Override
        public BigGroupMember createFromParcel(Parcel in) {
            return new BigGroupMember(in);
        }

        @Override
        public BigGroupMember[] newArray(int size) {
            return new BigGroupMember[size];
        }
    };
}
