/*
 * Applies the join result to the views on the UI thread. It appends the broadcast message, pushes
 * the role, already set to host, into the bottom bar and host panel, and passes the pay-enter
 * flag.
 */
package com.velleria.home.live.ui;

import static com.velleria.home.live.ui.VoiceLiveRoomOneVsOnePrivateActivity.*;

import com.velleria.home.live.struct.RtmMsg;

public class JoinSeatMessageRunnable implements Runnable {
  public final JoinSeatCallback outer;
  public final RtmMsg msg;
  
  public JoinSeatMessageRunnable(JoinSeatCallback that, RtmMsg msg) { this.outer = that; this.msg = msg; }
  
  @Override
  public void run() {
    outer.activity.mMessageList.addChatMessage(msg);
    outer.activity.mBottomBar.setRole(getRole(outer.activity));
    outer.activity.mBottomBar.setIsPayEnterByVelleriaMoney(outer.payEnter);
    outer.activity.mHostPanel.setRole(getRole(outer.activity));
  }
}
