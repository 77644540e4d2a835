package com.velleria.home.live.ui;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.GiftGiveGiftsBean;
import com.velleria.base.http.api.apibeans.LiveRoomAudienceListBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.LiveRtmHistoryBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.cmd.SeatInfo;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.MuteSeatUser;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.ui.views.ChatRoomHostPanel;
import com.velleria.home.live.ui.views.RoomMessageList;
import com.velleria.home.live.ui.views.RtcStatsView;
import com.velleria.home.live.ui.views.VoiceLiveRoomAudienceNewListDialog;
import com.velleria.home.views.gifts.TwoLinesGiftView;
import com.velleria.home.views.gifts.VelleriaGiftsDialog;
import com.velleria.home.views.gifts.bean.Gift2User;
import com.velleria.home.views.gifts.bean.GiftItem;
import com.velleria.home.views.gifts.bean.VelleriaSendGiftInfo;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import analytics.EventTracker;
import app.dialog.DialogHelper;
import config.ApiConfig;
import gift.GiftEffectManager;
import message.CmdMsgFactory;
import message.RtmMsgFactory;
import request.AllMuteRequest;
import request.GiveGiftRequest;
import request.LiveRtmHistoryRequest;
import request.MuteSeatRequest;
import app.rtc.RtmManager;
import share.ShareHelper;
import toast.ToastUtils;
import user.UserManager;
import util.Logger;
import util.StringUtils;

@Route(path = "/live/voice_room")
public class VoiceLiveRoomActivity extends AbsLiveActivity implements View.OnClickListener {
    public static boolean sInRoom = false;
    /**
     * Static so the lock against sending two gifts at once holds across activity instances.
     */
    public static AtomicBoolean isSendingGift = new AtomicBoolean(false);
    public DialogHelper dialogHelper;
    public VoiceLiveFloatWinfowServices floatWindowService;
    public boolean isHost;
    public boolean isAnchor;
    public MediaPlayer mMediaPlayer;
    public VelleriaGiftsDialog giftsDialog;
    public LiveRoomListBean.ListBean roomInfo; // 房间信息
    public LiveRoomEnterDataBean enterData;
    public VoiceLiveRoomAudienceNewListDialog audienceListDialog;
    public boolean isInRoom;
    @BindView(R.id.chat_room_host_panel)
    public ChatRoomHostPanel mHostPanel;
    @BindView(R.id.mMessageList)
    public RoomMessageList mMessageList;
    @BindView(R.id.live_room_stats)
    public RtcStatsView mStatView;
    @BindView(R.id.chat_room_seats)
    public TwoLinesGiftView mTwoLinesGiftView;
    public Gson gson = new Gson();
    public CoreService.Role role = CoreService.Role.audience; //主持人, 观众, 嘉宾
    /**
     * -1 means no host seat has been assigned yet.
     */
    public int hostSeatIndex = -1;
    public int mCounts = 100;
    public boolean allMuted = false;
    public int balance = 0;
    public List<GiftItem> giftItems = new ArrayList<>();
    /**
     * Keyed by sender_receiver_giftId; holds the time of the last accepted send for combo
     * counting.
     */
    public HashMap<String, Long> lastSendTimes = new HashMap<>();
    /**
     * Same key as lastSendTimes; holds the combo count after the last accepted send.
     */
    public HashMap<String, Integer> sendCounts = new HashMap<>();

