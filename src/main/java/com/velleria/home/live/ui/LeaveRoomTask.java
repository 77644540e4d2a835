/*
 * Carries out a leave that the user confirmed in the dialog. It refreshes the activity state and
 * asks the server to stop cohosting for this room and user, and StopCohostCallback handles the
 * reply. On a true result, the callback switches the RTC engine to audience, turns off local audio
 * and broadcasts command type 8 with the current mic index. It then clears that seat when the
 * index is in range, posts ResetSeatUiTask and clears cohosting if resetHostState is set. A false
 * result shows a retry toast.
 */
package com.velleria.home.live.ui;

import app.api.request.LiveStopCohostApi;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.SeatCmdBean;
import app.rtc.RtcManager;
import app.rtc.RtmManager;
import app.chat.message2.CmdMessageFactory;
import util.Logger;
import toast.ToastUtils;

/**
 * 真正的离开房间的回调
 *
 */
class LeaveRoomTask implements Runnable {
    final LeaveRoomDialogTask dialogTask;

    LeaveRoomTask(LeaveRoomDialogTask dialogTask) {
        this.dialogTask = dialogTask;
    }

    @Override
    public void run() {
        // State is refreshed before the request, the same way as on the cancel path.
        VoiceLiveRoomOneVsOnePrivateNewActivity.refreshState(dialogTask.activity);
        // Any exception while building or sending the request, such as a null room bean or enter
        // data, is printed, and the leave stops there with no toast.
        try {
            LiveStopCohostApi.stopCohost(VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomBean(dialogTask.activity).getRoomId(), VoiceLiveRoomOneVsOnePrivateNewActivity.getEnterData(dialogTask.activity).getUserId(),
                    new StopCohostCallback(LeaveRoomTask.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出房间时调用的关闭副主播的回调
     *
     */
    public static class StopCohostCallback implements LiveStopCohostApi.LiveStopCohostListener {
        final LeaveRoomTask task;

        StopCohostCallback(LeaveRoomTask task) {
            this.task = task;
        }

        @Override public void onError(ApiException e) {
            if (e != null) {
                Logger.debug("VoiceLiv_debug", "LiveStopCohostRequest error:" +  e.getMessage());
                ToastUtils.show(e.getMessage());
            }
        }

        @Override public void onSuccess(Boolean result) {
            if (result) {
                Logger.debug("VoiceLiv_debug",
                        "LiveStopCohostRequest result:" + result.toString());
                // 结束与主播的通话
                RtcManager.getInstance().getEngine().setClientRole(
                        io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE);
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                // 发消息通知所有人关闭副主播
                SeatCmdBean bean = new SeatCmdBean(VoiceLiveRoomOneVsOnePrivateNewActivity.getMicIndex(task.dialogTask.activity) + "");
                String json = VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(task.dialogTask.activity).toJson(bean, SeatCmdBean.class);
                RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(
                        8,
                        json,
                        VoiceLiveRoomOneVsOnePrivateNewActivity.isHostRole(task.dialogTask.activity),
                        VoiceLiveRoomOneVsOnePrivateNewActivity.getCohosting(task.dialogTask.activity),
                        VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomBean(task.dialogTask.activity),
                        VoiceLiveRoomOneVsOnePrivateNewActivity.getEnterData(task.dialogTask.activity));
                RtmManager.getInstance().sendChannelMessage(
                        VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(task.dialogTask.activity).toJson(msg, RtmMsg.class));
                // 更新座位UI
                if (VoiceLiveRoomOneVsOnePrivateNewActivity.getMicIndex(task.dialogTask.activity) >= 0 &&
                        VoiceLiveRoomOneVsOnePrivateNewActivity.getMicIndex(task.dialogTask.activity) < VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(task.dialogTask.activity).size()) {
                    VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(task.dialogTask.activity).get(VoiceLiveRoomOneVsOnePrivateNewActivity.getMicIndex(task.dialogTask.activity)).setUser(null);
                    VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(task.dialogTask.activity).get(VoiceLiveRoomOneVsOnePrivateNewActivity.getMicIndex(task.dialogTask.activity)).setIndexAndStatus(VoiceLiveRoomOneVsOnePrivateNewActivity.getMicIndex(task.dialogTask.activity), 0);
                    task.dialogTask.activity.runOnUiThread(new ResetSeatUiTask(StopCohostCallback.this));
                }

                if (task.dialogTask.resetHostState){
                    VoiceLiveRoomOneVsOnePrivateNewActivity.setCohosting(task.dialogTask.activity, false);
                }
            } else {
                ToastUtils.show("退出失败 请稍后再试");
            }
        }
    }
}
