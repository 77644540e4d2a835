package com.velleria.home.live.ui;

import android.media.MediaPlayer;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.LiveCloseRoomBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.UserMiniProfileBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.AudioVolume;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOnePrivate;
import com.velleria.home.live.ui.views.ChatRoomOneVsOnePrivateBottomBar;
import com.velleria.home.live.ui.views.MessageEditLayout;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import com.velleria.home.live.ui.views.RtcStatsView;
import com.velleria.home.live.ui.views.VoiceLiveOneVsOnePrivateTableView;
import com.velleria.home.views.FeedAvatarImageView;
import utils.ActivityUtils;
import util.Logger;
import util.StringUtils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.models.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import analytics.AnalyticsTracker;
import actionsheet.ActionSheetDialog;
import app.rtc.RtmManager;
import app.api.request.UserMiniProfileRequest;

import app.chat.message2.RtmMessageFactory;

import voice.live.AudienceListPage;
import voice.live.LiveHosterListPage;
import voice.live.ShareDialog;

import app.dialog.MiniPersonFollowView;
import app.dialog.MiniPersonInfoView;
import app.dialog.TopicEditDialog;
import app.dialog.VoiceEffectDialog;
import app.dialog.VoiceEffectTestDialog;
import app.dialog.VoiceLiveTopicDialog;

public class VoiceLiveRoomOneVsOnePrivateNewActivity extends AbsLiveActivity {
    public static final String DEBUG_TAG = "VoiceLiv_debug";

    public static final String LIVE_DATA_KEY = "voice_live_data";
    public static final String LIVE_DATA_ME_KEY = "voice_live_data_me";
    public static final String DATA_ORDER_KEY = "voice_live_data_order";
    public static final String MONEY_TOTAL_KEY = "velleria_money_total";

    /**
     * Static so room state outlives this activity instance; it is shared by every instance in the
     * process.
     */
    public static LiveRoomListBean.ListBean currentRoomBean;
    public static boolean isRoomActive = false;

    public MediaPlayer mediaPlayer;
    public int gold;
    public long startTime;
    public VoiceLiveTopicDialog audioRouter;
    public VoiceEffectDialog audioPlayerHolder;
    public Gson gson = new Gson();
    public LiveRoomListBean.ListBean roomBean;
    public LiveRoomEnterDataBean enterData;
    public String roomId;
    public String roomTitle;
    public boolean isHost;
    public CoreService.Role role = CoreService.Role.audience;
    /**
     * -1 means the local user holds no mic seat.
     */
    public int micIndex = -1;
    /**
     * Sized for the two seats of a one-to-one room.
     */
    public List<Seat> seats = new ArrayList<>(2);// 房间座位数据

    public ActionSheetDialog actionMenu;
    public MiniPersonInfoView miniPersonInfoView;
    public MiniPersonFollowView miniPersonFollowView;
    public TopicEditDialog topicEditDialog;
    public LiveHosterListPage applyQueueDialog;
    public AudienceListPage audienceListDialog;
    public VoiceEffectTestDialog effectTestDialog;
    public ShareDialog shareDialog;
    public VoiceLiveFloatWinfowServices floatWindowService;
    public LiveCloseRoomBean.DataBean closeRoomData;
    public boolean isCohosting;

    @BindView(R.id.chat_entrance_header_bg)
    public SimpleDraweeView mBackground;
    @BindView(R.id.chat_room_header_owner_name)
    public EmojiTextView mOwnerName;
    @BindView(R.id.chat_room_header_online_numbers)
    public TextView mOnlineNumbersTv;
    @BindView(R.id.chat_room_header_owner_vicon)
    public AppCompatImageView mOwnerVicon;
    @BindView(R.id.chat_room_header_topic)
    public EmojiTextView mTopicTv;
    @BindView(R.id.chat_room_header_avatar)
    public FeedAvatarImageView mOwnerAvatar;
    @BindView(R.id.edit_topic_layout)
    public FrameLayout mEditTopicLayout;
    @BindView(R.id.livehost_bottombar)
    public ChatRoomOneVsOnePrivateBottomBar mBottomBar;
    @BindView(R.id.roomguest_messagelist)
    public OneVsOneRoomMessageList mMessageList;
    @BindView(R.id.message_has_unread_view)
    public TextView mMessageUnreadTv;
    @BindView(R.id.chat_room_stats_view)
    public RtcStatsView mStatView;
    @BindView(R.id.chat_message_edit)
    public MessageEditLayout mMessageEdit;
    @BindView(R.id.livehost_controlpanel)
    public ChatRoomHostPanelOneVsOnePrivate mHostPanel;
    @BindView(R.id.header_user_follow)
    public TextView mUnFollowInHeader;

