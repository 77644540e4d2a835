/*
 * Runs when the kick prompt is cancelled, and only refreshes the activity's header.
 */
package com.velleria.home.live.ui;

/**    
 * <p>描述：踢去麦位点击取消回调</p> 
 */
public class KickCancelListener implements Runnable {
    public final KickSeatPrompt prompt;
    public KickCancelListener(KickSeatPrompt prompt){
        this.prompt=prompt;
    }
    @Override
    public void run() {
        VoiceLiveRoomOneVsOnePrivateNewActivity.refreshHeader(prompt.activity);
    }
}
