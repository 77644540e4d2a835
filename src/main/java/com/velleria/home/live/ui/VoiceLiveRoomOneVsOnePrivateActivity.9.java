package com.velleria.home.live.ui;
import app.dialog.TopicEditDialog;
import app.dialog.MiniPersonFollowView;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.velleria.base.http.api.apibeans.LiveCloseRoomBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.base.http.api.apibeans.VelleriaChargeBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.struct.SeatCmdBean;
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOnePrivate;

import util.KeyboardUtils;
import util.Logger;
import util.StringUtils;
import event.RoomExitEvent;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import analytics.AnalyticsTracker;
import actionsheet.ActionSheetDialog;
import app.api.request.LiveStopCohostApi;
import app.api.request.OtherUserProfileRequest;

import app.chat.message2.CmdMessageFactory;
import app.pay.ChargePayManager;
import app.prefs.UserSession;
import app.rtc.RtcManager;
import app.rtc.RtmManager;

@Route(path = "/live/voice_1v1_private_room")
public class VoiceLiveRoomOneVsOnePrivateActivity extends AbsLiveActivity {

    public static final String VOICE_LIVE_DATA_ME_KEY = "voice_live_data_me";// 数据的KEY
    public static boolean isHostFlag;
    public TopicEditDialog chatRoomManager;
    public boolean isHost;
    public LiveRoomListBean.ListBean roomInfo;//房间信息
    public LiveRoomEnterDataBean enterData;//房间信息 本人资源
    public String orderId;
    public String accessToken;
    public int balance;
    public boolean isInitialized;
    public boolean hasSeatList;
    @BindView(4628)
    public SimpleDraweeView mBackground;
    @BindView(4632)
    public ChatRoomHostPanelOneVsOnePrivate mHostPanel;//房主面板
    public LiveCloseRoomBean.DataBean closeRoomData;
    public MiniPersonFollowView dialogHelper;
    public ActionSheetDialog mAudioPlayer;
    public Gson gson = new Gson();
    public CoreService.Role role = CoreService.Role.audience;
    public List<Seat> seats = new ArrayList<>(2);
    public int MSG_SEAT_REFRESH = 100;
    public int MSG_SEAT_ENABLE = 101;
    public int MSG_SEAT_LEAVE = 102;
    public boolean isNotified = false;

