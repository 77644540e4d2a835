/*
 * Runs on the UI thread and marks the seated user's uid as cohost at the chosen seat, but only if
 * the helper exists and is showing.
 */
package com.velleria.home.live.ui;

import static com.velleria.home.live.ui.VoiceLiveRoomOneVsOnePrivateActivity.*;

public class SeatJoinCohostRunnable implements Runnable {
  public final SeatJoinCallback outer;
  
  public SeatJoinCohostRunnable(SeatJoinCallback that) { this.outer = that; }
  
  @Override
  public void run() {
    if (getCohostHelper(outer.activity) != null && getCohostHelper(outer.activity).isShowing()) getCohostHelper(outer.activity).markCoHost(outer.from.getUid(), outer.seatIndex);
  }
}
