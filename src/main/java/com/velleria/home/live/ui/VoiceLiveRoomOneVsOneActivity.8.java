package com.velleria.home.live.ui;

import app.dialog.MiniPersonInfoView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import app.pay.ChargePayManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.velleria.base.http.api.apibeans.LiveCloseRoomBean;
import com.velleria.base.http.api.apibeans.LiveInvitedConfirmBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.PayAccountBean;
import com.velleria.base.http.api.apibeans.PayModelBean;
import com.velleria.base.http.api.apibeans.PayOrderBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.base.http.api.apibeans.VelleriaChargeBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOne;
import com.velleria.home.live.ui.views.VoiceLiveRoomAudienceNewListDialog;
import com.velleria.home.views.gifts.VelleriaGiftsDialog;
import com.velleria.home.views.gifts.bean.Gift2User;
import com.velleria.home.views.gifts.bean.GiftItem;
import com.velleria.home.views.gifts.bean.VelleriaSendGiftInfo;

import util.KeyboardUtils;
import util.Logger;
import util.StringUtils;

import ic.RoomClosedEvent;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import analytics.AnalyticsTracker;

import app.rtc.RtcManager;
import app.rtc.RtmManager;

import app.api.request.LiveConfirmInviteApi;
import app.api.request.LiveStartCohostApi;
import app.api.request.OtherUserProfileRequest;
import app.api.request.PayAccountRequest;
import app.api.request.PayChatOrderApi;

import app.chat.message2.CmdMessageParser;

import app.prefs.UserSession;

@Route(path = "/live/voice_1v1_room")
public class VoiceLiveRoomOneVsOneActivity extends AbsLiveActivity {
    public static final String DEBUG_TAG = "VoiceLiv_debug";

    // 房间信息 及 房主的用户数据
    public static final String EXTRA_ROOM_INFO = "voice_live_data";
    // 进直播间所需的其他用户数据，还有我的数据
    public static final String EXTRA_ENTER_DATA = "voice_live_data_me";

    /**
     * Static, so this value is shared across all instances and outlives the activity. leaveRoom
     * resets roomActive to false.
     */
    public static LiveRoomListBean.ListBean currentRoomBean;
    public static boolean roomActive;

    public boolean isOwner;
    public boolean isBusy;
    public LiveRoomListBean.ListBean roomInfo;
    public LiveRoomEnterDataBean enterData;
    public VoiceLiveRoomAudienceNewListDialog audienceListDialog;
    public MediaPlayer bgmPlayer;
    public VelleriaGiftsDialog giftsDialog;
    public boolean enterDataReady;
    public LiveCloseRoomBean.DataBean closeRoomData;
    public PayModelBean.DataBean payModel;
    @BindView(4628)
    public SimpleDraweeView mBackground;
    @BindView(4632)
    public ChatRoomHostPanelOneVsOne mHostPanel;
    public MiniPersonInfoView mTimerHelper;
    public CoreService.Role role = CoreService.Role.audience;
    /**
     * Capacity 2: host seat at index 0, guest seat at index 1.
     */
    public List<Seat> seats = new ArrayList<>(2);
    public int hostSeatCode = 100;
    public int guestSeatCode = 101;
    public boolean isFloatWindowBound = false;
    public List<GiftItem> giftItems = new ArrayList<>();
    public int selectedIndex = -1;
    public HashMap<String, Long> timestampMap = new HashMap<>();
    public HashMap<String, Integer> countMap = new HashMap<>();

