package com.velleria.home.live.ui;

import android.media.MediaPlayer;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.LiveSeatListBean;
import com.velleria.base.http.api.apibeans.UserMiniProfileBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.AudioVolume;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.ui.views.ChatRoomBottomBar;
import com.velleria.home.live.ui.views.ChatRoomHostPanel;
import com.velleria.home.live.ui.views.MessageEditLayout;
import com.velleria.home.live.ui.views.RoomMessageList;
import com.velleria.home.live.ui.views.RtcStatsView;
import com.velleria.home.live.ui.views.VoiceLiveRoomAudienceNewListDialog;
import com.velleria.home.live.ui.views.VoiceLiveTableView;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.gifts.TwoLinesGiftView;
import com.velleria.home.views.gifts.VelleriaGiftsDialog;
import util.Logger;
import utils.ActivityUtils;
import util.StringUtils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.models.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import toast.ToastUtils;
import actionsheet.ActionSheetDialog;

import app.rtc.RtmManager;
import app.api.request.UserMiniProfileRequest;

import app.chat.message2.RtmMessageFactory;

import voice.live.ApplyQueueDialog;
import voice.live.ShareDialog;
import app.dialog.TopicEditDialog;
import app.dialog.MiniProfileDialog;
import app.dialog.VoiceEffectDialog;

import app.dialog.VoiceLiveTopicDialog;
import app.dialog.MiniPersonFollowView;

@Route(path = "/live/voice_room")
public class VoiceLiveRoomActivity extends AbsLiveActivity implements View.OnClickListener {

    public static final String LOG_TAG = "VoiceLiv_debug";
    /**
     * This is static, so it reflects the process-wide in-room state rather than the state of one
     * instance.
     */
    public static boolean sInRoom = false;
    public static final String KEY_LIVE_DATA = "voice_live_data";
    public static final String KEY_LIVE_DATA_ME = "voice_live_data_me";
    public int maxSeatCount = 100;
    public int secondCode = 101;
    public int unreadCount = 0;
    /**
     * This is static and atomic, so the gift-sending flag is shared by every instance of this
     * activity and by all threads.
     */
    public static AtomicBoolean isSendingGift = new AtomicBoolean(false);
    public VoiceLiveFloatWinfowServices floatWindowService;

    /**
     * This is static, so the cached room outlives any single activity instance.
     */
    public static LiveRoomListBean.ListBean cachedRoomBean;

    public List<LiveSeatListBean.DataBean> seatDataList;
    public ShareDialog shareDialog;
    public int roomStatus;
    public boolean isInitialized;
    public boolean isJoined;
    public boolean isPaused;
    public VelleriaGiftsDialog giftsDialog;
    public LiveRoomListBean.ListBean roomBean;
    public LiveRoomEnterDataBean enterData;
    public ApplyQueueDialog applyQueueDialog;
    public VoiceLiveRoomAudienceNewListDialog audienceListDialog;
    public boolean isExiting;
    public boolean isMuted;
    public boolean isSpeakerOn;
    public boolean isFloating;

    @BindView(R.id.live_voice_room_bg)
    public RelativeLayout mBackground;
    @BindView(R.id.bg)
    public AppCompatImageView mBg;
    @BindView(R.id.ct_message_edit)
    public MessageEditLayout mMessageEdit;
    @BindView(R.id.tv_unread_mes)
    public TextView mMessageUnreadTv;
    @BindView(R.id.rl_gift)
    public FrameLayout mGiftLayout;
    @BindView(R.id.stat_msg)
    public RtcStatsView mStatView;
    // 底部操作栏
    @BindView(R.id.ct_bottom)
    public ChatRoomBottomBar mBottomBar;
    @BindView(R.id.host_panel)
    public ChatRoomHostPanel mHostPanel;

    @BindView(R.id.message_list)
    public RoomMessageList mMessageList;
    @BindView(R.id.tg_gift)
    public TwoLinesGiftView mTwoLinesGiftView;

