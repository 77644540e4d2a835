package com.velleria.home.live.ui;
import app.dialog.TopicEditDialog;
import app.dialog.VoiceEffectDialog;
import app.dialog.MiniPersonInfoView;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiTextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.LiveSeatListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.cmd.SeatInfo;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.AudioVolume;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.struct.SeatUser;
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOnePrivate;
import com.velleria.home.live.ui.views.ChatRoomOneVsOnePrivateBottomBar;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import util.StringUtils;
import util.SoundPlayerFactory;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;
import org.json.JSONObject;

import analytics.AnalyticsTracker;

import app.api.request.LiveRoomOutApi;
import app.api.request.LiveStartCohostV3Request;
import app.api.request.LiveMuteApi;
import app.api.request.LiveRoomCohostHeartbeatApi;
import app.api.request.LiveRoomOutApi2;
import app.api.request.LiveRoomModifyRequest;
import app.rtc.RtcManager;
import app.prefs.UserSession;
import room.listener.RoomStateListener;

@Route(path = "/live/voice_1v1_private_room")
public class VoiceLiveRoomOneVsOnePrivateActivity extends AbsLiveActivity {

    public TopicEditDialog topicDialog;
    public boolean isHost;
    public boolean isSpeaking;
    public VoiceLiveFloatWinfowServices floatWindowService;
    public LiveRoomListBean.ListBean roomInfo;
    public LiveRoomEnterDataBean enterData;
    public String channelName;
    public VoiceEffectDialog voiceEffectDialog;
    public String payType;
    public int balance;
    public MediaPlayer mediaPlayer;
    public boolean isEnterDataReady;
    public boolean isSeatListReady;
    public boolean isChannelReady;

    @BindView(R.id.bottom_bar)
    public ChatRoomOneVsOnePrivateBottomBar mBottomBar;

    @BindView(R.id.top_bar)
    public ChatRoomHostPanelOneVsOnePrivate mHostPanel;

    @BindView(R.id.live_trep_description)
    public EmojiTextView mTopicTv;

    public MiniPersonInfoView miniPersonInfoView;

    public Gson gson = new Gson();

    public CoreService.Role role = CoreService.Role.audience;

    //选中的上麦座位内部索引（0-based number）
    public int currentSeatIndex = -1;
    /**
     * Holds exactly two seats once initSeats has run, sorted, with seat 0 as the owner's seat.
     */
    public List<Seat> seats = new ArrayList<>(2);

