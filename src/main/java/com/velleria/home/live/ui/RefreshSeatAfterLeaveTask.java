/*
 * Runs on the UI thread after StopCohostCallback accepts a leave: it redraws the vacated seat,
 * then turns off the speaker and makes the local user an audience member with no seat.
 */
package com.velleria.home.live.ui;

import com.velleria.home.live.interfaces.CoreService;

public class RefreshSeatAfterLeaveTask implements Runnable {
    public final StopCohostCallback stopCohostCallback;

    public RefreshSeatAfterLeaveTask(StopCohostCallback cb) {
        this.stopCohostCallback = cb;
    }

    @Override
    public void run() {
        // The redraw must come first, because it looks the seat up by the current seat index,
        // which is reset to -1 two steps later; after that reset the index no longer names a seat.
        stopCohostCallback.confirmLeaveSeatAction.leaveSeatDialogTask.activity.mHostPanel.updateSeat(
                VoiceLiveRoomActivity.getSeatIndex(stopCohostCallback.confirmLeaveSeatAction.leaveSeatDialogTask.activity),
                VoiceLiveRoomActivity.getSeats(stopCohostCallback.confirmLeaveSeatAction.leaveSeatDialogTask.activity).
                        get(VoiceLiveRoomActivity.getSeatIndex(stopCohostCallback.confirmLeaveSeatAction.leaveSeatDialogTask.activity)));
        VoiceLiveRoomActivity.setSpeakerOn(stopCohostCallback.confirmLeaveSeatAction.leaveSeatDialogTask.activity, false);
        VoiceLiveRoomActivity.setSeatIndex(stopCohostCallback.confirmLeaveSeatAction.leaveSeatDialogTask.activity, -1);
        // The bottom bar and the host panel both read the role back from the activity, so setRole
        // must run before them.
        VoiceLiveRoomActivity.setRole(stopCohostCallback.confirmLeaveSeatAction.leaveSeatDialogTask.activity, CoreService.Role.audience);
        stopCohostCallback.confirmLeaveSeatAction.leaveSeatDialogTask.activity.mBottomBar.setRole(VoiceLiveRoomActivity.getRole(
                stopCohostCallback.confirmLeaveSeatAction.leaveSeatDialogTask.activity));
        stopCohostCallback.confirmLeaveSeatAction.leaveSeatDialogTask.activity.mHostPanel.setRole(VoiceLiveRoomActivity.getRole(
                stopCohostCallback.confirmLeaveSeatAction.leaveSeatDialogTask.activity));
    }
}
