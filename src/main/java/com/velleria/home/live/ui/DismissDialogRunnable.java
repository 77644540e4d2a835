/*
 * Cancel action of the seat-removal dialog: when run, it closes the activity's current dialog,
 * reached through the dialog runnable that built it, and sends no request.
 */
package com.velleria.home.live.ui;

public class DismissDialogRunnable implements Runnable {
    public final RemoveSeatUserDialogRunnable removeSeatUserDialogRunnable;

    public DismissDialogRunnable(RemoveSeatUserDialogRunnable removeSeatUserDialogRunnable) {
        this.removeSeatUserDialogRunnable = removeSeatUserDialogRunnable;
    }

    @Override
    public void run() {
        VoiceLiveRoomOneVsOnePrivateActivity.cancelDialog(removeSeatUserDialogRunnable.activity);
    }
}
