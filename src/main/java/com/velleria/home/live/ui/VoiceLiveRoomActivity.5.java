package com.velleria.home.live.ui;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiEditText;
import androidx.emoji.widget.EmojiTextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.LiveSeatListBean;
import com.velleria.base.http.api.apibeans.PayAccountBean;
import com.velleria.base.http.api.apibeans.PayGoodsGiftCommonBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.struct.SeatCmdBean;
import com.velleria.home.live.struct.SeatUser;
import com.velleria.home.live.ui.views.ChatRoomBottomBar;
import com.velleria.home.live.ui.views.ChatRoomHostPanel;
import com.velleria.home.live.ui.views.MessageEditLayout;
import com.velleria.home.live.ui.views.RoomMessageList;
import com.velleria.home.live.ui.views.RtcStatsView;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.gifts.TwoLinesGiftView;
import com.velleria.home.views.gifts.VelleriaGiftsDialog;
import com.velleria.home.views.gifts.bean.GiftItem;
import com.velleria.home.views.gifts.bean.VelleriaSendGiftInfo;

import utils.DensityUtils;
import util.Logger;
import util.SoundPlayerFactory;
import util.StringUtils;

import app.api.request.GiftListApi;
import app.api.request.LiveMuteApi;
import app.api.request.LiveSeatListApi;
import app.api.request.OtherUserProfileRequest;
import app.api.request.PayAccountRequest;
import message.ChannelMessageHandler;
import app.chat.message2.CmdMessageFactory;
import app.rtc.RtcManager;
import app.rtc.RtmManager;
import analytics.AnalyticsTracker;
import gift.sending.SendingQueueManager;
import helper.RoomHelper;
import voice.live.ShareDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

@Route(path = "/live/voice_room")
public class VoiceLiveRoomActivity extends AbsLiveActivity implements View.OnClickListener {
    public static final String LOG_TAG = "VoiceLiv_debug";
    public static final String KEY_LIVE_DATA = "voice_live_data";
    public static final String KEY_LIVE_DATA_ME = "voice_live_data_me";
    public static LiveRoomListBean.ListBean cachedRoomBean;

    public List<LiveSeatListBean.DataBean> seatList;

    public boolean isAnchor;
    public boolean isSpeakerOn;
    public MediaPlayer mMediaPlayer;

    public LiveRoomListBean.ListBean roomInfo;
    public LiveRoomEnterDataBean enterData;
    public boolean isInRoom;
    public ShareDialog mChatHelper;

    public boolean isViewReady;
    public boolean isSeatsLoaded;
    public boolean isRtcJoined;

    public CoreService.Role role = CoreService.Role.audience;
    public int hostSeatIndex = -1;
    public List<Seat> seats = new ArrayList<>(6);
    public int maxSeatCount = 100;

    public int MSG_AUTO_EXIT = 101;
    public int applyingSeatIndex = 0;

    public int AAS_MSG_ID = -1;

    public HashMap<String, Long> userTimeMap = new HashMap<>();
    public HashMap<String, Integer> userCountMap = new HashMap<>();

    public RoomHelper mRoomHelper;

    @BindView(4632)
    public ChatRoomHostPanel mHostPanel;

    @BindView(5119)
    public FeedAvatarImageView mOwnerAvatar;
    @BindView(5122)
    public EmojiTextView mOwnerName;
    @BindView(6248)
    public AppCompatImageView mOwnerVicon;
    @BindView(6236)
    public TextView mUnFollowInHeader;

    @BindView(4988)
    public TwoLinesGiftView mTwoLinesGiftView;

    @BindView(4633)
    public RoomMessageList mMessageList;
    @BindView(5429)
    public TextView mMessageUnreadTv;

    @BindView(4630)
    public ChatRoomBottomBar mBottomBar;

    @BindView(5809)
    public RtcStatsView mStatView;

    @BindView(5424)
    public MessageEditLayout mMessageEdit;

    public VelleriaGiftsDialog giftsDialog;

    private void muteUserMic(boolean isAllowOpenMic) {
        // Only a user who holds a seat can change their own mic. In all-mute mode a toast is shown
        // and the server is not called.
        if (!this.isSpeakerOn) {
            return;
        }
        if (enterData.isAllMute()) {
            ToastUtils.show("全场静音模式 不允许进行操作");
        } else {
            LiveMuteApi.muteUser(roomInfo.getRoomId(), enterData.getUserId(), isAllowOpenMic, new MuteSelfCallback(this, isAllowOpenMic));
        }

    }

