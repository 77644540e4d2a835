/*
 * Runs a two-seat private voice room, seat 0 for the owner and seat 1 for one guest, using Agora
 * RTC for audio and RTM for chat and commands. getIntentInfo reads the room and session,
 * onPermissionsGranted joins RTM, and initSeats runs once RTC setup and the seat list have
 * reported to checkInitComplete. Channel and peer commands reach roomEventListener through
 * CmdMessageParser and update the shared seats, micIndex, isCohosting and role fields and the
 * panels. A Handler repeats two server calls and carries volume levels; guest time comes from gold
 * divided by the per-minute price. Leaving ends in releaseRoomResources, which tears down RTC and
 * RTM.
 */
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
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;
import app.chat.message2.CmdMessageParser;
import app.api.request.LiveStopCohostApi;
import com.velleria.home.live.cmd.SeatInfo;
import com.velleria.home.live.struct.SeatCmdBean;
import com.velleria.home.live.struct.SeatUser;
import app.chat.message2.CmdMessageFactory;
import app.prefs.UserSession;
import app.rtc.RtcManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import androidx.annotation.NonNull;
import com.velleria.base.http.api.apibeans.LiveSeatListBean;
import util.SoundPlayerFactory;
import java.util.Arrays;
import org.json.JSONObject;
import app.api.request.LiveSeatListApi;
import app.api.request.LiveMuteApi;
import app.api.request.LiveRoomCohostHeartbeatApi;
import app.api.request.LiveRoomOutApi2;
import app.api.request.LiveRoomModifyRequest;
import com.velleria.base.http.api.apibeans.LiveInvitedBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import app.api.request.InviteCohostRequest;
import app.api.request.OtherUserProfileRequest;
import androidx.emoji.widget.EmojiEditText;
import com.velleria.base.http.api.apibeans.LiveAddBlackListBean;
import com.velleria.base.http.api.apibeans.LiveRoomApplyListBean;
import com.velleria.base.http.api.apibeans.LiveRoomAudienceListBean;
import util.ResourceUtils;
import io.agora.rtm.RtmAttribute;
import actionsheet.MenuItem;
import actionsheet.MenuItemClickListener;
import app.api.request.LiveAddBlackListApi;
import app.api.request.LiveApplyListApi;
import app.api.request.LiveCohostApplyV3Api;
import app.api.request.PayAccountRequest;
import app.pay.ChargePayManager;
import dialog.BaseDialog;
import android.content.DialogInterface;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.velleria.base.http.api.apibeans.LiveInvitedConfirmBean;
import com.velleria.base.http.api.apibeans.PayAccountBean;
import app.api.request.LiveCloseRoomRequest;
import app.api.request.LiveRoomOutApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import app.api.request.LiveConfirmInviteApi;
import app.api.request.LiveStartCohostV3Request;
import com.velleria.base.http.api.apibeans.VelleriaChargeBean;
import event.RoomExitEvent;
import org.greenrobot.eventbus.EventBus;
import util.KeyboardUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import app.api.request.LiveAudienceListRequest;
import app.api.request.ShareChatApi;
import app.api.request.UserRelationFollowingRequest;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.velleria.base.http.api.apibeans.ShareChatBean;
import event.BaseEvent;
import event.FollowUserEvent;
import event.LeaveSeatTimeoutEvent;
import event.RechargeResultEvent;
import event.TipForeChargeEvent;
import event.TipLocalImChargeEvent;
import event.WjMoneyGoneEvent;
import share.PushAliasManager;
import dc.NetworkUtils;
import com.velleria.home.live.struct.MuteSeatUser;

/**
 * Several members are used here but not declared in this class, so they come from AbsLiveActivity
 * or its ancestors: mConfirmDialog, handler, displayType, showConfirmDialog, dismissDialog,
 * checkPermissionsThenStart, addKeyboardListener and the network receiver calls.
 * onPermissionsGranted, onKeyboardHeightChanged, onLayoutReady and onCustomMessageEvent override
 * hooks from there. Most helpers further down are static methods that take the activity as an
 * argument and read or write a single field of it, so state changes can be traced through those
 * accessors.
 */
public class VoiceLiveRoomOneVsOnePrivateNewActivity extends AbsLiveActivity {

    /**
     * Tag for the debug log. Several log calls below pass the same literal string directly instead
     * of this constant, so changing the value here would split the log output between two tags.
     */
    public static final String DEBUG_TAG = "VoiceLiv_debug";


    /**
     * Bundle keys for the intent extras. getIntentInfo reads the same four keys as literal
     * strings, so renaming one here without changing the literal there breaks the hand-off. In
     * order they carry the room bean, the caller's enter data, a string kept in roomId and the
     * starting balance kept in gold.
     */
    public static final String LIVE_DATA_KEY = "voice_live_data";

    public static final String LIVE_DATA_ME_KEY = "voice_live_data_me";

    public static final String DATA_ORDER_KEY = "voice_live_data_order";

    public static final String MONEY_TOTAL_KEY = "velleria_money_total";


    /**
     * Written in onPause and cleared in onResume, so while this screen is hidden other code can
     * see which room is running. It is static and therefore shared by every instance of the
     * screen.
     */
    public static LiveRoomListBean.ListBean currentRoomBean;

    /**
     * True only between onPause of a screen that is not finishing and the next onResume;
     * releaseRoomResources also sets it false when the room is left.
     */
    public static boolean isRoomActive = false;


    /**
     * Enter-room sound, created only for the owner by playEnterRoomSound; startPlayer plays it and
     * releaseRoomResources stops and releases it.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Caller's coin balance. It is taken from the intent (default -1), replaced by
     * PayAccountRequest results in onPermissionsGranted and refreshGold, and divided by the
     * per-minute price to get whole minutes of seat time.
     */
    public int gold;

    /**
     * Server timestamp of the last balance update that onBalanceUpdated applied. Any update whose
     * timestamp is not newer is dropped, so an out-of-order balance message cannot move the
     * countdown back.
     */
    public long startTime;

    public VoiceLiveTopicDialog audioRouter;

    /**
     * Voice-effect picker shared by showSeatPicker, acceptSeatInvite and showVoiceEffectPicker.
     * The mute buttons in bottomBarListener do nothing while it is showing.
     */
    public VoiceEffectDialog audioPlayerHolder;

    public Gson gson = new Gson();

    /**
     * Room description from the intent: owner user id and Agora id, title, price per minute, RTC
     * channel name and RTM channel id. getIntentInfo refuses to open the room when it is null or
     * has no positive price or seat time limit.
     */
    public LiveRoomListBean.ListBean roomBean;

    /**
     * Caller's own session for this room: user id, Agora id, RTC and RTM tokens, identity and the
     * room-wide allMute flag, which the mute handlers read and write.
     */
    public LiveRoomEnterDataBean enterData;

    /**
     * String from the order extra. initSeats only checks whether it is empty to choose roomTitle
     * and then passes both values to requestCohostApply.
     */
    public String roomId;

    /**
     * Set by initSeats to "trade" when roomId is empty and "coin" otherwise; onSeatLocked passes
     * whether it equals "coin" as the second argument of tryApplySeatMute.
     */
    public String roomTitle;

    /**
     * True when the session user id equals the room owner's user id. It does not change after
     * getIntentInfo and selects the owner branch in most handlers.
     */
    public boolean isHost;

    /**
     * Starts as audience, is set in getIntentInfo from role type 0 for the owner or 2 otherwise,
     * becomes host when the caller takes a seat and falls back to audience when leaving it. The
     * bottom bar and seat panel are refreshed from it after each change.
     */
    public CoreService.Role role = CoreService.Role.audience;

    /**
     * Index of the seat the caller holds while cohosting, -1 otherwise. The leave-seat paths reset
     * it to -1 together with isCohosting, and code that indexes seats with it runs while
     * cohosting.
     */
    public int micIndex = -1;

    /**
     * Seat list shared by the panel and all handlers. initSeats leaves exactly two entries, index
     * 0 for the owner and index 1 for the guest, and handlers empty a seat by setting its user to
     * null and its status to 0.
     */
    public List<Seat> seats = new ArrayList<>(2);
// 房间座位数据

    public ActionSheetDialog actionMenu;

    public MiniPersonInfoView miniPersonInfoView;

    public MiniPersonFollowView miniPersonFollowView;

    public TopicEditDialog topicEditDialog;

    public LiveHosterListPage applyQueueDialog;

    public AudienceListPage audienceListDialog;

    public VoiceEffectTestDialog effectTestDialog;

    public ShareDialog shareDialog;

    /**
     * Float-window service obtained from the binder in serviceConnection. It stays null until
     * onServiceConnected runs, which is why leaveRoom2 and onActivityResult check it before use.
     */
    public VoiceLiveFloatWinfowServices floatWindowService;

    /**
     * Result of closing the room on the server, stored by the owner's leaveRoom and passed to the
     * finish page under "data" when it is not null.
     */
    public LiveCloseRoomBean.DataBean closeRoomData;


    /**
     * True while the caller, not being the owner, sits on a seat and talks. Set by initSeats,
     * acceptSeatInvite and SeatJoinCallback, and cleared by the leave-seat paths.
     */
    public boolean isCohosting;


    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until then, which is why onCreate
     * binds before getIntentInfo touches mBackground.
     */
    @BindView(R.id.chat_room_background_layout)
    public SimpleDraweeView mBackground;

    @BindView(R.id.hoster_name)
    public EmojiTextView mOwnerName;

    @BindView(R.id.online_numbers)
    public TextView mOnlineNumbersTv;

    @BindView(R.id.v_tag_icon)
    public AppCompatImageView mOwnerVicon;

    @BindView(R.id.topic_tv)
    public EmojiTextView mTopicTv;

    @BindView(R.id.hoster_icon)
    public FeedAvatarImageView mOwnerAvatar;

    @BindView(R.id.edit_topic_layout)
    public FrameLayout mEditTopicLayout;

    @BindView(R.id.chat_room_bottom_bar)
    public ChatRoomOneVsOnePrivateBottomBar mBottomBar;

    @BindView(R.id.chat_room_message_list)
    public OneVsOneRoomMessageList mMessageList;

    @BindView(R.id.message_unread_tv)
    public TextView mMessageUnreadTv;

    @BindView(R.id.rtc_stats_view)
    public RtcStatsView mStatView;

    @BindView(R.id.message_edit_text)
    public MessageEditLayout mMessageEdit;


    /**
     * Seat panel showing both seats. Handlers call updateSeat, setSeatState, setRole,
     * setHostEnabled and setSeatsEnabled on it after changing the seats list so the panel matches
     * the data.
     */
    @BindView(R.id.chat_room_host_panel)
    public ChatRoomHostPanelOneVsOnePrivate mHostPanel;

    @BindView(R.id.unfollow_in_header)
    public TextView mUnFollowInHeader;


