/*
 * Response type for starting a co-host session, built on ApiResult with its type parameter passed
 * straight through. The outer class adds no members of its own. Payload values live in the nested
 * DataBean, whose public fields can be read either directly or through the accessors, which add no
 * checks.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class LiveStartCohostNewBean<REQUEST_TAG_EDIT> extends ApiResult<REQUEST_TAG_EDIT> {


    /**
     * Static nested, so a DataBean can be built without an outer instance. Until set, String
     * fields are null, int fields are 0 and boolean fields are false.
     */
    public static class DataBean {
        public String agoraId;
        public String identity;
        public boolean mute;
        public int role;
        public String tempName;
        public int countDown;
        public boolean timeLimit;
        /**
         * Two getter spellings and two setter spellings read and write this one field.
         */
        public String uFaceUrl;
        public String uName;
        public String uid;
        public int userType;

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

        public String getTempName() {
            return tempName;
        }

        /**
         * Returns the same field as getuFaceUrl, so both readings stay in step only while neither
         * accessor adds logic.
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

        /**
         * Lower-case twin of getUFaceUrl. Neither getter checks for null.
         */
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

        public void setTempName(String tempName) {
            this.tempName = tempName;
        }

        public void setTimeLimit(boolean timeLimit) {
            this.timeLimit = timeLimit;
        }

        /**
         * Writes the same field as setuFaceUrl, so whichever setter runs last decides the stored
         * value.
         */
        public void setUFaceUrl(String UFaceUrl) {
            this.uFaceUrl = UFaceUrl;
        }

        /**
         * Writes the same field as setuName, so a later call to either setter replaces what this
         * one stored.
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


    }
}
