package com.velleria.home.live.ui;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

import app.dialog.MiniProfileDialog;
import app.dialog.TopicEditDialog;
import app.dialog.VoiceEffectDialog;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.LiveSeatListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.live.cmd.SeatInfo;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.AudioVolume;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.struct.SeatUser;
import com.velleria.home.live.ui.views.ChatRoomHostPanel;
import com.velleria.home.views.gifts.TwoLinesGiftView;
import com.velleria.home.views.gifts.VelleriaGiftsDialog;
import com.velleria.home.views.gifts.bean.Gift2User;
import com.velleria.home.views.gifts.bean.GiftItem;
import com.velleria.home.views.gifts.bean.VelleriaSendGiftInfo;
import com.velleria.home.webviews.BrowserActivity;

import util.Logger;
import util.StringUtils;

import gift.sending.SendingQueueManager;

import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmClientListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;
import org.json.JSONObject;

import actionsheet.ActionSheetDialog;

import app.rtc.RtcManager;
import app.api.request.LiveStartCohostRequest;
import app.api.request.LiveRoomOutApi2;
import app.api.request.LiveRoomModifyRequest;

import voice.live.ApplyQueueDialog;

import app.prefs.UserSession;

import analytics.AnalyticsTracker;
import web.WebUrls;

@Route(path = "/live/voice_room")
public class VoiceLiveRoomActivity extends AbsLiveActivity implements View.OnClickListener {
    public Gson gson = new Gson();
    public CoreService.Role role = CoreService.Role.audience;
    /**
     * Indexes 0 to 5 are used; seat 0 is never returned by findEmptySeat.
     */
    public List<Seat> seats = new ArrayList<>(6);
    public int MSG_AUTO_EXIT = 101;
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The heartbeat reschedules itself 30 s (1000 * 30 ms) after every room call, whether
            // it failed or succeeded, so it keeps running until the pending message is removed
            // from this handler.
            if (msg.what == getHeartbeatMsgCode(VoiceLiveRoomActivity.this)) {
                LiveRoomOutApi2.leaveRoom(getRoomInfo(VoiceLiveRoomActivity.this).getRoomId(), new LiveRoomOutApi2.RoomOutCallback() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed call still reschedules, so one network error does not end the
                        // loop; the next attempt is 30 s later.
                        Message message = getHandler(VoiceLiveRoomActivity.this)
                                .obtainMessage(getHeartbeatMsgCode(VoiceLiveRoomActivity.this));
                        getHandler(VoiceLiveRoomActivity.this).sendMessageDelayed(message, 1000 * 30);
                    }

                    @Override
                    public void onSuccess() {
                        Message message = getHandler(VoiceLiveRoomActivity.this)
                                .obtainMessage(getHeartbeatMsgCode(VoiceLiveRoomActivity.this));
                        getHandler(VoiceLiveRoomActivity.this).sendMessageDelayed(message, 1000 * 30);
                    }
                });
            } else if (msg.what == getVolumeMsgCode(VoiceLiveRoomActivity.this)) {
                // The sender must put an AudioVolume array in obj for this code, or the cast
                // throws here on the main thread.
                AudioVolume[] audioVolumes = (AudioVolume[]) msg.obj;
                mHostPanel.updateVolumes(audioVolumes);
            }
        }
    };

    @BindView(R.id.chatHostPanel)
    public ChatRoomHostPanel mHostPanel;


    /**
     * Without extras, room data or enter data the screen closes itself, and the role and
     * permission check never run.
     */
    private void parseIntentExtras(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        roomInfo = (LiveRoomListBean.ListBean) bundle.getParcelable("voice_live_data");
        enterData = (LiveRoomEnterDataBean) bundle.getParcelable("voice_live_data_me");
        if (roomInfo == null || enterData == null) {
            finish();
            return;
        }
        Logger.debug("VoiceLiv_debug", "getIntentInfo mOwerRoomUser getAgoraId:" + roomInfo.getAgoraId());
        Logger.debug("VoiceLiv_debug", "getIntentInfo mOwerRoomUser getUserName:" + roomInfo.getUserName());
        // Only the user whose id matches the room's owner id gets role 0; everyone else gets role
        // 2.
        isAnchor = StringUtils.equals(UserSession.getInstance().getAvailableUserId(), roomInfo.getUserId());
        Logger.debug("VoiceLiv_debug", "getIntentInfo me isOwner:" + isAnchor);
        int role = isAnchor ? 0 : 2;
        Logger.debug("VoiceLiv_debug", "getIntentInfo mOwerRoomUser role:" + role);
        this.role = CoreService.Role.getRole(role);
        // This runs last so that the role is already set when the permission flow starts.
        checkPermissionsThenStart();
    }

    public List<LiveSeatListBean.DataBean> seatList;

    public static void invokeShowTopicCard(VoiceLiveRoomActivity activity) {
        activity.showTopicCard();
    }

    public static void invokeRefreshRoom(VoiceLiveRoomActivity activity) {
        activity.refreshRoom();
    }

    public static void invokeCleanup(VoiceLiveRoomActivity activity) {
        activity.cleanup();
    }

    public static void invokeShowGiftUser(VoiceLiveRoomActivity activity, Gift2User owner) {
        activity.loadGiftsAndShow(owner);
    }

    public static void invokeResetSeats(VoiceLiveRoomActivity activity) {
        activity.resetSeats();
    }

    public static void invokeRefreshSeatList(VoiceLiveRoomActivity activity) {
        activity.refreshSeatList();
    }

    public static void invokePostSeatSync(VoiceLiveRoomActivity activity) {
        activity.postSeatSync();
    }

    public static void invokeSetSpeakerMuted(VoiceLiveRoomActivity activity, boolean muted) {
        activity.setMicMuted(muted);
    }

    /**
     * Despite the name, this calls setMicMuted with the given value, just as invokeSetSpeakerMuted
     * and invokeSetMicMuted do.
     */
    public static void invokeSetMicEnabled(VoiceLiveRoomActivity activity, boolean muted) {
        activity.setMicMuted(muted);
    }

    public static void invokeUpdateMicState(VoiceLiveRoomActivity activity, boolean muted) {
        activity.updateMicState(muted);
    }

    public static void invokeSetMicMuted(VoiceLiveRoomActivity activity, boolean muted) {
        activity.setMicMuted(muted);
    }

    public static void invokeLeaveRoom(VoiceLiveRoomActivity activity) {
        activity.leaveRoom();
    }

    public static void invokeCheckOverlayPermission(VoiceLiveRoomActivity activity, boolean finishOnRefuse) {
        activity.enterFloatWindow(finishOnRefuse);
    }

    public static void invokeStopTimers(VoiceLiveRoomActivity activity) {
        activity.stopTimers();
    }

    public TopicEditDialog.TopicSubmitListener topicListener = new TopicEditDialog.TopicSubmitListener() {
        @Override
        public void onSubmit(final String editContent) {
            //提交话题信息
            String params = "{}";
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
                    // The panel, the stored room info and the topic listeners are updated only
                    // after the server accepts the change, so they stay in step with it.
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
            // The dialog closes at once, without waiting for the request to finish; a failure
            // shows up only as a toast.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getDialogHelper(VoiceLiveRoomActivity.this).dismiss();
                }
            });
        }
    };
    public TopicEditDialog dialogHelper;
    public boolean allMuted = false;

    public ServiceConnection floatServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            VoiceLiveFloatWinfowServices.FloatWindowBinder binder = (VoiceLiveFloatWinfowServices.FloatWindowBinder) service;
            setFloatWindowServices(VoiceLiveRoomActivity.this, binder.getService());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    public boolean isAnchor;
    public VoiceLiveFloatWinfowServices floatWindowService;

    private void enterFloatWindow(boolean finish) {
        // Below Android M nothing happens here, so no floating window is ever shown on those
        // versions.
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
                                // Refusing the permission leaves the room only when the caller
                                // asked for that; otherwise the user stays in the room.
                                if (finish) {
                                    invokeExitRoom(VoiceLiveRoomActivity.this);
                                }
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Result code 0 comes back to onActivityResult after the user
                                // returns from the system settings page.
                                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 0);
                            }
                        });
                dialog.setTitle(title);
                dialog.show();
            } else {
                // The flag is set before the task moves to the back, so other code sees the
                // floating window as active from that point on.
                VoiceLiveFloatWinfowServices.isFloatShowing = true;
                moveTaskToBack(true);
                // allMuted holds whether bindService succeeded, not a mute state; the delayed
                // check below reads it through isMuteEnabled.
                allMuted = bindService(new Intent(VoiceLiveRoomActivity.this, VoiceLiveFloatWinfowServices.class),
                        floatServiceConnection, BIND_AUTO_CREATE);
                // The service is bound asynchronously, so room info is pushed after 400 ms, once
                // onServiceConnected has likely stored the service. If it is still null by then,
                // the room info is not pushed.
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

    private void onApplySeatSuccess(final int seatIndex) {
        // The seat must be 1 to 5 and empty, and this user must not already be speaking; seat 0 is
        // never taken by this path, and an RTC engine is required.
        if (RtcManager.getInstance().getEngine() != null && seatIndex >= 0 && seatIndex > 0 && seatIndex < 6
                && seats.get(seatIndex).getStatus() == 0 && !isSpeakerOn) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Taking the seat touches views, so it runs on the UI thread even when the
                    // apply callback arrives elsewhere.
                    occupySeat(VoiceLiveRoomActivity.this, seatIndex);
                }
            });
        }
        // The apply-success event is recorded even when the seat is not taken, for example because
        // it filled in the meantime.
        try {
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("table_room_action", "apply_success");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", eventMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int applyingSeatIndex = 0;
    public ApplyQueueDialog coreHelper;

    public VoiceEffectDialog mRoomHelper;
    public boolean isSpeakerOn;

    public List<GiftItem> giftItems = new ArrayList<>();

    public VelleriaGiftsDialog giftsDialog;
    /**
     * -1 means no volume message code has been assigned yet.
     */
    public int audioVolumeMessageWhat = -1;

    @BindView(R.id.lvTwoLines)
    public TwoLinesGiftView mTwoLinesGiftView;

    /**
     * This listener drives the first line of the two-line gift view; bigGiftListener drives the
     * second line.
     */
    public SendingQueueManager.SendListener twoLinesGiftListener = new SendingQueueManager.SendListener() {
        @Override
        public void onNext(String sendroomId, final VelleriaSendGiftInfo value) {
            // Gift events for other rooms are ignored, since the sending queue can hold entries
            // for more than one room.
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
                        // Unlike the other callbacks, this one has no null check on the view.
                        mTwoLinesGiftView.fadeOutTwo();
                    }
                });
            }
        }
    };

    public HashMap<String, Long> lastSendTimes = new HashMap<>();
    public HashMap<String, Integer> sendCounts = new HashMap<>();
    public MiniProfileDialog mChatService;
    public ActionSheetDialog menuDialog;
    public LiveRoomEnterDataBean enterData;
    public LiveRoomListBean.ListBean roomInfo;
    public MediaPlayer mMediaPlayer;

    private void updateSeatOnUi(final Seat seat, boolean isLeave) {
        // A seat with no user or an empty uid causes no UI update.
        if (seat == null || seat.getUser() == null || StringUtils.isEmpty(seat.getUser().getUid())) {
            return;
        }
        // KickSeatDialogTask does its work on the UI thread because it touches views.
        runOnUiThread(new KickSeatDialogTask(this, seat, isLeave));
    }

    // Returns the first empty seat after seat 0, or -1 if none is free.
    private synchronized int findEmptySeat() {
        int index = -1;
        for (int i = 1; i < seats.size(); i++) {
            if (seats.get(i).getStatus() == 0) {
                index = i;
                break;
            }
        }
        return index;
    }

    private void openUserDetailPage() {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("param_url", WebUrls.getUserDetailUrl());
        intent.putExtra("userDetailType", -1);
        intent.putExtra("param_user_id", UserSession.getInstance().getAvailableUserId());
        intent.putExtra("param_mode", 1);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(268435456);
        intent.putExtra("clickTime", System.currentTimeMillis());
        // This is called before startActivity, so it may not apply to the transition that follows.
        overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        startActivity(intent);
    }

    private void requestJoinSeat(int index, RtmMsg.FromUserBean user, boolean accept) {
        // The result, including whether the user was accepted, is passed on to ApplySeatCallback
        // together with the seat index.
        LiveStartCohostRequest.startCohost(roomInfo.getRoomId(), index, user.getUid(),
                new ApplySeatCallback(this, index, user, accept));
    }

    // Queues an incoming gift command message for the gift animation.
    private synchronized void onGiftMessage(RtmMsg msg) {
        // Only command messages with sub type 300 and with sender, receiver and gift value all
        // present are queued; anything else is dropped without notice.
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
            info.receiverIdentity = "" + msg.getContent().getToUser().getIdentity();
            info.receiverUid = msg.getContent().getToUser().getUid();
            info.receiverFaceUrl = msg.getContent().getToUser().getuFaceUrl();
            // Entries are keyed by this room's id, which the send listeners compare before they
            // show anything.
            SendingQueueManager.getInstance().enqueue(roomInfo.getRoomId(), info);
        }
    }

    private void applySeatInfo(final int index, SeatInfo info) {
        // Only occupied seats (status 1) are applied; other statuses leave the local seat
        // unchanged.
        if (info.getSeatStatus() == 1) {
            final Seat seat = seats.get(index);
            // A seat belongs to the owner when its agora id matches the room's agora id.
            boolean isOwner = StringUtils.equals(info.getSeatUser().getAgoraId(), roomInfo.getAgoraId());
            seat.setUser(new SeatUser(info.getSeatUser(), isOwner));
            seat.setIndexAndStatus(index, 1);
            // The agora id must be a numeric string; otherwise Integer.valueOf throws
            // NumberFormatException.
            int agoraUid = Integer.valueOf(info.getSeatUser().getAgoraId());
            // The remote stream of the seated user is unmuted, so listeners hear whoever just took
            // the seat.
            RtcManager.getInstance().getEngine().muteRemoteAudioStream(agoraUid, false);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mHostPanel.updateSeat(index, seat);
                }
            });
        }
    }

    private boolean isUserOnSeat(String uid) {
        Iterator<Seat> iterator = seats.iterator();
        while (iterator.hasNext()) {
            Seat seat = iterator.next();
            // A null seat, an empty seat or a seat with no user never matches.
            if (seat != null && seat.getStatus() == 1 && seat.getUser() != null
                    && StringUtils.equals(seat.getUser().getUid(), uid)) {
                return true;
            }
        }
        return false;
    }

    private void refreshMicStateOnUi(boolean enabled) {
        // The mic state is shown only while this user is on a seat as a speaker.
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
        return activity.delayedRunnable;
    }

    public static Handler getHandler(VoiceLiveRoomActivity activity) {
        return activity.handler;
    }

    public static List getSeats(VoiceLiveRoomActivity activity) {
        return activity.seats;
    }

    public static int getAudioVolumeMessageWhat(VoiceLiveRoomActivity activity) {
        return activity.audioVolumeMessageWhat;
    }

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
}
