package com.velleria.home.live.ui;

import app.api.request.LiveStopCohostApi;

/**
 * 真正的离开房间的回调
 *
 */
class LeaveRoomTask implements Runnable {
    final LeaveRoomDialogTask dialogTask;

    LeaveRoomTask(LeaveRoomDialogTask dialogTask) {
        this.dialogTask = dialogTask;
    }

    @Override
    public void run() {
        // State is refreshed before the stop request, whose callback reads the current seat index.
        VoiceLiveRoomOneVsOnePrivateNewActivity.refreshState(dialogTask.activity);
        // Any exception from building or sending the request is only printed, so the user stays in
        // the room with no notice.
        try {
            LiveStopCohostApi.stopCohost(VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomItem(dialogTask.activity).getRoomId(), VoiceLiveRoomOneVsOnePrivateNewActivity.getEnterData(dialogTask.activity).getUserId(),
                    new StopCohostCallback(LeaveRoomTask.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
