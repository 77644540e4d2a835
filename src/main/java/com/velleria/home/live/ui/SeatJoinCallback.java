/*
 * Handles the server's reply when the local user asks to take a seat. On success, it proceeds only
 * if the target seat has status 0 and the user is not yet on mic. It then shows a toast, posts the
 * seat-state update and sets on-mic. Finally it seats the user through onUserJoinSeat and, if
 * syncCohost is set, marks the cohost in the helper.
 */
package com.velleria.home.live.ui;

import static com.velleria.home.live.ui.VoiceLiveRoomOneVsOnePrivateActivity.*;

import com.velleria.base.http.api.apibeans.LiveStartCohostV3Bean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.RtmMsg;

import app.api.request.LiveStartCohostV3Request;

import toast.ToastUtils;

public class SeatJoinCallback implements LiveStartCohostV3Request.LiveStartCohostV3Callback {
  public final VoiceLiveRoomOneVsOnePrivateActivity activity;
  public final int seatIndex;
  public final RtmMsg.FromUserBean from;
  public final boolean syncCohost;
  
  public SeatJoinCallback(VoiceLiveRoomOneVsOnePrivateActivity activity, int seatIndex, RtmMsg.FromUserBean from, boolean syncCohost) { this.activity = activity; this.seatIndex = seatIndex; this.from = from; this.syncCohost = syncCohost; }
  
  @Override
  public void onError(ApiException e) {
    if (e != null) ToastUtils.showMessage(e.getMessage());
  }
  
  @Override
  public void onSuccess(LiveStartCohostV3Bean.DataBean bean) {
    // Once setOnMic(true) has run, a later success fails this check and does nothing.
    if (bean != null && getSeats(activity).get(seatIndex).getStatus() == 0 && !isOnMic(activity)) {
      ToastUtils.showMessage("您已上麦，可选择对话音效");
      activity.runOnUiThread(new SeatJoinCoinRunnable(this));
      setOnMic(activity, true);
      onUserJoinSeat(activity, bean.getCountDown(), bean.isTimeLimit(), seatIndex, 1, bean.getStartTime(), from);
      if (syncCohost) activity.runOnUiThread(new SeatJoinCohostRunnable(this));
    }
  }
}
