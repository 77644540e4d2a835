package com.velleria.home.live.ui;

import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.MuteSeatUser;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.SeatUser;

import app.chat.message2.CmdMessageFactory;

import app.api.request.LiveMuteApi;

import app.rtc.RtcManager;
import app.rtc.RtmManager;

import toast.ToastUtils;

/**
 * Callback for the request that mutes or unmutes the local user's own seat; on success it switches
 * the local microphone, updates the seat model and UI, and broadcasts the new state.
 */
public class MuteSelfCallback implements LiveMuteApi.LiveMuteCallback {

    public final VoiceLiveRoomOneVsOnePrivateActivity activity;
    public final boolean muted;

    public MuteSelfCallback(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean muted) {
        this.activity = activity;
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
            // 设置主播的静音状态
            if (muted) {
                // Disabling local audio stops capture itself, so the mute takes effect even before
                // others receive the message.
                RtcManager.getInstance().getEngine().enableLocalAudio(false);

                // Assumes the own seat at getMySeatIndex holds a user; an empty seat would throw
                // here.
                VoiceLiveRoomOneVsOnePrivateActivity.getSeats(activity).get(VoiceLiveRoomOneVsOnePrivateActivity.getMySeatIndex(activity)).getUser().setMute(true);
            } else {
                RtcManager.getInstance().getEngine().enableLocalAudio(true);

                VoiceLiveRoomOneVsOnePrivateActivity.getSeats(activity).get(VoiceLiveRoomOneVsOnePrivateActivity.getMySeatIndex(activity)).getUser().setMute(false);
            }

            // Only view updates go to the UI thread; the broadcast below runs on the callback's
            // thread.
            activity.runOnUiThread(new MuteSelfUiRunnable(this));

            int CMD_MUTE;

            // 101 announces mute and 100 unmute; the same pair is used by every mute callback
            // here.
            if (muted) {
                CMD_MUTE = 101;
            } else {
                CMD_MUTE = 100;
            }

            // The broadcast user is rebuilt from enter data with the host role value, not read
            // from the seat.
            SeatUser myUser = new SeatUser(VoiceLiveRoomOneVsOnePrivateActivity.getEnterData(activity),
                    VoiceLiveRoomOneVsOnePrivateActivity.isOwner(activity), muted, CoreService.Role.host.getValue());

            MuteSeatUser myMuteSeatUser = new MuteSeatUser(myUser);

            String jsonMyUser = VoiceLiveRoomOneVsOnePrivateActivity.getGson(activity).toJson(myMuteSeatUser, MuteSeatUser.class);

            RtmMsg rtmMsg = CmdMessageFactory.getInstance().createCmdMessage(CMD_MUTE, jsonMyUser, VoiceLiveRoomOneVsOnePrivateActivity.isOwner(activity), VoiceLiveRoomOneVsOnePrivateActivity.isOnMic(activity), VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(activity), VoiceLiveRoomOneVsOnePrivateActivity.getEnterData(activity));

            String jsonMSgNotice = VoiceLiveRoomOneVsOnePrivateActivity.getGson(activity).toJson(rtmMsg, RtmMsg.class);

            RtmManager.getInstance().sendChannelMessage(jsonMSgNotice);
        } else {
            ToastUtils.show("请求失败 请稍后再试");
        }
    }

}
