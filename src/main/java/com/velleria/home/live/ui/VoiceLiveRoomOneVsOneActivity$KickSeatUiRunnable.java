package com.velleria.home.live.ui;

/**
 * Redraws the emptied seat and may remove the user from the session.
 */
public class VoiceLiveRoomOneVsOneActivity$KickSeatUiRunnable implements Runnable {

    public final VoiceLiveRoomOneVsOneActivity$KickSeatRequestCallback outer;

    public VoiceLiveRoomOneVsOneActivity$KickSeatUiRunnable(VoiceLiveRoomOneVsOneActivity$KickSeatRequestCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.outer.outer.activity.mHostPanel.updateSeat(outer.outer.outer.seat.getIndex(),
                VoiceLiveRoomOneVsOneActivity.getSeats(outer.outer.outer.activity).get(outer.outer.outer.seat.getIndex()));
        if (outer.outer.outer.removeFromSession) {
            // Removal is skipped when no session controller exists or it is not ready yet.
            if ( VoiceLiveRoomOneVsOneActivity.getSessionController(outer.outer.outer.activity) != null && VoiceLiveRoomOneVsOneActivity.getSessionController(outer.outer.outer.activity).isReady()) {
                 // Reads the uid from the seat object that was passed in, which is separate from
                 // the seat entry that was cleared.
                 VoiceLiveRoomOneVsOneActivity.getSessionController(outer.outer.outer.activity).removeAudience(outer.outer.outer.seat.getUser().getUid());
            }
        }
    }
}