    /**
     * 将用户踢出房间
     */
    private void kickUser(LiveRoomAudienceListBean.ListBean audience, int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String msg = String.format("\u5c06\u7528\u6237\uff08%s\uff09\u8e22\u51fa\u623f\u95f4", audience.getUserName());
                VoiceLiveRoomActivity activity = VoiceLiveRoomActivity.this;
                VoiceLiveRoomActivity.assignDialog(activity,
                        VoiceLiveRoomActivity.showConfirmDialogFor(activity, "\u63d0\u793a", msg, "\u53d6\u6d88", "\u786e\u8ba4",
                        new Runnable() {
                    @Override
                    public void run() {
                        // Cancelling the kick still refreshes the room.
                        VoiceLiveRoomActivity.refreshRoomOnCancel(VoiceLiveRoomActivity.this);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        VoiceLiveRoomActivity.refreshRoomOnConfirm(VoiceLiveRoomActivity.this);
                        // Command 200 is sent only to the kicked user's RTM id, not to the
                        // channel; the list row is removed right away without waiting for
                        // delivery.
                        RtmMsg cmdMsg = CmdMsgFactory.getInstance()
                                .createCmdMessage(200, "", VoiceLiveRoomActivity.isHostStatic(VoiceLiveRoomActivity.this),
                                VoiceLiveRoomActivity.isAnchorStatic(VoiceLiveRoomActivity.this),
                                VoiceLiveRoomActivity.getRoomInfo(VoiceLiveRoomActivity.this),
                                VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this));
                        RtmManager.getInstance().sendPeerMessage(audience.getAgoraId(),
                                VoiceLiveRoomActivity.getGson(VoiceLiveRoomActivity.this).toJson(cmdMsg, RtmMsg.class),
                                new ResultCallback() {
                            @Override
                            public void onFailure(ErrorInfo errorInfo) {
                                ToastUtils.show("\u8bf7\u6c42\u5931\u8d25 \u8bf7\u7a0d\u540e\u518d\u8bd5");
                            }

                            @Override
                            public void onSuccess(Object o) {
                                ToastUtils.show("\u7528\u6237\u5df2\u88ab\u8e22\u51fa\u623f\u95f4");
                            }
                        });
                        // The audience dialog may never have been opened, so it can be null here.
                        if (VoiceLiveRoomActivity.getAudienceListDialog(VoiceLiveRoomActivity.this) != null) {
                            VoiceLiveRoomActivity.getAudienceListDialog(VoiceLiveRoomActivity.this).removeAudienceItem(position);
                        }
                    }
                }));
            }
        });
    }

    public static void resetRoomStatic(VoiceLiveRoomActivity activity) {
        activity.resetRoom();
    }

    public static Dialog buildConfirmDialog(VoiceLiveRoomActivity activity, String title, String content, String cancelText,
            String confirmText, Runnable cancelAction, Runnable confirmAction) {
        return activity.showConfirmDialog(title, content, cancelText, confirmText, cancelAction, confirmAction);
    }

    public static DialogHelper getDialogHelper(VoiceLiveRoomActivity activity) {
        return activity.dialogHelper;
    }

    private void muteSeat(Seat seat, boolean mute) {
        if (seat != null && seat.getUser() != null) {
            // While the whole room is muted, single seats cannot be changed; the check uses
            // enterData, not the allMuted field.
            if (enterData.isAllMute()) {
                ToastUtils.show("\u5168\u573a\u9759\u97f3\u6a21\u5f0f \u4e0d\u5141\u8bb8\u8fdb\u884c\u64cd\u4f5c");
                return;
            }
            MuteSeatRequest.request(roomInfo.getRoomId(), seat.getUser().getUid(), mute, new MuteSeatRequest.Callback() {
                @Override
                public void onError(ApiException e) {
                    if (e != null) {
                        ToastUtils.show(e.getMessage());
                    }
                }

                @Override
                public void onSuccess(Boolean success) {
                    // The local seat is changed only after the server confirms, and the channel
                    // command is sent only in that case, so the other members never see a mute the
                    // server refused.
                    if (success) {
                        VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int index = seat.getIndex();
                                ((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(index)).getUser().setMute(mute);
                                VoiceLiveRoomActivity activity = VoiceLiveRoomActivity.this;
                                activity.mHostPanel.updateSeat(index, (Seat) VoiceLiveRoomActivity.getSeats(activity).get(index));
                            }
                        });
                        // 101: 闭麦, 100: 开麦
                        int cmd = mute ? 101 : 100;
                        MuteSeatUser user = new MuteSeatUser(seat.getUser());
                        String content = VoiceLiveRoomActivity.getGson(VoiceLiveRoomActivity.this)
                                .toJson(user, MuteSeatUser.class);
                        RtmMsg msg = CmdMsgFactory.getInstance()
                                .createCmdMessage(cmd, content, VoiceLiveRoomActivity.isHostStatic(VoiceLiveRoomActivity.this),
                                VoiceLiveRoomActivity.isAnchorStatic(VoiceLiveRoomActivity.this),
                                VoiceLiveRoomActivity.getRoomInfo(VoiceLiveRoomActivity.this),
                                VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this));
                        RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomActivity.getGson(VoiceLiveRoomActivity.this).toJson(msg, RtmMsg.class));
                    } else {
                        ToastUtils.show("\u8bf7\u6c42\u5931\u8d25 \u8bf7\u7a0d\u540e\u518d\u8bd5");
                    }
                }
            });
        }
    }

    public static void reloadRoomStatic(VoiceLiveRoomActivity activity) {
        activity.reloadRoom();
    }

    public static void startPlayerStatic(VoiceLiveRoomActivity activity) {
        activity.startPlayer();
    }

    public static boolean isMuteEnabled(VoiceLiveRoomActivity activity) {
        return activity.allMuted;
    }

    private void muteSelf(Seat seat, boolean mute) {
        if (seat != null && seat.getUser() != null) {
            // The request always uses the local user's id, not the seat user's id, so this can
            // only change the caller's own microphone.
            MuteSeatRequest.request(roomInfo.getRoomId(), enterData.getUserId(), mute, new SelfMuteCallback(this, mute, seat));
        }
    }

    public static Dialog setCurrentDialog(VoiceLiveRoomActivity activity, Dialog dialog) {
        activity.dialog = dialog;
        return dialog;
    }

    public static void onApplySeatSuccessStatic(VoiceLiveRoomActivity activity, int index) {
        activity.onApplySeatSuccess(index);
    }

    public static boolean setAllMuted(VoiceLiveRoomActivity activity, boolean allMuted) {
        activity.allMuted = allMuted;
        return allMuted;
    }

    private void requestAllMute(boolean allMute) {
        String params;
        // If building the JSON fails, the request is still sent, with an empty object as its body.
        try {
            JSONObject object = new JSONObject();
            object.put("roomId", roomInfo.getRoomId());
            object.put("allMute", allMute);
            params = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            params = "{}";
        }
        AllMuteRequest.request(params, new AllMuteCallback(this, allMute));
    }

    public static void refreshRoomStatic(VoiceLiveRoomActivity activity) {
        activity.refreshRoom();
    }

    public static void updateSeat(VoiceLiveRoomActivity activity, int index, SeatInfo info) {
        activity.updateSeatFromInfo(index, info);
    }

    public static VoiceLiveFloatWinfowServices getFloatWindowServices(VoiceLiveRoomActivity activity) {
        return activity.floatWindowService;
    }

    /**
     * Messages use mCounts as their "what" code, so killHandler can remove exactly these.
     */
    private void sendHandlerMessage() {
        Handler currentHandler = handler;
        if (currentHandler != null) {
            Message message = currentHandler.obtainMessage(mCounts);
            // The message is sent through the field instead of the local copy, so if killHandler
            // clears the field between the check and the send, this throws.
            handler.sendMessage(message);
        }
    }

    public static void refreshRoomFor(VoiceLiveRoomActivity activity) {
        activity.refreshRoom();
    }

    public static int getSeatIndex(VoiceLiveRoomActivity activity) {
        return activity.hostSeatIndex;
    }

    public static VoiceLiveFloatWinfowServices setFloatWindowServices(VoiceLiveRoomActivity activity, VoiceLiveFloatWinfowServices services) {
        activity.floatWindowService = services;
        return services;
    }

    private void killHandler() {
        Handler currentHandler = handler;
        if (currentHandler != null) {
            currentHandler.removeMessages(mCounts);
        }
        // The handler is cleared after its pending messages are removed, so later
        // sendHandlerMessage calls do nothing.
        handler = null;
    }

    public static Dialog createConfirmDialog(VoiceLiveRoomActivity activity, String title, String content, String cancelText,
            String confirmText, Runnable cancelAction, Runnable confirmAction) {
        return activity.showConfirmDialog(title, content, cancelText, confirmText, cancelAction, confirmAction);
    }

    public static int setSeatIndex(VoiceLiveRoomActivity activity, int index) {
        activity.hostSeatIndex = index;
        return index;
    }

    public static void exitRoomStatic(VoiceLiveRoomActivity activity) {
        activity.exitRoom();
    }

    /**
     * Only the host plays audio; errors from the player's state are caught and logged, not thrown.
     */
    private synchronized void startPlayer() {
        try {
            if (mMediaPlayer != null && isHost) {
                mMediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List getGiftItems(VoiceLiveRoomActivity activity) {
        return activity.giftItems;
    }

    public static CoreService.Role getRole(VoiceLiveRoomActivity activity) {
        return activity.role;
    }

    public static void kickAudience(VoiceLiveRoomActivity activity, LiveRoomAudienceListBean.ListBean audience, int position) {
        activity.kickUser(audience, position);
    }

    private void stopGiftAnimations() {
        try {
            // Pending effects are cleared before the on-screen animation stops; an error in either
            // is logged and ignored.
            GiftEffectManager.getInstance().clear();
            if (mTwoLinesGiftView != null) {
                mTwoLinesGiftView.stopAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closeStatsView() {
        RtcStatsView mStatView = this.mStatView;
        if (mStatView != null) {
            mStatView.close();
        }
    }

    public static void sendGift(VoiceLiveRoomActivity activity, VelleriaSendGiftInfo info) {
        activity.sendGiftAndShow(info);
    }

    public static CoreService.Role setRole(VoiceLiveRoomActivity activity, CoreService.Role role) {
        activity.role = role;
        return role;
    }

    public static void refreshUiStatic(VoiceLiveRoomActivity activity, boolean visible) {
        activity.refreshUiWhenVisible(visible);
    }

    /**
     * Both the success and the error path end the same way: a local notice, then this user's enter
     * message sent to the room and added to the local list, so history loading never stops entry.
     */
    private void loadHistoryMessages() {
        LiveRtmHistoryRequest.request(roomInfo.getRtmChannelId(), enterData.getRtmToken(), new LiveRtmHistoryRequest.Callback() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    Logger.debug("VoiceLiv_debug", "LiveRtmHistoryRequest error :" + e.getMessage());
                }
                RtmMsg msg = RtmMsgFactory.getInstance().createLocalMessage(RoomMessageList.MSG_NOTICE);
                VoiceLiveRoomActivity.this.mMessageList.addSimpleMessage(msg);
                RtmMsg enterMsg = RtmMsgFactory.getInstance()
                        .createRoomMessage(RoomMessageList.MSG_ENTER_ROOM, VoiceLiveRoomActivity.isHostStatic(VoiceLiveRoomActivity.this),
                        VoiceLiveRoomActivity.isAnchorStatic(VoiceLiveRoomActivity.this),
                        VoiceLiveRoomActivity.getRoomInfo(VoiceLiveRoomActivity.this),
                        VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this));
                RtmManager.getInstance().broadcastMessage(VoiceLiveRoomActivity.getGson(VoiceLiveRoomActivity.this).toJson(enterMsg, RtmMsg.class), false);
                VoiceLiveRoomActivity.this.mMessageList.addRtmMessage(enterMsg);
            }

            @Override
            public void onSuccess(List<LiveRtmHistoryBean.DataBean> list) {
                // Only records with a payload that parses into a message of type "chat_msg" are
                // shown; other history records are dropped. An empty or null list adds nothing.
                if (list != null && list.size() > 0) {
                    List<RtmMsg> chatMessages = new ArrayList<>();
                    for (LiveRtmHistoryBean.DataBean bean : list) {
                        if (bean != null && StringUtils.isNotEmpty(bean.getPayload())) {
                            RtmMsg msg = VoiceLiveRoomActivity.getGson(VoiceLiveRoomActivity.this)
                                    .fromJson(bean.getPayload(), RtmMsg.class);
                            // 只保留聊天消息
                            if (msg != null && StringUtils.equals("chat_msg", msg.getType())) {
                                chatMessages.add(msg);
                            }
                        }
                    }
                    // Nothing is added when no chat messages survive the filter.
                    if (chatMessages.size() > 0) {
                        VoiceLiveRoomActivity.this.mMessageList.addRtmMessages(chatMessages);
                    }
                }
                RtmMsg msg = RtmMsgFactory.getInstance().createLocalMessage(RoomMessageList.MSG_NOTICE);
                VoiceLiveRoomActivity.this.mMessageList.addSimpleMessage(msg);
                RtmMsg enterMsg = RtmMsgFactory.getInstance()
                        .createRoomMessage(RoomMessageList.MSG_ENTER_ROOM, VoiceLiveRoomActivity.isHostStatic(VoiceLiveRoomActivity.this),
                        VoiceLiveRoomActivity.isAnchorStatic(VoiceLiveRoomActivity.this),
                        VoiceLiveRoomActivity.getRoomInfo(VoiceLiveRoomActivity.this),
                        VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this));
                RtmManager.getInstance().broadcastMessage(VoiceLiveRoomActivity.getGson(VoiceLiveRoomActivity.this).toJson(enterMsg, RtmMsg.class), false);
                VoiceLiveRoomActivity.this.mMessageList.addRtmMessage(enterMsg);
            }
        });
    }

    public static LiveRoomListBean.ListBean getRoomInfo(VoiceLiveRoomActivity activity) {
        return activity.roomInfo;
    }

    public static void handleGiftMessageStatic(VoiceLiveRoomActivity activity, RtmMsg msg) {
        activity.handleGiftMessage(msg);
    }

    public static VoiceLiveRoomAudienceNewListDialog getAudienceListDialog(VoiceLiveRoomActivity activity) {
        return activity.audienceListDialog;
    }

    /**
     * This sends the gift as a channel command built by CmdMsgFactory, unlike sendGiftAndShow,
     * which sends a chat-list message.
     */
    private void sendGiftCmdMessage(VelleriaSendGiftInfo info) {
        RtmMsg.FromUserBean fromUser = RtmMsgFactory.getInstance().createFromUser(isHost, isAnchor, roomInfo, enterData);
        RtmMsg msg = CmdMsgFactory.getInstance().createGiftCmdMessage(info, fromUser);
        RtmManager.getInstance().sendChannelMessage(gson.toJson(msg, RtmMsg.class));
    }

    private void exitRoom() {
        // The anchor only gets a UI refresh here and never sees the leave prompt.
        if (isAnchor) {
            refreshUiWhenVisible(true);
        } else {
            dialog = showConfirmDialog(isHost ? "\u7ed3\u675f\u76f4\u64ad" : "\u79bb\u5f00\u623f\u95f4",
                    isHost ? "\u662f\u5426\u7ed3\u675f\u76f4\u64ad?"
                    : "\u60a8\u8981\u79bb\u5f00\u76f4\u64ad\u623f\u95f4\u5417?", "\u53d6\u6d88", "\u786e\u8ba4",
                    new Runnable() {
                @Override
                public void run() {
                    // Cancel calls invokeLeaveRoom; confirm uses the branch below.
                    VoiceLiveRoomActivity.invokeLeaveRoom(VoiceLiveRoomActivity.this);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    // On confirm, the host stops the timers and does not finish the screen here;
                    // other users finish the activity directly.
                    if (VoiceLiveRoomActivity.isHostStatic(VoiceLiveRoomActivity.this)) {
                        VoiceLiveRoomActivity.invokeStopTimers(VoiceLiveRoomActivity.this);
                    } else {
                        VoiceLiveRoomActivity.this.finish();
                    }
                }
            });
        }
    }

    public static void showGiftsDialogStatic(VoiceLiveRoomActivity activity, Gift2User user) {
        activity.showGiftsDialog(user);
    }

    public static void showInviteToSeatDialogStatic(VoiceLiveRoomActivity activity, RtmMsg.FromUserBean fromUser, boolean isPeerInvite) {
        activity.showInviteToSeatDialog(fromUser, isPeerInvite);
    }

    public static Dialog assignDialog(VoiceLiveRoomActivity activity, Dialog dialog) {
        activity.dialog = dialog;
        return dialog;
    }

    private void sendGiftAndShow(VelleriaSendGiftInfo info) {
        RtmMsg.FromUserBean fromUser = RtmMsgFactory.getInstance().createFromUser(isHost, isAnchor, roomInfo, enterData);
        RtmMsg giftMsg = RtmMsgFactory.getInstance().createGiftMessage(info, fromUser);
        // The gift message is sent to the room and also added to the local list on the UI thread,
        // since the callback that reaches here may run on another thread.
        RtmManager.getInstance().broadcastMessage(gson.toJson(giftMsg, RtmMsg.class), true);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VoiceLiveRoomActivity.this.mMessageList.addRtmMessage(giftMsg);
            }
        });
    }

    public static void sendGiftWithLimit(VoiceLiveRoomActivity activity, VelleriaSendGiftInfo info) {
        activity.sendGiftWithThrottle(info);
    }

    public static boolean isAnchorStatic(VoiceLiveRoomActivity activity) {
        return activity.isAnchor;
    }

    public static void refreshRoomOnCancel(VoiceLiveRoomActivity activity) {
        activity.refreshRoom();
    }

    private void sendGiftWithThrottle(VelleriaSendGiftInfo info) {
        // A tap while a request is still pending is dropped with a toast instead of being queued.
        if (isSendingGift.get()) {
            ToastUtils.show("\u624b\u901f\u597d\u5feb\u5440");
            return;
        }
        // isSendingGift is static, so only one gift request runs at a time across every instance
        // of this screen; both callbacks clear it, and a callback that never fires would leave
        // gifting blocked.
        isSendingGift.set(true);
        String key = info.senderName + "_" + info.receiverName + "_" + info.giftId;
        Long lastTime = lastSendTimes.get(key);
        int defaultCount = 0;
        // 同一礼物 5 秒内连续赠送时累计连击数
        if (lastTime != null && lastTime > 0L && System.currentTimeMillis() - lastTime < 5000L) {
            Integer count = sendCounts.get(key);
            info.currentSendNumber = count != null ? count.intValue() : defaultCount;
        } else {
            info.currentSendNumber = 0;
        }
        // The order id is the room id with the current millisecond time appended as text, so two
        // sends from this room in the same millisecond would get the same id.
        String orderId = roomInfo.getRoomId() + System.currentTimeMillis();
        // The quantity is always 1 per request; a combo is built from repeated requests, not from
        // a larger quantity.
        GiveGiftRequest.request(info.senderIdentity, info.senderUid, info.senderName, info.senderFaceUrl, orderId, info.giftId, 1, roomInfo.getRoomId(),
                info.receiverFaceUrl, info.receiverIdentity, info.receiverUid, info.receiverName, new GiveGiftRequest.Callback() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
                VoiceLiveRoomActivity.getSendingGiftFlag().set(false);
            }

            @Override
            public void onSuccess(GiftGiveGiftsBean.DataBean bean) {
                // A null body counts as no gift: count, balance and effects stay unchanged, but
                // the sending flag is still cleared below.
                if (bean != null) {
                    // The count is raised only after the server accepts the gift and then stored
                    // under the same key with a fresh timestamp. Example: three accepted sends one
                    // second apart give 1, 2 and 3, and a fourth send six seconds later goes back
                    // to 1.
                    info.currentSendNumber++;
                    VoiceLiveRoomActivity.getUserLongValues(VoiceLiveRoomActivity.this).put(key, System.currentTimeMillis());
                    VoiceLiveRoomActivity.getUserIntValues(VoiceLiveRoomActivity.this).put(key, info.currentSendNumber);
                    VoiceLiveRoomActivity.setBalance(VoiceLiveRoomActivity.this, bean.getBalance());
                    GiftEffectManager.getInstance().addGift(VoiceLiveRoomActivity.getRoomInfo(VoiceLiveRoomActivity.this).getRoomId(), info);
                    VoiceLiveRoomActivity.onSendGift(VoiceLiveRoomActivity.this, info);
                    VoiceLiveRoomActivity.getGiftsDialog(VoiceLiveRoomActivity.this)
                            .updateBalance(VoiceLiveRoomActivity.getBalance(VoiceLiveRoomActivity.this));
                    // A failure in event tracking is caught here so it cannot skip clearing the
                    // sending flag after it.
                    try {
                        Map<String, Object> map = new HashMap<>();
                        map.put("table_room_action", "table_room_gift_send_ok");
                        EventTracker.getInstance().onEvent("chat_event", map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                VoiceLiveRoomActivity.getSendingGiftFlag().set(false);
            }
        });
    }

    private void gotoShare() {
        new ShareHelper(this).shareRoom(ApiConfig.getShareUrl() + roomInfo.getRoomId());
    }

    public static boolean setRoomFlag(VoiceLiveRoomActivity activity, boolean isInRoom) {
        activity.isInRoom = isInRoom;
        return isInRoom;
    }

    public static void handleRoomPair(VoiceLiveRoomActivity activity, String first, String second) {
        activity.applyRoomPair(first, second);
    }

    public static void refreshRoomOnConfirm(VoiceLiveRoomActivity activity) {
        activity.refreshRoom();
    }

    private void setRtmUserAttributes() {
        List<RtmAttribute> list = new ArrayList<>();
        RtmAttribute nickNameAttr = new RtmAttribute();
        nickNameAttr.setKey("nickName");
        nickNameAttr.setValue(enterData.getUserName());
        list.add(nickNameAttr);
        RtmAttribute tempNameAttr = new RtmAttribute();
        tempNameAttr.setKey("tempName");
        tempNameAttr.setValue(UserManager.getInstance().getTempName());
        list.add(tempNameAttr);
        RtmAttribute identityAttr = new RtmAttribute();
        identityAttr.setKey("identity");
        identityAttr.setValue(enterData.getIdentity());
        list.add(identityAttr);
        RtmAttribute avatarAttr = new RtmAttribute();
        avatarAttr.setKey("avatar");
        avatarAttr.setValue(enterData.getAvatorUrl());
        list.add(avatarAttr);
        RtmAttribute agoraIdAttr = new RtmAttribute();
        agoraIdAttr.setKey("agoraId");
        agoraIdAttr.setValue(enterData.getAgoraId());
        list.add(agoraIdAttr);
        RtmAttribute liveRoleAttr = new RtmAttribute();
        liveRoleAttr.setKey("liveRole");
        // 0: 主持人, 1: 其他
        liveRoleAttr.setValue(isHost ? "0" : "1");
        list.add(liveRoleAttr);
        // These attributes replace this user's local RTM attributes; liveRole is "0" only for the
        // host.
        RtmManager.getInstance().setLocalUserAttributes(list, null);
    }
}
