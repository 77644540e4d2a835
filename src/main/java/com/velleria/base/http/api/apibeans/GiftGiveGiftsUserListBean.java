/*
 * Response model of a paged gift ranking: ApiResult typed by the caller, a DataBean page with the
 * next offset, a hasMore flag and ListBean rows, and ListBean, one giver with id, name, avatar
 * URL, identity and score. The offset and flag let a caller ask for the next page until hasMore is
 * false.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

/**
 * Answer of api/gift/giveGiftsUserList: one page of a room's gift ranking.
 */
public class GiftGiveGiftsUserListBean<T> extends ApiResult<T> {

    /**
     * One page; offset is where the next page starts.
     */
    public static class DataBean {
        public int offset;
        /**
         * False when not set, so a missing flag reads as the last page.
         */
        public boolean hasMore;
        /**
         * Null when not set; rows keep the order of the answer.
         */
        public List<ListBean> list;

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * One giver.
     */
    public static class ListBean {
        public String userId;
        public String userName;
        public String avatorUrl;
        public String identity;
        /**
         * A double, unlike the int balance of GiftGiveGiftsBean, so fractional scores are kept.
         */
        public double score;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatorUrl() {
            return avatorUrl;
        }

        public void setAvatorUrl(String avatorUrl) {
            this.avatorUrl = avatorUrl;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }
    }
}
