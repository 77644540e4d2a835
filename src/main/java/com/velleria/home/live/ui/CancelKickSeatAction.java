/*
 * Cancel handler for the kick-seat confirmation dialog built by KickSeatDialogTask; it only
 * dismisses the dialog, so no request is sent.
 */
package com.velleria.home.live.ui;

public class CancelKickSeatAction implements Runnable {
    public final KickSeatDialogTask kickSeatDialogTask;

    public CancelKickSeatAction(KickSeatDialogTask task) {
        this.kickSeatDialogTask = task;
    }

    @Override
    public void run() {
        VoiceLiveRoomActivity.dismissDialogOnCancel(kickSeatDialogTask.activity);
    }
}
