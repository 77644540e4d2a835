package com.velleria.home.live.ui;

import android.media.MediaPlayer;
import androidx.emoji.widget.EmojiEditText;

import app.dialog.TopicEditDialog;
import app.dialog.VoiceEffectDialog;
import app.dialog.VoiceEffectTestDialog;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.LiveCloseRoomBean;
import com.velleria.base.http.api.apibeans.LiveInvitedConfirmBean;
import com.velleria.base.http.api.apibeans.LiveRoomApplyListBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.LiveSeatListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.struct.SeatCmdBean;
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOne;
import com.velleria.home.live.ui.views.ChatRoomOneVsOneBottomBar;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import com.velleria.home.views.gifts.VelleriaGiftsDialog;
import com.velleria.home.views.gifts.bean.GiftItem;

import analytics.AnalyticsTracker;

import app.api.request.LiveStopCohostApi;
import app.chat.message2.CmdMessageFactory;
import app.chat.message2.RtmMessageFactory;
import app.rtc.RtcManager;
import app.rtc.RtmManager;

import util.Logger;
import util.StringUtils;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;
import actionsheet.ActionSheetDialog;

import voice.live.ApplyQueueDialog;
import voice.live.ShareDialog;

@Route(path = "/live/voice_1v1_room")
public class VoiceLiveRoomOneVsOneActivity extends AbsLiveActivity {
    public ActionSheetDialog actionSheetDialog;

    public TopicEditDialog topicEditDialog;

    public boolean isCohosting;

    public LiveRoomListBean.ListBean roomInfo;

    public LiveRoomEnterDataBean enterData;

    public ShareDialog shareDialog;

    public VoiceEffectDialog flowHelper;

    public ApplyQueueDialog applyQueueDialog;

    public VoiceEffectTestDialog voiceEffectTestDialog;

    public MediaPlayer mediaPlayer;

    public VelleriaGiftsDialog giftsDialog;

    public boolean enterDataReady;

    public LiveCloseRoomBean.DataBean closeRoomData;

    @BindView(4630)
    public ChatRoomOneVsOneBottomBar mBottomBar;

    @BindView(4632)
    public ChatRoomHostPanelOneVsOne mHostPanel;

    @BindView(4633)
    public OneVsOneRoomMessageList mMessageList;

    public String channelName;

    public Gson gson = new Gson();

    public CoreService.Role role = CoreService.Role.audience;

    /**
     * Sized for two seats, one host and one guest. Code looks seats up by position, so an index
     * must be checked against size() before get().
     */
    public List<Seat> seats = new ArrayList<>(2);

    /**
     * These two codes differ by one, 100 and 101. Nothing shown maps them onto the 0-based
     * positions in seats.
     */
    public int hostSeatCode = 100;

    public int guestSeatCode = 101;

    /**
     * Per-seat server records; kept apart from seats, which holds the local Seat objects shown by
     * mHostPanel.
     */
    public List<LiveSeatListBean.DataBean> seatList = new ArrayList<>();

    public boolean isFloatWindowBound = false;

    public int mRoomState = 0;

    public List<GiftItem> giftItems = new ArrayList<>();

    public static void callCloseRoom(VoiceLiveRoomOneVsOneActivity activity, boolean b) {
        activity.closeRoom(b);
    }

    public static void handleSeatMessage(VoiceLiveRoomOneVsOneActivity activity, int seatIndex, RtmMsg.FromUserBean fromUser, boolean tip) {
        activity.requestSeatStatus(seatIndex, fromUser, tip);
    }

    public static void sendSeatInfoFor(VoiceLiveRoomOneVsOneActivity activity, int countDown, boolean timeLimit, int seatIndex, int userType, RtmMsg.FromUserBean chatData) {
        activity.sendSeatInfo(countDown, timeLimit, seatIndex, userType, chatData);
    }

    public static void callRequestAllMute(VoiceLiveRoomOneVsOneActivity activity, boolean state) {
        activity.requestAllMute(state);
    }

    public static List getSeats(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.seats;
    }

    public static LiveCloseRoomBean.DataBean getCloseRoomData(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.closeRoomData;
    }

    public static LiveCloseRoomBean.DataBean setCloseRoomData(VoiceLiveRoomOneVsOneActivity activity, LiveCloseRoomBean.DataBean bean) {
        activity.closeRoomData = bean;
        return bean;
    }

