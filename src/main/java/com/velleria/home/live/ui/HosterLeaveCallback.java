/*
 * Handles the reply to the room-out request for one seat. A true result broadcasts command type 7
 * with the seat index to the whole channel, clears that seat's user and sets its status to 0 in
 * the activity's seat list, then posts ClearSeatUiTask to redraw it. A false result does nothing,
 * and errors are logged and shown as a toast.
 */
package com.velleria.home.live.ui;

import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.SeatCmdBean;

import util.Logger;

import toast.ToastUtils;

import app.api.request.LiveRoomOutApi;

import app.chat.message2.CmdMessageFactory;

import app.rtc.RtmManager;

/**
 * 主播端离开房间之后的回调
 *
 */
class HosterLeaveCallback implements LiveRoomOutApi.LiveRoomOutCallback {
    final VoiceLiveRoomOneVsOnePrivateNewActivity activity;
    final int seatIndex;

    HosterLeaveCallback(VoiceLiveRoomOneVsOnePrivateNewActivity activity, int seatIndexBySeat) {
        this.activity = activity;
        this.seatIndex = seatIndexBySeat;
    }

    @Override
    public void onError(ApiException e) {
        // A null exception is ignored, so nothing is logged or shown.
        if (e != null) {
            Logger.debug("VoiceLiv_debug", "hosterForeLeaveRoomByOwner error:" + e.getMessage());
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    public void onSuccess(Boolean data) {
        Logger.debug("VoiceLiv_debug",
                "LiveRoomOutRequest result:" + data.toString());
        if (data) {
            Logger.debug("VoiceLiv_debug",
                    "LiveStopCohostRequest result:" + data.toString());
            // 发消息通知所有人关闭副主播
            SeatCmdBean bean = new SeatCmdBean(seatIndex + "");
            String json = VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(activity).toJson(bean, SeatCmdBean.class);
            RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(
                    7,
                    json,
                    VoiceLiveRoomOneVsOnePrivateNewActivity.isHostRole(activity),
                    VoiceLiveRoomOneVsOnePrivateNewActivity.getCohosting(activity),
                    VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomBean(activity),
                    VoiceLiveRoomOneVsOnePrivateNewActivity.getEnterData(activity));
            RtmManager.getInstance().sendChannelMessage(
                    VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(activity).toJson(msg, RtmMsg.class));
            // 更新座位UI
            VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(activity).get(seatIndex).setUser(null);
            VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(activity).get(seatIndex).setIndexAndStatus(seatIndex, 0);
            activity.runOnUiThread(new ClearSeatUiTask(HosterLeaveCallback.this));
        }
    }
}
