/*
 * Applies a host mute result on the UI thread. It sets the mute flag on the user at seat 0, then
 * shows the same value on the host panel and the bottom bar's mute-self button.
 */
package com.velleria.home.live.ui;

public class MuteHostSeatUiRunnable implements Runnable {
    public final VoiceLiveRoomOneVsOnePrivateActivity.MuteHostSeatCallback muteHostSeatCallback;

    public MuteHostSeatUiRunnable(VoiceLiveRoomOneVsOnePrivateActivity.MuteHostSeatCallback muteHostSeatCallback) {
        this.muteHostSeatCallback = muteHostSeatCallback;
    }

    @Override
    public void run() {

        // Seat 0 must hold a user when this runs.
        VoiceLiveRoomOneVsOnePrivateActivity.getSeats(muteHostSeatCallback.activity).get(0).getUser().setMute(muteHostSeatCallback.muted);

        muteHostSeatCallback.activity.mHostPanel.setMuted(muteHostSeatCallback.muted);
        muteHostSeatCallback.activity.mBottomBar.setMuteSelf(muteHostSeatCallback.muted);
    }
}
