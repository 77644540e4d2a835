/*
 * Completes a kick after the server accepts the stop-cohost request. On a true result it
 * broadcasts a channel command with the kicked seat's index, clears that seat in the activity's
 * seat list, and posts RefreshKickedSeatTask to redraw it on the UI thread. All of its context
 * (activity, seat and resetStatic flag) is reached back through the ConfirmKickSeatAction and
 * KickSeatDialogTask chain that created it.
 */
package com.velleria.home.live.ui;

import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.SeatCmdBean;

import util.Logger;

import toast.ToastUtils;

import app.rtc.RtmManager;

import app.api.request.LiveStopCohostApi;

import app.chat.message2.CmdMessageFactory;

public class KickSeatCallback implements LiveStopCohostApi.LiveStopCohostListener {
    public final ConfirmKickSeatAction confirmKickSeatAction;

    public KickSeatCallback(ConfirmKickSeatAction cksa) {
        this.confirmKickSeatAction = cksa;
    }

    @Override
    public void onSuccess(Boolean result) {
        if (result) {
            Logger.log("VoiceLiv_debug", "LiveStopCohostRequest result:" + result.toString());
            // The seat index is sent as a string, so seat 3 becomes "3" in the SeatCmdBean.
            SeatCmdBean bean = new SeatCmdBean("" + confirmKickSeatAction.kickSeatDialogTask.seat.getIndex());
            String msgBody = VoiceLiveRoomActivity.getGson(confirmKickSeatAction.kickSeatDialogTask.activity).toJson(bean, SeatCmdBean.class);
            com.velleria.home.live.struct.RtmMsg message = CmdMessageFactory.getInstance().createCmdMessage(7, msgBody,
                    VoiceLiveRoomActivity.getIsAnchor(confirmKickSeatAction.kickSeatDialogTask.activity),
                    VoiceLiveRoomActivity.isAnchorStatic(confirmKickSeatAction.kickSeatDialogTask.activity),
                    VoiceLiveRoomActivity.getRoomInfo(confirmKickSeatAction.kickSeatDialogTask.activity),
                    VoiceLiveRoomActivity.getEnterData(confirmKickSeatAction.kickSeatDialogTask.activity));
            // The message goes to the whole channel, rather than to a single peer as in
            // ApplySeatCallback.
            RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomActivity.getGson(confirmKickSeatAction.kickSeatDialogTask.activity).toJson(message, RtmMsg.class));

            // The seat list entry at the kicked index is emptied and given status 0. The redraw
            // task reads this same entry, so these writes must happen before it is posted.
            VoiceLiveRoomActivity.getSeats(confirmKickSeatAction.kickSeatDialogTask.activity).get(confirmKickSeatAction.kickSeatDialogTask.seat.getIndex()).setUser(null);
            VoiceLiveRoomActivity.getSeats(confirmKickSeatAction.kickSeatDialogTask.activity).get(confirmKickSeatAction.kickSeatDialogTask.seat.getIndex()).setIndexAndStatus(confirmKickSeatAction.kickSeatDialogTask.seat.getIndex(), 0);
            confirmKickSeatAction.kickSeatDialogTask.activity.runOnUiThread(new RefreshKickedSeatTask(this));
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
