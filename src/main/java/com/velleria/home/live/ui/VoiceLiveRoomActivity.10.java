package com.velleria.home.live.ui;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velleria.base.http.api.apibeans.LiveCloseRoomBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.PayAccountBean;
import com.velleria.base.http.api.apibeans.VelleriaChargeBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.ui.views.MessageEditLayout;
import com.velleria.home.live.ui.views.RoomMessageList;
import com.velleria.home.live.ui.views.VoiceLiveRoomAudienceNewListDialog;
import com.velleria.home.views.gifts.VelleriaGiftsDialog;
import com.velleria.home.views.gifts.bean.Gift2User;
import com.velleria.home.views.gifts.bean.GiftItem;
import com.velleria.home.views.gifts.bean.VelleriaSendGiftInfo;

import app.dialog.MiniProfileDialog;
import app.dialog.TopicEditDialog;
import app.dialog.VoiceEffectDialog;

import app.pay.ChargePayManager;

import app.rtc.RtcManager;
import app.rtc.RtmManager;

import app.api.request.LiveCloseRoomRequest;
import app.api.request.LiveRoomOutApi;
import app.api.request.PayAccountRequest;
import app.api.request.UserRelationFollowingRequest;

import analytics.AnalyticsTracker;

import app.prefs.UserSession;

import util.KeyboardUtils;
import util.Logger;
import util.StringUtils;

import event.BaseEvent;
import event.FollowUserEvent;
import event.RechargeResultEvent;
import event.RoomExitEvent;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import voice.live.ApplyQueueDialog;
import voice.live.ShareDialog;

@Route(path = "/live/voice_room")
public class VoiceLiveRoomActivity extends AbsLiveActivity implements View.OnClickListener {
    public TopicEditDialog dialogHelper;

    public VoiceLiveFloatWinfowServices floatWindowService;
    public ApplyQueueDialog coreHelper;
    public VoiceEffectDialog mRoomHelper;
    public boolean isSpeakerOn;
    public int mCurrentIndex = -1;
    public CoreService.Role role = CoreService.Role.audience;
    public boolean isLiveStarted;
    public boolean isInRoom;
    public MediaPlayer mMediaPlayer;
    public boolean isAnchor;
    public VelleriaGiftsDialog giftsDialog;
    public LiveRoomListBean.ListBean roomInfo;
    public LiveRoomEnterDataBean enterData;
    public VoiceLiveRoomAudienceNewListDialog audienceListDialog;
    public static boolean sInRoom;
    public static LiveRoomListBean.ListBean cachedRoomBean;

    public ShareDialog mChatHelper;

    public int maxSeatCount = 100;

    public MiniProfileDialog mChatService;


    @BindView(R.id.chat_room_tv_view_follow)
    public TextView mUnFollowInHeader;


    public int MSG_AUTO_EXIT = 101;

    @BindView(R.id.chat_room_et_send_msg)
    public MessageEditLayout mMessageEdit;

    @BindView(R.id.chat_room_lv_msg_list)
    public RoomMessageList mMessageList;

    public List<GiftItem> giftItems = new ArrayList<>();

    public boolean  allMuted=false;

