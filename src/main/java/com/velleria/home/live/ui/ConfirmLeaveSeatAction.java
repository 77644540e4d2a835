/*
 * Confirm handler for the leave-seat dialog: after dismissing it, it asks the server to stop
 * co-hosting for the local user, whose id comes from the activity's enter data, and passes the
 * answer to StopCohostCallback.
 */
package com.velleria.home.live.ui;

import app.api.request.LiveStopCohostApi;

public class ConfirmLeaveSeatAction implements Runnable {
    public final LeaveSeatDialogTask leaveSeatDialogTask;

    public ConfirmLeaveSeatAction(LeaveSeatDialogTask task) {
        this.leaveSeatDialogTask = task;
    }

    @Override
    public void run() {
        VoiceLiveRoomActivity.dismissDialogOnConfirm(leaveSeatDialogTask.activity);
        // Exceptions are printed and swallowed, and the dialog stays dismissed.
        try {
            LiveStopCohostApi.stopCohost(VoiceLiveRoomActivity.getRoomInfo(leaveSeatDialogTask.activity).getRoomId(),
                    VoiceLiveRoomActivity.getEnterData(leaveSeatDialogTask.activity).getUserId(),
                    new StopCohostCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
