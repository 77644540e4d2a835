/*
 * Applies a successful host mute on the main thread by setting the mute flag of the user in seat
 * 0, then updating the host panel and bottom bar to match.
 */
package com.velleria.home.live.ui;

public class HostMuteUiUpdater implements Runnable {
    public final HostMuteCallback callback;
    public HostMuteUiUpdater(HostMuteCallback callback){
        this.callback=callback;
    }
    @Override
    public void run() {
        VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(callback.activity).get(0).getUser().setMute(callback.muteSelf);
        callback.activity.mHostPanel.setMuted(callback.muteSelf);
        callback.activity.mBottomBar.setMuteSelf(callback.muteSelf);
    }
}
