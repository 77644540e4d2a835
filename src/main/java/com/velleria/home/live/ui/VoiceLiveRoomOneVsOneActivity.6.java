package com.velleria.home.live.ui;
import app.dialog.PaymentDialog;
import app.dialog.MiniPersonInfoView;
import app.dialog.MiniPersonFollowView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.PayAccountBean;
import com.velleria.base.http.api.apibeans.PayModelBean;
import com.velleria.base.http.api.apibeans.UserMiniProfileBean;
import com.velleria.base.http.api.apibeans.VelleriaChargeBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.views.charge.VelleriaMoneyChargeDialog;
import com.velleria.home.views.gifts.bean.Gift2User;
import util.Logger;
import util.StringUtils;
import util.ResourceUtils;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import toast.ToastUtils;

import actionsheet.MenuItem;
import actionsheet.ActionSheetDialog;
import actionsheet.MenuItemClickListener;

import app.api.request.UserMiniProfileRequest;
import app.api.request.PayModelChatApi;
import app.api.request.PayAccountRequest;

import helper.LiveRoomHelper;

import dialog.BaseDialog;
import analytics.AnalyticsTracker;
import app.pay.ChargePayManager;
import app.prefs.UserSession;

@Route(path = "/live/voice_1v1_room")
public class VoiceLiveRoomOneVsOneActivity extends AbsLiveActivity {
    public CoreService.Role role = CoreService.Role.audience;
    /**
     * Seat code used for the host.
     */
    public int hostSeatCode = 100;
    public VoiceLiveFloatWinfowServices floatWindowService;

    public ActionSheetDialog actionSheet;
    /**
     * This is static, so the flag is shared by every instance of this activity in the process.
     */
    public static AtomicBoolean roomActive = new AtomicBoolean(false);
    public HashMap<String, Long> lastSendTimes = new HashMap<>();
    public HashMap<String, Integer> countMap = new HashMap<>();

    public boolean isCohosting;

    public LiveRoomListBean.ListBean roomInfo;
    public LiveRoomEnterDataBean enterData;
    public LiveRoomHelper liveRoomHelper;
    public PayModelBean.DataBean payModel;
    public MiniPersonInfoView mTimerHelper;
    public MiniPersonFollowView mTaskHelper;

    public int mRoomState = 0;

    /**
     * These static forwarders let outside code reach private members through an activity
     * reference. Each one forwards to its instance method unchanged.
     */
    public static void callShowLeaveConfirm(final VoiceLiveRoomOneVsOneActivity activity) {
        activity.showLeaveConfirm();
    }

    public static void openUserProfileCard(final VoiceLiveRoomOneVsOneActivity activity, String toUid, String identity) {
        activity.showUserProfileCard(toUid, identity);
    }

    public static void callRefreshSeatLayout(final VoiceLiveRoomOneVsOneActivity activity) {
        activity.refreshSeatLayout();
    }

    public static void triggerDismissDialog(final VoiceLiveRoomOneVsOneActivity activity) {
        activity.dismissDialog();
    }

    public static void handleFromUser(final VoiceLiveRoomOneVsOneActivity activity, RtmMsg.FromUserBean fromUserBean, boolean isFromHost) {
        activity.applyFromUser(fromUserBean, isFromHost);
    }

    public static void handleRtmMessage(final VoiceLiveRoomOneVsOneActivity activity, final RtmMsg rtmMsg) {
        activity.dispatchGiftMessage(rtmMsg);
    }

