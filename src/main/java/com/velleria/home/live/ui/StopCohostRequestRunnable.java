/*
 * Removes a user from a seat after the owner confirms. The request runnable calls the stop-cohost
 * API, and its nested callback handles the reply: on a true result it broadcasts seat command 7
 * with the seat index, clears the local seat entry, and posts StopCohostUiRunnable to redraw. The
 * callback reaches the activity and the seat through the chain callback, then request runnable,
 * then dialog runnable. As a result, every step uses the seat captured when the dialog was built.
 */
package com.velleria.home.live.ui;

import app.api.request.LiveStopCohostApi;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.SeatCmdBean;
import util.Logger;
import app.chat.message2.CmdMessageFactory;
import app.rtc.RtmManager;
import toast.ToastUtils;

/**
 * Confirm action of the removal dialog: closes the dialog and then asks the server to stop
 * the cohost.
 */
public class StopCohostRequestRunnable implements Runnable {
    public final RemoveSeatUserDialogRunnable dialogRunnable;

    public StopCohostRequestRunnable(RemoveSeatUserDialogRunnable dialogRunnable) {
        this.dialogRunnable = dialogRunnable;
    }

    @Override
    public void run() {
        // The dialog is closed before the request, so it is gone even if the call throws or the
        // server fails.
        VoiceLiveRoomOneVsOnePrivateActivity.cancelDialog(dialogRunnable.activity);
        try {

            // The room id comes from the activity's room info and the uid from the captured seat's
            // user. An exception raised while making the call is only printed, and no toast is
            // shown.
            LiveStopCohostApi.stopCohost(VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(dialogRunnable.activity).getRoomId(), dialogRunnable.seat.getUser().getUid(), new StopCohostCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static nested, so it keeps no hidden outer reference and holds the request runnable
     * explicitly instead.
     */
    public static class StopCohostCallback implements LiveStopCohostApi.LiveStopCohostListener {

        public final StopCohostRequestRunnable requestRunnable;

        public StopCohostCallback(StopCohostRequestRunnable requestRunnable) {
            this.requestRunnable = requestRunnable;
        }

        @Override
        public void onError(ApiException e) {
            // A null error is ignored without a log or toast.
            if (e != null) {
                Logger.log("VoiceLiv_debug", "LiveStopCohostRequest error:" + e.getMessage());
                ToastUtils.show(e.getMessage());
            }
        }

        @Override
        public void onSuccess(Boolean result) {
            if (result) {
                Logger.log("VoiceLiv_debug", "LiveStopCohostRequest result:" + result.toString());

                // This uses the same command as the owner's leave-seat path: code 7 with the index
                // as a string, so seat 1 gives "1".
                SeatCmdBean seatCmdBean = new SeatCmdBean("" + requestRunnable.dialogRunnable.seat.getIndex());

                String jsonMyUser = VoiceLiveRoomOneVsOnePrivateActivity.getGson(requestRunnable.dialogRunnable.activity).toJson(seatCmdBean, SeatCmdBean.class);

                RtmMsg rtmMsg = CmdMessageFactory.getInstance().createCmdMessage(7, jsonMyUser, VoiceLiveRoomOneVsOnePrivateActivity.isOwner(requestRunnable.dialogRunnable.activity), VoiceLiveRoomOneVsOnePrivateActivity.isOnMic(requestRunnable.dialogRunnable.activity), VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(requestRunnable.dialogRunnable.activity), VoiceLiveRoomOneVsOnePrivateActivity.getEnterData(requestRunnable.dialogRunnable.activity));

                String jsonMSgNotice = VoiceLiveRoomOneVsOnePrivateActivity.getGson(requestRunnable.dialogRunnable.activity).toJson(rtmMsg, RtmMsg.class);

                RtmManager.getInstance().sendChannelMessage(jsonMSgNotice);

                // 清空本地麦位
                VoiceLiveRoomOneVsOnePrivateActivity.getSeats(requestRunnable.dialogRunnable.activity).get(requestRunnable.dialogRunnable.seat.getIndex()).setUser(null);

                // Status 0 marks the seat as empty after its user was set to null just above.
                // MuteAllUiRunnable skips seats whose status is not 1.
                VoiceLiveRoomOneVsOnePrivateActivity.getSeats(requestRunnable.dialogRunnable.activity).get(requestRunnable.dialogRunnable.seat.getIndex()).setIndexAndStatus(requestRunnable.dialogRunnable.seat.getIndex(), 0);

                // Posted after the list change, so the UI runnable redraws from the cleared entry.
                requestRunnable.dialogRunnable.activity.runOnUiThread(new StopCohostUiRunnable(this));

            } else {
                ToastUtils.show("退出失败 请稍后再试");
            }
        }

    }
}
