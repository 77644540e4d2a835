/*
 * Runs a voice chat room around a six-seat table: seat 0 holds the room owner, seats 1 to 5 hold
 * seated users, and everyone else listens, chats and sends gifts. parseIntentExtras reads the room
 * and user beans. onPermissionsGranted then starts the RTM login, the seat-list fetch and the view
 * setup, and refreshSeats builds the shared seats list once isViewReady, isSeatsLoaded and
 * isRtcJoined are all set, in whatever order they arrive. JSON messages from the channel and from
 * peers become RtmMsg objects, and commands reach mRtmCallback, which edits seats, role and mic
 * state. finish tears down the player, handler, server session, RTC and RTM.
 */
package com.velleria.home.live.ui;

import app.api.request.LiveRtmHistoryApi;
import app.api.request.GiftSendApi;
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
import voice.live.LiveHosterListPage;
import voice.live.ShareDialog;
import app.dialog.TopicEditDialog;
import app.dialog.MiniProfileDialog;
import app.dialog.VoiceEffectDialog;
import app.dialog.VoiceLiveTopicDialog;
import app.dialog.MiniPersonFollowView;
import com.google.gson.JsonSyntaxException;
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
import java.util.Map;
import app.chat.message2.CmdMessageParser;
import com.velleria.home.live.cmd.SeatInfo;
import com.velleria.home.live.struct.SeatCmdBean;
import com.velleria.home.live.struct.SeatUser;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import app.api.request.LiveStopCohostApi;
import app.chat.message2.CmdMessageFactory;
import app.rtc.RtcManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import androidx.annotation.NonNull;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.velleria.home.views.gifts.bean.Gift2User;
import com.velleria.home.views.gifts.bean.GiftItem;
import com.velleria.home.views.gifts.bean.VelleriaSendGiftInfo;
import com.velleria.home.webviews.BrowserActivity;
import gift.sending.SendingQueueManager;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONObject;
import app.api.request.LiveStartCohostRequest;
import app.api.request.LiveRoomOutApi2;
import app.api.request.LiveRoomModifyRequest;
import app.prefs.UserSession;
import analytics.AnalyticsTracker;
import app.webbridge.JsBridge;
import android.app.Dialog;
import androidx.emoji.widget.EmojiEditText;
import com.velleria.base.http.api.apibeans.PayAccountBean;
import com.velleria.base.http.api.apibeans.PayGoodsGiftCommonBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import utils.DensityUtils;
import util.SoundPlayerFactory;
import app.api.request.GiftListApi;
import app.api.request.LiveMuteApi;
import app.api.request.LiveSeatListApi;
import app.api.request.OtherUserProfileRequest;
import app.api.request.PayAccountRequest;
import java.util.Arrays;
import com.velleria.base.http.api.apibeans.GiftGiveGiftsBean;
import com.velleria.base.http.api.apibeans.LiveRoomAudienceListBean;
import com.velleria.base.http.api.apibeans.LiveRtmHistoryBean;
import com.velleria.home.live.struct.MuteSeatUser;
import io.agora.rtm.RtmAttribute;
import share.PushAliasManager;
import app.http.HttpConfig;
import com.velleria.base.http.api.apibeans.LiveRoomApplyListBean;
import app.api.request.LiveApplyListApi;
import dc.NetworkUtils;
import util.ResourceUtils;
import actionsheet.MenuItem;
import actionsheet.MenuItemClickListener;
import app.api.request.LiveCohostApplyApi;
import android.widget.Toast;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.velleria.base.http.api.apibeans.LiveCloseRoomBean;
import com.velleria.base.http.api.apibeans.VelleriaChargeBean;
import app.pay.ChargePayManager;
import app.api.request.LiveCloseRoomRequest;
import app.api.request.LiveRoomOutApi;
import app.api.request.UserRelationFollowingRequest;
import util.KeyboardUtils;
import event.BaseEvent;
import event.FollowUserEvent;
import event.RechargeResultEvent;
import event.RoomExitEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * The current user's state is split across several fields. isAnchor means they own the room.
 * isSpeakerOn means they sit in a seat without owning the room, and is read through
 * isAnchorStatic. role holds their role, hostSeatIndex their own seat (read through getSeatIndex),
 * and for a room admin isLiveStarted and pendingSeatIndex are also set. Most static helpers below
 * take the activity and only read a field or forward to one private method. The anonymous
 * listeners call through them, so check each helper's body for the method it reaches.
 */
@Route(path = "/live/voice_room")
public class VoiceLiveRoomActivity extends AbsLiveActivity implements View.OnClickListener {


    public static final String LOG_TAG = "VoiceLiv_debug";

    /**
     * Static flag. onPause sets it while the activity stays alive in the background, and onResume
     * and finish clear it again.
     */
    public static boolean sInRoom = false;

    /**
     * Extra key for the room's LiveRoomListBean. parseIntentExtras reads the same literal string
     * instead of this constant, so the two must change together.
     */
    public static final String KEY_LIVE_DATA = "voice_live_data";

    /**
     * Extra key for the current user's LiveRoomEnterDataBean. parseIntentExtras also uses this
     * literal directly.
     */
    public static final String KEY_LIVE_DATA_ME = "voice_live_data_me";

    /**
     * Used in this class only as a Handler message code (100). handleMessage matches it for the
     * repeating LiveRoomOutApi2.leaveRoom call, and sendHandlerMessage posts the same value
     * through mCounts.
     */
    public int maxSeatCount = 100;

    public int secondCode = 101;

    public int unreadCount = 0;

    /**
     * Gate shared by every instance because it is static. sendGiftWithThrottle sets it before a
     * purchase request and both request callbacks clear it, so a second tap during a pending
     * request only shows a toast.
     */
    public static AtomicBoolean isSendingGift = new AtomicBoolean(false);

    /**
     * Bound float-window service, set by floatServiceConnection once binding completes. It is null
     * before that, and the delayed updateRoomInfo calls check for null.
     */
    public VoiceLiveFloatWinfowServices floatWindowService;


    /**
     * Room bean kept in static state while the activity is paused (set in onPause) and cleared
     * again in onResume.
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

    /**
     * Current user's entry data from the intent: ids, RTC and RTM tokens, identity, and the
     * room-wide allMute flag. Command handlers flip that flag and many mute paths check it before
     * acting.
     */
    public LiveRoomEnterDataBean enterData;

    public LiveHosterListPage applyQueueDialog;

    public VoiceLiveRoomAudienceNewListDialog audienceListDialog;

    public boolean isExiting;

    public boolean isMuted;

    public boolean isSpeakerOn;

    public boolean isFloating;


    @BindView(R.id.chat_room_background_layout)
    public RelativeLayout mBackground;

    @BindView(R.id.table_bg)
    public AppCompatImageView mBg;


    @BindView(R.id.message_edit_text)
    public MessageEditLayout mMessageEdit;

    @BindView(R.id.message_unread_tv)
    public TextView mMessageUnreadTv;

    @BindView(R.id.gift_layout)
    public FrameLayout mGiftLayout;

    @BindView(R.id.rtc_stats_view)
    public RtcStatsView mStatView;


    /**
     * Bottom controls. Its role and mute buttons are set again from role, isSpeakerOn and seat
     * data after seat or mute changes, because taps on it do not change state by themselves.
     */
    @BindView(R.id.chat_room_bottom_bar)
    public ChatRoomBottomBar mBottomBar;

    /**
     * Seat table view. updateSeat redraws one seat from the seats list, setSeats replaces all of
     * them, and updateVolumes receives the speaking levels that the RTC handler posts.
     */
    @BindView(R.id.chat_room_host_panel)
    public ChatRoomHostPanel mHostPanel;


    /**
     * Chat list. Chat messages, gift lines and system notices all land here, and its scroll
     * callbacks drive mMessageUnreadTv.
     */
    @BindView(R.id.chat_room_message_list)
    public RoomMessageList mMessageList;

    /**
     * Gift animation view with two lanes: twoLinesGiftListener drives lane one and bigGiftListener
     * drives lane two.
     */
    @BindView(R.id.gift_animation_layout)
    public TwoLinesGiftView mTwoLinesGiftView;


    @BindView(R.id.hoster_icon)
    public FeedAvatarImageView mOwnerAvatar;

    @BindView(R.id.hoster_name)
    public EmojiTextView mOwnerName;

    @BindView(R.id.v_tag_icon)
    public AppCompatImageView mOwnerVicon;



    /**
     * Follow button for the owner. setupRoomView shows it only to non-owners who do not follow the
     * owner, and a successful follow hides it.
     */
    @BindView(R.id.unfollow_in_header)
    public TextView mUnFollowInHeader;

    @BindView(R.id.online_numbers)
    public TextView mOnlineNumbersTv;



    /**
     * Profile card dialog, created on first use in showMiniProfileCard and reached through
     * getRoomManager and setRoomManager.
     */
    public MiniProfileDialog mChatService;

    /**
     * Voice effect dialog shared by the seat-taking flow (showVoiceEffectForSeat) and the
     * effect-only flow (showVoiceEffectSelection).
     */
    public VoiceEffectDialog mRoomHelper;

    public ActionSheetDialog mChatHelper;

    /**
     * Follow view, created on first use in showMiniProfile when the delayed follow check finds the
     * user does not follow the owner.
     */
    public MiniPersonFollowView chatRoomController;

    /**
     * Single Gson instance used for every RtmMsg, SeatInfo and command payload that is sent or
     * parsed here.
     */
    public Gson gson = new Gson();

    /**
     * Topic edit dialog, created once in showTopicEditCardView. While it shows,
     * onKeyboardHeightChanged leaves the message editor alone.
     */
    public TopicEditDialog dialogHelper;


    /**
     * Starts as audience. parseIntentExtras sets it from isAnchor, and later seat changes switch
     * it between host and audience.
     */
    public CoreService.Role role = CoreService.Role.audience;

    /**
     * Seat index of the current user, or -1 when not seated. Several handlers index seats with it,
     * so it must hold a valid seat number whenever isSpeakerOn is true.
     */
    public int hostSeatIndex = -1;

    public int selfSeatIndex = -1;

    /**
     * Seat model shared by the table and all command handlers. After refreshSeats it has six
     * entries in Seat's own sort order, and handlers index it directly with seat numbers 0 to 5;
     * before that it is empty.
     */
    public List<Seat> seats = new ArrayList<>(6);


    /**
     * Apply sound, created only for the owner in initRtcEngine and played by startPlayer when a
     * user joins. finish stops and releases it.
     */
    public MediaPlayer mMediaPlayer;

    public VoiceLiveTopicDialog mLiveManager;

    /**
     * Holds the user's coin balance. It is set from PayAccountRequest and from each successful
     * gift purchase, and stays -1 until known, which makes showOwnerGift query the balance before
     * opening the gift dialog.
     */
    public int audioVolumeMessageWhat = -1;


    /**
     * Bottom bar actions. Each one checks the current role first, because the same buttons show
     * for the owner, a seated user and the audience.
     */
    public ChatRoomBottomBar.BottomBarListener mBottomBarListener = new ChatRoomBottomBar.BottomBarListener() {

        /**
         * 房间内文字聊天的按钮点击事件
         */
        @Override
        public void onInputHintClick() {
            // Opens the editor only when it is hidden, then shows the keyboard through
            // sendMessageText, which only calls KeyboardUtils.showKeyboard.
            if (mMessageEdit != null && mMessageEdit.getVisibility() == View.GONE) {
                mMessageEdit.setVisibility(View.VISIBLE);
                mMessageEdit.setEditClicked();
                sendMessageText(VoiceLiveRoomActivity.this, mMessageEdit.getMessageEdit());
            }
        }

        @Override
        public void onMuteAllClick(boolean value) {
            // Only the owner can switch room-wide mute, through requestAllMute. For anyone else
            // the bar is reset to host or audience so the tapped state does not stick.
            if (getIsAnchor(VoiceLiveRoomActivity.this)) {
                invokeUpdateMicState(VoiceLiveRoomActivity.this, value);
            } else if (isAnchorStatic(VoiceLiveRoomActivity.this)) {
                mBottomBar.setRole(CoreService.Role.host);
            } else {
                mBottomBar.setRole(CoreService.Role.audience);
            }
        }

        @Override
        public void onSeatRequestClick(CoreService.Role role, boolean value) {
            // Owner: leaveRtcChannel opens the apply list (loadApplyList). Seated user:
            // applyMuteState2 opens the leave-seat task with false. Audience with value true also
            // opens the apply list, and with false starts the join request through
            // startRtcSession.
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
            // The owner mutes seat 0 through muteSelf, seated users go through muteUserMic, and
            // audience taps only reset the bar.
            if (getIsAnchor(VoiceLiveRoomActivity.this)) {
                if (getSeats(VoiceLiveRoomActivity.this) != null && getSeats(VoiceLiveRoomActivity.this).size() > 0) {
                    updateSeatSpeaking(VoiceLiveRoomActivity.this, getSeats(VoiceLiveRoomActivity.this).get(0), value);
                } else {
                    // Reached when seats is still empty, that is before refreshSeats has built it.
                    ToastUtils.show("数据异常，操作失败");
                }
            } else {
                if (isAnchorStatic(VoiceLiveRoomActivity.this)) {
                    applyMuteState(VoiceLiveRoomActivity.this, value);
                } else {
                    mBottomBar.setRole(CoreService.Role.audience);
                }
            }

        }

        @Override
        public void onGiftClick() {
            // openGiftsDialog forwards to showOwnerGift, so the bottom gift button targets the
            // room owner.
            openGiftsDialog(VoiceLiveRoomActivity.this);
        }
    };


    /**
     * Sends typed chat to the channel and adds it to the local list. The keyboard hides after
     * every send attempt, empty ones included, because the second runnable runs on both paths.
     */
    public MessageEditLayout.MessageEditListener mMessageEditListener =
            new MessageEditLayout.MessageEditListener() {

                @Override
                public void onMessageSend(String content) {
                    if (StringUtils.isEmpty(content)) {
                        ToastUtils.show("您不能发空的消息");
                    } else {
                        // The owner flag and the seated flag go into the message's sender data
                        // together with the room and entry beans.
                        final RtmMsg rtmMsg = RtmMessageFactory.getInstance()
                                .createUserChatMessage(content, getIsAnchor(VoiceLiveRoomActivity.this),
                                        isAnchorStatic(VoiceLiveRoomActivity.this),
                                        getRoomInfo(VoiceLiveRoomActivity.this),
                                        getEnterData(VoiceLiveRoomActivity.this));
                        // Serialized with the shared Gson and sent through the history-keeping
                        // variant with true.
                        RtmManager.getInstance().sendChannelMessageWithHistory(getGson(VoiceLiveRoomActivity.this).toJson(rtmMsg, RtmMsg.class), true);
                        // The sender's own list gets the message here rather than from the channel
                        // listener.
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


    /**
     * Runs five minutes after a non-owner joins (joinRoom posts it). If the loaded mini profile
     * says the user does not follow the owner, it shows the follow view on the UI thread; an error
     * does nothing.
     */
    public Runnable mFollowCheckRunnable = new Runnable() {
        @Override
        public void run() {
            UserMiniProfileRequest.loadUserMiniProfile(getRoomInfo(VoiceLiveRoomActivity.this).getUserId(), new UserMiniProfileRequest.UserMiniProfileCallback() {
                @Override
                public void onSuccess(final UserMiniProfileBean.DataBean bean) {
                    if (bean != null && bean.getExtend() != null && !bean.getExtend().isIs_follower()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                invokeShowMiniProfile(VoiceLiveRoomActivity.this, bean);
                            }
                        });
                    }
                }

                @Override
                public void onError(ApiException e) {
                }
            });
        }
    };


    /**
     * Seat table taps. A tap on the table itself edits the topic (owner) or views it (everyone
     * else), and seat taps pick a menu by seat status and the user's role.
     */
    public VoiceLiveTableView.SeatClickListener mTableViewListener = new VoiceLiveTableView.SeatClickListener() {
        @Override
        public void onTableClick() {
            if (getIsAnchor(VoiceLiveRoomActivity.this)) {
                invokeShowTopicEditCardView(VoiceLiveRoomActivity.this);
            } else {
                invokeShowTopicCard(VoiceLiveRoomActivity.this);
            }
        }

        @Override
        public void onSeatClick(Seat bean, int position) {
        // Seat status: 1 means occupied, 2 means locked (toast only), and any other value does
        // nothing.
        Logger.d(LOG_TAG, "HostPanel itemClick bean.getSeatStatus(): " + bean.getStatus());
        // 有人的座位
        if (bean.getStatus() == 1) {
            // Branch order matters: the owner menu comes first, then the admin menu. The admin
            // menu needs isLiveStarted, a hostSeatIndex above 0 and inside seats, and that seat
            // holding the current user. The tapped seat is not part of that test, so an admin gets
            // the admin menu for every occupied seat, and showManagerHosterMenu then splits on the
            // tapped user.
            if (getIsAnchor(VoiceLiveRoomActivity.this)) {
                Logger.d(LOG_TAG, "HostPanel itemClick 桌主户点击有人的座位");
                onHostSeatClick(VoiceLiveRoomActivity.this, bean);
            } else if (getLiveStarted(VoiceLiveRoomActivity.this) && getSeatIndex(VoiceLiveRoomActivity.this) > 0
                    && isAnchorStatic(VoiceLiveRoomActivity.this)
                    && getSeatIndex(VoiceLiveRoomActivity.this) < getSeats(VoiceLiveRoomActivity.this).size()
                    && getSeats(VoiceLiveRoomActivity.this)
                    .get(getSeatIndex(VoiceLiveRoomActivity.this)).getUser() != null
                    && StringUtils.isEqual(getSeats(VoiceLiveRoomActivity.this)
                    .get(getSeatIndex(VoiceLiveRoomActivity.this)).getUser().getUid(),
                    getEnterData(VoiceLiveRoomActivity.this).getUserId())) {
                // 副播点击的是自己所在的座位
                onOwnSeatClick(VoiceLiveRoomActivity.this, bean);
            } else {
                // Audience and seated non-admins get showSeatMenu, which offers self actions when
                // the tapped seat is their own.
                Logger.d(LOG_TAG, "HostPanel itemClick 其他用户点击有人的座位");
                onOtherSeatClick(VoiceLiveRoomActivity.this, bean);
            }
        } else if (bean.getStatus() == 2) {
            // 锁住的座位
            ToastUtils.show("当前座位暂时不允许使用");
        } else {
            // Empty seats (status 0) end up here; the status is read and discarded, so the tap has
            // no effect.
            bean.getStatus();
        }
    }
    };