    public static ShareDialog getShareDialog(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.shareDialog;
    }

    private void acceptInvitedSeat(int index, LiveInvitedConfirmBean.DataBean requestUser, RtmMsg.FromUserBean userInfo) {
        // The dialog and its listener are built only the first time. Once flowHelper exists, later
        // calls skip show() and keep the listener from the first call. That listener's index,
        // requestUser and userInfo stay the ones from that first invitation.
        if (flowHelper == null) {
            (flowHelper = new VoiceEffectDialog(this)).show(new VoiceEffectDialog.VoiceEffectListener() {
                @Override
                public void onSelect(int action) {
                    // The chosen action is stored before branching, so the getters below read the
                    // value just set. Actions other than 0, 1 and 2 only store the value and fall
                    // through to the seat check.
                    setPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this, action);
                    if (getPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this) == 0) {
                        invokeReleaseRtc(VoiceLiveRoomOneVsOneActivity.this);
                    } else if (getPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this) == 1) {
                        invokeStartCountdown(VoiceLiveRoomOneVsOneActivity.this);
                    } else if (getPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this) == 2) {
                        invokeStopTimers(VoiceLiveRoomOneVsOneActivity.this);
                    }
                    // Only take the seat while it is still free and this user is not seated yet
                    if (index < getSeats(VoiceLiveRoomOneVsOneActivity.this).size() && ((Seat) getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index)).getStatus() == 0 && !isOwnerMode(VoiceLiveRoomOneVsOneActivity.this)) {
                        // Client role 1 lets this client send audio. It is set before local audio
                        // is turned on or off, so the seat holder starts unmuted only when the
                        // room is not under all-mute.
                        RtcManager.getInstance().getEngine().setClientRole(1);
                        if (getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).isAllMute()) {
                            RtcManager.getInstance().getEngine().enableLocalAudio(false);
                        } else {
                            RtcManager.getInstance().getEngine().enableLocalAudio(true);
                        }
                        // Owner mode and the seat index are set before the chat message is built,
                        // because the factory reads isOwnerMode() into the message.
                        setOwnerMode(VoiceLiveRoomOneVsOneActivity.this, true);
                        setSeatIndex(VoiceLiveRoomOneVsOneActivity.this, index);
                        final RtmMsg msg = RtmMessageFactory.getInstance().createUserChatMessage("\u6211\u52a0\u5165\u4e86\u5ea7\u4f4d", isAnchor(VoiceLiveRoomOneVsOneActivity.this), isOwnerMode(VoiceLiveRoomOneVsOneActivity.this), getRoomInfo(VoiceLiveRoomOneVsOneActivity.this), getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));
                        RtmManager.getInstance().sendChannelMessage(getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(msg, RtmMsg.class));
                        // The role becomes host only after the join message is sent. The UI views
                        // read that role on the UI thread afterwards.
                        setRole(VoiceLiveRoomOneVsOneActivity.this, CoreService.Role.host);
                        VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mMessageList.addChatMessage(msg);
                                mBottomBar.setRole(getRole(VoiceLiveRoomOneVsOneActivity.this));
                                mHostPanel.setRole(getRole(VoiceLiveRoomOneVsOneActivity.this));
                            }
                        });
                        // User type 1 is passed for the seat holder. The countdown and time limit
                        // come straight from the invitation confirmation.
                        sendSeatInfoFor(VoiceLiveRoomOneVsOneActivity.this, requestUser.getCountDown(), requestUser.isTimeLimit(), index, 1, userInfo);

                        Map<String, Object> eventMap = new HashMap<>();
                        eventMap.put("chat_mic", "free");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", eventMap);
                    }

                }
            });
        }
        flowHelper.showPanel();
    }

    private void requestSeat(int index) {
        if (flowHelper == null) {
            flowHelper = new VoiceEffectDialog(this);
        }
        // Unlike acceptInvitedSeat, this passes a fresh listener on every call, so the index from
        // the latest request is always used. It also takes the seat without checking its status or
        // the current owner mode.
        flowHelper.show(new VoiceEffectDialog.VoiceEffectListener() {
            @Override
            public void onSelect(int action) {
                setPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this, action);
                if (getPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this) == 0) {
                    invokeReleaseRtc(VoiceLiveRoomOneVsOneActivity.this);
                } else if (getPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this) == 1) {
                    invokeStartCountdown(VoiceLiveRoomOneVsOneActivity.this);
                } else if (getPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this) == 2) {
                    invokeStopTimers(VoiceLiveRoomOneVsOneActivity.this);
                }
                RtcManager.getInstance().getEngine().setClientRole(1);
                if (getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).isAllMute()) {
                    RtcManager.getInstance().getEngine().enableLocalAudio(false);
                } else {
                    RtcManager.getInstance().getEngine().enableLocalAudio(true);
                }
                setOwnerMode(VoiceLiveRoomOneVsOneActivity.this, true);
                setSeatIndex(VoiceLiveRoomOneVsOneActivity.this, index);
                final RtmMsg msg = RtmMessageFactory.getInstance().createUserChatMessage("\u6211\u52a0\u5165\u4e86\u5ea7\u4f4d", isAnchor(VoiceLiveRoomOneVsOneActivity.this), isOwnerMode(VoiceLiveRoomOneVsOneActivity.this), getRoomInfo(VoiceLiveRoomOneVsOneActivity.this), getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));
                RtmManager.getInstance().sendChannelMessage(getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(msg, RtmMsg.class));
                setRole(VoiceLiveRoomOneVsOneActivity.this, CoreService.Role.host);
                VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMessageList.addChatMessage(msg);
                        mBottomBar.setRole(getRole(VoiceLiveRoomOneVsOneActivity.this));
                        mHostPanel.setRole(getRole(VoiceLiveRoomOneVsOneActivity.this));
                    }
                });
                // The analytics tag tells paid mic requests ("pay") apart from accepted
                // invitations ("free").
                Map<String, Object> eventMap = new HashMap<>();
                eventMap.put("chat_mic", "pay");
                AnalyticsTracker.getInstance().trackObjectEvent("chat_event", eventMap);
            }
        });
        flowHelper.showPanel();
    }

    private void autoJoinSeat() {
        if (flowHelper == null) {
            flowHelper = new VoiceEffectDialog(this);
        }
        // Only applies the chosen action. No seat is taken here. The extra arguments open the
        // panel with a preselection based on the current room state.
        flowHelper.showWithSelection(new VoiceEffectDialog.VoiceEffectListener() {
            @Override
            public void onSelect(int action) {
                setPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this, action);
                if (getPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this) == 0) {
                    invokeReleaseRtc(VoiceLiveRoomOneVsOneActivity.this);
                } else if (getPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this) == 1) {
                    invokeStartCountdown(VoiceLiveRoomOneVsOneActivity.this);
                } else if (getPendingSeatIndex(VoiceLiveRoomOneVsOneActivity.this) == 2) {
                    invokeStopTimers(VoiceLiveRoomOneVsOneActivity.this);
                }
            }
        }, true, mRoomState);
        flowHelper.showPanel();
    }

    /**
     * Builds a chat sender from an apply-list entry. The user is always marked unmuted with the
     * host role, and the temp name is left empty.
     */
    private RtmMsg.FromUserBean createFromUser(LiveRoomApplyListBean.ListBean bean) {
        RtmMsg.FromUserBean fromUser = new RtmMsg.FromUserBean();
        fromUser.setUid(bean.getUserId());
        fromUser.setUName(bean.getUserName());
        fromUser.setTempName("");
        fromUser.setAgoraId(bean.getAgoraId());
        fromUser.setUFaceUrl(bean.getAvatorUrl());
        fromUser.setIdentity(bean.getIdentity());
        fromUser.setMute(false);
        fromUser.setUserType(bean.getUserType());
        fromUser.setRole(CoreService.Role.host.getValue());
        fromUser.setIconProfile(bean.getIconProfile());
        return fromUser;
    }

    private void loginAndJoinChannel() {
        // Login must succeed before the channel is created and joined. A failure at either step
        // ends the activity, so the room is never shown half-connected.
        RtmManager.getInstance().login(enterData.getRtmToken(), enterData.getAgoraId(), new ResultCallback() {
            @Override
            public void onFailure(ErrorInfo info) {
                ToastUtils.show("\u52a0\u5165\u623f\u95f4\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002");
                VoiceLiveRoomOneVsOneActivity.this.finish();
            }

            @Override
            public void onSuccess(Object result) {
                // The channel is created with its listener before joinChannel, so channel events
                // arriving right after the join are not missed.
                RtmManager.getInstance().createChannel(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRtmChannelId(),
                        getRtmChannelListener(VoiceLiveRoomOneVsOneActivity.this));
                RtmManager.getInstance().joinChannel(new ResultCallback() {
                    @Override
                    public void onFailure(ErrorInfo info) {
                        Logger.debug("VoiceLiv_debug", "joinRtmChannel onFailure:" + info.toString());
                        ToastUtils.show("\u52a0\u5165\u623f\u95f4\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002");
                        VoiceLiveRoomOneVsOneActivity.this.finish();
                    }

                    @Override
                    public void onSuccess(Object joinResult) {
                        Logger.debug("VoiceLiv_debug", "joinRtmChannel Success");
                        updateRtmAttributesStatic(VoiceLiveRoomOneVsOneActivity.this);
                        VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopTimersStatic(VoiceLiveRoomOneVsOneActivity.this);
                            }
                        });
                        refreshRoomState(VoiceLiveRoomOneVsOneActivity.this);
                        // Audience members get the periodic task scheduled five minutes ahead
                        if (!isAnchor(VoiceLiveRoomOneVsOneActivity.this)) {
                            getHandler(VoiceLiveRoomOneVsOneActivity.this)
                                    .postDelayed(getUpdateTask(VoiceLiveRoomOneVsOneActivity.this), 300000L);
                        }
                    }
                });
                // The client listener is added right after the join request goes out, without
                // waiting for the join to finish.
                RtmManager.getInstance().addClientListener(getRtmListener(VoiceLiveRoomOneVsOneActivity.this));
            }
        });
    }

    public static void dismissOnLeave(VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissDialog();
    }

    public static void dismissOnFinish(VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissDialog();
    }

    public static void dismissOnClose(VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissDialog();
    }

    public static void callLeaveRoom(VoiceLiveRoomOneVsOneActivity activity, boolean b) {
        activity.leaveRoom(b);
    }

    private void releaseSeat(int index) {
        // Runs only while cohosting, and only if the seat index is in range and the seat holds a
        // user with a non-empty uid. Otherwise the call does nothing at all.
        if (isCohosting && seats.size() > index && seats.get(index) != null && seats.get(index).getUser() != null && StringUtils.isNotEmpty(seats.get(index).getUser().getUid())) {
            ToastUtils.show("连麦用户剩余时间不足，连麦已结束");
            try {
                LiveStopCohostApi.stopCohost(roomInfo.getRoomId(), seats.get(index).getUser().getUid(), new LiveStopCohostApi.LiveStopCohostListener() {
                    @Override
                    public void onError(ApiException e) {
                        if (e != null) {
                            ToastUtils.show(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Boolean liveStopCohostBean) {
                        // A false result means the server refused. Local seat state is then left
                        // unchanged, and only a retry prompt is shown.
                        if (liveStopCohostBean) {
                            Logger.debug("VoiceLiv_debug", "LiveStopCohostRequest result:" + liveStopCohostBean.toString());
                            final Seat seat = (Seat) getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index);
                            // The seat is re-read when the callback runs, so it reflects the list
                            // at that moment and may differ from when the request was sent.
                            SeatCmdBean seatCmdBean = new SeatCmdBean("" + seat.getIndex());
                            String json = getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(seatCmdBean, SeatCmdBean.class);
                            // Command 7 carries the index of the seat being freed. It is broadcast
                            // before the local seat is cleared.
                            RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(7, json, isAnchor(VoiceLiveRoomOneVsOneActivity.this), isOwnerMode(VoiceLiveRoomOneVsOneActivity.this), getRoomInfo(VoiceLiveRoomOneVsOneActivity.this), getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));
                            RtmManager.getInstance().sendChannelMessage(getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(msg, RtmMsg.class));
                            ((Seat) getSeats(VoiceLiveRoomOneVsOneActivity.this).get(seat.getIndex())).setUser(null);
                            ((Seat) getSeats(VoiceLiveRoomOneVsOneActivity.this).get(seat.getIndex())).setIndexAndStatus(seat.getIndex(), 0);
                            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // View updates go to the UI thread, since this callback may
                                    // arrive on another thread.
                                    mHostPanel.updateSeat(seat.getIndex(), (Seat) getSeats(VoiceLiveRoomOneVsOneActivity.this).get(seat.getIndex()));
                                }
                            });
                        } else {
                            ToastUtils.show("退出失败 请稍后再试");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void sendText(VoiceLiveRoomOneVsOneActivity activity, EmojiEditText view) {
        activity.showInput(view);
    }

}