    @BindView(R.id.ct_head_avatar)
    public FeedAvatarImageView mOwnerAvatar;
    @BindView(R.id.ct_head_name)
    public EmojiTextView mOwnerName;
    @BindView(R.id.ct_head_icon)
    public AppCompatImageView mOwnerVicon;
    @BindView(R.id.tv_voice_live_follow)
    public TextView mUnFollowInHeader;
    @BindView(R.id.tv_online_numbers)
    public TextView mOnlineNumbersTv;


    public MiniProfileDialog mChatService;
    public VoiceEffectDialog mRoomHelper;
    public ActionSheetDialog mChatHelper;
    public MiniPersonFollowView chatRoomController;
    public Gson gson = new Gson();
    public TopicEditDialog dialogHelper;

    public CoreService.Role role = CoreService.Role.audience;
    /**
     * A value of -1 means no host seat is known.
     */
    public int hostSeatIndex = -1;
    /**
     * A value of -1 means the local user holds no seat.
     */
    public int selfSeatIndex = -1;
    /**
     * The 6 is only an initial capacity. The list can grow beyond it.
     */
    public List<Seat> seats = new ArrayList<>(6);

    public MediaPlayer mMediaPlayer;
    public VoiceLiveTopicDialog mLiveManager;
    /**
     * A value of -1 means no message code has been assigned.
     */
    public int audioVolumeMessageWhat = -1;

    public ChatRoomBottomBar.BottomBarListener mBottomBarListener = new ChatRoomBottomBar.BottomBarListener() {

        /**
         * 房间内文字聊天的按钮点击事件
         */
        @Override
        public void onInputHintClick() {
            // The editor opens only while it is hidden, so repeated taps do not reinitialise a
            // visible editor.
            if (mMessageEdit != null && mMessageEdit.getVisibility() == View.GONE) {
                mMessageEdit.setVisibility(View.VISIBLE);
                mMessageEdit.setEditClicked();
                sendMessageText(VoiceLiveRoomActivity.this, mMessageEdit.getMessageEdit());
            }
        }

        @Override
        public void onMuteAllClick(boolean value) {
            // Only the anchor role changes the mic state. For any other role the bottom bar is
            // reset to match the current role, which reverts the click.
            if (isAnchorRole(VoiceLiveRoomActivity.this)) {
                invokeUpdateMicState(VoiceLiveRoomActivity.this, value);
            } else if (isAnchorStatic(VoiceLiveRoomActivity.this)) {
                mBottomBar.setRole(CoreService.Role.host);
            } else {
                mBottomBar.setRole(CoreService.Role.audience);
            }
        }

        @Override
        public void onSeatRequestClick(CoreService.Role role, boolean value) {
            // The owner and the audience with value true leave the RTC channel. The host is
            // unmuted. The audience with value false starts an RTC session.
            if (role == CoreService.Role.owner) {
                leaveRtcChannel(VoiceLiveRoomActivity.this);
            } else if (role == CoreService.Role.host) {
                applyMuteState2(VoiceLiveRoomActivity.this, false);
            } else {
                if (value) {
                    leaveRtcChannel(VoiceLiveRoomActivity.this);
                } else {
                    startRtcSession(VoiceLiveRoomActivity.this);
                }
            }
        }

        @Override
        public void onMuteSelfClick(boolean value) {
            if (isAnchorRole(VoiceLiveRoomActivity.this)) {
                // For the anchor role, seat 0 is the one whose speaking state is changed. An empty
                // or null seat list shows a toast instead.
                if (getSeats(VoiceLiveRoomActivity.this) != null && getSeats(VoiceLiveRoomActivity.this).size() > 0) {
                    updateSeatSpeaking(VoiceLiveRoomActivity.this, (Seat) getSeats(VoiceLiveRoomActivity.this).get(0), value);
                } else {
                    ToastUtils.show("数据异常，操作失败");
                }
            } else {
                // A non-anchor who still passes isAnchorStatic may mute itself. Everyone else has
                // the bar reset to audience.
                if (isAnchorStatic(VoiceLiveRoomActivity.this)) {
                    applyMuteState(VoiceLiveRoomActivity.this, value);
                } else {
                    mBottomBar.setRole(CoreService.Role.audience);
                }
            }

        }

        @Override
        public void onGiftClick() {
            openGiftsDialog(VoiceLiveRoomActivity.this);
        }
    };

