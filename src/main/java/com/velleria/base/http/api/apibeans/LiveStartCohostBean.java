/*
 * Carries one user's cohost state: ids, room, seat, name, avatar and hostStatus. The outer type
 * only extends ApiResult, and all of the data sits in the static DataBean. DataBean's toString
 * lists all nine fields for logging.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class LiveStartCohostBean<T> extends ApiResult<T> {

    /**
     * Because null is itself one of the listed states, callers must handle null before comparing
     * hostStatus with the WAIT or CONNECT strings. The comparison must use equals, since these are
     * Strings.
     */
    public static class DataBean {
        /**
         * null 还没开始连麦
         * WAIT 等待发起方接通
         * CONNECT 正在连麦中
         */
        public String hostStatus;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getUserId62() {
            return userId62;
        }

        public void setUserId62(String userId62) {
            this.userId62 = userId62;
        }

        public String getAgoraId() {
            return agoraId;
        }

        public void setAgoraId(String agoraId) {
            this.agoraId = agoraId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        /**
         * seatIndex is a String here, whereas LiveSeatListBean.DataBean stores seatIndex as an
         * int, so matching the two requires parsing.
         */
        public String getSeatIndex() {
            return seatIndex;
        }

        public void setSeatIndex(String seatIndex) {
            this.seatIndex = seatIndex;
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

        public String getHostStatus() {
            return hostStatus;
        }

        public void setHostStatus(String hostStatus) {
            this.hostStatus = hostStatus;
        }

        @Override
        public String toString() {
            // Every field is included and each is wrapped in single quotes. A null field therefore
            // prints as 'null', the same as the text null would.
            return "DataBean{" +
                    "userId='" + userId + '\'' +
                    ", identity='" + identity + '\'' +
                    ", userId62='" + userId62 + '\'' +
                    ", agoraId='" + agoraId + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", seatIndex='" + seatIndex + '\'' +
                    ", userName='" + userName + '\'' +
                    ", avatorUrl='" + avatorUrl + '\'' +
                    ", hostStatus='" + hostStatus + '\'' +
                    '}';
        }

        public String userId;
        public String identity;
        public String userId62;
        public String agoraId;
        public String roomId;
        public String seatIndex;
        public String userName;
        public String avatorUrl;

    }

}
