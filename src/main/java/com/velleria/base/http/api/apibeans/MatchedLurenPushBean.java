/*
 * Plain holder that does not extend ApiResult. Its four top-level String fields sit beside a
 * nested MatchedResult with a fuller set of match details. The outer class has no field of type
 * MatchedResult, so the nested class is used on its own.
 */
package com.velleria.base.http.api.apibeans;

public class MatchedLurenPushBean {

    public String feedId;
    /**
     * A String here, while MatchedResult.matchResult is a boolean. Moving the value between them
     * needs an explicit conversion.
     */
    public String matchResult;
    public String matchUserId;
    public String pushType;

    public String getFeedId() {
        return feedId;
    }

    public String getMatchResult() {
        return matchResult;
    }

    public String getMatchUserId() {
        return matchUserId;
    }

    public String getPushType() {
        return pushType;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    public void setMatchUserId(String matchUserId) {
        this.matchUserId = matchUserId;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }


    /**
     * Static nested and not referenced by any field of the outer class, so an instance is created
     * independently of MatchedLurenPushBean.
     */
    public static class MatchedResult {
        public String feedId;
        public String fromUserIdentity;
        /**
         * A primitive boolean, so it reads as false until set, unlike the outer class's String
         * matchResult, which reads as null.
         */
        public boolean matchResult;
        public String matchUserAvator;
        public String matchUserId;
        public String matchUserIdentity;
        public String matchUserName;
        public String matchUserTempName;
        /**
         * Typed as Object, so any value can be stored. A caller must check its type before
         * casting, or the cast throws ClassCastException.
         */
        public Object rtc;
        public String tag;
        public String taskId;
        /**
         * Same spelling as in MatchMatchProUserBean; reads as 0 until set.
         */
        public int timExpired;
        public String userId;

        public String getFeedId() {
            return feedId;
        }

        public String getFromUserIdentity() {
            return fromUserIdentity;
        }

        public String getMatchUserAvator() {
            return matchUserAvator;
        }

        public String getMatchUserId() {
            return matchUserId;
        }

        public String getMatchUserIdentity() {
            return matchUserIdentity;
        }

        public String getMatchUserName() {
            return matchUserName;
        }

        public String getMatchUserTempName() {
            return matchUserTempName;
        }

        public Object getRtc() {
            return rtc;
        }

        public String getTag() {
            return tag;
        }

        public String getTaskId() {
            return taskId;
        }

        public int getTimExpired() {
            return timExpired;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isMatchResult() {
            return matchResult;
        }

        public void setFeedId(String feedId) {
            this.feedId = feedId;
        }

        public void setFromUserIdentity(String fromUserIdentity) {
            this.fromUserIdentity = fromUserIdentity;
        }

        public void setMatchResult(boolean matchResult) {
            this.matchResult = matchResult;
        }

        public void setMatchUserAvator(String matchUserAvator) {
            this.matchUserAvator = matchUserAvator;
        }

        public void setMatchUserId(String matchUserId) {
            this.matchUserId = matchUserId;
        }

        public void setMatchUserIdentity(String matchUserIdentity) {
            this.matchUserIdentity = matchUserIdentity;
        }

        public void setMatchUserName(String matchUserName) {
            this.matchUserName = matchUserName;
        }

        public void setMatchUserTempName(String matchUserTempName) {
            this.matchUserTempName = matchUserTempName;
        }

        public void setRtc(Object rtc) {
            this.rtc = rtc;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setTimExpired(int timExpired) {
            this.timExpired = timExpired;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
