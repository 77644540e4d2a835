package com.velleria.home.live.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.velleria.base.http.api.apibeans.LiveInvitedConfirmBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.LiveSeatListBean;
import com.velleria.base.http.api.apibeans.UserMiniProfileBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;

import actionsheet.ActionSheetDialog;
import actionsheet.MenuItem;
import actionsheet.MenuItemClickListener;
import analytics.AnalyticsTracker;
import voice.live.LiveHosterListPage;
import dialog.BaseDialog;
import app.chat.message2.CmdMessageFactory;
import app.chat.message2.RtmMessageFactory;
import app.dialog.MiniPersonFollowView;
import app.dialog.MiniPersonInfoView;
import app.api.request.LiveCohostApplyV3Api;
import app.api.request.UserMiniProfileRequest;
import app.rtc.RtmManager;
import app.prefs.UserSession;
import toast.ToastUtils;
import utils.LogUtils;
import util.ResourceUtils;
import util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@Route(path = "/live/voice_1v1_private_room")
public class VoiceLiveRoomOneVsOnePrivateActivity extends AbsLiveActivity {

    public static final String VOICE_LIVE_DATA_ME_KEY = "voice_live_data_me";

    public boolean isHost;

    public boolean isSpeaking;

    public LiveRoomListBean.ListBean roomInfo;
    public LiveRoomEnterDataBean enterData;

    public LiveHosterListPage applyQueueDialog;

    public int balance;

    public boolean isInitialized;
    public boolean hasEnterData;
    public boolean hasSeatList;

    @BindView(R.id.vl_list)
    public OneVsOneRoomMessageList mMessageList;

    public MiniPersonInfoView manager;

    public MiniPersonFollowView dialogHelper;

    public ActionSheetDialog mAudioPlayer;

    public Gson gson = new Gson();

    public List<Seat> seats = new ArrayList<>(2);

    public int requestCode = 102;

    public List<LiveSeatListBean.DataBean> seatDataList = new ArrayList<>();

