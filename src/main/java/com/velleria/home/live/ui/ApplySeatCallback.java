/*
 * Receives the server's answer to a start-cohost request for one applicant and one seat. A true
 * result becomes a command message carrying the seat index, serialized with the activity's Gson
 * and sent peer-to-peer to the applicant's Agora id. The ApplyResultCallback built from this
 * object finishes the seating once that send succeeds. A false result or an API error only shows a
 * toast.
 */
package com.velleria.home.live.ui;

import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.SeatCmdBean;

import toast.ToastUtils;

import app.rtc.RtmManager;

import app.api.request.LiveStartCohostRequest;

import app.chat.message2.CmdMessageFactory;

public class ApplySeatCallback implements LiveStartCohostRequest.LiveStartCohostCallback {
    public final VoiceLiveRoomActivity activity;
    public final RtmMsg.FromUserBean applicant;
    public final int seatIndex;
    /**
     * When true, ApplyResultCallback also marks the applicant as co-host in the core helper after
     * a successful send.
     */
    public final boolean broadcast;

    public ApplySeatCallback(VoiceLiveRoomActivity a, int index, RtmMsg.FromUserBean ap, boolean cast) {
        this.activity = a;
        this.seatIndex = index;
        this.applicant = ap;
        this.broadcast = cast;
    }

    @Override
    public void onError(ApiException apiException) {
        // A null exception is ignored, so nothing is shown.
        if (apiException != null) {
            ToastUtils.show(apiException.getMessage());
        }
    }

    @Override
    public void onSuccess(Boolean result) {
        if (result) {
            SeatCmdBean bean = new SeatCmdBean("" + seatIndex);
            String msgBody = VoiceLiveRoomActivity.getGson(activity).toJson(bean, SeatCmdBean.class);
            com.velleria.home.live.struct.RtmMsg message = CmdMessageFactory.getInstance().createCmdMessage(5, msgBody,
                    VoiceLiveRoomActivity.getIsAnchor(activity), VoiceLiveRoomActivity.isAnchorStatic(activity),
                    VoiceLiveRoomActivity.getRoomInfo(activity), VoiceLiveRoomActivity.getEnterData(activity));
            RtmManager.getInstance().sendPeerMessage(applicant.getAgoraId(),
                    VoiceLiveRoomActivity.getGson(activity).toJson(message, RtmMsg.class), new ApplyResultCallback(this));
        } else {
            ToastUtils.show("请求失败 请稍后再试");
        }
    }
}