    /**
     * 底部栏，送礼、输入框等的监听
     */
    public ChatRoomOneVsOnePrivateBottomBar.PrivateBottomBarListener bottomBarListener = new ChatRoomOneVsOnePrivateBottomBar.PrivateBottomBarListener() {
        @Override
        public void onInputClick() {
            // Opens the editor only when it is fully hidden, so repeated taps do not re-run the
            // input setup.
            if (mMessageEdit != null && mMessageEdit.getVisibility() == View.GONE) {
                mMessageEdit.setVisibility(View.VISIBLE);
                mMessageEdit.setEditClicked();
                sendInputText(VoiceLiveRoomOneVsOnePrivateNewActivity.this, mMessageEdit.getMessageEdit());
            }
        }

        @Override
        public void onMuteAll(boolean muteOrNot) {
            // Mute actions are ignored while the audio player holder reports itself cancelled.
            if (getAudioPlayerHolder(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null
                    && getAudioPlayerHolder(VoiceLiveRoomOneVsOnePrivateNewActivity.this).isCancelled()) {
                return;
            }
            // Hosts mute or unmute every seat; other users only have their bottom bar role
            // switched, with isMuted deciding between the host and audience layouts.
            if (isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                setAllSeatsMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this, muteOrNot);
            } else {
                if (isMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                    mBottomBar.setRole(CoreService.Role.host);
                } else {
                    mBottomBar.setRole(CoreService.Role.audience);
                }
            }
        }

        @Override
        public void onSeatRequest(CoreService.Role newRole, boolean consumerHostBefore) {
            // The owner role only needs a view refresh, the host role turns local audio on, and
            // any other role either refreshes, if the user had consumed a host slot before, or
            // goes through the audience seat request flow.
            if (newRole == CoreService.Role.owner) {
                refreshView(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
            } else if (newRole == CoreService.Role.host) {
                setLocalAudioState(VoiceLiveRoomOneVsOnePrivateNewActivity.this, true);
            } else {
                if (consumerHostBefore) {
                    refreshView(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                } else {
                    handleAudienceSeatRequest(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                }
            }
        }

        @Override
        public void onMuteSelf(boolean muteOrNot) {
            // Same cancelled-holder guard as onMuteAll, so a self-mute is ignored in that state.
            if (getAudioPlayerHolder(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null
                    && getAudioPlayerHolder(VoiceLiveRoomOneVsOnePrivateNewActivity.this).isCancelled()) {
                return;
            }
            if (isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                // The host's own seat is taken to be the first entry in the seat list; an empty or
                // null list shows an error toast rather than muting an arbitrary seat.
                if (getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null
                        && getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).size() > 0) {
                    muteSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this,
                            (Seat) getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(0), muteOrNot);
                } else {
                    ToastUtils.show("数据异常，操作失败");
                }
            } else {
                // Non-hosts for whom isMuted returns true toggle the panel with the requested
                // flag; the others are reset to the audience layout.
                if (isMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                    setPanelVisible(VoiceLiveRoomOneVsOnePrivateNewActivity.this, muteOrNot);
                } else {
                    mBottomBar.setRole(CoreService.Role.audience);
                }
            }
        }

        @Override
        public void onPayClick() {
            handlePayMoreClick(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
            // Analytics failures are caught so they cannot interrupt the pay action that has
            // already been handled.
            try {
                Map<String, Object> map = new HashMap<>();
                map.put("1v1_private_room_action", "private_pay_more_click");
                AnalyticsTracker.getInstance().trackObjectEvent("chat_event", map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public MessageEditLayout.MessageEditListener messageEditListener = new MessageEditLayout.MessageEditListener() {
        @Override
        public void onMessageSend(String message) {
            // Empty text is rejected with a toast and nothing is sent over RTM.
            if (StringUtils.isEmpty(message)) {
                ToastUtils.show("您不能发空的消息");
            } else {
                final RtmMsg chatMessage = RtmMessageFactory.getInstance().createUserChatMessage(message,
                        isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                        isMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                        getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                        getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                // The message is sent to the channel with history enabled and then added to the
                // local list on the UI thread, since the sender does not receive its own channel
                // message back.
                RtmManager.getInstance().sendChannelMessageWithHistory(
                        getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this).toJson(chatMessage, RtmMsg.class), true);
                VoiceLiveRoomOneVsOnePrivateNewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMessageList.addChatMessage(chatMessage);
                    }
                });
            }
            // Runs whether or not the message was sent, so the edit field is always handed to
            // sendEmojiMessage after a send attempt.
            VoiceLiveRoomOneVsOnePrivateNewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sendEmojiMessage(VoiceLiveRoomOneVsOnePrivateNewActivity.this, mMessageEdit.getMessageEdit());
                }
            });
        }
    };

    public Runnable followCheckRunnable = new Runnable() {
        @Override
        public void run() {
            UserMiniProfileRequest.loadUserMiniProfile(getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getUserId(), new UserMiniProfileRequest.UserMiniProfileCallback() {
                @Override
                public void onSuccess(final UserMiniProfileBean.DataBean profile) {
                    // The profile card opens only when the room owner's profile says the viewer
                    // does not yet follow them; a missing profile or extend block, or a failed
                    // request, shows nothing.
                    if (profile != null && profile.getExtend() != null && !profile.getExtend().isIs_follower()) {
                        VoiceLiveRoomOneVsOnePrivateNewActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                openProfileCard(VoiceLiveRoomOneVsOnePrivateNewActivity.this, profile);
                            }
                        });
                    }
                }

                @Override
                public void onError(ApiException exception) {
                }
            });
        }
    };

    /**
     * 座位列表，显示全部座位，包括 观众 和 主播坐的座位
     */
    public VoiceLiveOneVsOnePrivateTableView.SeatClickListener seatTableListener = new VoiceLiveOneVsOnePrivateTableView.SeatClickListener() {

        @Override
        public void onSeatTableEmpty() {

        }

        @Override
        public void onSeatClick(Seat bean, int seatId) {
            Logger.d(DEBUG_TAG, "HostPanel itemClick bean.getSeatStatus(): " + bean.getStatus());
            // Status 1 is an occupied seat and 2 a locked one; any other status does nothing.
            if (bean.getStatus() == 1) { // 有人的座位
                // A non-host tapping an occupied seat updates it, while the host refreshes it.
                if (!isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                    Logger.d(DEBUG_TAG, "HostPanel itemClick 其他用户点击有人的座位");
                    updateSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this, bean);
                } else {
                    Logger.d(DEBUG_TAG, "HostPanel itemClick 桌主户点击有人的座位");
                    refreshSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this, bean);
                }
            } else if (bean.getStatus() == 2) { // 座位被锁
                ToastUtils.show("当前座位暂时不允许使用");
            } else {
                bean.getStatus();
            }
        }
    };

    public IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onActiveSpeaker(int uid) {
            super.onActiveSpeaker(uid);
        }

        @Override
        public void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) {
            super.onAudioPublishStateChanged(channel, oldState, newState, elapseSinceLastState);
        }

        @Override
        public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);
            // A null speaker array produces no message at all, while an empty one still sends a
            // one-slot array.
            if(speakers != null) {
                // The array has one slot more than the speaker list so the local user's own volume
                // can be appended at the end; that last slot stays null when no local entry is
                // added, so consumers of the message must tolerate a null element.
                AudioVolume[] audioVolumes = new AudioVolume[speakers.length + 1];

                int deltaVolume = 0 ;
                String channelId = null;
                for (int i = 0; i < speakers.length; i++) {
                    AudioVolume tempVolume = new AudioVolume();
                    tempVolume.channelId = speakers[i].channelId;
                    tempVolume.uid = speakers[i].uid;
                    tempVolume.volume = speakers[i].volume;
                    tempVolume.vad = speakers[i].vad;
                    audioVolumes[i] = tempVolume;
                    deltaVolume += speakers[i].volume;
                    // Keeps only the first non-empty channel id; later speakers do not overwrite
                    // it.
                    if(StringUtils.isEmpty(channelId)){
                        channelId = speakers[i].channelId;
                    }
                }
                // The local user is not always among the reported speakers; when the summed
                // speaker volumes fall short of totalVolume, the difference is attributed to the
                // local user. Example: speakers at 40 and 30 with totalVolume 100 give the local
                // entry a volume of 30.
                if(deltaVolume < totalVolume){// 补齐本人的音量大小

                    // Only a user who may be sending audio, either in the host role or when
                    // isMuted returns true, gets the filled-in volume entry; other users leave the
                    // extra slot null.
                    if(isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                            || isMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                        try {
                            AudioVolume tempVolume = new AudioVolume();
                            // The Agora id arrives as a string; if it does not parse as an integer
                            // the local entry is skipped and the message is still sent with the
                            // extra slot null.
                            tempVolume.uid = Integer.valueOf(getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getAgoraId());
                            tempVolume.volume = totalVolume - deltaVolume;
                            // Reuses the first non-empty channel id seen among the speakers, so it
                            // is null when the list is empty or every speaker's channel id is
                            // empty.
                            tempVolume.channelId = channelId;
                            audioVolumes[speakers.length] = tempVolume;
                        }catch (NumberFormatException e){
                            e.printStackTrace();
                        }
                    }
                }
                // The volume callback arrives off the UI thread, so the data is handed to the
                // handler; it is dropped when there is no handler or the activity is no longer
                // alive, to avoid posting into a finished screen.
                if (getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null
                        && ActivityUtils.isActivityAlive(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                    Message message = getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                            .obtainMessage(getVolumeMessageWhat(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                    message.obj = audioVolumes;
                    getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this).sendMessage(message);
                }
            }
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            super.onClientRoleChanged(oldRole, newRole);
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);

            // Maps the connection state codes to toasts: 1 disconnected, 2 connecting, 3
            // connected, 4 reconnecting, 5 failed; any other value shows nothing.
            if (state == 1) {
                ToastUtils.show("网络断开");
            } else if (state == 2) {
                ToastUtils.show("建立网络连接中");
            } else if (state == 3) {
                ToastUtils.show("网络已连接");
            } else if (state == 4) {
                ToastUtils.show("重新建立网络连接中");
            } else if (state == 5) {
                ToastUtils.show("网络连接失败");
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            ToastUtils.show("加入房间成功");
        }

        @Override
        public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
            super.onLeaveChannel(stats);
        }

        @Override
        public void onLocalPublishFallbackToAudioOnly(boolean isFallbackOrRecover) {
            super.onLocalPublishFallbackToAudioOnly(isFallbackOrRecover);
        }

        @Override
        public void onNetworkTypeChanged(int type) {
            super.onNetworkTypeChanged(type);
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onRejoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
        }

        @Override
        public void onRemoteSubscribeFallbackToAudioOnly(int uid, boolean isFallbackOrRecover) {
            super.onRemoteSubscribeFallbackToAudioOnly(uid, isFallbackOrRecover);
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            super.onTokenPrivilegeWillExpire(token);
        }

        @Override
        public void onUserInfoUpdated(int uid, UserInfo userInfo) {
            super.onUserInfoUpdated(uid, userInfo);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
        }
    };


}
