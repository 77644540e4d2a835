/*
 * Receives the server's answer to a room-wide mute change. When the server accepts it, the
 * callback records the flag locally, shows a toast, refreshes the seats on the UI thread and
 * broadcasts a command to the channel. A rejection or an error only shows a toast.
 */
package com.velleria.home.live.ui;

import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.RtmMsg;

import app.api.request.LiveRoomModifyRequest;
import app.chat.message2.CmdMessageFactory;
import app.rtc.RtmManager;

import toast.ToastUtils;

public class AllMuteCallback implements LiveRoomModifyRequest.LiveRoomModifyCallback {

    public final VoiceLiveRoomActivity activity;
    /**
     * The mode that was requested; it is applied locally only after the server reports success.
     */
    public final boolean allMute;

    public AllMuteCallback(VoiceLiveRoomActivity activity, boolean allMute) {
        this.activity = activity;
        this.allMute = allMute;
    }

    @Override
    public void onError(ApiException e) {
        // A null error is ignored and shows no toast.
        if (e != null) {
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    public void onSuccess(Boolean aBoolean) {

        if (aBoolean) {
            // Updated before the seat task and the outgoing message, so both receive enter data
            // that already holds the new flag.
            VoiceLiveRoomActivity.getEnterData(activity).setAllMute(allMute);
            if (allMute) {
                ToastUtils.show("全场静麦（桌主除外）模式开启");
            } else {
                ToastUtils.show("全场静麦（桌主除外）模式关闭");
            }
            activity.runOnUiThread(new MuteAllSeatsTask(this));

            // Command type 102 announces mute on and 103 announces mute off (CmdMessageParser: onMicStarted,
            // onMicStopped); receivers branch on
            // this number.
            int type = allMute ? 102 : 103;

            RtmMsg rtmMessage = CmdMessageFactory.getInstance()
                    .createCmdMessage(
                            type,
                            "",
                            VoiceLiveRoomActivity.getIsAnchor(activity),
                            VoiceLiveRoomActivity.isAnchorStatic(activity),
                            VoiceLiveRoomActivity.getRoomInfo(activity),
                            VoiceLiveRoomActivity.getEnterData(activity)
                    );
            // The command is serialized as an RtmMsg with the activity's Gson and sent to the
            // whole channel, not to a single peer.
            RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomActivity.getGson(activity).toJson(rtmMessage, RtmMsg.class));
        } else {
            ToastUtils.show("提交失败 请稍后再试");
        }
    }

}
