/*
 * Handles the result of sending the peer seat command built by CohostStartCallback. On success it
 * seats the user locally via onUserJoinSeat, using the countdown, time limit and start time from
 * the server bean, and, if syncCohost is set, posts CohostSeatRunnable to the UI thread.
 */
package com.velleria.home.live.ui;

import static com.velleria.home.live.ui.VoiceLiveRoomOneVsOnePrivateActivity.*;

import com.velleria.base.http.api.apibeans.LiveStartCohostV3Bean;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

public class CohostRtmSendCallback implements ResultCallback {
  public final CohostStartCallback outer;
  public final LiveStartCohostV3Bean.DataBean bean;
  
  public CohostRtmSendCallback(CohostStartCallback that, LiveStartCohostV3Bean.DataBean _bean) { this.outer = that; this.bean = _bean; }
  
  @Override
  public void onSuccess(Object aVoid) {
    onUserJoinSeat(outer.activity, bean.getCountDown(), bean.isTimeLimit(), outer.seatIndex, 1, bean.getStartTime(), outer.from);
    if (outer.syncCohost) {
      outer.activity.runOnUiThread(new CohostSeatRunnable(this));
    }
  }
  
  @Override
  public void onFailure(ErrorInfo errorInfo) {
  }
}
