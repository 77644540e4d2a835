package com.velleria.home.live.ui;

public class OwnerKickSeatUiRunnable implements Runnable {
    public final HosterLeaveSeatCallback hosterCallback;

    public OwnerKickSeatUiRunnable(HosterLeaveSeatCallback hosterCallback) {
        this.hosterCallback = hosterCallback;
    }

    @Override
    public void run() {
        // Redraws the seat from the already-cleared list entry, then hides the seat marks.
        hosterCallback.activity.mHostPanel.updateSeat(hosterCallback.seatIndex, VoiceLiveRoomOneVsOnePrivateActivity.getSeats(hosterCallback.activity).get(hosterCallback.seatIndex));

        hosterCallback.activity.mHostPanel.setHostEnabled(false);
    }
}
