package com.velleria.home.live.ui;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import java.util.List;
import java.util.Map;

import toast.ToastUtils;
import app.chat.message2.CmdMessageParser;

// Activity for a one-versus-one private voice room. The Agora RTM channel and client listeners
// handle member changes, chat and command messages, and online counts.
@Route(path = "/live/voice_1v1_private_room")
public class VoiceLiveRoomOneVsOnePrivateActivity extends AbsLiveActivity {
    private static final String TAG = "VoiceLiv_debug";

    public VoiceLiveFloatWinfowServices floatWindowService;

    public boolean mIsLockSpeak;

    @BindView(4633)
    public OneVsOneRoomMessageList mMessageList;

    @BindView(5579)
    public TextView mOnlineNumbersTv;

    /**
     * Channel callbacks for the room; each one logs under the debug tag.
     */
    public RtmChannelListener channelListener = new RtmChannelListener() {
        @Override
        public void onMemberCountUpdated(int memberCount) {
            Logger.b(TAG, "rtm create channel onMemberCountUpdated");
            // RTM callbacks arrive off the main thread, so view updates are posted to the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The count includes every channel member, this user too, so two users in the
                    // room show 2.
                    mOnlineNumbersTv.setText(String.format("%s ", memberCount + "人在线"));

                }
            });
        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> attributeList) {
            Logger.b(TAG, "rtm create channel onAttributesUpdated");

        }

        @Override
        public void onMessageReceived(final RtmMessage message, RtmChannelMember fromMember) {
            // Only logs; a null message is dropped by the check below.
            if (message != null) {
                Logger.b(TAG, "rtm create channel onMessageReceived:" + message.getText());
            }
            // Empty text is ignored; the type field then selects the chat list or the command
            // parser, and other types are dropped.
            if (message != null && StringUtils.n(message.getText())) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Parsing runs on the UI thread and is not wrapped in a try block, unlike
                        // the peer-message path, so malformed JSON in a channel message throws
                        // here rather than being caught.
                        RtmMsg rtmMsg = getGson(VoiceLiveRoomOneVsOnePrivateActivity.this).fromJson(message.getText(), RtmMsg.class);
                        // 是一条以chat_msg为标记的普通消息
                        if (rtmMsg != null && StringUtils.b("chat_msg", rtmMsg.getType())) {
                            mMessageList.addChatMessage(rtmMsg);

                            // 以cmd_msg 标记的命令消息
                        } else if (rtmMsg!=null && StringUtils.b("cmd_msg", rtmMsg.getType())) {
                            // 使用消息解析器解析命令消息
                            CmdMessageParser.getInstance().parse(rtmMsg, getLiveHelper(VoiceLiveRoomOneVsOnePrivateActivity.this));
                        }
                    }
                });
            }

        }

        @Override
        public void onFileMessageReceived(RtmFileMessage fileMessage, RtmChannelMember fromMember) {
            Logger.b(TAG, "rtm create channel onFileMessageReceived");

        }

        @Override
        public void onImageMessageReceived(RtmImageMessage rtmImageMessage, RtmChannelMember fromMember) {
            Logger.b(TAG, "rtm create channel onImageMessageReceived");

        }

        @Override
        public void onMemberJoined(RtmChannelMember member) {
            Logger.b(TAG, "rtm create channel onMemberJoined :" + member.getUserId());
            // Any member joining whose id differs from the enter data's Agora id makes this side
            // leave the room, keeping the channel at one pair of users.
            if (!StringUtils.b(getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this).getAgoraId(), member.getUserId())) {
                triggerLeaveRoom(VoiceLiveRoomOneVsOnePrivateActivity.this);
            }
        }

        @Override
        public void onMemberLeft(RtmChannelMember member) {
            Logger.b(TAG, "rtm create channel onMemberLeft");

            // Departures are ignored when the member is null, has an empty id, or is the room's
            // own Agora id; only the other party's departure goes on to the seat lookup.
            if (member == null || !StringUtils.n(member.getUserId()) || StringUtils.b(getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getAgoraId(), member.getUserId())) {
                return;
            }

            List<Seat> seats = getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this);
            int index = -1;

            // 查找离开的成员所在的麦位
            for (int i = 0; i < seats.size(); i++) {
                // Empty seats have a null user and are skipped; the first matching seat wins.
                if (seats.get(i).getUser() != null && StringUtils.b(member.getUserId(), seats.get(i).getUser().getAgoraId())) {
                    index = i;
                    break;
                }
            }

            // The toast appears only when the departed member held a seat; a member with no seat
            // leaves silently, and the call is not ended here.
            if (index >= 0) {
                ToastUtils.d("当前通话对方网络不佳");
            }
        }


    };


    public RtmClientListener clientListener = new RtmClientListener() {
        @Override
        public void onConnectionStateChanged(int state, int reason) {

        }

        @Override
        public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
            if (rtmMessage != null && StringUtils.n(rtmMessage.getText())) {
                try {
                    // A parse failure is caught and shown as an unsupported-format toast, so an
                    // unknown peer payload never reaches the command parser.
                    RtmMsg rtmMsg = getGson(VoiceLiveRoomOneVsOnePrivateActivity.this).fromJson(rtmMessage.getText(), RtmMsg.class);
                    if (rtmMsg != null) {
                        // Every peer message goes to the command parser whatever its type, unlike
                        // channel messages, which are filtered by type.
                        CmdMessageParser.getInstance().parse(rtmMsg, getLiveHelper(VoiceLiveRoomOneVsOnePrivateActivity.this));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.d("不支持的消息格式，请升级最新版本");
                }
            }
        }

        @Override
        public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String s) {

        }

        @Override
        public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String s) {

        }

        @Override
        public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

        }

        @Override
        public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

        }

        @Override
        public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

        }

        @Override
        public void onTokenExpired() {

        }
    };
    

}
