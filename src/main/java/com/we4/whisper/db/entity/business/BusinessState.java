/*
 * Holds per-user state as a mutable record: two notice flags with their unread message text,
 * several long time values and two SMS counters. Every field is public and also reachable through
 * getters and setters, so a write through either path changes the same value. Parcelable support
 * moves all thirteen fields in one fixed order, and CREATOR lets Android rebuild an instance from
 * a Parcel.
 */
package com.we4.whisper.db.entity.business;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessState implements Parcelable {

    /**
     * Nothing in this class assigns index, so it stays 0 until the full constructor, setIndex or a
     * Parcel sets it.
     */
    public long index;

    public String userId;

    /**
     * getSysNoticeFlag, isSysNoticeFlag and isSysNoticeRead all read this field, and
     * setSysNoticeFlag and setSysNoticeRead both write it, so all five act on one value.
     */
    public boolean sysNoticeFlag;

    public String unReadSysNoticeMsg;

    /**
     * getSocialNoticeFlag, isSocialNoticeFlag and isSocialNoticeRead read this field, and
     * setSocialNoticeFlag and setSocialNoticeRead write it.
     */
    public boolean socialNoticeFlag;

    public String unReadSocialNoticeMsg;

    public long tipScoreAddedTime;

    public long lastMatchlurenTime;

    public long lastRefreshTokenTime;

    public long lastSMSSendTime;

    public int smsLimitCount;

    public int smsReduceResendTime;

    public long lastLoginTime;
    public long getLastSMSSendTime(){
        return lastSMSSendTime;
    }
    /**
     * smsReduceResendTime comes before smsLimitCount here, the reverse of the field declarations.
     * Both are int, so swapped arguments still compile and each count lands in the other field.
     */
    public BusinessState(long index, String userId,
            boolean sysNoticeFlag, String unReadSysNoticeMsg,
            boolean socialNoticeFlag, String unReadSocialNoticeMsg,
            long tipScoreAddedTime, long lastMatchlurenTime,
            long lastRefreshTokenTime, long lastSMSSendTime,
            int smsReduceResendTime, int smsLimitCount, long lastLoginTime) {
        this.index = index;
        this.userId = userId;
        this.sysNoticeFlag = sysNoticeFlag;
        this.unReadSysNoticeMsg = unReadSysNoticeMsg;
        this.socialNoticeFlag = socialNoticeFlag;
        this.unReadSocialNoticeMsg = unReadSocialNoticeMsg;
        this.tipScoreAddedTime = tipScoreAddedTime;
        this.lastMatchlurenTime = lastMatchlurenTime;
        this.lastRefreshTokenTime = lastRefreshTokenTime;
        this.lastSMSSendTime = lastSMSSendTime;
        this.smsReduceResendTime = smsReduceResendTime;
        this.smsLimitCount = smsLimitCount;
        this.lastLoginTime = lastLoginTime;
    }
    /**
     * Leaves every field at its Java default: 0 for numbers, false for the flags and null for the
     * strings.
     */
    public BusinessState() {
    }
    public int getSmsLimitCount(){
        return smsLimitCount;
    }
    public int getSmsReduceResendTime(){
        return smsReduceResendTime;
    }

    /**  Getter and Setters *************************************************************************/

    public long getIndex() { return index; }

    public long getLastMatchlurenTime() { return lastMatchlurenTime; }

    public long getLastLoginTime() { return lastLoginTime; }

    public long getLastRefreshTokenTime() { return lastRefreshTokenTime; }

    public long getTipScoreAddedTime() {
		return tipScoreAddedTime;
	}

    public String getUnReadSocialNoticeMsg() {
        return unReadSocialNoticeMsg;
    }

    public String getUnReadSysNoticeMsg() {
        return unReadSysNoticeMsg;
    }

    public String getUserId (){return userId;}

    public void setLastMatchlurenTime(long lastMatchlurenTime){
        this.lastMatchlurenTime = lastMatchlurenTime;
    }

    public void setLastLoginTime(long lastLoginTime) { this.lastLoginTime = lastLoginTime; }

    public void setTipScoreAddedTime(long tipScoreAddedTime) {
        this.tipScoreAddedTime = tipScoreAddedTime;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public void setUnReadSocialNoticeMsg(String unReadSocialNoticeMsg) { this.unReadSocialNoticeMsg = unReadSocialNoticeMsg; }

    public void setUnReadSysNoticeMsg(String unReadSysNoticeMsg) {
        this.unReadSysNoticeMsg = unReadSysNoticeMsg;
    }

    public void setLastSMSSendTime(long lastSMSSendTime){
        this.lastSMSSendTime = lastSMSSendTime;
    }
    public void setSmsLimitCount(int smsLimitCount) {
        this.smsLimitCount = smsLimitCount;
    }
    public void setSmsReduceResendTime(int smsReduceResendTime){
        this.smsReduceResendTime = smsReduceResendTime;
    }

    public void setUserId (String userId){this.userId = userId;}


    public boolean getSocialNoticeFlag(){ return socialNoticeFlag; }

    public boolean getSysNoticeFlag(){ return sysNoticeFlag; }

    public void setSocialNoticeFlag(boolean socialNoticeFlag){  this.socialNoticeFlag = socialNoticeFlag; }

    public void setSysNoticeFlag (boolean sysNoticeFlag){ this.sysNoticeFlag = sysNoticeFlag; }


    public void setLastRefreshTokenTime(long lastRefreshTokenTime) {
        this.lastRefreshTokenTime = lastRefreshTokenTime;
    }


    public boolean isSocialNoticeFlag(){ return socialNoticeFlag; }

    public boolean isSysNoticeFlag(){ return sysNoticeFlag; }

    /**
     * A true result means only that sysNoticeFlag is true; nothing else is checked.
     */
    public boolean isSysNoticeRead(){ return sysNoticeFlag; }
    public boolean isSocialNoticeRead(){ return socialNoticeFlag; }
    public void setSysNoticeRead(boolean read){ this.sysNoticeFlag = read; }
    public void setSocialNoticeRead(boolean read){ this.socialNoticeFlag = read; }


    /**
     * Prints index, userId, both message texts and five of the long and int values; the two flags,
     * smsLimitCount and lastLoginTime do not appear.
     */
    @Override
    public String toString() {
        return "BusinessState{" +
                "index=" + index +
                ", userId='" + userId + '\'' +
                ", unReadSysNoticeMsg='" + unReadSysNoticeMsg + '\'' +
                ", unReadSocialNoticeMsg='" + unReadSocialNoticeMsg + '\'' +
                ", tipScoreAddedTime=" + tipScoreAddedTime +
                ", lastMatchlurenTime=" + lastMatchlurenTime +
                ", lastRefreshTokenTime=" + lastRefreshTokenTime +
                ", lastSMSSendTime=" + lastSMSSendTime +
                ", smsReduceResendTime=" + smsReduceResendTime +
                '}';
    }

	/* Parcelable *****************************************************************/

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel carries only primitives and strings, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order is a contract with the Parcel constructor: each value must be read back at
        // the same position. A new field has to go in at the same point in both methods.
        parcel.writeLong(index);

        parcel.writeString(userId);

        // A Parcel here has no boolean write, so the flag goes in as a byte: 1 for true, 0 for
        // false.
        parcel.writeByte((byte) (sysNoticeFlag ? 1 : 0));
        parcel.writeString(unReadSysNoticeMsg);

        parcel.writeByte((byte) (socialNoticeFlag ? 1 : 0));
        parcel.writeString(unReadSocialNoticeMsg);

        parcel.writeLong(tipScoreAddedTime);
        parcel.writeLong(lastMatchlurenTime);
        parcel.writeLong(lastRefreshTokenTime);
        parcel.writeLong(lastSMSSendTime);
        // smsReduceResendTime is written before smsLimitCount, matching the read order in the
        // Parcel constructor.
        parcel.writeInt(smsReduceResendTime);
        parcel.writeInt(smsLimitCount);
        parcel.writeLong(lastLoginTime);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A long read where an int was written would
     * shift every later field. A flag byte of 1 gives true, 0 gives false, and any other non-zero
     * byte also gives true.
     */
    public BusinessState(Parcel in) {
        index = in.readLong();

        userId = in.readString();
        sysNoticeFlag = in.readByte() != 0;
        unReadSysNoticeMsg = in.readString();

        socialNoticeFlag = in.readByte() != 0;
        unReadSocialNoticeMsg = in.readString();

        tipScoreAddedTime = in.readLong();
        lastMatchlurenTime = in.readLong();
        lastRefreshTokenTime = in.readLong();
        lastSMSSendTime = in.readLong();
        smsReduceResendTime = in.readInt();
        smsLimitCount = in.readInt();
        lastLoginTime = in.readLong();
    }
    /**
     * Android looks up this static field by name to rebuild objects. createFromParcel delegates to
     * the Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<BusinessState> CREATOR = new Parcelable.Creator<BusinessState>() {
        @Override
        public BusinessState createFromParcel(Parcel in) {
            return new BusinessState(in);
        }

        @Override
        public BusinessState[] newArray(int size) {
            return new BusinessState[size];
        }
    };
}
