package com.velleria.home.live.ui;

import androidx.emoji.widget.EmojiTextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import app.dialog.VoiceEffectDialog;
import app.api.request.LiveStopCohostApi;
import app.chat.message2.CmdMessageFactory;
import app.chat.message2.RtmMessageFactory;
import app.chat.message2.CmdMessageListener;
import app.rtc.RtcManager;
import app.rtc.RtmManager;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.live.cmd.SeatInfo;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.struct.SeatCmdBean;
import com.velleria.home.live.struct.SeatUser;
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOne;
import com.velleria.home.live.ui.views.ChatRoomOneVsOneBottomBar;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import util.StringUtils;

import toast.ToastUtils;

@Route(path = "/live/voice_1v1_room")
public class VoiceLiveRoomOneVsOneActivity extends AbsLiveActivity {
    public VoiceEffectDialog flowHelper;
    public CmdMessageListener roomEventListener = new CmdMessageListener() {
        @Override
        public void onMicStarted() {
            // Clearing all-mute only resets the flag. Local audio is not turned back on here, so
            // each user unmutes separately.
            VoiceLiveRoomOneVsOneActivity.getLiveRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).setAllMute(false);
            ToastUtils.show("全场静音模式已解除");
        }

        @Override
        public void onSeatInfoReceived(SeatInfo seatInfo) {
            int index = seatInfo.getSeatIndex();
            // Only seat index 1 is accepted; 0 and higher indexes are dropped.
            if (seatInfo == null || index <= 0 || index > 1) {
                return;
            }
            VoiceLiveRoomOneVsOneActivity.updateSeatInfo(VoiceLiveRoomOneVsOneActivity.this, index, seatInfo);
        }

