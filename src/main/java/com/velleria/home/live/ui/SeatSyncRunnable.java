/*
 * When the apply queue dialog is showing, marks the listener's user as cohosting at the listener's
 * seat index; otherwise it does nothing.
 */
package com.velleria.home.live.ui;

public class SeatSyncRunnable implements Runnable {
    public final CohostStartListener.CohostStartCallback callback;
    public SeatSyncRunnable(CohostStartListener.CohostStartCallback callback){
        this.callback=callback;
    }

    @Override
    public void run() {
        if (callback.listener.activity.applyQueueDialog != null && callback.listener.activity.applyQueueDialog.isShowing()) {
            callback.listener.activity.applyQueueDialog.markCoHost(callback.listener.fromUser.getUid(), callback.listener.seatIndex);
        }
    }
}
