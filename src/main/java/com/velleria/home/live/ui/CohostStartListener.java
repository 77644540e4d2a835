/*
 * Handles the server reply to a start-cohost request and then notifies the called user over RTM.
 * On success, the listener builds a seat command with the seat index, countdown and time-limit
 * flag, wraps it as command type 5 and sends it as a peer message to fromUser. Once that send
 * succeeds, the nested callback starts the gift-effect countdown and, if needsSeatSync is set,
 * posts a seat sync to the UI thread. Failures at either step are ignored.
 */
package com.velleria.home.live.ui;

import com.velleria.base.http.api.apibeans.LiveStartCohostV3Bean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.SeatCmdBean;

import app.api.request.LiveStartCohostV3Request;

import app.chat.message2.CmdMessageFactory;

import app.rtc.RtmManager;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/**
 * 主叫发送呼叫指令的回调
 *
 */
class CohostStartListener implements LiveStartCohostV3Request.LiveStartCohostV3Callback {
    final VoiceLiveRoomOneVsOnePrivateNewActivity activity;
    final int seatIndex;
    final RtmMsg.FromUserBean fromUser;
    /**
     * When true, a SeatSyncRunnable is posted only after the peer message has been delivered.
     */
    final boolean needsSeatSync;

    CohostStartListener(VoiceLiveRoomOneVsOnePrivateNewActivity activity, int seatIndexBySeat, RtmMsg.FromUserBean fromUser, boolean needsSeatSync) {
        this.activity = activity;
        this.seatIndex = seatIndexBySeat;
        this.fromUser = fromUser;
        this.needsSeatSync = needsSeatSync;
    }

    @Override
    public void onSuccess(LiveStartCohostV3Bean.DataBean data) {
        // A null payload sends nothing, so the peer gets no command and no countdown starts.
        if (data != null) {
            // The seat index travels as a string, so seat 2 is sent as "2".
            SeatCmdBean bean = new SeatCmdBean(seatIndex + "", data.getCountDown(), data.isTimeLimit());
            String value = VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(activity).toJson(bean, SeatCmdBean.class);
            RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(
                    5,
                    value,
                    VoiceLiveRoomOneVsOnePrivateNewActivity.isHostRole(activity),
                    VoiceLiveRoomOneVsOnePrivateNewActivity.getCohosting(activity),
                    VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomBean(activity),
                    VoiceLiveRoomOneVsOnePrivateNewActivity.getEnterData(activity));
            // The command goes only to fromUser's Agora id, not to the channel, so other room
            // members do not receive it.
            RtmManager.getInstance().sendPeerMessage(fromUser.getAgoraId(),
                    VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(activity).toJson(msg, RtmMsg.class),
                    new CohostStartCallback(CohostStartListener.this, data));
        }
    }

    @Override
    public void onError(ApiException e) {
        // nothing
    }

    /**
     * 主叫成功发布呼叫指令后的回调
     *
     */
    public static class CohostStartCallback implements ResultCallback<Void> {
        final CohostStartListener listener;
        private final LiveStartCohostV3Bean.DataBean bean;

        CohostStartCallback(CohostStartListener listener, LiveStartCohostV3Bean.DataBean bean) {
            this.listener = listener;
            this.bean = bean;
        }

        @Override
        public void onSuccess(Void aVoid) {
            // 主叫发送呼叫成功后, 起倒计时
            VoiceLiveRoomOneVsOnePrivateNewActivity.callShowGiftEffect(listener.activity, bean.getCountDown(), bean.isTimeLimit(),
                    listener.seatIndex, 1, bean.getStartTime(), listener.fromUser);
            // The countdown starts only after the peer has the command, using the server's
            // countdown, time-limit flag and start time.
            if (listener.needsSeatSync){
                listener.activity.runOnUiThread(new SeatSyncRunnable(this));
            }
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            // nothing
        }
    }
}
