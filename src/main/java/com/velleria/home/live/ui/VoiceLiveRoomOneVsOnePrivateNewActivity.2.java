package com.velleria.home.live.ui;

import voice.live.LiveHosterListPage;
import android.widget.TextView;

import butterknife.BindView;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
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
import app.dialog.VoiceEffectDialog;

/**
 * One-to-one private voice room screen; reacts to Agora RTM channel events (chat, commands, member
 * changes) and peer-to-peer command messages.
 */
public class VoiceLiveRoomOneVsOnePrivateNewActivity extends AbsLiveActivity {
    public VoiceEffectDialog audioPlayerHolder;
    public LiveHosterListPage applyQueueDialog;

    @BindView(R.id.message_list)
    public OneVsOneRoomMessageList mMessageList;
    @BindView(R.id.online_numbers_tv)
    public TextView mOnlineNumbersTv;

    /**
     * RTM invokes these callbacks off the main thread, so any view update is posted with
     * runOnUiThread.
     */
    public RtmChannelListener mChannelListener = new RtmChannelListener() {
        @Override
        public void onMemberCountUpdated(int i) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The count comes straight from RTM and includes every channel member, this
                    // client as well.
                    mOnlineNumbersTv.setText(String.format("%s ", i + "人在线"));
                }
            });
        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> list) {

        }

        @Override
        public void onMessageReceived(final RtmMessage rtmMessage, final RtmChannelMember rtmChannelMember) {
            // Empty or blank text is dropped before parsing, so no Runnable is queued for it.
            if (rtmMessage == null || !StringUtils.isNotEmpty(rtmMessage.getText())) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Parsing runs on the UI thread with no try/catch, so malformed JSON throws
                    // there, unlike the peer listener below, which catches it.
                    RtmMsg rtmMsg = VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                            .fromJson(rtmMessage.getText(), RtmMsg.class);
                    // Only "chat_msg" goes to the visible list and "cmd_msg" to the command
                    // parser; any other type, or a null parse result, is ignored.
                    if (rtmMsg != null && StringUtils.isEquals("chat_msg", rtmMsg.getType())) {
                        mMessageList.addChatMessage(rtmMsg);
                    } else if (rtmMsg != null && StringUtils.isEquals("cmd_msg", rtmMsg.getType())) {
                        CmdMessageParser.getInstance().parse(rtmMsg,
                                VoiceLiveRoomOneVsOnePrivateNewActivity.getCommandListener(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                    }
                }
            });
        }

        @Override
        public void onImageMessageReceived(RtmImageMessage rtmImageMessage, RtmChannelMember rtmChannelMember) {

        }

        @Override
        public void onFileMessageReceived(RtmFileMessage rtmFileMessage, RtmChannelMember rtmChannelMember) {

        }

        @Override
        public void onMemberJoined(RtmChannelMember channelMember) {
            // A join by anyone other than the user in the enter data resets the room state; the
            // user's own join leaves it unchanged.
            if (!StringUtils.isEquals(VoiceLiveRoomOneVsOnePrivateNewActivity.getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                    .getAgoraId(), channelMember.getUserId())) {
                VoiceLiveRoomOneVsOnePrivateNewActivity.resetRoomState(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
            }
        }

        @Override
        public void onMemberLeft(RtmChannelMember item) {
            Logger.debug("VoiceLiv_debug", "rtm create channel onMemberLeft");
            // Without a user id there is nothing to match against seats or the room owner, so the
            // event is ignored.
            if (item == null || !StringUtils.isNotEmpty(item.getUserId())) {
                return;
            }
            // Only departures of someone other than the room item's Agora id are checked against
            // seats.
            if (!StringUtils.isEquals(VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                    .getAgoraId(), item.getUserId())) {
                List seats = VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                int index = -1;
                // Stops at the first seat whose user has the departed id; empty seats (null user)
                // are skipped.
                for (int i = 0; i < VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).size(); i++) {
                    if (((Seat) VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(i)).getUser() != null
                            && StringUtils.isEquals(item.getUserId(),
                            ((Seat) VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(i)).getUser().getAgoraId())) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    // The toast appears only when the departed user held a seat; other members
                    // leave silently.
                    ToastUtils.show("当前通话对方网络不佳");
                }
                return;
            }
        }
    };

    public RtmClientListener mClientListener = new RtmClientListener() {
        @Override
        public void onConnectionStateChanged(int state, int reason) {

        }

        @Override
        public void onMessageReceived(final RtmMessage rtmMessage, String peerId) {
            // Peer messages are parsed on the RTM callback thread, not posted to the UI thread.
            if (rtmMessage == null || !StringUtils.isNotEmpty(rtmMessage.getText())) return;
            try {
                RtmMsg rtmMsg = VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                        .fromJson(rtmMessage.getText(), RtmMsg.class);
                if (rtmMsg != null) {
                    // Every parsed peer message goes to the command parser whatever its type, with
                    // no chat or command check.
                    CmdMessageParser.getInstance().parse(rtmMsg,
                            VoiceLiveRoomOneVsOnePrivateNewActivity.getCommandListener(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                }
            } catch (Exception e) {
                // Any parse or dispatch failure is reported as an unsupported message format
                // instead of crashing the callback.
                e.printStackTrace();
                ToastUtils.show("不支持的消息格式，请升级最新版本");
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
        public void onTokenExpired() {

        }

        @Override
        public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

        }
    };
}
