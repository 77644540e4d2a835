package com.velleria.home.live.ui;
import app.dialog.PaymentDialog;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonSyntaxException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import util.Logger;
import util.StringUtils;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import analytics.AnalyticsTracker;

import app.chat.message2.CmdMessageParser;

@Route(path = "/live/voice_1v1_room")
public class VoiceLiveRoomOneVsOneActivity extends AbsLiveActivity {

    public static boolean roomActive;


    @BindView(4633)
    public OneVsOneRoomMessageList mMessageList;

    @BindView(5579)
    public TextView mOnlineNumbersTv;

    public int mRoomState = 0;

    public String channelName;

    // rtm channel
    public RtmChannelListener channelListener = new RtmChannelListener() {
        @Override
        public void onMemberCountUpdated(final int count) {
            Logger.debug("VoiceLiv_debug", "rtm create channel onMemberCountUpdated");
            // RTM callbacks arrive off the main thread, so the TextView is only touched inside
            // runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The count is appended to the label text before formatting, so the single %s
                    // receives the whole string and a trailing space is added.
                    mOnlineNumbersTv.setText(String.format("%s ", count + "人在线"));
                }
            });
        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> attributeList) {
            Logger.debug("VoiceLiv_debug", "rtm create channel onAttributesUpdated");
        }

        @Override
        public void onMessageReceived(final RtmMessage message, RtmChannelMember fromMember) {
            if (message != null) {
                Logger.debug("VoiceLiv_debug", "rtm create channel onMessageReceived:" + message.getText());
            }

            // Null or empty text is dropped before parsing, so the Gson call never sees an empty
            // payload.
            if (message != null && StringUtils.isNotEmpty(message.getText())) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Parsing here is not wrapped in a try block, unlike the peer listener
                        // below; a JsonSyntaxException would be thrown on the UI thread.
                        RtmMsg msg = VoiceLiveRoomOneVsOneActivity.getGson(VoiceLiveRoomOneVsOneActivity.this)
                                .fromJson(message.getText(), RtmMsg.class);
                        // Only "chat_msg" goes to the message list and only "cmd_msg" goes to the
                        // command parser; any other type, or a null parse result, is ignored.
                        if (msg != null && StringUtils.isEqual("chat_msg", msg.getType())) {
                            mMessageList.addChatMessage(msg);
                        } else if (msg != null && StringUtils.isEqual("cmd_msg", msg.getType())) {
                            CmdMessageParser.getInstance().parse(msg,
                                    VoiceLiveRoomOneVsOneActivity.getRoomRequester(VoiceLiveRoomOneVsOneActivity.this));
                        }
                    }
                });
            }
        }

        @Override
        public void onMemberLeft(RtmChannelMember member) {
            Logger.debug("VoiceLiv_debug", "rtm create channel onMemberLeft");
            // Departures are ignored when the user id is empty or equals the room's own Agora id,
            // so only other members are checked against the seats.
            if (member != null && StringUtils.isNotEmpty(member.getUserId())
                    && !StringUtils.isEqual(VoiceLiveRoomOneVsOneActivity.getRoomInfo(VoiceLiveRoomOneVsOneActivity.this)
                    .getAgoraId(), member.getUserId())) {
                // 连麦成员中是否有离开的
                int micId = -1;
                // The seats list is fetched once here, but the loop below calls getSeats again for
                // every access.
                List seats = VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this);
                for (int i = 0; i < VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).size(); i++) {
                    if (((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(i)).getUser() != null
                            && StringUtils.isEqual(member.getUserId(),
                            ((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(i)).getUser()
                                    .getAgoraId())) {
                        // The first seat whose user matches the departing member wins; seats with
                        // no user are skipped.
                        micId = i;
                        break;
                    }
                }
                // micId stays -1 when the member held no seat, so no toast is shown for audience
                // members.
                if (micId >= 0) {
                    // 有麦上的成员离开
                    ToastUtils.show("当前通话对方网络不佳");
                }
            }
        }

        @Override
        public void onMemberJoined(RtmChannelMember member) {
            // member is dereferenced without a null check, unlike onMemberLeft.
            Logger.debug("VoiceLiv_debug", "rtm create channel onMemberJoined :" + member.getUserId());
            // Compared against the enter data's Agora id, not the room info used in onMemberLeft;
            // only a join by someone other than that id refreshes the RTC state.
            if (!StringUtils.isEqual(VoiceLiveRoomOneVsOneActivity.getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this)
                    .getAgoraId(), member.getUserId())) {
                // 有对方进入房间
                VoiceLiveRoomOneVsOneActivity.invokeRefreshRtcState(VoiceLiveRoomOneVsOneActivity.this);
            }
        }

        @Override
        public void onImageMessageReceived(RtmImageMessage rtmImageMessage, RtmChannelMember
                rtmChannelMember) {
            Logger.debug("VoiceLiv_debug", "rtm create channel onImageMessageReceived");
        }

        @Override
        public void onFileMessageReceived(RtmFileMessage rtmFileMessage, RtmChannelMember
                rtmChannelMember) {
            Logger.debug("VoiceLiv_debug", "rtm create channel onFileMessageReceived");
        }
    };

    public PaymentDialog.PaymentListener payMicCallback = new PaymentDialog.PaymentListener() {
        @Override
        public void onPay(boolean free, String roomId, String userId, String pushUrl) {
            // The auto-start flag is cleared before any branch, so every payment path turns it
            // off.
            VoiceLiveRoomOneVsOneActivity.setAutoStartFlag(VoiceLiveRoomOneVsOneActivity.this, false);
            // Audio counts as published only when pushUrl is exactly "account"; this flag then
            // picks the branch in the non-free path.
            VoiceLiveRoomOneVsOneActivity.setAudioPublished(VoiceLiveRoomOneVsOneActivity.this,
                    StringUtils.isEqual(pushUrl, "account"));
            // Free mics send a chat message tagged "new_chat"; paid ones use an empty tag or a
            // system message instead.
            if (free) {
                VoiceLiveRoomOneVsOneActivity.invokeSendChatMsg(VoiceLiveRoomOneVsOneActivity.this,
                        roomId, userId, pushUrl, "new_chat");

                // 麦位统计
                try {
                    Map<String, Object> params = new HashMap<>();
                    params.put("1v1_pub_room_action", "free_mic");
                    AnalyticsTracker.getInstance().trackObjectEvent("chat_event", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With audio already published, a system message is sent and no pay_mic event is
                // tracked.
                if (VoiceLiveRoomOneVsOneActivity.isAudioPublished(VoiceLiveRoomOneVsOneActivity.this)) {
                    VoiceLiveRoomOneVsOneActivity.invokeSendSystemMsg(VoiceLiveRoomOneVsOneActivity.this,
                            roomId, userId, pushUrl);
                } else {
                    VoiceLiveRoomOneVsOneActivity.invokeSendChatMsg(VoiceLiveRoomOneVsOneActivity.this,
                            roomId, userId, pushUrl, "");

                    // 麦位统计
                    try {
                        Map<String, Object> params = new HashMap<>();
                        params.put("1v1_pub_room_action", "pay_mic");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    // rtm client
    public RtmClientListener clientListener = new RtmClientListener() {
        @Override
        public void onConnectionStateChanged(int i, int i1) {
        }

        @Override
        public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
            // Peer messages skip the type check used on the channel: any parsed message goes to
            // the command parser.
            if (rtmMessage != null && StringUtils.isNotEmpty(rtmMessage.getText())) {
                // Malformed JSON from a peer is caught and logged instead of reaching the caller.
                try {
                    RtmMsg msg = VoiceLiveRoomOneVsOneActivity.getGson(VoiceLiveRoomOneVsOneActivity.this)
                            .fromJson(rtmMessage.getText(), RtmMsg.class);
                    if (msg != null) {
                        CmdMessageParser.getInstance().parse(msg,
                                VoiceLiveRoomOneVsOneActivity.getRoomRequester(VoiceLiveRoomOneVsOneActivity.this));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String s) {

        }

        @Override
        public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String s) {

        }

        @Override
        public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress,
                                             long l) {

        }

        @Override
        public void onMediaDownloadingProgress(RtmMediaOperationProgress
                                                       rtmMediaOperationProgress, long l) {

        }

        @Override
        public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

        }

        @Override
        public void onTokenExpired() {

        }
    };
}
