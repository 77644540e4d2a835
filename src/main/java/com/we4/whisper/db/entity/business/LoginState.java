/*
 * Holds one user's login record: the account id, login type, phone number, flags for logged-in,
 * last-login, verify, bind and forced login, and three key-like strings (keyFromServer,
 * authFromServer, sessionKey). Fields are public, and each also has one or more getters and
 * setters, several of them aliases that touch the same field with no extra logic. Parcelable
 * support writes and reads all twelve fields in one shared order so the record can be passed
 * between Android components.
 */
package com.we4.whisper.db.entity.business;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginState implements Parcelable{

    public long index;

    public String userId;

    public String loginType;
    /**
     * getIsLogin, isLoggedIn and isLogin read this field, and setLogin, setIsLogin and
     * setLoginFlag write it, so all six act on one value.
     */
    public boolean isLogin;
    /**
     * getIsLastLogin and wasLastLogin read this field; setLastLogin, setIsLastLogin and
     * setLastLoginFlag write it.
     */
    public boolean isLastLogin;

    public String phoneNumber;

    public boolean needVerify;

    public String keyFromServer;

    public String authFromServer;

    public String sessionKey;

    public boolean needBind;

    /**
     * getForceLogin, isForceLogin and isForceLoginState read this field, and setForceLogin,
     * updateForceLogin and setForceLoginFlag write it, all with no extra logic.
     */
    public boolean forceLogin;
    /**
     * Arguments follow a different order from the field declarations: needVerify and needBind come
     * before the three key strings, and forceLogin is last. Neighbouring parameters often share a
     * type, so a misordered call still compiles and stores values in the wrong fields.
     */
    public LoginState(long index, String userId,
            String loginType, boolean isLogin, boolean isLastLogin,
            String phoneNumber, boolean needVerify, boolean needBind,
            String keyFromServer, String authFromServer, String sessionKey,
            boolean forceLogin) {
        this.index = index;
        this.userId = userId;
        this.loginType = loginType;
        this.isLogin = isLogin;
        this.isLastLogin = isLastLogin;
        this.phoneNumber = phoneNumber;
        this.needVerify = needVerify;
        this.needBind = needBind;
        this.keyFromServer = keyFromServer;
        this.authFromServer = authFromServer;
        this.sessionKey = sessionKey;
        this.forceLogin = forceLogin;
    }
    /**
     * Leaves numbers at 0, flags false and strings null.
     */
    public LoginState() {
    }

    public boolean getForceLogin(){return forceLogin;}

    public String getAuthFromServer() {
        return authFromServer;
    }

    public boolean getNeedVerify(){return needVerify;}

    public boolean getNeedBind (){return needBind; }

    public long getIndex() { return index; }

    public String getKeyFromServer(){
        return keyFromServer;
    }

    public String getUserId() { return userId; }

    public String getPhoneNumber() { return phoneNumber; }

    public boolean getIsLastLogin() { return isLastLogin; }

    public boolean getIsLogin() { return isLogin; }

    public boolean isNeedVerify () { return needVerify; }

    public boolean isNeedBind(){ return needBind; }

    public boolean wasLastLogin(){ return isLastLogin; }

    public boolean isLoggedIn(){ return isLogin; }

    public boolean isForceLogin() {return  forceLogin; }

    public String getLoginType() { return loginType; }

    public String getSessionKey() {return sessionKey; }


    public void setAuthFromServer(String authFromServer) {
        this.authFromServer = authFromServer;
    }

    public void setNeedVerify(boolean needVerify) {
        this.needVerify = needVerify;
    }

    public void setNeedBind(boolean needBind) {
        this.needBind = needBind;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public void setLastLogin(boolean isLastLogin){ this.isLastLogin = isLastLogin; }

    public void setLogin(boolean isLogin){ this.isLogin = isLogin; }

    public void setForceLogin (boolean forceLogin){ this.forceLogin = forceLogin; }

    public void setKeyFromServer (String keyFromServer){ this.keyFromServer = keyFromServer; }

    public void setIsLastLogin(boolean isLastLogin){ this.isLastLogin = isLastLogin; }

    public void setIsLogin(boolean isLogin){ this.isLogin = isLogin; }

    public void setLoginType (String loginType){ this.loginType = loginType; }

    public void setPhoneNumber(String phoneNumber){ this.phoneNumber = phoneNumber; }

    public void setSessionKey(String sessionKey){ this.sessionKey = sessionKey; }

    public void updateForceLogin(boolean forceLogin){  this.forceLogin = forceLogin; }

    public void setUserId(String userId) { this.userId = userId; }

    public boolean isLogin() { return isLogin; }
    public boolean isForceLoginState() { return forceLogin; }
    public void setLoginFlag(boolean isLogin) { this.isLogin = isLogin; }
    public void setLastLoginFlag(boolean isLastLogin) { this.isLastLogin = isLastLogin; }
    public void setForceLoginFlag(boolean forceLogin) { this.forceLogin = forceLogin; }

    @Override
    public String toString() {
        return "LoginState{" +
                "index=" + index +
                ", userId='" + userId + '\'' +
                ", loginType='" + loginType + '\'' +
                ", isLogin=" + isLogin +
                ", isLastLogin=" + isLastLogin +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", keyFromServer='" + keyFromServer + '\'' +
                ", authFromServer='" + authFromServer + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        // Returns 0 because only primitives and strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, with needBind right after needVerify, must match the Parcel constructor
        // field for field. Inserting a field in one method but not the other shifts every later
        // read.
        dest.writeLong(index);
        dest.writeString(userId);
        dest.writeString(loginType);
        // Each boolean goes in as a byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isLogin ? 1 : 0));
        dest.writeByte((byte) (isLastLogin ? 1 : 0));
        dest.writeString(phoneNumber);
        dest.writeByte((byte) (needVerify ? 1 : 0));
        dest.writeByte((byte) (needBind ? 1 : 0));
        dest.writeString(keyFromServer);
        dest.writeString(authFromServer);
        dest.writeString(sessionKey);
        dest.writeByte((byte) (forceLogin ? 1 : 0));
    }

    /**
     * Mirrors writeToParcel step for step. Each flag is true for any non-zero byte, so a written 1
     * reads back true and a 0 reads back false.
     */
    public LoginState(Parcel in){
        index = in.readLong();
        userId = in.readString();
        loginType = in.readString();
        isLogin = in.readByte() != 0;
        isLastLogin = in.readByte() != 0;
        phoneNumber = in.readString();
        needVerify = in.readByte() != 0;
        needBind = in.readByte() !=0;
        keyFromServer = in.readString();
        authFromServer = in.readString();
        sessionKey = in.readString();
        forceLogin = in.readByte() !=0;
    }

    /**
     * Android finds this static field by name to rebuild instances. newArray gives an array of
     * nulls.
     */
    public static final Creator<LoginState> CREATOR = new Creator<LoginState>() {
        @Override
        public LoginState createFromParcel(Parcel in) {
            return new LoginState(in);
        }

        @Override
        public LoginState[] newArray(int size) {
            return new LoginState[size];
        }
    };

}
