package com.velleria.home.live.ui;

import android.media.MediaPlayer;
import androidx.emoji.widget.EmojiTextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import app.dialog.VoiceEffectDialog;
import app.dialog.VoiceEffectTestDialog;
import app.rtc.RtcManager;
import app.rtc.RtmManager;
import app.prefs.UserSession;
import app.chat.message2.CmdMessageFactory;
import app.chat.message2.CmdMessageParser;
import app.api.request.LiveStopCohostApi;

import util.Logger;
import util.StringUtils;

import toast.ToastUtils;

@Route(path = "/live/voice_1v1_private_room")
public class VoiceLiveRoomOneVsOnePrivateActivity extends AbsLiveActivity {
    public Gson gson = new Gson();
    public int selectedSeat = 0;
    public boolean hasSeatList;


    public CmdMessageParser.CmdMessageListener roomEventListener = new CmdMessageParser.CmdMessageListener() {
        @Override
        public void onServerStopHoster(String txt, String id) {

            Logger.debug(DEBUG_TAG, "serverStopHoster uid :" + id);
            Logger.debug(DEBUG_TAG, "serverStopHoster topic:" + txt);
            // A null or empty id is treated as no target and ignored.
            if (!StringUtils.isNotEmpty(id)) {
                return;
            }
            // For the owner, the stop applies only to the guest in seat 1, and only when the room
            // has exactly two seats and seat 1 is occupied by the user whose uid equals id. Any
            // other id is ignored.
            if (isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                // 主播
                if (getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this) == null || getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).size() != 2
                        || getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1) == null
                        || getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1).getStatus() != 1
                        || getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1).getUser() == null
                        || !StringUtils.isEqual(id, getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1).getUser().getUid())) {

                    return;
                }
                if (StringUtils.isNotEmpty(txt)) {
                    ToastUtils.show(txt);
                }
                reportError(VoiceLiveRoomOneVsOnePrivateActivity.this, 1, id);
            } else {
                // A non-owner reacts only when it is on the mic and the id is its own user id, so
                // stop messages aimed at someone else are ignored.
                if (!isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this) || !StringUtils.isEqual(id, UserSession.getInstance().getAvailableUserId())
                ) {
                    return;
                }
                if (StringUtils.isNotEmpty(txt)) {
                    ToastUtils.show(txt);
                }
                releaseSeat(VoiceLiveRoomOneVsOnePrivateActivity.this, getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this));
            }
        }


        @Override
        public void onUpdateAccount(long timeStamp, int strinTime, String clientUid) {

            Logger.debug(DEBUG_TAG, "updateLumoAccount uid :" + clientUid);
            Logger.debug(DEBUG_TAG, "updateLumoAccount gold:" + strinTime);
            Logger.debug(DEBUG_TAG, "updateLumoAccount lastTimeUpdateAccount:" + getLastUpdateAccountTime(VoiceLiveRoomOneVsOnePrivateActivity.this));
            Logger.debug(DEBUG_TAG, "updateLumoAccount timestamp:" + timeStamp);
            // Updates are applied only when their timestamp is strictly newer than the last
            // applied one, so an older or repeated account message never overwrites a newer end
            // time. They are also applied only when seat 1 exists, is occupied (status 1), and
            // holds the same uid as clientUid.
            if (getLastUpdateAccountTime(VoiceLiveRoomOneVsOnePrivateActivity.this) >= timeStamp
                    || (getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this) == null || getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).size() != 2
                    || getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1) == null
                    || getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1).getStatus() != 1
                    || getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1).getUser() == null
                    || !StringUtils.isEqual(clientUid, getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1).getUser().getUid()))) {
                return;
            }

            Seat mSeat = getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(1);
            // Remaining minutes are the balance divided by the per-minute price, plus one extra
            // minute, using integer division: a balance of 250 at a price of 100 gives 250/100 + 1
            // = 3 minutes. A price of zero from getRoomInfo throws ArithmeticException here.
            int maxMins = strinTime / getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getPricePerMinute() + 1;
            Logger.debug(DEBUG_TAG, "updateLumoAccount maxMins:" + maxMins);

            // The expected end time is measured from the local clock at the moment the message is
            // handled, not from timeStamp. The multiplication is done in long because of the 1000L
            // factor.
            mSeat.getUser().setExpectEndTime(System.currentTimeMillis() + maxMins * 60 * 1000L);
            mHostPanel.updateSeat(1, mSeat);
            // The timestamp is recorded only after the seat and panel are updated, so an early
            // return above leaves the previous timestamp in force.
            setLastUpdateAccountTime(VoiceLiveRoomOneVsOnePrivateActivity.this, timeStamp);


        }

        @Override
        public void onUserUnmuted(SeatUser u, RtmMsg.FromUserBean fromUserBean) {
           if(u!=null&& StringUtils.isNotEmpty(u.getAgoraId())){
               int seatIndex=-1;
               // Seats 0 and 1 are both searched here, so the owner's seat can be unmuted too.
               // This assumes getSeats holds at least two non-null entries.
               for (int i = 0; i <= 1; i++) {
                   if (getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(i).getUser() != null
                           && StringUtils.isEqual(getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(i).getUser().getAgoraId(), u.getAgoraId())) {
                       seatIndex = i;
                       break;
                   }
               }
               if (seatIndex >=0) {

                   // Local audio is switched on only when the unmuted user is this device's own
                   // user, either as owner or on the mic. Other users change only their seat
                   // display.
                   if ((isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this) || isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this))
                           && StringUtils.isEqual(getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this).getAgoraId(), u.getAgoraId())) {
                       RtcManager.getInstance().getEngine().enableLocalAudio(true);// 开启音频
                       // The forced-mute flag is cleared only for an on-mic guest when the sender
                       // is the room owner.
                       if (isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this) && !isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this) && fromUserBean != null
                               && StringUtils.isEqual(getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getUserId(), fromUserBean.getUid())) {
                           ToastUtils.show("桌主已将为您解除静音");
                           getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this).setForeMuteByOwner(false);
                       }
                       //解禁自己的音频
                       runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               mBottomBar.setMuteSelf(false);
                           }
                       });

                   }
                   int finalIndex9 = seatIndex;
                   runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
                           getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(finalIndex9).getUser().setMute(false);
                           mHostPanel.setSeatState(finalIndex9, false);
                       }
                   });

               }
           }
        }

        @Override
        public void onUserMuted(SeatUser u, RtmMsg.FromUserBean fromUserBean) {

            if(u!=null&& StringUtils.isNotEmpty(u.getAgoraId())){
                int seatIndex=-1;
                for (int i = 0; i <= 1; i++) {
                    if (getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(i).getUser() != null
                            && StringUtils.isEqual(getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(i).getUser().getAgoraId(), u.getAgoraId())) {
                        seatIndex = i;
                        break;
                    }
                }
                if (seatIndex >=0) {
                    // This mirrors the unmute path: only this device's own user has local audio
                    // turned off, and the forced-mute flag is set only when the owner sent the
                    // mute.
                    if ((isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this) || isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this))
                            && StringUtils.isEqual(getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this).getAgoraId(), u.getAgoraId())) {
                        RtcManager.getInstance().getEngine().enableLocalAudio(false);// 关闭音頻
                        if(isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this) && !isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this) && fromUserBean!=null
                                && StringUtils.isEqual(getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getUserId(),fromUserBean.getUid())){
                            ToastUtils.show("桌主已将您静音");
                            getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this).setForeMuteByOwner(true);
                        }

                        //禁用自己的音频
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBottomBar.setMuteSelf(true);
                            }
                        });

                    }
                    int finalIndex = seatIndex;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(finalIndex).getUser().setMute(true);
                            mHostPanel.setSeatState(finalIndex, true);
                        }
                    });
                    ;
                }
            }

        }

        @Override
        public void onSeatReleased(RtmMsg.FromUserBean fromUserBean, int index) {
            try {

                // Only seat 1 can be released, and only while it holds a user. Index 0 and other
                // values are ignored.
                if (index > 0 && index <= 1 && getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(index).getUser() != null) {
                    // When the released seat is this device's own seat, the device switches to RTC
                    // role 2, stops local audio, resets its mic and role state, and tells the
                    // server through stopCohost. For anyone else's seat, only that user's remote
                    // stream is muted.
                    if (isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this) && index == getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                        ToastUtils.show("已下麦");
                        RtcManager.getInstance().getEngine().setClientRole(2);
                        RtcManager.getInstance().getEngine().enableLocalAudio(false);
                        setOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this, false);
                        setMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this, -1);
                        setRole(VoiceLiveRoomOneVsOnePrivateActivity.this, CoreService.Role.audience);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBottomBar.setRole(getRole(VoiceLiveRoomOneVsOnePrivateActivity.this));
                                mHostPanel.setRole(getRole(VoiceLiveRoomOneVsOnePrivateActivity.this));
                            }
                        });
                        LiveStopCohostApi.stopCohost(getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getRoomId(),
                                getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this).getUserId(), null);
                    } else {
                        RtcManager.getInstance().getEngine().muteRemoteAudioStream(
                                Integer.valueOf(getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(index).getUser().getAgoraId()), true);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(index).setUser(null);
                            getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(index).setIndexAndStatus(index,0);
                            mHostPanel.updateSeat(index, getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(index));
                            mHostPanel.setHostEnabled(false);

                        }
                    });
                    // leaveRoom is called for every release of seat 1, including release of
                    // another user's seat.
                    leaveRoom(VoiceLiveRoomOneVsOnePrivateActivity.this, false);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            }

        @Override
        public void onUserLeftSeat(RtmMsg.FromUserBean fromUserBean, int index) {
            try {
              // A leave is honoured only when the sender's uid matches the user currently in seat
              // 1, so another user cannot empty that seat.
              if(index > 0 && index <= 1 && getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(index).getUser() != null && fromUserBean!=null
                      &&StringUtils.isEqual(fromUserBean.getUid(),getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(index).getUser().getUid())){
                  RtcManager.getInstance().getEngine().muteRemoteAudioStream(
                          Integer.valueOf(getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(index).getUser().getAgoraId()), true);
                  runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                          getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(index).setUser(null);
                          getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(index).setIndexAndStatus(index,0);
                          mHostPanel.updateSeat(index, getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(index));
                          mHostPanel.setHostEnabled(false);
                          // After the guest leaves, seats become selectable only when the room
                          // allows coupons and this user has one available. Otherwise they stay
                          // disabled.
                          if(getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).isCanUseCoupon()){
                              mHostPanel.setSeatsEnabled(getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this).isCouponAvaible());
                          }else {
                              mHostPanel.setSeatsEnabled(false);
                          }

                      }
                  });

                }

            }catch (Exception e){
                e.printStackTrace();
            }


        }

        @Override
        public void onUserUpdate(RtmMsg.FromUserBean fromUserBean) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateUser(VoiceLiveRoomOneVsOnePrivateActivity.this, fromUserBean, false);
                }
            });
        }

        @Override
        public void onTopicChanged(String view) {

            if(StringUtils.isEmpty(view)){
                return;
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).setTitle(view);
                    mTopicTv.setText(view);
                }
            });

        }

        @Override
        public void onAllUnmuted() {

            getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this).setAllMute(false);
            ToastUtils.show("全场静音模式已解除");

        }

        @Override
        public void onSeatInfoUpdate(SeatInfo seatInfo) {
            // getSeatIndex is read before the null check below, so a null seatInfo throws here.
            int finalIndex = seatInfo.getSeatIndex();
            try{
                Logger.debug(DEBUG_TAG, seatInfo.toString());
            }catch (Exception e){
                e.printStackTrace();

            }
            // Only seat 1 accepts seat info updates. The owner's seat 0 is never replaced from a
            // message.
            if (seatInfo != null && finalIndex>0&&finalIndex<=1) {

                updateSeatInfo(VoiceLiveRoomOneVsOnePrivateActivity.this, finalIndex, seatInfo);

            }
        }

        @Override
        public void onSeatMicStateChanged(RtmMsg.FromUserBean fromUserBean, int index) {
             // The mic is forbidden when the draft text equals "coin".
             boolean forbid = StringUtils.isEqual(getDraftText(VoiceLiveRoomOneVsOnePrivateActivity.this), "coin");
             updateSeatMicState(VoiceLiveRoomOneVsOnePrivateActivity.this, index, forbid);
        }


        @Override
        public void onRoomClosed() {
              ToastUtils.show("房间已关闭");
              if(isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this)){
                  RtcManager.getInstance().getEngine().setClientRole(2);
                  RtcManager.getInstance().getEngine().enableLocalAudio(false);
                  // Seat state is cleared before the UI runnable reads getMySeatIndex. The index
                  // is reset to -1 only inside that runnable, so the reads that come earlier still
                  // see the old index.
                  getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this)).setUser(null);
                  getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this))
                          .setIndexAndStatus(getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this),0);
                  runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                          mHostPanel.updateSeat(getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this),
                                  getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this)));
                          setOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this, false);
                          setMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this, -1);

                          leaveRoom(VoiceLiveRoomOneVsOnePrivateActivity.this, true);

                      }
                  });
              }else {
                  leaveRoom(VoiceLiveRoomOneVsOnePrivateActivity.this, true);
              }

        }

        @Override
        public void onUserEvent(RtmMsg.FromUserBean fromUserBean) {

        }

        @Override
        public void onKickedOut() {
            if (isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this)) {
                RtcManager.getInstance().getEngine().setClientRole(2);
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                //发送下麦命令让主播知道自己下麦

                SeatCmdBean micOnOffCmdBean = new SeatCmdBean(getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this)+"");
                String micOnOffCmd= getGson(VoiceLiveRoomOneVsOnePrivateActivity.this).toJson(micOnOffCmdBean, SeatCmdBean.class);
                RtmMsg me1 = CmdMessageFactory.getInstance().createCmdMessage(8, micOnOffCmd,
                        isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this), isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this),
                        getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this), getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                String strMsg1 = getGson(VoiceLiveRoomOneVsOnePrivateActivity.this).toJson(me1, RtmMsg.class);
                RtmManager.getInstance().sendChannelMessage(strMsg1);

                // These lines use getMySeatIndex while it is still valid. setMySeatIndex(-1) runs
                // later inside the UI runnable.
                getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this)).setUser(null);
                getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this))
                        .setIndexAndStatus(getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this),0);
                setRole(VoiceLiveRoomOneVsOnePrivateActivity.this, CoreService.Role.audience);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mHostPanel.updateSeat(getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this),
                                getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(getMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this)));
                        mHostPanel.setHostEnabled(false);
                        mHostPanel.setRole(getRole(VoiceLiveRoomOneVsOnePrivateActivity.this));
                        mBottomBar.setRole(getRole(VoiceLiveRoomOneVsOnePrivateActivity.this));
                        setOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this, false);
                        setMySeatIndex(VoiceLiveRoomOneVsOnePrivateActivity.this, -1);
                    }
                });

            }
            ToastUtils.show("您已被踢出房间");
            // The room is left whether or not this device was on the mic.
            leaveRoom(VoiceLiveRoomOneVsOnePrivateActivity.this, false);

        }

        @Override
        public void onAllMuted() {

            getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this).setAllMute(true);
            ToastUtils.show("桌主已开启全场静音模式");
            // All-mute silences local audio only for an on-mic guest. The owner keeps local audio.
            if(isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this)){
                RtcManager.getInstance().getEngine().enableLocalAudio(false);
                //禁用自己的音频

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
                    // The loop covers only seat 1, and only an occupied seat (status 1) is marked
                    // muted. The owner's seat 0 is left unchanged.
                    for (int i = 1; i <= 1; i++) {
                        if(getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(i).getUser() != null
                                &&getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(i).getStatus()== 1){
                            getSeats(VoiceLiveRoomOneVsOnePrivateActivity.this).get(i).getUser().setMute(true);
                        //禁音
                        }

                    }
                    mHostPanel.setVoiceEnabled(true);
                }
            });

        }

        @Override
        public void onRtmMessage(RtmMsg rtmMsg) {

        }

        @Override
        public void onSeatEvent(RtmMsg.FromUserBean fromUserBean, int index) {


        }


    };


    /**
     * The view ids are given as raw integers rather than resource references.
     */
    @BindView(4632)
    public ChatRoomHostPanelOneVsOnePrivate mHostPanel;
    @BindView(4630)
    public ChatRoomOneVsOnePrivateBottomBar mBottomBar;
    public VoiceEffectDialog chatController;
    public VoiceEffectTestDialog hostPanelController;


    public static final String VOICE_LIVE_DATA_KEY = "voice_live_data";
    public static final String VOICE_LIVE_DATA_ME_KEY = "voice_live_data_me";
    public static final String VOICE_LIVE_DATA_ORDER_KEY = "voice_live_data_order";
    public static final String DEBUG_TAG = "VoiceLiv_debug";
    /**
     * currentRoom and hostOnlineFlag are static, so they are shared across instances of this
     * activity.
     */
    public static LiveRoomListBean.ListBean currentRoom;
    public static boolean hostOnlineFlag;
    public static final String MONEY_TOTAL_KEY = "velleria_money_total";
    public LiveRoomEnterDataBean enterData;
    public MediaPlayer mediaPlayer;


    @BindView(6114)
    public EmojiTextView mTopicTv;

}
