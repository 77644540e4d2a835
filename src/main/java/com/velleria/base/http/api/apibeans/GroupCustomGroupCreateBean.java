/*
 * Declares the response type for creating a custom group, with nested holders for the returned
 * group and its members. The outer class extends ApiResult<T> and adds no members, so every field
 * it exposes is inherited. DataBean holds the group record, and DataBean.UserListBean holds one
 * entry per member. Nothing in this file ties DataBean to T. A caller links them only by naming
 * DataBean, or another type, as the type argument.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

/**
 * T is left unbounded and is passed straight to ApiResult. Any payload type fits, including the
 * nested DataBean or a list of them.
 */
public class GroupCustomGroupCreateBean<T> extends ApiResult<T> {


    /**
     * Static nested class, so it can be built without an outer instance. Each field is public and
     * also has a getter and setter, and both routes read and write the same storage.
     */
    public static class DataBean {
        /**
         * Primitive long, so it reads 0 when never set. It cannot signal absence the way a null
         * String can.
         */
        public long createTime;
        /**
         * Held as a raw String here, while HotGroupQueryBean.DataBean models the same name as a
         * nested object with three fields.
         */
        public String extParams;
        public String fromUserId;
        public String groupId;
        public String groupItemId;
        public String groupName;
        /**
         * Primitive int that defaults to 0, so a missing count and a real zero look the same.
         */
        public int msgCount;
        public String sceneType;
        /**
         * Null until set; readers must check for null before iterating.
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
         * Stores the caller's list reference as is, so later changes to that list show through
         * getUserList.
         */
        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        /**
         * Describes one group member. Unlike the parent, it repeats groupId and createTime per
         * entry, and each can differ from the group-level values.
         */
        public static class UserListBean {

            public String avatorId;
            public String avatorUrl;
            public long createTime;
            public String groupId;
            public String identity;
            public int msgCount;
            public String tempUserName;
            /**
             * userId and userId62 are independent strings, and no code here derives one from the
             * other or keeps them in step.
             */
            public String userId;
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
