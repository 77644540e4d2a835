package com.velleria.home.live.ui;

import app.dialog.MiniPersonInfoView;
import app.dialog.PaymentDialog;
import app.dialog.RechargeDialog;
import app.dialog.TopicEditDialog;
import app.dialog.VoiceLiveTopicDialog;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.LiveCloseRoomBean;
import com.velleria.base.http.api.apibeans.LiveRoomAudienceListBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.LiveRtmHistoryBean;
import com.velleria.base.http.api.apibeans.PayModelBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.ui.views.ChatRoomOneVsOneBottomBar;
import com.velleria.home.live.ui.views.MessageEditLayout;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import com.velleria.home.live.ui.views.RtcStatsView;
import com.velleria.home.live.ui.views.VoiceLiveRoomAudienceNewListDialog;
import com.velleria.home.views.gifts.TwoLinesGiftView;
import com.velleria.home.views.gifts.bean.VelleriaSendGiftInfo;
import util.Logger;
import dc.NetworkUtils;
import util.StringUtils;

import event.BaseEvent;
import event.FollowUserEvent;
import event.LeaveSeatTimeoutEvent;
import event.RechargeResultEvent;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import app.rtc.RtmManager;
import app.api.request.LiveRtmHistoryApi;
import app.api.request.LiveCohostApplyApi;
import app.api.request.UserRelationFollowingRequest;

import app.chat.message2.RtmMessageFactory;
import app.chat.message2.CmdMessageFactory;

import voice.live.ApplyQueueDialog;

import app.dialog2.BrowserDialog;
import app.pay.ChargePayManager;
import app.webbridge.JsBridge;
import app.prefs.UserSession;
import analytics.AnalyticsTracker;
import gift.sending.SendingQueueManager;

@Route(path = "/live/voice_1v1_room")
public class VoiceLiveRoomOneVsOneActivity extends AbsLiveActivity {

    /**
     * These statics are written on pause and resume to describe a room that has been minimized.
     */
    public static LiveRoomListBean.ListBean currentRoomBean;
    public static boolean roomActive;

    public Gson gson = new Gson();
    public LiveRoomListBean.ListBean roomInfo;
    public LiveRoomEnterDataBean enterData;
    public CoreService.Role role = CoreService.Role.audience;

    public boolean mIsOwner, mIsReconnecting;
    public boolean isBusy;
    public boolean isCohosting;
    public boolean audioPublished;
    public boolean autoStartFlag;
    public boolean enterDataReady;
    /**
     * This stays -1 until a host seat is known.
     */
    public int hostSeatIndex = -1;
    public int hostSeatCode = 100;
    public VoiceLiveTopicDialog mSeatManager;
    public TopicEditDialog mRoomHelper; //修改标题弹窗
    public boolean isFloatWindowBound = false; // 标记Service是否已经绑定
    public String channelName;

    /**
     * This holds the seats of the one-to-one room. The code reads index 1 as the guest seat.
     */
    public List<Seat> seats = new ArrayList<>(2);

    @BindView(R.id.room_message_list)
    public OneVsOneRoomMessageList mMessageList;
    @BindView(R.id.room_top_rtc_stats)
    public RtcStatsView mStatView;
    @BindView(R.id.one_to_one_room_bottom_control_bar)
    public ChatRoomOneVsOneBottomBar mBottomBar;
    @BindView(R.id.edit_message_layout)
    public MessageEditLayout mMessageEdit;
    @BindView(R.id.view_gift)
    public TwoLinesGiftView mTwoLinesGiftView;
    @BindView(R.id.tv_unfollow_in_room)
    public TextView mUnFollowInHeader;

    public MiniPersonInfoView mPersonInfoView;
    public ApplyQueueDialog applyQueueDialog;//连麦申请弹窗
    public VoiceLiveRoomAudienceNewListDialog audienceListDialog;


    public LiveCloseRoomBean.DataBean closeRoomData; //关闭房间

    public PayModelBean.DataBean payModel;

    public PaymentDialog mPaymentDialog;
    public RechargeDialog mAutoStartDialog;


