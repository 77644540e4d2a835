/*
 * Mirrors the room-wide mute mode on the main thread into the seat model, host panel and bottom
 * bar.
 */
package com.velleria.home.live.ui;

/**    
 * <p>描述：全局</p> 
 */
public class MuteAllUiUpdater implements Runnable{
    public final MuteAllCallback callback;
    public MuteAllUiUpdater(MuteAllCallback callback){
        this.callback=callback;
    }

    @Override
    public void run() {
        // status 1: seat is occupied
        if(VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(callback.activity).size()==2
                && VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(callback.activity).get(1).getStatus()==1){
            VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(callback.activity).get(1).getUser().setMute(callback. muteAll);
        }
        callback.activity.mHostPanel.setVoiceEnabled(callback. muteAll);
        callback.activity.mBottomBar.setMuteAll(callback.muteAll);

    }
}
