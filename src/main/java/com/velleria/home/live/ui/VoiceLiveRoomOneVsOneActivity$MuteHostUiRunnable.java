package com.velleria.home.live.ui;

/**
 * Applies the host mute state to the UI thread views.
 */
public class VoiceLiveRoomOneVsOneActivity$MuteHostUiRunnable
        implements Runnable {

    public final VoiceLiveRoomOneVsOneActivity$MuteHostCallback outer;

    public VoiceLiveRoomOneVsOneActivity$MuteHostUiRunnable(VoiceLiveRoomOneVsOneActivity$MuteHostCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // The host is always held in seat 0.
        VoiceLiveRoomOneVsOneActivity.getSeats(outer.activity).get(0).getUser().setMute(outer.mute);
        outer.activity.mHostPanel.setHostMute(outer.mute);
        // The host's own bottom-bar toggle is kept in step with the host badge.
        outer.activity.mBottomBar.setMuteSelf(outer.mute);
    }


}
