package com.velleria.home.live.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velleria.base.http.api.apibeans.LiveCloseRoomBean;
import com.velleria.base.http.api.apibeans.LiveInvitedConfirmBean;
import com.velleria.base.http.api.apibeans.LiveRoomAudienceListBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.PayAccountBean;
import com.velleria.base.http.api.apibeans.ShareChatBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.ui.views.MessageEditLayout;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import com.velleria.home.live.ui.views.RtcStatsView;

import app.prefs.UserSession;
import app.dialog.MiniPersonFollowView;
import app.dialog.MiniPersonInfoView;
import app.dialog.TopicEditDialog;
import app.dialog.VoiceLiveTopicDialog;
import event.BaseEvent;
import event.FollowUserEvent;
import event.LeaveSeatTimeoutEvent;
import event.RechargeResultEvent;
import event.TipForeChargeEvent;
import event.TipLocalImChargeEvent;
import event.WjMoneyGoneEvent;
import app.chat.message2.RtmMessageFactory;
import voice.live.AudienceListPage;
import voice.live.ShareDialog;
import app.pay.ChargePayManager;
import app.api.request.LiveAudienceListRequest;
import app.api.request.LiveConfirmInviteApi;
import app.api.request.LiveStartCohostV3Request;
import app.api.request.PayAccountRequest;
import app.api.request.ShareChatApi;
import app.api.request.UserRelationFollowingRequest;
import app.rtc.RtcManager;
import share.PushAliasManager;
import actionsheet.ActionSheetDialog;
import toast.ToastUtils;
import util.Logger;
import dc.NetworkUtils;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/live/voice_1v1_private_room")
public class VoiceLiveRoomOneVsOnePrivateActivity extends AbsLiveActivity {
    public static LiveRoomListBean.ListBean currentRoom;
    public static boolean hostOnlineFlag;
    public TopicEditDialog chatRoomManager;
    public boolean isHost;
    public boolean isSpeaking;
    public LiveRoomListBean.ListBean roomInfo;
    public LiveRoomEnterDataBean enterData;
    public String accessToken;
    public boolean hasEnterData;
    public int balance;
    public MediaPlayer mediaPlayer;
    public VoiceLiveTopicDialog roomStateHelper;
    public AudienceListPage audienceListDialog;
    public boolean hasSeatList;
    public boolean isCountingDown;

    @BindView(5424)
    public MessageEditLayout mMessageEdit;
    @BindView(4633)
    public OneVsOneRoomMessageList mMessageList;
    @BindView(5809)
    public RtcStatsView mStatView;
    @BindView(6236)
    public TextView mUnFollowInHeader;

    public LiveCloseRoomBean.DataBean closeRoomData;
    public MiniPersonFollowView dialogHelper;
    public MiniPersonInfoView manager;
    public ActionSheetDialog mAudioPlayer;

    //当前角色 和 麦位 座位 等信息
    public CoreService.Role role = CoreService.Role.audience;
    public int currentSeatIndex = -1;
    public List<Seat> seats = new ArrayList<>(2);

    public int MSG_SEAT_REFRESH = 100;
    public int MSG_SEAT_ENABLE = 101;
    public boolean isNotified = false;

    public static LiveCloseRoomBean.DataBean setCloseRoomData(VoiceLiveRoomOneVsOnePrivateActivity activity,
            LiveCloseRoomBean.DataBean closeRoomData) {
        activity.closeRoomData = closeRoomData;
        return closeRoomData;
    }

    public static void applyStateChange(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean enabled) {
        activity.onStateChanged(enabled);
    }

