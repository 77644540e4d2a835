package com.velleria.home.live.ui;

import app.api.request.LiveStopCohostApi;

/**
 * Confirm action of the leave-seat dialog: asks the server to end co-hosting for this user.
 */
public class VoiceLiveRoomOneVsOneActivity$LeaveSeatRequestRunnable
        implements Runnable {

    public final VoiceLiveRoomOneVsOneActivity$LeaveSeatDialogRunnable outer;

    public VoiceLiveRoomOneVsOneActivity$LeaveSeatRequestRunnable(VoiceLiveRoomOneVsOneActivity$LeaveSeatDialogRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Runs before the request is sent, whether or not the request later succeeds.
        VoiceLiveRoomOneVsOneActivity.triggerUpdateHost(outer.activity);
        try {
            // Failures thrown while building the call, such as missing room data, are only
            // printed; no toast is shown and no retry happens.
            LiveStopCohostApi.stopCohost(VoiceLiveRoomOneVsOneActivity.getRoomInfo(outer.activity).getRoomId(), VoiceLiveRoomOneVsOneActivity.getRoomEnterData(outer.activity).getUserId(),
                    new VoiceLiveRoomOneVsOneActivity$LeaveSeatRequestCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
