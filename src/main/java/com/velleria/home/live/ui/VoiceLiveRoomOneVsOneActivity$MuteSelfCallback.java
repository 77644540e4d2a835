package com.velleria.home.live.ui;

import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.MuteSeatUser;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.SeatUser;

import toast.ToastUtils;

import app.rtc.RtcManager;
import app.rtc.RtmManager;

import app.api.request.LiveMuteApi;

import app.chat.message2.CmdMessageFactory;

/**
 * Handles the server reply to muting or unmuting this user's own seat.
 */
public class VoiceLiveRoomOneVsOneActivity$MuteSelfCallback
        implements LiveMuteApi.LiveMuteCallback {

    public final VoiceLiveRoomOneVsOneActivity activity;
    public final boolean mute;

    public VoiceLiveRoomOneVsOneActivity$MuteSelfCallback(VoiceLiveRoomOneVsOneActivity activity, boolean mute) {
        this.activity = activity;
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
            if (mute) {
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                // Assumes the user still holds a seat with a user; a cleared index of -1 would
                // fail here.
                VoiceLiveRoomOneVsOneActivity.getSeats(activity).get((VoiceLiveRoomOneVsOneActivity.getSeatIndex(activity))).getUser().setMute(true);
            } else {
                RtcManager.getInstance().getEngine().enableLocalAudio(true);
                VoiceLiveRoomOneVsOneActivity.getSeats(activity).get((VoiceLiveRoomOneVsOneActivity.getSeatIndex(activity))).getUser().setMute(false);
            }
            // The UI update is queued before the broadcast, but it runs on the UI thread later.
            activity.runOnUiThread(new VoiceLiveRoomOneVsOneActivity$MuteSelfUiRunnable(this));

            // command 101 mutes, 100 unmutes
            int muteOrUnMuteSelfAction = mute ?
                    101 : 100;
            // The broadcast user is built from the user's own entry data and always carries the
            // host role value.
            SeatUser seatUser = new SeatUser(VoiceLiveRoomOneVsOneActivity.getRoomEnterData(activity), VoiceLiveRoomOneVsOneActivity.isAnchor(activity), mute, CoreService.Role.host.getValue());
            MuteSeatUser muteSeatUser = new MuteSeatUser(seatUser);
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
