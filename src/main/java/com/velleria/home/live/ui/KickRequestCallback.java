/*
 * Handles the server's answer to the stop-cohost request started by KickConfirmListener. On a true
 * result it broadcasts command 7 with the seat index on the RTM channel, marks that seat free in
 * the activity's list, and posts KickDoneUiUpdater to the main thread. A false result shows a
 * retry toast; an error is logged and shown.
 */
package com.velleria.home.live.ui;

import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.SeatCmdBean;

import util.Logger;

import toast.ToastUtils;

import app.api.request.LiveStopCohostApi;

import app.chat.message2.CmdMessageFactory;

import app.rtc.RtmManager;

/**
 * <p>描述：踢去麦位请求 回调</p>
 */
public class KickRequestCallback implements LiveStopCohostApi.LiveStopCohostListener {
    public final KickConfirmListener confirm;
    public KickRequestCallback(KickConfirmListener confirm){
        this.confirm=confirm;
    }
    @Override
    public void onError(ApiException ex) {
        // Nothing is logged or shown when the exception is null.
        if(ex!=null){
            Logger.debug("VoiceLiv_debug","LiveStopCohostRequest error:"+ex.getMessage());
            ToastUtils.show(ex.getMessage());
        }
    }

    @Override
    public void onSuccess(Boolean resp) {
        if(resp){
            Logger.debug("VoiceLiv_debug","LiveStopCohostRequest result:"+resp.toString());
            int cmd = 7;
            // The index is sent as a string, so seat 1 becomes "1" in the body.
            SeatCmdBean seatCmdBean = new SeatCmdBean(confirm.prompt.seat.getIndex()+"");
            String msgBody = VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(confirm.prompt.activity)
                    .toJson(seatCmdBean, SeatCmdBean.class);

            RtmMsg rtmMsg = CmdMessageFactory.getInstance()
                    .createCmdMessage(cmd, msgBody,VoiceLiveRoomOneVsOnePrivateNewActivity.isHostRole(confirm.prompt.activity), VoiceLiveRoomOneVsOnePrivateNewActivity.getCohosting(confirm.prompt.activity),VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomBean(confirm.prompt.activity), VoiceLiveRoomOneVsOnePrivateNewActivity.getEnterData(confirm.prompt.activity));
            RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(confirm.prompt.activity).toJson(rtmMsg, RtmMsg.class));
            // The seat is cleared before the updater is posted, because KickDoneUiUpdater reads
            // this same entry back to redraw the seat.
            VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(confirm.prompt.activity).get(confirm.prompt.seat.getIndex()).setUser(null);
            // status 0: seat is free
            VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(confirm.prompt.activity).get(confirm.prompt.seat.getIndex()).setIndexAndStatus(confirm.prompt.seat.getIndex(),0);
            confirm.prompt.activity.runOnUiThread(new KickDoneUiUpdater(this));
        }else{
            ToastUtils.show("退出失败 请稍后再试");
        }
    }
}
