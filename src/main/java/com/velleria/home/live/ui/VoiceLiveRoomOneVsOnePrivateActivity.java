package com.velleria.home.live.ui;

import app.dialog.MiniPersonFollowView;
import app.dialog.MiniPersonInfoView;
import app.dialog.TopicEditDialog;
import app.dialog.VoiceEffectDialog;
import app.dialog.VoiceEffectTestDialog;
import app.dialog.VoiceLiveTopicDialog;
import android.media.MediaPlayer;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.LiveCloseRoomBean;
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

/**
 * 一对一私密语音直播房。
 */

@Route(path = "/live/voice_1v1_private_room")
public class VoiceLiveRoomOneVsOnePrivateActivity extends AbsLiveActivity {

    /**
     * Tag used for all debug logging in this activity.
     */
    public static final String DEBUG_TAG = "VoiceLiv_debug";

    /**
     * This flag is static, so its value is shared by every instance of this activity and survives
     * the activity being recreated.
     */
    public static boolean hostOnlineFlag;

    public static final String VOICE_LIVE_DATA_KEY = "voice_live_data";

    public static final String VOICE_LIVE_DATA_ME_KEY = "voice_live_data_me";

    public static final String VOICE_LIVE_DATA_ORDER_KEY = "voice_live_data_order";

    public static final String VELLERIA_MONEY_TOTAL_KEY = "velleria_money_total";

    /**
     * Starts false. Callers read it to know whether a countdown is running.
     */
    public boolean isCountingDown = false;

    public List<LiveSeatListBean.DataBean> seatDataList = new ArrayList<>();

    //关闭房间数据
    public LiveCloseRoomBean.DataBean closeRoomData;

    /**
     * Starts false. Set once the room setup has completed.
     */
    public boolean isInitialized;

    /**
     * 房间信息
     */
    public LiveRoomListBean.ListBean roomInfo;

    /**
     * 进入房间后的数据
     */
    public LiveRoomEnterDataBean enterData;

    /**
     * Starts false. Set once the enter-room data has arrived.
     */
    public boolean hasEnterData;

    /**
     * Starts false. Set once the seat list has arrived.
     */
    public boolean hasSeatList;

    public LiveHosterListPage applyQueueDialog;

    public AudienceListPage audienceListDialog;

    public ShareDialog giftPanel;

    public VoiceEffectDialog chatController;

    public VoiceEffectTestDialog hostPanelController;

    public TopicEditDialog chatRoomManager;

    public MiniPersonInfoView manager;

    public VoiceLiveTopicDialog roomStateHelper;

    public ActionSheetDialog actionSheetDialog;

    public MiniPersonFollowView dialogHelper;

    public String accessToken;

    public String channelName;

    public int balance;

    public boolean isSpeaking;

    public boolean isHost;

    public boolean hasJoinedChannel;

    /**
     * Static like hostOnlineFlag, so it outlives any single activity instance.
     */
    public static LiveRoomListBean.ListBean currentRoom;

    // region 控件视图

    /**
     * 主播的名字
     */
    @BindView(R.id.chat_room_owner_name)
    public EmojiTextView mOwnerName;

    /**
     * 主播的头像
     */
    @BindView(R.id.chat_room_icon)
    public FeedAvatarImageView mOwnerAvatar;

    @BindView(R.id.live_owner_iv_goddess)
    public AppCompatImageView mOwnerVicon;

    /**
     * 直播间背景图
     */
    @BindView(R.id.chat_room_background)
    public SimpleDraweeView mBackground;

    @BindView(R.id.chat_room_host_topic_icon_layout)
    public FrameLayout mEditTopicLayout;

    @BindView(R.id.chat_room_host_topic_icon)
    public EmojiTextView mTopicTv;

    /**
     * 信息输入栏
     */
    @BindView(R.id.message_edit_layout)
    public MessageEditLayout mMessageEdit;

    @BindView(R.id.live_voice_one_vs_one_real_private_bottombar)
    public ChatRoomOneVsOnePrivateBottomBar mBottomBar;