    private void loadGiftsAndBalance() {

        if (giftsDialog == null) {
            giftsDialog = new VelleriaGiftsDialog(VoiceLiveRoomActivity.this);
        }

        GiftListApi.getGiftList(new GiftListApi.GiftListCallback() {
            @Override
            public void onSuccess(List<PayGoodsGiftCommonBean.GiftBean> giftsList) {
                // An empty or null gift list leaves the previous items untouched. A non-empty list
                // replaces them all, and null entries are skipped.
                if (giftsList != null && giftsList.size() > 0) {
                    getGiftItems(VoiceLiveRoomActivity.this).clear();
                    for (int i = 0; i < giftsList.size(); i++) {
                        if (giftsList.get(i) != null) {
                            GiftItem item = new GiftItem();
                            item.setGiftId(giftsList.get(i).getProductId());
                            item.setGifPriceByWjMoney(giftsList.get(i).getGold());
                            item.setGiftName(giftsList.get(i).getName());
                            item.setGiftIconUrl(giftsList.get(i).getIcon());
                            getGiftItems(VoiceLiveRoomActivity.this).add(item);
                        }
                    }

                    // With more than four gifts the gift grid takes two rows. The animation view
                    // is then raised to 460dp instead of 340dp so it stays above the dialog.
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
                    // The account gold balance is passed to setVolumeMessageId.
                    setVolumeMessageId(VoiceLiveRoomActivity.this, accountInfo.getGold());
                }
            }

            @Override
            public void onError(ApiException edata) {
            }
        });
    }

