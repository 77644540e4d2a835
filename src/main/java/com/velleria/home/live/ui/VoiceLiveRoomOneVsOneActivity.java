/*
 * Runs a two-seat voice chat room screen. The room owner fills seat 0 by default, and a single
 * guest can take seat 1. The screen joins an RTM messaging channel and an RTC audio channel, loads
 * the seat list from the server, and keeps the `seats` list, the role flags and the panels in step
 * as server answers and channel commands arrive. Most actions (muting, seating, removing, leaving,
 * gifting) call a server API first; on success they broadcast a numbered command over RTM, change
 * local state, and post view changes through runOnUiThread. Startup runs onCreate, then
 * parseIntentData, then checkPermissionsThenStart, and onPermissionsGranted then logs in to RTM,
 * loads seats and binds the UI; leaving runs through closeRoom and leaveRoom, which release both
 * engines. The many public static accessors let anonymous listeners and the nested Runnable and
 * callback classes reach the activity's fields.
 */
package com.velleria.home.live.ui;

import app.dialog.MiniPersonFollowView;
import app.dialog.MiniPersonInfoView;
import app.dialog.PaymentDialog;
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
import com.velleria.base.http.api.apibeans.PayModelBean;
import com.velleria.base.http.api.apibeans.UserMiniProfileBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.AudioVolume;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOne;
import com.velleria.home.live.ui.views.ChatRoomOneVsOneBottomBar;
import com.velleria.home.live.ui.views.MessageEditLayout;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import com.velleria.home.live.ui.views.RtcStatsView;
import com.velleria.home.live.ui.views.VoiceLiveOneVsOneTableView;
import com.velleria.home.live.ui.views.VoiceLiveRoomAudienceNewListDialog;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.gifts.TwoLinesGiftView;
import com.velleria.home.views.gifts.VelleriaGiftsDialog;
import utils.ActivityUtils;
import util.Logger;
import util.StringUtils;
import io.agora.rtc.Constants;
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
import com.google.gson.JsonSyntaxException;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;
import java.util.HashMap;
import java.util.Map;
import analytics.AnalyticsTracker;
import app.chat.message2.CmdMessageParser;
import app.api.request.LiveStopCohostApi;
import app.chat.message2.CmdMessageFactory;
import app.chat.message2.CmdMessageParser.CmdMessageListener;
import app.rtc.RtcManager;
import com.velleria.home.live.cmd.SeatInfo;
import com.velleria.home.live.struct.SeatCmdBean;
import com.velleria.home.live.struct.SeatUser;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import androidx.annotation.NonNull;
import com.velleria.base.http.api.apibeans.GiftGiveGiftsBean;
import com.velleria.base.http.api.apibeans.LiveSeatListBean;
import com.velleria.home.views.gifts.bean.GiftItem;
import com.velleria.home.views.gifts.bean.VelleriaSendGiftInfo;
import gift.sending.SendingQueueManager;
import io.agora.rtm.RtmAttribute;
import org.json.JSONObject;
import com.velleria.base.http.api.apibeans.LiveStartCohostNewBean;
import app.api.request.GiftSendApi;
import app.api.request.LiveCloseRoomRequest;
import app.api.request.LiveRoomModifyRequest;
import app.api.request.LiveRoomOutApi;
import app.api.request.LiveRoomOutApi2;
import app.prefs.UserSession;
import android.content.DialogInterface;
import android.widget.RelativeLayout;
import app.api.request.GiftListApi;
import app.api.request.LiveApplyListApi;
import app.api.request.PayAccountRequest;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.velleria.base.http.api.apibeans.LiveRoomApplyListBean;
import com.velleria.base.http.api.apibeans.PayAccountBean;
import com.velleria.base.http.api.apibeans.PayGoodsGiftCommonBean;
import com.velleria.home.views.gifts.bean.Gift2User;
import utils.DensityUtils;
import util.ResourceUtils;
import actionsheet.MenuItem;
import actionsheet.MenuItemClickListener;
import com.velleria.base.http.api.apibeans.VelleriaChargeBean;
import com.velleria.home.views.charge.VelleriaMoneyChargeDialog;
import app.api.request.PayModelChatApi;
import helper.LiveRoomHelper;
import dialog.BaseDialog;
import app.pay.ChargePayManager;
import androidx.emoji.widget.EmojiEditText;
import com.velleria.base.http.api.apibeans.LiveInvitedConfirmBean;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import com.velleria.base.http.api.apibeans.PayOrderBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import util.KeyboardUtils;
import ic.RoomClosedEvent;
import org.greenrobot.eventbus.EventBus;
import app.api.request.LiveConfirmInviteApi;
import app.api.request.LiveStartCohostApi;
import app.api.request.OtherUserProfileRequest;
import app.api.request.PayChatOrderApi;
import com.velleria.base.http.api.apibeans.LiveRoomAudienceListBean;
import util.SoundPlayerFactory;
import java.util.Arrays;
import app.api.request.LiveSeatListApi;
import app.api.request.LiveMuteApi;
import app.api.request.LiveAddBlackListApi;
import app.api.request.InviteCohostRequest;
import app.api.request.PayOrderCheckApi;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.velleria.base.http.api.apibeans.LiveAddBlackListBean;
import com.velleria.base.http.api.apibeans.LiveInvitedBean;
import com.velleria.base.http.api.apibeans.PayOrderCheckBean;
import wechat.WxApiManager;
import com.velleria.home.views.charge.VelleriaMoneyChargeDialog;
import android.widget.LinearLayout;
import android.widget.Toast;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.velleria.base.http.api.apibeans.LiveRtmHistoryBean;
import dc.NetworkUtils;
import event.BaseEvent;
import event.FollowUserEvent;
import event.LeaveSeatTimeoutEvent;
import event.RechargeResultEvent;
import app.api.request.LiveRtmHistoryApi;
import app.api.request.LiveCohostApplyApi;
import app.api.request.UserRelationFollowingRequest;
import app.dialog2.BrowserDialog;
import app.webbridge.JsBridge;
import com.velleria.home.live.struct.MuteSeatUser;

@Route(path = "/live/voice_1v1_room")
public class VoiceLiveRoomOneVsOneActivity extends AbsLiveActivity{


    /**
     * Handler message code, not a seat index. getMaxSeats returns it, and sendTimerMessage posts
     * it once for the room owner. handleMessage answers it by calling LiveRoomOutApi2.leaveRoom
     * and posting the same code again 30 seconds later, whether the call succeeded or failed.
     * releaseHandler removes pending copies and nulls the handler, which ends the cycle.
     */
    public int hostSeatCode = 100;

    public int ownerSeatCode = 0;


    public static final String DEBUG_TAG = "VoiceLiv_debug";

    /**
     * Same string value as EXTRA_ROOM_INFO further down. parseIntentData reads the room bundle
     * through that constant, so both names address one intent extra, and a caller may use either.
     */
    public static final String VOICE_LIVE_DATA_KEY = "voice_live_data";

    /**
     * Same string value as EXTRA_ENTER_DATA. parseIntentData reads the current user's enter data
     * through that constant.
     */
    public static final String VOICE_LIVE_DATA_ME_KEY = "voice_live_data_me";

    /**
     * Static copy of roomInfo. onPause sets it and onResume clears it, so it is non-null only
     * while this screen is paused, for example while the room runs behind the floating window.
     */
    public static LiveRoomListBean.ListBean currentRoomBean;

    /**
     * onPause sets it to true unless the activity is finishing. onResume and the end of leaveRoom
     * set it back to false, so a room that was left never stays marked.
     */
    public static boolean roomActive;

    /**
     * In-flight flag for gift sending. sendGift sets it before calling GiftSendApi, and both of
     * its callbacks clear it through getRoomActiveFlag, so a second tap while a request is pending
     * only shows a toast. Because it is static, every instance of this screen shares it.
     */
    public static AtomicBoolean roomActive2 = new AtomicBoolean(false);


    @BindView(R.id.edit_topic_layout) public FrameLayout mEditTopicLayout;

    /**
     * Panel for the two seats. refreshSeatLayout hands it the seats list. The command handlers
     * call updateSeat, setSeatState, setSeatsEnabled and updateVolumes on it, always from the UI
     * thread.
     */
    @BindView(R.id.host_panel_1v1) public ChatRoomHostPanelOneVsOne mHostPanel;

    @BindView(R.id.owner_infos_1v1) public FeedAvatarImageView mOwnerAvatar;

    @BindView(R.id.owner_name1v1) public EmojiTextView mOwnerName;

    @BindView(R.id.ownner_relationship_vicon1v1) public AppCompatImageView mOwnerVicon;

    /**
     * Bottom control bar. setRole decides which of its buttons act, setMuteSelf and setMuteAll
     * show the microphone state, and mBottomBarListener receives its clicks.
     */
    @BindView(R.id.one_to_one_room_bottom_control_bar)
    public ChatRoomOneVsOneBottomBar mBottomBar;

    @BindView(R.id.message_list_one_vs_one) public OneVsOneRoomMessageList mMessageList;

    @BindView(R.id.message_unread) public TextView mMessageUnreadTv;

    @BindView(R.id.online_numbers) public TextView mOnlineNumbersTv;

    @BindView(R.id.message_edit_layout) public MessageEditLayout mMessageEdit;

    @BindView(R.id.room_top_rtc_stats)
    public RtcStatsView mStatView;

    @BindView(R.id.background) public SimpleDraweeView mBackground;

    @BindView(R.id.voice_live_room_topic) public EmojiTextView mTopicTv;

    @BindView(R.id.tv_unfollow_in_room)
    public TextView mUnFollowInHeader;

    /**
     * Two-line gift banner, driven by firstLineGiftListener and secondLineGiftListener. showGifts
     * and loadGiftsAndBalance move its bottom margin according to how many gifts the catalogue
     * has.
     */
    @BindView(R.id.two_lines_gift_view_1v1) public TwoLinesGiftView mTwoLinesGiftView;


    public PaymentDialog paymentDialog;

    /**
     * Cached seat price options. ensurePayData fetches it once and later calls reuse it.
     * showCouponDialog and the charge flow in checkCoinsAndCharge read its list; when the list is
     * empty, the first shows a toast and the second skips the price dialog.
     */
    public PayModelBean.DataBean payModel;


    /**
     * Single Gson instance, shared through getGson. It serialises every outgoing RtmMsg,
     * SeatCmdBean, SeatInfo and MuteSeatUser, and parses incoming channel, peer and history
     * payloads.
     */
    public Gson gson = new Gson();


    /**
     * Current user's role. parseIntentData sets owner or audience, and taking a seat switches it
     * to host. Leaving a seat, being removed or stepping down returns it to audience. The bottom
     * bar and the seat panel are refreshed from it after each change.
     */
    public CoreService.Role role = CoreService.Role.audience;


    /**
     * Holds the payment trade number. setTradeNo stores it after requestPayOrder creates an order,
     * and the weixin branch of startPay writes it again. applyForCohost sends it to the server
     * with the seat application.
     */
    public String channelName ;


    /**
     * Index of the seat held by the current non-owner user, or -1 when that user holds none.
     * refreshSeatLayout, acceptInvitedSeat and requestSeat set it. Leaving, removal and room end
     * reset it to -1. Several handlers call seats.get with it, so it must point at a real seat
     * whenever isBusy is true.
     */
    public int hostSeatIndex = -1;

    /**
     * Once refreshSeatLayout has run, this holds exactly two seats in sorted order. Most handlers
     * call get(0) or get(1), or loop over 0..1, without a size check, so they assume the layout
     * has been built.
     */
    public List<Seat> seats = new ArrayList<>(2);


    /**
     * Handles the bottom bar's buttons. Each branch first checks whether the user owns the room
     * (isAnchor) or holds a seat (isOwnerMode).
     */
    public ChatRoomOneVsOneBottomBar.BottomBarListener mBottomBarListener = new ChatRoomOneVsOneBottomBar.BottomBarListener() {
        @Override
        public void onInputClick() {
            // The editor opens only while hidden, so a second tap does not reset it. sendText only
            // shows the soft keyboard for the edit field.
            if (mMessageEdit != null && mMessageEdit.getVisibility()==View.GONE) {
                mMessageEdit.setVisibility(View.VISIBLE);
                mMessageEdit.setEditClicked();
                VoiceLiveRoomOneVsOneActivity.sendText(VoiceLiveRoomOneVsOneActivity.this, mMessageEdit.getMessageEdit());
            }
        }

        @Override
        public void onMuteAll(boolean mute) {

            // The owner switches the whole room's mute through requestAllMute. Anyone else only
            // gets the bar's role reset (host when seated, audience otherwise), which undoes the
            // button's local toggle.
            if (VoiceLiveRoomOneVsOneActivity.isAnchor(VoiceLiveRoomOneVsOneActivity.this)) {
                VoiceLiveRoomOneVsOneActivity.applyHostState(VoiceLiveRoomOneVsOneActivity.this, mute);
            } else {
                if (VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this)) {
                    mBottomBar.setRole(CoreService.Role.host);
                }else {
                    mBottomBar.setRole(CoreService.Role.audience);
                }
            }
        }

        @Override
        public void onSeatRequest(CoreService.Role role, boolean ready) {
            // The owner opens the apply queue. A seated user gets the leave-seat confirmation
            // through updateHostUi(false), which keeps them in the room. An audience member either
            // reopens the queue when `ready` is true or starts the paid seat request in
            // tryApplyForSeat.
            if (role == CoreService.Role.owner){
                showApplyQueue();
            }else if (role == CoreService.Role.host) {
                VoiceLiveRoomOneVsOneActivity.invokeUpdateHostUi(VoiceLiveRoomOneVsOneActivity.this, false);
            }else {
                if (ready) {
                    showApplyQueue();
                }else {
                    tryApplyForSeat();
                }
            }
        }