    public MessageEditLayout.MessageEditListener mMessageEditListener =
            new MessageEditLayout.MessageEditListener() {

                @Override
                public void onMessageSend(String content) {
                    // Empty content is rejected with a toast and nothing is sent. The emoji step
                    // below runs in both branches.
                    if (StringUtils.isEmpty(content)) {
                        ToastUtils.show("您不能发空的消息");
                    } else {
                        final RtmMsg rtmMsg = RtmMessageFactory.getInstance()
                                .createChatMessage(content, isAnchorRole(VoiceLiveRoomActivity.this),
                                        isAnchorStatic(VoiceLiveRoomActivity.this),
                                        getRoomInfo(VoiceLiveRoomActivity.this),
                                        getEnterData(VoiceLiveRoomActivity.this));
                        // The message is serialised with Gson and sent first. It is then added to
                        // the local list, since the sender's own message is shown from here.
                        RtmManager.getInstance()
                                .sendMessage(getGson(VoiceLiveRoomActivity.this).toJson(rtmMsg, RtmMsg.class), true);
                        // The list is updated on the UI thread whichever thread this listener runs
                        // on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mMessageList.addRtmMessage(rtmMsg);
                            }
                        });
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sendEmojiText(VoiceLiveRoomActivity.this, mMessageEdit.getMessageEdit());
                        }
                    });

                }
            };

    public Runnable mFollowCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // The room owner's mini profile is fetched. Failures are ignored, so no profile
            // appears if the request fails.
            UserMiniProfileRequest.loadUserMiniProfile(getRoomInfo(VoiceLiveRoomActivity.this).getUserId(), new UserMiniProfileRequest.UserMiniProfileCallback() {
                @Override
                public void onSuccess(final UserMiniProfileBean.DataBean bean) {
                    // The profile is shown only when the extend data exists and says the user is
                    // not a follower. A null bean or a null extend shows nothing.
                    if (bean != null && bean.getExtend() != null && !bean.getExtend().isIs_follower()) {
                        // The callback may arrive off the UI thread, so the dialog is posted to
                        // it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showMiniProfile(VoiceLiveRoomActivity.this, bean);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(ApiException e) {
                }
            });
        }
    };

    public VoiceLiveTableView.SeatClickListener mTableViewListener = new VoiceLiveTableView.SeatClickListener() {
        @Override
        public void onTableClick() {
            if (isAnchorRole(VoiceLiveRoomActivity.this)) {
                invokeShowTopicCard(VoiceLiveRoomActivity.this);
            } else {
                openTopicEditCard(VoiceLiveRoomActivity.this);
            }
        }

        @Override
        public void onSeatClick(Seat bean, int position) {
        Logger.d(LOG_TAG, "HostPanel itemClick bean.getSeatStatus(): " + bean.getStatus());
        // 有人的座位
        if (bean.getStatus() == 1) {
            if (isAnchorRole(VoiceLiveRoomActivity.this)) {
                Logger.d(LOG_TAG, "HostPanel itemClick 桌主户点击有人的座位");
                onHostSeatClick(VoiceLiveRoomActivity.this, bean);
            } else if (canOperateSeat(VoiceLiveRoomActivity.this) && getCurrentSeatIndex(VoiceLiveRoomActivity.this) > 0
                    && isAnchorStatic(VoiceLiveRoomActivity.this)
                    && getCurrentSeatIndex(VoiceLiveRoomActivity.this) < getSeats(VoiceLiveRoomActivity.this).size()
                    && ((Seat) getSeats(VoiceLiveRoomActivity.this)
                    .get(getCurrentSeatIndex(VoiceLiveRoomActivity.this))).getUser() != null
                    && StringUtils.isEqual(((Seat) getSeats(VoiceLiveRoomActivity.this)
                    .get(getCurrentSeatIndex(VoiceLiveRoomActivity.this))).getUser().getUid(),
                    getEnterData(VoiceLiveRoomActivity.this).getUserId())) {
                // 副播点击的是自己所在的座位
                onOwnSeatClick(VoiceLiveRoomActivity.this, bean);
            } else {
                Logger.d(LOG_TAG, "HostPanel itemClick 其他用户点击有人的座位");
                onOtherSeatClick(VoiceLiveRoomActivity.this, bean);
            }
        } else if (bean.getStatus() == 2) {
            // 锁住的座位
            ToastUtils.show("当前座位暂时不允许使用");
        } else {
            bean.getStatus();
        }
    }
    };

    /**
     * Most callbacks here only call super and log. State changes that matter to the room are the
     * volume forwarding and the connection toasts.
     */
    public IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        /**
         * Reports the volume information of users.
         * @param speakers The volume information of users, see {@link AudioVolumeInfo}.
         * An empty speakers array in the callback indicates that no remote user is in the channel.
         * @param totalVolume The total volume after audio mixing. The value range is [0,255].
         */
        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);

            // A null speakers array posts nothing. An empty array still posts a message whose only
            // slot may hold the local user's leftover volume.
            if (speakers != null) {
                // One slot more than the SDK reported is allocated so that the local user's
                // leftover volume can be put at the end. That last slot stays null when no
                // leftover is added, so readers of this array must skip null entries.
                AudioVolume mVolume[] = new AudioVolume[speakers.length + 1];
                int channelVolume = 0;
                String channelId = null;
                for (int i = 0; i < speakers.length; i++) {
                    AudioVolume vlmObject = new AudioVolume();
                    vlmObject.channelId = speakers[i].channelId;
                    vlmObject.uid = speakers[i].uid;
                    vlmObject.volume = speakers[i].volume;
                    vlmObject.vad = speakers[i].vad;
                    mVolume[i] = vlmObject;
                    channelVolume += speakers[i].volume;
                    // The channel id of the first speaker that has a non-empty one is reused for
                    // the local user's extra entry.
                    if (StringUtils.isEmpty(channelId)) {
                        channelId = speakers[i].channelId;
                    }
                }
                // 各用户音量之和不足 totalVolume 时，把余值记在自己身上
                if (channelVolume < totalVolume && (isAnchorRole(VoiceLiveRoomActivity.this) || isAnchorStatic(VoiceLiveRoomActivity.this))) {
                    try {
                        AudioVolume vlmObject = new AudioVolume();
                        // The Agora id arrives as a string. If it does not parse as an integer,
                        // the exception is only printed and the last slot of the array stays null.
                        vlmObject.uid = Integer.valueOf(getEnterData(VoiceLiveRoomActivity.this).getAgoraId());
                        vlmObject.volume = totalVolume - channelVolume;
                        vlmObject.channelId = channelId;
                        mVolume[speakers.length] = vlmObject;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Volumes are sent through the handler only while the activity is alive, so no
                // message is queued after teardown. The message code comes from getLeaveCmdCode
                // and msg.obj carries the volume array.
                if (getHandler(VoiceLiveRoomActivity.this) != null && ActivityUtils.isActivityAlive(VoiceLiveRoomActivity.this)) {
                    Message msg = getHandler(VoiceLiveRoomActivity.this).obtainMessage(getLeaveCmdCode(VoiceLiveRoomActivity.this));
                    msg.obj = mVolume;
                    getHandler(VoiceLiveRoomActivity.this).sendMessage(msg);
                }
            }
        }

        /**
         * Occurs when the user role switches in the interactive live streaming.
         *
         * @param oldRole Role that the user switches from.
         * @param newRole Role that the user switches to.
         */
        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            super.onClientRoleChanged(oldRole, newRole);
            Logger.d(LOG_TAG, "mRtcEngine onClientRoleChanged");
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            Logger.d(LOG_TAG, "mRtcEngine onConnectionStateChanged");
            // Only connection states 1 to 5 show a toast. Any other value is logged and nothing
            // else happens.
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
            Logger.d(LOG_TAG, "mRtcEngine onJoinChannelSuccess");
            ToastUtils.show("加入房间成功");
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            Logger.d(LOG_TAG, "mRtcEngine onLeaveChannel");
        }

        /**
         * @param isFallbackOrRecover
         *        - true: 由于网络环境不佳，媒体流已经从 A/V 降级为仅音频
         *        - false: 网络问题好转，媒体流已经从仅音频恢复为 A/V
         */
        @Override
        public void onLocalPublishFallbackToAudioOnly(boolean isFallbackOrRecover) {
            super.onLocalPublishFallbackToAudioOnly(isFallbackOrRecover);
            Logger.d(LOG_TAG, "mRtcEngine onLocalPublishFallbackToAudioOnly isFallbackOrRecover:" + isFallbackOrRecover);
        }

        /**
         * Rejoin the channel callback.
         * @param channel Channel name
         * @param uid User ID
         * @param elapsed Time elapsed (ms) before the user rejoins the channel, starting from the user
         * dropping offline.
         */
        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onRejoinChannelSuccess(channel, uid, elapsed);

        }

        @Override
        public void onNetworkTypeChanged(int type) {
            super.onNetworkTypeChanged(type);

        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            Logger.d(LOG_TAG, "mRtcEngine onRemoteAudioStateChanged uid:" + uid);
            Logger.d(LOG_TAG, "mRtcEngine onRemoteAudioStateChanged state:" + state);
            Logger.d(LOG_TAG, "mRtcEngine onRemoteAudioStateChanged reason:" + reason);
            Logger.d(LOG_TAG, "mRtcEngine onRemoteAudioStateChanged elapsed:" + elapsed);
        }

        @Override
        public void onRemoteSubscribeFallbackToAudioOnly(int uid, boolean isFallbackOrRecover) {
            super.onRemoteSubscribeFallbackToAudioOnly(uid, isFallbackOrRecover);
            Logger.d(LOG_TAG, "mRtcEngine onRemoteSubscribeFallbackToAudioOnly uid:" + uid);
            Logger.d(LOG_TAG, "mRtcEngine onRemoteSubscribeFallbackToAudioOnly isFallbackOrRecover:" + isFallbackOrRecover);
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            super.onTokenPrivilegeWillExpire(token);
            Logger.d(LOG_TAG, "mRtcEngine onTokenPrivilegeWillExpire");
        }

        @Override
        public void onUserInfoUpdated(int uid, UserInfo info) {
            super.onUserInfoUpdated(uid, info);
            Logger.d(LOG_TAG, "mRtcEngine onUserInfoUpdated");
        }

        @Override
        public void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) {
            super.onAudioPublishStateChanged(channel, oldState, newState, elapseSinceLastState);
            Logger.d(LOG_TAG, "mRtcEngine onAudioPublishStateChanged elapsed:" + oldState);
            Logger.d(LOG_TAG, "mRtcEngine onAudioPublishStateChanged newState:" + newState);
            Logger.d(LOG_TAG, "mRtcEngine onAudioPublishStateChanged elapseSinceLastState:" + elapseSinceLastState);
        }

        @Override
        public void onActiveSpeaker(int uid) {
            super.onActiveSpeaker(uid);
            Logger.d(LOG_TAG, "mRtcEngine onActiveSpeaker uid:" + uid);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            Logger.d(LOG_TAG, "mRtcEngine onUserJoined");
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            Logger.d(LOG_TAG, "mRtcEngine onUserOffline");
        }
    };

}
