/*
 * Redraws one seat on the UI thread after the host-side leave succeeds, then disables the host
 * controls. The redraw uses the seat model that HosterLeaveCallback has already emptied.
 */
package com.velleria.home.live.ui;

/**
 * 主播端离开房间时 清空座位用的
 *
 */
class ClearSeatUiTask implements Runnable {
    private final HosterLeaveCallback callback;

    ClearSeatUiTask(HosterLeaveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.mHostPanel.updateSeat(callback.seatIndex, VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(callback.activity).get(callback.seatIndex));
        callback.activity.mHostPanel.setHostEnabled(false);
    }
}
