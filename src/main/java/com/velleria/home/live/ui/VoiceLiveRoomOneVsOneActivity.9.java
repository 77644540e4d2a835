package com.velleria.home.live.ui;
import app.dialog.PaymentDialog;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.LiveRoomApplyListBean;
import com.velleria.base.http.api.apibeans.LiveRoomAudienceListBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.LiveSeatListBean;
import com.velleria.base.http.api.apibeans.PayAccountBean;
import com.velleria.base.http.api.apibeans.PayGoodsGiftCommonBean;
import com.velleria.base.http.api.apibeans.PayModelBean;
import com.velleria.base.http.api.apibeans.UserMiniProfileBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.cmd.SeatInfo;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.struct.SeatUser;
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOne;
import com.velleria.home.live.ui.views.ChatRoomOneVsOneBottomBar;
import com.velleria.home.live.ui.views.VoiceLiveRoomAudienceNewListDialog;
import com.velleria.home.views.gifts.TwoLinesGiftView;
import com.velleria.home.views.gifts.VelleriaGiftsDialog;
import com.velleria.home.views.gifts.bean.Gift2User;
import com.velleria.home.views.gifts.bean.GiftItem;
import com.velleria.home.views.gifts.bean.VelleriaSendGiftInfo;
import util.Logger;
import utils.DensityUtils;
import util.StringUtils;
import util.SoundPlayerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import toast.ToastUtils;
import actionsheet.ActionSheetDialog;
import app.api.request.LiveSeatListApi;
import app.api.request.GiftListApi;
import app.api.request.LiveMuteApi;
import app.api.request.PayAccountRequest;
import app.rtc.RtcManager;
import gift.sending.SendingQueueManager;

@Route(path = "/live/voice_1v1_room")
public class VoiceLiveRoomOneVsOneActivity extends AbsLiveActivity {

    public static AtomicBoolean roomActive2 = new AtomicBoolean(false);
    public ActionSheetDialog actionSheet;
    public boolean isCohosting;
    public boolean isBusy;
    public VoiceLiveFloatWinfowServices floatWindowService;
    public LiveRoomListBean.ListBean roomInfo;
    public LiveRoomEnterDataBean enterData;
    public VoiceLiveRoomAudienceNewListDialog audienceListDialog;
    public MediaPlayer bgmPlayer;
    public boolean mIsOwner;
    public VelleriaGiftsDialog giftsDialog;
    public boolean enterDataReady;
    public boolean mIsReconnecting;
    public PayModelBean.DataBean payModel;
    @BindView(4630)
    public ChatRoomOneVsOneBottomBar mBottomBar;
    @BindView(4632)
    public ChatRoomHostPanelOneVsOne mHostPanel;
    @BindView(4988)
    public TwoLinesGiftView mTwoLinesGiftView;
    public PaymentDialog callManager;
    public boolean isClosing;
    public boolean isMinimized;
    public Gson gson = new Gson();

    public CoreService.Role role = CoreService.Role.audience;
    public int hostSeatIndex = -1;

    public List<Seat> seats = new ArrayList<>(2);

    public List<LiveSeatListBean.DataBean> seatList = new ArrayList<>();

    public int mRoomState = 0;

    public List<GiftItem> giftItems = new ArrayList<>();
    public int currentGiftIndex = -1;

