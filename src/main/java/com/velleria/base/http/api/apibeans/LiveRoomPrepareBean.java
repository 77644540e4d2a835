/*
 * Holds one room's data: ids, label, title, background url, type, status, channel names, two token
 * Strings, a current audience count and two timestamps. The outer type only extends ApiResult, and
 * all of the data sits in the static DataBean. DataBean has no logic beyond public fields with
 * matching getters and setters. It implements neither Parcelable nor Serializable, so it cannot be
 * put into an Intent or Bundle as it is.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class LiveRoomPrepareBean<T> extends ApiResult<T> {
    /**
     * Shares many field names with LiveRoomListBean.ListBean, but it is a separate class and
     * nothing here converts between the two. It adds userId62, rtcToken, rtmToken and
     * curAudienceCount, and it lacks ListBean's open and close times, identity and seat fields.
     */
    public static class DataBean {

        public String roomId;
        public String userId;
        /**
         * Kept as a separate String beside userId; nothing in this class links the two values.
         */
        public String userId62;
        public String label;
        public String title;
        public String backgroupUrl;
        public String roomType;
        public String status;
        /**
         * An int, as in ListBean; this class attaches no meaning to particular values.
         */
        public int deleted;
        public String rtcChannelName;
        public String rtmChannelId;
        /**
         * rtmToken and rtcToken are plain Strings stored as received; nothing here checks, expires
         * or refreshes them.
         */
        public String rtmToken;
        public String rtcToken;
        /**
         * Defaults to 0 when the value is never set.
         */
        public int curAudienceCount;
        /**
         * createTime and updateTime are longs stored as given, with no unit conversion.
         */
        public long createTime;
        public long updateTime;
        public String agoraId;

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserId62() {
            return userId62;
        }

        public void setUserId62(String userId62) {
            this.userId62 = userId62;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBackgroupUrl() {
            return backgroupUrl;
        }

        public void setBackgroupUrl(String backgroupUrl) {
            this.backgroupUrl = backgroupUrl;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getDeleted() {
            return deleted;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public String getRtcChannelName() {
            return rtcChannelName;
        }

        public void setRtcChannelName(String rtcChannelName) {
            this.rtcChannelName = rtcChannelName;
        }

        public String getRtmChannelId() {
            return rtmChannelId;
        }

        public void setRtmChannelId(String rtmChannelId) {
            this.rtmChannelId = rtmChannelId;
        }

        public String getRtmToken() {
            return rtmToken;
        }

        public void setRtmToken(String rtmToken) {
            this.rtmToken = rtmToken;
        }

        public String getRtcToken() {
            return rtcToken;
        }

        public void setRtcToken(String rtcToken) {
            this.rtcToken = rtcToken;
        }

        public int getCurAudienceCount() {
            return curAudienceCount;
        }

        public void setCurAudienceCount(int curAudienceCount) {
            this.curAudienceCount = curAudienceCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getAgoraId() {
            return agoraId;
        }

        public void setAgoraId(String agoraId) {
            this.agoraId = agoraId;
        }
    }

}
