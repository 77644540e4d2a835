package com.velleria.home.live.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import analytics.AnalyticsTracker;

import app.api.request.LiveConfirmInviteApi;
import app.api.request.LiveStartCohostV3Request;
import app.api.request.OtherUserProfileRequest;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.velleria.base.http.api.apibeans.LiveCloseRoomBean;
import com.velleria.base.http.api.apibeans.LiveInvitedConfirmBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.LiveSeatListBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.base.http.api.apibeans.VelleriaChargeBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.cmd.SeatInfo;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.struct.SeatUser;
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOnePrivate;

import app.dialog.MiniPersonFollowView;
import app.dialog.MiniPersonInfoView;

import event.RoomExitEvent;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.pay.ChargePayManager;

import app.rtc.RtcManager;
import app.rtc.RtmManager;

import app.prefs.UserSession;

import toast.ToastUtils;

import util.KeyboardUtils;
import util.Logger;
import util.StringUtils;

import actionsheet.ActionSheetDialog;

public class VoiceLiveRoomOneVsOnePrivateNewActivity extends AbsLiveActivity {
    public static boolean isRoomActive;

    public VoiceLiveFloatWinfowServices floatWindowService;

    public boolean isHost;//是否是主播

    public boolean isCohosting;//当前用户是否上麦

    public LiveRoomListBean.ListBean roomBean;//房间信息

    public LiveRoomEnterDataBean enterData;

    public MediaPlayer mediaPlayer;

    public String roomId;

    public String roomTitle;

    public int gold;

    public LiveCloseRoomBean.DataBean closeRoomData;

    @BindView(R.id.voice_room_background)
    public SimpleDraweeView mBackground;

    @BindView(R.id.chat_room_host_panel_one2one_private)
    public ChatRoomHostPanelOneVsOnePrivate mHostPanel;

    public MiniPersonInfoView countDownHelper;

    public MiniPersonFollowView followView;

    public ActionSheetDialog actionMenu;

    public Gson gson = new Gson();

    public CoreService.Role role = CoreService.Role.audience;

    public List<Seat> seats = new ArrayList<>(2);

    public int msgRefreshSeat = 100;

    public int heartbeatMessageWhat = 101;

    public int msgUpdateTime = 102;

    public List<LiveSeatListBean.DataBean> seatList = new ArrayList<>();

    public boolean serviceBound = false;

