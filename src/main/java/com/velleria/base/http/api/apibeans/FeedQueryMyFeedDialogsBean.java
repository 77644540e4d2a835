/*
 * Extends ApiResult<T> and nests the page holder for dialog entries. DataBean keeps offset,
 * hasMore and a list of DataBean.ListBean. Each ListBean is a flat record of one dialog: feed and
 * user ids, display names, avatar, identity, creation time and like state. Every member is public,
 * and each accessor only reads or writes its own field, so no method here derives or checks a
 * value.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

public class FeedQueryMyFeedDialogsBean<T> extends ApiResult<T> {

    public static class DataBean {
        public int offset;
        public boolean hasMore;
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public int getOffset() {
            return offset;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        /**
         * Nested inside DataBean, so its full name is
         * FeedQueryMyFeedDialogsBean.DataBean.ListBean. It shares only its simple name with the
         * outer-level ListBean in FeedQueryMyApplyNewFeedBean.
         */
        public static class ListBean {
            public long createTime;
            public String userName;
            /**
             * Stored beside userName with no rule here for which one to show. Both may be set, and
             * either may be null.
             */
            public String tempUserName;
            public String dialogId;
            /**
             * Kept exactly as given; no trimming or length limit is applied.
             */
            public String dialogContent;
            public String feedId;
            /**
             * liked and likeCount are independent fields, and setting one never adjusts the other.
             */
            public boolean liked;
            public String avatar;
            /**
             * Held as an int here, whereas GroupCtCGroupCreateBean keeps its identity fields as
             * String.
             */
            public int identity;
            /**
             * This and feedUserId are two separate user ids, and nothing here compares them.
             */
            public String applyUserId;
            public String feedUserId;
            public int likeCount;

            public String getApplyUserId() {
                return applyUserId;
            }

            public String getAvatar() {
                return avatar;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getDialogContent() {
                return dialogContent;
            }

            public String getDialogId() {
                return dialogId;
            }

            public String getFeedId() {
                return feedId;
            }

            public String getFeedUserId() {
                return feedUserId;
            }

            public int getIdentity() {
                return identity;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public String getTempUserName() {
                return tempUserName;
            }

            public String getUserName() {
                return userName;
            }

            public boolean isLiked() {
                return liked;
            }

            public void setApplyUserId(String applyUserId) {
                this.applyUserId = applyUserId;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDialogContent(String dialogContent) {
                this.dialogContent = dialogContent;
            }

            public void setDialogId(String dialogId) {
                this.dialogId = dialogId;
            }

            public void setFeedId(String feedId) {
                this.feedId = feedId;
            }

            public void setFeedUserId(String feedUserId) {
                this.feedUserId = feedUserId;
            }

            public void setIdentity(int identity) {
                this.identity = identity;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            /**
             * Only writes the flag; likeCount keeps its value unless setLikeCount is also called.
             */
            public void setLiked(boolean liked) {
                this.liked = liked;
            }

            public void setTempUserName(String tempUserName) {
                this.tempUserName = tempUserName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
