package com.velleria.home.live.ui;

/**
 * Applies the self-mute result to the seat icon and the bottom-bar toggle.
 */
public class VoiceLiveRoomOneVsOneActivity$MuteSelfUiRunnable
        implements Runnable {

    public final VoiceLiveRoomOneVsOneActivity$MuteSelfCallback outer;

    public VoiceLiveRoomOneVsOneActivity$MuteSelfUiRunnable(VoiceLiveRoomOneVsOneActivity$MuteSelfCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Uses the current seat index, so it must run before leaving the seat resets that index to
        // -1.
        outer.activity.mHostPanel.setSeatMute(VoiceLiveRoomOneVsOneActivity.getSeatIndex(outer.activity), outer.mute);
        outer.activity.mBottomBar.setMuteSelf(outer.mute);
    }


}
