/*
 * Runs a two-seat private voice room on Android. Seat 0 belongs to the room owner and seat 1 to
 * one paying guest; audio goes over the Agora RTC engine, and chat and control commands go over
 * Agora RTM. Startup runs from onCreate to getIntentInfo, which validates the intent extras, and
 * then to onPermissionsGranted, which logs into RTM and calls initSeatList and bindRoomView.
 * initSeats builds the seats only after the enter data, the seat list and the RTC join request
 * have each been flagged ready. Incoming RTM text is parsed into RtmMsg: chat goes to
 * mMessageList, and commands go through CmdMessageParser to roomEventListener, which edits the
 * shared seats list, the isSpeaking, currentSeatIndex and role fields, and the RTC engine. Local
 * actions call a server API first and, on success, broadcast a command message and refresh
 * mHostPanel and mBottomBar on the UI thread, while leaving ends in exitRoom2, which releases
 * handlers, RTC and RTM before finishing or opening the finish page.
 */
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
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;
import app.chat.message2.CmdMessageParser;
import com.velleria.home.live.cmd.SeatInfo;
import com.velleria.home.live.struct.SeatCmdBean;
import com.velleria.home.live.struct.SeatUser;
import app.rtc.RtcManager;
import app.prefs.UserSession;
import app.chat.message2.CmdMessageFactory;
import app.api.request.LiveStopCohostApi;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import androidx.annotation.NonNull;
import util.SoundPlayerFactory;
import java.util.Arrays;
import org.json.JSONObject;
import app.api.request.LiveRoomOutApi;
import app.api.request.LiveStartCohostV3Request;
import app.api.request.LiveMuteApi;
import app.api.request.LiveRoomCohostHeartbeatApi;
import app.api.request.LiveRoomOutApi2;
import app.api.request.LiveRoomModifyRequest;
import android.app.Dialog;
import androidx.emoji.widget.EmojiEditText;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import app.api.request.LiveSeatListApi;
import app.api.request.OtherUserProfileRequest;
import com.velleria.base.http.api.apibeans.LiveAddBlackListBean;
import com.velleria.base.http.api.apibeans.LiveInvitedBean;
import com.velleria.base.http.api.apibeans.LiveRoomApplyListBean;
import com.velleria.base.http.api.apibeans.LiveRoomAudienceListBean;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmAttribute;
import app.api.request.InviteCohostRequest;
import app.api.request.LiveAddBlackListApi;
import app.api.request.LiveApplyListApi;
import android.content.DialogInterface;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.velleria.base.http.api.apibeans.LiveInvitedConfirmBean;
import actionsheet.MenuItem;
import actionsheet.MenuItemClickListener;
import dialog.BaseDialog;
import app.api.request.LiveCohostApplyV3Api;
import utils.LogUtils;
import util.ResourceUtils;
import com.velleria.base.http.api.apibeans.PayAccountBean;
import app.api.request.LiveCloseRoomRequest;
import app.api.request.PayAccountRequest;
import app.pay.ChargePayManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import com.velleria.base.http.api.apibeans.VelleriaChargeBean;
import util.KeyboardUtils;
import event.RoomExitEvent;
import org.greenrobot.eventbus.EventBus;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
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
import app.api.request.LiveAudienceListRequest;
import app.api.request.LiveConfirmInviteApi;
import app.api.request.ShareChatApi;
import app.api.request.UserRelationFollowingRequest;
import share.PushAliasManager;
import dc.NetworkUtils;
import static com.velleria.home.live.ui.VoiceLiveRoomOneVsOnePrivateActivity.*;
import com.velleria.home.live.struct.MuteSeatUser;

/**
 * 一对一私密语音直播房。
 */

@Route(path = "/live/voice_1v1_private_room")
public class VoiceLiveRoomOneVsOnePrivateActivity extends AbsLiveActivity {


    /**
     * Log tag passed to Logger.debug across the class. TAG further down holds the same text, so
     * RTC, RTM and seat logs can all be filtered under one tag.
     */
    public static final String DEBUG_TAG = "VoiceLiv_debug";


    /**
     * Static flag that code outside this activity can read. onPause sets it to true while the room
     * goes to the background without finishing, and onResume and exitRoom2 set it back to false.
     */
    public static boolean hostOnlineFlag;


    /**
     * Intent extra key for the room's LiveRoomListBean.ListBean. getIntentInfo reads the same text
     * as a literal rather than through this constant, so changing the constant alone does not
     * change what is read.
     */
    public static final String VOICE_LIVE_DATA_KEY = "voice_live_data";


    /**
     * Intent extra key for this user's LiveRoomEnterDataBean. That bean carries the Agora id, the
     * RTC and RTM tokens, the identity and the all-mute flag that most of the class reads.
     */
    public static final String VOICE_LIVE_DATA_ME_KEY = "voice_live_data_me";


    /**
     * Intent extra key for the order id string that getIntentInfo stores in orderId.
     */
    public static final String VOICE_LIVE_DATA_ORDER_KEY = "voice_live_data_order";


    /**
     * Intent extra key for the wallet balance. getIntentInfo falls back to -1 when the extra is
     * absent, and because -1 is not positive, onPermissionsGranted then queries the balance before
     * a guest can enter.
     */
    public static final String VELLERIA_MONEY_TOTAL_KEY = "velleria_money_total";


    public boolean isCountingDown = false;


    /**
     * Raw seat rows from the server, replaced by requestSeatList on success. initSeats turns at
     * most the first two into Seat objects. When the request fails this list keeps its earlier
     * content, which is empty at first, so initSeats falls back to the default
     * owner-plus-empty-seat layout.
     */
    public List<LiveSeatListBean.DataBean> seatDataList = new ArrayList<>();


    //关闭房间数据
    public LiveCloseRoomBean.DataBean closeRoomData;


    /**
     * 房间信息
     */
    public LiveRoomListBean.ListBean roomInfo;


    /**
     * 进入房间后的数据
     */
    public LiveRoomEnterDataBean enterData;



    /**
     * Apply-queue page created once by showApplyQueueDialog and then reused. getCohostHelper hands
     * it to the list request callback, which binds fresh data before each show.
     */
    public LiveHosterListPage applyQueueDialog;


    /**
     * Audience page created lazily by showAudienceListView. kickAudience removes a row from it by
     * position once the owner confirms a kick, without waiting for the server.
     */
    public AudienceListPage audienceListDialog;


    /**
     * Holds the ShareDialog built in gotoShare. getPanelDialog and setPanelDialog read and write
     * it; it is created once with its share listeners and afterwards only refilled with new share
     * data.
     */
    public ShareDialog giftPanel;


    /**
     * VoiceEffectDialog shared by requestSeatSelection, joinSeat and showSeatPicker. Whichever of
     * them runs first creates it, and the later callers reuse that same instance.
     */
    public VoiceEffectDialog chatController;


    public VoiceEffectTestDialog hostPanelController;


    /**
     * Topic editor created by showTopicEditCardView with topicListener attached. While it is
     * showing, onKeyboardHeightChanged leaves the message input untouched.
     */
    public TopicEditDialog chatRoomManager;


    public MiniPersonInfoView manager;


    /**
     * Topic card built lazily by showTopicCard and refilled with the current roomInfo and title on
     * every tap.
     */
    public VoiceLiveTopicDialog roomStateHelper;


    public ActionSheetDialog actionSheetDialog;


    /**
     * Follow prompt built lazily by showProfileDialog. It receives the owner's mini profile when
     * followCheckTask finds the viewer is not yet following.
     */
    public MiniPersonFollowView dialogHelper;


    public String accessToken;


    /**
     * Read by initSeats for a listener who is neither owner nor seated. A non-empty value makes
     * payType "trade" and an empty one makes it "coin", and the value itself is passed as the
     * first argument of requestCohostApply.
     */
    public String channelName;


    /**
     * Wallet balance used for per-minute billing. It starts from the intent, or -1 when missing,
     * is replaced by PayAccountRequest results, and is divided by the room's price per minute with
     * integer division to get whole paid minutes.
     */
    public int balance;


    /**
     * True while this non-owner user holds a seat. isOnMic and setOnMic read and write it;
     * initSeats and joinSeat set it; each step-down path clears it together with currentSeatIndex.
     * For the owner it stays false.
     */
    public boolean isSpeaking = false;


    /**
     * True when the session user id equals the room owner's id, decided once in getIntentInfo.
     * isOwner returns it, and most branches between owner and guest behaviour test it.
     */
    public boolean isHost = false;


    public boolean hasJoinedChannel;


    /**
     * Static copy of the room left in the background, set in onPause and cleared in onResume, for
     * code outside this activity to read.
     */
    public static LiveRoomListBean.ListBean currentRoom;


    // region 控件视图

    /**
     * 主播的名字
     */
    @BindView(R.id.hoster_name)
    public EmojiTextView mOwnerName;


    /**
     * 主播的头像
     */
    @BindView(R.id.hoster_icon)
    public FeedAvatarImageView mOwnerAvatar;


    /**
     * Badge icon next to the owner's name. bindRoomView makes it visible only when the room's
     * userType is 8.
     */
    @BindView(R.id.v_tag_icon)
    public AppCompatImageView mOwnerVicon;


    /**
     * 直播间背景图
     */
    @BindView(R.id.chat_room_background_layout)
    public SimpleDraweeView mBackground;


    /**
     * Topic edit entry. bindRoomView shows it for the owner and makes it INVISIBLE for everyone
     * else, which hides it while keeping its space in the header.
     */
    @BindView(R.id.edit_topic_layout)
    public FrameLayout mEditTopicLayout;


    /**
     * Topic text. bindRoomView sets it from roomInfo, and it changes again on onTitleUpdated
     * commands and after a successful topic submit.
     */
    @BindView(R.id.topic_tv)
    public EmojiTextView mTopicTv;


    /**
     * 信息输入栏
     */
    @BindView(R.id.message_edit_text)
    public MessageEditLayout mMessageEdit;


    /**
     * Bottom action bar. Its role and mute icons are reset from role, isSpeaking and the mute
     * commands, and bottomBarListener receives its taps.
     */
    @BindView(R.id.chat_room_bottom_bar)
    public ChatRoomOneVsOnePrivateBottomBar mBottomBar;


    /**
     * Chat list showing received chat messages, the local user's own sent messages and local
     * notices.
     */
    @BindView(R.id.chat_room_message_list)
    public OneVsOneRoomMessageList mMessageList;


    /**
     * Two-seat panel. initSeats hands it the seats list, and later single-seat changes go through
     * updateSeat, setSeatState, setHostEnabled and updateVolumes.
     */
    @BindView(R.id.chat_room_host_panel)
    public ChatRoomHostPanelOneVsOnePrivate mHostPanel;


    /**
     * 有消息未读提醒
     */
    @BindView(R.id.message_unread_tv)
    public TextView mMessageUnreadTv;


    /**
     * Follow button in the header. bindRoomView shows it when the viewer does not follow the
     * owner, and requestFollowHoster hides it after a successful follow.
     */
    @BindView(R.id.unfollow_in_header)
    public TextView mUnFollowInHeader;


    /**
     * Online count text, rewritten on the UI thread from the RTM channel's member count.
     */
    @BindView(R.id.online_numbers)
    public TextView mOnlineNumbersTv;


    /**
     * RTC stats view; closeStatsView only clears its content.
     */
    @BindView(R.id.rtc_stats_view)
    public RtcStatsView mStatView;


    // endregion

    public Gson gson = new Gson();


    /**
     * 当前身份
     */
    public CoreService.Role role = CoreService.Role.audience;


    /**
     * Index of this user's seat in seats, or -1 when not seated. It is kept in step with
     * isSpeaking and read through getMySeatIndex by the leave and mute paths.
     */
    public int currentSeatIndex = -1;


    /**
     * Enter-room sound player. initRtcEngine creates it only for the owner, startMediaPlayer plays
     * it only for the owner, and exitRoom2 stops and releases it.
     */
    public MediaPlayer mediaPlayer;


    /**
     * Floating-window service instance, set when floatServiceConnection connects. It is used to
     * push roomInfo to the service once the task has moved to the back.
     */
    public VoiceLiveFloatWinfowServices floatWindowService;


    /**
     * 当前麦上的座位
     */
    public List<Seat> seats = new ArrayList<>(2);


