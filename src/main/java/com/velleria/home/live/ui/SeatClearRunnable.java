/*
 * Resets local seat state on the UI thread after the server confirms the stop. It redraws the
 * user's old seat, which StopCohostCallback has already emptied. It then disables hosting, clears
 * on-mic, sets the seat index to -1 and switches both views to the audience role.
 */
package com.velleria.home.live.ui;

import static com.velleria.home.live.ui.VoiceLiveRoomOneVsOnePrivateActivity.*;

import com.velleria.home.live.interfaces.CoreService;

public class SeatClearRunnable implements Runnable {
  public final StopCohostRunnable.StopCohostCallback outer;
  
  public SeatClearRunnable(StopCohostRunnable.StopCohostCallback that) { this.outer = that; }
  
  @Override public void run() {
    // This must run before setMySeatIndex(-1), because the current index is needed to find the
    // seat to redraw.
    outer.outer.outer.activity.mHostPanel.updateSeat(getMySeatIndex(outer.outer.outer.activity), getSeats(outer.outer.outer.activity).get(getMySeatIndex(outer.outer.outer.activity)));
    outer.outer.outer.activity.mHostPanel.setHostEnabled(false);
    setOnMic(outer.outer.outer.activity, false);
    setMySeatIndex(outer.outer.outer.activity, -1);
    setRole(outer.outer.outer.activity, CoreService.Role.audience);
    outer.outer.outer.activity.mBottomBar.setRole(getRole(outer.outer.outer.activity));
    outer.outer.outer.activity.mHostPanel.setRole(getRole(outer.outer.outer.activity));
  }
}
