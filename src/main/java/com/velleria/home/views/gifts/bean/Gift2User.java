/*
 * Holds one user's profile and account fields for the gifts views and lets them pass between
 * Android components as a Parcelable. Each field is public and also wrapped by a plain getter and
 * setter, so code may use either form. writeToParcel and the Parcel constructor must keep the same
 * field order: five strings, then four ints. Parcel data is read back by position, not by name, so
 * any difference between the two shifts every later field. CREATOR is the entry point the platform
 * uses to rebuild single instances and arrays.
 */
package com.velleria.home.views.gifts.bean;

import android.os.Parcel;
import android.os.Parcelable;

public  class Gift2User implements Parcelable {
  public String identity;
  public String uid;
  public String argoid;
  public String avator;
  public String displayName;
  public int userType;
  /**
   * Stored as an int, so the balance only holds whole units and is limited to the int range.
   */
  public int velleriaMoneyCount;
  public int role;
  public int roomType;


    public Gift2User() {
    }



    /**
     *标记在zego流中的身份
     */
    public  String getIdentity() {
        return identity;
    }

    public String getUid() {
        return uid;
    }

    public String getArgoid() {
        return argoid;
    }

    public String getAvator() {
        return avator;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     *用户类型
     */
    public int getUserType() {
        return userType;
    }

    /**
     *
     个人账户余额
     */
    public int getVelleriaMoneyCount() {
        return velleriaMoneyCount;
    }

    /**
     *
     当前用户在平台中的身份
     */
    public int getRole() {
        return role;
    }

    /**
     *
     信箱类型
     */
    public int getRoomType() {
        return roomType;
    }

    public void setArgoid(String argoid) {
        this.argoid = argoid;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVelleriaMoneyCount(int velleriaMoneyCount) {
        this.velleriaMoneyCount = velleriaMoneyCount;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: identity, uid, argoid, avator, displayName, then
        // userType, velleriaMoneyCount, role, roomType. A new field has to go into the same
        // position in Gift2User(Parcel).
        dest.writeString(identity);
        dest.writeString(uid);
        dest.writeString(argoid);
        dest.writeString(avator);
        dest.writeString(displayName);
        dest.writeInt(userType);
        dest.writeInt(velleriaMoneyCount);
        dest.writeInt(role);
        dest.writeInt(roomType);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }


    /**
     * Mirrors writeToParcel step for step. A string that was written as null comes back as null,
     * and any field left unset reads back as null or 0.
     */
    public Gift2User(Parcel in) {
        identity = in.readString();
        uid = in.readString();
        argoid = in.readString();
        avator = in.readString();
        displayName = in.readString();
        userType = in.readInt();
        velleriaMoneyCount = in.readInt();
        role = in.readInt();
        roomType = in.readInt();
    }
    /**
     * The Parcelable mechanism looks up this field by the exact name CREATOR. newArray only
     * allocates an array whose slots are all null.
     */
    public static final Creator<Gift2User> CREATOR = new Creator<Gift2User>() {
        @Override
        public Gift2User createFromParcel(Parcel in) {
            return new Gift2User(in);
        }

        @Override
        public Gift2User[] newArray(int size) {
            return new Gift2User[size];
        }
    };
}
