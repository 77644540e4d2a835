/*
 * Shows the dialog that asks a seated user to leave, with the user's name in the message, and
 * stores it as the activity's live dialog, its two buttons wired to KickCancelListener and
 * KickConfirmListener.
 */
package com.velleria.home.live.ui;

import com.velleria.home.live.struct.Seat;

/**    
 * <p>描述：踢去麦位</p> 
 */
public class KickSeatPrompt implements Runnable {
    public final VoiceLiveRoomOneVsOnePrivateNewActivity activity;
    public final Seat seat;
    /**
     * Read only after a successful kick, to decide whether the user is also removed from the open
     * apply queue dialog.
     */
    public final boolean withVoice;
    public KickSeatPrompt(VoiceLiveRoomOneVsOnePrivateNewActivity activity, Seat seat, boolean withVoice){
        this.activity=activity;
        this.seat=seat;
        this.withVoice=withVoice;
    }
    @Override
    public void run() {
        String msg = String.format("请用户（%s）离开座位", seat.getUser().getuName());
        VoiceLiveRoomOneVsOnePrivateNewActivity.setLiveDialog(activity,VoiceLiveRoomOneVsOnePrivateNewActivity.createAlertDialog(
                activity,
                "提示", msg, "取消", "确认",
                new KickCancelListener(this),
                new KickConfirmListener(this))
        );

    }
}
