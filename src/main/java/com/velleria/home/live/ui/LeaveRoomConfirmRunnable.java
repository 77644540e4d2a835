package com.velleria.home.live.ui;

import static com.velleria.home.live.ui.VoiceLiveRoomOneVsOnePrivateActivity.*;

public class LeaveRoomConfirmRunnable implements Runnable {
  public final VoiceLiveRoomOneVsOnePrivateActivity activity;
  public final boolean keepCohost;
  
  public LeaveRoomConfirmRunnable(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean keepCohost) { this.activity = activity; this.keepCohost = keepCohost; }
  
  @Override
  public void run() {
    // The message has no format arguments, so the text is shown as written.
    String leftContent = String.format("离开房间后本次服务将结束");
    // The first action closes the dialog; the second closes it and then asks the server to end
    // cohosting.
    setDialog(activity, createDialog(activity, "提示", leftContent, "取消", "确认", new LeaveRoomCleanupRunnable(this), new StopCohostRunnable(this)));
  }
}
