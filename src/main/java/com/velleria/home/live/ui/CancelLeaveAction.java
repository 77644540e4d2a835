/*
 * Handles the cancel button of the leave dialog by asking the activity to refresh its state,
 * without leaving the room.
 */
package com.velleria.home.live.ui;

/**
 * 取消离开房间时的回调
 */
class CancelLeaveAction implements Runnable {
    private final LeaveRoomDialogTask dialogTask;

    CancelLeaveAction(LeaveRoomDialogTask dialogTask) {
        this.dialogTask = dialogTask;
    }

    @Override public void run() {
        VoiceLiveRoomOneVsOnePrivateNewActivity.refreshState(dialogTask.activity);
    }
}
