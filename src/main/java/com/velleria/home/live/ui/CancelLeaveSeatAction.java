/*
 * Cancel handler for the leave-seat dialog built by LeaveSeatDialogTask; it dismisses the dialog
 * and leaves the seat and role unchanged.
 */
package com.velleria.home.live.ui;

public class CancelLeaveSeatAction implements Runnable {
    public final LeaveSeatDialogTask leaveSeatDialogTask;

    public CancelLeaveSeatAction(LeaveSeatDialogTask task) {
        this.leaveSeatDialogTask = task;
    }

    @Override
    public void run() {
        VoiceLiveRoomActivity.dismissDialogOnCancel(leaveSeatDialogTask.activity);
    }
}
