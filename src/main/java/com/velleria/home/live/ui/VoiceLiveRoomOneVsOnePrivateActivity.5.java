package com.velleria.home.live.ui;
import app.dialog.VoiceEffectDialog;
import app.dialog.VoiceEffectTestDialog;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiEditText;
import androidx.emoji.widget.EmojiTextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.LiveCloseRoomBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.LiveSeatListBean;
import com.velleria.base.http.api.apibeans.UserMiniProfileBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.live.cmd.SeatInfo;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.struct.SeatCmdBean;
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOnePrivate;
import com.velleria.home.live.ui.views.ChatRoomOneVsOnePrivateBottomBar;
import com.velleria.home.live.ui.views.MessageEditLayout;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import com.velleria.home.views.FeedAvatarImageView;
import util.Logger;
import util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import analytics.AnalyticsTracker;
import app.api.request.LiveSeatListApi;
import app.api.request.LiveStopCohostApi;
import app.api.request.OtherUserProfileRequest;

import app.chat.message2.CmdMessageFactory;

import room.RoomController;
import room.RoomMessageHandler;

import app.rtc.RtcManager;
import app.rtc.RtmManager;

import app.prefs.UserSession;

/**
 * One-vs-one private voice room. Whether this user is host decides the RTC role, the header
 * controls and the seat actions. Many static helpers take the activity as an argument so anonymous
 * callbacks can reach its members.
 */
@Route(path = "/live/voice_1v1_private_room")
public class VoiceLiveRoomOneVsOnePrivateActivity extends AbsLiveActivity {

    /* 日志调试TAG */
    public static final String DEBUG_TAG = "VoiceLiv_debug";

    public static final String VOICE_LIVE_DATA_KEY = "voice_live_data";

    public static final String VOICE_LIVE_DATA_ME_KEY = "voice_live_data_me";

    public static final String VOICE_LIVE_DATA_ORDER_KEY = "voice_live_data_order";

    public static final String VELLERIA_MONEY_TOTAL_KEY = "velleria_money_total";

    /**
     * Static, so it outlives any single activity instance.
     */
    public static LiveRoomListBean.ListBean currentRoom;

    public boolean isHost = false;

    public boolean isSpeaking = false;

    /**
     * 当前的直播房间信息
     */
    public LiveRoomListBean.ListBean roomInfo;

    /**
     * rtm和rtc进入房间使用
     */
    public LiveRoomEnterDataBean enterData;

    public RoomController roomController;

    public VoiceEffectDialog chatController;

    public String accessToken;

    public boolean isCountingDown;

    public VoiceEffectTestDialog hostPanelController;

    public MediaPlayer mediaPlayer;

    public RoomMessageHandler messageHandler;

    public boolean isInitialized = false;

    public boolean hasSeatList = false;

    /**
     * 底部操作栏
     */
    @BindView(R.id.chat_room_bottom_bar)
    public ChatRoomOneVsOnePrivateBottomBar mBottomBar;

    /**
     * 编辑主题布局
     */
    @BindView(R.id.rl_chat_room_topic_edit)
    public FrameLayout mEditTopicLayout;

    @BindView(R.id.chat_room_1v1_pv_hostpanel)
    public ChatRoomHostPanelOneVsOnePrivate mHostPanel;

    /**
     * 文字编辑输入
     */
    @BindView(R.id.meal2)
    public MessageEditLayout mMessageEdit;

    @BindView(R.id.chat_room_message_list)
    public OneVsOneRoomMessageList mMessageList;

    /**
     * 有消息未读提醒
     */
    @BindView(R.id.chat_room_message_unread)
    public TextView mMessageUnreadTv;

    /**
     * 厅主 / 主持
     */
    @BindView(R.id.tv_live_hoster)
    public FeedAvatarImageView mOwnerAvatar;

    @BindView(R.id.tv_live_hoster_name)
    public EmojiTextView mOwnerName;

    @BindView(R.id.civ_live_verification_hoster)
    public AppCompatImageView mOwnerVicon;

