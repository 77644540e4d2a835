package com.velleria.home.live.ui;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiEditText;
import androidx.emoji.widget.EmojiTextView;

import app.dialog.PaymentDialog;
import app.dialog.TopicEditDialog;
import app.dialog.VoiceEffectDialog;
import app.api.request.LiveAddBlackListApi;
import app.api.request.LiveMuteApi;
import app.api.request.LiveRoomModifyRequest;
import app.api.request.InviteCohostRequest;
import app.api.request.OtherUserProfileRequest;
import app.api.request.PayOrderCheckApi;
import app.chat.message2.CmdMessageFactory;
import app.rtc.RtmManager;
import analytics.AnalyticsTracker;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.velleria.base.http.api.apibeans.LiveAddBlackListBean;
import com.velleria.base.http.api.apibeans.LiveCloseRoomBean;
import com.velleria.base.http.api.apibeans.LiveInvitedBean;
import com.velleria.base.http.api.apibeans.LiveRoomAudienceListBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.LiveSeatListBean;
import com.velleria.base.http.api.apibeans.PayModelBean;
import com.velleria.base.http.api.apibeans.PayOrderBean;
import com.velleria.base.http.api.apibeans.PayOrderCheckBean;
import com.velleria.base.http.api.apibeans.UserMiniProfileBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.cmd.SeatInfo;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOne;
import com.velleria.home.live.ui.views.ChatRoomOneVsOneBottomBar;
import com.velleria.home.live.ui.views.MessageEditLayout;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import com.velleria.home.live.ui.views.VoiceLiveRoomAudienceNewListDialog;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.gifts.VelleriaGiftsDialog;
import com.velleria.home.views.gifts.bean.Gift2User;
import com.velleria.home.views.gifts.bean.VelleriaSendGiftInfo;
import util.StringUtils;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import toast.ToastUtils;
import org.json.JSONObject;

import wechat.WxApiManager;

@Route(path = "/live/voice_1v1_room")
public class VoiceLiveRoomOneVsOneActivity extends AbsLiveActivity {
    @BindView(4855)
    public FrameLayout mEditTopicLayout;

    @BindView(6114)
    public EmojiTextView mTopicTv;
    @BindView(5122)
    public EmojiTextView mOwnerName;
    @BindView(6248)
    public AppCompatImageView mOwnerVicon;
    @BindView(5119)
    public FeedAvatarImageView mOwnerAvatar;
    @BindView(6236)
    public TextView mUnFollowInHeader;

    @BindView(5424)
    public MessageEditLayout mMessageEdit;
    @BindView(4633)
    public OneVsOneRoomMessageList mMessageList;
    @BindView(4630)
    public ChatRoomOneVsOneBottomBar mBottomBar;
    @BindView(4632)
    public ChatRoomHostPanelOneVsOne mHostPanel;
    @BindView(5429)
    public TextView mMessageUnreadTv;

    public VoiceLiveFloatWinfowServices floatWindowService;

    public Gson gson = new Gson();
    public boolean enterDataReady;

    public LiveRoomListBean.ListBean roomInfo;
    public LiveRoomEnterDataBean enterData;
    public boolean mIsOwner;
    public boolean isCohosting;
    public boolean isBusy;

    /**
     * -1 means no host seat index has been set yet; setSeatIndex and getSeatIndex read and write
     * this value unchanged.
     */
    public int hostSeatIndex = -1;
    /**
     * This is the what-code of the timer message in the handler, and getMaxSeats returns it too.
     * Changing it changes both, and a message already queued under the old code would no longer be
     * removed by releaseHandler.
     */
    public int hostSeatCode = 100;

    public CoreService.Role role = CoreService.Role.audience;
    public VelleriaGiftsDialog giftsDialog;
    public String channelName;

    public List<LiveSeatListBean.DataBean> seatList = new ArrayList<>();
    public HashMap<String, Long> lastSendTimes = new HashMap<>();
    public HashMap<String, Integer> countMap = new HashMap<>();

