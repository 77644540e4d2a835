package com.velleria.home.live.ui;

public class SeatSyncRunnable implements Runnable {
    public final CohostStartCallback callback;
    public SeatSyncRunnable(CohostStartCallback callback){
        this.callback=callback;
    }

    @Override
    public void run() {
        // Audio is set only when the voice manager exists and is already in a channel; otherwise
        // nothing happens.
        if (VoiceLiveRoomOneVsOnePrivateNewActivity.getVoiceManager(callback.task.activity) != null && VoiceLiveRoomOneVsOnePrivateNewActivity.getVoiceManager(callback.task.activity).isInChannel()) {
            // Applies the enable flag from the co-host task to the target user's audio.
            VoiceLiveRoomOneVsOnePrivateNewActivity.getVoiceManager(callback.task.activity).setUserAudio(callback.task.target.getUid(), callback.task.enable);
        }
    }
}
