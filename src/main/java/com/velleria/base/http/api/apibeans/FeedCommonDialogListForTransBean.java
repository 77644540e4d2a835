/*
 * Wraps one page of FeedCommonDialogListBean entries with its paging offset, hasMore flag and
 * feedId, and makes the whole page Parcelable so it can be handed between Android components in
 * one piece. The list is written first through writeTypedList and rebuilt with
 * FeedCommonDialogListBean.CREATOR, so each entry's own parcel code runs inside this one.
 */
package com.velleria.base.http.api.apibeans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FeedCommonDialogListForTransBean implements Parcelable {

    /**
     * list : [{}]
     * offset : 0
     * hasMore : true
     * feedId：string
     */
    public int offset;
    public boolean hasMore;
    public  List<FeedCommonDialogListBean> list;
    public String feedId;

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public List<FeedCommonDialogListBean> getList() {
        return list;
    }

    public void setList(List<FeedCommonDialogListBean> list) {
        this.list = list;
    }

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

    public FeedCommonDialogListForTransBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first even though offset is declared first; the Parcel constructor reads
        // in this write order, and the two must stay matched.
        dest.writeTypedList(this.list);
        dest.writeInt(this.offset);
        dest.writeByte(this.hasMore ? (byte) 1 : (byte) 0);
        dest.writeString(this.feedId);
    }

    public FeedCommonDialogListForTransBean(Parcel in) {
        this.list = in.createTypedArrayList(FeedCommonDialogListBean.CREATOR);
        this.offset = in.readInt();
        this.hasMore = in.readByte() != 0;
        this.feedId = in.readString();
    }

    /**
     * createFromParcel hands the parcel to the constructor above.
     */
    public static final Creator<FeedCommonDialogListForTransBean> CREATOR = new Creator<FeedCommonDialogListForTransBean>() {
        @Override
        public FeedCommonDialogListForTransBean createFromParcel(Parcel source) {
            return new FeedCommonDialogListForTransBean(source);
        }

        @Override
        public FeedCommonDialogListForTransBean[] newArray(int size) {
            return new FeedCommonDialogListForTransBean[size];
        }
    };
}
