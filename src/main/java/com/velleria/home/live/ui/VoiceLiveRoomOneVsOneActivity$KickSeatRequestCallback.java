package com.velleria.home.live.ui;

import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.SeatCmdBean;

import util.Logger;

import toast.ToastUtils;

import app.rtc.RtmManager;

import app.api.request.LiveStopCohostApi;

import app.chat.message2.CmdMessageFactory;

/**
 * Handles the server reply to removing another user from a seat.
 */
public class VoiceLiveRoomOneVsOneActivity$KickSeatRequestCallback
        implements LiveStopCohostApi.LiveStopCohostListener {

    public final VoiceLiveRoomOneVsOneActivity$KickSeatRequestRunnable outer;

    public VoiceLiveRoomOneVsOneActivity$KickSeatRequestCallback(VoiceLiveRoomOneVsOneActivity$KickSeatRequestRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onError(ApiException error) {
        // A null error is ignored.
        if (error != null) {
            Logger.log("VoiceLiv_debug", "LiveStopCohostRequest error:" + error.getMessage());
            ToastUtils.show(error.getMessage());
        }
    }

    @Override
    public void onSuccess(Boolean result) {
        if (result) {
            Logger.log("VoiceLiv_debug", "LiveStopCohostRequest result:" + result.toString());
            // Seat index as a string, e.g. seat 1 becomes "1".
            SeatCmdBean cmdBean = new SeatCmdBean(outer.outer.seat.getIndex() + "");
            String s = VoiceLiveRoomOneVsOneActivity.getGson(outer.outer.activity).toJson(cmdBean, SeatCmdBean.class);
            // command 7: another user is removed from the seat
            RtmMsg rtmMsg = CmdMessageFactory.getInstance().createCmdMessage(7, s, VoiceLiveRoomOneVsOneActivity.isAnchor(outer.outer.activity), VoiceLiveRoomOneVsOneActivity.isOwnerMode(outer.outer.activity), VoiceLiveRoomOneVsOneActivity.getRoomInfo(outer.outer.activity), VoiceLiveRoomOneVsOneActivity.getRoomEnterData(outer.outer.activity));
            RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomOneVsOneActivity.getGson(outer.outer.activity).toJson(rtmMsg, RtmMsg.class));
            // Room state is cleared only after the broadcast is sent; status 0 marks the seat
            // empty.
            VoiceLiveRoomOneVsOneActivity.getSeats(outer.outer.activity).get(outer.outer.seat.getIndex()).setUser(null);
            VoiceLiveRoomOneVsOneActivity.getSeats(outer.outer.activity).get(outer.outer.seat.getIndex()).setIndexAndStatus(outer.outer.seat.getIndex(), 0);
            outer.outer.activity.runOnUiThread(new VoiceLiveRoomOneVsOneActivity$KickSeatUiRunnable(this));
        } else {
            ToastUtils.show("退出失败 请稍后再试");

        }
    }

}
