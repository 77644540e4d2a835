/*
 * Runs on the UI thread after a successful host mute change: it stores the mute flag on seat 0's
 * user and passes the same flag to the host panel and the bottom bar.
 */
package com.velleria.home.live.ui;

public class RefreshHostMuteTask implements Runnable {
    public final MuteHostSeatCallback muteHostSeatCallback;

    public RefreshHostMuteTask(MuteHostSeatCallback callback) {
        this.muteHostSeatCallback = callback;
    }

    @Override
    public void run() {
        VoiceLiveRoomActivity.getSeats(muteHostSeatCallback.activity).get(0).getUser().setMute(muteHostSeatCallback.mute);
        muteHostSeatCallback.activity.mHostPanel.setSpeakingEnabled(muteHostSeatCallback.mute);
        muteHostSeatCallback.activity.mBottomBar.setMuteSelf(muteHostSeatCallback.mute);
    }
}
