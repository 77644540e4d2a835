package com.velleria.home.live.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.velleria.base.http.api.apibeans.LiveRoomApplyListBean;
import com.velleria.base.http.api.apibeans.LiveRoomAudienceListBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.PayAccountBean;
import com.velleria.base.http.api.apibeans.PayGoodsGiftCommonBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.ui.views.VoiceLiveRoomAudienceNewListDialog;
import com.velleria.home.views.gifts.TwoLinesGiftView;
import com.velleria.home.views.gifts.VelleriaGiftsDialog;
import com.velleria.home.views.gifts.bean.Gift2User;
import com.velleria.home.views.gifts.bean.GiftItem;
import com.velleria.home.views.gifts.bean.VelleriaSendGiftInfo;

import app.api.request.GiftListApi;
import app.api.request.LiveApplyListApi;
import app.api.request.PayAccountRequest;
import app.dialog.MiniProfileDialog;
import analytics.AnalyticsTracker;

import utils.DensityUtils;
import util.Logger;
import dc.NetworkUtils;
import util.ResourceUtils;
import util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import toast.ToastUtils;

import actionsheet.ActionSheetDialog;
import actionsheet.MenuItem;
import actionsheet.MenuItemClickListener;

import voice.live.ApplyQueueDialog;

@Route(path = "/live/voice_room")
public class VoiceLiveRoomActivity extends AbsLiveActivity implements View.OnClickListener{

    /**
     * Static, so one flag is shared by every instance of this activity in the process, not kept
     * per room.
     */
    public static AtomicBoolean isSendingGift = new AtomicBoolean(false);

    public boolean isAnchor;
    public CoreService.Role role = CoreService.Role.audience;
    public int maxSeatCount = 100;
    public int applyingSeatIndex = 0;
    public VelleriaGiftsDialog giftsDialog;
    public VoiceLiveRoomAudienceNewListDialog audienceListDialog;

    public ActionSheetDialog menuDialog;
    public LiveRoomListBean.ListBean roomInfo;
    @BindView(R.id.two_lines_gift_view)
    public TwoLinesGiftView mTwoLinesGiftView;
    public LiveRoomEnterDataBean enterData;
    public MiniProfileDialog mChatService;
    public boolean isSpeakerOn;

    /**
     * 加入队列弹窗
     */
    public ApplyQueueDialog coreHelper;
    public List<GiftItem> giftItems = new ArrayList<>();
    /**
     * -1 means the balance is not known yet. showOwnerGift queries the pay account while the value
     * is negative and uses it directly once it is 0 or more.
     */
    public int audioVolumeMessageWhat = -1;


    /**
     * Keyed by string. The activity only exposes these maps through the static getters; it never
     * reads or writes them itself.
     */
    public HashMap<String, Long> lastSendTimes = new HashMap<>();
    public HashMap<String, Integer> sendCounts = new HashMap<>();

    /**
     * These static helpers take the activity explicitly and forward to its fields or methods.
     * Several are exact duplicates, such as the four hide-loading wrappers and the two
     * confirm-dialog wrappers.
     */
    public static VelleriaGiftsDialog getGiftsDialog(VoiceLiveRoomActivity activity) {
        return activity.giftsDialog;
    }

    public static boolean setSpeakerOn(VoiceLiveRoomActivity activity, boolean speakerOn) {
        activity.isSpeakerOn = speakerOn;
        return speakerOn;
    }

    public static Dialog invokeShowConfirmDialog(VoiceLiveRoomActivity activity, String s2, String s3, String s4, String s5,
            Runnable runnable, Runnable runnable1) {
        return activity.showConfirmDialog(s2, s3, s4, s5, runnable, runnable1);
    }

    public static AtomicBoolean getSendingGiftFlag() {
        return isSendingGift;
    }

    public static void invokeHideLoading(VoiceLiveRoomActivity activity) {
        activity.hideLoading();
    }

    public static Dialog setCurrentDialog(VoiceLiveRoomActivity activity, Dialog dialog) {
        activity.currentDialog = dialog;
        return dialog;
    }

    public static HashMap getLastSendTimes(VoiceLiveRoomActivity activity) {
        return activity.lastSendTimes;
    }

    public static void callHideLoading(VoiceLiveRoomActivity activity) {
        activity.hideLoading();
    }

