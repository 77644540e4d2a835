package com.velleria.home.live.ui;
import app.dialog.MiniPersonInfoView;
import app.dialog.TopicEditDialog;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiTextView;

import butterknife.BindView;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.LiveSeatListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.AudioVolume;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.struct.SeatUser;
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOnePrivate;
import com.velleria.home.live.ui.views.ChatRoomOneVsOnePrivateBottomBar;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import util.Logger;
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
import app.api.request.LiveSeatListApi;
import app.api.request.LiveMuteApi;
import app.api.request.LiveRoomCohostHeartbeatApi;
import app.api.request.LiveRoomOutApi2;
import app.api.request.LiveRoomModifyRequest;
import app.chat.message2.CmdMessageParser;
import app.prefs.UserSession;
import room.RoomController;
import app.rtc.RtcManager;

public class VoiceLiveRoomOneVsOnePrivateNewActivity
        extends AbsLiveActivity {
    /**
     * The one-to-one room always shows exactly this many seats.
     */
    private static final int SEAT_SIZE = 2;
    public int heartbeatMessageWhat = 101;
    public LiveRoomListBean.ListBean roomBean;
    public LiveRoomEnterDataBean enterData;
    public List<LiveSeatListBean.DataBean> seatList = new ArrayList<>();
    public CoreService.Role role = CoreService.Role.audience;
    /**
     * mic index
     **/
    public int micIndex = -1;
    public boolean isHost;
    public boolean isCohosting;
    public int gold;
    public VoiceLiveFloatWinfowServices floatWindowService;
    public boolean serviceBound = false;
    public TopicEditDialog menuDialog;
    public String roomId;
    public String roomTitle;
    public MediaPlayer mediaPlayer;
    @BindView(R.id.id_chat_room_bottom_bar)
    public ChatRoomOneVsOnePrivateBottomBar mBottomBar;
    @BindView(R.id.id_chat_room_host_panel)
    public ChatRoomHostPanelOneVsOnePrivate mHostPanel;
    @BindView(R.id.id_chat_room_show_send_topic_menu)
    public EmojiTextView mTopicTv;
    public MiniPersonInfoView countDownHelper;
    public RoomController roomController;
    public int msgRefreshSeat = 100;
    public int msgUpdateTime = 102;
    public int pendingSeatIndex = 0;
    /**
     * The capacity matches SEAT_SIZE; initSeats refills this list in place.
     */
    public List<Seat> seats = new ArrayList<>(2);
    /**
     * One handler drives the room's repeating tasks. Each task re-posts itself on both success and
     * error, so it keeps running until the handler is gone or its messages are removed.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == getMsgRefreshSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                LiveRoomOutApi2.leaveRoom(getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getRoomId(),
                        new LiveRoomOutApi2.RoomOutCallback() {
                    @Override
                    public void onSuccess() {
                        // The next run is scheduled 30 seconds out whatever the call's result, and
                        // only while a handler is still reachable.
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
                // This message's obj must be an AudioVolume array; any other payload throws
                // ClassCastException.
                AudioVolume[] volumes = (AudioVolume[]) msg.obj;
                mHostPanel.updateVolumes(volumes);
            } else if (msg.what == getServiceRequestCode(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                // The cohost heartbeat repeats every 20 seconds, and errors do not stop the cycle.
                LiveRoomCohostHeartbeatApi.sendCohostHeartbeat(
                        getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getRoomId(),
                        new LiveRoomCohostHeartbeatApi.CohostHeartbeatCallback() {
                            @Override
                            public void onSuccess() {
                                if (getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null) {
                                    Message message =
                                            getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                                    .obtainMessage(getServiceRequestCode(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                                    getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this).sendMessageDelayed(message,
                                            20000);
                                }
                            }

                            @Override
                            public void onError(ApiException exception) {
                                if (getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null) {
                                    Message message =
                                            getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                                    .obtainMessage(getServiceRequestCode(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                                    getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this).sendMessageDelayed(message,
                                            20000);
                                }
                            }
                        });
            }
        }
    };
    public OneVsOneRoomMessageList.ItemClickListener itemClickListener =
            new OneVsOneRoomMessageList.ItemClickListener() {
                @Override
                public void onAgree(RtmMsg.FromUserBean bean, int position) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Here position works as an action code rather than a list index: 300
                            // handles the sender's message and 400 opens the pay-more flow.
                            if (300 == position) {
                                handleFromUserMsg(VoiceLiveRoomOneVsOnePrivateNewActivity.this,
                                        bean, false);
                            } else if (400 == position) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onPayMoreClick(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                                        // Analytics failures are caught so that tracking can never
                                        // break the pay-more click.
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

                @Override
                public void onAvatarClick(RtmMsg.FromUserBean bean, int position) {
                    handleApplyAccept(VoiceLiveRoomOneVsOnePrivateNewActivity.this, bean.getUid(),
                            bean.getIdentity());
                }
            };
    public TopicEditDialog.TopicSubmitListener topicSubmitListener =
            new TopicEditDialog.TopicSubmitListener() {
                @Override
                public void onSubmit(String topic) {
                    String message;
                    // If building the JSON fails, an empty object is sent, so the request still
                    // goes out.
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("roomId", getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getRoomId());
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
                                    // The title changes locally and is broadcast only when the
                                    // server confirms with true.
                                    if (aBoolean) {
                                        mTopicTv.setText(topic);
                                        getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this).setTitle(topic);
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
                    // The dialog is dismissed right after the request is sent, without waiting for
                    // its result.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getTopicEditDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this).dismiss();
                        }
                    });
                }
            };
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to the float-window service's own binder type, so this connection
            // only works with that service.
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

    public static Dialog setDialog(VoiceLiveRoomOneVsOnePrivateNewActivity activity, Dialog dialog) {
        activity.dialog = dialog;
        return dialog;
    }

    public static IRtcEngineEventHandler getRtcEventHandler(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {

        return activity.rtcEventHandler;
    }

    public static IRtcEngineEventHandler setRtcEventHandler(VoiceLiveRoomOneVsOnePrivateNewActivity activity, IRtcEngineEventHandler eventHandler) {

        activity.rtcEventHandler = eventHandler;
        return eventHandler;
    }

    public static void updateRoomTitle(VoiceLiveRoomOneVsOnePrivateNewActivity activity, String topic) {

        activity.sendRoomTitle(topic);
    }

    public static MiniPersonInfoView getCountDownHelper(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {

        return activity.countDownHelper;
    }

    public static void applyHostMute(VoiceLiveRoomOneVsOnePrivateNewActivity activity, Seat seat, boolean mute) {

        activity.setHostMute(seat, mute);
    }

    public static TopicEditDialog getTopicEditDialog(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {

        return activity.menuDialog;
    }

    public static MiniPersonInfoView setCountDownHelper(VoiceLiveRoomOneVsOnePrivateNewActivity activity, MiniPersonInfoView view) {

        activity.countDownHelper = view;
        return view;
    }

    public static List setSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity activity, List list) {

        activity.seatList = list;
        return list;
    }

    public static void closeDialog(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {

        activity.closeDialog();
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
     * The leave dialog is shown only while cohosting, and it is posted to the UI thread.
     */
    private void runLeaveRoomDialog(boolean is48Hour) {
        if (!isCohosting) {
            return;
        }

        runOnUiThread(new LeaveRoomDialogTask(this, is48Hour));
    }

    /**
     * Muting is refused for non-cohosts, and while all-mute is on, so it cannot conflict with the
     * room-wide state.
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

    private void initSeats() {

        seats.clear();
        // With no seat data from the server, seat 0 is filled with the room owner and seat 1 is
        // left empty, so the panel always gets two seats.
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
                // Only the first SEAT_SIZE entries become seats; anything past the second entry is
                // ignored.
                if (i < SEAT_SIZE) {
                    // Under all-mute, every occupied seat except seat 0 is marked muted before it
                    // is copied into a Seat, so the copy carries the muted flag.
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

            // A single seat entry from the server is padded with an empty seat 1, keeping the
            // two-seat layout the rest of this method indexes into.
            if (seats.size() == 1) {
                seats.add(new Seat(1));
            }
        }

        Seat[] seatArr = new Seat[seats.size()];
        seats.toArray(seatArr);

        // Seats are sorted by their natural order before anyone is matched to an index, so
        // micIndex refers to the sorted position, not the server's list order.
        Arrays.sort(seatArr);

        seats.clear();
        seats.addAll(Arrays.asList(seatArr));


        // A non-host matches their own uid against occupied seats; the first match makes them a
        // cohosting host and stops the scan.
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
                    // Minutes the user can pay for come from integer division, so leftover gold is
                    // dropped; for example 95 gold at 10 per minute gives 9 minutes, and the end
                    // time is set 540000 ms from now. A price of zero here throws
                    // ArithmeticException.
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
                // For the host, every occupied seat that is not the signed-in user gets an end
                // time 43200 seconds, which is 12 hours, from now.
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


        mHostPanel.setRole(role);
        mBottomBar.setRole(role);

        // Only a host or cohost has a microphone state to sync; everyone else goes on to request
        // cohosting instead.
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
                        // All-mute overrides the seat's own mute flag: the self-mute button is
                        // cleared and, for a cohost, local audio is switched off without reading
                        // the seat flag.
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
                        // Outside all-mute, local audio capture follows the seat's mute flag, so
                        // the button and the engine agree.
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
            // The apply request's title depends only on whether roomId is empty.
            if (StringUtils.isEmpty(roomId)) {
                roomTitle = "trade";
            } else {
                roomTitle = "coin";
            }
            requestCohostApply(roomId, roomTitle);
        }

        mHostPanel.setSeatsEnabled(false);

        // The host controls are enabled when seat 1 is occupied or has any user at all, either
        // condition being enough.
        if (seats != null && seats.size() == 2 && seats.get(1) != null) {
            if (seats.get(1)
                    .getStatus() == 1
                    || seats.get(1)
                    .getUser() != null) {
                mHostPanel.setHostEnabled(true);
            }
        }
        // A time-limited cohost whose countdown has reached zero is taken off the mic straight
        // away. micIndex is only set when isCohosting is, so the index is valid here.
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

        // A cohost without a time limit is billed from gold, so the seat connection is ended once
        // gold is zero or negative.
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
     * The engine is set up with profile and role before joinChannel; changing this order would
     * apply the settings after the channel is joined.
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
            // Only the host plays the enter sound and joins as a broadcaster with the mic on.
            // Others join as audience with local audio off and the owner's stream left unmuted.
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
                // The owner's Agora id must parse as an int, otherwise a NumberFormatException
                // drops the whole setup into the catch below.
                int id = Integer.valueOf(roomBean.getAgoraId());
                RtcManager.getInstance()
                        .getEngine()
                        .muteRemoteAudioStream(id, false);
                sendHandlerMessages();
            }
            RtcManager.getInstance()
                    .getEngine()
                    .setEnableSpeakerphone(true);
            // Volume reports arrive every 1000 ms, including the local user's own volume.
            RtcManager.getInstance()
                    .getEngine()
                    .enableAudioVolumeIndication(1000, 3, true);

            RtcManager.getInstance()
                    .getEngine()
                    .enableLocalVideo(false);

            // The user joins with their own Agora id as the uid and no extra info.
            int agoraId = Integer.valueOf(enterData.getAgoraId());
            RtcManager.getInstance()
                    .getEngine()
                    .joinChannel(enterData.getRtcToken(), roomBean.getRtcChannelName(), "",
                            agoraId);
            // Completion is checked on the UI thread, once the join call has been issued.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    checkInitComplete(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                }
            });

        } catch (Exception e) {

            e.printStackTrace();

            Logger.error("VoiceLiv_debug", "initRtcEngine error:" + e.getMessage());
        }
    }

    private void playEnterRoomSound() {
        SoundPlayerFactory playerFactory = new SoundPlayerFactory();
        mediaPlayer = playerFactory.createPlayer(this, R.raw.enter_room_sound);
    }

    /**
     * Completion is checked on both success and error, so initialisation moves on even without
     * seat data; on error, seatList keeps its previous value.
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

}