    // 先登录 RTM，成功后创建并加入频道
    private void joinRoomChannel() {
        RtmManager.getInstance().login(enterData.getRtmToken(), enterData.getAgoraId(), new ResultCallback() {
            @Override
            public void onFailure(ErrorInfo errorInfo) {
                ToastUtils.show("加入房间失败，请稍后再试。");
                VoiceLiveRoomOneVsOnePrivateNewActivity.this.finish();
            }

            @Override
            public void onSuccess(Object o) {
                // The channel is created only after RTM login succeeds, and joined right after.
                // Creating it before login would leave joinChannel with no logged-in client.
                RtmManager.getInstance().createChannel(
                        VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                .getRtmChannelId(),
                        VoiceLiveRoomOneVsOnePrivateNewActivity.getChannelListener(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                RtmManager.getInstance().joinChannel(
                        new ResultCallback() {
                            @Override
                            public void onFailure(ErrorInfo errorInfo) {
                                ToastUtils.show("加入房间失败，请稍后再试。");
                                VoiceLiveRoomOneVsOnePrivateNewActivity.this.finish();
                            }

                            @Override
                            public void onSuccess(Object o) {
                                Logger.debug("VoiceLiv_debug", "joinRtmChannel Success");
                                VoiceLiveRoomOneVsOnePrivateNewActivity.updateSeatStatus(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                                // The seat list is refreshed on the UI thread because this
                                // callback may arrive on an RTM thread. The other steps in this
                                // callback run on whatever thread delivered it.
                                VoiceLiveRoomOneVsOnePrivateNewActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        VoiceLiveRoomOneVsOnePrivateNewActivity.refreshSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                                    }
                                });
                                VoiceLiveRoomOneVsOnePrivateNewActivity.refreshVoiceState(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                                // Only non-hosts schedule the refresh task, to run 300000 ms (5
                                // minutes) after joining. The host never posts it here.
                                if (!VoiceLiveRoomOneVsOnePrivateNewActivity.isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                                    VoiceLiveRoomOneVsOnePrivateNewActivity.getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                            .postDelayed(VoiceLiveRoomOneVsOnePrivateNewActivity.getRefreshTask(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                                                    300000L);
                                }
                            }
                        });
                // The client listener is set only after a successful login. After
                // releaseRoomResources clears it to null, it is set again only by the next
                // successful login.
                RtmManager.getInstance().setClientListener(
                        VoiceLiveRoomOneVsOnePrivateNewActivity.getClientListener(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
            }
        });
    }

    public static List getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity obj) {
        return obj.seats;
    }

    public static void applyAllMute(VoiceLiveRoomOneVsOnePrivateNewActivity obj, boolean isAllMute) {
        obj.setAllMute(isAllMute);
    }

    // 先释放界面资源，再离开声网与 RTM 频道，最后通知退出
    private void releaseRoomResources(boolean openFinishCallPage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VoiceLiveRoomOneVsOnePrivateNewActivity.dismissDialogs(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                // stop() can throw IllegalStateException when the player is in a state that does
                // not allow it. The catch keeps teardown going in that case, but release() is then
                // skipped.
                try {
                    if (VoiceLiveRoomOneVsOnePrivateNewActivity.getMediaPlayer(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null) {
                        VoiceLiveRoomOneVsOnePrivateNewActivity.getMediaPlayer(VoiceLiveRoomOneVsOnePrivateNewActivity.this).stop();
                        VoiceLiveRoomOneVsOnePrivateNewActivity.getMediaPlayer(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                .release();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                // The service is unbound only when it is marked bound, and the flag is cleared
                // afterwards. This prevents a second unbind, which would throw.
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

                // The RTC handler is removed and nulled before leaving the channel and releasing
                // the engine. Callbacks that fire during teardown therefore no longer reach this
                // activity. All of this is skipped when no engine exists.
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
                // The room is marked inactive and RoomExitEvent is posted before finishing or
                // opening the finish page, so listeners see the exit first.
                VoiceLiveRoomOneVsOnePrivateNewActivity.isRoomActive = false;
                EventBus.getDefault().post(new RoomExitEvent());
                if (!openFinishCallPage) {
                    VoiceLiveRoomOneVsOnePrivateNewActivity.this.finish();
                } else {
                    // The finish page depends on the owner's profile. If that lookup fails, the
                    // activity just finishes and no finish page is shown.
                    OtherUserProfileRequest.queryOtherProfile(VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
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
                            // Only the host adds close-room data, and only when it is non-null.
                            // Both roles pass the profile and background link.
                            if (VoiceLiveRoomOneVsOnePrivateNewActivity.isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                                if (VoiceLiveRoomOneVsOnePrivateNewActivity.getCloseRoomData(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                        != null) {
                                    bundle.putSerializable("data",
                                            VoiceLiveRoomOneVsOnePrivateNewActivity.getCloseRoomData(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                                }
                                bundle.putParcelable("data_up", obj);
                                bundle.putString("bg_link",
                                        VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                                .getBackgroupUrl());
                            } else {
                                bundle.putParcelable("data_up", obj);
                                bundle.putString("bg_link",
                                        VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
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

    public static void invokeShowSeatMenu(VoiceLiveRoomOneVsOnePrivateNewActivity obj) {
        obj.showSeatMenu();
    }

    public static void invokeInviteUser(VoiceLiveRoomOneVsOnePrivateNewActivity obj, String mAgoraId) {
        obj.inviteUser(mAgoraId);
    }

    private void notifySeatChange(Seat seat, boolean mute) {
        // The prompt is shown only for a seat whose user has a non-empty uid, so empty seats are
        // skipped.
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
            // The gold balance defaults to -1 when the extra is missing. A -1 balance divided by a
            // price of at least 1 gives 0 available minutes.
            gold = bundle.getInt("velleria_money_total", -1);
            if (roomBean != null && enterData != null) {
                Logger.debug("VoiceLiv_debug", "getIntentInfo mOwerRoomUser getAgoraId:" + roomBean.getAgoraId());
                Logger.debug("VoiceLiv_debug", "getIntentInfo mOwerRoomUser getUserName:" + roomBean.getUserName());
                isHost = StringUtils.equals(UserSession.getInstance().getUserId(), roomBean.getUserId());
                Logger.debug("VoiceLiv_debug", "getIntentInfo me isOwner:" + isHost);
                // roleType 0 is used for the host and 2 for everyone else, and
                // CoreService.Role.getRole maps the number to a role.
                int roleType = 2;
                if (isHost) {
                    roleType = 0;
                }

                Logger.debug("VoiceLiv_debug", "getIntentInfo mOwerRoomUser role:" + roleType);
                role = CoreService.Role.getRole(roleType);

                if (StringUtils.isNotEmpty(roomBean.getBackgroupUrl())) {
                    mBackground.setImageURI(roomBean.getBackgroupUrl());
                }
                // Permission checking and start happen only once the room and enter data are both
                // present. Every other path finishes the activity.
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
        obj.refreshRoomState();
    }

    public static void forwardInEarMonitoringA(VoiceLiveRoomOneVsOnePrivateNewActivity obj, boolean b) {
        obj.setInEarMonitoring(b);
    }

    // 从 1 号麦位起找第一个空闲麦位，没有则返回 -1
    private synchronized int findFreeSeatIndex() {
        // Seat 0 is never returned: the scan starts at index 1, so only seats after the first are
        // candidates. A status of 0 marks a seat as free. With two seats where seat 1 has status 0
        // the result is 1; with fewer than two seats, or none free, the result stays -1.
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

    private void showChargeDialog() {
        // The price is formatted with %s, so any numeric type is accepted.
        String okHead = String.format("按分钟计费，%s无间币/分钟", roomBean.getPricePerMinute());
        ChargePayManager.getInstance().charge(this, okHead, -1, VelleriaChargeBean.sOneVsOnePrivateChargeMode, null, null, new ChargePayManager.PayCallback() {
            @Override
            public void onSuccess() {
                // The follow-up action runs before tracking. A tracking failure is caught so it
                // cannot undo a successful payment flow.
                VoiceLiveRoomOneVsOnePrivateNewActivity.triggerA3(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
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
        // Below API 23 nothing happens here: no dialog is shown and no float window is bound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                //若没有权限，提示获取.
                MAlertDialog dialog = MAlertDialog.create(this, "当前未获取悬浮窗权限", "取消", "前往开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // When the user cancels, the room is exited only if the caller asked to
                        // finish. Otherwise the user stays in the room.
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
                // The flag is set before binding so the service can see that a float window is
                // requested.
                VoiceLiveFloatWinfowServices.sShowFloatWindow = true;
                serviceBound = bindService(new Intent(this, VoiceLiveFloatWinfowServices.class), serviceConnection, Context.BIND_AUTO_CREATE);
                if (handler != null) {
                    // There is a 400 ms delay between binding and moving to the background,
                    // presumably giving the bind time to connect. The float window is shown only
                    // if the service is bound and its reference has been set by then. If handler
                    // is null, the task is never moved to the background.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VoiceLiveRoomOneVsOnePrivateNewActivity.this.moveTaskToBack(true);
                            if (VoiceLiveRoomOneVsOnePrivateNewActivity.isServiceBound(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                    && VoiceLiveRoomOneVsOnePrivateNewActivity.getFloatWindowService(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                    != null) {
                                VoiceLiveRoomOneVsOnePrivateNewActivity.getFloatWindowService(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                        .showFloatWindow(VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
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

    private void tryApplySeatMute(int seatIndex, boolean mute) {
        // The seatIndex >= 0 test is covered by seatIndex > 0, so the accepted range is 1 to 5.
        // The bounds are checked before seats.get, so an index outside that range never reaches
        // the list. The seat must still be free (status 0) and the current user must not already
        // be cohosting.
        if (RtcManager.getInstance().getEngine() != null && seatIndex >= 0 && seatIndex > 0 && seatIndex < 6
                && seats.get(seatIndex).getStatus() == 0 && !isCohosting) {
            ToastUtils.showShort("您已上麦，可选择对话音效");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VoiceLiveRoomOneVsOnePrivateNewActivity.applySeatMute(VoiceLiveRoomOneVsOnePrivateNewActivity.this, seatIndex, mute);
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

    private void confirmInvite(int seatIndex, RtmMsg.FromUserBean fromUser) {
        LiveConfirmInviteApi.confirmInvite(roomBean.getRoomId(), fromUser.getUid(), seatIndex, new LiveConfirmInviteApi.ConfirmCallback() {
            @Override
            public void onError(ApiException e) {
                // The error may be null. In that case no toast is shown.
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }

            @Override
            public void onSuccess(LiveInvitedConfirmBean.DataBean bean) {
                // A null response body is treated as a failure even though the callback reports
                // success.
                if (bean != null) {
                    VoiceLiveRoomOneVsOnePrivateNewActivity.dispatchInviteConfirm(VoiceLiveRoomOneVsOnePrivateNewActivity.this, seatIndex, bean, fromUser);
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

    private void startCohostRequest(int seatIndex, RtmMsg.FromUserBean invite, boolean seatMuted) {
        LiveStartCohostV3Request.startCohostV3(roomBean.getRoomId(), seatIndex, invite.getUid(),
                new CohostStartCallback(this, seatIndex, invite, seatMuted));
    }

    public static MediaPlayer getMediaPlayer(VoiceLiveRoomOneVsOnePrivateNewActivity obj) {
        return obj.mediaPlayer;
    }

    public static int getMsgRefreshSeat(VoiceLiveRoomOneVsOnePrivateNewActivity obj) {
        return obj.msgRefreshSeat;
    }

    private void updateSeatFromInfo(int seatIndex, SeatInfo seatInfo) {
        // Only seat status 1 (occupied) is applied here. Any other status leaves the seat
        // unchanged.
        if (seatInfo.getSeatStatus() == 1) {
            Seat targetSeat = seats.get(seatIndex);
            boolean isOwner = StringUtils.equals(seatInfo.getSeatUser().getAgoraId(), roomBean.getAgoraId());
            SeatUser seatUser = new SeatUser(seatInfo.getSeatUser(), isOwner);
            seatUser.setCountDown(seatInfo.isTimeLimit(), seatInfo.getCountDown());
            seatUser.setStartTime(System.currentTimeMillis());
            targetSeat.setUser(seatUser);
            targetSeat.setIndexAndStatus(seatIndex, 1);
            // Integer.valueOf throws NumberFormatException if the agora id is not numeric.
            // getEngine() is not null-checked here, so the engine must already exist.
            int agoraId = Integer.valueOf(seatInfo.getSeatUser().getAgoraId());
            RtcManager.getInstance().getEngine().muteRemoteAudioStream(agoraId, false);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Seat seat = targetSeat;
                    if (seat != null && seat.getUser() != null && StringUtils.equals(targetSeat.getUser().getUid(), UserSession.getInstance().getUserId())) {
                        //可花费余额/单价=可聊天分钟数
                        int availableMinutes = VoiceLiveRoomOneVsOnePrivateNewActivity.getGold(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                / VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                .getPricePerMinute();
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
}