    public OneVsOneRoomMessageList.ItemClickListener messageListener = new OneVsOneRoomMessageList.ItemClickListener() {
        @Override
        public void onAgree(RtmMsg.FromUserBean fromUserBean, int type) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Type 300 dispatches the applying user without muting; type 400 refreshes
                    // room info and records the pay-more click.
                    if (300 == type) {
                        VoiceLiveRoomOneVsOnePrivateActivity.dispatchLocalUser(VoiceLiveRoomOneVsOnePrivateActivity.this,
                                fromUserBean, false);
                    } else if (400 == type) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                VoiceLiveRoomOneVsOnePrivateActivity.refreshRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this);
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
     * Message "what" codes for the room heartbeat, the volume update and the seat heartbeat on the
     * handler below.
     */
    public int msgRoomHeartbeat = 100;
    public int msgVolumeUpdate = 101;
    public int msgSeatHeartbeat = 102;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message message) {
            // Each heartbeat reschedules itself from both its error and success callbacks, so the
            // loop keeps running after failed requests; the room beat repeats every 30 s and the
            // seat beat every 20 s, and either stops only when getHandler returns null or queued
            // messages are removed.
            if (message.what == VoiceLiveRoomOneVsOnePrivateActivity.getRoomHeartbeatWhat(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                //房间心跳，每30秒一次
                LiveRoomOutApi2.request(VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getRoomId(),
                        new LiveRoomOutApi2.Callback() {
                    @Override
                    public void onError(ApiException e) {
                        if (VoiceLiveRoomOneVsOnePrivateActivity.getHandler(VoiceLiveRoomOneVsOnePrivateActivity.this) != null) {
                            Message message = VoiceLiveRoomOneVsOnePrivateActivity.getHandler(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .obtainMessage(VoiceLiveRoomOneVsOnePrivateActivity.getRoomHeartbeatWhat(VoiceLiveRoomOneVsOnePrivateActivity.this));
                            VoiceLiveRoomOneVsOnePrivateActivity.getHandler(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .sendMessageDelayed(message, 30000L);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (VoiceLiveRoomOneVsOnePrivateActivity.getHandler(VoiceLiveRoomOneVsOnePrivateActivity.this) != null) {
                            Message message = VoiceLiveRoomOneVsOnePrivateActivity.getHandler(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .obtainMessage(VoiceLiveRoomOneVsOnePrivateActivity.getRoomHeartbeatWhat(VoiceLiveRoomOneVsOnePrivateActivity.this));
                            VoiceLiveRoomOneVsOnePrivateActivity.getHandler(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .sendMessageDelayed(message, 30000L);
                        }
                    }
                });
            } else if (message.what
                    == VoiceLiveRoomOneVsOnePrivateActivity.getVolumeUpdateWhat(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                // The volume message must carry an AudioVolume array in obj, or the cast throws.
                AudioVolume[] volumes = (AudioVolume[]) message.obj;
                VoiceLiveRoomOneVsOnePrivateActivity.this.mHostPanel.updateVolumes(volumes);
            } else if (message.what
                    == VoiceLiveRoomOneVsOnePrivateActivity.getSeatHeartbeatWhat(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                //上麦心跳，每20秒一次
                LiveRoomCohostHeartbeatApi.request(VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getRoomId(),
                        new LiveRoomCohostHeartbeatApi.Callback() {
                    @Override
                    public void onError(ApiException e) {
                        if (VoiceLiveRoomOneVsOnePrivateActivity.getHandler(VoiceLiveRoomOneVsOnePrivateActivity.this) != null) {
                            Message message = VoiceLiveRoomOneVsOnePrivateActivity.getHandler(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .obtainMessage(VoiceLiveRoomOneVsOnePrivateActivity.getSeatHeartbeatWhat(VoiceLiveRoomOneVsOnePrivateActivity.this));
                            VoiceLiveRoomOneVsOnePrivateActivity.getHandler(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .sendMessageDelayed(message, 20000L);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (VoiceLiveRoomOneVsOnePrivateActivity.getHandler(VoiceLiveRoomOneVsOnePrivateActivity.this) != null) {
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

    public List<LiveSeatListBean.DataBean> seatDataList = new ArrayList<>();

    public TopicEditDialog.TopicSubmitListener topicListener =
            new TopicEditDialog.TopicSubmitListener() {
                @Override
                public void onSubmit(final String title) {
                    // If building the JSON fails, an empty object body is sent instead.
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
                            // The title shown and stored locally changes only when the server
                            // confirms the update.
                            if (response){
                                mTopicTv.setText(title);
                                VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).setTitle(title);
                                VoiceLiveRoomOneVsOnePrivateActivity.callUpdateRoomTopic(VoiceLiveRoomOneVsOnePrivateActivity.this, title);
                            }else {
                                ToastUtils.show("修改话题提交失败 请稍后再试");
                            }
                        }
                    });
                    // The dialog is dismissed right after the request is sent, without waiting for
                    // its result.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VoiceLiveRoomOneVsOnePrivateActivity.getTopicDialog(VoiceLiveRoomOneVsOnePrivateActivity.this).dismissDialog();
                        }
                    });
                }
            };

    public boolean isNotified = false;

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

    private void sendSeatRequest(int index, RtmMsg.FromUserBean msg, boolean mute) {
        LiveStartCohostV3Request.startCohostV3(roomInfo.getRoomId(), index, msg.getUid(), new SeatJoinCallback(this, index, msg, mute));
    }

    public static boolean setNotified(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean notified) {
        activity.isNotified = notified;
        return notified;
    }

    public static void callShowApplyQueue(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.showApplyQueue();
    }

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
            // The agora id must parse as an int, or this throws NumberFormatException; the remote
            // stream of the new seat user is then unmuted.
            int onLineUserId = Integer.valueOf(seatInfo.getSeatUser().getAgoraId()).intValue();
            RtcManager.getInstance().getEngine().muteRemoteAudioStream(onLineUserId, false);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the local user's seat gets an end time based on balance; the same
                    // integer division and divide-by-zero risk apply as in initSeats.
                    if (seat != null && seat.getUser() != null && StringUtils.isEqual(seat.getUser().getUid(), UserSession.getInstance().getAvailableUserId())) {
                        int duration = VoiceLiveRoomOneVsOnePrivateActivity.getBalance(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                / VoiceLiveRoomOneVsOnePrivateActivity.getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getPricePerMinute();
                        seat.getUser().setExpectEndTime(System.currentTimeMillis() + duration * 60 * 1000L);
                    }
                    // When the local user is the owner, the seat's end time is overwritten with a
                    // 12-hour window even if the balance-based time was just set above.
                    if (VoiceLiveRoomOneVsOnePrivateActivity.isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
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

    private void removeSeatUser(final int index, String id) {
        //播主身份才有踢人的权利
        if (!isHost || seats.size() <= index || seats.get(index) == null || seats.get(index).getUser() == null) {
            return;
        }
        // The removal request is sent only when the given id matches the uid of the user currently
        // on that seat, so a stale id does nothing.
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

    private void refreshMuteState(boolean notify) {
        // The confirm runnable is posted only while the user is speaking.
        if (isSpeaking) {
            runOnUiThread(new LeaveRoomConfirmRunnable(this, notify));
        }
    }

    public static IRtcEngineEventHandler getRtcEventHandler(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.rtcEventHandler;
    }

    public static void callUpdateRoomTopic(VoiceLiveRoomOneVsOnePrivateActivity activity, String title) {
        activity.updateRoomTopic(title);
    }

    private void setUserMute(boolean isMute) {
        // Only a user on a seat can mute itself, and all-mute mode blocks any change.
        if (!isSpeaking) {
            return;
        }
        if (enterData.isAllMute()) {
            ToastUtils.show("全场静音模式 不允许进行静音操作");
            return;
        }
        LiveMuteApi.muteUser(roomInfo.getRoomId(), enterData.getUserId(), isMute, new MuteSelfCallback(this, isMute));
    }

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
        // All three flags must be true before anything runs, so whichever of the enter data, seat
        // list or channel arrives last triggers the build; calling this earlier is a no-op, and
        // calling it again rebuilds the seats from scratch.
        if (isEnterDataReady && isSeatListReady && isChannelReady) {
            seats.clear();
            List<LiveSeatListBean.DataBean> list = seatDataList;
            if (list != null && list.size() != 0) {
                for (int i = 0; i < seatDataList.size(); i++) {
                    // At most two seats are taken from the server list, however many it returns.
                    if (i < 2) {
                        // Under all-mute, every occupied seat after index 0 is forced muted before
                        // the Seat is built from the bean, so the seat owner at index 0 keeps its
                        // own mute flag.
                        if (seatDataList.get(i).getSeatStatus() == 1 && seatDataList.get(i).getSeatUser() != null
                                && enterData.isAllMute() && i > 0) {
                            seatDataList.get(i).getSeatUser().setMute(true);
                        }
                        Seat seat = new Seat(seatDataList.get(i));
                        seats.add(seat);
                    }
                }
                // If the server returned a single seat, an empty seat 1 is added so the panel
                // always gets exactly two seats.
                if (seats.size() == 1) {
                    seats.add(new Seat(1));
                }
            } else {
                // With no seat data at all, seat 0 is built locally from the room's own user as
                // the owner and seat 1 is left empty.
                Seat seat = new Seat(0);
                seat.setIndexAndStatus(0, 1);
                seat.setUser(new SeatUser(roomInfo.getUserId(), roomInfo.getAgoraId(), roomInfo.getUserName(), "",
                        roomInfo.getAvatorUrl(), 0, 8, true, false, CoreService.Role.owner.getValue()));
                seats.add(seat);
                seats.add(new Seat(1));
            }
            // Seats are sorted by Seat's natural order, so positions in the list may differ from
            // the server order; every index used after this point refers to the sorted list.
            Seat[] sortedSeats = new Seat[seats.size()];
            seats.toArray(sortedSeats);
            Arrays.sort(sortedSeats);
            seats.clear();
            seats.addAll(Arrays.asList(sortedSeats));
            for (int i = 0; i < seats.size(); i++) {
                // For a non-host, finding its own user on a seat makes it a speaking host-role
                // user at that seat, and its expected end time is how many whole minutes its
                // balance buys, e.g. balance 95 at 10 per minute gives 9 minutes.
                if (seats.get(i).getStatus() == 1 && seats.get(i).getUser() != null && !isHost) {
                    if (StringUtils.isEqual(enterData.getUserId(), seats.get(i).getUser().getUid())) {
                        role = CoreService.Role.host;
                        currentSeatIndex = i;
                        isSpeaking = true;
                        // Integer division drops the remainder, and a price per minute of 0 would
                        // throw ArithmeticException here.
                        int duration = balance / roomInfo.getPricePerMinute();
                        seats.get(i).getUser().setExpectEndTime(System.currentTimeMillis() + duration * 60 * 1000L);
                        // Seats without a time limit are treated as paid from the wallet, which
                        // the bottom bar is told.
                        mBottomBar.setIsPayEnterByVelleriaMoney(!seats.get(i).getUser().isTimeLimit());
                        break;
                    }
                } else if (seats.get(i).getStatus() == 1 && seats.get(i).getUser() != null && isHost
                        && !StringUtils.isEqual(UserSession.getInstance().getAvailableUserId(), seats.get(i).getUser().getUid())) {
                    seats.get(i).getUser().setExpectEndTime(System.currentTimeMillis() + 43200 * 1000L);
                }
            }
            mHostPanel.setSeats(seats);
            // Seat 0 is flagged as owner only when its uid matches the room owner's uid, and the
            // panel is refreshed for that seat alone.
            if (seats.get(0).getStatus() == 1 && seats.get(0).getUser() != null
                    && StringUtils.isEqual(seats.get(0).getUser().getUid(), roomInfo.getUserId())) {
                seats.get(0).getUser().setOwner(true);
                mHostPanel.updateSeat(0, seats.get(0));
            }
            mHostPanel.setRole(role);
            mBottomBar.setRole(role);
            // Only users already on a seat apply their mute state to the local audio; everyone
            // else goes straight to a co-host request instead.
            if (isHost || isSpeaking) {
                for (int i = 0; i < seats.size(); i++) {
                    if (seats.get(i).getStatus() == 1 && seats.get(i).getUser() != null
                            && StringUtils.isEqual(enterData.getUserId(), seats.get(i).getUser().getUid())) {
                        boolean mute = seats.get(i).getUser().isMute();
                        boolean allMute = enterData.isAllMute();
                        mBottomBar.setMuteAll(allMute);
                        // All-mute overrides the seat's own mute flag: the self-mute button is
                        // shown off, but local audio is disabled when speaking.
                        if (allMute) {
                            mBottomBar.setMuteSelf(false);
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
                // A non-empty channel name selects trade payment, otherwise coin.
                if (StringUtils.isNotEmpty(channelName)) {
                    payType = "trade";
                } else {
                    payType = "coin";
                }
                requestCohostApply(channelName, payType);
            }
            mHostPanel.showLoading(false);
            List<Seat> seatList = seats;
            // The host controls are enabled once seat 1 is occupied or holds a user.
            if (seatList != null && seatList.size() == 2 && seats.get(1) != null
                    && (seats.get(1).getStatus() == 1 || seats.get(1).getUser() != null)) {
                mHostPanel.setHostEnabled(true);
            }
            // Both end-of-time checks index seats by currentSeatIndex, which initSeats sets only
            // in the audience branch that also sets isSpeaking; a host that is speaking from an
            // earlier state would reach here with the index still -1 and throw on get(-1).
            if (isSpeaking && seats.get(currentSeatIndex).getUser().isTimeLimit()
                    && seats.get(currentSeatIndex).getUser().getCountDown() == 0) {
                onCountDownFinished(currentSeatIndex);
            }
            // Time-limited seats end through the countdown check above; only seats without a time
            // limit are cut off by an empty balance, and a balance of zero or below ends the
            // session as soon as the seats are built.
            if (isSpeaking && !seats.get(currentSeatIndex).getUser().isTimeLimit() && balance <= 0) {
                onBalanceEmpty(currentSeatIndex);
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
        mediaPlayer = new SoundPlayerFactory().create(this, R.raw.enter_room_sound);
    }

    public static RoomStateListener getRoomStateListener(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.roomStateListener;
    }

    public static VoiceLiveFloatWinfowServices setFloatWindowService(VoiceLiveRoomOneVsOnePrivateActivity activity,
            VoiceLiveFloatWinfowServices services) {
        activity.floatWindowService = services;
        return services;
    }
}