    /**
     * Menu shown when a seat is tapped. It does nothing for a null seat or an empty seat with no
     * user. Tapping one's own seat opens the audio menu, and tapping any other seat goes straight
     * to the profile lookup.
     */
    private void showSeatMenu(Seat seat) {
        if (seat == null)
            return;

        if (seat.getUser() == null)
            return;

        LogUtils.d("VoiceLiv_debug", "showMenuWhenNotOwnerClickHoster");

        // The action sheet is created once and reused for every later tap. The corner radius is
        // set again on each call.
        if (mAudioPlayer == null) {
            mAudioPlayer = new ActionSheetDialog(this);
        }
        mAudioPlayer.getStyle().setCornerRadius(20.0F);
        //点击的是自己的座位
        if (StringUtils.equals(enterData.getUserId(), seat.getUser().getUid())) {
            // The label and the action both read the mute flag at the moment of use. The label is
            // fixed when the menu is built, and the click reads the flag again, so a mute change
            // in between makes them disagree.
            MenuItem talkMenuItem = new MenuItem((seat.getUser().isMute() ? "打开声音" : "静音"), new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem menuItem) {
                    if (seat.getUser().isMute()) { //打开声音
                        updateMicState(VoiceLiveRoomOneVsOnePrivateActivity.this,false);
                    } else {
                        updateMicState(VoiceLiveRoomOneVsOnePrivateActivity.this,true);
                    }
                }
            });
            MenuItem cancelTalkMenuItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem menuItem) {
                    if (getAudioPlayer(VoiceLiveRoomOneVsOnePrivateActivity.this) != null) {
                        getAudioPlayer(VoiceLiveRoomOneVsOnePrivateActivity.this).dismiss();
                    }
                }
            });

            MenuItem linkMicMenuItem = null;
            // The ear-monitor item shows the opposite of the current inEarMonitorOn state. Exactly
            // one of the two branches assigns it, so it is never null when its colour is set.
            if (inEarMonitorOn) {
                linkMicMenuItem = new MenuItem("关闭耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        setLinkState(VoiceLiveRoomOneVsOnePrivateActivity.this,false);
                    }
                });
            } else {
                linkMicMenuItem = new MenuItem("开启耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        enableEarMonitor(VoiceLiveRoomOneVsOnePrivateActivity.this,true);
                    }
                });
            }
            MenuItem specialEffectsMenuItem = new MenuItem("声音特效", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem menuItem) {
                    showVoiceEffects(VoiceLiveRoomOneVsOnePrivateActivity.this);
                }
            });
            specialEffectsMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            linkMicMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            cancelTalkMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            talkMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            // The title is empty. Items appear in the order listed, with cancel first.
            mAudioPlayer.showMenu("", false, cancelTalkMenuItem, talkMenuItem, linkMicMenuItem, specialEffectsMenuItem);
        } else {
            //查看资料
            showUserProfile(seat.getUser().getUid(), seat.getUser().getIdentity());
        }
    }

    /**
     * The seat index is stored in the field named balance. setSeatIndex writes that same field, so
     * the two accessors share it.
     */
    public static int getSeatIndex(VoiceLiveRoomOneVsOnePrivateActivity voiceLiveRoomOneVsOnePrivateActivity) {
        return voiceLiveRoomOneVsOnePrivateActivity.balance;
    }

    public static LiveHosterListPage getCohostHelper(VoiceLiveRoomOneVsOnePrivateActivity voiceLiveRoomOneVsOnePrivateActivity) {
        return voiceLiveRoomOneVsOnePrivateActivity.applyQueueDialog;
    }

    /**
     * Seats a user who asked to join. The free-seat check runs before the duplicate check, so on a
     * full room a user who is already seated sees the "no empty seat" message. A negative value
     * from findEmptySeatIndex means no seat is free.
     */
    private void trySeatUser(RtmMsg.FromUserBean fromUser, boolean isCohostChange) {
        int index = findEmptySeatIndex();
        if (index < 0) {
            ToastUtils.show(String.format("%s 入座失败，已经没有空座位了", fromUser.getUName()));
        } else {
            if (isUserOnSeat(fromUser.getUid())) {
                ToastUtils.show(String.format("%s 已经入座了，已经没有空座位了", fromUser.getUName()));
                return;
            }
            sendSeatRequest(index, fromUser, isCohostChange);
        }
    }

    /**
     * Owner-side seat menu. For the owner's own seat (matched against roomInfo's user id, not
     * enterData) it offers room-wide mute, self mute and ear monitor. For any other occupied seat
     * it offers mute, profile and cancel.
     */
    private void showOwnerSeatMenu(Seat seat) {
        if (seat == null)
            return;

        if (seat.getUser() == null)
            return;

        LogUtils.d("VoiceLiv_debug", "showMenuWhenNotOwnerClickHoster");

        if (mAudioPlayer == null) {
            mAudioPlayer = new ActionSheetDialog(this);
        }
        mAudioPlayer.getStyle().setCornerRadius(20.0F);
        //点击的是房主的座位
        if (StringUtils.equals(roomInfo.getUserId(), seat.getUser().getUid())) {
            MenuItem controlAllMicMenuItem = null;
            // The room-wide toggle shows the opposite of enterData.isAllMute(). Each direction
            // asks for confirmation before it is applied.
            if (enterData.isAllMute()) {
                controlAllMicMenuItem = new MenuItem("打开房间声音", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        MAlertDialog.createConfirmDialog(VoiceLiveRoomOneVsOnePrivateActivity.this, "确定打开房间声音", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setSeatLocked(VoiceLiveRoomOneVsOnePrivateActivity.this, false);
                            }
                        }).show();
                    }
                });
            } else {
                controlAllMicMenuItem = new MenuItem("房间静音", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        MAlertDialog.createConfirmDialog(VoiceLiveRoomOneVsOnePrivateActivity.this, "除了桌主，其他人静音", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setSeatLocked(VoiceLiveRoomOneVsOnePrivateActivity.this, true);
                            }
                        }).show();
                    }
                });
            }
            MenuItem talkMenuItem = new MenuItem((seat.getUser().isMute() ? "打开声音" : "静音"), new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem menuItem) {
                    if (seat.getUser().isMute()) { //打开声音
                        // Self-mute always targets seat 0, which assumes the owner sits in the
                        // first slot. An empty seats list would throw here.
                        updateSeatView(VoiceLiveRoomOneVsOnePrivateActivity.this, (Seat) getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(0), false);
                    } else {
                        updateSeatView(VoiceLiveRoomOneVsOnePrivateActivity.this, (Seat) getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(0), true);
                    }
                }
            });
            MenuItem cancelTalkMenuItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem menuItem) {
                    if (getAudioPlayer(VoiceLiveRoomOneVsOnePrivateActivity.this) != null) {
                        getAudioPlayer(VoiceLiveRoomOneVsOnePrivateActivity.this).dismiss();
                    }
                }
            });

            MenuItem linkMicMenuItem = null;
            if (inEarMonitorOn) {
                linkMicMenuItem = new MenuItem("关闭耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        setVoiceEnabled(VoiceLiveRoomOneVsOnePrivateActivity.this, false);
                    }
                });
            } else {
                linkMicMenuItem = new MenuItem("开启耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        setAudioEnabled(VoiceLiveRoomOneVsOnePrivateActivity.this, true);
                    }
                });
            }

            linkMicMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            cancelTalkMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            talkMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
            controlAllMicMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            mAudioPlayer.showMenu("", false, cancelTalkMenuItem, talkMenuItem, controlAllMicMenuItem, linkMicMenuItem);
        } else {
            MenuItem profileMenuItem = new MenuItem("查看资料", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem menuItem) {
                    onApplyAccepted(VoiceLiveRoomOneVsOnePrivateActivity.this, seat.getUser().getUid(), seat.getUser().getIdentity());
                }
            });
            MenuItem talkMenuItem = null;
            // The mute option appears only while the guest is unmuted. There is no unmute option
            // for another participant, so the menu has two or three items.
            if (!seat.getUser().isMute()) {
                talkMenuItem = new MenuItem("静音", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem menuItem) {
                        updateSeatState(VoiceLiveRoomOneVsOnePrivateActivity.this, seat, true);
                    }
                });
                talkMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
            }
            MenuItem cancelTalkMenuItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem menuItem) {
                    if (getAudioPlayer(VoiceLiveRoomOneVsOnePrivateActivity.this) != null) {
                        getAudioPlayer(VoiceLiveRoomOneVsOnePrivateActivity.this).dismiss();
                    }
                }
            });
            cancelTalkMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            profileMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            // talkMenuItem stays null when the guest is already muted, so that case uses the
            // shorter item list.
            if (talkMenuItem != null) {
                mAudioPlayer.showMenu("", false, cancelTalkMenuItem, talkMenuItem, profileMenuItem);
            } else {
                mAudioPlayer.showMenu("", false, cancelTalkMenuItem, profileMenuItem);
            }
        }
    }

    /**
     * Returns the value it just assigned so the call can be chained.
     */
    public static int setSeatIndex(VoiceLiveRoomOneVsOnePrivateActivity voiceLiveRoomOneVsOnePrivateActivity, int i) {
        voiceLiveRoomOneVsOnePrivateActivity.balance = i;
        return i;
    }

    public static void onSeatStateChanged(VoiceLiveRoomOneVsOnePrivateActivity voiceLiveRoomOneVsOnePrivateActivity, int seatIndex, boolean state) {
        voiceLiveRoomOneVsOnePrivateActivity.handleSeatState(seatIndex, state);
    }

    /**
     * Sends a co-host application for this room from fromUid to toUid. On an API error it still
     * rebuilds the local user and dispatches it, the same as on a true result. A false result
     * dispatches nothing.
     */
    private void requestCohostApply(String fromUid, String toUid) {
        LiveCohostApplyV3Api.applyCohostV3(roomInfo.getRoomId(), fromUid, toUid, new LiveCohostApplyV3Api.LiveCohostApplyV3Listener() {

            @Override
            public void onError(ApiException error) {
                // error is dereferenced for the log before the null check below, so the check only
                // guards the toast.
                LogUtils.d("VoiceLiv_debug", "LiveCohostApplyRequest error:" + error.getMessage());
                if (error != null) {
                    ToastUtils.showError(error.getMessage());
                }

                RtmMsg.FromUserBean fromUser = RtmMessageFactory.getInstance().buildFromUser(isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this), isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this), getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this), getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                dispatchRemoteUser(VoiceLiveRoomOneVsOnePrivateActivity.this,fromUser, false);
            }

            @Override
            public void onSuccess(Boolean result) {
                LogUtils.d("VoiceLiv_debug", "LiveCohostApplyRequest result:" + result);
                if (result) {
                    RtmMsg.FromUserBean fromUser = RtmMessageFactory.getInstance().buildFromUser(isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this), isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this), getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this), getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                    dispatchRemoteUser(VoiceLiveRoomOneVsOnePrivateActivity.this,fromUser, false);
                }
            }
        });
    }

    /**
     * Closes any info card that is open and then fills the follow view with the loaded profile.
     * The follow view is created once and reused.
     */
    private void showProfileDialog(UserMiniProfileBean.DataBean result) {
        BaseDialog infoDialog = manager;
        if (infoDialog != null && infoDialog.isShowing()) {
            manager.dismiss();
        }

        if (dialogHelper == null) {
            dialogHelper = new MiniPersonFollowView(this);
        }
        dialogHelper.setUserInfo(result);
    }

    public static void refreshSeatState(VoiceLiveRoomOneVsOnePrivateActivity voiceLiveRoomOneVsOnePrivateActivity) {
        voiceLiveRoomOneVsOnePrivateActivity.initSeatList();
    }

    public static void handleInviteConfirm(VoiceLiveRoomOneVsOnePrivateActivity voiceLiveRoomOneVsOnePrivateActivity, int seatIndex, LiveInvitedConfirmBean.DataBean data, RtmMsg.FromUserBean toUser) {
        voiceLiveRoomOneVsOnePrivateActivity.joinSeat(seatIndex, data, toUser);
    }

    /**
     * Checks whether the other seat is busy, for a listener who is neither host nor speaking. Once
     * initialised and entered but before the seat list arrives, it returns quietly, because seats
     * may not hold index 1 yet.
     */
    private void checkMicBusy() {
        if (!isHost && !isSpeaking) {
            if (isInitialized && hasEnterData && !hasSeatList) {
                return;
            }
            Seat seat = seats.get(1);
            // Status 1 on seat 1 is treated as "someone is already connected" and only produces a
            // warning. Nothing here blocks the caller.
            if (seat.getStatus() == 1) {
                ToastUtils.showError("当前有人连麦, 请稍后再试");
            }
        }
    }

    /**
     * Profile lookup guarded by identity "3", the random identity. Viewing one's own random
     * identity is always refused. The host gets a choice dialog for another user's random
     * identity, while a guest gets a plain error. A guest who is using identity "3" may not view
     * anyone.
     */
    private void showUserProfile(String uid, String identity) {
        //随机身份的资料不能查看
        if (isHost) {
            if (StringUtils.equals("3", identity)) {
                if (StringUtils.equals(uid, UserSession.getInstance().getAvailableUserId())) {
                    ToastUtils.showError("当前选择了随机身份，无法查看资料");
                    return;
                }
                MAlertDialog.createChoiceDialog(this, "对方为随机身份，无法查看资料", "关闭", "邀请上麦", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VoiceLiveRoomOneVsOnePrivateActivity.showToastMessage(VoiceLiveRoomOneVsOnePrivateActivity.this,uid);
                    }
                }).show();
                return;
            }
        } else {
            if (StringUtils.equals("3", identity)) { // 查看的是随机身份，直接拦截
                if (StringUtils.equals(uid, UserSession.getInstance().getAvailableUserId())) {
                    ToastUtils.showError("当前选择了随机身份，无法查看资料");
                    return;
                }
                ToastUtils.showError("对方为随机身份，无法查看资料");
                return;
            }

            // This runs only for non-hosts. A host with a random identity can still open other
            // users' cards.
            if (StringUtils.equals("3", enterData.getIdentity())) { //当前登录的自己是随机身份，拦截不让查看其他人的资料
                ToastUtils.showError("您当前使用随机身份，无法查看其他人资料");
                return;
            }
        }

        LogUtils.d("VoiceLiv_debug", "showUserProfileMiniCard enter  toUid:" + uid);

        LogUtils.d("VoiceLiv_debug", "showUserProfileMiniCard start OtherUserProfileRequest");
        UserMiniProfileRequest.loadUserMiniProfile(uid, new UserMiniProfileRequest.UserMiniProfileCallback() {
            @Override
            public void onError(ApiException error) {
                if (error != null) {
                    ToastUtils.showError(error.getMessage());
                }
                LogUtils.d("VoiceLiv_debug", "OtherUserProfileRequest error");
            }

            @Override
            public void onSuccess(UserMiniProfileBean.DataBean result) {
                LogUtils.d("VoiceLiv_debug", "OtherUserProfileRequest success (result!=null) :" + (result != null));
                if (result != null) {
                    // The info card is created on the first successful load and reused after that.
                    // The invite callback is attached only if the viewer owned the room when the
                    // card was created, and in a private room it only reports that inviting is
                    // unsupported.
                    if (getRtmClient(VoiceLiveRoomOneVsOnePrivateActivity.this) == null) {
                        setRtmClient(VoiceLiveRoomOneVsOnePrivateActivity.this, new MiniPersonInfoView(VoiceLiveRoomOneVsOnePrivateActivity.this));
                        if (isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                            getRtmClient(VoiceLiveRoomOneVsOnePrivateActivity.this).setInviteCallback(new MiniPersonInfoView.InviteCallback() {
                                @Override
                                public void onInvite(UserMiniProfileBean.DataBean result) {
                                    ToastUtils.showError("私密房间不支持邀请");
                                }
                            });
                        }
                    }
                    // The consult callback and the private-room flag are reapplied on every load,
                    // because the card instance is shared across lookups.
                    getRtmClient(VoiceLiveRoomOneVsOnePrivateActivity.this).setConsultCallback(new MiniPersonInfoView.ConsultCallback() {
                        @Override
                        public void onConsult() {
                            setConsulting(VoiceLiveRoomOneVsOnePrivateActivity.this,false);
                        }
                    });
                    getRtmClient(VoiceLiveRoomOneVsOnePrivateActivity.this).markPrivateRoom();
                    getRtmClient(VoiceLiveRoomOneVsOnePrivateActivity.this).setUserInfo(result, isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this));

                    // An analytics failure is caught so that it cannot interrupt showing the
                    // profile.
                    try {
                        Map<String, Object> attribute = new HashMap<>();
                        attribute.put("chat_action", "profile");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", attribute);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtils.d("VoiceLiv_debug", "mMiniPersonInfoDialog show");
                }
            }
        });
    }

    public static void refreshRoomState(VoiceLiveRoomOneVsOnePrivateActivity voiceLiveRoomOneVsOnePrivateActivity) {
        voiceLiveRoomOneVsOnePrivateActivity.refreshRoom();
    }

    /**
     * Stores the dialog as the current one and returns it so the call can be chained.
     */
    public static Dialog setCurrentDialog(VoiceLiveRoomOneVsOnePrivateActivity voiceLiveRoomOneVsOnePrivateActivity, Dialog dialog) {
        voiceLiveRoomOneVsOnePrivateActivity.currentDialog = dialog;
        return dialog;
    }

    // 发送修改话题的指令，并在本地消息列表中显示提示
    private void sendTopicChange(String title) {
        try {
            JSONObject object = new JSONObject();
            object.put("title", title);
            String content = object.toString();
            // Command 201 carries the new title as JSON, for example {"title":"abc"}. It is sent
            // to the room first, and the chat notice follows.
            RtmMsg cmdMsg = CmdMessageFactory.getInstance().buildCmdMessage(201, content, isHost, isSpeaking, roomInfo, enterData);
            String cmdJson = gson.toJson(cmdMsg, RtmMsg.class);
            RtmManager.getInstance().sendCmdMessage(cmdJson);
            RtmMsg noticeMsg = RtmMessageFactory.getInstance().buildNoticeMessage("修改了圆桌话题", isHost, isSpeaking, roomInfo, enterData);
            // The notice is also appended to the local list on the UI thread, because the send may
            // run off it. Any JSON or send failure is caught and only printed, so the local notice
            // can be skipped.
            RtmManager.getInstance().sendChatMessage(gson.toJson(noticeMsg, RtmMsg.class), true);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VoiceLiveRoomOneVsOnePrivateActivity.this.mMessageList.addMessage(noticeMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
