/*
 * Shows the user's own microphone change on the main thread, at the activity's current mic seat
 * and in the bottom bar; no seat model is changed here.
 */
package com.velleria.home.live.ui;

/**    
 * <p>描述：个人设置自己麦克风</p> 
 */
public class MuteSelfUiUpdater implements Runnable {
    public final VoiceLiveRoomOneVsOnePrivateNewActivity.MuteSelfCallback callback;
    public MuteSelfUiUpdater(VoiceLiveRoomOneVsOnePrivateNewActivity.MuteSelfCallback callback){
        this.callback=callback;
    }
    @Override
    public void run() {
        callback.activity.mHostPanel.setSeatState(VoiceLiveRoomOneVsOnePrivateNewActivity.getMicIndex(callback.activity), callback.muteSelf);
        callback.activity.mBottomBar.setMuteSelf(callback.muteSelf);
    }
}
