/*
 * Appends a chat message to the activity's message list, then refreshes the bottom bar and host
 * panel using state held by the join callback. It is a Runnable so it can be posted to the UI
 * thread.
 */
package com.velleria.home.live.ui;

import com.velleria.home.live.struct.RtmMsg;

/**
 * 添加消息 (新增self消息时 更新UI用的)
 */
class AddMessageUiTask implements Runnable {
    private final VoiceLiveRoomOneVsOnePrivateNewActivity.SeatJoinCallback joinCallback;
    private final RtmMsg msg;

    AddMessageUiTask(VoiceLiveRoomOneVsOnePrivateNewActivity.SeatJoinCallback seatJoinCallback, RtmMsg msg) {
        this.joinCallback = seatJoinCallback;
        this.msg = msg;
    }

    @Override
    public void run() {
        joinCallback.activity.mMessageList.addChatMessage(msg);
        // The role is read when the task runs, not when it is built, so the bar and the panel show
        // the same current role.
        joinCallback.activity.mBottomBar.setRole(VoiceLiveRoomOneVsOnePrivateNewActivity.getRole(joinCallback.activity));
        joinCallback.activity.mBottomBar.setIsPayEnterByVelleriaMoney(joinCallback.payByVelleriaMoney);
        joinCallback.activity.mHostPanel.setRole(VoiceLiveRoomOneVsOnePrivateNewActivity.getRole(joinCallback.activity));
    }
}
