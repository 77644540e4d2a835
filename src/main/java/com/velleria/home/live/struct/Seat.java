/*
 * Represents one numbered seat: a status code, an index and the occupying SeatUser, which is null
 * for an empty seat. Seats are built from a seat-list entry, an apply-list entry or a Parcel, and
 * the list-based constructors mark the user as owner when the seat index is 0. Seats sort by index
 * and cross process boundaries as Parcelables, with the user written as a Serializable.
 */
package com.velleria.home.live.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.velleria.base.http.api.apibeans.LiveRoomApplyListBean;
import com.velleria.base.http.api.apibeans.LiveSeatListBean;

public class Seat implements Comparable<Seat>, Parcelable {
    public static final int STATUS_FREE = 0;
    public static final int STATUS_TAKEN = 1;
    public static final int STATUS_LOCKED = 2;
    public static final Creator<Seat> CREATOR = new Creator<Seat>() {
        @Override
        public Seat createFromParcel(Parcel in) {
            return new Seat(in);
        }

        @Override
        public Seat[] newArray(int size) {
            return new Seat[size];
        }
    };
    public int status = STATUS_FREE;
    public int index;
    public SeatUser user;

    public Seat(int index) {
        this.index = index;
    }

    /**
     * A null entry leaves index 0, status free and no user; an entry without a seat user gives an
     * empty seat with its index and status set.
     */
    public Seat(LiveSeatListBean.DataBean data) {
        if (data != null) setIndexAndStatus(data.getSeatIndex(), data.getSeatStatus());
        setUser(data != null && data.getSeatUser() != null
                ? new SeatUser(data.getSeatUser(), data.getSeatIndex() == 0)
                : null);
    }

    /**
     * Apply-list entries always produce a taken seat holding the applicant; data must not be null,
     * since it is dereferenced at once.
     */
    public Seat(LiveRoomApplyListBean.ListBean data) {
        setIndexAndStatus(data.getSeatIndex(), Seat.STATUS_TAKEN);
        setUser(new SeatUser(data, data.getSeatIndex() == 0));
    }

    /**
     * Reads in the order writeToParcel writes: status, index, then user; changing one side without
     * the other scrambles the fields.
     */
    public Seat(Parcel in) {
        status = in.readInt();
        index = in.readInt();
        user = (SeatUser) in.readSerializable();
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser(SeatUser user) {
        this.user = user;
    }

    public void setIndexAndStatus(int index, int status) {
        // Any status outside 0..2 becomes free, so 3 or -1 stores 0; setStatus does no such check.
        if (status < STATUS_FREE || status > STATUS_LOCKED) status = 0;
        this.status = status;
        this.index = index;
    }

    @Override
    public int compareTo(Seat o) {
        // 按 index 排序
        return this.index > o.getIndex() ? 1
                : (this.index == o.getIndex() ? 0 : -1);
    }

    public int getIndex() {
        return index;
    }

    public int getStatus() {
        return status;
    }

    public SeatUser getUser() {
        return user;
    }

    /**
     * Does nothing on an empty seat; otherwise sets both the user's timeLimit and countDown.
     */
    public void setUserCountDown(boolean timeLimit, int countDownMinutes) {
        if (this.user != null)
            this.user.setCountDown(timeLimit, countDownMinutes);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeInt(index);
        dest.writeSerializable(user);
    }
}
