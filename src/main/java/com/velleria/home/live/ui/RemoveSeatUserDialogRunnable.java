/*
 * Shows the owner a confirm dialog that asks the seated user to leave. Cancel runs
 * DismissDialogRunnable and confirm runs StopCohostRequestRunnable, and both read this runnable's
 * activity, seat and isCohost fields.
 */
package com.velleria.home.live.ui;

import com.velleria.home.live.struct.Seat;

public class RemoveSeatUserDialogRunnable implements Runnable {
    public final VoiceLiveRoomOneVsOnePrivateActivity activity;
    public final Seat seat;
    public final boolean isCohost;

    public RemoveSeatUserDialogRunnable(VoiceLiveRoomOneVsOnePrivateActivity activity, Seat seat, boolean isCohost) {
        this.activity = activity;
        this.seat = seat;
        this.isCohost = isCohost;
    }

    @Override
    public void run() {
        // The seat's user name fills the %s, so the seat must hold a user when this runs.
        String msg = String.format("请用户（%s）离开座位", seat.getUser().getuName());
        VoiceLiveRoomOneVsOnePrivateActivity.setDialog(activity, VoiceLiveRoomOneVsOnePrivateActivity.createDialog(activity, "提示", msg, "取消", "确认", new DismissDialogRunnable(this), new StopCohostRequestRunnable(this)));
    }
}