    /**
     * 显示聊天的主题
     */
    @BindView(R.id.tv_cp_chat_room_topic)
    public EmojiTextView mTopicTv;

    /**
     * 关注IMG[header]
     */
    @BindView(R.id.chat_room_unfollow_tv)
    public TextView mUnFollowInHeader;

    public LiveCloseRoomBean.DataBean closeRoomData;

    public Gson gson = new Gson();

    /**
     * Starts as audience and is set back to audience when leaving a seat.
     */
    public CoreService.Role role = CoreService.Role.audience;

    /**
     * -1 means this user holds no seat. Only values from 0 up to seats.size() - 1 are treated as a
     * seat.
     */
    public int currentSeatIndex = -1;

    /**
     * Capacity 2 is only an initial size. The list can grow.
     */
    public List<Seat> seats = new ArrayList<>(2);

    /**
     * Message code used with uiHandler for a seat refresh.
     */
    public int MSG_SEAT_REFRESH = 100;

    /**
     * Message code used with uiHandler for a seat leave.
     */
    public int MSG_SEAT_LEAVE = 102;

    public int currentState = 0;

    /**
     * 初始化RTC sdk
     */
    private void initRtcEngine() {
        try {

            RtcManager.getInstance().initEngine(rtcEventHandler);

            // 直播模式
            RtcManager.getInstance().getEngine().setChannelProfile(1);
            // 音乐专用
            RtcManager.getInstance().getEngine().setAudioProfile(5, 3);

            String parameters = "{\"che.audio.morph.earsback\":true}";
            RtcManager.getInstance().getEngine().setParameters(parameters);
            if (isHost) {
                // Only the host hears the enter sound.
                playEnterRoomSound();
                // 房主 - 主播
                RtcManager.getInstance().getEngine().setClientRole(1);
                // 打开本地的音频。
                RtcManager.getInstance().getEngine().enableLocalAudio(true);
                // 恢复音频流
                RtcManager.getInstance().getEngine().muteLocalAudioStream(false);
                // 允许接收所有的音频流
                RtcManager.getInstance().getEngine().muteAllRemoteAudioStreams(false);
                // Both branches queue the same seat refresh and leave messages. These are dropped
                // if uiHandler is already null.
                sendSeatRefreshMessages();
            } else {
                // 其他人 - 听众
                RtcManager.getInstance().getEngine().setClientRole(2);
                // 关闭本地的音频。
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                // 恢复音频流
                RtcManager.getInstance().getEngine().muteLocalAudioStream(false);
                // 恢复接收音频流
                RtcManager.getInstance().getEngine().muteAllRemoteAudioStreams(false);
                // 接收房主的音频流
                int liveUId = Integer.valueOf(roomInfo.getAgoraId());
                RtcManager.getInstance().getEngine().muteRemoteAudioStream(liveUId, false);

                sendSeatRefreshMessages();
            }
            // 使用扬声器
            RtcManager.getInstance().getEngine().setEnableSpeakerphone(true);
            // 音量监测
            RtcManager.getInstance().getEngine().enableAudioVolumeIndication(1000, 3, true);
            RtcManager.getInstance().getEngine().enableLocalVideo(false);
            // 加入频道
            int localUId = Integer.valueOf(enterData.getAgoraId());
            // The join uses this user's own token and numeric id from enterData, while the channel
            // name comes from roomInfo. The remote unmute above targets the room owner's id
            // instead.
            RtcManager.getInstance().getEngine().joinChannel(enterData.getRtcToken(),
                    roomInfo.getRtcChannelName(), "", localUId);

            // Reached only if every engine call above succeeded. Any exception skips both this
            // flag and the room-ready callback.
            hasSeatList = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VoiceLiveRoomOneVsOnePrivateActivity.onRoomReady(VoiceLiveRoomOneVsOnePrivateActivity.this);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(DEBUG_TAG, "initRtcEngine error:" + e.getMessage());
        }
    }

