package com.velleria.home.live.ui;

import app.dialog.MiniPersonFollowView;
import app.dialog.MiniProfileDialog;
import app.dialog.TopicEditDialog;
import app.dialog.VoiceEffectDialog;
import app.dialog.VoiceLiveTopicDialog;

import android.app.Dialog;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.LiveRoomApplyListBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.UserMiniProfileBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.cmd.SeatInfo;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.ui.views.ChatRoomBottomBar;
import com.velleria.home.live.ui.views.ChatRoomHostPanel;
import com.velleria.home.live.ui.views.MessageEditLayout;
import com.velleria.home.live.ui.views.RoomMessageList;
import util.Logger;
import util.StringUtils;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;
import org.json.JSONObject;
import actionsheet.ActionSheetDialog;

import app.rtc.RtmManager;
import app.rtc.RtcManager;
import app.api.request.LiveStartCohostRequest;
import app.api.request.UserMiniProfileRequest;
import app.api.request.LiveCohostApplyApi;

import app.chat.message2.RtmMessageFactory;
import app.chat.message2.CmdMessageFactory;

import analytics.AnalyticsTracker;
import app.prefs.UserSession;

/**
 * 房间页
 */
@Route(path = "/live/voice_room")
public class VoiceLiveRoomActivity extends AbsLiveActivity implements View.OnClickListener {
    public static final String LOG_TAG = "VoiceLiv_debug";
    public boolean isAnchor;
    public CoreService.Role role = CoreService.Role.audience;
    public boolean isSpeakerOn;
    public boolean isLiveStarted;
    public static final String KEY_LIVE_DATA_ME = "voice_live_data_me";
    public LiveRoomListBean.ListBean roomInfo;
    public LiveRoomEnterDataBean enterData;

    public static boolean sInRoom;
    public static LiveRoomListBean.ListBean cachedRoomBean;

    @BindView(R.id.bottom_layout)
    public ChatRoomBottomBar mBottomBar;
    @BindView(R.id.rv_message)
    public RoomMessageList mMessageList;
    @BindView(R.id.message_edit)
    public MessageEditLayout mMessageEdit;
    @BindView(R.id.room_host_panel)
    public ChatRoomHostPanel mHostPanel;
    public MiniProfileDialog mChatService;
    public HashMap<String, Long> lastSendTimes = new HashMap<>();

    public MiniPersonFollowView chatRoomController;
    public boolean isViewReady;
    public HashMap<String, Integer> sendCounts = new HashMap<>();
    public boolean isSeatsLoaded;
    public VoiceLiveTopicDialog mLiveManager;
    public TopicEditDialog dialogHelper;
    public VoiceEffectDialog mRoomHelper;

    public boolean isRtcJoined;
    public boolean isClosing;
    public ActionSheetDialog mActionSheet;
    /**
     * -1 means no seat is pending.
     */
    public int pendingSeatIndex = -1;
    /**
     * 自己的gson
     */
    public Gson gson = new Gson();

