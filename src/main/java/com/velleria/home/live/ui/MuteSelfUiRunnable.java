/*
 * Shows the local user's own mute change on the UI thread. It updates the panel state of the seat
 * the activity reports as the user's own, then sets the bottom bar's mute-self button to the same
 * value.
 */
package com.velleria.home.live.ui;

public class MuteSelfUiRunnable implements Runnable {
    public final VoiceLiveRoomOneVsOnePrivateActivity.MuteSelfCallback muteSelfCallback;

    public MuteSelfUiRunnable(VoiceLiveRoomOneVsOnePrivateActivity.MuteSelfCallback muteSelfCallback) {
        this.muteSelfCallback = muteSelfCallback;
    }

    @Override
    public void run() {
        muteSelfCallback.activity.mHostPanel.setSeatState(VoiceLiveRoomOneVsOnePrivateActivity.getMySeatIndex(muteSelfCallback.activity), muteSelfCallback.muted);
        muteSelfCallback.activity.mBottomBar.setMuteSelf(muteSelfCallback.muted);
    }
}
