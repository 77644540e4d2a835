/*
 * Redraws the UI on the main thread after a successful kick, reading the seat from the activity's
 * list that KickRequestCallback has already cleared.
 */
package com.velleria.home.live.ui;

/**
 * <p>描述：踢去麦位 界面变化</p>
 */
public class KickDoneUiUpdater implements Runnable {
    public final KickRequestCallback callback;
    public KickDoneUiUpdater(KickRequestCallback callback){
        this.callback=callback;
    }
    @Override
    public void run() {
        callback.confirm.prompt.activity.mHostPanel.updateSeat(
                callback.confirm.prompt.seat.getIndex(),
                VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(callback.confirm.prompt.activity).get(callback.confirm.prompt.seat.getIndex())

        );
        callback.confirm.prompt.activity.mHostPanel.setHostEnabled(false);
        // Only when the prompt was made withVoice and the apply queue dialog is showing is the
        // kicked user's application removed from it.
        if(callback.confirm.prompt.withVoice){
            if (callback.confirm.prompt.activity.applyQueueDialog != null && callback.confirm.prompt.activity.applyQueueDialog.isShowing()) {
                callback.confirm.prompt.activity.applyQueueDialog.removeApply(callback.confirm.prompt.seat.getUser().getUid());
            }
        }
    }
}
