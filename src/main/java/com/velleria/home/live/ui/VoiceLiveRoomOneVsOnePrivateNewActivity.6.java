package com.velleria.home.live.ui;

import app.dialog.VoiceEffectDialog;
import app.dialog.VoiceLiveTopicDialog;

import android.app.Dialog;
import android.media.MediaPlayer;
import androidx.emoji.widget.EmojiEditText;

import butterknife.BindView;
import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.LiveAddBlackListBean;
import com.velleria.base.http.api.apibeans.LiveCloseRoomBean;
import com.velleria.base.http.api.apibeans.LiveRoomApplyListBean;
import com.velleria.base.http.api.apibeans.LiveRoomAudienceListBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.struct.SeatCmdBean;
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOnePrivate;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import util.Logger;
import util.ResourceUtils;
import util.StringUtils;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmAttribute;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;
import org.json.JSONObject;

import actionsheet.ActionSheetDialog;
import actionsheet.MenuItem;
import actionsheet.MenuItemClickListener;
import app.api.request.LiveAddBlackListApi;
import app.api.request.LiveApplyListApi;
import app.api.request.LiveMuteApi;
import app.api.request.LiveRoomModifyRequest;
import app.api.request.LiveStopCohostApi;

import app.chat.message2.CmdMessageFactory;
import app.chat.message2.RtmMessageFactory;

import voice.live.AudienceListPage;
import voice.live.LiveHosterListPage;
import voice.live.ShareDialog;

import app.prefs.UserSession;
import app.rtc.RtmManager;

public class VoiceLiveRoomOneVsOnePrivateNewActivity extends AbsLiveActivity {

    public static final String MONEY_TOTAL_KEY = "velleria_money_total";
    public static final String DATA_ORDER_KEY = "voice_live_data_order";

    @BindView(4633)
    public OneVsOneRoomMessageList mMessageList;
    @BindView(4632)
    public ChatRoomHostPanelOneVsOnePrivate mHostPanel;

    public static boolean isRoomActive;
    public LiveRoomEnterDataBean enterData;
    public LiveCloseRoomBean.DataBean closeRoomData;
    public ActionSheetDialog actionMenu;
    public static LiveRoomListBean.ListBean currentRoomBean;
    public Gson gson = new Gson();

    public CoreService.Role role = CoreService.Role.audience;
    public List<Seat> seats = new ArrayList<>(2);
    public int pendingSeatIndex = 0;
    public boolean isHost;
    public LiveRoomListBean.ListBean roomBean;
    public boolean isCohosting;
    public VoiceEffectDialog audioPlayerHolder;
    public VoiceLiveTopicDialog audioRouter;
    public ShareDialog micController;
    public int gold;
    public long startTime;
    public MediaPlayer mediaPlayer;
    public LiveHosterListPage applyQueueDialog;

