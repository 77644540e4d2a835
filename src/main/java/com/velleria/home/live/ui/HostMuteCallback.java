/*
 * Handles the server's answer to a host mute or unmute request. On a true result it switches the
 * RTC engine's local audio, posts HostMuteUiUpdater to the activity's main thread, and broadcasts
 * a command message on the RTM channel naming the seat's user. A false result shows a fixed retry
 * toast, and an error shows the exception message when one is given.
 */
package com.velleria.home.live.ui;

import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.MuteSeatUser;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;

import toast.ToastUtils;

import app.rtc.RtcManager;

import app.api.request.LiveMuteApi;

import app.chat.message2.CmdMessageFactory;

import app.rtc.RtmManager;

public class HostMuteCallback implements LiveMuteApi.LiveMuteCallback {
    public final VoiceLiveRoomOneVsOnePrivateNewActivity activity;
    public final boolean muteSelf;
    public final Seat seat;
    public HostMuteCallback(VoiceLiveRoomOneVsOnePrivateNewActivity activity, boolean muteSelf, Seat seat){
        this.activity=activity;
        this.muteSelf=muteSelf;
        this.seat=seat;
    }


    @Override
    public void onError(ApiException ex) {
        if(ex!=null) {
            ToastUtils.show(ex.getMessage());
        }

    }


    @Override
    public void onSuccess(Boolean resp) {
        // Every follow-up step below runs only on a true result, so the engine, the UI and the
        // other channel members are left unchanged when the server refuses.
        if(resp){
            if (muteSelf) {
                // Local audio follows muteSelf: muting turns capture off and unmuting turns it
                // back on.
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
            } else {
                RtcManager.getInstance().getEngine().enableLocalAudio(true);
            }

            // The seat model and views are changed inside runOnUiThread, which runs the updater on
            // the activity's main thread.
            activity.runOnUiThread(new HostMuteUiUpdater(this));
            // Muting sends command 101 and unmuting sends 100, so muteSelf true gives 101.
            int cmd = muteSelf?101:100;
            MuteSeatUser muteSeatUser = new MuteSeatUser(seat.getUser());
            // The seat's user is serialized with the activity's Gson to form the body; the command
            // is then built with the room state and serialized again before sending.
            String msgBody = VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(activity)
                    .toJson(muteSeatUser, MuteSeatUser.class);
            RtmMsg rtmMsg = CmdMessageFactory.getInstance()
                    .createCmdMessage(cmd, msgBody,VoiceLiveRoomOneVsOnePrivateNewActivity.isHostRole(activity), VoiceLiveRoomOneVsOnePrivateNewActivity.getCohosting(activity),VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomBean(activity), VoiceLiveRoomOneVsOnePrivateNewActivity.getEnterData(activity));
            RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(activity).toJson(rtmMsg, RtmMsg.class));
        }else{
            ToastUtils.show("请求失败 请稍后再试");
        }
    }
}
