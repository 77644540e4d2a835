/*
 * Holds one seat's state as a serializable value: its index and status code, a mute flag,
 * countdown, time-limit and start-time settings, and the occupant as a message-sender bean. Fields
 * are public and also reachable through matching getters and setters, and toString prints every
 * field for logging.
 */
package com.velleria.home.live.cmd;

import com.velleria.home.live.struct.RtmMsg;

import java.io.Serializable;

public class SeatInfo implements Serializable {

    public int seatIndex;
    public int seatStatus;
    public boolean muted;

    /**
     * countDown pairs with timeLimit only by convention; nothing here checks that a countdown is
     * set when timeLimit is true or cleared when it is false.
     */
    public int countDown;
    public boolean timeLimit;
    public long startTime;

    /**
     * The occupant reuses RtmMsg.FromUserBean rather than SeatUser; it may be null, and toString
     * then prints "seatUser=null".
     */
    public RtmMsg.FromUserBean seatUser;

    public int getCountDown() {
        return countDown;
    }

    public int getSeatIndex() {
        return seatIndex;
    }

    public int getSeatStatus() {
        return seatStatus;
    }

    public RtmMsg.FromUserBean getSeatUser() {
        return seatUser;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isTimeLimit() {
        return timeLimit;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }

    public void setSeatStatus(int seatStatus) {
        this.seatStatus = seatStatus;
    }

    public void setSeatUser(RtmMsg.FromUserBean seatUser) {
        this.seatUser = seatUser;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTimeLimit(boolean timeLimit) {
        this.timeLimit = timeLimit;
    }

    @Override
    public String toString() {
        return "SeatInfo{" +
                "seatIndex=" + seatIndex +
                ", seatStatus=" + seatStatus +
                ", muted=" + muted +
                ", countDown=" + countDown +
                ", timeLimit=" + timeLimit +
                ", startTime=" + startTime +
                ", seatUser=" + seatUser +
                '}';
    }
}
