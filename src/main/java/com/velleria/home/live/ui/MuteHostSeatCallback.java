/*
 * Handles the server's answer to a mute or unmute request for the host seat. On a true result it
 * switches the RTC engine's local audio and posts RefreshHostMuteTask to update seat 0 and the
 * controls. It then broadcasts the new state as a channel command that carries the seat's user. A
 * false result or an API error shows a toast instead.
 */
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

public class MuteHostSeatCallback implements LiveMuteApi.LiveMuteCallback {
    public final VoiceLiveRoomActivity activity;
    public final boolean mute;
    public final Seat seat;

    public MuteHostSeatCallback(VoiceLiveRoomActivity a, boolean set, Seat s) {
        this.activity = a;
        this.mute = set;
        this.seat = s;
    }

    @Override
    public void onSuccess(Boolean result) {
        if (result) {
            // Muting disables local audio and unmuting enables it; the engine call happens before
            // any UI or message update.
            if (mute) {
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
            } else {
                RtcManager.getInstance().getEngine().enableLocalAudio(true);
            }
            activity.runOnUiThread(new RefreshHostMuteTask(this));

            // Command 101 is sent for mute and 100 for unmute.
            int cmd = mute ? 101 : 100;
            MuteSeatUser muteSeatUser = new MuteSeatUser(seat.getUser());
            String msgBody = VoiceLiveRoomActivity.getGson(activity).toJson(muteSeatUser, MuteSeatUser.class);
            com.velleria.home.live.struct.RtmMsg message = CmdMessageFactory.getInstance().createCmdMessage(cmd, msgBody,
                    VoiceLiveRoomActivity.getIsAnchor(activity), VoiceLiveRoomActivity.isAnchorStatic(activity), VoiceLiveRoomActivity.getRoomInfo(activity), VoiceLiveRoomActivity.getEnterData(activity));
            RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomActivity.getGson(activity).toJson(message, RtmMsg.class));
        } else {
            ToastUtils.show("请求失败 请稍后再试");
        }
    }

    @Override
    public void onError(ApiException apiException) {
        if (apiException != null) {
            ToastUtils.show(apiException.getMessage());
        }
    }
}
