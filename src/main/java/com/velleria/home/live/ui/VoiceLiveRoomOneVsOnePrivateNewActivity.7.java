package com.velleria.home.live.ui;
import dialog.LiveDialog;
import app.dialog.MiniPersonFollowView;
import app.dialog.MiniPersonInfoView;
import app.api.request.LiveCohostApplyV3Api;
import app.api.request.PayAccountRequest;
import app.api.request.UserMiniProfileRequest;
import app.chat.message2.CmdMessageFactory;
import app.chat.message2.RtmMessageFactory;
import app.pay.ChargePayManager;
import app.prefs.UserSession;
import app.rtc.RtmManager;
import dialog.BaseDialog;
import voice.VoiceController;

import android.app.Dialog;
import android.content.DialogInterface;

import butterknife.BindView;
import com.google.gson.Gson;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.velleria.base.http.api.apibeans.LiveInvitedConfirmBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.LiveSeatListBean;
import com.velleria.base.http.api.apibeans.PayAccountBean;
import com.velleria.base.http.api.apibeans.UserMiniProfileBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOnePrivate;
import com.velleria.home.live.ui.views.ChatRoomOneVsOnePrivateBottomBar;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import util.Logger;
import util.ResourceUtils;
import util.StringUtils;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;
import org.json.JSONObject;

import analytics.AnalyticsTracker;

import actionsheet.ActionSheetDialog;
import actionsheet.MenuItem;
import actionsheet.MenuItemClickListener;

public class VoiceLiveRoomOneVsOnePrivateNewActivity extends AbsLiveActivity {

    public static LiveRoomListBean.ListBean currentRoom;

    @BindView(R.id.room_bottom_bar)
    public ChatRoomOneVsOnePrivateBottomBar mBottomBar;

    @BindView(R.id.room_message_list)
    public OneVsOneRoomMessageList mMessageList;

    @BindView(R.id.room_host_panel)
    public ChatRoomHostPanelOneVsOnePrivate mHostPanel;

    public LiveDialog liveDialog;

    public boolean isHost;

    public VoiceController voiceController;

    public boolean isCohosting;

    public LiveRoomListBean.ListBean roomBean;

    public LiveRoomEnterDataBean enterData;

    public int gold;

    public MiniPersonInfoView miniPersonInfoDialog;

    public MiniPersonFollowView miniPersonFollowDialog;

    public ActionSheetDialog actionMenu;

    public Gson gson = new Gson();

    public CoreService.Role role = CoreService.Role.audience;

    public List<LiveSeatListBean.DataBean> seatBeans = new ArrayList<>();


    /**
     * Static accessors let anonymous inner callbacks reach instance fields and methods through an
     * explicit activity reference.
     */
    public static int getGold(VoiceLiveRoomOneVsOnePrivateNewActivity ow){
        return  ow.gold;
    }
    /**
     * Returns the value it stored, so callers can use the assignment inline.
     */
    public static int setGold(VoiceLiveRoomOneVsOnePrivateNewActivity ow, int gold){
        ow.gold = gold;
        return gold;
    }

    public static VoiceController getVoiceController(VoiceLiveRoomOneVsOnePrivateNewActivity ow) {
        return ow.voiceController;
    }

    public static void callHandleInviteConfirm(VoiceLiveRoomOneVsOnePrivateNewActivity ow, int type,
            LiveInvitedConfirmBean.DataBean bean, RtmMsg.FromUserBean fromUser) {
        ow.handleInviteConfirm(type, bean, fromUser);
    }

    public static void callShowSeatPicker(VoiceLiveRoomOneVsOnePrivateNewActivity ow, int idx, boolean open) {
        ow.showSeatPicker(idx, open);
    }

    public static void callRefreshRoomState(VoiceLiveRoomOneVsOnePrivateNewActivity ow) {
        ow.refreshRoomState();
    }

    /**
     * Returns the assigned dialog for the same inline-assignment pattern.
     */
    public static Dialog setCurrentDialog(VoiceLiveRoomOneVsOnePrivateNewActivity ow, Dialog value) {
        ow.currentDialog = value;
        return value;
    }

    public static void callResetRoomState(VoiceLiveRoomOneVsOnePrivateNewActivity ow) {
        ow.resetRoomState();
    }

    public static void callCloseRoom(VoiceLiveRoomOneVsOnePrivateNewActivity ow) {
        ow.closeRoom();
    }

