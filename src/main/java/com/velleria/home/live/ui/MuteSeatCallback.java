/*
 * Handles the server reply to muting or unmuting one seat. On a true result it posts
 * MuteSeatUiRunnable to update that seat on the UI thread, then broadcasts a mute command naming
 * the seat's user over the RTM channel. A false result, or an error that carries a message, shows
 * a toast.
 */
package com.velleria.home.live.ui;

import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.MuteSeatUser;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;

import app.chat.message2.CmdMessageFactory;

import app.api.request.LiveMuteApi;

import app.rtc.RtmManager;

import toast.ToastUtils;

public class MuteSeatCallback implements LiveMuteApi.LiveMuteCallback {
    public final VoiceLiveRoomOneVsOnePrivateActivity activity;
    public final boolean muted;
    public final Seat seat;

    public MuteSeatCallback(VoiceLiveRoomOneVsOnePrivateActivity activity, Seat seat, boolean muted) {
        this.activity = activity;
        this.seat = seat;
        this.muted = muted;
    }

    @Override
    public void onError(ApiException e) {
        if (e != null) {
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    public void onSuccess(Boolean result) {
        if (result) {
            // The UI update is only posted here, so it may run after the broadcast below is sent.
            activity.runOnUiThread(new MuteSeatUiRunnable(this));

            // The command code follows the requested state: muted true gives 101, and false gives
            // 100.
            int CMD_MUTE;

            if (muted) {
                CMD_MUTE = 101;
            } else {
                CMD_MUTE = 100;
            }

            // The message is built from the seat captured when the request began, not from a fresh
            // lookup in the seat list.
            MuteSeatUser myMuteSeatUser = new MuteSeatUser(seat.getUser());

            String jsonMyUser = VoiceLiveRoomOneVsOnePrivateActivity.getGson(activity).toJson(myMuteSeatUser, MuteSeatUser.class);

            RtmMsg rtmMsg = CmdMessageFactory.getInstance().createCmdMessage(CMD_MUTE, jsonMyUser, VoiceLiveRoomOneVsOnePrivateActivity.isOwner(activity), VoiceLiveRoomOneVsOnePrivateActivity.isOnMic(activity), VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(activity), VoiceLiveRoomOneVsOnePrivateActivity.getEnterData(activity));

            String jsonMSgNotice = VoiceLiveRoomOneVsOnePrivateActivity.getGson(activity).toJson(rtmMsg, RtmMsg.class);

            RtmManager.getInstance().sendChannelMessage(jsonMSgNotice);
        } else {
            ToastUtils.show("请求失败 请稍后再试");
        }
    }

}
