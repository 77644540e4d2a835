package com.velleria.home.live.ui;

import com.velleria.home.live.struct.Seat;

/**
 * Asks for confirmation before removing the user in a seat; removeFromSession decides whether that
 * user is also dropped from the session.
 */
public class VoiceLiveRoomOneVsOneActivity$KickSeatDialogRunnable
        implements Runnable {

    public final VoiceLiveRoomOneVsOneActivity activity;
    public final Seat seat;
    public final boolean removeFromSession;

    public VoiceLiveRoomOneVsOneActivity$KickSeatDialogRunnable(VoiceLiveRoomOneVsOneActivity activity, Seat seat, boolean removeFromSession) {
        this.activity = activity;
        this.seat = seat;
        this.removeFromSession = removeFromSession;
    }

    @Override
    public void run() {

        // The seat must have a user, because the name is read right away.
        final String contentText = String.format("请用户（%s）离开座位", seat.getUser().getuName());
        VoiceLiveRoomOneVsOneActivity.setAlertDialog(activity, VoiceLiveRoomOneVsOneActivity.showActionDialog(activity, "提示", contentText,
                "取消", "确认", new VoiceLiveRoomOneVsOneActivity$KickSeatDialogCancelRunnable(this), new VoiceLiveRoomOneVsOneActivity$KickSeatRequestRunnable(this)));

    }

}
