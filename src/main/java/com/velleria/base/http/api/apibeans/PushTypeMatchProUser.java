/*
 * Plain holder for a match push payload. The outer class carries the push type, feed id, matched
 * user id, task id and a matchResult string. MatchResultBean is a separate nested record with the
 * matched user's names, media type, tag, expiry and avatar. The outer class has no MatchResultBean
 * field, so turning matchResult into a MatchResultBean takes a separate parsing step done outside
 * these classes.
 */
package com.velleria.base.http.api.apibeans;

public class PushTypeMatchProUser{
    public String pushType;
    public String feedId;
    public String matchUserId;
    /**
     * Held as a String, not as MatchResultBean, so its content stays raw text until parsed.
     */
    public String matchResult;
    public String taskId;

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

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * Nothing here fills this class from matchResult; it is only populated where code builds it
     * explicitly.
     */
    public static class MatchResultBean{
        public String tempUserName;
        public String userId;
        public String userName;
        public String mediaType;
        public String tagId;
        /**
         * int, so a missing value reads as 0; nothing here says whether 0 means already expired.
         */
        public int timeExpired;
        public String avator;
        public String fromUserIdentity;

        public void setAvator(String avator) {
            this.avator = avator;
        }

        public void setFromUserIdentity(String fromUserIdentity) {
            this.fromUserIdentity = fromUserIdentity;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public void setTempUserName(String tempUserName) {
            this.tempUserName = tempUserName;
        }

        public void setTimeExpired(int timeExpired) {
            this.timeExpired = timeExpired;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvator() {
            return avator;
        }

        public String getFromUserIdentity() {
            return fromUserIdentity;
        }

        public String getMediaType() {
            return mediaType;
        }

        public String getTagId() {
            return tagId;
        }

        public String getTempUserName() {
            return tempUserName;
        }

        public int getTimeExpired() {
            return timeExpired;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
