/*
 * Builds and stores the kick-seat confirmation dialog, names the seated user in the message, and
 * wires cancel and confirm to CancelKickSeatAction and ConfirmKickSeatAction.
 */
package com.velleria.home.live.ui;

import com.velleria.home.live.struct.Seat;

public class KickSeatDialogTask implements Runnable {
    /**
     * RefreshKickedSeatTask reads this later to decide whether to remove the user's apply entry
     * from the core helper.
     */
    public final boolean resetStatic;
    public final VoiceLiveRoomActivity activity;
    public final Seat seat;

    public KickSeatDialogTask(VoiceLiveRoomActivity a, Seat curSeat, boolean reset) {
        this.activity = a;
        this.seat = curSeat;
        this.resetStatic = reset;
    }

    @Override
    public void run() {
        String message = String.format("请用户（%s）离开座位", seat.getUser().getuName());
        VoiceLiveRoomActivity.assignDialog(activity, VoiceLiveRoomActivity.createConfirmDialog2(activity, "提示", message,
                "取消", "确认", new CancelKickSeatAction(this), new ConfirmKickSeatAction(this)));
    }
}
