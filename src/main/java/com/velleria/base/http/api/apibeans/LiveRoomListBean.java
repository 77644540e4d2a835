/*
 * Models a paged list of live rooms. The outer type extends ApiResult with its own type parameter,
 * and its two static nested classes carry the page data. DataBean holds one page: an offset, a
 * hasMore flag and a list of ListBean. Each ListBean describes one room: its host, channel names,
 * timestamps and flags. Both nested classes are Parcelable, and DataBean hands each list element
 * to ListBean's CREATOR and writeToParcel, so the two parcel layouts must change together.
 * ListBean also implements IFeedPageConstitute and reports a fixed type of 1 from getType.
 */
package com.velleria.base.http.api.apibeans;

import android.os.Parcel;
import android.os.Parcelable;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

/**
 * 直播间 - 房间列表 Bean
 */
public class LiveRoomListBean<T> extends ApiResult<T> {

    /**
     * One room entry. Every one of its thirty fields is public and also has a getter and setter,
     * so callers may use either form. The Parcel constructor and writeToParcel are the only code
     * here that move all thirty fields together, and they do so in one fixed order.
     */
    public static class ListBean implements Parcelable, IFeedPageConstitute {

        /**
         * 创建状态
         */
        public static final String NOT_OPEN = "NOT_OPEN";
        /**
         * 开播状态
         */
        public static final String OPEN = "OPEN";

        /**
         * 用于显示 “直播中” 的假状态
         */
        public static final String FAKE_OPEN = "FAKE_OPEN";

        /**
         * Leaves every String field null, every number 0 and every flag false until the setters or
         * public fields are assigned.
         */
        public ListBean() {
        }

        /**
         * Rebuilds a room by reading values in exactly the order writeToParcel writes them. A
         * Parcel stores no field names, so adding, removing or reordering one read without the
         * matching write shifts every later value into the wrong field. For example, moving the
         * secret read above haveCohost would swap those two flags.
         */
        public ListBean(Parcel in) {
            roomId = in.readString();
            userId = in.readString();
            label = in.readString();
            title = in.readString();
            backgroupUrl = in.readString();
            roomType = in.readString();
            roomIcon = in.readString();
            roomBizType = in.readString();
            // Booleans travel as one byte: writeToParcel writes 1 for true and 0 for false, and
            // any non-zero byte reads back as true.
            canUseCoupon = in.readByte() != 0;
            status = in.readString();
            deleted = in.readInt();
            userType = in.readInt();
            rtcChannelName = in.readString();
            rtmChannelId = in.readString();
            // The four timestamps are read as longs to match the writeLong calls. Reading one of
            // them as an int would consume only part of it and misalign every value after it. No
            // unit conversion is done here.
            openTime = in.readLong();
            closeTime = in.readLong();
            createTime = in.readLong();
            updateTime = in.readLong();
            identity = in.readString();
            agoraId = in.readString();
            userName = in.readString();
            avatorUrl = in.readString();
            countDown = in.readInt();
            numOfSeat = in.readInt();
            iconProfile = in.readString();
            audienceCount = in.readInt();
            // haveCohost and secret are both single bytes written next to each other, so their
            // order is the only thing that tells them apart.
            haveCohost = in.readByte() != 0;
            secret = in.readByte() != 0;
            // pricePerMinute and cohostTimeLimit are the last two values. A new field appended
            // after them in both methods leaves the earlier layout unchanged.
            pricePerMinute = in.readInt();
            cohostTimeLimit = in.readInt();
        }

        /**
         * Android's Parcelable contract uses this to rebuild ListBean objects. That includes each
         * element of DataBean.list and each element of the two lists in LiveRoomSuggestBean.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, which the framework then fills.
                return new ListBean[size];
            }
        };

        public int getPricePerMinute() {
            return pricePerMinute;
        }

        public void setPricePerMinute(int pricePerMinute) {
            this.pricePerMinute = pricePerMinute;
        }

        public boolean isSecret() {
            return secret;
        }

        public void setSecret(boolean secret) {
            this.secret = secret;
        }

        @Override
        public String toString() {
            // Builds a debug string from most fields. roomIcon, secret, pricePerMinute and
            // cohostTimeLimit are not included, so they do not appear when an entry is logged this
            // way.
            return "ListBean{" +
                    "roomId='" + roomId + '\'' +
                    ", userId='" + userId + '\'' +
                    ", label='" + label + '\'' +
                    ", title='" + title + '\'' +
                    ", backgroupUrl='" + backgroupUrl + '\'' +
                    ", roomType='" + roomType + '\'' +
                    ", roomBizType='" + roomBizType + '\'' +
                    ", canUseCoupon=" + canUseCoupon +
                    ", status='" + status + '\'' +
                    ", deleted=" + deleted +
                    ", userType=" + userType +
                    ", rtcChannelName='" + rtcChannelName + '\'' +
                    ", rtmChannelId='" + rtmChannelId + '\'' +
                    ", openTime=" + openTime +
                    ", closeTime=" + closeTime +
                    ", createTime=" + createTime +
                    ", updateTime=" + updateTime +
                    ", identity='" + identity + '\'' +
                    ", agoraId='" + agoraId + '\'' +
                    ", userName='" + userName + '\'' +
                    ", avatorUrl='" + avatorUrl + '\'' +
                    ", countDown=" + countDown +
                    ", numOfSeat=" + numOfSeat +
                    ", iconProfile='" + iconProfile + '\'' +
                    ", audienceCount=" + audienceCount +
                    ", haveCohost=" + haveCohost +
                    '}';
        }

        public String roomId;
        public String userId;
        public String label;
        public String title;
        public String backgroupUrl;
        public String roomType;
        public String roomIcon;
        public String roomBizType;
        public boolean canUseCoupon;
        /**
         * 状态
         */
        public String status;
        /**
         * Kept as an int rather than a boolean; this class gives its values no meaning of its own.
         */
        public int deleted;
        public int userType;
        public String rtcChannelName;
        public String rtmChannelId;
        public long openTime;
        public long closeTime;
        public long createTime;
        public long updateTime;
        public String identity;
        public String agoraId;
        public String userName;
        public String avatorUrl;
        /**
         * Defaults to 0 when the value is never set. The value is copied through the parcel as is,
         * with no countdown logic here.
         */
        public int countDown;
        public int numOfSeat;
        public String iconProfile;
        /**
         * 观众人数
         */
        public int audienceCount;
        /**
         * 直播间：在麦人有无连麦
         */
        public boolean haveCohost;