    // Puts the user on the first free seat, unless already seated
    private void seatUser(RtmMsg.FromUserBean bean, boolean muted) {
        // The free seat index is looked up before the seated check. A full room therefore shows
        // the failure toast even for a user who is already seated.
        int index = findEmptySeatIndex();
        if (index < 0) {
            ToastUtils.showLong(String.format("%s \u5165\u5ea7\u5931\u8d25\uff0c\u5df2\u7ecf\u6ca1\u6709\u7a7a\u5ea7\u4f4d\u4e86",
                    bean.getUName()));
        } else {
            // An already seated user is never placed twice.
            if (isUserSeated(bean.getUid())) {
                return;
            }
            placeUserOnSeat(index, bean, muted);
        }
    }

    /**
     * Broadcasts the new title as a command message, then a visible chat tip. Any exception,
     * including from JSON building, is only printed, so the title may go unsent without feedback.
     */
    private void sendRoomTitle(final String title) {
        try {
            JSONObject object = new JSONObject();
            object.put("title", title);
            String publicChat = object.toString();
            // The command carries the title as a JSON object string under the "title" key.
            RtmMsg rtmMsg = CmdMessageFactory.getInstance().createCmdMessage(
                    201, publicChat, isHost, isCohosting, roomBean, enterData);
            String promptMsg = gson.toJson(rtmMsg, RtmMsg.class);
            RtmManager.getInstance().sendChannelMessage(promptMsg);

            //提示修改房间话题
            {
                final RtmMsg tipsMsg = RtmMessageFactory.getInstance().
                        createUserChatMessage("修改了圆桌话题", isHost, isCohosting, roomBean, enterData);
                final String msgText = gson.toJson(tipsMsg, RtmMsg.class);
                // The tip is sent with history and also appended to the local list on the UI
                // thread, because network callbacks may run off the main thread.
                RtmManager.getInstance().sendChannelMessageWithHistory(msgText, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMessageList.addChatMessage(tipsMsg);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies to cohost through the API first. Only a true result leads to the peer notification
     * to the room owner.
     */
    private void  requestCohostApply(String time,String accountId){


        LiveCohostApplyV3Api.applyCohostV3(roomBean.getRoomId(), time, accountId , new LiveCohostApplyV3Api.LiveCohostApplyV3Listener() {
            @Override
            public void onError(ApiException e) {
                Logger.debug("VoiceLiv_debug", "LiveCohostApplyRequest error:" + e.getMessage());

                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }

                // Any API error resets the apply state, so the user can apply again.
                setApplyState(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);

            }

            @Override
            public void onSuccess(Boolean result) {
                Logger.debug("VoiceLiv_debug", "LiveCohostApplyRequest result:" + result);

                if (result){
                    RtmMsg rtmMsg = CmdMessageFactory.getInstance().createCmdMessage(
                            2,
                            "",
                            isHostOf(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                            isCohostingOf(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                            getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this),
                            getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                    // The notice goes directly to the room owner's agora id, not to the channel.
                    RtmManager.getInstance().sendPeerMessage(getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getAgoraId(),
                            getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this).toJson(rtmMsg, RtmMsg.class),
                            new ResultCallback<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) { //发送成功

                                    //申请成功
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mBottomBar.onApplySent();
                                        }
                                    });
                                }
                                @Override
                                public void onFailure(ErrorInfo errorInfo) {
                                }
                            });
                }
            }
        });
    }

    /**
     * Identity "3" blocks profile viewing. For a non-host, both the target's and the viewer's own
     * identity are checked. For the host, only the target is checked, and a random target offers
     * an invite instead.
     */
    private void showUserProfile(final String uid, String identity) {
        String selfRandomTip = "当前选择了随机身份，无法查看资料";
        // identity "3" 为随机身份
        if (!isHost) {
            if (StringUtils.equals("3", identity)) {
                // The toast wording depends on whether the random-identity user is the viewer
                // themself.
                ToastUtils.show(!StringUtils.equals(uid, UserSession.getInstance().getAvailableUserId()) ? "对方为随机身份，无法查看资料" : selfRandomTip);
                return;
            }

            // A non-host using a random identity cannot view anyone's profile.
            if (StringUtils.equals("3", enterData.getIdentity())) {
                ToastUtils.show("您当前使用随机身份，无法查看其他人资料");
                return;
            }
        } else if (StringUtils.equals("3", identity)) {
            if (StringUtils.equals(uid, UserSession.getInstance().getAvailableUserId())) {
                ToastUtils.show("当前选择了随机身份，无法查看资料");
                return;
            }
            MAlertDialog.buildChoiceDialog(this,
                    "对方为随机身份，无法查看资料", "关闭", "邀请上麦",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int w) {
                            d.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            VoiceLiveRoomOneVsOnePrivateNewActivity.inviteToSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this ,uid);
                        }
                    }).show();
            return;
        }
        Logger.debug("VoiceLiv_debug", "showUserProfileMiniCard enter  toUid:" + uid);
        Logger.debug("VoiceLiv_debug", "showUserProfileMiniCard start OtherUserProfileRequest");
        UserMiniProfileRequest.loadUserMiniProfile(uid, new UserMiniProfileRequest.UserMiniProfileCallback() {
            @Override
            public void onSuccess(final UserMiniProfileBean.DataBean result) {
                Logger.debug("VoiceLiv_debug", "OtherUserProfileRequest success (result!=null) :" + (result != null));

                // A successful call with a null body shows nothing and gives no toast.
                if (result != null) {

                    //显示 用户资料
                    if (getMiniPersonInfoDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this) == null) {
                        VoiceLiveRoomOneVsOnePrivateNewActivity activity = VoiceLiveRoomOneVsOnePrivateNewActivity.this;
                        setMiniPersonInfoDialog(activity, new MiniPersonInfoView(activity));

                        if (isHostOf(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                            getMiniPersonInfoDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this).setInviteCallback(new MiniPersonInfoView.InviteCallback() {
                                @Override
                                public void onInvite(UserMiniProfileBean.DataBean user) {
                                    // Invites are refused in private rooms even from the profile
                                    // card.
                                    ToastUtils.show("私密房间不支持邀请");
                                }
                            });
                        }
                    }
                    // The consult callback is reset on every load, so it always points at the
                    // current state.
                    getMiniPersonInfoDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this).setConsultCallback(new MiniPersonInfoView.ConsultCallback() {
                        @Override
                        public void onConsult() {
                            setMuteState(VoiceLiveRoomOneVsOnePrivateNewActivity.this , false);
                        }
                    });
                    // The view is marked private before the user info is set.
                    getMiniPersonInfoDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this).markPrivateRoom();
                    getMiniPersonInfoDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this).setUserInfo(result, isHostOf(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                    // An analytics failure is swallowed so it cannot stop the profile from
                    // showing.
                    try {
                        Map<String, Object> atts = new HashMap<>();
                        atts.put("chat_action", "profile");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", atts);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger.debug("VoiceLiv_debug", "mMiniPersonInfoDialog show");
                }
            }

            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
                Logger.debug("VoiceLiv_debug", "OtherUserProfileRequest error");
            }
        });
    }

    private void showSeatMenu2(final Seat seat) {
        // Nothing is shown for a missing seat or an empty seat.
        if (seat == null) {
            return;
        }
        if (seat.getUser() == null) {
            return;
        }
        Logger.debug("VoiceLiv_debug", "showMenuWhenNotOwnerClickHoster");

        // One action sheet is created lazily and reused for every seat menu.
        if (actionMenu == null) {
            actionMenu = new ActionSheetDialog(this);
        }
        actionMenu.getConfig().setRadius(20.0F);

        // The tapped user counts as host only by matching the room owner's uid. It does not depend
        // on seat position.
        final boolean isTargetHost = StringUtils.equals(roomBean.getUserId(), seat.getUser().getUid());
        if (isTargetHost) {

            MenuItem roomMenuItem = null;
            // The room item toggles: when everyone is muted it offers to unmute, otherwise it
            // offers to mute all but the owner. Both paths ask for confirmation first.
            if (enterData.isAllMute()) {
                roomMenuItem = new MenuItem("打开房间声音", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        MAlertDialog.buildConfirmDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this, "确定打开房间声音", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setRoomMute(VoiceLiveRoomOneVsOnePrivateNewActivity.this , false);
                            }
                        }).show();
                    }
                });
            } else {
                roomMenuItem = new MenuItem("房间静音", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        MAlertDialog.buildConfirmDialog(VoiceLiveRoomOneVsOnePrivateNewActivity.this, "除了桌主，其他人静音", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setRoomMute(VoiceLiveRoomOneVsOnePrivateNewActivity.this , true);
                            }
                        }).show();
                    }
                });
            }

            // The label is read once when the menu is built, but the click re-reads isMute, so the
            // action follows the state at tap time.
            String muteText=seat.getUser().isMute()?"打开声音":"静音";
            MenuItem muteMenuItem = new MenuItem(muteText,new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if(seat.getUser().isMute()){
                        //取消麦位静音
                        VoiceLiveRoomOneVsOnePrivateNewActivity activity = VoiceLiveRoomOneVsOnePrivateNewActivity.this;
                        // This always acts on seat 0, not on the tapped seat object. In this
                        // branch the tapped user is the room owner.
                        setSeatMuted(activity, (Seat) getSeats(activity).get(0), false);
                    } else {
                        VoiceLiveRoomOneVsOnePrivateNewActivity activity = VoiceLiveRoomOneVsOnePrivateNewActivity.this;
                        setSeatMuted(activity, (Seat) getSeats(activity).get(0), true);
                    }
                }
            });

            MenuItem cancelMenuItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (getActionMenu(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null) {
                        getActionMenu(VoiceLiveRoomOneVsOnePrivateNewActivity.this).dismiss();
                    }
                }
            });

            //耳返
            MenuItem earReturnMenuItem = null;
            // The ear-return item toggles on the current earReturnOn value.
            if (earReturnOn) {
                earReturnMenuItem = new MenuItem("关闭耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        setEarReturnEnabled(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                    }
                });
            } else {
                earReturnMenuItem = new MenuItem("开启耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        enableEarReturn(VoiceLiveRoomOneVsOnePrivateNewActivity.this, true);
                    }
                });
            }

            earReturnMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            cancelMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            muteMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
            roomMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            // Items are shown in the order passed: cancel, seat mute, room mute, ear return.
            actionMenu.show("", false,cancelMenuItem, muteMenuItem,roomMenuItem,earReturnMenuItem);
        } else {
            MenuItem muteMenuItem = null;
            MenuItem profileMenuItem = new MenuItem("查看资料", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    openUserProfile(VoiceLiveRoomOneVsOnePrivateNewActivity.this  , seat.getUser().getUid(), seat.getUser().getIdentity());
                }
            });
            // The mute item appears only for an unmuted user. There is no unmute option for other
            // users here.
            if (!seat.getUser().isMute()) {
                muteMenuItem = new MenuItem("静音", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        muteSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this, seat, true);
                    }
                });
                muteMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
            }
            MenuItem cancelMenuItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (getActionMenu(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null) {
                        getActionMenu(VoiceLiveRoomOneVsOnePrivateNewActivity.this).dismiss();
                    }
                }
            });
            cancelMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            profileMenuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            // The two show calls differ only in whether the mute item is present.
            if (muteMenuItem != null) {
                actionMenu.show("", false, cancelMenuItem, muteMenuItem, profileMenuItem);
            } else {
                actionMenu.show("", false, cancelMenuItem, profileMenuItem);
            }
        }
    }

    public static void openProfileCard2(VoiceLiveRoomOneVsOnePrivateNewActivity ow , UserMiniProfileBean.DataBean user) {
            ow.showProfileCard(user);
    }

    private void checkHostIdentity() {
        if (!isHost && isCohosting) {
        }
    }

    /**
     * The info card is closed before the follow view is shown, so the two never stay open
     * together.
     */
    private void showProfileCard(UserMiniProfileBean.DataBean user) {
        // 关闭资料卡
        BaseDialog infoDialog = miniPersonInfoDialog;
        if (infoDialog != null && infoDialog.isShowing()) {
            miniPersonInfoDialog.dismiss();
        }
        // The follow view is created once and reused for later users.
        if (miniPersonFollowDialog == null) {
            miniPersonFollowDialog = new MiniPersonFollowView(this);
        }
        miniPersonFollowDialog.setUserInfo(user);
    }

    private void refreshGold() {
        // Any open charge dialog is closed before the balance is queried again.
        ChargePayManager.getInstance().dismissDialog();


        PayAccountRequest.queryPayAccount(new PayAccountRequest.PayAccountCallback() {

            @Override
            public void onSuccess(PayAccountBean.DataBean queryBean) {
                // A null result keeps the previous gold value, and the countdown below is still
                // recomputed from it.
                if (queryBean != null) {
                    VoiceLiveRoomOneVsOnePrivateNewActivity.setGold(VoiceLiveRoomOneVsOnePrivateNewActivity.this,queryBean.getGold()) ;
                }

                // 更新麦位倒计时时间信息
                if (VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null
                        && VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).size() == 2
                        && VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1) != null
                        && ((Seat) VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1)).getUser() != null
                        && StringUtils.equals(((Seat) VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1)).getUser().getUid(), UserSession.getInstance().getAvailableUserId())) {
                    // Whole minutes the balance can pay for. Integer division drops the remainder:
                    // 250 gold at 60 per minute gives 4 minutes, so the end time becomes now +
                    // 240000 ms.
                    int expectMinutes = VoiceLiveRoomOneVsOnePrivateNewActivity.getGold(VoiceLiveRoomOneVsOnePrivateNewActivity.this) / VoiceLiveRoomOneVsOnePrivateNewActivity.getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getPricePerMinute();
                    ((Seat) VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1)).getUser().setExpectEndTime(System.currentTimeMillis() + expectMinutes * 60 * 1000L);
                    VoiceLiveRoomOneVsOnePrivateNewActivity activity = VoiceLiveRoomOneVsOnePrivateNewActivity.this;
                    activity.mHostPanel.updateSeat(1, (Seat) VoiceLiveRoomOneVsOnePrivateNewActivity.getSeats(activity).get(1));
                }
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
