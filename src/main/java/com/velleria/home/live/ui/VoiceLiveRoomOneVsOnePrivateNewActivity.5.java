package com.velleria.home.live.ui;

import app.dialog.VoiceEffectDialog;
import app.dialog.VoiceEffectTestDialog;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.LiveInvitedBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.UserMiniProfileBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.live.cmd.SeatInfo;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.struct.SeatCmdBean;
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOnePrivate;
import com.velleria.home.live.ui.views.ChatRoomOneVsOnePrivateBottomBar;
import com.velleria.home.live.ui.views.MessageEditLayout;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import com.velleria.home.views.FeedAvatarImageView;
import util.Logger;
import util.StringUtils;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import analytics.AnalyticsTracker;
import app.api.request.InviteCohostRequest;
import app.api.request.LiveStopCohostApi;
import app.api.request.OtherUserProfileRequest;
import app.chat.message2.CmdMessageFactory;
import app.rtc.RtcManager;
import app.rtc.RtmManager;
import app.prefs.UserSession;
import voice.live.AudienceListPage;

public class VoiceLiveRoomOneVsOnePrivateNewActivity extends AbsLiveActivity {

    public static final String DEBUG_TAG = "VoiceLiv_debug";
    public static final String LIVE_DATA_KEY = "voice_live_data";
    public static final String LIVE_DATA_ME_KEY = "voice_live_data_me";
    public static final String DATA_ORDER_KEY = "voice_live_data_order";
    public static final String MONEY_TOTAL_KEY = "velleria_money_total";

    public static LiveRoomListBean.ListBean currentRoomBean;

    @BindView(R.id.message_list)
    public OneVsOneRoomMessageList mMessageList;
    @BindView(R.id.bottom_bar)
    public ChatRoomOneVsOnePrivateBottomBar mBottomBar;
    @BindView(R.id.host_panel)
    public ChatRoomHostPanelOneVsOnePrivate mHostPanel;
    @BindView(R.id.et_topic_layout)
    public FrameLayout mEditTopicLayout;
    @BindView(R.id.owner_avatar)
    public FeedAvatarImageView mOwnerAvatar;
    @BindView(R.id.tv_owner_nick)
    public EmojiTextView mOwnerName;
    @BindView(R.id.tv_topic)
    public EmojiTextView mTopicTv;
    @BindView(R.id.owner_vicon)
    public AppCompatImageView mOwnerVicon;
    @BindView(R.id.tv_reading_novel_unFollow_live)
    public TextView mUnFollowInHeader;
    @BindView(R.id.messages_new_layout)
    public MessageEditLayout mMessageEdit;
    @BindView(R.id.tv_message_unread)
    public TextView mMessageUnreadTv;

    public Gson gson = new Gson();

    public boolean isHost;
    public boolean isCohosting;
    public CoreService.Role role = CoreService.Role.audience;
    public String roomTitle;

    /**
     * -1 means this client holds no seat; otherwise it is an index into seats.
     */
    public int micIndex = -1;
    /**
     * Room with two seats; indices are checked against the list size before use.
     */
    public List<Seat> seats = new ArrayList<>(2);

    public AudienceListPage audienceListDialog;

    public VoiceEffectDialog audioPlayerHolder;

    public MediaPlayer mediaPlayer;
    public LiveRoomEnterDataBean enterData;
    public LiveRoomListBean.ListBean roomBean;
    /**
     * Message codes for the activity handler; they must stay distinct from other codes it handles,
     * since releaseHandler removes by code.
     */
    public int msgRefreshSeat = 0x00000064;
    public int msgUpdateTime = 0x00000066;

    public VoiceEffectTestDialog adManager;

    /**
     * Starts at seat 0.
     */
    public int pendingSeatIndex = 0;

