/*
 * Holds ten string fields about a user and a room, such as ids, names, two tokens and a status,
 * plus three boolean flags. It passes them through an Android Parcel. writeToParcel writes the ten
 * strings and then the three flags as bytes, and the Parcel constructor reads them back in the
 * same order. CREATOR is the field Android uses to rebuild an instance.
 */
package com.velleria.base.http.api.apibeans;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveRoomEnterDataBean implements Parcelable {
    public String userId;
    public String userType;
    public String identity;
    public String userName;
    public String avatorUrl;
    public String agoraId;
    public String roomId;
    public String rtmToken;
    public String rtcToken;
    public String status;
    public boolean allMute;
    public boolean foreMuteByOwner;
    public boolean couponAvaible;

    /**
     * Required because declaring the Parcel constructor removes Java's implicit no-argument
     * constructor. It leaves all strings null and all flags false.
     */
    public LiveRoomEnterDataBean() {

    }

    public String getAgoraId() {
        return agoraId;
    }

    public String getAvatorUrl() {
        return avatorUrl;
    }

    public String getIdentity() {
        return identity;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRtcToken() {
        return rtcToken;
    }

    public String getRtmToken() {
        return rtmToken;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isAllMute() {
        return allMute;
    }

    public boolean isCouponAvaible() {
        return couponAvaible;
    }

    public boolean isForeMuteByOwner() {
        return foreMuteByOwner;
    }

    public void setAgoraId(String agoraId) {
        this.agoraId = agoraId;
    }

    public void setAllMute(boolean allMute) {
        this.allMute = allMute;
    }

    public void setAvatorUrl(String avatorUrl) {
        this.avatorUrl = avatorUrl;
    }

    public void setCouponAvaible(boolean couponAvaible) {
        this.couponAvaible = couponAvaible;
    }

    public void setForeMuteByOwner(boolean foreMuteByOwner) {
        this.foreMuteByOwner = foreMuteByOwner;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRtcToken(String rtcToken) {
        this.rtcToken = rtcToken;
    }

    public void setRtmToken(String rtmToken) {
        this.rtmToken = rtmToken;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor; every field is a String or a boolean.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor. Adding, removing or
        // reordering a field here without the matching change there shifts every later read onto
        // the wrong field.
        dest.writeString(this.userId);
        dest.writeString(this.userType);
        dest.writeString(this.identity);
        dest.writeString(this.userName);
        dest.writeString(this.avatorUrl);
        dest.writeString(this.agoraId);
        dest.writeString(this.roomId);
        dest.writeString(this.rtmToken);
        dest.writeString(this.rtcToken);
        dest.writeString(this.status);
        // Each boolean goes out as one byte, 1 for true and 0 for false. For example, allMute true
        // writes 1.
        dest.writeByte(this.allMute ? (byte) 1 : (byte) 0);
        dest.writeByte(this.foreMuteByOwner ? (byte) 1 : (byte) 0);
        dest.writeByte(this.couponAvaible ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: ten strings, then three bytes. A null string
     * written by writeString comes back as null.
     */
    public LiveRoomEnterDataBean(Parcel in) {
        this.userId = in.readString();
        this.userType = in.readString();
        this.identity = in.readString();
        this.userName = in.readString();
        this.avatorUrl = in.readString();
        this.agoraId = in.readString();
        this.roomId = in.readString();
        this.rtmToken = in.readString();
        this.rtcToken = in.readString();
        this.status = in.readString();
        // Any non-zero byte maps to true, so the 1 written for true reads back as true and the 0
        // for false as false.
        this.allMute = in.readByte() != 0;
        this.foreMuteByOwner = in.readByte() != 0;
        this.couponAvaible = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field named CREATOR to unmarshal the class. Without it,
     * reading an instance from a Parcel fails.
     */
    public static final Creator<LiveRoomEnterDataBean> CREATOR = new Creator<LiveRoomEnterDataBean>() {
        @Override
        public LiveRoomEnterDataBean createFromParcel(Parcel source) {
            return new LiveRoomEnterDataBean(source);
        }

        @Override
        public LiveRoomEnterDataBean[] newArray(int size) {
            // Returns an array of the requested size whose elements start as null.
            return new LiveRoomEnterDataBean[size];
        }
    };
}
