/*
 * Handles the server's answer to the room-wide mute request. On a true result it records the mode
 * in the enter data, shows an on or off toast, posts MuteAllUiUpdater to the main thread and
 * broadcasts a command on the RTM channel. A false result shows a retry toast, and an error shows
 * its message.
 */
package com.velleria.home.live.ui;

import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.RtmMsg;

import toast.ToastUtils;

import app.api.request.LiveRoomModifyRequest;

import app.chat.message2.CmdMessageFactory;

import app.rtc.RtmManager;

public class MuteAllCallback implements LiveRoomModifyRequest.LiveRoomModifyCallback {
    public final VoiceLiveRoomOneVsOnePrivateNewActivity activity;
    public final boolean muteAll;
    public MuteAllCallback(VoiceLiveRoomOneVsOnePrivateNewActivity activity, boolean muteAll){
        this.activity=activity;
        this.muteAll=muteAll;
    }


    @Override
    public void onError(ApiException ex) {
        if(ex!=null) {
            ToastUtils.show(ex.getMessage());
        }

    }


    @Override
    public void onSuccess(Boolean resp) {
        if(resp){
            // The enter data is updated first, so later reads, including the one passed to the
            // command message below, see the new value.
            VoiceLiveRoomOneVsOnePrivateNewActivity.getEnterData(activity).setAllMute(muteAll);
            if (muteAll) {
                ToastUtils.show("全场静麦（桌主除外）模式开启");

            } else {
                ToastUtils.show("全场静麦（桌主除外）模式关闭");
            }
            activity.runOnUiThread(new MuteAllUiUpdater(this));
            // 103: mute all, 102: unmute all
            int cmd = muteAll?103:102;
            // The body is empty; the mode travels only in the command number.
            RtmMsg rtmMsg = CmdMessageFactory.getInstance()
                    .createCmdMessage(cmd, "",VoiceLiveRoomOneVsOnePrivateNewActivity.isHostRole(activity), VoiceLiveRoomOneVsOnePrivateNewActivity.getCohosting(activity), VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomBean(activity), VoiceLiveRoomOneVsOnePrivateNewActivity.getEnterData(activity));
            RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(activity).toJson(rtmMsg, RtmMsg.class));
        }else{
            ToastUtils.show("提交失败 请稍后再试");
        }
    }
}
