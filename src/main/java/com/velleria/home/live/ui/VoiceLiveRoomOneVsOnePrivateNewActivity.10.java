package com.velleria.home.live.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.prefs.UserSession;

import app.api.request.LiveAudienceListRequest;
import app.api.request.LiveRoomOutApi;
import app.api.request.PayAccountRequest;
import app.api.request.ShareChatApi;
import app.api.request.UserRelationFollowingRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.velleria.base.http.api.apibeans.LiveCloseRoomBean;
import com.velleria.base.http.api.apibeans.LiveRoomAudienceListBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.PayAccountBean;
import com.velleria.base.http.api.apibeans.ShareChatBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.ui.views.MessageEditLayout;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import com.velleria.home.live.ui.views.RtcStatsView;

import event.BaseEvent;
import event.FollowUserEvent;
import event.LeaveSeatTimeoutEvent;
import event.RechargeResultEvent;
import event.TipForeChargeEvent;
import event.TipLocalImChargeEvent;
import event.WjMoneyGoneEvent;

import java.util.ArrayList;
import java.util.List;

import app.chat.message2.RtmMessageFactory;

import voice.live.AudienceListPage;
import voice.live.ShareDialog;

import app.pay.ChargePayManager;

import share.PushAliasManager;

import app.dialog.TopicEditDialog;
import app.dialog.VoiceLiveTopicDialog;

import util.Logger;
import dc.NetworkUtils;
import util.StringUtils;

import toast.ToastUtils;

/**
 * Screen for a one-to-one private voice room; the same class serves both the host and the single
 * guest, switched by isHost.
 */
public class VoiceLiveRoomOneVsOnePrivateNewActivity extends AbsLiveActivity {
    @BindView(6236)
    public TextView mUnFollowInHeader;

    @BindView(R.id.rtcStatsView)
    public RtcStatsView mStatView;
    @BindView(R.id.messageEdit)
    public MessageEditLayout mMessageEdit;
    @BindView(R.id.messageList)
    public OneVsOneRoomMessageList mMessageList;

    public TopicEditDialog menuDialog;
    public boolean isHost;
    public boolean isCohosting;
    public int gold;
    /**
     * Seat index the current user is co-hosting on; -1 means not on any seat. Per-seat events
     * compare against it so only this user's own seat reacts.
     */
    public int micIndex = -1;
    public LiveRoomListBean.ListBean roomBean;
    public LiveRoomEnterDataBean enterData;
    public AudienceListPage audienceListDialog;
    public LiveCloseRoomBean.DataBean closeRoomData;
    public long startTime;
    public String roomTitle;
    /**
     * Capacity 2 because a one-to-one room has two seats.
     */
    public List<Seat> seats = new ArrayList<>(2);
    public int roomMode = 102;
    public boolean serviceBound = false;

    /**
     * Static so other screens can tell a room is still live while this activity sits in the
     * background; set in onPause and cleared in onResume.
     */
    public static boolean isRoomActive = false;
    public static LiveRoomListBean.ListBean currentRoomBean;

    /**
     * Static accessors let the anonymous callbacks below reach instance state through the activity
     * reference.
     */
    public static boolean isServiceBound(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.serviceBound;
    }

    public static int getRoomMode(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.roomMode;
    }

    // true when the user holds an active seat
    private boolean isUserOnSeat(String uid) {
        for (Seat seat : seats) {
            if (seat != null && seat.getStatus() == 1 && seat.getUser() != null
                    && StringUtils.isEqual(seat.getUser().getUid(), uid)) {
                return true;
            }
        }
        return false;
    }

    public static boolean setServiceBound(VoiceLiveRoomOneVsOnePrivateNewActivity activity, boolean bound) {
        activity.serviceBound = bound;
        return bound;
    }

    public static void requestUpdateRoomView(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        activity.updateRoomView();
    }