    private void initHeader() {
        addKeyboardListener();
        // roomBean is dereferenced here before the null check below, so this method needs a
        // non-null roomBean.
        mOwnerAvatar.setAvator(roomBean.getAvatorUrl(), false);
        try {
            // The verified icon is shown only for user type 8; it is never hidden here, so it
            // keeps whatever visibility the layout gives it otherwise.
            if (roomBean != null && roomBean.getUserType() == 8) {
                mOwnerVicon.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mOwnerName.setText(roomBean.getUserName());
        mTopicTv.setText(roomBean.getTitle());
        // Non-hosts cannot edit the topic and see the unfollow hint only when the profile says
        // they are not yet a follower; a failed profile query leaves the hint as laid out.
        if (!isHost) {
            mEditTopicLayout.setVisibility(View.INVISIBLE);
            OtherUserProfileRequest.queryOtherProfile(roomBean.getUserId(), new OtherUserProfileRequest.OtherUserProfileCallback() {
                @Override
                public void onSuccess(UserProfileBean.DataBean dataBean) {
                    // A null profile or extend block counts as following, so the hint is hidden
                    // rather than shown on missing data.
                    if (dataBean != null && dataBean.getExtend() != null && !dataBean.getExtend().isIs_follower()) {
                        mUnFollowInHeader.setVisibility(View.VISIBLE);
                    } else {
                        mUnFollowInHeader.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(ApiException e) {

                }
            });
        } else {
            mUnFollowInHeader.setVisibility(View.GONE);
            mEditTopicLayout.setVisibility(View.VISIBLE);
        }

        mHostPanel.setPanelListener(seatTableListener);
        // enterData must be set before this runs; its agora id tells the panel which seat is this
        // client.
        mHostPanel.setMyInfo(role, enterData.getAgoraId());
        mHostPanel.setLiveRoomData(roomBean);

        mMessageList.setItemClickCallback(itemClickListener);
        mBottomBar.setBottomBarListener(bottomBarListener);
        mBottomBar.setRole(role);

        mMessageEdit.setMessageEditListener(messageEditListener);

        // The bottom bar is refreshed after its listener and role are set so its first state
        // matches the current role.
        refreshBottomBar();

        mMessageList.setScrollBusinessListener(new OneVsOneRoomMessageList.ScrollBusinessListener() {
            @Override
            public void onUnreadChanged(int unreadCount) {
                // The unread count is shown in the list's banner; the banner itself only appears
                // while auto-scroll is paused.
                mMessageUnreadTv.setText(String.format("%s 条新消息", unreadCount));
            }

            @Override
            public void onPausedChanged(boolean paused) {
                mMessageUnreadTv.setVisibility(paused ? View.VISIBLE : View.GONE);
            }
        });
        mMessageUnreadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the banner resumes auto-scroll, which is expected to clear the paused
                // state and hide it.
                mMessageList.resetScrollState();
            }
        });

        findViewById(R.id.chat_room_mini_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The minimise button passes false to setMuteState; exceptions are caught so a
                    // failed call cannot crash the click.
                    setMuteState(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //私聊进入房间
        Map<String, Object> enterDetailMap = new HashMap<>();
        enterDetailMap.put("chat_action", "entry");
        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", enterDetailMap);
    }

    public static void callStartPlayer(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        activity.startPlayer();
    }

    public static void callDismissDialog(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        activity.dismissDialog();
    }

    private void endSeatConnection(int seatIndex) {
        // Only acts when this client is co-hosting from exactly this seat and the seat's user is
        // the signed-in user; any other case, including an out-of-range index or an empty uid,
        // does nothing.
        if (isCohosting && micIndex == seatIndex &&
                seats.size() > seatIndex &&
                seats.get(seatIndex) != null &&
                seats.get(seatIndex).getUser() != null &&
                StringUtils.isNotEmpty(seats.get(seatIndex).getUser().getUid()) &&
                StringUtils.equals(UserSession.getInstance().getAvailableUserId(), seats.get(seatIndex).getUser().getUid())
        ) {
            try {
                LiveStopCohostApi.stopCohost(roomBean.getRoomId(),
                        UserSession.getInstance().getAvailableUserId(), new LiveStopCohostApi.LiveStopCohostListener() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                // A false result means the server refused; local role and seat
                                // state stay unchanged and only a toast is shown.
                                if (aBoolean) {
                                    // 退出成功
                                    Logger.d(DEBUG_TAG, "LiveStopCohostRequest result:" + aBoolean.toString());
                                    // 2: audience role
                                    RtcManager.getInstance().getEngine().setClientRole(2);
                                    RtcManager.getInstance().getEngine().enableLocalAudio(false);
                                    // The seat index is sent as a string inside the command body.
                                    SeatCmdBean cmdBean = new SeatCmdBean(
                                            getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this) + "");
                                    RtmMsg stopCohostMessage = CmdMessageFactory.getInstance()
                                            .createCmdMessage(8,
                                                    getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                                            .toJson(cmdBean, SeatCmdBean.class),
                                                    isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                                                    isMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                                                    getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                                                    getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                                    RtmManager.getInstance().sendChannelMessage(
                                            getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                                    .toJson(stopCohostMessage, RtmMsg.class));
                                    // The index is read again after the network round trip and
                                    // bounds-checked, because micIndex may already be -1 or point
                                    // past the seat list by the time the reply arrives.
                                    if (getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this) >= 0
                                            && getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                            < getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).size()) {
                                        ((Seat) getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                                .get(getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this)))
                                                .setUser(null);
                                        ((Seat) getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                                .get(getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this)))
                                                .setIndexAndStatus(getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this), 0);
                                        // Seat data is changed on the callback thread, but views
                                        // and role state are updated on the UI thread, so the
                                        // panel is redrawn only after the seat was emptied.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mHostPanel.updateSeat(getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                                                        (Seat) getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                                                .get(getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this)));
                                                mHostPanel.setHostEnabled(false);
                                                setMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                                                // Resetting micIndex to -1 marks "not on a seat";
                                                // endSeatConnection's guard then stops a second
                                                // stop-cohost request for the same seat.
                                                setMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this, -1);
                                                setRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this, CoreService.Role.audience);
                                                mBottomBar.setRole(getRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                                                mHostPanel.setRole(getRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                                            }
                                        });
                                    }
                                    // Runs even when the index check failed, so local audio is
                                    // unmuted whether or not the seat could be cleared.
                                    setAudioMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                                } else {
                                    ToastUtils.show("退出失败 请稍后再试");
                                }
                            }

                            @Override
                            public void onError(ApiException apiException) {
                                if (apiException != null) {
                                    ToastUtils.show(apiException.getMessage());
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void callJoinSeat(VoiceLiveRoomOneVsOnePrivateNewActivity activity, RtmMsg.FromUserBean bean,
            boolean flag) {
        activity.joinSeat(bean, flag);
    }

    public static AudienceListPage getAudienceListDialog(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.audienceListDialog;
    }

    /**
     * Both messages are posted in order, seat refresh first, then time update; with no handler
     * nothing is sent.
     */
    private void sendHandlerMessages() {
        if (handler != null) {
            Message message = handler.obtainMessage(msgRefreshSeat);
            handler.sendMessage(message);
            Message message2 = handler.obtainMessage(msgUpdateTime);
            handler.sendMessage(message2);
        }
    }

    public static String getRoomTitle(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.roomTitle;
    }

    public static Dialog callShowConfirmDialog(VoiceLiveRoomOneVsOnePrivateNewActivity activity, String title,
            String message, String cancelText, String confirmText, Runnable onCancel, Runnable onConfirm) {
        return activity.showConfirmDialog(title, message, cancelText, confirmText, onCancel, onConfirm);
    }

    /**
     * Pending seat and timer messages are removed before the handler is dropped, so none run after
     * release; later posts are skipped by the null check in sendHandlerMessages.
     */
    private void releaseHandler() {
        if (handler != null) {
            handler.removeMessages(msgRefreshSeat);
            handler.removeMessages(msgUpdateTime);
        }
        handler = null;
    }

    public static void callApplySeatState(VoiceLiveRoomOneVsOnePrivateNewActivity activity, int seatIndex,
            boolean disabled) {
        activity.applySeatState(seatIndex, disabled);
    }

    public static Dialog setDialog(VoiceLiveRoomOneVsOnePrivateNewActivity activity, Dialog dialog) {
        activity.dialog = dialog;
        return dialog;
    }

    private void showLeaveRoomDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VoiceLiveRoomOneVsOnePrivateNewActivity activity = VoiceLiveRoomOneVsOnePrivateNewActivity.this;
                // The dialog is stored on the activity so the cancel and confirm runnables can
                // dismiss it through dismissDialog.
                setDialog(activity, showConfirmDialog2(activity, "提示",
                        "离开房间，将自动结束此聊天室", "取消", "确认", new Runnable() {
                            @Override
                            public void run() {
                                dismissDialogOnCancel(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                // On confirm the dialog is closed first, then a command 202 with
                                // an empty body is broadcast to the channel and local audio is
                                // muted.
                                dismissDialogOnConfirm(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                                RtmMsg roomLeaveMessage = CmdMessageFactory.getInstance()
                                        .createCmdMessage(202, "",
                                                isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                                                isMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                                                getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                                                getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                                RtmManager.getInstance().sendChannelMessage(
                                        getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                                .toJson(roomLeaveMessage, RtmMsg.class));
                                setAudioMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this, true);
                            }
                        }));
            }
        });
    }

    public static void callApplySeatInfo(VoiceLiveRoomOneVsOnePrivateNewActivity activity, int seatIndex,
            SeatInfo info) {
        activity.applySeatInfo(seatIndex, info);
    }

    public static void callSetInEarMonitoring(VoiceLiveRoomOneVsOnePrivateNewActivity activity, boolean enabled) {
        activity.setInEarMonitoring(enabled);
    }

    /**
     * The invite is sent before the analytics event; a tracking failure is caught and cannot undo
     * or block the invite.
     */
    private void inviteFromMiniProfile(UserMiniProfileBean.DataBean dataBean) {
        inviteUser(dataBean.getU_id());
        try {
            Map<String, Object> otherProfileDetailMap = new HashMap<>();
            otherProfileDetailMap.put("1v1_private_room_action", "mini_profile_invite");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", otherProfileDetailMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.micIndex;
    }

    public static void dismissDialogOnCancel(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        activity.dismissDialog();
    }

    private void inviteUser(String userId) {
        InviteCohostRequest.inviteCohost(roomBean.getRoomId(),
                userId, 1, new InviteCohostRequest.InviteCohostListener() {
                    @Override
                    public void onSuccess(LiveInvitedBean.DataBean dataBean) {
                        // A response without an agora id is treated as a failed invite, since
                        // there is no peer to message.
                        if (dataBean != null && StringUtils.isNotEmpty(dataBean.getAgoraId())) {
                            RtmMsg rtmMsg = CmdMessageFactory.getInstance()
                                    .createCmdMessage(1, "",
                                            isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                                            isMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                                            getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                                            getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                            RtmManager.getInstance().sendPeerMessage(dataBean.getAgoraId(),
                                    getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                                            .toJson(rtmMsg, RtmMsg.class), new ResultCallback() {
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
                    public void onError(ApiException apiException) {
                        // A null error gives no toast, so the failure is silent in that case.
                        if (apiException != null) {
                            ToastUtils.show(apiException.getMessage());
                        }
                    }
                });
    }

    /**
     * Returns the value it stored, letting callers set and use the index in one expression.
     */
    public static int setMicIndex(VoiceLiveRoomOneVsOnePrivateNewActivity activity, int index) {
        activity.micIndex = index;
        return index;
    }

    public static void dismissDialogOnConfirm(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        activity.dismissDialog();
    }

}
