/*
 * Models the seats in a room. DataBean gives a seat's index and int status, plus an optional
 * SeatUserBean for whoever sits there. SeatUserBean carries that user's ids, name, face url,
 * identity, user type, role, mute state and timing values. Both classes are plain holders with
 * public fields and accessors; the outer type only extends ApiResult.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * 获取座位列表接口
 */
public class LiveSeatListBean<T> extends ApiResult<T> {
    public static class DataBean {

        public int seatIndex;

        public int seatStatus;
        /**
         * Has no default, so a seat built without a user leaves this null. Check it before reading
         * any user field.
         */
        public SeatUserBean seatUser;

        public int getSeatIndex() {
            return seatIndex;
        }

        public void setSeatIndex(int seatIndex) {
            this.seatIndex = seatIndex;
        }

        public int getSeatStatus() {
            return seatStatus;
        }

        public void setSeatStatus(int seatStatus) {
            this.seatStatus = seatStatus;
        }

        public SeatUserBean getSeatUser() {
            return seatUser;
        }

        public void setSeatUser(SeatUserBean seatUser) {
            this.seatUser = seatUser;
        }

    }


    /**
     * identity here is an int, while LiveRoomListBean.ListBean and LiveStartCohostBean.DataBean
     * keep identity as a String. Values cannot be copied between them without conversion.
     */
    public static class SeatUserBean {

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String uid;

        public String getAgoraId() {
            return agoraId;
        }

        public void setAgoraId(String agoraId) {
            this.agoraId = agoraId;
        }

        public String agoraId;

        public String getuFaceUrl() {
            return uFaceUrl;
        }

        public void setuFaceUrl(String uFaceUrl) {
            this.uFaceUrl = uFaceUrl;
        }

        public String uFaceUrl;

        public String getuName() {
            return uName;
        }

        public void setuName(String uName) {
            this.uName = uName;
        }

        public String uName;

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public int identity;

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int userType;


        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int role;


        public String getTempName() {
            return tempName;
        }

        public void setTempName(String tempName) {
            this.tempName = tempName;
        }

        public String tempName;


        /**
         * isMute and getMute both return the same field, so either accessor name works for
         * callers.
         */
        public boolean isMute() {
            return mute;
        }

        public boolean getMute() {
            return mute;
        }

        public void setMute(boolean mute) {
            this.mute = mute;
        }

        public boolean mute;

        /**
         * startTime is a long and countDown is an int. This class keeps them apart and computes no
         * remaining time from them.
         */
        public long startTime;

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public int countDown;

        public int getCountDown() {
            return countDown;
        }

        public void setCountDown(int countDown) {
            this.countDown = countDown;
        }

        /**
         * Defaults to false when the value is never set.
         */
        public boolean timeLimit;

        public boolean isTimeLimit() {
            return timeLimit;
        }

        public void setTimeLimit(boolean timeLimit) {
            this.timeLimit = timeLimit;
        }
    }

}
