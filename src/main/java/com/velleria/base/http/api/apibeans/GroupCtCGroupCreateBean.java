/*
 * Extends ApiResult<T> and nests DataBean, a group record. It holds the sender's id, names and
 * identity, a scene type, the group id, item id and name, a message count, a creation time, a
 * created flag, three loosely typed Object fields and a list of UserListBean members. Each
 * UserListBean repeats the groupId and holds a member's ids, names, identity, avatar url and
 * creation time. Every accessor only reads or writes its own public field.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

public class GroupCtCGroupCreateBean<T> extends ApiResult<T> {

    public static class DataBean {

        public String fromUserId;
        public String fromUserName;
        public String sceneType;
        public String groupId;
        /**
         * Typed String here, while FeedQueryMyFeedDialogsBean keeps identity as an int, so values
         * cannot move between them without conversion.
         */
        public String fromUserIdentity;
        /**
         * faceUrl, extParams and groupAvator are typed Object, so any shape a decoder produces
         * fits. A reader must check the runtime type before casting, or a ClassCastException
         * follows.
         */
        public Object faceUrl;
        /**
         * Kept as a plain int as received; nothing here checks it against any list size.
         */
        public int msgCount;
        public long createTime;
        public Object extParams;
        public Object groupAvator;
        public String groupItemId;
        /**
         * Defaults to false when absent, and no method here sets it from other fields.
         */
        public boolean created;
        public String groupName;
        /**
         * Sits beside fromUserName with no rule here for choosing between them, and either may be
         * null.
         */
        public String fromUserTempName;
        /**
         * Null until set. setUserList stores the given list itself, so outside changes to it show
         * through getUserList.
         */
        public List<UserListBean> userList;

        public String getFromUserId() {
            return fromUserId;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public String getSceneType() {
            return sceneType;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getFromUserIdentity() {
            return fromUserIdentity;
        }

        public Object getFaceUrl() {
            return faceUrl;
        }

        public int getMsgCount() {
            return msgCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public Object getExtParams() {
            return extParams;
        }

        public Object getGroupAvator() {
            return groupAvator;
        }

        public String getGroupItemId() {
            return groupItemId;
        }

        public boolean isCreated() {
            return created;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getFromUserTempName() {
            return fromUserTempName;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public void setSceneType(String sceneType) {
            this.sceneType = sceneType;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setFromUserIdentity(String fromUserIdentity) {
            this.fromUserIdentity = fromUserIdentity;
        }

        public void setFaceUrl(Object faceUrl) {
            this.faceUrl = faceUrl;
        }

        public void setMsgCount(int msgCount) {
            this.msgCount = msgCount;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setExtParams(Object extParams) {
            this.extParams = extParams;
        }

        /**
         * Accepts any Object, including null, with no type check.
         */
        public void setGroupAvator(Object groupAvator) {
            this.groupAvator = groupAvator;
        }

        public void setGroupItemId(String groupItemId) {
            this.groupItemId = groupItemId;
        }

        public void setCreated(boolean created) {
            this.created = created;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setFromUserTempName(String fromUserTempName) {
            this.fromUserTempName = fromUserTempName;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        /**
         * Static nested in DataBean. Each entry repeats groupId, and nothing here checks that it
         * matches the enclosing DataBean.groupId.
         */
        public static class UserListBean {

            public String userId;
            public String identity;
            public String groupId;
            /**
             * A long, like the group's own createTime, but the two are never compared here.
             */
            public long createTime;
            /**
             * Stored beside userId as a separate string, and nothing here converts between the
             * two.
             */
            public String userId62;
            public String userName;
            /**
             * Named avatorUrl and typed String, unlike the group-level groupAvator, which is
             * Object.
             */
            public String avatorUrl;
            /**
             * tempUserName and userName are kept side by side, and which one is displayed is not
             * decided here.
             */
            public String tempUserName;

            public String getUserId() {
                return userId;
            }

            public String getIdentity() {
                return identity;
            }

            public String getGroupId() {
                return groupId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getUserId62() {
                return userId62;
            }

            public String getUserName() {
                return userName;
            }

            public String getAvatorUrl() {
                return avatorUrl;
            }

            public String getTempUserName() {
                return tempUserName;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setUserId62(String userId62) {
                this.userId62 = userId62;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setAvatorUrl(String avatorUrl) {
                this.avatorUrl = avatorUrl;
            }

            public void setTempUserName(String tempUserName) {
                this.tempUserName = tempUserName;
            }
        }
    }
}
