package com.velleria.home.live.ui;

/**
 * Shows the "leave seat" confirmation for the current user; restoreVoice is read only after a
 * successful leave.
 */
public class VoiceLiveRoomOneVsOneActivity$LeaveSeatDialogRunnable
        implements Runnable {

    public final VoiceLiveRoomOneVsOneActivity activity;
    public final boolean restoreVoice;


    public VoiceLiveRoomOneVsOneActivity$LeaveSeatDialogRunnable(VoiceLiveRoomOneVsOneActivity activity, boolean restoreVoice) {
        this.activity = activity;
        this.restoreVoice = restoreVoice;
    }

    @Override
    public void run() {
        final String contentText = String.format("确认离开座位");
        // The dialog is stored on the activity so it can be reached later; cancel refreshes seats,
        // confirm sends the leave request.
        VoiceLiveRoomOneVsOneActivity.setPendingDialog(activity, VoiceLiveRoomOneVsOneActivity.showConfirmDialog(activity,
                "提示", contentText, "取消", "确认", new VoiceLiveRoomOneVsOneActivity$LeaveSeatDialogDismissRunnable(this), new VoiceLiveRoomOneVsOneActivity$LeaveSeatRequestRunnable(this)));
    }


}
