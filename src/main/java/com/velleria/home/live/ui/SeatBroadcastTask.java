/*
 * Runs on the UI thread after an applicant is seated and marks them as co-host, by uid and seat
 * index, in the core helper.
 */
package com.velleria.home.live.ui;

public class SeatBroadcastTask implements Runnable {
    public final ApplyResultCallback resultCallback;

    public SeatBroadcastTask(ApplyResultCallback callback) {
        this.resultCallback = callback;
    }

    @Override
    public void run() {
        // If the helper is missing or not showing, nothing is marked.
        if (VoiceLiveRoomActivity.getCoreHelper(resultCallback.seatCallback.activity) == null
                || !VoiceLiveRoomActivity.getCoreHelper(resultCallback.seatCallback.activity).isShowing()) {
            return;
        }
        VoiceLiveRoomActivity.getCoreHelper(resultCallback.seatCallback.activity).markCoHost(resultCallback.seatCallback.applicant.getUid(),
                resultCallback.seatCallback.seatIndex);
    }
}
