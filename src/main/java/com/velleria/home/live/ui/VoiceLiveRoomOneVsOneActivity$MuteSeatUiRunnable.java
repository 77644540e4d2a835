package com.velleria.home.live.ui;

/**
 * Updates the muted seat's model and icon on the UI thread.
 */
public class VoiceLiveRoomOneVsOneActivity$MuteSeatUiRunnable
        implements Runnable {

    public final VoiceLiveRoomOneVsOneActivity$MuteSeatCallback outer;

    public VoiceLiveRoomOneVsOneActivity$MuteSeatUiRunnable(VoiceLiveRoomOneVsOneActivity$MuteSeatCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        int index = outer.seat.getIndex();
        // The seat is looked up again by index, so its user must not have been cleared in the
        // meantime.
        VoiceLiveRoomOneVsOneActivity.getSeats(outer.activity).get(index).getUser().setMute(outer.mute);
        outer.activity.mHostPanel.setSeatMute(index, outer.mute);
    }
}
