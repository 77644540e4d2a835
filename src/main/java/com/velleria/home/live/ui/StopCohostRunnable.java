package com.velleria.home.live.ui;

import static com.velleria.home.live.ui.VoiceLiveRoomOneVsOnePrivateActivity.*;

import app.api.request.LiveStopCohostApi;

public class StopCohostRunnable implements Runnable {
  public final LeaveRoomConfirmRunnable outer;
  
  public StopCohostRunnable(LeaveRoomConfirmRunnable that) { this.outer = that; }
  
  @Override public void run() {
    // invokeBaseStart runs before the stop request, even if that request later throws.
    invokeBaseStart(outer.activity);
    try {
      LiveStopCohostApi.stopCohost(getRoomInfo(outer.activity).getRoomId(), getEnterData(outer.activity).getUserId(), new StopCohostCallback(this));
    } catch (Exception e) {
      // A synchronous failure is only logged; the seat and role stay as they were.
      e.printStackTrace();
    }
  }
}
