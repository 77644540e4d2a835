// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): V2TIMUserFullInfo, a user's IM profile.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    public String userID;
    public String nickName;
    public String faceUrl;
    public int gender;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    @Override
    public String toString() {
        return "V2TIMUserFullInfo{userID=" + userID + ", nickName=" + nickName + ", faceUrl=" + faceUrl + "}";
    }
}