    /**
     * Opens the action sheet for a tapped seat. An empty seat, or one with no user, shows nothing.
     * The menu depends on whether the seated user is the room owner.
     */
    private void showSeatMenu(final Seat seat) {
        if (seat == null) {
            return;
        }

        if (seat.getUser() == null) {
            return;
        }

        Logger.debug("VoiceLiv_debug", "showMenuWhenNotOwnerClickHoster");
        // One action sheet is created lazily and reused for every later tap. The text size is set
        // again on each call.
        if (actionSheet == null) {
            actionSheet = new ActionSheetDialog(this);
        }
        actionSheet.getConfig().setTextSize(20f);

        // The seat is treated as the host's when its user id equals the room owner's user id. That
        // choice picks the host menu (room sound, own mute, in-ear monitor) or the guest menu
        // (profile, gift, leave seat, mute).
        boolean isHost = StringUtils.isEqual(roomInfo.getUserId(), seat.getUser().getUid());


        // host menu
        if (isHost) {
            MenuItem menuRoom;
            // The room item toggles on the current all-mute flag in the enter data. The menu is
            // rebuilt on every tap, so its label always matches the state at the time it is shown.
            if (enterData.isAllMute()) {
                menuRoom = new MenuItem("打开房间声音", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        MAlertDialog.buildConfirmDialog(VoiceLiveRoomOneVsOneActivity.this, "确定打开房间声音", (dialog, which) -> {
                            applyHostState(VoiceLiveRoomOneVsOneActivity.this, false);
                        }).show();
                    }
                });
            } else {
                menuRoom = new MenuItem("房间静音", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        MAlertDialog.buildConfirmDialog(VoiceLiveRoomOneVsOneActivity.this, "除了桌主，其他人静音", (dialog, which) -> {
                            applyHostState(VoiceLiveRoomOneVsOneActivity.this, true);
                        }).show();
                    }
                });
            }

            MenuItem menuMute = new MenuItem(seat.getUser().isMute() ? "打开声音" : "静音", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (seat.getUser().isMute()) {
                        applySeatState(VoiceLiveRoomOneVsOneActivity.this, (Seat) getSeats(VoiceLiveRoomOneVsOneActivity.this).get(0), false);
                    } else {
                        applySeatState(VoiceLiveRoomOneVsOneActivity.this, (Seat) getSeats(VoiceLiveRoomOneVsOneActivity.this).get(0), true);
                    }
                }
            });

            MenuItem menuCancelBy = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (getRoomController(VoiceLiveRoomOneVsOneActivity.this) != null) {
                        getRoomController(VoiceLiveRoomOneVsOneActivity.this).dismiss();
                    }
                }
            });

            MenuItem menuEar;
            // 耳返开关
            if (inEarMonitorOn) {
                menuEar = new MenuItem("关闭耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        closeEarMonitor(VoiceLiveRoomOneVsOneActivity.this, false);
                    }
                });
            } else {
                menuEar = new MenuItem("开启耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        openEarMonitor(VoiceLiveRoomOneVsOneActivity.this, true);
                    }
                });
            }

            menuEar.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            menuCancelBy.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            menuMute.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
            menuRoom.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));

            actionSheet.show("", false, menuCancelBy, menuMute, menuRoom, menuEar);

        } else {

            MenuItem menuProfile = new MenuItem("查看资料", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    openUserProfileCard(VoiceLiveRoomOneVsOneActivity.this, seat.getUser().getUid(), seat.getUser().getIdentity());
                }
            });

            MenuItem menuGift = new MenuItem("赠送礼物", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (getRoomController(VoiceLiveRoomOneVsOneActivity.this) != null) {
                        getRoomController(VoiceLiveRoomOneVsOneActivity.this).dismiss();
                    }
                    // Builds the gift target from the seated user's profile, along with the local
                    // gold balance. The identity is turned into a string by concatenation.
                    Gift2User hostUser = new Gift2User();
                    hostUser.setArgoid(seat.getUser().getAgoraId());
                    hostUser.setUid(seat.getUser().getUid());
                    hostUser.setAvator(seat.getUser().getuFaceUrl());
                    hostUser.setDisplayName(seat.getUser().getuName());
                    hostUser.setUserType(seat.getUser().getUserType());
                    hostUser.setVelleriaMoneyCount(getGoldBalance(VoiceLiveRoomOneVsOneActivity.this));
                    hostUser.setIdentity("" + seat.getUser().getIdentity());
                    invokeSendGift(VoiceLiveRoomOneVsOneActivity.this, hostUser);
                }
            });

            MenuItem menuDown = new MenuItem("请离开座位", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    applySeatMute(VoiceLiveRoomOneVsOneActivity.this, seat, false);
                }
            });
            // The mute item exists only when the guest is not already muted. That is why there are
            // two show calls below, one with menuMute and one without.
            MenuItem menuMute = null;
            // 未被静音时才显示静音项
            if (!seat.getUser().isMute()) {
                menuMute = new MenuItem("静音", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        applySeatAudio(VoiceLiveRoomOneVsOneActivity.this, seat, true);
                    }
                });
                menuMute.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
            }

            MenuItem menuCancel = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (getRoomController(VoiceLiveRoomOneVsOneActivity.this) != null) {
                        getRoomController(VoiceLiveRoomOneVsOneActivity.this).dismiss();
                    }

                }
            });

            menuCancel.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
            menuDown.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            menuGift.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            menuProfile.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            if (menuMute != null) {
                actionSheet.show("", false, menuCancel, menuMute, menuDown, menuGift, menuProfile);
            } else {
                actionSheet.show("", false, menuCancel, menuDown, menuGift, menuProfile);
            }
        }
    }

    /**
     * The pay model is fetched at most until one success is cached. After that, the coupon dialog
     * opens straight from the cached value. A null body from a successful call only shows a toast
     * and caches nothing.
     */
    private void ensurePayData() {
        if (payModel != null) {
            showCouponDialog();
        } else {

            PayModelChatApi.fetchPayModelChat(new PayModelChatApi.PayModelChatListener() {
                @Override
                public void onError(ApiException exception) {
                    if (exception != null) {
                        ToastUtils.show(exception.getMessage());
                    }
                }

                @Override
                public void onSuccess(PayModelBean.DataBean payModelBean) {
                    if (payModelBean != null) {
                        setPayModel(VoiceLiveRoomOneVsOneActivity.this, payModelBean);
                        reloadRoomState(VoiceLiveRoomOneVsOneActivity.this);
                    } else {
                        ToastUtils.show("请求入座错误 请稍后重试");
                    }
                }
            });
        }
    }

    /**
     * Any open info card is dismissed before the follow view is filled, so the two never show at
     * once. The follow view is created on first use and then reused.
     */
    private void showUserProfile(UserMiniProfileBean.DataBean dataBean) {
        BaseDialog infoDialog = mTimerHelper;
        if (infoDialog != null && infoDialog.isShowing()) {
            mTimerHelper.dismiss();
        }

        if (mTaskHelper == null) {
            mTaskHelper = new MiniPersonFollowView(this);
        }
        mTaskHelper.setUserInfo(dataBean);
    }

    /**
     * Checks the account balance before a paid chat message goes out. It either opens the charge
     * flow or sends the message with the given reference and coin values.
     */
    private void checkCoinsAndCharge(final String refrenceId, final String currentVelleRiaCoin, final String VELLERIACoinNeeeded) {
        // 查询余额，不足时弹出充值
        PayAccountRequest.queryPayAccount(new PayAccountRequest.PayAccountCallback() {
            @Override
            public void onSuccess(PayAccountBean.DataBean payAccountBean) {

                boolean isNeedCharge = false;
                String reason = "";
                if (payAccountBean != null && payAccountBean.getGold() > 0) {
                    double time = Double.valueOf(currentVelleRiaCoin);
                    int totalCoins = payAccountBean.getGold();
                    // The cost is the parsed value times 10, truncated to int. For example, "3.5"
                    // needs 35 coins and "0.25" needs 2. Double.valueOf throws on a non-numeric or
                    // null string.
                    int coinsNeeded = (int) (time * 10.0);
                    if (totalCoins < coinsNeeded) {
                        // 金币不足
                        isNeedCharge = true;
                        // The coin count is formatted with %s, so the int is printed through its
                        // string form.
                        reason = String.format("本次服务需消耗：%s无间币", coinsNeeded);
                    }
                }

                if (isNeedCharge) {
                    // 充值
                    try {
                        // Analytics is wrapped in try/catch, so a tracking failure cannot stop the
                        // charge dialog from opening.
                        Map<String, Object> msgmap = new HashMap<>();
                        msgmap.put("1v1_pub_room_action", "pub_buy_without_enoughCoins");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", msgmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ChargePayManager.getInstance().charge(VoiceLiveRoomOneVsOneActivity.this, reason, -1, VelleriaChargeBean.sOneVsOnePrivateChargeMode, new BaseDialog.ShowCallback() {
                        @Override
                        public void onShow(Object content) {

                            boolean userCouponAvaible = getRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).isCouponAvaible();
                            boolean roomCouponAvaible = getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).isCanUseCoupon();
                            // The payment dialog is created lazily when the charge view first
                            // shows. onClose below dismisses that same instance, which assumes
                            // onShow has already run.
                            if (getRoomTimer(VoiceLiveRoomOneVsOneActivity.this)== null) {
                                setRoomTimer(VoiceLiveRoomOneVsOneActivity.this, new PaymentDialog(VoiceLiveRoomOneVsOneActivity.this));
                            }

                            // Pay models are shown only when the cached model has a non-empty
                            // list. Coupons are offered only when both the user's enter data and
                            // the room allow them.
                            if (getPayModel(VoiceLiveRoomOneVsOneActivity.this) != null && getPayModel(VoiceLiveRoomOneVsOneActivity.this).getList() != null && getPayModel(VoiceLiveRoomOneVsOneActivity.this).getList().size() > 0) {
                                getRoomTimer(VoiceLiveRoomOneVsOneActivity.this).showPayModels(getPayModel(VoiceLiveRoomOneVsOneActivity.this).getList(), userCouponAvaible && roomCouponAvaible, getStreamHelper(VoiceLiveRoomOneVsOneActivity.this));
                            }
                        }
                    }, new VelleriaMoneyChargeDialog.ChargeDataListener() {
                        @Override
                        public void onClose() {
                            getRoomTimer(VoiceLiveRoomOneVsOneActivity.this).dismiss();
                        }
                    }, new ChargePayManager.PayCallback() {
                        @Override
                        public void onComplete() {
                            ChargePayManager.getInstance().dismiss();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    // Sufficient balance, or no charge needed, sends the chat message right away
                    // with an empty final argument.
                    invokeSendChatMsg(VoiceLiveRoomOneVsOneActivity.this, refrenceId, currentVelleRiaCoin, VELLERIACoinNeeeded, "");
                }
            }

            @Override
            public void onError(ApiException exception) {
                if (exception != null) {
                    ToastUtils.show(exception.getMessage());
                }
            }
        });
    }


    /**
     * Shows a user's mini profile card. Identity "3" blocks it. During cohosting, viewing another
     * user with identity "3" offers an invite-to-mic choice instead. Viewing yourself with
     * identity "3" only shows a toast.
     */
    private void showUserProfileCard(final String toUid, final String identity) {
        if (isCohosting) {
            if (StringUtils.isEqual("3", identity)) {
                if (StringUtils.isEqual(toUid, UserSession.getInstance().getAvailableUserId())) {
                    ToastUtils.show("当前选择了随机身份，无法查看资料");
                    return;
                }

                MAlertDialog.buildChoiceDialog(VoiceLiveRoomOneVsOneActivity.this, "对方为随机身份，无法查看资料", "关闭", "邀请上麦",
                        (dialog, which) -> dialog.dismiss(),
                        (dialog, which) -> invokeOnUserId(VoiceLiveRoomOneVsOneActivity.this, toUid)).show();
                return;
            }
        } else {
            if (StringUtils.isEqual("3", identity)) {
                // Outside cohosting, the toast text depends on whether the target is the current
                // user.
                String message = !StringUtils.isEqual(toUid, UserSession.getInstance().getAvailableUserId()) ? "对方为随机身份，无法查看资料" : "当前选择了随机身份，无法查看资料";
                ToastUtils.show(message);
                return;
            } else {
                // Outside cohosting, a viewer whose own room identity is "3" cannot open anyone
                // else's card.
                if (StringUtils.isEqual("3", enterData.getIdentity())) {
                    ToastUtils.show("您当前使用随机身份，无法查看其他人资料");
                    return;
                }
            }
        }

        Logger.debug("VoiceLiv_debug", "showUserProfileMiniCard enter  toUid:" + toUid);

        Logger.debug("VoiceLiv_debug", "showUserProfileMiniCard start OtherUserProfileRequest");
        UserMiniProfileRequest.loadUserMiniProfile(toUid, new UserMiniProfileRequest.UserMiniProfileCallback() {
            @Override
            public void onSuccess(UserMiniProfileBean.DataBean result) {
                Logger.debug("VoiceLiv_debug", "OtherUserProfileRequest success (result!=null) :" + (result != null));
                if (result != null) {
                    // The info view is created once. The invite callback is attached only at that
                    // creation, and only when the current user is the anchor. The consult callback
                    // below is set again on every load.
                    if (getMediaHelper(VoiceLiveRoomOneVsOneActivity.this) == null) {
                        setMediaHelper(VoiceLiveRoomOneVsOneActivity.this, new MiniPersonInfoView(VoiceLiveRoomOneVsOneActivity.this));
                        if (isAnchor(VoiceLiveRoomOneVsOneActivity.this)) {
                            // 主播 可显示邀请上麦
                            getMediaHelper(VoiceLiveRoomOneVsOneActivity.this).setInviteCallback(new MiniPersonInfoView.InviteCallback() {
                                @Override
                                public void onInvite(UserMiniProfileBean.DataBean userInfo) {
                                    // 用户资料卡的点击邀请上麦
                                    invokeShowProfile(VoiceLiveRoomOneVsOneActivity.this, userInfo);
                                }
                            });
                        }
                    }

                    getMediaHelper(VoiceLiveRoomOneVsOneActivity.this).setConsultCallback(new MiniPersonInfoView.ConsultCallback() {
                        @Override
                        public void onConsult() {
                            applyMessageState(VoiceLiveRoomOneVsOneActivity.this, false);
                        }
                    });

                    // The anchor flag is passed on each load, so the view can adjust to the
                    // current role.
                    getMediaHelper(VoiceLiveRoomOneVsOneActivity.this).setUserInfo(result, isAnchor(VoiceLiveRoomOneVsOneActivity.this));

                    // Tracking failures are caught so they cannot interrupt showing the profile.
                    try {
                        Map<String, Object> msgmap = new HashMap<>();
                        msgmap.put("chat_action", "profile");
                        msgmap.put("1v1_pub_room_action", "mini_profile_show");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", msgmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Logger.debug("VoiceLiv_debug", "mMiniPersonInfoDialog show");
                }
            }

            @Override
            public void onError(ApiException exception) {
                if (exception != null) {
                    ToastUtils.show(exception.getMessage());
                }

                Logger.debug("VoiceLiv_debug", "OtherUserProfileRequest error");
            }
        });
    }
}
