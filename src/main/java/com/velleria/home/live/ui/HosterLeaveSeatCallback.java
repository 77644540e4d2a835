/*
 * Handles the server reply when the owner forces a user off a seat. On a true result it broadcasts
 * seat command 7 carrying the seat index over the RTM channel and clears the local seat entry. It
 * then posts OwnerKickSeatUiRunnable to the UI thread to redraw that seat. An error that carries a
 * message is logged and shown as a toast, and a false result does nothing.
 */
package com.velleria.home.live.ui;

import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.SeatCmdBean;

import util.Logger;

import app.chat.message2.CmdMessageFactory;

import app.api.request.LiveRoomOutApi;

import app.rtc.RtmManager;

import toast.ToastUtils;

public class HosterLeaveSeatCallback implements LiveRoomOutApi.LiveRoomOutCallback {

    public final int seatIndex;
    public final VoiceLiveRoomOneVsOnePrivateActivity activity;

    public HosterLeaveSeatCallback(VoiceLiveRoomOneVsOnePrivateActivity activity, int seatIndex) {
        this.activity = activity;
        this.seatIndex = seatIndex;
    }

    @Override
    public void onError(ApiException e) {
        if (e != null) {
            Logger.log("VoiceLiv_debug", "hosterForeLeaveRoomByOwner error:" + e.getMessage());
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    public void onSuccess(Boolean result) {
        Logger.log("VoiceLiv_debug", "LiveRoomOutRequest result:" + result.toString());
        if (result) {
            Logger.log("VoiceLiv_debug", "LiveStopCohostRequest result:" + result.toString());

            // The index is sent as a string, so seat 1 becomes "1".
            SeatCmdBean seatCmdBean = new SeatCmdBean("" + seatIndex);

            String jsonMyUser = VoiceLiveRoomOneVsOnePrivateActivity.getGson(activity).toJson(seatCmdBean, SeatCmdBean.class);

            RtmMsg rtmMsg = CmdMessageFactory.getInstance().createCmdMessage(7, jsonMyUser, VoiceLiveRoomOneVsOnePrivateActivity.isOwner(activity),
                    VoiceLiveRoomOneVsOnePrivateActivity.isOnMic(activity), VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(activity), VoiceLiveRoomOneVsOnePrivateActivity.getEnterData(activity));

            String jsonMSgNotice = VoiceLiveRoomOneVsOnePrivateActivity.getGson(activity).toJson(rtmMsg, RtmMsg.class);

            RtmManager.getInstance().sendChannelMessage(jsonMSgNotice);

            // 清空本地麦位
            VoiceLiveRoomOneVsOnePrivateActivity.getSeats(activity).get(seatIndex).setUser(null);

            // Status 0 marks the seat as empty after its user was set to null just above.
            // MuteAllUiRunnable changes seat 1's user only at status 1, so it skips this entry.
            VoiceLiveRoomOneVsOnePrivateActivity.getSeats(activity).get(seatIndex).setIndexAndStatus(seatIndex, 0);

            // The list is changed before the redraw is posted, so the runnable reads the
            // already-cleared entry.
            activity.runOnUiThread(new OwnerKickSeatUiRunnable(this));

        }
    }

}
