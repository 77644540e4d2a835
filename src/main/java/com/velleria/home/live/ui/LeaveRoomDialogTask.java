/*
 * Shows a two-button confirmation before leaving. Cancel runs CancelLeaveAction and confirm runs
 * LeaveRoomTask, and both receive this task so they can reach the activity and the resetHostState
 * flag.
 */
package com.velleria.home.live.ui;

/**
 * 展示要离开房间时提示的弹窗
 *
 */
class LeaveRoomDialogTask implements Runnable {
    final VoiceLiveRoomOneVsOnePrivateNewActivity activity;
    /**
     * StopCohostCallback reads this to decide whether cohosting is also switched off.
     */
    final boolean resetHostState;

    LeaveRoomDialogTask(VoiceLiveRoomOneVsOnePrivateNewActivity activity, boolean resetHostState) {
        this.activity = activity;
        this.resetHostState = resetHostState;
    }

    @Override
    public void run() {
        // 提示离开房间后 服务将结束
        String message = String.format("离开房间后本次服务将结束");
        VoiceLiveRoomOneVsOnePrivateNewActivity.setDialog(activity, VoiceLiveRoomOneVsOnePrivateNewActivity.createDualButtonDialog(
                activity,
                "提示",
                message,
                "取消",
                "确认",
                new CancelLeaveAction(LeaveRoomDialogTask.this),
                new LeaveRoomTask(LeaveRoomDialogTask.this)));
    }
}
