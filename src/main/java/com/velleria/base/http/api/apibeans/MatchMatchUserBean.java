/*
 * Response type for a match request, built on ApiResult. The nested DataBean holds five String
 * fields and one boolean, each with a plain getter and setter.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class MatchMatchUserBean<REQUEST_TAG_EDIT> extends ApiResult<REQUEST_TAG_EDIT> {

    /**
     * Its fields match those of MatchQuerTaskBean.DataBean, but the two are unrelated types, so
     * values must be copied field by field.
     */
    public static class DataBean {
        public String feedId;
        /**
         * A primitive boolean, so an unset value reads as false rather than null.
         */
        public boolean matchResult;
        public String matchUserId;
        public String tag;
        public String taskId;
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

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }
}
