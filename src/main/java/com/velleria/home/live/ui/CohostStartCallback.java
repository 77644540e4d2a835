/*
 * Receives the server's reply to a start-cohost request for another user. On error it shows the
 * exception message. On success it serializes a SeatCmdBean with the activity's Gson and wraps it
 * in command message type 5, which carries the owner, mic, room and enter-data state. It then
 * sends that message as a peer message to the requesting user's Agora id. Seating that user
 * locally waits until the send succeeds, in CohostRtmSendCallback.
 */
package com.velleria.home.live.ui;

import static com.velleria.home.live.ui.VoiceLiveRoomOneVsOnePrivateActivity.*;

import com.velleria.base.http.api.apibeans.LiveStartCohostV3Bean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.SeatCmdBean;

import app.api.request.LiveStartCohostV3Request;
import app.chat.message2.CmdMessageFactory;
import app.rtc.RtmManager;

import toast.ToastUtils;

public class CohostStartCallback implements LiveStartCohostV3Request.LiveStartCohostV3Callback {
  public final VoiceLiveRoomOneVsOnePrivateActivity activity;
  public final int seatIndex;
  public final RtmMsg.FromUserBean from;
  public final boolean syncCohost;
  
  public CohostStartCallback(VoiceLiveRoomOneVsOnePrivateActivity activity, int seatIndex, RtmMsg.FromUserBean from, boolean syncCohost) { this.activity = activity; this.seatIndex = seatIndex; this.from = from; this.syncCohost = syncCohost; }
  
  @Override public void onError(ApiException e) {
    if (e != null) ToastUtils.showMessage(e.getMessage());
  }
  
  @Override
  public void onSuccess(LiveStartCohostV3Bean.DataBean bean) {
    // A null bean ends the flow with no message and no toast.
    if (bean != null) {
      // The seat index travels as text; for example, seat 2 becomes "2".
      SeatCmdBean seatCmdBean = new SeatCmdBean("" + seatIndex, bean.getCountDown(), bean.isTimeLimit());
      String _ss =  getGson(activity).toJson(seatCmdBean, SeatCmdBean.class);
      RtmMsg ms = CmdMessageFactory.getInstance().createCmdMessage(5, _ss, isOwner(activity), isOnMic(activity), getRoomInfo(activity), getEnterData(activity));
      RtmManager.getInstance().sendPeerMessage(from.getAgoraId(), getGson(activity).toJson(ms, RtmMsg.class), new CohostRtmSendCallback(this, bean));
    }
  }
}
