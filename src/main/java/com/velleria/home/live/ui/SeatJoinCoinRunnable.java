/*
 * Updates the chosen seat's state on the UI thread, passing the activity's payType with "coin"
 * through StringUtils.getValue.
 */
package com.velleria.home.live.ui;

import static com.velleria.home.live.ui.VoiceLiveRoomOneVsOnePrivateActivity.*;

import util.StringUtils;

public class SeatJoinCoinRunnable implements Runnable {
  public final SeatJoinCallback outer;
  
  public SeatJoinCoinRunnable(SeatJoinCallback that) { this.outer = that; }
  
  @Override
  public void run() { onSeatStateChanged(outer.activity, outer.seatIndex, StringUtils.getValue(outer.activity.payType, "coin")); }
}
