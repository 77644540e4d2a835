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

import voice.live.ApplyQueueDialog;
import voice.live.ShareDialog;

/**
 * Activity for the one-to-one voice room, reached through the route path on this class. It wires
 * bottom-bar, message-edit, seat-click and RTC callbacks to static helpers that take this activity
 * as their first argument.
 */
@Route(path = "/live/voice_1v1_room")
public class VoiceLiveRoomOneVsOneActivity extends AbsLiveActivity{

    /**
     * Seat code for the host side. It is a field, not a constant, so it can be changed per
     * instance.
     */
    public int hostSeatCode = 100;
    public int ownerSeatCode = 0;

    public static final String DEBUG_TAG = "VoiceLiv_debug";
    public static final String VOICE_LIVE_DATA_KEY = "voice_live_data";
    public static final String VOICE_LIVE_DATA_ME_KEY = "voice_live_data_me";
    /**
     * Static and shared by every instance of this activity, so it outlives any single instance.
     */
    public static LiveRoomListBean.ListBean currentRoomBean;
    public static boolean roomActive;
    /**
     * Atomic flag, so a read and update from another thread is not interleaved the way it could be
     * with the plain boolean above.
     */
    public static AtomicBoolean roomActive2 = new AtomicBoolean(false);

    @BindView(R.id.edit_topic_layout) public FrameLayout mEditTopicLayout;
    @BindView(R.id.host_panel_1v1) public ChatRoomHostPanelOneVsOne mHostPanel;
    @BindView(R.id.owner_infos_1v1) public FeedAvatarImageView mOwnerAvatar;
    @BindView(R.id.owner_name1v1) public EmojiTextView mOwnerName;
    @BindView(R.id.ownner_relationship_vicon1v1) public AppCompatImageView mOwnerVicon;
    @BindView(R.id.bottom_bar_one_vs_one) public ChatRoomOneVsOneBottomBar mBottomBar;
    @BindView(R.id.message_list_one_vs_one) public OneVsOneRoomMessageList mMessageList;
    @BindView(R.id.message_unread) public TextView mMessageUnreadTv;
    @BindView(R.id.online_numbers) public TextView mOnlineNumbersTv;
    @BindView(R.id.message_edit_layout) public MessageEditLayout mMessageEdit;
    @BindView(5809) public RtcStatsView mStatView;
    @BindView(R.id.background) public SimpleDraweeView mBackground;
    @BindView(R.id.voice_live_room_topic) public EmojiTextView mTopicTv;
    @BindView(R.id.unfollow_in_heder) public TextView mUnFollowInHeader;
    @BindView(R.id.two_lines_gift_view_1v1) public TwoLinesGiftView mTwoLinesGiftView;

    public PaymentDialog paymentDialog;
    public PayModelBean.DataBean payModel;

    public Gson gson = new Gson();

    public CoreService.Role role = CoreService.Role.audience;

    public String channelName ;

    /**
     * -1 until a host seat index is assigned.
     */
    public int hostSeatIndex = -1;
    /**
     * Capacity 2 matches the two sides of a one-to-one room. The list still grows if more seats
     * are added.
     */
    public List<Seat> seats = new ArrayList<>(2);

