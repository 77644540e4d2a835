package com.velleria.home.live.ui;

/**
 * Cancel action of the leave-seat dialog.
 */
public class VoiceLiveRoomOneVsOneActivity$LeaveSeatDialogDismissRunnable
        implements Runnable {
    public final VoiceLiveRoomOneVsOneActivity$LeaveSeatDialogRunnable outer;


    public VoiceLiveRoomOneVsOneActivity$LeaveSeatDialogDismissRunnable(VoiceLiveRoomOneVsOneActivity$LeaveSeatDialogRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Refreshes seat state so the UI matches after the user backs out.
        VoiceLiveRoomOneVsOneActivity.triggerUpdateSeats(outer.activity);
    }
}