    /**
     * 底部栏，送礼、输入框等的监听
     */
    public ChatRoomOneVsOnePrivateBottomBar.PrivateBottomBarListener bottomBarListener = new ChatRoomOneVsOnePrivateBottomBar.PrivateBottomBarListener() {
        // Only opens the input when it is hidden: shows the edit layout, marks it clicked and
        // raises the keyboard on its text field. A second tap while it is visible does nothing.
        @Override
        public void onInputClick() {
            if (mMessageEdit != null && mMessageEdit.getVisibility() == View.GONE) {
                mMessageEdit.setVisibility(View.VISIBLE);
                mMessageEdit.setEditClicked();
                callOpenSoftInput(VoiceLiveRoomOneVsOnePrivateNewActivity.this, mMessageEdit.getMessageEdit());
            }
        }

        // Ignored while the voice-effect dialog is showing. The owner sends the new all-mute state
        // to the server through setAllMute4; anyone else only has the bottom bar role reset to
        // host or audience from isCohosting, which puts the button back in the state that role
        // allows.
        @Override
        public void onMuteAll(boolean muteOrNot) {
            if (getAudioPlayerHolder(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null
                    && getAudioPlayerHolder(VoiceLiveRoomOneVsOnePrivateNewActivity.this).isShowing()) {
                return;
            }
            if (isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                applyAllMute(VoiceLiveRoomOneVsOnePrivateNewActivity.this, muteOrNot);
            } else {
                if (getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                    mBottomBar.setRole(CoreService.Role.host);
                } else {
                    mBottomBar.setRole(CoreService.Role.audience);
                }
            }
        }

        // Dispatches on the role the bar asked for: owner opens the apply queue, host goes to
        // runLeaveRoomDialog, which acts only while cohosting, and any other role opens the apply
        // queue when consumerHostBefore is true or calls callRefreshSeats otherwise.
        @Override
        public void onSeatRequest(CoreService.Role newRole, boolean consumerHostBefore) {
            if (newRole == CoreService.Role.owner) {
                callLoadApplyList(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
            } else if (newRole == CoreService.Role.host) {
                runLeaveRoomDialog(true);
            } else {
                if (consumerHostBefore) {
                    callLoadApplyList(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                } else {
                    callRefreshSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                }
            }
        }

        // Ignored while the voice-effect dialog is showing. The owner mutes through the server
        // with seat 0, the owner's seat, and gets a toast if no seats are loaded yet; a cohost
        // goes through muteUserOnSeat; an audience member only has the bar reset to audience.
        @Override
        public void onMuteSelf(boolean muteOrNot) {
            if (getAudioPlayerHolder(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null
                    && getAudioPlayerHolder(VoiceLiveRoomOneVsOnePrivateNewActivity.this).isShowing()) {
                return;
            }
            if (isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                if (getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null
                        && getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).size() > 0) {
                    applyHostMute(VoiceLiveRoomOneVsOnePrivateNewActivity.this,
                            getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(0), muteOrNot);
                } else {
                    ToastUtils.show("数据异常，操作失败");
                }
            } else {
                if (getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                    setMuteState(VoiceLiveRoomOneVsOnePrivateNewActivity.this, muteOrNot);
                } else {
                    mBottomBar.setRole(CoreService.Role.audience);
                }
            }
        }

        // callRefreshRoomInfo opens the charge dialog; the analytics call is wrapped so a tracking
        // failure cannot break the click.
        @Override
        public void onPayClick() {
            callRefreshRoomInfo(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
            try {
                Map<String, Object> map = new HashMap<>();
                map.put("1v1_private_room_action", "private_pay_more_click");
                AnalyticsTracker.getInstance().trackObjectEvent("chat_event", map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Rejects empty text with a toast. Otherwise it builds one RtmMsg, sends it to the channel
     * with history and appends the same object to the local list on the UI thread, so the sender
     * sees the message at once. The keyboard is closed in both cases.
     */
    public MessageEditLayout.MessageEditListener messageEditListener = new MessageEditLayout.MessageEditListener() {
        @Override
        public void onMessageSend(String message) {
            if (StringUtils.isEmpty(message)) {
                ToastUtils.show("您不能发空的消息");
            } else {
                final RtmMsg chatMessage = RtmMessageFactory.getInstance().createUserChatMessage(message,
                        isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                        getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                        getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                        getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                RtmManager.getInstance().sendChannelMessageWithHistory(
                        getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this).toJson(chatMessage, RtmMsg.class), true);
                VoiceLiveRoomOneVsOnePrivateNewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMessageList.addChatMessage(chatMessage);
                    }
                });
            }
            VoiceLiveRoomOneVsOnePrivateNewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callCloseSoftInput(VoiceLiveRoomOneVsOnePrivateNewActivity.this, mMessageEdit.getMessageEdit());
                }
            });
        }
    };


    /**
     * Posted by joinRoomChannel 300000 ms (five minutes) after a non-owner joins. It loads the
     * owner's mini profile and, when its extend reports is_follower false, shows the follow card
     * through openProfileCard2 on the UI thread. Errors are ignored, and leaveRoom removes a post
     * that has not run yet.
     */
    public Runnable followCheckRunnable = new Runnable() {
        @Override
        public void run() {
            UserMiniProfileRequest.loadUserMiniProfile(getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getUserId(), new UserMiniProfileRequest.UserMiniProfileCallback() {
                @Override
                public void onSuccess(final UserMiniProfileBean.DataBean profile) {
                    if (profile != null && profile.getExtend() != null && !profile.getExtend().isIs_follower()) {
                        VoiceLiveRoomOneVsOnePrivateNewActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                openProfileCard2(VoiceLiveRoomOneVsOnePrivateNewActivity.this, profile);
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
        public void onSelectionCleared() {

        }

        // Acts on the clicked seat's status. Status 1 opens a menu: the owner's showSeatMenu2
        // through refreshSeat, or everyone else's showMenuWhenNotOwnerClickHoster through
        // updateSeat. Status 2 shows a toast, and any other status does nothing.
        @Override
        public void onSeatClick(Seat bean, int seatId) {
            Logger.d(DEBUG_TAG, "HostPanel itemClick bean.getSeatStatus(): " + bean.getStatus());
            if (bean.getStatus() == 1) { // 有人的座位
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


    /**
     * RTC engine callbacks passed to initEngine. Only volume indication, connection state and join
     * success do work here; the other overrides just call the default implementation.
     */
    public IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onActiveSpeaker(int uid) {
            super.onActiveSpeaker(uid);
        }

        @Override
        public void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) {
            super.onAudioPublishStateChanged(channel, oldState, newState, elapseSinceLastState);
        }

        // Copies the reported speakers into an array one slot longer than the input and sums their
        // volumes. Only when that sum is below totalVolume and the caller is the owner or
        // cohosting is the difference stored in the last slot as the caller's own level; otherwise
        // that slot stays null. Example: speakers at 40 and 30 with totalVolume 100 give a local
        // entry of 30.
        @Override
        public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);
            if(speakers != null) {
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
                    // The channel id of the first speaker that has one is reused for the caller's
                    // own entry.
                    if(StringUtils.isEmpty(channelId)){
                        channelId = speakers[i].channelId;
                    }
                }
                if(deltaVolume < totalVolume){// 补齐本人的音量大小

                    if(isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                            || getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                        try {
                            AudioVolume tempVolume = new AudioVolume();
                            // The Agora id is a string in enterData; if it does not parse, the
                            // exception is caught and the last slot stays null.
                            tempVolume.uid = Integer.valueOf(getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getAgoraId());
                            tempVolume.volume = totalVolume - deltaVolume;
                            tempVolume.channelId = channelId;
                            audioVolumes[speakers.length] = tempVolume;
                        }catch (NumberFormatException e){
                            e.printStackTrace();
                        }
                    }
                }
                // The array is handed to the handler under heartbeatMessageWhat, whose
                // handleMessage passes it to the seat panel. Once releaseHandler has nulled the
                // handler, or the activity is no longer alive, the levels are dropped.
                if (getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null
                        && ActivityUtils.isActivityAlive(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                    Message message = getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                            .obtainMessage(getHeartbeatMessageWhat(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                    message.obj = audioVolumes;
                    getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this).sendMessage(message);
                }
            }
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            super.onClientRoleChanged(oldRole, newRole);
        }

        // Maps Agora's connection states 1 to 5 (disconnected, connecting, connected,
        // reconnecting, failed) to toasts; any other state shows nothing.
        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);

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


    /**
     * RTM callbacks for the room channel created in joinRoomChannel; image, file and attribute
     * events are ignored.
     */
    public RtmChannelListener mChannelListener = new RtmChannelListener() {
        // Shows the member count as the count followed by "人在线 " on the UI thread; a count of 2
        // gives "2人在线 ".
        @Override
        public void onMemberCountUpdated(int i) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mOnlineNumbersTv.setText(String.format("%s ", i + "人在线"));
                }
            });
        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> list) {

        }

        // Drops null or empty messages before posting. After parsing, type chat_msg goes straight
        // to the message list, cmd_msg goes to CmdMessageParser with roomEventListener, and any
        // other type is ignored.
        @Override
        public void onMessageReceived(final RtmMessage rtmMessage, final RtmChannelMember rtmChannelMember) {
            if (rtmMessage == null || !StringUtils.isNotEmpty(rtmMessage.getText())) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Parsing runs on the UI thread; like the peer listener below, malformed JSON
                    // is caught and the message is dropped.
                    RtmMsg rtmMsg;
                    try {
                        rtmMsg = VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                .fromJson(rtmMessage.getText(), RtmMsg.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    if (rtmMsg != null && StringUtils.isEquals("chat_msg", rtmMsg.getType())) {
                        mMessageList.addChatMessage(rtmMsg);
                    } else if (rtmMsg != null && StringUtils.isEquals("cmd_msg", rtmMsg.getType())) {
                        CmdMessageParser.getInstance().parse(rtmMsg,
                                VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomEventListener(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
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

        // When any member other than the caller joins, startPlayer is called; it only plays on the
        // owner's device, where the enter sound was created.
        @Override
        public void onMemberJoined(RtmChannelMember channelMember) {
            if (!StringUtils.isEquals(VoiceLiveRoomOneVsOnePrivateNewActivity.getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                    .getAgoraId(), channelMember.getUserId())) {
                VoiceLiveRoomOneVsOnePrivateNewActivity.callStartPlayer(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
            }
        }

        // Ignores a missing user and the owner leaving. If the leaving member holds one of the
        // seats, a toast tells the caller the other side's network is poor; the seat itself is
        // left unchanged.
        @Override
        public void onMemberLeft(RtmChannelMember item) {
            Logger.debug("VoiceLiv_debug", "rtm create channel onMemberLeft");
            if (item == null || !StringUtils.isNotEmpty(item.getUserId())) {
                return;
            }
            if (!StringUtils.isEquals(VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                    .getAgoraId(), item.getUserId())) {
                List seats = VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                int index = -1;
                for (int i = 0; i < VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).size(); i++) {
                    if (VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(i).getUser() != null
                            && StringUtils.isEquals(item.getUserId(),
                            VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(i).getUser().getAgoraId())) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    ToastUtils.show("当前通话对方网络不佳");
                }
                return;
            }
        }
    };


    /**
     * RTM client callbacks, registered after login. Peer messages skip the chat/command type check
     * of the channel listener: every parsed message goes to CmdMessageParser, and a parse failure
     * shows a toast asking to upgrade.
     */
    public RtmClientListener mClientListener = new RtmClientListener() {
        @Override
        public void onConnectionStateChanged(int state, int reason) {

        }

        @Override
        public void onMessageReceived(final RtmMessage rtmMessage, String peerId) {
            if (rtmMessage == null || !StringUtils.isNotEmpty(rtmMessage.getText())) return;
            try {
                RtmMsg rtmMsg = VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                        .fromJson(rtmMessage.getText(), RtmMsg.class);
                if (rtmMsg != null) {
                    CmdMessageParser.getInstance().parse(rtmMsg,
                            VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomEventListener(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                }
            } catch (Exception e) {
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


    public VoiceEffectTestDialog voiceEffectTestDialog;

    /**
     * Last voice effect chosen in the effect dialog: 0 resets the voice, 1 applies
     * applyMaleVoiceEffect and 2 applies applyVoiceEffectB. showVoiceEffectPicker passes it back
     * so the dialog opens with that choice selected.
     */
    public int pendingSeatIndex = 0;


    /**
     * Command handlers called by CmdMessageParser, for channel commands on the UI thread and for
     * peer commands on whichever thread the RTM client calls back on, which is why view updates
     * inside are posted with runOnUiThread.
     */
    public CmdMessageParser.CmdMessageListener roomEventListener = new CmdMessageParser.CmdMessageListener() {
        @Override
        public void onChatMessage(RtmMsg chatMessage) {

        }

        // Applies a balance update only when its timestamp is newer than startTime and uid is the
        // user on the guest seat, seat 1. The guest's end time becomes now plus the affordable
        // minutes plus one, the panel is refreshed and startTime moves to this update.
        @Override
        public void onBalanceUpdated(final long uTime, int money, String uid) {
            Logger.debug(DEBUG_TAG, "updateVelleriaAccount uid :" + uid);
            Logger.debug(DEBUG_TAG, "updateVelleriaAccount gold:" + money);
            Logger.debug(DEBUG_TAG, "updateVelleriaAccount lastTimeUpdateAccount:" + getStartTime(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
            Logger.debug(DEBUG_TAG, "updateVelleriaAccount timestamp:" + uTime);
            if (getStartTime(VoiceLiveRoomOneVsOnePrivateNewActivity.this) >= uTime) {
                return;
            }
            if (getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null && getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).size() == 2 && getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1) != null && getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1).getStatus() == 1 && getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1).getUser() != null && StringUtils.isEqual(uid, getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1).getUser().getUid())) {
                Seat seat = getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1);
                // The remaining balance decides how many more minutes the guest seat may stay
                int costPerMin = getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getPricePerMinute();
                // Integer division rounds down before the extra minute is added: money 250 at
                // price 100 gives 2 + 1 = 3 minutes, so the end time is now + 180000 ms.
                // getIntentInfo only lets the room open with a positive price, so the divisor is
                // never zero.
                int maxMins = money / costPerMin + 1;
                Logger.debug(DEBUG_TAG, "updateVelleriaAccount maxMins:" + maxMins);
                long expectEndTime = System.currentTimeMillis() + maxMins * 60 * 1000L;
                seat.getUser().setExpectEndTime(expectEndTime);
                mHostPanel.updateSeat(1, seat);
                setStartTime(VoiceLiveRoomOneVsOnePrivateNewActivity.this, uTime);
            }
        }

        @Override
        public void onNoticeReceived(RtmMsg.FromUserBean notice) {

        }


        // Treats the command as an order to end a seat; an empty uid is ignored. The owner removes
        // the guest on seat 1 through forceLeaveSeat when zuid matches that guest, and a cohosting
        // caller whose own id is zuid ends its own seat through endSeatConnection. The title, when
        // present, is shown as a toast first.
        @Override
        public void onUserTitle(String title, String zuid) {
            Logger.debug(DEBUG_TAG, "serverStopHoster uid :" + zuid);
            Logger.debug(DEBUG_TAG, "serverStopHoster topic:" + title);
            if (!StringUtils.isNotEmpty(zuid)) {
                return;
            }
            if (isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                if (getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null && getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).size() == 2 && getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1) != null && getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1).getStatus() == 1 && getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1).getUser() != null && StringUtils.isEqual(zuid, getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1).getUser().getUid())) {
                    if (StringUtils.isNotEmpty(title)) {
                        ToastUtils.show(title);
                    }
                    forceLeaveSeat(1, zuid);
                }
            } else if (getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this) && StringUtils.isEqual(zuid, UserSession.getInstance().getAvailableUserId())) {
                if (StringUtils.isNotEmpty(title)) {
                    ToastUtils.show(title);
                }
                endSeatConnection(getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
            }
        }

        // Seats the sender through seatUser on the UI thread, which picks the first free seat and
        // asks the server to start the cohost.
        @Override
        public void onUserJoined(final RtmMsg.FromUserBean user) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callJoinSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this, user, false);
                }
            });
        }

        // Opens the seat picker through tryApplySeatMute only if that seat is free and the caller
        // is not already seated; the second argument is true when roomTitle is "coin".
        @Override
        public void onSeatLocked(RtmMsg.FromUserBean bean, int seatIndex) {
            tryApplySeatMute(seatIndex, StringUtils.isEqual(getRoomTitle(VoiceLiveRoomOneVsOnePrivateNewActivity.this), "coin"));
        }

        @Override
        public void onSeatMuted(RtmMsg.FromUserBean bean, int seatIndex) {

        }

        // Handles only seat 1 with a user on it (index above 0 and at most 1). If that user is the
        // caller, the caller drops to audience role 2, turns the microphone off, clears its seat
        // state and tells the server; for anyone else the seated user's audio is muted. The seat
        // is then emptied on the UI thread and the caller leaves the room without the finish page.
        @Override
        public void onSeatUnlocked(RtmMsg.FromUserBean bean, final int seatIndex) {
            try {

                if (seatIndex > 0 && seatIndex <= 1 &&
                        getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex).getUser() != null) {
                    if (getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this) && seatIndex == getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                        ToastUtils.show("已下麦");
                        RtcManager.getInstance().getEngine().setClientRole(2);
                        RtcManager.getInstance().getEngine().enableLocalAudio(false);
                        setCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                        setMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this, -1);
                        setRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this, CoreService.Role.audience);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBottomBar.setRole(getRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                                mHostPanel.setRole(getRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                            }
                        });
                        LiveRoomListBean.ListBean item = getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                        LiveRoomEnterDataBean enterDataBean = getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                        // The server call gets a null listener, so its result is not checked.
                        LiveStopCohostApi.stopCohost(item.getRoomId(), enterDataBean.getUserId(), null);
                    } else {
                        // Integer.valueOf throws on a non-numeric Agora id; the surrounding catch
                        // swallows it, and the seat is then not cleared.
                        RtcManager.getInstance().getEngine().muteRemoteAudioStream(Integer.valueOf(getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex).getUser().getAgoraId()), true);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex).setUser(null);
                            getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex).setIndexAndStatus(seatIndex, 0);
                            mHostPanel.updateSeat(seatIndex, getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex));
                            mHostPanel.setHostEnabled(false);
                        }
                    });
                    invokeLeaveRoom(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs when the caller is removed from the room. A cohosting caller first drops to
        // audience role 2, turns off the microphone, broadcasts command 8 with its seat index,
        // empties that seat and becomes audience; every caller then gets a toast and leaves
        // without the finish page.
        @Override
        public void onRoomStarted() {
            if (getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                RtcManager.getInstance().getEngine().setClientRole(2);
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                SeatCmdBean cmdBean = new SeatCmdBean("" + getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                String json = getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this).toJson(cmdBean, SeatCmdBean.class);
                RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(8, json, isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this), getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this), getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this), getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                RtmManager.getInstance().sendChannelMessage(getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this).toJson(msg, RtmMsg.class));
                getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this)).setUser(null);
                getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this)).setIndexAndStatus(getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this), 0);
                setRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this, CoreService.Role.audience);
                // micIndex is reset only inside this runnable, after updateSeat has used it;
                // resetting it before posting would make the panel look up seat -1.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mHostPanel.updateSeat(getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this), getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this)));
                        mHostPanel.setHostEnabled(false);
                        mHostPanel.setRole(getRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                        mBottomBar.setRole(getRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                        setCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                        setMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this, -1);
                    }
                });
            }
            ToastUtils.show("您已被踢出房间");
            invokeLeaveRoom(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);

        }

        // Marks the room all-muted in enterData. A cohosting caller turns off its own microphone
        // and shows itself muted; then seat 1's user, if seated, is flagged muted and the panel's
        // voice control is enabled. The loop covers only index 1, leaving the owner's seat 0
        // untouched, which matches the menu text that mutes everyone but the owner.
        @Override
        public void onMicStopped() {
            getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this).setAllMute(true);
            ToastUtils.show("桌主已开启全场静音模式");
            if (getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBottomBar.setMuteSelf(true);
                    }
                });
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 1; i <= 1; i++) {
                        if (getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(i).getUser() != null && getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(i).getStatus() == 1) {
                            getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(i).getUser().setMute(true);
                        }
                    }
                    mHostPanel.setVoiceEnabled(true);
                }
            });
        }

        // Only clears the flag and shows a toast; local audio and the seat mute flags stay as they
        // are until separate unmute commands arrive.
        @Override
        public void onMicStarted() {
            getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this).setAllMute(false);
            ToastUtils.show("全场静音模式已解除");
        }

        // A cohosting caller first drops to audience role 2, turns off the microphone and empties
        // its seat, and its leave call runs inside the UI runnable after micIndex has been used.
        // Every caller then calls leaveRoom with the finish page requested.
        @Override
        public void onRoomEnded() {
            ToastUtils.show("房间已关闭");
            if (getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                RtcManager.getInstance().getEngine().setClientRole(2);
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this)).setUser(null);
                getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this)).setIndexAndStatus(getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this), 0);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mHostPanel.updateSeat(getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this), getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this)));
                        setCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                        setMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this, -1);
                        invokeLeaveRoom(VoiceLiveRoomOneVsOnePrivateNewActivity.this, true);
                    }
                });
            } else {
                invokeLeaveRoom(VoiceLiveRoomOneVsOnePrivateNewActivity.this, true);
            }
        }

        // Empty titles are ignored; otherwise both the stored room title and the header text
        // change on the UI thread.
        @Override
        public void onTitleUpdated(final String topic) {
            if (StringUtils.isEmpty(topic)) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this).setTitle(topic);
                    mTopicTv.setText(topic);
                }
            });
        }

        // Acts only for seat 1 when the kicked user's uid matches its occupant: that user's audio
        // stream is muted, the seat is emptied and the host area disabled. Seat taps stay disabled
        // unless the room allows coupons, in which case enterData's coupon flag decides.
        @Override
        public void onSeatKicked(RtmMsg.FromUserBean bean, final int seatIndex) {
            try {

                if (seatIndex > 0 && seatIndex <= 1 &&
                        getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex).getUser() != null && bean != null && StringUtils.isEqual(bean.getUid(), getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex).getUser().getUid())) {
                    RtcManager.getInstance().getEngine().muteRemoteAudioStream(Integer.valueOf(getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex).getUser().getAgoraId()), true);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex).setUser(null);
                            getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex).setIndexAndStatus(seatIndex, 0);
                            mHostPanel.updateSeat(seatIndex, getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex));
                            mHostPanel.setHostEnabled(false);
                            if (getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this).isCanUseCoupon()) {
                                mHostPanel.setSeatsEnabled(getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this).isCouponAvaible());
                            } else {
                                mHostPanel.setSeatsEnabled(false);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only index 1 is applied through updateSeatFromInfo; a failure while logging the SeatInfo
        // is caught and does not stop the update.
        @Override
        public void onSeatInfoReceived(SeatInfo seatInfo) {
            int seatIndex = seatInfo.getSeatIndex();
            try {
                Logger.debug(DEBUG_TAG, seatInfo.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (seatInfo != null && (seatIndex > 0 && seatIndex <= 1)) {
                callApplySeatInfo(VoiceLiveRoomOneVsOnePrivateNewActivity.this, seatIndex, seatInfo);
            }
        }

        // Finds the seat whose user has the same Agora id; a user on neither seat is ignored. If
        // that user is the caller and the caller owns or holds a seat, the microphone is turned
        // back on, and a cohost unmuted by the owner also gets a toast and has the forced-mute
        // flag cleared. The seat's mute flag and panel icon update in every matched case.
        @Override
        public void onSeatUserUnmuted(SeatUser user, RtmMsg.FromUserBean bean) {
            if (user == null || !StringUtils.isNotEmpty(user.getAgoraId())) {
                return;
            }
            int seatIndex = -1;
            for (int i = 0; i <= 1; i++) {
                if (getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(i).getUser() != null && StringUtils.isEqual(getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(i).getUser().getAgoraId(), user.getAgoraId())) {
                    seatIndex = i;
                    break;
                }
            }
            if (seatIndex < 0) {
                return;
            }
            if ((getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this) || isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) && StringUtils.isEqual(getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getAgoraId(), user.getAgoraId())) {
                RtcManager.getInstance().getEngine().enableLocalAudio(true);
                if (getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this) && !isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this) && bean != null && StringUtils.isEqual(getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getUserId(), bean.getUid())) {
                    ToastUtils.show("桌主已将为您解除静音");
                    getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this).setForeMuteByOwner(false);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBottomBar.setMuteSelf(false);
                    }
                });
            }
            // seatIndex is reassigned in the loop, so it is not effectively final and cannot be
            // captured by the runnable; this copy can.
            int s = seatIndex;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(s).getUser().setMute(false);
                    mHostPanel.setSeatState(s, false);
                }
            });
        }

        // Mirror of onSeatUserUnmuted: the matched caller's microphone is turned off, a cohost
        // muted by the owner gets a toast and the forced-mute flag set, and the seat is marked
        // muted.
        @Override
        public void onSeatUserMuted(SeatUser user, RtmMsg.FromUserBean bean) {
            if (user == null || !StringUtils.isNotEmpty(user.getAgoraId())) {
                return;
            }
            int seatIndex = -1;
            for (int i = 0; i <= 1; i++) {
                if (getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(i).getUser() != null && StringUtils.isEqual(getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(i).getUser().getAgoraId(), user.getAgoraId())) {
                    seatIndex = i;
                    break;
                }
            }
            if (seatIndex < 0) {
                return;
            }
            if ((getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this) || isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) && StringUtils.isEqual(getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getAgoraId(), user.getAgoraId())) {
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                if (getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this) && !isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this) && bean != null && StringUtils.isEqual(getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getUserId(), bean.getUid())) {
                    ToastUtils.show("桌主已将您静音");
                    getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this).setForeMuteByOwner(true);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBottomBar.setMuteSelf(true);
                    }
                });
            }
            // Same final copy as in the unmute handler, so the runnable can capture the index.
            int s = seatIndex;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(s).getUser().setMute(true);
                    mHostPanel.setSeatState(s, true);
                }
            });
        }
    };

    /**
     * Upper bound on how many entries initSeats copies from the server seat list.
     */
    private static final int SEAT_SIZE = 2;

    /**
     * what code for volume messages from onAudioVolumeIndication. With msgRefreshSeat at 0x64
     * (100) and msgUpdateTime at 0x66 (102), the three codes 100, 101 and 102 stay distinct in
     * handleMessage.
     */
    public int heartbeatMessageWhat = 101;

    /**
     * Seat data from the server, set by loadSeatList; when it is null or empty initSeats builds
     * default seats instead.
     */
    public List<LiveSeatListBean.DataBean> seatList = new ArrayList<>();

    /**
     * True while bound to the float-window service; onResume, onRestart and releaseRoomResources
     * unbind and reset it.
     */
    public boolean serviceBound = false;

    /**
     * Topic editor dialog; while it is showing, onKeyboardHeightChanged ignores keyboard changes.
     */
    public TopicEditDialog menuDialog;

    /**
     * Mini profile card, created lazily by showUserProfile and dismissed in releaseRoomResources.
     */
    public MiniPersonInfoView countDownHelper;


    /**
     * what code for the 30-second loop that calls LiveRoomOutApi2.leaveRoom; msgUpdateTime below
     * drives the 20-second cohost heartbeat.
     */
    public int msgRefreshSeat = 0x00000064;

    public int msgUpdateTime = 0x00000066;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there.
     * The two API loops re-post themselves after each call whether it succeeded or failed, so they
     * keep going until releaseHandler removes their messages and nulls this field.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == getMsgRefreshSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                LiveRoomOutApi2.leaveRoom(getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getRoomId(),
                        new LiveRoomOutApi2.RoomOutCallback() {
                    @Override
                    public void onSuccess() {
                        // The null check is what stops the loop: after releaseHandler, a late
                        // response finds no handler and does not re-post.
                        if (getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null) {
                            Message message =
                                    getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                            .obtainMessage(getMsgRefreshSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                            getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this).sendMessageDelayed(message,
                                    30000);
                        }
                    }

                    @Override
                    public void onError(ApiException exception) {
                        if (getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null) {
                            Message message =
                                    getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                            .obtainMessage(getMsgRefreshSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                            getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this).sendMessageDelayed(message,
                                    30000);
                        }
                    }
                });
            } else if (msg.what == getHeartbeatMessageWhat(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                // Volumes from onAudioVolumeIndication; the last entry can be null when the
                // caller's own level was not added.
                AudioVolume[] volumes = (AudioVolume[]) msg.obj;
                mHostPanel.updateVolumes(volumes);
            } else if (msg.what == msgUpdateTime) {
                // Cohost heartbeat for the room, repeated every 20000 ms on success and on error
                // alike.
                LiveRoomCohostHeartbeatApi.sendCohostHeartbeat(
                        getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getRoomId(),
                        new LiveRoomCohostHeartbeatApi.CohostHeartbeatCallback() {
                            @Override
                            public void onSuccess() {
                                if (getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null) {
                                    Message message =
                                            getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                                    .obtainMessage(msgUpdateTime);
                                    getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this).sendMessageDelayed(message,
                                            20000);
                                }
                            }

                            @Override
                            public void onError(ApiException exception) {
                                if (getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null) {
                                    Message message =
                                            getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                                    .obtainMessage(msgUpdateTime);
                                    getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this).sendMessageDelayed(message,
                                            20000);
                                }
                            }
                        });
            }
        }
    };

    /**
     * Actions from message rows. position carries a code rather than a row index: 300 seats the
     * message's sender, 400 opens the charge dialog and logs the click, and anything else does
     * nothing.
     */
    public OneVsOneRoomMessageList.ItemClickListener itemClickListener =
            new OneVsOneRoomMessageList.ItemClickListener() {
                @Override
                public void onAgree(RtmMsg.FromUserBean bean, int position) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (300 == position) {
                                callJoinSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this,
                                        bean, false);
                            } else if (400 == position) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callRefreshRoomInfo(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                                        try {
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("1v1_private_room_action",
                                                    "private_im_pay_more_click");
                                            AnalyticsTracker.getInstance().trackObjectEvent("chat_event",
                                                    map);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    });

                }

                // Opens the message sender's profile under showUserProfile's identity rules.
                @Override
                public void onAvatarClick(RtmMsg.FromUserBean bean, int position) {
                    callShowUserProfile(VoiceLiveRoomOneVsOnePrivateNewActivity.this, bean.getUid(),
                            bean.getIdentity());
                }
            };

    public TopicEditDialog.TopicSubmitListener topicSubmitListener =
            new TopicEditDialog.TopicSubmitListener() {
                // Builds {roomId, title} as the request body, falling back to "{}" if building
                // fails. On a true result the header, the stored title and the channel, through
                // sendRoomTitle, all get the new topic; a false result shows a fixed toast and an
                // error shows its message. The dialog is dismissed straight away, without waiting
                // for the result.
                @Override
                public void onSubmit(String topic) {
                    String message;
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("roomId", getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getRoomId());
                        jsonObject.put("title", topic);
                        message = jsonObject.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        message = "{}";
                    }

                    LiveRoomModifyRequest.request(message,
                            new LiveRoomModifyRequest.LiveRoomModifyCallback() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    if (aBoolean) {
                                        mTopicTv.setText(topic);
                                        getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this).setTitle(topic);
                                        updateRoomTitle(VoiceLiveRoomOneVsOnePrivateNewActivity.this, topic);
                                    } else {
                                        ToastUtils.showToast("\u4fee\u6539\u8bdd\u9898\u63d0\u4ea4\u5931\u8d25 " +
                                                "\u8bf7\u7a0d\u540e\u518d\u8bd5");
                                    }
                                }

                                @Override
                                public void onError(ApiException exception) {
                                    if (exception != null) {
                                        ToastUtils.showToast(exception.getMessage());
                                    }
                                }
                            });
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getTopicEditDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this).dismiss();
                        }
                    });
                }
            };

    /**
     * Keeps the service instance delivered by the float-window binder; a disconnect leaves the
     * stored reference in place.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            VoiceLiveFloatWinfowServices.FloatWindowBinder binder =
                    (VoiceLiveFloatWinfowServices.FloatWindowBinder) service;
            setFloatWindowService(VoiceLiveRoomOneVsOnePrivateNewActivity.this, binder.getService());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    public static VoiceLiveFloatWinfowServices getFloatWindowService(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {

        return activity.floatWindowService;

    }


    /**
     * setDialog, setCurrentDialog, setRoomDialog and setLiveDialog all store into the same
     * mConfirmDialog field and return the dialog, so whichever ran last owns that field.
     */
    public static Dialog setDialog(VoiceLiveRoomOneVsOnePrivateNewActivity activity, Dialog dialog) {
        activity.mConfirmDialog = dialog;
        return dialog;
    }


    public static IRtcEngineEventHandler getRtcEventHandler(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {

        return activity.rtcEventHandler;
    }


    /**
     * Returns the handler it stored; releaseRoomResources sets it to null after removing it from
     * the engine.
     */
    public static IRtcEngineEventHandler setRtcEventHandler(VoiceLiveRoomOneVsOnePrivateNewActivity activity, IRtcEngineEventHandler eventHandler) {

        activity.rtcEventHandler = eventHandler;
        return eventHandler;
    }


    /**
     * Sends the new title to the channel through sendRoomTitle; used after the server accepted the
     * change.
     */
    public static void updateRoomTitle(VoiceLiveRoomOneVsOnePrivateNewActivity activity, String topic) {

        activity.sendRoomTitle(topic);
    }


    /**
     * Returns the mini profile card, which showUserProfile creates lazily; null until then.
     */
    public static MiniPersonInfoView getCountDownHelper(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {

        return activity.countDownHelper;
    }


    public static void applyHostMute(VoiceLiveRoomOneVsOnePrivateNewActivity activity, Seat seat, boolean mute) {

        activity.setHostMute(seat, mute);
    }


    /**
     * Returns menuDialog, the topic editor created in showTopicEditCardView, not the
     * topicEditDialog field.
     */
    public static TopicEditDialog getTopicEditDialog(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {

        return activity.menuDialog;
    }


    public static MiniPersonInfoView setCountDownHelper(VoiceLiveRoomOneVsOnePrivateNewActivity activity, MiniPersonInfoView view) {

        activity.countDownHelper = view;
        return view;
    }


    /**
     * Stores the raw list from the seat API for initSeats to read later.
     */
    public static List setSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity activity, List list) {

        activity.seatList = list;
        return list;
    }


    public static void closeDialog(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {

        activity.dismissDialog();
    }


    public static CmdMessageParser.CmdMessageListener getRoomEventListener(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {

        return activity.roomEventListener;
    }


    public static int getHeartbeatMessageWhat(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {

        return activity.heartbeatMessageWhat;
    }


    public static VoiceLiveFloatWinfowServices setFloatWindowService(VoiceLiveRoomOneVsOnePrivateNewActivity activity, VoiceLiveFloatWinfowServices service) {

        activity.floatWindowService = service;
        return service;
    }


    /**
     * Does nothing unless the caller is cohosting; otherwise posts a LeaveRoomDialogTask built
     * with this activity and the flag onto the UI thread.
     */
    private void runLeaveRoomDialog(boolean is48Hour) {
        if (!isCohosting) {
            return;
        }

        runOnUiThread(new LeaveRoomDialogTask(this, is48Hour));
    }


    /**
     * Mute or unmute request for a cohost's own seat. It is refused with a toast while the room is
     * all-muted; otherwise the server is asked with the caller's user id and MuteSelfCallback
     * updates the microphone and tells the channel.
     */
    private void muteUserOnSeat(boolean isMute) {
        if (!isCohosting) {
            return;
        }
        if (enterData.isAllMute()) {
            ToastUtils.showToast("全场静音模式 不允许进行静音操作");
            return;
        }
        LiveMuteApi.muteUser(roomBean.getRoomId(), this.enterData.getUserId(),
                isMute, new MuteSelfCallback(this, isMute));
    }


    /**
     * Builds the two seats once RTC setup and the seat list have both reported, then derives the
     * caller's role, seat, countdown and microphone state from them. It also starts the seat
     * request for a plain audience member and removes a cohost whose paid time is already used up.
     */
    private void initSeats() {

        seats.clear();
        // No server data: seat 0 gets the owner, built from roomBean with status 1 and the owner
        // role value, and seat 1 is added empty.
        if (seatList == null || seatList.size() == 0) {
            Seat seat1 = new Seat(0);
            seat1.setIndexAndStatus(0, 1);
            seat1.setUser(new SeatUser(roomBean.getUserId(),        // 用户 UID
                    roomBean.getAgoraId(),        // 声网 ID
                    roomBean.getUserName(), // 昵称
                    "",
                    roomBean.getAvatorUrl(),  // 头像
                    0,
                    8,
                    true,
                    false,
                    CoreService.Role.owner.getValue())
            );// 角色
            seats.add(seat1);
            seats.add(new Seat(1));
        } else {
            for (int i = 0; i < seatList.size(); i++) {
                if (i < SEAT_SIZE) {
                    // Under all-mute, occupied guest seats (index above 0) are marked muted before
                    // being wrapped in Seat, so the panel shows them muted from the start.
                    if (seatList.get(i)
                            .getSeatStatus() == 1
                            && seatList.get(i)
                            .getSeatUser() != null && enterData.isAllMute() && i > 0) {
                        seatList.get(i)
                                .getSeatUser()
                                .setMute(true);
                    }
                    Seat seat = new Seat(seatList.get(i));
                    seats.add(seat);
                }
            }

            // A list with only one entry gets an empty seat 1, so after either branch there are
            // exactly two seats.
            if (seats.size() == 1) {
                seats.add(new Seat(1));
            }
        }

        Seat[] seatArr = new Seat[seats.size()];
        seats.toArray(seatArr);

        // Sorts by Seat's natural ordering; Arrays.sort on objects needs Seat to be Comparable.
        Arrays.sort(seatArr);

        seats.clear();
        seats.addAll(Arrays.asList(seatArr));


        // A non-owner found on a seat becomes a cohost on that index. The owner instead gives
        // every other seated user an end time 43200 s (12 hours) ahead, so the countdown does not
        // run out on the owner's screen.
        for (int i = 0; i < seats.size(); i++) {
            if (seats.get(i)
                    .getStatus() == 1
                    && seats.get(i)
                    .getUser() != null && !isHost) {
                if (StringUtils.equals(enterData.getUserId(), seats.get(i)
                        .getUser()
                        .getUid())) {
                    role = CoreService.Role.host;
                    micIndex = i;
                    isCohosting = true;
                    // Whole minutes the balance buys, rounded down: gold 350 at price 100 gives 3
                    // minutes, so the end time is now + 180000 ms; the default gold of -1 gives 0.
                    int time = gold / roomBean.getPricePerMinute();
                    seats.get(i).getUser().setExpectEndTime(System.currentTimeMillis() + time * 60 * 1000L);
                    mBottomBar.setIsPayEnterByVelleriaMoney(
                            !seats.get(i).getUser().isTimeLimit());
                    break;
                }

            } else if (seats.get(i)
                    .getStatus() == 1
                    && seats.get(i)
                    .getUser() != null && isHost) {
                if (!StringUtils.equals(UserSession.getInstance()
                        .getAvailableUserId(), seats.get(i)
                        .getUser()
                        .getUid())) {
                    seats.get(i)
                            .getUser()
                            .setExpectEndTime(System.currentTimeMillis() + 43200 * 1000L);
                }
            }
        }


        mHostPanel.setSeats(seats);

        //判断当前座位上的人是否为房主，是房主需要将其owner位置
        if (seats.get(0)
                .getStatus() == 1
                && seats.get(0)
                .getUser() != null) {
            if (StringUtils.equals(seats.get(0)
                    .getUser()
                    .getUid(), roomBean.getUserId())) {
                seats.get(0)
                        .getUser()
                        .setOwner(true);
                mHostPanel.updateSeat(0, seats.get(0));
            }
        }


        // Both bars take the role found above, so a recognised cohost sees host controls.
        mHostPanel.setRole(role);
        mBottomBar.setRole(role);

        // For the owner or a cohost, the caller's own seat decides the mute controls. The all-mute
        // button takes enterData's flag; under all-mute the mute-self button shows off and a
        // cohost's microphone is forced off, otherwise the button and the microphone follow the
        // seat's mute flag.
        if (isHost || isCohosting) {
            //判断自己是否被静音
            for (int i = 0; i < seats.size(); i++) {
                if (seats.get(i)
                        .getStatus() == 1
                        && seats.get(i)
                        .getUser() != null) {

                    if (StringUtils.equals(enterData.getUserId(), seats.get(i)
                            .getUser()
                            .getUid())) {

                        boolean isMute = seats.get(i)
                                .getUser()
                                .isMute();

                        boolean isAllMute = enterData.isAllMute();
                        mBottomBar.setMuteAll(isAllMute);
                        if (isAllMute) {
                            mBottomBar.setMuteSelf(false);
                            // 如果是全场静音 直接屏蔽麦克风
                            if (isCohosting) {
                                RtcManager.getInstance()
                                        .getEngine()
                                        .enableLocalAudio(false);
                            }
                            break;
                        }
                        mBottomBar.setMuteSelf(isMute);
                        if (!isMute) {
                            RtcManager.getInstance()
                                    .getEngine()
                                    .enableLocalAudio(true);
                        } else {
                            RtcManager.getInstance()
                                    .getEngine()
                                    .enableLocalAudio(false);
                        }
                        break;

                    }

                }

            }
        } else {
            // A plain audience member asks to be seated right away: roomTitle becomes "trade" when
            // no order id came in and "coin" otherwise, and both values go to requestCohostApply.
            if (StringUtils.isEmpty(roomId)) {
                roomTitle = "trade";
            } else {
                roomTitle = "coin";
            }
            requestCohostApply(roomId, roomTitle);
        }

        // Seat taps start disabled; the host area is turned on when seat 1 has status 1 or a user.
        mHostPanel.setSeatsEnabled(false);

        if (seats != null && seats.size() == 2 && seats.get(1) != null) {
            if (seats.get(1)
                    .getStatus() == 1
                    || seats.get(1)
                    .getUser() != null) {
                mHostPanel.setHostEnabled(true);
            }
        }
        // A time-limited cohost whose countdown is already 0 is taken off the seat through
        // stopCohost.
        if (isCohosting) {
            //判断自己是否在麦上,欠费了就去掉
            if (seats.get(micIndex)
                    .getUser()
                    .isTimeLimit() && seats.get(micIndex)
                    .getUser()
                    .getCountDown() == 0) {
                stopCohost(micIndex);
            }
        }

        // With no time limit, gold at or below 0 ends the seat through endSeatConnection, which
        // also releases the room.
        if (isCohosting) {
            //判断自己是否在麦上,不限时取后台扣费，欠费了就去掉
            if (!seats.get(micIndex)
                    .getUser()
                    .isTimeLimit()) {

                if (gold <= 0) {
                    endSeatConnection(micIndex);
                }
            }
        }
    }


    /**
     * Sets up the shared RTC engine with rtcEventHandler and joins the audio channel. The owner
     * becomes a broadcaster with the microphone on; anyone else starts as an audience member with
     * the microphone off and the owner's stream unmuted. Both start the handler loops, and a
     * checkInitComplete is posted as one of the two steps initSeats waits for.
     */
    private void initRtcEngine() {
        try {
            /*****create and setup rtc engine function*****/
            RtcManager.getInstance()
                    .initEngine(rtcEventHandler);
            RtcManager.getInstance()
                    .getEngine()
                    .setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            RtcManager.getInstance()
                    .getEngine()
                    .setAudioProfile(5, 3);
            RtcManager.getInstance()
                    .getEngine()
                    .setParameters("{\"che.audio.morph.earsback\":true}");
            if (isHost) {
                playEnterRoomSound();
                RtcManager.getInstance()
                        .getEngine()
                        .setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
                RtcManager.getInstance()
                        .getEngine()
                        .enableLocalAudio(true);
                RtcManager.getInstance()
                        .getEngine()
                        .muteLocalAudioStream(false);
                RtcManager.getInstance()
                        .getEngine()
                        .muteAllRemoteAudioStreams(false);
                sendHandlerMessages();
            } else {
                RtcManager.getInstance()
                        .getEngine()
                        .setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE);
                RtcManager.getInstance()
                        .getEngine()
                        .enableLocalAudio(false);
                RtcManager.getInstance()
                        .getEngine()
                        .muteLocalAudioStream(false);
                RtcManager.getInstance()
                        .getEngine()
                        .muteAllRemoteAudioStreams(false);
                // Owner's Agora id parsed as the numeric uid of the stream to hear; a non-numeric
                // id lands in the catch below and skips the join.
                int id = Integer.valueOf(roomBean.getAgoraId());
                RtcManager.getInstance()
                        .getEngine()
                        .muteRemoteAudioStream(id, false);
                sendHandlerMessages();
            }
            RtcManager.getInstance()
                    .getEngine()
                    .setEnableSpeakerphone(true);
            // Volume reports every 1000 ms with smoothing 3 and voice detection on; these drive
            // onAudioVolumeIndication.
            RtcManager.getInstance()
                    .getEngine()
                    .enableAudioVolumeIndication(1000, 3, true);

            RtcManager.getInstance()
                    .getEngine()
                    .enableLocalVideo(false);

            // The caller joins under its own numeric Agora id with the RTC token from enterData
            // and the room's RTC channel name.
            int agoraId = Integer.valueOf(enterData.getAgoraId());
            RtcManager.getInstance()
                    .getEngine()
                    .joinChannel(enterData.getRtcToken(), roomBean.getRtcChannelName(), "",
                            agoraId);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    checkInitComplete(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                }
            });

        } catch (Exception e) {

            // Any failure here is only logged; the checkInitComplete post above is then skipped,
            // so this step is not counted.
            e.printStackTrace();

            Logger.error("VoiceLiv_debug", "initRtcEngine error:" + e.getMessage());
        }
    }


    /**
     * Current in-ear monitoring state, kept in step with the engine by setInEarMonitoring; the
     * seat menus read it to label the toggle.
     */
    public boolean inEarMonitorOn;


    // 耳返: the seated user hears their own voice while it is on
    private void setInEarMonitoring(boolean on) {
        inEarMonitorOn = on;
        RtcManager.getInstance().getEngine().enableInEarMonitoring(on);
    }


    // Joins the RTC channel and loads the seat list; checkInitComplete builds the seats once both
    // have come in.
    private void initRoomContent() {
        initRtcEngine();
        loadSeatList();
    }


    /**
     * Number of setup steps that have reported to checkInitComplete.
     */
    public int initSteps;


    /**
     * initSeats runs only on the call that brings the count to exactly 2. initRtcEngine posts one
     * call and each seat-list response adds another; since initHeader also loads the seat list,
     * later calls take the count past 2 and do nothing.
     */
    public static void checkInitComplete(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        if (++activity.initSteps == 2) {
            activity.initSeats();
        }
    }


    /**
     * Only prepares the sound; startPlayer plays it when another member joins the RTM channel.
     */
    private void playEnterRoomSound() {
        SoundPlayerFactory playerFactory = new SoundPlayerFactory();
        mediaPlayer = playerFactory.create(this, R.raw.enter_room_sound);
    }


    /**
     * Both outcomes count as a setup step, so a failed load still lets initSeats run with whatever
     * seatList holds, the empty initial list giving the default seats.
     */
    private void loadSeatList() {
        LiveSeatListApi.getSeatList(roomBean.getRoomId(), new LiveSeatListApi.SeatListCallback() {
            @Override
            public void onSuccess(List<LiveSeatListBean.DataBean> arrayList) {
                setSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this, arrayList);
                checkInitComplete(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
            }

            @Override
            public void onError(ApiException exception) {
                ToastUtils.showToast("圆桌座位信息初始化失败 请退出房间再次进入");
                checkInitComplete(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
            }
        });
    }


    public VoiceEffectTestDialog adManager;


    /**
     * Fills the header and wires every listener; called from onPermissionsGranted after
     * initRoomContent and again by requestUpdateRoomView.
     */
    private void initHeader() {
        addKeyboardListener();
        mOwnerAvatar.setAvator(roomBean.getAvatorUrl(), false);
        try {
            // Owner user type 8 shows the V icon; the check is wrapped so a failure cannot stop
            // the header setup.
            if (roomBean != null && roomBean.getUserType() == 8) {
                mOwnerVicon.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mOwnerName.setText(roomBean.getUserName());
        mTopicTv.setText(roomBean.getTitle());
        // A non-owner cannot edit the topic and sees the unfollow tag when the owner's profile
        // reports is_follower false; the owner sees the edit control and no tag.
        if (!isHost) {
            mEditTopicLayout.setVisibility(View.INVISIBLE);
            OtherUserProfileRequest.queryOtherProfile(roomBean.getUserId(), new OtherUserProfileRequest.OtherUserProfileCallback() {
                @Override
                public void onSuccess(UserProfileBean.DataBean dataBean) {
                    if (dataBean != null && dataBean.getExtend() != null && !dataBean.getExtend().isIs_follower()) {
                        mUnFollowInHeader.setVisibility(View.VISIBLE);
                    } else {
                        mUnFollowInHeader.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(ApiException e) {

                }
            });
        } else {
            mUnFollowInHeader.setVisibility(View.GONE);
            mEditTopicLayout.setVisibility(View.VISIBLE);
        }

        mHostPanel.setPanelListener(seatTableListener);
        mHostPanel.setMyInfo(role, enterData.getAgoraId());
        mHostPanel.setLiveRoomData(roomBean);

        mMessageList.setItemClickCallback(itemClickListener);
        mBottomBar.setBottomBarListener(bottomBarListener);
        mBottomBar.setRole(role);

        mMessageEdit.setMessageEditListener(messageEditListener);

        // A second seat-list load; its response also reaches checkInitComplete.
        loadSeatList();

        // Unread count and paused state from the message list drive the new-message banner;
        // tapping the banner scrolls the list back to the latest message.
        mMessageList.setScrollBusinessListener(new OneVsOneRoomMessageList.ScrollBusinessListener() {
            @Override
            public void onUnreadChanged(int unreadCount) {
                mMessageUnreadTv.setText(String.format("%s 条新消息", unreadCount));
            }

            @Override
            public void onPausedChanged(boolean paused) {
                mMessageUnreadTv.setVisibility(paused ? View.VISIBLE : View.GONE);
            }
        });
        mMessageUnreadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMessageList.resetScrollState();
            }
        });

        findViewById(R.id.chat_room_mini_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The minimise button opens the float window without leaving the room;
                    // exceptions are caught so a failed call cannot crash the click.
                    leaveRoom2(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //私聊进入房间
        Map<String, Object> enterDetailMap = new HashMap<>();
        enterDetailMap.put("chat_action", "entry");
        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", enterDetailMap);
    }


    public static void callStartPlayer(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        activity.startPlayer();
    }


    public static void callDismissDialog(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        activity.dismissDialog();
    }


    /**
     * Leaves the caller's own seat, acting only when the caller is cohosting on seatIndex and that
     * seat's uid is the session's available user id. After the server agrees, the caller drops to
     * audience, broadcasts command 8 with its seat index, empties the seat and releases the room
     * without the finish page; a false result or an error only shows a toast.
     */
    private void endSeatConnection(int seatIndex) {
        if (isCohosting && micIndex == seatIndex &&
                seats.size() > seatIndex &&
                seats.get(seatIndex) != null &&
                seats.get(seatIndex).getUser() != null &&
                StringUtils.isNotEmpty(seats.get(seatIndex).getUser().getUid()) &&
                StringUtils.equals(UserSession.getInstance().getAvailableUserId(), seats.get(seatIndex).getUser().getUid())
        ) {
            try {
                LiveStopCohostApi.stopCohost(roomBean.getRoomId(),
                        UserSession.getInstance().getAvailableUserId(), new LiveStopCohostApi.LiveStopCohostListener() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                if (aBoolean) {
                                    // 退出成功
                                    Logger.d(DEBUG_TAG, "LiveStopCohostRequest result:" + aBoolean.toString());
                                    // 2: audience role
                                    RtcManager.getInstance().getEngine().setClientRole(2);
                                    RtcManager.getInstance().getEngine().enableLocalAudio(false);
                                    SeatCmdBean cmdBean = new SeatCmdBean(
                                            getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this) + "");
                                    RtmMsg stopCohostMessage = CmdMessageFactory.getInstance()
                                            .createCmdMessage(8,
                                                    getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                                            .toJson(cmdBean, SeatCmdBean.class),
                                                    isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                                                    getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                                                    getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                                                    getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                                    RtmManager.getInstance().sendChannelMessage(
                                            getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                                    .toJson(stopCohostMessage, RtmMsg.class));
                                    // Bounds check before indexing seats with micIndex.
                                    if (getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this) >= 0
                                            && getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                            < getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).size()) {
                                        getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                                .get(getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this))
                                                .setUser(null);
                                        getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                                .get(getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this))
                                                .setIndexAndStatus(getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this), 0);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mHostPanel.updateSeat(getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                                                        getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                                                .get(getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this)));
                                                mHostPanel.setHostEnabled(false);
                                                setCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                                                setMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this, -1);
                                                setRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this, CoreService.Role.audience);
                                                mBottomBar.setRole(getRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                                                mHostPanel.setRole(getRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                                            }
                                        });
                                    }
                                    // Runs even when the bounds check failed, so a confirmed stop
                                    // always ends in releasing the room.
                                    invokeReleaseResources(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                                } else {
                                    ToastUtils.show("退出失败 请稍后再试");
                                }
                            }

                            @Override
                            public void onError(ApiException apiException) {
                                if (apiException != null) {
                                    ToastUtils.show(apiException.getMessage());
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Forwards to seatUser; the flag is passed on as the muted argument.
     */
    public static void callJoinSeat(VoiceLiveRoomOneVsOnePrivateNewActivity activity, RtmMsg.FromUserBean bean,
            boolean flag) {
        activity.seatUser(bean, flag);
    }


    public static AudienceListPage getAudienceListDialog(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.audienceListDialog;
    }


    /**
     * Starts both API loops at once; each re-posts itself afterwards. Called from initRtcEngine
     * for owner and audience alike.
     */
    private void sendHandlerMessages() {
        if (messageHandler != null) {
            Message message = messageHandler.obtainMessage(msgRefreshSeat);
            messageHandler.sendMessage(message);
            Message message2 = messageHandler.obtainMessage(msgUpdateTime);
            messageHandler.sendMessage(message2);
        }
    }


    public static String getRoomTitle(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.roomTitle;
    }


    public static Dialog callShowConfirmDialog(VoiceLiveRoomOneVsOnePrivateNewActivity activity, String title,
            String message, String cancelText, String confirmText, Runnable onCancel, Runnable onConfirm) {
        return activity.showConfirmDialog(title, message, cancelText, confirmText, onCancel, onConfirm);
    }


    /**
     * Removes the two loop messages and nulls the handler; callbacks that check getHandler for
     * null then stop re-posting.
     */
    private void releaseHandler() {
        if (messageHandler != null) {
            messageHandler.removeMessages(msgRefreshSeat);
            messageHandler.removeMessages(msgUpdateTime);
        }
        messageHandler = null;
    }


    public static void callApplySeatState(VoiceLiveRoomOneVsOnePrivateNewActivity activity, int seatIndex,
            boolean disabled) {
        activity.tryApplySeatMute(seatIndex, disabled);
    }


    /**
     * Confirm sends command 202 to the channel and then releases the room with the finish page;
     * cancel only closes the dialog. The dialog is stored in mConfirmDialog through setDialog.
     */
    private void showLeaveRoomDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VoiceLiveRoomOneVsOnePrivateNewActivity activity = VoiceLiveRoomOneVsOnePrivateNewActivity.this;
                setDialog(activity, buildConfirmDialog(activity, "提示",
                        "离开房间，将自动结束此聊天室", "取消", "确认", new Runnable() {
                            @Override
                            public void run() {
                                dismissDialogOnCancel(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                dismissDialogOnConfirm(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                                RtmMsg roomLeaveMessage = CmdMessageFactory.getInstance()
                                        .createCmdMessage(202, "",
                                                isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                                                getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                                                getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                                                getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                                RtmManager.getInstance().sendChannelMessage(
                                        getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                                .toJson(roomLeaveMessage, RtmMsg.class));
                                invokeReleaseResources(VoiceLiveRoomOneVsOnePrivateNewActivity.this, true);
                            }
                        }));
            }
        });
    }


    public static void callApplySeatInfo(VoiceLiveRoomOneVsOnePrivateNewActivity activity, int seatIndex,
            SeatInfo info) {
        activity.updateSeatFromInfo(seatIndex, info);
    }


    public static void callSetInEarMonitoring(VoiceLiveRoomOneVsOnePrivateNewActivity activity, boolean enabled) {
        activity.setInEarMonitoring(enabled);
    }


    /**
     * Invites the profile's user by its u_id and logs the action; the analytics call is wrapped so
     * it cannot break the invite.
     */
    private void inviteFromMiniProfile(UserMiniProfileBean.DataBean dataBean) {
        inviteUser(dataBean.getU_id());
        try {
            Map<String, Object> otherProfileDetailMap = new HashMap<>();
            otherProfileDetailMap.put("1v1_private_room_action", "mini_profile_invite");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", otherProfileDetailMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static int getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.micIndex;
    }


    public static void dismissDialogOnCancel(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        activity.dismissDialog();
    }


    /**
     * Asks the server to invite userId with type 1. If the reply carries the user's Agora id,
     * command 1 is sent to that user as a peer message and the send result is shown as a toast;
     * otherwise, and on errors, a failure toast is shown.
     */
    private void inviteUser(String userId) {
        InviteCohostRequest.inviteCohost(roomBean.getRoomId(),
                userId, 1, new InviteCohostRequest.InviteCohostListener() {
                    @Override
                    public void onSuccess(LiveInvitedBean.DataBean dataBean) {
                        if (dataBean != null && StringUtils.isNotEmpty(dataBean.getAgoraId())) {
                            RtmMsg rtmMsg = CmdMessageFactory.getInstance()
                                    .createCmdMessage(1, "",
                                            isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                                            getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                                            getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                                            getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                            RtmManager.getInstance().sendPeerMessage(dataBean.getAgoraId(),
                                    getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                            .toJson(rtmMsg, RtmMsg.class), new ResultCallback() {
                                        @Override
                                        public void onSuccess(Object o) {
                                            ToastUtils.show("发送邀请成功，等待对方确认");
                                        }

                                        @Override
                                        public void onFailure(ErrorInfo errorInfo) {
                                            ToastUtils.show("发送邀请失败");
                                        }
                                    });
                        } else {
                            ToastUtils.show("发送邀请失败");
                        }
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        if (apiException != null) {
                            ToastUtils.show(apiException.getMessage());
                        }
                    }
                });
    }


    public static int setMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity activity, int index) {
        activity.micIndex = index;
        return index;
    }


    public static void dismissDialogOnConfirm(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        activity.dismissDialog();
    }

    public ShareDialog micController;


    /**
     * 踢出用户
     *
     * @param audience 用户数据
     * @param position 用户位置
     */
    private void kickAudience(final LiveRoomAudienceListBean.ListBean audience, final int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String content = String.format("将用户（%s）踢出房间", audience.getUserName());
                VoiceLiveRoomOneVsOnePrivateNewActivity activity = VoiceLiveRoomOneVsOnePrivateNewActivity.this;
                Dialog dialog = createAlertDialog(activity, "提示", content, "取消", "确认", new Runnable() {
                    @Override
                    public void run() {
                        dismissDialogOnCancel(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        dismissDialogOnConfirm(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                        // The confirmed kick sends command 200 to the user by Agora id, adds the
                        // user to the room blacklist with its result ignored, and removes the row
                        // at position from the open audience list; the two requests do not wait
                        // for each other.
                        RtmMsg cmd = CmdMessageFactory.getInstance()
                                .createCmdMessage(200, "",
                                        isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this), isCohosting, roomBean, enterData);
                        String msgJson = gson.toJson(cmd, RtmMsg.class);
                        RtmManager.getInstance()
                                .sendPeerMessage(audience.getAgoraId(),
                                        msgJson, new ResultCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {//请求成功，用户被踢出房间
                                                ToastUtils.show("用户已被踢出房间");
                                            }

                                            @Override
                                            public void onFailure(ErrorInfo errorInfo) {
                                                ToastUtils.show("请求失败 请稍后再试");
                                            }
                                        });
                        LiveAddBlackListApi.addBlackList(audience.getUserId(), roomBean.getRoomId(), new LiveAddBlackListApi.AddBlackListCallback() {
                            @Override
                            public void onSuccess(LiveAddBlackListBean.DataBean result) {
                                // No-op
                            }

                            @Override
                            public void onError(ApiException e) {
                                // No-op
                            }
                        });
                        if (getAudienceListDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null) {
                            getAudienceListDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this).removeAudience(position);
                        }
                    }
                });
                // Stored in mConfirmDialog through setCurrentDialog.
                setCurrentDialog(activity, dialog);
            }
        });
    }


    public static CoreService.Role getRole(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.role;
    }


    public static Dialog buildConfirmDialog(VoiceLiveRoomOneVsOnePrivateNewActivity activity, String title, String content,
            String cancelText, String confirmText, Runnable onCancel, Runnable onConfirm) {
        return activity.showConfirmDialog(title, content, cancelText, confirmText, onCancel, onConfirm);
    }


    public static CoreService.Role setRole(VoiceLiveRoomOneVsOnePrivateNewActivity activity, CoreService.Role role) {
        activity.role = role;
        return role;
    }


    public static ShareDialog getMicController(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.micController;
    }


    public static void callOpenSoftInput(VoiceLiveRoomOneVsOnePrivateNewActivity activity, EmojiEditText text) {
        KeyboardUtils.showSoftInput(activity, text);
    }


    public static boolean getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.isCohosting;
    }


    public static ShareDialog setMicController(VoiceLiveRoomOneVsOnePrivateNewActivity activity, ShareDialog dialog) {
        activity.micController = dialog;
        return dialog;
    }


    public static VoiceEffectDialog getAudioPlayerHolder(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.audioPlayerHolder;
    }


    /**
     * Forwards to forceLeaveSeat, treating type as the seat index and content as the user id.
     */
    public static void callHandleCmdMessage(VoiceLiveRoomOneVsOnePrivateNewActivity activity, int type, String content) {
        activity.forceLeaveSeat(type, content);
    }


    public static void callKickAudience(VoiceLiveRoomOneVsOnePrivateNewActivity activity, LiveRoomAudienceListBean.ListBean bean,
            int position) {
        activity.kickAudience(bean, position);
    }


    /**
     * Opens the charge dialog; nothing is reloaded here.
     */
    public static void callRefreshRoomInfo(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        activity.showChargeDialog();
    }


    public static boolean setCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity activity, boolean cohosting) {
        activity.isCohosting = cohosting;
        return cohosting;
    }


    public static int getPendingSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.pendingSeatIndex;
    }


    public static void callLoadAudienceList(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        activity.showAudienceListView();
    }


    /**
     * Same text format as the channel member count callback.
     */
    public static void callUpdateOnlineCount(VoiceLiveRoomOneVsOnePrivateNewActivity activity, int count) {
        activity.mOnlineNumbersTv.setText(String.format("%s ", count + "人在线"));
    }


    public static int setPendingSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity activity, int index) {
        activity.pendingSeatIndex = index;
        return index;
    }


    public static LiveRoomListBean.ListBean getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.roomBean;
    }


    public static long getStartTime(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.startTime;
    }


    /**
     * Releases everything and finishes without any server call, unlike leaveRoom.
     */
    public static void callFinishRoom(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        activity.releaseRoomResources(false);
    }


    public static LiveRoomEnterDataBean getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.enterData;
    }


    public static long setStartTime(VoiceLiveRoomOneVsOnePrivateNewActivity activity, long time) {
        activity.startTime = time;
        return time;
    }


    /**
     * Runs the room-ended handler directly, as if that command had arrived.
     */
    public static void callOnRoomClosed(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        activity.roomEventListener.onRoomEnded();
    }


    public static Gson getGson(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.gson;
    }


    public static void callShowUserProfile(VoiceLiveRoomOneVsOnePrivateNewActivity activity, String uid, String identity) {
        activity.showUserProfile(uid, identity);
    }


    public static void callLoadApplyList(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        activity.showApplyQueue();
    }


    public static void callCloseSoftInput(VoiceLiveRoomOneVsOnePrivateNewActivity activity, EmojiEditText text) {
        KeyboardUtils.hideSoftInput(text);
    }


    /**
     * Parameters map onto broadcastSeatInfo in order: type is the countdown, flag the time-limit
     * flag, count the seat index, index the seat status and time the start time; acceptSeatInvite
     * passes status 1.
     */
    public static void callShowGiftEffect(VoiceLiveRoomOneVsOnePrivateNewActivity activity, int type, boolean flag, int count,
            int index, long time, RtmMsg.FromUserBean bean) {
        activity.broadcastSeatInfo(type, flag, count, index, time, bean);
    }


    /**
     * Forwards to checkHostIdentity.
     */
    public static void callRefreshSeats(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        activity.checkHostIdentity();
    }


    /**
     * 全体静音
     *
     * @param mute 开关
     */
    private void setAllMute4(boolean mute) {
        JSONObject object;
        String body;
        // Body {roomId, allMute}; if building it fails, "{}" is sent instead.
        try {
            object = new JSONObject();
            object.put("roomId", roomBean.getRoomId());
            object.put("allMute", mute);

            body = object.toString();
        } catch (Exception e) {
            body = "{}";
            e.printStackTrace();
        }
        // MuteAllCallback gets the activity and the requested state and handles the server result.
        LiveRoomModifyRequest.request(body, new MuteAllCallback(this, mute));
    }


    /**
     * 房主静音
     *
     * @param seat 坐椅
     * @param mute 开关
     */
    private void setHostMute(Seat seat, boolean mute) {
        // Mutes through the server with the caller's own user id, so this is the owner muting
        // itself; the seat goes to HostMuteCallback. A null seat or a seat without a user does
        // nothing.
        if (seat != null && seat.getUser() != null) {
            LiveMuteApi.muteUser(roomBean.getRoomId(), enterData.getUserId(),
                    mute, new HostMuteCallback(this, mute, seat));
        }
    }


    /**
     * 座位静音
     *
     * @param seat 座椅
     * @param mute 开关
     */
    private void setSeatMute(Seat seat, boolean mute) {
        if (seat != null && seat.getUser() != null) {
            // All-mute blocks per-seat changes. Otherwise the seat user's own uid goes to the
            // server and MuteSeatCallback broadcasts the change on success.
            if (enterData.isAllMute()) {
                ToastUtils.show("全场静音模式 不允许进行操作");
                return;
            }
            LiveMuteApi.muteUser(roomBean.getRoomId(), seat.getUser().getUid(),
                    mute, new MuteSeatCallback(this, seat, mute));
        }
    }


    /**
     * 让指定座位的用户下麦，并通知频道
     *
     * @param index 座位序号
     */
    private void stopCohost(final int index) {
        try {
            // Looks up the uid at index before the call; a seat without a user throws here and the
            // catch only logs it. On a true result the seat's index is broadcast as command 7, the
            // seat is emptied and the host area disabled.
            LiveStopCohostApi.stopCohost(roomBean.getRoomId(), seats.get(index).getUser().getUid(), new LiveStopCohostApi.LiveStopCohostListener() {
                @Override
                public void onError(ApiException e) {
                    if (e != null) {
                        ToastUtils.show(e.getMessage());
                    }
                }

                @Override
                public void onSuccess(Boolean result) {
                    if (result) {
                        Logger.debug("VoiceLiv_debug", "LiveStopCohostRequest result:" + result.toString());
                        final Seat seat = getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(index);
                        SeatCmdBean bean = new SeatCmdBean("" + seat.getIndex());
                        String content = gson.toJson(bean, SeatCmdBean.class);
                        RtmMsg cmd = CmdMessageFactory.getInstance()
                                .createCmdMessage(7, content,
                                        isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this), isCohosting, roomBean, enterData);
                        RtmManager.getInstance().sendChannelMessage(gson.toJson(cmd, RtmMsg.class));
                        getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seat.getIndex()).setUser(null);
                        getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seat.getIndex()).setIndexAndStatus(seat.getIndex(), 0);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mHostPanel.updateSeat(seat.getIndex(),
                                        getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seat.getIndex()));
                                mHostPanel.setHostEnabled(false);
                            }
                        });
                    } else {
                        ToastUtils.show("退出失败 请稍后再试");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showMenuWhenNotOwnerClickHoster(Seat seat) {
        // Menu for a non-owner tapping an occupied seat. On the caller's own seat it offers a mute
        // toggle, an in-ear monitoring toggle, voice effects and cancel; on another user's seat it
        // opens that user's profile instead.
        if (seat == null) {
            return;
        }
        if (seat.getUser() == null) {
            return;
        }
        Logger.debug("VoiceLiv_debug", "showMenuWhenNotOwnerClickHoster");
        final Seat currentSeat = seat;

        if (actionMenu == null) {
            actionMenu = new ActionSheetDialog(this);
        }

        actionMenu.getConfig().setTextSize(20.0F);
        if (StringUtils.equals(enterData.getUserId(), currentSeat.getUser().getUid())) {
            // Label and action come from the seat's mute flag at the moment the menu is built.
            MenuItem mute2 = new MenuItem(currentSeat.getUser().isMute() ? "打开声音" : "静音", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (currentSeat.getUser().isMute()) {
                        setMuteState(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                    } else {
                        setMuteState(VoiceLiveRoomOneVsOnePrivateNewActivity.this, true);
                    }
                }
            });

            MenuItem cancel2 = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (getActionMenu(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null) {
                        getActionMenu(VoiceLiveRoomOneVsOnePrivateNewActivity.this).dismiss();
                    }
                }
            });
            MenuItem ear = null;
            // The toggle's label and target value come from inEarMonitorOn when the menu is built;
            // the four forwarders all call setInEarMonitoring.
            if (inEarMonitorOn) {
                ear = new MenuItem("关闭耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        forwardInEarMonitoringA(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                    }
                });
            } else {
                ear = new MenuItem("开启耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        forwardInEarMonitoringB(VoiceLiveRoomOneVsOnePrivateNewActivity.this, true);
                    }
                });
            }

            MenuItem voice = new MenuItem("声音特效", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    showVoiceEffectPicker();
                }
            });
            voice.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            ear.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            cancel2.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            mute2.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));

            actionMenu.showMenu("", false, cancel2, mute2, ear, voice);

        } else {
            showUserProfile(currentSeat.getUser().getUid(), currentSeat.getUser().getIdentity());
        }
    }


    /**
     * Plays the enter sound on the owner's device only; synchronized, and any player error is
     * caught.
     */
    private synchronized void startPlayer() {
        try {
            if (mediaPlayer != null && isHost) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sent once after joining the RTM channel: a fixed greeting goes to the channel without
     * history, and locally a welcome notice is added before the same greeting.
     */
    private void sendRoomMessage() {
        final RtmMsg msg = RtmMessageFactory.getInstance()
                .createUserChatMessage(OneVsOneRoomMessageList.MESSAGE_TEXT_ONE,
                        isHost, isCohosting, roomBean, enterData);
        String msgJson = gson.toJson(msg, RtmMsg.class);
        RtmManager.getInstance().sendChannelMessageWithHistory(msgJson, false);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RtmMsg welcome = RtmMessageFactory.getInstance()
                        .createNoticeMessage(OneVsOneRoomMessageList.MESSAGE_TEXT_FOUR);
                mMessageList.addSystemMessage(welcome);
                mMessageList.addChatMessage(msg);
            }
        });
    }


    /**
     * Publishes the caller's profile as RTM user attributes so other members can read it; liveRole
     * is "0" for the owner and "1" for anyone else. No result callback is passed.
     */
    private void updateRtmAttributes() {
        List<RtmAttribute> list = new ArrayList<>();
        RtmAttribute attr0 = new RtmAttribute();
        attr0.setKey("nickName");
        attr0.setValue(enterData.getUserName());
        list.add(attr0);

        RtmAttribute attr1 = new RtmAttribute();
        attr1.setKey("tempName");
        attr1.setValue(UserSession.getInstance().getUserCode());
        list.add(attr1);

        RtmAttribute attr4 = new RtmAttribute();
        attr4.setKey("identity");
        attr4.setValue(enterData.getIdentity());
        list.add(attr4);

        RtmAttribute attr2 = new RtmAttribute();
        attr2.setKey("avatar");
        attr2.setValue(enterData.getAvatorUrl());
        list.add(attr2);

        RtmAttribute attr3 = new RtmAttribute();
        attr3.setKey("agoraId");
        attr3.setValue(enterData.getAgoraId());
        list.add(attr3);

        RtmAttribute attr5 = new RtmAttribute();
        attr5.setKey("liveRole");
        attr5.setValue(isHost ? "0" : "1");
        list.add(attr5);

        RtmManager.getInstance().setLocalUserAttributes(list, null);
    }


    /**
     * Builds the queue page once, with empty apply handlers and an avatar click that opens the
     * user's profile, then loads the first 30 applications (offset 0) and binds and shows them on
     * success; errors show a toast.
     */
    private void showApplyQueue() {
        if (applyQueueDialog == null) {
            applyQueueDialog = new LiveHosterListPage(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
            applyQueueDialog.setTitle("排队人数");
            applyQueueDialog.setApplyListener(new LiveHosterListPage.HostApplyListener() {
                @Override
                public void onCoHostClick(LiveRoomApplyListBean.ListBean bean) {
                    // No-op
                }

                @Override
                public void onWaitClick(LiveRoomApplyListBean.ListBean bean) {
                    // No-op
                }
            });
            applyQueueDialog.setAvatarClickListener(new LiveHosterListPage.HostAvatarClickListener() {
                @Override
                public void onAvatarClick(LiveRoomApplyListBean.ListBean bean) {
                    if (bean == null) {
                        return;
                    }
                    if (StringUtils.isNotEmpty(bean.getUserId())) {
                        showUserProfile(bean.getUserId(), bean.getIdentity());
                    }
                }
            });
        }
        LiveApplyListApi.getApplyList(roomBean.getRoomId(), 0, 30, null, new LiveApplyListApi.LiveApplyListCallback() {
            @Override
            public void onSuccess(LiveRoomApplyListBean.DataBean result) {
                applyQueueDialog
                        .bindData(isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this), roomBean.getUserId(), roomBean.getRoomId(), result);
                applyQueueDialog.show();
            }

            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }
        });
    }


    public static LiveRoomListBean.ListBean currentRoom;






    public MiniPersonInfoView miniPersonInfoDialog;


    public MiniPersonFollowView miniPersonFollowDialog;


    public List<LiveSeatListBean.DataBean> seatBeans = new ArrayList<>();



    public static int getGold(VoiceLiveRoomOneVsOnePrivateNewActivity ow){
        return  ow.gold;
    }

    public static int setGold(VoiceLiveRoomOneVsOnePrivateNewActivity ow, int gold){
        ow.gold = gold;
        return gold;
    }




    public static void callHandleInviteConfirm(VoiceLiveRoomOneVsOnePrivateNewActivity ow, int type,
            LiveInvitedConfirmBean.DataBean bean, RtmMsg.FromUserBean fromUser) {
        ow.acceptSeatInvite(type, bean, fromUser);
    }


    public static void callShowSeatPicker(VoiceLiveRoomOneVsOnePrivateNewActivity ow, int idx, boolean open) {
        ow.showSeatPicker(idx, open);
    }


    /**
     * Stops the handler loops through releaseHandler.
     */
    public static void callRefreshRoomState(VoiceLiveRoomOneVsOnePrivateNewActivity ow) {
        ow.releaseHandler();
    }


    public static Dialog setCurrentDialog(VoiceLiveRoomOneVsOnePrivateNewActivity ow, Dialog value) {
        ow.mConfirmDialog = value;
        return value;
    }


    /**
     * Plays the enter sound through startPlayer.
     */
    public static void callResetRoomState(VoiceLiveRoomOneVsOnePrivateNewActivity ow) {
        ow.startPlayer();
    }


    /**
     * Leaves the room with the finish page requested.
     */
    public static void callCloseRoom(VoiceLiveRoomOneVsOnePrivateNewActivity ow) {
        ow.leaveRoom(true);
    }


    // Puts the user on the first free seat, unless already seated
    private void seatUser(RtmMsg.FromUserBean bean, boolean muted) {
        // findFreeSeatIndex searches from seat 1, so the owner's seat is never offered. No free
        // seat gives a long toast with the user's name; a user already seated is skipped;
        // otherwise the server is asked to start the cohost.
        int index = findFreeSeatIndex();
        if (index < 0) {
            ToastUtils.showLong(String.format("%s \u5165\u5ea7\u5931\u8d25\uff0c\u5df2\u7ecf\u6ca1\u6709\u7a7a\u5ea7\u4f4d\u4e86",
                    bean.getUName()));
        } else {
            if (isUserOnSeat(bean.getUid())) {
                return;
            }
            startCohostRequest(index, bean, muted);
        }
    }


    /**
     * Command 201 with {title} tells other devices the new topic, and a chat tip is sent with
     * history and added locally so the change also shows in the message list. Any failure is
     * logged and nothing is retried.
     */
    private void sendRoomTitle(final String title) {
        try {
            JSONObject object = new JSONObject();
            object.put("title", title);
            String publicChat = object.toString();
            RtmMsg rtmMsg = CmdMessageFactory.getInstance().createCmdMessage(
                    201, publicChat, isHost, isCohosting, roomBean, enterData);
            String promptMsg = gson.toJson(rtmMsg, RtmMsg.class);
            RtmManager.getInstance().sendChannelMessage(promptMsg);

            //提示修改房间话题
            {
                final RtmMsg tipsMsg = RtmMessageFactory.getInstance().
                        createUserChatMessage("修改了圆桌话题", isHost, isCohosting, roomBean, enterData);
                final String msgText = gson.toJson(tipsMsg, RtmMsg.class);
                RtmManager.getInstance().sendChannelMessageWithHistory(msgText, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMessageList.addChatMessage(tipsMsg);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Arguments reach LiveCohostApplyV3Api in order, so initSeats' roomId and roomTitle arrive as
     * time and accountId. An error clears isCohosting; a true result sends command 2 to the owner
     * as a peer message, and only after that send succeeds does the bottom bar show the request as
     * pending. A false result does nothing.
     */
    private void  requestCohostApply(String time,String accountId){


        LiveCohostApplyV3Api.applyCohostV3(roomBean.getRoomId(), time, accountId , new LiveCohostApplyV3Api.LiveCohostApplyV3Listener() {
            @Override
            public void onError(ApiException e) {
                Logger.debug("VoiceLiv_debug", "LiveCohostApplyRequest error:" + e.getMessage());

                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }

                setCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);

            }

            @Override
            public void onSuccess(Boolean result) {
                Logger.debug("VoiceLiv_debug", "LiveCohostApplyRequest result:" + result);

                if (result){
                    RtmMsg rtmMsg = CmdMessageFactory.getInstance().createCmdMessage(
                            2,
                            "",
                            isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                            getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                            getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                            getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                    RtmManager.getInstance().sendPeerMessage(getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getAgoraId(),
                            getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this).toJson(rtmMsg, RtmMsg.class),
                            new ResultCallback<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) { //发送成功

                                    //申请成功
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mBottomBar.setSeatRequested();
                                        }
                                    });
                                }
                                @Override
                                public void onFailure(ErrorInfo errorInfo) {
                                }
                            });
                }
            }
        });
    }


    /**
     * Identity "3" blocks profile viewing. A non-owner cannot view an identity-3 user, nor anyone
     * while itself using identity 3. The owner cannot view its own identity-3 profile and, for
     * another identity-3 user, gets a choice dialog whose second button invites that user by uid.
     * Every other case loads the mini profile and shows it on the lazily created card.
     */
    private void showUserProfile(final String uid, String identity) {
        String selfRandomTip = "当前选择了随机身份，无法查看资料";
        // identity "3" 为随机身份
        if (!isHost) {
            if (StringUtils.equals("3", identity)) {
                ToastUtils.show(!StringUtils.equals(uid, UserSession.getInstance().getAvailableUserId()) ? "对方为随机身份，无法查看资料" : selfRandomTip);
                return;
            }

            if (StringUtils.equals("3", enterData.getIdentity())) {
                ToastUtils.show("您当前使用随机身份，无法查看其他人资料");
                return;
            }
        } else if (StringUtils.equals("3", identity)) {
            if (StringUtils.equals(uid, UserSession.getInstance().getAvailableUserId())) {
                ToastUtils.show("当前选择了随机身份，无法查看资料");
                return;
            }
            MAlertDialog.buildChoiceDialog(this,
                    "对方为随机身份，无法查看资料", "关闭", "邀请上麦",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int w) {
                            d.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            VoiceLiveRoomOneVsOnePrivateNewActivity.invokeInviteUser(VoiceLiveRoomOneVsOnePrivateNewActivity.this ,uid);
                        }
                    }).show();
            return;
        }
        Logger.debug("VoiceLiv_debug", "showUserProfileMiniCard enter  toUid:" + uid);
        Logger.debug("VoiceLiv_debug", "showUserProfileMiniCard start OtherUserProfileRequest");
        UserMiniProfileRequest.loadUserMiniProfile(uid, new UserMiniProfileRequest.UserMiniProfileCallback() {
            @Override
            public void onSuccess(final UserMiniProfileBean.DataBean result) {
                Logger.debug("VoiceLiv_debug", "OtherUserProfileRequest success (result!=null) :" + (result != null));

                if (result != null) {

                    //显示 用户资料
                    if (getCountDownHelper(VoiceLiveRoomOneVsOnePrivateNewActivity.this) == null) {
                        VoiceLiveRoomOneVsOnePrivateNewActivity activity = VoiceLiveRoomOneVsOnePrivateNewActivity.this;
                        setCountDownHelper(activity, new MiniPersonInfoView(activity));

                        // The invite callback is set only when the card is first created and only
                        // for the owner; it answers with a toast that private rooms do not support
                        // invites.
                        if (isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                            getCountDownHelper(VoiceLiveRoomOneVsOnePrivateNewActivity.this).setInviteCallback(new MiniPersonInfoView.InviteCallback() {
                                @Override
                                public void onInvite(UserMiniProfileBean.DataBean user) {
                                    ToastUtils.show("私密房间不支持邀请");
                                }
                            });
                        }
                    }
                    // The consult button unmutes the caller through muteUserOnSeat, which acts
                    // only while cohosting.
                    getCountDownHelper(VoiceLiveRoomOneVsOnePrivateNewActivity.this).setConsultCallback(new MiniPersonInfoView.ConsultCallback() {
                        @Override
                        public void onConsult() {
                            setMuteState(VoiceLiveRoomOneVsOnePrivateNewActivity.this , false);
                        }
                    });
                    getCountDownHelper(VoiceLiveRoomOneVsOnePrivateNewActivity.this).markPrivateRoom();
                    getCountDownHelper(VoiceLiveRoomOneVsOnePrivateNewActivity.this).setUserInfo(result, isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                    try {
                        Map<String, Object> atts = new HashMap<>();
                        atts.put("chat_action", "profile");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", atts);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger.debug("VoiceLiv_debug", "mMiniPersonInfoDialog show");
                }
            }

            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
                Logger.debug("VoiceLiv_debug", "OtherUserProfileRequest error");
            }
        });
    }


    /**
     * Menu for the owner tapping an occupied seat. On the owner's own seat it offers a self-mute
     * toggle (always on seat 0), a room-wide mute toggle behind a confirmation, an in-ear
     * monitoring toggle and cancel. On the guest's seat it offers the profile and, only while the
     * guest is unmuted, a mute item; there is no unmute item there.
     */
    private void showSeatMenu2(final Seat seat) {
        if (seat == null) {
            return;
        }
        if (seat.getUser() == null) {
            return;
        }
        Logger.debug("VoiceLiv_debug", "showMenuWhenNotOwnerClickHoster");

        if (actionMenu == null) {
            actionMenu = new ActionSheetDialog(this);
        }
        actionMenu.getConfig().setRadius(20.0F);

        final boolean isTargetHost = StringUtils.equals(roomBean.getUserId(), seat.getUser().getUid());
        if (isTargetHost) {

            MenuItem roomMenuItem = null;
            // The room item follows enterData's all-mute flag: when already all-muted it offers to
            // turn sound back on.
            if (enterData.isAllMute()) {
                roomMenuItem = new MenuItem("打开房间声音", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        MAlertDialog.buildConfirmDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this, "确定打开房间声音", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                applyAllMute(VoiceLiveRoomOneVsOnePrivateNewActivity.this , false);
                            }
                        }).show();
                    }
                });
            } else {
                roomMenuItem = new MenuItem("房间静音", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        MAlertDialog.buildConfirmDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this, "除了桌主，其他人静音", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                applyAllMute(VoiceLiveRoomOneVsOnePrivateNewActivity.this , true);
                            }
                        }).show();
                    }
                });
            }

            String muteText=seat.getUser().isMute()?"打开声音":"静音";
            MenuItem muteMenuItem = new MenuItem(muteText,new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if(seat.getUser().isMute()){
                        //取消麦位静音
                        VoiceLiveRoomOneVsOnePrivateNewActivity activity = VoiceLiveRoomOneVsOnePrivateNewActivity.this;
                        applyHostMute(activity, getSeats(activity).get(0), false);
                    } else {
                        VoiceLiveRoomOneVsOnePrivateNewActivity activity = VoiceLiveRoomOneVsOnePrivateNewActivity.this;
                        applyHostMute(activity, getSeats(activity).get(0), true);
                    }
                }
            });

            MenuItem cancelMenuItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (getActionMenu(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null) {
                        getActionMenu(VoiceLiveRoomOneVsOnePrivateNewActivity.this).dismiss();
                    }
                }
            });

            //耳返
            MenuItem earReturnMenuItem = null;
            // The ear-return item toggles on the current inEarMonitorOn value.
            if (inEarMonitorOn) {
                earReturnMenuItem = new MenuItem("关闭耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        forwardInEarMonitoringC(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                    }
                });
            } else {
                earReturnMenuItem = new MenuItem("开启耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        forwardInEarMonitoringD(VoiceLiveRoomOneVsOnePrivateNewActivity.this, true);
                    }
                });
            }

            earReturnMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            cancelMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            muteMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
            roomMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            actionMenu.show("", false,cancelMenuItem, muteMenuItem,roomMenuItem,earReturnMenuItem);
        } else {
            MenuItem muteMenuItem = null;
            MenuItem profileMenuItem = new MenuItem("查看资料", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    callShowUserProfile(VoiceLiveRoomOneVsOnePrivateNewActivity.this  , seat.getUser().getUid(), seat.getUser().getIdentity());
                }
            });
            if (!seat.getUser().isMute()) {
                muteMenuItem = new MenuItem("静音", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        invokeSetSeatMute(VoiceLiveRoomOneVsOnePrivateNewActivity.this, seat, true);
                    }
                });
                muteMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
            }
            MenuItem cancelMenuItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (getActionMenu(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null) {
                        getActionMenu(VoiceLiveRoomOneVsOnePrivateNewActivity.this).dismiss();
                    }
                }
            });
            cancelMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            profileMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            if (muteMenuItem != null) {
                actionMenu.show("", false, cancelMenuItem, muteMenuItem, profileMenuItem);
            } else {
                actionMenu.show("", false, cancelMenuItem, profileMenuItem);
            }
        }
    }


    /**
     * Shows the follow card through showProfileCard.
     */
    public static void openProfileCard2(VoiceLiveRoomOneVsOnePrivateNewActivity ow , UserMiniProfileBean.DataBean user) {
            ow.showProfileCard(user);
    }


    private void checkHostIdentity() {
        if (!isHost && isCohosting) {
        }
    }


    /**
     * Closes the info card if it is showing and puts the user into the follow card, creating that
     * card once.
     */
    private void showProfileCard(UserMiniProfileBean.DataBean user) {
        // 关闭资料卡
        BaseDialog infoDialog = miniPersonInfoDialog;
        if (infoDialog != null && infoDialog.isShowing()) {
            miniPersonInfoDialog.dismiss();
        }
        if (miniPersonFollowDialog == null) {
            miniPersonFollowDialog = new MiniPersonFollowView(this);
        }
        miniPersonFollowDialog.setUserInfo(user);
    }


    /**
     * Called after a successful charge: closes the charge dialog, reloads the balance and, when
     * the caller holds seat 1, recomputes that seat's end time. Example: gold 500 at price 120
     * gives 4 whole minutes, so the end time becomes now + 240000 ms.
     */
    private void refreshGold() {
        ChargePayManager.getInstance().dismissDialog();


        PayAccountRequest.queryPayAccount(new PayAccountRequest.PayAccountCallback() {

            @Override
            public void onSuccess(PayAccountBean.DataBean queryBean) {
                if (queryBean != null) {
                    VoiceLiveRoomOneVsOnePrivateNewActivity.setGold(VoiceLiveRoomOneVsOnePrivateNewActivity.this,queryBean.getGold()) ;
                }

                // 更新麦位倒计时时间信息
                if (VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null
                        && VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).size() == 2
                        && VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1) != null
                        && VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1).getUser() != null
                        && StringUtils.equals(VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1).getUser().getUid(), UserSession.getInstance().getAvailableUserId())) {
                    int expectMinutes = VoiceLiveRoomOneVsOnePrivateNewActivity.getGold(VoiceLiveRoomOneVsOnePrivateNewActivity.this) / VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getPricePerMinute();
                    VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1).getUser().setExpectEndTime(System.currentTimeMillis() + expectMinutes * 60 * 1000L);
                    VoiceLiveRoomOneVsOnePrivateNewActivity activity = VoiceLiveRoomOneVsOnePrivateNewActivity.this;
                    activity.mHostPanel.updateSeat(1, VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(activity).get(1));
                }
            }

            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }



        });
    }


    /**
     * Builds a SeatInfo, sends it to the channel as command 9 and applies the same info to the
     * local seats. The mute flags copy the room's all-mute state, which also changes the userInfo
     * object passed in.
     */
    private void broadcastSeatInfo(int countDown, boolean done, int seatIndex, int result, long timestamp, RtmMsg.FromUserBean userInfo) {
        SeatInfo seatInfo = new SeatInfo();
        seatInfo.setCountDown(countDown);
        seatInfo.setTimeLimit(done);
        seatInfo.setSeatIndex(seatIndex);
        seatInfo.setSeatStatus(result);
        seatInfo.setStartTime(timestamp);
        seatInfo.setMuted(enterData.isAllMute());
        userInfo.setMute(enterData.isAllMute());
        seatInfo.setSeatUser(userInfo);
        String seatContent = gson.toJson(seatInfo, SeatInfo.class);
        RtmMsg rtmMsg = CmdMessageFactory.getInstance().createCmdMessage(9, seatContent, isHost, isCohosting, roomBean, enterData);
        String jsonString = gson.toJson(rtmMsg, RtmMsg.class);
        RtmManager.getInstance().sendChannelMessage(jsonString);
        updateSeatFromInfo(seatIndex, seatInfo);
    }


    public static boolean isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        return host.isHost;
    }


    public static void setPanelVisible(VoiceLiveRoomOneVsOnePrivateNewActivity host, boolean show) {
        host.mHostPanel.setHostEnabled(show);
    }


    /**
     * Stops every handler message first, including the pending follow check and queued volume
     * updates, and nulls the handler. The owner closes the room on the server and releases on
     * success, or on an error only when its code is 4112; others leave the room and release
     * whether the call succeeds or fails. longClick decides whether the finish page opens.
     */
    private void leaveRoom(boolean longClick) {

        if (messageHandler != null) {
            messageHandler.removeMessages(heartbeatMessageWhat);
            messageHandler.removeCallbacksAndMessages(null);
        }

        releaseHandler();
        if (isHost) {
            try {
                LiveCloseRoomRequest.closeLiveRoom(this.roomBean.getRoomId(), new LiveCloseRoomRequest.LiveCloseRoomCallback() {
                    @Override
                    public void onSuccess(LiveCloseRoomBean.DataBean result) {
                        Logger.debug("VoiceLiv_debug", "LiveCloseRoomRequest result:" + result.toString());
                        setCloseRoomData(VoiceLiveRoomOneVsOnePrivateNewActivity.this, result);
                        invokeReleaseResources(VoiceLiveRoomOneVsOnePrivateNewActivity.this, longClick);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        if (exception != null) {
                            ToastUtils.show(exception.getMessage());

                            if (exception.getCode() == 4112) {
                                invokeReleaseResources(VoiceLiveRoomOneVsOnePrivateNewActivity.this, longClick);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                LiveRoomOutApi.leaveRoom(this.roomBean.getRoomId(), new LiveRoomOutApi.LiveRoomOutCallback() {
                    @Override
                    public void onSuccess(Boolean result) {
                        Logger.debug("VoiceLiv_debug", "LiveRoomOutRequest result:" + result.toString());
                        invokeReleaseResources(VoiceLiveRoomOneVsOnePrivateNewActivity.this, longClick);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        invokeReleaseResources(VoiceLiveRoomOneVsOnePrivateNewActivity.this, longClick);
                    }
                });
            } catch (Exception e) {
                // If the call itself throws, a non-owner still releases; the owner path above only
                // logs.
                e.printStackTrace();
                releaseRoomResources(longClick);
            }
        }
    }


    /**
     * Forwards to muteUserOnSeat, the cohost self-mute request.
     */
    public static void setMuteState(VoiceLiveRoomOneVsOnePrivateNewActivity host, boolean value) {
        host.muteUserOnSeat(value);
    }


    /**
     * refreshState, refreshRoomView, refreshLayout, refreshHeader, refreshFooter and the other
     * dismiss helpers all just call dismissDialog.
     */
    public static void refreshState(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        host.dismissDialog();
    }


    /**
     * Pitch 0.8 lowers the voice (1.0 is neutral), with one equalization band change and reverb
     * key 1, the wet level in applyVoiceEffectCustom's order.
     */
    private void applyMaleVoiceEffect() {
        RtcManager.getInstance().getEngine().setLocalVoicePitch(0.8);
        RtcManager.getInstance().getEngine().setLocalVoiceEqualization(6, -3);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(1, 7);
    }


    /**
     * Despite its name it only opens the non-owner seat menu for the seat.
     */
    public static void updateSeat(VoiceLiveRoomOneVsOnePrivateNewActivity host, Seat item) {
        host.showMenuWhenNotOwnerClickHoster(item);
    }


    public static Dialog createDualButtonDialog(VoiceLiveRoomOneVsOnePrivateNewActivity host, String title, String content, String confirmText, String cancelText, Runnable confirmAction, Runnable cancelAction) {
        return host.showConfirmDialog(title, content, confirmText, cancelText, confirmAction, cancelAction);
    }


    /**
     * Resets the pitch, and the equalization bands and reverb keys the effects set, to neutral.
     */
    private void resetVoicePitch() {
        RtcManager.getInstance().getEngine().setLocalVoicePitch(1.0);
        RtcManager.getInstance().resetVoiceEqualizationAndReverb();
    }


    /**
     * Opens the owner's seat menu for the seat.
     */
    public static void refreshSeat(VoiceLiveRoomOneVsOnePrivateNewActivity host, Seat item) {
        host.showSeatMenu2(item);
    }


    public static void refreshRoomView(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        host.dismissDialog();
    }


    /**
     * Pitch 1.3 raises the voice, one band is cut by 9, and all five reverb keys are set, in the
     * order applyVoiceEffectCustom names them: dry level, wet level, room size, wet delay,
     * strength.
     */
    private void applyVoiceEffectB() {
        RtcManager.getInstance().getEngine().setLocalVoicePitch(1.3);
        RtcManager.getInstance().getEngine().setLocalVoiceEqualization(4, -9);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(0, -8);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(1, -20);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(2, 31);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(3, 52);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(4, 27);
    }


    public static RtmChannelListener getChannelListener(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        return host.mChannelListener;
    }


    public static Dialog setRoomDialog(VoiceLiveRoomOneVsOnePrivateNewActivity host, Dialog value) {
        host.mConfirmDialog = value;
        return value;
    }


    /**
     * General form of the presets: one equalization band plus all five reverb keys 0 to 4.
     */
    private void applyVoiceEffectCustom(double pitch, int bandFrequency, int bandGain, int reverbDryLevel, int reverbWetLevel, int reverbRoomSize, int reverbWetDelay, int reverbStrength) {
        RtcManager.getInstance().getEngine().setLocalVoicePitch(pitch);
        RtcManager.getInstance().getEngine().setLocalVoiceEqualization(bandFrequency, bandGain);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(0, reverbDryLevel);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(1, reverbWetLevel);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(2, reverbRoomSize);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(3, reverbWetDelay);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(4, reverbStrength);
    }


    /**
     * Publishes the RTM user attributes through updateRtmAttributes.
     */
    public static void updateSeatStatus(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        host.updateRtmAttributes();
    }


    public static void refreshLayout(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        host.dismissDialog();
    }


    /**
     * Creates the effect dialog once, then each call gives it a new SeatJoinCallback for the seat,
     * so choosing an effect also seats the caller.
     */
    private void showSeatPicker(int seatIndex, boolean hasMicSeat) {
        if (audioPlayerHolder == null) {
            audioPlayerHolder = new VoiceEffectDialog(this);
        }
        audioPlayerHolder.show(new SeatJoinCallback(this, seatIndex, hasMicSeat));
        audioPlayerHolder.showDialog();
    }


    /**
     * Sends the room greeting through sendRoomMessage.
     */
    public static void refreshSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        host.sendRoomMessage();
    }


    /**
     * Single-button form: the cancel text and action are null.
     */
    public static Dialog createPromptDialog(VoiceLiveRoomOneVsOnePrivateNewActivity host, String title, String content, String confirmText, Runnable confirmAction) {
        return host.showConfirmDialog(title, content, null, confirmText, null, confirmAction);
    }


    /**
     * Seats the caller after an accepted invite once an effect is picked; the listener is attached
     * only when the dialog is first created. The effect is always applied, but the seat is taken
     * only if it exists, is free and the caller is not yet cohosting: broadcaster role 1,
     * microphone per all-mute, state set, a join message sent and shown, role host, and the seat
     * info broadcast with the invite's countdown and time limit and status 1.
     */
    private void acceptSeatInvite(int seatIndex, LiveInvitedConfirmBean.DataBean inviteData, RtmMsg.FromUserBean fromUser) {
        if (audioPlayerHolder == null) {
            audioPlayerHolder = new VoiceEffectDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
            audioPlayerHolder.show(new VoiceEffectDialog.VoiceEffectListener() {
                @Override
                public void onSelect(int value) {
                    setPendingSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this, value);
                    if (getPendingSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this) == 0) {
                        resetVoicePitch();
                    } else if (getPendingSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this) == 1) {
                        applyMaleVoiceEffect();
                    } else if (getPendingSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this) == 2) {
                        applyVoiceEffectB();
                    }
                    if (seatIndex < getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).size()
                            && getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex).getStatus() == 0
                            && !getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                        RtcManager.getInstance().getEngine().setClientRole(1);
                        if (getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this).isAllMute()) {
                            RtcManager.getInstance().getEngine().enableLocalAudio(false);
                        } else {
                            RtcManager.getInstance().getEngine().enableLocalAudio(true);
                        }
                        setCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this, true);
                        setMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this, seatIndex);
                        RtmMsg rtmMs = RtmMessageFactory.getInstance().createUserChatMessage("我加入了座位", isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this), getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this), getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this), getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                        String clientJson = getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this).toJson(rtmMs, RtmMsg.class);
                        RtmManager.getInstance().sendChannelMessage(clientJson);
                        setRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this, CoreService.Role.host);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mMessageList.addChatMessage(rtmMs);
                                mBottomBar.setRole(getRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                                mHostPanel.setRole(getRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                            }
                        });
                        callShowGiftEffect(VoiceLiveRoomOneVsOnePrivateNewActivity.this, inviteData.getCountDown(), inviteData.isTimeLimit(), seatIndex, 1, System.currentTimeMillis(), fromUser);
                        Map<String, Object> screens = new HashMap<>();
                        screens.put("chat_mic", "free");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", screens);
                    }
                }
            });
        }
        audioPlayerHolder.showDialog();
    }


    /**
     * Plays the enter sound through startPlayer.
     */
    public static void refreshVoiceState(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        host.startPlayer();
    }


    public static Dialog setLiveDialog(VoiceLiveRoomOneVsOnePrivateNewActivity host, Dialog value) {
        host.mConfirmDialog = value;
        return value;
    }


    /**
     * Changes the voice effect only; the dialog opens with pendingSeatIndex selected.
     */
    private void showVoiceEffectPicker() {
        if (audioPlayerHolder == null) {
            audioPlayerHolder = new VoiceEffectDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
        }
        audioPlayerHolder.showWithSelection(new VoiceEffectDialog.VoiceEffectListener() {
            @Override
            public void onSelect(int value) {
                setPendingSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this, value);
                if (getPendingSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this) == 0) {
                    resetVoicePitch();
                } else if (getPendingSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this) == 1) {
                    applyMaleVoiceEffect();
                } else if (getPendingSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this) == 2) {
                    applyVoiceEffectB();
                }
            }
        }, true, pendingSeatIndex);
        audioPlayerHolder.showDialog();
    }


    public static Runnable getRefreshTask(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        return host.followCheckRunnable;
    }


    public static void refreshHeader(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        host.dismissDialog();
    }


    /**
     * Turns an apply-queue entry into the sender form the seat code expects, with the host role
     * value, no mute and an empty temp name.
     */
    private RtmMsg.FromUserBean toFromUserBean(LiveRoomApplyListBean.ListBean listBean) {
        RtmMsg.FromUserBean bean = new RtmMsg.FromUserBean();
        bean.setUid(listBean.getUserId());
        bean.setUName(listBean.getUserName());
        bean.setTempName("");
        bean.setAgoraId(listBean.getAgoraId());
        bean.setUFaceUrl(listBean.getAvatorUrl());
        bean.setIdentity(listBean.getIdentity());
        bean.setMute(false);
        bean.setUserType(listBean.getUserType());
        bean.setRole(CoreService.Role.host.getValue());
        bean.setIconProfile(listBean.getIconProfile());
        return bean;
    }


    public static Handler getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        return host.messageHandler;
    }


    public static void refreshFooter(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        host.dismissDialog();
    }


    /**
     * Owner only, for a seat that has a user: shows a prompt naming that user, then stops the
     * cohost on the server; on a true result the seat is broadcast as command 7, emptied and the
     * host area disabled.
     */
    private void handleSeatStatus(int index) {
        if (isHost && seats.size() > index && seats.get(index) != null && seats.get(index).getUser() != null && StringUtils.isNotEmpty(seats.get(index).getUser().getUid())) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        refreshRoomView(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                        String disconnectReason = String.format("用户（%s）连麦剩余时间不足，连麦已结束,并离开了房间", getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(index).getUser().getuName());
                        setRoomDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this, createPromptDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this, "提示", disconnectReason, "确认", new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                            }
                        }));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            try {
                LiveStopCohostApi.stopCohost(roomBean.getRoomId(), seats.get(index).getUser().getUid(), new LiveStopCohostApi.LiveStopCohostListener() {
                    @Override
                    public void onSuccess(Boolean result) {
                        if (result) {
                            Logger.debug("VoiceLiv_debug", "LiveStopCohostRequest result:" + result.toString());
                            Seat seat = getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(index);
                            SeatCmdBean seatCmdBean = new SeatCmdBean("" + seat.getIndex());
                            String json = getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this).toJson(seatCmdBean, SeatCmdBean.class);
                            RtmMsg rtmMsg = CmdMessageFactory.getInstance().createCmdMessage(7, json, isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this), getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity.this), getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this), getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                            String jsonString = getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this).toJson(rtmMsg, RtmMsg.class);
                            RtmManager.getInstance().sendChannelMessage(jsonString);

                            getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seat.getIndex()).setUser(null);
                            getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seat.getIndex()).setIndexAndStatus(seat.getIndex(), 0);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mHostPanel.updateSeat(seat.getIndex(), getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seat.getIndex()));
                                    mHostPanel.setHostEnabled(false);
                                }
                            });

                        } else {
                            ToastUtils.show("退出失败 请稍后再试");
                        }

                    }

                    @Override
                    public void onError(ApiException exception) {
                        if (exception != null) {
                            ToastUtils.show(exception.getMessage());
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static RtmClientListener getClientListener(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        return host.mClientListener;
    }


    public static Dialog createAlertDialog(VoiceLiveRoomOneVsOnePrivateNewActivity host, String title, String content, String confirmText, String cancelText, Runnable confirmAction, Runnable cancelAction) {
        return host.showConfirmDialog(title, content, confirmText, cancelText, confirmAction, cancelAction);
    }


    public MiniPersonFollowView followView;


    // 先登录 RTM，成功后创建并加入频道
    private void joinRoomChannel() {
        // Login failure or channel-join failure shows a toast and releases without the finish
        // page. After joining, attributes are published, the greeting is sent, the enter sound is
        // tried and a non-owner gets the follow check five minutes later. The client listener is
        // set right after the join request, inside the login callback.
        RtmManager.getInstance().login(enterData.getRtmToken(), enterData.getAgoraId(), new ResultCallback() {
            @Override
            public void onFailure(ErrorInfo errorInfo) {
                ToastUtils.show("加入房间失败，请稍后再试。");
                VoiceLiveRoomOneVsOnePrivateNewActivity.invokeReleaseResources(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
            }

            @Override
            public void onSuccess(Object o) {
                RtmManager.getInstance().createChannel(
                        VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                .getRtmChannelId(),
                        VoiceLiveRoomOneVsOnePrivateNewActivity.getChannelListener(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                RtmManager.getInstance().joinChannel(
                        new ResultCallback() {
                            @Override
                            public void onFailure(ErrorInfo errorInfo) {
                                ToastUtils.show("加入房间失败，请稍后再试。");
                                VoiceLiveRoomOneVsOnePrivateNewActivity.invokeReleaseResources(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                            }

                            @Override
                            public void onSuccess(Object o) {
                                Logger.debug("VoiceLiv_debug", "joinRtmChannel Success");
                                VoiceLiveRoomOneVsOnePrivateNewActivity.updateSeatStatus(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                                VoiceLiveRoomOneVsOnePrivateNewActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        VoiceLiveRoomOneVsOnePrivateNewActivity.refreshSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                                    }
                                });
                                VoiceLiveRoomOneVsOnePrivateNewActivity.refreshVoiceState(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                                if (!VoiceLiveRoomOneVsOnePrivateNewActivity.isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                                    VoiceLiveRoomOneVsOnePrivateNewActivity.getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                            .postDelayed(VoiceLiveRoomOneVsOnePrivateNewActivity.getRefreshTask(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                                                    300000L);
                                }
                            }
                        });
                RtmManager.getInstance().setClientListener(
                        VoiceLiveRoomOneVsOnePrivateNewActivity.getClientListener(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
            }
        });
    }


    public static List<Seat> getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity obj) {
        return obj.seats;
    }


    public static void applyAllMute(VoiceLiveRoomOneVsOnePrivateNewActivity obj, boolean isAllMute) {
        obj.setAllMute4(isAllMute);
    }


    // 先释放界面资源，再离开声网与 RTM 频道，最后通知退出
    private void releaseRoomResources(boolean openFinishCallPage) {
        // Runs on the UI thread in this order: dialogs, enter sound, float-window binding,
        // keyboard, profile card, then RTC, then RTM (listener cleared, channel left, logout,
        // release), then the static flag and RoomExitEvent. Without the finish page the screen
        // just finishes; with it the owner's profile is loaded first and the page opens, or the
        // screen finishes if that load fails.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VoiceLiveRoomOneVsOnePrivateNewActivity.dismissDialogs(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                try {
                    if (VoiceLiveRoomOneVsOnePrivateNewActivity.getMediaPlayer(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null) {
                        VoiceLiveRoomOneVsOnePrivateNewActivity.getMediaPlayer(VoiceLiveRoomOneVsOnePrivateNewActivity.this).stop();
                        // Stop then release; an IllegalStateException from a player in the wrong
                        // state is caught.
                        VoiceLiveRoomOneVsOnePrivateNewActivity.getMediaPlayer(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                .release();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                if (VoiceLiveRoomOneVsOnePrivateNewActivity.isServiceBound(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                    VoiceLiveRoomOneVsOnePrivateNewActivity activity = VoiceLiveRoomOneVsOnePrivateNewActivity.this;
                    activity.unbindService(activity.serviceConnection);
                    VoiceLiveRoomOneVsOnePrivateNewActivity.setServiceBound(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                }
                KeyboardUtils.hideSoftInput(VoiceLiveRoomOneVsOnePrivateNewActivity.this);

                //关闭
                if (VoiceLiveRoomOneVsOnePrivateNewActivity.getCountDownHelper(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null
                        && VoiceLiveRoomOneVsOnePrivateNewActivity.getCountDownHelper(VoiceLiveRoomOneVsOnePrivateNewActivity.this).isShowing()) {
                    VoiceLiveRoomOneVsOnePrivateNewActivity.getCountDownHelper(VoiceLiveRoomOneVsOnePrivateNewActivity.this).dismiss();
                }

                // Runs only when an engine exists. Removing the handler before leaving means no
                // further engine events, including the leave callback, reach this activity.
                if (RtcManager.getInstance().getEngine() != null) {
                    //移除声网回调
                    RtcManager.getInstance().getEngine()
                            .removeHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.getRtcEventHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                    VoiceLiveRoomOneVsOnePrivateNewActivity.setRtcEventHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this, null);
                    //离开频道
                    RtcManager.getInstance().getEngine().leaveChannel();
                    RtcManager.getInstance().release();
                }
                //离开rtm
                RtmManager.getInstance().setClientListener(null);
                RtmManager.getInstance().leaveChannel();
                RtmManager.getInstance().logout();
                RtmManager.getInstance().release();
                VoiceLiveRoomOneVsOnePrivateNewActivity.isRoomActive = false;
                EventBus.getDefault().post(new RoomExitEvent());
                if (!openFinishCallPage) {
                    VoiceLiveRoomOneVsOnePrivateNewActivity.this.finish();
                } else {
                    OtherUserProfileRequest.queryOtherProfile(VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                            .getUserId(), new OtherUserProfileRequest.OtherUserProfileCallback() {
                        @Override
                        public void onError(ApiException e) {
                            VoiceLiveRoomOneVsOnePrivateNewActivity.this.finish();
                        }

                        @Override
                        public void onSuccess(UserProfileBean.DataBean obj) {
                            Intent intent2 = new Intent(VoiceLiveRoomOneVsOnePrivateNewActivity.this,
                                    VoiceLiveRoomFinishPageActivity.class);
                            Bundle bundle = new Bundle();
                            // The owner's bundle adds closeRoomData under "data" when present;
                            // both roles get the owner profile under "data_up" and the background
                            // link.
                            if (VoiceLiveRoomOneVsOnePrivateNewActivity.isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                                if (VoiceLiveRoomOneVsOnePrivateNewActivity.getCloseRoomData(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                        != null) {
                                    bundle.putSerializable("data",
                                            VoiceLiveRoomOneVsOnePrivateNewActivity.getCloseRoomData(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                                }
                                bundle.putParcelable("data_up", obj);
                                bundle.putString("bg_link",
                                        VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                                .getBackgroupUrl());
                            } else {
                                bundle.putParcelable("data_up", obj);
                                bundle.putString("bg_link",
                                        VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                                .getBackgroupUrl());
                            }
                            intent2.putExtras(bundle);
                            VoiceLiveRoomOneVsOnePrivateNewActivity.this.startActivity(intent2);
                            VoiceLiveRoomOneVsOnePrivateNewActivity.this.finish();
                        }
                    });
                }
            }
        });
    }


    /**
     * Opens the apply queue.
     */
    public static void invokeShowSeatMenu(VoiceLiveRoomOneVsOnePrivateNewActivity obj) {
        obj.showApplyQueue();
    }


    /**
     * Passes its argument to inviteUser as a user id; showUserProfile calls it with a uid.
     */
    public static void invokeInviteUser(VoiceLiveRoomOneVsOnePrivateNewActivity obj, String mAgoraId) {
        obj.inviteUser(mAgoraId);
    }


    /**
     * Posts a KickSeatPrompt for a seat whose user has a uid; other seats are ignored.
     */
    private void notifySeatChange(Seat seat, boolean mute) {
        if (seat != null && seat.getUser() != null && !StringUtils.isEmpty(seat.getUser().getUid())) {
            runOnUiThread(new KickSeatPrompt(this, seat, mute));
        }
    }


    public static void invokeDismissDialog(VoiceLiveRoomOneVsOnePrivateNewActivity obj) {
        obj.dismissDialog();
    }


    public static ActionSheetDialog getActionMenu(VoiceLiveRoomOneVsOnePrivateNewActivity obj) {
        return obj.actionMenu;
    }


    /**
     * No extras finish the screen at once. A room without a positive price and seat time limit
     * gets a toast and finishes, which keeps every later division by the price from dividing by
     * zero; missing enter data finishes silently. isHost compares the session user id with the
     * owner id, and CoreService.Role.getRole turns type 0 or 2 into the starting role.
     */
    private void getIntentInfo(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        roomBean = bundle.getParcelable("voice_live_data");
        //价格或上麦时长未配置时无法提供服务
        if (roomBean != null && roomBean.getPricePerMinute() > 0 && roomBean.getCohostTimeLimit() > 0) {
            enterData = bundle.getParcelable("voice_live_data_me");
            roomId = bundle.getString("voice_live_data_order");
            // A missing balance reads as -1, which onPermissionsGranted treats like an empty
            // balance and reloads for non-owners.
            gold = bundle.getInt("velleria_money_total", -1);
            if (roomBean != null && enterData != null) {
                Logger.debug("VoiceLiv_debug", "getIntentInfo mOwerRoomUser getAgoraId:" + roomBean.getAgoraId());
                Logger.debug("VoiceLiv_debug", "getIntentInfo mOwerRoomUser getUserName:" + roomBean.getUserName());
                isHost = StringUtils.equals(UserSession.getInstance().getUserId(), roomBean.getUserId());
                Logger.debug("VoiceLiv_debug", "getIntentInfo me isOwner:" + isHost);
                int roleType = 2;
                if (isHost) {
                    roleType = 0;
                }

                Logger.debug("VoiceLiv_debug", "getIntentInfo mOwerRoomUser role:" + roleType);
                role = CoreService.Role.getRole(roleType);

                if (StringUtils.isNotEmpty(roomBean.getBackgroupUrl())) {
                    mBackground.setImageURI(roomBean.getBackgroupUrl());
                }
                // Hands off to the permission check; joining the room happens in
                // onPermissionsGranted.
                checkPermissionsThenStart();
                return;
            }
            finish();
            return;
        }
        ToastUtils.show("聊天室配置异常 无法提供服务");
        finish();
    }


    public static void invokeRefreshRoomState(VoiceLiveRoomOneVsOnePrivateNewActivity obj) {
        obj.releaseHandler();
    }


    public static void forwardInEarMonitoringA(VoiceLiveRoomOneVsOnePrivateNewActivity obj, boolean b) {
        obj.setInEarMonitoring(b);
    }


    // 从 1 号麦位起找第一个空闲麦位，没有则返回 -1
    private synchronized int findFreeSeatIndex() {
        int index = -1;
        for (int i = 1; i < seats.size(); i++) {
            if (seats.get(i).getStatus() == 0) {
                index = i;
                break;
            }
        }
        return index;
    }


    public static void invokeLeaveRoom(VoiceLiveRoomOneVsOnePrivateNewActivity obj, boolean b) {
        obj.leaveRoom(b);
    }


    public static void forwardInEarMonitoringB(VoiceLiveRoomOneVsOnePrivateNewActivity obj, boolean b) {
        obj.setInEarMonitoring(b);
    }


    /**
     * The header shows the per-minute price; a successful payment reloads the balance and the seat
     * countdown through refreshGold and logs it, a failed one does nothing.
     */
    private void showChargeDialog() {
        String okHead = String.format("按分钟计费，%s无间币/分钟", roomBean.getPricePerMinute());
        ChargePayManager.getInstance().charge(this, okHead, -1, VelleriaChargeBean.sOneVsOnePrivateChargeMode, null, null, new ChargePayManager.PayCallback() {
            @Override
            public void onSuccess() {
                refreshGold();
                try {
                    Map<String, Object> eventAttribute = new HashMap<>();
                    eventAttribute.put("1v1_private_room_action", "private_pay_more_success");
                    AnalyticsTracker.getInstance().trackObjectEvent("chat_event", eventAttribute);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }


    public static void invokeReleaseResources(VoiceLiveRoomOneVsOnePrivateNewActivity obj, boolean openFinishCallPage) {
        obj.releaseRoomResources(openFinishCallPage);
    }


    public static void invokeShowLeaveRoomDialog(VoiceLiveRoomOneVsOnePrivateNewActivity obj) {
        obj.showLeaveRoomDialog();
    }


    // 有悬浮窗权限时切到悬浮窗并退到后台，否则提示去开启权限
    private void leaveRoom2(boolean finish) {
        // Below Android 6.0 (API 23) the button does nothing. Without overlay permission a dialog
        // either exits (when finish is true) or opens the system settings with request code 0,
        // handled in onActivityResult. With it, the float service is bound and after 400 ms the
        // task moves to the back and, if the binder has arrived by then, the service gets the room
        // data.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                //若没有权限，提示获取.
                MAlertDialog dialog = MAlertDialog.create(this, "当前未获取悬浮窗权限", "取消", "前往开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (finish) {
                            VoiceLiveRoomOneVsOnePrivateNewActivity.this.exitRoom();
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        VoiceLiveRoomOneVsOnePrivateNewActivity.this.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + VoiceLiveRoomOneVsOnePrivateNewActivity.this.getPackageName())), 0);
                    }
                });
                dialog.setTitle("重要提示");
                dialog.show();
            } else {
                VoiceLiveFloatWinfowServices.isFloatShowing = true;
                serviceBound = bindService(new Intent(this, VoiceLiveFloatWinfowServices.class), serviceConnection, Context.BIND_AUTO_CREATE);
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VoiceLiveRoomOneVsOnePrivateNewActivity.this.moveTaskToBack(true);
                            if (VoiceLiveRoomOneVsOnePrivateNewActivity.isServiceBound(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                    && VoiceLiveRoomOneVsOnePrivateNewActivity.getFloatWindowService(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                    != null) {
                                VoiceLiveRoomOneVsOnePrivateNewActivity.getFloatWindowService(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                        .updateRoomInfo(VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                            }
                        }
                    }, 400L);
                }
            }
        }
    }


    public static LiveCloseRoomBean.DataBean getCloseRoomData(VoiceLiveRoomOneVsOnePrivateNewActivity obj) {
        return obj.closeRoomData;
    }


    public static void forwardInEarMonitoringC(VoiceLiveRoomOneVsOnePrivateNewActivity obj, boolean b) {
        obj.setInEarMonitoring(b);
    }


    /**
     * Opens the seat picker only when an engine exists, seatIndex is between 1 and 5, that seat is
     * free and the caller is not seated; for example a free seat 1 with the caller not cohosting
     * gives a toast and the picker.
     */
    private void tryApplySeatMute(int seatIndex, boolean mute) {
        if (RtcManager.getInstance().getEngine() != null && seatIndex >= 0 && seatIndex > 0 && seatIndex < 6
                && seats.get(seatIndex).getStatus() == 0 && !isCohosting) {
            ToastUtils.showShort("您已上麦，可选择对话音效");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VoiceLiveRoomOneVsOnePrivateNewActivity.callShowSeatPicker(VoiceLiveRoomOneVsOnePrivateNewActivity.this, seatIndex, mute);
                }
            });
        }
    }


    public static LiveCloseRoomBean.DataBean setCloseRoomData(VoiceLiveRoomOneVsOnePrivateNewActivity obj,
            LiveCloseRoomBean.DataBean bean) {
        obj.closeRoomData = bean;
        return bean;
    }


    public static void forwardInEarMonitoringD(VoiceLiveRoomOneVsOnePrivateNewActivity obj, boolean b) {
        obj.setInEarMonitoring(b);
    }


    /**
     * Confirms an invite from fromUser for seatIndex on the server; a non-null reply goes to
     * acceptSeatInvite, a null one shows a toast.
     */
    private void confirmInvite(int seatIndex, RtmMsg.FromUserBean fromUser) {
        LiveConfirmInviteApi.confirmInvite(roomBean.getRoomId(), fromUser.getUid(), seatIndex, new LiveConfirmInviteApi.LiveConfirmInviteCallback() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }

            @Override
            public void onSuccess(LiveInvitedConfirmBean.DataBean bean) {
                if (bean != null) {
                    VoiceLiveRoomOneVsOnePrivateNewActivity.callHandleInviteConfirm(VoiceLiveRoomOneVsOnePrivateNewActivity.this, seatIndex, bean, fromUser);
                } else {
                    ToastUtils.show("请求失败 请稍后再试");
                }
            }
        });
    }


    public static void dismissDialogs(VoiceLiveRoomOneVsOnePrivateNewActivity obj) {
        obj.dismissDialog();
    }


    public static void invokeSetSeatMute(VoiceLiveRoomOneVsOnePrivateNewActivity obj, Seat seat, boolean mute) {
        obj.setSeatMute(seat, mute);
    }


    /**
     * The server start request; CohostStartListener receives the seat, the user and the flag.
     */
    private void startCohostRequest(int seatIndex, RtmMsg.FromUserBean invite, boolean seatMuted) {
        LiveStartCohostV3Request.startCohostV3(roomBean.getRoomId(), seatIndex, invite.getUid(),
                new CohostStartListener(this, seatIndex, invite, seatMuted));
    }


    public static MediaPlayer getMediaPlayer(VoiceLiveRoomOneVsOnePrivateNewActivity obj) {
        return obj.mediaPlayer;
    }


    public static int getMsgRefreshSeat(VoiceLiveRoomOneVsOnePrivateNewActivity obj) {
        return obj.msgRefreshSeat;
    }


    /**
     * Only status 1 is handled; other statuses leave the seat as it is. The seat gets a new
     * SeatUser, owner flag from matching the owner's Agora id, its countdown and a start time of
     * now, and that user's stream is unmuted. On the UI thread the end time is set from the
     * balance for the caller's own seat, then overwritten when the caller is the owner, and the
     * panel refreshes.
     */
    private void updateSeatFromInfo(int seatIndex, SeatInfo seatInfo) {
        if (seatInfo.getSeatStatus() == 1) {
            Seat targetSeat = seats.get(seatIndex);
            boolean isOwner = StringUtils.equals(seatInfo.getSeatUser().getAgoraId(), roomBean.getAgoraId());
            SeatUser seatUser = new SeatUser(seatInfo.getSeatUser(), isOwner);
            seatUser.setCountDown(seatInfo.isTimeLimit(), seatInfo.getCountDown());
            seatUser.setStartTime(System.currentTimeMillis());
            targetSeat.setUser(seatUser);
            targetSeat.setIndexAndStatus(seatIndex, 1);
            int agoraId = Integer.valueOf(seatInfo.getSeatUser().getAgoraId());
            RtcManager.getInstance().getEngine().muteRemoteAudioStream(agoraId, false);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Seat seat = targetSeat;
                    if (seat != null && seat.getUser() != null && StringUtils.equals(targetSeat.getUser().getUid(), UserSession.getInstance().getUserId())) {
                        //可花费余额/单价=可聊天分钟数
                        int availableMinutes = VoiceLiveRoomOneVsOnePrivateNewActivity.getGold(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                / VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                .getPricePerMinute();
                        // Example: gold 300 at price 100 gives 3 minutes, so the end time is now +
                        // 180000 ms.
                        targetSeat.getUser().setExpectEndTime(System.currentTimeMillis() + availableMinutes * 60 * 1000L);
                    }
                    //主播按 12 小时计
                    if (VoiceLiveRoomOneVsOnePrivateNewActivity.isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                        targetSeat.getUser().setExpectEndTime(System.currentTimeMillis() + 43200 * 1000L);
                    }
                    VoiceLiveRoomOneVsOnePrivateNewActivity.this.mHostPanel.updateSeat(seatIndex, targetSeat);
                    VoiceLiveRoomOneVsOnePrivateNewActivity.this.mHostPanel.setHostEnabled(true);
                }
            });
        }
    }

    /**
     * Read only through getRoomMode.
     */
    public int roomMode = 102;


    public static boolean isServiceBound(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.serviceBound;
    }


    public static int getRoomMode(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.roomMode;
    }


    // true when the user holds an active seat
    private boolean isUserOnSeat(String uid) {
        for (Seat seat : seats) {
            if (seat != null && seat.getStatus() == 1 && seat.getUser() != null
                    && StringUtils.isEqual(seat.getUser().getUid(), uid)) {
                return true;
            }
        }
        return false;
    }


    public static boolean setServiceBound(VoiceLiveRoomOneVsOnePrivateNewActivity activity, boolean bound) {
        activity.serviceBound = bound;
        return bound;
    }


    /**
     * Reruns the whole header setup, including another seat-list load.
     */
    public static void requestUpdateRoomView(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        activity.initHeader();
    }


    /**
     * Owner only: the target must be the uid sitting on index, otherwise nothing happens; the
     * server then removes that user and HosterLeaveCallback handles the reply.
     */
    private void forceLeaveSeat(int index, String targetUserId) {
        if (isHost) {
            if (!(seats.size() > index && seats.get(index) != null && seats.get(index).getUser() != null && StringUtils.isNotEmpty(seats.get(index).getUser().getUid()) && StringUtils.isEqual(targetUserId, seats.get(index).getUser().getUid()))) {
                return;
            }
            try {
                LiveRoomOutApi.leaveRoomForUser(roomBean.getRoomId(), targetUserId, new HosterLeaveCallback(this, index));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * RTM login starts first in every case. A non-owner whose balance is 0 or below, including the
     * -1 default, reloads it: an error finishes the screen, success stores the gold and then sets
     * up RTC, seats and header. Everyone else sets up at once.
     */
    @Override
    public void onPermissionsGranted() {
        joinRoomChannel();

        if (!isHost && gold <= 0) {
            if (!isHost) {
                PayAccountRequest.queryPayAccount(new PayAccountRequest.PayAccountCallback() {
                    @Override
                    public void onError(ApiException e) {
                        if (e != null) {
                            ToastUtils.show(e.getMessage());
                        }
                        finish();
                    }

                    @Override
                    public void onSuccess(PayAccountBean.DataBean data) {
                        if (data != null) {
                            setGold(VoiceLiveRoomOneVsOnePrivateNewActivity.this, data.getGold());
                        }
                        initRoomContent();
                        initHeader();
                    }
                });
            }
            return;
        }

        initRoomContent();
        initHeader();
    }


    /**
     * Ignored while the topic editor is showing. Otherwise the message edit layout sits the
     * keyboard height above the bottom; on show it is marked clicked and the list scrolls back, on
     * hide the layout is hidden.
     */
    @Override
    public void onKeyboardHeightChanged(boolean visible, int height) {
        boolean ignoreChange = menuDialog != null && menuDialog.isShowing();
        if (ignoreChange) {
            return;
        }
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMessageEdit.getLayoutParams();
        layoutParams.bottomMargin = height;
        mMessageEdit.setLayoutParams(layoutParams);

        if (visible) {
            mMessageEdit.setEditClicked();

            if (mMessageList != null) {
                mMessageList.resetScrollState();
            }
        } else {
            mMessageEdit.setVisibility(View.GONE);
        }
    }


    /**
     * Clears the RTC stats view.
     */
    @OnClick(R.id.showStatsView)
    public void closeStatsView() {
        if (mStatView != null) {
            mStatView.clearStats();
        }
    }


    /**
     * A cohost goes through runLeaveRoomDialog. Others get a confirm dialog whose text depends on
     * being the owner; confirming makes the owner leave with the finish page and others leave
     * without it.
     */
    @OnClick(R.id.exitRoom)
    public void exitRoom() {
        if (isCohosting) {
            runLeaveRoomDialog(true);
            return;
        }

        String title = isHost ? "结束直播" : "离开房间";
        String message = isHost ? "是否结束直播?" : "您要离开直播房间吗?";
        mConfirmDialog = showConfirmDialog(title, message, "取消", "确认", new Runnable() {
            @Override
            public void run() {
                refreshState(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                    invokeLeaveRoom(VoiceLiveRoomOneVsOnePrivateNewActivity.this, true);
                } else {
                    invokeLeaveRoom(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                }
            }
        });
    }


    /**
     * Loads share data on each tap; the share dialog and its listeners are built once. Friends and
     * timeline use target 0 and 1 of shareWebLink, and each outcome shows a toast.
     */
    @OnClick(R.id.shareRoom)
    public void gotoShare() {
        ShareChatApi.shareChat(new ShareChatApi.Callback() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }

            @Override
            public void onSuccess(ShareChatBean.DataBean data) {
                if (data != null) {
                    if (getMicController(VoiceLiveRoomOneVsOnePrivateNewActivity.this) == null) {
                        VoiceLiveRoomOneVsOnePrivateNewActivity activity = VoiceLiveRoomOneVsOnePrivateNewActivity.this;
                        setMicController(activity, new ShareDialog(activity));
                        getMicController(VoiceLiveRoomOneVsOnePrivateNewActivity.this).setShareListener(new ShareDialog.ShareDialogListener() {
                            @Override
                            public void onShareToFriend(ShareChatBean.DataBean data) {
                                PushAliasManager.getInstance().shareWebLink(VoiceLiveRoomOneVsOnePrivateNewActivity.this, data.getShareUrl(), data.getTitle(), data.getDescription(),
                                        0, new PushAliasManager.ShareListener() {
                                            @Override
                                            public void onError(Throwable e) {
                                                ToastUtils.show("分享失败");
                                            }

                                            @Override
                                            public void onSuccess() {
                                                ToastUtils.show("分享成功");
                                            }

                                            @Override
                                            public void onCancel() {
                                                ToastUtils.show("分享取消");
                                            }
                                        });
                            }

                            @Override
                            public void onShareToTimeline(ShareChatBean.DataBean data) {
                                PushAliasManager.getInstance().shareWebLink(VoiceLiveRoomOneVsOnePrivateNewActivity.this, data.getShareUrl(), data.getTitle(), data.getDescription(),
                                        1, new PushAliasManager.ShareListener() {
                                            @Override
                                            public void onError(Throwable e) {
                                                ToastUtils.show("分享失败");
                                            }

                                            @Override
                                            public void onSuccess() {
                                                ToastUtils.show("分享成功");
                                            }

                                            @Override
                                            public void onCancel() {
                                                ToastUtils.show("分享取消");
                                            }
                                        });
                            }
                        });
                    }

                    getMicController(VoiceLiveRoomOneVsOnePrivateNewActivity.this).setTitle("分享房间至");
                    getMicController(VoiceLiveRoomOneVsOnePrivateNewActivity.this).showShareContent(data);
                }
            }
        });
    }


    /**
     * Request code 0 comes from the overlay settings screen opened by leaveRoom2. Still no
     * permission shows a toast; with it, after 400 ms the float service is bound, the task moves
     * to the back and the service gets the room data if already connected.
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
                            //创建一个Float_Window
                            Intent intent = new Intent(VoiceLiveRoomOneVsOnePrivateNewActivity.this, VoiceLiveFloatWinfowServices.class);
                            VoiceLiveRoomOneVsOnePrivateNewActivity activity = VoiceLiveRoomOneVsOnePrivateNewActivity.this;
                            setServiceBound(activity, activity.bindService(intent, activity.serviceConnection, Context.BIND_AUTO_CREATE));
                            moveTaskToBack(true);
                            if (isServiceBound(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                    && getFloatWindowService(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null) {
                                getFloatWindowService(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                        .updateRoomInfo(getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                            }
                        }
                    }, 400);
                }
            }
        }
    }


    /**
     * Back does not just close the screen: it leaves the room through leaveRoom(true), so the
     * owner closes the room and the finish page opens after release.
     */
    @Override
    public void onBackPressed() {
        try {
            leaveRoom(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The layout must be bound before getIntentInfo, which sets the background image and starts
     * the join.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_voice_live_1v1_private_chat_room);
        ButterKnife.bind(this);
        getIntentInfo(getIntent());
    }


    @Override
    public void onPause() {
        super.onPause();
        unregisterNetworkReceiver();
        // Marks the room as running in the background and exposes its data to other screens while
        // this screen is hidden; a room that is finishing is not active.
        isRoomActive = !isFinishing();
        currentRoomBean = roomBean;
    }


    /**
     * Coming back from the background ends the float-window binding.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        Logger.debug("VoiceLiv_debug", "onRestart");
        overridePendingTransition(R.anim.tb_layout_alpha_in, R.anim.tb_layout_alpha_out);

        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }


    /**
     * Back in front: the room is no longer marked as running in the background, and the
     * float-window binding ends.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerNetworkReceiver();
        isRoomActive = false;
        currentRoomBean = null;

        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }


    /**
     * Follows the owner; a true result hides the unfollow tag, false or an error shows a toast.
     */
    @OnClick(R.id.followerHoster)
    public void requestFollowHoster() {
        UserRelationFollowingRequest.followUser(UserSession.getInstance().getAvailableUserId(),
                roomBean.getUserId(), new UserRelationFollowingRequest.UserRelationFollowingListener() {

                    @Override
                    public void onError(ApiException e) {
                        if (e != null) {
                            ToastUtils.show(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Boolean isFollow) {
                        if (isFollow) {
                            mUnFollowInHeader.setVisibility(View.GONE);
                            ToastUtils.show("关注成功");
                        } else {
                            ToastUtils.show("请求关注失败");
                        }

                    }
                });
    }


    /**
     * Needs a network. The audience page is built once, with the action button kicking that user
     * behind a confirm dialog and the avatar opening the profile; each call loads the first 30
     * members and shows them.
     */
    @OnClick({R.id.roomAudienceNumber})
    public void showAudienceListView() {
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        if (audienceListDialog == null) {
            audienceListDialog = new AudienceListPage(this);
            audienceListDialog.setTitle("在线人数");
            audienceListDialog.setActionListener(new AudienceListPage.AudienceActionListener() {
                @Override
                public void onActionClick(LiveRoomAudienceListBean.ListBean para, int index) {
                    callKickAudience(VoiceLiveRoomOneVsOnePrivateNewActivity.this, para, index);
                }
            });
            audienceListDialog.setAvatarClickListener(new AudienceListPage.AudienceAvatarClickListener() {
                @Override
                public void onAvatarClick(LiveRoomAudienceListBean.ListBean para) {
                    if (para != null && StringUtils.isNotEmpty(para.getUserId())) {
                        callShowUserProfile(VoiceLiveRoomOneVsOnePrivateNewActivity.this, para.getUserId(), para.getIdentity());
                    }
                }
            });
        }

        LiveAudienceListRequest.loadAudienceList(roomBean.getRoomId(), 0, 30, new LiveAudienceListRequest.LiveAudienceListCallback() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }

            @Override
            public void onSuccess(LiveRoomAudienceListBean.DataBean data) {
                getAudienceListDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this).bindData(
                        isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                        getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getUserId(),
                        getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getRoomId(), data);
                getAudienceListDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this).show();
            }
        });
    }


    /**
     * Opens the owner's profile under the identity rules of showUserProfile.
     */
    @OnClick({R.id.hosterIcon, R.id.hosterName, R.id.hosterRole})
    public void showHosterUserProfileView() {
        if (roomBean != null && StringUtils.isNotEmpty(roomBean.getUserId())) {
            showUserProfile(roomBean.getUserId(), roomBean.getIdentity());
        }
    }


    public VoiceLiveTopicDialog topicDialog;


    /**
     * Shows the topic card with the room bean and current title, creating the dialog once.
     */
    @OnClick(R.id.hosterTopic)
    public void showTopicCard() {
        if (topicDialog == null) {
            topicDialog = new VoiceLiveTopicDialog(this);
        }

        topicDialog.setListBean(roomBean);
        topicDialog.setTopic(roomBean.getTitle());
        topicDialog.showTopic();
    }


    /**
     * Owner only: closes the message input and keyboard first, then opens the topic editor with
     * the current title; while it shows, keyboard changes are ignored.
     */
    @OnClick(R.id.myMessage)
    public void showTopicEditCardView() {
        if (!isHost) {
            return;
        }
        if (mMessageEdit != null && mMessageEdit.getVisibility() == View.VISIBLE) {
            mMessageEdit.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(mMessageEdit.getMessageEdit());
        }
        if (menuDialog == null) {
            menuDialog = new TopicEditDialog(this);
            menuDialog.setListener(topicSubmitListener);
        }
        menuDialog.showText(roomBean.getTitle());
    }


    /**
     * Pushes the top bar down by displayType from the superclass; the top bar's parent must be a
     * LinearLayout for the cast to hold.
     */
    @Override
    public void onLayoutReady() {
        RelativeLayout topBar = findViewById(R.id.chat_room_top_bar);
        if (topBar != null) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) topBar.getLayoutParams();
            lp.topMargin += displayType;
            topBar.setLayoutParams(lp);
        }
    }


    /**
     * Dispatches on event type and casts to the matching event: 23 shows the unfollow tag when the
     * user is the owner, 26 handles a seat timeout, 39 ends the caller's seat when its money is
     * gone, 40 and 41 warn about remaining time, and 3 passes a recharge result to the charge
     * manager.
     */
    @Override
    public void onCustomMessageEvent(BaseEvent event) {
        if (event.getType() == 23) {
            FollowUserEvent data = (FollowUserEvent) event;
            if (StringUtils.isEqual(roomBean.getUserId(), data.userId)) {
                mUnFollowInHeader.setVisibility(View.VISIBLE);
            }
        } else if (event.getType() == 26) {
            try {
                LeaveSeatTimeoutEvent data = (LeaveSeatTimeoutEvent) event;
                handleSeatStatus(data.seatIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getType() == 39) {
            try {
                Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_COUNT_DONW");
                WjMoneyGoneEvent data = (WjMoneyGoneEvent) event;
                if (isCohosting && micIndex == data.seatIndex) {
                    ToastUtils.show("连麦剩余时间不足，连麦已结束");
                    endSeatConnection(data.seatIndex);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_COUNT_DONW error :" + e.getMessage());
            }
        } else if (event.getType() == 40) {
            try {
                TipForeChargeEvent data = (TipForeChargeEvent) event;
                if (isCohosting && micIndex == data.seatIndex) {
                    // 提示充值
                    final int seconds = data.remainSeconds;
                    Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_NEED_CHARGE_TIP : " + seconds + "秒");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Remaining seconds are shown as whole minutes: 150 s becomes 2.
                            int minutes = seconds / 60;
                            ToastUtils.show(String.format("当前连麦时间不足%s分钟，请充值", minutes));
                            callRefreshRoomInfo(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_NEED_CHARGE_TIP error: " + e.getMessage());
            }
        } else if (event.getType() == 41) {
            try {
                TipLocalImChargeEvent data = (TipLocalImChargeEvent) event;
                if (isCohosting && micIndex == data.seatIndex) {
                    // 提示充值
                    final int seconds = data.remainSeconds;
                    Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_NEED_CHARGE_TIP_IM : " + seconds + "秒");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Same rounding for the notice: 90 s shows 1 minute.
                            final String message = String.format("当前账户余额不足%s分钟，如需继续沟通，可点此续费", seconds / 60);
                            RtmMsg info = RtmMessageFactory.getInstance().createRoomChatMessage(message);
                            mMessageList.addNoticeMessage(info);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_NEED_CHARGE_TIP_IM error: " + e.getMessage());
            }
        } else if (event.getType() == 3) {
            // The result is passed to the charge manager whatever it is; only a failure shows a
            // toast.
            RechargeResultEvent data = (RechargeResultEvent) event;
            ChargePayManager.getInstance().notifyResult(data.isSuccess());
            if (!data.isSuccess()) {
                ToastUtils.show("支付失败");
            }
        }
    }

    /**
     * Result of setSeatMute. On true the UI update is posted and the seat user is broadcast with
     * the same mute and unmute command codes as MuteSelfCallback; false shows a toast.
     */
    public static class MuteSeatCallback implements LiveMuteApi.LiveMuteCallback {
        public final VoiceLiveRoomOneVsOnePrivateNewActivity activity;
        public final Seat seat;
        public final boolean muteSelf;
        public MuteSeatCallback(VoiceLiveRoomOneVsOnePrivateNewActivity activity, Seat seat, boolean muteSelf){
            this.activity=activity;
            this.seat=seat;
            this.muteSelf=muteSelf;
        }


        @Override
        public void onError(ApiException ex) {
            if(ex!=null) {
                ToastUtils.show(ex.getMessage());
            }

        }

        @Override
        public void onSuccess(Boolean resp) {
            if(resp){
                activity.runOnUiThread(new MuteSeatUiUpdater(this));
                int cmd = muteSelf?101:100;
                MuteSeatUser muteSeatUser = new MuteSeatUser(seat.getUser());

                String msgBody = VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(activity)
                        .toJson(muteSeatUser, MuteSeatUser.class);
                RtmMsg rtmMsg = CmdMessageFactory.getInstance()
                        .createCmdMessage(cmd, msgBody,VoiceLiveRoomOneVsOnePrivateNewActivity.isHostRole(activity), VoiceLiveRoomOneVsOnePrivateNewActivity.getCohosting(activity),VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomBean(activity), VoiceLiveRoomOneVsOnePrivateNewActivity.getEnterData(activity));
                RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(activity).toJson(rtmMsg, RtmMsg.class));
            }else{
                ToastUtils.show("请求失败 请稍后再试");
            }
        }
    }

    /**
     * Result of muteUserOnSeat. On true the microphone and the caller's seat flag follow the
     * requested state, then the UI update is posted and the change broadcast. micIndex is read
     * when the reply arrives; muteUserOnSeat only sends the request while cohosting.
     */
    public static class MuteSelfCallback implements LiveMuteApi.LiveMuteCallback {
        public final VoiceLiveRoomOneVsOnePrivateNewActivity activity;
        public final boolean muteSelf;
        public MuteSelfCallback(VoiceLiveRoomOneVsOnePrivateNewActivity activity, boolean muteSelf){
            this.activity=activity;
            this.muteSelf=muteSelf;
        }


        @Override
        public void onError(ApiException ex) {
            if(ex!=null) {
                ToastUtils.show(ex.getMessage());
            }

        }


        @Override
        public void onSuccess(Boolean resp) {
            if(resp){
                if (muteSelf) {
                    RtcManager.getInstance().getEngine().enableLocalAudio(false);
                    VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(activity).get(VoiceLiveRoomOneVsOnePrivateNewActivity.getMicIndex(activity)).getUser().setMute(true);

                } else {
                    RtcManager.getInstance().getEngine().enableLocalAudio(true);

                    VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(activity).get(VoiceLiveRoomOneVsOnePrivateNewActivity.getMicIndex(activity)).getUser().setMute(false);

                }
                activity.runOnUiThread(new MuteSelfUiUpdater(this));


                // 101: mute, 100: unmute
                int cmd = muteSelf?101:100;

                // The broadcast user is built from enterData with the requested mute and the host
                // role value, not from the seat.
                SeatUser muteUser = new SeatUser(VoiceLiveRoomOneVsOnePrivateNewActivity.getEnterData(activity) ,VoiceLiveRoomOneVsOnePrivateNewActivity.isHostRole(activity),muteSelf, CoreService.Role.host.getValue());
                MuteSeatUser muteSeatUser = new MuteSeatUser(muteUser);
                String msgBody = VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(activity)
                        .toJson(muteSeatUser, MuteSeatUser.class);
                RtmMsg rtmMsg = CmdMessageFactory.getInstance()
                        .createCmdMessage(cmd, msgBody,VoiceLiveRoomOneVsOnePrivateNewActivity.isHostRole(activity), VoiceLiveRoomOneVsOnePrivateNewActivity.getCohosting(activity),VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomBean(activity), VoiceLiveRoomOneVsOnePrivateNewActivity.getEnterData(activity));
                RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(activity).toJson(rtmMsg, RtmMsg.class));
            }else{
                ToastUtils.show("请求失败 请稍后再试");
            }
        }
    }

    /**
     * 点击某座位之后 该座位加入房间的回调
     *
     */
    public static class SeatJoinCallback implements VoiceEffectDialog.VoiceEffectListener {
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
            // Runs when an effect is picked: applies it, makes the caller a broadcaster, sets the
            // microphone from all-mute, marks the caller seated at seatIndex with role host, sends
            // and shows a join message, enables the host area and logs a chat_mic event with value
            // pay. Unlike acceptSeatInvite it checks neither the seat's status nor isCohosting,
            // and broadcasts no seat info.
            VoiceLiveRoomOneVsOnePrivateNewActivity.setPendingSeatIndex(activity, selectSeatId);
            if (VoiceLiveRoomOneVsOnePrivateNewActivity.getPendingSeatIndex(activity) == 0) {
                activity.resetVoicePitch();
            } else if (VoiceLiveRoomOneVsOnePrivateNewActivity.getPendingSeatIndex(activity) == 1) {
                activity.applyMaleVoiceEffect();
            } else if (VoiceLiveRoomOneVsOnePrivateNewActivity.getPendingSeatIndex(activity) == 2) {
                activity.applyVoiceEffectB();
            }
            RtcManager.getInstance().getEngine().setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
            // 这里判断是否全员禁麦
            if (VoiceLiveRoomOneVsOnePrivateNewActivity.getEnterData(activity).isAllMute()) {
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
            } else {
                RtcManager.getInstance().getEngine().enableLocalAudio(true);
            }
            VoiceLiveRoomOneVsOnePrivateNewActivity.setCohosting(activity, true);
            VoiceLiveRoomOneVsOnePrivateNewActivity.setMicIndex(activity, seatIndex);
            RtmMsg msg = RtmMessageFactory.getInstance().createUserChatMessage(
                    "我加入了座位",
                    VoiceLiveRoomOneVsOnePrivateNewActivity.isHostRole(activity),
                    VoiceLiveRoomOneVsOnePrivateNewActivity.getCohosting(activity),
                    VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomBean(activity),
                    VoiceLiveRoomOneVsOnePrivateNewActivity.getEnterData(activity));
            RtmManager.getInstance().sendChannelMessage(
                    VoiceLiveRoomOneVsOnePrivateNewActivity.getGson(activity).toJson(msg, RtmMsg.class));
            VoiceLiveRoomOneVsOnePrivateNewActivity.setRole(activity, CoreService.Role.host);
            activity.runOnUiThread(new AddMessageUiTask(SeatJoinCallback.this, msg));
            VoiceLiveRoomOneVsOnePrivateNewActivity.setPanelVisible(activity, true);

            HashMap<String, Object> props = new HashMap<>();
            props.put("chat_mic", "pay");
            AnalyticsTracker.getInstance().trackObjectEvent(
                    "chat_event", props);
        }
    }
}