    public static void callUpdateSeatViews(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.updateSeatViews();
    }

    public static Dialog setDialog(VoiceLiveRoomOneVsOnePrivateActivity activity, Dialog dialog) {
        activity.dialog = dialog;
        return dialog;
    }

    /**
     * 请求麦位列表
     */
    private void requestSeatList() {
        LiveSeatListApi.querySeatList(roomInfo.getRoomId(), new LiveSeatListApi.SeatListCallback() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show("圆桌座位信息初始化失败 请退出房间再次进入");
                // A failed request still marks seats as loaded and signals readiness, so room
                // setup is not blocked waiting for seat data. The user is told to re-enter
                // instead.
                VoiceLiveRoomOneVsOnePrivateActivity.setSeatsLoaded(VoiceLiveRoomOneVsOnePrivateActivity.this, true);
                VoiceLiveRoomOneVsOnePrivateActivity.onRoomReady(VoiceLiveRoomOneVsOnePrivateActivity.this);
            }

            @Override
            public void onSuccess(List<LiveSeatListBean.DataBean> list) {
                // The loaded flag is set before the list is stored and readiness is signalled, so
                // onRoomReady sees both.
                VoiceLiveRoomOneVsOnePrivateActivity.setSeatsLoaded(VoiceLiveRoomOneVsOnePrivateActivity.this, true);
                VoiceLiveRoomOneVsOnePrivateActivity.setSeatDataList(VoiceLiveRoomOneVsOnePrivateActivity.this, list);
                VoiceLiveRoomOneVsOnePrivateActivity.onRoomReady(VoiceLiveRoomOneVsOnePrivateActivity.this);
            }
        });
    }

    public static void callTrySeatUser(VoiceLiveRoomOneVsOnePrivateActivity activity, RtmMsg.FromUserBean targetUser,
            boolean isForceSeat) {
        activity.trySeatUser(targetUser, isForceSeat);
    }

    public static void callDismissDialog(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.dismissDialog();
    }

    /**
     * 更新直播间头部信息
     */
    private void bindRoomView() {

        // Marked initialized before any view binding, so the flag is already true even if a later
        // step throws.
        isInitialized = true;
        addKeyboardListener();
        // 头像
        mOwnerAvatar.setAvator(roomInfo.getAvatorUrl(), false);
        try {
            // Any exception from reading the user type is printed and ignored so the rest of the
            // header still binds.
            if (roomInfo != null && roomInfo.getUserType() == 8) {
                mOwnerVicon.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // 用户名
        mOwnerName.setText(roomInfo.getUserName());
        // 房间信息
        mTopicTv.setText(roomInfo.getTitle());
        // 角色判断(主播)
        if (!isHost) {
            // 不是自己的房间
            mEditTopicLayout.setVisibility(View.INVISIBLE);

            // Only non-hosts look up the owner's profile. The follow button is shown only when the
            // profile and its extension are present and report not following. On error it keeps
            // whatever visibility it had.
            OtherUserProfileRequest.queryOtherProfile(roomInfo.getUserId(), new OtherUserProfileRequest.OtherUserProfileCallback() {
                @Override
                public void onSuccess5(UserProfileBean.DataBean dataEntity) {
                    //判断关注
                    if (dataEntity != null && dataEntity.getExtend() != null
                            && !dataEntity.getExtend().isIs_follower()) {
                        mUnFollowInHeader.setVisibility(View.VISIBLE);
                    } else {
                        mUnFollowInHeader.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError5(ApiException e) {

                }
            });

        } else {
            mUnFollowInHeader.setVisibility(View.GONE);
            // 你的房间
            mEditTopicLayout.setVisibility(View.VISIBLE);
        }
        // Listeners and role are handed to the panels before refreshSeatList, so seat data
        // arriving from the refresh finds them configured.
        mHostPanel.setPanelListener(seatClickListener);
        mHostPanel.setMyInfo(role, enterData.getAgoraId());
        mHostPanel.setLiveRoomData(roomInfo);
        mMessageList.setItemClickCallback(messageListener);
        mBottomBar.setBottomBarListener(bottomBarListener);
        mBottomBar.setRole(role);
        mMessageEdit.setMessageEditListener(messageEditListener);

        refreshSeatList();

        mMessageList.setScrollBusinessListener(new OneVsOneRoomMessageList.ScrollBusinessListener() {
            @Override
            public void onPausedChanged(boolean isPaused) {
                mMessageUnreadTv.setVisibility(isPaused ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onUnreadChanged(int count) {
                // For example, a count of 3 shows "3 条新消息".
                mMessageUnreadTv.setText(String.format("%s 条新消息", Integer.valueOf(count)));
            }
        });

        mMessageUnreadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the unread notice resets the list's scroll state. The paused callback
                // above then controls whether the notice stays visible.
                mMessageList.resetScrollState();
            }
        });

        findViewById(R.id.chat_room_mini_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Failures while switching to the mini state are printed and the room stays as
                    // it is.
                    VoiceLiveRoomOneVsOnePrivateActivity.showMiniState(VoiceLiveRoomOneVsOnePrivateActivity.this, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        Map<String, Object> analyticsInfo = new HashMap<>();
        analyticsInfo.put("chat_action", "entry");
        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", analyticsInfo);
    }

    public static void callTryJoinSeat(VoiceLiveRoomOneVsOnePrivateActivity activity, RtmMsg.FromUserBean targetUser,
            boolean isForceSeat) {
        activity.tryJoinSeat(targetUser, isForceSeat);
    }

    public static void closeDialog(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.dismissDialog();
    }

    private void stopCohostOnSeat(int seatIndex) {
        // Acts only when this user is speaking, the requested seat is the one they hold, and the
        // index is inside the seat list. The seat must also hold a user whose uid equals the
        // signed-in id. In any other case the method does nothing, so a stale or foreign seat
        // index never stops someone else's cohosting.
        if (isSpeaking && currentSeatIndex == seatIndex && seats.size() > seatIndex) {
            if (seats.get(seatIndex) != null && seats.get(seatIndex).getUser() != null
                    && StringUtils.isNotEmpty(seats.get(seatIndex).getUser().getUid()) && StringUtils.isEqual(UserSession.getInstance().getAvailableUserId(), seats.get(seatIndex).getUser().getUid())) {
                try {
                    // Any exception thrown while making the request is caught and printed only.
                    // The local role and seat state stay unchanged in that case.
                    LiveStopCohostApi.stopCohost(roomInfo.getRoomId(), UserSession.getInstance().getAvailableUserId(), new LiveStopCohostApi.LiveStopCohostListener() {
                        @Override
                        public void onError12(ApiException apiException) {
                            if (apiException != null) {
                                ToastUtils.show(apiException.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess13(Boolean success) {
                            if (success) {
                                Logger.log(DEBUG_TAG, "LiveStopCohostRequest result:" + success.toString());
                                // The engine is switched back to the listener role and the
                                // microphone is disabled before the seat-left command goes out.
                                // Peers therefore stop hearing this user no later than they learn
                                // the seat is free.
                                RtcManager.getInstance().getEngine().setClientRole(2);
                                RtcManager.getInstance().getEngine().enableLocalAudio(false);

                                /*
                                 * notify other that I have left the seat
                                 */
                                SeatCmdBean bean = new SeatCmdBean(""
                                        + VoiceLiveRoomOneVsOnePrivateActivity.getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this));
                                String value = VoiceLiveRoomOneVsOnePrivateActivity.getGson(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                        .toJson(bean, SeatCmdBean.class);
                                RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(8, value,
                                        VoiceLiveRoomOneVsOnePrivateActivity.isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this),
                                        VoiceLiveRoomOneVsOnePrivateActivity.isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this),
                                        VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this),
                                        VoiceLiveRoomOneVsOnePrivateActivity.getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                                RtmManager.getInstance().sendChannelMessage(
                                        VoiceLiveRoomOneVsOnePrivateActivity.getGson(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                        .toJson(msg, RtmMsg.class));

                                /*
                                 * update room data
                                 */
                                if (VoiceLiveRoomOneVsOnePrivateActivity.getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this) >= 0
                                        && VoiceLiveRoomOneVsOnePrivateActivity.getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                        < VoiceLiveRoomOneVsOnePrivateActivity.getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).size()) {
                                    ((Seat) VoiceLiveRoomOneVsOnePrivateActivity.getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                            .get(VoiceLiveRoomOneVsOnePrivateActivity.getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this)))
                                            .setUser(null);
                                    ((Seat) VoiceLiveRoomOneVsOnePrivateActivity.getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                            .get(VoiceLiveRoomOneVsOnePrivateActivity.getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this)))
                                            .setIndexAndStatus(VoiceLiveRoomOneVsOnePrivateActivity.getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this), 0);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // update hostPanel
                                            VoiceLiveRoomOneVsOnePrivateActivity activity = VoiceLiveRoomOneVsOnePrivateActivity.this;
                                            // Inside this runnable the seat index is read before
                                            // setMySeatIndex(-1) below. Moving the reset above
                                            // this call would pass -1 to updateSeat and to
                                            // seats.get.
                                            activity.mHostPanel.updateSeat(VoiceLiveRoomOneVsOnePrivateActivity.getMySeatIndex(activity),
                                                    (Seat) VoiceLiveRoomOneVsOnePrivateActivity.getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                                    .get(VoiceLiveRoomOneVsOnePrivateActivity.getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this)));
                                            VoiceLiveRoomOneVsOnePrivateActivity.this.mHostPanel.setHostEnabled(false);
                                            // update Role
                                            VoiceLiveRoomOneVsOnePrivateActivity.setOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this, false);
                                            VoiceLiveRoomOneVsOnePrivateActivity.setMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this, -1);
                                            VoiceLiveRoomOneVsOnePrivateActivity.setRole(VoiceLiveRoomOneVsOnePrivateActivity.this,
                                                    CoreService.Role.audience);
                                            VoiceLiveRoomOneVsOnePrivateActivity activity1 = VoiceLiveRoomOneVsOnePrivateActivity.this;
                                            activity1.mBottomBar.setRole(VoiceLiveRoomOneVsOnePrivateActivity.getRole(activity1));
                                            VoiceLiveRoomOneVsOnePrivateActivity activity2 = VoiceLiveRoomOneVsOnePrivateActivity.this;
                                            activity2.mHostPanel.setRole(VoiceLiveRoomOneVsOnePrivateActivity.getRole(activity2));
                                        }
                                    });
                                }
                                // This runs on the callback thread right after the UI runnable is
                                // posted, so it may run before the views are updated.
                                VoiceLiveRoomOneVsOnePrivateActivity.updateLeaveState(VoiceLiveRoomOneVsOnePrivateActivity.this, false);

                            } else {
                                ToastUtils.show("退出失败 请稍后再试");
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    public static String getAccessToken(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.accessToken;
    }

    public static RoomMessageHandler getMessageHandler(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.messageHandler;
    }

    /**
     * Refresh is queued before leave, so the handler processes them in that order. If uiHandler is
     * null, nothing is sent.
     */
    private void sendSeatRefreshMessages() {
        Handler handler = uiHandler;
        if (handler != null) {
            Message msg = handler.obtainMessage(MSG_SEAT_REFRESH);
            uiHandler.sendMessage(msg);

            Message msg2 = uiHandler.obtainMessage(MSG_SEAT_LEAVE);
            uiHandler.sendMessage(msg2);
        }
    }

    public static void callOfferDialogueSound(VoiceLiveRoomOneVsOnePrivateActivity activity, int index, boolean isMuted) {
        activity.offerDialogueSound(index, isMuted);
    }

    public static void callRefreshMuteState(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean isMuted) {
        activity.refreshMuteState(isMuted);
    }

    /**
     * Pending seat messages are removed before the handler is dropped. Once uiHandler is null,
     * later calls to sendSeatRefreshMessages do nothing.
     */
    private void clearSeatMessages() {
        Handler handler = uiHandler;
        if (handler != null) {
            handler.removeMessages(MSG_SEAT_REFRESH);
            uiHandler.removeMessages(MSG_SEAT_LEAVE);
        }
        uiHandler = null;
    }

    public static void callUpdateSeatInfo(VoiceLiveRoomOneVsOnePrivateActivity activity, int index, SeatInfo userSeat) {
        activity.updateSeatInfo(index, userSeat);
    }

    public static Dialog callShowConfirmDialog(VoiceLiveRoomOneVsOnePrivateActivity activity, String title, String message,
            String cancelText, String confirmText, Runnable onCancel, Runnable onConfirm) {
        return activity.showConfirmDialog(title, message, cancelText, confirmText, onCancel, onConfirm);
    }

    /**
     * 离开房间
     */
    private void showLeaveRoomConfirm() {
        // Builds the dialog on the UI thread, so it may be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VoiceLiveRoomOneVsOnePrivateActivity activity = VoiceLiveRoomOneVsOnePrivateActivity.this;
                VoiceLiveRoomOneVsOnePrivateActivity.setLeaveDialog(activity,
                        VoiceLiveRoomOneVsOnePrivateActivity.buildConfirmDialog(activity, "提示",
                        "离开房间，将自动结束此聊天室",
                        "取消", "确认", new Runnable() {
                    @Override
                    public void run() {
                        VoiceLiveRoomOneVsOnePrivateActivity.cancelDialog(VoiceLiveRoomOneVsOnePrivateActivity.this);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        // On confirm, reloadRoom2 runs first, then the room-wide command is
                        // broadcast, and only then is the leave state set to true.
                        VoiceLiveRoomOneVsOnePrivateActivity.reloadRoom2(VoiceLiveRoomOneVsOnePrivateActivity.this);

                        RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(202, "",
                                VoiceLiveRoomOneVsOnePrivateActivity.isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this),
                                VoiceLiveRoomOneVsOnePrivateActivity.isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this),
                                VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this),
                                VoiceLiveRoomOneVsOnePrivateActivity.getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                        RtmManager.getInstance().sendChannelMessage(
                                VoiceLiveRoomOneVsOnePrivateActivity.getGson(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                .toJson(msg, RtmMsg.class));
                        VoiceLiveRoomOneVsOnePrivateActivity.updateLeaveState(VoiceLiveRoomOneVsOnePrivateActivity.this, true);
                    }
                }));
            }
        });
    }

    public static int getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.currentSeatIndex;
    }

    /**
     * Stores the dialog in the shared dialog field used by dismissDialog, replacing any earlier
     * one.
     */
    public static Dialog setLeaveDialog(VoiceLiveRoomOneVsOnePrivateActivity activity, Dialog dialog) {
        activity.dialog = dialog;
        return dialog;
    }

    /**
     * 邀请其他人上麦
     */
    private void onMiniProfileInvite(UserMiniProfileBean.DataBean user) {
        // The invite is sent before the analytics step. A failure while tracking is caught and
        // does not undo the invite.
        sendInvite(user.getU_id());

        //上麦分析
        try {
            Map<String, Object> analyticsInfo = new HashMap<>();
            analyticsInfo.put("1v1_private_room_action", "mini_profile_invite");
            AnalyticsTracker.getInstance().trackObjectEvent(
                    "chat_event", analyticsInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void callHideSoftKeyboard(VoiceLiveRoomOneVsOnePrivateActivity activity, EmojiEditText editText) {
        activity.hideSoftKeyboard(editText);
    }

    /**
     * Returns the value it stored, so the call can be used inline.
     */
    public static int setMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity activity, int seatIndex) {
        activity.currentSeatIndex = seatIndex;
        return seatIndex;
    }

    public static void cancelDialog(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.dismissDialog();
    }
}
