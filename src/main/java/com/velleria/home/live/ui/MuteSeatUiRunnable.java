/*
 * Applies a single-seat mute result on the UI thread. It finds the list entry by the captured
 * seat's index, sets that entry's user mute flag, and updates that seat's state on the host panel,
 * so a seat at index 1 changes get(1) and panel seat 1.
 */
package com.velleria.home.live.ui;

public class MuteSeatUiRunnable implements Runnable {
    public final MuteSeatCallback muteSeatCallback;

    public MuteSeatUiRunnable(MuteSeatCallback muteSeatCallback) {
        this.muteSeatCallback = muteSeatCallback;
    }

    @Override
    public void run() {

        int seatIndex = muteSeatCallback.seat.getIndex();
        VoiceLiveRoomOneVsOnePrivateActivity.getSeats(muteSeatCallback.activity).get(seatIndex).getUser().setMute(muteSeatCallback.muted);

        muteSeatCallback.activity.mHostPanel.setSeatState(seatIndex, muteSeatCallback.muted);

    }
}