    /**
     * 底部操作栏
     */
    public ChatRoomOneVsOnePrivateBottomBar.PrivateBottomBarListener bottomBarListener = new ChatRoomOneVsOnePrivateBottomBar.PrivateBottomBarListener() {
        // Opens the message input only when it is hidden, marks it as clicked and raises the soft
        // keyboard on its edit text. A tap while the input is already visible does nothing.
        @Override
        public void onInputClick() {
            if (mMessageEdit != null && mMessageEdit.getVisibility() == View.GONE) {
                mMessageEdit.setVisibility(View.VISIBLE);
                mMessageEdit.setEditClicked();
                KeyboardUtils.showSoftInput(VoiceLiveRoomOneVsOnePrivateActivity.this, mMessageEdit.getMessageEdit());
            }
        }

        // The owner's tap toggles all-mute through setAllMute3. For anyone else the bar is reset
        // from isOnMic, so the toggle they tapped goes back to the state that matches their role.
        @Override
        public void onMuteAll(boolean isOpen) {
            // Taps are ignored while the voice effect dialog returned by getChatController is on
            // screen.
            if (getChatController(VoiceLiveRoomOneVsOnePrivateActivity.this) != null
                    && getChatController(VoiceLiveRoomOneVsOnePrivateActivity.this).isShowing()) {
                return;
            }

            if (isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                accessSetAllMute(VoiceLiveRoomOneVsOnePrivateActivity.this, isOpen);
            } else {
                if (isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                    mBottomBar.setRole(CoreService.Role.host);
                } else {
                    mBottomBar.setRole(CoreService.Role.audience);
                }
            }
        }

        // Chooses by the role the bar reports. The owner, and anyone tapping a locked seat, gets
        // the apply queue; a seated host goes to refreshMuteState(true); any other listener gets
        // the busy-seat check in checkMicBusy.
        @Override
        public void onSeatRequest(CoreService.Role role, boolean isLocked) {
            if (role == CoreService.Role.owner) {
                callShowApplyQueue(VoiceLiveRoomOneVsOnePrivateActivity.this);
            } else if (role == CoreService.Role.host) {
                callRefreshMuteState(VoiceLiveRoomOneVsOnePrivateActivity.this, true);
            } else if (isLocked) {
                callShowApplyQueue(VoiceLiveRoomOneVsOnePrivateActivity.this);
            } else {
                refreshSeats(VoiceLiveRoomOneVsOnePrivateActivity.this);
            }
        }

        // Mute toggle for the caller's own microphone. The owner changes seat 0 through the
        // server, a seated guest goes through setUserMute, and an unseated listener just has the
        // bar reset to audience.
        @Override
        public void onMuteSelf(boolean isOpen) {
            if (getChatController(VoiceLiveRoomOneVsOnePrivateActivity.this) != null
                    && getChatController(VoiceLiveRoomOneVsOnePrivateActivity.this).isShowing()) {
                return;
            }

            if (isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                // The owner's own seat is taken to be seats[0], which initSeats places first after
                // sorting. With no seats a toast is shown and no request is sent.
                if (getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this) != null
                        && getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).size() > 0) {
                    callSetSelfMicState(VoiceLiveRoomOneVsOnePrivateActivity.this,
                            getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(0), isOpen);
                } else {
                    ToastUtils.show("\u6570\u636e\u5f02\u5e38\uff0c\u64cd\u4f5c\u5931\u8d25");
                }
            } else {
                if (isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                    accessUpdateMuteState(VoiceLiveRoomOneVsOnePrivateActivity.this, isOpen);
                } else {
                    mBottomBar.setRole(CoreService.Role.audience);
                }
            }
        }

        // Opens the per-minute charge dialog, then logs an analytics event. A tracker exception is
        // printed and does not affect the dialog.
        @Override
        public void onPayClick() {
            showPerMinuteCharge(VoiceLiveRoomOneVsOnePrivateActivity.this);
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
        // Empty or null text only shows a toast. Otherwise the message is built from the current
        // owner and seat state, sent to the channel with history enabled and appended to the local
        // list straight away. The keyboard is hidden in both cases.
        @Override
        public void onMessageSend(String content) {

            if (StringUtils.isEmpty(content)) {
                ToastUtils.show("\u60a8\u4e0d\u80fd\u53d1\u7a7a\u7684\u6d88\u606f");
            } else {
                RtmMsg rtmMsg = RtmMessageFactory.getInstance().createUserChatMessage(content,
                        isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this),
                        isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this),
                        getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this),
                        getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                RtmManager.getInstance().sendChannelMessageWithHistory(
                        getGson(VoiceLiveRoomOneVsOnePrivateActivity.this).toJson(rtmMsg, RtmMsg.class), true);
                // runOnUiThread runs its body at once when already on the main thread and posts it
                // otherwise, so the list is only touched on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMessageList.addChatMessage(rtmMsg);
                    }
                });
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callHideSoftKeyboard(VoiceLiveRoomOneVsOnePrivateActivity.this, mMessageEdit.getMessageEdit());
                }
            });
        }
    };


    /**
     * 检查是否已关注房主，未关注时展示房主资料。
     */
    public Runnable followCheckTask = new Runnable() {
        // Posted 300000 ms (five minutes) after a non-owner joins the RTM channel, and removed in
        // exitRoom2. It loads the owner's mini profile and shows the follow prompt only when the
        // profile's extend data says the viewer is not a follower. Load errors are ignored.
        @Override
        public void run() {
            UserMiniProfileRequest.loadUserMiniProfile(getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getUserId(), new UserMiniProfileRequest.UserMiniProfileCallback() {
                @Override
                public void onSuccess(UserMiniProfileBean.DataBean data) {
                    // A null profile or a missing extend block counts as nothing to show.
                    if (data != null && data.getExtend() != null && !data.getExtend().isIs_follower()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showProfileDialog(VoiceLiveRoomOneVsOnePrivateActivity.this, data);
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
     * Seat taps from the panel. Status 1 (occupied) opens the owner's seat menu for the owner and
     * the guest menu for everyone else, status 2 shows a toast, and other statuses do nothing.
     */
    public VoiceLiveOneVsOnePrivateTableView.SeatClickListener seatClickListener = new VoiceLiveOneVsOnePrivateTableView.SeatClickListener() {
        @Override
        public void onSeatClick(Seat bean, int index) {
            Logger.debug(DEBUG_TAG, "HostPanel itemClick " + "bean.getSeatStatus(): " + bean.getStatus());
            if (bean.getStatus() == 1) { // 1.有人时.
                if (isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                    Logger.debug(DEBUG_TAG, "HostPanel itemClick " + "\u684c\u4e3b\u6237\u70b9\u51fb\u6709\u4eba\u7684\u5ea7\u4f4d");
                    openSeatProfile(VoiceLiveRoomOneVsOnePrivateActivity.this, bean);
                } else {
                    Logger.debug(DEBUG_TAG, "HostPanel itemClick " + "\u5176\u4ed6\u7528\u6237\u70b9\u51fb\u6709\u4eba\u7684\u5ea7\u4f4d");
                    openSeatMenu(VoiceLiveRoomOneVsOnePrivateActivity.this, bean);
                }
            } else if (bean.getStatus() == 2) { // 2.座位锁定的时候.
                ToastUtils.show("\u5f53\u524d\u5ea7\u4f4d\u6682\u65f6\u4e0d\u5141\u8bb8\u4f7f\u7528");
            } else {
                bean.getStatus();
            }
        }

        @Override
        public void onSelectionCleared() {
        }
    };


    /**
     * 最近一次操作的时间
     */
    public long lastActionTime;


    /**
     * RTC callbacks, registered by initRtcEngine and removed in exitRoom2. Most of them only log;
     * onAudioVolumeIndication feeds the seat volume meters and onConnectionStateChanged shows
     * toasts.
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
            Logger.debug(DEBUG_TAG, "mRtcEngine onAudioPublishStateChanged elapsed:" + oldState);
            Logger.debug(DEBUG_TAG, "mRtcEngine onAudioPublishStateChanged newState:" + newState);
            Logger.debug(DEBUG_TAG, "mRtcEngine onAudioPublishStateChanged elapseSinceLastState:" + elapseSinceLastState);
        }

        // Copies the reported speakers into AudioVolume objects, plus one extra slot for the local
        // user, then hands the array to the main thread through messageHandler.
        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);
            if (speakers != null) {
                // 先添加 speakers 中的所有人
                AudioVolume[] realSpeakers = new AudioVolume[speakers.length + 1];
                // Running sum of the reported per-speaker volumes, compared with totalVolume
                // below.
                int sum = 0;
                String channelId = null;
                for (int i = 0; i < speakers.length; i++) {
                    AudioVolume tmp = new AudioVolume();
                    tmp.channelId = speakers[i].channelId;
                    tmp.uid = speakers[i].uid;
                    tmp.volume = speakers[i].volume;
                    tmp.vad = speakers[i].vad;
                    realSpeakers[i] = tmp;
                    sum += speakers[i].volume;
                    // The first non-empty channel id among the speakers is reused for the local
                    // user's entry.
                    if (StringUtils.isEmpty(channelId)) {
                        channelId = speakers[i].channelId;
                    }
                }
                // Example: speakers at 40 and 30 with totalVolume 100 give sum 70, so an owner or
                // seated user gets volume 30 in the last slot. When the sum reaches totalVolume,
                // or the user is a plain listener, the last slot stays null.
                if (sum < totalVolume) {
                    // 总音量超出各路之和的部分记为自己的音量.
                    if (isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this) || isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                        try {
                            AudioVolume my = new AudioVolume();
                            // The Agora id is stored as text. A non-numeric value throws
                            // NumberFormatException, which is printed and leaves the last slot
                            // null.
                            my.uid = Integer.valueOf(getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this).getAgoraId());
                            my.volume = totalVolume - sum;
                            my.channelId = channelId;
                            realSpeakers[speakers.length] = my;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                }
                // Nothing is sent once clearSeatMessages has set messageHandler to null or the
                // activity is no longer alive, so the meters stop during teardown. The array is
                // delivered under msgVolumeUpdate (101).
                if (getMessageHandler(VoiceLiveRoomOneVsOnePrivateActivity.this) != null
                        && ActivityUtils.isAlive(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                    Message msg = getMessageHandler(VoiceLiveRoomOneVsOnePrivateActivity.this)
                            .obtainMessage(getVolumeUpdateWhat(VoiceLiveRoomOneVsOnePrivateActivity.this));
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
            // States 1 to 5 each show their own toast; any other state only logs.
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

        // Shows a toast whenever the engine reports the join. initRtcEngine marks isChannelReady
        // as soon as joinChannel is called, so this callback can arrive after the seats are
        // already built.
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            Logger.debug(DEBUG_TAG, "mRtcEngine onJoinChannelSuccess");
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

    /**
     * Tag for the RTM listener logs; it holds the same text as DEBUG_TAG.
     */
    private static final String TAG = "VoiceLiv_debug";


    public boolean mIsLockSpeak;


    /**
     * RTM channel callbacks, passed to createChannel in joinRtmChannel. They keep the online
     * count, the chat list and the member-join sound current, and feed command messages to
     * roomEventListener.
     */
    public RtmChannelListener channelListener = new RtmChannelListener() {
        @Override
        public void onMemberCountUpdated(int memberCount) {
            Logger.debug(TAG, "rtm create channel onMemberCountUpdated");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mOnlineNumbersTv.setText(String.format("%s ", memberCount + "人在线"));

                }
            });
        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> attributeList) {
            Logger.debug(TAG, "rtm create channel onAttributesUpdated");

        }

        // Only messages with non-empty text are parsed. The type field then decides between the
        // chat list ("chat_msg") and the command parser ("cmd_msg"), and any other type is dropped
        // without notice.
        @Override
        public void onMessageReceived(final RtmMessage message, RtmChannelMember fromMember) {
            if (message != null) {
                Logger.debug(TAG, "rtm create channel onMessageReceived:" + message.getText());
            }
            if (message != null && StringUtils.isNotEmpty(message.getText())) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Parsing runs on the UI thread; like the peer-message path, malformed
                        // JSON in a channel message is caught and the message is dropped.
                        RtmMsg rtmMsg;
                        try {
                            rtmMsg = getGson(VoiceLiveRoomOneVsOnePrivateActivity.this).fromJson(message.getText(), RtmMsg.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        // 是一条以chat_msg为标记的普通消息
                        if (rtmMsg != null && StringUtils.isEqual("chat_msg", rtmMsg.getType())) {
                            // Chat messages from other members are appended as they arrive.
                            mMessageList.addChatMessage(rtmMsg);

                            // 以cmd_msg 标记的命令消息
                        } else if (rtmMsg!=null && StringUtils.isEqual("cmd_msg", rtmMsg.getType())) {
                            // 使用消息解析器解析命令消息
                            CmdMessageParser.getInstance().parse(rtmMsg, roomEventListener);
                        }
                    }
                });
            }

        }

        @Override
        public void onFileMessageReceived(RtmFileMessage fileMessage, RtmChannelMember fromMember) {
            Logger.debug(TAG, "rtm create channel onFileMessageReceived");

        }

        @Override
        public void onImageMessageReceived(RtmImageMessage rtmImageMessage, RtmChannelMember fromMember) {
            Logger.debug(TAG, "rtm create channel onImageMessageReceived");

        }

        @Override
        public void onMemberJoined(RtmChannelMember member) {
            Logger.debug(TAG, "rtm create channel onMemberJoined :" + member.getUserId());
            // Any member joining whose id differs from the enter data's Agora id (the other party)
            // plays the enter-room sound; only the owner has a player.
            if (!StringUtils.isEqual(getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this).getAgoraId(), member.getUserId())) {
                startMediaPlayer();
            }
        }

        // Ignores null members, blank ids and the owner's own Agora id. If the member who left
        // sits on a seat, a poor-network toast is shown, but the seat is not cleared here;
        // clearing is left to the seat commands.
        @Override
        public void onMemberLeft(RtmChannelMember member) {
            Logger.debug(TAG, "rtm create channel onMemberLeft");

            if (member == null || !StringUtils.isNotEmpty(member.getUserId()) || StringUtils.isEqual(getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getAgoraId(), member.getUserId())) {
                return;
            }

            List<Seat> seats = getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this);
            int index = -1;

            // 查找离开的成员所在的麦位
            for (int i = 0; i < seats.size(); i++) {
                if (seats.get(i).getUser() != null && StringUtils.isEqual(member.getUserId(), seats.get(i).getUser().getAgoraId())) {
                    index = i;
                    break;
                }
            }

            // index stays -1 when the leaving member is not seated, so plain listeners leave
            // without any toast.
            if (index >= 0) {
                ToastUtils.show("当前通话对方网络不佳");
            }
        }


    };



    /**
     * RTM client callbacks, set right after login; only peer messages are handled. Unlike the
     * channel path, every parsed peer message goes to CmdMessageParser without a type check, and
     * any parse exception shows an upgrade toast.
     */
    public RtmClientListener clientListener = new RtmClientListener() {
        @Override
        public void onConnectionStateChanged(int state, int reason) {

        }

        @Override
        public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
            if (rtmMessage != null && StringUtils.isNotEmpty(rtmMessage.getText())) {
                try {
                    RtmMsg rtmMsg = getGson(VoiceLiveRoomOneVsOnePrivateActivity.this).fromJson(rtmMessage.getText(), RtmMsg.class);
                    if (rtmMsg != null) {
                        CmdMessageParser.getInstance().parse(rtmMsg, roomEventListener);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("不支持的消息格式，请升级最新版本");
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

    /**
     * Index of the chosen voice effect, not a seat: 0 resets pitch, 1 applies the host preset and
     * 2 the singing preset. requestSeatSelection opens the dialog on this index, and both dialog
     * listeners store the new choice here.
     */
    public int selectedSeat = 0;



    /**
     * Handlers for command messages parsed from both the channel and the peer path. They keep
     * seats, the speaking state, all-mute and the RTC engine in step with what other clients and
     * the server announce.
     */
    public CmdMessageParser.CmdMessageListener roomEventListener = new CmdMessageParser.CmdMessageListener() {
        // The owner acts only when the id belongs to the user on seat 1, and then asks the server
        // to remove that user. A guest acts only when seated and the id is their own, and then
        // gives up the seat. A non-empty text is shown as a toast first in both cases.
        @Override
        public void onUserTitle(String txt, String id) {

            Logger.debug(DEBUG_TAG, "serverStopHoster uid :" + id);
            Logger.debug(DEBUG_TAG, "serverStopHoster topic:" + txt);
            if (!StringUtils.isNotEmpty(id)) {
                return;
            }
            if (isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                // 主播
                if (getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this) == null || getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).size() != 2
                        || getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1) == null
                        || getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1).getStatus() != 1
                        || getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1).getUser() == null
                        || !StringUtils.isEqual(id, getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1).getUser().getUid())) {

                    return;
                }
                if (StringUtils.isNotEmpty(txt)) {
                    ToastUtils.show(txt);
                }
                // reportError forwards its number as the seat index to removeSeatUser, so 1 here
                // names seat 1, and the id must still match that seat's uid there.
                reportError(VoiceLiveRoomOneVsOnePrivateActivity.this, 1, id);
            } else {
                if (!isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this) || !StringUtils.isEqual(id, UserSession.getInstance().getAvailableUserId())
                ) {
                    return;
                }
                if (StringUtils.isNotEmpty(txt)) {
                    ToastUtils.show(txt);
                }
                // releaseSeat runs stopCohostOnSeat for the current seat, which also requires that
                // seat's uid to be this session's user before it calls the server.
                releaseSeat(VoiceLiveRoomOneVsOnePrivateActivity.this, getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this));
            }
        }


        // Applies a balance notice for the guest on seat 1. Notices whose timestamp is not newer
        // than startTime are ignored, so late or repeated messages cannot move the end time back,
        // and notices for any other uid are dropped.
        @Override
        public void onBalanceUpdated(long timeStamp, int strinTime, String clientUid) {

            Logger.debug(DEBUG_TAG, "updateLumoAccount uid :" + clientUid);
            Logger.debug(DEBUG_TAG, "updateLumoAccount gold:" + strinTime);
            Logger.debug(DEBUG_TAG, "updateLumoAccount lastTimeUpdateAccount:" + getStartTime(VoiceLiveRoomOneVsOnePrivateActivity.this));
            Logger.debug(DEBUG_TAG, "updateLumoAccount timestamp:" + timeStamp);
            if (getStartTime(VoiceLiveRoomOneVsOnePrivateActivity.this) >= timeStamp
                    || (getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this) == null || getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).size() != 2
                    || getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1) == null
                    || getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1).getStatus() != 1
                    || getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1).getUser() == null
                    || !StringUtils.isEqual(clientUid, getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1).getUser().getUid()))) {
                return;
            }

            Seat mSeat = getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1);
            // Minutes left are the balance divided by the price, plus one, with integer division.
            // Example: strinTime 250 at a price of 100 gives 2 + 1 = 3 minutes, so the seat's end
            // time becomes now plus 180000 ms. getIntentInfo rejects a price of 0 or less, which
            // keeps this division defined.
            int maxMins = strinTime / getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getPricePerMinute() + 1;
            Logger.debug(DEBUG_TAG, "updateLumoAccount maxMins:" + maxMins);

            mSeat.getUser().setExpectEndTime(System.currentTimeMillis() + maxMins * 60 * 1000L);
            mHostPanel.updateSeat(1, mSeat);
            // Recording the timestamp after the update makes it the new floor for later notices.
            setStartTime(VoiceLiveRoomOneVsOnePrivateActivity.this, timeStamp);


        }

        // Finds the seat, 0 or 1, whose user has the unmuted Agora id; the loop reads both indexes
        // and so needs seats to hold two entries. When that user is this client, local audio is
        // turned back on and the bar updated. In every matched case the seat's mute flag and icon
        // are then cleared on the UI thread.
        @Override
        public void onSeatUserUnmuted(SeatUser u, RtmMsg.FromUserBean fromUserBean) {
           if(u!=null&& StringUtils.isNotEmpty(u.getAgoraId())){
               int seatIndex=-1;
               for (int i = 0; i <= 1; i++) {
                   if (getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(i).getUser() != null
                           && StringUtils.isEqual(getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(i).getUser().getAgoraId(), u.getAgoraId())) {
                       seatIndex = i;
                       break;
                   }
               }
               if (seatIndex >=0) {

                   if ((isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this) || isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this))
                           && StringUtils.isEqual(getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this).getAgoraId(), u.getAgoraId())) {
                       RtcManager.getInstance().getEngine().enableLocalAudio(true);// 开启音频
                       // Only a seated guest unmuted by a message whose sender uid is the owner's
                       // gets the toast and has its forced-mute flag cleared; a self-unmute leaves
                       // that flag as it was.
                       if (isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this) && !isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this) && fromUserBean != null
                               && StringUtils.isEqual(getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getUserId(), fromUserBean.getUid())) {
                           ToastUtils.show("桌主已将为您解除静音");
                           getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this).setForeMuteByOwner(false);
                       }
                       //解禁自己的音频
                       runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               mBottomBar.setMuteSelf(false);
                           }
                       });

                   }
                   int finalIndex9 = seatIndex;
                   runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
                           getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(finalIndex9).getUser().setMute(false);
                           mHostPanel.setSeatState(finalIndex9, false);
                       }
                   });

               }
           }
        }

        // Mirror of onSeatUserUnmuted: the matching seat is found by Agora id, local audio is
        // turned off when the target is this client, and the seat is flagged muted on the UI
        // thread.
        @Override
        public void onSeatUserMuted(SeatUser u, RtmMsg.FromUserBean fromUserBean) {

            if(u!=null&& StringUtils.isNotEmpty(u.getAgoraId())){
                int seatIndex=-1;
                for (int i = 0; i <= 1; i++) {
                    if (getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(i).getUser() != null
                            && StringUtils.isEqual(getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(i).getUser().getAgoraId(), u.getAgoraId())) {
                        seatIndex = i;
                        break;
                    }
                }
                if (seatIndex >=0) {
                    if ((isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this) || isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this))
                            && StringUtils.isEqual(getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this).getAgoraId(), u.getAgoraId())) {
                        RtcManager.getInstance().getEngine().enableLocalAudio(false);// 关闭音頻
                        // A mute sent from the owner's uid to a seated guest also sets the
                        // forced-mute flag in the enter data and shows a toast.
                        if(isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this) && !isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this) && fromUserBean!=null
                                && StringUtils.isEqual(getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getUserId(),fromUserBean.getUid())){
                            ToastUtils.show("桌主已将您静音");
                            getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this).setForeMuteByOwner(true);
                        }

                        //禁用自己的音频
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBottomBar.setMuteSelf(true);
                            }
                        });

                    }
                    int finalIndex = seatIndex;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(finalIndex).getUser().setMute(true);
                            mHostPanel.setSeatState(finalIndex, true);
                        }
                    });
                    ;
                }
            }

        }

        // Handles seat 1 only. If this client holds it, the client drops to the audience role,
        // turns its microphone off, clears its seat state and tells the server it stopped
        // co-hosting without waiting for a reply; otherwise the seated user's remote stream is
        // muted. Either way the seat is emptied on the panel and leaveRoom(false) ends the visit.
        // Any exception, such as a non-numeric Agora id, is printed and skips the rest.
        @Override
        public void onSeatUnlocked(RtmMsg.FromUserBean fromUserBean, int index) {
            try {

                if (index > 0 && index <= 1 && getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(index).getUser() != null) {
                    if (isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this) && index == getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                        ToastUtils.show("已下麦");
                        // setClientRole(2) is the Agora audience role, so the client stops
                        // publishing before its seat state is cleared.
                        RtcManager.getInstance().getEngine().setClientRole(2);
                        RtcManager.getInstance().getEngine().enableLocalAudio(false);
                        setOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this, false);
                        setMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this, -1);
                        setRole(VoiceLiveRoomOneVsOnePrivateActivity.this, CoreService.Role.audience);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBottomBar.setRole(getRole(VoiceLiveRoomOneVsOnePrivateActivity.this));
                                mHostPanel.setRole(getRole(VoiceLiveRoomOneVsOnePrivateActivity.this));
                            }
                        });
                        LiveStopCohostApi.stopCohost(getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getRoomId(),
                                getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this).getUserId(), null);
                    } else {
                        RtcManager.getInstance().getEngine().muteRemoteAudioStream(
                                Integer.valueOf(getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(index).getUser().getAgoraId()), true);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(index).setUser(null);
                            getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(index).setIndexAndStatus(index,0);
                            mHostPanel.updateSeat(index, getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(index));
                            mHostPanel.setHostEnabled(false);

                        }
                    });
                    // This runs in both branches, so the owner and the guest both leave the room
                    // when seat 1 is unlocked.
                    leaveRoom(VoiceLiveRoomOneVsOnePrivateActivity.this, false);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            }

        // Acts only on seat 1, and only when the sender's uid is the uid seated there, so just the
        // guest can announce their own departure. Their stream is muted, the seat is emptied, and
        // seat taps are enabled again only when the room allows coupons and the enter data reports
        // one available.
        @Override
        public void onSeatKicked(RtmMsg.FromUserBean fromUserBean, int index) {
            try {
              if(index > 0 && index <= 1 && getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(index).getUser() != null && fromUserBean!=null
                      &&StringUtils.isEqual(fromUserBean.getUid(),getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(index).getUser().getUid())){
                  RtcManager.getInstance().getEngine().muteRemoteAudioStream(
                          Integer.valueOf(getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(index).getUser().getAgoraId()), true);
                  runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                          getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(index).setUser(null);
                          getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(index).setIndexAndStatus(index,0);
                          mHostPanel.updateSeat(index, getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(index));
                          mHostPanel.setHostEnabled(false);
                          if(getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).isCanUseCoupon()){
                              mHostPanel.setSeatsEnabled(getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this).isCouponAvaible());
                          }else {
                              mHostPanel.setSeatsEnabled(false);
                          }

                      }
                  });

                }

            }catch (Exception e){
                e.printStackTrace();
            }


        }

        // A join announcement seats the sender through trySeatUser on the UI thread. That fails
        // with a toast when seat 1 is taken or the sender is already seated.
        @Override
        public void onUserJoined(RtmMsg.FromUserBean fromUserBean) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callTrySeatUser(VoiceLiveRoomOneVsOnePrivateActivity.this, fromUserBean, false);
                }
            });
        }

        // Empty titles are ignored. Otherwise roomInfo and the topic text are both updated, so
        // dialogs opened later read the new title.
        @Override
        public void onTitleUpdated(String view) {

            if(StringUtils.isEmpty(view)){
                return;
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).setTitle(view);
                    mTopicTv.setText(view);
                }
            });

        }

        // Clears the all-mute flag and shows a toast. Local audio is not switched back on here, so
        // a seated guest stays silent until they unmute themselves.
        @Override
        public void onMicStarted() {

            getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this).setAllMute(false);
            ToastUtils.show("全场静音模式已解除");

        }

        // Only seat 1 is applied; updateSeatUser then fills it when the info says the seat is
        // occupied. The toString logging is wrapped so a failing toString cannot stop the update.
        @Override
        public void onSeatInfoReceived(SeatInfo seatInfo) {
            int finalIndex = seatInfo.getSeatIndex();
            try{
                Logger.debug(DEBUG_TAG, seatInfo.toString());
            }catch (Exception e){
                e.printStackTrace();

            }
            if (seatInfo != null && finalIndex>0&&finalIndex<=1) {

                callUpdateSeatInfo(VoiceLiveRoomOneVsOnePrivateActivity.this, finalIndex, seatInfo);

            }
        }

        @Override
        public void onSeatLocked(RtmMsg.FromUserBean fromUserBean, int index) {
             // The join is paid from the wallet when the pay type is "coin".
             boolean forbid = StringUtils.isEqual(payType, "coin");
             // offerDialogueSound opens the seat picker only when the engine exists, the seat is
             // empty and this client is not speaking.
             callOfferDialogueSound(VoiceLiveRoomOneVsOnePrivateActivity.this, index, forbid);
        }


        // On a room-ended command a seated client first drops to audience with its microphone off
        // and empties its seat, then leaves with the finish page. An unseated client leaves with
        // the finish page straight away.
        @Override
        public void onRoomEnded() {
              ToastUtils.show("房间已关闭");
              if(isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this)){
                  RtcManager.getInstance().getEngine().setClientRole(2);
                  RtcManager.getInstance().getEngine().enableLocalAudio(false);
                  getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this)).setUser(null);
                  getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this))
                          .setIndexAndStatus(getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this),0);
                  runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                          // The panel update reads currentSeatIndex before the next lines reset it
                          // to -1; reversing the order would pass -1 to getSeats().get.
                          mHostPanel.updateSeat(getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this),
                                  getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this)));
                          setOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this, false);
                          setMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this, -1);

                          leaveRoom(VoiceLiveRoomOneVsOnePrivateActivity.this, true);

                      }
                  });
              }else {
                  leaveRoom(VoiceLiveRoomOneVsOnePrivateActivity.this, true);
              }

        }

        @Override
        public void onNoticeReceived(RtmMsg.FromUserBean fromUserBean) {

        }

        // If seated, this client drops to the audience role, sends command 8 with its seat index
        // so the others see the seat free, empties the seat and switches its bars to audience.
        // Then, seated or not, it shows a toast and leaves without the finish page.
        @Override
        public void onRoomStarted() {
            if (isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                RtcManager.getInstance().getEngine().setClientRole(2);
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                //发送下麦命令让主播知道自己下麦

                SeatCmdBean micOnOffCmdBean = new SeatCmdBean(getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this)+"");
                // The seat index travels as a string inside a SeatCmdBean, serialized to JSON and
                // wrapped in the command message.
                String micOnOffCmd= getGson(VoiceLiveRoomOneVsOnePrivateActivity.this).toJson(micOnOffCmdBean, SeatCmdBean.class);
                RtmMsg me1 = CmdMessageFactory.getInstance().createCmdMessage(8, micOnOffCmd,
                        isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this), isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this),
                        getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this), getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                String strMsg1 = getGson(VoiceLiveRoomOneVsOnePrivateActivity.this).toJson(me1, RtmMsg.class);
                RtmManager.getInstance().sendChannelMessage(strMsg1);

                getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this)).setUser(null);
                getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this))
                        .setIndexAndStatus(getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this),0);
                setRole(VoiceLiveRoomOneVsOnePrivateActivity.this, CoreService.Role.audience);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // updateSeat must run before setMySeatIndex(-1) inside this runnable,
                        // because it still needs the old index to find the seat.
                        mHostPanel.updateSeat(getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this),
                                getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this)));
                        mHostPanel.setHostEnabled(false);
                        mHostPanel.setRole(getRole(VoiceLiveRoomOneVsOnePrivateActivity.this));
                        mBottomBar.setRole(getRole(VoiceLiveRoomOneVsOnePrivateActivity.this));
                        setOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this, false);
                        setMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this, -1);
                    }
                });

            }
            ToastUtils.show("您已被踢出房间");
            leaveRoom(VoiceLiveRoomOneVsOnePrivateActivity.this, false);

        }

        // Turns all-mute on. A seated guest turns its microphone off and shows itself muted, and
        // the guest on seat 1 is flagged muted; the loop starts at 1, so the owner on seat 0 keeps
        // talking.
        @Override
        public void onMicStopped() {

            getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this).setAllMute(true);
            ToastUtils.show("桌主已开启全场静音模式");
            if(isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this)){
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                //禁用自己的音频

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
                        if(getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(i).getUser() != null
                                &&getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(i).getStatus()== 1){
                            getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(i).getUser().setMute(true);
                        //禁音
                        }

                    }
                    mHostPanel.setVoiceEnabled(true);
                }
            });

        }

        @Override
        public void onChatMessage(RtmMsg rtmMsg) {

        }

        @Override
        public void onSeatMuted(RtmMsg.FromUserBean fromUserBean, int index) {


        }


    };

    /**
     * Same text as VELLERIA_MONEY_TOTAL_KEY.
     */
    public static final String MONEY_TOTAL_KEY = "velleria_money_total";


    public TopicEditDialog topicDialog;

    public VoiceEffectDialog voiceEffectDialog;

    /**
     * Set only by initSeats for a listener who is not seated, to "trade" or "coin"; onSeatLocked
     * compares it with "coin".
     */
    public String payType;

    /**
     * First of the three readiness flags checked by initSeats. It is set in initSeatList once the
     * enter data is in hand.
     */
    public boolean isEnterDataReady;

    /**
     * Set by requestSeatList in both its success and its error callback, so a failed request still
     * lets initSeats build the default seats.
     */
    public boolean isSeatListReady;

    /**
     * Set by initRtcEngine right after joinChannel is requested, not when the join succeeds. An
     * exception earlier in initRtcEngine leaves it false, and initSeats then never builds the
     * seats.
     */
    public boolean isChannelReady;


    /**
     * Mini profile card created on the first successful load in showUserProfile and reused
     * afterwards; exitRoom2 dismisses it if it is showing.
     */
    public MiniPersonInfoView miniPersonInfoView;


    /**
     * Clicks inside chat messages. onAgree with type 300 seats the sender, type 400 opens the
     * per-minute charge dialog and logs an analytics event, and avatar taps open the sender's
     * profile.
     */
    public OneVsOneRoomMessageList.ItemClickListener messageListener = new OneVsOneRoomMessageList.ItemClickListener() {
        @Override
        public void onAgree(RtmMsg.FromUserBean fromUserBean, int type) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (300 == type) {
                        VoiceLiveRoomOneVsOnePrivateActivity.callTrySeatUser(VoiceLiveRoomOneVsOnePrivateActivity.this,
                                fromUserBean, false);
                    } else if (400 == type) {
                        // Already on the UI thread here, so this inner runOnUiThread runs its body
                        // at once.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                VoiceLiveRoomOneVsOnePrivateActivity.showPerMinuteCharge(VoiceLiveRoomOneVsOnePrivateActivity.this);
                                try {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("1v1_private_room_action", "private_im_pay_more_click");
                                    AnalyticsTracker.getInstance().trackObjectEvent("chat_event", map);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            });
        }

        @Override
        public void onAvatarClick(RtmMsg.FromUserBean fromUserBean, int position) {
            VoiceLiveRoomOneVsOnePrivateActivity.onApplyAccepted(VoiceLiveRoomOneVsOnePrivateActivity.this,
                    fromUserBean.getUid(), fromUserBean.getIdentity());
        }
    };


    /**
     * what code for the 30-second room heartbeat. MSG_SEAT_REFRESH has the same value 100, so a
     * seat refresh message runs this branch.
     */
    public int msgRoomHeartbeat = 100;

    /**
     * what code for volume arrays from onAudioVolumeIndication. MSG_SEAT_ENABLE holds the same
     * value.
     */
    public int msgVolumeUpdate = 101;

    /**
     * what code for the 20-second co-host heartbeat. MSG_SEAT_LEAVE has the same value 102, so a
     * seat leave message starts this loop.
     */
    public int msgSeatHeartbeat = 102;


    /**
     * Created while the activity is constructed, so its messages are handled on the main looper.
     * messageHandler starts out as this same object, but only messageHandler is set to null during
     * teardown.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message message) {
            // Each heartbeat reschedules itself from both its error and success callbacks, so the
            // loop keeps running after failed requests; the room beat repeats every 30 s and the
            // seat beat every 20 s, and either stops once clearSeatMessages removes the queued
            // messages and getMessageHandler returns null.
            if (message.what == VoiceLiveRoomOneVsOnePrivateActivity.getRoomHeartbeatWhat(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                //房间心跳，每30秒一次
                LiveRoomOutApi2.leaveRoom(VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getRoomId(),
                        new LiveRoomOutApi2.RoomOutCallback() {
                    @Override
                    public void onError(ApiException e) {
                        if (VoiceLiveRoomOneVsOnePrivateActivity.getMessageHandler(VoiceLiveRoomOneVsOnePrivateActivity.this) != null) {
                            // Rescheduling posts through getHandler, which is never nulled, while
                            // the getMessageHandler check decides whether to post at all; once
                            // that check fails the loop ends after the in-flight request returns.
                            Message message = VoiceLiveRoomOneVsOnePrivateActivity.getHandler(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .obtainMessage(VoiceLiveRoomOneVsOnePrivateActivity.getRoomHeartbeatWhat(VoiceLiveRoomOneVsOnePrivateActivity.this));
                            VoiceLiveRoomOneVsOnePrivateActivity.getHandler(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .sendMessageDelayed(message, 30000L);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (VoiceLiveRoomOneVsOnePrivateActivity.getMessageHandler(VoiceLiveRoomOneVsOnePrivateActivity.this) != null) {
                            Message message = VoiceLiveRoomOneVsOnePrivateActivity.getHandler(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .obtainMessage(VoiceLiveRoomOneVsOnePrivateActivity.getRoomHeartbeatWhat(VoiceLiveRoomOneVsOnePrivateActivity.this));
                            VoiceLiveRoomOneVsOnePrivateActivity.getHandler(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .sendMessageDelayed(message, 30000L);
                        }
                    }
                });
            } else if (message.what
                    == VoiceLiveRoomOneVsOnePrivateActivity.getVolumeUpdateWhat(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                // The array may end in a null slot when no local volume was derived; updateVolumes
                // receives it as is.
                AudioVolume[] volumes = (AudioVolume[]) message.obj;
                VoiceLiveRoomOneVsOnePrivateActivity.this.mHostPanel.updateVolumes(volumes);
            } else if (message.what
                    == VoiceLiveRoomOneVsOnePrivateActivity.getSeatHeartbeatWhat(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                //上麦心跳，每20秒一次
                LiveRoomCohostHeartbeatApi.sendCohostHeartbeat(VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getRoomId(),
                        new LiveRoomCohostHeartbeatApi.CohostHeartbeatCallback() {
                    @Override
                    public void onError(ApiException e) {
                        if (VoiceLiveRoomOneVsOnePrivateActivity.getMessageHandler(VoiceLiveRoomOneVsOnePrivateActivity.this) != null) {
                            Message message = VoiceLiveRoomOneVsOnePrivateActivity.getHandler(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .obtainMessage(VoiceLiveRoomOneVsOnePrivateActivity.getSeatHeartbeatWhat(VoiceLiveRoomOneVsOnePrivateActivity.this));
                            VoiceLiveRoomOneVsOnePrivateActivity.getHandler(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .sendMessageDelayed(message, 20000L);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (VoiceLiveRoomOneVsOnePrivateActivity.getMessageHandler(VoiceLiveRoomOneVsOnePrivateActivity.this) != null) {
                            Message message = VoiceLiveRoomOneVsOnePrivateActivity.getHandler(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .obtainMessage(VoiceLiveRoomOneVsOnePrivateActivity.getSeatHeartbeatWhat(VoiceLiveRoomOneVsOnePrivateActivity.this));
                            VoiceLiveRoomOneVsOnePrivateActivity.getHandler(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .sendMessageDelayed(message, 20000L);
                        }
                    }
                });
            }
        }
    };


    /**
     * Submits a new topic. The body is {"roomId", "title"}, or "{}" if building the JSON fails. On
     * a true response the topic text, roomInfo and, through sendTopicChange, the other clients are
     * updated; a false response shows a toast.
     */
    public TopicEditDialog.TopicSubmitListener topicListener =
            new TopicEditDialog.TopicSubmitListener() {
                @Override
                public void onSubmit(final String title) {
                    JSONObject object = new JSONObject();
                    String bodyJson = "{}";
                    try {
                        object.put("roomId",
                                VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getRoomId());
                        object.put("title", title);
                        bodyJson = object.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LiveRoomModifyRequest.request(bodyJson, new LiveRoomModifyRequest.LiveRoomModifyCallback() {
                        @Override
                        public void onError(ApiException exception) {
                            if (exception!=null){
                                ToastUtils.show(exception.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(Boolean response) {
                            if (response){
                                mTopicTv.setText(title);
                                VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).setTitle(title);
                                VoiceLiveRoomOneVsOnePrivateActivity.callUpdateRoomTopic(VoiceLiveRoomOneVsOnePrivateActivity.this, title);
                            }else {
                                ToastUtils.show("修改话题提交失败 请稍后再试");
                            }
                        }
                    });
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VoiceLiveRoomOneVsOnePrivateActivity.getTopicDialog(VoiceLiveRoomOneVsOnePrivateActivity.this).dismissDialog();
                        }
                    });
                }
            };


    /**
     * True while the floating-window service is bound, taken from bindService's return value. Each
     * unbindService call in exitRoom2, onRestart and onResume checks it first and clears it
     * afterwards, so one binding is unbound only once.
     */
    public boolean isNotified = false;


    /**
     * Stores the bound service's instance from its binder. Disconnects are ignored, so
     * floatWindowService keeps the last instance.
     */
    public ServiceConnection floatServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            VoiceLiveFloatWinfowServices.FloatWindowBinder binder = (
                    VoiceLiveFloatWinfowServices.FloatWindowBinder)
                    service;
            VoiceLiveRoomOneVsOnePrivateActivity.setFloatWindowService(VoiceLiveRoomOneVsOnePrivateActivity.this, binder.getService());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    public int count = 0;


    public static boolean getNotified(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.isNotified;
    }


    public static int getRoomHeartbeatWhat(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.msgRoomHeartbeat;
    }


    /**
     * Asks the server to put the user on the given seat. SeatJoinCallback receives the result
     * together with this activity, the seat index, the user and the flag.
     */
    private void sendSeatRequest(int index, RtmMsg.FromUserBean msg, boolean mute) {
        LiveStartCohostV3Request.startCohostV3(roomInfo.getRoomId(), index, msg.getUid(), new SeatJoinCallback(this, index, msg, mute));
    }


    public static boolean setNotified(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean notified) {
        activity.isNotified = notified;
        return notified;
    }


    public static void callShowApplyQueue(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.showApplyQueueDialog();
    }


    /**
     * Applies a seat-occupied notice locally; only status 1 is handled. The seat gets a new
     * SeatUser, marked owner when its Agora id matches the room's, with the notice's countdown and
     * a start time of now, and that user's remote stream is unmuted. The panel is then refreshed
     * on the UI thread.
     */
    private void updateSeatUser(final int index, SeatInfo seatInfo) {
        //更新指定索引座位信息
        if (seatInfo.getSeatStatus() == 1) {
            Seat seat = seats.get(index);
            boolean isOwner = StringUtils.isEqual(seatInfo.getSeatUser().getAgoraId(), roomInfo.getAgoraId());
            SeatUser seatUser = new SeatUser(seatInfo.getSeatUser(), isOwner);
            seatUser.setCountDown(seatInfo.isTimeLimit(), seatInfo.getCountDown());
            seatUser.setStartTime(System.currentTimeMillis());
            seat.setUser(seatUser);
            seat.setIndexAndStatus(index, 1);
            // Integer.valueOf throws on a non-numeric Agora id, which stops here after the seat
            // object was updated but before the panel redraw is queued.
            int onLineUserId = Integer.valueOf(seatInfo.getSeatUser().getAgoraId()).intValue();
            RtcManager.getInstance().getEngine().muteRemoteAudioStream(onLineUserId, false);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (seat != null && seat.getUser() != null && StringUtils.isEqual(seat.getUser().getUid(), UserSession.getInstance().getAvailableUserId())) {
                        // For this session's own seat the end time is the whole paid minutes of
                        // the balance: 350 at a price of 100 gives 3 minutes, so now plus 180000
                        // ms.
                        int duration = getBalance(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                / VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getPricePerMinute();
                        seat.getUser().setExpectEndTime(System.currentTimeMillis() + duration * 60 * 1000L);
                    }
                    if (VoiceLiveRoomOneVsOnePrivateActivity.isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                        // The owner's client gives the seat a fixed 43200 s (12 hours).
                        seat.getUser().setExpectEndTime(System.currentTimeMillis() + 43200 * 1000L);
                    }
                    mHostPanel.updateSeat(index, seat);
                    mHostPanel.setHostEnabled(true);
                }
            });
        }
    }


    public static MiniPersonInfoView getMiniPersonInfoView(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.miniPersonInfoView;
    }


    public static int getSeatHeartbeatWhat(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.msgSeatHeartbeat;
    }


    /**
     * Checks by uid, counting only occupied seats (status 1) that have a user; null seats are
     * skipped.
     */
    private boolean isUserOnSeat(String userId) {
        for (Seat seat : seats) {
            if (seat != null && seat.getStatus() == 1 && seat.getUser() != null) {
                if (StringUtils.isEqual(seat.getUser().getUid(), userId)) {
                    return true;
                }
            }
        }
        return false;
    }


    public static MiniPersonInfoView setMiniPersonInfoView(VoiceLiveRoomOneVsOnePrivateActivity activity, MiniPersonInfoView view) {
        activity.miniPersonInfoView = view;
        return view;
    }


    public static boolean setSeatListReady(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean ready) {
        activity.isSeatListReady = ready;
        return ready;
    }


    /**
     * The owner removes the user on seat index when the id matches that seat's uid. Any other
     * caller, an index past the list, or an empty seat does nothing. HosterLeaveSeatCallback
     * receives the server result, and exceptions thrown while starting the call are printed.
     */
    private void removeSeatUser(final int index, String id) {
        //播主身份才有踢人的权利
        if (!isHost || seats.size() <= index || seats.get(index) == null || seats.get(index).getUser() == null) {
            return;
        }
        if (StringUtils.isNotEmpty(seats.get(index).getUser().getUid())
                && StringUtils.isEqual(id, seats.get(index).getUser().getUid())) {
            try {
                LiveRoomOutApi.leaveRoomForUser(roomInfo.getRoomId(), id, new HosterLeaveSeatCallback(this, index));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static void callSetSelfMicState(VoiceLiveRoomOneVsOnePrivateActivity activity, Seat seat, boolean isMute) {
        activity.setSelfMicState(seat, isMute);
    }


    public static List setSeatDataList(VoiceLiveRoomOneVsOnePrivateActivity activity, List list) {
        activity.seatDataList = list;
        return list;
    }


    /**
     * Acts only while seated: it posts LeaveRoomConfirmRunnable with the notify flag to the UI
     * thread. Unseated callers get nothing.
     */
    private void refreshMuteState(boolean notify) {
        if (isSpeaking) {
            runOnUiThread(new LeaveRoomConfirmRunnable(this, notify));
        }
    }


    public static IRtcEngineEventHandler getRtcEventHandler(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.rtcEventHandler;
    }


    public static void callUpdateRoomTopic(VoiceLiveRoomOneVsOnePrivateActivity activity, String title) {
        activity.sendTopicChange(title);
    }


    /**
     * Changes a seated user's own mute state on the server. Unseated users do nothing, and
     * all-mute blocks the change with a toast. MuteSelfCallback applies the result.
     */
    private void setUserMute(boolean isMute) {
        if (!isSpeaking) {
            return;
        }
        if (enterData.isAllMute()) {
            ToastUtils.show("全场静音模式 不允许进行静音操作");
            return;
        }
        LiveMuteApi.muteUser(roomInfo.getRoomId(), enterData.getUserId(), isMute, new MuteSelfCallback(this, isMute));
    }


    /**
     * exitRoom2 uses this to drop the handler reference after removing it from the engine.
     */
    public static IRtcEngineEventHandler assignRtcEventHandler(VoiceLiveRoomOneVsOnePrivateActivity activity,
            IRtcEngineEventHandler eventHandler) {
        activity.rtcEventHandler = eventHandler;
        return eventHandler;
    }


    public static TopicEditDialog getTopicDialog(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.topicDialog;
    }


    // Builds the two seats once the enter data, the seat list and the channel are all ready
    private void initSeats() {
        // Runs only when all three readiness flags are set, so whichever of initRtcEngine and
        // requestSeatList finishes last builds the seats; earlier calls return without effect.
        if (isEnterDataReady && isSeatListReady && isChannelReady) {
            seats.clear();
            List<LiveSeatListBean.DataBean> list = seatDataList;
            if (list != null && list.size() != 0) {
                for (int i = 0; i < seatDataList.size(); i++) {
                    // Rows past index 1 are ignored, so at most two seats come from the server.
                    if (i < 2) {
                        if (seatDataList.get(i).getSeatStatus() == 1 && seatDataList.get(i).getSeatUser() != null
                                && enterData.isAllMute() && i > 0) {
                            seatDataList.get(i).getSeatUser().setMute(true);
                        }
                        Seat seat = new Seat(seatDataList.get(i));
                        seats.add(seat);
                    }
                }
                // A single row is padded with an empty seat 1 so both seat slots exist.
                if (seats.size() == 1) {
                    seats.add(new Seat(1));
                }
            } else {
                // With no rows, seat 0 is filled from roomInfo as the owner and seat 1 is left
                // empty.
                Seat seat = new Seat(0);
                seat.setIndexAndStatus(0, 1);
                seat.setUser(new SeatUser(roomInfo.getUserId(), roomInfo.getAgoraId(), roomInfo.getUserName(), "",
                        roomInfo.getAvatorUrl(), 0, 8, true, false, CoreService.Role.owner.getValue()));
                seats.add(seat);
                seats.add(new Seat(1));
            }
            // Seats are sorted with Arrays.sort, so Seat's own ordering decides which comes first,
            // and the list is refilled in that order. Later code treats index 0 as the owner's
            // seat and index 1 as the guest's.
            Seat[] sortedSeats = new Seat[seats.size()];
            seats.toArray(sortedSeats);
            Arrays.sort(sortedSeats);
            seats.clear();
            seats.addAll(Arrays.asList(sortedSeats));
            for (int i = 0; i < seats.size(); i++) {
                // For a non-owner, finding their own uid on a seat restores the seated state: role
                // host, currentSeatIndex, isSpeaking and an end time from the balance.
                if (seats.get(i).getStatus() == 1 && seats.get(i).getUser() != null && !isHost) {
                    if (StringUtils.isEqual(enterData.getUserId(), seats.get(i).getUser().getUid())) {
                        role = CoreService.Role.host;
                        currentSeatIndex = i;
                        isSpeaking = true;
                        // Whole paid minutes: balance 500 at a price of 120 gives 4, so the end
                        // time is now plus 240000 ms.
                        int duration = balance / roomInfo.getPricePerMinute();
                        seats.get(i).getUser().setExpectEndTime(System.currentTimeMillis() + duration * 60 * 1000L);
                        // The bar's setIsPayEnterByVelleriaMoney flag is set to the inverse of the
                        // seat's time-limit flag.
                        mBottomBar.setIsPayEnterByVelleriaMoney(!seats.get(i).getUser().isTimeLimit());
                        break;
                    }
                } else if (seats.get(i).getStatus() == 1 && seats.get(i).getUser() != null && isHost
                        && !StringUtils.isEqual(UserSession.getInstance().getAvailableUserId(), seats.get(i).getUser().getUid())) {
                    seats.get(i).getUser().setExpectEndTime(System.currentTimeMillis() + 43200 * 1000L);
                }
            }
            mHostPanel.setSeats(seats);
            // Seat 0 is flagged as owner when it holds the room owner's uid, and redrawn.
            if (seats.get(0).getStatus() == 1 && seats.get(0).getUser() != null
                    && StringUtils.isEqual(seats.get(0).getUser().getUid(), roomInfo.getUserId())) {
                seats.get(0).getUser().setOwner(true);
                mHostPanel.updateSeat(0, seats.get(0));
            }
            mHostPanel.setRole(role);
            mBottomBar.setRole(role);
            // A seated user's bar and microphone follow the saved state. Under all-mute the
            // self-mute icon is cleared; otherwise local audio follows the seat's own mute flag.
            if (isHost || isSpeaking) {
                for (int i = 0; i < seats.size(); i++) {
                    if (seats.get(i).getStatus() == 1 && seats.get(i).getUser() != null
                            && StringUtils.isEqual(enterData.getUserId(), seats.get(i).getUser().getUid())) {
                        boolean mute = seats.get(i).getUser().isMute();
                        boolean allMute = enterData.isAllMute();
                        mBottomBar.setMuteAll(allMute);
                        if (allMute) {
                            mBottomBar.setMuteSelf(false);
                            // isSpeaking is false for the owner, so under all-mute only a seated
                            // guest has audio switched off here.
                            if (isSpeaking) {
                                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                            }
                            break;
                        }
                        mBottomBar.setMuteSelf(mute);
                        if (!mute) {
                            RtcManager.getInstance().getEngine().enableLocalAudio(true);
                            break;
                        }
                        RtcManager.getInstance().getEngine().enableLocalAudio(false);
                        break;
                    }
                }
            } else {
                // A listener who is not seated applies for the seat at once, with the pay type
                // derived from channelName.
                if (StringUtils.isNotEmpty(channelName)) {
                    payType = "trade";
                } else {
                    payType = "coin";
                }
                requestCohostApply(channelName, payType);
            }
            setLoading(false);
            List<Seat> seatList = seats;
            // The host area is enabled when seat 1 is occupied or has a user.
            if (seatList != null && seatList.size() == 2 && seats.get(1) != null
                    && (seats.get(1).getStatus() == 1 || seats.get(1).getUser() != null)) {
                mHostPanel.setHostEnabled(true);
            }
            // A time-limited seat whose countdown is already 0 is given up at once.
            if (isSpeaking && seats.get(currentSeatIndex).getUser().isTimeLimit()
                    && seats.get(currentSeatIndex).getUser().getCountDown() == 0) {
                stopCohostOnSeat(currentSeatIndex);
            }
            // A seat without a time limit is given up when the balance is 0 or less, for example 0
            // returned by the balance query.
            if (isSpeaking && !seats.get(currentSeatIndex).getUser().isTimeLimit() && balance <= 0) {
                stopCohostOnSeat(currentSeatIndex);
            }
            return;
        }
    }


    public static int getVolumeUpdateWhat(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.msgVolumeUpdate;
    }


    public static VoiceLiveFloatWinfowServices getFloatWindowService(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.floatWindowService;
    }


    //播放一对一私密房直播铃声
    private void playEnterRoomSound() {
        // Only builds the player. startMediaPlayer plays it when another member joins the RTM
        // channel or when this user's own channel join succeeds.
        mediaPlayer = new SoundPlayerFactory().create(this, R.raw.enter_room_sound);
    }


    /**
     * Returns the same listener as getRtmChannelListener.
     */
    public static RtmChannelListener getRoomStateListener(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.channelListener;
    }


    public static VoiceLiveFloatWinfowServices setFloatWindowService(VoiceLiveRoomOneVsOnePrivateActivity activity,
            VoiceLiveFloatWinfowServices services) {
        activity.floatWindowService = services;
        return services;
    }




    /**
     * Alias of handler that clearSeatMessages sets to null. The heartbeats and the volume updates
     * test it to know the room is still active, while getHandler keeps posting through handler.
     */
    public Handler messageHandler = handler;


    /**
     * Message code used with messageHandler for a seat refresh.
     */
    public int MSG_SEAT_REFRESH = 100;


    /**
     * Message code used with messageHandler for a seat leave.
     */
    public int MSG_SEAT_LEAVE = 102;


    public int currentState = 0;


    /**
     * 初始化RTC sdk
     */
    private void initRtcEngine() {
        // Any exception during setup, such as a non-numeric Agora id, is printed and logged, and
        // isChannelReady then stays false.
        try {

            // initEngine receives rtcEventHandler, so engine callbacks arrive there from this
            // point on.
            RtcManager.getInstance().initEngine(rtcEventHandler);

            // 直播模式
            RtcManager.getInstance().getEngine().setChannelProfile(1);
            // 音乐专用
            RtcManager.getInstance().getEngine().setAudioProfile(5, 3);

            String parameters = "{\"che.audio.morph.earsback\":true}";
            RtcManager.getInstance().getEngine().setParameters(parameters);
            // The owner's client prepares the enter sound and takes the broadcaster role with its
            // microphone on. Everyone else takes the audience role with the microphone off and
            // explicitly receives the owner's stream.
            if (isHost) {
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
                // if messageHandler is already null.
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
                // Needs the owner's Agora id to be numeric; otherwise the outer catch ends setup
                // here.
                RtcManager.getInstance().getEngine().muteRemoteAudioStream(liveUId, false);

                sendSeatRefreshMessages();
            }
            // 使用扬声器
            RtcManager.getInstance().getEngine().setEnableSpeakerphone(true);
            // 音量监测
            RtcManager.getInstance().getEngine().enableAudioVolumeIndication(1000, 3, true);
            // Video is kept off; the volume indication set on the line above reports every 1000 ms
            // and drives onAudioVolumeIndication.
            RtcManager.getInstance().getEngine().enableLocalVideo(false);
            // 加入频道
            int localUId = Integer.valueOf(enterData.getAgoraId());
            // Joins with the RTC token, the room's channel name, an empty info string and this
            // user's numeric Agora id.
            RtcManager.getInstance().getEngine().joinChannel(enterData.getRtcToken(),
                    roomInfo.getRtcChannelName(), "", localUId);

            isChannelReady = true;
            // initSeats touches views, so it is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VoiceLiveRoomOneVsOnePrivateActivity.this.initSeats();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(DEBUG_TAG, "initRtcEngine error:" + e.getMessage());
        }
    }


    public static void callUpdateSeatViews(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.mHostPanel.setSeats(activity.seats);
    }


    /**
     * mConfirmDialog, which is not declared in this class, holds the current confirm dialog.
     * setDialog, setLeaveDialog, setCurrentDialog, storeConfirmDialog and storeTipDialog all write
     * this one field.
     */
    public static Dialog setDialog(VoiceLiveRoomOneVsOnePrivateActivity activity, Dialog dialog) {
        activity.mConfirmDialog = dialog;
        return dialog;
    }


    /**
     * 请求麦位列表
     */
    private void requestSeatList() {
        // Both outcomes mark the seat list ready and call initSeats. On error the list is left as
        // it was, empty at first, so initSeats builds the default owner and empty seat layout
        // after a toast.
        LiveSeatListApi.getSeatList(roomInfo.getRoomId(), new LiveSeatListApi.SeatListCallback() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show("圆桌座位信息初始化失败 请退出房间再次进入");
                VoiceLiveRoomOneVsOnePrivateActivity.setSeatListReady(VoiceLiveRoomOneVsOnePrivateActivity.this, true);
                VoiceLiveRoomOneVsOnePrivateActivity.this.initSeats();
            }

            @Override
            public void onSuccess(List<LiveSeatListBean.DataBean> list) {
                VoiceLiveRoomOneVsOnePrivateActivity.setSeatListReady(VoiceLiveRoomOneVsOnePrivateActivity.this, true);
                VoiceLiveRoomOneVsOnePrivateActivity.setSeatDataList(VoiceLiveRoomOneVsOnePrivateActivity.this, list);
                VoiceLiveRoomOneVsOnePrivateActivity.this.initSeats();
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

        // Fills the header and wires the panel, bar, list and input listeners. Keyboard changes
        // are registered first, the owner's avatar, name and topic are shown, and isHost chooses
        // between the follow button and the topic editor.
        addKeyboardListener();
        // 头像
        mOwnerAvatar.setAvator(roomInfo.getAvatorUrl(), false);
        try {
            // Only userType 8 reveals the badge; any exception here is printed.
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

            // A guest asks for the owner's profile to decide whether to show the follow button;
            // load errors leave the button as laid out.
            OtherUserProfileRequest.queryOtherProfile(roomInfo.getUserId(), new OtherUserProfileRequest.OtherUserProfileCallback() {
                @Override
                public void onSuccess(UserProfileBean.DataBean dataEntity) {
                    //判断关注
                    if (dataEntity != null && dataEntity.getExtend() != null
                            && !dataEntity.getExtend().isIs_follower()) {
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
            // 你的房间
            mEditTopicLayout.setVisibility(View.VISIBLE);
        }
        mHostPanel.setPanelListener(seatClickListener);
        mHostPanel.setMyInfo(role, enterData.getAgoraId());
        mHostPanel.setLiveRoomData(roomInfo);
        mMessageList.setItemClickCallback(messageListener);
        mBottomBar.setBottomBarListener(bottomBarListener);
        mBottomBar.setRole(role);
        mMessageEdit.setMessageEditListener(messageEditListener);

        // initSeatList already requests the seat list once the enter data is ready.
        if (!isEnterDataReady) {
            requestSeatList();
        }

        // The unread badge follows the list's paused state, and its text counts the new messages;
        // tapping it calls resetScrollState.
        mMessageList.setScrollBusinessListener(new OneVsOneRoomMessageList.ScrollBusinessListener() {
            @Override
            public void onPausedChanged(boolean isPaused) {
                mMessageUnreadTv.setVisibility(isPaused ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onUnreadChanged(int count) {
                mMessageUnreadTv.setText(String.format("%s 条新消息", Integer.valueOf(count)));
            }
        });

        mMessageUnreadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMessageList.resetScrollState();
            }
        });

        // The minimize button starts the floating window without exiting on cancel; its exceptions
        // are printed.
        findViewById(R.id.chat_room_mini_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startFloatWindow(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Logs an entry analytics event each time the header is bound.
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


    /**
     * Gives up this user's own seat. It runs only while speaking on seatIndex and when that seat's
     * uid is the session user. After the server confirms, the client drops to audience, command 8
     * tells the room, the seat is emptied, the role is reset, and exitRoom2(false) closes the
     * screen without the finish page. A false reply shows a toast and keeps the seat.
     */
    private void stopCohostOnSeat(int seatIndex) {
        if (isSpeaking && currentSeatIndex == seatIndex && seats.size() > seatIndex) {
            if (seats.get(seatIndex) != null && seats.get(seatIndex).getUser() != null
                    && StringUtils.isNotEmpty(seats.get(seatIndex).getUser().getUid()) && StringUtils.isEqual(UserSession.getInstance().getAvailableUserId(), seats.get(seatIndex).getUser().getUid())) {
                try {
                    LiveStopCohostApi.stopCohost(roomInfo.getRoomId(), UserSession.getInstance().getAvailableUserId(), new LiveStopCohostApi.LiveStopCohostListener() {
                        @Override
                        public void onError(ApiException apiException) {
                            if (apiException != null) {
                                ToastUtils.show(apiException.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(Boolean success) {
                            if (success) {
                                Logger.log(DEBUG_TAG, "LiveStopCohostRequest result:" + success.toString());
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
                                    VoiceLiveRoomOneVsOnePrivateActivity.getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                            .get(VoiceLiveRoomOneVsOnePrivateActivity.getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this))
                                            .setUser(null);
                                    VoiceLiveRoomOneVsOnePrivateActivity.getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                            .get(VoiceLiveRoomOneVsOnePrivateActivity.getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this))
                                            .setIndexAndStatus(VoiceLiveRoomOneVsOnePrivateActivity.getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this), 0);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // update hostPanel
                                            VoiceLiveRoomOneVsOnePrivateActivity activity = VoiceLiveRoomOneVsOnePrivateActivity.this;
                                            // updateSeat reads the index before setMySeatIndex(-1)
                                            // below; it needs the old value to find the seat.
                                            activity.mHostPanel.updateSeat(VoiceLiveRoomOneVsOnePrivateActivity.getMySeatIndex(activity),
                                                    VoiceLiveRoomOneVsOnePrivateActivity.getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this)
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
                                // exitRoom2 queues its teardown with runOnUiThread after the seat
                                // runnable, so the panel and role update happen first.
                                VoiceLiveRoomOneVsOnePrivateActivity.accessExitRoom2(VoiceLiveRoomOneVsOnePrivateActivity.this, false);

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


    /**
     * Returns null once clearSeatMessages has run; callers use that as the signal to stop
     * heartbeats and volume updates.
     */
    public static Handler getMessageHandler(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.messageHandler;
    }


    /**
     * Refresh is queued before leave, so the handler processes them in that order. If messageHandler is
     * null, nothing is sent.
     */
    private void sendSeatRefreshMessages() {
        Handler handler = messageHandler;
        if (handler != null) {
            // Both messages come from and go to the same Handler. Their codes match the heartbeat
            // codes, so this is what starts the room and co-host heartbeat loops.
            Message msg = handler.obtainMessage(MSG_SEAT_REFRESH);
            messageHandler.sendMessage(msg);

            Message msg2 = messageHandler.obtainMessage(MSG_SEAT_LEAVE);
            messageHandler.sendMessage(msg2);
        }
    }


    public static void callOfferDialogueSound(VoiceLiveRoomOneVsOnePrivateActivity activity, int index, boolean isMuted) {
        activity.offerDialogueSound(index, isMuted);
    }


    public static void callRefreshMuteState(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean isMuted) {
        activity.refreshMuteState(isMuted);
    }


    /**
     * Pending seat messages are removed before the handler is dropped. Once messageHandler is null,
     * later calls to sendSeatRefreshMessages do nothing.
     */
    private void clearSeatMessages() {
        // Removing codes 100 and 102 also drops any pending room and co-host heartbeats; volume
        // messages (101) are not removed.
        Handler handler = messageHandler;
        if (handler != null) {
            handler.removeMessages(MSG_SEAT_REFRESH);
            messageHandler.removeMessages(MSG_SEAT_LEAVE);
        }
        // Nulling messageHandler stops the heartbeat callbacks from rescheduling and blocks new
        // volume messages.
        messageHandler = null;
    }


    public static void callUpdateSeatInfo(VoiceLiveRoomOneVsOnePrivateActivity activity, int index, SeatInfo userSeat) {
        activity.updateSeatUser(index, userSeat);
    }


    public static Dialog callShowConfirmDialog(VoiceLiveRoomOneVsOnePrivateActivity activity, String title, String message,
            String cancelText, String confirmText, Runnable onCancel, Runnable onConfirm) {
        return activity.showConfirmDialog(title, message, cancelText, confirmText, onCancel, onConfirm);
    }


    /**
     * 离开房间
     */
    private void showLeaveRoomConfirm() {
        // Confirming dismisses the dialog, broadcasts command 202 and exits with the finish page.
        // exitRoom2 does not call the server close or leave APIs.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VoiceLiveRoomOneVsOnePrivateActivity activity = VoiceLiveRoomOneVsOnePrivateActivity.this;
                VoiceLiveRoomOneVsOnePrivateActivity.setLeaveDialog(activity,
                        VoiceLiveRoomOneVsOnePrivateActivity.createDialog(activity, "提示",
                        "离开房间，将自动结束此聊天室",
                        "取消", "确认", new Runnable() {
                    @Override
                    public void run() {
                        VoiceLiveRoomOneVsOnePrivateActivity.cancelDialog(VoiceLiveRoomOneVsOnePrivateActivity.this);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        // reloadRoom2 only dismisses the current dialog.
                        VoiceLiveRoomOneVsOnePrivateActivity.reloadRoom2(VoiceLiveRoomOneVsOnePrivateActivity.this);

                        RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(202, "",
                                VoiceLiveRoomOneVsOnePrivateActivity.isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this),
                                VoiceLiveRoomOneVsOnePrivateActivity.isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this),
                                VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this),
                                VoiceLiveRoomOneVsOnePrivateActivity.getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                        RtmManager.getInstance().sendChannelMessage(
                                VoiceLiveRoomOneVsOnePrivateActivity.getGson(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                .toJson(msg, RtmMsg.class));
                        VoiceLiveRoomOneVsOnePrivateActivity.accessExitRoom2(VoiceLiveRoomOneVsOnePrivateActivity.this, true);
                    }
                }));
            }
        });
    }


    public static int getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.currentSeatIndex;
    }


    public static Dialog setLeaveDialog(VoiceLiveRoomOneVsOnePrivateActivity activity, Dialog dialog) {
        activity.mConfirmDialog = dialog;
        return dialog;
    }


    /**
     * 邀请其他人上麦
     */
    private void onMiniProfileInvite(UserMiniProfileBean.DataBean user) {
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
        KeyboardUtils.hideSoftInput(editText);
    }


    public static int setMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity activity, int seatIndex) {
        activity.currentSeatIndex = seatIndex;
        return seatIndex;
    }


    public static void cancelDialog(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.dismissDialog();
    }

    public static boolean isRoomLoaded;

    /**
     * Timestamp of the last balance notice applied by onBalanceUpdated. It starts at 0, so the
     * first notice with a positive timestamp is accepted.
     */
    public long startTime;


    public static void reloadRoom2(VoiceLiveRoomOneVsOnePrivateActivity context){
        context.dismissDialog();
    }


    /**
     * 移出房间
     * */
    private  void kickAudience(final LiveRoomAudienceListBean.ListBean audience, final int index){
        // Asks the owner to confirm, then sends command 200 as a peer message to the audience
        // member's Agora id and adds them to this room's blacklist, ignoring that result. Their
        // row at index is removed at once, without waiting for either reply.
        LiveRoomAudienceListBean.ListBean user=audience;
        VoiceLiveRoomOneVsOnePrivateActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String tips = String.format("将用户（%s）踢出房间", user.getUserName());
                setDialog(VoiceLiveRoomOneVsOnePrivateActivity.this, createDialog(VoiceLiveRoomOneVsOnePrivateActivity.this, "提示", tips, "取消", "确认", new Runnable() {
                    @Override
                    public void run() {
                        cancelDialog(VoiceLiveRoomOneVsOnePrivateActivity.this);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        closeDialog(VoiceLiveRoomOneVsOnePrivateActivity.this);
                        RtmMsg message = CmdMessageFactory.getInstance().createCmdMessage(200, "", isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this), isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this), getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this), getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                        RtmManager.getInstance().sendPeerMessage(user.getAgoraId(), getGson(VoiceLiveRoomOneVsOnePrivateActivity.this).toJson(message,RtmMsg.class), new ResultCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                ToastUtils.showShort("用户已被踢出房间");
                            }

                            @Override
                            public void onFailure(ErrorInfo errorInfo) {
                                ToastUtils.showShort("请求失败 请稍后再试");
                            }
                        });
                        // 将用户加入本房间黑名单
                        LiveAddBlackListApi.addBlackList(audience.getUserId(), getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getRoomId(), new LiveAddBlackListApi.AddBlackListCallback() {
                            @Override
                            public void onSuccess(LiveAddBlackListBean.DataBean data) {

                            }

                            @Override
                            public void onError(ApiException ex) {

                            }
                        });
                        if (audienceListDialog != null) {
                            audienceListDialog.removeAudience(index);
                        }
                    }
                }));
            }
        });
    }


    /**
     * 邀请主播连麦
     * */
    private void sendInvite(String uid) {
        // Invites uid through the server. When the reply carries an Agora id, command 1 is sent to
        // that id as a peer message with toasts for both outcomes. A null reply or an empty Agora
        // id shows a failure toast, and a server error shows its message.
        InviteCohostRequest.inviteCohost(roomInfo.getRoomId(), uid, 1,
                new InviteCohostRequest.InviteCohostListener() {
                    @Override
                    public void onError(ApiException ex) {
                        if (ex != null) {
                            ToastUtils.showShort(ex.getMessage());
                        }
                    }
                    @Override
                    public void onSuccess(LiveInvitedBean.DataBean data) {
                        if (data != null) {
                            if (StringUtils.isNotEmpty(data.getAgoraId())) {
                                RtmMsg rtmMessage = CmdMessageFactory.getInstance().createCmdMessage(1, "", isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this),  isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this), getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this), getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                                RtmManager.getInstance().sendPeerMessage(data.getAgoraId(), getGson(VoiceLiveRoomOneVsOnePrivateActivity.this).toJson(rtmMessage,RtmMsg.class), new ResultCallback() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        ToastUtils.showShort("发送邀请成功，等待对方确认");
                                    }

                                    @Override
                                    public void onFailure(ErrorInfo errorInfo) {
                                        ToastUtils.showShort("发送邀请失败");
                                    }
                                });
                            }else {
                                ToastUtils.showShort("发送邀请失败");
                            }
                        }else {
                            ToastUtils.showShort("发送邀请失败");
                        }
                    }
                });
    }


    /**
     * Returns voiceEffectDialog, which the mute handlers test for being on screen; it is a
     * separate field from chatController.
     */
    public static VoiceEffectDialog getChatController(VoiceLiveRoomOneVsOnePrivateActivity context){
        return context.voiceEffectDialog;
    }


    public static boolean isOnMic(VoiceLiveRoomOneVsOnePrivateActivity context){
        return context.isSpeaking;
    }


    /**
     * Runs checkMicBusy.
     */
    public static void refreshSeats(VoiceLiveRoomOneVsOnePrivateActivity context){
        context.checkMicBusy();
    }


    public static CoreService.Role getRole(VoiceLiveRoomOneVsOnePrivateActivity context){
        return context.role;
    }


    public static Dialog  createDialog(final VoiceLiveRoomOneVsOnePrivateActivity context,final String  title,final String tips,final  String cancelBtn,
                                       final String confirmBtn ,final  Runnable  runnableA,final Runnable runnableB){
        return context.showConfirmDialog(title,tips,cancelBtn,confirmBtn,runnableA,runnableB);

    }


    /**
     * Mutes or unmutes the user on another seat through the server. Empty seats are ignored, and
     * all-mute blocks the change with a toast. MuteSeatCallback receives the seat and the flag.
     */
    private void muteSeat(Seat seat, boolean isMute) {
        if (seat == null || seat.getUser() == null) {
            return;
        }

        if (enterData.isAllMute()) {
            ToastUtils.showShort("全场静音模式 不允许进行操作");
            return;
        }

        LiveMuteApi.muteUser(roomInfo.getRoomId(), seat.getUser().getUid(), isMute,
                new MuteSeatCallback(this, seat, isMute));
    }


    public static void runSingingVoiceEffect(VoiceLiveRoomOneVsOnePrivateActivity context){
        context.applySingingVoiceEffect();
    }


    public static CoreService.Role setRole(VoiceLiveRoomOneVsOnePrivateActivity context, CoreService.Role role){
        context.role = role;
        return role;
    }


    public static ShareDialog getPanelDialog(VoiceLiveRoomOneVsOnePrivateActivity context){
        return context.giftPanel;
    }


    /**
     * 切换自己麦位的静音状态
     */
    private void setSelfMicState(Seat mic,boolean isMute) {
        // The request names enterData's user id, that is the caller; the seat is only handed to
        // MuteHostSeatCallback to build the broadcast.
        if (mic == null || mic.getUser() == null) {
            return;
        }
        LiveMuteApi.muteUser(roomInfo.getRoomId(), enterData.getUserId(), isMute,
                new MuteHostSeatCallback(this, isMute, mic));
    }


    /**
     * Applies the host voice preset through applyHostVoiceEffect.
     */
    public static void refreshMessageList(VoiceLiveRoomOneVsOnePrivateActivity context){
        context.applyHostVoiceEffect();
    }


    public static boolean setOnMic(VoiceLiveRoomOneVsOnePrivateActivity context,boolean isOn){
        context.isSpeaking = isOn;
        return isOn;
    }


    public static ShareDialog setPanelDialog(VoiceLiveRoomOneVsOnePrivateActivity context,ShareDialog shareDialog){
        context.giftPanel = shareDialog;
        return shareDialog;
    }


    /**
     * Sends {"roomId", "allMute"} to the modify API, falling back to "{}" if the JSON cannot be
     * built. AllMuteCallback applies and broadcasts the result.
     */
    private void setAllMute3(final boolean isAllMute) {
        String content;
        try {
            JSONObject json = new JSONObject();
            json.put("roomId", roomInfo.getRoomId());
            json.put("allMute", isAllMute);
            content = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            content = "{}";
        }

        LiveRoomModifyRequest.request(content, new AllMuteCallback(this, isAllMute));
    }


    /**
     * Restores the neutral voice through resetVoicePitch.
     */
    public static void resetRoom(VoiceLiveRoomOneVsOnePrivateActivity context){
        context.resetVoicePitch();
    }


    /**
     * Passes errorCode as the seat index and message as the uid to removeSeatUser.
     */
    public static void reportError(VoiceLiveRoomOneVsOnePrivateActivity context,int errorCode, String message) {
        context.removeSeatUser(errorCode, message);
    }


    public static void kickAudience(VoiceLiveRoomOneVsOnePrivateActivity context, LiveRoomAudienceListBean.ListBean audience, int index){
        context.kickAudience(audience, index);
    }


    /**
     * Synchronized on the activity; RTM callbacks and joinRtmChannel call it. Only the owner's
     * client plays, and playback errors are printed.
     */
    private synchronized void startMediaPlayer() {
        try {
            if (mediaPlayer != null && isHost) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static LiveRoomListBean.ListBean getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity context){
        return context.roomInfo;
    }


    /**
     * Runs stopCohostOnSeat, which does nothing unless the index is this user's seat.
     */
    public static void releaseSeat(VoiceLiveRoomOneVsOnePrivateActivity context,int mSelectedIndex){
        context.stopCohostOnSeat(mSelectedIndex);
    }


    public static int getSelectedSeat(VoiceLiveRoomOneVsOnePrivateActivity context){
        return context.selectedSeat;
    }


    /**
     * 退出房间
     * */
    private void removeCohost(int index) {
        try {
            LiveStopCohostApi.stopCohost(roomInfo.getRoomId(), seats.get(index).getUser().getUid(),
                    new LiveStopCohostApi.LiveStopCohostListener() {

                        @Override
                        public void onError(ApiException ex) {
                            if (ex != null) {
                                ToastUtils.showShort(ex.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(Boolean data) {
                            if (data) {
                                Logger.debug("VoiceLiv_debug", "LiveStopCohostRequest result:" + data.toString());
                                final Seat seat = seats.get(index);

                                SeatCmdBean bean = new SeatCmdBean("" + seat.getIndex());
                                String json = getGson(VoiceLiveRoomOneVsOnePrivateActivity.this).toJson(bean, SeatCmdBean.class);

                                RtmMsg message = CmdMessageFactory.getInstance().createCmdMessage(7,  json, isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this), isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this), getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this), getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                                String content = getGson(VoiceLiveRoomOneVsOnePrivateActivity.this).toJson(message, RtmMsg.class);
                                RtmManager.getInstance().sendChannelMessage(content);
                                seats.get(seat.getIndex()).setUser(null);
                                seats.get(seat.getIndex()).setIndexAndStatus(seat.getIndex(), 0);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mHostPanel.updateSeat(seat.getIndex(), seats.get(seat.getIndex()));
                                        mHostPanel.setHostEnabled(false);
                                    }
                                });
                            } else {
                                ToastUtils.showShort("退出失败 请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static LiveRoomEnterDataBean getEnterData(VoiceLiveRoomOneVsOnePrivateActivity context){
        return context.enterData;
    }


    public static long getStartTime(VoiceLiveRoomOneVsOnePrivateActivity context){
        return context.startTime;
    }


    public static int setSelectedSeat(VoiceLiveRoomOneVsOnePrivateActivity context, int index){
        context.selectedSeat = index;
        return index;
    }


    //发送文本消息
    private void sendRoomMessage() {
        // Sent once after joining the RTM channel. A fixed chat text goes to the channel without
        // history, and locally a notice is shown above that same message.
        final String strcontent = OneVsOneRoomMessageList.MESSAGE_TEXT_ONE;
        RtmMsg rtmMessage = RtmMessageFactory.getInstance().createUserChatMessage(strcontent, isHost, isSpeaking, roomInfo, enterData);
        final String content = gson.toJson(rtmMessage, RtmMsg.class);

        RtmManager.getInstance().sendChannelMessageWithHistory(content,false);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RtmMsg noticeMsg = RtmMessageFactory.getInstance().createNoticeMessage(OneVsOneRoomMessageList.MESSAGE_TEXT_FOUR);
                mMessageList.addSystemMessage(noticeMsg);
                mMessageList.addChatMessage(rtmMessage);
            }
        });
    }


    public static Gson getGson(VoiceLiveRoomOneVsOnePrivateActivity context){
        return context.gson;
    }


    public static long setStartTime(VoiceLiveRoomOneVsOnePrivateActivity context, long time){
        context.startTime = time;
        return time;
    }


    public static void showPerMinuteCharge(final VoiceLiveRoomOneVsOnePrivateActivity context) {
        context.showChargeDialog();
    }


    /**
     * 同步本地用户属性到 RTM
     * */
    private void setLocalUserAttributes() {
        // Publishes six RTM user attributes from the enter data and the session, with liveRole "0"
        // for the owner and "1" for everyone else; no result callback is passed.
        List<RtmAttribute> attributes = new ArrayList<>();
        RtmAttribute nickName = new RtmAttribute();
        nickName.setKey("nickName");
        nickName.setValue(enterData.getUserName());
        attributes.add(nickName);
        RtmAttribute tempName = new RtmAttribute();
        tempName.setKey("tempName");
        tempName.setValue(UserSession.getInstance().getUserCode());
        attributes.add(tempName);
        RtmAttribute identity = new RtmAttribute();
        identity.setKey("identity");
        identity.setValue(enterData.getIdentity());
        attributes.add(identity);
        RtmAttribute avatar = new RtmAttribute();
        avatar.setKey("avatar");
        avatar.setValue(enterData.getAvatorUrl());
        attributes.add(avatar);
        RtmAttribute agoraId = new RtmAttribute();
        agoraId.setKey("agoraId");
        agoraId.setValue(enterData.getAgoraId());
        attributes.add(agoraId);
        RtmAttribute liveRole = new RtmAttribute();
        liveRole.setKey("liveRole");
        liveRole.setValue(isHost ? "0" : "1");
        attributes.add(liveRole);
        RtmManager.getInstance().setLocalUserAttributes(attributes, null);
    }


    /**
     * Only hides the keyboard for the given input.
     */
    public static void sendTextMessage2(VoiceLiveRoomOneVsOnePrivateActivity context,EmojiEditText mInputContent){
        KeyboardUtils.hideSoftInput(mInputContent);
    }


    /**
     * Opens the profile flow in showUserProfile with the uid and identity.
     */
    public static void onApplyAccepted(VoiceLiveRoomOneVsOnePrivateActivity context, String uid, String identity){
        context.showUserProfile(uid,identity);
    }


    public static void refreshWalletBalance(VoiceLiveRoomOneVsOnePrivateActivity context){
        context.refreshWalletBalance();
    }


    /**
     * 排队申请列表
     * */
    private void showApplyQueueDialog() {
        // The page and its listeners are built once: wait and co-host clicks do nothing, and
        // avatar taps open the applicant's profile. Each call reloads the list with arguments 0
        // and 30 and binds it before showing.
        if (applyQueueDialog == null) {
            (applyQueueDialog = new LiveHosterListPage(this)).setTitle("排队人数");
            applyQueueDialog.setApplyListener(new LiveHosterListPage.HostApplyListener() {
                @Override
                public void onWaitClick(LiveRoomApplyListBean.ListBean bean) {
                }

                @Override
                public void onCoHostClick(LiveRoomApplyListBean.ListBean bean) {
                }
            });
            applyQueueDialog.setAvatarClickListener(new LiveHosterListPage.HostAvatarClickListener() {
                @Override
                public void onAvatarClick(LiveRoomApplyListBean.ListBean bean) {
                    if (bean != null && StringUtils.isNotEmpty(bean.getUserId())) {
                        onApplyAccepted(VoiceLiveRoomOneVsOnePrivateActivity.this, bean.getUserId(), bean.getIdentity());
                    }
                }
            });
        }
        LiveApplyListApi.getApplyList(roomInfo.getRoomId(), 0, 30, null, new LiveApplyListApi.LiveApplyListCallback() {
            @Override
            public void onError(ApiException ex) {
                if (ex != null) {
                    ToastUtils.showShort(ex.getMessage());
                }
            }

            @Override
            public void onSuccess(LiveRoomApplyListBean.DataBean data) {
                getCohostHelper(VoiceLiveRoomOneVsOnePrivateActivity.this).bindData(isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this),
                        getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getUserId(),
                        getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getRoomId(),
                        data);
                getCohostHelper(VoiceLiveRoomOneVsOnePrivateActivity.this).show();
            }
        });
    }


    public static void showProfileDialog(VoiceLiveRoomOneVsOnePrivateActivity context, UserMiniProfileBean.DataBean dataBean){
        context.showProfileDialog(dataBean);
    }


    /**
     * Forwards its arguments by position to sendSeatUpdate, whose parameters are countdown,
     * time-limit flag, seat index, status, start time and user; joinSeat passes them in that
     * order.
     */
    public static void onUserJoinSeat(VoiceLiveRoomOneVsOnePrivateActivity context,int index, boolean isAudioOn, int status, int role, long uid, RtmMsg.FromUserBean fromUser){
        context.sendSeatUpdate(index,isAudioOn,status,role,uid,fromUser);
    }


    /**
     * Seats a user through requestSeatChange when seat 1 is free and the user is not already
     * seated. Each failure shows a long toast naming the user.
     */
    private void tryJoinSeat(RtmMsg.FromUserBean fromUser,boolean isOn) {

        final int index = findEmptySeatIndex();
        // findEmptySeatIndex does not return 0, so -1 here means no seat from index 1 on is free.
        if(index < 0) {
            ToastUtils.showLong(String.format("%s 入座失败，已经没有空座位了", fromUser.getUName()));
            return;
        }

        //检测进来的用户是否已经入座了
        if(isUserOnSeat(fromUser.getUid())){
            ToastUtils.showLong(String.format("%s 已经入座了，已经没有空座位了", fromUser.getUName()));
            return;
        }

        requestSeatChange(index, fromUser,isOn);
    }


    /**
     * Action sheet shared by both seat menus, created once and refilled on each tap;
     * accessAudioPlayer lets the cancel items dismiss it.
     */
    public ActionSheetDialog mAudioPlayer;


    public int requestCode = 102;


    /**
     * Seat menu for a non-owner. On their own seat it offers cancel, a mute toggle, an in-ear
     * monitor toggle and voice effects; on someone else's seat it goes straight to the profile.
     */
    private void showSeatMenu(Seat seat) {
        if (seat == null)
            return;

        if (seat.getUser() == null)
            return;

        LogUtils.d("VoiceLiv_debug", "showMenuWhenNotOwnerClickHoster");

        if (mAudioPlayer == null) {
            mAudioPlayer = new ActionSheetDialog(this);
        }
        mAudioPlayer.getStyle().setCornerRadius(20.0F);
        //点击的是自己的座位
        if (StringUtils.equals(enterData.getUserId(), seat.getUser().getUid())) {
            // The label and the action both read the seat's current mute flag, so one item either
            // mutes or unmutes.
            MenuItem talkMenuItem = new MenuItem((seat.getUser().isMute() ? "打开声音" : "静音"), new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem menuItem) {
                    if (seat.getUser().isMute()) { //打开声音
                        accessUpdateMuteState(VoiceLiveRoomOneVsOnePrivateActivity.this,false);
                    } else {
                        accessUpdateMuteState(VoiceLiveRoomOneVsOnePrivateActivity.this,true);
                    }
                }
            });
            MenuItem cancelTalkMenuItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem menuItem) {
                    if (accessAudioPlayer(VoiceLiveRoomOneVsOnePrivateActivity.this) != null) {
                        accessAudioPlayer(VoiceLiveRoomOneVsOnePrivateActivity.this).dismiss();
                    }
                }
            });

            MenuItem linkMicMenuItem = null;
            // The ear monitor item offers the opposite of inEarMonitorOn's current value.
            if (inEarMonitorOn) {
                linkMicMenuItem = new MenuItem("关闭耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        enableEarMonitor(false);
                    }
                });
            } else {
                linkMicMenuItem = new MenuItem("开启耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        enableEarMonitor(true);
                    }
                });
            }
            MenuItem specialEffectsMenuItem = new MenuItem("声音特效", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem menuItem) {
                    requestSeatSelection();
                }
            });
            specialEffectsMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            linkMicMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            cancelTalkMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            talkMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            mAudioPlayer.showMenu("", false, cancelTalkMenuItem, talkMenuItem, linkMicMenuItem, specialEffectsMenuItem);
        } else {
            //查看资料
            showUserProfile(seat.getUser().getUid(), seat.getUser().getIdentity());
        }
    }


    public static int getBalance(VoiceLiveRoomOneVsOnePrivateActivity voiceLiveRoomOneVsOnePrivateActivity) {
        return voiceLiveRoomOneVsOnePrivateActivity.balance;
    }


    public static LiveHosterListPage getCohostHelper(VoiceLiveRoomOneVsOnePrivateActivity voiceLiveRoomOneVsOnePrivateActivity) {
        return voiceLiveRoomOneVsOnePrivateActivity.applyQueueDialog;
    }


    /**
     * Same checks as tryJoinSeat, but with short toasts and the server request going through
     * sendSeatRequest and SeatJoinCallback.
     */
    private void trySeatUser(RtmMsg.FromUserBean fromUser, boolean isCohostChange) {
        int index = findEmptySeatIndex();
        if (index < 0) {
            ToastUtils.show(String.format("%s 入座失败，已经没有空座位了", fromUser.getUName()));
        } else {
            if (isUserOnSeat(fromUser.getUid())) {
                ToastUtils.show(String.format("%s 已经入座了，已经没有空座位了", fromUser.getUName()));
                return;
            }
            sendSeatRequest(index, fromUser, isCohostChange);
        }
    }


    /**
     * Seat menu for the owner. On the owner's own seat it offers cancel, self mute, a confirmed
     * room-wide mute toggle and the ear monitor; on the guest's seat it offers cancel, mute while
     * the guest is unmuted, and the profile.
     */
    private void showOwnerSeatMenu(Seat seat) {
        if (seat == null)
            return;

        if (seat.getUser() == null)
            return;

        LogUtils.d("VoiceLiv_debug", "showMenuWhenNotOwnerClickHoster");

        if (mAudioPlayer == null) {
            mAudioPlayer = new ActionSheetDialog(this);
        }
        mAudioPlayer.getStyle().setCornerRadius(20.0F);
        //点击的是房主的座位
        if (StringUtils.equals(roomInfo.getUserId(), seat.getUser().getUid())) {
            MenuItem controlAllMicMenuItem = null;
            if (enterData.isAllMute()) {
                controlAllMicMenuItem = new MenuItem("打开房间声音", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        MAlertDialog.createConfirmDialog(VoiceLiveRoomOneVsOnePrivateActivity.this, "确定打开房间声音", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                accessSetAllMute(VoiceLiveRoomOneVsOnePrivateActivity.this, false);
                            }
                        }).show();
                    }
                });
            } else {
                controlAllMicMenuItem = new MenuItem("房间静音", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        MAlertDialog.createConfirmDialog(VoiceLiveRoomOneVsOnePrivateActivity.this, "除了桌主，其他人静音", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                accessSetAllMute(VoiceLiveRoomOneVsOnePrivateActivity.this, true);
                            }
                        }).show();
                    }
                });
            }
            MenuItem talkMenuItem = new MenuItem((seat.getUser().isMute() ? "打开声音" : "静音"), new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem menuItem) {
                    if (seat.getUser().isMute()) { //打开声音
                        // Self mute for the owner targets seats[0].
                        callSetSelfMicState(VoiceLiveRoomOneVsOnePrivateActivity.this, getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(0), false);
                    } else {
                        callSetSelfMicState(VoiceLiveRoomOneVsOnePrivateActivity.this, getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(0), true);
                    }
                }
            });
            MenuItem cancelTalkMenuItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem menuItem) {
                    if (accessAudioPlayer(VoiceLiveRoomOneVsOnePrivateActivity.this) != null) {
                        accessAudioPlayer(VoiceLiveRoomOneVsOnePrivateActivity.this).dismiss();
                    }
                }
            });

            MenuItem linkMicMenuItem = null;
            if (inEarMonitorOn) {
                linkMicMenuItem = new MenuItem("关闭耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        enableEarMonitor(false);
                    }
                });
            } else {
                linkMicMenuItem = new MenuItem("开启耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        enableEarMonitor(true);
                    }
                });
            }

            linkMicMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            cancelTalkMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            talkMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
            controlAllMicMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            mAudioPlayer.showMenu("", false, cancelTalkMenuItem, talkMenuItem, controlAllMicMenuItem, linkMicMenuItem);
        } else {
            MenuItem profileMenuItem = new MenuItem("查看资料", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem menuItem) {
                    onApplyAccepted(VoiceLiveRoomOneVsOnePrivateActivity.this, seat.getUser().getUid(), seat.getUser().getIdentity());
                }
            });
            MenuItem talkMenuItem = null;
            // No unmute item is offered for the guest; a muted guest only gets cancel and profile.
            if (!seat.getUser().isMute()) {
                talkMenuItem = new MenuItem("静音", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        applyMuteSeat(VoiceLiveRoomOneVsOnePrivateActivity.this, seat, true);
                    }
                });
                talkMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
            }
            MenuItem cancelTalkMenuItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem menuItem) {
                    if (accessAudioPlayer(VoiceLiveRoomOneVsOnePrivateActivity.this) != null) {
                        accessAudioPlayer(VoiceLiveRoomOneVsOnePrivateActivity.this).dismiss();
                    }
                }
            });
            cancelTalkMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            profileMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            if (talkMenuItem != null) {
                mAudioPlayer.showMenu("", false, cancelTalkMenuItem, talkMenuItem, profileMenuItem);
            } else {
                mAudioPlayer.showMenu("", false, cancelTalkMenuItem, profileMenuItem);
            }
        }
    }


    public static int setBalance(VoiceLiveRoomOneVsOnePrivateActivity voiceLiveRoomOneVsOnePrivateActivity, int i) {
        voiceLiveRoomOneVsOnePrivateActivity.balance = i;
        return i;
    }


    public static void onSeatStateChanged(VoiceLiveRoomOneVsOnePrivateActivity voiceLiveRoomOneVsOnePrivateActivity, int seatIndex, boolean state) {
        voiceLiveRoomOneVsOnePrivateActivity.showSeatPicker(seatIndex, state);
    }


    /**
     * Applies for the seat, then tries to seat this user built from their own enter data. A server
     * error still attempts the seat after an error toast; a success that returns false does
     * nothing.
     */
    private void requestCohostApply(String fromUid, String toUid) {
        LiveCohostApplyV3Api.applyCohostV3(roomInfo.getRoomId(), fromUid, toUid, new LiveCohostApplyV3Api.LiveCohostApplyV3Listener() {

            @Override
            public void onError(ApiException error) {
                LogUtils.d("VoiceLiv_debug", "LiveCohostApplyRequest error:" + error.getMessage());
                if (error != null) {
                    ToastUtils.showError(error.getMessage());
                }

                RtmMsg.FromUserBean fromUser = RtmMessageFactory.getInstance().buildFromUser(isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this), isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this), getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this), getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                callTryJoinSeat(VoiceLiveRoomOneVsOnePrivateActivity.this,fromUser, false);
            }

            @Override
            public void onSuccess(Boolean result) {
                LogUtils.d("VoiceLiv_debug", "LiveCohostApplyRequest result:" + result);
                if (result) {
                    RtmMsg.FromUserBean fromUser = RtmMessageFactory.getInstance().buildFromUser(isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this), isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this), getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this), getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                    callTryJoinSeat(VoiceLiveRoomOneVsOnePrivateActivity.this,fromUser, false);
                }
            }
        });
    }


    /**
     * Closes the mini profile card held in manager if it is showing, then fills the follow prompt
     * with the profile.
     */
    private void showProfileDialog(UserMiniProfileBean.DataBean result) {
        BaseDialog infoDialog = manager;
        if (infoDialog != null && infoDialog.isShowing()) {
            manager.dismiss();
        }

        if (dialogHelper == null) {
            dialogHelper = new MiniPersonFollowView(this);
        }
        dialogHelper.setUserInfo(result);
    }


    public static void refreshSeatState(VoiceLiveRoomOneVsOnePrivateActivity voiceLiveRoomOneVsOnePrivateActivity) {
        voiceLiveRoomOneVsOnePrivateActivity.initSeatList();
    }


    public static void handleInviteConfirm(VoiceLiveRoomOneVsOnePrivateActivity voiceLiveRoomOneVsOnePrivateActivity, int seatIndex, LiveInvitedConfirmBean.DataBean data, RtmMsg.FromUserBean toUser) {
        voiceLiveRoomOneVsOnePrivateActivity.joinSeat(seatIndex, data, toUser);
    }


    /**
     * Checks whether the other seat is busy, for a listener who is neither host nor speaking. Until
     * the seats are built, it returns quietly, because seats may not hold index 1 yet.
     */
    private void checkMicBusy() {
        if (!isHost && !isSpeaking) {
            if (seats.size() < 2) {
                return;
            }
            Seat seat = seats.get(1);
            // Status 1 on seat 1 shows the busy toast; a free seat gives no feedback.
            if (seat.getStatus() == 1) {
                ToastUtils.showError("当前有人连麦, 请稍后再试");
            }
        }
    }


    /**
     * Profile rules around identity "3". The owner cannot open their own such profile and is
     * offered an invite instead of another's; a guest can open neither such a profile nor any
     * profile while their own identity is "3". Otherwise the mini profile is loaded and shown.
     */
    private void showUserProfile(String uid, String identity) {
        //随机身份的资料不能查看
        if (isHost) {
            if (StringUtils.equals("3", identity)) {
                if (StringUtils.equals(uid, UserSession.getInstance().getAvailableUserId())) {
                    ToastUtils.showError("当前选择了随机身份，无法查看资料");
                    return;
                }
                MAlertDialog.createChoiceDialog(this, "对方为随机身份，无法查看资料", "关闭", "邀请上麦", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VoiceLiveRoomOneVsOnePrivateActivity.accessShowToastMessage(VoiceLiveRoomOneVsOnePrivateActivity.this,uid);
                    }
                }).show();
                return;
            }
        } else {
            if (StringUtils.equals("3", identity)) { // 查看的是随机身份，直接拦截
                if (StringUtils.equals(uid, UserSession.getInstance().getAvailableUserId())) {
                    ToastUtils.showError("当前选择了随机身份，无法查看资料");
                    return;
                }
                ToastUtils.showError("对方为随机身份，无法查看资料");
                return;
            }

            if (StringUtils.equals("3", enterData.getIdentity())) { //当前登录的自己是随机身份，拦截不让查看其他人的资料
                ToastUtils.showError("您当前使用随机身份，无法查看其他人资料");
                return;
            }
        }

        LogUtils.d("VoiceLiv_debug", "showUserProfileMiniCard enter  toUid:" + uid);

        LogUtils.d("VoiceLiv_debug", "showUserProfileMiniCard start OtherUserProfileRequest");
        UserMiniProfileRequest.loadUserMiniProfile(uid, new UserMiniProfileRequest.UserMiniProfileCallback() {
            @Override
            public void onError(ApiException error) {
                if (error != null) {
                    ToastUtils.showError(error.getMessage());
                }
                LogUtils.d("VoiceLiv_debug", "OtherUserProfileRequest error");
            }

            @Override
            public void onSuccess(UserMiniProfileBean.DataBean result) {
                LogUtils.d("VoiceLiv_debug", "OtherUserProfileRequest success (result!=null) :" + (result != null));
                if (result != null) {
                    // The card is created on the first successful load. Only the owner's card gets
                    // an invite callback, and it just shows a toast.
                    if (getMiniPersonInfoView(VoiceLiveRoomOneVsOnePrivateActivity.this) == null) {
                        setMiniPersonInfoView(VoiceLiveRoomOneVsOnePrivateActivity.this, new MiniPersonInfoView(VoiceLiveRoomOneVsOnePrivateActivity.this));
                        if (isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                            getMiniPersonInfoView(VoiceLiveRoomOneVsOnePrivateActivity.this).setInviteCallback(new MiniPersonInfoView.InviteCallback() {
                                @Override
                                public void onInvite(UserMiniProfileBean.DataBean result) {
                                    ToastUtils.showError("私密房间不支持邀请");
                                }
                            });
                        }
                    }
                    // The consult action unmutes the caller through setUserMute(false), which only
                    // acts when seated.
                    getMiniPersonInfoView(VoiceLiveRoomOneVsOnePrivateActivity.this).setConsultCallback(new MiniPersonInfoView.ConsultCallback() {
                        @Override
                        public void onConsult() {
                            accessApplyMuteState(VoiceLiveRoomOneVsOnePrivateActivity.this,false);
                        }
                    });
                    getMiniPersonInfoView(VoiceLiveRoomOneVsOnePrivateActivity.this).markPrivateRoom();
                    getMiniPersonInfoView(VoiceLiveRoomOneVsOnePrivateActivity.this).setUserInfo(result, isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this));

                    try {
                        Map<String, Object> attribute = new HashMap<>();
                        attribute.put("chat_action", "profile");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", attribute);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtils.d("VoiceLiv_debug", "mMiniPersonInfoDialog show");
                }
            }
        });
    }


    public static void refreshRoomState(VoiceLiveRoomOneVsOnePrivateActivity voiceLiveRoomOneVsOnePrivateActivity) {
        voiceLiveRoomOneVsOnePrivateActivity.clearSeatMessages();
    }


    public static Dialog setCurrentDialog(VoiceLiveRoomOneVsOnePrivateActivity voiceLiveRoomOneVsOnePrivateActivity, Dialog dialog) {
        voiceLiveRoomOneVsOnePrivateActivity.mConfirmDialog = dialog;
        return dialog;
    }


    // 发送修改话题的指令，并在本地消息列表中显示提示
    private void sendTopicChange(String title) {
        // Broadcasts command 201 with {"title": title}, then sends a chat notice with history and
        // adds it to the local list. Any exception is printed and skips the rest.
        try {
            JSONObject object = new JSONObject();
            object.put("title", title);
            String content = object.toString();
            RtmMsg cmdMsg = CmdMessageFactory.getInstance().createCmdMessage(201, content, isHost, isSpeaking, roomInfo, enterData);
            String cmdJson = gson.toJson(cmdMsg, RtmMsg.class);
            RtmManager.getInstance().sendChannelMessage(cmdJson);
            RtmMsg noticeMsg = RtmMessageFactory.getInstance().createUserChatMessage("修改了圆桌话题", isHost, isSpeaking, roomInfo, enterData);
            RtmManager.getInstance().sendChannelMessageWithHistory(gson.toJson(noticeMsg, RtmMsg.class), true);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VoiceLiveRoomOneVsOnePrivateActivity.this.mMessageList.addChatMessage(noticeMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int MSG_SEAT_ENABLE = 101;


    /**
     * Closes the charge dialog and reloads the balance. When this session's user is on seat 1, the
     * seat's end time is recomputed from whole paid minutes and redrawn: 250 at a price of 100
     * gives 2 minutes, so now plus 120000 ms. A null reply keeps the old balance but still
     * recomputes.
     */
    private void refreshWalletBalance() {
        ChargePayManager.getInstance().dismissDialog();
        PayAccountRequest.queryPayAccount(new PayAccountRequest.PayAccountCallback() {
            @Override
            public void onError(ApiException exception) {
                if (exception != null) {
                    ToastUtils.show(exception.getMessage());
                }
            }

            @Override
            public void onSuccess(PayAccountBean.DataBean dataBean) {
                if (dataBean != null) {
                    setBalance(VoiceLiveRoomOneVsOnePrivateActivity.this, dataBean.getGold());
                }
                if (getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this) != null
                        && getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).size() == 2
                        && getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1) != null
                        && getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1).getUser() != null
                        && StringUtils.equals(getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1).getUser().getUid(),
                        UserSession.getInstance().getAvailableUserId())) {
                    // remaining paid minutes for the current balance
                    int second = getBalance(VoiceLiveRoomOneVsOnePrivateActivity.this)
                            / getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getPricePerMinute();
                    getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1).getUser()
                            .setExpectEndTime(System.currentTimeMillis() + second * 60 * 1000L);
                    mHostPanel.updateSeat(1, getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1));
                }
            }
        });
    }


    /**
     * Builds a SeatInfo for the seat, copies the current all-mute state into both the info and the
     * user, broadcasts it as command 9 and applies it locally through updateSeatUser.
     */
    private void sendSeatUpdate(int countSecond, boolean timeLimit, int seatIndex, int status, long startTime, RtmMsg.FromUserBean user) {
        SeatInfo seatInfo = new SeatInfo();
        seatInfo.setCountDown(countSecond);
        seatInfo.setTimeLimit(timeLimit);
        seatInfo.setSeatIndex(seatIndex);
        seatInfo.setSeatStatus(status);
        seatInfo.setStartTime(startTime);
        seatInfo.setMuted(enterData.isAllMute());
        user.setMute(enterData.isAllMute());
        seatInfo.setSeatUser(user);

        String userInfo = gson.toJson(seatInfo, SeatInfo.class);
        RtmMsg message = CmdMessageFactory.getInstance().createCmdMessage(9, userInfo, isHost, isSpeaking, roomInfo, enterData);
        RtmManager.getInstance().sendChannelMessage(gson.toJson(message, RtmMsg.class));

        updateSeatUser(seatIndex, seatInfo);
    }


    /**
     * Teardown on the UI thread in this order: stop heartbeats and the follow check, release the
     * sound player, unbind the floating window, hide the keyboard and profile card, release RTC
     * and then RTM, clear hostOnlineFlag and post RoomExitEvent. It then finishes, or first loads
     * the owner's profile to open the finish page.
     */
    private void exitRoom2(boolean showFinishPage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VoiceLiveRoomOneVsOnePrivateActivity.refreshRoomState(VoiceLiveRoomOneVsOnePrivateActivity.this);
                VoiceLiveRoomOneVsOnePrivateActivity.getHandler(VoiceLiveRoomOneVsOnePrivateActivity.this)
                        .removeCallbacks(VoiceLiveRoomOneVsOnePrivateActivity.getTimerRunnable(VoiceLiveRoomOneVsOnePrivateActivity.this));
                try {
                    if (VoiceLiveRoomOneVsOnePrivateActivity.getMediaPlayer(VoiceLiveRoomOneVsOnePrivateActivity.this) != null) {
                        VoiceLiveRoomOneVsOnePrivateActivity.getMediaPlayer(VoiceLiveRoomOneVsOnePrivateActivity.this).stop();
                        VoiceLiveRoomOneVsOnePrivateActivity.getMediaPlayer(VoiceLiveRoomOneVsOnePrivateActivity.this).release();
                    }
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                }
                if (VoiceLiveRoomOneVsOnePrivateActivity.getNotified(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                    VoiceLiveRoomOneVsOnePrivateActivity activity = VoiceLiveRoomOneVsOnePrivateActivity.this;
                    activity.unbindService(activity.floatServiceConnection);
                    VoiceLiveRoomOneVsOnePrivateActivity.setNotified(VoiceLiveRoomOneVsOnePrivateActivity.this, false);
                }
                KeyboardUtils.hideSoftInput(VoiceLiveRoomOneVsOnePrivateActivity.this);
                if (VoiceLiveRoomOneVsOnePrivateActivity.getMiniPersonInfoView(VoiceLiveRoomOneVsOnePrivateActivity.this) != null
                        && VoiceLiveRoomOneVsOnePrivateActivity.getMiniPersonInfoView(VoiceLiveRoomOneVsOnePrivateActivity.this).isShowing()) {
                    VoiceLiveRoomOneVsOnePrivateActivity.getMiniPersonInfoView(VoiceLiveRoomOneVsOnePrivateActivity.this).dismiss();
                }
                // The handler is removed before leaveChannel, so the leave callbacks no longer
                // reach rtcEventHandler.
                if (RtcManager.getInstance().getEngine() != null) {
                    RtcManager.getInstance().getEngine()
                            .removeHandler(VoiceLiveRoomOneVsOnePrivateActivity.getRtcEventHandler(VoiceLiveRoomOneVsOnePrivateActivity.this));
                    VoiceLiveRoomOneVsOnePrivateActivity.assignRtcEventHandler(VoiceLiveRoomOneVsOnePrivateActivity.this, null);
                    RtcManager.getInstance().getEngine().leaveChannel();
                    RtcManager.getInstance().release();
                }
                RtmManager.getInstance().setClientListener(null);
                RtmManager.getInstance().leaveChannel();
                RtmManager.getInstance().logout();
                RtmManager.getInstance().release();
                VoiceLiveRoomOneVsOnePrivateActivity.hostOnlineFlag = false;
                EventBus.getDefault().post(new RoomExitEvent());
                // Without the finish page the activity just finishes; a failed profile load also
                // finishes without it.
                if (!showFinishPage) {
                    VoiceLiveRoomOneVsOnePrivateActivity.this.finish();
                } else {
                    OtherUserProfileRequest.queryOtherProfile(VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getUserId(),
                            new OtherUserProfileRequest.OtherUserProfileCallback() {
                        @Override
                        public void onError(ApiException ex) {
                            VoiceLiveRoomOneVsOnePrivateActivity.this.finish();
                        }

                        @Override
                        public void onSuccess(UserProfileBean.DataBean bean) {
                            Intent intent = new Intent(VoiceLiveRoomOneVsOnePrivateActivity.this,
                                    VoiceLiveRoomFinishPageActivity.class);
                            Bundle bundle = new Bundle();
                            // The owner's page also gets the close-room data under "data" when the
                            // close request returned it. Both roles get the owner profile under
                            // "data_up" and the background link.
                            if (VoiceLiveRoomOneVsOnePrivateActivity.isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                                if (VoiceLiveRoomOneVsOnePrivateActivity.accessCloseRoomData(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                        != null) {
                                    bundle.putSerializable("data",
                                            VoiceLiveRoomOneVsOnePrivateActivity.accessCloseRoomData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                                }
                                bundle.putParcelable("data_up", bean);
                                bundle.putString("bg_link",
                                        VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                        .getBackgroupUrl());
                            } else {
                                bundle.putParcelable("data_up", bean);
                                bundle.putString("bg_link",
                                        VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                        .getBackgroupUrl());
                            }
                            intent.putExtras(bundle);
                            VoiceLiveRoomOneVsOnePrivateActivity.this.startActivity(intent);
                            VoiceLiveRoomOneVsOnePrivateActivity.this.finish();
                        }
                    });
                }
            }
        });
    }


    /**
     * Current in-ear monitor state; the seat menus read it to label the toggle.
     */
    public boolean inEarMonitorOn;


    // 耳返: the seated user hears their own voice while it is on
    private void enableEarMonitor(boolean on) {
        // The flag is stored before calling the engine, so the next menu offers the opposite
        // action.
        inEarMonitorOn = on;
        RtcManager.getInstance().getEngine().enableInEarMonitoring(on);
    }


    // With the enter data in hand, joins the RTC channel and loads the seat list; initSeats builds
    // the seats once both have arrived.
    private void initSeatList() {
        // The enter-data flag is set first so that initSeats, run at the end of initRtcEngine or
        // after the seat list arrives, can pass its check.
        isEnterDataReady = true;
        initRtcEngine();
        requestSeatList();
    }


    /**
     * Leaves the room: the owner closes it on the server, anyone else leaves it; the screen then
     * closes, with the finish page when showFinishPage is set.
     */
    public static void leaveRoom(final VoiceLiveRoomOneVsOnePrivateActivity activity, final boolean showFinishPage) {
        // Heartbeats stop before any server call, so none run while leaving.
        activity.clearSeatMessages();
        if (activity.isHost) {
            // The owner closes the room, and the result is stored for the finish page. Apart from
            // code 4112, an error only shows a toast and keeps the owner in the room.
            LiveCloseRoomRequest.closeLiveRoom(activity.roomInfo.getRoomId(), new LiveCloseRoomRequest.LiveCloseRoomCallback() {
                @Override
                public void onSuccess(LiveCloseRoomBean.DataBean data) {
                    setCloseRoomData(activity, data);
                    activity.exitRoom2(showFinishPage);
                }

                @Override
                public void onError(ApiException e) {
                    if (e != null) {
                        ToastUtils.show(e.getMessage());
                        // Only this error code (room already closed) still lets the owner leave.
                        if (e.getCode() == 4112) {
                            activity.exitRoom2(showFinishPage);
                        }
                    }
                }
            });
        } else {
            // A guest's leave request exits on success and on error alike.
            LiveRoomOutApi.leaveRoom(activity.roomInfo.getRoomId(), new LiveRoomOutApi.LiveRoomOutCallback() {
                @Override
                public void onSuccess(Boolean data) {
                    activity.exitRoom2(showFinishPage);
                }

                @Override
                public void onError(ApiException e) {
                    activity.exitRoom2(showFinishPage);
                }
            });
        }
    }


    /**
     * Opens the voice effect dialog on the saved choice. Selecting 0, 1 or 2 applies the matching
     * preset and stores the index in selectedSeat.
     */
    private void requestSeatSelection() {
        if (chatController == null) {
            chatController = new VoiceEffectDialog(this);
        }

        VoiceEffectDialog.VoiceEffectListener chatControllerListener1 = new VoiceEffectDialog.VoiceEffectListener() {
            @Override
            public void onSelect(int currentIndex) {
                setSelectedSeat(VoiceLiveRoomOneVsOnePrivateActivity.this, currentIndex);
                if (getSelectedSeat(VoiceLiveRoomOneVsOnePrivateActivity.this) == 0) {
                    resetRoom(VoiceLiveRoomOneVsOnePrivateActivity.this);
                } else if (getSelectedSeat(VoiceLiveRoomOneVsOnePrivateActivity.this) == 1) {
                    refreshMessageList(VoiceLiveRoomOneVsOnePrivateActivity.this);
                } else if (getSelectedSeat(VoiceLiveRoomOneVsOnePrivateActivity.this) == 2) {
                    runSingingVoiceEffect(VoiceLiveRoomOneVsOnePrivateActivity.this);
                }
            }
        };

        chatController.showWithSelection(chatControllerListener1,
                true,
                selectedSeat);
        chatController.showDialog();
    }



    /**
     * The listener is attached only when this method creates chatController; if the dialog already
     * exists, showDialog reuses whatever listener it holds.
     */
    private void joinSeat(final int seatIndex, final LiveInvitedConfirmBean.DataBean mobileInviteEntity, final RtmMsg.FromUserBean loginUserObj) {
        if (chatController == null) {
            chatController = new VoiceEffectDialog(this);

            VoiceEffectDialog.VoiceEffectListener chatControllerListener = new VoiceEffectDialog.VoiceEffectListener() {
                @Override
                public void onSelect(int currentIndex) {
                    setSelectedSeat(VoiceLiveRoomOneVsOnePrivateActivity.this, currentIndex);
                    if (getSelectedSeat(VoiceLiveRoomOneVsOnePrivateActivity.this) == 0) {
                        resetRoom(VoiceLiveRoomOneVsOnePrivateActivity.this);
                    } else if (getSelectedSeat(VoiceLiveRoomOneVsOnePrivateActivity.this) == 1) {
                        refreshMessageList(VoiceLiveRoomOneVsOnePrivateActivity.this);
                    } else if (getSelectedSeat(VoiceLiveRoomOneVsOnePrivateActivity.this) == 2) {
                        runSingingVoiceEffect(VoiceLiveRoomOneVsOnePrivateActivity.this);
                    }

                    // The seat is taken only if the index exists, the seat is empty (status 0) and
                    // this user is not already speaking.
                    if (seatIndex >= getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).size()
                            || getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(seatIndex).getStatus() != 0
                            || isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                        return;
                    }
                    // Broadcaster role first; the microphone then follows the all-mute flag.
                    RtcManager.getInstance().getEngine().setClientRole(1);
                    if (getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this).isAllMute()) {
                        RtcManager.getInstance().getEngine().enableLocalAudio(false);
                    } else {
                        RtcManager.getInstance().getEngine().enableLocalAudio(true);
                    }

                    setOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this, true);
                    setMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this, seatIndex);
                    final RtmMsg message = RtmMessageFactory.getInstance().createUserChatMessage("我加入了座位",
                            isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this),
                            isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this),
                            getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this),
                            getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                    // The join chat message goes to the channel without history and is added
                    // locally on the UI thread.
                    RtmManager.getInstance().sendChannelMessage(getGson(VoiceLiveRoomOneVsOnePrivateActivity.this).toJson(message, RtmMsg.class));

                    setRole(VoiceLiveRoomOneVsOnePrivateActivity.this, CoreService.Role.host);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mMessageList.addChatMessage(message);

                            mBottomBar.setRole(getRole(VoiceLiveRoomOneVsOnePrivateActivity.this));
                            mHostPanel.setRole(getRole(VoiceLiveRoomOneVsOnePrivateActivity.this));
                        }
                    });

                    // Status 1 and the current time mark the seat occupied; sendSeatUpdate
                    // broadcasts that and applies it locally.
                    onUserJoinSeat(VoiceLiveRoomOneVsOnePrivateActivity.this,
                            mobileInviteEntity.getCountDown(),
                            mobileInviteEntity.isTimeLimit(),
                            seatIndex, 1,
                            System.currentTimeMillis(),
                            loginUserObj);

                    Map<String, Object> eventMap = new HashMap<>();
                    eventMap.put("chat_mic", "free");
                    AnalyticsTracker.getInstance().trackObjectEvent("chat_event", eventMap);
                }
            };
            chatController.show(chatControllerListener);
        }
        chatController.showDialog();
    }


    /**
     * JoinSeatCallback receives both values; offerDialogueSound passes the seat index as
     * countSecond.
     */
    private void showSeatPicker(int countSecond, boolean fromReceiveCmd) {
        if (chatController == null) {
            chatController = new VoiceEffectDialog(this);
        }
        chatController.show(new JoinSeatCallback(this, countSecond, fromReceiveCmd));
        chatController.showDialog();
    }


    private void applyHostVoiceEffect() {
        // This is a fixed preset of pitch, one equalization band and one reverb setting.
        // resetVoicePitch sets them back to neutral.
        RtcManager.getInstance().getEngine().setLocalVoicePitch(0.8);
        RtcManager.getInstance().getEngine().setLocalVoiceEqualization(6, -3);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(1, 7);
    }


    /**
     * Singing preset: pitch 1.3, one equalizer band, and all five reverb keys 0 to 4.
     */
    private void applySingingVoiceEffect() {
        RtcManager.getInstance().getEngine().setLocalVoicePitch(1.3);
        RtcManager.getInstance().getEngine().setLocalVoiceEqualization(4, -9);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(0, -8);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(1, -20);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(2, 31);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(3, 52);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(4, 27);
    }


    private void applyCustomVoiceEffect(double localVoicePitch, int audioEqualizationBand, int audioEqualizationGain, int audio, int audio2, int audio3, int audio4, int audio5) {
        RtcManager.getInstance().getEngine().setLocalVoicePitch(localVoicePitch);
        RtcManager.getInstance().getEngine().setLocalVoiceEqualization(audioEqualizationBand, audioEqualizationGain);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(0, audio);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(1, audio2);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(2, audio3);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(3, audio4);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(4, audio5);
    }


    /**
     * Neutral pitch 1.0; RtcManager then resets the equalizer and reverb.
     */
    private void resetVoicePitch() {
        RtcManager.getInstance().getEngine().setLocalVoicePitch(1.0);
        RtcManager.getInstance().resetVoiceEqualizationAndReverb();
    }


    private RtmMsg.FromUserBean toHostUserBean(LiveRoomApplyListBean.ListBean seatItem) {
        RtmMsg.FromUserBean loginUserObj = new RtmMsg.FromUserBean();
        loginUserObj.setUid(seatItem.getUserId());
        loginUserObj.setUName(seatItem.getUserName());
        loginUserObj.setTempName("");
        loginUserObj.setAgoraId(seatItem.getAgoraId());
        loginUserObj.setUFaceUrl(seatItem.getAvatorUrl());
        loginUserObj.setIdentity(seatItem.getIdentity());

        loginUserObj.setMute(false);
        loginUserObj.setUserType(seatItem.getUserType());
        loginUserObj.setRole(CoreService.Role.host.getValue());
        loginUserObj.setIconProfile(seatItem.getIconProfile());

        return loginUserObj;
    }


    /**
     * Owner check used throughout; it returns isHost.
     */
    public static boolean isOwner(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.isHost;
    }


    public static void applyMuteChange(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean muted) {
        activity.setUserMute(muted);
    }


    /**
     * Leaves the room, passing the flag on as showFinishPage.
     */
    public static void requestCloseRoom(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean fromReceiveCmd) {
        leaveRoom(activity, fromReceiveCmd);
    }


    public static void hideLoadingAfterJoin(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.hideLoading();
    }


    /**
     * Opens the non-owner seat menu.
     */
    public static void openSeatMenu(VoiceLiveRoomOneVsOnePrivateActivity activity, Seat seat) {
        activity.showSeatMenu(seat);
    }


    public static void hideLoadingAfterLeave(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.hideLoading();
    }


    /**
     * Opens the owner's seat menu.
     */
    public static void openSeatProfile(VoiceLiveRoomOneVsOnePrivateActivity activity, Seat seat) {
        activity.showOwnerSeatMenu(seat);
    }


    public static Dialog openConfirmDialog(VoiceLiveRoomOneVsOnePrivateActivity activity, String title, String message,
            String positiveText, String negativeText, Runnable positiveAction, Runnable negativeAction) {
        return activity.showConfirmDialog(title, message, positiveText, negativeText, positiveAction, negativeAction);
    }


    public static RtmChannelListener getRtmChannelListener(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.channelListener;
    }


    public static void hideLoadingAfterClose(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.hideLoading();
    }


    public static void requestBottomBarUpdate(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.mBottomBar.setRole(activity.role);
    }


    public static Dialog storeConfirmDialog(VoiceLiveRoomOneVsOnePrivateActivity activity, Dialog dialog) {
        activity.mConfirmDialog = dialog;
        return dialog;
    }


    /**
     * Sends the opening chat message through sendRoomMessage.
     */
    public static void requestHostPanelRefresh(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.sendRoomMessage();
    }


    public static void hideLoadingAfterInvite(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.hideLoading();
    }


    /**
     * Opens the per-minute charge dialog.
     */
    public static void requestRoomInfoRefresh(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.showChargeDialog();
    }


    /**
     * Single-button dialog: the cancel text and action are null.
     */
    public static Dialog openTipDialog(VoiceLiveRoomOneVsOnePrivateActivity activity, String title, String message,
            String buttonText, Runnable action) {
        return activity.showConfirmDialog(title, message, null, buttonText, null, action);
    }


    /**
     * Returns followCheckTask, the runnable posted after joining and removed in exitRoom2.
     */
    public static Runnable getTimerRunnable(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.followCheckTask;
    }


    public static Dialog storeTipDialog(VoiceLiveRoomOneVsOnePrivateActivity activity, Dialog dialog) {
        activity.mConfirmDialog = dialog;
        return dialog;
    }


    /**
     * Returns handler itself, which stays set after teardown, unlike getMessageHandler.
     */
    public static Handler getHandler(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.handler;
    }


    public static void hideLoadingAfterApply(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.hideLoading();
    }


    public static RtmClientListener getRtmClientListener(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.clientListener;
    }


    public static void hideLoadingAfterKick(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.hideLoading();
    }
