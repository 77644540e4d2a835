/*
 * Cancel action of the leave-room dialog built in LeaveRoomConfirmRunnable; cohosting and room
 * membership stay untouched.
 */
package com.velleria.home.live.ui;

import static com.velleria.home.live.ui.VoiceLiveRoomOneVsOnePrivateActivity.*;

public class LeaveRoomCleanupRunnable implements Runnable {
  public final LeaveRoomConfirmRunnable outer;
  
  public LeaveRoomCleanupRunnable(LeaveRoomConfirmRunnable that) { this.outer = that; }
  
  /**
   * Closes the dialog and does nothing else.
   */
  @Override public void run() { cancelDialog(outer.activity); }
}