    /**
     * Room type 2 tags the receiver as being in a one-to-one voice room. A null receiver is passed
     * to the dialog unchanged.
     */
    private void showGiftDialog(Gift2User user) {
        if (user != null) {
            user.setRoomType(2);
        }
        giftsDialog.showGifts(giftItems, user, new VelleriaGiftsDialog.GiftSendListener() {
            @Override
            public void onGiftSend(Gift2User receiver, int number, int balance, GiftItem gift) {
                VelleriaSendGiftInfo sendGiftInfo = new VelleriaSendGiftInfo();
                // Sender fields come from the enter data, which is the current user, not the room
                // owner.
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
                setAutoStartFlag(VoiceLiveRoomOneVsOneActivity.this, true);
                setAudioPublished(VoiceLiveRoomOneVsOneActivity.this, false);
                ChargePayManager.getInstance().charge(VoiceLiveRoomOneVsOneActivity.this, "", -1, VelleriaChargeBean.sWalletChargeMode, null, null, new ChargePayManager.PayCallback() {

                    @Override
                    public void onSuccess() {
                        // After a successful charge, the balance is fetched again to show the new
                        // amount. If the data is null or the query fails, the gift dialog is
                        // hidden instead of showing a stale balance.
                        PayAccountRequest.queryPayAccount(new PayAccountRequest.PayAccountCallback() {
                            @Override
                            public void onSuccess(PayAccountBean.DataBean data) {
                                if (data != null) {
                                    //显示充值的余额
                                    getGiftsDialog(VoiceLiveRoomOneVsOneActivity.this).setBalance(data.getGold());
                                    ChargePayManager.getInstance().dismissDialog();
                                } else {
                                    ChargePayManager.getInstance().dismissDialog();
                                    getGiftsDialog(VoiceLiveRoomOneVsOneActivity.this).hideDialog();
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                                ChargePayManager.getInstance().dismissDialog();
                                getGiftsDialog(VoiceLiveRoomOneVsOneActivity.this).hideDialog();
                            }
                        });
                        // Analytics runs in a try block so a tracking failure cannot break the
                        // charge callback.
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

    public static void triggerGiftButtonClick(VoiceLiveRoomOneVsOneActivity activity) {
        activity.onGiftButtonClick();
    }

    public static MediaPlayer getMusicPlayer(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.bgmPlayer;
    }

    public static void handleInvitedConfirm(VoiceLiveRoomOneVsOneActivity activity, int message, LiveInvitedConfirmBean.DataBean dataBean, RtmMsg.FromUserBean mFromUser) {
        activity.acceptInvitedSeat(message, dataBean, mFromUser);
    }

    /**
     * Teardown order matters. The RTC handler is removed and cleared before leaveChannel, so leave
     * callbacks do not reach this activity. The RTM listener is cleared before leave, logout and
     * release for the same reason. roomActive is reset before RoomClosedEvent is posted, so
     * subscribers see the room as inactive.
     */
    private void leaveRoom(boolean closed) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finishRoom(VoiceLiveRoomOneVsOneActivity.this);

                // stop() and release() throw IllegalStateException if the player is in a state
                // that does not allow them. That exception is caught so the rest of the teardown
                // still runs.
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
                if (getMediaHelper(VoiceLiveRoomOneVsOneActivity.this) != null && getMediaHelper(VoiceLiveRoomOneVsOneActivity.this).isRunning()) {
                    getMediaHelper(VoiceLiveRoomOneVsOneActivity.this).stop();
                }
                if (RtcManager.getInstance().getEngine() != null) {
                    RtcManager.getInstance().getEngine().removeHandler(getRtcEventHandler(VoiceLiveRoomOneVsOneActivity.this));
                    setRtcEventHandler(VoiceLiveRoomOneVsOneActivity.this, null);
                    RtcManager.getInstance().getEngine().leaveChannel();
                    RtcManager.getInstance().release();
                }

                RtmManager.getInstance().setClientListener(null);
                RtmManager.getInstance().leaveChannel();
                RtmManager.getInstance().logout();
                RtmManager.getInstance().release();
                roomActive = false;
                EventBus.getDefault().post(new RoomClosedEvent());
                // closed == true means the room itself was closed, which leads to the finish page.
                // Any other exit releases the room and finishes right away.
                if (!closed) {//关闭房间不显示finish页面
                    triggerReleaseRoom(VoiceLiveRoomOneVsOneActivity.this);
                    finish();
                } else {
                    // The finish page needs the room owner's profile, so it is fetched before the
                    // page is opened. On error the room is still released and the activity
                    // finishes, just without the page. Only the owner's finish page also carries
                    // the close-room data, and only when that data is non-null.
                    OtherUserProfileRequest.queryOtherProfile(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getUserId(), new OtherUserProfileRequest.OtherUserProfileCallback() {
                        @Override
                        public void onSuccess(UserProfileBean.DataBean dataBean) {
                            triggerReleaseRoom(VoiceLiveRoomOneVsOneActivity.this);
                            Intent intent = new Intent(VoiceLiveRoomOneVsOneActivity.this, VoiceLiveRoomFinishPageActivity.class);
                            Bundle bundle = new Bundle();

                            if (isRoomOwner(VoiceLiveRoomOneVsOneActivity.this)) {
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
        activity.resetRoomState();
    }

    public static boolean isServiceBound(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.isFloatWindowBound;
    }

    public static void triggerRequestSeat(VoiceLiveRoomOneVsOneActivity activity, int seatIndex) {
        activity.requestSeat(seatIndex);
    }

    private void refreshSeat(Seat seat, boolean myself) {
        if (seat == null || seat.getUser() == null) {
            return;
        }

        // A seat whose user has an empty uid is treated as empty, and no kick dialog is built for
        // it.
        if (StringUtils.isEmpty(seat.getUser().getUid())) {
            return;
        }

        runOnUiThread(new KickSeatDialogRunnable(this, seat, myself));
    }

    /**
     * These setters all write the same dialog field. Only one dialog is tracked at a time, and any
     * close helper dismisses whichever one was stored last.
     */
    public static Dialog setDialog(VoiceLiveRoomOneVsOneActivity activity, Dialog dialog) {
        activity.dialog = dialog;
        return dialog;
    }

    public static boolean setServiceBound(VoiceLiveRoomOneVsOneActivity activity, boolean isFloatWindowBound) {
        activity.isFloatWindowBound = isFloatWindowBound;
        return isFloatWindowBound;
    }

    public static Dialog setPendingDialog(VoiceLiveRoomOneVsOneActivity activity, Dialog dialog) {
        activity.dialog = dialog;
        return dialog;
    }

    /**
     * Missing extras, room info or enter data finishes the activity, and nothing after that point
     * runs. Permission checks and startup happen only when both parcels are present.
     */
    private void parseIntentData(Intent data) {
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
        // Ownership is decided only by comparing the logged-in user id with the room's user id.
        // Role code 0 is host and 2 is audience. Every non-owner starts as audience.
        isOwner = StringUtils.equals(UserSession.getInstance().getAvailableUserId(), roomInfo.getUserId());
        Logger.d(DEBUG_TAG, "getIntentInfo me isOwner:" + isOwner);

        if (isOwner) { //判断为房主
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

    public static void closeDialog(VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissDialog();
    }

    public static MiniPersonInfoView setMediaHelper(VoiceLiveRoomOneVsOneActivity activity, MiniPersonInfoView mediaHelper) {
        activity.mTimerHelper = mediaHelper;
        return mediaHelper;
    }

    public static void closePendingDialog(VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissDialog();
    }

    private void checkOverlayPermissionAndMinimize(boolean checkPermission) {
        // Below Android M this method does nothing: no dialog is shown, the task is not moved back
        // and no service is bound. From M on, without overlay permission only the dialog appears
        // and nothing is minimized.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                MAlertDialog alertDialog = MAlertDialog.create(this, "当前未获取悬浮窗权限", "取消", "前往开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // When the caller asked for the permission check, cancelling exits the
                        // room, because the room cannot keep running minimized without an overlay.
                        // Otherwise cancelling just closes the dialog.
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
                        startActivityForResult(intent, 0);
                    }
                });
                alertDialog.setTitle("重要提示");
                alertDialog.show();
            } else {
                // The flag is set before binding, so the float service sees it as showing from the
                // moment it is created.
                VoiceLiveFloatWinfowServices.isFloatShowing = true;
                //显示悬浮窗
                VoiceLiveRoomOneVsOneActivity.this.moveTaskToBack(true);
                // Keep the result of bindService. leaveRoom unbinds only while this flag is true,
                // so a failed bind is never unbound.
                isFloatWindowBound = bindService(new Intent(VoiceLiveRoomOneVsOneActivity.this, VoiceLiveFloatWinfowServices.class),
                        floatWindowConnection, Context.BIND_AUTO_CREATE);
                //显示状态，更新房间信息
                Handler handler = mHandler;
                if (handler != null) {
                    // The service connection arrives asynchronously, so the room info is pushed
                    // 400 ms later. Even then it is pushed only if the bind succeeded and the
                    // service reference is already set. If the service is still null at that
                    // point, this update is skipped.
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

    public static Dialog createConfirmDialog(VoiceLiveRoomOneVsOneActivity activity, String title, String content, String cancel, String confirm, Runnable cancelAction, Runnable confirmAction) {
        return activity.showConfirmDialog(title, content, cancel, confirm, cancelAction, confirmAction);
    }

    private void requestPayOrder(String payType, String cohostTime, String payMethod, String couponCode) {
        PayChatOrderApi.payChatOrder(payType, cohostTime, payMethod, roomInfo.getUserId(), roomInfo.getRoomId(), couponCode,
                new PayChatOrderApi.ChatOrderCallback() {
                    @Override
                    public void onSuccess(PayOrderBean.PayOrderDataBean dataBean) {
                        if (dataBean != null) {
                            // The trade number is stored before branching, so every payment path
                            // below can refer to this order.
                            setTradeNo(VoiceLiveRoomOneVsOneActivity.this, dataBean.getTrade_no());
                            //如果价格为0则直接调支付完成接口
                            if (dataBean.getPrice().doubleValue() == 0) {
                                getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).setCouponAvaible(false);
                                //完成订单
                                mHostPanel.setSeatsEnabled(VoiceLiveRoomOneVsOneActivity.getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).isCouponAvaible());
                                refreshAfterPay(VoiceLiveRoomOneVsOneActivity.this);
                                return;
                            }

                            // "account" is wallet payment. The server has already charged it, so
                            // only a refresh is needed. Any other method hands the order to the
                            // external payment flow.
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
                        // A null exception produces no toast. Either way the order is simply not
                        // placed.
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
        activity.dialog = dialog;
        return dialog;
    }

    private void onHostApprovedSeat(int index) {
        //去引擎判定
        if (RtcManager.getInstance().getEngine() == null) {
            return;
        }
        // Only seat indexes 1 to 5 are accepted. The seat must be free (status 0) and the user
        // must not be busy. The request runs on the UI thread, because this may be called from a
        // messaging callback.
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
        activity.dialog = dialog;
        return dialog;
    }

    public static void triggerReleaseRoom(VoiceLiveRoomOneVsOneActivity activity) {
        activity.releaseRoom();
    }

    public static void closeAlertDialog(VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissDialog();
    }

    /**
     * 同意用户上麦
     *
     * @param index
     * @param mFromUser
     */
    private void inviteUserToSeat(int index, RtmMsg.FromUserBean mFromUser) {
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

    public static void closeLoadingDialog(VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissDialog();
    }

    /**
     * Returns the guest seat code (101), not a separate request code.
     */
    public static int getInviteRequestCode(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.guestSeatCode;
    }

    public static void triggerUpdateRoomStatus(VoiceLiveRoomOneVsOneActivity activity) {
        activity.updateRoomStatus();
    }

    /**
     * forceBusyStatus is passed to the callback, which decides the busy state after the server
     * answers.
     */
    private void requestSeatStatus(int index, final RtmMsg.FromUserBean user, boolean forceBusyStatus) {
        LiveStartCohostApi.startCohostForUser(roomInfo.getRoomId(), index, user.getUid(), new CohostRequestCallback(this, index, user, forceBusyStatus));
    }

    public static void closeConfirmDialog(VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissDialog();
    }

    public static CmdMessageParser.CmdMessageListener getRoomRequester(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.roomEventListener;
    }

    public static void closeCurrentDialog(VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissDialog();
    }
}
