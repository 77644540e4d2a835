/*
 * Response type for starting a co-host session, built on ApiResult. Its nested DataBean holds the
 * same fields as the DataBean in LiveStartCohostNewBean plus a long startTime, and adds a toString
 * that prints every field. The two DataBean classes are separate types with no shared supertype,
 * so one cannot be assigned to the other.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class LiveStartCohostV3Bean<REQUEST_TAG_EDIT> extends ApiResult<REQUEST_TAG_EDIT> {


    public static class DataBean {
        public String agoraId;
        public String identity;
        public boolean mute;
        public int role;
        public String tempName;
        public int countDown;
        public boolean timeLimit;
        public String uFaceUrl;
        public String uName;
        public String uid;
        public int userType;
        /**
         * Declared as a long, unlike the int countDown, so it can hold values beyond the int
         * range. It reads as 0 until set.
         */
        public long startTime;

        public String getAgoraId() {
            return agoraId;
        }

        public int getCountDown() {
            return countDown;
        }

        public String getIdentity() {
            return identity;
        }

        public int getRole() {
            return role;
        }

        /**
         * Returns the raw stored long with no conversion.
         */
        public long getStartTime(){
            return  startTime;
        }

        public String getTempName() {
            return tempName;
        }

        /**
         * Returns the same field as getuFaceUrl, so the two getters cannot disagree.
         */
        public String getUFaceUrl() {
            return uFaceUrl;
        }

        public String getUName() {
            return uName;
        }

        public String getUid() {
            return uid;
        }

        public int getUserType() {
            return userType;
        }

        public String getuFaceUrl() {
            return uFaceUrl;
        }

        public String getuName() {
            return uName;
        }

        public boolean isMute() {
            return mute;
        }

        public boolean isTimeLimit() {
            return timeLimit;
        }

        public void setAgoraId(String agoraId) {
            this.agoraId = agoraId;
        }

        public void setCountDown(int countDown) {
            this.countDown = countDown;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public void setMute(boolean mute) {
            this.mute = mute;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setStartTime(long startTime){
            this.startTime = startTime;
        }

        public void setTempName(String tempName) {
            this.tempName = tempName;
        }

        public void setTimeLimit(boolean timeLimit) {
            this.timeLimit = timeLimit;
        }

        /**
         * Writes the same field as setuFaceUrl, so the last call to either setter wins.
         */
        public void setUFaceUrl(String UFaceUrl) {
            this.uFaceUrl = UFaceUrl;
        }

        /**
         * Writes the same field as setuName, so the last call to either setter wins.
         */
        public void setUName(String UName) {
            this.uName = UName;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setuFaceUrl(String uFaceUrl) {
            this.uFaceUrl = uFaceUrl;
        }

        public void setuName(String uName) {
            this.uName = uName;
        }

        /**
         * Builds the text by concatenation. A null String field is wrapped in quotes as the word
         * null. For example, a fresh instance prints agoraId='null', mute=false, role=0 and so on,
         * ending with startTime=0.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "agoraId='" + agoraId + '\'' +
                    ", identity='" + identity + '\'' +
                    ", mute=" + mute +
                    ", role=" + role +
                    ", tempName='" + tempName + '\'' +
                    ", countDown=" + countDown +
                    ", timeLimit=" + timeLimit +
                    ", uFaceUrl='" + uFaceUrl + '\'' +
                    ", uName='" + uName + '\'' +
                    ", uid='" + uid + '\'' +
                    ", userType=" + userType +
                    ", startTime=" + startTime +
                    '}';
        }
    }
}
