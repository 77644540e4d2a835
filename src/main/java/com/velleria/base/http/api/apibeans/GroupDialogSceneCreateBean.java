/*
 * Declares the response type for creating a dialog scene, carrying one record that pairs a "from"
 * user with a "to" user. The outer class only extends ApiResult<T> and passes T through, adding no
 * members. DataBean is a static nested holder whose fields are public and also reachable through
 * getters and setters. It matches GroupGroupDetailQueryBean.DataBean field for field, plus a
 * created flag. The two are still distinct classes, so one cannot be assigned to the other.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * No members beyond those of ApiResult, and T is unbounded.
 */
public class GroupDialogSceneCreateBean<T> extends ApiResult<T> {

    /**
     * Every user attribute comes twice, with one copy prefixed "from" and one prefixed "to", so
     * code reading one side must use the matching prefix throughout.
     */
    public static class DataBean {

        /**
         * Primitive long that stays 0 if never set.
         */
        public long createTime;
        /**
         * Primitive boolean that defaults to false, so a response without this value reads the
         * same as one that says false.
         */
        public boolean created;
        public String extParams;
        public String fromUserAvatarId;
        public String fromUserId;
        public String fromUserIdentity;
        /**
         * Both per-side message counts are primitive ints that default to 0, so an absent count
         * and a zero count cannot be told apart.
         */
        public int fromUserMsgCount;
        public String fromUserName;
        public String fromUserTempName;
        public String groupId;
        public String groupItemId;
        public String sceneType;
        /**
         * The "to" block mirrors the "from" block above, holding an avatar id, a user id, an
         * identity, a message count, a name and a temp name.
         */
        public String toUserAvatarId;
        public String toUserId;
        public String toUserIdentity;
        public int toUserMsgCount;
        public String toUserName;
        public String toUserTempName;

        public long getCreateTime() {
            return createTime;
        }

        public String getExtParams() {
            return extParams;
        }

        public String getFromUserAvatarId() {
            return fromUserAvatarId;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public String getFromUserIdentity() {
            return fromUserIdentity;
        }

        public int getFromUserMsgCount() {
            return fromUserMsgCount;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public String getFromUserTempName() {
            return fromUserTempName;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupItemId() {
            return groupItemId;
        }

        public String getSceneType() {
            return sceneType;
        }

        public String getToUserAvatarId() {
            return toUserAvatarId;
        }

        public String getToUserId() {
            return toUserId;
        }

        public String getToUserIdentity() {
            return toUserIdentity;
        }

        public int getToUserMsgCount() {
            return toUserMsgCount;
        }

        public String getToUserName() {
            return toUserName;
        }

        public String getToUserTempName() {
            return toUserTempName;
        }

        /**
         * The boolean getter uses the "is" prefix while every other getter uses "get". Code that
         * looks accessors up by name must allow for both forms.
         */
        public boolean isCreated() {
            return created;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Writes the same field that the public created member exposes, so direct field access and
         * this setter stay interchangeable.
         */
        public void setCreated(boolean created) {
            this.created = created;
        }

        public void setExtParams(String extParams) {
            this.extParams = extParams;
        }

        public void setFromUserAvatarId(String fromUserAvatarId) {
            this.fromUserAvatarId = fromUserAvatarId;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public void setFromUserIdentity(String fromUserIdentity) {
            this.fromUserIdentity = fromUserIdentity;
        }

        public void setFromUserMsgCount(int fromUserMsgCount) {
            this.fromUserMsgCount = fromUserMsgCount;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public void setFromUserTempName(String fromUserTempName) {
            this.fromUserTempName = fromUserTempName;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupItemId(String groupItemId) {
            this.groupItemId = groupItemId;
        }

        public void setSceneType(String sceneType) {
            this.sceneType = sceneType;
        }

        public void setToUserAvatarId(String toUserAvatarId) {
            this.toUserAvatarId = toUserAvatarId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public void setToUserIdentity(String toUserIdentity) {
            this.toUserIdentity = toUserIdentity;
        }

        public void setToUserMsgCount(int toUserMsgCount) {
            this.toUserMsgCount = toUserMsgCount;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public void setToUserTempName(String toUserTempName) {
            this.toUserTempName = toUserTempName;
        }

    }

}
