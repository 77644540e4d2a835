/*
 * Bundles two lists of LiveRoomListBean.ListBean rooms, a one-vs-one list and a tab list, into one
 * feed entry that implements IFeedPageConstitute and Parcelable. getType returns the
 * feedOperationType field, which starts at 5. The parcel writes that field first and then the two
 * lists, and the constructor must read them in the same order.
 */
package com.velleria.base.http.api.apibeans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LiveRoomSuggestBean implements Parcelable, IFeedPageConstitute {
    public LiveRoomSuggestBean(Parcel in) {
        feedOperationType = in.readInt();
        // Both lists hold the same element type. Swapping these two reads would therefore raise no
        // error, but it would put each room list into the other field.
        mOneVsOneLiveRoomList = in.createTypedArrayList(LiveRoomListBean.ListBean.CREATOR);
        mTabLiveRoomList = in.createTypedArrayList(LiveRoomListBean.ListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(feedOperationType);
        dest.writeTypedList(mOneVsOneLiveRoomList);
        dest.writeTypedList(mTabLiveRoomList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveRoomSuggestBean> CREATOR = new Creator<LiveRoomSuggestBean>() {
        @Override
        public LiveRoomSuggestBean createFromParcel(Parcel in) {
            return new LiveRoomSuggestBean(in);
        }

        @Override
        public LiveRoomSuggestBean[] newArray(int size) {
            return new LiveRoomSuggestBean[size];
        }
    };

    public LiveRoomSuggestBean() {
    }

    @Override
    public int getType() {
        return feedOperationType;
    }

    /**
     * The default of 5 applies to objects built with the no-arg constructor. A parcel round trip
     * keeps whatever value was written.
     */
    public int feedOperationType = 5;

    public List<LiveRoomListBean.ListBean> mOneVsOneLiveRoomList;

    public List<LiveRoomListBean.ListBean> mTabLiveRoomList;

    public List<LiveRoomListBean.ListBean> getmOneVsOneLiveRoomList() {
        return mOneVsOneLiveRoomList;
    }

    public List<LiveRoomListBean.ListBean> getmTabLiveRoomList() {
        return mTabLiveRoomList;
    }

    public void setmOneVsOneLiveRoomList(List<LiveRoomListBean.ListBean> mOneVsOneLiveRoomList) {
        this.mOneVsOneLiveRoomList = mOneVsOneLiveRoomList;
    }

    public void setmTabLiveRoomList(List<LiveRoomListBean.ListBean> mTabLiveRoomList) {
        this.mTabLiveRoomList = mTabLiveRoomList;
    }
}