    /**
     * 连麦剩余时间不足：提示房主，并结束该座位的连麦
     */
    private void stopCohostForTimeout(int index) {
        // Only the owner ends a cohost. The seat must exist and hold a user with a non-empty uid,
        // so an index past the end or an empty seat does nothing.
        if (isHost && seats.size() > index && seats.get(index) != null && seats.get(index).getUser() != null
                && StringUtils.isNotEmpty(seats.get(index).getUser().getUid())) {
            // The prompt is built on the UI thread while the stop request goes out at once. The
            // dialog shows even if the server later refuses the stop.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Any dialog already showing is dismissed first, so the timeout notice
                        // replaces it instead of stacking on top.
                        VoiceLiveRoomOneVsOnePrivateActivity.accessDismissDialog(VoiceLiveRoomOneVsOnePrivateActivity.this);
                        String msg = String.format("\u7528\u6237\uff08%s\uff09\u8fde\u9ea6\u5269\u4f59\u65f6\u95f4\u4e0d\u8db3\uff0c\u8fde\u9ea6\u5df2\u7ed3\u675f,\u5e76\u79bb\u5f00\u4e86\u623f\u95f4",
                                ((Seat) VoiceLiveRoomOneVsOnePrivateActivity.accessSeats(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                .get(index)).getUser().getuName());
                        VoiceLiveRoomOneVsOnePrivateActivity.accessSetCurrentDialog(VoiceLiveRoomOneVsOnePrivateActivity.this,
                                VoiceLiveRoomOneVsOnePrivateActivity.accessCreateInputDialog(VoiceLiveRoomOneVsOnePrivateActivity.this,
                                "\u63d0\u793a", msg, "\u786e\u8ba4", new Runnable() {
                            @Override
                            public void run() {
                                // Confirming the notice leads on to the exit confirmation, not
                                // straight out of the room.
                                VoiceLiveRoomOneVsOnePrivateActivity.accessConfirmExit(VoiceLiveRoomOneVsOnePrivateActivity.this);
                            }
                        }));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            try {
                // The uid is read here, before the server replies. The seat is cleared only in
                // onSuccess, so a failed request leaves the seat's user in place.
                LiveStopCohostApi.stopCohost(roomInfo.getRoomId(), seats.get(index).getUser().getUid(), new LiveStopCohostApi.LiveStopCohostListener() {
                    @Override
                    public void onError(ApiException ex) {
                        if (ex != null) {
                            ToastUtils.show(ex.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        // A false result is treated like a failure: the seat is kept and only a
                        // toast is shown.
                        if (result) {
                            Logger.debug("VoiceLiv_debug", "LiveStopCohostRequest result:" + result.toString());
                            Seat seat = (Seat) VoiceLiveRoomOneVsOnePrivateActivity.accessSeats(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .get(index);
                            // The command carries the seat index as a string, for example seat 1
                            // becomes "1".
                            SeatCmdBean updateSeatsBean = new SeatCmdBean("" + seat.getIndex());
                            String seatsJson = VoiceLiveRoomOneVsOnePrivateActivity.accessGson(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .toJson(updateSeatsBean, SeatCmdBean.class);
                            // Command type 7 is built with the sender's owner and mic flags and
                            // the room data. It is broadcast before the local seat is cleared, so
                            // the other side learns of the change even if the local update fails.
                            RtmMsg cmdMessage = CmdMessageFactory.getInstance()
                                    .createCmdMessage(7, seatsJson,
                                    VoiceLiveRoomOneVsOnePrivateActivity.accessIsOwner(VoiceLiveRoomOneVsOnePrivateActivity.this),
                                    VoiceLiveRoomOneVsOnePrivateActivity.accessIsOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this),
                                    VoiceLiveRoomOneVsOnePrivateActivity.accessRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this),
                                    VoiceLiveRoomOneVsOnePrivateActivity.accessEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                            //发送通知
                            RtmManager.getInstance()
                                    .sendChannelMessage(VoiceLiveRoomOneVsOnePrivateActivity.accessGson(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .toJson(cmdMessage, RtmMsg.class));
                            ((Seat) VoiceLiveRoomOneVsOnePrivateActivity.accessSeats(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .get(seat.getIndex())).setUser(null);
                            ((Seat) VoiceLiveRoomOneVsOnePrivateActivity.accessSeats(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .get(seat.getIndex())).setIndexAndStatus(seat.getIndex(), 0);
                            VoiceLiveRoomOneVsOnePrivateActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    VoiceLiveRoomOneVsOnePrivateActivity.this.mHostPanel.updateSeat(seat.getIndex(),
                                            (Seat) VoiceLiveRoomOneVsOnePrivateActivity.accessSeats(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                            .get(seat.getIndex()));
                                    // After the cohost is removed, host controls are turned off,
                                    // since in a one-vs-one room no other seat is left to talk to.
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

    public static List accessSeats(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.seats;
    }

    public static void accessSetAllMute(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean mute) {
        activity.setAllMute(mute);
    }

    private void joinRtmChannel() {
        // RTM login must succeed before the channel can be created and joined. Any failure at
        // either step closes the activity.
        RtmManager.getInstance().login(enterData.getRtmToken(), enterData.getAgoraId(), new ResultCallback() {
            @Override
            public void onFailure(ErrorInfo errorInfo) {
                ToastUtils.show("\u52a0\u5165\u623f\u95f4\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002");
                VoiceLiveRoomOneVsOnePrivateActivity.this.finish();
            }

            @Override
            public void onSuccess(Object result) {
                RtmManager.getInstance()
                        .createChannel(VoiceLiveRoomOneVsOnePrivateActivity.accessRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this)
                        .getRtmChannelId(),
                        VoiceLiveRoomOneVsOnePrivateActivity.accessChannelListener(VoiceLiveRoomOneVsOnePrivateActivity.this));
                RtmManager.getInstance().joinChannel(new ResultCallback() {
                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        Logger.debug("VoiceLiv_debug", "joinRtmChannel onFailure:" + errorInfo.toString());
                        ToastUtils.show("\u52a0\u5165\u623f\u95f4\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002");
                        VoiceLiveRoomOneVsOnePrivateActivity.this.finish();
                    }

                    @Override
                    public void onSuccess(Object joinResult) {
                        Logger.debug("VoiceLiv_debug", "joinRtmChannel Success");
                        // Room state is refreshed off the UI thread, and only the host panel
                        // redraw is posted to it.
                        VoiceLiveRoomOneVsOnePrivateActivity.accessRefreshRoomState(VoiceLiveRoomOneVsOnePrivateActivity.this);
                        VoiceLiveRoomOneVsOnePrivateActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                VoiceLiveRoomOneVsOnePrivateActivity.accessRefreshHostPanel(VoiceLiveRoomOneVsOnePrivateActivity.this);
                            }
                        });
                        VoiceLiveRoomOneVsOnePrivateActivity.accessClearPendingSeat(VoiceLiveRoomOneVsOnePrivateActivity.this);
                        // Only non-owners schedule the pending task. The delay is 300000 ms, which
                        // is 5 minutes.
                        if (!VoiceLiveRoomOneVsOnePrivateActivity.accessIsOwner(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                            // 非房主：5分钟后执行
                            VoiceLiveRoomOneVsOnePrivateActivity.accessHandler(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .postDelayed(VoiceLiveRoomOneVsOnePrivateActivity.accessPendingRunnable(VoiceLiveRoomOneVsOnePrivateActivity.this),
                                    300000L);
                        }
                    }
                });
                // The client listener is set right after the join is requested, not after it
                // succeeds. It is cleared again in exitRoom2.
                RtmManager.getInstance().setClientListener(VoiceLiveRoomOneVsOnePrivateActivity.accessClientListener(VoiceLiveRoomOneVsOnePrivateActivity.this));
            }
        });
    }

    public static void accessUpdateRoom(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.updateRoom();
    }

    public static Dialog accessCreateConfirmDialog(VoiceLiveRoomOneVsOnePrivateActivity activity, String title, String message,
            String leftButton, String rightButton, Runnable leftAction, Runnable rightAction) {
        return activity.createConfirmDialog(title, message, leftButton, rightButton, leftAction, rightAction);
    }

    private void exitRoom2(boolean showFinishPage) {
        // Teardown runs on the UI thread because it touches views, the bound service and the media
        // player.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VoiceLiveRoomOneVsOnePrivateActivity.accessRefreshRoom(VoiceLiveRoomOneVsOnePrivateActivity.this);
                try {
                    // The player may already be stopped or released. The IllegalStateException is
                    // caught so the rest of the teardown still runs.
                    if (VoiceLiveRoomOneVsOnePrivateActivity.accessMediaPlayer(VoiceLiveRoomOneVsOnePrivateActivity.this) != null) {
                        VoiceLiveRoomOneVsOnePrivateActivity.accessMediaPlayer(VoiceLiveRoomOneVsOnePrivateActivity.this).stop();
                        VoiceLiveRoomOneVsOnePrivateActivity.accessMediaPlayer(VoiceLiveRoomOneVsOnePrivateActivity.this).release();
                    }
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                }
                // Unbinding happens only when bindService reported success, and the flag is reset
                // so a second exit does not unbind twice.
                if (VoiceLiveRoomOneVsOnePrivateActivity.accessIsNotified(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                    VoiceLiveRoomOneVsOnePrivateActivity activity = VoiceLiveRoomOneVsOnePrivateActivity.this;
                    activity.unbindService(activity.floatServiceConnection);
                    VoiceLiveRoomOneVsOnePrivateActivity.accessSetNotified(VoiceLiveRoomOneVsOnePrivateActivity.this, false);
                }
                KeyboardUtils.hideSoftInput(VoiceLiveRoomOneVsOnePrivateActivity.this);
                if (VoiceLiveRoomOneVsOnePrivateActivity.accessRoomTask(VoiceLiveRoomOneVsOnePrivateActivity.this) != null
                        && VoiceLiveRoomOneVsOnePrivateActivity.accessRoomTask(VoiceLiveRoomOneVsOnePrivateActivity.this).isRunning()) {
                    VoiceLiveRoomOneVsOnePrivateActivity.accessRoomTask(VoiceLiveRoomOneVsOnePrivateActivity.this).stop();
                }
                // The RTC event handler is removed before leaving the channel and releasing the
                // engine, so no callbacks reach this activity during shutdown.
                if (RtcManager.getInstance().getEngine() != null) {
                    RtcManager.getInstance().getEngine()
                            .removeHandler(VoiceLiveRoomOneVsOnePrivateActivity.accessRtcEventHandler(VoiceLiveRoomOneVsOnePrivateActivity.this));
                    VoiceLiveRoomOneVsOnePrivateActivity.accessSetRtcEventHandler(VoiceLiveRoomOneVsOnePrivateActivity.this, null);
                    RtcManager.getInstance().getEngine().leaveChannel();
                    RtcManager.getInstance().release();
                }
                // The RTM client listener is cleared first, then the channel is left, then logout,
                // then release. This order keeps events from arriving mid-teardown.
                RtmManager.getInstance().setClientListener(null);
                RtmManager.getInstance().leaveChannel();
                RtmManager.getInstance().logout();
                RtmManager.getInstance().release();
                // isHostFlag is static, so it must be reset here, or the next room would start
                // with a stale value.
                VoiceLiveRoomOneVsOnePrivateActivity.isHostFlag = false;
                EventBus.getDefault().post(new RoomExitEvent());
                // Without a finish page the activity simply closes. With one, it closes only after
                // the profile request answers; on error the page is skipped.
                if (!showFinishPage) {
                    VoiceLiveRoomOneVsOnePrivateActivity.this.finish();
                } else {
                    OtherUserProfileRequest.queryOtherProfile(VoiceLiveRoomOneVsOnePrivateActivity.accessRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getUserId(),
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
                            // Close-room data goes only to the owner's finish page, and only when
                            // it exists. Both branches pass the profile and the background link.
                            if (VoiceLiveRoomOneVsOnePrivateActivity.accessIsOwner(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                                if (VoiceLiveRoomOneVsOnePrivateActivity.accessCloseRoomData(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                        != null) {
                                    bundle.putSerializable("data",
                                            VoiceLiveRoomOneVsOnePrivateActivity.accessCloseRoomData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                                }
                                bundle.putParcelable("data_up", bean);
                                bundle.putString("bg_link",
                                        VoiceLiveRoomOneVsOnePrivateActivity.accessRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                        .getBackgroupUrl());
                            } else {
                                bundle.putParcelable("data_up", bean);
                                bundle.putString("bg_link",
                                        VoiceLiveRoomOneVsOnePrivateActivity.accessRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this)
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

    public static void accessRefreshStatus(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.refreshStatus();
    }

    public static void accessShowToastMessage(VoiceLiveRoomOneVsOnePrivateActivity activity, String msg) {
        activity.showToastMessage(msg);
    }

    /**
     * Nothing is refreshed for a null seat, an empty seat, or a seat whose user has an empty uid.
     */
    private void refreshSeatUserInfo(Seat seat, boolean isSucceed) {
        if (seat != null && seat.getUser() != null && !StringUtils.isEmpty(seat.getUser().getUid())) {
            runOnUiThread(new RefreshSeatUserInfoRunnable(this, seat, isSucceed));
        }
    }

    public static void accessUpdateMicState(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.updateMicState();
    }

    public static ActionSheetDialog accessAudioPlayer(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.mAudioPlayer;
    }

    private void getIntentInfo(Intent intent) {
        Bundle extras = intent.getExtras();
        // Missing extras close the activity without any message.
        if (extras == null) {
            finish();
            return;
        }
        // A null room, a price of zero or less, or a cohost limit of zero or less shows the
        // configuration-error toast and closes.
        if ((roomInfo = (LiveRoomListBean.ListBean) extras.getParcelable("voice_live_data")) != null
                && roomInfo.getPricePerMinute() > 0
                && roomInfo.getCohostTimeLimit() > 0) {
            enterData = (LiveRoomEnterDataBean) extras.getParcelable("voice_live_data_me");
            orderId = extras.getString("voice_live_data_order");
            // A balance of -1 means no balance was passed in the intent.
            balance = extras.getInt("velleria_money_total", -1);
            // roomInfo was already checked above, so in practice this condition tests only
            // enterData. A missing enterData closes the activity without a toast.
            if (roomInfo != null && enterData != null) {
                Logger.debug("VoiceLiv_debug", "getIntentInfo mOwerRoomUser getAgoraId:" + roomInfo.getAgoraId());
                Logger.debug("VoiceLiv_debug", "getIntentInfo mOwerRoomUser getUserName:" + roomInfo.getUserName());
                // Ownership is decided by whether the session user id matches the room's user id.
                isHost = StringUtils.isEqual(UserSession.getInstance().getUserId(), roomInfo.getUserId());
                Logger.debug("VoiceLiv_debug", "getIntentInfo me isOwner:" + isHost);
                int roleValue;
                if (isHost) {
                    roleValue = 0;
                } else {
                    roleValue = 2;
                }
                Logger.debug("VoiceLiv_debug", "getIntentInfo mOwerRoomUser role:" + roleValue);
                role = CoreService.Role.getRole(roleValue);
                if (StringUtils.isNotEmpty(roomInfo.getBackgroupUrl())) {
                    mBackground.setImageURI(roomInfo.getBackgroupUrl());
                }
                // initRoom runs only after roles and the background are set.
                initRoom();
                return;
            }
            finish();
            return;
        }
        ToastUtils.show("\u804a\u5929\u5ba4\u914d\u7f6e\u5f02\u5e38 \u65e0\u6cd5\u63d0\u4f9b\u670d\u52a1");
        finish();
    }

    public static void accessCheckPermissionsThenStart(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean start) {
        activity.checkPermissionsThenStart(start);
    }

    public static void accessUpdateMuteState(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean mute) {
        activity.updateMuteState(mute);
    }

    /**
     * 从1号位开始查找空闲座位，没有则返回-1
     */
    private synchronized int findEmptySeatIndex() {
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

    public static void accessApplyMuteState(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean mute) {
        activity.updateMuteState(mute);
    }

    private void showChargeDialog() {
        // The price is shown per minute, for example 10 gives "…10…/分钟".
        String msg = String.format("\u6309\u5206\u949f\u8ba1\u8d39\uff0c%s\u65e0\u95f4\u5e01/\u5206\u949f",
                Integer.valueOf(roomInfo.getPricePerMinute()));
        // The -1 and the two nulls are passed as they stand. On success the balance is refreshed
        // before the analytics event is sent, so a tracking failure cannot block the refresh.
        ChargePayManager.getInstance().showChargeDialog(this, msg, -1, VelleriaChargeBean.sOneVsOnePrivateChargeMode, null, null, new ChargePayManager.ChargeCallback() {
            @Override
            public void onChargeSuccess() {
                VoiceLiveRoomOneVsOnePrivateActivity.accessRefreshBalance(VoiceLiveRoomOneVsOnePrivateActivity.this);
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("1v1_private_room_action", "private_pay_more_success");
                    AnalyticsTracker.getInstance().onEvent("chat_event", map);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onChargeFailed() {}
        });
    }

    public static LiveCloseRoomBean.DataBean accessCloseRoomData(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.closeRoomData;
    }

    public static void accessShowLeaveRoomConfirm(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.showLeaveRoomConfirm();
    }

    private void startFloatWindow(boolean isExitWhenCancel) {
        // Below API 23 this method does nothing, because overlay permission is checked only from
        // 23 on.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                MAlertDialog alertDialog = MAlertDialog.create(this,
                        "\u5f53\u524d\u672a\u83b7\u53d6\u60ac\u6d6e\u7a97\u6743\u9650", "\u53d6\u6d88",
                        "\u524d\u5f80\u5f00\u542f", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        // Cancelling leaves the room only when the caller asked for that.
                        // Otherwise the user stays in the room without a float window.
                        if (isExitWhenCancel) {
                            VoiceLiveRoomOneVsOnePrivateActivity.this.exitRoom();
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        // The settings screen is started for a result with request code 0, so the
                        // permission can be checked again when the user returns.
                        VoiceLiveRoomOneVsOnePrivateActivity.this.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                Uri.parse("package:" + VoiceLiveRoomOneVsOnePrivateActivity.this.getPackageName())), 0);
                    }
                });
                alertDialog.setTitle("\u91cd\u8981\u63d0\u793a");
                alertDialog.show();
            } else {
                // The showing flag is set before binding, and isNotified records whether the bind
                // succeeded.
                VoiceLiveFloatWinfowServices.isFloatShowing = true;
                isNotified = bindService(new Intent(this, VoiceLiveFloatWinfowServices.class), floatServiceConnection, BIND_AUTO_CREATE);
                Handler messageHandler = handler;
                if (messageHandler != null) {
                    // After 400 ms the task moves to the back, and the service is given the room
                    // info only if it is bound and connected by then.
                    messageHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VoiceLiveRoomOneVsOnePrivateActivity.this.moveTaskToBack(true);
                            if (VoiceLiveRoomOneVsOnePrivateActivity.accessIsNotified(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    && VoiceLiveRoomOneVsOnePrivateActivity.accessFloatService(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    != null) {
                                VoiceLiveRoomOneVsOnePrivateActivity.accessFloatService(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                        .updateRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.accessRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this));
                            }
                        }
                    }, 400L);
                }
            }
        }
    }
}