    /**
     * RTC engine callbacks. Only volume reports reach the UI, through the handler; the rest log or
     * show a toast.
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

            if (speakers != null) {
                // One slot more than the number of speakers, so the local remainder can be
                // appended. When no remainder is computed, the last slot stays null and is passed
                // on as null.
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
                    // The channel id of the first speaker that has one is reused for the appended
                    // local entry.
                    if (StringUtils.isEmpty(channelId)) {
                        channelId = speakers[i].channelId;
                    }
                }
                // 各用户音量之和不足 totalVolume 时，把余值记在自己身上
                if (channelVolume < totalVolume && (getIsAnchor(VoiceLiveRoomActivity.this) || isAnchorStatic(VoiceLiveRoomActivity.this))) {
                    // Example: speakers at 40 and 30 with totalVolume 100 while the user owns the
                    // room or sits in a seat. The extra entry gets the user's own agora id and
                    // volume 100 - 70 = 30. If the sum reaches totalVolume, or the user is in the
                    // audience, nothing is added.
                    try {
                        AudioVolume vlmObject = new AudioVolume();
                        // A non-numeric agora id throws NumberFormatException, which is caught, so
                        // the last slot stays null.
                        vlmObject.uid = Integer.valueOf(getEnterData(VoiceLiveRoomActivity.this).getAgoraId());
                        vlmObject.volume = totalVolume - channelVolume;
                        vlmObject.channelId = channelId;
                        mVolume[speakers.length] = vlmObject;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Skipped once killHandler has nulled the handler or the activity is no longer
                // alive.
                if (getHandler(VoiceLiveRoomActivity.this) != null && ActivityUtils.isActivityAlive(VoiceLiveRoomActivity.this)) {
                    // Posted with MSG_AUTO_EXIT (101), the code handleMessage routes to
                    // mHostPanel.updateVolumes, so the panel update runs on the main thread.
                    Message msg = getHandler(VoiceLiveRoomActivity.this).obtainMessage(getMsgAutoExit(VoiceLiveRoomActivity.this));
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
            // States 1 to 5 each map to a toast; any other value shows nothing.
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
            // Toast on the first join. A rejoin after a drop arrives in onRejoinChannelSuccess,
            // which shows nothing.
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

    /**
     * Last voice effect picked: 0 original, 1 lowered pitch, 2 raised pitch. Both effect dialogs
     * write it, and showVoiceEffectSelection passes it back as the current selection.
     */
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
            // The count is written to the text view on the UI thread, formatted as the number
            // followed by a space.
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
            // Only members with an id matter. The owner leaving, matched by the owner's agora id,
            // is ignored; for anyone else the seat whose user has the same agora id is looked up.
            if (rtmChannelMember != null && StringUtil.isNotEmpty(rtmChannelMember.getUserId())) {
                if (StringUtil.equals(
                        VoiceLiveRoomActivity.getRoomInfo(VoiceLiveRoomActivity.this).getAgoraId(),
                        rtmChannelMember.getUserId())) {
                    return;
                }
                // Stays -1 when the member held no seat, which skips the toast.
                int seatIndex = -1;
                for (int index = 0; index < VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).size(); index++) {
                    if (VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(index).getUser() != null
                            && StringUtil.equals(
                            rtmChannelMember.getUserId(),
                            VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(index).getUser().getAgoraId())) {
                        seatIndex = index;
                        break;
                    }
                }
                // Only the owner is told, and only for seats 1 to 5. The seat itself is not
                // cleared here; that needs a seat command.
                if (seatIndex > 0 && VoiceLiveRoomActivity.getIsAnchor(VoiceLiveRoomActivity.this)) {
                    ToastUtils.show(String.format("%s号位置的用户%s掉线离开了", seatIndex,
                            VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(seatIndex).getUser()
                            .getuName()));
                }
            }
        }

        @Override
        public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
            if (rtmMessage != null) {
                LogUtil.debug("VoiceLiv_debug", "rtm create channel onMessageReceived:" + rtmMessage.getText());
            }
            // Empty texts are dropped. Parsing runs on the UI thread, so chat and command handling
            // both start there.
            if (rtmMessage != null && StringUtil.isNotEmpty(rtmMessage.getText())) {
                VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RtmMsg msg;
                        // Malformed JSON is printed and the message dropped, so one bad message
                        // does not stop the listener.
                        try {
                            msg = VoiceLiveRoomActivity.getGson(VoiceLiveRoomActivity.this)
                                    .fromJson(rtmMessage.getText(), RtmMsg.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            return;
                        }
                        // chat_msg goes straight to the list, cmd_msg goes to CmdMessageParser
                        // with mRtmCallback, and any other type is ignored.
                        if (msg != null && StringUtil.equals("chat_msg", msg.getType())) {
                            VoiceLiveRoomActivity.this.mMessageList.addRtmMessage(msg);
                        } else if (msg != null && StringUtil.equals(
                                "cmd_msg", msg.getType())) {
                            CmdMessageParser.getInstance()
                                    .parse(msg, VoiceLiveRoomActivity.getMessageListener(VoiceLiveRoomActivity.this));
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


    /**
     * Peer messages. Every parsed message goes to the command parser whatever its type, and
     * malformed JSON is dropped; unlike the channel listener, parsing happens on the calling
     * thread.
     */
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
                                .parse(msg, VoiceLiveRoomActivity.getMessageListener(VoiceLiveRoomActivity.this));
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


  /**
   * Room commands from CmdMessageParser, reached from both channel and peer messages. Several
   * handlers accept only seat indices 1 to 5 and post their view changes to the UI thread.
   */
  public CmdMessageParser.CmdMessageListener mRtmCallback = new CmdMessageParser.CmdMessageListener() {
      @Override
      public void onSeatLocked(RtmMsg.FromUserBean content, int seatIndex) {
          // Forwards to onApplySeatSuccess, which opens the seat-taking effect dialog when seat
          // seatIndex (1 to 5) is empty and the user is not already seated.
          VoiceLiveRoomActivity.onApplySeatSuccessStatic(VoiceLiveRoomActivity.this, seatIndex);
      }

      @Override
      public void onSeatInfoReceived(SeatInfo seat) {
          // Seat 0 and indices outside 1 to 5 are ignored. applySeatInfo only acts on occupied
          // seat data.
          if (seat != null && seat.getSeatIndex() > 0 && seat.getSeatIndex() < 6) {
              VoiceLiveRoomActivity.updateSeat(VoiceLiveRoomActivity.this, seat.getSeatIndex(), seat);
          }
      }

      @Override
      public void onChatMessage(RtmMsg content) {
          // Passes the message to onGiftMessage, which queues it only if it is a complete gift
          // command with subtype 300.
          VoiceLiveRoomActivity.handleGiftMessageStatic(VoiceLiveRoomActivity.this, content);
      }

      @Override
      public void onSeatUnlocked(RtmMsg.FromUserBean content, final int seatIndex) {
          // Removes the user from seat seatIndex (1 to 5, occupied). Exceptions, such as a
          // non-numeric agora id, are printed and stop the handler partway.
          try {
              if (seatIndex > 0 && seatIndex < 6 && VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(seatIndex).getUser() != null) {
                  // When the removed user is the current user: RTC role 2 with the mic off, seated
                  // state and role back to audience, bar and panel refreshed on the UI thread, and
                  // the server told through stopCohost with no callback.
                  if (VoiceLiveRoomActivity.isAnchorStatic(VoiceLiveRoomActivity.this)
                          && seatIndex == VoiceLiveRoomActivity.getSeatIndex(VoiceLiveRoomActivity.this)) {
                      ToastUtils.show("桌主已经请您下麦");
                      // 2 is the same client role that initRtcEngine gives non-owners.
                      RtcManager.getInstance().getEngine().setClientRole(2);
                      RtcManager.getInstance().getEngine().enableLocalAudio(false);
                      VoiceLiveRoomActivity.setSpeakerOn(VoiceLiveRoomActivity.this, false);
                      VoiceLiveRoomActivity.setSeatIndex(VoiceLiveRoomActivity.this, -1);
                      VoiceLiveRoomActivity.setRole(VoiceLiveRoomActivity.this, CoreService.Role.audience);
                      VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              VoiceLiveRoomActivity activity = VoiceLiveRoomActivity.this;
                              activity.mBottomBar.setRole(VoiceLiveRoomActivity.getRole(activity));
                              VoiceLiveRoomActivity activity1 = VoiceLiveRoomActivity.this;
                              activity1.mHostPanel.setRole(VoiceLiveRoomActivity.getRole(activity1));
                          }
                      });

                      LiveStopCohostApi.stopCohost(VoiceLiveRoomActivity.getRoomInfo(VoiceLiveRoomActivity.this).getRoomId(),
                              VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this).getUserId(), null);
                  } else {
                      //将被请下麦用户的远端音频静音
                      RtcManager.getInstance().getEngine()
                              .muteRemoteAudioStream(Integer.valueOf(VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this)
                              .get(seatIndex).getUser().getAgoraId()), true);
                  }

                  // Runs for every removal, the current user's or not, after the steps above. The
                  // seat is set back to status 0 with no user and redrawn.
                  VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                          VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(seatIndex).setUser(null);
                          VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(seatIndex).setIndexAndStatus(seatIndex, 0);
                          VoiceLiveRoomActivity activity = VoiceLiveRoomActivity.this;
                          activity.mHostPanel.updateSeat(seatIndex, VoiceLiveRoomActivity.getSeats(activity).get(seatIndex));
                      }
                  });
              }
          } catch (Exception e) {
              e.printStackTrace();
          }
      }

      @Override
      public void onSeatMuted(RtmMsg.FromUserBean content, int seatIndex) {
          // Marks the current user as room admin when the command names their own seat.
          // isLiveStarted turns on and pendingSeatIndex records the seat, which onSeatClick,
          // loadApplyList and onUserJoined then use.
          if (VoiceLiveRoomActivity.isAnchorStatic(VoiceLiveRoomActivity.this)
                  && VoiceLiveRoomActivity.getSeatIndex(VoiceLiveRoomActivity.this) == seatIndex) {
              ToastUtils.showNotice("成为管理员，可以代理执行桌主操作");
              VoiceLiveRoomActivity.setLiveStarted(VoiceLiveRoomActivity.this, true);
              VoiceLiveRoomActivity.setPendingSeatIndex(VoiceLiveRoomActivity.this, seatIndex);
          }
      }

      @Override
      public void onRoomStarted() {
          // Removes the current user from the room. A seated user first becomes audience with the
          // mic off, tells the channel with command code 8 carrying their seat index, and frees
          // the seat locally; the activity then finishes in every case.
          if (VoiceLiveRoomActivity.isAnchorStatic(VoiceLiveRoomActivity.this)) {
              RtcManager.getInstance().getEngine().setClientRole(2);
              RtcManager.getInstance().getEngine().enableLocalAudio(false);
              // SeatCmdBean carries the seat index as a string; seat 3 becomes "3".
              SeatCmdBean seatCmdBean = new SeatCmdBean("" + VoiceLiveRoomActivity.getSeatIndex(VoiceLiveRoomActivity.this));
              String str = VoiceLiveRoomActivity.getGson(VoiceLiveRoomActivity.this).toJson(seatCmdBean, SeatCmdBean.class);
              RtmMsg msg = CmdMessageFactory.getInstance()
                      .createCmdMessage(8, str, VoiceLiveRoomActivity.getIsAnchor(VoiceLiveRoomActivity.this),
                      VoiceLiveRoomActivity.isAnchorStatic(VoiceLiveRoomActivity.this),
                      VoiceLiveRoomActivity.getRoomInfo(VoiceLiveRoomActivity.this),
                      VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this));
              RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomActivity.getGson(VoiceLiveRoomActivity.this).toJson(msg, RtmMsg.class));
              VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this)
                      .get(VoiceLiveRoomActivity.getSeatIndex(VoiceLiveRoomActivity.this)).setUser(null);
              VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this)
                      .get(VoiceLiveRoomActivity.getSeatIndex(VoiceLiveRoomActivity.this))
                      .setIndexAndStatus(VoiceLiveRoomActivity.getSeatIndex(VoiceLiveRoomActivity.this), 0);
              VoiceLiveRoomActivity.setRole(VoiceLiveRoomActivity.this, CoreService.Role.audience);
              // setSeatIndex(-1) must stay after updateSeat inside this runnable, because
              // updateSeat reads the index through getSeatIndex.
              VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                      VoiceLiveRoomActivity activity = VoiceLiveRoomActivity.this;
                      activity.mHostPanel.updateSeat(VoiceLiveRoomActivity.getSeatIndex(activity),
                              VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this)
                              .get(VoiceLiveRoomActivity.getSeatIndex(VoiceLiveRoomActivity.this)));
                      VoiceLiveRoomActivity activity1 = VoiceLiveRoomActivity.this;
                      activity1.mHostPanel.setRole(VoiceLiveRoomActivity.getRole(activity1));
                      VoiceLiveRoomActivity activity2 = VoiceLiveRoomActivity.this;
                      activity2.mBottomBar.setRole(VoiceLiveRoomActivity.getRole(activity2));
                      VoiceLiveRoomActivity.setSpeakerOn(VoiceLiveRoomActivity.this, false);
                      VoiceLiveRoomActivity.setSeatIndex(VoiceLiveRoomActivity.this, -1);
                  }
              });
          }
          ToastUtils.show("您已被踢出房间");
          VoiceLiveRoomActivity.this.finish();
      }

      @Override
      public void onMicStarted() {
          // Room-wide mute on: the flag is stored in enterData, a seated user's mic is turned off
          // with the bar showing muted, and every occupied seat from 1 to 5 is flagged muted. Seat
          // 0, the owner, keeps its state.
          VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this).setAllMute(true);
          ToastUtils.show("桌主已开启全场静音模式");
          if (VoiceLiveRoomActivity.isAnchorStatic(VoiceLiveRoomActivity.this)) {
              RtcManager.getInstance().getEngine().enableLocalAudio(false);
              VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                      VoiceLiveRoomActivity.this.mBottomBar.setMuteSelf(true);
                  }
              });
          }
          VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                  for (int i = 1; i < 6; i++) {
                      if (VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(i).getUser() != null
                              && VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(i).getStatus() == 1) {
                          VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(i).getUser().setMute(true);
                      }
                  }
                  VoiceLiveRoomActivity.this.mHostPanel.setTableEnabled(true);
              }
          });
      }

      @Override
      public void onSeatKicked(RtmMsg.FromUserBean fromUser, final int seatIndex) {
          try {
              // Acts only when the command's sender is the user in that seat, so this clears a
              // seat its own occupant gave up. The remote stream is muted before the seat is
              // cleared.
              if (seatIndex > 0 && seatIndex < 6 && VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(seatIndex).getUser() != null
                      && fromUser != null && StringUtils.equals(fromUser.getUid(),
                      VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(seatIndex).getUser().getUid())) {
                  RtcManager.getInstance().getEngine()
                          .muteRemoteAudioStream(Integer.valueOf(VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this)
                          .get(seatIndex).getUser().getAgoraId()), true);
                  VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                          VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(seatIndex).setUser(null);
                          VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(seatIndex).setIndexAndStatus(seatIndex, 0);
                          VoiceLiveRoomActivity activity = VoiceLiveRoomActivity.this;
                          activity.mHostPanel.updateSeat(seatIndex, VoiceLiveRoomActivity.getSeats(activity).get(seatIndex));
                      }
                  });
              }
          } catch (Exception e) {
              e.printStackTrace();
          }
      }

      @Override
      public void onUserJoined(final RtmMsg.FromUserBean member) {
          // Plays the apply sound (startPlayer plays only for the owner) and adds a system line.
          // When an admin exists, it also forwards the newcomer to that admin as a seat request.
          VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                  VoiceLiveRoomActivity.startPlayerStatic(VoiceLiveRoomActivity.this);
                  RtmMsg rtm = RtmMessageFactory.getInstance().createSystemMessage(RoomMessageList.systemTextSeatApply, member);
                  VoiceLiveRoomActivity.this.mMessageList.addRtmMessage(rtm);
                  //进入房间的时候通知管理发送上麦申请
                  try {
                      // Needs isLiveStarted and an occupied seat at pendingSeatIndex. With
                      // pendingSeatIndex still -1, get throws, and the catch below absorbs it.
                      if (VoiceLiveRoomActivity.getLiveStarted(VoiceLiveRoomActivity.this)
                              && VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this)
                              .get(VoiceLiveRoomActivity.getPendingSeatIndex(VoiceLiveRoomActivity.this)).getUser() != null) {
                          // A hand-built cmd_msg with subtype 2 and an empty value, sent with the
                          // joining member as sender so the admin sees whom it is about.
                          RtmMsg msg = new RtmMsg();
                          msg.setType("cmd_msg");
                          RtmMsg.ContentBean contentBean = new RtmMsg.ContentBean();
                          contentBean.setSubType(2);
                          contentBean.setValue("");
                          msg.setContent(contentBean);
                          msg.setFromUser(member);
                          String str = VoiceLiveRoomActivity.getGson(VoiceLiveRoomActivity.this).toJson(msg, RtmMsg.class);
                          Logger.debug("VoiceLiv_debug", "seatBehaviorApply content: " + str);
                          // Sent as a peer message to the admin's agora id. Both outcomes only
                          // show a toast naming the admin and the member.
                          RtmManager.getInstance().sendPeerMessage(VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this)
                                  .get(VoiceLiveRoomActivity.getPendingSeatIndex(VoiceLiveRoomActivity.this)).getUser().getAgoraId(), str,
                                  new ResultCallback() {
                              @Override
                              public void onFailure(ErrorInfo errorInfo) {
                                  ToastUtils.show(String.format("（%s）上桌请求转发给管理员失败", member.getUName()));
                              }

                              @Override
                              public void onSuccess(Object responseInfo) {
                                  ToastUtils.showNotice(String.format("请管理员(%s)处理（%s）上桌请求",
                                          VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this)
                                          .get(VoiceLiveRoomActivity.getPendingSeatIndex(VoiceLiveRoomActivity.this)).getUser().getuName(),
                                          member.getUName()));
                              }
                          });
                      }
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
              }
          });
      }

      @Override
      public void onRoomEnded() {
          // The room has closed. A seated user first frees their seat (RTC role 2, mic off) and
          // finishes after the UI update; anyone else finishes at once.
          ToastUtils.show("房间已关闭");
          if (VoiceLiveRoomActivity.isAnchorStatic(VoiceLiveRoomActivity.this)) {
              RtcManager.getInstance().getEngine().setClientRole(2);
              RtcManager.getInstance().getEngine().enableLocalAudio(false);
              VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this)
                      .get(VoiceLiveRoomActivity.getSeatIndex(VoiceLiveRoomActivity.this)).setUser(null);
              VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this)
                      .get(VoiceLiveRoomActivity.getSeatIndex(VoiceLiveRoomActivity.this))
                      .setIndexAndStatus(VoiceLiveRoomActivity.getSeatIndex(VoiceLiveRoomActivity.this), 0);
              VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                      VoiceLiveRoomActivity activity = VoiceLiveRoomActivity.this;
                      activity.mHostPanel.updateSeat(VoiceLiveRoomActivity.getSeatIndex(activity),
                              VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this)
                              .get(VoiceLiveRoomActivity.getSeatIndex(VoiceLiveRoomActivity.this)));
                      VoiceLiveRoomActivity.setSpeakerOn(VoiceLiveRoomActivity.this, false);
                      VoiceLiveRoomActivity.setSeatIndex(VoiceLiveRoomActivity.this, -1);
                      VoiceLiveRoomActivity.this.finish();
                  }
              });
          } else {
              VoiceLiveRoomActivity.this.finish();
          }
      }

      @Override
      public void onTitleUpdated(final String title) {
          // Empty titles are ignored. The panel tag and the roomInfo title change together on the
          // UI thread.
          if (StringUtils.isEmpty(title)) {
              return;
          }
          VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                  VoiceLiveRoomActivity.this.mHostPanel.setTagContent(title);
                  VoiceLiveRoomActivity.getRoomInfo(VoiceLiveRoomActivity.this).setTitle(title);
              }
          });
      }

      @Override
      public void onMicStopped() {
          // Only the flag and a toast change. Seated users' mics and seat mute flags are not
          // turned back on here.
          VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this).setAllMute(false);
          ToastUtils.show("全场静音模式已解除");
      }

      @Override
      public void onSeatUserMuted(SeatUser content, RtmMsg.FromUserBean fromUser) {
          // Finds the seat whose user has the given agora id by scanning seats 0 to 5; users not
          // in a seat are ignored.
          if (content != null && StringUtils.isNotEmpty(content.getAgoraId())) {
              int seatIndex = -1;
              for (int i = 0; i < 6; i++) {
                  if (VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(i).getUser() != null
                          && StringUtils.equals(VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(i).getUser()
                          .getAgoraId(), content.getAgoraId())) {
                      seatIndex = i;
                      break;
                  }
              }
              if (seatIndex >= 0) {
                  // When the named user is the current user, and they own the room or sit in a
                  // seat, the local mic is turned back on and the bar shows unmuted.
                  if ((VoiceLiveRoomActivity.isAnchorStatic(VoiceLiveRoomActivity.this)
                          || VoiceLiveRoomActivity.getIsAnchor(VoiceLiveRoomActivity.this))
                          && StringUtils.equals(VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this).getAgoraId(),
                          content.getAgoraId())) {
                      RtcManager.getInstance().getEngine().enableLocalAudio(true);
                      // The toast and the forced-mute flag apply only to a seated non-owner whose
                      // command came from the room owner.
                      if (VoiceLiveRoomActivity.isAnchorStatic(VoiceLiveRoomActivity.this)
                              && !VoiceLiveRoomActivity.getIsAnchor(VoiceLiveRoomActivity.this) && fromUser != null
                              && StringUtils.equals(VoiceLiveRoomActivity.getRoomInfo(VoiceLiveRoomActivity.this).getUserId(),
                              fromUser.getUid())) {
                          ToastUtils.show("桌主已将为您解除静音");
                          VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this).setForeMuteByOwner(false);
                      }
                      VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              VoiceLiveRoomActivity.this.mBottomBar.setMuteSelf(false);
                          }
                      });
                  }
                  // Whoever the user is, the seat's mute flag is cleared and the seat redrawn on
                  // the UI thread.
                  final int seatIndex2 = seatIndex;
                  VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                          VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(seatIndex2).getUser().setMute(false);
                          VoiceLiveRoomActivity activity = VoiceLiveRoomActivity.this;
                          activity.mHostPanel.updateSeat(seatIndex2, VoiceLiveRoomActivity.getSeats(activity).get(seatIndex2));
                      }
                  });
              }
              return;
          }
      }

      @Override
      public void onSeatUserUnmuted(SeatUser content, RtmMsg.FromUserBean fromUser) {
          // Mirror of the handler above with the same seat search, but here the mic turns off, the
          // bar shows muted and the seat's mute flag is set.
          if (content != null && StringUtils.isNotEmpty(content.getAgoraId())) {
              int seatIndex = -1;
              for (int i = 0; i < 6; i++) {
                  if (VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(i).getUser() != null
                          && StringUtils.equals(VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(i).getUser()
                          .getAgoraId(), content.getAgoraId())) {
                      seatIndex = i;
                      break;
                  }
              }
              if (seatIndex >= 0) {
                  if ((VoiceLiveRoomActivity.isAnchorStatic(VoiceLiveRoomActivity.this)
                          || VoiceLiveRoomActivity.getIsAnchor(VoiceLiveRoomActivity.this))
                          && StringUtils.equals(VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this).getAgoraId(),
                          content.getAgoraId())) {
                      RtcManager.getInstance().getEngine().enableLocalAudio(false);
                      // When the room owner sends it to a seated non-owner, enterData records the
                      // mute as forced by the owner.
                      if (VoiceLiveRoomActivity.isAnchorStatic(VoiceLiveRoomActivity.this)
                              && !VoiceLiveRoomActivity.getIsAnchor(VoiceLiveRoomActivity.this) && fromUser != null
                              && StringUtils.equals(VoiceLiveRoomActivity.getRoomInfo(VoiceLiveRoomActivity.this).getUserId(),
                              fromUser.getUid())) {
                          ToastUtils.show("桌主已将您静音");
                          VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this).setForeMuteByOwner(true);
                      }
                      VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              VoiceLiveRoomActivity.this.mBottomBar.setMuteSelf(true);
                          }
                      });
                  }
                  final int seatIndex2 = seatIndex;
                  VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                          VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(seatIndex2).getUser().setMute(true);
                          VoiceLiveRoomActivity activity = VoiceLiveRoomActivity.this;
                          activity.mHostPanel.updateSeat(seatIndex2, VoiceLiveRoomActivity.getSeats(activity).get(seatIndex2));
                      }
                  });
              }
              return;
          }
      }

      @Override
      public void onUserTitle(String id, String title) {
      }

      @Override
      public void onBalanceUpdated(long pearl, int had, String label) {
      }

      @Override
      public void onNoticeReceived(RtmMsg.FromUserBean content) {
      }
  };


    /**
     * Chat list clicks: only a position value of 300 opens the invite-to-seat dialog, on the UI
     * thread, and avatar taps open the profile card.
     */
    public RoomMessageList.OnMessageActionListener mMessageListener = new RoomMessageList.OnMessageActionListener() {
        @Override
        public void onMessageClick(final RtmMsg.FromUserBean values, final int position) {
            VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (300 == position) {
                        VoiceLiveRoomActivity.showInviteToSeatDialogStatic(VoiceLiveRoomActivity.this, values, false);
                    }
                }
            });
        }

        @Override
        public void onAvatarClick(RtmMsg.FromUserBean values, int position) {
            VoiceLiveRoomActivity.handleRoomPair(VoiceLiveRoomActivity.this, values.getUid(), values.getIdentity());
        }
    };

    /**
     * Handler code for volume updates from the RTC handler, read through getMsgAutoExit.
     */
    public int MSG_AUTO_EXIT = 101;

    /**
     * Created while the activity is constructed, so it runs on the main looper. Two message codes,
     * 100 and 101, drive its two jobs.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Code 100 (maxSeatCount) calls LiveRoomOutApi2.leaveRoom and re-posts itself after 30
            // s on success and on error alike, so once started it repeats every 30 s.
            if (msg.what == getMaxSeatCount(VoiceLiveRoomActivity.this)) {
                LiveRoomOutApi2.leaveRoom(getRoomInfo(VoiceLiveRoomActivity.this).getRoomId(), new LiveRoomOutApi2.RoomOutCallback() {
                    @Override
                    public void onError(ApiException e) {
                        // A null handler (after killHandler) ends the loop; otherwise the next
                        // round is queued 30000 ms ahead.
                        if (getHandler(VoiceLiveRoomActivity.this) == null) {
                            return;
                        }
                        Message message = getHandler(VoiceLiveRoomActivity.this)
                                .obtainMessage(getMaxSeatCount(VoiceLiveRoomActivity.this));
                        getHandler(VoiceLiveRoomActivity.this).sendMessageDelayed(message, 1000 * 30);
                    }

                    @Override
                    public void onSuccess() {
                        if (getHandler(VoiceLiveRoomActivity.this) == null) {
                            return;
                        }
                        Message message = getHandler(VoiceLiveRoomActivity.this)
                                .obtainMessage(getMaxSeatCount(VoiceLiveRoomActivity.this));
                        getHandler(VoiceLiveRoomActivity.this).sendMessageDelayed(message, 1000 * 30);
                    }
                });
            } else if (msg.what == getMsgAutoExit(VoiceLiveRoomActivity.this)) {
                // Code 101 carries the array from onAudioVolumeIndication, whose last slot may be
                // null.
                AudioVolume[] audioVolumes = (AudioVolume[]) msg.obj;
                mHostPanel.updateVolumes(audioVolumes);
            }
        }
    };



    /**
     * Reads the room and entry beans from the intent and finishes when the bundle or either bean
     * is missing. Otherwise it derives isAnchor and role before the permission step starts.
     */
    private void parseIntentExtras(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        // The literals match KEY_LIVE_DATA and KEY_LIVE_DATA_ME.
        roomInfo = (LiveRoomListBean.ListBean) bundle.getParcelable("voice_live_data");
        enterData = (LiveRoomEnterDataBean) bundle.getParcelable("voice_live_data_me");
        if (roomInfo == null || enterData == null) {
            finish();
            return;
        }
        Logger.debug("VoiceLiv_debug", "getIntentInfo mOwerRoomUser getAgoraId:" + roomInfo.getAgoraId());
        Logger.debug("VoiceLiv_debug", "getIntentInfo mOwerRoomUser getUserName:" + roomInfo.getUserName());
        // Ownership is decided by user id only: the session user id must equal the room's owner
        // id.
        isAnchor = StringUtils.equals(UserSession.getInstance().getAvailableUserId(), roomInfo.getUserId());
        Logger.debug("VoiceLiv_debug", "getIntentInfo me isOwner:" + isAnchor);
        // The owner maps to role value 0 and anyone else to 2 before CoreService.Role.getRole
        // converts it.
        int role = isAnchor ? 0 : 2;
        Logger.debug("VoiceLiv_debug", "getIntentInfo mOwerRoomUser role:" + role);
        this.role = CoreService.Role.getRole(role);
        // Everything that joins the room runs after this, so roomInfo, enterData, isAnchor and
        // role must already be set.
        checkPermissionsThenStart();
    }


    /**
     * Raw server seat list from loadSeatList. It stays null after a failed load, which makes
     * refreshSeats build the default layout.
     */
    public List<LiveSeatListBean.DataBean> seatList;


    /**
     * Forwards to showTopicCard, the read-only topic card.
     */
    public static void invokeShowTopicCard(VoiceLiveRoomActivity activity) {
        activity.showTopicCard();
    }


    /**
     * Forwards to setRtmUserAttributes, which publishes the user's RTM attributes.
     */
    public static void invokeRefreshRoom(VoiceLiveRoomActivity activity) {
        activity.setRtmUserAttributes();
    }


    /**
     * Forwards to loadHistoryMessages.
     */
    public static void invokeCleanup(VoiceLiveRoomActivity activity) {
        activity.loadHistoryMessages();
    }


    /**
     * Forwards to loadGiftsAndShow with the receiver.
     */
    public static void invokeShowGiftUser(VoiceLiveRoomActivity activity, Gift2User owner) {
        activity.loadGiftsAndShow(owner);
    }


    /**
     * Forwards to refreshSeats, which does nothing until the view, the seat data and RTC are all
     * ready.
     */
    public static void invokeResetSeats(VoiceLiveRoomActivity activity) {
        activity.refreshSeats();
    }


    /**
     * Forwards to showVoiceEffectSelection.
     */
    public static void invokeRefreshSeatList(VoiceLiveRoomActivity activity) {
        activity.showVoiceEffectSelection();
    }


    /**
     * Forwards to initRtcEngine; joinRoom calls it once the RTM channel is joined.
     */
    public static void invokePostSeatSync(VoiceLiveRoomActivity activity) {
        activity.initRtcEngine();
    }


    /**
     * Forwards to enableEarMonitor; the flag turns ear monitoring on or off.
     */
    public static void invokeSetSpeakerMuted(VoiceLiveRoomActivity activity, boolean muted) {
        activity.enableEarMonitor(muted);
    }


    /**
     * Same forwarding to enableEarMonitor as invokeSetSpeakerMuted.
     */
    public static void invokeSetMicEnabled(VoiceLiveRoomActivity activity, boolean muted) {
        activity.enableEarMonitor(muted);
    }


    /**
     * Forwards to requestAllMute; true asks for room-wide mute.
     */
    public static void invokeUpdateMicState(VoiceLiveRoomActivity activity, boolean muted) {
        activity.requestAllMute(muted);
    }


    /**
     * Same forwarding to enableEarMonitor; the flag is passed through unchanged.
     */
    public static void invokeSetMicMuted(VoiceLiveRoomActivity activity, boolean muted) {
        activity.enableEarMonitor(muted);
    }


    /**
     * Forwards to dismissDialog.
     */
    public static void invokeLeaveRoom(VoiceLiveRoomActivity activity) {
        activity.dismissDialog();
    }


    /**
     * Forwards to enterFloatWindow; finishOnRefuse decides whether declining the overlay dialog
     * exits the room.
     */
    public static void invokeCheckOverlayPermission(VoiceLiveRoomActivity activity, boolean finishOnRefuse) {
        activity.enterFloatWindow(finishOnRefuse);
    }


    /**
     * Forwards to confirmLeaveRoom, the owner's end-room confirmation.
     */
    public static void invokeStopTimers(VoiceLiveRoomActivity activity) {
        activity.confirmLeaveRoom();
    }


    /**
     * Topic submit: sends roomId and title to LiveRoomModifyRequest. A true reply updates the
     * panel and roomInfo and broadcasts the change through onTopicChanged; false or an error only
     * shows a toast.
     */
    public TopicEditDialog.TopicSubmitListener topicListener = new TopicEditDialog.TopicSubmitListener() {
        @Override
        public void onSubmit(final String editContent) {
            //提交话题信息
            String params = "{}";
            // If building the JSON fails, params stays "{}" and the request goes out without a
            // room id or title.
            try {
                JSONObject json = new JSONObject();
                json.put("roomId", getRoomInfo(VoiceLiveRoomActivity.this).getRoomId());
                json.put("title", editContent);
                params = json.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            LiveRoomModifyRequest.request(params, new LiveRoomModifyRequest.LiveRoomModifyCallback() {

                @Override
                public void onSuccess(Boolean aBoolean) {
                    if (aBoolean) {
                        mHostPanel.setHostTagContent(editContent);
                        getRoomInfo(VoiceLiveRoomActivity.this).setTitle(editContent);
                        onTopicChanged(VoiceLiveRoomActivity.this, editContent);
                    } else {
                        ToastUtils.showToast("修改话题提交失败 请稍后再试");
                    }
                }

                @Override
                public void onError(ApiException ex) {
                    if (ex != null) {
                        ToastUtils.showToast(ex.getMessage());
                    }

                }
            });
            // The dialog closes right away, without waiting for the server reply.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getDialogHelper(VoiceLiveRoomActivity.this).dismiss();
                }
            });
        }
    };

    /**
     * True while the float-window service is bound, because it stores bindService's result.
     * onRestart, onResume and finish use it to unbind, and it is read through isMuteEnabled.
     */
    public boolean allMuted = false;


    public ServiceConnection floatServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to FloatWindowBinder; binding any other service through this
            // connection would throw ClassCastException.
            VoiceLiveFloatWinfowServices.FloatWindowBinder binder = (VoiceLiveFloatWinfowServices.FloatWindowBinder) service;
            setFloatWindowServices(VoiceLiveRoomActivity.this, binder.getService());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    /**
     * True when the session user id equals the room owner's id; set once in parseIntentExtras.
     */
    public boolean isAnchor;


    /**
     * Moves the room to a floating window. Below Android 6.0 it does nothing. Without overlay
     * permission it asks the user: cancel exits the room only when finish is true, and the other
     * button opens system settings with request code 0, which onActivityResult handles.
     */
    private void enterFloatWindow(boolean finish) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查悬浮窗权限
            if (!Settings.canDrawOverlays(VoiceLiveRoomActivity.this)) {
                String title = "重要提示";
                String msg = "当前未获取悬浮窗权限";
                MAlertDialog dialog = MAlertDialog.newInstance(this, msg,
                        "取消", "前往开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (finish) {
                                    exitRoomStatic(VoiceLiveRoomActivity.this);
                                }
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 0);
                            }
                        });
                dialog.setTitle(title);
                dialog.show();
            } else {
                // With permission: mark the float as showing, send the task to the back, bind the
                // service, then after 400 ms hand it the room info if binding has connected.
                VoiceLiveFloatWinfowServices.isFloatShowing = true;
                moveTaskToBack(true);
                // Stored so that later lifecycle steps unbind only when bindService succeeded.
                allMuted = bindService(new Intent(VoiceLiveRoomActivity.this, VoiceLiveFloatWinfowServices.class),
                        floatServiceConnection, BIND_AUTO_CREATE);
                // If onServiceConnected has not run within 400 ms, floatWindowService is still
                // null and the update is skipped.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isMuteEnabled(VoiceLiveRoomActivity.this)) {
                            if (getFloatWindowServices(VoiceLiveRoomActivity.this) != null) {
                                getFloatWindowServices(VoiceLiveRoomActivity.this).updateRoomInfo(getRoomInfo(VoiceLiveRoomActivity.this));
                            }
                        }
                    }
                }, 400);
                //房间页 - 小窗
                try {
                    Map<String, Object> eventMap = new HashMap<>();
                    eventMap.put("table_room_action", "mini_window_flow");
                    AnalyticsTracker.getInstance().trackObjectEvent("chat_event", eventMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Opens the seat-taking effect dialog on the UI thread when the engine exists, seatIndex is 1
     * to 5, that seat is empty and the user is not seated. The analytics event is sent even when
     * the check fails.
     */
    private void onApplySeatSuccess(final int seatIndex) {
        if (RtcManager.getInstance().getEngine() != null && seatIndex >= 0 && seatIndex > 0 && seatIndex < 6
                && seats.get(seatIndex).getStatus() == 0 && !isSpeakerOn) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    invokeShowVoiceEffectForSeat(VoiceLiveRoomActivity.this, seatIndex);
                }
            });
        }
        try {
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("table_room_action", "apply_success");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", eventMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Apply-list page, built once in loadApplyList and read through getCoreHelper.
     */
    public LiveHosterListPage coreHelper;


    /**
     * Gift catalogue built from GiftListApi; while it is empty, loadGiftsAndShow fetches it before
     * opening the dialog.
     */
    public List<GiftItem> giftItems = new ArrayList<>();


    /**
     * Drives lane one of mTwoLinesGiftView. Every callback first checks that the queued gift
     * belongs to this room, because SendingQueueManager is a single shared instance.
     */
    public SendingQueueManager.SendListener twoLinesGiftListener = new SendingQueueManager.SendListener() {
        @Override
        public void onNext(String sendroomId, final VelleriaSendGiftInfo value) {
            if (StringUtils.equals(getRoomInfo(VoiceLiveRoomActivity.this).getRoomId(), sendroomId)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (value != null && mTwoLinesGiftView != null) {
                            if (!mTwoLinesGiftView.isShown()) {
                                mTwoLinesGiftView.setVisibility(View.VISIBLE);
                            }
                            mTwoLinesGiftView.updateGiftNumberOne(value.currentSendNumber);
                        }
                    }
                });
            }
        }

        @Override
        public void onPlay(String sendroomId, final VelleriaSendGiftInfo value) {
            if (StringUtils.equals(getRoomInfo(VoiceLiveRoomActivity.this).getRoomId(), sendroomId)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (value != null && mTwoLinesGiftView != null) {
                            if (!mTwoLinesGiftView.isShown()) {
                                mTwoLinesGiftView.setVisibility(View.VISIBLE);
                            }
                            mTwoLinesGiftView.showGiftOne(
                                    value.senderFaceUrl,
                                    value.senderName,
                                    value.receiverName,
                                    value.giftFaceUrl,
                                    value.currentSendNumber);
                        }
                    }
                });
            }
        }

        @Override
        public void onEnd(String sendroomId) {
            if (StringUtils.equals(getRoomInfo(VoiceLiveRoomActivity.this).getRoomId(), sendroomId)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mTwoLinesGiftView != null) {
                            mTwoLinesGiftView.fadeOutOne();
                        }
                    }
                });
            }
        }
    };


    /**
     * Drives lane two of mTwoLinesGiftView with the same room check; onEnd fades lane two out.
     */
    public SendingQueueManager.SendListener bigGiftListener = new SendingQueueManager.SendListener() {
        @Override
        public void onNext(String sendroomId, final VelleriaSendGiftInfo value) {
            if (StringUtils.equals(getRoomInfo(VoiceLiveRoomActivity.this).getRoomId(), sendroomId)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (value != null && mTwoLinesGiftView != null) {
                            if (!mTwoLinesGiftView.isShown()) {
                                mTwoLinesGiftView.setVisibility(View.VISIBLE);
                            }
                            mTwoLinesGiftView.updateGiftNumberTwo(value.currentSendNumber);
                        }
                    }
                });
            }
        }

        @Override
        public void onPlay(String sendroomId, final VelleriaSendGiftInfo value) {
            if (StringUtils.equals(getRoomInfo(VoiceLiveRoomActivity.this).getRoomId(), sendroomId)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (value != null && mTwoLinesGiftView != null) {
                            if (!mTwoLinesGiftView.isShown()) {
                                mTwoLinesGiftView.setVisibility(View.VISIBLE);
                            }
                            mTwoLinesGiftView.showGiftTwo(
                                    value.senderFaceUrl,
                                    value.senderName,
                                    value.receiverName,
                                    value.giftFaceUrl,
                                    value.currentSendNumber);

                        }
                    }
                });
            }
        }

        @Override
        public void onEnd(String sendroomId) {
            if (StringUtils.equals(getRoomInfo(VoiceLiveRoomActivity.this).getRoomId(), sendroomId)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTwoLinesGiftView.fadeOutTwo();
                    }
                });
            }
        }
    };


    /**
     * Last successful send time per "senderName_receiverName_giftId" key, used to detect combos
     * within 5 s.
     */
    public HashMap<String, Long> lastSendTimes = new HashMap<>();

    /**
     * Combo count per the same key, stored after each successful send.
     */
    public HashMap<String, Integer> sendCounts = new HashMap<>();

    /**
     * One action sheet reused by every seat menu; getInteractManager returns it so menu items can
     * dismiss it.
     */
    public ActionSheetDialog menuDialog;

    public LiveRoomListBean.ListBean roomInfo;


    /**
     * Needs a seat user with a uid. The kick or leave dialog task then runs on the UI thread with
     * isLeave passed unchanged: apply-list callers pass true, the ask-to-leave items pass false.
     */
    private void updateSeatOnUi(final Seat seat, boolean isLeave) {
        if (seat == null || seat.getUser() == null || StringUtils.isEmpty(seat.getUser().getUid())) {
            return;
        }
        runOnUiThread(new KickSeatDialogTask(this, seat, isLeave));
    }


    // Returns the first empty seat after seat 0, or -1 if none is free.
    private synchronized int findEmptySeat() {
        int index = -1;
        // Example: statuses [1, 1, 0, 1, 0, 0] return 2. Seat 0 is skipped, and when all seats are
        // occupied the result is -1.
        for (int i = 1; i < seats.size(); i++) {
            if (seats.get(i).getStatus() == 0) {
                index = i;
                break;
            }
        }
        return index;
    }


    /**
     * Opens the user's own page in BrowserActivity. The url comes from JsBridge, and the current
     * user id and the click time are attached.
     */
    private void openUserDetailPage() {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("param_url", JsBridge.getPersonalPageUrl());
        intent.putExtra("userDetailType", -1);
        intent.putExtra("param_user_id", UserSession.getInstance().getAvailableUserId());
        intent.putExtra("param_mode", 1);
        intent.addFlags(268435456);
        intent.putExtra("clickTime", System.currentTimeMillis());
        overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        startActivity(intent);
    }


    /**
     * Asks the server to seat user at index. ApplySeatCallback receives the activity, index, user
     * and accept and handles the result.
     */
    private void requestJoinSeat(int index, RtmMsg.FromUserBean user, boolean accept) {
        LiveStartCohostRequest.startCohostWithUser(roomInfo.getRoomId(), index, user.getUid(),
                new ApplySeatCallback(this, index, user, accept));
    }


    // Queues an incoming gift command message for the gift animation.
    private synchronized void onGiftMessage(RtmMsg msg) {
        // Only gift commands (cmd_msg, subtype 300) with gift value, receiver and sender all
        // present are queued; anything else is ignored.
        if (msg != null && StringUtils.equals("cmd_msg", msg.getType()) && msg.getContent() != null
                && msg.getContent().getGiftValue() != null && msg.getContent().getToUser() != null
                && msg.getFromUser() != null && msg.getContent().getSubType() == 300) {
            VelleriaSendGiftInfo info = new VelleriaSendGiftInfo();
            info.senderFaceUrl = msg.getFromUser().getuFaceUrl();
            info.senderName = msg.getFromUser().getuName();
            info.senderIdentity = msg.getFromUser().getIdentity();
            info.senderUid = msg.getFromUser().getUid();
            info.giftName = msg.getContent().getGiftValue().getGiftName();
            info.giftId = msg.getContent().getGiftValue().getGiftId();
            info.giftEffect = msg.getContent().getGiftValue().getGiftEffect();
            info.giftFaceUrl = msg.getContent().getGiftValue().getGiftIcon();
            info.currentSendNumber = msg.getContent().getGiftValue().getGiftCount();
            info.receiverName = msg.getContent().getToUser().getuName();
            // The receiver identity becomes a string by concatenation, so 2 becomes "2".
            info.receiverIdentity = "" + msg.getContent().getToUser().getIdentity();
            info.receiverUid = msg.getContent().getToUser().getUid();
            info.receiverFaceUrl = msg.getContent().getToUser().getuFaceUrl();
            // Queued under this room's id; the gift listeners check that id before playing.
            SendingQueueManager.getInstance().enqueue(roomInfo.getRoomId(), info);
        }
    }


    private void applySeatInfo(final int index, SeatInfo info) {
        // Only occupied seat data (status 1) is applied; other statuses leave the seat unchanged.
        if (info.getSeatStatus() == 1) {
            final Seat seat = seats.get(index);
            // The seat user is marked owner when its agora id equals the owner's agora id.
            boolean isOwner = StringUtils.equals(info.getSeatUser().getAgoraId(), roomInfo.getAgoraId());
            seat.setUser(new SeatUser(info.getSeatUser(), isOwner));
            seat.setIndexAndStatus(index, 1);
            // Integer.valueOf throws NumberFormatException for a non-numeric id after the seat
            // model has already changed but before the view is redrawn.
            int agoraUid = Integer.valueOf(info.getSeatUser().getAgoraId());
            // The new occupant's remote audio is unmuted so that this user hears them.
            RtcManager.getInstance().getEngine().muteRemoteAudioStream(agoraUid, false);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mHostPanel.updateSeat(index, seat);
                }
            });
        }
    }


    /**
     * Only occupied seats with a user count; null seats are skipped.
     */
    private boolean isUserOnSeat(String uid) {
        Iterator<Seat> iterator = seats.iterator();
        while (iterator.hasNext()) {
            Seat seat = iterator.next();
            if (seat != null && seat.getStatus() == 1 && seat.getUser() != null
                    && StringUtils.equals(seat.getUser().getUid(), uid)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Shows the self-mute button of the bottom bar as the microphone state says.
     */
    public static class MicStateTask implements Runnable {
        public final VoiceLiveRoomActivity activity;
        public final boolean enabled;

        public MicStateTask(VoiceLiveRoomActivity activity, boolean enabled) {
            this.activity = activity;
            this.enabled = enabled;
        }

        @Override
        public void run() {
            // enabled true means the mic is on, so the flag is inverted for setMuteSelf.
            activity.mBottomBar.setMuteSelf(!enabled);
        }
    }


    /**
     * Ear monitoring state; the seat menus use it to offer either turning monitoring on or off.
     */
    public boolean inEarMonitorOn;


    // 耳返: the seated user hears their own voice while it is on
    private void enableEarMonitor(boolean on) {
        inEarMonitorOn = on;
        // The flag is updated before the engine call, so a failing engine call still leaves the
        // menu showing the new state.
        RtcManager.getInstance().getEngine().enableInEarMonitoring(on);
    }


    /**
     * Updates the bar only while the user is seated.
     */
    private void refreshMicStateOnUi(boolean enabled) {
        if (isSpeakerOn) {
            runOnUiThread(new MicStateTask(this, enabled));
        }
    }


    public static RtmChannelListener getRtmChannelListener(VoiceLiveRoomActivity activity) {
        return activity.channelListener;
    }


    public static RtmClientListener getRtmClientListener(VoiceLiveRoomActivity activity) {
        return activity.clientListener;
    }


    public static Runnable getDelayedRunnable(VoiceLiveRoomActivity activity) {
        return activity.mFollowCheckRunnable;
    }


    /**
     * Null after killHandler; callers that post through it check for that.
     */
    public static Handler getHandler(VoiceLiveRoomActivity activity) {
        return activity.handler;
    }


    /**
     * Returns the live list, not a copy, so callers change the shared seat model directly.
     */
    public static List<Seat> getSeats(VoiceLiveRoomActivity activity) {
        return activity.seats;
    }


    /**
     * Returns the cached coin balance, -1 until known.
     */
    public static int getAudioVolumeMessageWhat(VoiceLiveRoomActivity activity) {
        return activity.audioVolumeMessageWhat;
    }


    /**
     * Stores a coin balance and returns it.
     */
    public static int setAudioVolumeMessageWhat(VoiceLiveRoomActivity activity, int what) {
        activity.audioVolumeMessageWhat = what;
        return what;
    }


    public static MiniProfileDialog getRoomManager(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        return voiceLiveRoomActivity.mChatService;
    }


    public static ActionSheetDialog getInteractManager(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        return voiceLiveRoomActivity.menuDialog;
    }


    public static MiniProfileDialog setRoomManager(VoiceLiveRoomActivity voiceLiveRoomActivity, MiniProfileDialog miniProfileDialog) {
        return voiceLiveRoomActivity.mChatService = miniProfileDialog;
    }

    /**
     * Set just before a charge starts from the gift dialog. onCustomMessageEvent forwards a
     * recharge result only while it is true, then clears it.
     */
    public boolean isInRoom;


    /**
     * Set by setupRoomView; one of the three flags refreshSeats waits for.
     */
    public boolean isViewReady;

    /**
     * Set by both loadSeatList outcomes, so a failed fetch still lets the seats be built.
     */
    public boolean isSeatsLoaded;

    /**
     * Set right after joinChannel is called in initRtcEngine, before onJoinChannelSuccess arrives.
     * It stays false if initRtcEngine throws, and then refreshSeats never gets past its first
     * check.
     */
    public boolean isRtcJoined;


    public int AAS_MSG_ID = -1;


    public HashMap<String, Long> userTimeMap = new HashMap<>();

    public HashMap<String, Integer> userCountMap = new HashMap<>();


    /**
     * Self mute for a seated user. The flag goes to LiveMuteApi as the mute value (the seat menus
     * pass true to mute), and MuteSelfCallback handles the reply.
     */
    private void muteUserMic(boolean isAllowOpenMic) {
        // Does nothing unless seated, and during room-wide mute it only shows a toast.
        if (!this.isSpeakerOn) {
            return;
        }
        if (enterData.isAllMute()) {
            ToastUtils.show("全场静音模式 不允许进行操作");
        } else {
            LiveMuteApi.muteUser(roomInfo.getRoomId(), enterData.getUserId(), isAllowOpenMic, new MuteSelfCallback(this, isAllowOpenMic));
        }

    }


    /**
     * Preloads the gift catalogue and the coin balance in two independent requests; errors in
     * either are ignored.
     */
    private void loadGiftsAndBalance() {

        if (giftsDialog == null) {
            giftsDialog = new VelleriaGiftsDialog(VoiceLiveRoomActivity.this);
        }

        GiftListApi.getGiftList(new GiftListApi.GiftListCallback() {
            @Override
            public void onSuccess(List<PayGoodsGiftCommonBean.GiftBean> giftsList) {
                // An empty or null reply keeps the previous items.
                if (giftsList != null && giftsList.size() > 0) {
                    getGiftItems(VoiceLiveRoomActivity.this).clear();
                    for (int i = 0; i < giftsList.size(); i++) {
                        if (giftsList.get(i) != null) {
                            GiftItem item = new GiftItem();
                            item.setGiftId(giftsList.get(i).getProductId());
                            item.setGifPriceByWjMoney(giftsList.get(i).getGold());
                            item.setGiftName(giftsList.get(i).getName());
                            item.setGiftIconUrl(giftsList.get(i).getIcon());
                            item.setGiftEffect(giftsList.get(i).getEffect());
                            getGiftItems(VoiceLiveRoomActivity.this).add(item);
                        }
                    }

                    // More than four gifts place the gift animation view 460 dp from the bottom,
                    // otherwise 340 dp; five gifts give 460 dp, four give 340 dp.
                    if (giftsList.size() > 4) {
                        ((RelativeLayout.LayoutParams) mTwoLinesGiftView.getLayoutParams()).bottomMargin = DensityUtils.dp2px(460.0F);
                    } else {
                        ((RelativeLayout.LayoutParams) mTwoLinesGiftView.getLayoutParams()).bottomMargin = DensityUtils.dp2px(340.0F);
                    }

                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });

        PayAccountRequest.queryPayAccount(new PayAccountRequest.PayAccountCallback() {
            @Override
            public void onSuccess(PayAccountBean.DataBean accountInfo) {
                if (accountInfo != null) {
                    // The balance is cached for gift receivers and for showOwnerGift.
                    setAudioVolumeMessageWhat(VoiceLiveRoomActivity.this, accountInfo.getGold());
                }
            }

            @Override
            public void onError(ApiException edata) {
            }
        });
    }


    // 界面、座位数据和RTC都就绪后才刷新麦位
    private void refreshSeats() {
        // Returns until isViewReady, isSeatsLoaded and isRtcJoined are all true. Since each of the
        // three paths calls this, the last one to finish builds the seats.
        if (!this.isViewReady || !this.isSeatsLoaded || !this.isRtcJoined) {
            return;
        }

        // Rebuilt from scratch each time, so repeated calls converge on the same seats.
        this.seats.clear();

        // With no seat data, seat 0 gets the owner from roomInfo and seats 1 to 5 are created
        // empty.
        if (seatList == null || seatList.size() == 0) {
            Seat hostseat = new Seat(0);
            hostseat.setIndexAndStatus(0, 1);

            hostseat.setUser(new SeatUser(roomInfo.getUserId(), roomInfo.getAgoraId(), roomInfo.getUserName(), "", roomInfo.getAvatorUrl(), 0, 8, true, false, CoreService.Role.owner.getValue()));
            seats.add(hostseat);

            for (int i = 1; i < 6; i++) {
                Seat otherseats = new Seat(i);
                seats.add(otherseats);
            }

        } else {
            for (int i = 0; i < seatList.size(); i++) {
                // Entries past the sixth are dropped.
                if (i < 6) {
                    if (seatList.get(i).getSeatStatus() == 1 && seatList.get(i).getSeatUser() != null) {
                        // During room-wide mute, seated users other than seat 0 are marked muted
                        // in the raw data before each Seat is built.
                        if (this.enterData.isAllMute() && i > 0) {
                            seatList.get(i).getSeatUser().setMute(true);
                        }
                    }

                    Seat seat = new Seat(seatList.get(i));
                    seats.add(seat);
                }

            }
            //  补空位
            if (seats.size() < 6) {
                // Pads the list to six; four entries get new Seat(4) and Seat(5) appended.
                for (int i = seats.size(); i < 6; i++) {
                    seats.add(new Seat(i));
                }
            }

        }

        // 排序位图
        Seat[] extract = new Seat[seats.size()];
        // Sorted with Seat's own compareTo before the panel receives the list.
        seats.toArray(extract);
        Arrays.sort(extract);
        seats.clear();
        seats.addAll(Arrays.asList(extract));

        //位图更新
        mHostPanel.setSeats(seats);

        //判断我的身份
        for (int i = 0; i < seats.size(); i++) {
            // The owner is skipped. The first occupied seat holding the current user makes them
            // host and seated at that index.
            if (seats.get(i).getStatus() == 1 && seats.get(i).getUser() != null && !isAnchor) {
                if (StringUtils.isEqual(this.enterData.getUserId(), seats.get(i).getUser().getUid())) {
                    role = CoreService.Role.host;
                    hostSeatIndex = i;
                    isSpeakerOn = true;
                    break;
                }
            }
        }

        //0号麦位上是房主时，标记为房主并刷新该麦位
        if (seats.get(0).getStatus() == 1 && seats.get(0).getUser() != null && StringUtils.isEqual(seats.get(0).getUser().getUid(), roomInfo.getUserId())) {
            // Seat 0 holding the owner is flagged owner and redrawn.
            seats.get(0).getUser().setOwner(true);
            mHostPanel.updateSeat(0, seats.get(0));
        }

        //更新我的role
        mHostPanel.setRole(role);
        mBottomBar.setRole(role);
        // Mic sync for the owner or a seated user, read from their own seat. The loop returns at
        // the first match, so only one seat is used.
        if (isAnchor || isSpeakerOn) {
            for (int i = 0; i < seats.size(); i++) {
                if (seats.get(i).getStatus() == 1 && seats.get(i).getUser() != null && StringUtils.isEqual(this.enterData.getUserId(), seats.get(i).getUser().getUid())) {
                    boolean isMuted = seats.get(i).getUser().isMute();

                    boolean isAllMute = this.enterData.isAllMute();
                    mBottomBar.setMuteAll(isAllMute);
                    // During room-wide mute the self-mute button shows false, and only a seated
                    // user's mic is switched off; the owner's mic is left as it is.
                    if (isAllMute) {
                        mBottomBar.setMuteSelf(false);
                        if (this.isSpeakerOn) {
                            RtcManager.getInstance().getEngine().enableLocalAudio(false);
                        }
                        return;
                    }
                    // Otherwise the local mic follows the seat's mute flag: muted turns it off,
                    // unmuted turns it on.
                    mBottomBar.setMuteSelf(isMuted);
                    //转换座位麦克状态
                    if (!isMuted) {
                        RtcManager.getInstance().getEngine().enableLocalAudio(true);
                    } else {
                        RtcManager.getInstance().getEngine().enableLocalAudio(false);
                    }
                    return;

                }
            }

        }
    }


    /**
     * SoundPlayerFactory builds the player for the raw apply sound.
     */
    private void initApplySound() {
        mMediaPlayer = new SoundPlayerFactory().create(this, R.raw.hoster_apply_sound);
    }


    /**
     * Sets up the shared RTC engine and joins the audio channel; only the role part differs
     * between owner and others. Any exception is printed and logged, leaving isRtcJoined false.
     */
    private void initRtcEngine() {
        try {
            RtcManager.getInstance().initEngine(this.mRtcEventHandler);
            RtcManager.getInstance().getEngine().setChannelProfile(1);
            RtcManager.getInstance().getEngine().setAudioProfile(1, 1);
            RtcManager.getInstance().getEngine().setParameters("{\"che.audio.morph.earsback\":true}");

            // The owner broadcasts as role 1 with the mic on, gets the apply sound, and starts the
            // 30 s server loop through sendHandlerMessage.
            if (isAnchor) {
                initApplySound();
                RtcManager.getInstance().getEngine().setClientRole(1);
                RtcManager.getInstance().getEngine().enableLocalAudio(true);
                RtcManager.getInstance().getEngine().muteLocalAudioStream(false);
                RtcManager.getInstance().getEngine().muteAllRemoteAudioStreams(false);
                sendHandlerMessage();
            } else {
                // Others join as role 2 with the local mic off and the owner's stream explicitly
                // unmuted.
                RtcManager.getInstance().getEngine().setClientRole(2);
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                RtcManager.getInstance().getEngine().muteLocalAudioStream(false);
                RtcManager.getInstance().getEngine().muteAllRemoteAudioStreams(false);
                // The owner's agora id must be numeric, or Integer.valueOf throws and setup ends
                // in the catch.
                int agoraId = Integer.valueOf(roomInfo.getAgoraId());
                RtcManager.getInstance().getEngine().muteRemoteAudioStream(agoraId, false);
            }

            RtcManager.getInstance().getEngine().setEnableSpeakerphone(true);
            // Volume reports every 1000 ms feed onAudioVolumeIndication and, through it, the seat
            // volume display.
            RtcManager.getInstance().getEngine().enableAudioVolumeIndication(1000, 3, true);
            RtcManager.getInstance().getEngine().enableLocalVideo(false);

            // The user's own agora id must also be numeric; a NumberFormatException here ends
            // setup before the join.
            int agoraId = Integer.valueOf(enterData.getAgoraId());
            RtcManager.getInstance().getEngine().joinChannel(enterData.getRtcToken(),
                    roomInfo.getRtcChannelName(), "", agoraId);

            // Marked joined when joinChannel returns, not when onJoinChannelSuccess arrives.
            isRtcJoined = true;
            // Seats are rebuilt on the UI thread because refreshSeats updates views.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    invokeResetSeats(VoiceLiveRoomActivity.this);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(LOG_TAG, "initRtcEngine error:" + e.getMessage());
        }
    }


    /**
     * Fetches seat data. Success and error both mark it loaded so refreshSeats can go ahead; after
     * an error seatList stays as it was, null on first load, which gives the default layout.
     */
    private void loadSeatList() {
        LiveSeatListApi.getSeatList(roomInfo.getRoomId(), new LiveSeatListApi.SeatListCallback() {
            @Override
            public void onSuccess(List<LiveSeatListBean.DataBean> seatBeen) {
                isSeatsLoaded = true;
                seatList = seatBeen;
                invokeResetSeats(VoiceLiveRoomActivity.this);
            }

            @Override
            public void onError(ApiException error) {
                ToastUtils.show("圆桌座位信息初始化失败 请退出房间再次进入");
                isSeatsLoaded = true;
                invokeResetSeats(VoiceLiveRoomActivity.this);

            }
        });
    }


    /**
     * Connects the gift queue to the two animation lanes. When the current user's own gift in this
     * room finishes, its chat line is posted through sendGift.
     */
    private void registerGiftListener() {
        SendingQueueManager.getInstance().setListeners(twoLinesGiftListener, bigGiftListener);
        SendingQueueManager.getInstance().setFinishCallback(new SendingQueueManager.FinishCallback() {
            @Override
            public void onFinish(String roomId, VelleriaSendGiftInfo info) {
                // 只处理自己在当前房间送出的礼物
                if (info != null
                        && StringUtils.isEqual(getEnterData(VoiceLiveRoomActivity.this).getUserId(), info.senderUid)
                        && StringUtils.isEqual(getRoomInfo(VoiceLiveRoomActivity.this).getRoomId(), roomId)) {
                    // So the chat line for one's own gift appears only after its animation ends.
                    sendGift(VoiceLiveRoomActivity.this, info);
                }
            }
        });
    }


    /**
     * Builds the header, listeners and chat list, marks the view ready, and starts gift loading.
     * It sets isViewReady first so the refreshSeats call below can succeed once the other two
     * flags are set.
     */
    private void setupRoomView() {
        this.isViewReady = true;

        addKeyboardListener();

        mOwnerAvatar.setAvator(roomInfo.getAvatorUrl(), false);
        try {
            // User type 8 shows the tag icon next to the owner's name; any exception here is
            // printed and ignored.
            if (roomInfo != null && roomInfo.getUserType() == 8) {
                mOwnerVicon.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mOwnerName.setText(roomInfo.getUserName());

        if (!isAnchor) {
            // Non-owners see the follow button only when the profile says they do not follow the
            // owner; an error leaves it as it is in the layout.
            OtherUserProfileRequest.queryOtherProfile(roomInfo.getUserId(),
                    new OtherUserProfileRequest.OtherUserProfileCallback() {
                        @Override
                        public void onSuccess(UserProfileBean.DataBean userProfileInfo) {
                            if (userProfileInfo != null && userProfileInfo.getExtend() != null && userProfileInfo.getExtend().isIs_follower() == false) {
                                mUnFollowInHeader.setVisibility(View.VISIBLE);
                            } else {
                                mUnFollowInHeader.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(ApiException edata) {
                        }
                    });
        } else {
            mUnFollowInHeader.setVisibility(View.GONE);
        }

        findViewById(R.id.chat_room_exit_btn).setOnClickListener(this);
        findViewById(R.id.chat_room_mini_btn).setOnClickListener(this);

        findViewById(R.id.chat_room_share_btn).setOnClickListener(this);

        mHostPanel.setPanelListener(mTableViewListener);
        mHostPanel.setMyInfo(role, enterData.getAgoraId());
        mHostPanel.setLiveRoomData(roomInfo);

        mMessageList.setItemClickCallback(mMessageListener);

        mBottomBar.setBottomBarListener(mBottomBarListener);
        mBottomBar.setRole(role);
        mStatView.setCloseListener(this);
        mMessageEdit.setMessageEditListener(mMessageEditListener);

        // Does nothing unless the seat data and RTC are already ready.
        refreshSeats();

        mMessageList.setScrollBusinessListener(new RoomMessageList.OnScrollBusinessListener() {
            @Override
            public void onAutoScrollChanged(boolean isAutoScrolling) {
                // The unread label is visible while the list reports isAutoScrolling as true.
                mMessageUnreadTv.setVisibility(isAutoScrolling ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onUnreadCountChanged(int count) {
                // The label text is the unread count followed by the fixed suffix, e.g. 3 gives "3
                // 条新消息".
                mMessageUnreadTv.setText(String.format("%s 条新消息", count));
            }
        });

        mMessageUnreadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label resets the list, which the keyboard handler also does when
                // typing starts.
                mMessageList.reset();
            }
        });
        loadGiftsAndBalance();
        registerGiftListener();

        // 上报进入房间事件
        Map<String, Object> notifyMap = new HashMap<>();
        notifyMap.put("chat_action", "entry");
        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", notifyMap);
    }


    /**
     * Owner-side confirmation to make a seated user room admin. Confirm sends command code 10 with
     * the seat index to the channel, then marks isLiveStarted and pendingSeatIndex locally, so the
     * owner's onUserJoined forwards seat requests to that admin.
     */
    private void promptSetRoomAdmin(Seat seat) {
        if (seat == null || seat.getUser() == null) {
            return;
        }

        if (StringUtils.isEmpty(seat.getUser().getUid())) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String stringBuilder = "设置 " + seat.getIndex() + "号麦位用户" + "（" + seat.getUser().getuName() + "）" +
                        "为房间管理员" +
                        "";

                setCurrentDialog(VoiceLiveRoomActivity.this, buildConfirmDialog(
                        VoiceLiveRoomActivity.this, "提示", stringBuilder, "取消", "确认",
                        new Runnable() {
                            @Override
                            public void run() {
                                refreshRoomStatic(VoiceLiveRoomActivity.this);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                refreshRoomFor(VoiceLiveRoomActivity.this);
                                try {
                                    SeatCmdBean cmdbean = new SeatCmdBean(seat.getIndex() + "");
                                    String json = getGson(VoiceLiveRoomActivity.this).toJson(cmdbean, SeatCmdBean.class);
                                    RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(10, json,
                                            getIsAnchor(VoiceLiveRoomActivity.this),
                                            isAnchorStatic(VoiceLiveRoomActivity.this),
                                            getRoomInfo(VoiceLiveRoomActivity.this),
                                            getEnterData(VoiceLiveRoomActivity.this));
                                    RtmManager.getInstance().sendChannelMessage(getGson(VoiceLiveRoomActivity.this).toJson(msg, RtmMsg.class));
                                    // Set only after the message is sent; if building or sending
                                    // throws, the catch skips both.
                                    setLiveStarted(VoiceLiveRoomActivity.this, true);
                                    setPendingSeatIndex(VoiceLiveRoomActivity.this, seat.getIndex());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
            }
        });

    }



    /**
     * Owner's end-room confirmation, reached from exitRoom. Confirm sends command code 202 with an
     * empty value to the channel, then finish closes the room on the server.
     */
    private void confirmLeaveRoom() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setActiveDialog(VoiceLiveRoomActivity.this, callShowConfirmDialog(
                        VoiceLiveRoomActivity.this, "提示", "离开房间，将自动结束此聊天室",
                        "取消", "确认",
                        new Runnable() {
                            @Override
                            public void run() {
                                refreshRoomStatic(VoiceLiveRoomActivity.this);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                refreshRoomFor(VoiceLiveRoomActivity.this);
                                String reason = "";
                                RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(202, reason,
                                        getIsAnchor(VoiceLiveRoomActivity.this),
                                        isAnchorStatic(VoiceLiveRoomActivity.this),
                                        getRoomInfo(VoiceLiveRoomActivity.this),
                                        getEnterData(VoiceLiveRoomActivity.this));
                                RtmManager.getInstance().sendChannelMessage(getGson(VoiceLiveRoomActivity.this).toJson(msg, RtmMsg.class));
                                finish();
                            }
                        }));
            }
        });

    }


    /**
     * Returns MSG_AUTO_EXIT, the code used for volume messages.
     */
    public static int getMsgAutoExit(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        return voiceLiveRoomActivity.MSG_AUTO_EXIT;
    }


    public static void invokeSetLoading(VoiceLiveRoomActivity voiceLiveRoomActivity, boolean z) {
        voiceLiveRoomActivity.setLoading(z);
    }


    /**
     * Returns mRtmCallback, the listener CmdMessageParser dispatches to.
     */
    public static CmdMessageParser.CmdMessageListener getMessageListener(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        return voiceLiveRoomActivity.mRtmCallback;
    }


    /**
     * Forwards to muteSeat, which mutes or unmutes another seated user.
     */
    public static void setSeatOccupied(VoiceLiveRoomActivity voiceLiveRoomActivity, Seat seat, boolean z) {
        voiceLiveRoomActivity.muteSeat(seat, z);
    }


    /**
     * Stores the dialog in mConfirmDialog so dismissDialog can close it later; setActiveDialog,
     * assignDialog and replaceDialog do the same.
     */
    public static Dialog setCurrentDialog(VoiceLiveRoomActivity voiceLiveRoomActivity, Dialog dialog) {
        voiceLiveRoomActivity.mConfirmDialog = dialog;
        return dialog;
    }


    public static void invokePromptSetRoomAdmin(VoiceLiveRoomActivity voiceLiveRoomActivity, Seat seat) {
        voiceLiveRoomActivity.promptSetRoomAdmin(seat);
    }


    public static void dismissDialogOnCancel(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        voiceLiveRoomActivity.dismissDialog();
    }


    /**
     * Forwards to muteSelf, which mutes the current user's own seat through the server.
     */
    public static void updateSeatSpeaking(VoiceLiveRoomActivity voiceLiveRoomActivity, Seat seat, boolean z) {
        voiceLiveRoomActivity.muteSelf(seat, z);
    }


    /**
     * Only shows the keyboard for the given editor.
     */
    public static void sendMessageText(VoiceLiveRoomActivity voiceLiveRoomActivity, EmojiEditText text) {
        KeyboardUtils.showKeyboard(text);
    }


    public static void dismissDialogOnConfirm(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        voiceLiveRoomActivity.dismissDialog();
    }


    /**
     * Forwards to loadApplyList, the seat-request list.
     */
    public static void leaveRtcChannel(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        voiceLiveRoomActivity.loadApplyList();
    }


    /**
     * Forwards to showOwnerGift.
     */
    public static void openGiftsDialog(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        voiceLiveRoomActivity.showOwnerGift();
    }


    public static Dialog setActiveDialog(VoiceLiveRoomActivity voiceLiveRoomActivity, Dialog dialog) {
        voiceLiveRoomActivity.mConfirmDialog = dialog;
        return dialog;
    }


    public static void callSetLoading(VoiceLiveRoomActivity voiceLiveRoomActivity, boolean z) {
        voiceLiveRoomActivity.setLoading(z);
    }


    /**
     * Forwards to applyOriginalVoiceEffect.
     */
    public static void resetRtcState(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        voiceLiveRoomActivity.applyOriginalVoiceEffect();
    }


    public static void dismissCurrentDialog(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        voiceLiveRoomActivity.dismissDialog();
    }


    /**
     * Returns maxSeatCount, the Handler code for the repeating server call.
     */
    public static int getMaxSeatCount(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        return voiceLiveRoomActivity.maxSeatCount;
    }


    public static int getApplyingSeatIndex(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        return voiceLiveRoomActivity.applyingSeatIndex;
    }


    /**
     * Forwards to updateSeatOnUi.
     */
    public static void updateSeatMute(VoiceLiveRoomActivity voiceLiveRoomActivity, Seat seat, boolean z) {
        voiceLiveRoomActivity.updateSeatOnUi(seat, z);
    }


    public static boolean setSeatsLoaded(VoiceLiveRoomActivity voiceLiveRoomActivity, boolean z) {
        voiceLiveRoomActivity.isSeatsLoaded = z;
        return z;
    }


    public static int setApplyingSeatIndex(VoiceLiveRoomActivity voiceLiveRoomActivity, int i) {
        voiceLiveRoomActivity.applyingSeatIndex = i;
        return i;
    }


    public static void invokeShowAudienceList(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        voiceLiveRoomActivity.showAudienceList();
    }


    /**
     * Stores a raw seat list without running refreshSeats.
     */
    public static List setSeatList(VoiceLiveRoomActivity voiceLiveRoomActivity, List list) {
        voiceLiveRoomActivity.seatList = list;
        return list;
    }


    /**
     * Forwards to applyGirlVoiceEffect, the raised-pitch preset.
     */
    public static void applyEffectOptionTwo(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        voiceLiveRoomActivity.applyGirlVoiceEffect();
    }


    public static Dialog invokeCreateDialog(VoiceLiveRoomActivity voiceLiveRoomActivity, String title, String content, String btnLeftTxt, String btnRightTxt, Runnable runnableLeft, Runnable runnableRight) {
        return voiceLiveRoomActivity.createDialog(title, content, btnLeftTxt, btnRightTxt, runnableLeft, runnableRight);
    }


    /**
     * Forwards to sendTopicUpdate.
     */
    public static void onTopicChanged(VoiceLiveRoomActivity voiceLiveRoomActivity, String message) {
        voiceLiveRoomActivity.sendTopicUpdate(message);
    }

    public boolean isHost;

    /**
     * Handler code posted by sendHandlerMessage and removed by killHandler. It equals
     * maxSeatCount, so handleMessage treats it as the server-loop message.
     */
    public int mCounts = 100;

    public int balance = 0;


    /**
     * 将用户踢出房间
     */
    private void kickUser(LiveRoomAudienceListBean.ListBean audience, int position) {
        // Owner's kick of an audience member behind a confirm dialog; the prompt text contains the
        // user's name.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String msg = String.format("\u5c06\u7528\u6237\uff08%s\uff09\u8e22\u51fa\u623f\u95f4", audience.getUserName());
                VoiceLiveRoomActivity activity = VoiceLiveRoomActivity.this;
                VoiceLiveRoomActivity.assignDialog(activity,
                        VoiceLiveRoomActivity.invokeShowConfirmDialog(activity, "\u63d0\u793a", msg, "\u53d6\u6d88", "\u786e\u8ba4",
                        new Runnable() {
                    @Override
                    public void run() {
                        VoiceLiveRoomActivity.refreshRoomOnCancel(VoiceLiveRoomActivity.this);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        VoiceLiveRoomActivity.refreshRoomOnConfirm(VoiceLiveRoomActivity.this);
                        // Command code 200 with an empty value, sent as a peer message to the
                        // audience member's agora id.
                        RtmMsg cmdMsg = CmdMessageFactory.getInstance()
                                .createCmdMessage(200, "", VoiceLiveRoomActivity.getIsAnchor(VoiceLiveRoomActivity.this),
                                VoiceLiveRoomActivity.isAnchorStatic(VoiceLiveRoomActivity.this),
                                VoiceLiveRoomActivity.getRoomInfo(VoiceLiveRoomActivity.this),
                                VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this));
                        RtmManager.getInstance().sendPeerMessage(audience.getAgoraId(),
                                VoiceLiveRoomActivity.getGson(VoiceLiveRoomActivity.this).toJson(cmdMsg, RtmMsg.class),
                                new ResultCallback() {
                            @Override
                            public void onFailure(ErrorInfo errorInfo) {
                                ToastUtils.show("\u8bf7\u6c42\u5931\u8d25 \u8bf7\u7a0d\u540e\u518d\u8bd5");
                            }

                            @Override
                            public void onSuccess(Object o) {
                                ToastUtils.show("\u7528\u6237\u5df2\u88ab\u8e22\u51fa\u623f\u95f4");
                            }
                        });
                        // The list row is removed as soon as the send starts, before the send
                        // result is known.
                        if (VoiceLiveRoomActivity.getAudienceListDialog(VoiceLiveRoomActivity.this) != null) {
                            VoiceLiveRoomActivity.getAudienceListDialog(VoiceLiveRoomActivity.this).removeAudienceItem(position);
                        }
                    }
                }));
            }
        });
    }


    /**
     * Forwards to applyBoyVoiceEffect, the lowered-pitch preset.
     */
    public static void resetRoomStatic(VoiceLiveRoomActivity activity) {
        activity.applyBoyVoiceEffect();
    }


    public static Dialog buildConfirmDialog(VoiceLiveRoomActivity activity, String title, String content, String cancelText,
            String confirmText, Runnable cancelAction, Runnable confirmAction) {
        return activity.showConfirmDialog(title, content, cancelText, confirmText, cancelAction, confirmAction);
    }


    public static TopicEditDialog getDialogHelper(VoiceLiveRoomActivity activity) {
        return activity.dialogHelper;
    }


    /**
     * Mutes or unmutes another seated user. It is blocked during room-wide mute; otherwise
     * LiveMuteApi is asked with the seat user's uid, and only a true reply updates the seat and
     * tells the channel.
     */
    private void muteSeat(Seat seat, boolean mute) {
        if (seat != null && seat.getUser() != null) {
            if (enterData.isAllMute()) {
                ToastUtils.show("\u5168\u573a\u9759\u97f3\u6a21\u5f0f \u4e0d\u5141\u8bb8\u8fdb\u884c\u64cd\u4f5c");
                return;
            }
            LiveMuteApi.muteUser(roomInfo.getRoomId(), seat.getUser().getUid(), mute, new LiveMuteApi.LiveMuteCallback() {
                @Override
                public void onError(ApiException e) {
                    if (e != null) {
                        ToastUtils.show(e.getMessage());
                    }
                }

                @Override
                public void onSuccess(Boolean success) {
                    if (success) {
                        VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The seat is looked up again by its index in seats, so the live
                                // entry is updated even if seat is an older copy.
                                int index = seat.getIndex();
                                VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(index).getUser().setMute(mute);
                                VoiceLiveRoomActivity activity = VoiceLiveRoomActivity.this;
                                activity.mHostPanel.updateSeat(index, VoiceLiveRoomActivity.getSeats(activity).get(index));
                            }
                        });
                        // 101: 闭麦, 100: 开麦
                        int cmd = mute ? 101 : 100;
                        // The seat user goes into the command so that receivers can find the seat
                        // by agora id.
                        MuteSeatUser user = new MuteSeatUser(seat.getUser());
                        String content = VoiceLiveRoomActivity.getGson(VoiceLiveRoomActivity.this)
                                .toJson(user, MuteSeatUser.class);
                        RtmMsg msg = CmdMessageFactory.getInstance()
                                .createCmdMessage(cmd, content, VoiceLiveRoomActivity.getIsAnchor(VoiceLiveRoomActivity.this),
                                VoiceLiveRoomActivity.isAnchorStatic(VoiceLiveRoomActivity.this),
                                VoiceLiveRoomActivity.getRoomInfo(VoiceLiveRoomActivity.this),
                                VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this));
                        RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomActivity.getGson(VoiceLiveRoomActivity.this).toJson(msg, RtmMsg.class));
                    } else {
                        ToastUtils.show("\u8bf7\u6c42\u5931\u8d25 \u8bf7\u7a0d\u540e\u518d\u8bd5");
                    }
                }
            });
        }
    }


    public static void onGetScoreClick(VoiceLiveRoomActivity activity) {
        activity.openUserDetailPage();
    }


    public static void startPlayerStatic(VoiceLiveRoomActivity activity) {
        activity.startPlayer();
    }


    /**
     * Returns allMuted, which records whether the float service is bound.
     */
    public static boolean isMuteEnabled(VoiceLiveRoomActivity activity) {
        return activity.allMuted;
    }


    /**
     * Server mute for the current user's own seat. The request uses the current user's id, and
     * MuteHostSeatCallback gets the mute value and the seat to update.
     */
    private void muteSelf(Seat seat, boolean mute) {
        if (seat != null && seat.getUser() != null) {
            LiveMuteApi.muteUser(roomInfo.getRoomId(), enterData.getUserId(), mute, new MuteHostSeatCallback(this, mute, seat));
        }
    }


    public static void onApplySeatSuccessStatic(VoiceLiveRoomActivity activity, int index) {
        activity.onApplySeatSuccess(index);
    }


    public static boolean setAllMuted(VoiceLiveRoomActivity activity, boolean allMuted) {
        activity.allMuted = allMuted;
        return allMuted;
    }


    /**
     * Room-wide mute request. A JSON failure falls back to "{}", and AllMuteCallback handles the
     * reply with the requested value.
     */
    private void requestAllMute(boolean allMute) {
        String params;
        try {
            JSONObject object = new JSONObject();
            object.put("roomId", roomInfo.getRoomId());
            object.put("allMute", allMute);
            params = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            params = "{}";
        }
        LiveRoomModifyRequest.request(params, new AllMuteCallback(this, allMute));
    }


    public static void refreshRoomStatic(VoiceLiveRoomActivity activity) {
        activity.dismissDialog();
    }


    public static void updateSeat(VoiceLiveRoomActivity activity, int index, SeatInfo info) {
        activity.applySeatInfo(index, info);
    }


    public static VoiceLiveFloatWinfowServices getFloatWindowServices(VoiceLiveRoomActivity activity) {
        return activity.floatWindowService;
    }


    /**
     * Posts code mCounts (100) right away; handleMessage treats it as maxSeatCount and starts the
     * 30 s server loop. Only the owner path in initRtcEngine calls it.
     */
    private void sendHandlerMessage() {
        Handler currentHandler = handler;
        if (currentHandler != null) {
            Message message = currentHandler.obtainMessage(mCounts);
            handler.sendMessage(message);
        }
    }


    public static void refreshRoomFor(VoiceLiveRoomActivity activity) {
        activity.dismissDialog();
    }


    /**
     * Returns hostSeatIndex, the current user's seat or -1.
     */
    public static int getSeatIndex(VoiceLiveRoomActivity activity) {
        return activity.hostSeatIndex;
    }


    public static VoiceLiveFloatWinfowServices setFloatWindowServices(VoiceLiveRoomActivity activity, VoiceLiveFloatWinfowServices services) {
        activity.floatWindowService = services;
        return services;
    }


    /**
     * Removes a pending loop message and nulls the handler, which stops both the loop and the RTC
     * volume posts, since both check for null.
     */
    private void killHandler() {
        Handler currentHandler = handler;
        if (currentHandler != null) {
            currentHandler.removeMessages(mCounts);
        }
        handler = null;
    }


    public static Dialog createConfirmDialog(VoiceLiveRoomActivity activity, String title, String content, String cancelText,
            String confirmText, Runnable cancelAction, Runnable confirmAction) {
        return activity.showConfirmDialog(title, content, cancelText, confirmText, cancelAction, confirmAction);
    }


    public static int setSeatIndex(VoiceLiveRoomActivity activity, int index) {
        activity.hostSeatIndex = index;
        return index;
    }


    public static void exitRoomStatic(VoiceLiveRoomActivity activity) {
        activity.exitRoom();
    }


    /**
     * Plays only for the owner. A player in the wrong state throws, and the exception is caught
     * and printed.
     */
    private synchronized void startPlayer() {
        try {
            if (mMediaPlayer != null && isAnchor) {
                mMediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static List getGiftItems(VoiceLiveRoomActivity activity) {
        return activity.giftItems;
    }


    public static CoreService.Role getRole(VoiceLiveRoomActivity activity) {
        return activity.role;
    }


    public static void kickAudience(VoiceLiveRoomActivity activity, LiveRoomAudienceListBean.ListBean audience, int position) {
        activity.kickUser(audience, position);
    }


    /**
     * Releases the shared gift queue and this view's animations; failures are printed.
     */
    private void stopGiftAnimations() {
        try {
            SendingQueueManager.getInstance().release();
            if (mTwoLinesGiftView != null) {
                mTwoLinesGiftView.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void closeStatsView() {
        RtcStatsView mStatView = this.mStatView;
        if (mStatView != null) {
            mStatView.setVisibility(View.GONE);
        }
    }


    public static void sendGift(VoiceLiveRoomActivity activity, VelleriaSendGiftInfo info) {
        activity.sendGiftAndShow(info);
    }


    public static CoreService.Role setRole(VoiceLiveRoomActivity activity, CoreService.Role role) {
        activity.role = role;
        return role;
    }


    /**
     * Runs LeaveSeatDialogTask on the UI thread. exitRoom passes true; the leave-seat menu items
     * and the host bottom-bar action pass false.
     */
    public static void applyMuteState2(VoiceLiveRoomActivity activity, boolean visible) {
        activity.runOnUiThread(new LeaveSeatDialogTask(activity, visible));
    }


    /**
     * Fetches channel history with the RTM token and shows only chat_msg entries, then adds the
     * rules notice and sends and shows an entry line. On error the notice and entry line still
     * appear.
     */
    private void loadHistoryMessages() {
        LiveRtmHistoryApi.fetchHistory(roomInfo.getRtmChannelId(), enterData.getRtmToken(), new LiveRtmHistoryApi.Callback() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    Logger.debug("VoiceLiv_debug", "LiveRtmHistoryRequest error :" + e.getMessage());
                }
                RtmMsg msg = RtmMessageFactory.getInstance().createNoticeMessage(RoomMessageList.systemTextRules);
                VoiceLiveRoomActivity.this.mMessageList.addSimpleMessage(msg);
                RtmMsg enterMsg = RtmMessageFactory.getInstance()
                        .createUserChatMessage(RoomMessageList.systemTextEnter, VoiceLiveRoomActivity.getIsAnchor(VoiceLiveRoomActivity.this),
                        VoiceLiveRoomActivity.isAnchorStatic(VoiceLiveRoomActivity.this),
                        VoiceLiveRoomActivity.getRoomInfo(VoiceLiveRoomActivity.this),
                        VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this));
                RtmManager.getInstance().sendChannelMessageWithHistory(VoiceLiveRoomActivity.getGson(VoiceLiveRoomActivity.this).toJson(enterMsg, RtmMsg.class), false);
                VoiceLiveRoomActivity.this.mMessageList.addRtmMessage(enterMsg);
            }

            @Override
            public void onSuccess(List<LiveRtmHistoryBean.DataBean> list) {
                if (list != null && list.size() > 0) {
                    List<RtmMsg> chatMessages = new ArrayList<>();
                    for (LiveRtmHistoryBean.DataBean bean : list) {
                        // Payloads that are empty or not valid JSON are skipped one by one without
                        // stopping the rest.
                        if (bean != null && StringUtils.isNotEmpty(bean.getPayload())) {
                            try {
                                RtmMsg msg = VoiceLiveRoomActivity.getGson(VoiceLiveRoomActivity.this)
                                        .fromJson(bean.getPayload(), RtmMsg.class);
                                // 只保留聊天消息
                                if (msg != null && StringUtils.equals("chat_msg", msg.getType())) {
                                    chatMessages.add(msg);
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (chatMessages.size() > 0) {
                        VoiceLiveRoomActivity.this.mMessageList.addRtmMessages(chatMessages);
                    }
                }
                // The rules notice and the entry line are added after the history, so they follow
                // it in the list.
                RtmMsg msg = RtmMessageFactory.getInstance().createNoticeMessage(RoomMessageList.systemTextRules);
                VoiceLiveRoomActivity.this.mMessageList.addSimpleMessage(msg);
                RtmMsg enterMsg = RtmMessageFactory.getInstance()
                        .createUserChatMessage(RoomMessageList.systemTextEnter, VoiceLiveRoomActivity.getIsAnchor(VoiceLiveRoomActivity.this),
                        VoiceLiveRoomActivity.isAnchorStatic(VoiceLiveRoomActivity.this),
                        VoiceLiveRoomActivity.getRoomInfo(VoiceLiveRoomActivity.this),
                        VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this));
                RtmManager.getInstance().sendChannelMessageWithHistory(VoiceLiveRoomActivity.getGson(VoiceLiveRoomActivity.this).toJson(enterMsg, RtmMsg.class), false);
                VoiceLiveRoomActivity.this.mMessageList.addRtmMessage(enterMsg);
            }
        });
    }


    public static LiveRoomListBean.ListBean getRoomInfo(VoiceLiveRoomActivity activity) {
        return activity.roomInfo;
    }


    public static void handleGiftMessageStatic(VoiceLiveRoomActivity activity, RtmMsg msg) {
        activity.onGiftMessage(msg);
    }


    public static VoiceLiveRoomAudienceNewListDialog getAudienceListDialog(VoiceLiveRoomActivity activity) {
        return activity.audienceListDialog;
    }


    /**
     * This sends the gift as a channel command built by CmdMessageFactory, unlike sendGiftAndShow,
     * which sends a chat-list message.
     */
    private void sendGiftCmdMessage(VelleriaSendGiftInfo info) {
        RtmMsg.FromUserBean fromUser = RtmMessageFactory.getInstance().buildFromUser(isAnchor, isSpeakerOn, roomInfo, enterData);
        RtmMsg msg = CmdMessageFactory.getInstance().createGiftCmdMessage(info, fromUser);
        // Called after a purchase succeeds in sendGiftWithThrottle, so other clients get the gift
        // command.
        RtmManager.getInstance().sendChannelMessage(gson.toJson(msg, RtmMsg.class));
    }


    private void exitRoom() {
        // A seated user is asked to leave the seat first, and the room closes once the seat is freed.
        if (isSpeakerOn) {
            applyMuteState2(this, true);
        } else {
            // Title and message both differ between the owner and everyone else; cancel only
            // dismisses the dialog.
            mConfirmDialog = showConfirmDialog(isAnchor ? "\u7ed3\u675f\u76f4\u64ad" : "\u79bb\u5f00\u623f\u95f4",
                    isAnchor ? "\u662f\u5426\u7ed3\u675f\u76f4\u64ad?"
                    : "\u60a8\u8981\u79bb\u5f00\u76f4\u64ad\u623f\u95f4\u5417?", "\u53d6\u6d88", "\u786e\u8ba4",
                    new Runnable() {
                @Override
                public void run() {
                    VoiceLiveRoomActivity.invokeLeaveRoom(VoiceLiveRoomActivity.this);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    // The owner confirms again through confirmLeaveRoom; anyone else finishes
                    // straight away.
                    if (VoiceLiveRoomActivity.getIsAnchor(VoiceLiveRoomActivity.this)) {
                        VoiceLiveRoomActivity.invokeStopTimers(VoiceLiveRoomActivity.this);
                    } else {
                        VoiceLiveRoomActivity.this.finish();
                    }
                }
            });
        }
    }


    public static void showGiftsDialogStatic(VoiceLiveRoomActivity activity, Gift2User user) {
        activity.showGiftsDialog(user);
    }


    public static void showInviteToSeatDialogStatic(VoiceLiveRoomActivity activity, RtmMsg.FromUserBean fromUser, boolean isPeerInvite) {
        activity.showInviteToSeatDialog(fromUser, isPeerInvite);
    }


    public static Dialog assignDialog(VoiceLiveRoomActivity activity, Dialog dialog) {
        activity.mConfirmDialog = dialog;
        return dialog;
    }


    /**
     * Builds a gift chat line from the current user, sends it with history, and adds it to the
     * local list on the UI thread.
     */
    private void sendGiftAndShow(VelleriaSendGiftInfo info) {
        RtmMsg.FromUserBean fromUser = RtmMessageFactory.getInstance().buildFromUser(isAnchor, isSpeakerOn, roomInfo, enterData);
        RtmMsg giftMsg = RtmMessageFactory.getInstance().createGiftMessage(info, fromUser);
        RtmManager.getInstance().sendChannelMessageWithHistory(gson.toJson(giftMsg, RtmMsg.class), true);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VoiceLiveRoomActivity.this.mMessageList.addRtmMessage(giftMsg);
            }
        });
    }


    public static void sendGiftWithLimit(VoiceLiveRoomActivity activity, VelleriaSendGiftInfo info) {
        activity.sendGiftWithThrottle(info);
    }


    /**
     * Returns isSpeakerOn, that is whether the current user is seated. Many call sites pair it
     * with getIsAnchor to tell seated users apart from the owner and the audience.
     */
    public static boolean isAnchorStatic(VoiceLiveRoomActivity activity) {
        return activity.isSpeakerOn;
    }


    public static void refreshRoomOnCancel(VoiceLiveRoomActivity activity) {
        activity.dismissDialog();
    }


    /**
     * Buys one gift at a time. The static flag blocks overlapping sends, the combo count grows
     * within 5 s of the previous success for the same key, and a success queues the animation,
     * sends the gift command and updates the balance.
     */
    private void sendGiftWithThrottle(VelleriaSendGiftInfo info) {
        if (isSendingGift.get()) {
            ToastUtils.show("\u624b\u901f\u597d\u5feb\u5440");
            return;
        }
        isSendingGift.set(true);
        // Combo key; sender A, receiver B and gift 12 give "A_B_12".
        String key = info.senderName + "_" + info.receiverName + "_" + info.giftId;
        Long lastTime = lastSendTimes.get(key);
        int defaultCount = 0;
        // 同一礼物 5 秒内连续赠送时累计连击数
        if (lastTime != null && lastTime > 0L && System.currentTimeMillis() - lastTime < 5000L) {
            // Within 5000 ms the stored count is the starting value: a send 3 s after a success
            // stored 1 starts at 1 and becomes 2 on success. After 6 s it restarts at 0 and
            // becomes 1.
            Integer count = sendCounts.get(key);
            info.currentSendNumber = count != null ? count.intValue() : defaultCount;
        } else {
            info.currentSendNumber = 0;
        }
        // Order id is the room id string followed by the current milliseconds; room "42" at 1000
        // ms gives "421000".
        String orderId = roomInfo.getRoomId() + System.currentTimeMillis();
        // Each request buys a quantity of 1 of the chosen gift.
        GiftSendApi.giveGifts(info.senderIdentity, info.senderUid, info.senderName, info.senderFaceUrl, orderId, info.giftId, 1, roomInfo.getRoomId(),
                info.receiverFaceUrl, info.receiverIdentity, info.receiverUid, info.receiverName, new GiftSendApi.Callback() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
                VoiceLiveRoomActivity.getSendingGiftFlag().set(false);
            }

            @Override
            public void onSuccess(GiftGiveGiftsBean.DataBean bean) {
                if (bean != null) {
                    info.currentSendNumber++;
                    VoiceLiveRoomActivity.getLastSendTimes(VoiceLiveRoomActivity.this).put(key, System.currentTimeMillis());
                    VoiceLiveRoomActivity.getSendCounts(VoiceLiveRoomActivity.this).put(key, info.currentSendNumber);
                    // The balance from the reply replaces the cached one and is pushed into the
                    // gift dialog below.
                    VoiceLiveRoomActivity.setAudioVolumeMessageWhat(VoiceLiveRoomActivity.this, bean.getBalance());
                    // Queued under this room's id, so the local animation plays through the gift
                    // listeners.
                    SendingQueueManager.getInstance().enqueue(VoiceLiveRoomActivity.getRoomInfo(VoiceLiveRoomActivity.this).getRoomId(), info);
                    VoiceLiveRoomActivity.invokeSendGiftMessage(VoiceLiveRoomActivity.this, info);
                    VoiceLiveRoomActivity.getGiftsDialog(VoiceLiveRoomActivity.this)
                            .updateBalance(VoiceLiveRoomActivity.getAudioVolumeMessageWhat(VoiceLiveRoomActivity.this));
                    try {
                        Map<String, Object> map = new HashMap<>();
                        map.put("table_room_action", "table_room_gift_send_ok");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Cleared after any reply, an empty one included, so the next send can start.
                VoiceLiveRoomActivity.getSendingGiftFlag().set(false);
            }
        });
    }


    /**
     * Shares the room link baseUrl + "/share/room/" + roomId with the room title and owner name;
     * each outcome only shows a toast.
     */
    private void gotoShare() {
        PushAliasManager.getInstance().share(this, HttpConfig.baseUrl + "/share/room/" + roomInfo.getRoomId(),
                roomInfo.getTitle(), roomInfo.getUserName(), 0, new PushAliasManager.ShareListener() {
            @Override
            public void onSuccess() {
                ToastUtils.show("分享成功");
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.show("分享失败");
            }

            @Override
            public void onCancel() {
                ToastUtils.show("分享取消");
            }
        });
    }


    public static boolean setRoomFlag(VoiceLiveRoomActivity activity, boolean isInRoom) {
        activity.isInRoom = isInRoom;
        return isInRoom;
    }


    public static void handleRoomPair(VoiceLiveRoomActivity activity, String first, String second) {
        activity.showMiniProfileCard(first, second);
    }


    public static void refreshRoomOnConfirm(VoiceLiveRoomActivity activity) {
        activity.dismissDialog();
    }


    /**
     * Publishes six RTM attributes for the current user, liveRole among them. No callback is
     * passed, so failures are not reported.
     */
    private void setRtmUserAttributes() {
        List<RtmAttribute> list = new ArrayList<>();
        RtmAttribute nickNameAttr = new RtmAttribute();
        nickNameAttr.setKey("nickName");
        nickNameAttr.setValue(enterData.getUserName());
        list.add(nickNameAttr);
        RtmAttribute tempNameAttr = new RtmAttribute();
        tempNameAttr.setKey("tempName");
        tempNameAttr.setValue(UserSession.getInstance().getUserCode());
        list.add(tempNameAttr);
        RtmAttribute identityAttr = new RtmAttribute();
        identityAttr.setKey("identity");
        identityAttr.setValue(enterData.getIdentity());
        list.add(identityAttr);
        RtmAttribute avatarAttr = new RtmAttribute();
        avatarAttr.setKey("avatar");
        avatarAttr.setValue(enterData.getAvatorUrl());
        list.add(avatarAttr);
        RtmAttribute agoraIdAttr = new RtmAttribute();
        agoraIdAttr.setKey("agoraId");
        agoraIdAttr.setValue(enterData.getAgoraId());
        list.add(agoraIdAttr);
        RtmAttribute liveRoleAttr = new RtmAttribute();
        liveRoleAttr.setKey("liveRole");
        // 0: 主持人, 1: 其他
        liveRoleAttr.setValue(isAnchor ? "0" : "1");
        list.add(liveRoleAttr);
        RtmManager.getInstance().setLocalUserAttributes(list, null);
    }


    public static VelleriaGiftsDialog getGiftsDialog(VoiceLiveRoomActivity activity) {
        return activity.giftsDialog;
    }


    public static boolean setSpeakerOn(VoiceLiveRoomActivity activity, boolean speakerOn) {
        activity.isSpeakerOn = speakerOn;
        return speakerOn;
    }


    public static Dialog invokeShowConfirmDialog(VoiceLiveRoomActivity activity, String s2, String s3, String s4, String s5,
            Runnable runnable, Runnable runnable1) {
        return activity.showConfirmDialog(s2, s3, s4, s5, runnable, runnable1);
    }


    public static AtomicBoolean getSendingGiftFlag() {
        return isSendingGift;
    }


    /**
     * Forwards to the no-argument requestJoinSeat, the audience's apply-to-seat flow.
     */
    public static void startRtcSession(VoiceLiveRoomActivity activity) {
        activity.requestJoinSeat();
    }


    public static HashMap getLastSendTimes(VoiceLiveRoomActivity activity) {
        return activity.lastSendTimes;
    }


    public static void callHideLoading(VoiceLiveRoomActivity activity) {
        activity.hideLoading();
    }


    public static void requestHideLoading(VoiceLiveRoomActivity activity) {
        activity.hideLoading();
    }


    public static HashMap getSendCounts(VoiceLiveRoomActivity activity) {
        return activity.sendCounts;
    }


    /**
     * Returns the first empty seat index from findEmptySeat, not a count; -1 means all seats are
     * taken.
     */
    public static int getPendingSeatCount(VoiceLiveRoomActivity activity) {
        return activity.findEmptySeat();
    }


    public static void doHideLoading(VoiceLiveRoomActivity activity) {
        activity.hideLoading();
    }


    /**
     * Forwards to sendGiftCmdMessage.
     */
    public static void invokeSendGiftMessage(VoiceLiveRoomActivity activity, VelleriaSendGiftInfo info) {
        activity.sendGiftCmdMessage(info);
    }


    public static boolean checkUserOnSeat(VoiceLiveRoomActivity activity, String uid) {
        return activity.isUserOnSeat(uid);
    }


    public static Dialog callShowConfirmDialog(VoiceLiveRoomActivity activity, String s2, String s3, String s4, String s5,
            Runnable runnable, Runnable runnable1) {
        return activity.showConfirmDialog(s2, s3, s4, s5, runnable, runnable1);
    }


    public static LiveRoomEnterDataBean getEnterData(VoiceLiveRoomActivity activity) {
        return activity.enterData;
    }


    /**
     * Forwards to requestJoinSeat(index, user, accept), the server call that seats another user.
     */
    public static void invokeUpdateSeatUser(VoiceLiveRoomActivity activity, int index, RtmMsg.FromUserBean bean, boolean flag) {
        activity.requestJoinSeat(index, bean, flag);
    }


    public static RtmMsg.FromUserBean convertApplyBean(VoiceLiveRoomActivity activity, LiveRoomApplyListBean.ListBean bean) {
        return activity.toFromUserBean(bean);
    }


    /**
     * 展示观众列表
     */
    private void showAudienceList() {
        // Returns silently when there is no network connection.
        if (!NetworkUtils.isNetworkConnected()) {
            return;
        }

        // The dialog is created once and loaded again on every open.
        if (audienceListDialog == null) {
            audienceListDialog  = new VoiceLiveRoomAudienceNewListDialog(this);

        }

        // 设置强制退出监听器
        audienceListDialog.loadInitialData(
                roomInfo.getRoomId(),
                roomInfo.getUserId(),
                isAnchor,
                new VoiceLiveRoomAudienceNewListDialog.ForceLeaveListener() {
                    @Override
                    public void onForceLeave(LiveRoomAudienceListBean.ListBean audience, int position) {
                        // Kick requests from the list go through kickAudience to kickUser's
                        // confirm dialog.
                        kickAudience(VoiceLiveRoomActivity.this, audience, position);
                    }

                },
                new VoiceLiveRoomAudienceNewListDialog.ProfileClickListener() {
                    @Override
                    public void onProfileClick(LiveRoomAudienceListBean.ListBean audience) {

                        // 1.如果自己的身份是随机身份，提示无法查看别人的资料。
                        if(StringUtils.equals("3", getEnterData(VoiceLiveRoomActivity.this).getIdentity())){

                            ToastUtils.show("您当前使用随机身份，无法查看其他人资料");

                        } else {

                            // 2.如果对方是随机身份，提示无法查看资料
                            if(StringUtils.equals("3", audience.getIdentity())){

                                ToastUtils.show("对方为随机身份，无法查看资料");

                            } else {

                                // Reached only when neither side uses identity "3"; the target's
                                // uid must also be non-empty.
                                if(audience != null && StringUtils.isNotEmpty(audience.getUserId())) {
                                    handleRoomPair(VoiceLiveRoomActivity.this, audience.getUserId(), audience.getIdentity() + "");
                                }
                            }
                        }
                    }
                },
                new VoiceLiveRoomAudienceNewListDialog.LoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Load more closes the dialog and opens it again, which calls
                        // loadInitialData again.
                        getAudienceListDialog(VoiceLiveRoomActivity.this).dismiss();
                        invokeShowAudienceList(VoiceLiveRoomActivity.this);
                    }
                });

        // 1.上报观众列表查看 audience_list_view
        try {
            Map<String, Object> pros = new HashMap<>();
            pros.put("table_room_action", "audience_list_view");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", pros);
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Menu for a non-owner, non-admin tapping an occupied seat. Their own seat offers leave, mute
     * toggle, ear monitoring, voice effect and cancel; another user's seat offers profile, gift
     * and cancel.
     */
    private void showSeatMenu(final Seat seat){

        if(seat == null) return;
        if(seat.getUser() == null) return;

        Logger.d("VoiceLiv_debug", "showMenuWhenNotOwnerClickHoster");

        if(menuDialog == null){
            menuDialog = new ActionSheetDialog(this);
        }

        menuDialog.getConfig().setCornerRadius(20.0F);

        // self
        if(StringUtils.equals(enterData.getUserId(), seat.getUser().getUid())){

            //离开座位
            MenuItem leaveSeatItem = new MenuItem("离开座位", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {

                    // Confirming starts the leave-seat task with false.
                    MAlertDialog.create(VoiceLiveRoomActivity.this, "确定离开座位", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            applyMuteState2(VoiceLiveRoomActivity.this, false);
                        }
                    }).show();
                }
            });

            //静音
            MenuItem muteItem = new MenuItem(seat.getUser().isMute()  ? "打开声音" : "静音", new MenuItemClickListener() {
                // The label and the action both come from the seat's mute flag, read when the menu
                // is built and again when tapped; applyMuteState(true) mutes.
                @Override
                public void onClick(MenuItem item) {

                    if(seat.getUser().isMute()){
                        applyMuteState(VoiceLiveRoomActivity.this, false);
                    } else {
                        applyMuteState(VoiceLiveRoomActivity.this, true);
                    }
                }
            });

            //取消
            MenuItem cancelItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if(getInteractManager(VoiceLiveRoomActivity.this) != null){
                        getInteractManager(VoiceLiveRoomActivity.this).dismiss();
                    }
                }
            });

            // The ear monitoring item is picked by inEarMonitorOn at build time: when on it offers
            // turning off with false, when off it offers turning on with true.
            MenuItem earItem;

            //耳返, 可以开启或者关闭
            if(inEarMonitorOn){

                earItem = new MenuItem("关闭耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        invokeSetMicMuted(VoiceLiveRoomActivity.this, false);
                    }
                });

            } else {
                earItem = new MenuItem("开启耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        invokeSetSpeakerMuted(VoiceLiveRoomActivity.this, true);

                    }
                });
            }

            // 声音特效
            MenuItem soundEffectItem  = new MenuItem("声音特效", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    // Opens the effect-only selection, which leaves seat and role unchanged.
                    invokeRefreshSeatList(VoiceLiveRoomActivity.this);

                }
            });

            soundEffectItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            earItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            cancelItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            leaveSeatItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            muteItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            menuDialog.show("", false, cancelItem, muteItem,leaveSeatItem, earItem, soundEffectItem);

        } else{

            // 查看资料
            MenuItem profileItem = new MenuItem("查看资料", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if(getInteractManager(VoiceLiveRoomActivity.this) != null){
                        getInteractManager(VoiceLiveRoomActivity.this).dismiss();
                    }

                    handleRoomPair(VoiceLiveRoomActivity.this, seat.getUser().getUid(), seat.getUser().getIdentity());
                }
            });

            //送礼物
            MenuItem giftItem= new MenuItem("赠送礼物", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if(getInteractManager(VoiceLiveRoomActivity.this) != null){
                        getInteractManager(VoiceLiveRoomActivity.this).dismiss();
                    }


                    // The receiver takes the seat user's ids, avatar, name and type, the cached
                    // balance, and the host role.
                    Gift2User receiver = new Gift2User();
                    receiver.setArgoid(seat.getUser().getAgoraId());
                    receiver.setUid(seat.getUser().getUid());
                    receiver.setAvator(seat.getUser().getuFaceUrl());
                    receiver.setDisplayName(seat.getUser().getuName());
                    receiver.setUserType(seat.getUser().getUserType());
                    receiver.setVelleriaMoneyCount(getAudioVolumeMessageWhat(VoiceLiveRoomActivity.this));
                    receiver.setRole(CoreService.Role.host.getValue());
                    receiver.setIdentity(seat.getUser().getIdentity() + "");

                    invokeShowGiftUser(VoiceLiveRoomActivity.this, receiver);


                    // 1.监听座位上点击 table_room_gift_click_avator
                    try {
                        Map<String, Object> pros = new HashMap<>();
                        pros.put("table_room_action", "table_room_gift_click_avator");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", pros);
                    } catch (Exception e){
                        e.printStackTrace();
                    }


                }
            });

            //取消
            MenuItem cancelItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if(getInteractManager(VoiceLiveRoomActivity.this) != null){
                        getInteractManager(VoiceLiveRoomActivity.this).dismiss();
                    }

                }
            });
            profileItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            giftItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            cancelItem.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
            menuDialog.show("", false, cancelItem, giftItem, profileItem);

        }
    }



    /**
     * Opens the gift dialog for receiver, fetching the catalogue first if it is empty. An empty
     * catalogue reply shows nothing, and an error shows a toast.
     */
    private void loadGiftsAndShow(final Gift2User receiver){

        if(giftsDialog == null) {
            giftsDialog = new VelleriaGiftsDialog(this);
        }


        if(giftItems.size() == 0){

            GiftListApi.getGiftList(new GiftListApi.GiftListCallback() {
                @Override
                public void onError(ApiException e) {
                    if(e != null){
                        ToastUtils.show(e.getMessage());
                    }

                }

                @Override
                public void onSuccess(List<PayGoodsGiftCommonBean.GiftBean> giftBeans) {
                    if(giftBeans != null && giftBeans.size() > 0){
                        getGiftItems(VoiceLiveRoomActivity.this).clear();
                        for(int i = 0; i < giftBeans.size(); i ++){

                            if(giftBeans.get(i) != null){
                                GiftItem giftItem = new GiftItem();
                                giftItem.setGiftId(giftBeans.get(i).getProductId());
                                giftItem.setGifPriceByWjMoney(giftBeans.get(i).getGold());
                                giftItem.setGiftName(giftBeans.get(i).getName());
                                giftItem.setGiftIconUrl(giftBeans.get(i).getIcon());
                                giftItem.setGiftEffect(giftBeans.get(i).getEffect());

                                getGiftItems(VoiceLiveRoomActivity.this).add(giftItem);
                            }
                        }
                        // Same 460 dp or 340 dp rule as in loadGiftsAndBalance.
                        if(giftBeans.size() > 4) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTwoLinesGiftView.getLayoutParams();
                            layoutParams.bottomMargin = DensityUtils.dp2px(460.0F);
                        } else {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTwoLinesGiftView.getLayoutParams();
                            layoutParams.bottomMargin = DensityUtils.dp2px(340.0F);
                        }
                        showGiftsDialogStatic(VoiceLiveRoomActivity.this, receiver);
                    }
                }
            });
        } else{

            // With the catalogue already loaded, the dialog opens at once.
            showGiftsDialog(receiver);
        }
    }



    /**
     * Gift flow for the owner: the receiver is built from roomInfo with identity "0" and the owner
     * role.
     */
    private void showOwnerGift(){

        final  Gift2User receiver = new Gift2User();
        receiver.setArgoid(roomInfo.getAgoraId());
        receiver.setUid(roomInfo.getUserId());
        receiver.setAvator(roomInfo.getAvatorUrl());
        receiver.setDisplayName(roomInfo.getUserName());
        receiver.setUserType(roomInfo.getUserType());
        receiver.setVelleriaMoneyCount(audioVolumeMessageWhat);
        receiver.setIdentity("0");
        receiver.setRole(CoreService.Role.owner.getValue());

        // 余额已知，直接展示礼物面板
        if(audioVolumeMessageWhat >= 0){

            // A known balance (0 or more) opens the dialog now. At -1 the balance is queried
            // first, and the dialog opens only on success.
            loadGiftsAndShow(receiver);


        } else{
            // 先查询余额再展示
            PayAccountRequest.queryPayAccount(new PayAccountRequest.PayAccountCallback() {
                @Override
                public void onError(ApiException e) {

                    if (e != null) {
                        ToastUtils.show(e.getMessage());
                    }
                }

                @Override
                public void onSuccess(PayAccountBean.DataBean dataBean) {

                    if (dataBean != null) {
                        setAudioVolumeMessageWhat(VoiceLiveRoomActivity.this,  dataBean.getGold());
                        receiver.setVelleriaMoneyCount(getAudioVolumeMessageWhat(VoiceLiveRoomActivity.this));

                        invokeShowGiftUser(VoiceLiveRoomActivity.this, receiver);
                    }
                }
            });
        }

        // 1.监听底部礼物点击事件 table_room_gift_click_bottom
        try {
            Map<String, Object> pros = new HashMap<>();
            pros.put("table_room_action", "table_room_gift_click_bottom");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", pros);
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 显示等待列表
     */
    private void loadApplyList(){


        // The page and its listeners are built once; each call fetches the list again.
        if(coreHelper == null) {

            coreHelper = new LiveHosterListPage(this);
            coreHelper.setTitle("等待列表");
            coreHelper.setApplyListener(new LiveHosterListPage.HostApplyListener() {
                @Override
                public void onCoHostClick(LiveRoomApplyListBean.ListBean applyBeans) {

                    // Choosing a co-host builds a Seat from the apply entry and passes it to
                    // updateSeatOnUi with true.
                    Seat seat = new Seat(applyBeans);
                    updateSeatMute(VoiceLiveRoomActivity.this, seat, true);
                }

                @Override
                public void onWaitClick(LiveRoomApplyListBean.ListBean applyBeans) {

                    // Waiting entries are converted to sender data and offered through the invite
                    // dialog with isPeerInvite true.
                    RtmMsg.FromUserBean fromUserBean = convertApplyBean(VoiceLiveRoomActivity.this, applyBeans);
                    showInviteToSeatDialogStatic(VoiceLiveRoomActivity.this, fromUserBean, true);
                }
            });

            coreHelper.setAvatarClickListener(new LiveHosterListPage.HostAvatarClickListener() {
                @Override
                public void onAvatarClick(LiveRoomApplyListBean.ListBean applyBean) {

                    // 点击查看资料
                    if(applyBean != null && StringUtils.isNotEmpty(applyBean.getUserId())) {
                        handleRoomPair(VoiceLiveRoomActivity.this, applyBean.getUserId(), applyBean.getIdentity());
                    }

                }
            });
        }

        // Requests 30 entries starting at offset 0.
        LiveApplyListApi.getApplyList(roomInfo.getRoomId(), 0, 30, null, new LiveApplyListApi.LiveApplyListCallback() {
            @Override
            public void onError(ApiException e) {

                if(e != null){
                    ToastUtils.show(e.getMessage());
                }
            }

            @Override
            public void onSuccess(LiveRoomApplyListBean.DataBean dataBean) {

                // This is true only for a seated user whose admin seat index (pendingSeatIndex) is
                // above 0 and inside the seat list, and whose seat holds the current user. Seat 0
                // never qualifies. The bounds check must come before get, or an index equal to the
                // seat count would throw.
                boolean applyingOwnSeat = isAnchorStatic(VoiceLiveRoomActivity.this)
                        && isAnchorStatic(VoiceLiveRoomActivity.this)
                        && getPendingSeatIndex(VoiceLiveRoomActivity.this) >0
                        &&  getPendingSeatIndex(VoiceLiveRoomActivity.this) < getSeats(VoiceLiveRoomActivity.this).size()
                        && getSeats(VoiceLiveRoomActivity.this).get(getPendingSeatIndex(VoiceLiveRoomActivity.this)).getUser() != null
                        && StringUtils.equals(getEnterData(VoiceLiveRoomActivity.this).getUserId(), getSeats(VoiceLiveRoomActivity.this).get(getPendingSeatIndex(VoiceLiveRoomActivity.this)).getUser().getUid());

                // The page allows management for the owner or for the admin found above; the owner
                // id and room id are passed too.
                getCoreHelper(VoiceLiveRoomActivity.this).bindData(getIsAnchor(VoiceLiveRoomActivity.this) || applyingOwnSeat, getRoomInfo(VoiceLiveRoomActivity.this).getUserId(), getRoomInfo(VoiceLiveRoomActivity.this).getRoomId() , dataBean);
                getCoreHelper(VoiceLiveRoomActivity.this).show();
            }
        });




    }

    /**
     * Confirm dialog for seating fromUserBean, used by the owner or an admin. The current dialog
     * closes first, and confirm picks the first empty seat from 1 to 5, refusing when none is free
     * or the user already sits.
     */
    private void showInviteToSeatDialog(RtmMsg.FromUserBean fromUserBean,boolean isPull1){
        dismissDialog();
        mConfirmDialog = showConfirmDialog("提示", String.format("将允许（%s）入座，参与聊天", fromUserBean.getUName()), "取消", "确认", new Runnable() {
            @Override
            public void run() {
                //主动refreshRoomState
                refreshRoomOnCancel(VoiceLiveRoomActivity.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                // 同意
                // 查看是否有空位
                refreshRoomOnConfirm(VoiceLiveRoomActivity.this);
                // Example: seats 1 and 2 occupied and 3 free: seat 3 is requested.
                int applyingSeatIndex = getPendingSeatCount(VoiceLiveRoomActivity.this);
                if (applyingSeatIndex < 0) {
                    ToastUtils.showToast("已经没有空座位了");
                    return;
                }
                if(checkUserOnSeat(VoiceLiveRoomActivity.this, fromUserBean.getUid())){
                    ToastUtils.showToast(String.format("%s 已经入座了", fromUserBean.getUName()));
                    return;
                }
                // isPull1 reaches ApplySeatCallback as accept.
                invokeUpdateSeatUser(VoiceLiveRoomActivity.this, applyingSeatIndex, fromUserBean,isPull1);
            }
        });
    }



    /**
     * 管理员点击座位中的用户
     * @param clickSeat
     */
    private void showManagerHosterMenu(final Seat clickSeat) {
        // Admin menu. The owner's seat is refused with a toast. Their own seat offers cancel,
        // leave, self mute, a room mute toggle, ear monitoring on and the apply list; another
        // user's seat offers cancel, mute (only when not muted), ask to leave, and profile.
        if (null == clickSeat) return;
        if(null == clickSeat.getUser())return;
        Logger.debug("VoiceLiv_debug","showMenuWhenManagerClickHoster");
        if (menuDialog == null) {
            menuDialog = new ActionSheetDialog(this);
        }
        menuDialog.getAppearance().setCornerRadius(20f);
        if(StringUtils.equals(roomInfo.getUserId(),clickSeat.getUser().getUid())){
            ToastUtils.showToast("管理员请不要操作桌主哦");
            return;
        }else {
            //自己点的是自己，可以显示声音开关
            if(StringUtils.equals(enterData.getUserId(),clickSeat.getUser().getUid())){
                MenuItem lockItem = null;
                // The room mute item's label and value depend on allMute at build time: when on it
                // offers turning it off (false), when off it offers turning it on (true).
                if (enterData.isAllMute()) {
                    lockItem = new MenuItem("打开房间声音", new MenuItemClickListener() {
                        @Override
                        public void onClick(MenuItem menuItem) {
                            MAlertDialog.createConfirmDialog(VoiceLiveRoomActivity.this, "确定打开房间声音", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    invokeUpdateMicState(VoiceLiveRoomActivity.this, false);
                                }
                            }).show();
                        }
                    });
                } else {
                    lockItem = new MenuItem("房间静音", new MenuItemClickListener() {
                        @Override
                        public void onClick(MenuItem menuItem) {
                            MAlertDialog.createConfirmDialog(VoiceLiveRoomActivity.this, "除了桌主，其他人静音", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    invokeUpdateMicState(VoiceLiveRoomActivity.this, true);
                                }
                            }).show();
                        }
                    });
                }
                MenuItem itemShutUp = new MenuItem("离开座位", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        MAlertDialog.createConfirmDialog(VoiceLiveRoomActivity.this, "确定离开座位", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                applyMuteState2(VoiceLiveRoomActivity.this, false);
                            }
                        }).show();
                    }
                });
                MenuItem itemClose = new MenuItem(clickSeat.getUser().isMute() ? "打开声音" : "静音", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        if (clickSeat.getUser().isMute()) {
                            applyMuteState(VoiceLiveRoomActivity.this, false);
                        } else {
                            applyMuteState(VoiceLiveRoomActivity.this, true);
                        }
                    }
                });
                MenuItem itemCancel = new MenuItem("取消", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        if(getInteractManager(VoiceLiveRoomActivity.this) != null) {
                            getInteractManager(VoiceLiveRoomActivity.this).dismiss();
                        }
                    }
                });
                MenuItem itemLinkList = new MenuItem("连麦列表", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        leaveRtcChannel(VoiceLiveRoomActivity.this);
                    }
                });

                // This menu offers only turning ear monitoring on.
                MenuItem itemEarPhone = new MenuItem("开启耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        invokeSetMicMuted(VoiceLiveRoomActivity.this, true);
                    }
                });

                itemEarPhone.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
                itemLinkList.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
                itemCancel.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
                itemShutUp.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
                itemClose.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
                lockItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
                menuDialog.setItems("",false,itemCancel,itemShutUp,itemClose,lockItem,itemEarPhone,itemLinkList);
            }else{
                MenuItem itemCheckInfo = new MenuItem("查看资料", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        handleRoomPair(VoiceLiveRoomActivity.this,clickSeat.getUser().getUid(),
                                clickSeat.getUser().getIdentity());
                    }
                });
                MenuItem itemStandupSeat = new MenuItem("请离开座位", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        updateSeatMute(VoiceLiveRoomActivity.this, clickSeat,false);
                    }
                });

                MenuItem itemClose = null;
                // A muted user gets no mute item here, and no unmute item either.
                if(clickSeat.getUser().isMute()){
                    //已经禁言了
                }else{
                    itemClose = new MenuItem("静音", new MenuItemClickListener() {
                        @Override
                        public void onClick(MenuItem menuItem) {
                            setSeatOccupied(VoiceLiveRoomActivity.this, clickSeat,true);
                        }
                    });
                    itemClose.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
                }

                MenuItem itemCancel = new MenuItem("取消", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        if(getInteractManager(VoiceLiveRoomActivity.this) != null) {
                            getInteractManager(VoiceLiveRoomActivity.this).dismiss();
                        }
                    }
                });
                itemCancel.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
                itemStandupSeat.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
                itemCheckInfo.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
                if(itemClose != null){
                    menuDialog.setItems("",false,itemCancel,itemClose,itemStandupSeat,itemCheckInfo);
                }else{
                    menuDialog.setItems("",false,itemCancel,itemStandupSeat,itemCheckInfo);
                }
            }
        }

    }



    /**
     * 主播点击座位中的用户
     * @param clickSeat
     */
    private void showOwnerHosterMenu(final Seat clickSeat) {
        // Owner menu. Their own seat offers cancel, self mute on seat 0, a room mute toggle and
        // ear monitoring. Another user's seat offers profile, gift, ask to leave, mute (only when
        // not muted), and for room user type 9 also making them admin.
        if (null == clickSeat)return;
        if(null == clickSeat.getUser())return;
        Logger.debug("VoiceLiv_debug","showMenuWhenOwnerClickHoster");
        if (menuDialog == null) {
            menuDialog = new ActionSheetDialog(this);
        }
        menuDialog.getAppearance().setCornerRadius(20f);
        if(StringUtils.equals(roomInfo.getUserId(),clickSeat.getUser().getUid())){
            //自己
            MenuItem lockItem = null;
            if (enterData.isAllMute()) {
                lockItem = new MenuItem("打开房间声音", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        MAlertDialog.createConfirmDialog(VoiceLiveRoomActivity.this, "确定打开房间声音", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                invokeUpdateMicState(VoiceLiveRoomActivity.this, false);
                            }
                        }).show();
                    }
                });
            } else {
                lockItem = new MenuItem("房间静音", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        MAlertDialog.createConfirmDialog(VoiceLiveRoomActivity.this, "除了桌主，其他人静音", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                invokeUpdateMicState(VoiceLiveRoomActivity.this, true);
                            }
                        }).show();
                    }
                });
            }

            MenuItem itemClose = new MenuItem(clickSeat.getUser().isMute() ? "打开声音" : "静音", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem menuItem) {
                    if (clickSeat.getUser().isMute()) {
                        // Self mute targets seats.get(0), the owner's seat, through muteSelf.
                        updateSeatSpeaking(VoiceLiveRoomActivity.this, getSeats(VoiceLiveRoomActivity.this).get(0),false);
                    } else {
                        updateSeatSpeaking(VoiceLiveRoomActivity.this, getSeats(VoiceLiveRoomActivity.this).get(0),true);
                    }
                }
            });
            MenuItem itemCancel = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem menuItem) {
                    if(getInteractManager(VoiceLiveRoomActivity.this) != null) {
                        getInteractManager(VoiceLiveRoomActivity.this).dismiss();
                    }
                }
            });
            MenuItem itemEarPhone;
            // The ear monitoring label comes from inEarMonitorOn at build time.
            if(inEarMonitorOn){
                itemEarPhone = new MenuItem("关闭耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        invokeSetMicEnabled(VoiceLiveRoomActivity.this, false);
                    }
                });
            }else{
                itemEarPhone = new MenuItem("开启耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        invokeSetMicEnabled(VoiceLiveRoomActivity.this, true);
                    }
                });
            }
            itemEarPhone.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            itemCancel.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            itemClose.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
            lockItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            menuDialog.setItems("",false,itemCancel,itemClose,lockItem,itemEarPhone);
        }else {
            MenuItem itemCheckInfo = new MenuItem("查看资料", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem menuItem) {
                    handleRoomPair(VoiceLiveRoomActivity.this,clickSeat.getUser().getUid(),
                            clickSeat.getUser().getIdentity());
                }
            });

            MenuItem itemGif = new MenuItem("赠送礼物", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem menuItem) {
                    if(getInteractManager(VoiceLiveRoomActivity.this) != null) {
                        getInteractManager(VoiceLiveRoomActivity.this).dismiss();
                    }
                    Gift2User giftUser = new Gift2User();
                    giftUser.setArgoid(clickSeat.getUser().getAgoraId());
                    giftUser.setUid(clickSeat.getUser().getUid());
                    giftUser.setAvator(clickSeat.getUser().getuFaceUrl());
                    giftUser.setDisplayName(clickSeat.getUser().getuName());
                    giftUser.setUserType(clickSeat.getUser().getUserType());
                    giftUser.setVelleriaMoneyCount(getAudioVolumeMessageWhat(VoiceLiveRoomActivity.this));
                    giftUser.setRole(CoreService.Role.host.getValue());
                    giftUser.setIdentity(""+clickSeat.getUser().getIdentity());

                    invokeShowGiftUser(VoiceLiveRoomActivity.this, giftUser);

                    try {
                        Map<String, Object> properties = new HashMap<>();
                        properties.put("table_room_action", "table_room_gift_click_avator");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", properties);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            MenuItem itemStandupSeat = new MenuItem("请离开座位", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem menuItem) {
                    updateSeatMute(VoiceLiveRoomActivity.this, clickSeat, false);
                }
            });
            // Set-admin opens promptSetRoomAdmin's confirmation.
            MenuItem itemAddAdmin = new MenuItem("设置为管理员", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem menuItem) {
                    invokePromptSetRoomAdmin(VoiceLiveRoomActivity.this, clickSeat);
                }
            });

            MenuItem itemClose = null;
            if(clickSeat.getUser().isMute()){
                //已经禁言了
            }else{
                itemClose = new MenuItem("静音", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        setSeatOccupied(VoiceLiveRoomActivity.this, clickSeat,true);
                    }
                });
                itemClose.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
            }

            MenuItem itemCancel = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem menuItem) {
                    if(getInteractManager(VoiceLiveRoomActivity.this) != null) {
                        getInteractManager(VoiceLiveRoomActivity.this).dismiss();
                    }
                }
            });
            itemCancel.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            itemAddAdmin.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            itemStandupSeat.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            itemGif.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            itemCheckInfo.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));

             // The admin item is added only when the current user owns the room and the room's
             // user type is 9.
             if(isAnchor && roomInfo.getUserType() == 9){
                 if(itemClose != null){
                     menuDialog.setItems("",false,itemCancel,itemClose,itemStandupSeat,itemGif,itemCheckInfo,itemAddAdmin);
                 }else{
                     menuDialog.setItems("",false,itemCancel,itemStandupSeat,itemGif,itemCheckInfo,itemAddAdmin);
                 }
             }else {
                 if(itemClose != null){
                     menuDialog.setItems("",false,itemCancel,itemClose,itemStandupSeat,itemGif,itemCheckInfo);
                 }else{
                     menuDialog.setItems("",false,itemCancel,itemStandupSeat,itemGif,itemCheckInfo);
                 }
             }
        }
    }


    public static Gson getGson(VoiceLiveRoomActivity activity) {
        return activity.gson;
    }


    /**
     * Forwards to handleUserSeatUpdate.
     */
    public static void dispatchUserSeatUpdate(VoiceLiveRoomActivity activity, int index, int status, RtmMsg.FromUserBean bean) {
        activity.handleUserSeatUpdate(index, status, bean);
    }


    /**
     * Only hides the keyboard for the given editor.
     */
    public static void sendEmojiText(VoiceLiveRoomActivity activity, EmojiEditText text) {
        KeyboardUtils.hideSoftInput(text);
    }


    public static LiveHosterListPage getCoreHelper(VoiceLiveRoomActivity activity) {
        return activity.coreHelper;
    }

    /**
     * True once a room admin exists: set on the admin's device by onSeatMuted and on the owner's
     * device by promptSetRoomAdmin.
     */
    public boolean isLiveStarted;

    public boolean isClosing;

    public ActionSheetDialog mActionSheet;

    /**
     * Seat index of the room admin, or -1 when there is none; read through getPendingSeatIndex.
     */
    public int pendingSeatIndex = -1;


    private void requestJoinSeat() {
        // The owner and seated users do not apply.
        if (isAnchor || isSpeakerOn) {
            return;
        }
        // Returns only when the view and seats are ready but RTC has not joined; any other
        // combination goes on to the dialog.
        if (isViewReady && isSeatsLoaded && !isRtcJoined) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Confirm dialog stating that taking a seat costs 30 points; confirm calls
                // LiveCohostApplyApi.
                Dialog confirmDialog = showConfirmDialog(
                        "申请加入圆桌",
                        "入座成功后，将消耗30积分\n (本场仅扣除一次)",
                        "取消", "确认",
                        new Runnable() {
                            @Override
                            public void run() {
                                dismissDialogOnCancel(VoiceLiveRoomActivity.this);
                            }
                        },
                        new Runnable() {
                            @Override
                            public void run() {
                                dismissDialogOnConfirm(VoiceLiveRoomActivity.this);
                                LiveCohostApplyApi.applyCohost(getRoomInfo(VoiceLiveRoomActivity.this).getRoomId(), null, new LiveCohostApplyApi.LiveCohostApplyListener() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                        Logger.d(LOG_TAG, "LiveCohostApplyRequest result:" + aBoolean);
                                        try {
                                            Map<String, Object> trackAttributes = new HashMap<>();
                                            trackAttributes.put("table_room_action", "apply");
                                            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", trackAttributes);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // On a true reply, command code 2 is sent as a peer
                                        // message to the owner's agora id, and a delivered message
                                        // marks the request in the bottom bar.
                                        if (aBoolean) {
                                            // 发送成功
                                            RtmMsg sentRtmMsg = CmdMessageFactory.getInstance().createCmdMessage(2, "", isAnchor,
                                                    isAnchorStatic(VoiceLiveRoomActivity.this),
                                                    getRoomInfo(VoiceLiveRoomActivity.this),
                                                    getEnterData(VoiceLiveRoomActivity.this));
                                            RtmManager.getInstance().sendPeerMessage(getRoomInfo(VoiceLiveRoomActivity.this).getAgoraId(),
                                                    getGson(VoiceLiveRoomActivity.this).toJson(sentRtmMsg, RtmMsg.class), new ResultCallback() {
                                                @Override
                                                public void onSuccess(Object o) {
                                                    ToastUtils.show("请求发送成功，请等候桌主同意");
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mBottomBar.markSeatRequested();
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onFailure(ErrorInfo errorInfo) {
                                                    ToastUtils.show("请求发送失败，请稍后再试");
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onError(ApiException e) {
                                        Logger.d(LOG_TAG, "LiveCohostApplyRequest error:" + e.getMessage());
                                        if (e != null) {
                                            // Error code 4011 (fewer than 30 points) offers a way
                                            // to the user page through onGetScoreClick; other
                                            // errors show their message.
                                            if (e.getCode() == 4011) {
                                                setActiveDialog(VoiceLiveRoomActivity.this, createConfirmDialog(VoiceLiveRoomActivity.this,
                                                        "申请失败", "无发申请, 当前积分不足30积分",
                                                        "取消", "获得积分",
                                                        new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                dismissDialogOnCancel(VoiceLiveRoomActivity.this);
                                                            }
                                                        },
                                                        new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                onGetScoreClick(VoiceLiveRoomActivity.this);
                                                            }
                                                        }
                                                ));
                                                try {
                                                    Map<String, Object> trackAttributes = new HashMap<>();
                                                    trackAttributes.put("table_room_action", "apply_fail_as_score");
                                                    AnalyticsTracker.getInstance().trackObjectEvent("chat_event", trackAttributes);
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            } else {
                                                ToastUtils.show(e.getMessage());
                                            }
                                        }
                                    }
                                });
                            }
                        }

                );
                setCurrentDialog(VoiceLiveRoomActivity.this, confirmDialog);
            }
        });
    }


    /**
     * Closes the profile card if it is showing, then fills the follow view, created once, with the
     * user.
     */
    private void showMiniProfile(UserMiniProfileBean.DataBean userInfo) {
        if (mChatService != null && mChatService.isShowing()) {
            mChatService.dismiss();
        }
        if (chatRoomController == null) {
            chatRoomController = new MiniPersonFollowView(this);
        }
        chatRoomController.setUserInfo(userInfo);
    }


    /**
     * Topic card, created once, filled from roomInfo before it is shown.
     */
    private void showTopicCard() {
        if (mLiveManager == null) {
            mLiveManager = new VoiceLiveTopicDialog(this);
        }
        mLiveManager.setListBean(roomInfo);
        mLiveManager.setTopic(roomInfo.getTitle());
        mLiveManager.showTopic();
    }


    /**
     * Tells the room the topic changed: command code 201 with {"title": topic} to the channel,
     * then a chat line sent with history and shown locally. Any exception stops the rest and is
     * printed.
     */
    private void sendTopicUpdate(final String topic) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("title", topic);
            String jsonBody = jsonObject.toString();
            RtmMsg sendMsg = CmdMessageFactory.getInstance().createCmdMessage(
                    201, jsonBody, isAnchor, isSpeakerOn, roomInfo, enterData);
            String msgJsonString = gson.toJson(sendMsg, RtmMsg.class);
            RtmManager.getInstance().sendChannelMessage(msgJsonString);
            final RtmMsg messageBean = RtmMessageFactory.getInstance().createUserChatMessage(
                    "修改了圆桌话题", isAnchor, isSpeakerOn, roomInfo, enterData);
            RtmManager.getInstance().sendChannelMessageWithHistory(gson.toJson(messageBean, RtmMsg.class), true);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMessageList.addRtmMessage(messageBean);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * Hides the message editor and keyboard before opening the topic editor, which is created once
     * with topicListener.
     */
    private void showTopicEditCardView() {
        if (mMessageEdit != null && mMessageEdit.getVisibility() == View.VISIBLE) {
            mMessageEdit.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(mMessageEdit.getMessageEdit());
        }
        if (dialogHelper == null) {
            dialogHelper = new TopicEditDialog(this);
            dialogHelper.setListener(topicListener);
        }
        dialogHelper.showText(roomInfo.getTitle());
    }


    private void applyOriginalVoiceEffect() {
        // 设置原声: pitch, the equalization bands and the reverb keys the presets set go back to
        // neutral.
        RtcManager.getInstance().getEngine().setLocalVoicePitch(1.0);
        RtcManager.getInstance().resetVoiceEqualizationAndReverb();
    }


    private void applyBoyVoiceEffect() {
        // Pitch 0.8 lowers the voice to 80% of the original pitch. The reverb and equalization
        // settings stay in effect until another preset or the original voice overwrites them.
        RtcManager.getInstance().getEngine().setLocalVoicePitch(0.8);
        RtcManager.getInstance().getEngine().setLocalVoiceEqualization(6, -3);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(1, 7);

        try {
            Map<String, Object> trackAttributes = new HashMap<>();
            trackAttributes.put("table_room_action", "sound_effect");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", trackAttributes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void applyGirlVoiceEffect() {
        // Pitch 1.3 raises the voice to 130% of the original. This preset sets reverb keys 0 to 4,
        // while applyBoyVoiceEffect sets only key 1, so switching from this preset to that one
        // keeps keys 0, 2, 3 and 4 and equalization band 4 from here until
        // applyOriginalVoiceEffect resets them.
        RtcManager.getInstance().getEngine().setLocalVoicePitch(1.3);
        RtcManager.getInstance().getEngine().setLocalVoiceEqualization(4, -9);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(0, -8);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(1, -20);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(2, 31);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(3, 52);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(4, 27);

        try {
            Map<String, Object> trackAttributes = new HashMap<>();
            trackAttributes.put("table_room_action", "sound_effect");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", trackAttributes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Profile card for toUid. Identity "3" on the target, then on the current user, blocks it with
     * a toast; otherwise the mini profile is loaded and set into the dialog, which is created
     * once.
     */
    private void showMiniProfileCard(String toUid, String toIdentity) {
        // The toast text differs when toUid is the current user.
        if (StringUtils.equals("3", toIdentity)) {
            ToastUtils.show(StringUtils.equals(toUid, UserSession.getInstance().getAvailableUserId()) ? "当前选择了随机身份，无法查看资料" : "对方为随机身份，无法查看资料");
            return;
        }
        if (StringUtils.equals("3", enterData.getIdentity())) {
            ToastUtils.show("您当前使用随机身份，无法查看其他人资料");
            return;
        }
        Logger.d(LOG_TAG, "showUserProfileMiniCard enter  toUid:" + toUid);
        Logger.d(LOG_TAG, "showUserProfileMiniCard start OtherUserProfileRequest");
        UserMiniProfileRequest.loadUserMiniProfile(toUid, new UserMiniProfileRequest.UserMiniProfileCallback() {

            @Override
            public void onError(ApiException exception) {
                if (exception != null) {
                    ToastUtils.show(exception.getMessage());
                }
                Logger.d(LOG_TAG, "OtherUserProfileRequest error");
            }

            @Override
            public void onSuccess(UserMiniProfileBean.DataBean result) {
                Logger.d(LOG_TAG, "OtherUserProfileRequest success (result!=null) :" + (result != null));
                if (result != null) {
                    if (getRoomManager(VoiceLiveRoomActivity.this) == null) {
                        setRoomManager(VoiceLiveRoomActivity.this, new MiniProfileDialog(VoiceLiveRoomActivity.this));
                    }
                    // The dialog's callback opens the float window without exiting the room on
                    // refusal.
                    getRoomManager(VoiceLiveRoomActivity.this).setCallback(
                            new MiniProfileDialog.Callback() {

                                @Override
                                public void run() {
                                    invokeCheckOverlayPermission(VoiceLiveRoomActivity.this, false);
                                }
                            }
                    );
                    getRoomManager(VoiceLiveRoomActivity.this).setProfile(result);
                    Logger.d(LOG_TAG, "mMiniPersonInfoDialog show");
                    try {
                        Map<String, Object> trackAttributes = new HashMap<>();
                        trackAttributes.put("chat_action", "profile");
                        trackAttributes.put("table_room_action", "mini_profile_show");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", trackAttributes);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

        });
    }


    private void handleUserSeatUpdate(int mWaitingSeatIndex, int sourceStatus, RtmMsg.FromUserBean fromUserBean) {
        // Seats fromUserBean at the given index. Room-wide mute is copied onto both the seat data
        // and the user, which changes the passed bean. The result goes to the channel with command
        // code 9, and applySeatInfo applies it locally, which takes effect only for status 1.
        SeatInfo seatInfo = new SeatInfo();
        seatInfo.setSeatIndex(mWaitingSeatIndex);
        seatInfo.setSeatStatus(sourceStatus);
        seatInfo.setMuted(enterData.isAllMute());
        fromUserBean.setMute(enterData.isAllMute());
        seatInfo.setSeatUser(fromUserBean);

        String jsonMsg = gson.toJson(seatInfo, SeatInfo.class);
        RtmMsg sendMsg = CmdMessageFactory.getInstance().createCmdMessage(9, jsonMsg, isAnchor, isSpeakerOn, roomInfo, enterData);
        RtmManager.getInstance().sendChannelMessage(gson.toJson(sendMsg, RtmMsg.class));

        // 本地显示上麦成功
        applySeatInfo(mWaitingSeatIndex, seatInfo);
    }


    /**
     * Effect dialog whose choice also seats the user at mWaitingSeatIndex. It applies the effect,
     * switches to role 1 with the mic following allMute, sets the seated state and host role,
     * announces the seat in chat, and then asks the server through startCohost.
     */
    private void showVoiceEffectForSeat(final int mWaitingSeatIndex) {
        if (mRoomHelper == null) {
            mRoomHelper = new VoiceEffectDialog(this);
        }
        mRoomHelper.showWithTitle(new VoiceEffectDialog.VoiceEffectListener() {

            @Override
            public void onSelect(int which) {
                // which 0, 1 and 2 map to original, lowered and raised pitch; any other value
                // leaves the effect unchanged.
                setApplyingSeatIndex(VoiceLiveRoomActivity.this, which);
                if (getApplyingSeatIndex(VoiceLiveRoomActivity.this) == 0) {
                    resetRtcState(VoiceLiveRoomActivity.this);
                } else if (getApplyingSeatIndex(VoiceLiveRoomActivity.this) == 1) {
                    resetRoomStatic(VoiceLiveRoomActivity.this);
                } else if (getApplyingSeatIndex(VoiceLiveRoomActivity.this) == 2) {
                    applyEffectOptionTwo(VoiceLiveRoomActivity.this);
                }

                RtcManager.getInstance().getEngine().setClientRole(1);
                if (getEnterData(VoiceLiveRoomActivity.this).isAllMute()) {
                    RtcManager.getInstance().getEngine().enableLocalAudio(false);
                } else {
                    RtcManager.getInstance().getEngine().enableLocalAudio(true);
                }
                // Local state is seated before the server replies; a server error only shows a
                // toast and does not undo it.
                setSpeakerOn(VoiceLiveRoomActivity.this, true);
                setSeatIndex(VoiceLiveRoomActivity.this, mWaitingSeatIndex);
                final RtmMsg messageBean = RtmMessageFactory.getInstance().createUserChatMessage(
                        "我加入了座位", isAnchor, isAnchorStatic(VoiceLiveRoomActivity.this),
                        getRoomInfo(VoiceLiveRoomActivity.this), getEnterData(VoiceLiveRoomActivity.this));
                // The announcement goes through sendChannelMessage, not the history variant used
                // for typed chat.
                RtmManager.getInstance().sendChannelMessage(getGson(VoiceLiveRoomActivity.this).toJson(messageBean, RtmMsg.class));

                // 将玩家状态设置为主播
                setRole(VoiceLiveRoomActivity.this, CoreService.Role.host);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMessageList.addRtmMessage(messageBean);
                        mBottomBar.setRole(getRole(VoiceLiveRoomActivity.this));
                        mHostPanel.setRole(getRole(VoiceLiveRoomActivity.this));
                    }
                });

                try {
                    // 开始连麦
                    LiveStartCohostRequest.startCohost(
                            getRoomInfo(VoiceLiveRoomActivity.this).getRoomId(),
                            mWaitingSeatIndex,
                            new LiveStartCohostRequest.LiveStartCohostCallback() {

                                @Override
                                public void onError(ApiException exception) {
                                    if (exception != null) {
                                        Logger.d(LOG_TAG, "LiveStartCohostRequest error:" + exception.getMessage());
                                        ToastUtils.show(exception.getMessage());
                                    }
                                }

                                @Override
                                public void onSuccess(Boolean result) {
                                    if (result) {
                                        Logger.d(LOG_TAG, "LiveStartCohostRequest result:" + result.toString());
                                        Map<String, Object> trackAttributes = new HashMap<>();
                                        trackAttributes.put("chat_mic", "point");
                                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", trackAttributes);
                                    }
                                }

                            }
                    );
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }, true);
        mRoomHelper.showDialog();
    }


    /**
     * Effect-only dialog for a seated user; showWithSelection receives the last choice,
     * applyingSeatIndex.
     */
    private void showVoiceEffectSelection() {
        if (mRoomHelper == null) {
            mRoomHelper = new VoiceEffectDialog(this);
        }
        mRoomHelper.showWithSelection(new VoiceEffectDialog.VoiceEffectListener() {
            @Override
            public void onSelect(int which) {
                setApplyingSeatIndex(VoiceLiveRoomActivity.this, which);
                if (getApplyingSeatIndex(VoiceLiveRoomActivity.this) == 0) {
                    resetRtcState(VoiceLiveRoomActivity.this);
                } else if (getApplyingSeatIndex(VoiceLiveRoomActivity.this) == 1) {
                    resetRoomStatic(VoiceLiveRoomActivity.this);
                } else if (getApplyingSeatIndex(VoiceLiveRoomActivity.this) == 2) {
                    applyEffectOptionTwo(VoiceLiveRoomActivity.this);
                }


            }
        }, true, applyingSeatIndex);
        mRoomHelper.showDialog();
    }



    /**
     * Builds sender data from an apply-list entry with mute off, an empty temp name and the host
     * role.
     */
    private RtmMsg.FromUserBean toFromUserBean(LiveRoomApplyListBean.ListBean listBean) {
        RtmMsg.FromUserBean suo = new RtmMsg.FromUserBean();
        suo.setUid(listBean.getUserId());
        suo.setUName(listBean.getUserName());
        suo.setTempName("");
        suo.setAgoraId(listBean.getAgoraId());
        suo.setUFaceUrl(listBean.getAvatorUrl());
        suo.setIdentity(listBean.getIdentity());
        suo.setMute(false);
        suo.setUserType(listBean.getUserType());
        suo.setRole(CoreService.Role.host.getValue());
        suo.setIconProfile(listBean.getIconProfile());
        return suo;
    }


    public static void invokeShowMiniProfile(VoiceLiveRoomActivity activity, UserMiniProfileBean.DataBean bean) {
        activity.showMiniProfile(bean);
    }


    public static void invokeShowVoiceEffectForSeat(VoiceLiveRoomActivity activity, int seatIndex) {
        activity.showVoiceEffectForSeat(seatIndex);
    }


    public static void onOtherSeatClick(VoiceLiveRoomActivity activity, Seat seat) {
        activity.showSeatMenu(seat);
    }


    public static boolean getLiveStarted(VoiceLiveRoomActivity activity) {
        return activity.isLiveStarted;
    }


    public static void applyMuteState(VoiceLiveRoomActivity activity, boolean enabled) {
        activity.muteUserMic(enabled);
    }


    public static boolean setLiveStarted(VoiceLiveRoomActivity activity, boolean started) {
        activity.isLiveStarted = started;
        return started;
    }


    public static void requestDismissDialog(VoiceLiveRoomActivity activity) {
        dismissCurrentDialog(activity);
    }


    public static int getPendingSeatIndex(VoiceLiveRoomActivity activity) {
        return activity.pendingSeatIndex;
    }


    public static void doDismissDialog(VoiceLiveRoomActivity activity) {
        dismissCurrentDialog(activity);
    }


    public static int setPendingSeatIndex(VoiceLiveRoomActivity activity, int seatIndex) {
        activity.pendingSeatIndex = seatIndex;
        return seatIndex;
    }


    public static void onOwnSeatClick(VoiceLiveRoomActivity activity, Seat seat) {
        activity.showManagerHosterMenu(seat);
    }


    public static Dialog replaceDialog(VoiceLiveRoomActivity activity, Dialog dialog) {
        activity.mConfirmDialog = dialog;
        return dialog;
    }


    public static boolean getIsAnchor(VoiceLiveRoomActivity activity) {
        return activity.isAnchor;
    }


    public static void performDismissDialog(VoiceLiveRoomActivity activity) {
        dismissCurrentDialog(activity);
    }


    public static void onHostSeatClick(VoiceLiveRoomActivity activity, Seat seat) {
        activity.showOwnerHosterMenu(seat);
    }


    public static void triggerDismissDialog(VoiceLiveRoomActivity activity) {
        dismissCurrentDialog(activity);
    }

    public int mCurrentIndex = -1;


    /**
     * Joins RTM in sequence: login, create the channel with channelListener, then join. After
     * joining it publishes attributes, loads history on the UI thread, sets up RTC, and for
     * non-owners schedules the follow check. Any failure shows a toast and finishes.
     */
    private void joinRoom() {
        RtmManager.getInstance().login(enterData.getRtmToken(), enterData.getAgoraId(), new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                RtmManager.getInstance().createChannel(getRoomInfo(VoiceLiveRoomActivity.this).getRtmChannelId(),
                        getRtmChannelListener(VoiceLiveRoomActivity.this));
                RtmManager.getInstance().joinChannel(new ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        Logger.log("VoiceLiv_debug", "joinRtmChannel Success");
                        invokeRefreshRoom(VoiceLiveRoomActivity.this);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                invokeCleanup(VoiceLiveRoomActivity.this);
                            }
                        });
                        // initRtcEngine runs inside this callback and posts refreshSeats to the UI
                        // thread itself.
                        invokePostSeatSync(VoiceLiveRoomActivity.this);
                        if (!getIsAnchor(VoiceLiveRoomActivity.this)) {
                            // 5 * 60 * 1000 = 300000 ms.
                            getHandler(VoiceLiveRoomActivity.this).postDelayed(getDelayedRunnable(VoiceLiveRoomActivity.this), 5 * 60 * 1000);
                        }
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        Logger.log("VoiceLiv_debug", "joinRtmChannel onFailure:" + errorInfo.toString());
                        ToastUtils.show("加入房间失败，请稍后再试。");
                        VoiceLiveRoomActivity.this.finish();
                    }
                });
                // The peer listener is set right after the join starts, before its result arrives.
                RtmManager.getInstance().setClientListener(getRtmClientListener(VoiceLiveRoomActivity.this));
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                //login failed
                ToastUtils.show("加入房间失败，请稍后再试。");
                VoiceLiveRoomActivity.this.finish();
            }
        });
    }


    public static void invokeShowTopicEditCardView(VoiceLiveRoomActivity activity) {
        activity.showTopicEditCardView();
    }


    /**
     * Labels and actions are passed on in the given order; confirmAction goes into
     * showConfirmDialog's first Runnable slot.
     */
    public static Dialog createConfirmDialog2(final VoiceLiveRoomActivity context, String title, String message, String positiveLabe, String negativeLabel, final Runnable confirmAction, final Runnable cancelAction) {
        return context.showConfirmDialog(title, message, positiveLabe, negativeLabel, confirmAction, cancelAction);
    }


    /**
     * Opens the gift dialog for giftUser with room type 1. A chosen gift becomes a
     * VelleriaSendGiftInfo for sendGiftWithThrottle, and the charge button starts the payment
     * flow.
     */
    private void showGiftsDialog(Gift2User giftUser) {
        if (giftUser != null) {
            giftUser.setRoomType(1);
        }
        giftsDialog.showGifts(giftItems, giftUser, new VelleriaGiftsDialog.GiftSendListener() {
            @Override
            public void onGiftSend(Gift2User giftUser, int index, int quantity, GiftItem giftItem) {
                VelleriaSendGiftInfo giftInfo = new VelleriaSendGiftInfo();

                giftInfo.senderFaceUrl = getEnterData(VoiceLiveRoomActivity.this).getAvatorUrl();
                giftInfo.senderName = getEnterData(VoiceLiveRoomActivity.this).getUserName();
                giftInfo.senderUid = getEnterData(VoiceLiveRoomActivity.this).getUserId();
                giftInfo.senderIdentity = getEnterData(VoiceLiveRoomActivity.this).getIdentity();
                giftInfo.senderArgId = getEnterData(VoiceLiveRoomActivity.this).getAgoraId();
                // Seated wins over owner: a seated user sends as host, otherwise the owner as
                // owner, otherwise the sender is audience.
                giftInfo.senderRole = isAnchorStatic(VoiceLiveRoomActivity.this) ? CoreService.Role.host.getValue() : getIsAnchor(VoiceLiveRoomActivity.this) ? CoreService.Role.owner.getValue() : CoreService.Role.audience.getValue();
                giftInfo.senderUserType = getEnterData(VoiceLiveRoomActivity.this).getUserType();

                giftInfo.receiverFaceUrl = giftUser.getAvator();
                giftInfo.receiverName = giftUser.getDisplayName();
                giftInfo.receiverUid = giftUser.getUid();
                giftInfo.receiverIdentity = giftUser.getIdentity();
                giftInfo.receiverRole = giftUser.getRole();
                giftInfo.receiverArgoid = giftUser.getArgoid();
                giftInfo.receiverUserType = giftUser.getUserType();

                giftInfo.giftFaceUrl = giftItem.getGiftIconUrl();
                giftInfo.giftId = giftItem.getGiftId();
                giftInfo.giftName = giftItem.getGiftName();
                giftInfo.giftEffect = giftItem.getGiftEffect();
                giftInfo.giftGold = giftItem.getGifPriceByWjMoney();
                VoiceLiveRoomActivity.sendGiftWithLimit(VoiceLiveRoomActivity.this, giftInfo);
            }

        }, new VelleriaGiftsDialog.ChargeClickListener() {
            @Override
            public void onChargeClick() {
                // isInRoom lets onCustomMessageEvent pass the recharge result on to
                // ChargePayManager.
                setRoomFlag(VoiceLiveRoomActivity.this, true);
                ChargePayManager.getInstance().charge(VoiceLiveRoomActivity.this, "", -1, VelleriaChargeBean.sWalletChargeMode, null, null, new ChargePayManager.PayCallback() {
                    @Override
                    public void onSuccess() {
                        // After payment the balance is read again into the dialog; a null result
                        // or an error closes both the charge and gift dialogs.
                        PayAccountRequest.queryPayAccount(new PayAccountRequest.PayAccountCallback() {

                            @Override
                            public void onSuccess(PayAccountBean.DataBean data) {
                                if (data != null) {
                                    VoiceLiveRoomActivity.getGiftsDialog(VoiceLiveRoomActivity.this).updateBalance(data.getGold());
                                    ChargePayManager.getInstance().dismissDialog();

                                } else {
                                    ChargePayManager.getInstance().dismissDialog();
                                    VoiceLiveRoomActivity.getGiftsDialog(VoiceLiveRoomActivity.this).dismiss();
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                                ChargePayManager.getInstance().dismissDialog();
                                VoiceLiveRoomActivity.getGiftsDialog(VoiceLiveRoomActivity.this).dismiss();
                            }
                        });


                        try {
                            Map<String, Object> mapArgs = new HashMap<>();
                            mapArgs.put("table_room_action", "table_room_charge_ok");
                            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", mapArgs);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure() {
                        ChargePayManager.getInstance().dismissDialog();

                    }

                });


            }
        });
    }




    /**
     * Three startup jobs run in this order, the first two asynchronous. Whichever of RTC setup,
     * seat fetch and view setup finishes last lets refreshSeats build the seats.
     */
    @Override
    public void onPermissionsGranted() {
        joinRoom();
        loadSeatList();
        setupRoomView();
        try {
            Map<String, Object> mapArgs = new HashMap<>();
            mapArgs.put("table_room_action", "enter");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", mapArgs);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * Ignored while the topic editor is showing. Otherwise the message editor's bottom margin
     * becomes the keyboard height, and a hidden keyboard also hides the editor.
     */
    @Override
    public void onKeyboardHeightChanged(boolean visible, int height) {
        if (dialogHelper != null && dialogHelper.isShowing()) {
            return;
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mMessageEdit.getLayoutParams();
        params.bottomMargin = height;
        mMessageEdit.setLayoutParams(params);

        if (visible) {
            // A visible keyboard focuses the editor and resets the list.
            mMessageEdit.setEditClicked();
            if (mMessageList != null) {
                mMessageList.reset();
            }

        } else {
            mMessageEdit.setVisibility(View.GONE);
        }
    }



    /**
     * Tears down in order: apply sound, handler messages, the server session (close for the owner,
     * leave for others), dialogs, float binding, keyboard, profile card, RTC, RTM, static state,
     * exit event and gift queue, then the normal finish with its slide animation.
     */
    @Override
    public void finish() {

        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }

        // Clears every pending message and runnable, the follow check and the 30 s loop included.
        if (handler != null) {
            handler.removeMessages(MSG_AUTO_EXIT);
            handler.removeCallbacksAndMessages(null);
        }
        // For the owner the handler is also nulled, then the room is closed on the server; replies
        // are only logged.
        if (isAnchor) {
            try {
                killHandler();

                LiveCloseRoomRequest.closeLiveRoom(roomInfo.getRoomId(), new LiveCloseRoomRequest.LiveCloseRoomCallback() {
                    @Override
                    public void onSuccess(LiveCloseRoomBean.DataBean data) {
                        Logger.log("VoiceLiv_debug", "LiveCloseRoomRequest result:" + data.toString());
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e != null) {
                            Logger.log("VoiceLiv_debug", "LiveCloseRoomRequest error:" + e.getMessage());
                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            try {

                // Others tell the server they left; replies are only logged.
                LiveRoomOutApi.leaveRoom(roomInfo.getRoomId(), new LiveRoomOutApi.LiveRoomOutCallback() {
                    @Override
                    public void onSuccess(Boolean data) {
                        Logger.log("VoiceLiv_debug", "LiveRoomOutRequest result:" + data.toString());
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e != null) {
                            Logger.log("VoiceLiv_debug", "LiveRoomOutRequest error:" + e.getMessage());
                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
        dismissDialog();
        // Unbinds only when bindService succeeded, then clears the flag so the service is not
        // unbound twice.
        if (allMuted) {
            unbindService(floatServiceConnection);
            allMuted=false;
        }
        KeyboardUtils.release(this);


        if (mChatService != null && mChatService.isShowing()) {
            mChatService.dismiss();
        }
        // The event handler is removed before leaving the channel, and the field is then nulled.
        if (RtcManager.getInstance().getEngine() != null) {
            RtcManager.getInstance().getEngine().removeHandler(mRtcEventHandler);
            mRtcEventHandler = null;
            RtcManager.getInstance().getEngine().leaveChannel();
            RtcManager.getInstance().release();
        }

        // The RTM client listener is cleared before leaving the channel and logging out.
        RtmManager.getInstance().setClientListener(null);
        RtmManager.getInstance().leaveChannel();
        RtmManager.getInstance().logout();
        RtmManager.getInstance().release();
        sInRoom = false;

        // Posted on the default EventBus so that subscribers learn the room was left.
        EventBus.getDefault().post(new RoomExitEvent());

        stopGiftAnimations();
        super.finish();
        overridePendingTransition(R.anim.tb_activity_left_in, R.anim.tb_activity_right_out);
    }


    /**
     * Request code 0 returns from the overlay settings opened by enterFloatWindow. Refusal shows a
     * toast; on approval, after 400 ms the float service is bound, the task goes to the back, and
     * room info is pushed if the service has already connected.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VoiceLiveFloatWinfowServices.isFloatShowing = true;
                            Intent intent = new Intent(VoiceLiveRoomActivity.this,
                                    VoiceLiveFloatWinfowServices.class);

                            setAllMuted(VoiceLiveRoomActivity.this, bindService(intent, floatServiceConnection, BIND_AUTO_CREATE));

                            VoiceLiveRoomActivity.this.moveTaskToBack(true);
                            if (isMuteEnabled(VoiceLiveRoomActivity.this)){
                                if (getFloatWindowServices(VoiceLiveRoomActivity.this) != null) {
                                    getFloatWindowServices(VoiceLiveRoomActivity.this).updateRoomInfo(getRoomInfo(VoiceLiveRoomActivity.this));
                                }
                            }
                        }
                    }, 400);
                }
            }
        }
    }


    /**
     * Back goes to the float window; if overlay permission is missing, cancelling its dialog exits
     * the room.
     */
    @Override
    public void onBackPressed() {
        enterFloatWindow(true);
    }


    /**
     * Header buttons: exit, stats close, share, and minimize (float window without exiting on
     * refusal).
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.chat_room_exit_btn) {
            exitRoom();
        } else if (view.getId() == R.id.stats_close_btn) {
            closeStatsView();
        } else if (view.getId() == R.id.chat_room_share_btn) {
            gotoShare();
        } else if (view.getId() == R.id.chat_room_mini_btn) {
            enterFloatWindow(false);
        }
    }



    /**
     * Views are bound before parseIntentExtras, because the room setup that follows uses the bound
     * fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_voice_live_chat_room);
        ButterKnife.bind(this);
        parseIntentExtras(getIntent());
    }



    @Override
    public void onPause() {
        super.onPause();
        unregisterNetworkReceiver();
        // While paused, the room is recorded as active in static state, so it can be restored from
        // elsewhere; a room that is finishing is not active.
        sInRoom = !isFinishing();
        cachedRoomBean = roomInfo;
    }


    /**
     * Coming back from the float window unbinds the service.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        Logger.log("VoiceLiv_debug", "onRestart");
        overridePendingTransition(R.anim.tb_layout_alpha_in, R.anim.tb_layout_alpha_out);
        if (allMuted) {
            unbindService(floatServiceConnection);
            allMuted=false;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        registerNetworkReceiver();
        // Visible again: the room is no longer recorded as running in the background, and the
        // float service is unbound.
        sInRoom = false;
        cachedRoomBean = null;
        if (allMuted) {
            unbindService(floatServiceConnection);
            allMuted=false;
        }
    }



    @OnClick(R.id.chat_room_tv_view_follow)
    public void requestFollowHoster() {

        // Follows the owner for the session user; a success hides the follow button.
        UserRelationFollowingRequest.followUser(UserSession.getInstance().getAvailableUserId(), roomInfo.getUserId(), new UserRelationFollowingRequest.UserRelationFollowingListener() {
            @Override
            public void onSuccess(Boolean followed) {
                if (followed) {
                    mUnFollowInHeader.setVisibility(View.GONE);
                    ToastUtils.show("关注成功");
                    try {
                        Map<String, Object> mapArgs = new HashMap<>();
                        mapArgs.put("table_room_action", "follow_from_avator");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", mapArgs);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else {
                    ToastUtils.show("请求关注失败");
                }
            }

            @Override
            public void onError(ApiException ex) {
                if (ex != null) {
                    ToastUtils.show(ex.getMessage());
                }
            }
        });
    }


    @OnClick({R.id.chat_room_item_layout_right, R.id.chat_room_anchor_icon_bottom, R.id.chat_room_anchor_icon_top})
    public void showAudienceListView() {
        showAudienceList();
    }



    @OnClick({R.id.chat_room_tv_host_name, R.id.chat_room_img_host_icon, R.id.chat_room_tv_host_id})
    public void showHosterUserProfileView() {
        // Opens the owner's profile card when an owner id exists.
        if (roomInfo != null && StringUtils.isNotEmpty(roomInfo.getUserId())) {
            showMiniProfileCard(roomInfo.getUserId(), roomInfo.getIdentity());
        }
    }


    @Override
    public void onLayoutReady() {
        RelativeLayout topBar = findViewById(R.id.chat_room_top_bar);
        if (topBar != null) {
            RelativeLayout.LayoutParams layout2 = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
            // The top bar moves down by displayType; a margin of 20 with displayType 60 becomes
            // 80.
            layout2.topMargin = layout2.topMargin + displayType;
            topBar.setLayoutParams(layout2);
        }
    }


    @Override
    public void onCustomMessageEvent(BaseEvent event) {
        // follow state of a user changed
        if (event.getType() == 23) {

            // Type 23 carries a FollowUserEvent. Any such event for the owner shows the follow
            // button, whatever it says about following.
            FollowUserEvent followUserEvent = (FollowUserEvent) event;
            if (StringUtils.isEqual(roomInfo.getUserId(), followUserEvent.userId)) {
                mUnFollowInHeader.setVisibility(View.VISIBLE);
            }

        // result of a recharge
        } else if (event.getType() == 3) {
            boolean status = ((RechargeResultEvent) event).isSuccess();
            // Recharge results (type 3) count only after a charge was started here; the flag is
            // then cleared.
            if (isInRoom) {
                ChargePayManager.getInstance().notifyResult(status);
                if (!status) {
                    ToastUtils.show("充值失败");
                }
                isInRoom = false;
            }
        }
    }
}
