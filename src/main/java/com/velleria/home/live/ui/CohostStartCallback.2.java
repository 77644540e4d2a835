package com.velleria.home.live.ui;

import com.velleria.base.http.api.apibeans.LiveStartCohostV3Bean;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/**
 * 主叫成功发布呼叫指令后的回调
 *
 */
class CohostStartCallback implements ResultCallback<Void> {
    private final CohostStartListener listener;
    private final LiveStartCohostV3Bean.DataBean bean;

    CohostStartCallback(CohostStartListener listener, LiveStartCohostV3Bean.DataBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onSuccess(Void aVoid) {
        // 主叫发送呼叫成功后, 起倒计时
        VoiceLiveRoomOneVsOnePrivateNewActivity.startCohostTimer(listener.activity, bean.getCountDown(), bean.isTimeLimit(),
                listener.seatIndex, 1, bean.getStartTime(), listener.fromUser);
        // Seat sync runs only when the listener was built with needsSeatSync; the timer above
        // starts either way once the peer message is sent.
        if (listener.needsSeatSync){
            listener.activity.runOnUiThread(new SeatSyncRunnable(this));
        }
    }

    /**
     * A failed send starts no countdown and no seat sync, so the caller sees no change.
     */
    @Override
    public void onFailure(ErrorInfo errorInfo) {
        // nothing
    }
}