    public static void requestHideLoading(VoiceLiveRoomActivity activity) {
        activity.hideLoading();
    }

    public static HashMap getSendCounts(VoiceLiveRoomActivity activity) {
        return activity.sendCounts;
    }

    public static int getNextSequenceId(VoiceLiveRoomActivity activity) {
        return activity.nextSequenceId();
    }

    public static void doHideLoading(VoiceLiveRoomActivity activity) {
        activity.hideLoading();
    }

    public static void invokeSendGiftMessage(VoiceLiveRoomActivity activity, VelleriaSendGiftInfo info) {
        activity.sendGiftMessage(info);
    }

    public static boolean checkUserOnSeat(VoiceLiveRoomActivity activity, String uid) {
        return activity.isUserOnSeat(uid);
    }

    public static Dialog callShowConfirmDialog(VoiceLiveRoomActivity activity, String s2, String s3, String s4, String s5,
            Runnable runnable, Runnable runnable1) {
        return activity.showConfirmDialog(s2, s3, s4, s5, runnable, runnable1);
    }

    public static LiveRoomEnterDataBean getEnterData(VoiceLiveRoomActivity activity) {
        return activity.enterData;
    }

    public static void invokeUpdateSeatUser(VoiceLiveRoomActivity activity, int index, RtmMsg.FromUserBean bean, boolean flag) {
        activity.updateSeatUser(index, bean, flag);
    }

    public static RtmMsg.FromUserBean convertApplyBean(VoiceLiveRoomActivity activity, LiveRoomApplyListBean.ListBean bean) {
        return activity.toFromUserBean(bean);
    }

