/*
 * Carries a seat command's arguments: the seat index as a String, a countdown value and a
 * time-limit flag. The one-argument constructor leaves countDown at 0 and timeLimit false; the
 * three-argument one sets all three.
 */
package com.velleria.home.live.struct;

import java.io.Serializable;

public class SeatCmdBean implements Serializable {

    public boolean timeLimit;
    /**
     * The index is kept as text, unlike Seat.index, so callers convert when moving between the
     * two.
     */
    public String seatIndex;
    public int countDown;

    public SeatCmdBean(String seatIndex) {
        this.seatIndex = seatIndex;
    }

    public int getCountDown() {
        return countDown;
    }

    public String getSeatIndex() {
        return seatIndex;
    }

    public boolean isTimeLimit() {
        return timeLimit;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public void setSeatIndex(String seatIndex) {
        this.seatIndex = seatIndex;
    }

    public void setTimeLimit(boolean timeLimit) {
        this.timeLimit = timeLimit;
    }

    public SeatCmdBean(String seatIndex, int countDown, boolean timeLimit) {
        this.seatIndex = seatIndex;
        this.countDown = countDown;
        this.timeLimit = timeLimit;
    }
}
