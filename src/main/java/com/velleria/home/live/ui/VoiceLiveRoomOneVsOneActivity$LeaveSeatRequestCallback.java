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

/**
 * Handles the server reply to the user's own leave-seat request and, on success, moves the user to
 * listener.
 */
public class VoiceLiveRoomOneVsOneActivity$LeaveSeatRequestCallback
        implements LiveStopCohostApi.LiveStopCohostListener {

    public final VoiceLiveRoomOneVsOneActivity$LeaveSeatRequestRunnable outer;

    public VoiceLiveRoomOneVsOneActivity$LeaveSeatRequestCallback(VoiceLiveRoomOneVsOneActivity$LeaveSeatRequestRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onError(ApiException e) {
        // A null error is dropped silently, so no message is shown.
        if (e != null) {
            Logger.log("VoiceLiv_debug", "LiveStopCohostRequest error:" + e.getMessage());
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        // A false result means the server refused; nothing local is changed.
        if (aBoolean) {
            Logger.log("VoiceLiv_debug", "LiveStopCohostRequest result:" + aBoolean.toString());
            // 观众角色
            RtcManager.getInstance().getEngine().setClientRole(2);
            // The microphone is turned off together with the role switch so no audio is sent after
            // leaving.
            RtcManager.getInstance().getEngine().enableLocalAudio(false);
            // The seat index is sent as a string, e.g. seat 2 becomes "2".
            SeatCmdBean cmdBean = new SeatCmdBean(VoiceLiveRoomOneVsOneActivity.getSeatIndex(outer.outer.activity) + "");
            String s = VoiceLiveRoomOneVsOneActivity.getGson(outer.outer.activity).toJson(cmdBean, SeatCmdBean.class);
            // command 8: this user leaves the seat
            RtmMsg rtmMsg = CmdMessageFactory.getInstance().createCmdMessage(8, s, VoiceLiveRoomOneVsOneActivity.isAnchor(outer.outer.activity), VoiceLiveRoomOneVsOneActivity.isOwnerMode(outer.outer.activity), VoiceLiveRoomOneVsOneActivity.getRoomInfo(outer.outer.activity), VoiceLiveRoomOneVsOneActivity.getRoomEnterData(outer.outer.activity));
            // Other clients are told before local state changes, and they clear the seat from this
            // message.
            RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomOneVsOneActivity.getGson(outer.outer.activity).toJson(rtmMsg, RtmMsg.class));
            // The seat index must still be valid here; the UI runnable resets it to -1 later.
            VoiceLiveRoomOneVsOneActivity.getSeats(outer.outer.activity).get((VoiceLiveRoomOneVsOneActivity.getSeatIndex(outer.outer.activity))).setUser(null);
            VoiceLiveRoomOneVsOneActivity.getSeats(outer.outer.activity).get((VoiceLiveRoomOneVsOneActivity.getSeatIndex(outer.outer.activity))).setIndexAndStatus(VoiceLiveRoomOneVsOneActivity.getSeatIndex(outer.outer.activity), 0);
            // The UI runnable reads the seat index, so it must run before anything else clears it.
            outer.outer.activity.runOnUiThread(new VoiceLiveRoomOneVsOneActivity$LeaveSeatUiRunnable(this));
            // When restoreVoice is true, setVoiceEnabled is called with false.
            if (outer.outer.restoreVoice) {
                VoiceLiveRoomOneVsOneActivity.setVoiceEnabled(outer.outer.activity, false);
            }
        } else {
            ToastUtils.show("退出失败 请稍后再试");

        }
    }


}
