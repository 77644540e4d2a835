/*
 * Response type for a match request, built on ApiResult. The nested DataBean has the fields of the
 * DataBean in MatchMatchUserBean plus an int named timExpired, each reached through a plain getter
 * or setter with no checks.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class MatchMatchProUserBean<REQUEST_TAG_EDIT> extends ApiResult<REQUEST_TAG_EDIT> {


    public static class DataBean {
        public String feedId;
        /**
         * A boolean read through isMatchResult rather than a get-prefixed getter. Until set, it is
         * false.
         */
        public boolean matchResult;
        public String matchUserId;
        public String tag;
        public String taskId;
        /**
         * Spelled timExpired here, while MatchMatchProUserAccessBean uses timeExpired. Code that
         * copies between the two must map the names by hand. Until set, it reads as 0.
         */
        public int timExpired;
        public String userId;

        public String getFeedId() {
            return feedId;
        }

        public String getMatchUserId() {
            return matchUserId;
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

        public void setMatchResult(boolean matchResult) {
            this.matchResult = matchResult;
        }

        public void setMatchUserId(String matchUserId) {
            this.matchUserId = matchUserId;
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
