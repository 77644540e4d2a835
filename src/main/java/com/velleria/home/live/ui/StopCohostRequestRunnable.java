package com.velleria.home.live.ui;

import app.api.request.LiveStopCohostApi;

/**
 * Confirm action of the removal dialog: runs the base update hook and then asks the server to stop
 * the cohost.
 */
public class StopCohostRequestRunnable implements Runnable {
    public final RemoveSeatUserDialogRunnable dialogRunnable;

    public StopCohostRequestRunnable(RemoveSeatUserDialogRunnable dialogRunnable) {
        this.dialogRunnable = dialogRunnable;
    }

    @Override
    public void run() {
        VoiceLiveRoomOneVsOnePrivateActivity.invokeBaseUpdate(dialogRunnable.activity);
        // A failure while starting the request is only printed, so the dialog gives no feedback in
        // that case.
        try {

            LiveStopCohostApi.stopCohost(VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(dialogRunnable.activity).getRoomId(), dialogRunnable.seat.getUser().getUid(), new StopCohostCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
