package com.velleria.home.live.ui;

import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.MuteSeatUser;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.struct.SeatUser;

import toast.ToastUtils;

import app.rtc.RtcManager;

import app.api.request.LiveMuteApi;

import app.chat.message2.CmdMessageFactory;

import app.rtc.RtmManager;

public class MuteSelfCallback implements LiveMuteApi.LiveMuteCallback {
    public final VoiceLiveRoomOneVsOnePrivateNewActivity activity;
    public final boolean muteSelf;
    public MuteSelfCallback(VoiceLiveRoomOneVsOnePrivateNewActivity activity, boolean muteSelf){
        this.activity=activity;
        this.muteSelf=muteSelf;
    }


    @Override
    public void onError(ApiException ex) {
        if(ex!=null) {
            ToastUtils.show(ex.getMessage());
        }

    }


    @Override
    public void onSuccess(Boolean resp) {
        // Runs only when the server accepted the change; a false result leaves engine, seat and UI
        // unchanged and shows a toast.
        if(resp){
            if (muteSelf) {
                // Local capture is switched off before other users are told, so no audio leaves
                // the device once the mute message goes out.
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                ((Seat) VoiceLiveRoomOneVsOnePrivateNewActivity.getSeatList(activity).get(VoiceLiveRoomOneVsOnePrivateNewActivity.getCurrentSeatIndex(activity))).getUser().setMute(true);

            } else {
                RtcManager.getInstance().getEngine().enableLocalAudio(true);

                ((Seat) VoiceLiveRoomOneVsOnePrivateNewActivity.getSeatList(activity).get(VoiceLiveRoomOneVsOnePrivateNewActivity.getCurrentSeatIndex(activity))).getUser().setMute(false);

            }
            // View updates go through runOnUiThread because this callback may arrive off the main
            // thread.
            activity.runOnUiThread(new MuteSelfUiUpdater(this));


            // 101: mute, 100: unmute
            int cmd = muteSelf?101:100;

            // Describes the current user from the enter data with the new mute flag; the role is
            // always passed as host here.
            SeatUser muteUser = new SeatUser(VoiceLiveRoomOneVsOnePrivateNewActivity.getEnterData(activity) ,VoiceLiveRoomOneVsOnePrivateNewActivity.isHostRole(activity),muteSelf, CoreService.Role.host.getValue());
            MuteSeatUser muteSeatUser = new MuteSeatUser(muteUser);
            String msgBody = VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(activity)
                    .toJson(muteSeatUser, MuteSeatUser.class);
            RtmMsg rtmMsg = CmdMessageFactory.getInstance()
                    .createCmdMessage(cmd, msgBody,VoiceLiveRoomOneVsOnePrivateNewActivity.isHostRole(activity), VoiceLiveRoomOneVsOnePrivateNewActivity.isMuted(activity),VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomItem(activity), VoiceLiveRoomOneVsOnePrivateNewActivity.getEnterData(activity));
            // Broadcast to the channel last, after the local state is already changed.
            RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(activity).toJson(rtmMsg, RtmMsg.class));
        }else{
            // Shown when the server answered but refused the change.
            ToastUtils.show("请求失败 请稍后再试");
        }
    }
}
