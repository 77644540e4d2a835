/*
 * Reacts to the user picking a voice effect after taking a seat. It stores the choice and runs the
 * matching activity action. It then sets the RTC client role to 1 and enables local audio unless
 * the room is all-muted. Next it marks the user on mic at the seat, broadcasts a chat message,
 * becomes host, posts the view updates and records an analytics event.
 */
package com.velleria.home.live.ui;

import static com.velleria.home.live.ui.VoiceLiveRoomOneVsOnePrivateActivity.*;

import app.dialog.VoiceEffectDialog;

import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsTracker;
import app.chat.message2.RtmMessageFactory;
import app.rtc.RtcManager;
import app.rtc.RtmManager;

public class JoinSeatCallback implements VoiceEffectDialog.VoiceEffectListener {
  public final VoiceLiveRoomOneVsOnePrivateActivity activity;
  public final int seatIndex;
  public final boolean payEnter;
  
  public JoinSeatCallback(VoiceLiveRoomOneVsOnePrivateActivity activity, int seatIndex, boolean payEnter) { this.activity = activity; this.seatIndex = seatIndex; this.payEnter = payEnter; }
  @Override
  public void onSelect(int selectedVoice) {
    // The choice is stored and then read back for the branch; any value other than 0, 1 or 2 runs
    // none of the three actions, but every later step still runs.
    setSelectedSeat(activity, selectedVoice);
    if (getSelectedSeat(activity) == 0) resetRoom(activity);
    else if (getSelectedSeat(activity) == 1) refreshMessageList(activity);
    else if (getSelectedSeat(activity) == 2) runSingingVoiceEffect(activity);
    RtcManager.getInstance().getEngine().setClientRole(1);
    if (getEnterData(activity).isAllMute()) RtcManager.getInstance().getEngine().enableLocalAudio(false);
    else RtcManager.getInstance().getEngine().enableLocalAudio(true);
    // On-mic is set before the message is built, so isOnMic reports true inside it.
    setOnMic(activity, true);
    setMySeatIndex(activity, seatIndex);
    RtmMsg msg = RtmMessageFactory.getInstance().createUserChatMessage("我加入了座位", isOwner(activity), isOnMic(activity), getRoomInfo(activity), getEnterData(activity));
    RtmManager.getInstance().sendChannelMessage(getGson(activity).toJson(msg, RtmMsg.class));
    setRole(activity, CoreService.Role.host);
    // The same message object that was broadcast is appended to the local list.
    activity.runOnUiThread(new JoinSeatMessageRunnable(this, msg));
    activity.mHostPanel.setHostEnabled(true);
    Map<String, Object> properties = new HashMap<>();
    properties.put("chat_mic", "pay");
    AnalyticsTracker.getInstance().trackObjectEvent("chat_event", properties);
  }
}
