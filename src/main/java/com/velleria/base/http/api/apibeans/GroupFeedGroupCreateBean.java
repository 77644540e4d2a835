/*
 * Declares the response type for creating a feed group, with nested holders for the group and its
 * member list. The outer class extends ApiResult<T>, passes T through and adds no members.
 * DataBean and DataBean.UserListBean have the same fields as those in GroupCustomGroupCreateBean.
 * They are still separate types, so values from one cannot be assigned to the other without
 * copying each field.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

/**
 * T is unbounded, and this class declares nothing beyond what ApiResult provides.
 */
public class GroupFeedGroupCreateBean<T> extends ApiResult<T> {


    /**
     * Static nested holder with public fields that also have matching getters and setters, so code
     * may read either way.
     */
    public static class DataBean {

        /**
         * Primitive long that reads 0 when never set.
         */
        public long createTime;
        /**
         * A plain String here, whereas HotGroupQueryBean models extParams as an ExtParamsBean
         * object.
         */
        public String extParams;
        public String fromUserId;
        public String groupId;
        public String groupItemId;
        public String groupName;
        /**
         * Primitive int that defaults to 0, so absence and a true zero look the same.
         */
        public int msgCount;
        public String sceneType;
        /**
         * Stays null until assigned, so callers must null-check before looping.
         */
        public List<UserListBean> userList;

        public long getCreateTime() {
            return createTime;
        }

        public String getExtParams() {
            return extParams;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupItemId() {
            return groupItemId;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getMsgCount() {
            return msgCount;
        }

        public String getSceneType() {
            return sceneType;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setExtParams(String extParams) {
            this.extParams = extParams;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupItemId(String groupItemId) {
            this.groupItemId = groupItemId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setMsgCount(int msgCount) {
            this.msgCount = msgCount;
        }

        public void setSceneType(String sceneType) {
            this.sceneType = sceneType;
        }

        /**
         * Keeps the caller's list itself rather than a copy, so outside changes to it show through
         * getUserList.
         */
        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        /**
         * Holds one member. It carries its own groupId, createTime and msgCount, which the code
         * does not check against the enclosing group's values.
         */
        public static class UserListBean {

            public String avatorId;
            public String avatorUrl;
            public long createTime;
            public String groupId;
            public String identity;
            public int msgCount;
            public String tempUserName;
            public String userId;
            /**
             * Stored alongside userId with no link between the two in this code, so updating one
             * leaves the other as it was.
             */
            public String userId62;
            public String userName;

            public String getAvatorId() {
                return avatorId;
            }

            public String getAvatorUrl() {
                return avatorUrl;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getIdentity() {
                return identity;
            }

            public int getMsgCount() {
                return msgCount;
            }

            public String getTempUserName() {
                return tempUserName;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserId62() {
                return userId62;
            }

            public String getUserName() {
                return userName;
            }

            public void setAvatorId(String avatorId) {
                this.avatorId = avatorId;
            }

            public void setAvatorUrl(String avatorUrl) {
                this.avatorUrl = avatorUrl;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public void setMsgCount(int msgCount) {
                this.msgCount = msgCount;
            }

            public void setTempUserName(String tempUserName) {
                this.tempUserName = tempUserName;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserId62(String userId62) {
                this.userId62 = userId62;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

        }

    }

}