    // 界面、座位数据和RTC都就绪后才刷新麦位
    private void refreshSeats() {
        // Seats are rebuilt only after all three of view binding, the seat list request and the
        // RTC join have finished. Each of those paths calls back into this method, so whichever
        // finishes last performs the real refresh and the earlier calls return without doing
        // anything.
        if (!this.isViewReady || !this.isSeatsLoaded || !this.isRtcJoined) {
            return;
        }

        this.seats.clear();

        // An empty or failed seat list gives a default layout. Seat 0 is occupied by the room
        // owner (status 1, owner role) and seats 1 to 5 are empty, so the panel always gets six
        // seats.
        if (seatList == null || seatList.size() == 0) {
            Seat hostseat = new Seat(0);
            hostseat.setIndexAndStatus(0, 1);

            hostseat.setUser(new SeatUser(roomInfo.getUserId(), roomInfo.getAgoraId(), roomInfo.getUserName(), "", roomInfo.getAvatorUrl(), 0, 8, true, false, CoreService.Role.owner.getValue()));
            seats.add(hostseat);

            // The loop starts at 1 because seat 0 was filled just above. The layout ends up as 0 =
            // owner and 1..5 = empty.
            for (int i = 1; i < 6; i++) {
                Seat otherseats = new Seat(i);
                seats.add(otherseats);
            }

        } else {
            for (int i = 0; i < seatList.size(); i++) {
                // Only the first six server seats are used. Any extra entries from the server are
                // dropped.
                if (i < 6) {
                    if (seatList.get(i).getSeatStatus() == 1 && seatList.get(i).getSeatUser() != null) {
                        // In all-mute mode every occupied seat except seat 0 is marked muted. The
                        // server bean is changed in place, so the mute flag stays in seatList for
                        // later refreshes.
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
                // If the server returns fewer than six seats, empty seats are added up to six. For
                // example, 4 server seats become indexes 0..3 from the server plus new Seat(4) and
                // Seat(5).
                for (int i = seats.size(); i < 6; i++) {
                    seats.add(new Seat(i));
                }
            }

        }

        // 排序位图
        Seat[] extract = new Seat[seats.size()];
        // The seats are sorted using Seat's natural ordering, so the list order no longer depends
        // on the server's order. Every index lookup below, including seats.get(0) as the owner
        // seat, relies on this sorted order.
        seats.toArray(extract);
        Arrays.sort(extract);
        seats.clear();
        seats.addAll(Arrays.asList(extract));

        //位图更新
        mHostPanel.setSeats(seats);

        //判断我的身份
        for (int i = 0; i < seats.size(); i++) {
            // The anchor is skipped here. Only a non-anchor user found on an occupied seat is
            // promoted to host role and marked as speaking. The first match wins and its position
            // is stored in hostSeatIndex.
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
            seats.get(0).getUser().setOwner(true);
            mHostPanel.updateSeat(0, seats.get(0));
        }

        //更新我的role
        mHostPanel.setRole(role);
        mBottomBar.setRole(role);
        // Local mic state is synced only for a user who can speak, and only for the first seat
        // that user occupies. Audience members keep the local audio that was disabled in
        // initRtcEngine.
        if (isAnchor || isSpeakerOn) {
            for (int i = 0; i < seats.size(); i++) {
                if (seats.get(i).getStatus() == 1 && seats.get(i).getUser() != null && StringUtils.isEqual(this.enterData.getUserId(), seats.get(i).getUser().getUid())) {
                    boolean isMuted = seats.get(i).getUser().isMute();

                    boolean isAllMute = this.enterData.isAllMute();
                    mBottomBar.setMuteAll(isAllMute);
                    // All-mute overrides the user's own mute flag. The self-mute button is shown
                    // as off while local audio is turned off, and the method returns before the
                    // user's own mute state is applied.
                    if (isAllMute) {
                        mBottomBar.setMuteSelf(false);
                        if (this.isSpeakerOn) {
                            // In all-mute mode local audio is switched off only when isSpeakerOn
                            // is set. An anchor who is not also a speaker keeps the audio state
                            // set in initRtcEngine.
                            RtcManager.getInstance().getEngine().enableLocalAudio(false);
                        }
                        return;
                    }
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

    private void initApplySound() {
        mMediaPlayer = new SoundPlayerFactory().create(this, R.raw.hoster_apply_sound);
    }

    private void initRtcEngine() {
        try {
            RtcManager.getInstance().initEngine(this.mRtcEventHandler);
            RtcManager.getInstance().getEngine().setChannelProfile(1);
            RtcManager.getInstance().getEngine().setAudioProfile(1, 1);
            RtcManager.getInstance().getEngine().setParameters("{\"che.audio.morph.earsback\":true}");

            // The anchor joins as broadcaster (role 1) with the mic enabled, and only the anchor
            // loads the apply sound. Everyone else joins as audience (role 2) with local audio
            // off.
            if (isAnchor) {
                initApplySound();
                RtcManager.getInstance().getEngine().setClientRole(1);
                RtcManager.getInstance().getEngine().enableLocalAudio(true);
                RtcManager.getInstance().getEngine().muteLocalAudioStream(false);
                RtcManager.getInstance().getEngine().muteAllRemoteAudioStreams(false);
                sendHandlerMessage();
            } else {
                RtcManager.getInstance().getEngine().setClientRole(2);
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                RtcManager.getInstance().getEngine().muteLocalAudioStream(false);
                RtcManager.getInstance().getEngine().muteAllRemoteAudioStreams(false);
                // Integer.valueOf throws NumberFormatException for a non-numeric agora id. The
                // catch below then logs it and skips the join, and isRtcJoined stays false.
                int agoraId = Integer.valueOf(roomInfo.getAgoraId());
                RtcManager.getInstance().getEngine().muteRemoteAudioStream(agoraId, false);
            }

            RtcManager.getInstance().getEngine().setEnableSpeakerphone(true);
            // Volume indication is reported every 1000 ms with smoothing 3. The last argument also
            // includes the local speaker.
            RtcManager.getInstance().getEngine().enableAudioVolumeIndication(1000, 3, true);
            RtcManager.getInstance().getEngine().enableLocalVideo(false);

            int agoraId = Integer.valueOf(enterData.getAgoraId());
            RtcManager.getInstance().getEngine().joinChannel(enterData.getRtcToken(),
                    roomInfo.getRtcChannelName(), "", agoraId);

            // The flag is set once joinChannel returns, not when the join callback arrives. The
            // seat refresh is posted to the UI thread because it touches views.
            isRtcJoined = true;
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

    private void loadSeatList() {
        LiveSeatListApi.getSeatList(roomInfo.getRoomId(), new LiveSeatListApi.SeatListCallback() {
            @Override
            public void onSuccess(List<LiveSeatListBean.DataBean> seatBeen) {
                // isSeatsLoaded is set on error as well as on success, so a failed seat request
                // does not block the other readiness gates. On error seatList is left as it was,
                // which gives the default six-seat layout if it is still empty.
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

    private void registerGiftListener() {
        SendingQueueManager.getInstance().setQueueListeners(mGiftQueueListener, mGiftEffectListener);
        SendingQueueManager.getInstance().setSendGiftListener(new SendingQueueManager.SendGiftListener() {
            @Override
            public void onGiftSent(String roomId, VelleriaSendGiftInfo info) {
                // 只处理自己在当前房间送出的礼物
                if (info != null
                        && StringUtils.isEqual(getEnterData(VoiceLiveRoomActivity.this).getUserId(), info.senderUid)
                        && StringUtils.isEqual(getRoomInfo(VoiceLiveRoomActivity.this).getRoomId(), roomId)) {
                    sendGift(VoiceLiveRoomActivity.this, info);
                }
            }
        });
    }

    private void setupRoomView() {
        // The view-ready flag is set first, so the refreshSeats call further down in this method
        // can pass its first gate.
        this.isViewReady = true;

        addKeyboardListener();

        // roomInfo is used here before the null check below, so that check does not protect this
        // line.
        mOwnerAvatar.setAvator(roomInfo.getAvatorUrl(), false);
        try {
            // User type 8 shows the verified icon. The same value 8 is given to the default owner
            // seat in refreshSeats.
            if (roomInfo != null && roomInfo.getUserType() == 8) {
                mOwnerVicon.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mOwnerName.setText(roomInfo.getUserName());

        // The follow button in the header is shown only to non-anchors who do not yet follow the
        // owner. If the profile has no extend data, the button stays hidden.
        if (!isAnchor) {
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

        // This refresh is one of the three gated calls. It does nothing unless both the seat list
        // and the RTC join have already finished.
        refreshSeats();

        mMessageList.setScrollBusinessListener(new RoomMessageList.OnScrollBusinessListener() {
            @Override
            public void onAutoScrollChanged(boolean isAutoScrolling) {
                // The unread label is visible while isAutoScrolling is true. Tapping it resets the
                // message list.
                mMessageUnreadTv.setVisibility(isAutoScrolling ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onUnreadCountChanged(int count) {
                mMessageUnreadTv.setText(String.format("%s 条新消息", count));
            }
        });

        mMessageUnreadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    private void promptSetRoomAdmin(Seat seat) {
        // A seat without a user or uid gets no prompt. The dialog and the command below both need
        // the seat index and the user name.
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

                setDialogRef(VoiceLiveRoomActivity.this, showOptionDialog(
                        VoiceLiveRoomActivity.this, "提示", stringBuilder, "取消", "确认",
                        new Runnable() {
                            @Override
                            public void run() {
                                refreshRoomStatic(VoiceLiveRoomActivity.this);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                refreshRoomStatic2(VoiceLiveRoomActivity.this);
                                try {
                                    SeatCmdBean cmdbean = new SeatCmdBean(seat.getIndex() + "");
                                    String json = getGson(VoiceLiveRoomActivity.this).toJson(cmdbean, SeatCmdBean.class);
                                    // Confirming sends channel command 10 carrying the seat index
                                    // as JSON. A pending flag and the target seat index are then
                                    // stored so the reply can be matched to this seat. A
                                    // serialization or send failure is only printed.
                                    RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(10, json,
                                            isRoomAdmin(VoiceLiveRoomActivity.this),
                                            isAnchorStatic(VoiceLiveRoomActivity.this),
                                            getRoomInfo(VoiceLiveRoomActivity.this),
                                            getEnterData(VoiceLiveRoomActivity.this));
                                    RtmManager.getInstance().sendChannelMessage(getGson(VoiceLiveRoomActivity.this).toJson(msg, RtmMsg.class));
                                    setKickPending(VoiceLiveRoomActivity.this, true);
                                    setSeatIndexFromCmd(VoiceLiveRoomActivity.this, seat.getIndex());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
            }
        });

    }


    private void confirmLeaveRoom() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setDialog(VoiceLiveRoomActivity.this, showTwoButtonDialog(
                        VoiceLiveRoomActivity.this, "提示", "离开房间，将自动结束此聊天室",
                        "取消", "确认",
                        new Runnable() {
                            @Override
                            public void run() {
                                refreshMicState(VoiceLiveRoomActivity.this);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                refreshApplyState(VoiceLiveRoomActivity.this);
                                String reason = "";
                                // Confirming sends command 202 with an empty reason to the channel
                                // before finish(). The message says leaving will end this chat
                                // room.
                                RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(202, reason,
                                        isRoomAdmin(VoiceLiveRoomActivity.this),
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

    public static int getMsgAutoExit(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        return voiceLiveRoomActivity.MSG_AUTO_EXIT;
    }

    public static void invokeSetLoading(VoiceLiveRoomActivity voiceLiveRoomActivity, boolean z) {
        voiceLiveRoomActivity.setLoading(z);
    }

    public static ChannelMessageHandler.MessageListener getMessageListener(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        return voiceLiveRoomActivity.mRtmMessageListener;
    }

    public static void invokeHandleSeatInvite(VoiceLiveRoomActivity voiceLiveRoomActivity, Seat seat, boolean z) {
        voiceLiveRoomActivity.handleSeatInvite(seat, z);
    }

    public static Dialog setCurrentDialog(VoiceLiveRoomActivity voiceLiveRoomActivity, Dialog dialog) {
        voiceLiveRoomActivity.mDialog = dialog;
        return dialog;
    }

    public static void invokePromptSetRoomAdmin(VoiceLiveRoomActivity voiceLiveRoomActivity, Seat seat) {
        voiceLiveRoomActivity.promptSetRoomAdmin(seat);
    }

    public static void dismissDialogOnCancel(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        voiceLiveRoomActivity.dismissDialog();
    }

    public static void invokeHandleSeatMute(VoiceLiveRoomActivity voiceLiveRoomActivity, Seat seat, boolean z) {
        voiceLiveRoomActivity.handleSeatMute(seat, z);
    }

    public static void invokeHideSoftInput(VoiceLiveRoomActivity voiceLiveRoomActivity, EmojiEditText text) {
        voiceLiveRoomActivity.hideSoftInput(text);
    }

    public static void dismissDialogOnConfirm(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        voiceLiveRoomActivity.dismissDialog();
    }

    public static void invokeUpdateApplyCount(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        voiceLiveRoomActivity.updateApplyCount();
    }

    public static void invokeStopApplySound(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        voiceLiveRoomActivity.stopApplySound();
    }

    public static Dialog setActiveDialog(VoiceLiveRoomActivity voiceLiveRoomActivity, Dialog dialog) {
        voiceLiveRoomActivity.mDialog = dialog;
        return dialog;
    }

    public static void callSetLoading(VoiceLiveRoomActivity voiceLiveRoomActivity, boolean z) {
        voiceLiveRoomActivity.setLoading(z);
    }

    public static void invokeHandleRoomClosed(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        voiceLiveRoomActivity.handleRoomClosed();
    }

    public static void dismissCurrentDialog(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        voiceLiveRoomActivity.dismissDialog();
    }

    public static int getMaxSeatCount(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        return voiceLiveRoomActivity.maxSeatCount;
    }

    public static int getApplyingSeatIndex(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        return voiceLiveRoomActivity.applyingSeatIndex;
    }

    public static void invokeHandleSeatLock(VoiceLiveRoomActivity voiceLiveRoomActivity, Seat seat, boolean z) {
        voiceLiveRoomActivity.handleSeatLock(seat, z);
    }

    public static boolean setSeatsLoaded(VoiceLiveRoomActivity voiceLiveRoomActivity, boolean z) {
        voiceLiveRoomActivity.isSeatsLoaded = z;
        return z;
    }

    public static int setApplyingSeatIndex(VoiceLiveRoomActivity voiceLiveRoomActivity, int i) {
        voiceLiveRoomActivity.applyingSeatIndex = i;
        return i;
    }

    public static void invokeHandleSeatChanged(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        voiceLiveRoomActivity.handleSeatChanged();
    }

    public static List setSeatList(VoiceLiveRoomActivity voiceLiveRoomActivity, List list) {
        voiceLiveRoomActivity.seatList = list;
        return list;
    }

    public static void invokeHandleKickedOut(VoiceLiveRoomActivity voiceLiveRoomActivity) {
        voiceLiveRoomActivity.handleKickedOut();
    }

    public static Dialog invokeCreateDialog(VoiceLiveRoomActivity voiceLiveRoomActivity, String title, String content, String btnLeftTxt, String btnRightTxt, Runnable runnableLeft, Runnable runnableRight) {
        return voiceLiveRoomActivity.createDialog(title, content, btnLeftTxt, btnRightTxt, runnableLeft, runnableRight);
    }

    public static void invokeHandleRoomMessage(VoiceLiveRoomActivity voiceLiveRoomActivity, String message) {
        voiceLiveRoomActivity.handleRoomMessage(message);
    }

}
