/*
 * Confirm action of the leave-room dialog: it asks the server to stop cohosting for this room and
 * user. On a true reply, StopCohostCallback sets the RTC client role to 2 with local audio off. It
 * then broadcasts command type 8 naming the user's seat and empties that seat in the shared list.
 * It also posts SeatClearRunnable and leaves the room when keepCohost is set. A false reply shows
 * a retry toast; an error is logged and shown.
 */
package com.velleria.home.live.ui;

import static com.velleria.home.live.ui.VoiceLiveRoomOneVsOnePrivateActivity.*;

import app.api.request.LiveStopCohostApi;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.SeatCmdBean;
import app.chat.message2.CmdMessageFactory;
import app.rtc.RtcManager;
import app.rtc.RtmManager;
import util.Logger;
import toast.ToastUtils;

public class StopCohostRunnable implements Runnable {
  public final LeaveRoomConfirmRunnable outer;
  
  public StopCohostRunnable(LeaveRoomConfirmRunnable that) { this.outer = that; }
  
  @Override public void run() {
    // The dialog is closed before the stop request, even if that request later throws.
    cancelDialog(outer.activity);
    try {
      LiveStopCohostApi.stopCohost(getRoomInfo(outer.activity).getRoomId(), getEnterData(outer.activity).getUserId(), new StopCohostCallback(this));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

    public static class StopCohostCallback implements LiveStopCohostApi.LiveStopCohostListener {
      public final StopCohostRunnable outer;

      public StopCohostCallback (StopCohostRunnable that) { this.outer = that; }
      @Override public void onError(ApiException e) {
        if (e != null) {
          Logger.debug("VoiceLiv_debug", "LiveStopCohostRequest error:" + e.getMessage());
          ToastUtils.show(e.getMessage());
        }
      }
      @Override
      public void onSuccess(Boolean result) {
        if (result) {
          Logger.debug("VoiceLiv_debug", "LiveStopCohostRequest result:" + result.toString());
          RtcManager.getInstance().getEngine().setClientRole(2);
          RtcManager.getInstance().getEngine().enableLocalAudio(false);
          //rtm发送
          SeatCmdBean seatCmdBean = new SeatCmdBean("" + getMySeatIndex(outer.outer.activity));
          String _ss =  getGson(outer.outer.activity).toJson(seatCmdBean, SeatCmdBean.class);
          RtmMsg ms = CmdMessageFactory.getInstance().createCmdMessage(8, _ss, isOwner(outer.outer.activity), isOnMic(outer.outer.activity), getRoomInfo(outer.outer.activity), getEnterData(outer.outer.activity));
          RtmManager.getInstance().sendChannelMessage(getGson(outer.outer.activity).toJson(ms, RtmMsg.class));
          // The range check keeps an index of -1, or one past the list's end, from throwing; the
          // seat reset and the UI runnable happen only for a valid seat.
          if (getMySeatIndex(outer.outer.activity) >= 0 && getMySeatIndex(outer.outer.activity) < getSeats(outer.outer.activity).size()) {
            getSeats(outer.outer.activity).get(getMySeatIndex(outer.outer.activity)).setUser(null);
            // Status 0 is what SeatJoinCallback requires before it lets a user take a seat, so the
            // seat becomes joinable again.
            getSeats(outer.outer.activity).get(getMySeatIndex(outer.outer.activity)).setIndexAndStatus(getMySeatIndex(outer.outer.activity), 0);
            // SeatClearRunnable reads the seat index again, so the index must still be set here;
            // that runnable resets it to -1 itself.
            outer.outer.activity.runOnUiThread(new SeatClearRunnable(this));
          }
          // Leaving is skipped when keepCohost is false, and the user stays in the room as
          // audience.
          if (outer.outer.keepCohost) leaveRoom(outer.outer.activity, false);
        } else ToastUtils.show("退出失败 请稍后再试");
      }
    }
}
