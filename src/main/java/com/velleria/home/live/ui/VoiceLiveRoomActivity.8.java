package com.velleria.home.live.ui;

import android.content.DialogInterface;
import android.view.View;
import androidx.emoji.widget.EmojiEditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.views.gifts.bean.Gift2User;
import util.Logger;
import util.ResourceUtils;
import util.StringUtils;
import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

import analytics.AnalyticsTracker;

import actionsheet.ActionSheetDialog;
import actionsheet.MenuItem;
import actionsheet.MenuItemClickListener;

import voice.live.ApplyQueueDialog;

@Route(path = "/live/voice_room")
public class VoiceLiveRoomActivity extends AbsLiveActivity implements View.OnClickListener {
    /**
     * Key under which the room data is passed to this activity.
     */
    public static final String KEY_LIVE_DATA = "voice_live_data";
    public LiveRoomListBean.ListBean roomInfo;
    public LiveRoomEnterDataBean enterData;

    /**
     * Every visitor starts as an audience member until a role change is applied.
     */
    public CoreService.Role role = CoreService.Role.audience;
    public Gson gson = new Gson();

    public ActionSheetDialog   menuDialog;
    public ApplyQueueDialog coreHelper;
    /**
     * Seat index of a pending request; it starts at 0.
     */
    public int applyingSeatIndex = 0;
    public boolean isAnchor;
    private void showInviteToSeatDialog(RtmMsg.FromUserBean fromUserBean,boolean isPull1){
        // Any dialog still open is closed first, so that only one confirm dialog is held in the
        // shared dialog field.
        dismissDialog();
        dialog = showConfirmDialog("提示", String.format("将允许（%s）入座，参与聊天", fromUserBean.getUName()), "取消", "确认", new Runnable() {
            // Cancelling does not seat anyone; it only refreshes the room state so the list of
            // applicants matches the server.
            @Override
            public void run() {
                //主动refreshRoomState
                refreshRoomState(VoiceLiveRoomActivity.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                // 同意
                // 查看是否有空位
                refreshSeatState(VoiceLiveRoomActivity.this);
                // The local shadows the applyingSeatIndex field, so the field keeps its old value;
                // a negative result means no free seat and the user is not seated.
                int applyingSeatIndex = getPendingSeatCount(VoiceLiveRoomActivity.this);
                // Index 0 passes this check, so any free seat, the first one included, counts as
                // found.
                if (applyingSeatIndex < 0) {
                    ToastUtils.showToast("已经没有空座位了");
                    return;
                }
                // A user already seated is refused here, so the same uid is not placed on two
                // seats when the confirm is tapped twice or the seat state was stale.
                if(isUserIdValid(VoiceLiveRoomActivity.this, fromUserBean.getUid())){
                    ToastUtils.showToast(String.format("%s 已经入座了", fromUserBean.getUName()));
                    return;
                }
                applySeatUser(VoiceLiveRoomActivity.this, applyingSeatIndex, fromUserBean,isPull1);
            }
        });
    }


    /**
     * 管理员点击座位中的用户
     * @param clickSeat
     */
    private void showManagerHosterMenu(final Seat clickSeat) {
        // A click on an empty seat or a missing seat does nothing, because every item below reads
        // clickSeat.getUser().
        if (null == clickSeat) return;
        if(null == clickSeat.getUser())return;
        Logger.debug("VoiceLiv_debug","showMenuWhenManagerClickHoster");
        // The action sheet is created once and reused; each call replaces its items through
        // setItems, so no entries from a previous click remain.
        if (menuDialog == null) {
            menuDialog = new ActionSheetDialog(this);
        }
        // The corner radius is set again on every call, so the shared sheet looks the same
        // whichever menu built it last.
        menuDialog.getAppearance().setCornerRadius(20f);
        // The room owner's seat is never managed from this menu; comparing with roomInfo's user id
        // stops the action sheet before any item is built.
        if(StringUtils.equals(roomInfo.getUserId(),clickSeat.getUser().getUid())){
            ToastUtils.showToast("管理员请不要操作桌主哦");
            return;
        }else {
            //自己点的是自己，可以显示声音开关
            if(StringUtils.equals(enterData.getUserId(),clickSeat.getUser().getUid())){
                MenuItem lockItem = null;
                // The label and action follow the current all-mute flag, so the item always offers
                // the opposite of the present state, and each choice asks for confirmation first.
                if (enterData.isAllMute()) {
                    lockItem = new MenuItem("打开房间声音", new MenuItemClickListener() {
                        @Override
                        public void onItemClick(MenuItem menuItem) {
                            MAlertDialog.createConfirmDialog(VoiceLiveRoomActivity.this, "确定打开房间声音", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    invokeUpdateMicState(VoiceLiveRoomActivity.this, false);
                                }
                            }).show();
                        }
                    });
                } else {
                    lockItem = new MenuItem("房间静音", new MenuItemClickListener() {
                        @Override
                        public void onItemClick(MenuItem menuItem) {
                            MAlertDialog.createConfirmDialog(VoiceLiveRoomActivity.this, "除了桌主，其他人静音", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    invokeUpdateMicState(VoiceLiveRoomActivity.this, true);
                                }
                            }).show();
                        }
                    });
                }
                MenuItem itemShutUp = new MenuItem("离开座位", new MenuItemClickListener() {
                    @Override
                    public void onItemClick(MenuItem menuItem) {
                        MAlertDialog.createConfirmDialog(VoiceLiveRoomActivity.this, "确定离开座位", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                leaveOwnSeat(VoiceLiveRoomActivity.this, false);
                            }
                        }).show();
                    }
                });
                // The label is chosen when the menu is built, but the click reads isMute again, so
                // the action follows the state at tap time even if it changed while the sheet was
                // open.
                MenuItem itemClose = new MenuItem(clickSeat.getUser().isMute() ? "打开声音" : "静音", new MenuItemClickListener() {
                    @Override
                    public void onItemClick(MenuItem menuItem) {
                        if (clickSeat.getUser().isMute()) {
                            setMuteState(VoiceLiveRoomActivity.this, false);
                        } else {
                            setMuteState(VoiceLiveRoomActivity.this, true);
                        }
                    }
                });
                MenuItem itemCancel = new MenuItem("取消", new MenuItemClickListener() {
                    @Override
                    public void onItemClick(MenuItem menuItem) {
                        // The interact manager may be absent, so it is checked before dismiss to
                        // avoid a null dereference.
                        if(getInteractManager(VoiceLiveRoomActivity.this) != null) {
                            getInteractManager(VoiceLiveRoomActivity.this).dismiss();
                        }
                    }
                });
                MenuItem itemLinkList = new MenuItem("连麦列表", new MenuItemClickListener() {
                    @Override
                    public void onItemClick(MenuItem menuItem) {
                        leaveRtcChannel(VoiceLiveRoomActivity.this);
                    }
                });

                MenuItem itemEarPhone = new MenuItem("开启耳返", new MenuItemClickListener() {
                    @Override
                    public void onItemClick(MenuItem menuItem) {
                        setSelfMuted(VoiceLiveRoomActivity.this, true);
                    }
                });

                itemEarPhone.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
                itemLinkList.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
                itemCancel.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
                itemShutUp.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
                itemClose.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
                lockItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
                // Entry order here is the order the sheet shows them, with cancel first.
                menuDialog.setItems("",false,itemCancel,itemShutUp,itemClose,lockItem,itemEarPhone,itemLinkList);
            }else{
                MenuItem itemCheckInfo = new MenuItem("查看资料", new MenuItemClickListener() {
                    @Override
                    public void onItemClick(MenuItem menuItem) {
                        showGuestProfile(VoiceLiveRoomActivity.this,clickSeat.getUser().getUid(),
                                clickSeat.getUser().getIdentity());
                    }
                });
                MenuItem itemStandupSeat = new MenuItem("请离开座位", new MenuItemClickListener() {
                    @Override
                    public void onItemClick(MenuItem menuItem) {
                        updateSeatMute(VoiceLiveRoomActivity.this, clickSeat,false);
                    }
                });

                // Stays null when the seated user is already muted; the setItems call below then
                // leaves the mute entry out instead of passing a null item.
                MenuItem itemClose = null;
                if(clickSeat.getUser().isMute()){
                    //已经禁言了
                }else{
                    itemClose = new MenuItem("静音", new MenuItemClickListener() {
                        @Override
                        public void onItemClick(MenuItem menuItem) {
                            setSeatOccupied(VoiceLiveRoomActivity.this, clickSeat,true);
                        }
                    });
                    itemClose.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
                }

                MenuItem itemCancel = new MenuItem("取消", new MenuItemClickListener() {
                    @Override
                    public void onItemClick(MenuItem menuItem) {
                        if(getInteractManager(VoiceLiveRoomActivity.this) != null) {
                            getInteractManager(VoiceLiveRoomActivity.this).dismiss();
                        }
                    }
                });
                itemCancel.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
                itemStandupSeat.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
                itemCheckInfo.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
                // Two item lists are kept so that no null MenuItem reaches setItems.
                if(itemClose != null){
                    menuDialog.setItems("",false,itemCancel,itemClose,itemStandupSeat,itemCheckInfo);
                }else{
                    menuDialog.setItems("",false,itemCancel,itemStandupSeat,itemCheckInfo);
                }
            }
        }

    }


    /**
     * 主播点击座位中的用户
     * @param clickSeat
     */
    private void showOwnerHosterMenu(final Seat clickSeat) {
        // A click on an empty seat or a missing seat does nothing, because every item below reads
        // clickSeat.getUser().
        if (null == clickSeat)return;
        if(null == clickSeat.getUser())return;
        Logger.debug("VoiceLiv_debug","showMenuWhenOwnerClickHoster");
        if (menuDialog == null) {
            menuDialog = new ActionSheetDialog(this);
        }
        menuDialog.getAppearance().setCornerRadius(20f);
        // The owner clicking their own seat gets the self menu; every other seated user gets the
        // guest menu with gifts and, where allowed, admin rights.
        if(StringUtils.equals(roomInfo.getUserId(),clickSeat.getUser().getUid())){
            //自己
            MenuItem lockItem = null;
            if (enterData.isAllMute()) {
                lockItem = new MenuItem("打开房间声音", new MenuItemClickListener() {
                    @Override
                    public void onItemClick(MenuItem menuItem) {
                        MAlertDialog.createConfirmDialog(VoiceLiveRoomActivity.this, "确定打开房间声音", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                invokeUpdateMicState(VoiceLiveRoomActivity.this, false);
                            }
                        }).show();
                    }
                });
            } else {
                lockItem = new MenuItem("房间静音", new MenuItemClickListener() {
                    @Override
                    public void onItemClick(MenuItem menuItem) {
                        MAlertDialog.createConfirmDialog(VoiceLiveRoomActivity.this, "除了桌主，其他人静音", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                invokeUpdateMicState(VoiceLiveRoomActivity.this, true);
                            }
                        }).show();
                    }
                });
            }

            MenuItem itemClose = new MenuItem(clickSeat.getUser().isMute() ? "打开声音" : "静音", new MenuItemClickListener() {
                @Override
                public void onItemClick(MenuItem menuItem) {
                    if (clickSeat.getUser().isMute()) {
                        // This always acts on seat 0, not on clickSeat, so the owner's own seat is
                        // taken to be the first entry of getSeats; the cast relies on that list
                        // holding Seat objects.
                        updateSeatSpeaking(VoiceLiveRoomActivity.this, (Seat) getSeats(VoiceLiveRoomActivity.this).get(0),false);
                    } else {
                        updateSeatSpeaking(VoiceLiveRoomActivity.this, (Seat) getSeats(VoiceLiveRoomActivity.this).get(0),true);
                    }
                }
            });
            MenuItem itemCancel = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onItemClick(MenuItem menuItem) {
                    if(getInteractManager(VoiceLiveRoomActivity.this) != null) {
                        getInteractManager(VoiceLiveRoomActivity.this).dismiss();
                    }
                }
            });
            MenuItem itemEarPhone;
            // The label and action follow inEarMonitorOn as it is when the menu is built, so the
            // item offers the opposite of the current ear-monitor state.
            if(inEarMonitorOn){
                itemEarPhone = new MenuItem("关闭耳返", new MenuItemClickListener() {
                    @Override
                    public void onItemClick(MenuItem menuItem) {
                        invokeSetMicEnabled(VoiceLiveRoomActivity.this, false);
                    }
                });
            }else{
                itemEarPhone = new MenuItem("开启耳返", new MenuItemClickListener() {
                    @Override
                    public void onItemClick(MenuItem menuItem) {
                        applyMuteState(VoiceLiveRoomActivity.this, true);
                    }
                });
            }
            itemEarPhone.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            itemCancel.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            itemClose.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
            lockItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            // Entry order here is the order the sheet shows them, with cancel first.
            menuDialog.setItems("",false,itemCancel,itemClose,lockItem,itemEarPhone);
        }else {
            MenuItem itemCheckInfo = new MenuItem("查看资料", new MenuItemClickListener() {
                @Override
                public void onItemClick(MenuItem menuItem) {
                    showGuestProfile(VoiceLiveRoomActivity.this,clickSeat.getUser().getUid(),
                            clickSeat.getUser().getIdentity());
                }
            });

            MenuItem itemGif = new MenuItem("赠送礼物", new MenuItemClickListener() {
                @Override
                public void onItemClick(MenuItem menuItem) {
                    if(getInteractManager(VoiceLiveRoomActivity.this) != null) {
                        getInteractManager(VoiceLiveRoomActivity.this).dismiss();
                    }
                    Gift2User giftUser = new Gift2User();
                    giftUser.setArgoid(clickSeat.getUser().getAgoraId());
                    giftUser.setUid(clickSeat.getUser().getUid());
                    giftUser.setAvator(clickSeat.getUser().getuFaceUrl());
                    giftUser.setDisplayName(clickSeat.getUser().getuName());
                    giftUser.setUserType(clickSeat.getUser().getUserType());
                    // The gift target is filled from the clicked seat's user; its role is always
                    // set to host, whatever the seated user's own role is.
                    giftUser.setVelleriaMoneyCount(getVolumeMessageId(VoiceLiveRoomActivity.this));
                    giftUser.setRole(CoreService.Role.host.getValue());
                    giftUser.setIdentity(""+clickSeat.getUser().getIdentity());

                    invokeShowGiftUser(VoiceLiveRoomActivity.this, giftUser);

                    // Analytics failures are caught here so that a tracking error cannot stop the
                    // gift panel, which was already opened above.
                    try {
                        Map<String, Object> properties = new HashMap<>();
                        properties.put("table_room_action", "table_room_gift_click_avator");
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", properties);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            MenuItem itemStandupSeat = new MenuItem("请离开座位", new MenuItemClickListener() {
                @Override
                public void onItemClick(MenuItem menuItem) {
                    updateSeatMute(VoiceLiveRoomActivity.this, clickSeat, false);
                }
            });
            MenuItem itemAddAdmin = new MenuItem("设置为管理员", new MenuItemClickListener() {
                @Override
                public void onItemClick(MenuItem menuItem) {
                    setRoomAdminFromSeat(VoiceLiveRoomActivity.this, clickSeat);
                }
            });

            MenuItem itemClose = null;
            if(clickSeat.getUser().isMute()){
                //已经禁言了
            }else{
                itemClose = new MenuItem("静音", new MenuItemClickListener() {
                    @Override
                    public void onItemClick(MenuItem menuItem) {
                        setSeatOccupied(VoiceLiveRoomActivity.this, clickSeat,true);
                    }
                });
                itemClose.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));
            }

            MenuItem itemCancel = new MenuItem("取消", new MenuItemClickListener() {
                @Override
                public void onItemClick(MenuItem menuItem) {
                    if(getInteractManager(VoiceLiveRoomActivity.this) != null) {
                        getInteractManager(VoiceLiveRoomActivity.this).dismiss();
                    }
                }
            });
            itemCancel.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            itemAddAdmin.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            itemStandupSeat.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            itemGif.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));
            itemCheckInfo.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));

             // Only the anchor in a room whose user type is 9 may promote a seated user to admin;
             // everyone else gets the same list without that item.
             if(isAnchor && roomInfo.getUserType() == 9){
                 if(itemClose != null){
                     menuDialog.setItems("",false,itemCancel,itemClose,itemStandupSeat,itemGif,itemCheckInfo,itemAddAdmin);
                 }else{
                     menuDialog.setItems("",false,itemCancel,itemStandupSeat,itemGif,itemCheckInfo,itemAddAdmin);
                 }
             }else {
                 if(itemClose != null){
                     menuDialog.setItems("",false,itemCancel,itemClose,itemStandupSeat,itemGif,itemCheckInfo);
                 }else{
                     menuDialog.setItems("",false,itemCancel,itemStandupSeat,itemGif,itemCheckInfo);
                 }
             }
        }
    }

    /**
     * Static accessors let helpers outside this class reach instance members without a direct
     * reference to the fields.
     */
    public static Gson getGson(VoiceLiveRoomActivity activity) {
        return activity.gson;
    }

    /**
     * Forwards a seat change for a user, with its index and status, to the activity's own handler.
     */
    public static void dispatchUserSeatUpdate(VoiceLiveRoomActivity activity, int index, int status, RtmMsg.FromUserBean bean) {
        activity.handleUserSeatUpdate(index, status, bean);
    }

    public static void invokeHideInput(VoiceLiveRoomActivity activity, EmojiEditText text) {
        activity.hideInput(text);
    }

    public static ApplyQueueDialog getCoreHelper(VoiceLiveRoomActivity activity) {
        return activity.coreHelper;
    }

}
