/*
 * Describes a paged list of people tied to a room. DataBean carries offset, total, hasMore and a
 * list of ListBean entries. Each ListBean holds one person's room, seat, identity, mute and
 * hostStatus values. Three string constants name hostStatus values, but nothing in the class
 * checks hostStatus against them. Fields are public and mirrored by getters and setters.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

public class LiveRoomApplyListBean<T> extends ApiResult<T> {

    /**
     * These are plain String constants, not an enum, so hostStatus can hold any text. A comparison
     * with a value built at run time must use equals, not ==.
     */
    public static final String WAIT = "WAIT";
    public static final String CO_HOST = "CO_HOST";
    public static final String STOP_HOST = "STOP_HOST";
    /**
     * Does not implement Serializable, so passing an instance to Java object serialization throws
     * NotSerializableException.
     */
    public static class DataBean {
        public int offset;
        public int total;
        public boolean hasMore;
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public int getOffset() {
            return offset;
        }

        public int getTotal() {
            return total;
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

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Declared beside DataBean rather than inside it, so it is named
     * LiveRoomApplyListBean.ListBean and DataBean.list resolves to this class.
     */
    public static class ListBean {
        public String roomId;
        public String agoraId;
        /**
         * seatIndex and userType are ints that default to 0 on a new instance. These fields alone
         * therefore cannot tell a set 0 apart from a value never set.
         */
        public int seatIndex;
        public int userType;
        public String userName;
        public String userId;
        public boolean mute;
        public String iconProfile;
        public String identity;
        public String avatorUrl;
        /**
         * hostStatus is a free String. WAIT, CO_HOST and STOP_HOST above are the named values, but
         * setHostStatus accepts any text, null included.
         */
        public String hostStatus;

        public String getAgoraId() {
            return agoraId;
        }

        public int getSeatIndex() {
            return seatIndex;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }

        public String getAvatorUrl() {
            return avatorUrl;
        }

        public String getHostStatus() {
            return hostStatus;
        }

        public String getIdentity() {
            return identity;
        }

        public String getIconProfile() {
            return iconProfile;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isMute() {
            return mute;
        }

        public void setAgoraId(String agoraId) {
            this.agoraId = agoraId;
        }

        public void setAvatorUrl(String avatorUrl) {
            this.avatorUrl = avatorUrl;
        }

        public void setHostStatus(String hostStatus) {
            this.hostStatus = hostStatus;
        }

        public void setIconProfile(String iconProfile) {
            this.iconProfile = iconProfile;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public void setMute(boolean mute) {
            this.mute = mute;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setSeatIndex(int seatIndex) {
            this.seatIndex = seatIndex;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