    @OnClick(5945)
    public void closeStatsView() {
        if (mStatView != null) {
            mStatView.clearStats();
        }
    }

    /**
     * While busy, the host UI is updated instead of showing a dialog. Otherwise the confirm button
     * closes the room for the anchor and only turns off the voice for others.
     */
    @OnClick({R.id.room_top_exit_room})
    public void exitRoom() {
        if (isBusy) {
            updateHostUi(true);
        } else {
            dialog = showConfirmDialog(isCohosting ? "结束直播" : "离开房间", isCohosting ? "是否结束直播?" : "您要离开直播房间吗?", "取消", "确认", new Runnable() {
                @Override
                public void run() {
                    confirmExit(VoiceLiveRoomOneVsOneActivity.this);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    if (isAnchor(VoiceLiveRoomOneVsOneActivity.this)) {
                        closeRoomAsHost(VoiceLiveRoomOneVsOneActivity.this);
                    } else {
                        setVoiceEnabled(VoiceLiveRoomOneVsOneActivity.this, false);
                    }
                }
            });
        }
    }

    @OnClick(R.id.one_to_one_room_top_share)
    public void gotoShare() {
        BrowserDialog dialog = new BrowserDialog(this);
        dialog.loadUrl(JsBridge.getLiveRoomLinkUrl() + roomInfo.getRoomId());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the overlay-permission request. On API levels below M nothing is done
        // here.
        if (requestCode == 0) {
            // 检查版本较低的系统, 权限情况
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
                } else {
                    // The 400 ms delay runs before binding the float-window service, after overlay
                    // permission has been granted. The task then moves to the back, and the
                    // service gets room info only if binding succeeded and the service is
                    // available.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //启动服务
                            VoiceLiveFloatWinfowServices.isFloatShowing = true;
                            Intent intent = new Intent(VoiceLiveRoomOneVsOneActivity.this, VoiceLiveFloatWinfowServices.class);
                            //绑定服务传递数据
                            setServiceBound(VoiceLiveRoomOneVsOneActivity.this, bindService(intent, floatWindowConnection, Context.BIND_AUTO_CREATE));
                            VoiceLiveRoomOneVsOneActivity.this.moveTaskToBack(true);
                            if (isServiceBound(VoiceLiveRoomOneVsOneActivity.this) && getFloatWindowService(VoiceLiveRoomOneVsOneActivity.this) != null) {
                                getFloatWindowService(VoiceLiveRoomOneVsOneActivity.this).updateRoomInfo(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this));
                            }
                        }
                    }, 400);
                }
            }
        }
    }

    /**
     * Back minimizes the room instead of leaving it. Exceptions from the overlay check are
     * swallowed so back never crashes.
     */
    @Override
    public void onBackPressed() {
        try {
            checkOverlayPermissionAndMinimize(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_live_1v1_chat_room);
        ButterKnife.bind(this);
        parseIntentData(getIntent());
    }

    /**
     * Pausing marks the room as running in the background and publishes its info through static
     * fields. onResume clears both, so the statics only show a room while this screen is not in
     * the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        unregisterNetworkReceiver();
        roomActive = true;
        currentRoomBean = roomInfo;
    }

    /**
     * Returning from the background drops the float window, using the same guarded unbind as
     * onResume.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        Logger.d("VoiceLiv_debug", "onRestart");
        overridePendingTransition(R.anim.tb_layout_alpha_in, R.anim.tb_layout_alpha_out);
        //解绑服务
        if (isFloatWindowBound) {
            unbindService(floatWindowConnection);
            isFloatWindowBound = false;
        }
    }

    @OnClick(R.id.tv_unfollow_in_room)
    public void requestFollowHoster() {
        UserRelationFollowingRequest.followUser(UserSession.getInstance().getAvailableUserId(), roomInfo.getUserId(), new UserRelationFollowingRequest.UserRelationFollowingListener() {
            @Override
            public void onError(ApiException throwing) {
                if (throwing != null) {
                    ToastUtils.show(throwing.getMessage());
                }
            }

            @Override
            public void onSuccess(Boolean response) {
                // Only a true response hides the follow button. False is reported as a failed
                // request.
                if (response) {
                    mUnFollowInHeader.setVisibility(View.GONE);
                    ToastUtils.show("关注成功");
                } else {
                    ToastUtils.show("请求关注失败");
                }
            }
        });
    }

    /**
     * 显示房间观众列表
     */
    @OnClick(R.id.one_to_one_room_control_bar_participants)
    public void showAudienceListView() {
        // Without a network connection the audience list is not opened at all.
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        if (audienceListDialog == null) {
            audienceListDialog = new VoiceLiveRoomAudienceNewListDialog(this);
        }
        audienceListDialog.loadInitialData(roomInfo.getRoomId(), roomInfo.getUserId(), isCohosting, new VoiceLiveRoomAudienceNewListDialog.ForceLeaveListener() {
            @Override
            public void onForceLeave(LiveRoomAudienceListBean.ListBean bean, int pos) {
                invokeAddAudience(VoiceLiveRoomOneVsOneActivity.this, bean, pos);
            }
        }, new VoiceLiveRoomAudienceNewListDialog.ProfileClickListener() {
            @Override
            public void onProfileClick(LiveRoomAudienceListBean.ListBean bean) {
                // Identity "3" is the random identity. Viewing profiles is refused in either
                // direction, whether the viewer or the target uses it.
                if (StringUtils.equals("3", getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).getIdentity())) {
                    ToastUtils.show("您当前使用随机身份，无法查看其他人资料");
                    return;
                }
                if (StringUtils.equals("3", bean.getIdentity())) {
                    ToastUtils.show("对方为随机身份，无法查看资料");
                    return;
                }
                // The null check on bean comes after bean.getIdentity() has already been called
                // above, so it only protects the user-id check.
                if (bean != null && StringUtils.isNotEmpty(bean.getUserId())) {
                    openUserProfileCard(VoiceLiveRoomOneVsOneActivity.this, bean.getUserId(), bean.getIdentity() + "");
                }
            }
        }, new VoiceLiveRoomAudienceNewListDialog.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getAudienceDialog(VoiceLiveRoomOneVsOneActivity.this).reset();
                refreshAudienceList(VoiceLiveRoomOneVsOneActivity.this);
            }
        });
    }

    /**
     * 点击房主头像或名称打开资料
     */
    @OnClick({R.id.one_to_one_room_background_icon, R.id.one_to_one_room_owner_name, R.id.one_to_one_room_top_host_icon})
    public void showHosterUserProfileView() {
        if (roomInfo != null && StringUtils.isNotEmpty(roomInfo.getUserId())) {
            showUserProfileCard(roomInfo.getUserId(), roomInfo.getIdentity());
        }
    }


    @OnClick(R.id.one_to_one_room_top_title)
    public void showTopicCard() {
        if (mSeatManager == null) {
            mSeatManager = new VoiceLiveTopicDialog(VoiceLiveRoomOneVsOneActivity.this);
        }

        mSeatManager.setListBean(roomInfo);
        mSeatManager.setTopic(roomInfo.getTitle());
        mSeatManager.showTopic();
    }


    /**
     * 修改直播房间名称
     */
    @OnClick(R.id.chat_room_bottom_controlbar_additional)
    public void showTopicEditCardView() {
        // Only a co-hosting user can edit the topic. An open message editor is hidden with its
        // keyboard first, so the two inputs do not overlap.
        if (!isCohosting) {
            return;
        }

        if (mMessageEdit != null && mMessageEdit.getVisibility() == View.VISIBLE) {
            mMessageEdit.setVisibility(View.GONE);
            hideInput(mMessageEdit.getMessageEdit());
        }

        if (mRoomHelper == null) {
            mRoomHelper = new TopicEditDialog(VoiceLiveRoomOneVsOneActivity.this);
            mRoomHelper.setListener(topicListener);
        }

        mRoomHelper.showText(roomInfo.getTitle());
    }

    public static void minimizeRoom(VoiceLiveRoomOneVsOneActivity activity, boolean finish) {
        activity.checkOverlayPermissionAndMinimize(finish);
    }

    public static CoreService.Role getRole(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.role;
    }

    public static void updateSeat(VoiceLiveRoomOneVsOneActivity activity, Seat seat) {
        activity.onSeatUpdated(seat);
    }

    public static void removeSeat(VoiceLiveRoomOneVsOneActivity activity, Seat seat) {
        activity.onSeatRemoved(seat);
    }

    public static void closeConfirmDialog(VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissConfirmDialog();
    }

    /**
     * 确认是否允许该用户入座
     */
    private void showAllowSeatDialog(RtmMsg.FromUserBean user, boolean fromRequest) {
        // Any open confirm dialog is dismissed first, because the single dialog field is about to
        // be replaced.
        dismissConfirmDialog();
        dialog = showConfirmDialog("提示", String.format("将允许（%s）入座，参与聊天", user.getUName()), "取消", "确认", new Runnable() {
            @Override
            public void run() {
                onSeatInviteCancel(VoiceLiveRoomOneVsOneActivity.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                onSeatInviteConfirm(VoiceLiveRoomOneVsOneActivity.this);
                int seatIndex = findEmptySeatIndex(VoiceLiveRoomOneVsOneActivity.this);
                if (seatIndex < 0) {
                    ToastUtils.show("已经没有空座位了");
                } else {
                    if (checkUserAllowed(VoiceLiveRoomOneVsOneActivity.this, user.getUid())) {
                        ToastUtils.show(String.format("%s 已经入座了", user.getUName()));
                        return;
                    }
                    inviteToSeat(VoiceLiveRoomOneVsOneActivity.this, seatIndex, user, fromRequest);
                }
            }
        });
    }

    /**
     * Gift queue and view release are in one try block. If the queue release throws, the view is
     * not released.
     */
    private void releaseGiftResources() {
        try {
            SendingQueueManager.getInstance().release();
            if (mTwoLinesGiftView != null) {
                mTwoLinesGiftView.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The service is unbound on resume as well as on restart, and the bound flag guards both
     * paths. Without the flag, unbindService would be called on a connection that is not bound and
     * throw.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerNetworkReceiver();
        roomActive = false;
        currentRoomBean = null;
        //解绑服务
        if (isFloatWindowBound) {
            unbindService(floatWindowConnection);
            isFloatWindowBound = false;
        }
    }

    /**
     * 处理关注、充值结果与离座事件
     *
     * @param event
     */
    @Override
    public void onCustomMessageEvent(BaseEvent event) {
        // The event is cast by its type code, so a type code must always arrive with the matching
        // event class or the cast throws. A follow event shows the follow button again only when
        // it concerns this room's host.
        if (event.getType() == 23) {
            if (StringUtils.equals(roomInfo.getUserId(), ((FollowUserEvent) event).userId)) {
                mUnFollowInHeader.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Which flag is set decides who gets a recharge result: a pending audio payment first,
        // then auto-start, and otherwise a plain successful payment goes on to apply for
        // co-hosting. Each flag is cleared after use, so one result is handled only once.
        if (event.getType() == 3) {
            boolean success = ((RechargeResultEvent) event).isSuccess();
            if (audioPublished) {
                ChargePayManager.getInstance().notifyResult(success);
                if (!success) {
                    ToastUtils.show("支付失败");
                }
                audioPublished = false;
            } else if (autoStartFlag) {
                ChargePayManager.getInstance().notifyResult(success);
                if (!success) {
                    ToastUtils.show("充值失败");
                }
                autoStartFlag = false;
            } else {
                if (success) {
                    applyForCohost();
                } else {
                    ToastUtils.show("支付失败");
                }
            }
        } else if (event.getType() == 26) {
            try {
                releaseSeat(((LeaveSeatTimeoutEvent) event).seatIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both branches end the same way: a notice line, then a greeting sent to the channel and shown
     * locally. The greeting therefore appears even when the history request fails.
     */
    private void fetchRtmHistory() {
        LiveRtmHistoryApi.fetchHistory(roomInfo.getRtmChannelId(), enterData.getRtmToken(), new LiveRtmHistoryApi.Callback() {
            @Override
            public void onError(ApiException throwing) {
                if (throwing != null) {
                    Logger.d("VoiceLiv_debug", "LiveRtmHistoryRequest error :" + throwing.getMessage());
                }
                RtmMsg rtmMsg = RtmMessageFactory.getInstance().createNoticeMessage(OneVsOneRoomMessageList.MESSAGE_TEXT_FOUR);
                mMessageList.addSystemMessage(rtmMsg);
                // 进入直播间发一条消息
                rtmMsg = RtmMessageFactory.getInstance().createUserChatMessage(OneVsOneRoomMessageList.MESSAGE_TEXT_ONE, isAnchor(VoiceLiveRoomOneVsOneActivity.this), isOwnerMode(VoiceLiveRoomOneVsOneActivity.this), getRoomInfo(VoiceLiveRoomOneVsOneActivity.this), getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));
                RtmManager.getInstance().sendChannelMessageWithHistory(getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(rtmMsg, RtmMsg.class), false);
                mMessageList.addChatMessage(rtmMsg);
            }

            @Override
            public void onSuccess(List<LiveRtmHistoryBean.DataBean> data) {
                // Only entries with a non-empty payload that parse to type "chat_msg" are
                // replayed. A null or empty list just skips the replay.
                if (data != null && data.size() > 0) {
                    List<RtmMsg> history = new ArrayList<>();
                    for (LiveRtmHistoryBean.DataBean s : data) {
                        if (s != null && StringUtils.isNotEmpty(s.getPayload())) {
                            RtmMsg rtmMsg = getGson(VoiceLiveRoomOneVsOneActivity.this).fromJson(s.getPayload(), RtmMsg.class);
                            if (rtmMsg != null && StringUtils.equals("chat_msg", rtmMsg.getType())) {
                                history.add(rtmMsg);
                            }
                        }
                    }
                    if (history.size() > 0) {
                        mMessageList.addChatMessages(history);
                    }
                }
                RtmMsg rtmMsg = RtmMessageFactory.getInstance().createNoticeMessage(OneVsOneRoomMessageList.MESSAGE_TEXT_FOUR);
                mMessageList.addSystemMessage(rtmMsg);
                // 进入房间默认发一句招呼语
                rtmMsg = RtmMessageFactory.getInstance().createUserChatMessage(OneVsOneRoomMessageList.MESSAGE_TEXT_ONE, isAnchor(VoiceLiveRoomOneVsOneActivity.this), isOwnerMode(VoiceLiveRoomOneVsOneActivity.this), getRoomInfo(VoiceLiveRoomOneVsOneActivity.this), getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));
                RtmManager.getInstance().sendChannelMessageWithHistory(getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(rtmMsg, RtmMsg.class), false);
                mMessageList.addChatMessage(rtmMsg);
            }
        });
    }


    /**
     * The top bar is pushed down by pageHost on top of its existing margin. This assumes its
     * parent is a LinearLayout, or the cast fails.
     */
    @Override
    public void onLayoutReady() {
        RelativeLayout header = (RelativeLayout) findViewById(R.id.chat_room_top_bar);
        if (header != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) header.getLayoutParams();
            layoutParams.topMargin += pageHost;
            header.setLayoutParams(layoutParams);
        }
    }

    /**
     * While the topic editor is showing, keyboard changes are ignored so the message editor does
     * not move. Otherwise the editor's bottom margin follows the keyboard height, and the editor
     * hides when the keyboard closes.
     */
    @Override
    public void onKeyboardHeightChanged(boolean visible, int keyboardHeight) {
        if (mRoomHelper != null && mRoomHelper.isShowing()) {
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mMessageEdit.getLayoutParams();
        lp.bottomMargin = keyboardHeight;
        mMessageEdit.setLayoutParams(lp);
        if (visible) {
            mMessageEdit.setEditClicked();
            if (mMessageList != null) {
                mMessageList.resetScrollState();
            }
        } else {
            mMessageEdit.setVisibility(View.GONE);
        }
    }


    /**
     * The channel is joined before the seats load and the UI is built. Analytics failures are
     * caught so they cannot stop room entry.
     */
    @Override
    public void onPermissionsGranted() {
        //加入RTM频道
        joinRtmChannel();
        //初始化麦位
        loadSeatList();
        //房间UI
        initRoomUi();
        //上报统计
        try {
            Map<String, Object> data = new HashMap<>();
            data.put("1v1_pub_room_action", "enter");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static CoreService.Role setRole(VoiceLiveRoomOneVsOneActivity activity, CoreService.Role role) {
        activity.role = role;
        return role;
    }

    /**
     * The server application comes first. Only when it returns true is a peer command sent to the
     * host's Agora id. Analytics are recorded on every call, whatever the result.
     */
    private void applyForCohost() {
        LiveCohostApplyApi.applyCohost(roomInfo.getRoomId(), channelName, new LiveCohostApplyApi.LiveCohostApplyListener() {
            @Override
            public void onError(ApiException throwing) {
                Logger.d("VoiceLiv_debug", "LiveCohostApplyRequest error:" + (throwing != null ? throwing.getMessage() : null));
                if (throwing != null) {
                    ToastUtils.show(throwing.getMessage());
                }
            }

            @Override
            public void onSuccess(Boolean response) {
                Logger.d("VoiceLiv_debug", "LiveCohostApplyRequest result:" + response);
                //显示申请连麦
                if (response) {
                    RtmMsg rtmMsg = CmdMessageFactory.getInstance().createCmdMessage(2, "", isAnchor(VoiceLiveRoomOneVsOneActivity.this), isOwnerMode(VoiceLiveRoomOneVsOneActivity.this), getRoomInfo(VoiceLiveRoomOneVsOneActivity.this), getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));
                    RtmManager.getInstance().sendPeerMessage(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getAgoraId(), getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(rtmMsg, RtmMsg.class), new ResultCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            ToastUtils.show("已申请，等待上麦中");
                            // The RTM callback may not run on the main thread, so the bottom bar
                            // is updated through runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBottomBar.setSeatRequested();
                                }
                            });
                        }

                        @Override
                        public void onFailure(ErrorInfo errorInfo) {
                            ToastUtils.show("请求发送失败，请稍后再试");
                        }
                    });

                }
            }
        });
        //上报统计
        try {
            Map<String, Object> data = new HashMap<>();
            data.put("1v1_pub_room_action", "apply");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This is the entry point for asking to co-host. It returns early while already co-hosting or
     * busy, so repeated taps do not start a second payment flow.
     */
    private void tryApplyForSeat() {
        if (isCohosting || isBusy) {
            return;
        }
        // The owner does not apply for a seat once enter data has loaded, unless it is
        // reconnecting. A reconnecting owner goes through the payment check like anyone else.
        if (mIsOwner && enterDataReady && !mIsReconnecting) {
            return;
        }
        // Seat 1 is the single guest seat in this one-to-one room, so status 1 there blocks a
        // second applicant. This needs at least two entries in seats, otherwise get(1) throws.
        if (seats.get(1).getStatus() == 1) {
            ToastUtils.show("当前有人连麦, 请稍后再试");
            return;
        }
        ensurePayData();
    }

    /**
     * The sender description is built from the current co-host and busy state, so a gift message
     * reflects the role at the moment it is sent.
     */
    private void sendGiftMessage(VelleriaSendGiftInfo giftInfo) {

        RtmMsg.FromUserBean fromUserBean = RtmMessageFactory.getInstance().buildFromUser(isCohosting, isBusy, roomInfo, enterData);

        RtmMsg rtmMsg = CmdMessageFactory.getInstance().createGiftCmdMessage(giftInfo, fromUserBean);
        RtmManager.getInstance().sendChannelMessage(gson.toJson(rtmMsg, RtmMsg.class));
    }
}
