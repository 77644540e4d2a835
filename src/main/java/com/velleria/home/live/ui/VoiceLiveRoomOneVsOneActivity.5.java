package com.velleria.home.live.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.dialog.PaymentDialog;
import app.dialog.TopicEditDialog;

import analytics.AnalyticsTracker;

import app.api.request.GiftListApi;
import app.api.request.LiveApplyListApi;
import app.api.request.PayAccountRequest;

import app.rtc.RtcManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.velleria.base.http.api.apibeans.LiveRoomApplyListBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.LiveSeatListBean;
import com.velleria.base.http.api.apibeans.PayAccountBean;
import com.velleria.base.http.api.apibeans.PayGoodsGiftCommonBean;
import com.velleria.base.http.api.apibeans.PayModelBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.views.gifts.TwoLinesGiftView;
import com.velleria.home.views.gifts.VelleriaGiftsDialog;
import com.velleria.home.views.gifts.bean.Gift2User;
import com.velleria.home.views.gifts.bean.GiftItem;

import utils.DensityUtils;
import util.Logger;
import util.ResourceUtils;
import util.StringUtils;

import io.agora.rtm.RtmClientListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import actionsheet.ActionSheetDialog;
import actionsheet.MenuItem;
import actionsheet.MenuItemClickListener;

import voice.live.ApplyQueueDialog;

/**
 * 1v1声音直播
 */
@Route(path = "/live/voice_1v1_room")
public class VoiceLiveRoomOneVsOneActivity extends AbsLiveActivity {

    public VelleriaGiftsDialog giftsDialog;
    public PaymentDialog callManager;
    /** 房间主持人数据 */
    public LiveRoomListBean.ListBean roomInfo;
    /** 进入房间的数据 */
    public LiveRoomEnterDataBean enterData;
    public List<LiveSeatListBean.DataBean> seatList = new ArrayList<>();
    public ActionSheetDialog actionSheet;
    public ApplyQueueDialog applyQueueDialog;
    public PayModelBean.DataBean payModel;

    @BindView(4988)
    public TwoLinesGiftView mTwoLinesGiftView;
    public TopicEditDialog mRoomHelper;

    public int maxCount = 100;

    public boolean isFloatWindowBound = false;

    public List<GiftItem> giftItems = new ArrayList<>();
    /**
     * A negative value makes the gift button query the account first. onGiftButtonClick also
     * passes this value to Gift2User as the money count.
     */
    public int currentGiftIndex = -1;

    /**
     * The gift dialog is created once and reused. The gift list is fetched only while giftItems is
     * empty; after that, later calls open the dialog directly.
     */
    private void showGifts(final Gift2User user) {
        if (giftsDialog == null) {
            giftsDialog = new VelleriaGiftsDialog(VoiceLiveRoomOneVsOneActivity.this);
        }
        // An empty cache triggers a network load. If the server returns a null or empty list,
        // nothing is shown and no toast appears, so the button seems to do nothing.
        if (giftItems.size() == 0) {
            GiftListApi.getGiftList(new GiftListApi.GiftListCallback() {
                @Override
                public void onError(ApiException e) {
                    if (e != null) {
                        ToastUtils.show(e.getMessage());
                    }
                }

                @Override
                public void onSuccess(List<PayGoodsGiftCommonBean.GiftBean> giftBeans) {
                    if (giftBeans != null && giftBeans.size() > 0) {
                        // The old entries are cleared before refilling, so a repeated success
                        // cannot duplicate gifts. Null entries are skipped and do not become
                        // items.
                        getGiftItems(VoiceLiveRoomOneVsOneActivity.this).clear();
                        for (int i = 0; i < giftBeans.size(); i++) {
                            if (giftBeans.get(i) != null) {
                                GiftItem item = new GiftItem();
                                item.setGiftId(giftBeans.get(i).getProductId());
                                item.setGifPriceByWjMoney(giftBeans.get(i).getGold());
                                item.setGiftName(giftBeans.get(i).getName());
                                item.setGiftIconUrl(giftBeans.get(i).getIcon());
                                getGiftItems(VoiceLiveRoomOneVsOneActivity.this).add(item);
                            }
                        }
                        // More than four gifts gets a 460dp bottom margin for the gift view, and
                        // four or fewer gets 340dp. The margin follows the server list size,
                        // including any null entries that were skipped.
                        if (giftBeans.size() > 4){
                            ((RelativeLayout.LayoutParams) mTwoLinesGiftView.getLayoutParams()).bottomMargin = (DensityUtils.dp2px(460.0F));
                        }else {
                            ((RelativeLayout.LayoutParams) mTwoLinesGiftView.getLayoutParams()).bottomMargin = (DensityUtils.dp2px(340.0F));
                        }
                        // The dialog is opened through dispatchGiftUser only after the list is
                        // filled, so it never opens on an empty cache.
                        dispatchGiftUser(VoiceLiveRoomOneVsOneActivity.this, user);
                    }
                }
            });
        } else {
            showGiftDialog(user);
        }
    }