        @Override
        public void onMuteSelf(boolean mute) {
            if (VoiceLiveRoomOneVsOneActivity.isAnchor(VoiceLiveRoomOneVsOneActivity.this)) {
                // The owner's own mute always targets seats.get(0) through muteOwnSeat. An empty
                // list means the layout was never built, and only a toast is shown.
                if (VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this) != null
                        && VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).size() > 0) {
                    Seat mySeat = VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(0);
                    VoiceLiveRoomOneVsOneActivity.applySeatState(VoiceLiveRoomOneVsOneActivity.this, mySeat, mute);
                }else {
                    ToastUtils.show("\u6570\u636e\u5f02\u5e38\uff0c\u64cd\u4f5c\u5931\u8d25");
                }
            }else {
                // A seated guest mutes through requestUserMute, which refuses while the room is
                // all-muted. Any other user only gets the bar reset to audience.
                if (VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this)){
                    VoiceLiveRoomOneVsOneActivity.updateSpeakerStatic(VoiceLiveRoomOneVsOneActivity.this, mute);
                }else {
                    mBottomBar.setRole(CoreService.Role.audience);
                }
            }
        }

        @Override
        public void onGiftClick() {
            VoiceLiveRoomOneVsOneActivity.showGiftsDialog(VoiceLiveRoomOneVsOneActivity.this);
        }

    };


    public MessageEditLayout.MessageEditListener mMessageEditListener = new MessageEditLayout.MessageEditListener() {
        @Override
        public void onMessageSend(String content) {
            // Empty input shows a toast and sends nothing. Either way, the runnable at the end
            // hides the keyboard.
            if (StringUtils.isEmpty(content)){
                ToastUtils.show("\u60a8\u4e0d\u80fd\u53d1\u7a7a\u7684\u6d88\u606f");
            }else{
                // The factory receives the owner flag, the seated flag and both data beans, and
                // builds the sender part of the chat message from them.
                final RtmMsg msg = RtmMessageFactory.getInstance().createUserChatMessage(content,
                        VoiceLiveRoomOneVsOneActivity.isAnchor(VoiceLiveRoomOneVsOneActivity.this),
                        VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this),
                        VoiceLiveRoomOneVsOneActivity.getRoomInfo(VoiceLiveRoomOneVsOneActivity.this),
                        VoiceLiveRoomOneVsOneActivity.getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));
                // Sent with the history flag set to true, unlike the greeting in fetchRtmHistory,
                // which passes false. The sender appends the same object to its own list on the UI
                // thread right after sending.
                RtmManager.getInstance().sendChannelMessageWithHistory(
                        VoiceLiveRoomOneVsOneActivity.getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(msg, RtmMsg.class),true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMessageList.addChatMessage(msg);
                    }
                });
            }
            // Runs whether or not the content was empty, so the soft keyboard is hidden after
            // every send attempt.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VoiceLiveRoomOneVsOneActivity.applyEditText(VoiceLiveRoomOneVsOneActivity.this, mMessageEdit.getMessageEdit());
                }
            });
        }
    };


    /**
     * loginAndJoinChannel posts this five minutes after a non-owner joins. It loads the owner's
     * mini profile and, when the viewer does not follow the owner yet, shows the follow card
     * through showMiniProfile. Errors are ignored. If the task has not run when closeRoom calls
     * removeCallbacksAndMessages, it is dropped.
     */
    public Runnable mOwnerProfileTask = new Runnable() {
        @Override
        public void run() {
            UserMiniProfileRequest.loadUserMiniProfile(VoiceLiveRoomOneVsOneActivity.getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getUserId(), new UserMiniProfileRequest.UserMiniProfileCallback() {
                @Override
                public void onSuccess(final UserMiniProfileBean.DataBean profile) {
                    // Only show the profile when the room owner is not followed yet
                    if (profile != null && profile.getExtend()!=null) {
                        if (!profile.getExtend().isIs_follower()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    VoiceLiveRoomOneVsOneActivity.showMiniProfile(VoiceLiveRoomOneVsOneActivity.this, profile);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onError(ApiException e) {

                }
            });
        }
    };


    public VoiceLiveOneVsOneTableView.SeatClickListener mSeatClickListener = new VoiceLiveOneVsOneTableView.SeatClickListener() {
        @Override
        public void onSeatClick(Seat bean, int position) {
            Logger.debug(DEBUG_TAG,"HostPanel itemClick bean.getSeatStatus(): " + bean.getStatus());
            // Status 1 means the seat is occupied. The owner gets the seat management menu, and
            // everyone else gets the occupant's profile card through onAudienceSeatTap.
            if (bean.getStatus() == 1) {
                if (VoiceLiveRoomOneVsOneActivity.isAnchor(VoiceLiveRoomOneVsOneActivity.this)) {
                    Logger.debug(DEBUG_TAG,"HostPanel itemClick \u684c\u4e3b\u6237\u70b9\u51fb\u6709\u4eba\u7684\u5ea7\u4f4d");
                    VoiceLiveRoomOneVsOneActivity.onHostSeatTap(VoiceLiveRoomOneVsOneActivity.this, bean);
                }else {
                    Logger.debug(DEBUG_TAG,"HostPanel itemClick \u5176\u4ed6\u7528\u6237\u70b9\u51fb\u6709\u4eba\u7684\u5ea7\u4f4d");
                    VoiceLiveRoomOneVsOneActivity.onAudienceSeatTap(VoiceLiveRoomOneVsOneActivity.this, bean);
                }
            } else if (bean.getStatus() == 2) {
                // Status 2 marks a seat that cannot be used; only a toast is shown.
                ToastUtils.show("\u5f53\u524d\u5ea7\u4f4d\u6682\u65f6\u4e0d\u5141\u8bb8\u4f7f\u7528");
            } else {
                // Any other status, such as 0 for an empty seat, has no effect here. Taking a free
                // seat goes through the bottom bar's seat button and tryApplyForSeat instead.
                bean.getStatus();
            }
        }


        @Override
        public void onBackgroundClick() {
        }
    };



    /**
     * Most callbacks here only log or show a connection toast. onAudioVolumeIndication is the one
     * that feeds the seat panel; it hands its result over through the handler instead of touching
     * views directly.
     */
    public IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onActiveSpeaker(int uid) {
            super.onActiveSpeaker(uid);
            Logger.debug(DEBUG_TAG,"mRtcEngine onActiveSpeaker uid:" + uid);
        }

        @Override
        public void onAudioPublishStateChanged(final String channel, final int oldState, final int newState, final int elapseSinceLastState) {
            super.onAudioPublishStateChanged(channel, oldState, newState, elapseSinceLastState);
            Logger.debug(DEBUG_TAG,"mRtcEngine onAudioPublishStateChanged elapsed:" + oldState);
            Logger.debug(DEBUG_TAG,"mRtcEngine onAudioPublishStateChanged newState:" + newState);
            Logger.debug(DEBUG_TAG,"mRtcEngine onAudioPublishStateChanged elapseSinceLastState:" + elapseSinceLastState);
        }

        @Override
        public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);
            // A null array is ignored. Otherwise one AudioVolume is built per remote speaker, and
            // their volumes are summed into me_volume.
            if (speakers != null) {
                // One extra slot for the local speaker
                AudioVolume[] volumes = new  AudioVolume[speakers.length + 1];
                String channel = null;
                int me_volume = 0;
                // Example: two remote speakers at 40 and 30 with totalVolume 100 give me_volume
                // 70. A seated or owning user then gets a local entry of 30 in the extra last
                // slot. In every other case that slot stays null.
                for (int i = 0; i < speakers.length; i++) {
                    AudioVolume av = new AudioVolume();
                    av.channelId = speakers[i].channelId;
                    av.uid = speakers[i].uid;
                    av.volume = speakers[i].volume;
                    av.vad = speakers[i].vad;
                    volumes[i] = av;
                    me_volume = me_volume + speakers[i].volume;
                    // The first non-empty channel id among the speakers is kept and reused for the
                    // local entry.
                    if (StringUtils.isEmpty(channel)) {
                        channel = speakers[i].channelId;
                    }
                }
                // The part of the total volume not covered by remote speakers is the local one
                if ((me_volume < totalVolume) && (VoiceLiveRoomOneVsOneActivity.isAnchor(VoiceLiveRoomOneVsOneActivity.this)
                        || VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this))) {
                    // The local uid comes from the enter data's agora id. A non-numeric id throws
                    // NumberFormatException, which is caught and leaves the last slot null, so the
                    // panel receives one null entry.
                    try {
                        AudioVolume local_av = new AudioVolume();
                        local_av.uid = Integer.valueOf(VoiceLiveRoomOneVsOneActivity.getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).getAgoraId());
                        local_av.volume = totalVolume - me_volume;
                        local_av.channelId = channel;
                        volumes[volumes.length -1] = local_av;
                    }catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                    }
                }
                // releaseHandler sets the handler to null when the owner closes the room, and the
                // isAlive check keeps messages from going to a destroyed screen. The message code
                // is guestSeatCode (101), which handleMessage routes to mHostPanel.updateVolumes.
                if (VoiceLiveRoomOneVsOneActivity.getHandler(VoiceLiveRoomOneVsOneActivity.this) != null
                        && ActivityUtils.isAlive(VoiceLiveRoomOneVsOneActivity.this)) {
                    Message msg = VoiceLiveRoomOneVsOneActivity.getHandler(VoiceLiveRoomOneVsOneActivity.this)
                            .obtainMessage(VoiceLiveRoomOneVsOneActivity.getInviteRequestCode(VoiceLiveRoomOneVsOneActivity.this));
                    msg.obj = volumes;
                    VoiceLiveRoomOneVsOneActivity.getHandler(VoiceLiveRoomOneVsOneActivity.this).sendMessage(msg);
                }
            }
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            super.onClientRoleChanged(oldRole, newRole);
            Logger.debug(DEBUG_TAG,"mRtcEngine onClientRoleChanged");
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            Logger.debug(DEBUG_TAG,"mRtcEngine onConnectionStateChanged");
            // Each connection state shows a matching toast. States not listed show nothing, and
            // the room does not react further to a failed or lost connection here.
            if (state == Constants.CONNECTION_STATE_DISCONNECTED) {
                ToastUtils.show("\u7f51\u7edc\u65ad\u5f00");
            } else if (state == Constants.CONNECTION_STATE_CONNECTING) {
                ToastUtils.show("\u5efa\u7acb\u7f51\u7edc\u8fde\u63a5\u4e2d");
            } else if (state == Constants.CONNECTION_STATE_CONNECTED) {
                ToastUtils.show("\u7f51\u7edc\u5df2\u8fde\u63a5");
            } else if (state == Constants.CONNECTION_STATE_RECONNECTING) {
                ToastUtils.show("\u91cd\u65b0\u5efa\u7acb\u7f51\u7edc\u8fde\u63a5\u4e2d");
            } else if (state == Constants.CONNECTION_STATE_FAILED) {
                ToastUtils.show("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            Logger.debug(DEBUG_TAG,"mRtcEngine onJoinChannelSuccess");
            ToastUtils.show("\u52a0\u5165\u623f\u95f4\u6210\u529f");
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            Logger.debug(DEBUG_TAG,"mRtcEngine onLeaveChannel");
        }

        @Override
        public void onLocalPublishFallbackToAudioOnly(boolean isFallbackOrRecover) {
            super.onLocalPublishFallbackToAudioOnly(isFallbackOrRecover);
            Logger.debug(DEBUG_TAG,"mRtcEngine onLocalPublishFallbackToAudioOnly isFallbackOrRecover:" + isFallbackOrRecover);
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
        public void onRemoteAudioStateChanged(int uid, int oldState, int newState, int elapsed) {
            super.onRemoteAudioStateChanged(uid, oldState, newState, elapsed);
            Logger.debug(DEBUG_TAG,"mRtcEngine onRemoteAudioStateChanged uid:" + uid);
            Logger.debug(DEBUG_TAG,"mRtcEngine onRemoteAudioStateChanged state:" + oldState);
            Logger.debug(DEBUG_TAG,"mRtcEngine onRemoteAudioStateChanged reason:" + newState);
            Logger.debug(DEBUG_TAG,"mRtcEngine onRemoteAudioStateChanged elapsed:" + elapsed);
        }

        @Override
        public void onRemoteSubscribeFallbackToAudioOnly(int uid, boolean isFallbackOrRecover) {
            super.onRemoteSubscribeFallbackToAudioOnly(uid, isFallbackOrRecover);
            Logger.debug(DEBUG_TAG,"mRtcEngine onRemoteSubscribeFallbackToAudioOnly uid:" + uid);
            Logger.debug(DEBUG_TAG,"mRtcEngine onRemoteSubscribeFallbackToAudioOnly isFallbackOrRecover:" + isFallbackOrRecover);
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            super.onTokenPrivilegeWillExpire(token);
            Logger.debug(DEBUG_TAG,"mRtcEngine onTokenPrivilegeWillExpire");
        }

        @Override
        public void onUserInfoUpdated(int uid, UserInfo userInfo) {
            super.onUserInfoUpdated(uid, userInfo);
            Logger.debug(DEBUG_TAG,"mRtcEngine onUserInfoUpdated");
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            Logger.debug(DEBUG_TAG,"mRtcEngine onUserJoined uid:" + uid);
            Logger.debug(DEBUG_TAG,"mRtcEngine onUserJoined elapsed:" + elapsed);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            Logger.debug(DEBUG_TAG,"mRtcEngine onUserOffline");
        }

    };


    /**
     * Apply-queue page. showApplyQueue builds it once with its listeners; later calls only reload
     * its data and show it again.
     */
    public LiveHosterListPage applyQueueDialog;

    /**
     * Audience list dialog, created once in showAudienceListView. showKickConfirm removes the
     * kicked row from it through getAudienceDialog.
     */
    public VoiceLiveRoomAudienceNewListDialog audienceListDialog;

    /**
     * Gift picker. loadGiftsAndBalance or showGifts creates it. sendGift and the charge flow
     * update the balance it shows through getGiftsDialog.
     */
    public VelleriaGiftsDialog giftsDialog;

    public ShareDialog shareDialog;

    public VoiceEffectTestDialog voiceEffectTestDialog;

    /**
     * floatWindowConnection sets this once the floating window service is bound. The minimise
     * paths read it to push roomInfo to the service; disconnection leaves the old reference in
     * place.
     */
    public VoiceLiveFloatWinfowServices floatWindowService;

    /**
     * Shared by showSeatMenu and showAudienceSeatMenu and created by whichever runs first. Menu
     * items reach it through getRoomController so they can dismiss it.
     */
    public ActionSheetDialog actionSheet;

    public TopicEditDialog topicEditDialog;

    public VoiceLiveTopicDialog voiceLiveTopicDialog;

    public VoiceEffectDialog voiceEffectDialog;

    /**
     * Enter-sound player, created by initEnterSound for the owner only. leaveRoom stops and
     * releases it when it exists; an IllegalStateException from either call is printed.
     */
    public MediaPlayer bgmPlayer;

    public MiniPersonInfoView miniPersonInfoView;

    public MiniPersonFollowView miniPersonFollowView;



    /**
     * Current user's data from the EXTRA_ENTER_DATA intent extra, including the agora id, both
     * tokens, identity, and the room's all-mute and coupon flags. Several handlers change those
     * flags in place, so this object is the live state for them.
     */
    public LiveRoomEnterDataBean enterData;

    /**
     * Room and owner data from the EXTRA_ROOM_INFO intent extra. parseIntentData finishes the
     * screen when it is missing, so later code uses it without null checks.
     */
    public LiveRoomListBean.ListBean roomInfo;

    /**
     * Summary returned by LiveCloseRoomRequest when the owner closes the room. leaveRoom adds it
     * to the finish page bundle for the owner when it is non-null.
     */
    public LiveCloseRoomBean.DataBean closeRoomData;


    /**
     * True while this non-owner user holds a seat. Read through isOwnerMode and written through
     * setOwnerMode. refreshSeatLayout and the two seat-taking paths set it; the leave, removal and
     * room-end handlers clear it.
     */
    public boolean isBusy;

    /**
     * Marks a wallet charge started from the gift dialog. While it is set, the next recharge
     * result event goes to ChargePayManager instead of starting a seat application;
     * onCustomMessageEvent then clears it.
     */
    public boolean autoStartFlag;

    /**
     * Set at the start of initRoomUi. refreshSeatLayout returns early until it is true, so seats
     * are never built before the views and listeners are bound.
     */
    public boolean mIsOwner;


    /**
     * Set right after initRtcEngine issues joinChannel. refreshSeatLayout waits for it too.
     * tryApplyForSeat refuses while views and seats are ready but this flag is still false.
     */
    public boolean mIsReconnecting;

    /**
     * True when the signed-in user id equals the room owner's id. Read through isAnchor.
     * parseIntentData fixes it for the life of the screen.
     */
    public boolean isCohosting;

    /**
     * True when payMicCallback received the "account" pay method. The next recharge result event
     * then goes to ChargePayManager.notifyResult, and the flag is cleared.
     */
    public boolean audioPublished;

    /**
     * Set through accessSetSeatsLoaded once the seat list request answers, whether it succeeded or
     * failed. refreshSeatLayout and tryApplyForSeat check it.
     */
    public boolean enterDataReady;


    /**
     * Voice effect choice (0, 1 or 2) from the effect dialog, read and written through
     * getPendingSeatIndex and setPendingSeatIndex. autoJoinSeat passes it back to
     * showWithSelection.
     */
    public int mRoomState = 0;


    // rtm channel
    public RtmChannelListener channelListener = new RtmChannelListener() {
        @Override
        public void onMemberCountUpdated(final int count) {
            Logger.debug("VoiceLiv_debug", "rtm create channel onMemberCountUpdated");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The member count is formatted with a fixed suffix and written to the header
                    // on the UI thread.
                    mOnlineNumbersTv.setText(String.format("%s ", count + "人在线"));
                }
            });
        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> attributeList) {
            Logger.debug("VoiceLiv_debug", "rtm create channel onAttributesUpdated");
        }

        @Override
        public void onMessageReceived(final RtmMessage message, RtmChannelMember fromMember) {
            if (message != null) {
                Logger.debug("VoiceLiv_debug", "rtm create channel onMessageReceived:" + message.getText());
            }

            // Text messages are parsed on the UI thread. chat_msg entries are appended to the
            // list, cmd_msg entries go to CmdMessageParser with roomEventListener, and any other
            // type is dropped.
            if (message != null && StringUtils.isNotEmpty(message.getText())) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Malformed JSON is caught and logged, the same as in the peer listener
                        // below.
                        try {
                            RtmMsg msg = VoiceLiveRoomOneVsOneActivity.getGson(VoiceLiveRoomOneVsOneActivity.this)
                                    .fromJson(message.getText(), RtmMsg.class);
                            if (msg != null && StringUtils.isEqual("chat_msg", msg.getType())) {
                                mMessageList.addChatMessage(msg);
                            } else if (msg != null && StringUtils.isEqual("cmd_msg", msg.getType())) {
                                CmdMessageParser.getInstance().parse(msg,
                                        VoiceLiveRoomOneVsOneActivity.getRoomRequester(VoiceLiveRoomOneVsOneActivity.this));
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        @Override
        public void onMemberLeft(RtmChannelMember member) {
            Logger.debug("VoiceLiv_debug", "rtm create channel onMemberLeft");
            // A departing owner is not reported here. For anyone else, the seats are searched by
            // agora id, and a seated member who left produces a toast about the other side's
            // network.
            if (member != null && StringUtils.isNotEmpty(member.getUserId())
                    && !StringUtils.isEqual(VoiceLiveRoomOneVsOneActivity.getRoomInfo(VoiceLiveRoomOneVsOneActivity.this)
                    .getAgoraId(), member.getUserId())) {
                // 连麦成员中是否有离开的
                int micId = -1;
                List seats = VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this);
                for (int i = 0; i < VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).size(); i++) {
                    if (VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(i).getUser() != null
                            && StringUtils.isEqual(member.getUserId(),
                            VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(i).getUser()
                                    .getAgoraId())) {
                        micId = i;
                        break;
                    }
                }
                if (micId >= 0) {
                    // 有麦上的成员离开
                    ToastUtils.show("当前通话对方网络不佳");
                }
            }
        }

        @Override
        public void onMemberJoined(RtmChannelMember member) {
            Logger.debug("VoiceLiv_debug", "rtm create channel onMemberJoined :" + member.getUserId());
            // Any member other than the current user joining triggers a fresh seat list load,
            // which rebuilds the layout through refreshSeatLayout. The member's user id is read
            // without a null check.
            if (!StringUtils.isEqual(VoiceLiveRoomOneVsOneActivity.getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this)
                    .getAgoraId(), member.getUserId())) {
                // 有对方进入房间
                VoiceLiveRoomOneVsOneActivity.accessSyncSeatState(VoiceLiveRoomOneVsOneActivity.this);
            }
        }

        @Override
        public void onImageMessageReceived(RtmImageMessage rtmImageMessage, RtmChannelMember
                rtmChannelMember) {
            Logger.debug("VoiceLiv_debug", "rtm create channel onImageMessageReceived");
        }

        @Override
        public void onFileMessageReceived(RtmFileMessage rtmFileMessage, RtmChannelMember
                rtmChannelMember) {
            Logger.debug("VoiceLiv_debug", "rtm create channel onFileMessageReceived");
        }
    };


    /**
     * Result listener for the seat payment dialog. Its roomId, userId and pushUrl arguments are
     * forwarded as requestPayOrder's payType, cohostTime and payMethod; the last argument becomes
     * the coupon code.
     */
    public PaymentDialog.PaymentListener payMicCallback = new PaymentDialog.PaymentListener() {
        @Override
        public void onPay(boolean free, String roomId, String userId, String pushUrl) {
            // Clearing autoStartFlag and setting audioPublished from the pay method decides how
            // onCustomMessageEvent routes the next recharge result.
            VoiceLiveRoomOneVsOneActivity.this.autoStartFlag = false;
            VoiceLiveRoomOneVsOneActivity.this.audioPublished =
                    StringUtils.isEqual(pushUrl, "account");
            // A free seat uses the coupon code "new_chat" and is tracked as free_mic. A paid seat
            // with the "account" method goes through the coin check in checkCoinsAndCharge. Any
            // other method creates the order directly with an empty coupon code and is tracked as
            // pay_mic.
            if (free) {
                VoiceLiveRoomOneVsOneActivity.invokeSendChatMsg(VoiceLiveRoomOneVsOneActivity.this,
                        roomId, userId, pushUrl, "new_chat");

                // 麦位统计
                try {
                    Map<String, Object> params = new HashMap<>();
                    params.put("1v1_pub_room_action", "free_mic");
                    AnalyticsTracker.getInstance().trackObjectEvent("chat_event", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (VoiceLiveRoomOneVsOneActivity.this.audioPublished) {
                    VoiceLiveRoomOneVsOneActivity.invokeSendSystemMsg(VoiceLiveRoomOneVsOneActivity.this,
                            roomId, userId, pushUrl);
                } else {
                    VoiceLiveRoomOneVsOneActivity.invokeSendChatMsg(VoiceLiveRoomOneVsOneActivity.this,
                            roomId, userId, pushUrl, "");

                    // 麦位统计
                    try {
                        Map<String, Object> params = new HashMap<>();
                        params.put("1v1_pub_room_action", "pay_mic");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };


    // rtm client
    public RtmClientListener clientListener = new RtmClientListener() {
        @Override
        public void onConnectionStateChanged(int i, int i1) {
        }

        @Override
        public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
            // Peer messages carry the commands this class sends to single users, such as 1, 2, 5
            // and 200. Every parsed message goes to CmdMessageParser whatever its type, and
            // malformed JSON is only printed.
            if (rtmMessage != null && StringUtils.isNotEmpty(rtmMessage.getText())) {
                try {
                    RtmMsg msg = VoiceLiveRoomOneVsOneActivity.getGson(VoiceLiveRoomOneVsOneActivity.this)
                            .fromJson(rtmMessage.getText(), RtmMsg.class);
                    if (msg != null) {
                        CmdMessageParser.getInstance().parse(msg,
                                VoiceLiveRoomOneVsOneActivity.getRoomRequester(VoiceLiveRoomOneVsOneActivity.this));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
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
        public void onMediaDownloadingProgress(RtmMediaOperationProgress
                                                       rtmMediaOperationProgress, long l) {

        }

        @Override
        public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

        }

        @Override
        public void onTokenExpired() {

        }
    };

    /**
     * Voice effect dialog shared by acceptInvitedSeat, requestSeat and autoJoinSeat. It is created
     * once, and each call hands it a new listener.
     */
    public VoiceEffectDialog flowHelper;

    /**
     * Receives commands that CmdMessageParser decoded from channel and peer messages. Handlers
     * that change seats assume the seats list already holds two entries, and they post view
     * changes to the UI thread.
     */
    public CmdMessageListener roomEventListener = new CmdMessageListener() {
        @Override
        public void onMicStarted() {
            // Clears the room-wide mute flag in the enter data, so requestUserMute and muteSeat
            // are allowed again.
            VoiceLiveRoomOneVsOneActivity.getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).setAllMute(false);
            ToastUtils.show("全场静音模式已解除");
        }

        @Override
        public void onSeatInfoReceived(SeatInfo seatInfo) {
            int index = seatInfo.getSeatIndex();
            // Only index 1 passes: 0 and anything above 1 are dropped, so a channel message never
            // overwrites the owner's seat. occupySeat then acts only when the message's seat
            // status is 1.
            if (seatInfo == null || index <= 0 || index > 1) {
                return;
            }
            VoiceLiveRoomOneVsOneActivity.updateSeatInfo(VoiceLiveRoomOneVsOneActivity.this, index, seatInfo);
        }

        @Override
        public void onUserJoined(final RtmMsg.FromUserBean user) {
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A system line with the joining user's details is added to the list on the UI
                    // thread.
                    RtmMsg msg = RtmMessageFactory.getInstance().createSystemMessage(OneVsOneRoomMessageList.MESSAGE_TEXT_FIVE, user);
                    VoiceLiveRoomOneVsOneActivity.this.mMessageList.addChatMessage(msg);
                }
            });
        }

        @Override
        public void onSeatLocked(RtmMsg.FromUserBean user, int index) {
            // handleSeatChange forwards to onHostApprovedSeat. That method opens the voice effect
            // dialog and takes the seat when it is still free and the user is not seated.
            VoiceLiveRoomOneVsOneActivity.handleSeatChange(VoiceLiveRoomOneVsOneActivity.this, index);
        }

        // A seated user left: if it is our own seat, step down to audience, else stop hearing that seat.
        @Override
        public void onSeatUnlocked(RtmMsg.FromUserBean user, final int index) {
            try {
                // Only seat 1 is handled, and only while someone sits there. Any exception in the
                // handler is printed.
                if (index > 0 && index <= 1 && VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index).getUser() != null) {
                    // For another user's seat, the local client stops playing that user's stream.
                    // For the current user's own seat, the user becomes audience again: client
                    // role 2, local audio off, flags reset, both bars refreshed, and the server
                    // told through stopCohost without a listener.
                    if (!VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this) || index != VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this)) {
                        RtcManager.getInstance().getEngine().muteRemoteAudioStream(Integer.valueOf(VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index).getUser().getAgoraId()), true);
                    } else {
                        ToastUtils.show("已下麦");
                        RtcManager.getInstance().getEngine().setClientRole(2);
                        RtcManager.getInstance().getEngine().enableLocalAudio(false);
                        VoiceLiveRoomOneVsOneActivity.setOwnerMode(VoiceLiveRoomOneVsOneActivity.this, false);
                        VoiceLiveRoomOneVsOneActivity.setSeatIndex(VoiceLiveRoomOneVsOneActivity.this, -1);
                        VoiceLiveRoomOneVsOneActivity.setRole(VoiceLiveRoomOneVsOneActivity.this, CoreService.Role.audience);
                        VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                VoiceLiveRoomOneVsOneActivity.this.mBottomBar.setRole(VoiceLiveRoomOneVsOneActivity.getRole(VoiceLiveRoomOneVsOneActivity.this));
                                VoiceLiveRoomOneVsOneActivity.this.mHostPanel.setRole(VoiceLiveRoomOneVsOneActivity.getRole(VoiceLiveRoomOneVsOneActivity.this));
                            }
                        });
                        LiveStopCohostApi.stopCohost(VoiceLiveRoomOneVsOneActivity.getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId(), VoiceLiveRoomOneVsOneActivity.getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).getUserId(), null);
                    }
                    // In both cases the seat is emptied on the UI thread. The seat buttons then
                    // follow the coupon rule used elsewhere: when the room accepts coupons they
                    // are enabled if the user has one, and otherwise they are disabled.
                    VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index).setUser(null);
                            VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index).setIndexAndStatus(index, 0);
                            VoiceLiveRoomOneVsOneActivity.this.mHostPanel.updateSeat(index, VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index));
                            if (VoiceLiveRoomOneVsOneActivity.getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).isCanUseCoupon()) {
                                VoiceLiveRoomOneVsOneActivity.this.mHostPanel.setSeatsEnabled(VoiceLiveRoomOneVsOneActivity.getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).isCouponAvaible());
                            } else {
                                VoiceLiveRoomOneVsOneActivity.this.mHostPanel.setSeatsEnabled(false);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSeatUserMuted(SeatUser user, RtmMsg.FromUserBean fromUser) {
            // This callback unmutes: it clears the matching user's mute flag and, for the current
            // user, enables local audio. onSeatUserUnmuted below does the reverse. A user without
            // an agora id is ignored.
            if (user == null || !StringUtils.isNotEmpty(user.getAgoraId())) {
                return;
            }
            // Finds the seat whose occupant has the same agora id, checking indices 0 and 1. An
            // unknown user stops the handler.
            int seatIndex = -1;
            for (int i = 0; i <= 1; i++) {
                if (VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(i).getUser() != null && StringUtils.equals(VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(i).getUser().getAgoraId(), user.getAgoraId())) {
                    seatIndex = i;
                    break;
                }
            }
            if (seatIndex < 0) {
                return;
            }
            // Local audio changes only when the target is the current user and that user owns the
            // room or holds a seat. A seated guest unmuted by the room owner's uid also gets a
            // toast, and the forced-mute flag in the enter data is cleared.
            if ((VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this) || VoiceLiveRoomOneVsOneActivity.isAnchor(VoiceLiveRoomOneVsOneActivity.this)) && StringUtils.equals(VoiceLiveRoomOneVsOneActivity.getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).getAgoraId(), user.getAgoraId())) {
                RtcManager.getInstance().getEngine().enableLocalAudio(true);
                if (VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this) && !VoiceLiveRoomOneVsOneActivity.isAnchor(VoiceLiveRoomOneVsOneActivity.this) && fromUser != null && StringUtils.equals(VoiceLiveRoomOneVsOneActivity.getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getUserId(), fromUser.getUid())) {
                    ToastUtils.show("桌主已将为您解除静音");
                    VoiceLiveRoomOneVsOneActivity.getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).setForeMuteByOwner(false);
                }
                VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        VoiceLiveRoomOneVsOneActivity.this.mBottomBar.setMuteSelf(false);
                    }
                });
            }
            final int finalSeatIndex = seatIndex;
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(finalSeatIndex).getUser().setMute(false);
                    VoiceLiveRoomOneVsOneActivity.this.mHostPanel.setSeatState(finalSeatIndex, false);
                }
            });
        }

        @Override
        public void onSeatUserUnmuted(SeatUser user, RtmMsg.FromUserBean fromUser) {
            // Mirror of onSeatUserMuted. It sets the matching user's mute flag and, for the
            // current user, disables local audio and shows the bottom bar as muted.
            if (user == null || !StringUtils.isNotEmpty(user.getAgoraId())) {
                return;
            }
            int seatIndex = -1;
            for (int i = 0; i <= 1; i++) {
                if (VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(i).getUser() != null && StringUtils.equals(VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(i).getUser().getAgoraId(), user.getAgoraId())) {
                    seatIndex = i;
                    break;
                }
            }
            if (seatIndex < 0) {
                return;
            }
            if ((VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this) || VoiceLiveRoomOneVsOneActivity.isAnchor(VoiceLiveRoomOneVsOneActivity.this)) && StringUtils.equals(VoiceLiveRoomOneVsOneActivity.getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).getAgoraId(), user.getAgoraId())) {
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                // The forced-mute flag is set only when the command came from the room owner's uid
                // and the current user is a seated guest, not the owner.
                if (VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this) && !VoiceLiveRoomOneVsOneActivity.isAnchor(VoiceLiveRoomOneVsOneActivity.this) && fromUser != null && StringUtils.equals(VoiceLiveRoomOneVsOneActivity.getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getUserId(), fromUser.getUid())) {
                    ToastUtils.show("桌主已将您静音");
                    VoiceLiveRoomOneVsOneActivity.getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).setForeMuteByOwner(true);
                }
                VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        VoiceLiveRoomOneVsOneActivity.this.mBottomBar.setMuteSelf(true);
                    }
                });
            }
            final int finalSeatIndex = seatIndex;
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(finalSeatIndex).getUser().setMute(true);
                    VoiceLiveRoomOneVsOneActivity.this.mHostPanel.setSeatState(finalSeatIndex, true);
                }
            });
        }

        @Override
        public void onSeatMuted(RtmMsg.FromUserBean fromUser, int index) {
        }

        // Kicked out of the room: leave the own seat first if seated.
        @Override
        public void onRoomStarted() {
            // A seated user gives up the seat first: audience role, local audio off, command 8
            // with the own seat index to the channel, and the seat emptied. The UI runnable reads
            // hostSeatIndex before resetting it to -1, so its panel update still finds the right
            // seat.
            if (VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this)) {
                RtcManager.getInstance().getEngine().setClientRole(2);
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                String data = VoiceLiveRoomOneVsOneActivity.getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(new SeatCmdBean("" + VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this)), SeatCmdBean.class);
                RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(8, data, VoiceLiveRoomOneVsOneActivity.isAnchor(VoiceLiveRoomOneVsOneActivity.this), VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this), VoiceLiveRoomOneVsOneActivity.getRoomInfo(VoiceLiveRoomOneVsOneActivity.this), VoiceLiveRoomOneVsOneActivity.getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));
                RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomOneVsOneActivity.getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(msg, RtmMsg.class));
                VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this)).setUser(null);
                VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this)).setIndexAndStatus(VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this), 0);
                VoiceLiveRoomOneVsOneActivity.setRole(VoiceLiveRoomOneVsOneActivity.this, CoreService.Role.audience);
                VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        VoiceLiveRoomOneVsOneActivity.this.mHostPanel.updateSeat(VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this), VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this)));
                        VoiceLiveRoomOneVsOneActivity.this.mHostPanel.setRole(VoiceLiveRoomOneVsOneActivity.getRole(VoiceLiveRoomOneVsOneActivity.this));
                        VoiceLiveRoomOneVsOneActivity.this.mBottomBar.setRole(VoiceLiveRoomOneVsOneActivity.getRole(VoiceLiveRoomOneVsOneActivity.this));
                        VoiceLiveRoomOneVsOneActivity.setOwnerMode(VoiceLiveRoomOneVsOneActivity.this, false);
                        VoiceLiveRoomOneVsOneActivity.setSeatIndex(VoiceLiveRoomOneVsOneActivity.this, -1);
                    }
                });
            }
            // After the toast, the room is left through closeRoom(false). For a non-owner that
            // calls LiveRoomOutApi and then leaveRoom(false), so the screen finishes without the
            // finish page.
            ToastUtils.show("您已被踢出房间");
            VoiceLiveRoomOneVsOneActivity.setVoiceEnabled(VoiceLiveRoomOneVsOneActivity.this, false);
        }

        @Override
        public void onRoomEnded() {
            // A seated user's seat is emptied first. Both paths then call closeRoom(true), which
            // ends in leaveRoom(true) and opens the finish page.
            ToastUtils.show("房间已关闭");
            if (VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this)) {
                RtcManager.getInstance().getEngine().setClientRole(2);
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this)).setUser(null);
                VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this)).setIndexAndStatus(VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this), 0);
                VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        VoiceLiveRoomOneVsOneActivity.this.mHostPanel.updateSeat(VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this), VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this)));
                        VoiceLiveRoomOneVsOneActivity.setOwnerMode(VoiceLiveRoomOneVsOneActivity.this, false);
                        VoiceLiveRoomOneVsOneActivity.setSeatIndex(VoiceLiveRoomOneVsOneActivity.this, -1);
                        VoiceLiveRoomOneVsOneActivity.setVoiceEnabled(VoiceLiveRoomOneVsOneActivity.this, true);
                    }
                });
                // This return keeps closeRoom from running twice. In the seated case it already
                // runs at the end of the UI runnable, after the index is reset.
                return;
            }
            VoiceLiveRoomOneVsOneActivity.setVoiceEnabled(VoiceLiveRoomOneVsOneActivity.this, true);
        }

        @Override
        public void onTitleUpdated(final String title) {
            // An empty title is ignored, so the shown topic is never cleared by a blank command.
            if (StringUtils.isEmpty(title)) {
                return;
            }
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VoiceLiveRoomOneVsOneActivity.getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).setTitle(title);
                    VoiceLiveRoomOneVsOneActivity.this.mTopicTv.setText(title);
                }
            });
        }

        @Override
        public void onUserTitle(String userId, String title) {
        }

        @Override
        public void onSeatKicked(RtmMsg.FromUserBean fromUser, final int index) {
            try {
                // Handled only for seat 1, and only when the command's sender uid equals the
                // occupant's uid, that is, when the seated user stepped down themselves. The
                // stream is then muted locally, and the seat is emptied with the same coupon rule
                // as onSeatUnlocked.
                if (index > 0 && index <= 1 && VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index).getUser() != null && fromUser != null && StringUtils.equals(fromUser.getUid(), VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index).getUser().getUid())) {
                    RtcManager.getInstance().getEngine().muteRemoteAudioStream(Integer.valueOf(VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index).getUser().getAgoraId()), true);
                    VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index).setUser(null);
                            VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index).setIndexAndStatus(index, 0);
                            VoiceLiveRoomOneVsOneActivity.this.mHostPanel.updateSeat(index, VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index));
                            if (VoiceLiveRoomOneVsOneActivity.getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).isCanUseCoupon()) {
                                VoiceLiveRoomOneVsOneActivity.this.mHostPanel.setSeatsEnabled(VoiceLiveRoomOneVsOneActivity.getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).isCouponAvaible());
                            } else {
                                VoiceLiveRoomOneVsOneActivity.this.mHostPanel.setSeatsEnabled(false);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The host invites this user to take a seat.
        @Override
        public void onNoticeReceived(final RtmMsg.FromUserBean user) {
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Any earlier dialog is dismissed first, so only this invitation remains on
                    // screen.
                    VoiceLiveRoomOneVsOneActivity.clearPendingInvite(VoiceLiveRoomOneVsOneActivity.this);
                    String content = String.format("桌主 %s 邀请你上桌，参与聊天", user.getUName());
                    // createAlertDialog forwards the texts and both runnables in order to
                    // showConfirmDialog. The first runnable, paired with the first button text,
                    // only dismisses the dialog; the second takes the seat.
                    VoiceLiveRoomOneVsOneActivity.setDialog(VoiceLiveRoomOneVsOneActivity.this, VoiceLiveRoomOneVsOneActivity.createAlertDialog(VoiceLiveRoomOneVsOneActivity.this, "提示", content, "取消", "确认", new Runnable() {
                        @Override
                        public void run() {
                            VoiceLiveRoomOneVsOneActivity.exitRoomStatic(VoiceLiveRoomOneVsOneActivity.this);
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            VoiceLiveRoomOneVsOneActivity.exitRoomAction(VoiceLiveRoomOneVsOneActivity.this);
                            // After dismissing, the first free seat from index 1 is looked up, and
                            // -1 means none is free. A user who is already seated is told so.
                            // Otherwise a from-user for the current user is built, and the
                            // three-argument handleSeatMessage calls inviteUserToSeat, which
                            // confirms with the server before acceptInvitedSeat runs.
                            int index = VoiceLiveRoomOneVsOneActivity.getPendingCount(VoiceLiveRoomOneVsOneActivity.this);
                            if (index < 0) {
                                ToastUtils.show("已经没有空座位了");
                            } else if (VoiceLiveRoomOneVsOneActivity.checkUserAllowed(VoiceLiveRoomOneVsOneActivity.this, VoiceLiveRoomOneVsOneActivity.getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).getUserId())) {
                                ToastUtils.show(String.format("%s 已经入座了", "您"));
                            } else {
                                RtmMsg.FromUserBean user2 = RtmMessageFactory.getInstance().buildFromUser(VoiceLiveRoomOneVsOneActivity.isAnchor(VoiceLiveRoomOneVsOneActivity.this), VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this), VoiceLiveRoomOneVsOneActivity.getRoomInfo(VoiceLiveRoomOneVsOneActivity.this), VoiceLiveRoomOneVsOneActivity.getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));
                                VoiceLiveRoomOneVsOneActivity.handleSeatMessage(VoiceLiveRoomOneVsOneActivity.this, index, user2);
                            }
                        }
                    }));
                }
            });
        }

        @Override
        public void onBalanceUpdated(long time, int rate, String userId) {
        }

        @Override
        public void onMicStopped() {
            // Sets the room-wide mute flag. A seated current user also loses local audio and sees
            // the mute button switched on.
            VoiceLiveRoomOneVsOneActivity.getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).setAllMute(true);
            ToastUtils.show("桌主已开启全场静音模式");
            if (VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this)) {
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        VoiceLiveRoomOneVsOneActivity.this.mBottomBar.setMuteSelf(true);
                    }
                });
            }
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The loop covers index 1 only, the guest seat, matching the owner-excluded
                    // room mute. Only an occupied seat with a user is marked muted before the
                    // panel is refreshed.
                    for (int i = 1; i <= 1; i++) {
                        if (VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(i).getUser() != null && VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(i).getStatus() == 1) {
                            VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(i).getUser().setMute(true);
                        }
                    }
                    VoiceLiveRoomOneVsOneActivity.this.mHostPanel.setHostEnabled(true);
                }
            });
        }

        @Override
        public void onChatMessage(RtmMsg msg) {
            // Chat-path messages go to dispatchGiftMessage, which only queues gift commands whose
            // subType is 300.
            VoiceLiveRoomOneVsOneActivity.handleRtmMessage(VoiceLiveRoomOneVsOneActivity.this, msg);
        }
    };

  /**
   * Payment dialog reached through getRoomTimer and setRoomTimer. showCouponDialog and the onShow
   * hook in checkCoinsAndCharge create it lazily.
   */
  public PaymentDialog callManager;

  public VoiceEffectTestDialog audioController;


  public OneVsOneRoomMessageList.ItemClickListener messageListener =
      new OneVsOneRoomMessageList.ItemClickListener() {
        @Override public void onAgree(final RtmMsg.FromUserBean bean, final int code) {
          VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
            @Override public void run() {
              // Only item code 300 opens the allow-seat confirmation, with fromRequest false;
              // other codes do nothing.
              if (300 == code) {
                handleFromUser(VoiceLiveRoomOneVsOneActivity.this, bean, false);
              }
            }
          });
        }

        @Override public void onAvatarClick(RtmMsg.FromUserBean bean, int code) {
          openUserProfileCard(VoiceLiveRoomOneVsOneActivity.this, bean.getUid(),
              bean.getIdentity());
        }
      };

  /**
   * Handler message code for volume arrays. getInviteRequestCode returns it,
   * onAudioVolumeIndication posts it, and handleMessage passes the array to the seat panel.
   * closeRoom removes pending copies.
   */
  public int guestSeatCode = 101;

  /**
   * Built with the no-argument constructor, so it uses the looper of the thread that creates the
   * activity. Two message codes arrive: hostSeatCode for the repeating LiveRoomOutApi2 call and
   * guestSeatCode for volume arrays.
   */
  public Handler handler = new Handler() {
    @Override public void handleMessage(@NonNull Message message) {
      // hostSeatCode (100) through getMaxSeats. The call repeats itself; only releaseHandler,
      // which nulls the field, or removing pending messages stops it.
      if (message.what == getMaxSeats(VoiceLiveRoomOneVsOneActivity.this)) {
        // Repeats every 30 seconds, whether the request succeeded or failed
        LiveRoomOutApi2.leaveRoom(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId(),
            new LiveRoomOutApi2.RoomOutCallback() {
              @Override public void onError(ApiException error) {
                // The null check matters once releaseHandler has set the field to null: a response
                // that arrives later then ends the cycle instead of posting again.
                if (getHandler(VoiceLiveRoomOneVsOneActivity.this) != null) {
                  Message msg = getHandler(VoiceLiveRoomOneVsOneActivity.this).obtainMessage(
                      getMaxSeats(VoiceLiveRoomOneVsOneActivity.this));
                  getHandler(VoiceLiveRoomOneVsOneActivity.this).sendMessageDelayed(msg, 30000L);
                }
              }

              @Override public void onSuccess() {
                if (getHandler(VoiceLiveRoomOneVsOneActivity.this) != null) {
                  Message msg = getHandler(VoiceLiveRoomOneVsOneActivity.this).obtainMessage(
                      getMaxSeats(VoiceLiveRoomOneVsOneActivity.this));
                  getHandler(VoiceLiveRoomOneVsOneActivity.this).sendMessageDelayed(msg, 30000L);
                }
              }
            });
      } else if (message.what == getInviteRequestCode(VoiceLiveRoomOneVsOneActivity.this)) {
        // The array has one entry per remote speaker plus a last slot that is null when no local
        // share was added.
        AudioVolume[] audioVolumeArray = (AudioVolume[]) message.obj;
        VoiceLiveRoomOneVsOneActivity.this.mHostPanel.updateVolumes(audioVolumeArray);
      }
    }
  };

  /**
   * Raw seat list from the last LiveSeatListApi success. refreshSeatLayout uses at most its first
   * two entries, and an empty list yields the default layout of owner plus empty seat.
   */
  public List<LiveSeatListBean.DataBean> seatList = new ArrayList<>();


  public TopicEditDialog.TopicSubmitListener topicListener = new TopicEditDialog.TopicSubmitListener() {
    // Topic edit submit. The new title goes to LiveRoomModifyRequest, and only a true result
    // updates the title view, roomInfo and the channel through sendTopicChangedMessage; false
    // shows a retry toast.
    @Override public void onSubmit(final String topic) {
      String data;
      try {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("roomId", getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId());
        jsonObject.put("title", topic);
        data = jsonObject.toString();
      } catch (Exception e) {
        e.printStackTrace();
        // When building the JSON fails, the body is "{}" and the request carries neither the room
        // id nor the title.
        data = "{}";
      }

      LiveRoomModifyRequest.request(data, new LiveRoomModifyRequest.LiveRoomModifyCallback() {
        @Override public void onError(ApiException error) {
          if (error != null) {
            ToastUtils.show(error.getMessage());
          }
        }

        @Override public void onSuccess(Boolean result) {
          if (result) {
            VoiceLiveRoomOneVsOneActivity.this.mTopicTv.setText(topic);
            getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).setTitle(topic);
            handleRoomMessage(VoiceLiveRoomOneVsOneActivity.this, topic);
          } else {
            ToastUtils.show("修改话题提交失败 请稍后再试");
          }
        }
      });
      // The edit dialog is dismissed right away, before the server answers. getLiveController
      // returns mRoomHelper, which showTopicEditCardView creates before this listener can fire.
      VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
        @Override public void run() {
          getLiveController(VoiceLiveRoomOneVsOneActivity.this).dismiss();
        }
      });
    }
  };


  /**
   * True while this activity is bound to the floating window service. onResume, onRestart and
   * leaveRoom check it before unbinding and then clear it, so each bind is undone once.
   */
  public boolean isFloatWindowBound = false;

  public ServiceConnection floatWindowConnection = new ServiceConnection() {
    @Override public void onServiceConnected(ComponentName name, IBinder service) {
      VoiceLiveFloatWinfowServices.FloatWindowBinder floatBinder =
          (VoiceLiveFloatWinfowServices.FloatWindowBinder) service;
      // Keeps the bound service so the minimise paths can push roomInfo to it.
      // onServiceDisconnected leaves the reference unchanged.
      setFloatWindowService(VoiceLiveRoomOneVsOneActivity.this, floatBinder.getService());
    }

    @Override public void onServiceDisconnected(ComponentName name) {
    }
  };


  public int goldBalance = 0;

  /**
   * Gift catalogue built from GiftListApi. loadGiftsAndBalance preloads it, and showGifts fetches
   * it again only while it is still empty.
   */
  public List<GiftItem> giftItems = new ArrayList<>();

  /**
   * Holds the known coin balance; getGoldBalance and setGoldBalance read and write it. It stays -1
   * until a balance query succeeds, and onGiftButtonClick queries the account while it is
   * negative.
   */
  public int currentGiftIndex = -1;


  public SendingQueueManager.SendListener firstLineGiftListener =
      new SendingQueueManager.SendListener() {
        @Override public void onNext(String roomId, final VelleriaSendGiftInfo giftInfo) {
          // Every queue event is checked against the current room id, so events for another room
          // are ignored.
          if (StringUtils.isEqual(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId(),
              roomId)) {
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
              @Override public void run() {
                if (giftInfo != null) {
                  TwoLinesGiftView giftView = VoiceLiveRoomOneVsOneActivity.this.mTwoLinesGiftView;
                  if (giftView != null) {
                    // The view may be hidden after fadeOutOne or at start, so it is made visible
                    // before drawing.
                    if (!giftView.isShown()) {
                      VoiceLiveRoomOneVsOneActivity.this.mTwoLinesGiftView.setVisibility(
                          View.VISIBLE);
                    }
                    // onNext updates only the count on line one. onPlay further down draws the
                    // sender, receiver and gift there.
                    VoiceLiveRoomOneVsOneActivity.this.mTwoLinesGiftView.updateGiftNumberOne(
                        giftInfo.currentSendNumber);
                  }
                }
              }
            });
          }
        }

        @Override public void onEnd(String roomId) {
          if (StringUtils.isEqual(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId(),
              roomId)) {
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
              @Override public void run() {
                TwoLinesGiftView giftView = VoiceLiveRoomOneVsOneActivity.this.mTwoLinesGiftView;
                if (giftView != null) {
                  // Fades line one out when the queue reports the end of its current gift for this
                  // room.
                  giftView.fadeOutOne();
                }
              }
            });
          }
        }

        @Override public void onPlay(String roomId, final VelleriaSendGiftInfo giftInfo) {
          if (StringUtils.isEqual(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId(),
              roomId)) {
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
              @Override public void run() {
                if (giftInfo != null) {
                  TwoLinesGiftView giftView = VoiceLiveRoomOneVsOneActivity.this.mTwoLinesGiftView;
                  if (giftView != null) {
                    if (!giftView.isShown()) {
                      VoiceLiveRoomOneVsOneActivity.this.mTwoLinesGiftView.setVisibility(
                          View.VISIBLE);
                    }
                    VoiceLiveRoomOneVsOneActivity.this.mTwoLinesGiftView.showGiftOne(
                        giftInfo.senderFaceUrl, giftInfo.senderName, giftInfo.receiverName,
                        giftInfo.giftFaceUrl, giftInfo.currentSendNumber);
                  }
                }
              }
            });
          }
        }
      };


  public SendingQueueManager.SendListener secondLineGiftListener =
      new SendingQueueManager.SendListener() {
        // Second banner line. It uses the same room filter as the first and drives the view's
        // "two" methods.
        @Override public void onNext(String roomId, final VelleriaSendGiftInfo giftInfo) {
          if (StringUtils.isEqual(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId(),
              roomId)) {
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
              @Override public void run() {
                if (giftInfo != null) {
                  VoiceLiveRoomOneVsOneActivity.this.mTwoLinesGiftView.updateGiftNumberTwo(
                      giftInfo.currentSendNumber);
                }
              }
            });
          }
        }

        @Override public void onEnd(String roomId) {
          if (StringUtils.isEqual(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId(),
              roomId)) {
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
              @Override public void run() {
                VoiceLiveRoomOneVsOneActivity.this.mTwoLinesGiftView.fadeOutTwo();
              }
            });
          }
        }

        @Override public void onPlay(String roomId, final VelleriaSendGiftInfo giftInfo) {
          if (StringUtils.isEqual(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId(),
              roomId)) {
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
              @Override public void run() {
                if (giftInfo != null) {
                  VoiceLiveRoomOneVsOneActivity.this.mTwoLinesGiftView.showGiftTwo(
                      giftInfo.senderFaceUrl, giftInfo.senderName, giftInfo.receiverName,
                      giftInfo.giftFaceUrl, giftInfo.currentSendNumber);
                }
              }
            });
          }
        }
      };


  // Time of the last successful send, keyed by sender_receiver_giftId
  public HashMap<String, Long> userJoinTimes = new HashMap<>();

  // Running send count, keyed by sender_receiver_giftId
  public HashMap<String, Integer> userWarnCounts = new HashMap<>();


  public static RtmChannelListener getRtmChannelListener(
      VoiceLiveRoomOneVsOneActivity voiceLiveRoomOneVsOneActivity) {
    return voiceLiveRoomOneVsOneActivity.channelListener;
  }


  /**
   * Stores the dialog in the inherited mConfirmDialog field and returns it. setDialog,
   * setPendingDialog, setAlertDialog and setLoadingDialog do exactly the same.
   */
  public static Dialog setCurrentDialog(
      VoiceLiveRoomOneVsOneActivity voiceLiveRoomOneVsOneActivity, Dialog dialog) {
    voiceLiveRoomOneVsOneActivity.mConfirmDialog = dialog;
    return dialog;
  }


  private void sendTopicChangedMessage(String topic) {
    // Announces a new topic in two steps. Command 201 with {"title": topic} goes to the channel
    // without history, then a fixed chat line goes out with history and is added locally. A JSON
    // or send exception is printed, and the remaining steps are skipped.
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("title", topic);
      String data = jsonObject.toString();
      // isCohosting and isBusy here fill the same owner and seated flags that isAnchor and
      // isOwnerMode supply in the static call sites.
      RtmMsg cmdMessage = CmdMessageFactory.getInstance()
          .createCmdMessage(201, data, isCohosting, isBusy, roomInfo, enterData);
      String cmdMessageStr = gson.toJson(cmdMessage, RtmMsg.class);
      RtmManager.getInstance().sendChannelMessage(cmdMessageStr);
      final RtmMsg textMessage = RtmMessageFactory.getInstance()
          .createUserChatMessage("修改了圆桌话题", isCohosting, isBusy, roomInfo, enterData);
      RtmManager.getInstance().sendChannelMessageWithHistory(gson.toJson(textMessage, RtmMsg.class), true);
      runOnUiThread(new Runnable() {
        @Override public void run() {
          VoiceLiveRoomOneVsOneActivity.this.mMessageList.addChatMessage(textMessage);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  private void sendGiftMessage(VelleriaSendGiftInfo giftInfo) {
    // Called from the gift queue's finish callback, only for gifts the current user sent. It posts
    // the gift as a chat record with history and adds it to the local list.
    RtmMsg.FromUserBean fromUser = RtmMessageFactory.getInstance()
        .buildFromUser(isCohosting, isBusy, roomInfo, enterData);
    final RtmMsg giftMessage = RtmMessageFactory.getInstance().createGiftMessage(giftInfo, fromUser);
    RtmManager.getInstance().sendChannelMessageWithHistory(gson.toJson(giftMessage, RtmMsg.class), true);
    runOnUiThread(new Runnable() {
      @Override public void run() {
        VoiceLiveRoomOneVsOneActivity.this.mMessageList.addChatMessage(giftMessage);
      }
    });
  }

    /**
     * Sends the gift as a command message without history. sendGift calls it, through
     * sendGiftToRoom, right after a successful GiftSendApi call.
     */
    private void sendGiftToChannel(VelleriaSendGiftInfo giftInfo) {

        RtmMsg.FromUserBean fromUserBean = RtmMessageFactory.getInstance().buildFromUser(isCohosting, isBusy, roomInfo, enterData);

        RtmMsg rtmMsg = CmdMessageFactory.getInstance().createGiftCmdMessage(giftInfo, fromUserBean);
        RtmManager.getInstance().sendChannelMessage(gson.toJson(rtmMsg, RtmMsg.class));
    }



  /**
   * Returns isCohosting, which is true when the current user owns the room.
   */
  public static boolean isAnchor(VoiceLiveRoomOneVsOneActivity voiceLiveRoomOneVsOneActivity) {
    return voiceLiveRoomOneVsOneActivity.isCohosting;
  }


  /**
   * Only dismisses the current dialog.
   */
  public static void exitRoomAction(
      VoiceLiveRoomOneVsOneActivity voiceLiveRoomOneVsOneActivity) {
    voiceLiveRoomOneVsOneActivity.dismissDialog();
  }


  /**
   * Builds command 9 with the seat index, status, countdown and time limit, broadcasts it, and
   * then applies the same SeatInfo locally through occupySeat. The room-wide mute flag is copied
   * into both the SeatInfo and the passed user bean, so a user seated during all-mute starts
   * muted.
   */
  private void sendSeatInfo(int countDown, boolean isTimeLimit, int seatIndex, int seatStatus,
      RtmMsg.FromUserBean seatUser) {
    SeatInfo seatInfo = new SeatInfo();
    seatInfo.setCountDown(countDown);
    seatInfo.setTimeLimit(isTimeLimit);
    seatInfo.setSeatIndex(seatIndex);
    seatInfo.setSeatStatus(seatStatus);

    seatInfo.setMuted(enterData.isAllMute());
    seatUser.setMute(enterData.isAllMute());
    seatInfo.setSeatUser(seatUser);
    String seatInfoStr = gson.toJson(seatInfo, SeatInfo.class);
    RtmMsg cmdMessage = CmdMessageFactory.getInstance()
        .createCmdMessage(9, seatInfoStr, isCohosting, isBusy, roomInfo, enterData);
    RtmManager.getInstance().sendChannelMessage(gson.toJson(cmdMessage, RtmMsg.class));
    // occupySeat acts only when seatStatus is 1. Both callers reach this through sendSeatInfoFor
    // and pass 1.
    occupySeat(seatIndex, seatInfo);
  }


  private void sendGift(final VelleriaSendGiftInfo giftInfo) {
    // The static flag blocks overlapping sends. It is cleared in both GiftSendApi callbacks, so
    // the button works again once the server answers.
    if (roomActive2.get()) {
      ToastUtils.show("手速好快呀");
      return;
    }
    roomActive2.set(true);
    final String KEY = giftInfo.senderName + "_" + giftInfo.receiverName + "_" + giftInfo.giftId;
    // Example for the combo count: a success at t=0 stores count 1. A send at t=3 s starts from 1
    // and stores 2. A send at t=9 s, six seconds after the last success, starts again from 0 and
    // stores 1. The key joins sender name, receiver name and gift id.
    Long curTime = userJoinTimes.get(KEY);
    // A repeat send within 5 seconds continues the previous count
    if (curTime != null && curTime > 0L && System.currentTimeMillis() - curTime < 5000L) {
      Integer count = userWarnCounts.get(KEY);
      giftInfo.currentSendNumber = count != null ? count : 0;
    } else {
      giftInfo.currentSendNumber = 0;
    }

    // The request id joins the room id and the current time in milliseconds; each request asks for
    // one gift.
    String request = roomInfo.getRoomId() + System.currentTimeMillis();
    GiftSendApi.giveGifts(giftInfo.senderIdentity, giftInfo.senderUid, giftInfo.senderName,
        giftInfo.senderFaceUrl, request, giftInfo.giftId, 1, roomInfo.getRoomId(),
        giftInfo.receiverFaceUrl, giftInfo.receiverIdentity, giftInfo.receiverUid,
        giftInfo.receiverName, new GiftSendApi.Callback() {
          @Override public void onError(ApiException error) {
            if (error != null) {
              ToastUtils.show(error.getMessage());
            }
            // Clearing the flag on error lets the user try again. The balance and the combo maps
            // stay as they were.
            getRoomActiveFlag().set(false);
          }

          @Override public void onSuccess(GiftGiveGiftsBean.DataBean result) {
            if (result != null) {
              // Count and timestamp are stored only after a non-null result, so a failed send does
              // not extend the combo. The new balance updates currentGiftIndex and the open
              // dialog, the gift is queued for the banner, and it is broadcast to the channel.
              giftInfo.currentSendNumber++;
              userJoinTimes.put(KEY,
                  System.currentTimeMillis());
              userWarnCounts.put(KEY,
                  giftInfo.currentSendNumber);
              setGoldBalance(VoiceLiveRoomOneVsOneActivity.this, result.getBalance());
              SendingQueueManager.getInstance()
                  .enqueue(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId(), giftInfo);
              sendGiftToRoom(VoiceLiveRoomOneVsOneActivity.this, giftInfo);
              getGiftsDialog(VoiceLiveRoomOneVsOneActivity.this).updateBalance(
                  getGoldBalance(VoiceLiveRoomOneVsOneActivity.this));
              try {
                Map<String, Object> map = new HashMap<>();
                map.put("1v1_pub_room_action", "1v1_pub_send_gift_success");
                AnalyticsTracker.getInstance().trackObjectEvent("chat_event", map);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
            // Also cleared on the success path, including a null result, so the flag never stays
            // set after an answer.
            getRoomActiveFlag().set(false);
          }
        });
  }


  public static void updateRtmAttributesStatic(
      VoiceLiveRoomOneVsOneActivity voiceLiveRoomOneVsOneActivity) {
    voiceLiveRoomOneVsOneActivity.updateRtmAttributes();
  }


  /**
   * Only dismisses the current dialog; the invitation's first button uses it.
   */
  public static void exitRoomStatic(VoiceLiveRoomOneVsOneActivity voiceLiveRoomOneVsOneActivity) {
    voiceLiveRoomOneVsOneActivity.dismissDialog();
  }


  private void closeRoom(final boolean audioMuted) {
    // Leaves the room on the server first. The argument goes unchanged to leaveRoom as its closed
    // flag, which decides whether the finish page opens.
    Handler handler = this.handler;
    if (handler != null) {
      // Pending volume messages are removed first. Then every other queued message and runnable is
      // dropped, including the delayed owner-profile task and the 400 ms floating window update.
      handler.removeMessages(guestSeatCode);
      this.handler.removeCallbacksAndMessages(null);
    }

    // The owner first stops the repeating hostSeatCode call with releaseHandler, which nulls the
    // handler so late callbacks cannot post again, and then closes the room on the server.
    if (isCohosting) {
      try {
        releaseHandler();
        LiveCloseRoomRequest.closeLiveRoom(roomInfo.getRoomId(),
            new LiveCloseRoomRequest.LiveCloseRoomCallback() {
              @Override public void onError(ApiException error) {
                if (error != null) {
                  ToastUtils.show(error.getMessage());
                  // On error the owner stays in the room, except for error code 4112, where
                  // leaving goes ahead as on success. On success the close summary is stored for
                  // the finish page before leaving.
                  if (error.getCode() == 4112) {
                    setAudioMuted(VoiceLiveRoomOneVsOneActivity.this, audioMuted);
                  }
                }
              }

              @Override public void onSuccess(LiveCloseRoomBean.DataBean result) {
                Logger.debug("VoiceLiv_debug", "LiveCloseRoomRequest result:" + result.toString());
                setCloseRoomData(VoiceLiveRoomOneVsOneActivity.this, result);
                setAudioMuted(VoiceLiveRoomOneVsOneActivity.this, audioMuted);
              }
            });
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      try {
        // A non-owner leaves in every case: on success, on error, and when the call itself throws,
        // where leaveRoom runs directly.
        LiveRoomOutApi.leaveRoom(roomInfo.getRoomId(), new LiveRoomOutApi.LiveRoomOutCallback() {
          @Override public void onError(ApiException error) {
            if (error != null) {
              ToastUtils.show(error.getMessage());
            }
            setAudioMuted(VoiceLiveRoomOneVsOneActivity.this, audioMuted);
          }

          @Override public void onSuccess(Boolean result) {
            Logger.debug("VoiceLiv_debug", "LiveRoomOutRequest result:" + result.toString());
            setAudioMuted(VoiceLiveRoomOneVsOneActivity.this, audioMuted);
          }
        });
      } catch (Exception e) {
        e.printStackTrace();
        leaveRoom(audioMuted);
      }
    }
  }


  private void updateRtmAttributes() {
    // Publishes the current user's nickname, user code, identity, avatar and agora id as RTM user
    // attributes. liveRole is "0" for the room owner and "1" for everyone else. It runs after the
    // channel join succeeds.
    List<RtmAttribute> attList = new ArrayList<>();
    RtmAttribute nickName = new RtmAttribute();
    nickName.setKey("nickName");
    nickName.setValue(enterData.getUserName());
    attList.add(nickName);

    RtmAttribute tempName = new RtmAttribute();
    tempName.setKey("tempName");
    tempName.setValue(UserSession.getInstance().getUserCode());
    attList.add(tempName);

    RtmAttribute room = new RtmAttribute();
    room.setKey("identity");
    room.setValue(enterData.getIdentity());
    attList.add(room);

    RtmAttribute avatar = new RtmAttribute();
    avatar.setKey("avatar");
    avatar.setValue(enterData.getAvatorUrl());
    attList.add(avatar);

    RtmAttribute agoraId = new RtmAttribute();
    agoraId.setKey("agoraId");
    agoraId.setValue(enterData.getAgoraId());
    attList.add(agoraId);

    RtmAttribute role = new RtmAttribute();
    role.setKey("liveRole");
    role.setValue(isCohosting ? "0" : "1");
    attList.add(role);

    RtmManager.getInstance().setLocalUserAttributes(attList, null);
  }


  public static void stopTimersStatic(
      VoiceLiveRoomOneVsOneActivity voiceLiveRoomOneVsOneActivity) {
    // Loads the chat history. loginAndJoinChannel calls this on the UI thread after the RTM join
    // succeeds.
    voiceLiveRoomOneVsOneActivity.fetchRtmHistory();
  }


  public static void updateSpeakerStatic(
      VoiceLiveRoomOneVsOneActivity voiceLiveRoomOneVsOneActivity, boolean mute) {
    // Forwards to requestUserMute, the seated guest's own mute.
    voiceLiveRoomOneVsOneActivity.requestUserMute(mute);
  }


  /**
   * Tracks in-ear monitoring so both seat menus can offer the opposite action.
   */
  public boolean inEarMonitorOn;


  /**
   * Turns in-ear monitoring (hearing one's own voice) on or off for the seat menu's toggle.
   */
  private void setInEarMonitoring(boolean on) {
    inEarMonitorOn = on;
    RtcManager.getInstance().getEngine().enableInEarMonitoring(on);
  }


  private void setSoundEffect() {
    // Voice effect 1 from the effect dialog: a lowered pitch, one equalization setting and one
    // reverb setting, followed by an analytics event. resetVoicePitch returns to neutral.
    RtcManager.getInstance().getEngine().setLocalVoicePitch(0.8);
    RtcManager.getInstance().getEngine().setLocalVoiceEqualization(6, -3);
    RtcManager.getInstance().getEngine().setLocalVoiceReverb(1, 7);

    try {
      Map<String, Object> map = new HashMap<>();
      map.put("1v1_pub_room_action", "sound_effect");
      AnalyticsTracker.getInstance().trackObjectEvent("chat_event", map);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

    /**
     * Topic edit dialog, created once in showTopicEditCardView with topicListener.
     * onKeyboardHeightChanged ignores keyboard changes while it is showing.
     */
    public TopicEditDialog mRoomHelper;


    public int maxCount = 100;


    private void showGifts(final Gift2User user) {
        // Shows the gift picker for a receiver, fetching the catalogue first while it is still
        // empty. A failed or empty fetch leaves the picker closed; a failure also shows a toast.
        if (giftsDialog == null) {
            giftsDialog = new VelleriaGiftsDialog(VoiceLiveRoomOneVsOneActivity.this);
        }
        if (giftItems.size() == 0) {
            GiftListApi.getGiftList(new GiftListApi.GiftListCallback() {
                @Override
                public void onError(ApiException e) {
                    if (e != null) {
                        ToastUtils.show(e.getMessage());
                    }
                }

                @Override
                public void onSuccess(List<PayGoodsGiftCommonBean.GiftBean> giftBeans) {
                    if (giftBeans != null && giftBeans.size() > 0) {
                        getGiftItems(VoiceLiveRoomOneVsOneActivity.this).clear();
                        for (int i = 0; i < giftBeans.size(); i++) {
                            if (giftBeans.get(i) != null) {
                                GiftItem item = new GiftItem();
                                item.setGiftId(giftBeans.get(i).getProductId());
                                item.setGifPriceByWjMoney(giftBeans.get(i).getGold());
                                item.setGiftName(giftBeans.get(i).getName());
                                item.setGiftIconUrl(giftBeans.get(i).getIcon());
                                getGiftItems(VoiceLiveRoomOneVsOneActivity.this).add(item);
                            }
                        }
                        // More than four gifts put the banner 460dp above the bottom, and four or
                        // fewer put it at 340dp. loadGiftsAndBalance applies the same rule.
                        if (giftBeans.size() > 4){
                            ((RelativeLayout.LayoutParams) mTwoLinesGiftView.getLayoutParams()).bottomMargin = (DensityUtils.dp2px(460.0F));
                        }else {
                            ((RelativeLayout.LayoutParams) mTwoLinesGiftView.getLayoutParams()).bottomMargin = (DensityUtils.dp2px(340.0F));
                        }
                        dispatchGiftUser(VoiceLiveRoomOneVsOneActivity.this, user);
                    }
                }
            });
        } else {
            showGiftDialog(user);
        }
    }


    private void onGiftButtonClick() {
        // Gift button. The receiver is always the room owner, with identity "0". With a known
        // balance (currentGiftIndex >= 0) the picker opens at once. Otherwise the account is
        // queried first, and the picker opens only when that query returns data.
        final Gift2User user = new Gift2User();
        user.setArgoid(roomInfo.getAgoraId());
        user.setUid(roomInfo.getUserId());
        user.setAvator(roomInfo.getAvatorUrl());
        user.setDisplayName(roomInfo.getUserName());
        user.setUserType(roomInfo.getUserType());
        user.setVelleriaMoneyCount(currentGiftIndex);
        user.setIdentity("0");
        if (currentGiftIndex >= 0) {
            showGifts(user);
        } else {
            PayAccountRequest.queryPayAccount(new PayAccountRequest.PayAccountCallback() {
                @Override
                public void onError(ApiException e) {
                    if (e != null) {
                        ToastUtils.show(e.getMessage());
                    }
                }

                @Override
                public void onSuccess(PayAccountBean.DataBean bean) {
                    if (bean != null) {
                        setGoldBalance(VoiceLiveRoomOneVsOneActivity.this, bean.getGold());
                        user.setVelleriaMoneyCount(getGoldBalance(VoiceLiveRoomOneVsOneActivity.this));
                        invokeSendGift(VoiceLiveRoomOneVsOneActivity.this, user);
                    }
                }
            });
        }
        // The analytics event is sent on every tap, before either path has finished.
        try {
            Map<String,Object> map = new HashMap<>();
            map.put("1v1_pub_room_action", "1v1_pub_bottom_gift_click");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void refreshRoomState(VoiceLiveRoomOneVsOneActivity activity) {
        // Initialises the RTC engine and joins the audio channel. loginAndJoinChannel calls it
        // after the RTM join succeeds.
        activity.initRtcEngine();
    }


    public static int getPendingCount(VoiceLiveRoomOneVsOneActivity activity) {
        // Returns the first free seat from index 1, or -1 when none is free.
        return activity.findFreeSeatIndex();
    }


    /**
     * Resets the pitch to 1.0, and the equalization bands and reverb keys that setSoundEffect and
     * applyVoiceEffect set to neutral.
     */
    private void resetVoicePitch() {
        RtcManager.getInstance().getEngine().setLocalVoicePitch(1.0);
        RtcManager.getInstance().resetVoiceEqualizationAndReverb();
    }


    public static Runnable getUpdateTask(VoiceLiveRoomOneVsOneActivity activity) {
        // Returns mOwnerProfileTask for the five-minute post in loginAndJoinChannel.
        return activity.mOwnerProfileTask;
    }


    public static boolean checkUserAllowed(VoiceLiveRoomOneVsOneActivity activity, String userId) {
        // True when the user holds an occupied seat.
        return activity.isUserOnSeat(userId);
    }


    private void applyVoiceEffect() {
        // Voice effect 2 from the effect dialog: a raised pitch, one equalization setting and five
        // reverb settings, then an analytics event.
        RtcManager.getInstance().getEngine().setLocalVoicePitch(1.3);
        RtcManager.getInstance().getEngine().setLocalVoiceEqualization(4, -9);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(0, -8);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(1, -20);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(2, 31);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(3, 52);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(4, 27);
        try {
            Map<String,Object> map = new HashMap<>();
            map.put("1v1_pub_room_action", "sound_effect");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showApplyQueue() {
        // Apply-queue page. It is built once with its listeners, then every call fetches the
        // application list and binds and shows it; a failed fetch only shows a toast.
        if (applyQueueDialog == null) {
            applyQueueDialog = new LiveHosterListPage(this);
            applyQueueDialog.setTitle("排队人数");
            applyQueueDialog.setApplyListener(new LiveHosterListPage.HostApplyListener() {
                @Override
                public void onCoHostClick(LiveRoomApplyListBean.ListBean bean) {
                    // A Seat is built from the queue entry and passed to applySeatMute with true.
                    // That opens refreshSeat's confirmation to stop this user's seat, and a
                    // confirmed removal also drops the user from the open queue page.
                    Seat seat = new Seat(bean);
                    applySeatMute(VoiceLiveRoomOneVsOneActivity.this, seat, true);
                }

                @Override
                public void onWaitClick(LiveRoomApplyListBean.ListBean bean) {
                    // onWaitClick turns the entry into a from-user and opens the allow-seat
                    // confirmation with fromRequest set to true.
                    RtmMsg.FromUserBean fromUserBean = toFromUserBean(VoiceLiveRoomOneVsOneActivity.this, bean);
                    handleFromUser(VoiceLiveRoomOneVsOneActivity.this, fromUserBean, true);
                }
            });
            applyQueueDialog.setAvatarClickListener(new LiveHosterListPage.HostAvatarClickListener() {
                @Override
                public void onAvatarClick(LiveRoomApplyListBean.ListBean listBean) {
                    if (listBean != null && StringUtils.isNotEmpty(listBean.getUserId())) {
                        openUserProfileCard(VoiceLiveRoomOneVsOneActivity.this, listBean.getUserId(), listBean.getIdentity());
                    }
                }
            });
        }
        LiveApplyListApi.getApplyList(roomInfo.getRoomId(), 0, 30, null, new LiveApplyListApi.LiveApplyListCallback() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }

            @Override
            public void onSuccess(LiveRoomApplyListBean.DataBean dataBean) {
                applyQueueDialog.bindData(isAnchor(VoiceLiveRoomOneVsOneActivity.this), getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getUserId(), getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId(), dataBean);
                applyQueueDialog.show();
            }
        });
    }


    public static Handler getHandler(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.handler;
    }


    public static void handleSeatMessage(VoiceLiveRoomOneVsOneActivity activity, int seatIndex, RtmMsg.FromUserBean bean) {
        activity.inviteUserToSeat(seatIndex, bean);
    }


    private void applyVoiceParams(double pitch, int equalizationBandGain, int reverb0, int reverb1, int reverb2, int reverb3, int reverb4, int reverb5) {
        // Applies a full custom voice: the pitch, then equalizationBandGain and reverb0 as the two
        // equalization arguments, then reverb1 to reverb5 as reverb keys 0 to 4.
        RtcManager.getInstance().getEngine().setLocalVoicePitch(pitch);
        RtcManager.getInstance().getEngine().setLocalVoiceEqualization(equalizationBandGain, reverb0);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(0, reverb1);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(1, reverb2);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(2, reverb3);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(3, reverb4);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(4, reverb5);
    }


    private void showSeatMenu(final Seat seat) {
        // Owner's menu for an occupied seat. Tapping the owner's own seat offers room mute, own
        // mute, in-ear monitoring and cancel. Any other seat offers profile, gift, removal, mute
        // (only while that user is unmuted) and cancel.
        if (seat == null) {
            return;
        }

        if (seat.getUser() == null) {
            return;
        }

        Logger.debug("VoiceLiv_debug", "showMenuWhenNotOwnerClickHoster");
        if (actionSheet == null) {
            actionSheet = new ActionSheetDialog(this);
        }
        actionSheet.getConfig().setTextSize(20f);

        // Compares the seat user with the room owner's uid. This menu opens only for the owner, so
        // true means the owner tapped their own seat.
        boolean isHost = StringUtils.isEqual(roomInfo.getUserId(), seat.getUser().getUid());


        // host menu
        if (isHost) {
            MenuItem menuRoom;
            // The room-sound item offers the opposite of the current all-mute flag, and each
            // choice asks for confirmation before requestAllMute runs.
            if (enterData.isAllMute()) {
                menuRoom = new MenuItem("打开房间声音", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        MAlertDialog.buildConfirmDialog(VoiceLiveRoomOneVsOneActivity.this, "确定打开房间声音", (dialog, which) -> {
                            applyHostState(VoiceLiveRoomOneVsOneActivity.this, false);
                        }).show();
                    }
                });
            } else {
                menuRoom = new MenuItem("房间静音", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        MAlertDialog.buildConfirmDialog(VoiceLiveRoomOneVsOneActivity.this, "除了桌主，其他人静音", (dialog, which) -> {
                            applyHostState(VoiceLiveRoomOneVsOneActivity.this, true);
                        }).show();
                    }
                });
            }

            MenuItem menuMute = new MenuItem(seat.getUser().isMute() ? "打开声音" : "静音", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    // The own-mute item always targets seats.get(0), the owner's seat, and picks
                    // the new state from the tapped seat's current mute flag.
                    if (seat.getUser().isMute()) {
                        applySeatState(VoiceLiveRoomOneVsOneActivity.this, getSeats(VoiceLiveRoomOneVsOneActivity.this).get(0), false);
                    } else {
                        applySeatState(VoiceLiveRoomOneVsOneActivity.this, getSeats(VoiceLiveRoomOneVsOneActivity.this).get(0), true);
                    }
                }
            });

            MenuItem menuCancelBy = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (getRoomController(VoiceLiveRoomOneVsOneActivity.this) != null) {
                        getRoomController(VoiceLiveRoomOneVsOneActivity.this).dismiss();
                    }
                }
            });

            // The in-ear item offers the opposite of inEarMonitorOn and toggles it through
            // setAudioMutedAgain, which calls setInEarMonitoring.
            MenuItem menuEar;
            // 耳返开关
            if (inEarMonitorOn) {
                menuEar = new MenuItem("关闭耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        setAudioMutedAgain(VoiceLiveRoomOneVsOneActivity.this, false);
                    }
                });
            } else {
                menuEar = new MenuItem("开启耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        setAudioMutedAgain(VoiceLiveRoomOneVsOneActivity.this, true);
                    }
                });
            }

            menuEar.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            menuCancelBy.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            menuMute.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
            menuRoom.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));

            actionSheet.show("", false, menuCancelBy, menuMute, menuRoom, menuEar);

        } else {

            MenuItem menuProfile = new MenuItem("查看资料", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    openUserProfileCard(VoiceLiveRoomOneVsOneActivity.this, seat.getUser().getUid(), seat.getUser().getIdentity());
                }
            });

            MenuItem menuGift = new MenuItem("赠送礼物", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (getRoomController(VoiceLiveRoomOneVsOneActivity.this) != null) {
                        getRoomController(VoiceLiveRoomOneVsOneActivity.this).dismiss();
                    }
                    // The gift receiver is built from the seat user, with the known coin balance
                    // taken from currentGiftIndex.
                    Gift2User hostUser = new Gift2User();
                    hostUser.setArgoid(seat.getUser().getAgoraId());
                    hostUser.setUid(seat.getUser().getUid());
                    hostUser.setAvator(seat.getUser().getuFaceUrl());
                    hostUser.setDisplayName(seat.getUser().getuName());
                    hostUser.setUserType(seat.getUser().getUserType());
                    hostUser.setVelleriaMoneyCount(getGoldBalance(VoiceLiveRoomOneVsOneActivity.this));
                    hostUser.setIdentity("" + seat.getUser().getIdentity());
                    invokeSendGift(VoiceLiveRoomOneVsOneActivity.this, hostUser);
                }
            });

            MenuItem menuDown = new MenuItem("请离开座位", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    // Removal goes through applySeatMute with false, so the confirmation stops the
                    // seat without touching the apply queue page.
                    applySeatMute(VoiceLiveRoomOneVsOneActivity.this, seat, false);
                }
            });
            MenuItem menuMute = null;
            // 未被静音时才显示静音项
            if (!seat.getUser().isMute()) {
                menuMute = new MenuItem("静音", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        // applySeatAudio calls muteSeat, which refuses while the room is
                        // all-muted.
                        applySeatAudio(VoiceLiveRoomOneVsOneActivity.this, seat, true);
                    }
                });
                menuMute.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
            }

            MenuItem menuCancel = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (getRoomController(VoiceLiveRoomOneVsOneActivity.this) != null) {
                        getRoomController(VoiceLiveRoomOneVsOneActivity.this).dismiss();
                    }

                }
            });

            menuCancel.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
            menuDown.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            menuGift.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            menuProfile.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            if (menuMute != null) {
                actionSheet.show("", false, menuCancel, menuMute, menuDown, menuGift, menuProfile);
            } else {
                actionSheet.show("", false, menuCancel, menuDown, menuGift, menuProfile);
            }
        }
    }


    private void showAudienceSeatMenu(final Seat seat) {
        // Menu for a non-owner tapping an occupied seat. On their own seat it offers mute,
        // leaving, in-ear monitoring and voice effects. On someone else's seat it offers profile
        // and gift.
        if (seat == null) return;
        if (seat.getUser() == null) return;
        Logger.d("VoiceLiv_debug", "showMenuWhenNotOwnerClickHoster");
        if (actionSheet == null) {
            actionSheet = new ActionSheetDialog(this);
        }
        actionSheet.getStyle().setCornerRadius(20.0F);
        if (StringUtils.isEqual(enterData.getUserId(),seat.getUser().getUid())) {
            MenuItem leaveSeatItem = new MenuItem("离开座位", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    MAlertDialog.createConfirmDialog(VoiceLiveRoomOneVsOneActivity.this, "确定离开座位", new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming here calls updateHostUi(false), which shows the
                            // leave-seat confirmation when the user is seated. Leaving from this
                            // menu therefore takes two confirmations and keeps the user in the
                            // room.
                            invokeUpdateHostUi(VoiceLiveRoomOneVsOneActivity.this, false);
                        }
                    }).show();
                }
            });
            MenuItem muteItem = new MenuItem(seat.getUser().isMute()?"打开声音":"静音", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    // Mute toggles through requestUserMute, choosing the new state from the seat's
                    // current flag.
                    if (seat.getUser().isMute()){
                        updateSpeakerStatic(VoiceLiveRoomOneVsOneActivity.this, false);
                    }else {
                        updateSpeakerStatic(VoiceLiveRoomOneVsOneActivity.this, true);
                    }
                }
            });
            MenuItem cancelItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (getRoomController(VoiceLiveRoomOneVsOneActivity.this) != null){
                        getRoomController(VoiceLiveRoomOneVsOneActivity.this).dismiss();
                    }
                }
            });
            MenuItem earItem;
            if (inEarMonitorOn) {
                earItem = new MenuItem("关闭耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        setAudioMutedAgain(VoiceLiveRoomOneVsOneActivity.this, false);
                    }
                });
            } else {
                earItem = new MenuItem("开启耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        setAudioMutedAgain(VoiceLiveRoomOneVsOneActivity.this, true);
                    }
                });
            }
            MenuItem effectItem = new MenuItem("声音特效", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    // invokeRefreshSeats runs autoJoinSeat, which only reopens the voice effect
                    // picker and applies the new choice.
                    invokeRefreshSeats(VoiceLiveRoomOneVsOneActivity.this);
                }
            });
            effectItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            earItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            cancelItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            leaveSeatItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            muteItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            actionSheet.show("", false, cancelItem, muteItem, leaveSeatItem, earItem, effectItem);
        }else {
            MenuItem profileItem = new MenuItem("查看资料", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (getRoomController(VoiceLiveRoomOneVsOneActivity.this) != null){
                        getRoomController(VoiceLiveRoomOneVsOneActivity.this).dismiss();
                    }
                    openUserProfileCard(VoiceLiveRoomOneVsOneActivity.this, seat.getUser().getUid(), seat.getUser().getIdentity());
                }
            });

            MenuItem giftItem = new MenuItem("赠送礼物", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (getRoomController(VoiceLiveRoomOneVsOneActivity.this) != null){
                        getRoomController(VoiceLiveRoomOneVsOneActivity.this).dismiss();
                    }
                    final Gift2User user = new Gift2User();
                    user.setArgoid(seat.getUser().getAgoraId());
                    user.setUid(seat.getUser().getUid());
                    user.setAvator(seat.getUser().getuFaceUrl());
                    user.setDisplayName(seat.getUser().getuName());
                    user.setUserType(seat.getUser().getUserType());
                    user.setVelleriaMoneyCount(getGoldBalance(VoiceLiveRoomOneVsOneActivity.this));
                    user.setIdentity("" + seat.getUser().getIdentity());
                    invokeSendGift(VoiceLiveRoomOneVsOneActivity.this, user);
                }
            });

            MenuItem cancelItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (getRoomController(VoiceLiveRoomOneVsOneActivity.this) != null){
                        getRoomController(VoiceLiveRoomOneVsOneActivity.this).dismiss();
                    }
                }
            });
            profileItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            giftItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            cancelItem.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
            actionSheet.show("", false, cancelItem, giftItem, profileItem);
        }

    }


    public static RtmClientListener getRtmListener(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.clientListener;
    }


    public static Dialog createAlertDialog(VoiceLiveRoomOneVsOneActivity activity, String title, String message, String ok, String cancel, final Runnable
            okRunnable, final Runnable cancelRunnable) {
        // Arguments are forwarded to showConfirmDialog in the same order, so the first runnable
        // goes with the first button text.
        return activity.showConfirmDialog(title, message, ok, cancel, okRunnable, cancelRunnable);
    }


    private void showCouponDialog() {
        // Hands the cached price options to the payment dialog, with payMicCallback as listener.
        // The coupon option is offered only when the user has a coupon and the room accepts
        // coupons. Without options a toast reports a data problem instead.
        boolean showCoupon = enterData.isCouponAvaible();
        boolean allowUseCoupon = roomInfo.isCanUseCoupon();
        if (callManager == null) {
            callManager = new PaymentDialog(VoiceLiveRoomOneVsOneActivity.this);
        }
        if (payModel != null && payModel.getList() != null && payModel.getList().size() > 0) {
            callManager.setPaymentData(payModel.getList(), showCoupon && allowUseCoupon, payMicCallback);
        } else {
            ToastUtils.show("申请上麦数据异常");
        }
    }

    public HashMap<String, Long> lastSendTimes = new HashMap<>();

    public HashMap<String, Integer> countMap = new HashMap<>();

    public LiveRoomHelper liveRoomHelper;

    public MiniPersonInfoView mTimerHelper;

    public MiniPersonFollowView mTaskHelper;


    public static void callShowLeaveConfirm(final VoiceLiveRoomOneVsOneActivity activity) {
        activity.showLeaveConfirm();
    }


    public static void openUserProfileCard(final VoiceLiveRoomOneVsOneActivity activity, String toUid, String identity) {
        activity.showUserProfileCard(toUid, identity);
    }


    public static void accessRefreshSeatLayout(final VoiceLiveRoomOneVsOneActivity activity) {
        activity.refreshSeatLayout();
    }


    public static void triggerUpdateMic(final VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissDialog();
    }


    public static void handleFromUser(final VoiceLiveRoomOneVsOneActivity activity, RtmMsg.FromUserBean fromUserBean, boolean isFromHost) {
        // Forwards to showAllowSeatDialog; isFromHost becomes its fromRequest flag.
        activity.showAllowSeatDialog(fromUserBean, isFromHost);
    }


    public static void handleRtmMessage(final VoiceLiveRoomOneVsOneActivity activity, final RtmMsg rtmMsg) {
        // Forwards to dispatchGiftMessage.
        activity.dispatchGiftMessage(rtmMsg);
    }


    private void ensurePayData() {
        // Seat request entry after tryApplyForSeat. A cached pay model goes straight to the
        // payment dialog. Otherwise the model is fetched, cached, and passed on through
        // reloadRoomState, and a null model shows a toast.
        if (payModel != null) {
            showCouponDialog();
        } else {

            PayModelChatApi.fetchPayModelChat(new PayModelChatApi.PayModelChatListener() {
                @Override
                public void onError(ApiException exception) {
                    if (exception != null) {
                        ToastUtils.show(exception.getMessage());
                    }
                }

                @Override
                public void onSuccess(PayModelBean.DataBean payModelBean) {
                    if (payModelBean != null) {
                        setPayModel(VoiceLiveRoomOneVsOneActivity.this, payModelBean);
                        reloadRoomState(VoiceLiveRoomOneVsOneActivity.this);
                    } else {
                        ToastUtils.show("请求入座错误 请稍后重试");
                    }
                }
            });
        }
    }


    private void showUserProfile(UserMiniProfileBean.DataBean dataBean) {
        // Shows the follow card. A visible profile card is dismissed first, then the follow view
        // is created once and given the new profile.
        BaseDialog infoDialog = mTimerHelper;
        if (infoDialog != null && infoDialog.isShowing()) {
            mTimerHelper.dismiss();
        }

        if (mTaskHelper == null) {
            mTaskHelper = new MiniPersonFollowView(this);
        }
        mTaskHelper.setUserInfo(dataBean);
    }


    private void checkCoinsAndCharge(final String refrenceId, final String currentVelleRiaCoin, final String VELLERIACoinNeeeded) {
        // 查询余额，不足时弹出充值
        PayAccountRequest.queryPayAccount(new PayAccountRequest.PayAccountCallback() {
            @Override
            public void onSuccess(PayAccountBean.DataBean payAccountBean) {

                boolean isNeedCharge = false;
                String reason = "";
                // A zero or missing balance skips the comparison and goes straight to the order. A
                // non-numeric second argument would throw from Double.valueOf inside this
                // callback.
                if (payAccountBean != null && payAccountBean.getGold() > 0) {
                    double time = Double.valueOf(currentVelleRiaCoin);
                    int totalCoins = payAccountBean.getGold();
                    int coinsNeeded = (int) (time * 10.0);
                    if (totalCoins < coinsNeeded) {
                        // 金币不足
                        isNeedCharge = true;
                        reason = String.format("本次服务需消耗：%s无间币", coinsNeeded);
                    }
                }

                if (isNeedCharge) {
                    // 充值
                    try {
                        Map<String, Object> msgmap = new HashMap<>();
                        msgmap.put("1v1_pub_room_action", "pub_buy_without_enoughCoins");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", msgmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The charge dialog receives the reason text, an onShow hook that shows the
                    // price options again in the payment dialog, an onDataBound hook that
                    // dismisses that dialog, and a result callback that closes the charge dialog
                    // on success and does nothing on failure.
                    ChargePayManager.getInstance().charge(VoiceLiveRoomOneVsOneActivity.this, reason, -1, VelleriaChargeBean.sOneVsOnePrivateChargeMode, new BaseDialog.ShowCallback() {
                        @Override
                        public void onShow(Object content) {

                            boolean userCouponAvaible = getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).isCouponAvaible();
                            boolean roomCouponAvaible = getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).isCanUseCoupon();
                            // The payment dialog is created lazily when the charge view first
                            // shows. onDataBound below dismisses that same instance, which assumes
                            // onShow has already run.
                            if (getRoomTimer(VoiceLiveRoomOneVsOneActivity.this)== null) {
                                setRoomTimer(VoiceLiveRoomOneVsOneActivity.this, new PaymentDialog(VoiceLiveRoomOneVsOneActivity.this));
                            }

                            if (getPayModel(VoiceLiveRoomOneVsOneActivity.this) != null && getPayModel(VoiceLiveRoomOneVsOneActivity.this).getList() != null && getPayModel(VoiceLiveRoomOneVsOneActivity.this).getList().size() > 0) {
                                getRoomTimer(VoiceLiveRoomOneVsOneActivity.this).showPayModels(getPayModel(VoiceLiveRoomOneVsOneActivity.this).getList(), userCouponAvaible && roomCouponAvaible, getStreamHelper(VoiceLiveRoomOneVsOneActivity.this));
                            }
                        }
                    }, new VelleriaMoneyChargeDialog.ChargeDataListener() {
                        @Override
                        public void onDataBound() {
                            getRoomTimer(VoiceLiveRoomOneVsOneActivity.this).dismiss();
                        }
                    }, new ChargePayManager.PayCallback() {
                        @Override
                        public void onSuccess() {
                            ChargePayManager.getInstance().dismissDialog();
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                } else {
                    // With enough coins, the three arguments go on unchanged, and the order is
                    // created with an empty coupon code.
                    invokeSendChatMsg(VoiceLiveRoomOneVsOneActivity.this, refrenceId, currentVelleRiaCoin, VELLERIACoinNeeeded, "");
                }
            }

            @Override
            public void onError(ApiException exception) {
                if (exception != null) {
                    ToastUtils.show(exception.getMessage());
                }
            }
        });
    }



    private void showUserProfileCard(final String toUid, final String identity) {
        // Opens a user's mini profile, with identity "3" blocking profiles. The owner looking at
        // such a user gets a choice dialog whose second button sends a seat invitation. Anyone
        // else gets a toast, and a non-owner whose own identity is "3" cannot view anyone.
        if (isCohosting) {
            if (StringUtils.isEqual("3", identity)) {
                if (StringUtils.isEqual(toUid, UserSession.getInstance().getAvailableUserId())) {
                    ToastUtils.show("当前选择了随机身份，无法查看资料");
                    return;
                }

                MAlertDialog.buildChoiceDialog(VoiceLiveRoomOneVsOneActivity.this, "对方为随机身份，无法查看资料", "关闭", "邀请上麦",
                        (dialog, which) -> dialog.dismiss(),
                        (dialog, which) -> invokeOnUserId(VoiceLiveRoomOneVsOneActivity.this, toUid)).show();
                return;
            }
        } else {
            if (StringUtils.isEqual("3", identity)) {
                String message = !StringUtils.isEqual(toUid, UserSession.getInstance().getAvailableUserId()) ? "对方为随机身份，无法查看资料" : "当前选择了随机身份，无法查看资料";
                ToastUtils.show(message);
                return;
            } else {
                if (StringUtils.isEqual("3", enterData.getIdentity())) {
                    ToastUtils.show("您当前使用随机身份，无法查看其他人资料");
                    return;
                }
            }
        }

        Logger.debug("VoiceLiv_debug", "showUserProfileMiniCard enter  toUid:" + toUid);

        Logger.debug("VoiceLiv_debug", "showUserProfileMiniCard start OtherUserProfileRequest");
        UserMiniProfileRequest.loadUserMiniProfile(toUid, new UserMiniProfileRequest.UserMiniProfileCallback() {
            @Override
            public void onSuccess(UserMiniProfileBean.DataBean result) {
                Logger.debug("VoiceLiv_debug", "OtherUserProfileRequest success (result!=null) :" + (result != null));
                if (result != null) {
                    // The card view is created once. Its invite callback is attached only if it
                    // was created while the current user owns the room, which is fixed for the
                    // screen's life.
                    if (getMediaHelper(VoiceLiveRoomOneVsOneActivity.this) == null) {
                        setMediaHelper(VoiceLiveRoomOneVsOneActivity.this, new MiniPersonInfoView(VoiceLiveRoomOneVsOneActivity.this));
                        if (isAnchor(VoiceLiveRoomOneVsOneActivity.this)) {
                            // 主播 可显示邀请上麦
                            getMediaHelper(VoiceLiveRoomOneVsOneActivity.this).setInviteCallback(new MiniPersonInfoView.InviteCallback() {
                                @Override
                                public void onInvite(UserMiniProfileBean.DataBean userInfo) {
                                    // 用户资料卡的点击邀请上麦
                                    invokeShowProfile(VoiceLiveRoomOneVsOneActivity.this, userInfo);
                                }
                            });
                        }
                    }

                    // Consult minimises the room to the floating window. Its flag is false, so
                    // declining the overlay permission does not exit the room.
                    getMediaHelper(VoiceLiveRoomOneVsOneActivity.this).setConsultCallback(new MiniPersonInfoView.ConsultCallback() {
                        @Override
                        public void onConsult() {
                            minimizeRoom(VoiceLiveRoomOneVsOneActivity.this, false);
                        }
                    });

                    getMediaHelper(VoiceLiveRoomOneVsOneActivity.this).setUserInfo(result, isAnchor(VoiceLiveRoomOneVsOneActivity.this));

                    try {
                        Map<String, Object> msgmap = new HashMap<>();
                        msgmap.put("chat_action", "profile");
                        msgmap.put("1v1_pub_room_action", "mini_profile_show");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", msgmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Logger.debug("VoiceLiv_debug", "mMiniPersonInfoDialog show");
                }
            }

            @Override
            public void onError(ApiException exception) {
                if (exception != null) {
                    ToastUtils.show(exception.getMessage());
                }

                Logger.debug("VoiceLiv_debug", "OtherUserProfileRequest error");
            }
        });
    }

    public ActionSheetDialog actionSheetDialog;


    public MediaPlayer mediaPlayer;


    public static void setVoiceEnabled(VoiceLiveRoomOneVsOneActivity activity, boolean b) {
        // Forwards to closeRoom. The flag decides whether leaving ends on the finish page (true)
        // or just finishes the screen (false).
        activity.closeRoom(b);
    }


    public static void handleSeatMessage(VoiceLiveRoomOneVsOneActivity activity, int seatIndex, RtmMsg.FromUserBean fromUser, boolean tip) {
        // Four-argument overload: asks the server to seat the user through requestSeatStatus. The
        // three-argument handleSeatMessage instead confirms an invitation for the current user.
        activity.requestSeatStatus(seatIndex, fromUser, tip);
    }


    public static void sendSeatInfoFor(VoiceLiveRoomOneVsOneActivity activity, int countDown, boolean timeLimit, int seatIndex, int userType, RtmMsg.FromUserBean chatData) {
        // The int called userType here is passed as the seat status. Both callers pass 1, which
        // makes occupySeat fill the seat.
        activity.sendSeatInfo(countDown, timeLimit, seatIndex, userType, chatData);
    }


    public static void applyHostState(VoiceLiveRoomOneVsOneActivity activity, boolean state) {
        activity.requestAllMute(state);
    }


    public static List<Seat> getSeats(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.seats;
    }


    public static LiveCloseRoomBean.DataBean getCloseRoomData(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.closeRoomData;
    }


    public static LiveCloseRoomBean.DataBean setCloseRoomData(VoiceLiveRoomOneVsOneActivity activity, LiveCloseRoomBean.DataBean bean) {
        activity.closeRoomData = bean;
        return bean;
    }


    public static ShareDialog getShareDialog(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.shareDialog;
    }


    private void acceptInvitedSeat(int index, LiveInvitedConfirmBean.DataBean requestUser, RtmMsg.FromUserBean userInfo) {
        // The dialog is built only the first time. A fresh listener is passed on every call, so
        // the index, requestUser and userInfo of the latest invitation are used.
        if (flowHelper == null) {
            // Built only once; the existing comment above explains why a fresh listener per call
            // is still enough.
            flowHelper = new VoiceEffectDialog(this);
        }
            flowHelper.show(new VoiceEffectDialog.VoiceEffectListener() {
                @Override
                public void onSelect(int action) {
                    // The choice is kept in mRoomState. 0 resets the voice, 1 applies
                    // setSoundEffect and 2 applies applyVoiceEffect; other values leave the voice
                    // unchanged.
                    setPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this, action);
                    if (getPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this) == 0) {
                        resetVoicePitch();
                    } else if (getPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this) == 1) {
                        setSoundEffect();
                    } else if (getPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this) == 2) {
                        applyVoiceEffect();
                    }
                    // Only take the seat while it is still free and this user is not seated yet
                    if (index < getSeats(VoiceLiveRoomOneVsOneActivity.this).size() && getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index).getStatus() == 0 && !isOwnerMode(VoiceLiveRoomOneVsOneActivity.this)) {
                        // Client role 1 lets the user publish audio, and the microphone stays off
                        // while the room is all-muted. setOwnerMode runs before the chat line is
                        // built, so the line already carries the seated flag.
                        RtcManager.getInstance().getEngine().setClientRole(1);
                        if (getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).isAllMute()) {
                            RtcManager.getInstance().getEngine().enableLocalAudio(false);
                        } else {
                            RtcManager.getInstance().getEngine().enableLocalAudio(true);
                        }
                        setOwnerMode(VoiceLiveRoomOneVsOneActivity.this, true);
                        setSeatIndex(VoiceLiveRoomOneVsOneActivity.this, index);
                        final RtmMsg msg = RtmMessageFactory.getInstance().createUserChatMessage("\u6211\u52a0\u5165\u4e86\u5ea7\u4f4d", isAnchor(VoiceLiveRoomOneVsOneActivity.this), isOwnerMode(VoiceLiveRoomOneVsOneActivity.this), getRoomInfo(VoiceLiveRoomOneVsOneActivity.this), getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));
                        RtmManager.getInstance().sendChannelMessage(getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(msg, RtmMsg.class));
                        setRole(VoiceLiveRoomOneVsOneActivity.this, CoreService.Role.host);
                        VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mMessageList.addChatMessage(msg);
                                mBottomBar.setRole(getRole(VoiceLiveRoomOneVsOneActivity.this));
                                mHostPanel.setRole(getRole(VoiceLiveRoomOneVsOneActivity.this));
                            }
                        });
                        // sendSeatInfoFor broadcasts command 9 and fills the seat locally, using
                        // the countdown and time limit from the server's confirmation.
                        sendSeatInfoFor(VoiceLiveRoomOneVsOneActivity.this, requestUser.getCountDown(), requestUser.isTimeLimit(), index, 1, userInfo);

                        // Tracked as a free seat; requestSeat tracks the same step as "pay".
                        Map<String, Object> eventMap = new HashMap<>();
                        eventMap.put("chat_mic", "free");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", eventMap);
                    }

                }
            });
        flowHelper.showDialog();
    }


    private void requestSeat(int index) {
        if (flowHelper == null) {
            flowHelper = new VoiceEffectDialog(this);
        }
        // Like acceptInvitedSeat, this passes a fresh listener on every call, so the index from
        // the latest request is always used. It also takes the seat without checking its status or
        // the current owner mode.
        flowHelper.show(new VoiceEffectDialog.VoiceEffectListener() {
            @Override
            public void onSelect(int action) {
                setPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this, action);
                if (getPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this) == 0) {
                    resetVoicePitch();
                } else if (getPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this) == 1) {
                    setSoundEffect();
                } else if (getPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this) == 2) {
                    applyVoiceEffect();
                }
                // Unlike acceptInvitedSeat, no command 9 is sent and the local seats list is not
                // touched. Only the audio role, the flags, the role and the chat line change.
                RtcManager.getInstance().getEngine().setClientRole(1);
                if (getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).isAllMute()) {
                    RtcManager.getInstance().getEngine().enableLocalAudio(false);
                } else {
                    RtcManager.getInstance().getEngine().enableLocalAudio(true);
                }
                setOwnerMode(VoiceLiveRoomOneVsOneActivity.this, true);
                setSeatIndex(VoiceLiveRoomOneVsOneActivity.this, index);
                final RtmMsg msg = RtmMessageFactory.getInstance().createUserChatMessage("\u6211\u52a0\u5165\u4e86\u5ea7\u4f4d", isAnchor(VoiceLiveRoomOneVsOneActivity.this), isOwnerMode(VoiceLiveRoomOneVsOneActivity.this), getRoomInfo(VoiceLiveRoomOneVsOneActivity.this), getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));
                RtmManager.getInstance().sendChannelMessage(getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(msg, RtmMsg.class));
                setRole(VoiceLiveRoomOneVsOneActivity.this, CoreService.Role.host);
                VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMessageList.addChatMessage(msg);
                        mBottomBar.setRole(getRole(VoiceLiveRoomOneVsOneActivity.this));
                        mHostPanel.setRole(getRole(VoiceLiveRoomOneVsOneActivity.this));
                    }
                });
                Map<String, Object> eventMap = new HashMap<>();
                eventMap.put("chat_mic", "pay");
                AnalyticsTracker.getInstance().trackObjectEvent("chat_event", eventMap);
            }
        });
        flowHelper.showDialog();
    }


    private void autoJoinSeat() {
        // Reopens the voice effect picker for a user who is already seated and applies the new
        // choice without touching the seat. The current mRoomState is passed to showWithSelection.
        if (flowHelper == null) {
            flowHelper = new VoiceEffectDialog(this);
        }
        flowHelper.showWithSelection(new VoiceEffectDialog.VoiceEffectListener() {
            @Override
            public void onSelect(int action) {
                setPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this, action);
                if (getPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this) == 0) {
                    resetVoicePitch();
                } else if (getPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this) == 1) {
                    setSoundEffect();
                } else if (getPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this) == 2) {
                    applyVoiceEffect();
                }
            }
        }, true, mRoomState);
        flowHelper.showDialog();
    }


    private RtmMsg.FromUserBean createFromUser(LiveRoomApplyListBean.ListBean bean) {
        // Builds a from-user for a queue entry, marked with the host role and unmuted, with an
        // empty temporary name.
        RtmMsg.FromUserBean fromUser = new RtmMsg.FromUserBean();
        fromUser.setUid(bean.getUserId());
        fromUser.setUName(bean.getUserName());
        fromUser.setTempName("");
        fromUser.setAgoraId(bean.getAgoraId());
        fromUser.setUFaceUrl(bean.getAvatorUrl());
        fromUser.setIdentity(bean.getIdentity());
        fromUser.setMute(false);
        fromUser.setUserType(bean.getUserType());
        fromUser.setRole(CoreService.Role.host.getValue());
        fromUser.setIconProfile(bean.getIconProfile());
        return fromUser;
    }


    private void loginAndJoinChannel() {
        // Joins the room's messaging in order: log in with the RTM token, create the channel with
        // channelListener, then join it. A failure at login or join shows a toast and finishes the
        // screen.
        RtmManager.getInstance().login(enterData.getRtmToken(), enterData.getAgoraId(), new ResultCallback() {
            @Override
            public void onFailure(ErrorInfo info) {
                ToastUtils.show("\u52a0\u5165\u623f\u95f4\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002");
                VoiceLiveRoomOneVsOneActivity.this.finish();
            }

            @Override
            public void onSuccess(Object result) {
                RtmManager.getInstance().createChannel(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRtmChannelId(),
                        getRtmChannelListener(VoiceLiveRoomOneVsOneActivity.this));
                RtmManager.getInstance().joinChannel(new ResultCallback() {
                    @Override
                    public void onFailure(ErrorInfo info) {
                        Logger.debug("VoiceLiv_debug", "joinRtmChannel onFailure:" + info.toString());
                        ToastUtils.show("\u52a0\u5165\u623f\u95f4\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002");
                        VoiceLiveRoomOneVsOneActivity.this.finish();
                    }

                    @Override
                    public void onSuccess(Object joinResult) {
                        Logger.debug("VoiceLiv_debug", "joinRtmChannel Success");
                        // After joining, user attributes are published, history is loaded on the
                        // UI thread, and the RTC engine is initialised, which joins the audio
                        // channel and may complete the seat layout.
                        updateRtmAttributesStatic(VoiceLiveRoomOneVsOneActivity.this);
                        VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopTimersStatic(VoiceLiveRoomOneVsOneActivity.this);
                            }
                        });
                        refreshRoomState(VoiceLiveRoomOneVsOneActivity.this);
                        // Audience members get the periodic task scheduled five minutes ahead
                        if (!isAnchor(VoiceLiveRoomOneVsOneActivity.this)) {
                            getHandler(VoiceLiveRoomOneVsOneActivity.this)
                                    .postDelayed(getUpdateTask(VoiceLiveRoomOneVsOneActivity.this), 300000L);
                        }
                    }
                });
                // The client listener for peer messages is registered right after the join call,
                // without waiting for its result.
                RtmManager.getInstance().setClientListener(getRtmListener(VoiceLiveRoomOneVsOneActivity.this));
            }
        });
    }


    public static void onSeatInviteCancel(VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissDialog();
    }


    public static void finishRoom(VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissDialog();
    }


    public static void confirmExit(VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissDialog();
    }


    public static void callLeaveRoom(VoiceLiveRoomOneVsOneActivity activity, boolean b) {
        activity.leaveRoom(b);
    }


    private void releaseSeat(int index) {
        // Owner-side removal of a time-limited guest who has run out. It acts only for the owner
        // and an occupied seat with a uid. After the server confirms, command 7 with the seat
        // index goes to the channel and the seat is emptied locally; false shows a toast.
        if (isCohosting && seats.size() > index && seats.get(index) != null && seats.get(index).getUser() != null && StringUtils.isNotEmpty(seats.get(index).getUser().getUid())) {
            ToastUtils.show("连麦用户剩余时间不足，连麦已结束");
            try {
                LiveStopCohostApi.stopCohost(roomInfo.getRoomId(), seats.get(index).getUser().getUid(), new LiveStopCohostApi.LiveStopCohostListener() {
                    @Override
                    public void onError(ApiException e) {
                        if (e != null) {
                            ToastUtils.show(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Boolean liveStopCohostBean) {
                        if (liveStopCohostBean) {
                            Logger.debug("VoiceLiv_debug", "LiveStopCohostRequest result:" + liveStopCohostBean.toString());
                            final Seat seat = getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index);
                            SeatCmdBean seatCmdBean = new SeatCmdBean("" + seat.getIndex());
                            String json = getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(seatCmdBean, SeatCmdBean.class);
                            RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(7, json, isAnchor(VoiceLiveRoomOneVsOneActivity.this), isOwnerMode(VoiceLiveRoomOneVsOneActivity.this), getRoomInfo(VoiceLiveRoomOneVsOneActivity.this), getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));
                            RtmManager.getInstance().sendChannelMessage(getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(msg, RtmMsg.class));
                            getSeats(VoiceLiveRoomOneVsOneActivity.this).get(seat.getIndex()).setUser(null);
                            getSeats(VoiceLiveRoomOneVsOneActivity.this).get(seat.getIndex()).setIndexAndStatus(seat.getIndex(), 0);
                            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mHostPanel.updateSeat(seat.getIndex(), getSeats(VoiceLiveRoomOneVsOneActivity.this).get(seat.getIndex()));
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
    }


    public static void sendText(VoiceLiveRoomOneVsOneActivity activity, EmojiEditText view) {
        // Only shows the soft keyboard for the edit field.
        KeyboardUtils.showKeyboard(view);
    }


    // 房间信息 及 房主的用户数据
    public static final String EXTRA_ROOM_INFO = "voice_live_data";

    // 进直播间所需的其他用户数据，还有我的数据
    public static final String EXTRA_ENTER_DATA = "voice_live_data_me";


    public int selectedIndex = -1;

    public HashMap<String, Long> timestampMap = new HashMap<>();


    private void showGiftDialog(Gift2User user) {
        // Opens the picker with the receiver marked as room type 2. Each send builds a
        // VelleriaSendGiftInfo from the current user's enter data plus the chosen receiver and
        // gift, and hands it to sendGift.
        if (user != null) {
            user.setRoomType(2);
        }
        giftsDialog.showGifts(giftItems, user, new VelleriaGiftsDialog.GiftSendListener() {
            @Override
            public void onGiftSend(Gift2User receiver, int number, int balance, GiftItem gift) {
                VelleriaSendGiftInfo sendGiftInfo = new VelleriaSendGiftInfo();
                sendGiftInfo.senderFaceUrl = getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).getAvatorUrl();
                sendGiftInfo.senderName = getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).getUserName();
                sendGiftInfo.senderUid = getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).getUserId();
                sendGiftInfo.senderIdentity = getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).getIdentity();
                sendGiftInfo.receiverFaceUrl = receiver.getAvator();
                sendGiftInfo.receiverName = receiver.getDisplayName();
                sendGiftInfo.receiverUid = receiver.getUid();
                sendGiftInfo.receiverIdentity = receiver.getIdentity();
                sendGiftInfo.giftFaceUrl = gift.getGiftIconUrl();
                sendGiftInfo.giftId = gift.getGiftId();
                sendGiftInfo.giftName = gift.getGiftName();
                sendGiftInfo.giftEffect = gift.getGiftEffect();
                sendGiftInfo.giftGold = gift.getGifPriceByWjMoney();
                forwardGiftInfo(VoiceLiveRoomOneVsOneActivity.this, sendGiftInfo);//礼物发送
            }
        }, new VelleriaGiftsDialog.ChargeClickListener() {
            @Override
            public void onChargeClick() {
                //充值
                autoStartFlag = true;
                // With autoStartFlag set and audioPublished cleared, onCustomMessageEvent passes
                // the next recharge result to ChargePayManager instead of applying for a seat.
                audioPublished = false;
                ChargePayManager.getInstance().charge(VoiceLiveRoomOneVsOneActivity.this, "", -1, VelleriaChargeBean.sWalletChargeMode, null, null, new ChargePayManager.PayCallback() {

                    @Override
                    public void onSuccess() {
                        // After a successful charge the balance is fetched again for the picker.
                        // If that query fails or returns nothing, both the charge dialog and the
                        // picker close.
                        PayAccountRequest.queryPayAccount(new PayAccountRequest.PayAccountCallback() {
                            @Override
                            public void onSuccess(PayAccountBean.DataBean data) {
                                if (data != null) {
                                    //显示充值的余额
                                    getGiftsDialog(VoiceLiveRoomOneVsOneActivity.this).updateBalance(data.getGold());
                                    ChargePayManager.getInstance().dismissDialog();
                                } else {
                                    ChargePayManager.getInstance().dismissDialog();
                                    getGiftsDialog(VoiceLiveRoomOneVsOneActivity.this).dismissDialog();
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                                ChargePayManager.getInstance().dismissDialog();
                                getGiftsDialog(VoiceLiveRoomOneVsOneActivity.this).dismissDialog();
                            }
                        });
                        try {
                            Map<String, Object> value = new HashMap<>();
                            value.put("1v1_pub_room_action", "1v1_pub_coins_buy_success");
                            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", value);
                        } catch (Exception e) {
                            e.printStackTrace();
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


    public static void showGiftsDialog(VoiceLiveRoomOneVsOneActivity activity) {
        activity.onGiftButtonClick();
    }


    public static MediaPlayer getMusicPlayer(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.bgmPlayer;
    }


    public static void handleInvitedConfirm(VoiceLiveRoomOneVsOneActivity activity, int message, LiveInvitedConfirmBean.DataBean dataBean, RtmMsg.FromUserBean mFromUser) {
        activity.acceptInvitedSeat(message, dataBean, mFromUser);
    }


    private void leaveRoom(boolean closed) {
        // Final teardown, run on the UI thread once the server has answered. Dialogs, enter sound,
        // floating service, keyboard and profile card are cleared first; then the RTC engine and
        // the RTM client are released, in that order.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finishRoom(VoiceLiveRoomOneVsOneActivity.this);

                try {
                    if (getMusicPlayer(VoiceLiveRoomOneVsOneActivity.this) != null) {
                        getMusicPlayer(VoiceLiveRoomOneVsOneActivity.this).stop();
                        getMusicPlayer(VoiceLiveRoomOneVsOneActivity.this).release();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }

                if (isServiceBound(VoiceLiveRoomOneVsOneActivity.this)) {
                    unbindService(floatWindowConnection);
                    setServiceBound(VoiceLiveRoomOneVsOneActivity.this, false);
                }
                KeyboardUtils.hideKeyboard(VoiceLiveRoomOneVsOneActivity.this);
                if (getMediaHelper(VoiceLiveRoomOneVsOneActivity.this) != null && getMediaHelper(VoiceLiveRoomOneVsOneActivity.this).isShowing()) {
                    getMediaHelper(VoiceLiveRoomOneVsOneActivity.this).dismiss();
                }
                if (RtcManager.getInstance().getEngine() != null) {
                    // The event handler is removed and its field cleared before the channel is
                    // left and the engine released.
                    RtcManager.getInstance().getEngine().removeHandler(getRtcEventHandler(VoiceLiveRoomOneVsOneActivity.this));
                    setRtcEventHandler(VoiceLiveRoomOneVsOneActivity.this, null);
                    RtcManager.getInstance().getEngine().leaveChannel();
                    RtcManager.getInstance().release();
                }

                // The client listener is detached before leaving, logging out and releasing, so
                // peer messages no longer reach roomEventListener during teardown.
                RtmManager.getInstance().setClientListener(null);
                RtmManager.getInstance().leaveChannel();
                RtmManager.getInstance().logout();
                RtmManager.getInstance().release();
                roomActive = false;
                EventBus.getDefault().post(new RoomClosedEvent());
                if (!closed) {//关闭房间不显示finish页面
                    triggerReleaseRoom(VoiceLiveRoomOneVsOneActivity.this);
                    finish();
                } else {
                    // For a closed room, the owner's profile is fetched for the finish page. Both
                    // bundle branches carry it and the background link, and only the owner's
                    // branch adds the close summary when present. A failed fetch just finishes.
                    OtherUserProfileRequest.queryOtherProfile(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getUserId(), new OtherUserProfileRequest.OtherUserProfileCallback() {
                        @Override
                        public void onSuccess(UserProfileBean.DataBean dataBean) {
                            triggerReleaseRoom(VoiceLiveRoomOneVsOneActivity.this);
                            Intent intent = new Intent(VoiceLiveRoomOneVsOneActivity.this, VoiceLiveRoomFinishPageActivity.class);
                            Bundle bundle = new Bundle();

                            if (isAnchor(VoiceLiveRoomOneVsOneActivity.this)) {
                                if (getCloseRoomData(VoiceLiveRoomOneVsOneActivity.this) != null) {
                                    bundle.putSerializable("data", getCloseRoomData(VoiceLiveRoomOneVsOneActivity.this));
                                }
                                bundle.putParcelable("data_up", dataBean);
                                bundle.putString("bg_link", getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getBackgroupUrl());
                            } else {
                                bundle.putParcelable("data_up", dataBean);
                                bundle.putString("bg_link", getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getBackgroupUrl());
                            }
                            intent.putExtras(bundle);

                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onError(ApiException e) {
                            triggerReleaseRoom(VoiceLiveRoomOneVsOneActivity.this);
                            finish();
                        }
                    });
                }
            }
        });
    }


    public static void triggerResetRoomState(VoiceLiveRoomOneVsOneActivity activity) {
        activity.resetVoicePitch();
    }


    public static boolean isServiceBound(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.isFloatWindowBound;
    }


    public static void triggerRequestSeat(VoiceLiveRoomOneVsOneActivity activity, int seatIndex) {
        activity.requestSeat(seatIndex);
    }


    private void refreshSeat(Seat seat, boolean myself) {
        // Opens the "leave the seat" confirmation for an occupied seat with a uid. The flag
        // travels as removeFromSession and decides whether the removed user is also dropped from
        // the apply queue page.
        if (seat == null || seat.getUser() == null) {
            return;
        }

        if (StringUtils.isEmpty(seat.getUser().getUid())) {
            return;
        }

        runOnUiThread(new KickSeatDialogRunnable(this, seat, myself));
    }


    public static Dialog setDialog(VoiceLiveRoomOneVsOneActivity activity, Dialog dialog) {
        activity.mConfirmDialog = dialog;
        return dialog;
    }


    public static boolean setServiceBound(VoiceLiveRoomOneVsOneActivity activity, boolean isFloatWindowBound) {
        activity.isFloatWindowBound = isFloatWindowBound;
        return isFloatWindowBound;
    }


    public static Dialog setPendingDialog(VoiceLiveRoomOneVsOneActivity activity, Dialog dialog) {
        activity.mConfirmDialog = dialog;
        return dialog;
    }


    private void parseIntentData(Intent data) {
        // Reads the two parcelables and finishes the screen when the bundle or either value is
        // missing. The owner gets role 0 and everyone else role 2 through
        // CoreService.Role.getRole; then the background loads and the permission check starts.
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        roomInfo = bundle.getParcelable(EXTRA_ROOM_INFO);
        enterData = bundle.getParcelable(EXTRA_ENTER_DATA);

        if (roomInfo == null || enterData == null) {
            finish();
            return;
        }
        Logger.d(DEBUG_TAG, "getIntentInfo mOwerRoomUser getAgoraId:" + roomInfo.getAgoraId());
        Logger.d(DEBUG_TAG, "getIntentInfo mOwerRoomUser getUserName:" + roomInfo.getUserName());
        // 判断我自己是否是房主 非房主的进来就默认是观众
        int role;
        isCohosting = StringUtils.equals(UserSession.getInstance().getAvailableUserId(), roomInfo.getUserId());
        Logger.d(DEBUG_TAG, "getIntentInfo me isOwner:" + isCohosting);

        if (isCohosting) { //判断为房主
            role = 0;
        } else {
            role = 2; //判断为观众
        }
        Logger.d(DEBUG_TAG, "getIntentInfo mOwerRoomUser role:" + role);
        this.role = CoreService.Role.getRole(role);
        // 添加背景
        if (StringUtils.isNotEmpty(roomInfo.getBackgroupUrl())) {
            mBackground.setImageURI(roomInfo.getBackgroupUrl());
        }
        checkPermissionsThenStart();
    }


    public static void triggerUpdateList(VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissDialog();
    }


    public static MiniPersonInfoView getMediaHelper(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.mTimerHelper;
    }


    public static void triggerUpdateCount(VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissDialog();
    }


    // 第 0 位是房主，从 1 开始找空闲的座位
    private synchronized int findFreeSeatIndex() {
        // Example: with seat 1 at status 0 the result is 1, and with seat 1 at status 1 it is -1.
        // The method is synchronized on the activity.
        int result = -1;
        for (int i = 1; i < seats.size(); i++) {
            Seat seat = seats.get(i);
            if (seat.getStatus() == 0) {
                result = i;
                break;
            }
        }
        return result;
    }


    public static void triggerUpdateInfo(VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissDialog();
    }


    public static MiniPersonInfoView setMediaHelper(VoiceLiveRoomOneVsOneActivity activity, MiniPersonInfoView mediaHelper) {
        activity.mTimerHelper = mediaHelper;
        return mediaHelper;
    }


    public static void clearPendingInvite(VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissDialog();
    }


    private void checkOverlayPermissionAndMinimize(boolean checkPermission) {
        // Minimises to a floating window on Android M and later; older versions do nothing here.
        // Without overlay permission a dialog asks for it, and checkPermission decides whether the
        // first button also exits the room.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                MAlertDialog alertDialog = MAlertDialog.create(this, "当前未获取悬浮窗权限", "取消", "前往开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (checkPermission) {
                            exitRoom(); //不能获取权限，直接退出房间
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //去开启权限
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName()));
                        // Request code 0 is handled in onActivityResult, which binds the service
                        // once permission has been granted.
                        startActivityForResult(intent, 0);
                    }
                });
                alertDialog.setTitle("重要提示");
                alertDialog.show();
            } else {
                // With permission, the service flag is set, the task moves to the back and the
                // service is bound. 400 ms later roomInfo is pushed if onServiceConnected has
                // already set floatWindowService; otherwise that update is skipped.
                VoiceLiveFloatWinfowServices.isFloatShowing = true;
                //显示悬浮窗
                VoiceLiveRoomOneVsOneActivity.this.moveTaskToBack(true);
                isFloatWindowBound = bindService(new Intent(VoiceLiveRoomOneVsOneActivity.this, VoiceLiveFloatWinfowServices.class),
                        floatWindowConnection, Context.BIND_AUTO_CREATE);
                //显示状态，更新房间信息
                Handler handler = this.handler;
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isServiceBound(VoiceLiveRoomOneVsOneActivity.this) && getFloatWindowService(VoiceLiveRoomOneVsOneActivity.this) != null) {
                                getFloatWindowService(VoiceLiveRoomOneVsOneActivity.this).updateRoomInfo(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this));
                            }
                        }
                    }, 400);
                }
            }
        }
    }


    public static VoiceLiveRoomAudienceNewListDialog getAudienceDialog(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.audienceListDialog;
    }


    public static IRtcEngineEventHandler getRtcEventHandler(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.mRtcEventHandler;
    }


    public static Dialog showTwoButtonDialog(VoiceLiveRoomOneVsOneActivity activity, String title, String content, String cancel, String confirm, Runnable cancelAction, Runnable confirmAction) {
        return activity.showConfirmDialog(title, content, cancel, confirm, cancelAction, confirmAction);
    }


    private void requestPayOrder(String payType, String cohostTime, String payMethod, String couponCode) {
        // Creates a seat order and stores its trade number for applyForCohost. A price of 0 means
        // a coupon covered it: the coupon flag is cleared, the seat buttons updated, and the
        // application sent at once. The "account" method also applies at once, and other methods
        // open the third-party payment first.
        PayChatOrderApi.payChatOrder(payType, cohostTime, payMethod, roomInfo.getUserId(), roomInfo.getRoomId(), couponCode,
                new PayChatOrderApi.ChatOrderCallback() {
                    @Override
                    public void onSuccess(PayOrderBean.PayOrderDataBean dataBean) {
                        if (dataBean != null) {
                            setTradeNo(VoiceLiveRoomOneVsOneActivity.this, dataBean.getTrade_no());
                            //如果价格为0则直接调支付完成接口
                            if (dataBean.getPrice().doubleValue() == 0) {
                                getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).setCouponAvaible(false);
                                //完成订单
                                mHostPanel.setSeatsEnabled(VoiceLiveRoomOneVsOneActivity.getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).isCouponAvaible());
                                refreshAfterPay(VoiceLiveRoomOneVsOneActivity.this);
                                return;
                            }

                            if (StringUtils.equals(payMethod, "account")) {
                                //钱包支付成功
                                refreshAfterPay(VoiceLiveRoomOneVsOneActivity.this);
                            } else {
                                //调起支付
                                handlePayResult(VoiceLiveRoomOneVsOneActivity.this, dataBean, payMethod);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e != null) {
                            ToastUtils.showShort(e.getMessage());
                        }

                    }
                }

        );
    }


    public static Dialog showCommonDialog(VoiceLiveRoomOneVsOneActivity activity, String title, String content, String cancel, String confirm, Runnable cancelAction, Runnable confirmAction) {
        return activity.showConfirmDialog(title, content, cancel, confirm, cancelAction, confirmAction);
    }


    public static IRtcEngineEventHandler setRtcEventHandler(VoiceLiveRoomOneVsOneActivity activity, IRtcEngineEventHandler mRtcEventHandler) {
        activity.mRtcEventHandler = mRtcEventHandler;
        return mRtcEventHandler;
    }


    public static Dialog setAlertDialog(VoiceLiveRoomOneVsOneActivity activity, Dialog dialog) {
        activity.mConfirmDialog = dialog;
        return dialog;
    }


    private void onHostApprovedSeat(int index) {
        //去引擎判定
        if (RtcManager.getInstance().getEngine() == null) {
            return;
        }
        // The seat must be free and the user not seated. The index must be from 1 to 5, and
        // seats.get must find it. The voice effect dialog then opens on the UI thread through
        // requestSeat.
        if (index >= 0 && index > 0 && index < 6) {
            if (seats.get(index).getStatus() == 0 && !isBusy) {
                ToastUtils.showLong("桌主同意上麦 可选择音效");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        triggerRequestSeat(VoiceLiveRoomOneVsOneActivity.this, index);
                    }
                });
            }
        }
    }


    public static Dialog setLoadingDialog(VoiceLiveRoomOneVsOneActivity activity, Dialog dialog) {
        activity.mConfirmDialog = dialog;
        return dialog;
    }


    public static void triggerReleaseRoom(VoiceLiveRoomOneVsOneActivity activity) {
        activity.releaseGiftResources();
    }


    public static void triggerUpdateView(VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissDialog();
    }


    /**
     * 同意用户上麦
     *
     * @param index
     * @param mFromUser
     */
    private void inviteUserToSeat(int index, RtmMsg.FromUserBean mFromUser) {
        // The server confirms the invitation for the given seat. The response's countdown and time
        // limit go into acceptInvitedSeat, while a null response only shows a toast.
        LiveConfirmInviteApi.confirmInvite(roomInfo.getRoomId(), mFromUser.getUid(), index, new LiveConfirmInviteApi.LiveConfirmInviteCallback() {
            @Override
            public void onSuccess(LiveInvitedConfirmBean.DataBean dataBean) {
                if (dataBean != null) {
                    handleInvitedConfirm(VoiceLiveRoomOneVsOneActivity.this, index, dataBean, mFromUser);
                } else {
                    ToastUtils.showShort("请求失败 请稍后再试");
                }
            }

            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.showShort(e.getMessage());
                }
            }
        });
    }


    public static void triggerUpdateUi(VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissDialog();
    }


    public static int getInviteRequestCode(VoiceLiveRoomOneVsOneActivity activity) {
        // Returns guestSeatCode, the handler code for volume messages.
        return activity.guestSeatCode;
    }


    public static void triggerUpdateRoomStatus(VoiceLiveRoomOneVsOneActivity activity) {
        activity.updateRtmAttributes();
    }


    private void requestSeatStatus(int index, final RtmMsg.FromUserBean user, boolean forceBusyStatus) {
        // Asks the server to seat the user. CohostRequestCallback then notifies the user by peer
        // message and announces the seat.
        LiveStartCohostApi.startCohostForUser(roomInfo.getRoomId(), index, user.getUid(), new CohostRequestCallback(this, index, user, forceBusyStatus));
    }


    public static void triggerUpdateSeats(VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissDialog();
    }


    public static CmdMessageParser.CmdMessageListener getRoomRequester(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.roomEventListener;
    }


    public static void onSeatInviteConfirm(VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissDialog();
    }

    public boolean isClosing;

    public boolean isMinimized;


    private synchronized void dispatchGiftMessage(RtmMsg msg) {
        // Queues gift commands from the chat path for the banner. Non-command messages, and
        // commands missing gift, receiver or sender data, are ignored, and only subType 300 is
        // queued. Synchronized on the activity.
        if ((msg != null) && (StringUtils.isEqual("cmd_msg", msg.getType()))) {
            if ((msg.getContent() == null) || (msg.getContent().getGiftValue() == null) || (msg.getContent().getToUser() == null) || (msg.getFromUser() == null)) {
                return;
            }
            //赠送礼物
            if ((msg.getContent()).getSubType() == 300) {
                VelleriaSendGiftInfo messageInfo = new VelleriaSendGiftInfo();
                messageInfo.senderFaceUrl = msg.getFromUser().getuFaceUrl();
                messageInfo.senderName = msg.getFromUser().getuName();
                messageInfo.senderIdentity = msg.getFromUser().getIdentity();
                messageInfo.senderUid = msg.getFromUser().getUid();

                messageInfo.giftName = msg.getContent().getGiftValue().getGiftName();
                messageInfo.giftId = msg.getContent().getGiftValue().getGiftId();
                messageInfo.giftEffect = msg.getContent().getGiftValue().getGiftEffect();
                messageInfo.giftFaceUrl = msg.getContent().getGiftValue().getGiftIcon();
                messageInfo.currentSendNumber = msg.getContent().getGiftValue().getGiftCount();

                messageInfo.receiverName = msg.getContent().getToUser().getuName();
                messageInfo.receiverIdentity = "" + msg.getContent().getToUser().getIdentity();
                messageInfo.receiverUid = msg.getContent().getToUser().getUid();
                messageInfo.receiverFaceUrl = msg.getContent().getToUser().getuFaceUrl();

                SendingQueueManager.getInstance().enqueue(roomInfo.getRoomId(), messageInfo);
            }
        }
    }



    private void occupySeat(int seatId, SeatInfo info) {
        // Fills a seat from SeatInfo when its status is 1. The SeatUser flag is true when the seat
        // user's agora id matches the owner's agora id in roomInfo, and the seat's countdown comes
        // from the message.
        if (info.getSeatStatus() == 1) {
            final Seat seat = seats.get(seatId);
            final boolean isSelf = StringUtils.isEqual(info.getSeatUser().getAgoraId(), roomInfo.getAgoraId());
            SeatUser user = new SeatUser(info.getSeatUser(), isSelf);
            user.setCountDown(info.isTimeLimit(), info.getCountDown());
            seat.setUser(user);
            seat.setIndexAndStatus(seatId, 1);
            // The agora id must parse as an int. Unmuting the remote stream reverses the
            // muteRemoteAudioStream(true) from onSeatUnlocked and onSeatKicked, so a returning
            // user is heard again.
            int agoraUId = Integer.valueOf(info.getSeatUser().getAgoraId());
            RtcManager.getInstance().getEngine().muteRemoteAudioStream(agoraUId, false);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mHostPanel.updateSeat(seatId, seat);
                }
            });
        }
    }


    private boolean isUserOnSeat(String uid) {
        // Checks every seat; only occupied seats with a user count.
        boolean isOnSeat = false;
        for (Seat seat : seats) {
            if ((seat != null) && (seat.getStatus() == 1) && (seat.getUser()) != null) {
                if (StringUtils.isEqual(seat.getUser().getUid(), uid)) {
                    isOnSeat = true;
                    break;
                }
            }
        }
        return isOnSeat;
    }



    private void updateHostUi(boolean mute) {
        // Shows the leave-seat confirmation only for a seated user. The flag becomes restoreVoice,
        // and when it is true a confirmed leave also leaves the room with closeRoom(false).
        if (isBusy) {
            runOnUiThread(new LeaveSeatDialogRunnable(this, mute));
        }
    }


    private void requestUserMute(boolean mute) {
        // Seated guest's own mute. It does nothing when the user is not seated, and a toast blocks
        // it during all-mute. On success MuteSelfCallback switches local audio and broadcasts
        // command 101 or 100.
        if (!isBusy) {
            return;
        }
        if (enterData.isAllMute()) {
            ToastUtils.show("全场静音模式 不允许进行操作");
            return;
        }
        LiveMuteApi.muteUser(roomInfo.getRoomId(), enterData.getUserId(), mute, new MuteSelfCallback(this, mute));
    }


    private void registerGiftListener() {
        // Connects both banner lines to the gift queue. When a queued gift finishes and the
        // current user sent it, sendGiftMessage posts its chat record.
        SendingQueueManager.getInstance().setListeners(firstLineGiftListener, secondLineGiftListener);
        SendingQueueManager.getInstance().setFinishCallback(new SendingQueueManager.FinishCallback() {
            @Override
            public void onFinish(String roomId, VelleriaSendGiftInfo message) {
                if (message != null && StringUtils.isEqual(VoiceLiveRoomOneVsOneActivity.getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).getUserId(), message.senderUid)) {
                    sendGiftMessage(message);
                }
            }
        });
    }


    private void initRtcEngine() {
        try {
            //初始化声网引擎
            RtcManager.getInstance().initEngine(mRtcEventHandler);
            // Sets up the engine for this audio-only room, then joins. The owner publishes audio
            // at once and starts the repeating hostSeatCode call. Everyone else joins with role 2
            // and local audio off, and the owner's stream is explicitly unmuted.
            RtcManager.getInstance().getEngine().setChannelProfile(1);
            //设置音频属性
            RtcManager.getInstance().getEngine().setAudioProfile(5, 3);
            //设置耳返
            RtcManager.getInstance().getEngine().setParameters("{\"che.audio.morph.earsback\":true}");
            if (isCohosting == true) {
                initEnterSound();
                RtcManager.getInstance().getEngine().setClientRole(1);
                RtcManager.getInstance().getEngine().enableLocalAudio(true);
                RtcManager.getInstance().getEngine().muteLocalAudioStream(false);
                RtcManager.getInstance().getEngine().muteAllRemoteAudioStreams(false);
                sendTimerMessage();
            } else {
                RtcManager.getInstance().getEngine().setClientRole(2);
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                RtcManager.getInstance().getEngine().muteLocalAudioStream(false);
                RtcManager.getInstance().getEngine().muteAllRemoteAudioStreams(false);
                int agoraUId = Integer.valueOf(roomInfo.getAgoraId());
                RtcManager.getInstance().getEngine().muteRemoteAudioStream(agoraUId, false);
            }
            RtcManager.getInstance().getEngine().setEnableSpeakerphone(true);
            // Volume reports every 1000 ms drive onAudioVolumeIndication, including the local
            // speaker's share.
            RtcManager.getInstance().getEngine().enableAudioVolumeIndication(1000, 3, true);
            RtcManager.getInstance().getEngine().enableLocalVideo(false);
            int agoraUId = Integer.valueOf(enterData.getAgoraId());
            // Joins with the RTC token and the numeric agora id. A non-numeric id throws, which
            // the catch below logs.
            RtcManager.getInstance().getEngine().joinChannel(enterData.getRtcToken(), roomInfo.getRtcChannelName(), "", agoraUId);
            // Setting mIsReconnecting before the refreshSeatLayout call is what lets that call
            // pass its last gate.
            mIsReconnecting = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VoiceLiveRoomOneVsOneActivity.accessRefreshSeatLayout(VoiceLiveRoomOneVsOneActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("VoiceLiv_debug", "initRtcEngine error:" + e.getMessage());
        }
    }



    private void initEnterSound() {
        SoundPlayerFactory playerFactory = new SoundPlayerFactory();
        bgmPlayer = playerFactory.create(this, R.raw.enter_room_sound);
    }


    private void loadGiftsAndBalance() {
        // Preloads the gift catalogue and the coin balance at room start. Errors are ignored, and
        // showGifts and onGiftButtonClick fetch again while either is still missing.
        if (giftsDialog == null) {
            giftsDialog = new VelleriaGiftsDialog(this);
        }
        GiftListApi.getGiftList(new GiftListApi.GiftListCallback() {
            @Override
            public void onSuccess(List<PayGoodsGiftCommonBean.GiftBean> giftBeans) {
                if (giftBeans != null && giftBeans.size() > 0) {
                    giftItems.clear();
                    GiftItem item;
                    for (int i = 0; i < giftBeans.size(); i++) {
                        if (giftBeans.get(i) != null) {
                            item = new GiftItem();
                            item.setGiftId(giftBeans.get(i).getProductId());
                            item.setGifPriceByWjMoney(giftBeans.get(i).getGold());
                            item.setGiftName(giftBeans.get(i).getName());
                            item.setGiftIconUrl(giftBeans.get(i).getIcon());
                            giftItems.add(item);
                        }
                    }
                    if (giftBeans.size() > 4) {
                        RelativeLayout.LayoutParams twoLayoutParams = (RelativeLayout.LayoutParams) mTwoLinesGiftView.getLayoutParams();
                        twoLayoutParams.bottomMargin = DensityUtils.dp2px(460f);
                    } else {
                        RelativeLayout.LayoutParams twoLayoutParams = (RelativeLayout.LayoutParams) mTwoLinesGiftView.getLayoutParams();
                        twoLayoutParams.bottomMargin = DensityUtils.dp2px(340f);
                    }

                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
        PayAccountRequest.queryPayAccount(new PayAccountRequest.PayAccountCallback() {
            @Override
            public void onSuccess(PayAccountBean.DataBean response) {
                if (response != null) {
                    currentGiftIndex = response.getGold();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }


    private void refreshSeatLayout() {
        // Rebuilds seats once three things are in place: the views (mIsOwner from initRoomUi), the
        // seat list answer (enterDataReady) and the RTC join (mIsReconnecting). Each of those
        // paths calls this method, so whichever finishes last builds the layout.
        if ((mIsOwner == false) || (enterDataReady == false)) {
            return;
        }
        if (mIsReconnecting == false) {
            return;
        }
        seats.clear();
        if ((seatList == null) || (seatList.size() == 0)) {//老板默认上麦
            // With no server seats, the owner fills seat 0 from roomInfo with status 1, and seat 1
            // is added empty.
            Seat seat = new Seat(0);
            seat.setIndexAndStatus(0, 1);
            seat.setUser(new SeatUser(roomInfo.getUserId(), roomInfo.getAgoraId(), roomInfo.getUserName(), "", roomInfo.getAvatorUrl(), 0, 8, true, false, CoreService.Role.owner.getValue()));
            seats.add(seat);
            //补齐另外一个座位
            Seat seat1 = new Seat(1);
            seats.add(seat1);
        } else {
            for (int i = 0; i < seatList.size(); i++) {
                if (i < 2) {
                    // Only the first two server entries are used. During all-mute an occupied seat
                    // 1 is marked muted before its Seat is built. Example: a list holding only the
                    // owner's entry yields the owner seat plus a new Seat(1) after padding.
                    if ((seatList.get(i).getSeatStatus() == 1) && (seatList.get(i).getSeatUser() != null) && (enterData.isAllMute() == true) && (i > 0)) {
                        seatList.get(i).getSeatUser().setMute(true);
                    }
                    Seat seat = new Seat(seatList.get(i));
                    seats.add(seat);
                }
            }
            //补齐另外一个座位
            if (seats.size() == 1) {
                Seat seat1 = new Seat(1);
                seats.add(seat1);
            }
        }
        // Going through an array sorts the seats in Seat's natural order before the panel receives
        // them.
        Seat[] array = new Seat[seats.size()];
        seats.toArray(array);
        Arrays.sort(array);
        seats.clear();
        seats.addAll(Arrays.asList(array));
        mHostPanel.setSeats(seats);
        for (int i = 0; i < seats.size(); i++) {
            if ((seats.get(i).getStatus() == 1) && (seats.get(i).getUser() != null)) {
                // A non-owner found on a seat becomes host with that index, and isBusy becomes
                // true.
                if (isCohosting == false) {
                    if (StringUtils.isEqual(enterData.getUserId(), seats.get(i).getUser().getUid())) {
                        role = CoreService.Role.host;
                        hostSeatIndex = i;
                        isBusy = true;
                        break;
                    }
                }
            }
        }
        if ((seats.get(0).getStatus() == 1) && (seats.get(0).getUser() != null) && (StringUtils.isEqual(seats.get(0).getUser().getUid(), roomInfo.getUserId()))) {
            seats.get(0).getUser().setOwner(true);
            mHostPanel.updateSeat(0, seats.get(0));
        }
        mHostPanel.setRole(role);
        mBottomBar.setRole(role);
        // For the owner or a seated user, the bottom bar and local audio follow the user's own
        // seat. During all-mute the mute button shows off and a seated guest's microphone is
        // disabled; otherwise the microphone follows the seat's mute flag.
        if ((isCohosting == true) || (isBusy == true)) {
            for (int i = 0; i < seats.size(); i++) {
                if ((seats.get(i).getStatus() == 1) && (seats.get(i).getUser() != null)) {
                    if (StringUtils.isEqual(enterData.getUserId(), seats.get(i).getUser().getUid())) {
                        boolean isMute = seats.get(i).getUser().isMute();
                        boolean isAllMute = enterData.isAllMute();
                        mBottomBar.setMuteAll(isAllMute);
                        //全麦的情况
                        if (isAllMute == true) {
                            mBottomBar.setMuteSelf(false);
                            if (isBusy == true) {
                                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                            }
                        } else {
                            mBottomBar.setMuteSelf(isMute);
                            if (isMute == false) {//开麦
                                RtcManager.getInstance().getEngine().enableLocalAudio(true);
                            } else {//禁麦
                                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                            }
                        }
                        break;
                    }
                }
            }
        }
        //优惠券
        if (roomInfo.isCanUseCoupon() == true) {
            mHostPanel.setSeatsEnabled(enterData.isCouponAvaible());
        } else {
            mHostPanel.setSeatsEnabled(false);
        }
        // A seated guest whose time-limited countdown is already 0 goes to releaseSeat, which acts
        // only for the room owner.
        if ((isBusy == true) && (seats.get(hostSeatIndex).getUser().isTimeLimit() == true) && (seats.get(hostSeatIndex).getUser().getCountDown() == 0)) {//强制下麦
            releaseSeat(hostSeatIndex);
        }
    }


    private void loadSeatList() {
        // Loads seats from the server. Both outcomes mark the list as loaded and call
        // refreshSeatLayout. After an error the previous seatList is kept, which on first entry is
        // empty and gives the default layout.
        LiveSeatListApi.getSeatList(roomInfo.getRoomId(), new LiveSeatListApi.SeatListCallback() {

            @Override
            public void onSuccess(List<LiveSeatListBean.DataBean> list) {
                VoiceLiveRoomOneVsOneActivity.accessSetSeatsLoaded(VoiceLiveRoomOneVsOneActivity.this, true);
                VoiceLiveRoomOneVsOneActivity.accessSetSeatList(VoiceLiveRoomOneVsOneActivity.this, list);
                VoiceLiveRoomOneVsOneActivity.accessRefreshSeatLayout(VoiceLiveRoomOneVsOneActivity.this);
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.show("圆桌座位信息初始化失败 请退出房间再次进入");
                VoiceLiveRoomOneVsOneActivity.accessSetSeatsLoaded(VoiceLiveRoomOneVsOneActivity.this, true);
                VoiceLiveRoomOneVsOneActivity.accessRefreshSeatLayout(VoiceLiveRoomOneVsOneActivity.this);
            }
        });
    }


    public static Dialog showActionDialog(VoiceLiveRoomOneVsOneActivity activity, String title, String content, String leftButton, String rightButton,
            Runnable leftRunnable, Runnable rightRunnable) {
        return activity.showConfirmDialog(title, content, leftButton, rightButton, leftRunnable, rightRunnable);
    }


    public static void applySeatState(VoiceLiveRoomOneVsOneActivity activity, Seat seat, boolean mute) {
        // Forwards to muteOwnSeat, the owner's own mute.
        activity.muteOwnSeat(seat, mute);
    }


    public static Dialog callShowConfirmDialog(VoiceLiveRoomOneVsOneActivity activity, String title, String content, String leftButton, String rightButton,
            Runnable leftRunnable, Runnable rightRunnable) {
        return activity.showConfirmDialog(title, content, leftButton, rightButton, leftRunnable, rightRunnable);
    }


    public static RtmMsg.FromUserBean toFromUserBean(VoiceLiveRoomOneVsOneActivity activity, LiveRoomApplyListBean.ListBean bean) {
        return activity.createFromUser(bean);
    }


    public static void accessSyncSeatState(VoiceLiveRoomOneVsOneActivity activity) {
        // Forwards to loadSeatList.
        activity.loadSeatList();
    }


    public static void invokeOnUserId(VoiceLiveRoomOneVsOneActivity activity, String agoraId) {
        activity.sendInvite(agoraId);
    }


    public static LiveRoomListBean.ListBean getRoomInfo(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.roomInfo;
    }


    public static boolean accessSetMinimized(VoiceLiveRoomOneVsOneActivity activity, boolean minimized) {
        activity.isMinimized = minimized;
        return minimized;
    }


    public static void invokeShowProfile(VoiceLiveRoomOneVsOneActivity activity, UserMiniProfileBean.DataBean bean) {
        activity.inviteFromMiniProfile(bean);
    }


    public static void invokeAddAudience(VoiceLiveRoomOneVsOneActivity activity, LiveRoomAudienceListBean.ListBean bean, int pos) {
        activity.showKickConfirm(bean, pos);
    }


    public static boolean accessIsClosing(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.isClosing;
    }


    public static ActionSheetDialog getRoomController(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.actionSheet;
    }


    public static int getPendingSeatIndex(VoiceLiveRoomOneVsOneActivity activity) {
        // Returns mRoomState, the last voice effect choice.
        return activity.mRoomState;
    }


    public static boolean accessSetClosing(VoiceLiveRoomOneVsOneActivity activity, boolean closing) {
        activity.isClosing = closing;
        return closing;
    }


    public static void accessUpdateState(VoiceLiveRoomOneVsOneActivity activity, boolean enabled) {
        activity.updateHostUi(enabled);
    }


    public static int setPendingSeatIndex(VoiceLiveRoomOneVsOneActivity activity, int state) {
        activity.mRoomState = state;
        return state;
    }


    public static void invokeSendChatMsg(VoiceLiveRoomOneVsOneActivity activity, String first, String second, String third, String fourth) {
        // Forwards to requestPayOrder as payType, cohostTime, payMethod and couponCode.
        activity.requestPayOrder(first, second, third, fourth);
    }


    public static void callUpdateState(VoiceLiveRoomOneVsOneActivity activity, boolean enabled) {
        activity.updateHostUi(enabled);
    }


    public static void accessStartBgmPlayer(VoiceLiveRoomOneVsOneActivity activity) {
        activity.startBgm();
    }


    public static void invokeSendSystemMsg(VoiceLiveRoomOneVsOneActivity activity, String uid, String agoraId, String phone) {
        // Forwards to checkCoinsAndCharge in the same order.
        activity.checkCoinsAndCharge(uid, agoraId, phone);
    }


    public static void accessExitRoom(VoiceLiveRoomOneVsOneActivity activity) {
        activity.exitRoom();
    }


    public static void invokeRefreshSeats(VoiceLiveRoomOneVsOneActivity activity) {
        // Forwards to autoJoinSeat.
        activity.autoJoinSeat();
    }


    public static PaymentDialog getRoomTimer(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.callManager;
    }


    public static int getGoldBalance(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.currentGiftIndex;
    }


    public static void accessRelease(VoiceLiveRoomOneVsOneActivity activity) {
        activity.releaseHandler();
    }


    public static PaymentDialog setRoomTimer(VoiceLiveRoomOneVsOneActivity activity, PaymentDialog manager) {
        activity.callManager = manager;
        return manager;
    }


    public static int setGoldBalance(VoiceLiveRoomOneVsOneActivity activity, int index) {
        activity.currentGiftIndex = index;
        return index;
    }


    public static List getGiftItems(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.giftItems;
    }


    public static PayModelBean.DataBean getPayModel(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.payModel;
    }


    public static void invokeSendGift(VoiceLiveRoomOneVsOneActivity activity, Gift2User user) {
        activity.showGifts(user);
    }


    public static void accessSendGiftMessage(VoiceLiveRoomOneVsOneActivity activity, VelleriaSendGiftInfo info) {
        activity.sendGiftMessage(info);
    }


    public static PayModelBean.DataBean setPayModel(VoiceLiveRoomOneVsOneActivity activity, PayModelBean.DataBean bean) {
        activity.payModel = bean;
        return bean;
    }


    public static void invokeUpdateHostUi(VoiceLiveRoomOneVsOneActivity activity, boolean mute) {
        activity.updateHostUi(mute);
    }


    private void initRoomUi() {
        // Binds the room views once permissions are granted: header, topic, follow button, panels
        // and listeners. It then builds seats, preloads gifts and registers the gift queue
        // listener. mIsOwner is set first so the refreshSeatLayout call here can pass its first
        // gate.
        mIsOwner = true;
        addKeyboardListener();

        mOwnerAvatar.setAvator(roomInfo.getAvatorUrl(), false);
        try{
            // User type 8 shows the badge icon next to the owner's name.
            if(roomInfo != null && roomInfo.getUserType() == 8){
                mOwnerVicon.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        mOwnerName.setText(roomInfo.getUserName());
        mTopicTv.setText(roomInfo.getTitle());

        // Non-owners cannot edit the topic and see the follow button only while they do not follow
        // the owner. The owner gets the edit entry and no follow button.
        if (!isCohosting) {
            mEditTopicLayout.setVisibility(View.INVISIBLE);
            // 查询关注状态
            OtherUserProfileRequest.queryOtherProfile(roomInfo.getUserId(), new OtherUserProfileRequest.OtherUserProfileCallback() {
                @Override
                public void onSuccess(UserProfileBean.DataBean dataBean) {
                    if (dataBean != null && dataBean.getExtend()!= null && !dataBean.getExtend().isIs_follower()) {
                        mUnFollowInHeader.setVisibility(View.VISIBLE);
                    } else {
                        mUnFollowInHeader.setVisibility(View.GONE);
                    }
                }
                @Override
                public void onError(ApiException exception) {
                }
            });
        } else {
            mUnFollowInHeader.setVisibility(View.GONE);
            mEditTopicLayout.setVisibility(View.VISIBLE);
        }

        mHostPanel.setPanelListener(mSeatClickListener);
        mHostPanel.setMyInfo(role, enterData.getAgoraId());
        mHostPanel.setLiveRoomData(roomInfo);

        mMessageList.setItemClickCallback(messageListener);
        mBottomBar.setBottomBarListener(mBottomBarListener);
        mBottomBar.setRole(role);
        mMessageEdit.setMessageEditListener(mMessageEditListener);
        refreshSeatLayout();
        mMessageList.setScrollBusinessListener(new OneVsOneRoomMessageList.ScrollBusinessListener() {
            @Override
            public void onPausedChanged(boolean paused) {
                mMessageUnreadTv.setVisibility(paused ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onUnreadChanged(int unreadCount) {
                mMessageUnreadTv.setText(String.format("%s 条新消息", unreadCount));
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
                    minimizeRoom(VoiceLiveRoomOneVsOneActivity.this, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        loadGiftsAndBalance();
        registerGiftListener();
        Map<String, Object> properties = new HashMap<>();
        properties.put("chat_action", "entry");
        AnalyticsTracker.getInstance().trackObjectEvent("chat_event",properties);
    }


    private void inviteFromMiniProfile(UserMiniProfileBean.DataBean user) {
        // The invitation goes out for the profile's user id, followed by an analytics event.
        String uid = user.getU_id();
        sendInvite(uid);
        try{
            Map<String,Object> analysEvent = new HashMap<>();
            analysEvent.put("1v1_pub_room_action","mini_profile_invite");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event",analysEvent);

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private void sendInvite(String uid) {
        // Invites a user to a seat. The server returns the invitee's agora id, and command 1 goes
        // to that id as a peer message. A missing id or a failed send shows a failure toast.
        InviteCohostRequest.inviteCohost(roomInfo.getRoomId(), uid, 1, new InviteCohostRequest.InviteCohostListener() {
            @Override
            public void onSuccess(LiveInvitedBean.DataBean respData) {
                if (respData != null && StringUtils.isNotEmpty(respData.getAgoraId())) {
                    RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(1,
                            "", isAnchor(VoiceLiveRoomOneVsOneActivity.this),
                            isOwnerMode(VoiceLiveRoomOneVsOneActivity.this), getRoomInfo(VoiceLiveRoomOneVsOneActivity.this),
                            getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));

                    RtmManager.getInstance().sendPeerMessage(
                            respData.getAgoraId(), getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(msg, RtmMsg.class),
                            new ResultCallback() {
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
            public void onError(ApiException exception) {
                if (exception != null) {
                    ToastUtils.show(exception.getMessage());
                }
            }
        });
    }


    /**
     * 退会确认对话框
     */
    private void showLeaveConfirm() {
        // Leaving as owner: confirming sends command 202 to the channel and then closes the room
        // with the finish page.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setLoadingDialog(VoiceLiveRoomOneVsOneActivity.this,
                        showTwoButtonDialog(VoiceLiveRoomOneVsOneActivity.this, "提示",
                                "离开房间，将自动结束此聊天室",
                                "取消", "确认", new Runnable() {
                            @Override
                            public void run() {
                                triggerUpdateInfo(VoiceLiveRoomOneVsOneActivity.this);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                triggerUpdateCount(VoiceLiveRoomOneVsOneActivity.this);
                                RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(202,
                                        "", isAnchor(VoiceLiveRoomOneVsOneActivity.this), isOwnerMode(VoiceLiveRoomOneVsOneActivity.this),
                                        getRoomInfo(VoiceLiveRoomOneVsOneActivity.this), getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));
                                RtmManager.getInstance().sendChannelMessage(getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(msg, RtmMsg.class));
                                setVoiceEnabled(VoiceLiveRoomOneVsOneActivity.this, true);
                            }
                        }));
            }
        });
    }


    /**
     * 踢出用户确认对话框
     */
    private void showKickConfirm(final LiveRoomAudienceListBean.ListBean user, final int position) {
        // Removes an audience member. Confirming sends command 200 to that user as a peer message,
        // adds the user to the room blacklist (the result is ignored), and drops the row from the
        // open audience list.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String content = String.format("将用户（%s）踢出房间", user.getUserName());
                setPendingDialog(VoiceLiveRoomOneVsOneActivity.this,
                        showCommonDialog(VoiceLiveRoomOneVsOneActivity.this, "提示", content, "取消", "确认",
                                new Runnable() {
                            @Override
                            public void run() {
                                triggerUpdateView(VoiceLiveRoomOneVsOneActivity.this);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                triggerUpdateUi(VoiceLiveRoomOneVsOneActivity.this);
                                RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(200,
                                        "", isAnchor(VoiceLiveRoomOneVsOneActivity.this), isOwnerMode(VoiceLiveRoomOneVsOneActivity.this),
                                        getRoomInfo(VoiceLiveRoomOneVsOneActivity.this), getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));
                                RtmManager.getInstance().sendPeerMessage(user.getAgoraId(),
                                        getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(msg, RtmMsg.class),
                                        new ResultCallback() {
                                            @Override
                                            public void onFailure(ErrorInfo errorInfo) {
                                                ToastUtils.show("请求失败 请稍后再试");
                                            }

                                            @Override
                                            public void onSuccess(Object o) {
                                                ToastUtils.show("用户已被踢出房间");
                                            }
                                        });
                                LiveAddBlackListApi.addBlackList(user.getUserId(),
                                        getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId(),
                                        new LiveAddBlackListApi.AddBlackListCallback() {
                                            @Override
                                            public void onError(ApiException exception) {
                                            }

                                            @Override
                                            public void onSuccess(LiveAddBlackListBean.DataBean dataBean) {
                                            }
                                        });
                                if (getAudienceDialog(VoiceLiveRoomOneVsOneActivity.this) != null) {
                                    getAudienceDialog(VoiceLiveRoomOneVsOneActivity.this).removeAudienceItem(position);
                                }
                            }
                        }));
            }
        });
    }


    private void muteSeat(Seat seat, boolean mute) {
        // Owner mutes another seat. It is refused during all-mute; on success MuteSeatCallback
        // updates the seat and broadcasts command 101 or 100.
        if (seat != null && seat.getUser() != null) {
            if (enterData.isAllMute()) {
                ToastUtils.show("全场静音模式 不允许进行操作");
                return;
            }
            LiveMuteApi.muteUser(roomInfo.getRoomId(), seat.getUser().getUid(), mute,
                    new MuteSeatCallback(this, seat, mute));
        }
    }


    private void muteOwnSeat(Seat seat, boolean mute) {
        // The owner's own mute uses the current user's id and, unlike muteSeat, is allowed during
        // all-mute.
        if (seat != null && seat.getUser() != null) {
            LiveMuteApi.muteUser(roomInfo.getRoomId(), enterData.getUserId(), mute,
                    new MuteHostCallback(this, mute, seat));
        }
    }


    /**
     * 设置全场静音
     */
    private void requestAllMute(boolean allMute) {
        // Switches the room-wide mute through the room modify endpoint, and AllMuteCallback
        // applies the result. A JSON failure sends "{}".
        String body;
        try {
            JSONObject object = new JSONObject();
            object.put("roomId", roomInfo.getRoomId());
            object.put("allMute", allMute);
            body = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            body = "{}";
        }
        LiveRoomModifyRequest.request(body, new AllMuteCallback(this, allMute));
    }


    private void sendTimerMessage() {
        // Starts the owner's repeating call. The first hostSeatCode message goes out at once, and
        // handleMessage then re-posts it every 30 seconds.
        Handler handler = this.handler;
        if (handler != null) {
            Message message = handler.obtainMessage(hostSeatCode);
            this.handler.sendMessage(message);
        }
    }


    private void releaseHandler() {
        // Stops that cycle and clears the handler field. getHandler then returns null, so volume
        // messages and late re-posts are skipped by their null checks.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeMessages(hostSeatCode);
        }
        this.handler = null;
    }


    private void startPay(final PayOrderBean.PayOrderDataBean order, String channel) {
        // The alipay branch runs payV2 on a new thread and then checks the order with the server;
        // a successful check sends the seat application. The weixin branch stores the trade number
        // and sends a PayReq when the app is installed, and its outcome is not handled here. Other
        // channels do nothing.
        if ("alipay".equalsIgnoreCase(channel)) {
            // 支付宝支付需在子线程中调用
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    new PayTask(VoiceLiveRoomOneVsOneActivity.this).payV2(order.getContext().getAlipay(), true);
                    PayOrderCheckApi.checkOrder(order.getTrade_no(), new PayOrderCheckApi.PayOrderCheckListener() {
                        @Override
                        public void onError(ApiException exception) {
                            if (exception != null) {
                                ToastUtils.show(exception.getMessage());
                            } else {
                                ToastUtils.show("支付失败 请稍后再试");
                            }
                        }

                        @Override
                        public void onSuccess(PayOrderCheckBean.PayOrderCheckDataBean dataBean) {
                            if (dataBean.isSuccess()) {
                                ToastUtils.show("支付成功");
                                refreshAfterPay(VoiceLiveRoomOneVsOneActivity.this);
                            } else {
                                ToastUtils.show("支付失败");
                            }
                        }
                    });
                }
            };
            new Thread(payRunnable).start();
        } else if ("weixin".equalsIgnoreCase(channel) && order != null && order.getContext() != null) {
            PayOrderBean.PayOrderDataBean.ContextBean context = order.getContext();
            channelName = order.getTrade_no();
            PayReq req = new PayReq();
            req.appId = context.getAppid();
            req.partnerId = context.getPartnerid();
            req.prepayId = context.getPrepayid();
            req.nonceStr = context.getNoncestr();
            req.timeStamp = context.getTimestamp();
            req.packageValue = context.getPack_age();
            req.sign = context.getSign();
            req.extData = "";
            if (WxApiManager.getApi().isWXAppInstalled()) {
                WxApiManager.getApi().sendReq(req);
            } else {
                ToastUtils.show("支付失败，请安装微信后重试");
            }
        }
    }


    private synchronized void startBgm() {
        // Plays the enter sound for the owner when the player was created; failures are printed.
        try {
            if (bgmPlayer != null && isCohosting) {
                bgmPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static AtomicBoolean getRoomActiveFlag() {
        return roomActive2;
    }


    public static LiveRoomEnterDataBean getRoomEnterData(VoiceLiveRoomOneVsOneActivity a) {
        return a.enterData;
    }


    public static Gson getGson(VoiceLiveRoomOneVsOneActivity a) {
        return a.gson;
    }


    public static void sendGiftToRoom(VoiceLiveRoomOneVsOneActivity a, VelleriaSendGiftInfo gift) {
        a.sendGiftToChannel(gift);
    }


    public static int getMaxSeats(VoiceLiveRoomOneVsOneActivity a) {
        // Returns hostSeatCode, the handler code for the repeating LiveRoomOutApi2 call.
        return a.hostSeatCode;
    }


    public static boolean isOwnerMode(VoiceLiveRoomOneVsOneActivity a) {
        // Returns isBusy, which is true while a non-owner holds a seat.
        return a.isBusy;
    }


    public static List accessSetSeatList(VoiceLiveRoomOneVsOneActivity a, List list) {
        a.seatList = list;
        return a.seatList;
    }


    public static VoiceLiveFloatWinfowServices getFloatWindowService(VoiceLiveRoomOneVsOneActivity a) {
        return a.floatWindowService;
    }


    public static VoiceLiveFloatWinfowServices setFloatWindowService(VoiceLiveRoomOneVsOneActivity a, VoiceLiveFloatWinfowServices s) {
        a.floatWindowService = s;
        return a.floatWindowService;
    }


    public static PaymentDialog.PaymentListener getStreamHelper(VoiceLiveRoomOneVsOneActivity a) {
        return a.payMicCallback;
    }


    public static void handlePayResult(VoiceLiveRoomOneVsOneActivity a, PayOrderBean.PayOrderDataBean pod, String channel) {
        a.startPay(pod, channel);
    }


    public static String setTradeNo(VoiceLiveRoomOneVsOneActivity a, String tradeNo) {
        // Stores the trade number in channelName.
        a.channelName = tradeNo;
        return a.channelName;
    }


    public static int setSeatIndex(VoiceLiveRoomOneVsOneActivity a, int index) {
        a.hostSeatIndex = index;
        return a.hostSeatIndex;
    }


    public static int getSeatIndex(VoiceLiveRoomOneVsOneActivity a) {
        return a.hostSeatIndex;
    }


    public static void refreshAfterPay(VoiceLiveRoomOneVsOneActivity a) {
        // Forwards to applyForCohost.
        a.applyForCohost();
    }


    public static VelleriaGiftsDialog getGiftsDialog(VoiceLiveRoomOneVsOneActivity a) {
        return a.giftsDialog;
    }


    public static void forwardGiftInfo(VoiceLiveRoomOneVsOneActivity a, VelleriaSendGiftInfo gift) {
        a.sendGift(gift);
    }


    public static HashMap getUserJoinTimes(VoiceLiveRoomOneVsOneActivity a) {
        return a.lastSendTimes;
    }


    public static HashMap getUserWarnCounts(VoiceLiveRoomOneVsOneActivity it) {
        return it.countMap;
    }


    public static boolean setOwnerMode(VoiceLiveRoomOneVsOneActivity a, boolean b) {
        a.isBusy = b;
        return a.isBusy;
    }


    public static TopicEditDialog getLiveController(VoiceLiveRoomOneVsOneActivity a) {
        return a.mRoomHelper;
    }


    public static void applyEditText(VoiceLiveRoomOneVsOneActivity vc, EmojiEditText et) {
        KeyboardUtils.hideSoftInput(et);
    }


    public static void handleRoomMessage(VoiceLiveRoomOneVsOneActivity it, String str) {
        it.sendTopicChangedMessage(str);
    }


    public static boolean accessSetSeatsLoaded(VoiceLiveRoomOneVsOneActivity a, boolean b) {
        a.enterDataReady = b;
        return a.enterDataReady;
    }


    /**
     * Finishes leaving once the close or leave request has answered; b is handed to leaveRoom.
     */
    public static void setAudioMuted(VoiceLiveRoomOneVsOneActivity a, boolean b) {
        a.leaveRoom(b);
    }


    public static void showMiniProfile(VoiceLiveRoomOneVsOneActivity a, UserMiniProfileBean.DataBean d) {
        a.showUserProfile(d);
    }


    public static void applySeatMute(VoiceLiveRoomOneVsOneActivity a, Seat s, boolean b) {
        a.refreshSeat(s, b);
    }


    public static void applySeatAudio(VoiceLiveRoomOneVsOneActivity a, Seat s, boolean b) {
        a.muteSeat(s, b);
    }


    public static void handleSeatChange(VoiceLiveRoomOneVsOneActivity a, int b) {
        a.onHostApprovedSeat(b);
    }


    public static void setAudioMutedAgain(VoiceLiveRoomOneVsOneActivity a, boolean b) {
        a.setInEarMonitoring(b);
    }


    public static void updateSeatInfo(VoiceLiveRoomOneVsOneActivity a, int index, SeatInfo sm) {
        a.occupySeat(index, sm);
    }


    public static void dispatchGiftUser(VoiceLiveRoomOneVsOneActivity a, Gift2User user) {
        a.showGiftDialog(user);
    }


    public static void reloadRoomState(VoiceLiveRoomOneVsOneActivity a) {
        a.showCouponDialog();
    }

    public VoiceLiveTopicDialog mSeatManager;


    public MiniPersonInfoView mPersonInfoView;


    public PaymentDialog mPaymentDialog;

    public VelleriaMoneyChargeDialog mAutoStartDialog;



    @OnClick(R.id.room_top_rtc_stats)
    public void closeStatsView() {
        // Tapping the stats strip clears it.
        if (mStatView != null) {
            mStatView.clearStats();
        }
    }


    @OnClick({R.id.room_top_exit_room})
    public void exitRoom() {
        // Top exit button. A seated guest goes through the leave-seat confirmation with
        // restoreVoice true, leaving both seat and room. Otherwise a confirmation leads the owner
        // to closeRoom(true) with the finish page and everyone else to closeRoom(false).
        if (isBusy) {
            updateHostUi(true);
        } else {
            mConfirmDialog = showConfirmDialog(isCohosting ? "结束直播" : "离开房间", isCohosting ? "是否结束直播?" : "您要离开直播房间吗?", "取消", "确认", new Runnable() {
                @Override
                public void run() {
                    confirmExit(VoiceLiveRoomOneVsOneActivity.this);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    if (isAnchor(VoiceLiveRoomOneVsOneActivity.this)) {
                        setVoiceEnabled(VoiceLiveRoomOneVsOneActivity.this, true);
                    } else {
                        setVoiceEnabled(VoiceLiveRoomOneVsOneActivity.this, false);
                    }
                }
            });
        }
    }


    @OnClick(R.id.one_to_one_room_top_share)
    public void gotoShare() {
        // Opens the room's share page in an in-app browser dialog, using the bridge's base link
        // plus the room id.
        BrowserDialog dialog = new BrowserDialog(this);
        dialog.loadUrl(JsBridge.getLiveRoomLinkUrl() + roomInfo.getRoomId());
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the overlay permission screen opened by
        // checkOverlayPermissionAndMinimize.
        if (requestCode == 0) {
            // 检查版本较低的系统, 权限情况
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
                } else {
                    // Once permission is granted, after 400 ms the service is bound, the task
                    // moved back, and roomInfo pushed if the service reference is already set.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //启动服务
                            VoiceLiveFloatWinfowServices.isFloatShowing = true;
                            Intent intent = new Intent(VoiceLiveRoomOneVsOneActivity.this, VoiceLiveFloatWinfowServices.class);
                            //绑定服务传递数据
                            setServiceBound(VoiceLiveRoomOneVsOneActivity.this, bindService(intent, floatWindowConnection, Context.BIND_AUTO_CREATE));
                            VoiceLiveRoomOneVsOneActivity.this.moveTaskToBack(true);
                            if (isServiceBound(VoiceLiveRoomOneVsOneActivity.this) && getFloatWindowService(VoiceLiveRoomOneVsOneActivity.this) != null) {
                                getFloatWindowService(VoiceLiveRoomOneVsOneActivity.this).updateRoomInfo(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this));
                            }
                        }
                    }, 400);
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        try {
            // Back never finishes the screen directly; it minimises to the floating window. With
            // checkPermission true, declining the overlay permission exits the room.
            checkOverlayPermissionAndMinimize(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_voice_live_1v1_chat_room);
        ButterKnife.bind(this);
        // Everything else starts from the intent data, and parseIntentData may finish the screen
        // right away.
        parseIntentData(getIntent());
    }


    /**
     * Pausing marks the room as running in the background (unless it is finishing) and publishes
     * its info through static fields. onResume clears both, so the statics only show a room while
     * this screen is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with registerNetworkReceiver in onResume.
        unregisterNetworkReceiver();
        roomActive = !isFinishing();
        currentRoomBean = roomInfo;
    }


    @Override
    public void onRestart() {
        super.onRestart();
        Logger.d("VoiceLiv_debug", "onRestart");
        overridePendingTransition(R.anim.tb_layout_alpha_in, R.anim.tb_layout_alpha_out);
        //解绑服务
        if (isFloatWindowBound) {
            unbindService(floatWindowConnection);
            isFloatWindowBound = false;
        }
    }


    @OnClick(R.id.tv_unfollow_in_room)
    public void requestFollowHoster() {
        // Follows the owner. A true result hides the follow button, and false shows a failure
        // toast.
        UserRelationFollowingRequest.followUser(UserSession.getInstance().getAvailableUserId(), roomInfo.getUserId(), new UserRelationFollowingRequest.UserRelationFollowingListener() {
            @Override
            public void onError(ApiException throwing) {
                if (throwing != null) {
                    ToastUtils.show(throwing.getMessage());
                }
            }

            @Override
            public void onSuccess(Boolean response) {
                if (response) {
                    mUnFollowInHeader.setVisibility(View.GONE);
                    ToastUtils.show("关注成功");
                } else {
                    ToastUtils.show("请求关注失败");
                }
            }
        });
    }


    /**
     * 显示房间观众列表
     */
    @OnClick(R.id.one_to_one_room_control_bar_participants)
    public void showAudienceListView() {
        // Does nothing while offline. The dialog is reused; loading more dismisses it and calls
        // this method again, which reloads the list.
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        if (audienceListDialog == null) {
            audienceListDialog = new VoiceLiveRoomAudienceNewListDialog(this);
        }
        audienceListDialog.loadInitialData(roomInfo.getRoomId(), roomInfo.getUserId(), isCohosting, new VoiceLiveRoomAudienceNewListDialog.ForceLeaveListener() {
            @Override
            public void onForceLeave(LiveRoomAudienceListBean.ListBean bean, int pos) {
                invokeAddAudience(VoiceLiveRoomOneVsOneActivity.this, bean, pos);
            }
        }, new VoiceLiveRoomAudienceNewListDialog.ProfileClickListener() {
            @Override
            public void onProfileClick(LiveRoomAudienceListBean.ListBean bean) {
                if (StringUtils.equals("3", getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).getIdentity())) {
                    ToastUtils.show("您当前使用随机身份，无法查看其他人资料");
                    return;
                }
                if (StringUtils.equals("3", bean.getIdentity())) {
                    ToastUtils.show("对方为随机身份，无法查看资料");
                    return;
                }
                if (bean != null && StringUtils.isNotEmpty(bean.getUserId())) {
                    openUserProfileCard(VoiceLiveRoomOneVsOneActivity.this, bean.getUserId(), bean.getIdentity() + "");
                }
            }
        }, new VoiceLiveRoomAudienceNewListDialog.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getAudienceDialog(VoiceLiveRoomOneVsOneActivity.this).dismiss();
                showAudienceListView();
            }
        });
    }


    /**
     * 点击房主头像或名称打开资料
     */
    @OnClick({R.id.one_to_one_room_background_icon, R.id.one_to_one_room_owner_name, R.id.one_to_one_room_top_host_icon})
    public void showHosterUserProfileView() {
        if (roomInfo != null && StringUtils.isNotEmpty(roomInfo.getUserId())) {
            showUserProfileCard(roomInfo.getUserId(), roomInfo.getIdentity());
        }
    }



    @OnClick(R.id.one_to_one_room_top_title)
    public void showTopicCard() {
        // Read-only topic card, created once and refreshed with the current room and title on
        // every tap.
        if (mSeatManager == null) {
            mSeatManager = new VoiceLiveTopicDialog(VoiceLiveRoomOneVsOneActivity.this);
        }

        mSeatManager.setListBean(roomInfo);
        mSeatManager.setTopic(roomInfo.getTitle());
        mSeatManager.showTopic();
    }



    /**
     * 修改直播房间名称
     */
    @OnClick(R.id.chat_room_bottom_controlbar_additional)
    public void showTopicEditCardView() {
        // Owner only. An open chat editor is hidden along with its keyboard before the topic
        // editor opens.
        if (!isCohosting) {
            return;
        }

        if (mMessageEdit != null && mMessageEdit.getVisibility() == View.VISIBLE) {
            mMessageEdit.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(mMessageEdit.getMessageEdit());
        }

        if (mRoomHelper == null) {
            mRoomHelper = new TopicEditDialog(VoiceLiveRoomOneVsOneActivity.this);
            mRoomHelper.setListener(topicListener);
        }

        mRoomHelper.showText(roomInfo.getTitle());
    }


    public static void minimizeRoom(VoiceLiveRoomOneVsOneActivity activity, boolean finish) {
        // finish is passed as checkPermission.
        activity.checkOverlayPermissionAndMinimize(finish);
    }


    public static CoreService.Role getRole(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.role;
    }


    public static void onHostSeatTap(VoiceLiveRoomOneVsOneActivity activity, Seat seat) {
        activity.showSeatMenu(seat);
    }


    public static void onAudienceSeatTap(VoiceLiveRoomOneVsOneActivity activity, Seat seat) {
        // Non-owners tapping an occupied seat see the occupant's profile card.
        activity.showUserProfileCard(seat.getUser().getUid(), seat.getUser().getIdentity());
    }


    /**
     * 确认是否允许该用户入座
     */
    private void showAllowSeatDialog(RtmMsg.FromUserBean user, boolean fromRequest) {
        dismissDialog();
        // Confirming seats the user in the first free seat unless none is free or the user is
        // already seated. The four-argument handleSeatMessage then asks the server through
        // requestSeatStatus.
        mConfirmDialog = showConfirmDialog("提示", String.format("将允许（%s）入座，参与聊天", user.getUName()), "取消", "确认", new Runnable() {
            @Override
            public void run() {
                onSeatInviteCancel(VoiceLiveRoomOneVsOneActivity.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                onSeatInviteConfirm(VoiceLiveRoomOneVsOneActivity.this);
                int seatIndex = getPendingCount(VoiceLiveRoomOneVsOneActivity.this);
                if (seatIndex < 0) {
                    ToastUtils.show("已经没有空座位了");
                } else {
                    if (checkUserAllowed(VoiceLiveRoomOneVsOneActivity.this, user.getUid())) {
                        ToastUtils.show(String.format("%s 已经入座了", user.getUName()));
                        return;
                    }
                    handleSeatMessage(VoiceLiveRoomOneVsOneActivity.this, seatIndex, user, fromRequest);
                }
            }
        });
    }


    private void releaseGiftResources() {
        // Releases the gift queue and the banner. Exceptions are printed, so leaving continues.
        try {
            SendingQueueManager.getInstance().release();
            if (mTwoLinesGiftView != null) {
                mTwoLinesGiftView.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears the static room state that onPause set, and unbinds the floating service if it is
        // bound.
        registerNetworkReceiver();
        roomActive = false;
        currentRoomBean = null;
        //解绑服务
        if (isFloatWindowBound) {
            unbindService(floatWindowConnection);
            isFloatWindowBound = false;
        }
    }


    /**
     * 处理关注、充值结果与离座事件
     *
     * @param event
     */
    @Override
    public void onCustomMessageEvent(BaseEvent event) {
        // Type 23 is a follow event. For the owner's id it makes the follow button visible, and
        // then handling stops.
        if (event.getType() == 23) {
            if (StringUtils.equals(roomInfo.getUserId(), ((FollowUserEvent) event).userId)) {
                mUnFollowInHeader.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (event.getType() == 3) {
            boolean success = ((RechargeResultEvent) event).isSuccess();
            // Type 3 is a recharge result, routed by the flags. audioPublished (an "account" seat
            // payment) and autoStartFlag (a gift-dialog charge) both hand the result to
            // ChargePayManager and clear their flag. With neither flag set, success sends the seat
            // application.
            if (audioPublished) {
                ChargePayManager.getInstance().notifyResult(success);
                if (!success) {
                    ToastUtils.show("支付失败");
                }
                audioPublished = false;
            } else if (autoStartFlag) {
                ChargePayManager.getInstance().notifyResult(success);
                if (!success) {
                    ToastUtils.show("充值失败");
                }
                autoStartFlag = false;
            } else {
                if (success) {
                    applyForCohost();
                } else {
                    ToastUtils.show("支付失败");
                }
            }
        } else if (event.getType() == 26) {
            // Type 26 releases the seat named in the event through releaseSeat; exceptions are
            // printed.
            try {
                releaseSeat(((LeaveSeatTimeoutEvent) event).seatIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void fetchRtmHistory() {
        // Loads channel history and keeps only chat_msg entries, skipping malformed payloads.
        // Success and failure both end with the fixed notice and a greeting chat message, sent
        // without history and added locally.
        LiveRtmHistoryApi.fetchHistory(roomInfo.getRtmChannelId(), enterData.getRtmToken(), new LiveRtmHistoryApi.Callback() {
            @Override
            public void onError(ApiException throwing) {
                if (throwing != null) {
                    Logger.d("VoiceLiv_debug", "LiveRtmHistoryRequest error :" + throwing.getMessage());
                }
                RtmMsg rtmMsg = RtmMessageFactory.getInstance().createNoticeMessage(OneVsOneRoomMessageList.MESSAGE_TEXT_FOUR);
                mMessageList.addSystemMessage(rtmMsg);
                // 进入直播间发一条消息
                rtmMsg = RtmMessageFactory.getInstance().createUserChatMessage(OneVsOneRoomMessageList.MESSAGE_TEXT_ONE, isAnchor(VoiceLiveRoomOneVsOneActivity.this), isOwnerMode(VoiceLiveRoomOneVsOneActivity.this), getRoomInfo(VoiceLiveRoomOneVsOneActivity.this), getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));
                RtmManager.getInstance().sendChannelMessageWithHistory(getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(rtmMsg, RtmMsg.class), false);
                mMessageList.addChatMessage(rtmMsg);
            }

            @Override
            public void onSuccess(List<LiveRtmHistoryBean.DataBean> data) {
                if (data != null && data.size() > 0) {
                    List<RtmMsg> history = new ArrayList<>();
                    for (LiveRtmHistoryBean.DataBean s : data) {
                        if (s != null && StringUtils.isNotEmpty(s.getPayload())) {
                            try {
                                RtmMsg rtmMsg = getGson(VoiceLiveRoomOneVsOneActivity.this).fromJson(s.getPayload(), RtmMsg.class);
                                if (rtmMsg != null && StringUtils.equals("chat_msg", rtmMsg.getType())) {
                                    history.add(rtmMsg);
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (history.size() > 0) {
                        mMessageList.addChatMessages(history);
                    }
                }
                RtmMsg rtmMsg = RtmMessageFactory.getInstance().createNoticeMessage(OneVsOneRoomMessageList.MESSAGE_TEXT_FOUR);
                mMessageList.addSystemMessage(rtmMsg);
                // 进入房间默认发一句招呼语
                rtmMsg = RtmMessageFactory.getInstance().createUserChatMessage(OneVsOneRoomMessageList.MESSAGE_TEXT_ONE, isAnchor(VoiceLiveRoomOneVsOneActivity.this), isOwnerMode(VoiceLiveRoomOneVsOneActivity.this), getRoomInfo(VoiceLiveRoomOneVsOneActivity.this), getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));
                RtmManager.getInstance().sendChannelMessageWithHistory(getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(rtmMsg, RtmMsg.class), false);
                mMessageList.addChatMessage(rtmMsg);
            }
        });
    }



    /**
     * The top bar is pushed down by displayType on top of its existing margin. This assumes its
     * parent is a LinearLayout, or the cast fails.
     */
    @Override
    public void onLayoutReady() {
        RelativeLayout header = (RelativeLayout) findViewById(R.id.chat_room_top_bar);
        if (header != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) header.getLayoutParams();
            layoutParams.topMargin += displayType;
            header.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void onKeyboardHeightChanged(boolean visible, int keyboardHeight) {
        // Keyboard changes are ignored while the topic editor is open. Otherwise the chat editor
        // sits above the keyboard by its height: a shown keyboard focuses the editor and resets
        // the list scroll, and a hidden one hides the editor.
        if (mRoomHelper != null && mRoomHelper.isShowing()) {
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mMessageEdit.getLayoutParams();
        lp.bottomMargin = keyboardHeight;
        mMessageEdit.setLayoutParams(lp);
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
     * RTM login and join, the seat list load and UI binding all start here. refreshSeatLayout
     * waits until seats, views and the RTC join are all ready.
     */
    @Override
    public void onPermissionsGranted() {
        //加入RTM频道
        loginAndJoinChannel();
        //初始化麦位
        loadSeatList();
        //房间UI
        initRoomUi();
        //上报统计
        try {
            Map<String, Object> data = new HashMap<>();
            data.put("1v1_pub_room_action", "enter");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static CoreService.Role setRole(VoiceLiveRoomOneVsOneActivity activity, CoreService.Role role) {
        activity.role = role;
        return role;
    }


    private void applyForCohost() {
        // Sends the seat application with the stored trade number. On true, command 2 goes to the
        // owner's agora id as a peer message, and on delivery the bottom bar shows the request as
        // sent.
        LiveCohostApplyApi.applyCohost(roomInfo.getRoomId(), channelName, new LiveCohostApplyApi.LiveCohostApplyListener() {
            @Override
            public void onError(ApiException throwing) {
                Logger.d("VoiceLiv_debug", "LiveCohostApplyRequest error:" + (throwing != null ? throwing.getMessage() : null));
                if (throwing != null) {
                    ToastUtils.show(throwing.getMessage());
                }
            }

            @Override
            public void onSuccess(Boolean response) {
                Logger.d("VoiceLiv_debug", "LiveCohostApplyRequest result:" + response);
                //显示申请连麦
                if (response) {
                    RtmMsg rtmMsg = CmdMessageFactory.getInstance().createCmdMessage(2, "", isAnchor(VoiceLiveRoomOneVsOneActivity.this), isOwnerMode(VoiceLiveRoomOneVsOneActivity.this), getRoomInfo(VoiceLiveRoomOneVsOneActivity.this), getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));
                    RtmManager.getInstance().sendPeerMessage(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getAgoraId(), getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(rtmMsg, RtmMsg.class), new ResultCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            ToastUtils.show("已申请，等待上麦中");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBottomBar.setSeatRequested();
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
        });
        //上报统计
        try {
            Map<String, Object> data = new HashMap<>();
            data.put("1v1_pub_room_action", "apply");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void tryApplyForSeat() {
        // Owners and seated users cannot apply.
        if (isCohosting || isBusy) {
            return;
        }
        // Refuses while views and seats are ready but the RTC join has not been issued yet.
        if (mIsOwner && enterDataReady && !mIsReconnecting) {
            return;
        }
        // Seat 1 is the only guest seat, so while it is occupied no one can apply.
        if (seats.get(1).getStatus() == 1) {
            ToastUtils.show("当前有人连麦, 请稍后再试");
            return;
        }
        // ensurePayData then opens the payment dialog with payMicCallback.
        ensurePayData();
    }

    /**
     * Cancel button of the seat removal confirmation; it only dismisses the dialog.
     */
    public static class KickSeatDialogCancelRunnable
            implements Runnable {

        public final VoiceLiveRoomOneVsOneActivity.KickSeatDialogRunnable outer;

        public KickSeatDialogCancelRunnable(VoiceLiveRoomOneVsOneActivity.KickSeatDialogRunnable outer) {
            this.outer = outer;
        }

        @Override
        public void run() {
            VoiceLiveRoomOneVsOneActivity.triggerUpdateMic(outer.activity);
        }
    }

    /**
     * First step of removing a seat user, run on the UI thread by refreshSeat. It shows the
     * confirmation with KickSeatDialogCancelRunnable and KickSeatRequestRunnable, which reach this
     * object through their outer field.
     */
    public static class KickSeatDialogRunnable
            implements Runnable {

        public final VoiceLiveRoomOneVsOneActivity activity;
        public final Seat seat;
        /**
         * True when the removal started from the apply queue. KickSeatUiRunnable then also removes
         * the user from the open queue page.
         */
        public final boolean removeFromSession;

        public KickSeatDialogRunnable(VoiceLiveRoomOneVsOneActivity activity, Seat seat, boolean removeFromSession) {
            this.activity = activity;
            this.seat = seat;
            this.removeFromSession = removeFromSession;
        }

        @Override
        public void run() {

            final String contentText = String.format("请用户（%s）离开座位", seat.getUser().getuName());
            VoiceLiveRoomOneVsOneActivity.setAlertDialog(activity, VoiceLiveRoomOneVsOneActivity.showActionDialog(activity, "提示", contentText,
                    "取消", "确认", new VoiceLiveRoomOneVsOneActivity.KickSeatDialogCancelRunnable(this), new VoiceLiveRoomOneVsOneActivity.KickSeatRequestRunnable(this)));

        }

    }

    /**
     * Server answer to the removal. On true, command 7 with the seat index goes to the channel,
     * the seat in the activity's list is emptied, and the panel is refreshed on the UI thread;
     * false shows a toast.
     */
    public static class KickSeatRequestCallback
            implements LiveStopCohostApi.LiveStopCohostListener {

        public final VoiceLiveRoomOneVsOneActivity.KickSeatRequestRunnable outer;

        public KickSeatRequestCallback(VoiceLiveRoomOneVsOneActivity.KickSeatRequestRunnable outer) {
            this.outer = outer;
        }

        @Override
        public void onError(ApiException error) {
            if (error != null) {
                Logger.log("VoiceLiv_debug", "LiveStopCohostRequest error:" + error.getMessage());
                ToastUtils.show(error.getMessage());
            }
        }

        @Override
        public void onSuccess(Boolean result) {
            if (result) {
                Logger.log("VoiceLiv_debug", "LiveStopCohostRequest result:" + result.toString());
                // outer.outer is the KickSeatDialogRunnable that holds the activity and the seat.
                SeatCmdBean cmdBean = new SeatCmdBean(outer.outer.seat.getIndex() + "");
                String s = VoiceLiveRoomOneVsOneActivity.getGson(outer.outer.activity).toJson(cmdBean, SeatCmdBean.class);
                // command 7: another user is removed from the seat
                RtmMsg rtmMsg = CmdMessageFactory.getInstance().createCmdMessage(7, s, VoiceLiveRoomOneVsOneActivity.isAnchor(outer.outer.activity), VoiceLiveRoomOneVsOneActivity.isOwnerMode(outer.outer.activity), VoiceLiveRoomOneVsOneActivity.getRoomInfo(outer.outer.activity), VoiceLiveRoomOneVsOneActivity.getRoomEnterData(outer.outer.activity));
                RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomOneVsOneActivity.getGson(outer.outer.activity).toJson(rtmMsg, RtmMsg.class));
                VoiceLiveRoomOneVsOneActivity.getSeats(outer.outer.activity).get(outer.outer.seat.getIndex()).setUser(null);
                VoiceLiveRoomOneVsOneActivity.getSeats(outer.outer.activity).get(outer.outer.seat.getIndex()).setIndexAndStatus(outer.outer.seat.getIndex(), 0);
                outer.outer.activity.runOnUiThread(new VoiceLiveRoomOneVsOneActivity.KickSeatUiRunnable(this));
            } else {
                ToastUtils.show("退出失败 请稍后再试");

            }
        }

    }

    /**
     * Confirm button: dismisses the dialog and asks the server to stop the seat user's cohost,
     * with KickSeatRequestCallback handling the answer.
     */
    public static class KickSeatRequestRunnable
            implements Runnable {

        public final VoiceLiveRoomOneVsOneActivity.KickSeatDialogRunnable outer;

        public KickSeatRequestRunnable(VoiceLiveRoomOneVsOneActivity.KickSeatDialogRunnable outer) {
            this.outer = outer;
        }

        @Override
        public void run() {
            VoiceLiveRoomOneVsOneActivity.triggerUpdateList(outer.activity);
            try {
                LiveStopCohostApi.stopCohost(VoiceLiveRoomOneVsOneActivity.getRoomInfo(outer.activity).getRoomId(),
                        outer.seat.getUser().getUid(), new VoiceLiveRoomOneVsOneActivity.KickSeatRequestCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Updates the panel for the emptied seat. The uid for the queue removal is read from the Seat
     * given to refreshSeat, which keeps its user when it was built from a queue entry.
     */
    public static class KickSeatUiRunnable implements Runnable {

        public final VoiceLiveRoomOneVsOneActivity.KickSeatRequestCallback outer;

        public KickSeatUiRunnable(VoiceLiveRoomOneVsOneActivity.KickSeatRequestCallback outer) {
            this.outer = outer;
        }

        @Override
        public void run() {
            outer.outer.outer.activity.mHostPanel.updateSeat(outer.outer.outer.seat.getIndex(),
                    VoiceLiveRoomOneVsOneActivity.getSeats(outer.outer.outer.activity).get(outer.outer.outer.seat.getIndex()));
            if (outer.outer.outer.removeFromSession) {
                if ( outer.outer.outer.activity.applyQueueDialog != null && outer.outer.outer.activity.applyQueueDialog.isShowing()) {
                     outer.outer.outer.activity.applyQueueDialog.removeApply(outer.outer.outer.seat.getUser().getUid());
                }
            }
        }
    }

    /**
     * Cancel button of the leave-seat confirmation; it only dismisses the dialog.
     */
    public static class LeaveSeatDialogDismissRunnable
            implements Runnable {
        public final VoiceLiveRoomOneVsOneActivity.LeaveSeatDialogRunnable outer;


        public LeaveSeatDialogDismissRunnable(VoiceLiveRoomOneVsOneActivity.LeaveSeatDialogRunnable outer) {
            this.outer = outer;
        }

        @Override
        public void run() {
            VoiceLiveRoomOneVsOneActivity.triggerUpdateSeats(outer.activity);
        }
    }

    /**
     * First step of leaving one's own seat, posted by updateHostUi. restoreVoice decides whether
     * the room is left afterwards as well.
     */
    public static class LeaveSeatDialogRunnable
            implements Runnable {

        public final VoiceLiveRoomOneVsOneActivity activity;
        public final boolean restoreVoice;


        public LeaveSeatDialogRunnable(VoiceLiveRoomOneVsOneActivity activity, boolean restoreVoice) {
            this.activity = activity;
            this.restoreVoice = restoreVoice;
        }

        @Override
        public void run() {
            final String contentText = String.format("确认离开座位");
            VoiceLiveRoomOneVsOneActivity.setPendingDialog(activity, VoiceLiveRoomOneVsOneActivity.callShowConfirmDialog(activity,
                    "提示", contentText, "取消", "确认", new VoiceLiveRoomOneVsOneActivity.LeaveSeatDialogDismissRunnable(this), new VoiceLiveRoomOneVsOneActivity.LeaveSeatRequestRunnable(this)));
        }


    }

    /**
     * Server answer to leaving a seat. On true the user becomes audience, command 8 with the own
     * seat index goes to the channel, and the seat is emptied; when restoreVoice is set,
     * closeRoom(false) follows. False shows a toast.
     */
    public static class LeaveSeatRequestCallback
            implements LiveStopCohostApi.LiveStopCohostListener {

        public final VoiceLiveRoomOneVsOneActivity.LeaveSeatRequestRunnable outer;

        public LeaveSeatRequestCallback(VoiceLiveRoomOneVsOneActivity.LeaveSeatRequestRunnable outer) {
            this.outer = outer;
        }

        @Override
        public void onError(ApiException e) {
            if (e != null) {
                Logger.log("VoiceLiv_debug", "LiveStopCohostRequest error:" + e.getMessage());
                ToastUtils.show(e.getMessage());
            }
        }

        @Override
        public void onSuccess(Boolean aBoolean) {
            if (aBoolean) {
                Logger.log("VoiceLiv_debug", "LiveStopCohostRequest result:" + aBoolean.toString());
                // 观众角色
                RtcManager.getInstance().getEngine().setClientRole(2);
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                SeatCmdBean cmdBean = new SeatCmdBean(VoiceLiveRoomOneVsOneActivity.getSeatIndex(outer.outer.activity) + "");
                String s = VoiceLiveRoomOneVsOneActivity.getGson(outer.outer.activity).toJson(cmdBean, SeatCmdBean.class);
                // command 8: this user leaves the seat
                RtmMsg rtmMsg = CmdMessageFactory.getInstance().createCmdMessage(8, s, VoiceLiveRoomOneVsOneActivity.isAnchor(outer.outer.activity), VoiceLiveRoomOneVsOneActivity.isOwnerMode(outer.outer.activity), VoiceLiveRoomOneVsOneActivity.getRoomInfo(outer.outer.activity), VoiceLiveRoomOneVsOneActivity.getRoomEnterData(outer.outer.activity));
                RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomOneVsOneActivity.getGson(outer.outer.activity).toJson(rtmMsg, RtmMsg.class));
                VoiceLiveRoomOneVsOneActivity.getSeats(outer.outer.activity).get((VoiceLiveRoomOneVsOneActivity.getSeatIndex(outer.outer.activity))).setUser(null);
                VoiceLiveRoomOneVsOneActivity.getSeats(outer.outer.activity).get((VoiceLiveRoomOneVsOneActivity.getSeatIndex(outer.outer.activity))).setIndexAndStatus(VoiceLiveRoomOneVsOneActivity.getSeatIndex(outer.outer.activity), 0);
                // The UI runnable still reads hostSeatIndex, so nothing here resets it. The
                // runnable resets it itself after refreshing the panel.
                outer.outer.activity.runOnUiThread(new VoiceLiveRoomOneVsOneActivity.LeaveSeatUiRunnable(this));
                if (outer.outer.restoreVoice) {
                    VoiceLiveRoomOneVsOneActivity.setVoiceEnabled(outer.outer.activity, false);
                }
            } else {
                ToastUtils.show("退出失败 请稍后再试");

            }
        }


    }

    /**
     * Confirm button: dismisses the dialog and stops the current user's cohost on the server.
     */
    public static class LeaveSeatRequestRunnable
            implements Runnable {

        public final VoiceLiveRoomOneVsOneActivity.LeaveSeatDialogRunnable outer;

        public LeaveSeatRequestRunnable(VoiceLiveRoomOneVsOneActivity.LeaveSeatDialogRunnable outer) {
            this.outer = outer;
        }

        @Override
        public void run() {
            outer.activity.dismissDialog();
            try {
                LiveStopCohostApi.stopCohost(VoiceLiveRoomOneVsOneActivity.getRoomInfo(outer.activity).getRoomId(), VoiceLiveRoomOneVsOneActivity.getRoomEnterData(outer.activity).getUserId(),
                        new VoiceLiveRoomOneVsOneActivity.LeaveSeatRequestCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Refreshes the emptied seat first, because that still needs the old index. Then it clears
     * isBusy, resets the index to -1 and sets the audience role on both bars.
     */
    public static class LeaveSeatUiRunnable implements Runnable {

        public final VoiceLiveRoomOneVsOneActivity.LeaveSeatRequestCallback outer;

        public LeaveSeatUiRunnable(VoiceLiveRoomOneVsOneActivity.LeaveSeatRequestCallback outer) {
            this.outer = outer;
        }

        @Override
        public void run() {
            outer.outer.outer.activity.mHostPanel.updateSeat(VoiceLiveRoomOneVsOneActivity.getSeatIndex(outer.outer.outer.activity),
                    VoiceLiveRoomOneVsOneActivity.getSeats(outer.outer.outer.activity).get(VoiceLiveRoomOneVsOneActivity.getSeatIndex(outer.outer.outer.activity)));
            VoiceLiveRoomOneVsOneActivity.setOwnerMode(outer.outer.outer.activity, false);
            VoiceLiveRoomOneVsOneActivity.setSeatIndex(outer.outer.outer.activity,-1);
            VoiceLiveRoomOneVsOneActivity.setRole(outer.outer.outer.activity, CoreService.Role.audience);
            outer.outer.outer.activity.mBottomBar.setRole(VoiceLiveRoomOneVsOneActivity.getRole(outer.outer.outer.activity));
            outer.outer.outer.activity.mHostPanel.setRole(VoiceLiveRoomOneVsOneActivity.getRole(outer.outer.outer.activity));
        }
    }

    /**
     * Server answer to the owner's own mute. Local audio follows the new state, seat 0 and the
     * bars are updated on the UI thread, and command 101 (mute) or 100 (unmute) with the seat user
     * goes to the channel.
     */
    public static class MuteHostCallback
            implements LiveMuteApi.LiveMuteCallback {

        public final VoiceLiveRoomOneVsOneActivity activity;
        public final boolean mute;
        public final Seat seat;

        public MuteHostCallback(VoiceLiveRoomOneVsOneActivity activity, boolean mute, Seat seat) {
            this.activity = activity;
            this.mute = mute;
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
                if (mute) {
                    RtcManager.getInstance().getEngine().enableLocalAudio(false);
                } else {
                    RtcManager.getInstance().getEngine().enableLocalAudio(true);
                }
                activity.runOnUiThread(new VoiceLiveRoomOneVsOneActivity.MuteHostUiRunnable(this));
                // command 101 mutes, 100 unmutes
                int muteOrUnMuteSelfAction = mute ?
                        101 : 100;
                MuteSeatUser muteSeatUser = new MuteSeatUser(seat.getUser());
                String muteSeatMsg = VoiceLiveRoomOneVsOneActivity.getGson(activity).toJson(muteSeatUser, MuteSeatUser.class);
                RtmMsg rtmMsg = CmdMessageFactory.getInstance()
                        .createCmdMessage(muteOrUnMuteSelfAction, muteSeatMsg,
                                VoiceLiveRoomOneVsOneActivity.isAnchor(activity),
                                VoiceLiveRoomOneVsOneActivity.isOwnerMode(activity),
                                VoiceLiveRoomOneVsOneActivity.getRoomInfo(activity),
                                VoiceLiveRoomOneVsOneActivity.getRoomEnterData(activity));
                RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomOneVsOneActivity.getGson(activity).toJson(rtmMsg, RtmMsg.class));
            } else {
                ToastUtils.show("请求失败 请稍后再试");
            }
        }


    }

    public static class MuteHostUiRunnable
            implements Runnable {

        public final VoiceLiveRoomOneVsOneActivity.MuteHostCallback outer;

        public MuteHostUiRunnable(VoiceLiveRoomOneVsOneActivity.MuteHostCallback outer) {
            this.outer = outer;
        }

        @Override
        public void run() {
            VoiceLiveRoomOneVsOneActivity.getSeats(outer.activity).get(0).getUser().setMute(outer.mute);
            // The panel's setVoiceEnabled receives the mute value itself.
            outer.activity.mHostPanel.setVoiceEnabled(outer.mute);
            outer.activity.mBottomBar.setMuteSelf(outer.mute);
        }


    }

    /**
     * Server answer to muting another seat. The seat's flag and panel state change and command 101
     * or 100 is broadcast, while local audio is left alone.
     */
    public static class MuteSeatCallback
            implements LiveMuteApi.LiveMuteCallback {

        public final VoiceLiveRoomOneVsOneActivity activity;
        public final Seat seat;
        public final boolean mute;

        public MuteSeatCallback(VoiceLiveRoomOneVsOneActivity activity, Seat seat, boolean mute) {
            this.activity = activity;
            this.seat = seat;
            this.mute = mute;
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
                activity.runOnUiThread(new VoiceLiveRoomOneVsOneActivity.MuteSeatUiRunnable(this));
                // command 101 mutes, 100 unmutes
                int muteOrUnMuteSelfAction = mute ?
                        101 : 100;
                MuteSeatUser muteSeatUser = new MuteSeatUser(seat.getUser());
                String muteSeatMsg = VoiceLiveRoomOneVsOneActivity.getGson(activity).toJson(muteSeatUser, MuteSeatUser.class);
                RtmMsg rtmMsg = CmdMessageFactory.getInstance()
                        .createCmdMessage(muteOrUnMuteSelfAction, muteSeatMsg,
                                VoiceLiveRoomOneVsOneActivity.isAnchor(activity),
                                VoiceLiveRoomOneVsOneActivity.isOwnerMode(activity),
                                VoiceLiveRoomOneVsOneActivity.getRoomInfo(activity),
                                VoiceLiveRoomOneVsOneActivity.getRoomEnterData(activity));
                RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomOneVsOneActivity.getGson(activity).toJson(rtmMsg, RtmMsg.class));
            } else {
                ToastUtils.show("请求失败 请稍后再试");
            }
        }


    }

    public static class MuteSeatUiRunnable
            implements Runnable {

        public final VoiceLiveRoomOneVsOneActivity.MuteSeatCallback outer;

        public MuteSeatUiRunnable(VoiceLiveRoomOneVsOneActivity.MuteSeatCallback outer) {
            this.outer = outer;
        }

        @Override
        public void run() {
            // The index comes from the Seat given to muteSeat, so it must match that seat's
            // position in the seats list.
            int index = outer.seat.getIndex();
            VoiceLiveRoomOneVsOneActivity.getSeats(outer.activity).get(index).getUser().setMute(outer.mute);
            outer.activity.mHostPanel.setSeatState(index, outer.mute);
        }
    }

    /**
     * Server answer to a seated guest's own mute. Local audio and the own seat's flag change at
     * once, the bars change on the UI thread, and command 101 or 100 carries a SeatUser built from
     * the enter data.
     */
    public static class MuteSelfCallback
            implements LiveMuteApi.LiveMuteCallback {

        public final VoiceLiveRoomOneVsOneActivity activity;
        public final boolean mute;

        public MuteSelfCallback(VoiceLiveRoomOneVsOneActivity activity, boolean mute) {
            this.activity = activity;
            this.mute = mute;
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
                if (mute) {
                    RtcManager.getInstance().getEngine().enableLocalAudio(false);
                    VoiceLiveRoomOneVsOneActivity.getSeats(activity).get((VoiceLiveRoomOneVsOneActivity.getSeatIndex(activity))).getUser().setMute(true);
                } else {
                    RtcManager.getInstance().getEngine().enableLocalAudio(true);
                    VoiceLiveRoomOneVsOneActivity.getSeats(activity).get((VoiceLiveRoomOneVsOneActivity.getSeatIndex(activity))).getUser().setMute(false);
                }
                activity.runOnUiThread(new VoiceLiveRoomOneVsOneActivity.MuteSelfUiRunnable(this));

                // command 101 mutes, 100 unmutes
                int muteOrUnMuteSelfAction = mute ?
                        101 : 100;
                SeatUser seatUser = new SeatUser(VoiceLiveRoomOneVsOneActivity.getRoomEnterData(activity), VoiceLiveRoomOneVsOneActivity.isAnchor(activity), mute, CoreService.Role.host.getValue());
                MuteSeatUser muteSeatUser = new MuteSeatUser(seatUser);
                String muteSeatMsg = VoiceLiveRoomOneVsOneActivity.getGson(activity).toJson(muteSeatUser, MuteSeatUser.class);
                RtmMsg rtmMsg = CmdMessageFactory.getInstance()
                        .createCmdMessage(muteOrUnMuteSelfAction, muteSeatMsg,
                                VoiceLiveRoomOneVsOneActivity.isAnchor(activity),
                                VoiceLiveRoomOneVsOneActivity.isOwnerMode(activity),
                                VoiceLiveRoomOneVsOneActivity.getRoomInfo(activity),
                                VoiceLiveRoomOneVsOneActivity.getRoomEnterData(activity));
                RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomOneVsOneActivity.getGson(activity).toJson(rtmMsg, RtmMsg.class));
            } else {
                ToastUtils.show("请求失败 请稍后再试");
            }
        }


    }

    public static class MuteSelfUiRunnable
            implements Runnable {

        public final VoiceLiveRoomOneVsOneActivity.MuteSelfCallback outer;

        public MuteSelfUiRunnable(VoiceLiveRoomOneVsOneActivity.MuteSelfCallback outer) {
            this.outer = outer;
        }

        @Override
        public void run() {
            outer.activity.mHostPanel.setSeatState(VoiceLiveRoomOneVsOneActivity.getSeatIndex(outer.activity), outer.mute);
            outer.activity.mBottomBar.setMuteSelf(outer.mute);
        }


    }

    /**
     * Server answer to switching the whole room's sound: on success the enter data's all-mute flag,
     * the audience seats and the channel (command 103 all muted, 102 all unmuted) follow it.
     */
    public static class AllMuteCallback implements LiveRoomModifyRequest.LiveRoomModifyCallback {
        public final VoiceLiveRoomOneVsOneActivity activity;
        public final boolean allMute;

        public AllMuteCallback(VoiceLiveRoomOneVsOneActivity activity, boolean allMute) {
            this.activity = activity;
            this.allMute = allMute;
        }

        @Override
        public void onError(ApiException e) {
            if (e != null) {
                ToastUtils.show(e.getMessage());
            }
        }

        @Override
        public void onSuccess(Boolean result) {
            // A null result is treated as failure.
            if (result != null && result) {
                getRoomEnterData(activity).setAllMute(allMute);
                ToastUtils.show(allMute ? "全场静麦（桌主除外）模式开启" : "全场静麦（桌主除外）模式关闭");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The seat buttons are enabled with the new all-mute value.
                        activity.mHostPanel.setSeatsEnabled(allMute);
                    }
                });
                RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(allMute ? 103 : 102, "", isAnchor(activity),
                        isOwnerMode(activity), getRoomInfo(activity), getRoomEnterData(activity));
                RtmManager.getInstance().sendChannelMessage(getGson(activity).toJson(msg, RtmMsg.class));
            } else {
                ToastUtils.show("提交失败 请稍后再试");
            }
        }
    }

    /**
     * Server answer to seating a user: the user is told by a peer message (command 5 with the
     * seat, countdown and time limit), and once it arrived the seat is announced to the channel.
     */
    public static class CohostRequestCallback implements LiveStartCohostApi.StartCohostCallback {
        public final VoiceLiveRoomOneVsOneActivity activity;
        public final int seatIndex;
        public final RtmMsg.FromUserBean user;
        public final boolean forceBusyStatus;

        public CohostRequestCallback(VoiceLiveRoomOneVsOneActivity activity, int seatIndex, RtmMsg.FromUserBean user, boolean forceBusyStatus) {
            this.activity = activity;
            this.seatIndex = seatIndex;
            this.user = user;
            this.forceBusyStatus = forceBusyStatus;
        }

        @Override
        public void onError(ApiException e) {
            if (e != null) {
                ToastUtils.show(e.getMessage());
            }
        }

        @Override
        public void onSuccess(final LiveStartCohostNewBean.DataBean bean) {
            if (bean == null) {
                return;
            }
            // The peer command carries the seat index, countdown and time limit that the server
            // returned.
            String data = getGson(activity).toJson(new SeatCmdBean("" + seatIndex, bean.getCountDown(), bean.isTimeLimit()), SeatCmdBean.class);
            RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(5, data, isAnchor(activity), isOwnerMode(activity),
                    getRoomInfo(activity), getRoomEnterData(activity));
            RtmManager.getInstance().sendPeerMessage(user.getAgoraId(), getGson(activity).toJson(msg, RtmMsg.class), new ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    // Only after the peer message was delivered is command 9 broadcast and the
                    // seat filled locally with status 1; a failed delivery leaves the seat
                    // unchanged and shows a toast.
                    sendSeatInfoFor(activity, bean.getCountDown(), bean.isTimeLimit(), seatIndex, 1, user);
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    ToastUtils.show("请求失败 请稍后再试");
                }
            });
        }
    }
}
