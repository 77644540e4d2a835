/*
 * Describes a paged list of rooms. DataBean carries the paging values offset, total and hasMore,
 * plus a list of ListBean entries, one room's fields each. Every field is public and also has a
 * getter and a setter, so code may read or write either way and both reach the same storage. The
 * outer class only extends ApiResult with its own type parameter T. Nothing here binds T to
 * DataBean, so the caller chooses it.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * T is passed unchanged to ApiResult. With no members of its own at this level, the class serves
 * as a namespace for the nested beans.
 */
public class LiveQueryMyRoomBean<T> extends ApiResult<T> {

    /**
     * Implements Serializable, so Java serialization of an instance also walks list. That succeeds
     * only when the List object and every element in it are serializable at run time.
     */
    public static class DataBean implements Serializable {
        /**
         * A fresh instance holds 0, 0, false and null for these four fields until they are set.
         * offset and total are plain ints with no range check in this class.
         */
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

        /**
         * Nested inside DataBean, so outside code names it LiveQueryMyRoomBean.DataBean.ListBean.
         * It is Serializable as well, which lets a DataBean holding a list of these serialize.
         */
        public static class ListBean implements Serializable {
            public String roomId;
            /**
             * createTime, openTime, closeTime and updateTime are longs stored as given, with no
             * unit or conversion applied in this class.
             */
            public long createTime;
            /**
             * label and backgroupUrl are typed Object, so any value can be stored. When the
             * enclosing object is serialized, these values must themselves be Serializable or
             * writing throws NotSerializableException.
             */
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
            public int historyCount;
            /**
             * deleted is an int rather than a boolean, and this class gives no meaning to any
             * particular value.
             */
            public int deleted;
            public String identity;
            public Object backgroupUrl;
            public long updateTime;
            public boolean allMute;


            public Object getBackgroupUrl() {
                return backgroupUrl;
            }

            public long getCloseTime() {
                return closeTime;
            }

            public long getCreateTime() {
                return createTime;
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

            /**
             * The boolean getter uses the is-prefix, and setAllMute below writes the same public
             * field.
             */
            public boolean isAllMute() {
                return allMute;
            }

            public void setAllMute(boolean allMute) {
                this.allMute = allMute;
            }

            /**
             * Accepts any Object with no type check, matching the field's declared type.
             */
            public void setBackgroupUrl(Object backgroupUrl) {
                this.backgroupUrl = backgroupUrl;
            }

            public void setCloseTime(long closeTime) {
                this.closeTime = closeTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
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
        }
    }
}
