package com.velleria.home.live.ui;

import android.app.Dialog;
import android.os.Handler;

import app.dialog.MiniPersonInfoView;
import app.dialog.VoiceEffectDialog;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.LiveCloseRoomBean;
import com.velleria.base.http.api.apibeans.LiveInvitedConfirmBean;
import com.velleria.base.http.api.apibeans.LiveRoomApplyListBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.PayAccountBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.cmd.SeatInfo;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOnePrivate;
import com.velleria.home.live.ui.views.ChatRoomOneVsOnePrivateBottomBar;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import util.Logger;
import util.StringUtils;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmClientListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import analytics.AnalyticsTracker;

import app.api.request.LiveCloseRoomRequest;
import app.api.request.LiveRoomOutApi;
import app.api.request.PayAccountRequest;
import app.chat.message2.CmdMessageFactory;
import app.chat.message2.RtmMessageFactory;
import app.pay.ChargePayManager;
import app.prefs.UserSession;
import app.rtc.RtcManager;
import app.rtc.RtmManager;

/**
 * 一对一私密语音房页面
 */
@Route(path = "/live/voice_1v1_private_room")
public class VoiceLiveRoomOneVsOnePrivateActivity extends AbsLiveActivity {
    @BindView(R.id.message_list)
    public OneVsOneRoomMessageList mMessageList;
    @BindView(R.id.bottom_bar)
    public ChatRoomOneVsOnePrivateBottomBar mBottomBar;
    @BindView(R.id.host_panel)
    public ChatRoomHostPanelOneVsOnePrivate mHostPanel;
    public static final String VOICE_LIVE_DATA_KEY = "voice_live_data";
    public static final String VOICE_LIVE_DATA_ME_KEY = "voice_live_data_me";
    public static final String VOICE_LIVE_DATA_ORDER_KEY = "voice_live_data_order";
    public static final String VELLERIA_MONEY_TOTAL_KEY = "velleria_money_total";
    /**
     * This field is static, so it outlives this activity instance and is shared with any other
     * instance of the class.
     */
    public static LiveRoomListBean.ListBean currentRoom;
    public LiveRoomEnterDataBean enterData;
    public boolean isHost;
    public LiveRoomListBean.ListBean roomInfo;
    public Gson gson = new Gson();
    public boolean isInitialized;
    public boolean isSpeaking;

    public CoreService.Role role = CoreService.Role.audience;
    public long lastActionTime;
    public boolean hasSeatList;

    /**
     * Seat 0 is the owner and seat 1 is the paying guest. The refresh logic expects exactly two
     * entries.
     */
    public List<Seat> seats = new ArrayList<>(2);
    public int MSG_SEAT_ENABLE = 101;
    public int selectedSeat = 0;
    public VoiceEffectDialog chatController;
    public MiniPersonInfoView miniPersonInfoView;

