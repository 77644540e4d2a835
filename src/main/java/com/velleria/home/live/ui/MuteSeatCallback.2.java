package com.velleria.home.live.ui;

import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.MuteSeatUser;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;

import toast.ToastUtils;

import app.api.request.LiveMuteApi;

import app.chat.message2.CmdMessageFactory;

import app.rtc.RtmManager;

public class MuteSeatCallback implements LiveMuteApi.LiveMuteCallback {
    public final VoiceLiveRoomOneVsOnePrivateNewActivity activity;
    public final Seat seat;
    public final boolean muteSelf;
    public MuteSeatCallback(VoiceLiveRoomOneVsOnePrivateNewActivity activity, Seat seat, boolean muteSelf){
        this.activity=activity;
        this.seat=seat;
        this.muteSelf=muteSelf;
    }


    @Override
    public void onError(ApiException ex) {
        if(ex!=null) {
            ToastUtils.show(ex.getMessage());
        }

    }

    /**
     * Unlike the self-mute path, the local audio engine is not touched; only the targeted seat's
     * flag and other clients change.
     */
    @Override
    public void onSuccess(Boolean resp) {
        // Nothing changes locally unless the server accepted the request.
        if(resp){
            activity.runOnUiThread(new MuteSeatUiUpdater(this));
            int cmd = muteSelf?101:100;
            // The message body is built from the captured seat's user object.
            MuteSeatUser muteSeatUser = new MuteSeatUser(seat.getUser());

            String msgBody = VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(activity)
                    .toJson(muteSeatUser, MuteSeatUser.class);
            RtmMsg rtmMsg = CmdMessageFactory.getInstance()
                    .createCmdMessage(cmd, msgBody,VoiceLiveRoomOneVsOnePrivateNewActivity.isHostRole(activity), VoiceLiveRoomOneVsOnePrivateNewActivity.isMuted(activity),VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomItem(activity), VoiceLiveRoomOneVsOnePrivateNewActivity.getEnterData(activity));
            // Tells the channel which seat changed so other clients can update it.
            RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(activity).toJson(rtmMsg, RtmMsg.class));
        }else{
            ToastUtils.show("请求失败 请稍后再试");
        }
    }
}
