/*
 * Extends ApiResult<T> without adding members and nests the shapes for a paged list of dialog
 * applications. DataBean is one page holding offset, hasMore and a list of ListBean; each ListBean
 * pairs the FeedBean the dialog belongs to with a DialogBean describing the dialog itself. None of
 * these nested classes implement Parcelable, unlike the FeedBean that feedModel holds.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

public class FeedMyDialogApplyListBean<T> extends ApiResult<T> {

    /**
     * list : [{}]
     * offset : 0
     * hasMore : true
     */

    public static class DataBean {
        /**
         * Paging state as returned with the page; no code here reads or advances it.
         */
        public int offset;
        public boolean hasMore;
        /**
         * Starts as null and nothing here replaces a null with an empty list, so callers that
         * iterate it need to check for null.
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

        /**
         * Static nested class, so it can be created without a DataBean instance; it only groups
         * one feed with one dialog.
         */
        public static class ListBean {
            /**
             * feedModel : {}
             * dialog : {"applyUserId":"string","tempUserName":"string","avatarId":"string","avatarUrl":"string","userName":"string","identity":"string","dialogContent":"string","feedId":"string","feedUserId":"string","publi":true,"createTime":0,"liked":true,"likeCount":0}
             */

            public FeedBean feedModel;
            /**
             * A plain object field, so the dialog held here is not the parcelable
             * FeedCommonDialogListBean and carries no dialogId, applyDialog or atUserList.
             */
            public DialogBean dialog;

            public FeedBean getFeedModel() {
                return feedModel;
            }

            public void setFeedModel(FeedBean feedModel) {
                this.feedModel = feedModel;
            }

            public DialogBean getDialog() {
                return dialog;
            }

            public void setDialog(DialogBean dialog) {
                this.dialog = dialog;
            }

            /**
             * Getters and setters only read and write the public fields; no validation or
             * conversion happens in any of them.
             */
            public static class DialogBean {
                /**
                 * applyUserId : string
                 * tempUserName : string
                 * avatarId : string
                 * avatarUrl : string
                 * userName : string
                 * identity : string
                 * dialogContent : string
                 * feedId : string
                 * feedUserId : string
                 * publi : true
                 * createTime : 0
                 * liked : true
                 * likeCount : 0
                 */
                public String applyUserId;
                public String tempUserName;
                public String avatarId;
                public String avatarUrl;
                public String userName;
                public String identity;
                public String dialogContent;
                public String feedId;
                public String feedUserId;
                public boolean publi;
                /**
                 * Held as a String here, whereas FeedBean and FeedCommonDialogListBean keep
                 * createTime as a long, so copying between them needs an explicit conversion.
                 */
                public String createTime;
                public boolean liked;
                /**
                 * An int like FeedCommonDialogListBean.likeCount, while FeedBean counts likes as a
                 * long.
                 */
                public int likeCount;

                public String getApplyUserId() {
                    return applyUserId;
                }

                public void setApplyUserId(String applyUserId) {
                    this.applyUserId = applyUserId;
                }

                public String getTempUserName() {
                    return tempUserName;
                }

                public void setTempUserName(String tempUserName) {
                    this.tempUserName = tempUserName;
                }

                public String getAvatarId() {
                    return avatarId;
                }

                public void setAvatarId(String avatarId) {
                    this.avatarId = avatarId;
                }

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public void setAvatarUrl(String avatarUrl) {
                    this.avatarUrl = avatarUrl;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getIdentity() {
                    return identity;
                }

                public void setIdentity(String identity) {
                    this.identity = identity;
                }

                public String getDialogContent() {
                    return dialogContent;
                }

                public void setDialogContent(String dialogContent) {
                    this.dialogContent = dialogContent;
                }

                public String getFeedId() {
                    return feedId;
                }

                public void setFeedId(String feedId) {
                    this.feedId = feedId;
                }

                public String getFeedUserId() {
                    return feedUserId;
                }

                public void setFeedUserId(String feedUserId) {
                    this.feedUserId = feedUserId;
                }

                public boolean isPubli() {
                    return publi;
                }

                public void setPubli(boolean publi) {
                    this.publi = publi;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public boolean isLiked() {
                    return liked;
                }

                public void setLiked(boolean liked) {
                    this.liked = liked;
                }

                public int getLikeCount() {
                    return likeCount;
                }

                public void setLikeCount(int likeCount) {
                    this.likeCount = likeCount;
                }
            }
        }
    }
}
