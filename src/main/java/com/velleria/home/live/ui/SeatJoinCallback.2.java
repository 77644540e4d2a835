package com.velleria.home.live.ui;

import app.dialog.VoiceEffectDialog;

import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;

import java.util.HashMap;

import analytics.AnalyticsTracker;

import app.rtc.RtcManager;
import app.rtc.RtmManager;

import app.chat.message2.RtmMessageFactory;

/**
 * 点击某座位之后 该座位加入房间的回调
 *
 */
class SeatJoinCallback implements VoiceEffectDialog.VoiceEffectListener {
    private final int seatIndex;
    final VoiceLiveRoomOneVsOnePrivateNewActivity activity;
    final boolean payByVelleriaMoney;

    public SeatJoinCallback(VoiceLiveRoomOneVsOnePrivateNewActivity activity, int index, boolean payByVelleriaMoney) {
        this.activity = activity;
        this.seatIndex = index;
        this.payByVelleriaMoney = payByVelleriaMoney;
    }

    // 加入座位活动
    @Override public void onSelect(int selectSeatId) {
        VoiceLiveRoomOneVsOnePrivateNewActivity.setSelectedSeat(activity, selectSeatId);
        if (VoiceLiveRoomOneVsOnePrivateNewActivity.getSelectedSeat(activity) == 0) {
            VoiceLiveRoomOneVsOnePrivateNewActivity.applyFirstOption(activity);
        } else if (VoiceLiveRoomOneVsOnePrivateNewActivity.getSelectedSeat(activity) == 1) {
            VoiceLiveRoomOneVsOnePrivateNewActivity.applySecondOption(activity);
        } else if (VoiceLiveRoomOneVsOnePrivateNewActivity.getSelectedSeat(activity) == 2) {
            VoiceLiveRoomOneVsOnePrivateNewActivity.applyThirdOption(activity);
        }
        // Becoming broadcaster comes first, so enableLocalAudio below applies to a publishing
        // client.
        RtcManager.getInstance().getEngine().setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
        // 这里判断是否全员禁麦
        if (VoiceLiveRoomOneVsOnePrivateNewActivity.getEnterData(activity).isAllMute()) {
            RtcManager.getInstance().getEngine().enableLocalAudio(false);
        } else {
            RtcManager.getInstance().getEngine().enableLocalAudio(true);
        }
        // The muted flag is set to true in both branches, and the chat message below carries this
        // value.
        VoiceLiveRoomOneVsOnePrivateNewActivity.setMuted(activity, true);
        VoiceLiveRoomOneVsOnePrivateNewActivity.markSeatOccupied(activity, seatIndex);
        RtmMsg msg = RtmMessageFactory.getInstance().createUserChatMessage(
                "我加入了座位",
                VoiceLiveRoomOneVsOnePrivateNewActivity.isHostRole(activity),
                VoiceLiveRoomOneVsOnePrivateNewActivity.isMuted(activity),
                VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomItem(activity),
                VoiceLiveRoomOneVsOnePrivateNewActivity.getEnterData(activity));
        RtmManager.getInstance().sendChannelMessage(
                VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(activity).toJson(msg, RtmMsg.class));
        // The role changes to host after the join message was built, so the message still carries
        // the role from before the change.
        VoiceLiveRoomOneVsOnePrivateNewActivity.setRole(activity, CoreService.Role.host);
        activity.runOnUiThread(new AddMessageUiTask(SeatJoinCallback.this, msg));
        VoiceLiveRoomOneVsOnePrivateNewActivity.setPanelVisible(activity, true);

        // Every seat join is reported as a paid mic event.
        HashMap<String, Object> props = new HashMap<>();
        props.put("chat_mic", "pay");
        AnalyticsTracker.getInstance().trackObjectEvent(
                "chat_event", props);
    }
}
