/*
 * Holds one user's profile as a mutable bean that Android can pass between components by
 * flattening it into a Parcel. Every field is public, so callers can read and write it directly or
 * through the getters and setters. Several of the boolean getters are pairs of names over the same
 * field. writeToParcel and the Parcel constructor walk the fields in one fixed sequence, and
 * CREATOR rebuilds instances through that constructor, so those two must always change together.
 */
package com.we4.whisper.db.entity.wjuser;

import android.os.Parcel;
import android.os.Parcelable;

public class WJUser implements Parcelable {

    public long userIndex;
    public String loginType;
    public String userId;
    public String phone;
    public String sex;
    public int age;
    public String intro;
    public String avatar;
    public String nickName;
    public String city;
    public int userType;
    public String tempName;
    public String birthday;
    public String star;
    public String industry;
    public int grade;
    public String region;
    public int status;
    /**
     * The four flags below cross the parcel as one byte each rather than as booleans.
     */
    public boolean vip;
    public boolean verified;
    public boolean online;
    public boolean hidden;
    public String extra1;
    public String extra2;


    /**
     * Leaves every String null, every number 0 and every flag false until setters or direct field
     * writes fill them in.
     */
    public WJUser() {
    }

    public String getCity() {
        return city;
    }

    public String getExtra2() {
        return extra2;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIntro() {
        return intro;
    }

    public int getGrade() {
        return grade;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getRegion() {
        return region;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * isOnline and isOnlineStatus both return the online field, so either name gives the same
     * answer.
     */
    public boolean isOnline() {
        return online;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getStar() {
        return star;
    }

    public String getTempName() {
        return tempName;
    }

    public String getUserId() {
        return userId;
    }

    public long getUserIndex() {
        return userIndex;
    }

    public int getUserType() {
        return userType;
    }

    public int getStatus() {
        return status;
    }

    /**
     * isVerified and isVerifiedFlag read the same verified field.
     */
    public boolean isVerified() {
        return verified;
    }

    /**
     * Returns the same value as isVip, since both read vip.
     */
    public boolean isVipStatus() {
        return vip;
    }

    /**
     * isHidden and isHiddenFlag both return hidden.
     */
    public boolean isHidden() {
        return hidden;
    }

    public boolean isOnlineStatus() {
        return online;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public int getAge() {
        return age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public boolean isVerifiedFlag() {
        return verified;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isVip() {
        return vip;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public boolean isHiddenFlag() {
        return hidden;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setNickName(String nick_name) {
        this.nickName = nick_name;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setTempName(String temp_name) {
        this.tempName = temp_name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIndex(long userIndex) {
        this.userIndex = userIndex;
    }

    /**
     * Prints userIndex through industry in declaration order. It labels intro, nickName, userType
     * and tempName as introduct, nick_name, user_type and temp_name. Grade, region, status, the
     * four flags and the two extra fields do not appear in the text.
     */
    @Override
    public String toString() {
        return "WJUser{" +
                "userIndex=" + userIndex +
                ", loginType='" + loginType + '\'' +
                ", userId='" + userId + '\'' +
                ", phone='" + phone + '\'' +
                ", sex='" + sex + '\'' +
                ", age=" + age +
                ", introduct='" + intro + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nick_name='" + nickName + '\'' +
                ", city='" + city + '\'' +
                ", user_type=" + userType +
                ", temp_name='" + tempName + '\'' +
                ", birthday='" + birthday + '\'' +
                ", star='" + star + '\'' +
                ", industry='" + industry + '\'' +
                '}';
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Android looks up this static CREATOR field to unparcel a WJUser. createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an array of nulls of the requested
     * size.
     */
    public static final Parcelable.Creator<WJUser> CREATOR = new Parcelable.Creator<WJUser>() {
        @Override
        public WJUser createFromParcel(Parcel source) {
            return new WJUser(source);
        }

        @Override
        public WJUser[] newArray(int size) {
            return new WJUser[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors, which fits because every
        // field is a primitive or a String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. The Parcel constructor reads the same 24 values in the
        // same sequence, and a Parcel stores no field names. Adding, removing or reordering a
        // write here without mirroring it there shifts every later read onto the wrong field.
        dest.writeLong(this.userIndex);
        // Strings may be null: Parcel.writeString records a null, and readString gives null back,
        // so absent values survive the round trip.
        dest.writeString(this.loginType);
        dest.writeString(this.userId);
        dest.writeString(this.phone);
        dest.writeString(this.sex);
        dest.writeInt(this.age);
        dest.writeString(this.intro);
        dest.writeString(this.avatar);
        dest.writeString(this.nickName);
        dest.writeString(this.city);
        dest.writeInt(this.userType);
        dest.writeString(this.tempName);
        dest.writeString(this.birthday);
        dest.writeString(this.star);
        dest.writeString(this.industry);
        dest.writeInt(this.grade);
        dest.writeString(this.region);
        dest.writeInt(this.status);
        // Each boolean is written as one byte, 1 for true and 0 for false. For example, vip true
        // with verified false writes the bytes 1 then 0.
        dest.writeByte(this.vip ? (byte) 1 : (byte) 0);
        dest.writeByte(this.verified ? (byte) 1 : (byte) 0);
        dest.writeByte(this.online ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
        dest.writeString(this.extra1);
        dest.writeString(this.extra2);
    }

    /**
     * Assigns all 24 fields positionally in parcel order. Adjacent String parameters can be
     * swapped without a compile error, so callers must match this order exactly.
     */
    public WJUser(long userIndex, String loginType, String userId, String phone, String sex, int age, String intro, String avatar, String nickName, String city, int userType, String tempName, String birthday, String star, String industry, int grade, String region, int status, boolean vip, boolean verified, boolean online, boolean hidden, String extra1, String extra2) {
        this.userIndex = userIndex;
        this.loginType = loginType;
        this.userId = userId;
        this.phone = phone;
        this.sex = sex;
        this.age = age;
        this.intro = intro;
        this.avatar = avatar;
        this.nickName = nickName;
        this.city = city;
        this.userType = userType;
        this.tempName = tempName;
        this.birthday = birthday;
        this.star = star;
        this.industry = industry;
        this.grade = grade;
        this.region = region;
        this.status = status;
        this.vip = vip;
        this.verified = verified;
        this.online = online;
        this.hidden = hidden;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }

    /**
     * CREATOR calls this constructor, and it must read values in exactly writeToParcel's sequence.
     * For example, the fifth value read is sex, a String, and the sixth is age, an int, just as
     * they were written.
     */
    public WJUser(Parcel in) {
        this.userIndex = in.readLong();
        this.loginType = in.readString();
        this.userId = in.readString();
        this.phone = in.readString();
        this.sex = in.readString();
        this.age = in.readInt();
        this.intro = in.readString();
        this.avatar = in.readString();
        this.nickName = in.readString();
        this.city = in.readString();
        this.userType = in.readInt();
        this.tempName = in.readString();
        this.birthday = in.readString();
        this.star = in.readString();
        this.industry = in.readString();
        this.grade = in.readInt();
        this.region = in.readString();
        this.status = in.readInt();
        // A comparison with != 0 turns the written 1 back into true and 0 into false.
        this.vip = in.readByte() != 0;
        this.verified = in.readByte() != 0;
        this.online = in.readByte() != 0;
        this.hidden = in.readByte() != 0;
        this.extra1 = in.readString();
        this.extra2 = in.readString();
    }
}
