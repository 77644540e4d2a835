package com.velleria.home.live.ui;

/**
 * Cancel action of the kick dialog.
 */
public class VoiceLiveRoomOneVsOneActivity$KickSeatDialogCancelRunnable
        implements Runnable {

    public final VoiceLiveRoomOneVsOneActivity$KickSeatDialogRunnable outer;

    public VoiceLiveRoomOneVsOneActivity$KickSeatDialogCancelRunnable(VoiceLiveRoomOneVsOneActivity$KickSeatDialogRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Refreshes the mic state after the kick is called off.
        VoiceLiveRoomOneVsOneActivity.triggerUpdateMic(outer.activity);
    }
}
