/*
 * Completes the local user leaving their seat once the server accepts the stop-cohost request. On
 * a true result it switches the RTC engine to the audience role with local audio off, broadcasts a
 * channel command with the seat index, and clears that seat entry. It then posts
 * RefreshSeatAfterLeaveTask for the UI and role changes, and the activity may be finished. A false
 * result or an API error only shows a toast and leaves the seat as it was.
 */
package com.velleria.home.live.ui;

import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.SeatCmdBean;

import util.Logger;

import toast.ToastUtils;

import app.rtc.RtcManager;

import app.rtc.RtmManager;

import app.api.request.LiveStopCohostApi;

import app.chat.message2.CmdMessageFactory;

public class StopCohostCallback implements LiveStopCohostApi.LiveStopCohostListener {
    public final ConfirmLeaveSeatAction confirmLeaveSeatAction;

    public StopCohostCallback(ConfirmLeaveSeatAction clsa) {
        this.confirmLeaveSeatAction = clsa;
    }

    @Override
    public void onSuccess(Boolean result) {
        if (result) {
            Logger.log("VoiceLiv_debug", "LiveStopCohostRequest result:" + result.toString());
            // 2 = audience role
            RtcManager.getInstance().getEngine().setClientRole(2);
            // Local capture is disabled along with the role change, so the microphone is no longer
            // captured after leaving.
            RtcManager.getInstance().getEngine().enableLocalAudio(false);
            // The seat index is read here, before RefreshSeatAfterLeaveTask resets it to -1, and
            // is sent as a string, so index 2 becomes "2".
            SeatCmdBean bean = new SeatCmdBean("" + VoiceLiveRoomActivity.getSeatIndex(confirmLeaveSeatAction.leaveSeatDialogTask.activity));
            String msgBody = VoiceLiveRoomActivity.getGson(confirmLeaveSeatAction.leaveSeatDialogTask.activity).toJson(bean, SeatCmdBean.class);
            RtmMsg message = CmdMessageFactory.getInstance().createCmdMessage(8, msgBody,
                    VoiceLiveRoomActivity.getIsAnchor(confirmLeaveSeatAction.leaveSeatDialogTask.activity),
                    VoiceLiveRoomActivity.isAnchorStatic(confirmLeaveSeatAction.leaveSeatDialogTask.activity),
                    VoiceLiveRoomActivity.getRoomInfo(confirmLeaveSeatAction.leaveSeatDialogTask.activity),
                    VoiceLiveRoomActivity.getEnterData(confirmLeaveSeatAction.leaveSeatDialogTask.activity));
            RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomActivity.getGson(confirmLeaveSeatAction.leaveSeatDialogTask.activity).toJson(message, RtmMsg.class));

            // The entry is emptied and given status 0 before the refresh task is posted, because
            // that task redraws the seat from this same entry.
            VoiceLiveRoomActivity.getSeats(confirmLeaveSeatAction.leaveSeatDialogTask.activity).get(VoiceLiveRoomActivity.getSeatIndex(confirmLeaveSeatAction.
                    leaveSeatDialogTask.activity)).setUser(null);
            VoiceLiveRoomActivity.getSeats(confirmLeaveSeatAction.leaveSeatDialogTask.activity).
                    get(VoiceLiveRoomActivity.getSeatIndex(confirmLeaveSeatAction.leaveSeatDialogTask.activity)).
                    setIndexAndStatus(VoiceLiveRoomActivity.getSeatIndex(confirmLeaveSeatAction.leaveSeatDialogTask.activity), 0);
            confirmLeaveSeatAction.leaveSeatDialogTask.activity.runOnUiThread(new RefreshSeatAfterLeaveTask(this));

            // finish() is called right after the refresh task is posted, so when finishOnSuccess
            // is set the activity closes as part of leaving.
            if (confirmLeaveSeatAction.leaveSeatDialogTask.finishOnSuccess) {
                confirmLeaveSeatAction.leaveSeatDialogTask.activity.finish();
            }

        } else {
            ToastUtils.show("退出失败 请稍后再试");
        }
    }

    @Override
    public void onError(ApiException apiException) {
        if (apiException != null) {
            Logger.log("VoiceLiv_debug", "LiveStopCohostRequest error:" + apiException.getMessage());
            ToastUtils.show(apiException.getMessage());
        }
    }
}