    /**
     * Only the host may remove someone from a seat. The seat at index must exist and still hold
     * targetUserId, so a seat that has changed hands since the request is left alone.
     */
    private void forceLeaveSeat(int index, String targetUserId) {
        if (isHost) {
            if (!(seats.size() > index && seats.get(index) != null && seats.get(index).getUser() != null && StringUtils.isNotEmpty(seats.get(index).getUser().getUid()) && StringUtils.isEqual(targetUserId, seats.get(index).getUser().getUid()))) {
                return;
            }
            try {
                LiveRoomOutApi.leaveRoomForUser(roomBean.getRoomId(), targetUserId, new HosterLeaveCallback(this, index));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPermissionsGranted() {
        clearRoomState();

        // A guest with no known balance must fetch the pay account before the room is built. If
        // the fetch fails the activity finishes, so the room is never shown without a balance.
        if (!isHost && gold <= 0) {
            if (!isHost) {
                PayAccountRequest.queryPayAccount(new PayAccountRequest.PayAccountCallback() {
                    @Override
                    public void onError(ApiException e) {
                        if (e != null) {
                            ToastUtils.show(e.getMessage());
                        }
                        finish();
                    }

                    @Override
                    public void onSuccess(PayAccountBean.DataBean data) {
                        if (data != null) {
                            setGold(VoiceLiveRoomOneVsOnePrivateNewActivity.this, data.getGold());
                        }
                        // The room is built even when data is null; gold then keeps its previous
                        // value.
                        runInitRoomContent(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                        runInitHeader(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                    }
                });
            }
            return;
        }

        initRoomContent();
        initHeader();
    }

    @Override
    public void onKeyboardHeightChanged(boolean visible, int height) {
        // While the topic edit dialog is open the keyboard belongs to that dialog, so the message
        // bar must not move.
        boolean ignoreChange = menuDialog != null && menuDialog.isShowing();
        if (ignoreChange) {
            return;
        }
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMessageEdit.getLayoutParams();
        // The bottom margin equals the keyboard height so the message bar sits right above the
        // keyboard; a height of 0 drops it back to the bottom.
        layoutParams.bottomMargin = height;
        mMessageEdit.setLayoutParams(layoutParams);

        if (visible) {
            mMessageEdit.setEditClicked();

            if (mMessageList != null) {
                mMessageList.resetScrollState();
            }
        } else {
            mMessageEdit.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.showStatsView)
    public void closeStatsView() {
        if (mStatView != null) {
            mStatView.clearStats();
        }
    }

    @OnClick(R.id.exitRoom)
    public void exitRoom() {
        // A user on a seat first ends the co-hosting session; leaving the room takes a second tap.
        if (isCohosting) {
            endCohosting(true);
            return;
        }

        String title = isHost ? "结束直播" : "离开房间";
        String message = isHost ? "是否结束直播?" : "您要离开直播房间吗?";
        dialog = showConfirmDialog(title, message, "取消", "确认", new Runnable() {
            @Override
            public void run() {
                cancelExit(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                    closeLiveRoom(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                } else {
                    setExitPending(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                }
            }
        });
    }

    @OnClick(R.id.shareRoom)
    public void gotoShare() {
        ShareChatApi.shareChat(new ShareChatApi.Callback() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }

            @Override
            public void onSuccess(ShareChatBean.DataBean data) {
                if (data != null) {
                    // The share dialog and its listeners are created once and reused. Later taps
                    // only refresh the title and content.
                    if (getMicController(VoiceLiveRoomOneVsOnePrivateNewActivity.this) == null) {
                        VoiceLiveRoomOneVsOnePrivateNewActivity activity = VoiceLiveRoomOneVsOnePrivateNewActivity.this;
                        setMicController(activity, new ShareDialog(activity));
                        getMicController(VoiceLiveRoomOneVsOnePrivateNewActivity.this).setShareListener(new ShareDialog.ShareDialogListener() {
                            @Override
                            public void onShareToFriend(ShareChatBean.DataBean data) {
                                // Target 0 shares to a friend and 1 shares to the timeline.
                                PushAliasManager.getInstance().shareWebLink(VoiceLiveRoomOneVsOnePrivateNewActivity.this, data.getShareUrl(), data.getTitle(), data.getDescription(),
                                        0, new PushAliasManager.ShareListener() {
                                            @Override
                                            public void onFailure(Throwable e) {
                                                ToastUtils.show("分享失败");
                                            }

                                            @Override
                                            public void onSuccess() {
                                                ToastUtils.show("分享成功");
                                            }

                                            @Override
                                            public void onCancel() {
                                                ToastUtils.show("分享取消");
                                            }
                                        });
                            }

                            @Override
                            public void onShareToTimeline(ShareChatBean.DataBean data) {
                                PushAliasManager.getInstance().shareWebLink(VoiceLiveRoomOneVsOnePrivateNewActivity.this, data.getShareUrl(), data.getTitle(), data.getDescription(),
                                        1, new PushAliasManager.ShareListener() {
                                            @Override
                                            public void onFailure(Throwable e) {
                                                ToastUtils.show("分享失败");
                                            }

                                            @Override
                                            public void onSuccess() {
                                                ToastUtils.show("分享成功");
                                            }

                                            @Override
                                            public void onCancel() {
                                                ToastUtils.show("分享取消");
                                            }
                                        });
                            }
                        });
                    }

                    getMicController(VoiceLiveRoomOneVsOnePrivateNewActivity.this).setTitle("分享房间至");
                    getMicController(VoiceLiveRoomOneVsOnePrivateNewActivity.this).showShareContent(data);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the return from the overlay permission screen. Before API 23 there is
        // nothing to check.
        if (requestCode == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
                } else {
                    // The 400 ms delay runs before binding the floating window service and sending
                    // the task to the back.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VoiceLiveFloatWinfowServices.isFloatShowing = true;
                            //创建一个Float_Window
                            Intent intent = new Intent(VoiceLiveRoomOneVsOnePrivateNewActivity.this, VoiceLiveFloatWinfowServices.class);
                            VoiceLiveRoomOneVsOnePrivateNewActivity activity = VoiceLiveRoomOneVsOnePrivateNewActivity.this;
                            setServiceBound(activity, activity.bindService(intent, activity.serviceConnection, Context.BIND_AUTO_CREATE));
                            moveTaskToBack(true);
                            // bindService connects asynchronously, so the service may still be
                            // null here. In that case the room info is not pushed in this call.
                            if (isServiceBound(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                    && getFloatService(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null) {
                                getFloatService(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                        .updateRoomInfo(getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                            }
                        }
                    }, 400);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Back leaves the room through leaveRoom instead of the default finish, so the room
            // state is torn down properly.
            leaveRoom(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_live_1v1_private_chat_room);
        ButterKnife.bind(this);
        handleIntent(getIntent());
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterNetworkReceiver();
        // Marks the room as running in the background and exposes its data to other screens while
        // this screen is hidden.
        isRoomActive = true;
        currentRoomBean = roomBean;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Logger.debug("VoiceLiv_debug", "onRestart");
        overridePendingTransition(R.anim.tb_layout_alpha_in, R.anim.tb_layout_alpha_out);

        // Coming back to the foreground removes the floating window by unbinding its service.
        // onResume repeats the check because the activity can resume without a restart.
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerNetworkReceiver();
        isRoomActive = false;
        currentRoomBean = null;

        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    @OnClick(R.id.followerHoster)
    public void requestFollowHoster() {
        UserRelationFollowingRequest.followUser(UserSession.getInstance().getAvailableUserId(),
                roomBean.getUserId(), new UserRelationFollowingRequest.UserRelationFollowingListener() {

                    @Override
                    public void onError(ApiException e) {
                        if (e != null) {
                            ToastUtils.show(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Boolean isFollow) {
                        if (isFollow) {
                            // Once the follow succeeds the follow button is hidden. A type 23
                            // event for this host shows it again.
                            mUnFollowInHeader.setVisibility(View.GONE);
                            ToastUtils.show("关注成功");
                        } else {
                            ToastUtils.show("请求关注失败");
                        }

                    }
                });
    }

    @OnClick({R.id.roomAudienceNumber})
    public void showAudienceListView() {
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        // The audience page is built once, and its listeners are attached only at that time.
        if (audienceListDialog == null) {
            audienceListDialog = new AudienceListPage(this);
            audienceListDialog.setTitle("在线人数");
            audienceListDialog.setActionListener(new AudienceListPage.AudienceActionListener() {
                @Override
                public void onActionClick(LiveRoomAudienceListBean.ListBean para, int index) {
                    kickAudienceFrom(VoiceLiveRoomOneVsOnePrivateNewActivity.this, para, index);
                }
            });
            audienceListDialog.setAvatarClickListener(new AudienceListPage.AudienceAvatarClickListener() {
                @Override
                public void onAvatarClick(LiveRoomAudienceListBean.ListBean para) {
                    if (para != null && StringUtils.isNotEmpty(para.getUserId())) {
                        handleApplyAccept(VoiceLiveRoomOneVsOnePrivateNewActivity.this, para.getUserId(), para.getIdentity());
                    }
                }
            });
        }

        // Only the first page is loaded: offset 0, up to 30 audience entries.
        LiveAudienceListRequest.loadAudienceList(roomBean.getRoomId(), 0, 30, new LiveAudienceListRequest.LiveAudienceListCallback() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }

            @Override
            public void onSuccess(LiveRoomAudienceListBean.DataBean data) {
                getRoomManager(VoiceLiveRoomOneVsOnePrivateNewActivity.this).bindData(
                        isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                        getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getUserId(),
                        getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getRoomId(), data);
            }
        });
    }

    @OnClick({R.id.hosterIcon, R.id.hosterName, R.id.hosterRole})
    public void showHosterUserProfileView() {
        if (roomBean != null && StringUtils.isNotEmpty(roomBean.getUserId())) {
            showUserProfile(roomBean.getUserId(), roomBean.getIdentity());
        }
    }

    public VoiceLiveTopicDialog topicDialog;

    @OnClick(R.id.hosterTopic)
    public void showTopicCard() {
        if (topicDialog == null) {
            topicDialog = new VoiceLiveTopicDialog(this);
        }

        topicDialog.setListBean(roomBean);
        topicDialog.setTopic(roomBean.getTitle());
        topicDialog.showTopic();
    }

    @OnClick(R.id.myMessage)
    public void showTopicEditCardView() {
        // Only the host can edit the topic. The message bar and keyboard are hidden first, because
        // keyboard changes are ignored while the dialog is open and the bar would otherwise stay
        // raised.
        if (!isHost) {
            return;
        }
        if (mMessageEdit != null && mMessageEdit.getVisibility() == View.VISIBLE) {
            mMessageEdit.setVisibility(View.GONE);
            hideInput(mMessageEdit.getMessageEdit());
        }
        if (menuDialog == null) {
            menuDialog = new TopicEditDialog(this);
            menuDialog.setListener(topicSubmitListener);
        }
        menuDialog.showText(roomBean.getTitle());
    }

    @Override
    public void onLayoutReady() {
        RelativeLayout topBar = findViewById(R.id.chat_room_top_bar);
        if (topBar != null) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) topBar.getLayoutParams();
            // The top bar is pushed down by displayType on top of its layout margin.
            lp.topMargin += displayType;
            topBar.setLayoutParams(lp);
        }
    }

    @Override
    public void onCustomMessageEvent(BaseEvent event) {
        // Types 23, 26, 39, 40, 41 and 3 map to the event classes cast below. A mismatched type
        // and class throws ClassCastException; only the seat and charge branches catch it.
        if (event.getType() == 23) {
            FollowUserEvent data = (FollowUserEvent) event;
            if (StringUtils.isEqual(roomBean.getUserId(), data.userId)) {
                mUnFollowInHeader.setVisibility(View.VISIBLE);
            }
        } else if (event.getType() == 26) {
            try {
                LeaveSeatTimeoutEvent data = (LeaveSeatTimeoutEvent) event;
                handleSeatStatus(data.seatIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getType() == 39) {
            try {
                Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_COUNT_DONW");
                WjMoneyGoneEvent data = (WjMoneyGoneEvent) event;
                // Only reacts when the event is for the seat this user is co-hosting on.
                if (isCohosting && micIndex == data.seatIndex) {
                    ToastUtils.show("连麦剩余时间不足，连麦已结束");
                    endSeatConnection(data.seatIndex);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_COUNT_DONW error :" + e.getMessage());
            }
        } else if (event.getType() == 40) {
            try {
                TipForeChargeEvent data = (TipForeChargeEvent) event;
                if (isCohosting && micIndex == data.seatIndex) {
                    // 提示充值
                    final int seconds = data.remainSeconds;
                    Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_NEED_CHARGE_TIP : " + seconds + "秒");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Integer division rounds down, so 119 seconds shows as 1 minute and
                            // anything under 60 seconds shows as 0.
                            int minutes = seconds / 60;
                            ToastUtils.show(String.format("当前连麦时间不足%s分钟，请充值", minutes));
                            showChargeTip(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_NEED_CHARGE_TIP error: " + e.getMessage());
            }
        } else if (event.getType() == 41) {
            try {
                TipLocalImChargeEvent data = (TipLocalImChargeEvent) event;
                if (isCohosting && micIndex == data.seatIndex) {
                    // 提示充值
                    final int seconds = data.remainSeconds;
                    Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_NEED_CHARGE_TIP_IM : " + seconds + "秒");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Unlike the toast for type 40, this reminder is added to the message
                            // list as a notice; minutes round down the same way.
                            final String message = String.format("当前账户余额不足%s分钟，如需继续沟通，可点此续费", seconds / 60);
                            RtmMsg info = RtmMessageFactory.getInstance().createRoomChatMessage(message);
                            mMessageList.addNoticeMessage(info);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug("VoiceLiv_debug", "ONE_VS_ONE_WJ_NEED_CHARGE_TIP_IM error: " + e.getMessage());
            }
        } else if (event.getType() == 3) {
            RechargeResultEvent data = (RechargeResultEvent) event;
            // The pay manager is told the outcome in both cases; only a failure shows a toast.
            ChargePayManager.getInstance().notifyResult(data.isSuccess());
            if (!data.isSuccess()) {
                ToastUtils.show("支付失败");
            }
        }
    }
}
