/*
 * Applies a successful seat mute on the main thread: it sets the mute flag of the user at the
 * callback's seat index and redraws that seat's state in the host panel.
 */
package com.velleria.home.live.ui;

public class MuteSeatUiUpdater implements Runnable {
    public final VoiceLiveRoomOneVsOnePrivateNewActivity.MuteSeatCallback callback;
    public MuteSeatUiUpdater(VoiceLiveRoomOneVsOnePrivateNewActivity.MuteSeatCallback callback){
        this.callback=callback;
    }
    @Override
    public void run() {
        int index=callback.seat.getIndex();
        VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(callback.activity).get(index).getUser().setMute(callback.muteSelf);
        callback.activity.mHostPanel.setSeatState(index, callback.muteSelf);
    }
}