    public ChatRoomOneVsOneBottomBar.BottomBarListener mBottomBarListener = new ChatRoomOneVsOneBottomBar.BottomBarListener() {
        @Override
        public void onInputClick() {
            // Only opens the editor when it is hidden, so repeated taps do not reapply the edit
            // text setup.
            if (mMessageEdit != null && mMessageEdit.getVisibility()==View.GONE) {
                mMessageEdit.setVisibility(View.VISIBLE);
                mMessageEdit.setEditClicked();
                VoiceLiveRoomOneVsOneActivity.applyEditText(VoiceLiveRoomOneVsOneActivity.this, mMessageEdit.getMessageEdit());
            }
        }

        @Override
        public void onMuteAll(boolean mute) {

            // The anchor applies the mute to the host state. Anyone else gets the bottom bar reset
            // to the role they hold, so a mute toggle from a non-anchor only redraws the bar.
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
            // The owner, and an audience member who is already ready, refresh the layout. The host
            // updates its UI with false. An audience member who is not ready goes through the seat
            // request flow.
            if (role == CoreService.Role.owner){
                VoiceLiveRoomOneVsOneActivity.triggerRefreshLayout(VoiceLiveRoomOneVsOneActivity.this);
            }else if (role == CoreService.Role.host) {
                VoiceLiveRoomOneVsOneActivity.invokeUpdateHostUi(VoiceLiveRoomOneVsOneActivity.this, false);
            }else {
                if (ready) {
                    VoiceLiveRoomOneVsOneActivity.triggerRefreshLayout(VoiceLiveRoomOneVsOneActivity.this);
                }else {
                    VoiceLiveRoomOneVsOneActivity.handleAudienceSeatRequest(VoiceLiveRoomOneVsOneActivity.this);
                }
            }
        }

        @Override
        public void onMuteSelf(boolean mute) {
            // The anchor's own seat is taken as index 0 of the seat list. With a null or empty
            // list the user gets a toast and no state is changed.
            if (VoiceLiveRoomOneVsOneActivity.isAnchor(VoiceLiveRoomOneVsOneActivity.this)) {
                if (VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this) != null
                        && VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).size() > 0) {
                    Seat mySeat = (Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(0);
                    VoiceLiveRoomOneVsOneActivity.applySeatState(VoiceLiveRoomOneVsOneActivity.this, mySeat, mute);
                }else {
                    ToastUtils.show("\u6570\u636e\u5f02\u5e38\uff0c\u64cd\u4f5c\u5931\u8d25");
                }
            }else {
                // Owner mode routes the mute to the speaker instead of a seat. Plain audience only
                // get their bar reset.
                if (VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this)){
                    VoiceLiveRoomOneVsOneActivity.updateSpeaker(VoiceLiveRoomOneVsOneActivity.this, mute);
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
            // Empty content sends nothing. The edit text is still released below on both paths.
            if (StringUtils.isEmpty(content)){
                ToastUtils.show("\u60a8\u4e0d\u80fd\u53d1\u7a7a\u7684\u6d88\u606f");
            }else{
                final RtmMsg msg = RtmMessageFactory.getInstance().createUserChatMessage(content,
                        VoiceLiveRoomOneVsOneActivity.isAnchor(VoiceLiveRoomOneVsOneActivity.this),
                        VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this),
                        VoiceLiveRoomOneVsOneActivity.getRoomInfo(VoiceLiveRoomOneVsOneActivity.this),
                        VoiceLiveRoomOneVsOneActivity.getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));
                // The message is serialized with the activity's Gson as RtmMsg, then added to the
                // local list. The local list does not wait for the channel to echo it back.
                RtmManager.getInstance().sendChannelMessageWithHistory(
                        VoiceLiveRoomOneVsOneActivity.getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(msg, RtmMsg.class),true);
                // List changes are posted to the UI thread because this listener may be called
                // from another thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMessageList.addChatMessage(msg);
                    }
                });
            }
            // Runs whether or not a message was sent, so the editor is always released after a
            // send attempt.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VoiceLiveRoomOneVsOneActivity.releaseEditText(VoiceLiveRoomOneVsOneActivity.this, mMessageEdit.getMessageEdit());
                }
            });
        }
    };

    public Runnable mOwnerProfileTask = new Runnable() {
        @Override
        public void run() {
            // Loads the profile of the room's user id. Errors are ignored, so on failure no
            // profile is shown.
            UserMiniProfileRequest.loadUserMiniProfile(VoiceLiveRoomOneVsOneActivity.getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getUserId(), new UserMiniProfileRequest.UserMiniProfileCallback() {
                @Override
                public void onSuccess(final UserMiniProfileBean.DataBean profile) {
                    // Only show the profile when the room owner is not followed yet
                    if (profile != null && profile.getExtend()!=null) {
                        if (!profile.getExtend().isIs_follower()) {
                            // The network callback may not be on the UI thread, so the view is
                            // shown through runOnUiThread.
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
            // Status 1 is an occupied seat. The anchor and other users get different tap handling.
            if (bean.getStatus() == 1) {
                if (VoiceLiveRoomOneVsOneActivity.isAnchor(VoiceLiveRoomOneVsOneActivity.this)) {
                    Logger.debug(DEBUG_TAG,"HostPanel itemClick \u684c\u4e3b\u6237\u70b9\u51fb\u6709\u4eba\u7684\u5ea7\u4f4d");
                    VoiceLiveRoomOneVsOneActivity.onHostSeatTap(VoiceLiveRoomOneVsOneActivity.this, bean);
                }else {
                    Logger.debug(DEBUG_TAG,"HostPanel itemClick \u5176\u4ed6\u7528\u6237\u70b9\u51fb\u6709\u4eba\u7684\u5ea7\u4f4d");
                    VoiceLiveRoomOneVsOneActivity.onAudienceSeatTap(VoiceLiveRoomOneVsOneActivity.this, bean);
                }
            } else if (bean.getStatus() == 2) {
                ToastUtils.show("\u5f53\u524d\u5ea7\u4f4d\u6682\u65f6\u4e0d\u5141\u8bb8\u4f7f\u7528");
            } else {
                // Any other status has no effect.
                bean.getStatus();
            }
        }


        @Override
        public void onBackgroundClick() {
        }
    };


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
            if (speakers != null) {
                // One extra slot for the local speaker
                AudioVolume[] volumes = new  AudioVolume[speakers.length + 1];
                String channel = null;
                // Sum of the remote volumes. It is compared with totalVolume to work out what is
                // left over.
                int me_volume = 0;
                for (int i = 0; i < speakers.length; i++) {
                    AudioVolume av = new AudioVolume();
                    av.channelId = speakers[i].channelId;
                    av.uid = speakers[i].uid;
                    av.volume = speakers[i].volume;
                    av.vad = speakers[i].vad;
                    volumes[i] = av;
                    me_volume = me_volume + speakers[i].volume;
                    // The first non-empty channel id among the speakers is reused for the local
                    // entry.
                    if (StringUtils.isEmpty(channel)) {
                        channel = speakers[i].channelId;
                    }
                }
                // The part of the total volume not covered by remote speakers is the local one
                if ((me_volume < totalVolume) && (VoiceLiveRoomOneVsOneActivity.isAnchor(VoiceLiveRoomOneVsOneActivity.this)
                        || VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this))) {
                    try {
                        AudioVolume local_av = new AudioVolume();
                        // The agora id comes from the enter data as a string. A non-numeric value
                        // throws NumberFormatException, and then the last slot stays null.
                        local_av.uid = Integer.valueOf(VoiceLiveRoomOneVsOneActivity.getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).getAgoraId());
                        local_av.volume = totalVolume - me_volume;
                        local_av.channelId = channel;
                        // The local entry always takes the reserved last slot, after all remote
                        // entries.
                        volumes[volumes.length -1] = local_av;
                    }catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                    }
                }
                // The message is only posted while a handler exists and the activity is alive.
                // This keeps it from reaching a finished activity.
                if (VoiceLiveRoomOneVsOneActivity.getHandler(VoiceLiveRoomOneVsOneActivity.this) != null
                        && ActivityUtils.isAlive(VoiceLiveRoomOneVsOneActivity.this)) {
                    // The message "what" is the value returned by getInviteRequestCode. The
                    // receiving handler must match on that same value to read the volumes from
                    // obj.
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
            // Each known connection state shows its own toast. Any other state value shows
            // nothing.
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

    public ApplyQueueDialog applyQueueDialog;
    public VoiceLiveRoomAudienceNewListDialog audienceListDialog;
    public VelleriaGiftsDialog giftsDialog;
    public ShareDialog shareDialog;
    public VoiceEffectTestDialog voiceEffectTestDialog;
    public VoiceLiveFloatWinfowServices floatWindowService;
    public ActionSheetDialog actionSheet;
    public TopicEditDialog topicEditDialog;
    public VoiceLiveTopicDialog voiceLiveTopicDialog;
    public VoiceEffectDialog voiceEffectDialog;
    public MediaPlayer bgmPlayer;
    public MiniPersonInfoView miniPersonInfoView;
    public MiniPersonFollowView miniPersonFollowView;


    public LiveRoomEnterDataBean enterData;
    public LiveRoomListBean.ListBean roomInfo;
    public LiveCloseRoomBean.DataBean closeRoomData;

    /**
     * The flags below start false and are set elsewhere in the room's lifecycle.
     */
    public boolean isBusy;
    public boolean autoStartFlag;
    public boolean mIsOwner;
    public boolean mIsReconnecting;
    public boolean isCohosting;
    public boolean audioPublished;
    public boolean enterDataReady;
}
