package com.velleria.home.live.ui;

import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.MuteSeatUser;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;

import toast.ToastUtils;

import app.rtc.RtcManager;
import app.rtc.RtmManager;

import app.api.request.LiveMuteApi;

import app.chat.message2.CmdMessageFactory;

/**
 * Handles the reply to the host muting or unmuting itself; this also switches the local
 * microphone.
 */
public class VoiceLiveRoomOneVsOneActivity$MuteHostCallback
        implements LiveMuteApi.LiveMuteCallback {

    public final VoiceLiveRoomOneVsOneActivity activity;
    public final boolean mute;
    public final Seat seat;

    public VoiceLiveRoomOneVsOneActivity$MuteHostCallback(VoiceLiveRoomOneVsOneActivity activity, boolean mute, Seat seat) {
        this.activity = activity;
        this.mute = mute;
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
            if (mute) {
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
            } else {
                RtcManager.getInstance().getEngine().enableLocalAudio(true);
            }
            activity.runOnUiThread(new VoiceLiveRoomOneVsOneActivity$MuteHostUiRunnable(this));
            // command 101 mutes, 100 unmutes
            int muteOrUnMuteSelfAction = mute ?
                    101 : 100;
            // The broadcast uses the user from the passed seat, not from seat 0.
            MuteSeatUser muteSeatUser = new MuteSeatUser(seat.getUser());
            String muteSeatMsg = VoiceLiveRoomOneVsOneActivity.getGson(activity).toJson(muteSeatUser, MuteSeatUser.class);
            RtmMsg rtmMsg = CmdMessageFactory.getInstance()
                    .createCmdMessage(muteOrUnMuteSelfAction, muteSeatMsg,
                            VoiceLiveRoomOneVsOneActivity.isAnchor(activity),
                            VoiceLiveRoomOneVsOneActivity.isOwnerMode(activity),
                            VoiceLiveRoomOneVsOneActivity.getRoomInfo(activity),
                            VoiceLiveRoomOneVsOneActivity.getRoomEnterData(activity));
            RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomOneVsOneActivity.getGson(activity).toJson(rtmMsg, RtmMsg.class));
        } else {
            ToastUtils.show("请求失败 请稍后再试");
        }
    }


}
