package com.velleria.home.live.ui;

import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.MuteSeatUser;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;

import toast.ToastUtils;

import app.rtc.RtmManager;

import app.api.request.LiveMuteApi;

import app.chat.message2.CmdMessageFactory;

/**
 * Handles the reply to muting another seat; only the room state changes, local audio does not.
 */
public class VoiceLiveRoomOneVsOneActivity$MuteSeatCallback
        implements LiveMuteApi.LiveMuteCallback {

    public final VoiceLiveRoomOneVsOneActivity activity;
    public final Seat seat;
    public final boolean mute;

    public VoiceLiveRoomOneVsOneActivity$MuteSeatCallback(VoiceLiveRoomOneVsOneActivity activity, Seat seat, boolean mute) {
        this.activity = activity;
        this.seat = seat;
        this.mute = mute;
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
            // The local seat model is updated inside the UI runnable, not here.
            activity.runOnUiThread(new VoiceLiveRoomOneVsOneActivity$MuteSeatUiRunnable(this));
            // command 101 mutes, 100 unmutes
            int muteOrUnMuteSelfAction = mute ?
                    101 : 100;
            // The message carries the seat's user as stored in the seat, and that user is not
            // changed to match the new state.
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