    /**
     * Synchronized so gift messages arriving on different threads enqueue one at a time. Only
     * "cmd_msg" messages with subtype 300 (gift) are queued, and a message missing its content,
     * gift value, target user or sender is dropped.
     */
    private synchronized void dispatchGiftMessage(RtmMsg msg) {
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
                // Concatenating with an empty string turns the identity into a String, since the
                // receiver field is a String.
                messageInfo.receiverIdentity = "" + msg.getContent().getToUser().getIdentity();
                messageInfo.receiverUid = msg.getContent().getToUser().getUid();
                messageInfo.receiverFaceUrl = msg.getContent().getToUser().getuFaceUrl();

                // The gift is queued per room id; roomInfo must be set before any gift message
                // arrives.
                SendingQueueManager.getInstance().enqueue(roomInfo.getRoomId(), messageInfo);
            }
        }
    }


    /**
     * Only status 1 (occupied) fills the seat. seatId must be a valid index into seats, and the
     * seat user's agora id must parse as an int, or Integer.valueOf throws.
     */
    private void occupySeat(int seatId, SeatInfo info) {
        if (info.getSeatStatus() == 1) {
            final Seat seat = seats.get(seatId);
            // The user counts as self when the seat's agora id equals the room's agora id.
            final boolean isSelf = StringUtils.isEqual(info.getSeatUser().getAgoraId(), roomInfo.getAgoraId());
            SeatUser user = new SeatUser(info.getSeatUser(), isSelf);
            user.setCountDown(info.isTimeLimit(), info.getCountDown());
            seat.setUser(user);
            seat.setIndexAndStatus(seatId, 1);
            int agoraUId = Integer.valueOf(info.getSeatUser().getAgoraId());
            // The new occupant's remote audio is unmuted so that listeners hear them at once.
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
        if (isBusy) {
            runOnUiThread(new LeaveSeatDialogRunnable(this, mute));
        }
    }

    /**
     * Only a user on a seat may change their own mute, and never while the whole room is muted;
     * the server result is handled by MuteSelfCallback.
     */
    private void requestUserMute(boolean mute) {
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
        SendingQueueManager.getInstance().setListeners(giftListener, topGiftListener);
        SendingQueueManager.getInstance().setFinishCallback(new SendingQueueManager.FinishCallback() {
            @Override
            public void onFinish(String roomId, VelleriaSendGiftInfo message) {
                // Only gifts whose sender is the current user are re-broadcast once their display
                // finishes, so each gift goes out once, from its sender.
                if (message != null && StringUtils.isEqual(VoiceLiveRoomOneVsOneActivity.accessEnterData(VoiceLiveRoomOneVsOneActivity.this).getUserId(), message.senderUid)) {
                    sendGiftMessage(message);
                }
            }
        });
    }

    /**
     * The engine is configured fully before joinChannel; role, local audio and remote mute must be
     * set first to take effect on joining. Any failure is logged and the join is skipped.
     */
    private void initRtcEngine() {
        try {
            //初始化声网引擎
            RtcManager.getInstance().initEngine(mRtcEventHandler);
            RtcManager.getInstance().getEngine().setChannelProfile(1);
            //设置音频属性
            RtcManager.getInstance().getEngine().setAudioProfile(5, 3);
            //设置耳返
            RtcManager.getInstance().getEngine().setParameters("{\"che.audio.morph.earsback\":true}");
            // A cohost joins as broadcaster (role 1) with local audio on and plays the enter
            // sound; everyone else joins as audience (role 2) with local audio off and the owner's
            // stream unmuted.
            if (isCohosting == true) {
                initEnterSound();
                RtcManager.getInstance().getEngine().setClientRole(1);
                RtcManager.getInstance().getEngine().enableLocalAudio(true);
                RtcManager.getInstance().getEngine().muteLocalAudioStream(false);
                RtcManager.getInstance().getEngine().muteAllRemoteAudioStreams(false);
                postUpdateMessage();
            } else {
                RtcManager.getInstance().getEngine().setClientRole(2);
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                RtcManager.getInstance().getEngine().muteLocalAudioStream(false);
                RtcManager.getInstance().getEngine().muteAllRemoteAudioStreams(false);
                // The room and enter agora ids must be numeric strings; a non-numeric id throws
                // and lands in the catch, so the channel is not joined.
                int agoraUId = Integer.valueOf(roomInfo.getAgoraId());
                RtcManager.getInstance().getEngine().muteRemoteAudioStream(agoraUId, false);
            }
            RtcManager.getInstance().getEngine().setEnableSpeakerphone(true);
            RtcManager.getInstance().getEngine().enableAudioVolumeIndication(1000, 3, true);
            RtcManager.getInstance().getEngine().enableLocalVideo(false);
            int agoraUId = Integer.valueOf(enterData.getAgoraId());
            RtcManager.getInstance().getEngine().joinChannel(enterData.getRtcToken(), roomInfo.getRtcChannelName(), "", agoraUId);
            // Set only after joinChannel has been called; refreshSeatLayout returns early until
            // this flag is true.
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
        if (giftsDialog == null) {
            giftsDialog = new VelleriaGiftsDialog(this);
        }
        GiftListApi.getGiftList(new GiftListApi.GiftListCallback() {
            @Override
            public void onSuccess(List<PayGoodsGiftCommonBean.GiftBean> giftBeans) {
                // A null or empty gift list keeps the previous items and layout; otherwise the
                // list is rebuilt, skipping null entries.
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
                    // More than four gifts need a taller gift panel, so the gift animation view is
                    // lifted to 460dp instead of 340dp to stay clear of it.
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
                    // The account's gold balance is stored in currentGiftIndex; the -1 initial
                    // value remains until this query succeeds.
                    currentGiftIndex = response.getGold();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    private void refreshSeatLayout() {
        // Runs only for the owner, after enter data is ready and after initRtcEngine has set
        // mIsReconnecting; an earlier call returns without touching seats, so both the RTC join
        // and the seat-list load can trigger it and the later one does the work.
        if ((mIsOwner == false) || (enterDataReady == false)) {
            return;
        }
        if (mIsReconnecting == false) {
            return;
        }
        seats.clear();
        // With no seat data the owner is placed on seat 0 as occupied (status 1) and seat 1 is
        // added empty, so the panel still shows two seats.
        if ((seatList == null) || (seatList.size() == 0)) {//老板默认上麦
            Seat seat = new Seat(0);
            seat.setIndexAndStatus(0, 1);
            seat.setUser(new SeatUser(roomInfo.getUserId(), roomInfo.getAgoraId(), roomInfo.getUserName(), "", roomInfo.getAvatorUrl(), 0, 8, true, false, CoreService.Role.owner.getValue()));
            seats.add(seat);
            //补齐另外一个座位
            Seat seat1 = new Seat(1);
            seats.add(seat1);
        } else {
            for (int i = 0; i < seatList.size(); i++) {
                // At most two seats are taken from the server list; extra entries are ignored,
                // matching the two-seat one-to-one layout.
                if (i < 2) {
                    // Under all-mute, every occupied seat except index 0 is forced to muted before
                    // the Seat objects are built, so the owner's seat keeps its own mute state.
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
        // Seats are sorted through an array and written back into the same list, so the panel
        // always receives them in the order defined by Seat's comparison, whatever order the
        // server returned.
        Seat[] array = new Seat[seats.size()];
        seats.toArray(array);
        Arrays.sort(array);
        seats.clear();
        seats.addAll(Arrays.asList(array));
        mHostPanel.setSeats(seats);
        // The first occupied seat holding the current user makes them host and records its index;
        // this is skipped while cohosting, so isBusy and hostSeatIndex stay unset in that case.
        for (int i = 0; i < seats.size(); i++) {
            if ((seats.get(i).getStatus() == 1) && (seats.get(i).getUser() != null)) {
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
        // Seat 0 is the owner's seat after sorting; if the room owner's uid sits there, the user
        // is flagged as owner and the panel redrawn, even when the data came from the server list.
        if ((seats.get(0).getStatus() == 1) && (seats.get(0).getUser() != null) && (StringUtils.isEqual(seats.get(0).getUser().getUid(), roomInfo.getUserId()))) {
            seats.get(0).getUser().setOwner(true);
            mHostPanel.updateSeat(0, seats.get(0));
        }
        mHostPanel.setRole(role);
        mBottomBar.setRole(role);
        // The local microphone follows the seat state only for a user who is on a seat. Under
        // all-mute the mute-self button shows off and local audio is disabled only for a busy
        // host; otherwise local audio follows the seat's own mute flag.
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
        // Reached only when isBusy was set in the scan above, so hostSeatIndex is a valid index; a
        // time-limited seat whose countdown has hit zero is released at once, forcing the user off
        // the seat.
        if ((isBusy == true) && (seats.get(hostSeatIndex).getUser().isTimeLimit() == true) && (seats.get(hostSeatIndex).getUser().getCountDown() == 0)) {//强制下麦
            releaseSeat(hostSeatIndex);
        }
    }

    private void loadSeatList() {
        LiveSeatListApi.getSeatList(roomInfo.getRoomId(), new LiveSeatListApi.SeatListCallback() {

            @Override
            public void onSuccess(List<LiveSeatListBean.DataBean> list) {
                // Both success and failure mark the seats as loaded and refresh the layout, so on
                // failure refreshSeatLayout falls back to the default owner seat with an empty
                // list.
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

    /**
     * The static access methods below let helper classes and callbacks reach the private members
     * of this activity; the setters return the value they were given.
     */
    public static Dialog accessShowConfirmDialog(VoiceLiveRoomOneVsOneActivity activity, String title, String content, String leftButton, String rightButton,
            Runnable leftRunnable, Runnable rightRunnable) {
        return activity.showConfirmDialog(title, content, leftButton, rightButton, leftRunnable, rightRunnable);
    }

    public static void accessMuteHostSeat(VoiceLiveRoomOneVsOneActivity activity, Seat seat, boolean mute) {
        activity.muteHostSeat(seat, mute);
    }

    public static Dialog callShowConfirmDialog(VoiceLiveRoomOneVsOneActivity activity, String title, String content, String leftButton, String rightButton,
            Runnable leftRunnable, Runnable rightRunnable) {
        return activity.showConfirmDialog(title, content, leftButton, rightButton, leftRunnable, rightRunnable);
    }

    public static RtmMsg.FromUserBean accessToFromUserBean(VoiceLiveRoomOneVsOneActivity activity, LiveRoomApplyListBean.ListBean bean) {
        return activity.toFromUserBean(bean);
    }

    public static void accessSyncSeatState(VoiceLiveRoomOneVsOneActivity activity) {
        activity.syncSeatState();
    }

    public static void accessSendInvite(VoiceLiveRoomOneVsOneActivity activity, String agoraId) {
        activity.sendInvite(agoraId);
    }

    public static LiveRoomListBean.ListBean accessRoomInfo(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.roomInfo;
    }

    public static boolean accessSetMinimized(VoiceLiveRoomOneVsOneActivity activity, boolean minimized) {
        activity.isMinimized = minimized;
        return minimized;
    }

    public static void accessInviteFromMiniProfile(VoiceLiveRoomOneVsOneActivity activity, UserMiniProfileBean.DataBean bean) {
        activity.inviteFromMiniProfile(bean);
    }

    public static void accessKickUser(VoiceLiveRoomOneVsOneActivity activity, LiveRoomAudienceListBean.ListBean bean, int pos) {
        activity.kickUser(bean, pos);
    }

    public static boolean accessIsClosing(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.isClosing;
    }

    public static ActionSheetDialog accessActionSheet(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.actionSheet;
    }

    public static int accessRoomState(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.mRoomState;
    }

    public static boolean accessSetClosing(VoiceLiveRoomOneVsOneActivity activity, boolean closing) {
        activity.isClosing = closing;
        return closing;
    }

    public static void accessUpdateState(VoiceLiveRoomOneVsOneActivity activity, boolean enabled) {
        activity.updateState(enabled);
    }

    public static int accessSetRoomState(VoiceLiveRoomOneVsOneActivity activity, int state) {
        activity.mRoomState = state;
        return state;
    }

    public static void accessSendPayMessage(VoiceLiveRoomOneVsOneActivity activity, String first, String second, String third, String fourth) {
        activity.sendPayMessage(first, second, third, fourth);
    }

    public static void callUpdateState(VoiceLiveRoomOneVsOneActivity activity, boolean enabled) {
        activity.updateState(enabled);
    }

    public static void accessStartBgmPlayer(VoiceLiveRoomOneVsOneActivity activity) {
        activity.startBgmPlayer();
    }

    public static void accessCheckCoinsAndCharge(VoiceLiveRoomOneVsOneActivity activity, String uid, String agoraId, String phone) {
        activity.checkCoinsAndCharge(uid, agoraId, phone);
    }

    public static void accessExitRoom(VoiceLiveRoomOneVsOneActivity activity) {
        activity.exitRoom();
    }

    public static void accessAutoJoinSeat(VoiceLiveRoomOneVsOneActivity activity) {
        activity.autoJoinSeat();
    }

    public static PaymentDialog accessCallManager(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.callManager;
    }

    public static int accessCurrentGiftIndex(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.currentGiftIndex;
    }

    public static void accessRelease(VoiceLiveRoomOneVsOneActivity activity) {
        activity.release();
    }

    public static PaymentDialog accessSetCallManager(VoiceLiveRoomOneVsOneActivity activity, PaymentDialog manager) {
        activity.callManager = manager;
        return manager;
    }

    public static int accessSetCurrentGiftIndex(VoiceLiveRoomOneVsOneActivity activity, int index) {
        activity.currentGiftIndex = index;
        return index;
    }

    public static List accessGiftItems(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.giftItems;
    }

    public static PayModelBean.DataBean accessPayModel(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.payModel;
    }

    public static void accessShowGifts(VoiceLiveRoomOneVsOneActivity activity, Gift2User user) {
        activity.showGifts(user);
    }

    public static void accessSendGiftMessage(VoiceLiveRoomOneVsOneActivity activity, VelleriaSendGiftInfo info) {
        activity.sendGiftMessage(info);
    }

    public static PayModelBean.DataBean accessSetPayModel(VoiceLiveRoomOneVsOneActivity activity, PayModelBean.DataBean bean) {
        activity.payModel = bean;
        return bean;
    }

    public static void accessUpdateHostUi(VoiceLiveRoomOneVsOneActivity activity, boolean mute) {
        activity.updateHostUi(mute);
    }
}