// 数据的KEY
    public static boolean isHostFlag;
//房间信息 本人资源
    public String orderId;


    /**
     * 连麦剩余时间不足：提示房主，并结束该座位的连麦
     */
    private void stopCohostForTimeout(int index) {
        // Owner-side clean-up when a guest's time runs out, triggered by LeaveSeatTimeoutEvent. A
        // tip naming the user is shown, the server stops their co-hosting, and on a true reply
        // command 7 carries the seat index to the room and the seat is emptied.
        if (isHost && seats.size() > index && seats.get(index) != null && seats.get(index).getUser() != null
                && StringUtils.isNotEmpty(seats.get(index).getUser().getUid())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Any open dialog is closed first, so the tip replaces it.
                        VoiceLiveRoomOneVsOnePrivateActivity.callDismissDialog(VoiceLiveRoomOneVsOnePrivateActivity.this);
                        String msg = String.format("\u7528\u6237\uff08%s\uff09\u8fde\u9ea6\u5269\u4f59\u65f6\u95f4\u4e0d\u8db3\uff0c\u8fde\u9ea6\u5df2\u7ed3\u675f,\u5e76\u79bb\u5f00\u4e86\u623f\u95f4",
                                VoiceLiveRoomOneVsOnePrivateActivity.getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                .get(index).getUser().getuName());
                        VoiceLiveRoomOneVsOnePrivateActivity.setCurrentDialog(VoiceLiveRoomOneVsOnePrivateActivity.this,
                                VoiceLiveRoomOneVsOnePrivateActivity.openTipDialog(VoiceLiveRoomOneVsOnePrivateActivity.this,
                                "\u63d0\u793a", msg, "\u786e\u8ba4", new Runnable() {
                            @Override
                            public void run() {
                                VoiceLiveRoomOneVsOnePrivateActivity.cancelDialog(VoiceLiveRoomOneVsOnePrivateActivity.this);
                            }
                        }));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            try {
                LiveStopCohostApi.stopCohost(roomInfo.getRoomId(), seats.get(index).getUser().getUid(), new LiveStopCohostApi.LiveStopCohostListener() {
                    @Override
                    public void onError(ApiException ex) {
                        if (ex != null) {
                            ToastUtils.show(ex.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        if (result) {
                            Logger.debug("VoiceLiv_debug", "LiveStopCohostRequest result:" + result.toString());
                            Seat seat = VoiceLiveRoomOneVsOnePrivateActivity.getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .get(index);
                            SeatCmdBean updateSeatsBean = new SeatCmdBean("" + seat.getIndex());
                            String seatsJson = VoiceLiveRoomOneVsOnePrivateActivity.getGson(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .toJson(updateSeatsBean, SeatCmdBean.class);
                            RtmMsg cmdMessage = CmdMessageFactory.getInstance()
                                    .createCmdMessage(7, seatsJson,
                                    VoiceLiveRoomOneVsOnePrivateActivity.isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this),
                                    VoiceLiveRoomOneVsOnePrivateActivity.isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this),
                                    VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this),
                                    VoiceLiveRoomOneVsOnePrivateActivity.getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                            //发送通知
                            RtmManager.getInstance()
                                    .sendChannelMessage(VoiceLiveRoomOneVsOnePrivateActivity.getGson(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .toJson(cmdMessage, RtmMsg.class));
                            VoiceLiveRoomOneVsOnePrivateActivity.getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .get(seat.getIndex()).setUser(null);
                            VoiceLiveRoomOneVsOnePrivateActivity.getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .get(seat.getIndex()).setIndexAndStatus(seat.getIndex(), 0);
                            VoiceLiveRoomOneVsOnePrivateActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    VoiceLiveRoomOneVsOnePrivateActivity.this.mHostPanel.updateSeat(seat.getIndex(),
                                            VoiceLiveRoomOneVsOnePrivateActivity.getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                            .get(seat.getIndex()));
                                    VoiceLiveRoomOneVsOnePrivateActivity.this.mHostPanel.setHostEnabled(false);
                                }
                            });
                        } else {
                            ToastUtils.show("\u9000\u51fa\u5931\u8d25 \u8bf7\u7a0d\u540e\u518d\u8bd5");
                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Returns the seats list itself, so changes made through it change the activity's state.
     */
    public static List<Seat> getSeats(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.seats;
    }


    public static void accessSetAllMute(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean mute) {
        activity.setAllMute3(mute);
    }


    /**
     * Logs in to RTM with the enter data's token and Agora id, then creates and joins the room
     * channel. Either failure shows a toast and tears down without a server leave. After joining,
     * user attributes are published, the opening message is sent, the owner's sound plays, and
     * non-owners schedule the follow check.
     */
    private void joinRtmChannel() {
        RtmManager.getInstance().login(enterData.getRtmToken(), enterData.getAgoraId(), new ResultCallback() {
            @Override
            public void onFailure(ErrorInfo errorInfo) {
                ToastUtils.show("\u52a0\u5165\u623f\u95f4\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002");
                VoiceLiveRoomOneVsOnePrivateActivity.accessExitRoom2(VoiceLiveRoomOneVsOnePrivateActivity.this, false);
            }

            @Override
            public void onSuccess(Object result) {
                RtmManager.getInstance()
                        .createChannel(VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this)
                        .getRtmChannelId(),
                        VoiceLiveRoomOneVsOnePrivateActivity.getRtmChannelListener(VoiceLiveRoomOneVsOnePrivateActivity.this));
                RtmManager.getInstance().joinChannel(new ResultCallback() {
                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        Logger.debug("VoiceLiv_debug", "joinRtmChannel onFailure:" + errorInfo.toString());
                        ToastUtils.show("\u52a0\u5165\u623f\u95f4\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002");
                        VoiceLiveRoomOneVsOnePrivateActivity.accessExitRoom2(VoiceLiveRoomOneVsOnePrivateActivity.this, false);
                    }

                    @Override
                    public void onSuccess(Object joinResult) {
                        Logger.debug("VoiceLiv_debug", "joinRtmChannel Success");
                        VoiceLiveRoomOneVsOnePrivateActivity.this.setLocalUserAttributes();
                        VoiceLiveRoomOneVsOnePrivateActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                VoiceLiveRoomOneVsOnePrivateActivity.requestHostPanelRefresh(VoiceLiveRoomOneVsOnePrivateActivity.this);
                            }
                        });
                        VoiceLiveRoomOneVsOnePrivateActivity.this.startMediaPlayer();
                        if (!VoiceLiveRoomOneVsOnePrivateActivity.isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                            // 非房主：5分钟后执行
                            VoiceLiveRoomOneVsOnePrivateActivity.getHandler(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .postDelayed(VoiceLiveRoomOneVsOnePrivateActivity.getTimerRunnable(VoiceLiveRoomOneVsOnePrivateActivity.this),
                                    300000L);
                        }
                    }
                });
                // The client listener is set as soon as login succeeds, before the channel join
                // reports back.
                RtmManager.getInstance().setClientListener(VoiceLiveRoomOneVsOnePrivateActivity.getRtmClientListener(VoiceLiveRoomOneVsOnePrivateActivity.this));
            }
        });
    }


    public static void accessUpdateRoom(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.bindRoomView();
    }


    public static Dialog accessCreateConfirmDialog(VoiceLiveRoomOneVsOnePrivateActivity activity, String title, String message,
            String leftButton, String rightButton, Runnable leftAction, Runnable rightAction) {
        return activity.createDialog(title, message, leftButton, rightButton, leftAction, rightAction);
    }


    public static void accessRefreshStatus(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.checkMicBusy();
    }


    /**
     * Sends an invite to the given uid through sendInvite.
     */
    public static void accessShowToastMessage(VoiceLiveRoomOneVsOnePrivateActivity activity, String msg) {
        activity.sendInvite(msg);
    }


    private void refreshSeatUserInfo(Seat seat, boolean isSucceed) {
        if (seat != null && seat.getUser() != null && !StringUtils.isEmpty(seat.getUser().getUid())) {
            runOnUiThread(new RefreshSeatUserInfoRunnable(this, seat, isSucceed));
        }
    }


    /**
     * Applies the singing voice preset.
     */
    public static void accessUpdateMicState(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.applySingingVoiceEffect();
    }


    public static ActionSheetDialog accessAudioPlayer(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.mAudioPlayer;
    }


    /**
     * Reads and validates the room from the intent. Missing extras finish the activity without a
     * toast.
     */
    private void getIntentInfo(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            finish();
            return;
        }
        // The room must exist with a positive price per minute and a positive co-host time limit,
        // which keeps each balance / price division defined. A room failing this shows a toast and
        // finishes.
        if ((roomInfo = (LiveRoomListBean.ListBean) extras.getParcelable("voice_live_data")) != null
                && roomInfo.getPricePerMinute() > 0
                && roomInfo.getCohostTimeLimit() > 0) {
            enterData = (LiveRoomEnterDataBean) extras.getParcelable("voice_live_data_me");
            orderId = extras.getString("voice_live_data_order");
            // -1 marks a missing balance, which onPermissionsGranted then queries.
            balance = extras.getInt("velleria_money_total", -1);
            if (roomInfo != null && enterData != null) {
                Logger.debug("VoiceLiv_debug", "getIntentInfo mOwerRoomUser getAgoraId:" + roomInfo.getAgoraId());
                Logger.debug("VoiceLiv_debug", "getIntentInfo mOwerRoomUser getUserName:" + roomInfo.getUserName());
                isHost = StringUtils.isEqual(UserSession.getInstance().getUserId(), roomInfo.getUserId());
                Logger.debug("VoiceLiv_debug", "getIntentInfo me isOwner:" + isHost);
                int roleValue;
                if (isHost) {
                    roleValue = 0;
                } else {
                    roleValue = 2;
                }
                Logger.debug("VoiceLiv_debug", "getIntentInfo mOwerRoomUser role:" + roleValue);
                // Role value 0 for the owner and 2 otherwise, mapped through
                // CoreService.Role.getRole.
                role = CoreService.Role.getRole(roleValue);
                if (StringUtils.isNotEmpty(roomInfo.getBackgroupUrl())) {
                    mBackground.setImageURI(roomInfo.getBackgroupUrl());
                }
                // onPermissionsGranted continues the startup once permissions are granted.
                checkPermissionsThenStart();
                return;
            }
            // Missing enter data finishes without a toast.
            finish();
            return;
        }
        ToastUtils.show("\u804a\u5929\u5ba4\u914d\u7f6e\u5f02\u5e38 \u65e0\u6cd5\u63d0\u4f9b\u670d\u52a1");
        finish();
    }


    public static void accessCheckPermissionsThenStart(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean start) {
        activity.checkPermissionsThenStart();
    }


    public static void accessUpdateMuteState(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean mute) {
        activity.setUserMute(mute);
    }


    /**
     * 从1号位开始查找空闲座位，没有则返回-1
     */
    private synchronized int findEmptySeatIndex() {
        // The search starts at 1, so the owner's seat 0 is not offered. Example: seats [owner,
        // status 0] give 1, and [owner, status 1] give -1.
        int index = -1;
        for (int i = 1; i < seats.size(); i++) {
            if (seats.get(i).getStatus() == 0) {
                index = i;
                break;
            }
        }
        return index;
    }


    public static void accessExitRoom2(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean showFinishPage) {
        activity.exitRoom2(showFinishPage);
    }


    /**
     * Same as accessUpdateMuteState: both call setUserMute.
     */
    public static void accessApplyMuteState(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean mute) {
        activity.setUserMute(mute);
    }


    /**
     * Opens the charge flow with the price in its message. A success refreshes the wallet and logs
     * analytics; a failure does nothing.
     */
    private void showChargeDialog() {
        String msg = String.format("\u6309\u5206\u949f\u8ba1\u8d39\uff0c%s\u65e0\u95f4\u5e01/\u5206\u949f",
                Integer.valueOf(roomInfo.getPricePerMinute()));
        ChargePayManager.getInstance().charge(this, msg, -1, VelleriaChargeBean.sOneVsOnePrivateChargeMode, null, null, new ChargePayManager.PayCallback() {
            @Override
            public void onSuccess() {
                VoiceLiveRoomOneVsOnePrivateActivity.refreshWalletBalance(VoiceLiveRoomOneVsOnePrivateActivity.this);
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("1v1_private_room_action", "private_pay_more_success");
                    AnalyticsTracker.getInstance().onEvent("chat_event", map);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure() {}
        });
    }


    public static LiveCloseRoomBean.DataBean accessCloseRoomData(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.closeRoomData;
    }


    public static void accessShowLeaveRoomConfirm(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.showLeaveRoomConfirm();
    }


    /**
     * Acts only on API 23 and above; older versions do nothing. Without overlay permission a
     * dialog offers the settings page (request code 0, handled in onActivityResult) or cancel,
     * which also calls exitRoom when isExitWhenCancel is set. With permission the service is
     * bound, and 400 ms later the task moves to the back and the service gets roomInfo.
     */
    private void startFloatWindow(boolean isExitWhenCancel) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                MAlertDialog alertDialog = MAlertDialog.create(this,
                        "\u5f53\u524d\u672a\u83b7\u53d6\u60ac\u6d6e\u7a97\u6743\u9650", "\u53d6\u6d88",
                        "\u524d\u5f80\u5f00\u542f", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        if (isExitWhenCancel) {
                            VoiceLiveRoomOneVsOnePrivateActivity.this.exitRoom();
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        VoiceLiveRoomOneVsOnePrivateActivity.this.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                Uri.parse("package:" + VoiceLiveRoomOneVsOnePrivateActivity.this.getPackageName())), 0);
                    }
                });
                alertDialog.setTitle("\u91cd\u8981\u63d0\u793a");
                alertDialog.show();
            } else {
                VoiceLiveFloatWinfowServices.isFloatShowing = true;
                isNotified = bindService(new Intent(this, VoiceLiveFloatWinfowServices.class), floatServiceConnection, BIND_AUTO_CREATE);
                Handler messageHandler = handler;
                if (messageHandler != null) {
                    messageHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VoiceLiveRoomOneVsOnePrivateActivity.this.moveTaskToBack(true);
                            if (VoiceLiveRoomOneVsOnePrivateActivity.getNotified(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    && VoiceLiveRoomOneVsOnePrivateActivity.getFloatWindowService(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    != null) {
                                VoiceLiveRoomOneVsOnePrivateActivity.getFloatWindowService(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                        .updateRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this));
                            }
                        }
                    }, 400L);
                }
            }
        }
    }


    public static LiveCloseRoomBean.DataBean setCloseRoomData(VoiceLiveRoomOneVsOnePrivateActivity activity,
            LiveCloseRoomBean.DataBean closeRoomData) {
        activity.closeRoomData = closeRoomData;
        return closeRoomData;
    }


    public static void applyStateChange(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean enabled) {
        activity.enableEarMonitor(enabled);
    }


    /**
     * Opens the seat picker only when the engine exists, the index is 1 to 5, the seat is empty
     * and this user is not speaking; otherwise nothing happens.
     */
    private void offerDialogueSound(final int seatIndex, final boolean enable) {
        if (RtcManager.getInstance().getEngine() == null) {
            return;
        }
        if (seatIndex < 0) {
            return;
        }
        if (seatIndex > 0 && seatIndex < 6) {
            Seat seat = seats.get(seatIndex);
            if (seat.getStatus() == 0 && !isSpeaking) {
                ToastUtils.show("您已上麦，可选择对话音效");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onSeatStateChanged(VoiceLiveRoomOneVsOnePrivateActivity.this, seatIndex, enable);
                    }
                });
            }
        }
    }


    public static void callRefreshPage(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.bindRoomView();
    }


    public static void postStateChange(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean enabled) {
        activity.enableEarMonitor(enabled);
    }


    private void requestInviteConfirm(final int seatIndex, final RtmMsg.FromUserBean fromUser) {
        LiveConfirmInviteApi.confirmInvite(roomInfo.getRoomId(), fromUser.getUid(), seatIndex, new LiveConfirmInviteApi.LiveConfirmInviteCallback() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.showMessage(e.getMessage());
                }
            }

            @Override
            public void onSuccess(LiveInvitedConfirmBean.DataBean data) {
                if (data != null) {
                    handleInviteConfirm(VoiceLiveRoomOneVsOnePrivateActivity.this, seatIndex, data, fromUser);
                } else {
                    ToastUtils.showMessage("请求失败 请稍后再试");
                }
            }
        });
    }


    public static MediaPlayer getMediaPlayer(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.mediaPlayer;
    }


    public static void applyMuteSeat(VoiceLiveRoomOneVsOnePrivateActivity activity, Seat seat, boolean mute) {
        activity.muteSeat(seat, mute);
    }


    /**
     * Asks the server to seat the user; CohostStartCallback gets the seat, the user and the flag.
     */
    private void requestSeatChange(final int seatIndex, final RtmMsg.FromUserBean fromUser, final boolean mute) {
        LiveStartCohostV3Request.startCohostV3(roomInfo.getRoomId(), seatIndex, fromUser.getUid(), new CohostStartCallback(this, seatIndex, fromUser, mute));
    }


    /**
     * Joins RTM for everyone. The owner, or a guest with a positive balance, builds the seats and
     * header at once; otherwise the balance is queried first, and a query error finishes the
     * activity while a success proceeds even if the balance is still 0.
     */
    @Override
    public void onPermissionsGranted() {
        joinRtmChannel();
        if (isHost || balance > 0) {
            initSeatList();
            bindRoomView();
        } else if (!isHost) {
            PayAccountRequest.queryPayAccount(new PayAccountRequest.PayAccountCallback() {
                @Override
                public void onError(ApiException e) {
                    if (e != null) {
                        ToastUtils.showMessage(e.getMessage());
                    }
                    VoiceLiveRoomOneVsOnePrivateActivity.this.finish();
                }

                @Override
                public void onSuccess(PayAccountBean.DataBean accountBean) {
                    if (accountBean != null) {
                        setBalance(VoiceLiveRoomOneVsOnePrivateActivity.this, accountBean.getGold());
                    }
                    refreshSeatState(VoiceLiveRoomOneVsOnePrivateActivity.this);
                    accessUpdateRoom(VoiceLiveRoomOneVsOnePrivateActivity.this);
                }
            });
        }
    }


    /**
     * Moves the input above the keyboard by setting its bottom margin to the keyboard height; its
     * parent must supply RelativeLayout params. Closing the keyboard hides the input, and opening
     * it resets the chat scroll.
     */
    @Override
    public void onKeyboardHeightChanged(boolean isShowing, int height) {
        if (chatRoomManager != null && chatRoomManager.isShowing()) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mMessageEdit.getLayoutParams();
        params.bottomMargin = height;
        mMessageEdit.setLayoutParams(params);
        if (!isShowing) {
            mMessageEdit.setVisibility(View.GONE);
        } else {
            mMessageEdit.setEditClicked();
            if (mMessageList != null) {
                mMessageList.resetScrollState();
            }
        }
    }


    @OnClick(5945)
    public void closeStatsView() {
        if (mStatView != null) {
            mStatView.clearStats();
        }
    }


    /**
     * A seated guest goes to refreshMuteState(true) instead of a dialog. Otherwise a confirm
     * dialog closes the room with the finish page for the owner, or leaves without it for a guest.
     */
    @OnClick(4631)
    public void exitRoom() {
        if (isSpeaking) {
            refreshMuteState(true);
        } else {
            mConfirmDialog = showConfirmDialog(isHost ? "结束直播" : "离开房间", isHost ? "是否结束直播?" : "您要离开直播房间吗?", "取消", "确认", new Runnable() {
                @Override
                public void run() {
                    //取消
                    cancelDialog(VoiceLiveRoomOneVsOnePrivateActivity.this);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    if (isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                        requestCloseRoom(VoiceLiveRoomOneVsOnePrivateActivity.this, true);
                    } else {
                        leaveRoom(VoiceLiveRoomOneVsOnePrivateActivity.this, false);
                    }
                }
            });
        }
    }


    /**
     * Fetches share data, builds the share dialog once with friend (0) and timeline (1) targets,
     * then sets its title and data.
     */
    @OnClick(4635)
    public void gotoShare() {
        ShareChatApi.shareChat(new ShareChatApi.Callback() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.showMessage(e.getMessage());
                }
            }

            @Override
            public void onSuccess(ShareChatBean.DataBean shareData) {
                if (shareData != null) {
                    if (getPanelDialog(VoiceLiveRoomOneVsOnePrivateActivity.this) == null) {
                        VoiceLiveRoomOneVsOnePrivateActivity activity = VoiceLiveRoomOneVsOnePrivateActivity.this;
                        setPanelDialog(activity, new ShareDialog(activity));
                        getPanelDialog(VoiceLiveRoomOneVsOnePrivateActivity.this).setListener(new ShareDialog.ShareDialogListener() {
                            @Override
                            public void onShareToFriend(ShareChatBean.DataBean shareData) {
                                PushAliasManager.getInstance().share(VoiceLiveRoomOneVsOnePrivateActivity.this, shareData.getShareUrl(), shareData.getTitle(), shareData.getDescription(), 0, new PushAliasManager.ShareListener() {
                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.showMessage("分享失败");
                                    }

                                    @Override
                                    public void onSuccess() {
                                        ToastUtils.showMessage("分享成功");
                                    }

                                    @Override
                                    public void onCancel() {
                                        ToastUtils.showMessage("分享取消");
                                    }
                                });
                            }

                            @Override
                            public void onShareToTimeline(ShareChatBean.DataBean shareData) {
                                PushAliasManager.getInstance().share(VoiceLiveRoomOneVsOnePrivateActivity.this, shareData.getShareUrl(), shareData.getTitle(), shareData.getDescription(), 1, new PushAliasManager.ShareListener() {
                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.showMessage("分享失败");
                                    }

                                    @Override
                                    public void onSuccess() {
                                        ToastUtils.showMessage("分享成功");
                                    }

                                    @Override
                                    public void onCancel() {
                                        ToastUtils.showMessage("分享取消");
                                    }
                                });
                            }
                        });
                    }
                    getPanelDialog(VoiceLiveRoomOneVsOnePrivateActivity.this).setTitle("分享房间至");
                    getPanelDialog(VoiceLiveRoomOneVsOnePrivateActivity.this).setShareData(shareData);
                }
            }
        });
    }


    /**
     * bindService here passes 1, the value of BIND_AUTO_CREATE, as startFloatWindow does, and the
     * same 400 ms delay applies.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Overlay permission result: bind the floating window service and move the task to the background
        if (requestCode == 0 && Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        VoiceLiveFloatWinfowServices.isFloatShowing = true;
                        Intent serviceIntent = new Intent(VoiceLiveRoomOneVsOnePrivateActivity.this,
                                VoiceLiveFloatWinfowServices.class);
                        VoiceLiveRoomOneVsOnePrivateActivity activity = VoiceLiveRoomOneVsOnePrivateActivity.this;
                        setNotified(activity, activity.bindService(serviceIntent, activity.floatServiceConnection, 1));
                        VoiceLiveRoomOneVsOnePrivateActivity.this.moveTaskToBack(true);
                        if (getNotified(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                && getFloatWindowService(VoiceLiveRoomOneVsOnePrivateActivity.this) != null) {
                            getFloatWindowService(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .updateRoomInfo(getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this));
                        }
                    }
                }, 400L);
            }
        }
    }


    /**
     * Back does not finish directly: it starts the floating window, and a cancelled permission
     * dialog calls exitRoom.
     */
    @Override
    public void onBackPressed() {
        try {
            startFloatWindow(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Views are bound before getIntentInfo, which sets the background image.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_voice_live_1v1_private_chat_room);
        ButterKnife.bind(this);
        getIntentInfo(getIntent());
    }


    @Override
    public void onPause() {
        super.onPause();
        unregisterNetworkReceiver();
        // While paused, the static fields tell other code that this room is still live in the
        // background and which room it is; a room that is finishing is not live.
        hostOnlineFlag = !isFinishing();
        currentRoom = roomInfo;
    }


    /**
     * Coming back to the task unbinds the floating-window service if it is bound.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        Logger.debug("VoiceLiv_debug", "onRestart");
        overridePendingTransition(R.anim.tb_layout_alpha_in, R.anim.tb_layout_alpha_out);
        if (isNotified) {
            unbindService(floatServiceConnection);
            isNotified = false;
        }
    }


    /**
     * Back in front, the room is no longer in the background, so the static flags are cleared and
     * the floating window is unbound.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerNetworkReceiver();
        hostOnlineFlag = false;
        currentRoom = null;
        if (isNotified) {
            unbindService(floatServiceConnection);
            isNotified = false;
        }
    }


    /**
     * Follows the owner. Success hides the follow button; false or an error shows a toast.
     */
    @OnClick(6236)
    public void requestFollowHoster() {
        String userId = UserSession.getInstance().getAvailableUserId();
        UserRelationFollowingRequest.followUser(userId, roomInfo.getUserId(), new UserRelationFollowingRequest.UserRelationFollowingListener() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.showMessage(e.getMessage());
                }
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    mUnFollowInHeader.setVisibility(View.GONE);
                    ToastUtils.showMessage("关注成功");
                } else {
                    ToastUtils.showMessage("请求关注失败");
                }
            }
        });
    }


    /**
     * Returns without a message when there is no network. The page is built once: its action kicks
     * the audience member, passing the code as the list position, and avatar taps open profiles.
     * Each call reloads the list with 0 and 30 before showing.
     */
    @OnClick(5581)
    public void showAudienceListView() {
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }

        if (audienceListDialog == null) {
            audienceListDialog = new AudienceListPage(this);
            audienceListDialog.setTitle("在线人数");
            audienceListDialog.setActionListener(new AudienceListPage.AudienceActionListener() {
                @Override
                public void onActionClick(LiveRoomAudienceListBean.ListBean data, int code) {
                    kickAudience(VoiceLiveRoomOneVsOnePrivateActivity.this, data, code);
                }
            });

            audienceListDialog.setAvatarClickListener(new AudienceListPage.AudienceAvatarClickListener() {
                @Override
                public void onAvatarClick(LiveRoomAudienceListBean.ListBean data) {
                    if (data != null && StringUtils.isNotEmpty(data.getUserId())) {
                        onApplyAccepted(VoiceLiveRoomOneVsOnePrivateActivity.this, data.getUserId(), data.getIdentity());
                    }
                }
            });
        }

        LiveAudienceListRequest.loadAudienceList(roomInfo.getRoomId(), 0, 30, new LiveAudienceListRequest.LiveAudienceListCallback() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.showMessage(e.getMessage());
                }
            }

            @Override
            public void onSuccess(LiveRoomAudienceListBean.DataBean data) {
                audienceListDialog.bindData(
                        isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this),
                        getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getUserId(),
                        getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getRoomId(),
                        data);
                audienceListDialog.show();
            }
        });
    }


    /**
     * Three views open the owner's profile through showUserProfile.
     */
    @OnClick({5119, 6248, 5122})
    public void showHosterUserProfileView() {
        if (roomInfo != null && StringUtils.isNotEmpty(roomInfo.getUserId())) {
            showUserProfile(roomInfo.getUserId(), roomInfo.getIdentity());
        }
    }


    /**
     * Shows the topic card with the current room and title.
     */
    @OnClick(6114)
    public void showTopicCard() {
        if (roomStateHelper == null) {
            roomStateHelper = new VoiceLiveTopicDialog(this);
        }
        roomStateHelper.setListBean(roomInfo);
        roomStateHelper.setTopic(roomInfo.getTitle());
        roomStateHelper.showTopic();
    }


    /**
     * Owner only. The message input and its keyboard are hidden first, then the editor opens on
     * the current title.
     */
    @OnClick(4855)
    public void showTopicEditCardView() {
        if (!isHost) {
            return;
        }

        if (mMessageEdit != null && mMessageEdit.getVisibility() == View.VISIBLE) {
            mMessageEdit.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(mMessageEdit.getMessageEdit());
        }
        if (chatRoomManager == null) {
            chatRoomManager = new TopicEditDialog(this);
            chatRoomManager.setListener(topicListener);
        }
        chatRoomManager.showText(roomInfo.getTitle());
    }


    /**
     * Pushes the top bar down by displayType; the cast needs a LinearLayout parent.
     */
    @Override
    public void onLayoutReady() {
        RelativeLayout topBar = findViewById(R.id.chat_room_top_bar);
        if (topBar != null) {
            LinearLayout.LayoutParams barLayoutParams = (LinearLayout.LayoutParams) topBar.getLayoutParams();
            barLayoutParams.topMargin += displayType;
            topBar.setLayoutParams(barLayoutParams);
        }
    }


    /**
     * Dispatches by event type: 23 shows the follow button when the event's user is the owner, 26
     * ends a co-host by timeout, 39 and 40 act only on this user's seat, 41 adds a top-up notice,
     * and 3 passes a recharge result to ChargePayManager.
     */
    @Override
    public void onCustomMessageEvent(BaseEvent event) {
        if (event.getType() == 23) {
            if (StringUtils.isEqual(roomInfo.getUserId(), ((FollowUserEvent) event).userId)) {
                mUnFollowInHeader.setVisibility(View.VISIBLE);
            }
        } else if (event.getType() == 26) {
            try {
                LeaveSeatTimeoutEvent e = (LeaveSeatTimeoutEvent) event;
                stopCohostForTimeout(e.seatIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getType() == 39) {
            try {
                Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_COUNT_DONW");
                WjMoneyGoneEvent e = (WjMoneyGoneEvent) event;
                // Only the user whose seat ran out gives it up.
                if (isSpeaking && currentSeatIndex == e.seatIndex) {
                    ToastUtils.showMessage("连麦剩余时间不足，连麦已结束");
                    stopCohostOnSeat(e.seatIndex);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_COUNT_DONW error :" + e.getMessage());
            }
        } else if (event.getType() == 40) {
            try {
                TipForeChargeEvent e = (TipForeChargeEvent) event;
                if (isSpeaking && currentSeatIndex == e.seatIndex) {
                    final int sec = e.remainingSeconds;
                    Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_NEED_CHARGE_TIP : " + sec + "秒");
                    runOnUiThread(() -> {
                        // Minutes are whole: 150 remaining seconds show as 2.
                        ToastUtils.showMessage(String.format("当前连麦时间不足%s分钟，请充值", sec / 60));
                        showPerMinuteCharge(VoiceLiveRoomOneVsOnePrivateActivity.this);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_NEED_CHARGE_TIP error: " + e.getMessage());
            }
        } else if (event.getType() == 41) {
            try {
                TipLocalImChargeEvent e = (TipLocalImChargeEvent) event;
                if (isSpeaking && currentSeatIndex == e.seatIndex) {
                    final int sec = e.remainingSeconds;
                    Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_NEED_CHARGE_TIP_IM : " + sec + "秒");
                    runOnUiThread(() -> {
                        final String tip = String.format("当前账户余额不足%s分钟，如需继续沟通，可点此续费", sec / 60);
                        RtmMsg message = RtmMessageFactory.getInstance().createRoomChatMessage(tip);
                        mMessageList.addNoticeMessage(message);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_NEED_CHARGE_TIP_IM error: " + e.getMessage());
            }
        } else if (event.getType() == 3) {
            RechargeResultEvent resultEvent = (RechargeResultEvent) event;
            ChargePayManager.getInstance().notifyResult(resultEvent.isSuccess());
            if (!resultEvent.isSuccess()) {
                ToastUtils.showMessage("支付失败");
            }
        }
    }

    /**
     * Result of setAllMute3. A true reply stores the flag, shows a toast, refreshes the UI through
     * MuteAllUiRunnable and broadcasts 103 or 102; false shows a retry toast.
     */
    public static class AllMuteCallback implements LiveRoomModifyRequest.LiveRoomModifyCallback {
      public final VoiceLiveRoomOneVsOnePrivateActivity activity;
      public final boolean allMute;

      public AllMuteCallback(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean allMute) { this.activity = activity; this.allMute = allMute; }

      @Override
      public void onError(ApiException e) {
        if (e != null) ToastUtils.show(e.getMessage());
      }

      @Override
      public void onSuccess(Boolean allMapped) {
        if (allMapped) {
          getEnterData(activity).setAllMute(allMute);
          if (allMute) ToastUtils.show("全场静麦（桌主除外）模式开启");
          else ToastUtils.show("全场静麦（桌主除外）模式关闭");
          activity.runOnUiThread(new MuteAllUiRunnable(this));
          // 103: all muted, 102: all unmuted
          int _type = 102;
          if (allMute) _type = 103;
          RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(_type, "", isOwner(activity), isOnMic(activity), getRoomInfo(activity), getEnterData(activity));
          RtmManager.getInstance().sendChannelMessage(getGson(activity).toJson(msg, RtmMsg.class));
        } else ToastUtils.show("提交失败 请稍后再试");
      }
    }

    /**
     * Result of setSelfMicState. A true reply switches local audio, refreshes the UI through
     * MuteHostSeatUiRunnable and broadcasts 101 (muted) or 100 (unmuted) with the seat's user.
     */
    public static class MuteHostSeatCallback implements LiveMuteApi.LiveMuteCallback {
        public final VoiceLiveRoomOneVsOnePrivateActivity activity;
        public final boolean muted;
        public final Seat seat;

        public MuteHostSeatCallback(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean muted, Seat seat) {
            this.activity = activity;
            this.muted = muted;
            this.seat = seat;
        }

        @Override
        public void onError(ApiException e) {
            if (e != null) {
                ToastUtils.show(e.getMessage());
            }
        }

        @Override
        public void onSuccess(Boolean result) {
            if (result) {
                // 设置主播的静音状态
                if (muted) {
                    RtcManager.getInstance().getEngine().enableLocalAudio(false);
                } else {
                    RtcManager.getInstance().getEngine().enableLocalAudio(true);
                }
                activity.runOnUiThread(new MuteHostSeatUiRunnable(this));

                int CMD_MUTE;

                if (muted) {
                    CMD_MUTE = 101;
                } else {
                    CMD_MUTE = 100;
                }

                MuteSeatUser myMuteSeatUser = new MuteSeatUser(seat.getUser());

                String jsonMyUser = VoiceLiveRoomOneVsOnePrivateActivity.getGson(activity).toJson(myMuteSeatUser, MuteSeatUser.class);

                RtmMsg rtmMsg = CmdMessageFactory.getInstance().createCmdMessage(CMD_MUTE, jsonMyUser, VoiceLiveRoomOneVsOnePrivateActivity.isOwner(activity), VoiceLiveRoomOneVsOnePrivateActivity.isOnMic(activity), VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(activity), VoiceLiveRoomOneVsOnePrivateActivity.getEnterData(activity));

                String jsonMSgNotice = VoiceLiveRoomOneVsOnePrivateActivity.getGson(activity).toJson(rtmMsg, RtmMsg.class);

                RtmManager.getInstance().sendChannelMessage(jsonMSgNotice);
            } else {
                ToastUtils.show("请求失败 请稍后再试");
            }
        }

    }

    /**
     * Result of setUserMute. A true reply switches local audio and the seat user's mute flag,
     * refreshes the UI and broadcasts 101 or 100 with a SeatUser built from the enter data.
     * setUserMute only runs while seated, so currentSeatIndex points at a real seat here.
     */
    public static class MuteSelfCallback implements LiveMuteApi.LiveMuteCallback {

        public final VoiceLiveRoomOneVsOnePrivateActivity activity;
        public final boolean muted;

        public MuteSelfCallback(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean muted) {
            this.activity = activity;
            this.muted = muted;
        }

        @Override
        public void onError(ApiException e) {
            if (e != null) {
                ToastUtils.show(e.getMessage());
            }
        }

        @Override
        public void onSuccess(Boolean result) {
            if (result) {
                // 设置主播的静音状态
                if (muted) {
                    RtcManager.getInstance().getEngine().enableLocalAudio(false);

                    VoiceLiveRoomOneVsOnePrivateActivity.getSeats(activity).get(VoiceLiveRoomOneVsOnePrivateActivity.getMySeatIndex(activity)).getUser().setMute(true);
                } else {
                    RtcManager.getInstance().getEngine().enableLocalAudio(true);

                    VoiceLiveRoomOneVsOnePrivateActivity.getSeats(activity).get(VoiceLiveRoomOneVsOnePrivateActivity.getMySeatIndex(activity)).getUser().setMute(false);
                }

                activity.runOnUiThread(new MuteSelfUiRunnable(this));

                int CMD_MUTE;

                if (muted) {
                    CMD_MUTE = 101;
                } else {
                    CMD_MUTE = 100;
                }

                SeatUser myUser = new SeatUser(VoiceLiveRoomOneVsOnePrivateActivity.getEnterData(activity),
                        VoiceLiveRoomOneVsOnePrivateActivity.isOwner(activity), muted, CoreService.Role.host.getValue());

                MuteSeatUser myMuteSeatUser = new MuteSeatUser(myUser);

                String jsonMyUser = VoiceLiveRoomOneVsOnePrivateActivity.getGson(activity).toJson(myMuteSeatUser, MuteSeatUser.class);

                RtmMsg rtmMsg = CmdMessageFactory.getInstance().createCmdMessage(CMD_MUTE, jsonMyUser, VoiceLiveRoomOneVsOnePrivateActivity.isOwner(activity), VoiceLiveRoomOneVsOnePrivateActivity.isOnMic(activity), VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(activity), VoiceLiveRoomOneVsOnePrivateActivity.getEnterData(activity));

                String jsonMSgNotice = VoiceLiveRoomOneVsOnePrivateActivity.getGson(activity).toJson(rtmMsg, RtmMsg.class);

                RtmManager.getInstance().sendChannelMessage(jsonMSgNotice);
            } else {
                ToastUtils.show("请求失败 请稍后再试");
            }
        }

    }
}
