/*
 * Applies an all-mute result on the UI thread. It sets the guest seat's user mute flag in a
 * two-seat list, then gives the same value to the host panel's voice state and the bottom bar's
 * mute-all button.
 */
package com.velleria.home.live.ui;

public class MuteAllUiRunnable implements Runnable {
    public final VoiceLiveRoomOneVsOnePrivateActivity.AllMuteCallback allMuteCallback;

    public MuteAllUiRunnable(VoiceLiveRoomOneVsOnePrivateActivity.AllMuteCallback allMuteCallback) {
        this.allMuteCallback = allMuteCallback;
    }

    @Override
    public void run() {
        // Seat 1 is changed only when the list holds exactly two seats and seat 1 has status 1, so
        // an emptied seat (status 0, null user) is skipped.
        if (VoiceLiveRoomOneVsOnePrivateActivity.getSeats(allMuteCallback.activity).size() == 2 && VoiceLiveRoomOneVsOnePrivateActivity.getSeats(allMuteCallback.activity).get(1).getStatus() == 1) {
            VoiceLiveRoomOneVsOnePrivateActivity.getSeats(allMuteCallback.activity).get(1).getUser().setMute(allMuteCallback.allMute);
        }
        // 全部静音按钮的状态
        allMuteCallback.activity.mHostPanel.setVoiceEnabled(allMuteCallback.allMute);
        allMuteCallback.activity.mBottomBar.setMuteAll(allMuteCallback.allMute);
    }
}
