/*
 * Runs on the UI thread after cohosting stops. It redraws the seat at the current mic index and
 * disables the host controls. It then resets the activity to an audience member who is not
 * cohosting and has no mic index.
 */
package com.velleria.home.live.ui;

import com.velleria.home.live.interfaces.CoreService;

/**
 * 离开房间时 重置座位的UI操作运行
 */
class ResetSeatUiTask implements Runnable {
    private final LeaveRoomTask.StopCohostCallback callback;

    ResetSeatUiTask(LeaveRoomTask.StopCohostCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // This must run before setMicIndex(-1) below, because the seat lookup uses the index the
        // activity still holds.
        callback.task.dialogTask.activity.mHostPanel.updateSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.getMicIndex(callback.task.dialogTask.activity),
                VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(callback.task.dialogTask.activity).get(VoiceLiveRoomOneVsOnePrivateNewActivity.getMicIndex(callback.task.dialogTask.activity)));
        callback.task.dialogTask.activity.mHostPanel
                .setHostEnabled(false);
        // 清除主播的所有状态
        VoiceLiveRoomOneVsOnePrivateNewActivity.setCohosting(callback.task.dialogTask.activity, false);
        // mRole 恢复到 audience (去掉副主播)
        VoiceLiveRoomOneVsOnePrivateNewActivity.setMicIndex(callback.task.dialogTask.activity, -1);
        VoiceLiveRoomOneVsOnePrivateNewActivity.setRole(callback.task.dialogTask.activity, CoreService.Role.audience);
        // The bar and the panel are updated after setRole so that both read the audience role just
        // stored.
        callback.task.dialogTask.activity.mBottomBar.setRole(VoiceLiveRoomOneVsOnePrivateNewActivity.getRole(callback.task.dialogTask.activity));
        callback.task.dialogTask.activity.mHostPanel
                .setRole(VoiceLiveRoomOneVsOnePrivateNewActivity.getRole(callback.task.dialogTask.activity));
    }
}