    private void offerDialogueSound(final int seatIndex, final boolean enable) {
        // Without an RTC engine there is nothing to apply a sound effect to, so the call is a
        // no-op.
        if (RtcManager.getInstance().getEngine() == null) {
            return;
        }
        // A negative index (currentSeatIndex starts at -1) means the user holds no seat.
        if (seatIndex < 0) {
            return;
        }
        // Only seat indices 1 through 5 offer the dialogue-sound prompt; seat 0 and anything from
        // 6 up fall through silently. seats is created with capacity 2, so an index the list does
        // not hold throws IndexOutOfBoundsException.
        if (seatIndex > 0 && seatIndex < 6) {
            Seat seat = seats.get(seatIndex);
            // The prompt shows only for a seat whose status is 0 while this user is not already
            // speaking, so a user already speaking is not prompted again.
            if (seat.getStatus() == 0 && !isSpeaking) {
                ToastUtils.show("您已上麦，可选择对话音效");
                // The seat update is posted to the UI thread, because this method may be reached
                // from a non-UI callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateSeatState(VoiceLiveRoomOneVsOnePrivateActivity.this, seatIndex, enable);
                    }
                });
            }
        }
    }

    public static void callRefreshPage(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.refreshPage();
    }

    public static void postStateChange(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean enabled) {
        activity.onStateChanged(enabled);
    }

    private void requestInviteConfirm(final int seatIndex, final RtmMsg.FromUserBean fromUser) {
        LiveConfirmInviteApi.confirmInvite(roomInfo.getRoomId(), fromUser.getUid(), seatIndex, new LiveConfirmInviteApi.LiveConfirmInviteCallback() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.showMessage(e.getMessage());
                }
            }

            @Override
            public void onSuccess(LiveInvitedConfirmBean.DataBean data) {
                if (data != null) {
                    handleInviteConfirm(VoiceLiveRoomOneVsOnePrivateActivity.this, seatIndex, data, fromUser);
                } else {
                    ToastUtils.showMessage("请求失败 请稍后再试");
                }
            }
        });
    }

    public static MediaPlayer getMediaPlayer(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.mediaPlayer;
    }

    public static void applyMuteSeat(VoiceLiveRoomOneVsOnePrivateActivity activity, Seat seat, boolean mute) {
        activity.muteSeat(seat, mute);
    }

    private void requestSeatChange(final int seatIndex, final RtmMsg.FromUserBean fromUser, final boolean mute) {
        LiveStartCohostV3Request.startCohostV3(roomInfo.getRoomId(), seatIndex, fromUser.getUid(), new CohostStartCallback(this, seatIndex, fromUser, mute));
    }

    @Override
    public void onPermissionsGranted() {
        joinRtmChannel();
        // The host and any audience member with a positive balance go straight to seats and room
        // view. Anyone else first gets their account queried, and the room view is not bound on
        // that path.
        if (isHost || balance > 0) {
            initSeatList();
            bindRoomView();
        } else if (!isHost) {
            PayAccountRequest.queryPayAccount(new PayAccountRequest.PayAccountCallback() {
                @Override
                public void onError(ApiException e) {
                    if (e != null) {
                        ToastUtils.showMessage(e.getMessage());
                    }
                    // If the balance cannot be read, the room is closed rather than entered with
                    // an unknown balance.
                    VoiceLiveRoomOneVsOnePrivateActivity.this.finish();
                }

                @Override
                public void onSuccess(PayAccountBean.DataBean accountBean) {
                    // A null account leaves balance unchanged, and the seat and room state are
                    // refreshed either way.
                    if (accountBean != null) {
                        setBalance(VoiceLiveRoomOneVsOnePrivateActivity.this, accountBean.getGold());
                    }
                    refreshSeatState(VoiceLiveRoomOneVsOnePrivateActivity.this);
                    syncRoomState(VoiceLiveRoomOneVsOnePrivateActivity.this);
                }
            });
        }
    }

    @Override
    public void onKeyboardHeightChanged(boolean isShowing, int height) {
        // While the topic edit dialog is open, keyboard changes belong to that dialog, so the
        // message bar is not moved.
        if (chatRoomManager != null && chatRoomManager.isShowing()) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mMessageEdit.getLayoutParams();
        // The bottom margin equals the keyboard height, so the input bar sits right above the
        // keyboard. A height of 0 drops it to the bottom.
        params.bottomMargin = height;
        mMessageEdit.setLayoutParams(params);
        if (!isShowing) {
            mMessageEdit.setVisibility(View.GONE);
        } else {
            mMessageEdit.setEditClicked();
            if (mMessageList != null) {
                mMessageList.resetScrollState();
            }
        }
    }

    @OnClick(5945)
    public void closeStatsView() {
        if (mStatView != null) {
            mStatView.clearStats();
        }
    }

    @OnClick(4631)
    public void exitRoom() {
        // A user who is speaking goes through the mute path instead of seeing the leave dialog.
        if (isSpeaking) {
            refreshMuteState(true);
        } else {
            confirmDialog = showConfirmDialog(isHost ? "结束直播" : "离开房间", isHost ? "是否结束直播?" : "您要离开直播房间吗?", "取消", "确认", new Runnable() {
                @Override
                public void run() {
                    //取消
                    onExitCancelled(VoiceLiveRoomOneVsOnePrivateActivity.this);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    // The room owner closes the whole room on confirm; anyone else only leaves it.
                    if (isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                        closeLiveRoom(VoiceLiveRoomOneVsOnePrivateActivity.this);
                    } else {
                        leaveRoom(VoiceLiveRoomOneVsOnePrivateActivity.this, false);
                    }
                }
            });
        }
    }

    @OnClick(4635)
    public void gotoShare() {
        ShareChatApi.shareChat(new ShareChatApi.Callback() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.showMessage(e.getMessage());
                }
            }

            @Override
            public void onSuccess(ShareChatBean.DataBean shareData) {
                if (shareData != null) {
                    // The share dialog and its listeners are built once and reused. Later calls
                    // only refresh the title and share data.
                    if (getPanelDialog(VoiceLiveRoomOneVsOnePrivateActivity.this) == null) {
                        VoiceLiveRoomOneVsOnePrivateActivity activity = VoiceLiveRoomOneVsOnePrivateActivity.this;
                        setPanelDialog(activity, new ShareDialog(activity));
                        getPanelDialog(VoiceLiveRoomOneVsOnePrivateActivity.this).setListener(new ShareDialog.ShareDialogListener() {
                            @Override
                            public void onShareToFriend(ShareChatBean.DataBean shareData) {
                                // The integer after the description selects the share target: 0
                                // for a friend here, 1 for the timeline below.
                                PushAliasManager.getInstance().share(VoiceLiveRoomOneVsOnePrivateActivity.this, shareData.getShareUrl(), shareData.getTitle(), shareData.getDescription(), 0, new PushAliasManager.ShareListener() {
                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.showMessage("分享失败");
                                    }

                                    @Override
                                    public void onSuccess() {
                                        ToastUtils.showMessage("分享成功");
                                    }

                                    @Override
                                    public void onCancel() {
                                        ToastUtils.showMessage("分享取消");
                                    }
                                });
                            }

                            @Override
                            public void onShareToTimeline(ShareChatBean.DataBean shareData) {
                                PushAliasManager.getInstance().share(VoiceLiveRoomOneVsOnePrivateActivity.this, shareData.getShareUrl(), shareData.getTitle(), shareData.getDescription(), 1, new PushAliasManager.ShareListener() {
                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.showMessage("分享失败");
                                    }

                                    @Override
                                    public void onSuccess() {
                                        ToastUtils.showMessage("分享成功");
                                    }

                                    @Override
                                    public void onCancel() {
                                        ToastUtils.showMessage("分享取消");
                                    }
                                });
                            }
                        });
                    }
                    getPanelDialog(VoiceLiveRoomOneVsOnePrivateActivity.this).setTitle("分享房间至");
                    getPanelDialog(VoiceLiveRoomOneVsOnePrivateActivity.this).setShareData(shareData);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Overlay permission result: bind the floating window service and move the task to the background
        if (requestCode == 0 && Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
            } else {
                // The 400 ms delay lets the permission state settle before the float service is
                // bound.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        VoiceLiveFloatWinfowServices.bindFromRoom = true;
                        Intent serviceIntent = new Intent(VoiceLiveRoomOneVsOnePrivateActivity.this,
                                VoiceLiveFloatWinfowServices.class);
                        VoiceLiveRoomOneVsOnePrivateActivity activity = VoiceLiveRoomOneVsOnePrivateActivity.this;
                        // The result of bindService is stored, so onRestart and onResume unbind
                        // only when a bind actually took place. The flag value 1 is
                        // Context.BIND_AUTO_CREATE.
                        setNotified(activity, activity.bindService(serviceIntent, activity.floatServiceConnection, 1));
                        VoiceLiveRoomOneVsOnePrivateActivity.this.moveTaskToBack(true);
                        // Room info is handed to the float service only when the bind succeeded
                        // and the service connection has already delivered an instance.
                        if (isNotified(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                && getFloatWindowService(VoiceLiveRoomOneVsOnePrivateActivity.this) != null) {
                            getFloatWindowService(VoiceLiveRoomOneVsOnePrivateActivity.this)
                                    .bindRoomInfo(getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this));
                        }
                    }
                }, 400L);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the room; it tries to shrink it into the floating window. Any
        // failure there is only logged.
        try {
            startFloatWindow(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_voice_live_1v1_private_chat_room);
        ButterKnife.bind(this);
        parseIntentExtras(getIntent());
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterNetworkReceiver();
        // While paused, the static fields tell other code that this room is still live in the
        // background and which room it is.
        hostOnlineFlag = true;
        currentRoom = roomInfo;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Logger.debug("VoiceLiv_debug", "onRestart");
        overridePendingTransition(R.anim.tb_layout_alpha_in, R.anim.tb_layout_alpha_out);
        // The same unbind runs in onRestart; the flag makes the later call in onResume skip it.
        if (isNotified) {
            unbindService(floatServiceConnection);
            isNotified = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerNetworkReceiver();
        // Once in the foreground again, the background markers are cleared.
        hostOnlineFlag = false;
        currentRoom = null;
        // The floating window service is unbound whenever the room returns to the foreground, so
        // it is not left bound. Clearing the flag keeps unbindService from being called twice,
        // which would throw.
        if (isNotified) {
            unbindService(floatServiceConnection);
            isNotified = false;
        }
    }

    @OnClick(6236)
    public void requestFollowHoster() {
        String userId = UserSession.getInstance().getAvailableUserId();
        UserRelationFollowingRequest.followUser(userId, roomInfo.getUserId(), new UserRelationFollowingRequest.UserRelationFollowingListener() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.showMessage(e.getMessage());
                }
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                // Only an explicit true hides the follow button in the header. A null Boolean here
                // would throw on unboxing.
                if (aBoolean) {
                    mUnFollowInHeader.setVisibility(View.GONE);
                    ToastUtils.showMessage("关注成功");
                } else {
                    ToastUtils.showMessage("请求关注失败");
                }
            }
        });
    }

    @OnClick(5581)
    public void showAudienceListView() {
        // With no network the list is not opened at all, and no message is shown.
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }

        // The audience dialog and its listeners are created once. Each open reloads the list.
        if (audienceListDialog == null) {
            audienceListDialog = new AudienceListPage(this);
            audienceListDialog.setTitle("在线人数");
            audienceListDialog.setActionListener(new AudienceListPage.AudienceActionListener() {
                @Override
                public void onActionClick(LiveRoomAudienceListBean.ListBean data, int code) {
                    kickAudienceFromRoom(VoiceLiveRoomOneVsOnePrivateActivity.this, data, code);
                }
            });

            audienceListDialog.setAvatarClickListener(new AudienceListPage.AudienceAvatarClickListener() {
                @Override
                public void onAvatarClick(LiveRoomAudienceListBean.ListBean data) {
                    if (data != null && StringUtils.isNotEmpty(data.getUserId())) {
                        onApplyAccepted(VoiceLiveRoomOneVsOnePrivateActivity.this, data.getUserId(), data.getIdentity());
                    }
                }
            });
        }

        // This loads the first page of up to 30 audience entries, starting at offset 0.
        LiveAudienceListRequest.loadAudienceList(roomInfo.getRoomId(), 0, 30, new LiveAudienceListRequest.LiveAudienceListCallback() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.showMessage(e.getMessage());
                }
            }

            @Override
            public void onSuccess(LiveRoomAudienceListBean.DataBean data) {
                getSeatManager(VoiceLiveRoomOneVsOnePrivateActivity.this).bindData(
                        isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this),
                        getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getUserId(),
                        getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getRoomId(),
                        data);
            }
        });
    }

    @OnClick({5119, 6248, 5122})
    public void showHosterUserProfileView() {
        if (roomInfo != null && StringUtils.isNotEmpty(roomInfo.getUserId())) {
            showUserProfile(roomInfo.getUserId(), roomInfo.getIdentity());
        }
    }

    @OnClick(6114)
    public void showTopicCard() {
        if (roomStateHelper == null) {
            roomStateHelper = new VoiceLiveTopicDialog(this);
        }
        roomStateHelper.setListBean(roomInfo);
        roomStateHelper.setTopic(roomInfo.getTitle());
        roomStateHelper.showTopic();
    }

    @OnClick(4855)
    public void showTopicEditCardView() {
        // Only the host can edit the topic.
        if (!isHost) {
            return;
        }

        // The chat input is hidden first, so its keyboard does not compete with the topic dialog.
        if (mMessageEdit != null && mMessageEdit.getVisibility() == View.VISIBLE) {
            mMessageEdit.setVisibility(View.GONE);
            hideInput(mMessageEdit.getMessageEdit());
        }
        if (chatRoomManager == null) {
            chatRoomManager = new TopicEditDialog(this);
            chatRoomManager.setListener(topicListener);
        }
        chatRoomManager.showText(roomInfo.getTitle());
    }

    @Override
    public void onLayoutReady() {
        RelativeLayout topBar = findViewById(R.id.chat_room_top_bar);
        if (topBar != null) {
            LinearLayout.LayoutParams barLayoutParams = (LinearLayout.LayoutParams) topBar.getLayoutParams();
            // The top bar is pushed down by pageHost on top of its existing margin. It is
            // additive, so running this twice would shift the bar twice.
            barLayoutParams.topMargin += pageHost;
            topBar.setLayoutParams(barLayoutParams);
        }
    }

    @Override
    public void onCustomMessageEvent(BaseEvent event) {
        // Type 23 re-shows the follow button when the followed user is this room's host.
        if (event.getType() == 23) {
            if (StringUtils.isEqual(roomInfo.getUserId(), ((FollowUserEvent) event).userId)) {
                mUnFollowInHeader.setVisibility(View.VISIBLE);
            }
        } else if (event.getType() == 26) {
            try {
                // Each event type is cast to its expected class. The try blocks keep a mismatched
                // event from crashing the activity.
                LeaveSeatTimeoutEvent e = (LeaveSeatTimeoutEvent) event;
                handleSeatTimeout(e.seatIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getType() == 39) {
            try {
                Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_COUNT_DONW");
                WjMoneyGoneEvent e = (WjMoneyGoneEvent) event;
                // The cohost ends only if this user is speaking on the very seat the event names;
                // events for other seats are ignored.
                if (isSpeaking && currentSeatIndex == e.seatIndex) {
                    ToastUtils.showMessage("连麦剩余时间不足，连麦已结束");
                    stopCohostOnSeat(e.seatIndex);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_COUNT_DONW error :" + e.getMessage());
            }
        } else if (event.getType() == 40) {
            try {
                TipForeChargeEvent e = (TipForeChargeEvent) event;
                if (isSpeaking && currentSeatIndex == e.seatIndex) {
                    final int sec = e.remainingSeconds;
                    Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_NEED_CHARGE_TIP : " + sec + "秒");
                    runOnUiThread(() -> {
                        // Remaining seconds are shown as whole minutes by integer division, so 119
                        // s shows as 1 and 59 s shows as 0.
                        ToastUtils.showMessage(String.format("当前连麦时间不足%s分钟，请充值", sec / 60));
                        refreshRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_NEED_CHARGE_TIP error: " + e.getMessage());
            }
        } else if (event.getType() == 41) {
            try {
                TipLocalImChargeEvent e = (TipLocalImChargeEvent) event;
                if (isSpeaking && currentSeatIndex == e.seatIndex) {
                    final int sec = e.remainingSeconds;
                    Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_NEED_CHARGE_TIP_IM : " + sec + "秒");
                    runOnUiThread(() -> {
                        // The same minute rounding applies here, but the low-balance notice goes
                        // into the message list instead of a toast.
                        final String tip = String.format("当前账户余额不足%s分钟，如需继续沟通，可点此续费", sec / 60);
                        RtmMsg message = RtmMessageFactory.getInstance().createRoomChatMessage(tip);
                        mMessageList.addNoticeMessage(message);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_NEED_CHARGE_TIP_IM error: " + e.getMessage());
            }
        } else if (event.getType() == 3) {
            // Type 3 forwards the payment result to ChargePayManager before any UI feedback. Only
            // a failure gets a toast.
            RechargeResultEvent resultEvent = (RechargeResultEvent) event;
            ChargePayManager.getInstance().notifyResult(resultEvent.isSuccess());
            if (!resultEvent.isSuccess()) {
                ToastUtils.showMessage("支付失败");
            }
        }
    }

}
