/*
 * Runs on the UI thread after the peer cohost command is sent, and marks the sender's uid as
 * cohost at the chosen seat only when the helper exists and is showing.
 */
package com.velleria.home.live.ui;

import static com.velleria.home.live.ui.VoiceLiveRoomOneVsOnePrivateActivity.*;

public class CohostSeatRunnable implements Runnable {
  public final CohostRtmSendCallback outer;
  
  public CohostSeatRunnable(CohostRtmSendCallback that) { this.outer = that; }
  
  @Override
  public void run() {
    if (getCohostHelper(outer.outer.activity) != null && getCohostHelper(outer.outer.activity).isShowing()) getCohostHelper(outer.outer.activity).markCoHost(outer.outer.from.getUid(), outer.outer.seatIndex);
  }
}