    /**
     * 踢出用户
     *
     * @param audience 用户数据
     * @param position 用户位置
     */
    private void kickAudience(final LiveRoomAudienceListBean.ListBean audience, final int position) {
        // Builds and shows the dialog on the UI thread, so this method may be called from a
        // network or messaging callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String content = String.format("将用户（%s）踢出房间", audience.getUserName());
                VoiceLiveRoomOneVsOnePrivateNewActivity activity = VoiceLiveRoomOneVsOnePrivateNewActivity.this;
                Dialog dialog = buildAlertDialog(activity, "提示", content, "取消", "确认", new Runnable() {
                    @Override
                    public void run() {
                        handleDialogCancel(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        handleDialogConfirm(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                        // On confirm, three independent actions run without waiting for each
                        // other: a peer command (type 200) to the kicked user, a blacklist
                        // request, and removal from the local audience list. A failure of one does
                        // not stop or undo the others.
                        RtmMsg cmd = CmdMessageFactory.getInstance()
                                .createCmdMessage(200, "",
                                        isHostMode(VoiceLiveRoomOneVsOnePrivateNewActivity.this), isCohosting, roomBean, enterData);
                        String msgJson = gson.toJson(cmd, RtmMsg.class);
                        RtmManager.getInstance()
                                .sendPeerMessage(audience.getAgoraId(),
                                        msgJson, new ResultCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {//请求成功，用户被踢出房间
                                                ToastUtils.show("用户已被踢出房间");
                                            }

                                            @Override
                                            public void onFailure(ErrorInfo errorInfo) {
                                                ToastUtils.show("请求失败 请稍后再试");
                                            }
                                        });
                        // The blacklist result is ignored in both branches, so the user is removed
                        // from the local list even if the server call fails.
                        LiveAddBlackListApi.addBlackList(audience.getUserId(), roomBean.getRoomId(), new LiveAddBlackListApi.AddBlackListCallback() {
                            @Override
                            public void onSuccess(LiveAddBlackListBean.DataBean result) {
                                // No-op
                            }

                            @Override
                            public void onError(ApiException e) {
                                // No-op
                            }
                        });
                        // The audience page may never have been opened, so it can be null; the row
                        // at this position is only removed when the page exists.
                        if (getAudiencePage(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null) {
                            getAudiencePage(VoiceLiveRoomOneVsOnePrivateNewActivity.this).removeAudience(position);
                        }
                    }
                });
                setCurrentDialog(activity, dialog);
            }
        });
    }

    /**
     * The static accessors below let inner classes and helpers outside this activity read and
     * write its fields and call its private methods. Each setter returns the value it was given.
     */
    public static CoreService.Role getRole(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.role;
    }

    public static Dialog buildConfirmDialog(VoiceLiveRoomOneVsOnePrivateNewActivity activity, String title, String content,
            String cancelText, String confirmText, Runnable onCancel, Runnable onConfirm) {
        return activity.showConfirmDialog(title, content, cancelText, confirmText, onCancel, onConfirm);
    }

    public static CoreService.Role setRole(VoiceLiveRoomOneVsOnePrivateNewActivity activity, CoreService.Role role) {
        activity.role = role;
        return role;
    }

    public static ShareDialog getMicController(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.micController;
    }

    public static void callOpenSoftInput(VoiceLiveRoomOneVsOnePrivateNewActivity activity, EmojiEditText text) {
        activity.openSoftInput(text);
    }

    public static boolean getCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.isCohosting;
    }

    public static ShareDialog setMicController(VoiceLiveRoomOneVsOnePrivateNewActivity activity, ShareDialog dialog) {
        activity.micController = dialog;
        return dialog;
    }

    public static VoiceEffectDialog getAudioPlayerHolder(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.audioPlayerHolder;
    }

    public static void callHandleCmdMessage(VoiceLiveRoomOneVsOnePrivateNewActivity activity, int type, String content) {
        activity.handleCmdMessage(type, content);
    }

    public static void callKickAudience(VoiceLiveRoomOneVsOnePrivateNewActivity activity, LiveRoomAudienceListBean.ListBean bean,
            int position) {
        activity.kickAudience(bean, position);
    }

    public static void callRefreshRoomInfo(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        activity.refreshRoomInfo();
    }

    public static boolean setCohosting(VoiceLiveRoomOneVsOnePrivateNewActivity activity, boolean cohosting) {
        activity.isCohosting = cohosting;
        return cohosting;
    }

    public static int getPendingSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.pendingSeatIndex;
    }

    public static void callLoadAudienceList(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        activity.loadAudienceList();
    }

    public static void callUpdateOnlineCount(VoiceLiveRoomOneVsOnePrivateNewActivity activity, int count) {
        activity.updateOnlineCount(count);
    }

    public static int setPendingSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity activity, int index) {
        activity.pendingSeatIndex = index;
        return index;
    }

    public static LiveRoomListBean.ListBean getRoomBean(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.roomBean;
    }

    public static long getStartTime(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.startTime;
    }

    public static void callFinishRoom(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        activity.finishRoom();
    }

    public static LiveRoomEnterDataBean getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.enterData;
    }

    public static long setStartTime(VoiceLiveRoomOneVsOnePrivateNewActivity activity, long time) {
        activity.startTime = time;
        return time;
    }

    public static void callOnRoomClosed(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        activity.onRoomClosed();
    }

    public static Gson getGson(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        return activity.gson;
    }

    public static void callShowUserProfile(VoiceLiveRoomOneVsOnePrivateNewActivity activity, String uid, String identity) {
        activity.showUserProfile(uid, identity);
    }

    public static void callLoadApplyList(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        activity.loadApplyList();
    }

    public static void callCloseSoftInput(VoiceLiveRoomOneVsOnePrivateNewActivity activity, EmojiEditText text) {
        activity.closeSoftInput(text);
    }

    public static void callShowGiftEffect(VoiceLiveRoomOneVsOnePrivateNewActivity activity, int type, boolean flag, int count,
            int index, long time, RtmMsg.FromUserBean bean) {
        activity.showGiftEffect(type, flag, count, index, time, bean);
    }

    public static void callRefreshSeats(VoiceLiveRoomOneVsOnePrivateNewActivity activity) {
        activity.refreshSeats();
    }

    /**
     * 全体静音
     *
     * @param mute 开关
     */
    private void setAllMute4(boolean mute) {
        // Builds the JSON body {"roomId": ..., "allMute": ...}. If building it throws, for example
        // because roomBean is null, the body falls back to "{}" and the request is still sent.
        JSONObject object;
        String body;
        try {
            object = new JSONObject();
            object.put("roomId", roomBean.getRoomId());
            object.put("allMute", mute);

            body = object.toString();
        } catch (Exception e) {
            body = "{}";
            e.printStackTrace();
        }
        // The callback keeps the requested mute value so it can apply that state once the server
        // answers.
        LiveRoomModifyRequest.request(body, new MuteAllCallback(this, mute));
    }

    /**
     * 房主静音
     *
     * @param seat 坐椅
     * @param mute 开关
     */
    private void setHostMute(Seat seat, boolean mute) {
        // Nothing is sent for an empty seat. The request mutes the local user by enterData's id,
        // not the uid of the seated user.
        if (seat != null && seat.getUser() != null) {
            LiveMuteApi.muteUser(roomBean.getRoomId(), enterData.getUserId(),
                    mute, new HostMuteCallback(this, mute, seat));
        }
    }

    /**
     * 座位静音
     *
     * @param seat 座椅
     * @param mute 开关
     */
    private void setSeatMute(Seat seat, boolean mute) {
        if (seat != null && seat.getUser() != null) {
            // Muting a single seat is refused while the whole room is muted, so one seat cannot be
            // unmuted against the room-wide setting.
            if (enterData.isAllMute()) {
                ToastUtils.show("全场静音模式 不允许进行操作");
                return;
            }
            LiveMuteApi.muteUser(roomBean.getRoomId(), seat.getUser().getUid(),
                    mute, new MuteSeatCallback(this, seat, mute));
        }
    }

    /**
     * 让指定座位的用户下麦，并通知频道
     *
     * @param index 座位序号
     */
    private void stopCohost(final int index) {
        // The try block catches failures from seats.get(index) and getUser().getUid(). An
        // out-of-range index or an empty seat makes the method do nothing, apart from printing the
        // stack trace.
        try {
            LiveStopCohostApi.stopCohost(roomBean.getRoomId(), seats.get(index).getUser().getUid(), new LiveStopCohostApi.StopCohostCallback() {
                @Override
                public void onError(ApiException e) {
                    if (e != null) {
                        ToastUtils.show(e.getMessage());
                    }
                }

                @Override
                public void onSuccess(Boolean result) {
                    // The server may answer success with false; that case is shown to the user as
                    // a failed exit and nothing else changes.
                    if (result) {
                        Logger.debug("VoiceLiv_debug", "LiveStopCohostRequest result:" + result.toString());
                        // Reads the seat again after the async call returns, so the channel
                        // command carries that seat's own index.
                        final Seat seat = (Seat) getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(index);
                        SeatCmdBean bean = new SeatCmdBean("" + seat.getIndex());
                        String content = gson.toJson(bean, SeatCmdBean.class);
                        // Command type 7 tells everyone in the channel that the seat was freed.
                        // Its content is the seat index as a string.
                        RtmMsg cmd = CmdMessageFactory.getInstance()
                                .createCmdMessage(7, content,
                                        isHostMode(VoiceLiveRoomOneVsOnePrivateNewActivity.this), isCohosting, roomBean, enterData);
                        RtmManager.getInstance().sendChannelMessage(gson.toJson(cmd, RtmMsg.class));
                        ((Seat) getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seat.getIndex())).setUser(null);
                        ((Seat) getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seat.getIndex())).updateState(seat.getIndex(), 0);
                        // The panel is redrawn on the UI thread because this callback may arrive
                        // on another thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mHostPanel.updateSeat(seat.getIndex(),
                                        (Seat) getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seat.getIndex()));
                                mHostPanel.showCohostState(false);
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

    private void showMenuWhenNotOwnerClickHoster(Seat seat) {
        if (seat == null) {
            return;
        }
        if (seat.getUser() == null) {
            return;
        }
        Logger.debug("VoiceLiv_debug", "showMenuWhenNotOwnerClickHoster");
        final Seat currentSeat = seat;

        // The action sheet is created once and reused; each call below refills it with new items.
        if (actionMenu == null) {
            actionMenu = new ActionSheetDialog(this);
        }

        actionMenu.getConfig().setTextSize(20.0F);
        // If the seat belongs to the local user, a self-control menu is shown (mute, in-ear
        // monitor, voice effect). If it belongs to anyone else, their profile opens instead.
        if (StringUtils.equals(enterData.getUserId(), currentSeat.getUser().getUid())) {
            // The label and the action are based on the mute state at the time the menu is built.
            // The click handler re-reads isMute(), so it toggles whatever the current state is.
            MenuItem mute2 = new MenuItem(currentSeat.getUser().isMute() ? "打开声音" : "静音", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (currentSeat.getUser().isMute()) {
                        setSelfMute(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                    } else {
                        setSelfMute(VoiceLiveRoomOneVsOnePrivateNewActivity.this, true);
                    }
                }
            });

            MenuItem cancel2 = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (getActionMenu(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null) {
                        getActionMenu(VoiceLiveRoomOneVsOnePrivateNewActivity.this).dismissMenu();
                    }
                }
            });
            MenuItem ear = null;
            // Offers the opposite of the current in-ear monitor state.
            if (inEarMonitorOn) {
                ear = new MenuItem("关闭耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        disableInEarMonitor(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                    }
                });
            } else {
                ear = new MenuItem("开启耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        enableInEarMonitor(VoiceLiveRoomOneVsOnePrivateNewActivity.this, true);
                    }
                });
            }

            MenuItem voice = new MenuItem("声音特效", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    showVoiceEffect(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                }
            });
            voice.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            ear.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            cancel2.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            mute2.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));

            // The empty title and false flag are passed as they stand. The order of the items is
            // the order they appear in the menu.
            actionMenu.showMenu("", false, cancel2, mute2, ear, voice);

        } else {
            showUserProfile(currentSeat.getUser().getUid(), currentSeat.getUser().getIdentity());
        }
    }

    /**
     * Synchronized so that concurrent callers cannot start the shared player at the same time.
     * Playback starts only for the host; any error from the player is caught and printed.
     */
    private synchronized void startPlayer() {
        try {
            if (mediaPlayer != null && isHost) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendRoomMessage() {
        // The enter message is sent to the channel with the false history flag. It is then also
        // added to the local list, since this client does not receive its own channel message
        // back.
        final RtmMsg msg = RtmMessageFactory.getInstance()
                .createUserChatMessage(OneVsOneRoomMessageList.ENTER_MESSAGE,
                        isHost, isCohosting, roomBean, enterData);
        String msgJson = gson.toJson(msg, RtmMsg.class);
        RtmManager.getInstance().sendChannelMessageWithHistory(msgJson, false);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The local list shows the system notice before the user's own enter message.
                RtmMsg welcome = RtmMessageFactory.getInstance()
                        .createNoticeMessage(OneVsOneRoomMessageList.NOTICE_MESSAGE);
                mMessageList.addSystemMessage(welcome);
                mMessageList.addChatMessage(msg);
            }
        });
    }

    private void updateRtmAttributes() {
        // Publishes the local user's profile as RTM attributes so that other members can read the
        // name, avatar, agora id and role.
        List<RtmAttribute> list = new ArrayList<>();
        RtmAttribute attr0 = new RtmAttribute();
        attr0.setKey("nickName");
        attr0.setValue(enterData.getUserName());
        list.add(attr0);

        RtmAttribute attr1 = new RtmAttribute();
        attr1.setKey("tempName");
        attr1.setValue(UserSession.getInstance().getUserCode());
        list.add(attr1);

        RtmAttribute attr4 = new RtmAttribute();
        attr4.setKey("identity");
        attr4.setValue(enterData.getIdentity());
        list.add(attr4);

        RtmAttribute attr2 = new RtmAttribute();
        attr2.setKey("avatar");
        attr2.setValue(enterData.getAvatorUrl());
        list.add(attr2);

        RtmAttribute attr3 = new RtmAttribute();
        attr3.setKey("agoraId");
        attr3.setValue(enterData.getAgoraId());
        list.add(attr3);

        RtmAttribute attr5 = new RtmAttribute();
        attr5.setKey("liveRole");
        // liveRole is "0" for the host and "1" for everyone else.
        attr5.setValue(isHost ? "0" : "1");
        list.add(attr5);

        // A null callback means the result of publishing the attributes is not reported.
        RtmManager.getInstance().setLocalUserAttributes(list, null);
    }

    private void showApplyQueue() {
        // The queue dialog and its listeners are built once. Later calls only reload its data.
        if (applyQueueDialog == null) {
            applyQueueDialog = new LiveHosterListPage(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
            applyQueueDialog.setTitle("排队人数");
            // In this room the co-host and wait buttons in the queue do nothing; only a tap on an
            // avatar has an effect.
            applyQueueDialog.setApplyListener(new LiveHosterListPage.HostApplyListener() {
                @Override
                public void onCoHostClick(LiveRoomApplyListBean.ListBean bean) {
                    // No-op
                }

                @Override
                public void onWaitClick(LiveRoomApplyListBean.ListBean bean) {
                    // No-op
                }
            });
            applyQueueDialog.setAvatarClickListener(new LiveHosterListPage.HostAvatarClickListener() {
                @Override
                public void onAvatarClick(LiveRoomApplyListBean.ListBean bean) {
                    if (bean == null) {
                        return;
                    }
                    // A tap on an entry without a user id is ignored.
                    if (StringUtils.isNotEmpty(bean.getUserId())) {
                        showUserProfile(bean.getUserId(), bean.getIdentity());
                    }
                }
            });
        }
        // Fetches the first page of the apply queue, starting at 0 with up to 30 entries. Longer
        // queues are cut off at 30.
        LiveApplyListApi.getApplyList(roomBean.getRoomId(), 0, 30, null, new LiveApplyListApi.LiveApplyListCallback() {
            @Override
            public void onSuccess(LiveRoomApplyListBean.DataBean result) {
                getApplyQueueDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this)
                        .bindData(isHostMode(VoiceLiveRoomOneVsOnePrivateNewActivity.this), roomBean.getUserId(), roomBean.getRoomId(), result);
            }

            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }
        });
    }
}
