/*
 * Carries an activity, a seat and a success flag so that run(), posted to the UI thread, can
 * redraw that one seat on the host panel.
 */
package com.velleria.home.live.ui;

import com.velleria.home.live.struct.Seat;

/**
 * UI-thread redraw of one seat of the private room after its user's info was refreshed; nothing is
 * redrawn when the refresh did not succeed.
 */
public class RefreshSeatUserInfoRunnable implements Runnable {
    public final VoiceLiveRoomOneVsOnePrivateActivity activity;
    public final Seat seat;
    public final boolean isSucceed;

    public RefreshSeatUserInfoRunnable(VoiceLiveRoomOneVsOnePrivateActivity activity, Seat seat, boolean isSucceed) {
        this.activity = activity;
        this.seat = seat;
        this.isSucceed = isSucceed;
    }

    @Override
    public void run() {
        if (isSucceed) {
            // The seat's own index picks which panel slot is redrawn, so the Seat must already
            // carry its final index.
            activity.mHostPanel.updateSeat(seat.getIndex(), seat);
        }
    }
}
