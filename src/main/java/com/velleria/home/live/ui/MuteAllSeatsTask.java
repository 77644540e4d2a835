/*
 * Applies a room-wide mute state on the UI thread: seated users get the mute flag, and the host
 * panel and bottom bar are updated.
 */
package com.velleria.home.live.ui;

public class MuteAllSeatsTask implements Runnable {
    public final AllMuteCallback allMuteCallback;

    public MuteAllSeatsTask(AllMuteCallback callback) {
        this.allMuteCallback = callback;
    }

    @Override
    public void run() {
        //可以更新麦位信息
        for (int index = 1; index < 6; index++) {
            // Only seats 1 through 5 with status 1 are touched; seat 0, and seats with any other
            // status, keep their user's mute flag.
            if (VoiceLiveRoomActivity.getSeats(allMuteCallback.activity).get(index).getStatus() == 1) {
                VoiceLiveRoomActivity.getSeats(allMuteCallback.activity).get(index).getUser().setMute(allMuteCallback.allMute);
            }
        }
        allMuteCallback.activity.mHostPanel.setTableEnabled(allMuteCallback.allMute);
        allMuteCallback.activity.mBottomBar.setMuteAll(allMuteCallback.allMute);
    }
}