    private void requestJoinSeat() {
        // The anchor and users already on a seat never apply for a seat, so the confirm dialog is
        // not shown to them.
        if (isAnchor || isSpeakerOn) {
            return;
        }
        // The request is dropped when the view and seats are both ready but RTC has not joined
        // yet. It goes ahead if either the view or the seat list is not ready yet, or if RTC has
        // already joined.
        if (isViewReady && isSeatsLoaded && !isRtcJoined) {
            return;
        }
        // The confirm dialog is built on the UI thread, so this method may be called from RTM or
        // network callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog confirmDialog = showConfirmDialog(VoiceLiveRoomActivity.this,
                        "申请加入圆桌",
                        "入座成功后，将消耗30积分\n (本场仅扣除一次)",
                        "取消", "确认",
                        new Runnable() {
                            @Override
                            public void run() {
                                onApplyCancel(VoiceLiveRoomActivity.this);
                            }
                        },
                        new Runnable() {
                            @Override
                            public void run() {
                                onApplyConfirm(VoiceLiveRoomActivity.this);
                                // The apply request is sent only after the user confirms. A true
                                // result then triggers a peer message to the anchor's Agora id, so
                                // the anchor learns of the request over RTM as well as through the
                                // server.
                                LiveCohostApplyApi.applyCohost(getRoomInfo(VoiceLiveRoomActivity.this).getRoomId(), null, new LiveCohostApplyApi.Callback() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                        Logger.d(LOG_TAG, "LiveCohostApplyRequest result:" + aBoolean);
                                        try {
                                            Map<String, Object> trackAttributes = new HashMap<>();
                                            trackAttributes.put("table_room_action", "apply");
                                            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", trackAttributes);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // A false result ends the flow with no toast and no peer
                                        // message. The bottom bar stays unmarked, so the user can
                                        // apply again.
                                        if (aBoolean) {
                                            // 发送成功
                                            RtmMsg sentRtmMsg = CmdMessageFactory.getInstance().createCmdMessage(2, "", isAnchor,
                                                    isAnchorStatic(VoiceLiveRoomActivity.this),
                                                    getRoomInfo(VoiceLiveRoomActivity.this),
                                                    getEnterData(VoiceLiveRoomActivity.this));
                                            // The peer message goes only to the room owner's Agora
                                            // id, not to the channel, so other audience members
                                            // never see the request.
                                            RtmManager.getInstance().sendPeerMessage(getRoomInfo(VoiceLiveRoomActivity.this).getAgoraId(),
                                                    getGson(VoiceLiveRoomActivity.this).toJson(sentRtmMsg, RtmMsg.class), new ResultCallback() {
                                                @Override
                                                public void onSuccess(Object o) {
                                                    ToastUtils.show("请求发送成功，请等候桌主同意");
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // The button is marked as requested only after the
                                                            // RTM send succeeds. If the send fails, the user
                                                            // sees a toast and the button state is left
                                                            // unchanged.
                                                            mBottomBar.markSeatRequested();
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

                                    @Override
                                    public void onError(ApiException e) {
                                        Logger.d(LOG_TAG, "LiveCohostApplyRequest error:" + e.getMessage());
                                        if (e != null) {
                                            // Code 4011 from the apply call is handled on its own:
                                            // instead of a toast, it queues a pending dialog
                                            // offering to get points, and tracks
                                            // "apply_fail_as_score". Any other code only shows the
                                            // server message.
                                            if (e.getCode() == 4011) {
                                                setPendingDialog(VoiceLiveRoomActivity.this, createConfirmDialog(VoiceLiveRoomActivity.this,
                                                        "申请失败", "无发申请, 当前积分不足30积分",
                                                        "取消", "获得积分",
                                                        new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                onScoreCancel(VoiceLiveRoomActivity.this);
                                                            }
                                                        },
                                                        new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                onGetScoreClick(VoiceLiveRoomActivity.this);
                                                            }
                                                        }
                                                ));
                                                try {
                                                    Map<String, Object> trackAttributes = new HashMap<>();
                                                    trackAttributes.put("table_room_action", "apply_fail_as_score");
                                                    AnalyticsTracker.getInstance().trackObjectEvent("chat_event", trackAttributes);
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            } else {
                                                ToastUtils.show(e.getMessage());
                                            }
                                        }
                                    }
                                });
                            }
                        }

                );
                // This dialog becomes the activity's current dialog, so the shared dismiss helpers
                // close it.
                setCurrentDialog(VoiceLiveRoomActivity.this, confirmDialog);
            }
        });
    }

    private void showMiniProfile(UserMiniProfileBean.DataBean userInfo) {
        // Any open profile dialog is closed before the follow view gets the new user, so the two
        // never show at once.
        if (mChatService != null && mChatService.isShowing()) {
            mChatService.dismiss();
        }
        // The follow view is created lazily and reused, so its user info is replaced on each call.
        if (chatRoomController == null) {
            chatRoomController = new MiniPersonFollowView(this);
        }
        chatRoomController.setUserInfo(userInfo);
    }

    private void showTopicCard() {
        if (mLiveManager == null) {
            mLiveManager = new VoiceLiveTopicDialog(this);
        }
        // The dialog is reused, so the room and topic are set again before each show to reflect
        // the current title.
        mLiveManager.setListBean(roomInfo);
        mLiveManager.setTopic(roomInfo.getTitle());
        mLiveManager.showTopic();
    }

    private void sendTopicUpdate(final String topic) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("title", topic);
            String jsonBody = jsonObject.toString();
            // Command 201 carries the new title as JSON, for example {"title":"abc"}. A separate
            // chat line is then sent with history, so later joiners also see that the topic
            // changed.
            RtmMsg sendMsg = CmdMessageFactory.getInstance().createCmdMessage(
                    201, jsonBody, isAnchor, isSpeakerOn, roomInfo, enterData);
            String msgJsonString = gson.toJson(sendMsg, RtmMsg.class);
            RtmManager.getInstance().sendChannelMessage(msgJsonString);
            final RtmMsg messageBean = RtmMessageFactory.getInstance().createUserChatMessage(
                    "修改了圆桌话题", isAnchor, isSpeakerOn, roomInfo, enterData);
            RtmManager.getInstance().sendChannelMessageWithHistory(gson.toJson(messageBean, RtmMsg.class), true);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The sender adds its own chat line locally; it does not rely on receiving its
                    // own channel message.
                    mMessageList.addRtmMessage(messageBean);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void showTopicEditCardView() {
        // The message editor and keyboard are hidden first, so they do not stay above the topic
        // editor.
        if (mMessageEdit != null && mMessageEdit.getVisibility() == View.VISIBLE) {
            mMessageEdit.setVisibility(View.GONE);
            VoiceLiveRoomActivity.this.hideInput(mMessageEdit.getMessageEdit());
        }
        // The listener is set only when the dialog is created. Reusing the dialog keeps that same
        // listener.
        if (dialogHelper == null) {
            dialogHelper = new TopicEditDialog(this);
            dialogHelper.setListener(topicListener);
        }
        dialogHelper.showText(roomInfo.getTitle());
    }

    private void applyOriginalVoiceEffect() {
        // 设置原声
        RtcManager.getInstance().getEngine().setLocalVoicePitch(1.0);
    }

    private void applyBoyVoiceEffect() {
        // Pitch 0.8 lowers the voice to 80% of the original pitch. The reverb and equalization
        // settings stay in effect until another preset overwrites them.
        RtcManager.getInstance().getEngine().setLocalVoicePitch(0.8);
        RtcManager.getInstance().getEngine().setLocalVoiceEqualization(6, -3);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(1, 7);

        try {
            Map<String, Object> trackAttributes = new HashMap<>();
            trackAttributes.put("table_room_action", "sound_effect");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", trackAttributes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void applyGirlVoiceEffect() {
        // Pitch 1.3 raises the voice by 30%. Five reverb keys, 0 to 4, are each set in turn.
        RtcManager.getInstance().getEngine().setLocalVoicePitch(1.3);
        RtcManager.getInstance().getEngine().setLocalVoiceEqualization(4, -9);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(0, -8);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(1, -20);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(2, 31);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(3, 52);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(4, 27);

        try {
            Map<String, Object> trackAttributes = new HashMap<>();
            trackAttributes.put("table_room_action", "sound_effect");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", trackAttributes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showMiniProfileCard(String toUid, String toIdentity) {
        // Identity "3" is the random identity. Profiles are blocked if either the target or the
        // viewer uses it, and the toast wording depends on whether the target is the viewer.
        if (StringUtils.equals("3", toIdentity)) {
            ToastUtils.show(StringUtils.equals(toUid, UserSession.getInstance().getAvailableUserId()) ? "当前选择了随机身份，无法查看资料" : "对方为随机身份，无法查看资料");
            return;
        }
        if (StringUtils.equals("3", enterData.getIdentity())) {
            ToastUtils.show("您当前使用随机身份，无法查看其他人资料");
            return;
        }
        Logger.d(LOG_TAG, "showUserProfileMiniCard enter  toUid:" + toUid);
        Logger.d(LOG_TAG, "showUserProfileMiniCard start OtherUserProfileRequest");
        UserMiniProfileRequest.loadUserMiniProfile(toUid, new UserMiniProfileRequest.Callback() {

            @Override
            public void onError(ApiException exception) {
                if (exception != null) {
                    ToastUtils.show(exception.getMessage());
                }
                Logger.d(LOG_TAG, "OtherUserProfileRequest error");
            }

            @Override
            public void onSuccess(UserMiniProfileBean.DataBean result) {
                Logger.d(LOG_TAG, "OtherUserProfileRequest success (result!=null) :" + (result != null));
                // A null result is only logged; no dialog is created or shown.
                if (result != null) {
                    // The profile dialog is created once and reused. Its callback and profile are
                    // set again on every open, so they always match the latest user.
                    if (getRoomManager(VoiceLiveRoomActivity.this) == null) {
                        setRoomManager(VoiceLiveRoomActivity.this, new MiniProfileDialog(VoiceLiveRoomActivity.this));
                    }
                    getRoomManager(VoiceLiveRoomActivity.this).setCallback(
                            new MiniProfileDialog.Callback() {

                                @Override
                                public void run() {
                                    invokeCheckOverlayPermission(VoiceLiveRoomActivity.this, false);
                                }
                            }
                    );
                    getRoomManager(VoiceLiveRoomActivity.this).setProfile(result);
                    Logger.d(LOG_TAG, "mMiniPersonInfoDialog show");
                    try {
                        Map<String, Object> trackAttributes = new HashMap<>();
                        trackAttributes.put("chat_action", "profile");
                        trackAttributes.put("table_room_action", "mini_profile_show");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", trackAttributes);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * This is a limit on seat count, not a seat index.
     */
    public int maxSeatCount = 100;

    public int MSG_AUTO_EXIT = 101;

    public int applyingSeatIndex = 0;

    private void handleUserSeatUpdate(int mWaitingSeatIndex, int sourceStatus, RtmMsg.FromUserBean fromUserBean) {
        SeatInfo seatInfo = new SeatInfo();
        seatInfo.setSeatIndex(mWaitingSeatIndex);
        seatInfo.setSeatStatus(sourceStatus);
        // The seat and its user both copy the room's all-mute flag, so a newly seated user starts
        // muted whenever the whole room is muted.
        seatInfo.setMuted(enterData.isAllMute());
        fromUserBean.setMute(enterData.isAllMute());
        seatInfo.setSeatUser(fromUserBean);

        // Command 9 carries the seat info serialized as JSON and is broadcast to the channel. The
        // local seat update is applied right after the send, without waiting for any confirmation.
        String jsonMsg = gson.toJson(seatInfo, SeatInfo.class);
        RtmMsg sendMsg = CmdMessageFactory.getInstance().createCmdMessage(9, jsonMsg, isAnchor, isSpeakerOn, roomInfo, enterData);
        RtmManager.getInstance().sendChannelMessage(gson.toJson(sendMsg, RtmMsg.class));

        // 本地显示上麦成功
        updateSeatFromInfo(mWaitingSeatIndex, seatInfo);
    }

    private void showVoiceEffectForSeat(final int mWaitingSeatIndex) {
        if (mRoomHelper == null) {
            mRoomHelper = new VoiceEffectDialog(this);
        }
        mRoomHelper.showWithTitle(new VoiceEffectDialog.VoiceEffectListener() {

            @Override
            public void onSelect(int which) {
                // The chosen effect index is stored before the branches, which read it back.
                // Indexes 0, 1 and 2 pick a preset; any other value keeps the current effect but
                // still puts the user on the seat.
                setPendingRequestCount(VoiceLiveRoomActivity.this, which);
                if (getPendingRequestCount(VoiceLiveRoomActivity.this) == 0) {
                    resetRtcState(VoiceLiveRoomActivity.this);
                } else if (getPendingRequestCount(VoiceLiveRoomActivity.this) == 1) {
                    resetRoomStatic(VoiceLiveRoomActivity.this);
                } else if (getPendingRequestCount(VoiceLiveRoomActivity.this) == 2) {
                    applyEffectOptionTwo(VoiceLiveRoomActivity.this);
                }

                // The RTC client role changes before the announcement and the role update. If
                // all-mute is on, the local microphone stays off even though the user now holds a
                // seat.
                RtcManager.getInstance().getEngine().setClientRole(1);
                if (getEnterData(VoiceLiveRoomActivity.this).isAllMute()) {
                    RtcManager.getInstance().getEngine().enableLocalAudio(false);
                } else {
                    RtcManager.getInstance().getEngine().enableLocalAudio(true);
                }
                setSpeakerOn(VoiceLiveRoomActivity.this, true);
                setSeatIndex(VoiceLiveRoomActivity.this, mWaitingSeatIndex);
                final RtmMsg messageBean = RtmMessageFactory.getInstance().createUserChatMessage(
                        "我加入了座位", isAnchor, isAnchorStatic(VoiceLiveRoomActivity.this),
                        getRoomInfo(VoiceLiveRoomActivity.this), getEnterData(VoiceLiveRoomActivity.this));
                RtmManager.getInstance().sendChannelMessage(getGson(VoiceLiveRoomActivity.this).toJson(messageBean, RtmMsg.class));

                // 将玩家状态设置为主播
                setRole(VoiceLiveRoomActivity.this, CoreService.Role.host);
                // The message list and both role-bound views are updated together on the UI
                // thread, so the bottom bar and host panel never show different roles.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMessageList.addRtmMessage(messageBean);
                        mBottomBar.setRole(getRole(VoiceLiveRoomActivity.this));
                        mHostPanel.setRole(getRole(VoiceLiveRoomActivity.this));
                    }
                });

                // startCohost is wrapped so that an exception here cannot undo the seat state that
                // was already applied above.
                try {
                    // 开始连麦
                    LiveStartCohostRequest.startCohost(
                            getRoomInfo(VoiceLiveRoomActivity.this).getRoomId(),
                            mWaitingSeatIndex,
                            new LiveStartCohostRequest.Callback() {

                                @Override
                                public void onError(ApiException exception) {
                                    if (exception != null) {
                                        Logger.d(LOG_TAG, "LiveStartCohostRequest error:" + exception.getMessage());
                                        ToastUtils.show(exception.getMessage());
                                    }
                                }

                                @Override
                                public void onSuccess(Boolean result) {
                                    if (result) {
                                        Logger.d(LOG_TAG, "LiveStartCohostRequest result:" + result.toString());
                                        Map<String, Object> trackAttributes = new HashMap<>();
                                        trackAttributes.put("chat_mic", "point");
                                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", trackAttributes);
                                    }
                                }

                            }
                    );
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }, true);
        mRoomHelper.showDialog();
    }

    private void showVoiceEffectSelection() {
        if (mRoomHelper == null) {
            mRoomHelper = new VoiceEffectDialog(this);
        }
        // Unlike showVoiceEffectForSeat, picking an effect here only changes the voice. The seat,
        // role and RTC state stay as they are.
        mRoomHelper.showWithSelection(new VoiceEffectDialog.VoiceEffectListener() {
            @Override
            public void onSelect(int which) {
                setPendingRequestCount(VoiceLiveRoomActivity.this, which);
                if (getPendingRequestCount(VoiceLiveRoomActivity.this) == 0) {
                    resetRtcState(VoiceLiveRoomActivity.this);
                } else if (getPendingRequestCount(VoiceLiveRoomActivity.this) == 1) {
                    resetRoomStatic(VoiceLiveRoomActivity.this);
                } else if (getPendingRequestCount(VoiceLiveRoomActivity.this) == 2) {
                    applyEffectOptionTwo(VoiceLiveRoomActivity.this);
                }


            }
        }, true, applyingSeatIndex);
        mRoomHelper.showDialog();
    }


    private RtmMsg.FromUserBean toFromUserBean(LiveRoomApplyListBean.ListBean listBean) {
        RtmMsg.FromUserBean suo = new RtmMsg.FromUserBean();
        suo.setUid(listBean.getUserId());
        suo.setUName(listBean.getUserName());
        // The temporary name is set to empty, and mute is false no matter the room's all-mute
        // state. The role is always host, because this bean describes a user being seated.
        suo.setTempName("");
        suo.setAgoraId(listBean.getAgoraId());
        suo.setUFaceUrl(listBean.getAvatorUrl());
        suo.setIdentity(listBean.getIdentity());
        suo.setMute(false);
        suo.setUserType(listBean.getUserType());
        suo.setRole(CoreService.Role.host.getValue());
        suo.setIconProfile(listBean.getIconProfile());
        return suo;
    }

    public static void invokeShowMiniProfile(VoiceLiveRoomActivity activity, UserMiniProfileBean.DataBean bean) {
        activity.showMiniProfile(bean);
    }

    public static void invokeShowVoiceEffectForSeat(VoiceLiveRoomActivity activity, int seatIndex) {
        activity.showVoiceEffectForSeat(seatIndex);
    }

    public static void invokeHandleSeatOption(VoiceLiveRoomActivity activity, Seat seat) {
        activity.handleSeatOption(seat);
    }

    /**
     * This replaces the current dialog reference without dismissing the old dialog. Its behavior
     * is the same as replaceDialog.
     */
    public static Dialog assignDialog(VoiceLiveRoomActivity activity, Dialog dialog) {
        activity.mCurrentDialog = dialog;
        return dialog;
    }

    public static boolean getLiveStarted(VoiceLiveRoomActivity activity) {
        return activity.isLiveStarted;
    }

    public static void invokeUpdateSwitch(VoiceLiveRoomActivity activity, boolean enabled) {
        activity.updateSwitch(enabled);
    }

    /**
     * Returns the value that was set, so callers can assign and test it in one expression.
     */
    public static boolean setLiveStarted(VoiceLiveRoomActivity activity, boolean started) {
        activity.isLiveStarted = started;
        return started;
    }

    public static void requestDismissDialog(VoiceLiveRoomActivity activity) {
        activity.dismissCurrentDialog();
    }

    public static int getPendingSeatIndex(VoiceLiveRoomActivity activity) {
        return activity.pendingSeatIndex;
    }

    public static void doDismissDialog(VoiceLiveRoomActivity activity) {
        activity.dismissCurrentDialog();
    }

    /**
     * Returns the index that was set, so callers can use it inline.
     */
    public static int setPendingSeatIndex(VoiceLiveRoomActivity activity, int seatIndex) {
        activity.pendingSeatIndex = seatIndex;
        return seatIndex;
    }

    public static Dialog invokeCreateDialog(VoiceLiveRoomActivity activity, String title, String content, String cancelText,
            String confirmText, Runnable cancelAction, Runnable confirmAction) {
        return activity.createDialog(title, content, cancelText, confirmText, cancelAction, confirmAction);
    }

    public static void invokeHandleSeatManage(VoiceLiveRoomActivity activity, Seat seat) {
        activity.handleSeatManage(seat);
    }

    public static Dialog replaceDialog(VoiceLiveRoomActivity activity, Dialog dialog) {
        activity.mCurrentDialog = dialog;
        return dialog;
    }

    public static boolean getIsAnchor(VoiceLiveRoomActivity activity) {
        return activity.isAnchor;
    }

    public static void performDismissDialog(VoiceLiveRoomActivity activity) {
        activity.dismissCurrentDialog();
    }

    public static void invokeHandleSeatTap(VoiceLiveRoomActivity activity, Seat seat) {
        activity.handleSeatTap(seat);
    }

    public static void triggerDismissDialog(VoiceLiveRoomActivity activity) {
        activity.dismissCurrentDialog();
    }
}
