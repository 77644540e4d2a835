package com.velleria.home.live.ui;

import android.media.MediaPlayer;
import androidx.emoji.widget.EmojiTextView;

import app.api.request.LiveStopCohostApi;
import butterknife.BindView;
import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.live.cmd.SeatInfo;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.struct.SeatCmdBean;
import com.velleria.home.live.struct.SeatUser;
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOnePrivate;
import com.velleria.home.live.ui.views.ChatRoomOneVsOnePrivateBottomBar;
import app.dialog.VoiceEffectTestDialog;
import app.chat.message2.CmdMessageFactory;
import app.chat.message2.CmdMessageParser;
import app.prefs.UserSession;
import app.rtc.RtcManager;
import app.rtc.RtmManager;
import toast.ToastUtils;
import util.Logger;
import util.StringUtils;

public class VoiceLiveRoomOneVsOnePrivateNewActivity extends AbsLiveActivity {

    public static final String DEBUG_TAG = "VoiceLiv_debug";
    public static final String LIVE_DATA_KEY = "voice_live_data";
    public static final String LIVE_DATA_ME_KEY = "voice_live_data_me";
    public static final String DATA_ORDER_KEY = "voice_live_data_order";
    public static final String MONEY_TOTAL_KEY = "velleria_money_total";
    public static LiveRoomListBean.ListBean currentRoomBean;

    public LiveRoomEnterDataBean enterData;
    public static boolean isRoomActive;
    public Gson gson = new Gson();
    public MediaPlayer mediaPlayer;

    @BindView(6114)
    public EmojiTextView mTopicTv;
    @BindView(4630)
    public ChatRoomOneVsOnePrivateBottomBar mBottomBar;
    @BindView(4632)
    public ChatRoomHostPanelOneVsOnePrivate mHostPanel;

    public VoiceEffectTestDialog voiceEffectTestDialog;
    public int pendingSeatIndex = 0;

