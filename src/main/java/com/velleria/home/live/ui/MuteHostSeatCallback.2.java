package com.velleria.home.live.ui;

import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.MuteSeatUser;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;

import app.chat.message2.CmdMessageFactory;

import app.api.request.LiveMuteApi;

import app.rtc.RtcManager;
import app.rtc.RtmManager;

import toast.ToastUtils;

/**
 * Callback for muting the host seat; switches the local microphone, so it is meant for the device
 * that holds the host seat.
 */
public class MuteHostSeatCallback implements LiveMuteApi.LiveMuteCallback {
    public final VoiceLiveRoomOneVsOnePrivateActivity activity;
    public final boolean muted;
    public final Seat seat;

    public MuteHostSeatCallback(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean muted, Seat seat) {
        this.activity = activity;
        this.muted = muted;
        this.seat = seat;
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
            // 设置主播的静音状态
            if (muted) {
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
            } else {
                RtcManager.getInstance().getEngine().enableLocalAudio(true);
            }
            // The host seat model is updated in the posted runnable, not here.
            activity.runOnUiThread(new MuteHostSeatUiRunnable(this));

            int CMD_MUTE;

            if (muted) {
                CMD_MUTE = 101;
            } else {
                CMD_MUTE = 100;
            }

            // The passed seat's user is broadcast as is, with its mute flag possibly not yet
            // updated.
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
