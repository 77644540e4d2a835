/*
 * Shows a confirmation dialog for the local user leaving their seat, installed through
 * replaceDialog rather than the assignDialog used for kicks.
 */
package com.velleria.home.live.ui;

public class LeaveSeatDialogTask implements Runnable {
    /**
     * When true, StopCohostCallback finishes the activity after a successful leave.
     */
    public final boolean finishOnSuccess;
    public final VoiceLiveRoomActivity activity;

    public LeaveSeatDialogTask(VoiceLiveRoomActivity a, boolean finish) {
        this.activity = a;
        this.finishOnSuccess = finish;
    }

    @Override
    public void run() {
        String message = String.format("确认离开座位");
        VoiceLiveRoomActivity.replaceDialog(activity, VoiceLiveRoomActivity.createConfirmDialog(activity, "提示", message,
                "取消", "确认", new CancelLeaveSeatAction(this), new ConfirmLeaveSeatAction(this)));
    }
}
