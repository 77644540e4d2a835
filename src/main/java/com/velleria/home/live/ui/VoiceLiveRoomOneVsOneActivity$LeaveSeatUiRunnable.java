package com.velleria.home.live.ui;

import com.velleria.home.live.interfaces.CoreService;

/**
 * Runs on the UI thread after a successful leave and resets this user's seat and role.
 */
public class VoiceLiveRoomOneVsOneActivity$LeaveSeatUiRunnable implements Runnable {

    public final VoiceLiveRoomOneVsOneActivity$LeaveSeatRequestCallback outer;

    public VoiceLiveRoomOneVsOneActivity$LeaveSeatUiRunnable(VoiceLiveRoomOneVsOneActivity$LeaveSeatRequestCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // The panel is redrawn from the emptied seat before the index is cleared.
        outer.outer.outer.activity.mHostPanel.updateSeat(VoiceLiveRoomOneVsOneActivity.getSeatIndex(outer.outer.outer.activity),
                VoiceLiveRoomOneVsOneActivity.getSeats(outer.outer.outer.activity).get(VoiceLiveRoomOneVsOneActivity.getSeatIndex(outer.outer.outer.activity)));
        VoiceLiveRoomOneVsOneActivity.setOwnerMode(outer.outer.outer.activity, false);
        // -1 means the user holds no seat; seat lookups by index must not run after this.
        VoiceLiveRoomOneVsOneActivity.setSeatIndex(outer.outer.outer.activity,-1);
        VoiceLiveRoomOneVsOneActivity.setRole(outer.outer.outer.activity, CoreService.Role.audience);
        // The bottom bar and host panel both take the role that was just set, so they stay in
        // sync.
        outer.outer.outer.activity.mBottomBar.setRole(VoiceLiveRoomOneVsOneActivity.getRole(outer.outer.outer.activity));
        outer.outer.outer.activity.mHostPanel.setRole(VoiceLiveRoomOneVsOneActivity.getRole(outer.outer.outer.activity));
    }
}
