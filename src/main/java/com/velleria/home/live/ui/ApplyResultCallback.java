/*
 * Handles the result of the peer message that ApplySeatCallback sends to an applicant: a failure
 * shows a fixed toast, and a success seats the applicant and may also mark them as co-host.
 */
package com.velleria.home.live.ui;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import toast.ToastUtils;

public class ApplyResultCallback implements ResultCallback {
    public final ApplySeatCallback seatCallback;

    public ApplyResultCallback(ApplySeatCallback callback) {
        this.seatCallback = callback;
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        ToastUtils.show("对方已经取消申请");
    }

    @Override
    public void onSuccess(Object obj) {
        // Status 1 is written for the applicant's seat index by a direct call, unlike the co-host
        // marking below, which is posted to the UI thread.
        VoiceLiveRoomActivity.dispatchUserSeatUpdate(seatCallback.activity, seatCallback.seatIndex, 1, seatCallback.applicant);
        if (seatCallback.broadcast) {
            seatCallback.activity.runOnUiThread(new SeatBroadcastTask(this));
        }
    }
}
