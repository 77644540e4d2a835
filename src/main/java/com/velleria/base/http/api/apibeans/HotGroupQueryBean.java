/*
 * Declares the response type for a hot-group query. Its DataBean doubles as an item that a feed
 * page can tell apart by type. The outer class extends ApiResult<T> and adds no members. DataBean
 * implements IFeedPageConstitute, and its getType always returns HotImGroupType, which is 4,
 * whatever the field values are. DataBean nests two holders: ExtParamsBean, which models extParams
 * as an object with three string fields, and UserListBean, which holds one member.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

/**
 * T is unbounded and passes straight through to ApiResult.
 */
public class HotGroupQueryBean<T> extends ApiResult<T> {


    /**
     * Public fields with matching getters and setters. Implementing IFeedPageConstitute lets
     * instances sit in a list of IFeedPageConstitute next to other implementers, where getType
     * separates them.
     */
    public static class DataBean implements IFeedPageConstitute {
        /**
         * apply, created and join are primitive booleans, so each is false unless set. Their
         * getters use the "is" prefix.
         */
        public boolean apply;
        public long createTime;
        public boolean created;
        /**
         * Typed as a nested object here, while the other group beans in this package hold
         * extParams as a plain String. A value shaped for one type does not fit the other.
         */
        public ExtParamsBean extParams;
        /**
         * faceUrl and groupAvator are separate strings with no code linking them, so setting one
         * leaves the other untouched.
         */
        public String faceUrl;
        public String fromUserId;
        public String fromUserIdentity;
        public String fromUserName;
        public String fromUserTempName;
        public String groupAvator;
        public String groupId;
        public String groupItemId;
        public String groupName;
        public boolean join;
        /**
         * Primitive int that defaults to 0.
         */
        public int msgCount;
        public String sceneType;
        /**
         * Null until set. Its setter stores the given list reference, so outside changes to that
         * list show through getUserList.
         */
        public List<UserListBean> userList;

        public long getCreateTime() {
            return createTime;
        }

        public ExtParamsBean getExtParams() {
            return extParams;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public String getFromUserIdentity() {
            return fromUserIdentity;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public String getFromUserTempName() {
            return fromUserTempName;
        }

        public String getGroupAvator() {
            return groupAvator;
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

        public boolean isApply() {
            return apply;
        }

        public boolean isCreated() {
            return created;
        }

        public boolean isJoin() {
            return join;
        }

        public void setApply(boolean apply) {
            this.apply = apply;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreated(boolean created) {
            this.created = created;
        }

        public void setExtParams(ExtParamsBean extParams) {
            this.extParams = extParams;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public void setFromUserIdentity(String fromUserIdentity) {
            this.fromUserIdentity = fromUserIdentity;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public void setFromUserTempName(String fromUserTempName) {
            this.fromUserTempName = fromUserTempName;
        }

        public void setGroupAvator(String groupAvator) {
            this.groupAvator = groupAvator;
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

        public void setJoin(boolean join) {
            this.join = join;
        }

        public void setMsgCount(int msgCount) {
            this.msgCount = msgCount;
        }

        public void setSceneType(String sceneType) {
            this.sceneType = sceneType;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        /**
         * Ignores all instance state and returns the shared constant. For example, a feed list
         * holding this bean next to a FeedType item gets 4 here and 3 from the other, so a switch
         * on getType() sends the two down different branches.
         */
        @Override
        public int getType() {
            return HotImGroupType;
        }

        /**
         * Each of the three properties is a String that stays null if never set, and no other
         * properties can be held.
         */
        public static class ExtParamsBean {
            /**
             * additionalProp1 : string
             * additionalProp2 : string
             * additionalProp3 : string
             */

            public String additionalProp1;
            public String additionalProp2;
            public String additionalProp3;

            public String getAdditionalProp1() {
                return additionalProp1;
            }

            public String getAdditionalProp2() {
                return additionalProp2;
            }

            public String getAdditionalProp3() {
                return additionalProp3;
            }

            public void setAdditionalProp1(String additionalProp1) {
                this.additionalProp1 = additionalProp1;
            }

            public void setAdditionalProp2(String additionalProp2) {
                this.additionalProp2 = additionalProp2;
            }

            public void setAdditionalProp3(String additionalProp3) {
                this.additionalProp3 = additionalProp3;
            }

        }

        /**
         * Unlike the member holders in the create beans, this one has no msgCount field. Code that
         * reads a member's message count cannot use this type.
         */
        public static class UserListBean {
            /**
             * avatorId : string
             * avatorUrl : string
             * createTime : 0
             * groupId : string
             * identity : string
             * tempUserName : string
             * userId : string
             * userId62 : string
             * userName : string
             */

            public String avatorId;
            public String avatorUrl;
            /**
             * Primitive long, so it reads 0 when never set.
             */
            public long createTime;
            public String groupId;
            public String identity;
            public String tempUserName;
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