    public boolean autoStartFlag;
    public PaymentDialog callManager;
    public boolean audioPublished;
    public MediaPlayer bgmPlayer;

    public LiveCloseRoomBean.DataBean closeRoomData;
    public PayModelBean.DataBean payModel;
    public TopicEditDialog mRoomHelper;
    public VoiceEffectDialog voiceEffectDialog;
    public VoiceLiveRoomAudienceNewListDialog audienceListDialog;
    /**
     * This flag is static, so every instance of this activity in the process shares it;
     * getRoomActiveFlag hands out this same object.
     */
    public static AtomicBoolean roomActive2 = new AtomicBoolean(false);

    private void initRoomUi() {
        // mIsOwner is set to true here whatever the role is, before any of the room UI is filled
        // in.
        mIsOwner = true;
        addKeyboardListener();

        mOwnerAvatar.setAvator(roomInfo.getAvatorUrl(), false);
        try{
            // The verified icon is only ever made visible here, and only for user type 8.
            // Otherwise it keeps its layout visibility, and any exception in this block is logged
            // and swallowed.
            if(roomInfo != null && roomInfo.getUserType() == 8){
                mOwnerVicon.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        mOwnerName.setText(roomInfo.getUserName());
        mTopicTv.setText(roomInfo.getTitle());

        // An audience member cannot edit the topic, so this path asks the server for the follow
        // state. Only a result that is present and says "not follower" shows the unfollow button;
        // a null body or a missing extend hides it.
        if (!isCohosting) {
            mEditTopicLayout.setVisibility(View.INVISIBLE);
            // 查询关注状态
            OtherUserProfileRequest.queryOtherProfile(roomInfo.getUserId(), new OtherUserProfileRequest.OtherUserProfileCallback() {
                @Override
                public void onSuccess(UserProfileBean.DataBean dataBean) {
                    if (dataBean != null && dataBean.getExtend()!= null && !dataBean.getExtend().isIs_follower()) {
                        mUnFollowInHeader.setVisibility(View.VISIBLE);
                    } else {
                        mUnFollowInHeader.setVisibility(View.GONE);
                    }
                }
                // On a query error the unfollow button keeps whatever visibility it already had.
                @Override
                public void onError(ApiException exception) {
                }
            });
        } else {
            mUnFollowInHeader.setVisibility(View.GONE);
            mEditTopicLayout.setVisibility(View.VISIBLE);
        }

        mHostPanel.setPanelListener(mSeatClickListener);
        mHostPanel.setMyInfo(role, enterData.getAgoraId());
        mHostPanel.setLiveRoomData(roomInfo);

        mMessageList.setItemClickCallback(messageListener);
        mBottomBar.setBottomBarListener(mBottomBarListener);
        mBottomBar.setRole(role);
        mMessageEdit.setMessageEditListener(mMessageEditListener);
        // Seat layout is refreshed only after the panel, bar and edit listeners are attached, so
        // clicks raised during the refresh reach a handler.
        refreshSeatLayout();
        mMessageList.setScrollBusinessListener(new OneVsOneRoomMessageList.ScrollBusinessListener() {
            @Override
            public void onPausedChanged(boolean paused) {
                mMessageUnreadTv.setVisibility(paused ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onUnreadChanged(int unreadCount) {
                // The count is formatted as text, for example 3 gives "3 条新消息".
                mMessageUnreadTv.setText(String.format("%s 条新消息", unreadCount));
            }
        });
        mMessageUnreadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMessageList.resetScrollState();
            }
        });

        findViewById(R.id.chat_room_mini_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If minimizing fails, the error is only logged and the room stays open in
                    // full view.
                    minimizeRoom(VoiceLiveRoomOneVsOneActivity.this, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        loadGiftsAndBalance();
        registerGiftListener();
        Map<String, Object> properties = new HashMap<>();
        properties.put("chat_action", "entry");
        AnalyticsTracker.getInstance().trackObjectEvent("chat_event",properties);
    }

    private void inviteFromMiniProfile(UserMiniProfileBean.DataBean user) {
        String uid = user.getU_id();
        sendInvite(uid);
        try{
            Map<String,Object> analysEvent = new HashMap<>();
            analysEvent.put("1v1_pub_room_action","mini_profile_invite");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event",analysEvent);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void sendInvite(String uid) {
        InviteCohostRequest.inviteCohost(roomInfo.getRoomId(), uid, 1, new InviteCohostRequest.InviteCohostListener() {
            @Override
            public void onSuccess(LiveInvitedBean.DataBean respData) {
                // The peer message needs the invitee's Agora id. A missing response or an empty id
                // counts as a failed invite, and nothing is sent over RTM.
                if (respData != null && StringUtils.isNotEmpty(respData.getAgoraId())) {
                    RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(1,
                            "", isAnchor(VoiceLiveRoomOneVsOneActivity.this),
                            isOwnerMode(VoiceLiveRoomOneVsOneActivity.this), getRoomInfo(VoiceLiveRoomOneVsOneActivity.this),
                            getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));

                    // The success toast waits for RTM delivery of the peer message, not for the
                    // HTTP invite, so a server-side invite can exist while the user sees "发送邀请失败".
                    RtmManager.getInstance().sendPeerMessage(
                            respData.getAgoraId(), getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(msg, RtmMsg.class),
                            new ResultCallback() {
                                @Override
                                public void onSuccess(Object o) {
                                    ToastUtils.show("发送邀请成功，等待对方确认");
                                }

                                @Override
                                public void onFailure(ErrorInfo errorInfo) {
                                    ToastUtils.show("发送邀请失败");
                                }
                            });
                } else {
                    ToastUtils.show("发送邀请失败");
                }
            }

            @Override
            public void onError(ApiException exception) {
                // A null exception shows no toast, so the user gets no feedback.
                if (exception != null) {
                    ToastUtils.show(exception.getMessage());
                }
            }
        });
    }

    /**
     * 退会确认对话框
     */
    private void showLeaveConfirm() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On confirm the order is: update the count, broadcast command 202 on the channel,
                // then turn voice back on. The broadcast is built from the current room and enter
                // data, so it must go out before either of them is torn down.
                setLoadingDialog(VoiceLiveRoomOneVsOneActivity.this,
                        showTwoButtonDialog(VoiceLiveRoomOneVsOneActivity.this, "提示",
                                "离开房间，将自动结束此聊天室",
                                "取消", "确认", new Runnable() {
                            @Override
                            public void run() {
                                triggerUpdateInfo(VoiceLiveRoomOneVsOneActivity.this);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                triggerUpdateCount(VoiceLiveRoomOneVsOneActivity.this);
                                RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(202,
                                        "", isAnchor(VoiceLiveRoomOneVsOneActivity.this), isOwnerMode(VoiceLiveRoomOneVsOneActivity.this),
                                        getRoomInfo(VoiceLiveRoomOneVsOneActivity.this), getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));
                                RtmManager.getInstance().sendChannelMessage(getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(msg, RtmMsg.class));
                                setVoiceEnabled(VoiceLiveRoomOneVsOneActivity.this, true);
                            }
                        }));
            }
        });
    }

    /**
     * 踢出用户确认对话框
     */
    private void showKickConfirm(final LiveRoomAudienceListBean.ListBean user, final int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String content = String.format("将用户（%s）踢出房间", user.getUserName());
                setDialog2(VoiceLiveRoomOneVsOneActivity.this,
                        showCommonDialog(VoiceLiveRoomOneVsOneActivity.this, "提示", content, "取消", "确认",
                                new Runnable() {
                            @Override
                            public void run() {
                                triggerUpdateView(VoiceLiveRoomOneVsOneActivity.this);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                triggerUpdateUi(VoiceLiveRoomOneVsOneActivity.this);
                                RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(200,
                                        "", isAnchor(VoiceLiveRoomOneVsOneActivity.this), isOwnerMode(VoiceLiveRoomOneVsOneActivity.this),
                                        getRoomInfo(VoiceLiveRoomOneVsOneActivity.this), getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));
                                // The kick is a peer message to the user's Agora id, and the toast
                                // reports only the RTM outcome.
                                RtmManager.getInstance().sendPeerMessage(user.getAgoraId(),
                                        getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(msg, RtmMsg.class),
                                        new ResultCallback() {
                                            @Override
                                            public void onFailure(ErrorInfo errorInfo) {
                                                ToastUtils.show("请求失败 请稍后再试");
                                            }

                                            @Override
                                            public void onSuccess(Object o) {
                                                ToastUtils.show("用户已被踢出房间");
                                            }
                                        });
                                // The blacklist call is sent whether or not the peer message
                                // succeeds, and its result is ignored.
                                LiveAddBlackListApi.addBlackList(user.getUserId(),
                                        getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId(),
                                        new LiveAddBlackListApi.Callback() {
                                            @Override
                                            public void onError(ApiException exception) {
                                            }

                                            @Override
                                            public void onSuccess(LiveAddBlackListBean.DataBean dataBean) {
                                            }
                                        });
                                // Removal from the audience dialog happens at once, without
                                // waiting for either request. The position must still match the
                                // row in the dialog's list, or the wrong entry is removed.
                                if (getAudienceDialog(VoiceLiveRoomOneVsOneActivity.this) != null) {
                                    getAudienceDialog(VoiceLiveRoomOneVsOneActivity.this).removeAudience(position);
                                }
                            }
                        }));
            }
        });
    }

    private void muteSeat(Seat seat, boolean mute) {
        if (seat != null && seat.getUserInfo() != null) {
            // In all-mute mode single-seat mute requests are refused before any request goes out.
            // A seat with no user is ignored without a message.
            if (enterData.isAllMute()) {
                ToastUtils.show("全场静音模式 不允许进行操作");
                return;
            }
            LiveMuteApi.mute(roomInfo.getRoomId(), seat.getUserInfo().getUid(), mute,
                    new VoiceLiveRoomOneVsOneActivityMuteSeatCallback(this, seat, mute));
        }
    }

    private void muteOwnSeat(Seat seat, boolean mute) {
        if (seat != null && seat.getUserInfo() != null) {
            // The request uses the current user's own id, not the seat occupant's id; the seat is
            // passed only so the callback can update it.
            LiveMuteApi.mute(roomInfo.getRoomId(), enterData.getUserId(), mute,
                    new VoiceLiveRoomOneVsOneActivityMuteSelfCallback(this, mute, seat));
        }
    }

    /**
     * 设置全场静音
     */
    private void requestAllMute(boolean allMute) {
        String body;
        try {
            JSONObject object = new JSONObject();
            object.put("roomId", roomInfo.getRoomId());
            object.put("allMute", allMute);
            body = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // If building the JSON fails, the request is still sent, with the body "{}".
            body = "{}";
        }
        LiveRoomModifyRequest.modify(body, new VoiceLiveRoomOneVsOneActivityAllMuteCallback(this, allMute));
    }

    private void sendTimerMessage() {
        Handler handler = this.handler;
        if (handler != null) {
            // The message uses hostSeatCode (100) as its what-code, the same code releaseHandler
            // removes.
            Message message = handler.obtainMessage(hostSeatCode);
            this.handler.sendMessage(message);
        }
    }

    private void releaseHandler() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeMessages(hostSeatCode);
        }
        // Once the handler is null, sendTimerMessage and later releases do nothing.
        this.handler = null;
    }

    private void startPay(final PayOrderBean.PayOrderDataBean order, String channel) {
        // Channel names are matched without regard to case. Any channel other than alipay or
        // weixin does nothing.
        if ("alipay".equalsIgnoreCase(channel)) {
            // 支付宝支付需在子线程中调用
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // PayTask.payV2 blocks until the Alipay flow returns, which is why this runs
                    // on its own thread. The check below starts only after payV2 has returned.
                    new PayTask(VoiceLiveRoomOneVsOneActivity.this).payV2(order.getContext().getAlipay(), true);
                    // The payV2 result is discarded, and success is decided only by the server
                    // check of the trade number.
                    PayOrderCheckApi.check(order.getTrade_no(), new PayOrderCheckApi.CheckCallback() {
                        @Override
                        public void onError(ApiException exception) {
                            if (exception != null) {
                                ToastUtils.show(exception.getMessage());
                            } else {
                                ToastUtils.show("支付失败 请稍后再试");
                            }
                        }

                        @Override
                        public void onSuccess(PayOrderCheckBean.PayOrderCheckDataBean dataBean) {
                            if (dataBean.isSuccess()) {
                                ToastUtils.show("支付成功");
                                refreshAfterPay(VoiceLiveRoomOneVsOneActivity.this);
                            } else {
                                ToastUtils.show("支付失败");
                            }
                        }
                    });
                }
            };
            new Thread(payRunnable).start();
        } else if ("weixin".equalsIgnoreCase(channel) && order != null && order.getContext() != null) {
            PayOrderBean.PayOrderDataBean.ContextBean context = order.getContext();
            // The trade number is kept in channelName, the field setTradeNo also writes; only the
            // WeChat branch stores it.
            channelName = order.getTrade_no();
            PayReq req = new PayReq();
            req.appId = context.getAppid();
            req.partnerId = context.getPartnerid();
            req.prepayId = context.getPrepayid();
            req.nonceStr = context.getNoncestr();
            req.timeStamp = context.getTimestamp();
            req.packageValue = context.getPack_age();
            req.sign = context.getSign();
            req.extData = "";
            // If WeChat is not installed, no request is sent and only a toast appears.
            if (WxApiManager.getApi().isWXAppInstalled()) {
                WxApiManager.getApi().sendReq(req);
            } else {
                ToastUtils.show("支付失败，请安装微信后重试");
            }
        }
    }

    /**
     * Synchronized on the activity. Playback starts only while cohosting and only if a player
     * exists, and exceptions from start are logged and swallowed.
     */
    private synchronized void startBgm() {
        try {
            if (bgmPlayer != null && isCohosting) {
                bgmPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AtomicBoolean getRoomActiveFlag() {
        return roomActive2;
    }

    public static LiveRoomEnterDataBean getRoomEnterData(VoiceLiveRoomOneVsOneActivity a) {
        return a.enterData;
    }

    public static Gson getGson(VoiceLiveRoomOneVsOneActivity a) {
        return a.gson;
    }

    public static void sendGiftToRoom(VoiceLiveRoomOneVsOneActivity a, VelleriaSendGiftInfo gift) {
        a.sendGiftToChannel(gift);
    }

    /**
     * This returns hostSeatCode, the handler code, not a count taken from seatList.
     */
    public static int getMaxSeats(VoiceLiveRoomOneVsOneActivity a) {
        return a.hostSeatCode;
    }

    /**
     * This reads isBusy, not mIsOwner.
     */
    public static boolean isOwnerMode(VoiceLiveRoomOneVsOneActivity a) {
        return a.isBusy;
    }

    /**
     * The caller's list is stored as-is, so later changes the caller makes to it show up in
     * seatList.
     */
    public static List setSeatList(VoiceLiveRoomOneVsOneActivity a, List list) {
        a.seatList = list;
        return a.seatList;
    }

    public static VoiceLiveFloatWinfowServices getFloatWindowService(VoiceLiveRoomOneVsOneActivity a) {
        return a.floatWindowService;
    }

    public static VoiceLiveFloatWinfowServices setFloatWindowService(VoiceLiveRoomOneVsOneActivity a, VoiceLiveFloatWinfowServices s) {
        a.floatWindowService = s;
        return a.floatWindowService;
    }

    /**
     * This returns payMicCallback, the listener used for payments.
     */
    public static PaymentDialog.PaymentListener getStreamHelper(VoiceLiveRoomOneVsOneActivity a) {
        return a.payMicCallback;
    }

    public static void handlePayResult(VoiceLiveRoomOneVsOneActivity a, PayOrderBean.PayOrderDataBean pod, String channel) {
        a.startPay(pod, channel);
    }

    public static String setTradeNo(VoiceLiveRoomOneVsOneActivity a, String tradeNo) {
        a.channelName = tradeNo;
        return a.channelName;
    }

    public static int setSeatIndex(VoiceLiveRoomOneVsOneActivity a, int index) {
        a.hostSeatIndex = index;
        return a.hostSeatIndex;
    }

    public static int getSeatIndex(VoiceLiveRoomOneVsOneActivity a) {
        return a.hostSeatIndex;
    }

    public static void refreshAfterPay(VoiceLiveRoomOneVsOneActivity a) {
        a.refreshRoomInfo();
    }

    public static VelleriaGiftsDialog getGiftsDialog(VoiceLiveRoomOneVsOneActivity a) {
        return a.giftsDialog;
    }

    public static void forwardGiftInfo(VoiceLiveRoomOneVsOneActivity a, VelleriaSendGiftInfo gift) {
        a.sendGift(gift);
    }

    /**
     * Returns the map held in lastSendTimes.
     */
    public static HashMap getUserJoinTimes(VoiceLiveRoomOneVsOneActivity a) {
        return a.lastSendTimes;
    }

    /**
     * Returns the map held in countMap.
     */
    public static HashMap getUserWarnCounts(VoiceLiveRoomOneVsOneActivity it) {
        return it.countMap;
    }

    /**
     * This writes isBusy, the field isOwnerMode reads.
     */
    public static boolean setOwnerMode(VoiceLiveRoomOneVsOneActivity a, boolean b) {
        a.isBusy = b;
        return a.isBusy;
    }

    public static TopicEditDialog getLiveController(VoiceLiveRoomOneVsOneActivity a) {
        return a.mRoomHelper;
    }

    public static void applyEditText(VoiceLiveRoomOneVsOneActivity vc, EmojiEditText et) {
        vc.hideInput(et);
    }

    public static void handleRoomMessage(VoiceLiveRoomOneVsOneActivity it, String str) {
        it.sendTitleUpdate(str);
    }

    /**
     * This writes enterDataReady; no mic state is changed here.
     */
    public static boolean setMicEnabled(VoiceLiveRoomOneVsOneActivity a, boolean b) {
        a.enterDataReady = b;
        return a.enterDataReady;
    }

    /**
     * Both this and setAudioMutedAgain call setInEarMonitoring with the given flag.
     */
    public static void setAudioMuted(VoiceLiveRoomOneVsOneActivity a, boolean b) {
        a.setInEarMonitoring(b);
    }

    public static void showMiniProfile(VoiceLiveRoomOneVsOneActivity a, UserMiniProfileBean.DataBean d) {
        a.showUserProfile(d);
    }

    /**
     * Only refreshes the seat locally; applySeatAudio is the one that sends a mute request to the
     * server.
     */
    public static void applySeatMute(VoiceLiveRoomOneVsOneActivity a, Seat s, boolean b) {
        a.refreshSeat(s, b);
    }

    /**
     * Goes through muteSeat, so the all-mute refusal and the null-seat check apply.
     */
    public static void applySeatAudio(VoiceLiveRoomOneVsOneActivity a, Seat s, boolean b) {
        a.muteSeat(s, b);
    }

    public static void handleApplyApprove(VoiceLiveRoomOneVsOneActivity a, int b) {
        a.onHostApprovedSeat(b);
    }

    public static void setAudioMutedAgain(VoiceLiveRoomOneVsOneActivity a, boolean b) {
        a.setInEarMonitoring(b);
    }

    public static void updateSeatInfo(VoiceLiveRoomOneVsOneActivity a, int index, SeatInfo sm) {
        a.occupySeat(index, sm);
    }

    public static void openGiftDialog(VoiceLiveRoomOneVsOneActivity a, Gift2User user) {
        a.showGiftDialog(user);
    }

    public static void openCouponDialog(VoiceLiveRoomOneVsOneActivity a) {
        a.showCouponDialog();
    }


}
