/*
 * Runs when the kick prompt is confirmed: it refreshes the footer, then asks the server to stop
 * cohosting for the seat's user in the current room, and KickRequestCallback handles the answer.
 */
package com.velleria.home.live.ui;

import app.api.request.LiveStopCohostApi;

/**    
 * <p>描述：踢去麦位 点击确定回调</p> 
 */
public class KickConfirmListener implements Runnable {
    public final KickSeatPrompt prompt;
    public KickConfirmListener(KickSeatPrompt prompt){
        this.prompt=prompt;
    }
    @Override
    public void run() {
        VoiceLiveRoomOneVsOnePrivateNewActivity.refreshFooter(prompt.activity);
        try {
            LiveStopCohostApi.stopCohost(VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomBean(prompt.activity).getRoomId(),prompt.seat.getUser().getUid(),
                    new KickRequestCallback(this)
            );
        } catch (Exception e) {
            // An exception thrown while starting the request is only printed, so no callback runs
            // for it.
            e.printStackTrace();
        }
    }
}
