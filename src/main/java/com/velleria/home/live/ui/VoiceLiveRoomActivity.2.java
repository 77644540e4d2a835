package com.velleria.home.live.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonSyntaxException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.ui.views.RoomMessageList;
import common.LogUtil;
import util.StringUtil;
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

import app.chat.message2.CmdMessageParser;
import widget.ToastUtil;

@Route(path = "/live/voice_room")
public class VoiceLiveRoomActivity extends AbsLiveActivity implements View.OnClickListener {

    @BindView(4633)
    public RoomMessageList mMessageList;
    @BindView(5579)
    public TextView mOnlineNumbersTv;

    public int maxSeatCount = 100;
    public int applyingSeatIndex = 0;

    /**
     * 频道事件监听
     */
    public RtmChannelListener channelListener = new RtmChannelListener() {
        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> list) {
            LogUtil.debug("VoiceLiv_debug", "rtm create channel onAttributesUpdated");
        }

        @Override
        public void onMemberCountUpdated(int i) {
            LogUtil.debug("VoiceLiv_debug", "rtm create channel onMemberCountUpdated");
            VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VoiceLiveRoomActivity.this.mOnlineNumbersTv.setText(String.format("%s ", i));
                }
            });
        }

        @Override
        public void onImageMessageReceived(RtmImageMessage rtmImageMessage,
                                           RtmChannelMember rtmChannelMember) {
            LogUtil.debug("VoiceLiv_debug", "rtm create channel onImageMessageReceived");

        }

        @Override
        public void onMemberJoined(RtmChannelMember rtmChannelMember) {
            LogUtil.debug("VoiceLiv_debug", "rtm create channel onMemberJoined");


        }

        @Override
        public void onMemberLeft(RtmChannelMember rtmChannelMember) {
            LogUtil.debug("VoiceLiv_debug", "rtm create channel onMemberLeft");
            if (rtmChannelMember != null && StringUtil.isNotEmpty(rtmChannelMember.getUserId())) {
                if (StringUtil.equals(
                        VoiceLiveRoomActivity.getRoomInfo(VoiceLiveRoomActivity.this).getAgoraId(),
                        rtmChannelMember.getUserId())) {
                    return;
                }
                int seatIndex = -1;
                for (int index = 0; index < VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).size(); index++) {
                    if (((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(index)).getUser() != null
                            && StringUtil.equals(
                            rtmChannelMember.getUserId(),
                            ((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(index)).getUser().getAgoraId())) {
                        seatIndex = index;
                        break;
                    }
                }
                if (seatIndex > 0 && VoiceLiveRoomActivity.isRoomOwner(VoiceLiveRoomActivity.this)) {
                    ToastUtil.show(String.format("%s号位置的用户%s掉线离开了", seatIndex,
                            ((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(seatIndex)).getUser()
                            .getuName()));
                }
            }
        }

        @Override
        public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
            if (rtmMessage != null) {
                LogUtil.debug("VoiceLiv_debug", "rtm create channel onMessageReceived:" + rtmMessage.getText());
            }
            if (rtmMessage != null && StringUtil.isNotEmpty(rtmMessage.getText())) {
                VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RtmMsg msg;
                        try {
                            msg = VoiceLiveRoomActivity.getGson(VoiceLiveRoomActivity.this)
                                    .fromJson(rtmMessage.getText(), RtmMsg.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            return;
                        }
                        if (msg != null && StringUtil.equals("chat_msg", msg.getType())) {
                            VoiceLiveRoomActivity.this.mMessageList.addRtmMessage(msg);
                        } else if (msg != null && StringUtil.equals(
                                "cmd_msg", msg.getType())) {
                            CmdMessageParser.getInstance()
                                    .parse(msg, VoiceLiveRoomActivity.getMsgRouter(VoiceLiveRoomActivity.this));
                        }
                    }
                });
            }
        }

        @Override
        public void onFileMessageReceived(RtmFileMessage rtmFileMessage,
                                          RtmChannelMember rtmChannelMember) {
            LogUtil.debug("VoiceLiv_debug", "rtm create channel onFileMessageReceived");

        }
    };

    public RtmClientListener clientListener = new RtmClientListener() {
        @Override
        public void onConnectionStateChanged(int i, int i1) {

        }

        @Override
        public void onMessageReceived(RtmMessage rtmMessage, String s) {
            if (rtmMessage != null && StringUtil.isNotEmpty(rtmMessage.getText())) {
                try {
                    RtmMsg msg = VoiceLiveRoomActivity.getGson(VoiceLiveRoomActivity.this)
                            .fromJson(rtmMessage.getText(), RtmMsg.class);
                    if (msg != null) {
                        CmdMessageParser.getInstance()
                                .parse(msg, VoiceLiveRoomActivity.getMsgRouter(VoiceLiveRoomActivity.this));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

        }

        @Override
        public void onTokenExpired() {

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
        public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress,
                                               long l) {

        }
    };
}