    /**
     * 展示观众列表
     */
    private void showAudienceList() {
        // With no network the list is not shown and no message is given.
        if (!NetworkUtils.isNetworkConnected()) {
            return;
        }

        // The dialog is created once and reused. Every call reloads its data and replaces all
        // three listeners.
        if (audienceListDialog == null) {
            audienceListDialog  = new VoiceLiveRoomAudienceNewListDialog(this);

        }

        // 设置强制退出监听器
        audienceListDialog.loadInitialData(
                roomInfo.getRoomId(),
                roomInfo.getUserId(),
                isAnchor,
                new VoiceLiveRoomAudienceNewListDialog.ForceLeaveListener() {
                    @Override
                    public void onForceLeave(LiveRoomAudienceListBean.ListBean audience, int position) {
                        kickAudience(VoiceLiveRoomActivity.this, audience, position);
                    }

                },
                new VoiceLiveRoomAudienceNewListDialog.ProfileClickListener() {
                    @Override
                    public void onProfileClick(LiveRoomAudienceListBean.ListBean audience) {

                        // 1.如果自己的身份是随机身份，提示无法查看别人的资料。
                        if(StringUtils.equals("3", getEnterData(VoiceLiveRoomActivity.this).getIdentity())){

                            ToastUtils.show("您当前使用随机身份，无法查看其他人资料");

                        } else {

                            // 2.如果对方是随机身份，提示无法查看资料
                            if(StringUtils.equals("3", audience.getIdentity())){

                                ToastUtils.show("对方为随机身份，无法查看资料");

                            } else {

                                if(audience != null && StringUtils.isNotEmpty(audience.getUserId())) {
                                    handleRoomPair(VoiceLiveRoomActivity.this, audience.getUserId(), audience.getIdentity() + "");
                                }
                            }
                        }
                    }
                },
                new VoiceLiveRoomAudienceNewListDialog.LoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Load more dismisses the dialog and reopens it through the static wrapper
                        // instead of appending to the open list.
                        getAudienceListDialog(VoiceLiveRoomActivity.this).dismiss();
                        invokeShowAudienceList(VoiceLiveRoomActivity.this);
                    }
                });

        // 1.上报观众列表查看 audience_list_view
        try {
            Map<String, Object> pros = new HashMap<>();
            pros.put("table_room_action", "audience_list_view");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", pros);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showSeatMenu(final Seat seat){

        // Empty seats and seats with no user get no menu.
        if(seat == null) return;
        if(seat.getUser() == null) return;

        Logger.d("VoiceLiv_debug", "showMenuWhenNotOwnerClickHoster");

        // One action sheet is reused for both the own-seat and the other-seat menus. Its corner
        // radius is set again on every call.
        if(menuDialog == null){
            menuDialog = new ActionSheetDialog(this);
        }

        menuDialog.getConfig().setCornerRadius(20.0F);

        // self
        if(StringUtils.equals(enterData.getUserId(), seat.getUser().getUid())){

            //离开座位
            MenuItem leaveSeatItem = new MenuItem("离开座位", new MenuItemClickListener() {
                @Override
                public void onItemClick(MenuItem item) {

                    MAlertDialog.create(VoiceLiveRoomActivity.this, "确定离开座位", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            applyMuteState2(VoiceLiveRoomActivity.this, false);
                        }
                    }).show();
                }
            });

            //静音
            MenuItem muteItem = new MenuItem(seat.getUser().isMute()  ? "打开声音" : "静音", new MenuItemClickListener() {
                @Override
                public void onItemClick(MenuItem item) {

                    if(seat.getUser().isMute()){
                        applyMuteState(VoiceLiveRoomActivity.this, false);
                    } else {
                        applyMuteState(VoiceLiveRoomActivity.this, true);
                    }
                }
            });

            //取消
            MenuItem cancelItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onItemClick(MenuItem item) {
                    if(getInteractManager(VoiceLiveRoomActivity.this) != null){
                        getInteractManager(VoiceLiveRoomActivity.this).dismiss();
                    }
                }
            });

            MenuItem earItem;

            //耳返, 可以开启或者关闭
            if(inEarMonitorOn){

                earItem = new MenuItem("关闭耳返", new MenuItemClickListener() {
                    @Override
                    public void onItemClick(MenuItem item) {
                        invokeSetMicMuted(VoiceLiveRoomActivity.this, false);
                    }
                });

            } else {
                earItem = new MenuItem("开启耳返", new MenuItemClickListener() {
                    @Override
                    public void onItemClick(MenuItem item) {
                        invokeSetSpeakerMuted(VoiceLiveRoomActivity.this, true);

                    }
                });
            }

            // 声音特效
            MenuItem soundEffectItem  = new MenuItem("声音特效", new MenuItemClickListener() {
                @Override
                public void onItemClick(MenuItem item) {
                    invokeRefreshSeatList(VoiceLiveRoomActivity.this);

                }
            });

            soundEffectItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            earItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            cancelItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            leaveSeatItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            muteItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            // The items are passed in this order, with cancel first.
            menuDialog.show("", false, cancelItem, muteItem,leaveSeatItem, earItem, soundEffectItem);

        } else{

            // 查看资料
            MenuItem profileItem = new MenuItem("查看资料", new MenuItemClickListener() {
                @Override
                public void onItemClick(MenuItem item) {
                    if(getInteractManager(VoiceLiveRoomActivity.this) != null){
                        getInteractManager(VoiceLiveRoomActivity.this).dismiss();
                    }

                    handleRoomPair(VoiceLiveRoomActivity.this, seat.getUser().getUid(), seat.getUser().getIdentity());
                }
            });

            //送礼物
            MenuItem giftItem= new MenuItem("赠送礼物", new MenuItemClickListener() {
                @Override
                public void onItemClick(MenuItem item) {
                    if(getInteractManager(VoiceLiveRoomActivity.this) != null){
                        getInteractManager(VoiceLiveRoomActivity.this).dismiss();
                    }


                    Gift2User receiver = new Gift2User();
                    receiver.setArgoid(seat.getUser().getAgoraId());
                    receiver.setUid(seat.getUser().getUid());
                    receiver.setAvator(seat.getUser().getuFaceUrl());
                    receiver.setDisplayName(seat.getUser().getuName());
                    receiver.setUserType(seat.getUser().getUserType());
                    // The balance comes from the same stored value that showOwnerGift uses, so it
                    // may still be -1 here.
                    receiver.setVelleriaMoneyCount(getVolumeMessageId(VoiceLiveRoomActivity.this));
                    // A seated user is sent as the host role, while the room owner is sent as the
                    // owner role in showOwnerGift.
                    receiver.setRole(CoreService.Role.host.getValue());
                    receiver.setIdentity(seat.getUser().getIdentity() + "");

                    invokeShowGiftUser(VoiceLiveRoomActivity.this, receiver);


                    // 1.监听座位上点击 table_room_gift_click_avator
                    try {
                        Map<String, Object> pros = new HashMap<>();
                        pros.put("table_room_action", "table_room_gift_click_avator");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", pros);
                    } catch (Exception e){
                        e.printStackTrace();
                    }


                }
            });

            //取消
            MenuItem cancelItem = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onItemClick(MenuItem item) {
                    if(getInteractManager(VoiceLiveRoomActivity.this) != null){
                        getInteractManager(VoiceLiveRoomActivity.this).dismiss();
                    }

                }
            });
            profileItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            giftItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            // On this menu only, cancel uses the gray color instead of blue.
            cancelItem.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
            menuDialog.show("", false, cancelItem, giftItem, profileItem);

        }
    }


    private void loadGiftsAndShow(final Gift2User receiver){

        if(giftsDialog == null) {
            giftsDialog = new VelleriaGiftsDialog(this);
        }


        // The gift list is fetched only while the cache is empty. Once it is filled, later calls
        // open the panel straight from the cached items.
        if(giftItems.size() == 0){

            GiftListApi.getGiftList(new GiftListApi.GiftListCallback() {
                @Override
                public void onError(ApiException e) {
                    if(e != null){
                        ToastUtils.show(e.getMessage());
                    }

                }

                @Override
                public void onSuccess(List<PayGoodsGiftCommonBean.GiftBean> giftBeans) {
                    // An empty or null response leaves the previous cache untouched and shows
                    // nothing, so the next call fetches again.
                    if(giftBeans != null && giftBeans.size() > 0){
                        getGiftItems(VoiceLiveRoomActivity.this).clear();
                        for(int i = 0; i < giftBeans.size(); i ++){

                            // Null entries are skipped, so the cache can hold fewer items than the
                            // response did.
                            if(giftBeans.get(i) != null){
                                GiftItem giftItem = new GiftItem();
                                giftItem.setGiftId(giftBeans.get(i).getProductId());
                                giftItem.setGifPriceByWjMoney(giftBeans.get(i).getGold());
                                giftItem.setGiftName(giftBeans.get(i).getName());
                                giftItem.setGiftIconUrl(giftBeans.get(i).getIcon());
                                giftItem.setGiftEffect(giftBeans.get(i).getEffect());

                                getGiftItems(VoiceLiveRoomActivity.this).add(giftItem);
                            }
                        }
                        // More than 4 gifts raises the two-line gift view to a 460dp bottom
                        // margin; 4 or fewer use 340dp. The count is taken from the raw response,
                        // null entries included, so 5 entries with 2 nulls still get 460dp.
                        if(giftBeans.size() > 4) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTwoLinesGiftView.getLayoutParams();
                            layoutParams.bottomMargin = DensityUtils.dp2px(460.0F);
                        } else {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTwoLinesGiftView.getLayoutParams();
                            layoutParams.bottomMargin = DensityUtils.dp2px(340.0F);
                        }
                        // The panel opens only after the cache has been filled and the margin set.
                        onGiftUserSelected(VoiceLiveRoomActivity.this, receiver);
                    }
                }
            });
        } else{

            showGiftsDialog(receiver);
        }
    }


    private void showOwnerGift(){

        // The receiver is the room owner, built from roomInfo rather than from a seat.
        final  Gift2User receiver = new Gift2User();
        receiver.setArgoid(roomInfo.getAgoraId());
        receiver.setUid(roomInfo.getUserId());
        receiver.setAvator(roomInfo.getAvatorUrl());
        receiver.setDisplayName(roomInfo.getUserName());
        receiver.setUserType(roomInfo.getUserType());
        // This may be -1 here. It is overwritten once the balance query succeeds.
        receiver.setVelleriaMoneyCount(audioVolumeMessageWhat);
        // The owner is always sent with identity "0".
        receiver.setIdentity("0");
        receiver.setRole(CoreService.Role.owner.getValue());

        // 余额已知，直接展示礼物面板
        if(audioVolumeMessageWhat >= 0){

            loadGiftsAndShow(receiver);


        } else{
            // 先查询余额再展示
            PayAccountRequest.queryPayAccount(new PayAccountRequest.PayAccountCallback() {
                @Override
                public void onError(ApiException e) {

                    if (e != null) {
                        ToastUtils.show(e.getMessage());
                    }
                }

                @Override
                public void onSuccess(PayAccountBean.DataBean dataBean) {

                    if (dataBean != null) {
                        // The balance is stored on the activity before it is copied to the
                        // receiver, so later calls take the branch above and skip the query.
                        setVolumeMessageId(VoiceLiveRoomActivity.this,  dataBean.getGold());
                        receiver.setVelleriaMoneyCount(getVolumeMessageId(VoiceLiveRoomActivity.this));

                        invokeShowGiftUser(VoiceLiveRoomActivity.this, receiver);
                    }
                }
            });
        }

        // 1.监听底部礼物点击事件 table_room_gift_click_bottom
        try {
            Map<String, Object> pros = new HashMap<>();
            pros.put("table_room_action", "table_room_gift_click_bottom");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", pros);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 显示等待列表
     */
    private void loadApplyList(){


        // The dialog and its callbacks are set up only on first use. After that, only the list
        // request below runs again.
        if(coreHelper == null) {

            coreHelper = new ApplyQueueDialog(this);
            coreHelper.setTitle("等待列表");
            coreHelper.setCallback(new ApplyQueueDialog.ApplyQueueCallback() {
                @Override
                public void onAccept(LiveRoomApplyListBean.ListBean applyBeans) {

                    // Accepting builds a seat straight from the applicant's entry.
                    Seat seat = new Seat(applyBeans);
                    updateSeatMute(VoiceLiveRoomActivity.this, seat, true);
                }

                @Override
                public void onReject(LiveRoomApplyListBean.ListBean applyBeans) {

                    RtmMsg.FromUserBean fromUserBean = convertApplyBean(VoiceLiveRoomActivity.this, applyBeans);
                    applyFromUser(VoiceLiveRoomActivity.this, fromUserBean, true);
                }
            });

            coreHelper.setItemClickListener(new ApplyQueueDialog.ApplyQueueItemListener() {
                @Override
                public void onItemClick(LiveRoomApplyListBean.ListBean applyBean) {

                    // 点击查看资料
                    if(applyBean != null && StringUtils.isNotEmpty(applyBean.getUserId())) {
                        handleRoomPair(VoiceLiveRoomActivity.this, applyBean.getUserId(), applyBean.getIdentity());
                    }

                }
            });
        }

        // Requests only the first page, offset 0 with 30 entries, so applicants beyond 30 are not
        // listed.
        LiveApplyListApi.getApplyList(roomInfo.getRoomId(), 0, 30, null, new LiveApplyListApi.LiveApplyListCallback() {
            @Override
            public void onError(ApiException e) {

                if(e != null){
                    ToastUtils.show(e.getMessage());
                }
            }

            @Override
            public void onSuccess(LiveRoomApplyListBean.DataBean dataBean) {

                // This is true only for an anchor with speaker on, whose applying seat index is
                // above 0 and inside the seat list, and whose seat holds the current user. Seat 0
                // never qualifies. The bounds check must come before get, or an index equal to the
                // seat count would throw.
                boolean applyingOwnSeat = isAnchorStatic(VoiceLiveRoomActivity.this)
                        && isSpeakerOnStatic(VoiceLiveRoomActivity.this)
                        && getApplyingSeatIndex(VoiceLiveRoomActivity.this) >0
                        &&  getApplyingSeatIndex(VoiceLiveRoomActivity.this) < getSeats(VoiceLiveRoomActivity.this).size()
                        && ((Seat) getSeats(VoiceLiveRoomActivity.this).get(getApplyingSeatIndex(VoiceLiveRoomActivity.this))).getUser() != null
                        && StringUtils.equals(getEnterData(VoiceLiveRoomActivity.this).getUserId(), ((Seat) getSeats(VoiceLiveRoomActivity.this).get(getApplyingSeatIndex(VoiceLiveRoomActivity.this))).getUser().getUid());

                // The first argument controls whether accept and reject management is offered. The
                // room owner always gets it; anyone else gets it only when applyingOwnSeat is
                // true.
                getCoreHelper(VoiceLiveRoomActivity.this).show(isRoomOwner(VoiceLiveRoomActivity.this) || applyingOwnSeat, getRoomInfo(VoiceLiveRoomActivity.this).getUserId(), getRoomInfo(VoiceLiveRoomActivity.this).getRoomId() , dataBean);
            }
        });




    }

}