        @Override
        public void onUserJoined(final RtmMsg.FromUserBean user) {
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The join notice is built off the UI thread, but it is added to the list on
                    // the UI thread.
                    RtmMsg msg = RtmMessageFactory.getInstance().createSystemMessage(OneVsOneRoomMessageList.MESSAGE_TEXT_FIVE, user);
                    VoiceLiveRoomOneVsOneActivity.this.mMessageList.addChatMessage(msg);
                }
            });
        }

        @Override
        public void onSeatLocked(RtmMsg.FromUserBean user, int index) {
            VoiceLiveRoomOneVsOneActivity.handleSeatChange(VoiceLiveRoomOneVsOneActivity.this, index);
        }

        // A seated user left: if it is our own seat, step down to audience, else stop hearing that seat.
        @Override
        public void onSeatUnlocked(RtmMsg.FromUserBean user, final int index) {
            try {
                // Only seat index 1 is handled; index 0 and anything above 1 are ignored, and the
                // seat must still hold a user, or there is nothing to release.
                if (index > 0 && index <= 1 && ((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index)).getUser() != null) {
                    // If this is someone else's seat, or we are not seated, we only stop playing
                    // that user's remote audio stream. We step down only when our own seat is the
                    // one released.
                    if (!VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this) || index != VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this)) {
                        // The agora id is kept as a string and parsed here. A value that is not a
                        // number throws, and the catch below swallows it, so the seat is left as
                        // it was.
                        RtcManager.getInstance().getEngine().muteRemoteAudioStream(Integer.valueOf(((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index)).getUser().getAgoraId()), true);
                    } else {
                        ToastUtils.show("已下麦");
                        // The engine role is changed before local audio is turned off, and both
                        // happen before the local flags are reset. UI role updates then read the
                        // audience role set below.
                        RtcManager.getInstance().getEngine().setClientRole(2);
                        RtcManager.getInstance().getEngine().enableLocalAudio(false);
                        VoiceLiveRoomOneVsOneActivity.setOwnerMode(VoiceLiveRoomOneVsOneActivity.this, false);
                        // -1 means "not seated". The kick and room-end handlers use the same value
                        // after clearing the seat.
                        VoiceLiveRoomOneVsOneActivity.setSeatIndex(VoiceLiveRoomOneVsOneActivity.this, -1);
                        VoiceLiveRoomOneVsOneActivity.setMyRole(VoiceLiveRoomOneVsOneActivity.this, CoreService.Role.audience);
                        VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                VoiceLiveRoomOneVsOneActivity.this.mBottomBar.setRole(VoiceLiveRoomOneVsOneActivity.getMyRole(VoiceLiveRoomOneVsOneActivity.this));
                                VoiceLiveRoomOneVsOneActivity.this.mHostPanel.setRole(VoiceLiveRoomOneVsOneActivity.getMyRole(VoiceLiveRoomOneVsOneActivity.this));
                            }
                        });
                        // The server is told the cohost session ended. The null argument passes no
                        // callback, so a failure here is not reported.
                        LiveStopCohostApi.stopCohost(VoiceLiveRoomOneVsOneActivity.getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId(), VoiceLiveRoomOneVsOneActivity.getLiveRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).getUserId(), null);
                    }
                    // This runs on both branches. The seat is emptied and its status reset to 0 on
                    // the UI thread, so the panel is redrawn from the same Seat object that was
                    // just cleared.
                    VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index)).setUser(null);
                            ((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index)).setIndexAndStatus(index, 0);
                            VoiceLiveRoomOneVsOneActivity.this.mHostPanel.updateSeat(index, (Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index));
                            // Seats are re-enabled only when the room allows coupons and this user
                            // has one. Otherwise the seat stays visible but cannot be tapped.
                            if (VoiceLiveRoomOneVsOneActivity.getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).isCanUseCoupon()) {
                                VoiceLiveRoomOneVsOneActivity.this.mHostPanel.setSeatsEnabled(VoiceLiveRoomOneVsOneActivity.getLiveRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).isCouponAvaible());
                            } else {
                                VoiceLiveRoomOneVsOneActivity.this.mHostPanel.setSeatsEnabled(false);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSeatUserMuted(SeatUser user, RtmMsg.FromUserBean fromUser) {
            if (user == null || !StringUtils.isNotEmpty(user.getAgoraId())) {
                return;
            }
            // The seat is looked up by agora id across indexes 0 and 1, so a mute event for a user
            // not on either seat does nothing.
            int seatIndex = -1;
            for (int i = 0; i <= 1; i++) {
                if (((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(i)).getUser() != null && StringUtils.equals(((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(i)).getUser().getAgoraId(), user.getAgoraId())) {
                    seatIndex = i;
                    break;
                }
            }
            if (seatIndex < 0) {
                return;
            }
            // Local audio changes only when the event is about this device's own user and we are
            // seated or are the anchor. Other users only get their seat icon updated.
            if ((VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this) || VoiceLiveRoomOneVsOneActivity.isAnchor(VoiceLiveRoomOneVsOneActivity.this)) && StringUtils.equals(VoiceLiveRoomOneVsOneActivity.getLiveRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).getAgoraId(), user.getAgoraId())) {
                RtcManager.getInstance().getEngine().enableLocalAudio(true);
                // The "unmuted by owner" toast and the forced-mute flag change only for a seated
                // non-anchor, and only when the sender is the room owner.
                if (VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this) && !VoiceLiveRoomOneVsOneActivity.isAnchor(VoiceLiveRoomOneVsOneActivity.this) && fromUser != null && StringUtils.equals(VoiceLiveRoomOneVsOneActivity.getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getUserId(), fromUser.getUid())) {
                    ToastUtils.show("桌主已将为您解除静音");
                    VoiceLiveRoomOneVsOneActivity.getLiveRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).setForeMuteByOwner(false);
                }
                VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        VoiceLiveRoomOneVsOneActivity.this.mBottomBar.setMuteSelf(false);
                    }
                });
            }
            // Copied into a final local so the Runnable can capture it; seatIndex itself is
            // reassigned in the loop.
            final int finalSeatIndex = seatIndex;
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(finalSeatIndex)).getUser().setMute(false);
                    VoiceLiveRoomOneVsOneActivity.this.mHostPanel.setSeatState(finalSeatIndex, false);
                }
            });
        }

        @Override
        public void onSeatUserUnmuted(SeatUser user, RtmMsg.FromUserBean fromUser) {
            if (user == null || !StringUtils.isNotEmpty(user.getAgoraId())) {
                return;
            }
            int seatIndex = -1;
            for (int i = 0; i <= 1; i++) {
                if (((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(i)).getUser() != null && StringUtils.equals(((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(i)).getUser().getAgoraId(), user.getAgoraId())) {
                    seatIndex = i;
                    break;
                }
            }
            if (seatIndex < 0) {
                return;
            }
            // This mirrors onSeatUserMuted with the values inverted: audio off, forced-mute flag
            // set, mute icon shown.
            if ((VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this) || VoiceLiveRoomOneVsOneActivity.isAnchor(VoiceLiveRoomOneVsOneActivity.this)) && StringUtils.equals(VoiceLiveRoomOneVsOneActivity.getLiveRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).getAgoraId(), user.getAgoraId())) {
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                if (VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this) && !VoiceLiveRoomOneVsOneActivity.isAnchor(VoiceLiveRoomOneVsOneActivity.this) && fromUser != null && StringUtils.equals(VoiceLiveRoomOneVsOneActivity.getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getUserId(), fromUser.getUid())) {
                    ToastUtils.show("桌主已将您静音");
                    VoiceLiveRoomOneVsOneActivity.getLiveRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).setForeMuteByOwner(true);
                }
                VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        VoiceLiveRoomOneVsOneActivity.this.mBottomBar.setMuteSelf(true);
                    }
                });
            }
            final int finalSeatIndex = seatIndex;
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(finalSeatIndex)).getUser().setMute(true);
                    VoiceLiveRoomOneVsOneActivity.this.mHostPanel.setSeatState(finalSeatIndex, true);
                }
            });
        }

        @Override
        public void onSeatMuted(RtmMsg.FromUserBean fromUser, int index) {
        }

        // Kicked out of the room: leave the own seat first if seated.
        @Override
        public void onRoomStarted() {
            // Only a seated user has to announce leaving the seat. The kicked toast and the voice
            // disable below apply to everyone.
            if (VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this)) {
                RtcManager.getInstance().getEngine().setClientRole(2);
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                // The seat index is sent as a string inside SeatCmdBean, for example seat 1
                // becomes "1". It has to be read before setSeatIndex(-1) runs later on the UI
                // thread.
                String data = VoiceLiveRoomOneVsOneActivity.getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(new SeatCmdBean("" + VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this)), SeatCmdBean.class);
                // Command type 8 is sent with the current anchor and owner flags, which are still
                // set at this point because setOwnerMode(false) is deferred to the UI thread.
                RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(8, data, VoiceLiveRoomOneVsOneActivity.isAnchor(VoiceLiveRoomOneVsOneActivity.this), VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this), VoiceLiveRoomOneVsOneActivity.getRoomInfo(VoiceLiveRoomOneVsOneActivity.this), VoiceLiveRoomOneVsOneActivity.getLiveRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));
                RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomOneVsOneActivity.getGson(VoiceLiveRoomOneVsOneActivity.this).toJson(msg, RtmMsg.class));
                ((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this))).setUser(null);
                ((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this))).setIndexAndStatus(VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this), 0);
                VoiceLiveRoomOneVsOneActivity.setMyRole(VoiceLiveRoomOneVsOneActivity.this, CoreService.Role.audience);
                VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The seat index is read again inside the Runnable. It stays valid because
                        // setSeatIndex(-1) comes after this line in the same Runnable.
                        VoiceLiveRoomOneVsOneActivity.this.mHostPanel.updateSeat(VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this), (Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this)));
                        VoiceLiveRoomOneVsOneActivity.this.mHostPanel.setRole(VoiceLiveRoomOneVsOneActivity.getMyRole(VoiceLiveRoomOneVsOneActivity.this));
                        VoiceLiveRoomOneVsOneActivity.this.mBottomBar.setRole(VoiceLiveRoomOneVsOneActivity.getMyRole(VoiceLiveRoomOneVsOneActivity.this));
                        // The owner flag and seat index are reset last, after the panel has
                        // redrawn the old seat.
                        VoiceLiveRoomOneVsOneActivity.setOwnerMode(VoiceLiveRoomOneVsOneActivity.this, false);
                        VoiceLiveRoomOneVsOneActivity.setSeatIndex(VoiceLiveRoomOneVsOneActivity.this, -1);
                    }
                });
            }
            ToastUtils.show("您已被踢出房间");
            // Voice is disabled for a kicked user. onRoomEnded, by contrast, turns it back on.
            VoiceLiveRoomOneVsOneActivity.setVoiceEnabled(VoiceLiveRoomOneVsOneActivity.this, false);
        }

        @Override
        public void onRoomEnded() {
            ToastUtils.show("房间已关闭");
            // A seated user steps down locally without notifying the channel, since the room
            // itself has closed.
            if (VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this)) {
                RtcManager.getInstance().getEngine().setClientRole(2);
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                ((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this))).setUser(null);
                ((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this))).setIndexAndStatus(VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this), 0);
                VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        VoiceLiveRoomOneVsOneActivity.this.mHostPanel.updateSeat(VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this), (Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(VoiceLiveRoomOneVsOneActivity.getSeatIndex(VoiceLiveRoomOneVsOneActivity.this)));
                        VoiceLiveRoomOneVsOneActivity.setOwnerMode(VoiceLiveRoomOneVsOneActivity.this, false);
                        VoiceLiveRoomOneVsOneActivity.setSeatIndex(VoiceLiveRoomOneVsOneActivity.this, -1);
                        // The early return skips the shared setVoiceEnabled below, so it is
                        // repeated here, deferred until the seat state has been reset.
                        VoiceLiveRoomOneVsOneActivity.setVoiceEnabled(VoiceLiveRoomOneVsOneActivity.this, true);
                    }
                });
                return;
            }
            VoiceLiveRoomOneVsOneActivity.setVoiceEnabled(VoiceLiveRoomOneVsOneActivity.this, true);
        }

        @Override
        public void onTitleUpdated(final String title) {
            // Empty or null titles are ignored, so the previous topic stays on screen.
            if (StringUtils.isEmpty(title)) {
                return;
            }
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VoiceLiveRoomOneVsOneActivity.getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).setTitle(title);
                    VoiceLiveRoomOneVsOneActivity.this.mTopicTv.setText(title);
                }
            });
        }

        @Override
        public void onUserTitle(String userId, String title) {
        }

        @Override
        public void onSeatKicked(RtmMsg.FromUserBean fromUser, final int index) {
            try {
                // The seat is cleared only when the kick message comes from the user sitting in
                // that seat, matched by uid. Messages about other seats are ignored.
                if (index > 0 && index <= 1 && ((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index)).getUser() != null && fromUser != null && StringUtils.equals(fromUser.getUid(), ((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index)).getUser().getUid())) {
                    RtcManager.getInstance().getEngine().muteRemoteAudioStream(Integer.valueOf(((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index)).getUser().getAgoraId()), true);
                    VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index)).setUser(null);
                            ((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index)).setIndexAndStatus(index, 0);
                            VoiceLiveRoomOneVsOneActivity.this.mHostPanel.updateSeat(index, (Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(index));
                            if (VoiceLiveRoomOneVsOneActivity.getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).isCanUseCoupon()) {
                                VoiceLiveRoomOneVsOneActivity.this.mHostPanel.setSeatsEnabled(VoiceLiveRoomOneVsOneActivity.getLiveRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).isCouponAvaible());
                            } else {
                                VoiceLiveRoomOneVsOneActivity.this.mHostPanel.setSeatsEnabled(false);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The host invites this user to take a seat.
        @Override
        public void onNoticeReceived(final RtmMsg.FromUserBean user) {
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Any earlier pending invite is cleared before a new dialog replaces it.
                    VoiceLiveRoomOneVsOneActivity.clearPendingInvite(VoiceLiveRoomOneVsOneActivity.this);
                    String content = String.format("桌主 %s 邀请你上桌，参与聊天", user.getUName());
                    VoiceLiveRoomOneVsOneActivity.setDialog(VoiceLiveRoomOneVsOneActivity.this, VoiceLiveRoomOneVsOneActivity.createAlertDialog(VoiceLiveRoomOneVsOneActivity.this, "提示", content, "取消", "确认", new Runnable() {
                        @Override
                        public void run() {
                            // The cancel button runs exitRoomStatic.
                            VoiceLiveRoomOneVsOneActivity.exitRoomStatic(VoiceLiveRoomOneVsOneActivity.this);
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            // The confirm button first runs exitRoomAction, then tries to take a
                            // seat.
                            VoiceLiveRoomOneVsOneActivity.exitRoomAction(VoiceLiveRoomOneVsOneActivity.this);
                            int index = VoiceLiveRoomOneVsOneActivity.getPendingCount(VoiceLiveRoomOneVsOneActivity.this);
                            // A negative count means no seat is free.
                            if (index < 0) {
                                ToastUtils.show("已经没有空座位了");
                            } else if (VoiceLiveRoomOneVsOneActivity.checkUserAllowed(VoiceLiveRoomOneVsOneActivity.this, VoiceLiveRoomOneVsOneActivity.getLiveRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).getUserId())) {
                                ToastUtils.show(String.format("%s 已经入座了", "您"));
                            } else {
                                // The sender is built from this device's own flags and room data,
                                // not from the inviter passed into this method.
                                RtmMsg.FromUserBean user2 = RtmMessageFactory.getInstance().buildFromUser(VoiceLiveRoomOneVsOneActivity.isAnchor(VoiceLiveRoomOneVsOneActivity.this), VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this), VoiceLiveRoomOneVsOneActivity.getRoomInfo(VoiceLiveRoomOneVsOneActivity.this), VoiceLiveRoomOneVsOneActivity.getLiveRoomEnterData(VoiceLiveRoomOneVsOneActivity.this));
                                VoiceLiveRoomOneVsOneActivity.handleSeatMessage(VoiceLiveRoomOneVsOneActivity.this, index, user2);
                            }
                        }
                    }));
                }
            });
        }

        @Override
        public void onBalanceUpdated(long time, int rate, String userId) {
        }

        @Override
        public void onMicStopped() {
            // The all-mute flag is stored before any audio change, so later unmute checks can see
            // it.
            VoiceLiveRoomOneVsOneActivity.getLiveRoomEnterData(VoiceLiveRoomOneVsOneActivity.this).setAllMute(true);
            ToastUtils.show("桌主已开启全场静音模式");
            // Only a seated user has a local microphone to turn off. Listeners get only the seat
            // icons updated.
            if (VoiceLiveRoomOneVsOneActivity.isOwnerMode(VoiceLiveRoomOneVsOneActivity.this)) {
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        VoiceLiveRoomOneVsOneActivity.this.mBottomBar.setMuteSelf(true);
                    }
                });
            }
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only seat 1 is checked. A seat is marked muted only when it has a user and
                    // status 1.
                    for (int i = 1; i <= 1; i++) {
                        if (((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(i)).getUser() != null && ((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(i)).getStatus() == 1) {
                            ((Seat) VoiceLiveRoomOneVsOneActivity.getSeats(VoiceLiveRoomOneVsOneActivity.this).get(i)).getUser().setMute(true);
                        }
                    }
                    // The host controls are enabled after the seats are updated, in the same UI
                    // pass.
                    VoiceLiveRoomOneVsOneActivity.this.mHostPanel.setHostEnabled(true);
                }
            });
        }

        @Override
        public void onChatMessage(RtmMsg msg) {
            VoiceLiveRoomOneVsOneActivity.handleRtmMessage(VoiceLiveRoomOneVsOneActivity.this, msg);
        }
    };
    @BindView(6114)
    public EmojiTextView mTopicTv;
    @BindView(4633)
    public OneVsOneRoomMessageList mMessageList;
    @BindView(4632)
    public ChatRoomHostPanelOneVsOne mHostPanel;
    @BindView(4630)
    public ChatRoomOneVsOneBottomBar mBottomBar;
    public String channelName;
    /**
     * Default seat code for the host, 100; read outside this file.
     */
    public int hostSeatCode = 100;
    /**
     * Room state starts at 0.
     */
    public int mRoomState = 0;
    /**
     * One shared Gson instance is used for both the seat command payload and the outgoing channel
     * message.
     */
    public Gson gson = new Gson();
}
