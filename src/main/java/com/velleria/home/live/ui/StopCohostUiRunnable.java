/*
 * Redraws the panel on the UI thread after a confirmed seat removal. It passes the already-cleared
 * list entry for the removed seat to the host panel, then calls setHostEnabled(false) on the
 * panel.
 */
package com.velleria.home.live.ui;

import com.velleria.home.live.struct.Seat;

public class StopCohostUiRunnable implements Runnable {
    public final StopCohostRequestRunnable.StopCohostCallback stopCohostCallback;

    public StopCohostUiRunnable(StopCohostRequestRunnable.StopCohostCallback stopCohostCallback) {
        this.stopCohostCallback = stopCohostCallback;
    }

    @Override
    public void run() {
        Seat seat = stopCohostCallback.requestRunnable.dialogRunnable.seat;
        VoiceLiveRoomOneVsOnePrivateActivity activity = stopCohostCallback.requestRunnable.dialogRunnable.activity;
        activity.mHostPanel.updateSeat(seat.getIndex(), VoiceLiveRoomOneVsOnePrivateActivity.getSeats(activity).get(seat.getIndex()));

        activity.mHostPanel.setHostEnabled(false);
        // The removed user's pending apply entry is dropped only when the dialog was opened for a
        // cohost and the cohost helper exists and is showing. The uid is read from the captured
        // seat's user.
        if (stopCohostCallback.requestRunnable.dialogRunnable.isCohost && VoiceLiveRoomOneVsOnePrivateActivity.getCohostHelper(activity) != null && VoiceLiveRoomOneVsOnePrivateActivity.getCohostHelper(activity).isShowing()) {
            VoiceLiveRoomOneVsOnePrivateActivity.getCohostHelper(activity).removeApply(seat.getUser().getUid());
        }
    }
}