    @BindView(R.id.chat_room_messages_container)
    public OneVsOneRoomMessageList mMessageList;

    @BindView(R.id.chat_host_panel)
    public ChatRoomHostPanelOneVsOnePrivate mHostPanel;

    @BindView(R.id.chat_room_notify)
    public TextView mMessageUnreadTv;

    @BindView(R.id.chat_room_unfollow_tv)
    public TextView mUnFollowInHeader;

    @BindView(R.id.chat_room_header_online_nums)
    public TextView mOnlineNumbersTv;

    @BindView(R.id.rtc_stats)
    public RtcStatsView mStatView;

    // endregion

    public Gson gson = new Gson();

    /**
     * 当前身份
     */
    public CoreService.Role role = CoreService.Role.audience;

    /**
     * -1 until the user is given a seat index.
     */
    public int currentSeatIndex = -1;

    public MediaPlayer mediaPlayer;

    public VoiceLiveFloatWinfowServices floatWindowService;

    /**
     * 当前麦上的座位
     */
    public List<Seat> seats = new ArrayList<>(2);

    /**
     * 底部操作栏
     */
    public ChatRoomOneVsOnePrivateBottomBar.PrivateBottomBarListener bottomBarListener = new ChatRoomOneVsOnePrivateBottomBar.PrivateBottomBarListener() {
        // The edit layout is only opened when it is currently GONE, so repeated taps do not
        // refocus it or reopen the keyboard.
        @Override
        public void onInputClick() {
            if (mMessageEdit != null && mMessageEdit.getVisibility() == View.GONE) {
                mMessageEdit.setVisibility(View.VISIBLE);
                mMessageEdit.setEditClicked();
                // The keyboard is shown after the layout becomes visible, so it is attached to the
                // edit field.
                showSoftInput(VoiceLiveRoomOneVsOnePrivateActivity.this, mMessageEdit.getMessageEdit());
            }
        }

        @Override
        public void onMuteAll(boolean isOpen) {
            // While the chat controller dialog is showing, both mute buttons are ignored.
            if (getChatController(VoiceLiveRoomOneVsOnePrivateActivity.this) != null
                    && getChatController(VoiceLiveRoomOneVsOnePrivateActivity.this).isShowing()) {
                return;
            }

            // For the owner, this button locks or unlocks the seat. For anyone else it only
            // re-syncs the bottom bar with whether they are on the mic, so a non-owner cannot
            // change the lock state.
            if (isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                setSeatLocked(VoiceLiveRoomOneVsOnePrivateActivity.this, isOpen);
            } else {
                if (isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                    mBottomBar.setRole(CoreService.Role.host);
                } else {
                    mBottomBar.setRole(CoreService.Role.audience);
                }
            }
        }

        @Override
        public void onSeatRequest(CoreService.Role role, boolean isLocked) {
            // The owner and a locked seat both trigger a reload. A host triggers a role change,
            // and an unlocked audience user triggers a refresh.
            if (role == CoreService.Role.owner) {
                reloadSeats(VoiceLiveRoomOneVsOnePrivateActivity.this);
            } else if (role == CoreService.Role.host) {
                applyRoleChange(VoiceLiveRoomOneVsOnePrivateActivity.this, true);
            } else if (isLocked) {
                reloadSeats(VoiceLiveRoomOneVsOnePrivateActivity.this);
            } else {
                refreshSeats(VoiceLiveRoomOneVsOnePrivateActivity.this);
            }
        }

        @Override
        public void onMuteSelf(boolean isOpen) {
            if (getChatController(VoiceLiveRoomOneVsOnePrivateActivity.this) != null
                    && getChatController(VoiceLiveRoomOneVsOnePrivateActivity.this).isShowing()) {
                return;
            }

            // The owner's own mic state is stored on seat 0. If the seat list is null or empty,
            // the user sees a toast and nothing changes.
            if (isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                if (getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this) != null
                        && getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).size() > 0) {
                    updateSeatView(VoiceLiveRoomOneVsOnePrivateActivity.this,
                            (Seat) getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(0), isOpen);
                } else {
                    ToastUtils.show("\u6570\u636e\u5f02\u5e38\uff0c\u64cd\u4f5c\u5931\u8d25");
                }
            } else {
                // Only a user on the mic can toggle their microphone. Anyone else has the bar
                // reset to audience.
                if (isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                    updateMicState(VoiceLiveRoomOneVsOnePrivateActivity.this, isOpen);
                } else {
                    mBottomBar.setRole(CoreService.Role.audience);
                }
            }
        }

        @Override
        public void onPayClick() {
            // The room info is refreshed before tracking. Tracking errors are caught so they never
            // block the pay action.
            refreshRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this);
            try {
                Map<String, Object> trackJsonMap = new HashMap<>();
                trackJsonMap.put("1v1_private_room_action", "private_pay_more_click");
                AnalyticsTracker.getInstance().trackObjectEvent("chat_event", trackJsonMap);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * 底部信息输入栏
     */
    public MessageEditLayout.MessageEditListener messageEditListener = new MessageEditLayout.MessageEditListener() {
        @Override
        public void onMessageSend(String content) {

            // Empty content only shows a toast and is not sent.
            if (StringUtils.isEmpty(content)) {
                ToastUtils.show("\u60a8\u4e0d\u80fd\u53d1\u7a7a\u7684\u6d88\u606f");
            } else {
                RtmMsg rtmMsg = RtmMessageFactory.getInstance().createUserChatMessage(content,
                        isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this),
                        isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this),
                        getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this),
                        getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                // The message is sent to the channel and also added to the local list. The sender
                // therefore sees it at once, without waiting for an echo from the channel.
                RtmManager.getInstance().sendChannelMessageWithHistory(
                        getGson(VoiceLiveRoomOneVsOnePrivateActivity.this).toJson(rtmMsg, RtmMsg.class), true);
                // The list is updated on the UI thread because this listener may be called from
                // another thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMessageList.addChatMessage(rtmMsg);
                    }
                });
            }
            // The soft keyboard is hidden in both cases, including after an empty message was
            // rejected.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideSoftInput(VoiceLiveRoomOneVsOnePrivateActivity.this, mMessageEdit.getMessageEdit());
                }
            });
        }
    };

    /**
     * 检查是否已关注房主，未关注时展示房主资料。
     */
    public Runnable followCheckTask = new Runnable() {
        @Override
        public void run() {
            // Assumes room info is already set when this task runs. Otherwise getUserId() is
            // called on null.
            UserMiniProfileRequest.loadUserMiniProfile(getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getUserId(), new UserMiniProfileRequest.UserMiniProfileCallback() {
                @Override
                public void onSuccess(UserMiniProfileBean.DataBean data) {
                    // The profile is shown only when the extend data is present and says the user
                    // does not yet follow the owner. Null data or a null extend shows nothing.
                    if (data != null && data.getExtend() != null && !data.getExtend().isIs_follower()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showUserProfile(VoiceLiveRoomOneVsOnePrivateActivity.this, data);
                            }
                        });
                    }
                }

                // Load errors are ignored; no retry and no message.
                @Override
                public void onError(ApiException e) {

                }
            });
        }
    };

    public VoiceLiveOneVsOnePrivateTableView.SeatClickListener seatClickListener = new VoiceLiveOneVsOnePrivateTableView.SeatClickListener() {
        @Override
        public void onSeatItemClick(Seat bean, int index) {
            Logger.debug(DEBUG_TAG, "HostPanel itemClick " + "bean.getSeatStatus(): " + bean.getStatus());
            // Status 1 is an occupied seat. The owner clicking it handles the occupant leaving;
            // any other user clicking it goes through the join handling.
            if (bean.getStatus() == 1) { // 1.有人时.
                if (isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                    Logger.debug(DEBUG_TAG, "HostPanel itemClick " + "\u684c\u4e3b\u6237\u70b9\u51fb\u6709\u4eba\u7684\u5ea7\u4f4d");
                    handleSeatLeave(VoiceLiveRoomOneVsOnePrivateActivity.this, bean);
                } else {
                    Logger.debug(DEBUG_TAG, "HostPanel itemClick " + "\u5176\u4ed6\u7528\u6237\u70b9\u51fb\u6709\u4eba\u7684\u5ea7\u4f4d");
                    handleSeatJoin(VoiceLiveRoomOneVsOnePrivateActivity.this, bean);
                }
            } else if (bean.getStatus() == 2) { // 2.座位锁定的时候.
                ToastUtils.show("\u5f53\u524d\u5ea7\u4f4d\u6682\u65f6\u4e0d\u5141\u8bb8\u4f7f\u7528");
            } else {
                // Any other status does nothing.
                bean.getStatus();
            }
        }

        @Override
        public void onSeatsRefreshed() {
        }
    };

    /**
     * 最近一次操作的时间
     */
    public long lastActionTime;

    /**
     * Most callbacks here only log. The ones with behavior are the volume indication and the
     * connection-state toasts.
     */
    public IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onActiveSpeaker(int uid) {
            super.onActiveSpeaker(uid);
            Logger.debug(DEBUG_TAG, "mRtcEngine onActiveSpeaker uid:" + uid);
        }

        @Override
        public void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) {
            super.onAudioPublishStateChanged(channel, oldState, newState, elapseSinceLastState);
            // This line labels oldState as "elapsed" in the log text; the value printed is the old
            // publish state.
            Logger.debug(DEBUG_TAG, "mRtcEngine onAudioPublishStateChanged elapsed:" + oldState);
            Logger.debug(DEBUG_TAG, "mRtcEngine onAudioPublishStateChanged newState:" + newState);
            Logger.debug(DEBUG_TAG, "mRtcEngine onAudioPublishStateChanged elapseSinceLastState:" + elapseSinceLastState);
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);
            if (speakers != null) {
                // 先添加 speakers 中的所有人
                AudioVolume[] realSpeakers = new AudioVolume[speakers.length + 1];
                // Sum of the per-speaker volumes. It is compared with totalVolume to work out the
                // local user's share.
                int sum = 0;
                // Keeps the first non-empty channel id among the speakers. The synthesized local
                // entry is tagged with it.
                String channelId = null;
                for (int i = 0; i < speakers.length; i++) {
                    AudioVolume tmp = new AudioVolume();
                    tmp.channelId = speakers[i].channelId;
                    tmp.uid = speakers[i].uid;
                    tmp.volume = speakers[i].volume;
                    tmp.vad = speakers[i].vad;
                    realSpeakers[i] = tmp;
                    sum += speakers[i].volume;
                    if (StringUtils.isEmpty(channelId)) {
                        channelId = speakers[i].channelId;
                    }
                }
                // Any part of the total not covered by the listed speakers is credited to the
                // local user. For example, speakers at 30 and 40 give a sum of 70; with a total of
                // 100 the local entry gets 30. When the sum equals or exceeds the total, no local
                // entry is added.
                if (sum < totalVolume) {
                    // 总音量超出各路之和的部分记为自己的音量.
                    if (isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this) || isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                        try {
                            AudioVolume my = new AudioVolume();
                            // The Agora id arrives as a string. If it does not parse, the
                            // exception is caught and the last slot stays null rather than the
                            // callback failing.
                            my.uid = Integer.valueOf(getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this).getAgoraId());
                            my.volume = totalVolume - sum;
                            my.channelId = channelId;
                            realSpeakers[speakers.length] = my;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                }
                // This callback does not run on the UI thread, so the result is passed through the
                // message handler. It is posted only while the handler exists and the activity is
                // alive, so volume updates after teardown are dropped.
                if (getMessageHandler(VoiceLiveRoomOneVsOnePrivateActivity.this) != null
                        && ActivityUtils.isAlive(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                    Message msg = getMessageHandler(VoiceLiveRoomOneVsOnePrivateActivity.this)
                            .obtainMessage(getVolumeWhat(VoiceLiveRoomOneVsOnePrivateActivity.this));
                    msg.obj = realSpeakers;
                    getMessageHandler(VoiceLiveRoomOneVsOnePrivateActivity.this).sendMessage(msg);
                }
            }
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            super.onClientRoleChanged(oldRole, newRole);
            Logger.debug(DEBUG_TAG, "mRtcEngine onClientRoleChanged");
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            Logger.debug(DEBUG_TAG, "mRtcEngine onConnectionStateChanged");
            // Each connection state from 1 to 5 shows its own toast. Other values show nothing.
            if (state == 1) {
                ToastUtils.show("\u7f51\u7edc\u65ad\u5f00");
            } else if (state == 2) {
                ToastUtils.show("\u5efa\u7acb\u7f51\u7edc\u8fde\u63a5\u4e2d");
            } else if (state == 3) {
                ToastUtils.show("\u7f51\u7edc\u5df2\u8fde\u63a5");
            } else if (state == 4) {
                ToastUtils.show("\u91cd\u65b0\u5efa\u7acb\u7f51\u7edc\u8fde\u63a5\u4e2d");
            } else if (state == 5) {
                ToastUtils.show("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            Logger.debug(DEBUG_TAG, "mRtcEngine onJoinChannelSuccess");
            // This toast appears on every successful join. A rejoin goes through
            // onRejoinChannelSuccess instead and shows no toast.
            ToastUtils.show("\u52a0\u5165\u623f\u95f4\u6210\u529f");
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            Logger.debug(DEBUG_TAG, "mRtcEngine onLeaveChannel");
        }

        @Override
        public void onLocalPublishFallbackToAudioOnly(boolean isFallbackOrRecover) {
            super.onLocalPublishFallbackToAudioOnly(isFallbackOrRecover);
            Logger.debug(DEBUG_TAG, "mRtcEngine onLocalPublishFallbackToAudioOnly isFallbackOrRecover:"
                    + isFallbackOrRecover);
        }

        @Override
        public void onNetworkTypeChanged(int type) {
            super.onNetworkTypeChanged(type);
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onRejoinChannelSuccess(channel, uid, elapsed);
            Logger.debug(DEBUG_TAG, "mRtcEngine onRejoinChannelSuccess");
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            Logger.debug(DEBUG_TAG, "mRtcEngine onRemoteAudioStateChanged uid:" + uid);
            Logger.debug(DEBUG_TAG, "mRtcEngine onRemoteAudioStateChanged state:" + state);
            Logger.debug(DEBUG_TAG, "mRtcEngine onRemoteAudioStateChanged reason:" + reason);
            Logger.debug(DEBUG_TAG, "mRtcEngine onRemoteAudioStateChanged elapsed:" + elapsed);
        }

        @Override
        public void onRemoteSubscribeFallbackToAudioOnly(int uid, boolean isFallbackOrRecover) {
            super.onRemoteSubscribeFallbackToAudioOnly(uid, isFallbackOrRecover);
            Logger.debug(DEBUG_TAG, "mRtcEngine onRemoteSubscribeFallbackToAudioOnly uid:" + uid);
            Logger.debug(DEBUG_TAG, "mRtcEngine onRemoteSubscribeFallbackToAudioOnly isFallbackOrRecover:"
                    + isFallbackOrRecover);
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            super.onTokenPrivilegeWillExpire(token);
            Logger.debug(DEBUG_TAG, "mRtcEngine onTokenPrivilegeWillExpire");
        }

        @Override
        public void onUserInfoUpdated(int uid, UserInfo userInfo) {
            super.onUserInfoUpdated(uid, userInfo);
            Logger.debug(DEBUG_TAG, "mRtcEngine onUserInfoUpdated");
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            Logger.debug(DEBUG_TAG, "mRtcEngine onUserJoined uid:" + uid);
            Logger.debug(DEBUG_TAG, "mRtcEngine onUserJoined elapsed:" + elapsed);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            Logger.debug(DEBUG_TAG, "mRtcEngine onUserOffline");
        }
    };

}