    private void refreshWalletBalance() {
        ChargePayManager.getInstance().dismissDialog();
        PayAccountRequest.queryPayAccount(new PayAccountRequest.PayAccountCallback() {
            @Override
            public void onError(ApiException exception) {
                if (exception != null) {
                    ToastUtils.show(exception.getMessage());
                }
            }

            @Override
            public void onSuccess(PayAccountBean.DataBean dataBean) {
                if (dataBean != null) {
                    // The stored total is updated before the seat check, so the division below
                    // uses the balance just returned.
                    setGoldTotal(VoiceLiveRoomOneVsOnePrivateActivity.this, dataBean.getGold());
                }
                // The countdown is only recomputed when seat 1 holds the current user. The owner's
                // panel is left unchanged by a balance refresh.
                if (getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this) != null
                        && getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).size() == 2
                        && getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1) != null
                        && ((Seat) getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1)).getUser() != null
                        && StringUtils.equals(((Seat) getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1)).getUser().getUid(),
                        UserSession.getInstance().getAvailableUserId())) {
                    // remaining paid minutes for the current balance
                    int second = getGoldTotal(VoiceLiveRoomOneVsOnePrivateActivity.this)
                            / getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getPricePerMinute();
                    ((Seat) getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1)).getUser()
                            .setExpectEndTime(System.currentTimeMillis() + second * 60 * 1000L);
                    mHostPanel.updateSeat(1, (Seat) getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1));
                }
            }
        });
    }

    private void sendSeatUpdate(int countSecond, boolean timeLimit, int seatIndex, int status, long startTime, RtmMsg.FromUserBean user) {
        SeatInfo seatInfo = new SeatInfo();
        seatInfo.setCountDown(countSecond);
        seatInfo.setTimeLimit(timeLimit);
        seatInfo.setSeatIndex(seatIndex);
        seatInfo.setSeatStatus(status);
        seatInfo.setStartTime(startTime);
        // The seat's muted flag and the user's mute flag both mirror the room-wide mute. This
        // overrides any mute value already on the user bean.
        seatInfo.setMuted(enterData.isAllMute());
        user.setMute(enterData.isAllMute());
        seatInfo.setSeatUser(user);

        String userInfo = gson.toJson(seatInfo, SeatInfo.class);
        // Command type 9 carries the serialized SeatInfo as its payload.
        RtmMsg message = CmdMessageFactory.getInstance().createCmdMessage(9, userInfo, isHost, isSpeaking, roomInfo, enterData);
        RtmManager.getInstance().sendChannelMessage(gson.toJson(message, RtmMsg.class));

        // The seat is applied locally after broadcasting, so the sender's own view updates without
        // waiting for its own channel message.
        applySeatInfo(seatIndex, seatInfo);
    }

    private void exitRoom2(boolean fromReceiveCmd) {
        // Pending seat-enable messages and every other callback are dropped first, so timers
        // cannot fire while the room is being left.
        if (handler != null) {
            handler.removeMessages(MSG_SEAT_ENABLE);
            handler.removeCallbacksAndMessages(null);
        }
        clearSeatMessages();

        if (isHost) {
            try {
                LiveCloseRoomRequest.closeLiveRoom(roomInfo.getRoomId(), new LiveCloseRoomRequest.LiveCloseRoomCallback() {
                    @Override
                    public void onError(ApiException exception) {
                        if (exception != null) {
                            ToastUtils.show(exception.getMessage());

                            // For error code 4112 the host still leaves locally. Any other error
                            // only shows a toast and keeps the host in the room.
                            if (exception.getCode() == 4112) {
                                leaveRoomWithFlag(VoiceLiveRoomOneVsOnePrivateActivity.this, fromReceiveCmd);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(LiveCloseRoomBean.DataBean dataBean) {
                        Logger.debug("VoiceLiv_debug", "LiveCloseRoomRequest result:" + dataBean.toString());

                        // Close data is stored before leaving, so the leave flow can use it.
                        setCloseRoomData(VoiceLiveRoomOneVsOnePrivateActivity.this, dataBean);

                        leaveRoomWithFlag(VoiceLiveRoomOneVsOnePrivateActivity.this, fromReceiveCmd);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                LiveRoomOutApi.leaveRoom(roomInfo.getRoomId(), new LiveRoomOutApi.LiveRoomOutCallback() {
                    @Override
                    public void onError(ApiException exception) {
                        // An audience member leaves locally whether the server call fails or
                        // succeeds.
                        leaveRoomWithFlag(VoiceLiveRoomOneVsOnePrivateActivity.this, fromReceiveCmd);
                    }

                    @Override
                    public void onSuccess(Boolean dataBean) {
                        Logger.debug("VoiceLiv_debug", "LiveRoomOutRequest result:" + dataBean.toString());

                        leaveRoomWithFlag(VoiceLiveRoomOneVsOnePrivateActivity.this, fromReceiveCmd);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // If the request cannot even be issued, the audience path falls back to leaving
                // directly. The host path only logs the exception.
                leaveRoom(fromReceiveCmd);
            }
        }
    }

    private void requestSeatSelection() {
        if (chatController == null) {
            chatController = new VoiceEffectDialog(this);
        }

        // A new listener is built on every call. Unlike joinSeat, this listener is passed to the
        // dialog each time it is shown.
        VoiceEffectDialog.VoiceEffectListener chatControllerListener1 = new VoiceEffectDialog.VoiceEffectListener() {
            @Override
            public void onSelect(int currentIndex) {
                setSelectedSeat(VoiceLiveRoomOneVsOnePrivateActivity.this, currentIndex);
                // Selection 0 resets, 1 refreshes the message list, and 2 updates the mic state.
                // Other values are only stored.
                if (getSelectedSeat(VoiceLiveRoomOneVsOnePrivateActivity.this) == 0) {
                    resetRoom(VoiceLiveRoomOneVsOnePrivateActivity.this);
                } else if (getSelectedSeat(VoiceLiveRoomOneVsOnePrivateActivity.this) == 1) {
                    refreshMessageList(VoiceLiveRoomOneVsOnePrivateActivity.this);
                } else if (getSelectedSeat(VoiceLiveRoomOneVsOnePrivateActivity.this) == 2) {
                    updateMicState(VoiceLiveRoomOneVsOnePrivateActivity.this);
                }
            }
        };

        // The current selection is passed in so the dialog opens with the previously chosen item.
        chatController.showWithSelection(chatControllerListener1,
                true,
                selectedSeat);
        chatController.showDialog();
    }


    private void joinSeat(final int seatIndex, final LiveInvitedConfirmBean.DataBean mobileInviteEntity, final RtmMsg.FromUserBean loginUserObj) {
        if (chatController == null) {
            chatController = new VoiceEffectDialog(this);

            VoiceEffectDialog.VoiceEffectListener chatControllerListener = new VoiceEffectDialog.VoiceEffectListener() {
                @Override
                public void onSelect(int currentIndex) {
                    setSelectedSeat(VoiceLiveRoomOneVsOnePrivateActivity.this, currentIndex);
                    if (getSelectedSeat(VoiceLiveRoomOneVsOnePrivateActivity.this) == 0) {
                        resetRoom(VoiceLiveRoomOneVsOnePrivateActivity.this);
                    } else if (getSelectedSeat(VoiceLiveRoomOneVsOnePrivateActivity.this) == 1) {
                        refreshMessageList(VoiceLiveRoomOneVsOnePrivateActivity.this);
                    } else if (getSelectedSeat(VoiceLiveRoomOneVsOnePrivateActivity.this) == 2) {
                        updateMicState(VoiceLiveRoomOneVsOnePrivateActivity.this);
                    }

                    // This check runs after the selection has already been applied. Choosing an
                    // effect still takes hold even when the seat is out of range, no longer free
                    // (status other than 0) or the user is already on the mic.
                    if (seatIndex >= getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).size()
                            || ((Seat) getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(seatIndex)).getStatus() != 0
                            || isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                        return;
                    }
                    // The engine role is switched before local audio is toggled, so audio is
                    // enabled or disabled for the role that will actually publish.
                    RtcManager.getInstance().getEngine().setClientRole(1);
                    // A joining user follows the room-wide mute setting rather than always
                    // starting unmuted.
                    if (getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this).isAllMute()) {
                        RtcManager.getInstance().getEngine().enableLocalAudio(false);
                    } else {
                        RtcManager.getInstance().getEngine().enableLocalAudio(true);
                    }

                    // The on-mic flag and seat index are set before the chat message is built, so
                    // the message carries the on-mic state.
                    setOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this, true);
                    setMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this, seatIndex);
                    final RtmMsg message = RtmMessageFactory.getInstance().createUserChatMessage("我加入了座位",
                            isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this),
                            isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this),
                            getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this),
                            getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                    RtmManager.getInstance().sendChannelMessage(getGson(VoiceLiveRoomOneVsOnePrivateActivity.this).toJson(message, RtmMsg.class));

                    // The role is changed before the UI runnable is posted, so the bottom bar and
                    // panel read the new host role.
                    setRole(VoiceLiveRoomOneVsOnePrivateActivity.this, CoreService.Role.host);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mMessageList.addChatMessage(message);

                            mBottomBar.setRole(getRole(VoiceLiveRoomOneVsOnePrivateActivity.this));
                            mHostPanel.setRole(getRole(VoiceLiveRoomOneVsOnePrivateActivity.this));
                        }
                    });

                    // The start time is taken locally at join. Countdown and time limit come from
                    // the invite entity, and status 1 marks the seat as taken.
                    onUserJoinSeat(VoiceLiveRoomOneVsOnePrivateActivity.this,
                            mobileInviteEntity.getCountDown(),
                            mobileInviteEntity.isTimeLimit(),
                            seatIndex, 1,
                            System.currentTimeMillis(),
                            loginUserObj);

                    Map<String, Object> eventMap = new HashMap<>();
                    eventMap.put("chat_mic", "free");
                    AnalyticsTracker.getInstance().trackObjectEvent("chat_event", eventMap);
                }
            };
            // The listener is attached only when the dialog is first created. Later calls reuse
            // the existing dialog and keep the first listener, along with its captured seatIndex
            // and invite.
            chatController.show(chatControllerListener);
        }
        chatController.showDialog();
    }

    /**
     * The dialog instance is shared with joinSeat and requestSeatSelection, but this method always
     * installs a fresh JoinSeatCallback.
     */
    private void showSeatPicker(int countSecond, boolean fromReceiveCmd) {
        if (chatController == null) {
            chatController = new VoiceEffectDialog(this);
        }
        chatController.show(new JoinSeatCallback(countSecond, fromReceiveCmd));
        chatController.showDialog();
    }

    private void applyHostVoiceEffect() {
        // This is a fixed preset of pitch, one equalization band and one reverb setting.
        // resetVoicePitch restores only the pitch, so the equalization and reverb set here stay in
        // effect.
        RtcManager.getInstance().getEngine().setLocalVoicePitch(0.8);
        RtcManager.getInstance().getEngine().setLocalVoiceEqualization(6, -3);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(1, 7);
    }

    /**
     * Reverb keys 0 through 4 are all set here, overriding any earlier reverb values.
     */
    private void applySingingVoiceEffect() {
        RtcManager.getInstance().getEngine().setLocalVoicePitch(1.3);
        RtcManager.getInstance().getEngine().setLocalVoiceEqualization(4, -9);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(0, -8);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(1, -20);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(2, 31);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(3, 52);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(4, 27);
    }

    /**
     * The five reverb arguments map in order to reverb keys 0 through 4.
     */
    private void applyCustomVoiceEffect(double localVoicePitch, int audioEqualizationBand, int audioEqualizationGain, int audio, int audio2, int audio3, int audio4, int audio5) {
        RtcManager.getInstance().getEngine().setLocalVoicePitch(localVoicePitch);
        RtcManager.getInstance().getEngine().setLocalVoiceEqualization(audioEqualizationBand, audioEqualizationGain);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(0, audio);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(1, audio2);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(2, audio3);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(3, audio4);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(4, audio5);
    }

    private void resetVoicePitch() {
        RtcManager.getInstance().getEngine().setLocalVoicePitch(1.0);
    }

    /**
     * The bean is always built as a host with mute off and an empty temp name, regardless of the
     * applicant's current state.
     */
    private RtmMsg.FromUserBean toHostUserBean(LiveRoomApplyListBean.ListBean seatItem) {
        RtmMsg.FromUserBean loginUserObj = new RtmMsg.FromUserBean();
        loginUserObj.setUid(seatItem.getUserId());
        loginUserObj.setUName(seatItem.getUserName());
        loginUserObj.setTempName("");
        loginUserObj.setAgoraId(seatItem.getAgoraId());
        loginUserObj.setUFaceUrl(seatItem.getAvatorUrl());
        loginUserObj.setIdentity(seatItem.getIdentity());

        loginUserObj.setMute(false);
        loginUserObj.setUserType(seatItem.getUserType());
        loginUserObj.setRole(CoreService.Role.host.getValue());
        loginUserObj.setIconProfile(seatItem.getIconProfile());

        return loginUserObj;
    }

    /**
     * The static accessors below give anonymous and external callbacks access to instance members
     * through an explicit activity reference.
     */
    public static boolean isOwner(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.isHost;
    }

    public static void applyMuteChange(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean muted) {
        activity.handleMuteChanged(muted);
    }

    public static void requestCloseRoom(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean fromReceiveCmd) {
        activity.closeRoom(fromReceiveCmd);
    }

    public static void hideLoadingAfterJoin(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.hideLoading();
    }

    public static void openSeatMenu(VoiceLiveRoomOneVsOnePrivateActivity activity, Seat seat) {
        activity.showSeatMenu(seat);
    }

    public static void hideLoadingAfterLeave(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.hideLoading();
    }

    public static void openSeatProfile(VoiceLiveRoomOneVsOnePrivateActivity activity, Seat seat) {
        activity.showSeatProfile(seat);
    }

    public static Dialog openConfirmDialog(VoiceLiveRoomOneVsOnePrivateActivity activity, String title, String message,
            String positiveText, String negativeText, Runnable positiveAction, Runnable negativeAction) {
        return activity.showConfirmDialog(title, message, positiveText, negativeText, positiveAction, negativeAction);
    }

    public static RtmChannelListener getRtmChannelListener(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.rtmChannelListener;
    }

    public static void hideLoadingAfterClose(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.hideLoading();
    }

    public static void requestBottomBarUpdate(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.updateBottomBar();
    }

    /**
     * Storing the dialog replaces any previously held one without dismissing it.
     */
    public static Dialog storeConfirmDialog(VoiceLiveRoomOneVsOnePrivateActivity activity, Dialog dialog) {
        activity.currentDialog = dialog;
        return dialog;
    }

    public static void requestHostPanelRefresh(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.refreshHostPanel();
    }

    public static void hideLoadingAfterInvite(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.hideLoading();
    }

    public static void requestRoomInfoRefresh(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.refreshRoomInfo();
    }

    public static Dialog openTipDialog(VoiceLiveRoomOneVsOnePrivateActivity activity, String title, String message,
            String buttonText, Runnable action) {
        return activity.showTipDialog(title, message, buttonText, action);
    }

    public static Runnable getTimerRunnable(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.timerRunnable;
    }

    public static Dialog storeTipDialog(VoiceLiveRoomOneVsOnePrivateActivity activity, Dialog dialog) {
        activity.currentDialog = dialog;
        return dialog;
    }

    public static Handler getHandler(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.handler;
    }

    public static void hideLoadingAfterApply(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.hideLoading();
    }

    public static RtmClientListener getRtmClientListener(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        return activity.rtmClientListener;
    }

    public static void hideLoadingAfterKick(VoiceLiveRoomOneVsOnePrivateActivity activity) {
        activity.hideLoading();
    }
}
