/*
 * Response model of a paged audience list: ApiResult typed by the caller, a DataBean page with the
 * next offset, a hasMore flag and ListBean rows, and ListBean, one member with user id, name,
 * avatar URL, agoraId, identity and userType. It has the same paging shape as
 * GiftGiveGiftsUserListBean, so one paging loop fits both.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

/**
 * Answer of api/live/audienceList: one page of a room's audience.
 */
public class LiveRoomAudienceListBean<T> extends ApiResult<T> {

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
         * Null when not set; treat as no members.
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
     * One audience member.
     */
    public static class ListBean {
        public String userId;
        public String userName;
        public String avatorUrl;
        /**
         * Held with userId, so a member can be matched both to a user and to a channel id such as
         * the one LiveAddBlackListBean returns.
         */
        public String agoraId;
        public String identity;
        /**
         * An int kind with no values given here; 0 when not set.
         */
        public int userType;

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

        public String getAgoraId() {
            return agoraId;
        }

        public void setAgoraId(String agoraId) {
            this.agoraId = agoraId;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