    public CmdMessageParser.CmdMessageListener roomEventListener = new CmdMessageParser.CmdMessageListener() {
        @Override
        public void onChatMessage(RtmMsg chatMessage) {

        }

        @Override
        public void onBalanceUpdated(final long uTime, int money, String uid) {
            Logger.debug(DEBUG_TAG, "updateVelleriaAccount uid :" + uid);
            Logger.debug(DEBUG_TAG, "updateVelleriaAccount gold:" + money);
            Logger.debug(DEBUG_TAG, "updateVelleriaAccount lastTimeUpdateAccount:" + getStartTime(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
            Logger.debug(DEBUG_TAG, "updateVelleriaAccount timestamp:" + uTime);
            // Balance updates carrying a timestamp no newer than the last applied one are dropped.
            // This stops a late or duplicate update from overwriting a fresher end time.
            if (getStartTime(VoiceLiveRoomOneVsOnePrivateNewActivity.this) >= uTime) {
                return;
            }
            // This acts only when the seat list has exactly two entries, seat 1 has status 1 and a
            // user, and that user's uid matches the update.
            if (getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null && getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).size() == 2 && getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1) != null && getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1).getStatus() == 1 && getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1).getUser() != null && StringUtils.isEqual(uid, getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1).getUser().getUid())) {
                Seat seat = getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1);
                // The remaining balance decides how many more minutes the guest seat may stay
                int costPerMin = getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getPricePerMinute();
                // Integer division drops the remainder, and one extra minute is then added. For
                // example, money 95 at 10 per minute gives 9 + 1 = 10 minutes. A price of 0 would
                // throw ArithmeticException here.
                int maxMins = money / costPerMin + 1;
                Logger.debug(DEBUG_TAG, "updateVelleriaAccount maxMins:" + maxMins);
                // Continuing that example, 10 minutes gives an end time of now + 600000 ms. The
                // 1000L makes the last multiplication run in long.
                long expectEndTime = System.currentTimeMillis() + maxMins * 60 * 1000L;
                seat.getUser().setExpectEndTime(expectEndTime);
                mHostPanel.updateSeat(1, seat);
                // The timestamp is stored only after the seat has been updated, so a rejected
                // update never advances it.
                setStartTime(VoiceLiveRoomOneVsOnePrivateNewActivity.this, uTime);
            }
        }

        @Override
        public void onNoticeReceived(RtmMsg.FromUserBean notice) {

        }


        @Override
        public void onUserTitle(String title, String zuid) {
            Logger.debug(DEBUG_TAG, "serverStopHoster uid :" + zuid);
            Logger.debug(DEBUG_TAG, "serverStopHoster topic:" + title);
            // An empty or null target uid is ignored.
            if (!StringUtils.isNotEmpty(zuid)) {
                return;
            }
            // On the host side, the guest on seat 1 is removed through invokeSeatAction. On a
            // non-host client, only the targeted user who is currently on mic steps down, by
            // itself.
            if (isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                if (getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this) != null && getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).size() == 2 && getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1) != null && getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1).getStatus() == 1 && getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1).getUser() != null && StringUtils.isEqual(zuid, getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(1).getUser().getUid())) {
                    if (StringUtils.isNotEmpty(title)) {
                        ToastUtils.show(title);
                    }
                    invokeSeatAction(VoiceLiveRoomOneVsOnePrivateNewActivity.this, 1, zuid);
                }
            } else if (isMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this) && StringUtils.isEqual(zuid, UserSession.getInstance().getAvailableUserId())) {
                if (StringUtils.isNotEmpty(title)) {
                    ToastUtils.show(title);
                }
                stopHostingSelf(VoiceLiveRoomOneVsOnePrivateNewActivity.this, getCurrentSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
            }
        }

        @Override
        public void onUserJoined(final RtmMsg.FromUserBean user) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleFromUserMsg(VoiceLiveRoomOneVsOnePrivateNewActivity.this, user, false);
                }
            });
        }

        @Override
        public void onSeatLocked(RtmMsg.FromUserBean bean, int seatIndex) {
            updateSeatState(VoiceLiveRoomOneVsOnePrivateNewActivity.this, seatIndex, StringUtils.isEqual(getRoomChannelId(VoiceLiveRoomOneVsOnePrivateNewActivity.this), "coin"));
        }

        @Override
        public void onSeatLockedNotice(RtmMsg.FromUserBean bean, int seatIndex) {

        }

        @Override
        public void onSeatUnlocked(RtmMsg.FromUserBean bean, final int seatIndex) {
            try {

                // Only seat 1 is handled here, and seat 0 is never cleared by this message. Any
                // exception in this block, including a failed index lookup or a non-numeric
                // agoraId, is caught and printed, and the rest of the handler is skipped.
                if (seatIndex > 0 && seatIndex <= 1 &&
                        getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex).getUser() != null) {
                    // When the unlocked seat is this client's own seat, local audio is stopped,
                    // the role becomes audience, and the server is told the cohost session ended.
                    // Otherwise only the remote stream of the seat user is muted.
                    if (isMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this) && seatIndex == getCurrentSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                        ToastUtils.show("已下麦");
                        RtcManager.getInstance().getEngine().setClientRole(2);
                        RtcManager.getInstance().getEngine().enableLocalAudio(false);
                        setMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                        // The occupied index is reset to -1 only after getCurrentSeatIndex has
                        // been compared above.
                        markSeatOccupied(VoiceLiveRoomOneVsOnePrivateNewActivity.this, -1);
                        setRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this, CoreService.Role.audience);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBottomBar.setRole(getRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                                mHostPanel.setRole(getRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                            }
                        });
                        LiveRoomListBean.ListBean item = getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                        LiveRoomEnterDataBean enterDataBean = getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this);
                        LiveStopCohostApi.stopCohost(item.getRoomId(), enterDataBean.getUserId(), null);
                    } else {
                        // The agoraId string is parsed as an Integer to address the remote stream.
                        RtcManager.getInstance().getEngine().muteRemoteAudioStream(Integer.valueOf(getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex).getUser().getAgoraId()), true);
                    }
                    // The seat model is cleared on the UI thread together with the panel refresh,
                    // so the panel never draws a half-reset seat.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex).setUser(null);
                            getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex).setIndexAndStatus(seatIndex, 0);
                            mHostPanel.updateSeat(seatIndex, getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex));
                            mHostPanel.setHostEnabled(false);
                        }
                    });
                    // The on-seat flag is updated for both branches.
                    setOnSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSeatKicked() {
            // Seat cleanup runs only if this client is on mic. The kick notice and the on-seat
            // reset below always run.
            if (isMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                RtcManager.getInstance().getEngine().setClientRole(2);
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                // The seat command is built from the current seat index before that index is
                // cleared, so other clients learn which seat was freed.
                SeatCmdBean cmdBean = new SeatCmdBean("" + getCurrentSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                String json = getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this).toJson(cmdBean, SeatCmdBean.class);
                RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(8, json, isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this), isMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this), getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this), getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                RtmManager.getInstance().sendChannelMessage(getGson(VoiceLiveRoomOneVsOnePrivateNewActivity.this).toJson(msg, RtmMsg.class));
                // The seat model is reset before the role switch, so the UI runnable reads an
                // empty seat.
                getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(getCurrentSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this)).setUser(null);
                getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(getCurrentSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this)).setIndexAndStatus(getCurrentSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this), 0);
                setRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this, CoreService.Role.audience);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // getCurrentSeatIndex is read again inside the runnable.
                        // markSeatOccupied(-1) must stay last in this block, or the panel would
                        // update index -1.
                        mHostPanel.updateSeat(getCurrentSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this), getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(getCurrentSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this)));
                        mHostPanel.setHostEnabled(false);
                        mHostPanel.setRole(getRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                        mBottomBar.setRole(getRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this));
                        setMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                        markSeatOccupied(VoiceLiveRoomOneVsOnePrivateNewActivity.this, -1);
                    }
                });
            }
            ToastUtils.show("您已被踢出房间");
            setOnSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);

        }

        @Override
        public void onRoomStarted() {
            // The all-mute flag is recorded before any audio change, so later checks see the new
            // mode.
            getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this).setAllMute(true);
            ToastUtils.show("桌主已开启全场静音模式");
            // Local audio is turned off only for a client that is on mic. Listeners have nothing
            // to stop.
            if (isMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBottomBar.setMuteSelf(true);
                    }
                });
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only seat 1 is marked muted. The host seat at index 0 is left as it is.
                    for (int i = 1; i <= 1; i++) {
                        if (getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(i).getUser() != null && getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(i).getStatus() == 1) {
                            getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(i).getUser().setMute(true);
                        }
                    }
                    mHostPanel.setVoiceEnabled(true);
                }
            });
        }

        @Override
        public void onMicStarted() {
            // This clears only the flag. Local audio and seat mute states are left for per-user
            // unmute messages.
            getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this).setAllMute(false);
            ToastUtils.show("全场静音模式已解除");
        }

        @Override
        public void onRoomEnded() {
            ToastUtils.show("房间已关闭");
            // A client on mic drops to the role set by setClientRole(2) and frees its seat locally
            // before the panel refresh.
            if (isMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) {
                RtcManager.getInstance().getEngine().setClientRole(2);
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(getCurrentSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this)).setUser(null);
                getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(getCurrentSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this)).setIndexAndStatus(getCurrentSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this), 0);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This reads the current seat index before markSeatOccupied(-1) below
                        // resets it. Keep that order.
                        mHostPanel.updateSeat(getCurrentSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this), getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(getCurrentSeatIndex(VoiceLiveRoomOneVsOnePrivateNewActivity.this)));
                        setMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this, false);
                        markSeatOccupied(VoiceLiveRoomOneVsOnePrivateNewActivity.this, -1);
                        // The on-seat flag is set to true on both branches.
                        setOnSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this, true);
                    }
                });
            } else {
                setOnSeat(VoiceLiveRoomOneVsOnePrivateNewActivity.this, true);
            }
        }

        @Override
        public void onTopicChanged(final String topic) {
            // A null or empty topic leaves the title unchanged.
            if (StringUtils.isEmpty(topic)) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The room item and the visible title are updated together on the UI thread.
                    getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this).setTitle(topic);
                    mTopicTv.setText(topic);
                }
            });
        }

        @Override
        public void onSeatMuted(RtmMsg.FromUserBean bean, final int seatIndex) {
            try {

                // Seat 1 is cleared only when the sender's uid matches the user sitting there, so
                // a stale message about a previous occupant is ignored.
                if (seatIndex > 0 && seatIndex <= 1 &&
                        getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex).getUser() != null && bean != null && StringUtils.isEqual(bean.getUid(), getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex).getUser().getUid())) {
                    // The remote stream is muted before the seat is cleared, while its agoraId is
                    // still available.
                    RtcManager.getInstance().getEngine().muteRemoteAudioStream(Integer.valueOf(getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex).getUser().getAgoraId()), true);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex).setUser(null);
                            getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex).setIndexAndStatus(seatIndex, 0);
                            mHostPanel.updateSeat(seatIndex, getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(seatIndex));
                            mHostPanel.setHostEnabled(false);
                            // Seat availability afterwards follows coupon eligibility. Rooms that
                            // cannot use coupons keep their seats disabled.
                            if (getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this).isCanUseCoupon()) {
                                mHostPanel.setSeatsEnabled(getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this).isCouponAvaible());
                            } else {
                                mHostPanel.setSeatsEnabled(false);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSeatInfoReceived(SeatInfo seatInfo) {
            int seatIndex = seatInfo.getSeatIndex();
            // Logging is guarded separately, so a failing toString does not block the seat update.
            try {
                Logger.debug(DEBUG_TAG, seatInfo.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only seat 1 accepts seat info.
            if (seatInfo != null && (seatIndex > 0 && seatIndex <= 1)) {
                updateSeatInfo(VoiceLiveRoomOneVsOnePrivateNewActivity.this, seatIndex, seatInfo);
            }
        }

        @Override
        public void onSeatUserUnmuted(SeatUser user, RtmMsg.FromUserBean bean) {
            // A user without an agoraId cannot be matched to a seat and is ignored.
            if (user == null || !StringUtils.isNotEmpty(user.getAgoraId())) {
                return;
            }
            int seatIndex = -1;
            // Both seats, including the host seat 0, are searched. The first match wins, and an
            // unknown agoraId leaves seatIndex at -1.
            for (int i = 0; i <= 1; i++) {
                if (getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(i).getUser() != null && StringUtils.isEqual(getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(i).getUser().getAgoraId(), user.getAgoraId())) {
                    seatIndex = i;
                    break;
                }
            }
            if (seatIndex < 0) {
                return;
            }
            // Local audio is switched only when the unmuted user is this client and it is on mic
            // or hosting.
            if ((isMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this) || isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) && StringUtils.isEqual(getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getAgoraId(), user.getAgoraId())) {
                RtcManager.getInstance().getEngine().enableLocalAudio(true);
                // The owner toast and the forced-mute flag apply only to a guest, and only when
                // the sender is the room owner. A self-unmute does not clear the flag.
                if (isMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this) && !isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this) && bean != null && StringUtils.isEqual(getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getUserId(), bean.getUid())) {
                    ToastUtils.show("桌主已将为您解除静音");
                    getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this).setForeMuteByOwner(false);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBottomBar.setMuteSelf(false);
                    }
                });
            }
            // This copies the index into an effectively final local so the runnable can capture
            // it.
            int s = seatIndex;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The seat's mute flag and the panel state are changed together on the UI
                    // thread.
                    getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(s).getUser().setMute(false);
                    mHostPanel.setSeatState(s, false);
                }
            });
        }

        @Override
        public void onSeatUserMuted(SeatUser user, RtmMsg.FromUserBean bean) {
            if (user == null || !StringUtils.isNotEmpty(user.getAgoraId())) {
                return;
            }
            // Both seats are searched here as well, and an unmatched agoraId returns early.
            int seatIndex = -1;
            for (int i = 0; i <= 1; i++) {
                if (getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(i).getUser() != null && StringUtils.isEqual(getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(i).getUser().getAgoraId(), user.getAgoraId())) {
                    seatIndex = i;
                    break;
                }
            }
            if (seatIndex < 0) {
                return;
            }
            // Local audio is stopped only when the muted user is this client and it is on mic or
            // hosting.
            if ((isMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this) || isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this)) && StringUtils.isEqual(getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getAgoraId(), user.getAgoraId())) {
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                // The forced-mute flag is set only when the room owner muted a guest. This lets a
                // later owner unmute clear it.
                if (isMuted(VoiceLiveRoomOneVsOnePrivateNewActivity.this) && !isHostRole(VoiceLiveRoomOneVsOnePrivateNewActivity.this) && bean != null && StringUtils.isEqual(getRoomItem(VoiceLiveRoomOneVsOnePrivateNewActivity.this).getUserId(), bean.getUid())) {
                    ToastUtils.show("桌主已将您静音");
                    getEnterData(VoiceLiveRoomOneVsOnePrivateNewActivity.this).setForeMuteByOwner(true);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBottomBar.setMuteSelf(true);
                    }
                });
            }
            // This copy is needed for capture in the runnable below.
            int s = seatIndex;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getSeatList(VoiceLiveRoomOneVsOnePrivateNewActivity.this).get(s).getUser().setMute(true);
                    mHostPanel.setSeatState(s, true);
                }
            });
        }
    };
}
