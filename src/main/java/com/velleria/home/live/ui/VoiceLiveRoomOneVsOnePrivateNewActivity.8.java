package com.velleria.home.live.ui;

import app.dialog.MiniPersonInfoView;
import app.dialog.VoiceEffectDialog;
import app.rtc.RtcManager;
import app.rtc.RtmManager;
import app.api.request.LiveCloseRoomRequest;
import app.api.request.LiveRoomOutApi;
import app.api.request.LiveStopCohostApi;
import app.chat.message2.CmdMessageFactory;
import app.chat.message2.RtmMessageFactory;
import actionsheet.ActionSheetDialog;
import util.Logger;
import util.StringUtils;
import toast.ToastUtils;
import analytics.AnalyticsTracker;
import voice.live.ShareDialog;

import android.app.Dialog;
import android.os.Handler;

import butterknife.BindView;
import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.LiveCloseRoomBean;
import com.velleria.base.http.api.apibeans.LiveInvitedConfirmBean;
import com.velleria.base.http.api.apibeans.LiveRoomApplyListBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.live.cmd.SeatInfo;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.struct.SeatCmdBean;
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOnePrivate;
import com.velleria.home.live.ui.views.ChatRoomOneVsOnePrivateBottomBar;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmClientListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoiceLiveRoomOneVsOnePrivateNewActivity extends AbsLiveActivity {

    public static final String LIVE_DATA_ME_KEY = "voice_live_data_me";
    public static final String DATA_ORDER_KEY = "voice_live_data_order";
    public static final String MONEY_TOTAL_KEY = "velleria_money_total";

    @BindView(4633)
    public OneVsOneRoomMessageList mMessageList;

    @BindView(4630)
    public ChatRoomOneVsOnePrivateBottomBar mBottomBar;

    @BindView(4632)
    public ChatRoomHostPanelOneVsOnePrivate mHostPanel;

    public LiveRoomEnterDataBean enterData;
    public LiveRoomListBean.ListBean roomBean;
    /**
     * Static, so it outlives this activity instance and is shared with any code that reads it.
     */
    public static LiveRoomListBean.ListBean currentRoomBean;
    public Gson gson = new Gson();
    public CoreService.Role role = CoreService.Role.audience;

    public boolean isHost, isCohosting;
    public VoiceEffectDialog audioPlayerHolder;
    public MiniPersonInfoView countDownHelper;
    public ActionSheetDialog actionMenu;
    public ShareDialog shareDialog;
    /**
     * Room for two seats, one for each side of the one-to-one room. Seat positions are used as
     * indexes into this list.
     */
    public List<Seat> seats = new ArrayList<>(2);

    /**
     * The message code used to post heartbeats, so that leaveRoom can remove them.
     */
    public int heartbeatMessageWhat = 101;
    public int pendingSeatIndex = 0;

    /**
     * Builds the seat state and sends it to the channel, then applies the same state locally, so
     * this client matches what it just broadcast.
     */
    private void broadcastSeatInfo(int countDown, boolean done, int seatIndex, int result, long timestamp, RtmMsg.FromUserBean userInfo) {
        SeatInfo seatInfo = new SeatInfo();
        seatInfo.setCountDown(countDown);
        seatInfo.setTimeLimit(done);
        seatInfo.setSeatIndex(seatIndex);
        seatInfo.setSeatStatus(result);
        seatInfo.setStartTime(timestamp);
        // Both the seat and its user take the room-wide mute flag. A seat is never broadcast with
        // a mute state that differs from the room's.
        seatInfo.setMuted(enterData.isAllMute());
        // This changes the caller's userInfo object in place, so the caller sees the new mute
        // value afterwards.
        userInfo.setMute(enterData.isAllMute());
        seatInfo.setSeatUser(userInfo);
        String seatContent = gson.toJson(seatInfo, SeatInfo.class);
        RtmMsg rtmMsg = CmdMessageFactory.getInstance().createCmdMessage(9, seatContent, isHost, isCohosting, roomBean, enterData);
        String jsonString = gson.toJson(rtmMsg, RtmMsg.class);
        RtmManager.getInstance().sendChannelMessage(jsonString);
        // The local update runs even if sending the channel message fails, because
        // sendChannelMessage reports no result here.
        updateSeatInfo(seatIndex, seatInfo);
    }

    /**
     * Static accessors that take the activity, so anonymous callbacks can reach its members and
     * methods.
     */
    public static boolean isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        return host.isHost;
    }

    public static void setPanelVisible(VoiceLiveRoomOneVsOnePrivateNewActivity host, boolean show) {
        host.applyPanelVisibility(show);
    }

    private void leaveRoom(boolean longClick) {

        // Clear pending heartbeat messages before leaving so no heartbeat fires for a room that is
        // being closed or left. Passing null to removeCallbacksAndMessages drops every queued
        // message and callback on this handler, not just the heartbeat.
        if (heartbeatHandler != null) {
            heartbeatHandler.removeMessages(heartbeatMessageWhat);
            heartbeatHandler.removeCallbacksAndMessages(null);
        }

        releaseHandler();
        // Leaving takes one of two paths. A host closes the whole room, while anyone else only
        // leaves it.
        if (isHost) {
            try {
                LiveCloseRoomRequest.closeLiveRoom(this.roomBean.getRoomId(), new LiveCloseRoomRequest.LiveCloseRoomCallback() {
                    @Override
                    public void onSuccess(LiveCloseRoomBean.DataBean result) {
                        Logger.debug("VoiceLiv_debug", "LiveCloseRoomRequest result:" + result.toString());
                        handleCloseResult(VoiceLiveRoomOneVsOnePrivateNewActivity.this, result);
                        // The close result is handled before finishing, so it is processed while
                        // the activity is still active.
                        finishLeaveRoom(VoiceLiveRoomOneVsOnePrivateNewActivity.this, longClick);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        if (exception != null) {
                            ToastUtils.show(exception.getMessage());

                            // Only this error code still lets the host finish leaving; any other
                            // close failure shows the message and keeps the host in the room, so a
                            // retry is possible.
                            if (exception.getCode() == 4112) {
                                finishLeaveRoom(VoiceLiveRoomOneVsOnePrivateNewActivity.this, longClick);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                LiveRoomOutApi.leaveRoom(this.roomBean.getRoomId(), new LiveRoomOutApi.LiveRoomOutCallback() {
                    @Override
                    public void onLeaveSuccess(Boolean result) {
                        Logger.debug("VoiceLiv_debug", "LiveRoomOutRequest result:" + result.toString());
                        finishLeaveRoom(VoiceLiveRoomOneVsOnePrivateNewActivity.this, longClick);
                    }

                    @Override
                    public void onLeaveError(ApiException exception) {
                        // An audience member leaves locally even when the server call fails, so a
                        // failed exit request never traps the user in the room.
                        finishLeaveRoom(VoiceLiveRoomOneVsOnePrivateNewActivity.this, longClick);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // A thrown exception falls back to leaving locally as well, unlike the host
                // branch, where an exception only prints the trace and the host stays.
                leaveRoomLocally(longClick);
            }
        }
    }

    public static void setMuteState(VoiceLiveRoomOneVsOnePrivateNewActivity host, boolean value) {
        host.applyMuteState(value);
    }

    public static void refreshState(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        host.dismissDialog();
    }

    /**
     * Pitch 0.8 lowers the voice below the neutral 1.0 that resetVoicePitch restores.
     */
    private void applyMaleVoiceEffect() {
        RtcManager.getInstance().getEngine().setLocalVoicePitch(0.8);
        RtcManager.getInstance().getEngine().setLocalVoiceEqualization(6, -3);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(1, 7);
    }

    public static void updateSeat(VoiceLiveRoomOneVsOnePrivateNewActivity host, Seat item) {
        host.showSeatMenu(item);
    }

    public static Dialog createDualButtonDialog(VoiceLiveRoomOneVsOnePrivateNewActivity host, String title, String content, String confirmText, String cancelText, Runnable confirmAction, Runnable cancelAction) {
        return host.showConfirmDialog(title, content, confirmText, cancelText, confirmAction, cancelAction);
    }

    /**
     * Only the pitch is reset. Any equalization or reverb set by an effect stays in place.
     */
    private void resetVoicePitch() {
        RtcManager.getInstance().getEngine().setLocalVoicePitch(1.0);
    }

    public static void refreshSeat(VoiceLiveRoomOneVsOnePrivateNewActivity host, Seat item) {
        host.showSeatMenu2(item);
    }

    public static void refreshRoomView(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        host.dismissDialog();
    }

    /**
     * Pitch 1.3 raises the voice. Reverb keys 0 to 4 are set in the same order and meaning as in
     * applyVoiceEffectCustom.
     */
    private void applyVoiceEffectB() {
        RtcManager.getInstance().getEngine().setLocalVoicePitch(1.3);
        RtcManager.getInstance().getEngine().setLocalVoiceEqualization(4, -9);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(0, -8);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(1, -20);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(2, 31);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(3, 52);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(4, 27);
    }

    public static RtmChannelListener getChannelListener(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        return host.mChannelListener;
    }

    /**
     * Stores the dialog so that dismissDialog can close it later, and returns it so the call can
     * be chained. setLiveDialog does the same.
     */
    public static Dialog setRoomDialog(VoiceLiveRoomOneVsOnePrivateNewActivity host, Dialog value) {
        host.dialog = value;
        return value;
    }

    /**
     * Reverb keys 0 to 4 map in order to dry level, wet level, room size, wet delay and strength,
     * as the parameter names show.
     */
    private void applyVoiceEffectCustom(double pitch, int bandFrequency, int bandGain, int reverbDryLevel, int reverbWetLevel, int reverbRoomSize, int reverbWetDelay, int reverbStrength) {
        RtcManager.getInstance().getEngine().setLocalVoicePitch(pitch);
        RtcManager.getInstance().getEngine().setLocalVoiceEqualization(bandFrequency, bandGain);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(0, reverbDryLevel);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(1, reverbWetLevel);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(2, reverbRoomSize);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(3, reverbWetDelay);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(4, reverbStrength);
    }

    public static void updateSeatStatus(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        host.updateRtmAttributes();
    }

    public static void refreshLayout(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        host.dismissDialog();
    }

    /**
     * Reuses one dialog for the whole activity, but gives it a new SeatJoinCallback each time, so
     * the latest seatIndex and hasMicSeat are used.
     */
    private void showSeatPicker(int seatIndex, boolean hasMicSeat) {
        if (audioPlayerHolder == null) {
            audioPlayerHolder = new VoiceEffectDialog(this);
        }
        audioPlayerHolder.show(new SeatJoinCallback(this, seatIndex, hasMicSeat));
        audioPlayerHolder.display();
    }

    public static void refreshSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        host.sendRoomMessage();
    }

    public static Dialog createPromptDialog(VoiceLiveRoomOneVsOnePrivateNewActivity host, String title, String content, String confirmText, Runnable confirmAction) {
        return host.showSingleButtonDialog(title, content, confirmText, confirmAction);
    }

    /**
     * The selection listener is attached only when the dialog is first created. If
     * audioPlayerHolder already exists, it is just shown again, and whatever listener it had stays
     * in effect, so this seat's join logic does not run.
     */
    private void acceptSeatInvite(int seatIndex, LiveInvitedConfirmBean.DataBean inviteData, RtmMsg.FromUserBean fromUser) {
        if (audioPlayerHolder == null) {
            audioPlayerHolder = new VoiceEffectDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
            audioPlayerHolder.show(new VoiceEffectDialog.VoiceEffectListener() {
                @Override
                public void onSelect(int value) {
                    // Values 0, 1 and 2 choose a voice effect. Any other value keeps the current
                    // effect.
                    setSelectedSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this, value);
                    if (getSelectedSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this) == 0) {
                        triggerF2(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                    } else if (getSelectedSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this) == 1) {
                        triggerE2(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                    } else if (getSelectedSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this) == 2) {
                        triggerG2(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                    }
                    // The user joins only if seatIndex is in range, the seat's status is 0, and
                    // the isMuted flag is false. Otherwise only the voice effect is applied.
                    if (seatIndex < getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).size()
                            && ((Seat) getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex)).getStatus() == 0
                            && !isMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                        // Switches the engine role before the local audio is enabled. Local audio
                        // stays off while the room is all-muted, even after taking a seat.
                        RtcManager.getInstance().getEngine().setClientRole(1);
                        if (getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this).isAllMute()) {
                            RtcManager.getInstance().getEngine().enableLocalAudio(false);
                        } else {
                            RtcManager.getInstance().getEngine().enableLocalAudio(true);
                        }
                        // isMuted is set to true after a seat is joined, so a second selection on
                        // the same dialog does not join again through the check above.
                        setMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this, true);
                        markSeatOccupied(VoiceLiveRoomOneVsOnePrivateNewActivity.this, seatIndex);
                        // The join notice is sent to the channel first. The same message is then
                        // added to the local list on the UI thread, because the local list does
                        // not receive its own channel message back.
                        RtmMsg rtmMs = RtmMessageFactory.getInstance().createUserChatMessage("我加入了座位", isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this), isMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this), getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this), getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                        String clientJson = getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this).toJson(rtmMs, RtmMsg.class);
                        RtmManager.getInstance().sendChannelMessage(clientJson);
                        // The role is set before the UI runnable reads it, so the bottom bar and
                        // host panel show the host role.
                        setRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this, CoreService.Role.host);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mMessageList.addChatMessage(rtmMs);
                                mBottomBar.setRole(getRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                                mHostPanel.setRole(getRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                            }
                        });
                        // Broadcasts seat state 1 with the invite's countdown, its time limit, and
                        // the current time as the start time.
                        triggerC2(VoiceLiveRoomOneVsOnePrivateNewActivity.this, inviteData.getCountDown(), inviteData.isTimeLimit(), seatIndex, 1, System.currentTimeMillis(), fromUser);
                        Map<String, Object> screens = new HashMap<>();
                        screens.put("chat_mic", "free");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", screens);
                    }
                }
            });
        }
        audioPlayerHolder.display();
    }

    public static void refreshVoiceState(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        host.resetVoiceState();
    }

    public static Dialog setLiveDialog(VoiceLiveRoomOneVsOnePrivateNewActivity host, Dialog value) {
        host.dialog = value;
        return value;
    }

    /**
     * Unlike acceptSeatInvite, a new listener is passed on every call, so a selection always
     * applies the chosen effect. It opens with pendingSeatIndex preselected.
     */
    private void showVoiceEffectPicker() {
        if (audioPlayerHolder == null) {
            audioPlayerHolder = new VoiceEffectDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
        }
        audioPlayerHolder.showWithSelection(new VoiceEffectDialog.VoiceEffectListener() {
            @Override
            public void onSelect(int value) {
                setSelectedSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this, value);
                if (getSelectedSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this) == 0) {
                    triggerF2(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                } else if (getSelectedSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this) == 1) {
                    triggerE2(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                } else if (getSelectedSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this) == 2) {
                    triggerG2(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                }
            }
        }, true, pendingSeatIndex);
        audioPlayerHolder.display();
    }

    public static Runnable getRefreshTask(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        return host.followCheckRunnable;
    }

    public static void refreshHeader(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        host.dismissDialog();
    }

    /**
     * Turns an apply-list entry into the user shape used in channel messages. The user starts
     * unmuted, with the host role and an empty temp name, because this user is taking a seat.
     */
    private RtmMsg.FromUserBean toFromUserBean(LiveRoomApplyListBean.ListBean listBean) {
        RtmMsg.FromUserBean bean = new RtmMsg.FromUserBean();
        bean.setUid(listBean.getUserId());
        bean.setUName(listBean.getUserName());
        bean.setTempName("");
        bean.setAgoraId(listBean.getAgoraId());
        bean.setUFaceUrl(listBean.getAvatorUrl());
        bean.setIdentity(listBean.getIdentity());
        bean.setMute(false);
        bean.setUserType(listBean.getUserType());
        bean.setRole(CoreService.Role.host.getValue());
        bean.setIconProfile(listBean.getIconProfile());
        return bean;
    }

    public static Handler getHandler(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        return host.heartbeatHandler;
    }

    public static void refreshFooter(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        host.dismissDialog();
    }

    /**
     * Only the host acts here, and only when the seat at index exists and has a user with a
     * non-empty uid. Any other case does nothing.
     */
    private void handleSeatStatus(int index) {
        if (isHost && seats.size() > index && seats.get(index) != null && seats.get(index).getUser() != null && StringUtils.isNotEmpty(seats.get(index).getUser().getUid())) {

            // The notice dialog is posted to the UI thread. The stop request is sent at the same
            // time, so the dialog does not wait for the server's answer.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        refreshRoomView(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                        // The user's name is read from the seat again when the runnable runs. If
                        // the seat was cleared before then, this throws, and the catch below only
                        // prints the trace.
                        String disconnectReason = String.format("用户（%s）连麦剩余时间不足，连麦已结束,并离开了房间", ((Seat) getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(index)).getUser().getuName());
                        setRoomDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this, createPromptDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this, "提示", disconnectReason, "确认", new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                            }
                        }));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            try {
                // The uid is read before the request is sent, so the request targets the user who
                // held the seat at the time of the check.
                LiveStopCohostApi.stopCohost(roomBean.getRoomId(), seats.get(index).getUser().getUid(), new LiveStopCohostApi.LiveStopCohostListener() {
                    @Override
                    public void onStopSuccess(Boolean result) {
                        // A false result means the server refused. The seat is left unchanged and
                        // a failure toast is shown.
                        if (result) {
                            Logger.debug("VoiceLiv_debug", "LiveStopCohostRequest result:" + result.toString());
                            Seat seat = (Seat) getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(index);
                            SeatCmdBean seatCmdBean = new SeatCmdBean("" + seat.getIndex());
                            String json = getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this).toJson(seatCmdBean, SeatCmdBean.class);
                            RtmMsg rtmMsg = CmdMessageFactory.getInstance().createCmdMessage(7, json, isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this), isMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this), getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this), getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                            String jsonString = getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this).toJson(rtmMsg, RtmMsg.class);
                            RtmManager.getInstance().sendChannelMessage(jsonString);

                            ((Seat) getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seat.getIndex())).setUser(null);
                            ((Seat) getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seat.getIndex())).setIndexAndStatus(seat.getIndex(), 0);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Host panel changes must happen on the UI thread, because
                                    // this callback can arrive on another thread.
                                    mHostPanel.updateSeat(seat.getIndex(), (Seat) getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seat.getIndex()));
                                    mHostPanel.setHostEnabled(false);
                                }
                            });

                        } else {
                            ToastUtils.show("退出失败 请稍后再试");
                        }

                    }

                    @Override
                    public void onStopError(ApiException exception) {
                        if (exception != null) {
                            ToastUtils.show(exception.getMessage());
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static RtmClientListener getClientListener(VoiceLiveRoomOneVsOnePrivateNewActivity host) {
        return host.mClientListener;
    }

    public static Dialog createAlertDialog(VoiceLiveRoomOneVsOnePrivateNewActivity host, String title, String content, String confirmText, String cancelText, Runnable confirmAction, Runnable cancelAction) {
        return host.showConfirmDialog(title, content, confirmText, cancelText, confirmAction, cancelAction);
    }
}