        /**
         * 是否私密房间
         */
        public boolean secret;

        /**
         * pricePerMinute and cohostTimeLimit are ints that default to 0 on an object built with
         * the no-arg constructor.
         */
        public int pricePerMinute;

        public int cohostTimeLimit;

        public int getCohostTimeLimit() {
            return cohostTimeLimit;
        }

        public void setCohostTimeLimit(int cohostTimeLimit) {
            this.cohostTimeLimit = cohostTimeLimit;
        }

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

        public String getRoomIcon() {
            return roomIcon;
        }

        public void setRoomIcon(String roomIcon) {
            this.roomIcon = roomIcon;
        }

        public String getRoomBizType() {
            return roomBizType;
        }

        public void setRoomBizType(String roomBizType) {
            this.roomBizType = roomBizType;
        }

        public boolean isCanUseCoupon() {
            return canUseCoupon;
        }

        public void setCanUseCoupon(boolean canUseCoupon) {
            this.canUseCoupon = canUseCoupon;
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

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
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

        public long getOpenTime() {
            return openTime;
        }

        public void setOpenTime(long openTime) {
            this.openTime = openTime;
        }

        public long getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(long closeTime) {
            this.closeTime = closeTime;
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

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getAgoraId() {
            return agoraId;
        }

        public void setAgoraId(String agoraId) {
            this.agoraId = agoraId;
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

        public int getCountDown() {
            return countDown;
        }

        public void setCountDown(int countDown) {
            this.countDown = countDown;
        }

        public int getNumOfSeat() {
            return numOfSeat;
        }

        public void setNumOfSeat(int numOfSeat) {
            this.numOfSeat = numOfSeat;
        }

        public String getIconProfile() {
            return iconProfile;
        }

        public void setIconProfile(String iconProfile) {
            this.iconProfile = iconProfile;
        }

        public int getAudienceCount() {
            return audienceCount;
        }

        public void setAudienceCount(int audienceCount) {
            this.audienceCount = audienceCount;
        }

        public boolean isHaveCohost() {
            return haveCohost;
        }

        public void setHaveCohost(boolean haveCohost) {
            this.haveCohost = haveCohost;
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(roomId);
            dest.writeString(userId);
            dest.writeString(label);
            dest.writeString(title);
            dest.writeString(backgroupUrl);
            dest.writeString(roomType);
            dest.writeString(roomIcon);
            dest.writeString(roomBizType);
            dest.writeByte((byte) (canUseCoupon ? 1 : 0));
            dest.writeString(status);
            dest.writeInt(deleted);
            dest.writeInt(userType);
            dest.writeString(rtcChannelName);
            dest.writeString(rtmChannelId);
            dest.writeLong(openTime);
            dest.writeLong(closeTime);
            dest.writeLong(createTime);
            dest.writeLong(updateTime);
            dest.writeString(identity);
            dest.writeString(agoraId);
            dest.writeString(userName);
            dest.writeString(avatorUrl);
            dest.writeInt(countDown);
            dest.writeInt(numOfSeat);
            dest.writeString(iconProfile);
            dest.writeInt(audienceCount);
            dest.writeByte((byte) (haveCohost ? 1 : 0));
            dest.writeByte((byte) (secret ? 1 : 0));
            dest.writeInt(pricePerMinute);
            dest.writeInt(cohostTimeLimit);
        }

        @Override
        public int getType() {
            // Always reports 1, whatever the field values are. LiveRoomSuggestBean differs: it
            // returns a field that survives its parcel round trip.
            return 1;
        }
    }

    /**
     * One page of results: the list of rooms together with offset and hasMore. All three travel
     * through the parcel as one unit.
     */
    public static class DataBean implements Parcelable {

        public int offset;
        public boolean hasMore;

        /**
         * May be null. writeTypedList records a null list as -1, and createTypedArrayList turns
         * that back into null, so a null list round-trips as null rather than as an empty list.
         */
        public List<ListBean> list;

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Reads offset, hasMore and then list, the same order writeToParcel uses. List elements
         * are rebuilt through ListBean.CREATOR, so any change to ListBean's parcel layout affects
         * this class too.
         */
        public DataBean(Parcel in) {
            offset = in.readInt();
            hasMore = in.readByte() != 0;
            list = in.createTypedArrayList(ListBean.CREATOR);
        }

        /**
         * Leaves list null, offset 0 and hasMore false.
         */
        public DataBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Example: offset 20, hasMore true and two rooms are written as the int 20, then the
            // byte 1, then the list with its size and each room's own thirty values.
            dest.writeInt(offset);
            dest.writeByte((byte) (hasMore ? 1 : 0));
            dest.writeTypedList(list);
        }
    }

}
