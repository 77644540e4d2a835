/*
 * Handles the server's answer to a seated user's request to mute or unmute themselves. A true
 * result switches local audio and sets the mute flag on the user's own seat entry. It then posts
 * RefreshMuteSelfTask to redraw that seat and the bottom bar, and broadcasts the new state on the
 * channel. Unlike MuteHostSeatCallback, it rebuilds the message's seat user from the activity's
 * enter data instead of taking it from a seat.
 */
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

public class MuteSelfCallback implements LiveMuteApi.LiveMuteCallback {
    public final VoiceLiveRoomActivity activity;
    public final boolean mute;

    public MuteSelfCallback(VoiceLiveRoomActivity a, boolean set) {
        this.activity = a;
        this.mute = set;
    }

    @Override
    public void onSuccess(Boolean result) {
        if (result) {
            if (mute) {
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                // The seat is found through the activity's current seat index, so the user must be
                // seated. The flag is set here, before the redraw task is posted, so the task
                // reads the new value.
                VoiceLiveRoomActivity.getSeats(activity).get(VoiceLiveRoomActivity.getSeatIndex(activity)).getUser().setMute(true);
            } else {
                RtcManager.getInstance().getEngine().enableLocalAudio(true);
                VoiceLiveRoomActivity.getSeats(activity).get(VoiceLiveRoomActivity.getSeatIndex(activity)).getUser().setMute(false);
            }
            //这里也需要更新麦位信息
            activity.runOnUiThread(new RefreshMuteSelfTask(this));

            int cmd = mute ? 101 : 100;
            // The seat user is built with the host role value and the new mute flag, so the
            // message carries the state just applied.
            SeatUser seatUser = new SeatUser(VoiceLiveRoomActivity.getEnterData(activity), VoiceLiveRoomActivity.getIsAnchor(activity), mute, CoreService.Role.host.getValue());
            MuteSeatUser muteSeatUser = new MuteSeatUser(seatUser);
            String msgBody = VoiceLiveRoomActivity.getGson(activity).toJson(muteSeatUser, MuteSeatUser.class);
            com.velleria.home.live.struct.RtmMsg message = CmdMessageFactory.getInstance().createCmdMessage(cmd, msgBody, VoiceLiveRoomActivity.getIsAnchor(activity), VoiceLiveRoomActivity.isAnchorStatic(activity), VoiceLiveRoomActivity.getRoomInfo(activity), VoiceLiveRoomActivity.getEnterData(activity));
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