    private void onGiftButtonClick() {
        // The receiver is always the room host taken from roomInfo. roomInfo must be set before
        // this button can be pressed.
        final Gift2User user = new Gift2User();
        user.setArgoid(roomInfo.getAgoraId());
        user.setUid(roomInfo.getUserId());
        user.setAvator(roomInfo.getAvatorUrl());
        user.setDisplayName(roomInfo.getUserName());
        user.setUserType(roomInfo.getUserType());
        user.setVelleriaMoneyCount(currentGiftIndex);
        user.setIdentity("0");
        // With a non-negative value the gift dialog opens at once. Otherwise the gold balance is
        // fetched, stored, and copied onto the user before sending, so the send path sees a fresh
        // balance.
        if (currentGiftIndex >= 0) {
            showGifts(user);
        } else {
            PayAccountRequest.queryPayAccount(new PayAccountRequest.PayAccountCallback() {
                @Override
                public void onError(ApiException e) {
                    if (e != null) {
                        ToastUtils.show(e.getMessage());
                    }
                }

                @Override
                public void onSuccess(PayAccountBean.DataBean bean) {
                    // A null account bean ends the flow without any message to the user.
                    if (bean != null) {
                        setGoldBalance(VoiceLiveRoomOneVsOneActivity.this, bean.getGold());
                        user.setVelleriaMoneyCount(getGoldBalance(VoiceLiveRoomOneVsOneActivity.this));
                        invokeSendGift(VoiceLiveRoomOneVsOneActivity.this, user);
                    }
                }
            });
        }
        // The click is tracked in both branches, and before the async requests finish. Tracking
        // errors are caught so they cannot interrupt the click.
        try {
            Map<String,Object> map = new HashMap<>();
            map.put("1v1_pub_room_action", "1v1_pub_bottom_gift_click");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * These static helpers let code outside the instance reach members of the activity. Each one
     * only forwards to the instance.
     */
    public static void refreshRoomState(VoiceLiveRoomOneVsOneActivity activity) {
        activity.initRtcEngine();
    }

    public static int getPendingCount(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.findFreeSeatIndex();
    }

    /**
     * This only resets the pitch to 1.0. The equalization and reverb set by applyVoiceEffect stay
     * in effect.
     */
    private void resetVoicePitch() {
        RtcManager.getInstance().getEngine().setLocalVoicePitch(1.0);
    }

    public static Runnable getUpdateTask(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.mOwnerProfileTask;
    }

    public static boolean checkUserAllowed(VoiceLiveRoomOneVsOneActivity activity, String userId) {
        return activity.isUserOnSeat(userId);
    }

    /**
     * This is a fixed preset: pitch raised to 1.3, equalization band 4 at -9, and reverb keys 0 to
     * 4 set to -8, -20, 31, 52 and 27.
     */
    private void applyVoiceEffect() {
        RtcManager.getInstance().getEngine().setLocalVoicePitch(1.3);
        RtcManager.getInstance().getEngine().setLocalVoiceEqualization(4, -9);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(0, -8);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(1, -20);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(2, 31);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(3, 52);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(4, 27);
        // A tracking failure is swallowed so the effect stays applied.
        try {
            Map<String,Object> map = new HashMap<>();
            map.put("1v1_pub_room_action", "sound_effect");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog and its listeners are built once. The queue itself is requested again on every
     * call.
     */
    private void showApplyQueue() {
        if (applyQueueDialog == null) {
            applyQueueDialog = new ApplyQueueDialog(this);
            applyQueueDialog.setTitle("排队人数");
            applyQueueDialog.setOnApplyListener(new ApplyQueueDialog.ApplyActionListener() {
                @Override
                public void onSeatApply(LiveRoomApplyListBean.ListBean bean) {
                    Seat seat = new Seat(bean);
                    applySeatMute(VoiceLiveRoomOneVsOneActivity.this, seat, true);
                }

                @Override
                public void onUserInvite(LiveRoomApplyListBean.ListBean bean) {
                    RtmMsg.FromUserBean fromUserBean = toFromUserBean(VoiceLiveRoomOneVsOneActivity.this, bean);
                    handleFromUser(VoiceLiveRoomOneVsOneActivity.this, fromUserBean, true);
                }
            });
            applyQueueDialog.setOnUserClickListener(new ApplyQueueDialog.UserClickListener() {
                @Override
                public void onUserClick(LiveRoomApplyListBean.ListBean listBean) {
                    // Rows without a user id are ignored, so no profile card opens for them.
                    if (listBean != null && StringUtils.isNotEmpty(listBean.getUserId())) {
                        openUserProfileCard(VoiceLiveRoomOneVsOneActivity.this, listBean.getUserId(), listBean.getIdentity());
                    }
                }
            });
        }
        // Only the first page is requested, starting at 0 with 30 entries. Longer queues are not
        // loaded here, and the result goes to the session controller rather than straight to the
        // dialog.
        LiveApplyListApi.getApplyList(roomInfo.getRoomId(), 0, 30, null, new LiveApplyListApi.LiveApplyListCallback() {
            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }

            @Override
            public void onSuccess(LiveRoomApplyListBean.DataBean dataBean) {
                getSessionController(VoiceLiveRoomOneVsOneActivity.this).setApplyList(isAnchor(VoiceLiveRoomOneVsOneActivity.this), getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getUserId(), getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId(), dataBean);
            }
        });
    }

    public static Handler getHandler(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.handler;
    }

    public static void handleSeatMessage(VoiceLiveRoomOneVsOneActivity activity, int seatIndex, RtmMsg.FromUserBean bean) {
        activity.inviteUserToSeat(seatIndex, bean);
    }

    /**
     * The arguments do not follow their names. equalizationBandGain is passed as the band, reverb0
     * is that band's gain, and reverb1 to reverb5 feed reverb keys 0 to 4. For example,
     * applyVoiceParams(1.3, 4, -9, -8, -20, 31, 52, 27) reproduces applyVoiceEffect.
     */
    private void applyVoiceParams(double pitch, int equalizationBandGain, int reverb0, int reverb1, int reverb2, int reverb3, int reverb4, int reverb5) {
        RtcManager.getInstance().getEngine().setLocalVoicePitch(pitch);
        RtcManager.getInstance().getEngine().setLocalVoiceEqualization(equalizationBandGain, reverb0);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(0, reverb1);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(1, reverb2);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(2, reverb3);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(3, reverb4);
        RtcManager.getInstance().getEngine().setLocalVoiceReverb(4, reverb5);
    }

    /**
     * A seat with no user gets no menu.
     */
    private void showSeatMenu(final Seat seat) {
        if (seat == null) return;
        if (seat.getUser() == null) return;
        Logger.d("VoiceLiv_debug", "showMenuWhenNotOwnerClickHoster");
        if (actionSheet == null) {
            actionSheet = new ActionSheetDialog(this);
        }
        // The sheet is reused, so its style is applied again on each show.
        actionSheet.getStyle().setCornerRadius(20.0F);
        // A seat whose user id matches enterData's user gets the self menu. Any other seat gets
        // the profile and gift menu. enterData must be non-null here.
        if (StringUtils.isEqual(enterData.getUserId(),seat.getUser().getUid())) {
            MenuItem leaveSeatItem = new MenuItem("离开座位", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    MAlertDialog.createConfirmDialog(VoiceLiveRoomOneVsOneActivity.this, "确定离开座位", new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            invokeUpdateHostUi(VoiceLiveRoomOneVsOneActivity.this, false);
                        }
                    }).show();
                }
            });
            // The label is chosen from the mute state when the menu is built. The click reads the
            // state again, so it inverts whatever state the user has at tap time.
            MenuItem muteItem = new MenuItem(seat.getUser().isMute()?"打开声音":"静音", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (seat.getUser().isMute()){
                        updateSpeakerStatic(VoiceLiveRoomOneVsOneActivity.this, false);
                    }else {
                        updateSpeakerStatic(VoiceLiveRoomOneVsOneActivity.this, true);
                    }
                }
            });
            MenuItem cancelItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (getRoomController(VoiceLiveRoomOneVsOneActivity.this) != null){
                        getRoomController(VoiceLiveRoomOneVsOneActivity.this).dismiss();
                    }
                }
            });
            MenuItem earItem;
            // The ear monitor label reflects inEarMonitorOn at build time. Each choice calls a
            // different invoke helper.
            if (inEarMonitorOn) {
                earItem = new MenuItem("关闭耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        invokeSetMicMute(VoiceLiveRoomOneVsOneActivity.this, false);
                    }
                });
            } else {
                earItem = new MenuItem("开启耳返", new MenuItemClickListener() {
                    @Override
                    public void onClick(MenuItem item) {
                        invokeSetAudioEnabled(VoiceLiveRoomOneVsOneActivity.this, true);
                    }
                });
            }
            MenuItem effectItem = new MenuItem("声音特效", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    invokeRefreshSeats(VoiceLiveRoomOneVsOneActivity.this);
                }
            });
            effectItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            earItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            cancelItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            leaveSeatItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            muteItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            // Items are passed in this order, with cancel first and the effect entry last.
            actionSheet.show("", false, cancelItem, muteItem, leaveSeatItem, earItem, effectItem);
        }else {
            MenuItem profileItem = new MenuItem("查看资料", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (getRoomController(VoiceLiveRoomOneVsOneActivity.this) != null){
                        getRoomController(VoiceLiveRoomOneVsOneActivity.this).dismiss();
                    }
                    openUserProfileCard(VoiceLiveRoomOneVsOneActivity.this, seat.getUser().getUid(), seat.getUser().getIdentity());
                }
            });

            MenuItem giftItem = new MenuItem("赠送礼物", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (getRoomController(VoiceLiveRoomOneVsOneActivity.this) != null){
                        getRoomController(VoiceLiveRoomOneVsOneActivity.this).dismiss();
                    }
                    // The seat user's current cached gold balance is used as-is, with no fresh
                    // account query, unlike the host gift button.
                    final Gift2User user = new Gift2User();
                    user.setArgoid(seat.getUser().getAgoraId());
                    user.setUid(seat.getUser().getUid());
                    user.setAvator(seat.getUser().getuFaceUrl());
                    user.setDisplayName(seat.getUser().getuName());
                    user.setUserType(seat.getUser().getUserType());
                    user.setVelleriaMoneyCount(getGoldBalance(VoiceLiveRoomOneVsOneActivity.this));
                    // The string concatenation turns identity into text whatever its type.
                    user.setIdentity("" + seat.getUser().getIdentity());
                    invokeSendGift(VoiceLiveRoomOneVsOneActivity.this, user);
                }
            });

            MenuItem cancelItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onClick(MenuItem item) {
                    if (getRoomController(VoiceLiveRoomOneVsOneActivity.this) != null){
                        getRoomController(VoiceLiveRoomOneVsOneActivity.this).dismiss();
                    }
                }
            });
            profileItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            giftItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            // In this menu cancel is grey, while in the self menu it uses the same blue as the
            // other items.
            cancelItem.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
            actionSheet.show("", false, cancelItem, giftItem, profileItem);
        }

    }

    public static RtmClientListener getRtmListener(VoiceLiveRoomOneVsOneActivity activity) {
        return activity.clientListener;
    }

    public static Dialog createAlertDialog(VoiceLiveRoomOneVsOneActivity activity, String title, String message, String ok, String cancel, final Runnable
            okRunnable, final Runnable cancelRunnable) {
        return activity.showConfirmDialog(title, message, ok, cancel, okRunnable, cancelRunnable);
    }

    private void showCouponDialog() {
        // A coupon is offered only when both the enter data and the room allow it.
        boolean showCoupon = enterData.isCouponAvaible();
        boolean allowUseCoupon = roomInfo.isCanUseCoupon();
        // The payment dialog is created once and reused.
        if (callManager == null) {
            callManager = new PaymentDialog(VoiceLiveRoomOneVsOneActivity.this);
        }
        // Payment data is set only when payModel has at least one entry. A null or empty model
        // shows a toast instead.
        if (payModel != null && payModel.getList() != null && payModel.getList().size() > 0) {
            callManager.setPaymentData(payModel.getList(), showCoupon && allowUseCoupon, payMicCallback);
        } else {
            ToastUtils.show("申请上麦数据异常");
        }
    }
}
