/*
 * Runs on the UI thread after MuteSelfCallback succeeds: it redraws the local user's seat from the
 * seat list at the current seat index and updates the bottom bar's self-mute state.
 */
package com.velleria.home.live.ui;

public class RefreshMuteSelfTask implements Runnable {
    public final MuteSelfCallback muteSelfCallback;

    public RefreshMuteSelfTask(MuteSelfCallback cb) {
        this.muteSelfCallback = cb;
    }

    @Override
    public void run() {
        muteSelfCallback.activity.mHostPanel.updateSeat(VoiceLiveRoomActivity.getSeatIndex(muteSelfCallback.activity),
                VoiceLiveRoomActivity.getSeats(muteSelfCallback.activity).get(VoiceLiveRoomActivity.getSeatIndex(muteSelfCallback.activity)));
        muteSelfCallback.activity.mBottomBar.setMuteSelf(muteSelfCallback.mute);
    }
}
