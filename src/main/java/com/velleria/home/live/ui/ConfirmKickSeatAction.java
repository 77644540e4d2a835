/*
 * Confirm handler for the kick-seat dialog: it dismisses the dialog, then asks the server to stop
 * co-hosting for the seat's user, and KickSeatCallback handles the answer.
 */
package com.velleria.home.live.ui;

import app.api.request.LiveStopCohostApi;

public class ConfirmKickSeatAction implements Runnable {
    public final KickSeatDialogTask kickSeatDialogTask;

    public ConfirmKickSeatAction(KickSeatDialogTask task) {
        this.kickSeatDialogTask = task;
    }

    @Override
    public void run() {
        VoiceLiveRoomActivity.dismissDialogOnConfirm(kickSeatDialogTask.activity);
        // The dialog is already dismissed at this point, so an exception here is only printed and
        // the user sees nothing further.
        try {
            LiveStopCohostApi.stopCohost(VoiceLiveRoomActivity.getRoomInfo(kickSeatDialogTask.activity).getRoomId(),
                    kickSeatDialogTask.seat.getUser().getUid(),
                    new KickSeatCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
