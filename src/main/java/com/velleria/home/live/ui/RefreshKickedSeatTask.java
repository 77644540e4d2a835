/*
 * Redraws a kicked seat on the UI thread from the activity's seat list entry, which
 * KickSeatCallback has already cleared, and can also update the core helper.
 */
package com.velleria.home.live.ui;

public class RefreshKickedSeatTask implements Runnable {
    public final KickSeatCallback kickSeatCallback;

    public RefreshKickedSeatTask(KickSeatCallback cb) {
        this.kickSeatCallback = cb;
    }

    @Override
    public void run() {
        kickSeatCallback.confirmKickSeatAction.kickSeatDialogTask.activity.mHostPanel.updateSeat(kickSeatCallback.confirmKickSeatAction.kickSeatDialogTask.seat.getIndex(),
                VoiceLiveRoomActivity.getSeats(kickSeatCallback.confirmKickSeatAction.kickSeatDialogTask.activity).get(kickSeatCallback.confirmKickSeatAction.kickSeatDialogTask.seat.getIndex()));
        // The user's uid is removed from the helper's apply list only when the dialog task's
        // resetStatic flag is set and the core helper exists and is showing; a hidden or absent
        // helper is skipped.
        if (kickSeatCallback.confirmKickSeatAction.kickSeatDialogTask.resetStatic) {
            if (VoiceLiveRoomActivity.getCoreHelper(kickSeatCallback.confirmKickSeatAction.kickSeatDialogTask.activity) != null &&
                    VoiceLiveRoomActivity.getCoreHelper(kickSeatCallback.confirmKickSeatAction.kickSeatDialogTask.activity).isShowing()) {
                VoiceLiveRoomActivity.getCoreHelper(kickSeatCallback.confirmKickSeatAction.kickSeatDialogTask.activity).removeApply(kickSeatCallback.confirmKickSeatAction.kickSeatDialogTask.seat.getUser().getUid());
            }
        }
    }
}
