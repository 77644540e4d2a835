/*
 * Describes one room's full state. DataBean holds the room's identity, channel, timing, audience,
 * coupon and status fields, plus a list of SeatsBean entries that each give one seat's index,
 * state and occupant. Several fields are typed Object: label, backgroupUrl, avatorUrl,
 * curAudienceCount, userName, userType, and the seat's userId and cohostModel. Readers must test
 * and cast these before use. Every field is public and also has a getter and setter over the same
 * storage, and neither nested class implements Serializable.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

public class LiveRoomBookBean<T> extends ApiResult<T> {

    /**
     * A new instance starts with null references, 0 for ints and longs, and false for booleans.
     * Nothing here validates or links fields, so for example numOfSeat and seats.size() can
     * differ.
     */
    public static class DataBean {
        public String roomId;
        /**
         * createTime, openTime, closeTime and updateTime are longs whose unit this class does not
         * fix, and none is derived from another.
         */
        public long createTime;
        public Object label;
        public String status;
        public String rtcChannelName;
        public String rtmChannelId;
        public long openTime;
        public String title;
        public String userId;
        public int numOfSeat;
        public long closeTime;
        public String roomType;
        public int deleted;
        public String identity;
        public Object backgroupUrl;
        public long updateTime;
        public boolean allMute;
        /**
         * avatorUrl is Object here, while agoraId is a String. The getter returns the stored
         * Object, so code that expects a String must check instanceof first or a cast can throw
         * ClassCastException.
         */
        public Object avatorUrl;
        public String agoraId;
        public boolean secret;
        /**
         * appVersion and countDown are ints read and written as they are, with no range or
         * countdown logic in this bean.
         */
        public int appVersion;
        /**
         * curAudienceCount (Object) and audienceCount (int) are separate fields, and setting one
         * never changes the other. historyCount is a third, independent count.
         */
        public Object curAudienceCount;

        /**
         * seats is null on a new instance. getSeats returns the stored list itself, so changes
         * made through it are seen by every holder of this DataBean.
         */
        public List<SeatsBean> seats;
        public int historyCount;
        public int audienceCount;
        public Object userName;
        public int countDown;
        public Object userType;
        /**
         * canUseCoupon and secret default to false, so an instance where they were never set
         * reports both as false.
         */
        public boolean canUseCoupon;
        /**
         * roomBizType is a String separate from roomType, and its accessors sit at the end of the
         * class after the other setters.
         */
        public String roomBizType;

        public String getAgoraId() {
            return agoraId;
        }

        public int getAppVersion() {
            return appVersion;
        }

        public int getAudienceCount() {
            return audienceCount;
        }

        public Object getAvatorUrl() {
            return avatorUrl;
        }

        public Object getBackgroupUrl() {
            return backgroupUrl;
        }

        public long getCloseTime() {
            return closeTime;
        }

        public int getCountDown() {
            return countDown;
        }

        public long getCreateTime() {
            return createTime;
        }

        public Object getCurAudienceCount() {
            return curAudienceCount;
        }

        public int getDeleted() {
            return deleted;
        }

        public int getHistoryCount() {
            return historyCount;
        }

        public String getIdentity() {
            return identity;
        }

        public Object getLabel() {
            return label;
        }

        public int getNumOfSeat() {
            return numOfSeat;
        }

        public long getOpenTime() {
            return openTime;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getRoomType() {
            return roomType;
        }

        public String getRtcChannelName() {
            return rtcChannelName;
        }

        public String getRtmChannelId() {
            return rtmChannelId;
        }

        public List<SeatsBean> getSeats() {
            return seats;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public Object getUserName() {
            return userName;
        }

        public Object getUserType() {
            return userType;
        }

        public boolean isAllMute() {
            return allMute;
        }

        public boolean isCanUseCoupon() {
            return canUseCoupon;
        }

        public boolean isSecret() {
            return secret;
        }

        public void setAgoraId(String agoraId) {
            this.agoraId = agoraId;
        }

        public void setAllMute(boolean allMute) {
            this.allMute = allMute;
        }

        public void setAppVersion(int appVersion) {
            this.appVersion = appVersion;
        }

        public void setAudienceCount(int audienceCount) {
            this.audienceCount = audienceCount;
        }

        public void setAvatorUrl(Object avatorUrl) {
            this.avatorUrl = avatorUrl;
        }

        public void setBackgroupUrl(Object backgroupUrl) {
            this.backgroupUrl = backgroupUrl;
        }

        public void setCanUseCoupon(boolean canUseCoupon) {
            this.canUseCoupon = canUseCoupon;
        }

        public void setCloseTime(long closeTime) {
            this.closeTime = closeTime;
        }

        public void setCountDown(int countDown) {
            this.countDown = countDown;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCurAudienceCount(Object curAudienceCount) {
            this.curAudienceCount = curAudienceCount;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setHistoryCount(int historyCount) {
            this.historyCount = historyCount;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public void setLabel(Object label) {
            this.label = label;
        }

        public void setNumOfSeat(int numOfSeat) {
            this.numOfSeat = numOfSeat;
        }

        public void setOpenTime(long openTime) {
            this.openTime = openTime;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public void setRtcChannelName(String rtcChannelName) {
            this.rtcChannelName = rtcChannelName;
        }

        public void setRtmChannelId(String rtmChannelId) {
            this.rtmChannelId = rtmChannelId;
        }

        public void setSeats(List<SeatsBean> seats) {
            this.seats = seats;
        }

        public void setSecret(boolean secret) {
            this.secret = secret;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public void setUserType(Object userType) {
            this.userType = userType;
        }

        public String getRoomBizType() {
            return roomBizType;
        }

        public void setRoomBizType(String roomBizType) {
            this.roomBizType = roomBizType;
        }

        /**
         * Nested in DataBean, so outside code names it LiveRoomBookBean.DataBean.SeatsBean. Each
         * instance describes a single seat.
         */
        public static class SeatsBean {
            public int seatIndex;
            /**
             * userId and cohostModel are Object, so either may be null or hold any value type, and
             * callers must check before casting. seatState is a String whose values this class
             * does not restrict.
             */
            public Object userId;
            public Object cohostModel;
            public String seatState;
            /**
             * Each seat repeats roomId, and this value is not checked against the enclosing
             * DataBean.roomId.
             */
            public String roomId;

            public Object getCohostModel() {
                return cohostModel;
            }

            public String getRoomId() {
                return roomId;
            }

            public int getSeatIndex() {
                return seatIndex;
            }

            public String getSeatState() {
                return seatState;
            }

            public Object getUserId() {
                return userId;
            }

            public void setCohostModel(Object cohostModel) {
                this.cohostModel = cohostModel;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public void setSeatIndex(int seatIndex) {
                this.seatIndex = seatIndex;
            }

            public void setSeatState(String seatState) {
                this.seatState = seatState;
            }

            /**
             * Stores any Object with no type check.
             */
            public void setUserId(Object userId) {
                this.userId = userId;
            }
        }
    }
}