    /**
     * The RTM login must succeed before the channel is created and joined; a failure at either
     * stage shows a toast and finishes the activity, which in turn runs the full leave or close
     * teardown in finish().
     */
    private void joinRoom() {
        RtmManager.getInstance().login(enterData.getRtmToken(), enterData.getAgoraId(), new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                RtmManager.getInstance().createChannel(getRoomInfo(VoiceLiveRoomActivity.this).getRtmChannelId(),
                        getRtmChannelListener(VoiceLiveRoomActivity.this));
                RtmManager.getInstance().joinChannel(new ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        Logger.log("VoiceLiv_debug", "joinRtmChannel Success");
                        invokeRefreshRoom(VoiceLiveRoomActivity.this);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // Cleanup touches views, so it is posted to the UI thread; the RTM
                                // success callback may run on another thread.
                                invokeCleanup(VoiceLiveRoomActivity.this);
                            }
                        });
                        invokePostSeatSync(VoiceLiveRoomActivity.this);
                        // Non-owners get a runnable scheduled five minutes (5 * 60 * 1000 = 300000
                        // ms) after joining; finish() removes it through
                        // removeCallbacksAndMessages.
                        if (!isOwner(VoiceLiveRoomActivity.this)) {
                            getHandler(VoiceLiveRoomActivity.this).postDelayed(getPendingRunnable(VoiceLiveRoomActivity.this), 5 * 60 * 1000);
                        }
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        Logger.log("VoiceLiv_debug", "joinRtmChannel onFailure:" + errorInfo.toString());
                        ToastUtils.show("加入房间失败，请稍后再试。");
                        VoiceLiveRoomActivity.this.finish();
                    }
                });
                // The client listener is set only after the login succeeded, not before.
                RtmManager.getInstance().setClientListener(getRtmClientListener(VoiceLiveRoomActivity.this));
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                //login failed
                ToastUtils.show("加入房间失败，请稍后再试。");
                VoiceLiveRoomActivity.this.finish();
            }
        });
    }

    public static void invokeShowTopicEditCardView(VoiceLiveRoomActivity activity) {
        activity.showTopicEditCardView();
    }

    public static Dialog createConfirmDialog2(final VoiceLiveRoomActivity context, String title, String message, String positiveLabe, String negativeLabel, final Runnable confirmAction, final Runnable cancelAction) {
        return context.showConfirmDialog(title, message, positiveLabe, negativeLabel, confirmAction, cancelAction);
    }

    private void showGiftsDialog(Gift2User giftUser) {
        if (giftUser != null) {
            // A null recipient is passed straight to the dialog; only a non-null one is tagged
            // with room type 1.
            giftUser.setRoomType(1);
        }
        giftsDialog.showGifts(giftItems, giftUser, new VelleriaGiftsDialog.GiftSendListener() {
            @Override
            public void onGiftSend(Gift2User giftUser, int index, int quantity, GiftItem giftItem) {
                VelleriaSendGiftInfo giftInfo = new VelleriaSendGiftInfo();

                giftInfo.senderFaceUrl = getEnterData(VoiceLiveRoomActivity.this).getAvatorUrl();
                giftInfo.senderName = getEnterData(VoiceLiveRoomActivity.this).getUserName();
                giftInfo.senderUid = getEnterData(VoiceLiveRoomActivity.this).getUserId();
                giftInfo.senderIdentity = getEnterData(VoiceLiveRoomActivity.this).getIdentity();
                giftInfo.senderArgId = getEnterData(VoiceLiveRoomActivity.this).getAgoraId();
                // Host takes precedence over owner, so a user who is both is reported as host.
                giftInfo.senderRole = isAnchorStatic(VoiceLiveRoomActivity.this) ? CoreService.Role.host.getValue() : isOwner(VoiceLiveRoomActivity.this) ? CoreService.Role.owner.getValue() : CoreService.Role.audience.getValue();
                giftInfo.senderUserType = getEnterData(VoiceLiveRoomActivity.this).getUserType();

                giftInfo.receiverFaceUrl = giftUser.getAvator();
                giftInfo.receiverName = giftUser.getDisplayName();
                giftInfo.receiverUid = giftUser.getUid();
                giftInfo.receiverIdentity = giftUser.getIdentity();
                giftInfo.receiverRole = giftUser.getRole();
                giftInfo.receiverArgoid = giftUser.getArgoid();
                giftInfo.receiverUserType = giftUser.getUserType();

                giftInfo.giftFaceUrl = giftItem.getGiftIconUrl();
                giftInfo.giftId = giftItem.getGiftId();
                giftInfo.giftName = giftItem.getGiftName();
                giftInfo.giftEffect = giftItem.getGiftEffect();
                giftInfo.giftGold = giftItem.getGifPriceByWjMoney();
                VoiceLiveRoomActivity.sendGiftWithLimit(VoiceLiveRoomActivity.this, giftInfo);
            }

        }, new VelleriaGiftsDialog.ChargeClickListener() {
            @Override
            public void onChargeClick() {
                // The room flag is set before charging. onCustomMessageEvent only forwards a
                // recharge result while isInRoom is true and then clears it, so each charge is
                // reported at most once.
                setRoomFlag(VoiceLiveRoomActivity.this, true);
                ChargePayManager.getInstance().charge(VoiceLiveRoomActivity.this, "", -1, VelleriaChargeBean.sWalletChargeMode, null, null, new ChargePayManager.PayCallback() {
                    @Override
                    public void onSuccess() {
                        PayAccountRequest.queryPayAccount(new PayAccountRequest.PayAccountCallback() {

                            @Override
                            public void onSuccess(PayAccountBean.DataBean data) {
                                // After a successful charge the balance is re-queried. Without
                                // account data, or on error, the gifts dialog is closed rather
                                // than left showing a stale balance.
                                if (data != null) {
                                    VoiceLiveRoomActivity.getGiftsDialog(VoiceLiveRoomActivity.this).setTotalMoney(data.getGold());
                                    ChargePayManager.getInstance().dismissDialog();

                                } else {
                                    ChargePayManager.getInstance().dismissDialog();
                                    VoiceLiveRoomActivity.getGiftsDialog(VoiceLiveRoomActivity.this).dismiss();
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                                ChargePayManager.getInstance().dismissDialog();
                                VoiceLiveRoomActivity.getGiftsDialog(VoiceLiveRoomActivity.this).dismiss();
                            }
                        });


                        // Analytics failures are caught so tracking can never break the charge
                        // flow.
                        try {
                            Map<String, Object> mapArgs = new HashMap<>();
                            mapArgs.put("table_room_action", "table_room_charge_ok");
                            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", mapArgs);
                        } catch (Exception ex) {
                            ex.printStackTrace();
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



    @Override
    public void onPermissionsGranted() {
        // Joining and loading seats begin only once permissions have been granted.
        joinRoom();
        loadSeatList();
        setupRoomView();
        try {
            Map<String, Object> mapArgs = new HashMap<>();
            mapArgs.put("table_room_action", "enter");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", mapArgs);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onKeyboardHeightChanged(boolean visible, int height) {
        // While the topic edit dialog is showing, it owns the keyboard, so the message bar is not
        // moved.
        if (dialogHelper != null && dialogHelper.isShowing()) {
            return;
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mMessageEdit.getLayoutParams();
        // The edit bar is lifted by the keyboard height and hidden when the keyboard closes. For
        // example, a height of 0 on close resets the margin.
        params.bottomMargin = height;
        mMessageEdit.setLayoutParams(params);

        if (visible) {
            mMessageEdit.setEditClicked();
            if (mMessageList != null) {
                mMessageList.reset();
            }

        } else {
            mMessageEdit.setVisibility(View.GONE);
        }
    }


    @Override
    public void finish() {

        // Stopping a MediaPlayer that was never prepared throws IllegalStateException; it is
        // caught here so the rest of the teardown (leaving the room, releasing RTC and RTM) still
        // runs.
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }

        // Clearing every pending message and callback also drops the five-minute runnable posted
        // after joining, so it cannot fire against a finished activity.
        if (handler != null) {
            handler.removeMessages(MSG_AUTO_EXIT);
            handler.removeCallbacksAndMessages(null);
        }
        // Only the anchor closes the room on the server; everyone else merely leaves it. Both
        // requests are fire-and-forget, and their results are only logged.
        if (isAnchor) {
            try {
                clearHandler();

                // roomInfo is dereferenced without a null check; any exception is swallowed by the
                // surrounding catch so finish() still completes.
                LiveCloseRoomRequest.closeLiveRoom(roomInfo.getRoomId(), new LiveCloseRoomRequest.LiveCloseRoomCallback() {
                    @Override
                    public void onSuccess(LiveCloseRoomBean.DataBean data) {
                        Logger.log("VoiceLiv_debug", "LiveCloseRoomRequest result:" + data.toString());
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e != null) {
                            Logger.log("VoiceLiv_debug", "LiveCloseRoomRequest error:" + e.getMessage());
                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            try {

                LiveRoomOutApi.leaveRoom(roomInfo.getRoomId(), new LiveRoomOutApi.LiveRoomOutCallback() {
                    @Override
                    public void onSuccess(Boolean data) {
                        Logger.log("VoiceLiv_debug", "LiveRoomOutRequest result:" + data.toString());
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e != null) {
                            Logger.log("VoiceLiv_debug", "LiveRoomOutRequest error:" + e.getMessage());
                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
        dismissDialog();
        // allMuted holds the result of bindService for the float window, so unbinding is only
        // attempted when a bind actually succeeded, and the flag is reset so it is never unbound
        // twice.
        if (allMuted) {
            unbindService(floatServiceConnection);
            allMuted=false;
        }
        KeyboardUtils.release(this);


        if (mChatService != null && mChatService.isShowing()) {
            mChatService.dismiss();
        }
        // The event handler is removed before leaving the channel so no callbacks reach this
        // activity during or after the leave.
        if (RtcManager.getInstance().getEngine() != null) {
            RtcManager.getInstance().getEngine().removeHandler(mRtcEventHandler);
            mRtcEventHandler = null;
            RtcManager.getInstance().getEngine().leaveChannel();
            RtcManager.getInstance().release();
        }

        // The order matters: the client listener is detached first, then the channel is left, then
        // logout, then release, so no RTM callback targets a finishing activity.
        RtmManager.getInstance().setClientListener(null);
        RtmManager.getInstance().leaveChannel();
        RtmManager.getInstance().logout();
        RtmManager.getInstance().release();
        // Cleared here because onPause sets it to true; without this a finished room would still
        // look active to other screens.
        sInRoom = false;

        EventBus.getDefault().post(new RoomExitEvent());

        releaseGiftResources();
        // super.finish() must come before overridePendingTransition for the exit animation to take
        // effect.
        super.finish();
        overridePendingTransition(R.anim.tb_activity_left_in, R.anim.tb_activity_right_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is the overlay-permission request. Settings.canDrawOverlays exists only
        // from API 23 (M), hence the version check.
        if (requestCode == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
                } else {
                    // The 400 ms delay gives the overlay grant time to take effect before the
                    // float service is bound.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VoiceLiveFloatWinfowServices.isFloatShowing = true;
                            Intent intent = new Intent(VoiceLiveRoomActivity.this,
                                    VoiceLiveFloatWinfowServices.class);

                            setMuteEnabled(VoiceLiveRoomActivity.this, bindService(intent, floatServiceConnection, BIND_AUTO_CREATE));

                            // The task is moved to the back so the room keeps running behind the
                            // floating window.
                            VoiceLiveRoomActivity.this.moveTaskToBack(true);
                            if (isMuteEnabled(VoiceLiveRoomActivity.this)){
                                if (getFloatWindowServices(VoiceLiveRoomActivity.this) != null) {
                                    getFloatWindowServices(VoiceLiveRoomActivity.this).updateRoomInfo(getRoomInfo(VoiceLiveRoomActivity.this));
                                }
                            }
                        }
                    }, 400);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not exit the room; it switches to the floating window instead.
        enterFloatWindow(true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.chat_room_exit_btn) {
            exitRoom();
        } else if (view.getId() == R.id.stats_close_btn) {
            closeStatsView();
        } else if (view.getId() == R.id.chat_room_share_btn) {
            gotoShare();
        } else if (view.getId() == R.id.chat_room_mini_btn) {
            enterFloatWindow(false);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_live_chat_room);
        ButterKnife.bind(this);
        parseIntentExtras(getIntent());
    }


    @Override
    public void onPause() {
        super.onPause();
        unregisterNetworkReceiver();
        // While paused, the room is recorded as active in static state, so it can be restored from
        // elsewhere.
        sInRoom = true;
        cachedRoomBean = roomInfo;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Logger.log("VoiceLiv_debug", "onRestart");
        overridePendingTransition(R.anim.tb_layout_alpha_in, R.anim.tb_layout_alpha_out);
        // Coming back to the foreground tears down the float-window binding. onResume repeats
        // this, and the flag stops a second unbind.
        if (allMuted) {
            unbindService(floatServiceConnection);
            allMuted=false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerNetworkReceiver();
        sInRoom = false;
        cachedRoomBean = null;
        if (allMuted) {
            unbindService(floatServiceConnection);
            allMuted=false;
        }
    }


    @OnClick(R.id.chat_room_tv_view_follow)
    public void requestFollowHoster() {

        UserRelationFollowingRequest.followUser(UserSession.getInstance().getAvailableUserId(), roomInfo.getUserId(), new UserRelationFollowingRequest.UserRelationFollowingListener() {
            @Override
            public void onSuccess(Boolean followed) {
                if (followed) {
                    mUnFollowInHeader.setVisibility(View.GONE);
                    ToastUtils.show("关注成功");
                    try {
                        Map<String, Object> mapArgs = new HashMap<>();
                        mapArgs.put("table_room_action", "follow_from_avator");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", mapArgs);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else {
                    ToastUtils.show("请求关注失败");
                }
            }

            @Override
            public void onError(ApiException ex) {
                if (ex != null) {
                    ToastUtils.show(ex.getMessage());
                }
            }
        });
    }

    @OnClick({R.id.chat_room_item_layout_right, R.id.chat_room_anchor_icon_bottom, R.id.chat_room_anchor_icon_top})
    public void showAudienceListView() {
        showAudienceList();
    }


    @OnClick({R.id.chat_room_tv_host_name, R.id.chat_room_img_host_icon, R.id.chat_room_tv_host_id})
    public void showHosterUserProfileView() {
        if (roomInfo != null && StringUtils.isNotEmpty(roomInfo.getUserId())) {
            showProfile(roomInfo.getUserId(), roomInfo.getIdentity());
        }
    }

    @Override
    public void onLayoutReady() {
        RelativeLayout topBar = findViewById(R.id.chat_room_top_bar);
        if (topBar != null) {
            RelativeLayout.LayoutParams layout2 = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
            // The top bar is pushed down by displayType, which is added to its existing top
            // margin.
            layout2.topMargin = layout2.topMargin + displayType;
            topBar.setLayoutParams(layout2);
        }
    }

    @Override
    public void onCustomMessageEvent(BaseEvent event) {
        // follow state of a user changed
        if (event.getType() == 23) {

            FollowUserEvent followUserEvent = (FollowUserEvent) event;
            if (StringUtils.isEqual(roomInfo.getUserId(), followUserEvent.userId)) {
                // The follow button is shown again when the host's follow state changes.
                mUnFollowInHeader.setVisibility(View.VISIBLE);
            }

        // result of a recharge
        } else if (event.getType() == 3) {
            boolean status = ((RechargeResultEvent) event).isSuccess();
            if (isInRoom) {
                ChargePayManager.getInstance().notifyResult(status);
                if (!status) {
                    ToastUtils.show("充值失败");
                }
                isInRoom = false;
            }
        }
    }

}
