package com.velleria.home.live.ui;

import app.api.request.LiveStopCohostApi;

/**
 * Confirm action: ends co-hosting for the seat's user.
 */
public class VoiceLiveRoomOneVsOneActivity$KickSeatRequestRunnable
        implements Runnable {

    public final VoiceLiveRoomOneVsOneActivity$KickSeatDialogRunnable outer;

    public VoiceLiveRoomOneVsOneActivity$KickSeatRequestRunnable(VoiceLiveRoomOneVsOneActivity$KickSeatDialogRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Runs before the request, whether or not the request later succeeds.
        VoiceLiveRoomOneVsOneActivity.triggerUpdateList(outer.activity);
        try {
            LiveStopCohostApi.stopCohost(VoiceLiveRoomOneVsOneActivity.getRoomInfo(outer.activity).getRoomId(),
                    outer.seat.getUser().getUid(), new VoiceLiveRoomOneVsOneActivity$KickSeatRequestCallback(this));
        } catch (Exception e) {
            // Errors thrown while building the call are only printed.
            e.printStackTrace();
        }
    }

}
