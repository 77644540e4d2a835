package com.velleria.home.live.ui;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.cmd.SeatInfo;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.struct.SeatCmdBean;
import com.velleria.home.live.struct.SeatUser;
import com.velleria.home.live.ui.views.ChatRoomBottomBar;
import com.velleria.home.live.ui.views.ChatRoomHostPanel;
import com.velleria.home.live.ui.views.RoomMessageList;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import java.util.concurrent.atomic.AtomicBoolean;

import app.api.request.LiveStopCohostApi;
import app.dialog.MiniPersonFollowView;
import app.dialog.MiniProfileDialog;
import app.chat.message2.CmdMessageFactory;
import app.chat.message2.CmdMessageParser;
import app.chat.message2.RtmMessageFactory;
import app.rtc.RtcManager;
import app.rtc.RtmManager;
import toast.ToastUtils;
import util.Logger;
import util.StringUtils;

@Route(path = "/live/voice_room")
public class VoiceLiveRoomActivity extends AbsLiveActivity implements View.OnClickListener {
    public static AtomicBoolean isSendingGift = new AtomicBoolean(false);
    @BindView(R.id.bottombar)
    public ChatRoomBottomBar mBottomBar;
    @BindView(R.id.panel_host)
    public ChatRoomHostPanel mHostPanel;
    @BindView(R.id.rml)
    public RoomMessageList mMessageList;
    public MiniProfileDialog mChatService;
    public MiniPersonFollowView chatRoomController;
    public Gson gson = new Gson();
    public int applyingSeatIndex = 0;

  public CmdMessageParser.CmdMessageListener mRtmCallback = new CmdMessageParser.CmdMessageListener() {
      @Override
      public void onSeatLocked(RtmMsg.FromUserBean content, int seatIndex) {
          VoiceLiveRoomActivity.onSeatChanged(VoiceLiveRoomActivity.this, seatIndex);
      }

      @Override
      public void onSeatInfoReceived(SeatInfo seat) {
          if (seat != null && seat.getSeatIndex() > 0 && seat.getSeatIndex() < 6) {
              VoiceLiveRoomActivity.updateSeat(VoiceLiveRoomActivity.this, seat.getSeatIndex(), seat);
          }
      }

      @Override
      public void onChatMessage(RtmMsg content) {
          VoiceLiveRoomActivity.handleRtmMessage(VoiceLiveRoomActivity.this, content);
      }

      @Override
      public void onSeatUnlocked(RtmMsg.FromUserBean content, final int seatIndex) {
          try {
              if (seatIndex > 0 && seatIndex < 6 && ((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(seatIndex)).getUser() != null) {
                  if (VoiceLiveRoomActivity.isAnchor(VoiceLiveRoomActivity.this)
                          && seatIndex == VoiceLiveRoomActivity.getSeatIndex(VoiceLiveRoomActivity.this)) {
                      ToastUtils.show("桌主已经请您下麦");
                      RtcManager.getInstance().getEngine().setClientRole(2);
                      RtcManager.getInstance().getEngine().enableLocalAudio(false);
                      VoiceLiveRoomActivity.setSpeakerOn(VoiceLiveRoomActivity.this, false);
                      VoiceLiveRoomActivity.setSeatIndex(VoiceLiveRoomActivity.this, -1);
                      VoiceLiveRoomActivity.setRole(VoiceLiveRoomActivity.this, CoreService.Role.audience);
                      VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              VoiceLiveRoomActivity activity = VoiceLiveRoomActivity.this;
                              activity.mBottomBar.setRole(VoiceLiveRoomActivity.getRole(activity));
                              VoiceLiveRoomActivity activity1 = VoiceLiveRoomActivity.this;
                              activity1.mHostPanel.updateRole(VoiceLiveRoomActivity.getRole(activity1));
                          }
                      });

                      LiveStopCohostApi.stopCohost(VoiceLiveRoomActivity.getRoomInfo(VoiceLiveRoomActivity.this).getRoomId(),
                              VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this).getUserId(), null);
                  } else {
                      //将被请下麦用户的远端音频静音
                      RtcManager.getInstance().getEngine()
                              .muteRemoteAudioStream(Integer.valueOf(((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this)
                              .get(seatIndex)).getUser().getAgoraId()), true);
                  }

                  VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                          ((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(seatIndex)).setUser(null);
                          ((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(seatIndex)).setIndexAndStatus(seatIndex, 0);
                          VoiceLiveRoomActivity activity = VoiceLiveRoomActivity.this;
                          activity.mHostPanel.updateSeat(seatIndex, (Seat) VoiceLiveRoomActivity.getSeats(activity).get(seatIndex));
                      }
                  });
              }
          } catch (Exception e) {
              e.printStackTrace();
          }
      }

      @Override
      public void onSeatMuted(RtmMsg.FromUserBean content, int seatIndex) {
          if (VoiceLiveRoomActivity.isAnchor(VoiceLiveRoomActivity.this)
                  && VoiceLiveRoomActivity.getSeatIndex(VoiceLiveRoomActivity.this) == seatIndex) {
              ToastUtils.showNotice("成为管理员，可以代理执行桌主操作");
              VoiceLiveRoomActivity.setAdminAssist(VoiceLiveRoomActivity.this, true);
              VoiceLiveRoomActivity.bindAdminSeat(VoiceLiveRoomActivity.this, seatIndex);
          }
      }

      @Override
      public void onRoomStarted() {
          if (VoiceLiveRoomActivity.isAnchor(VoiceLiveRoomActivity.this)) {
              RtcManager.getInstance().getEngine().setClientRole(2);
              RtcManager.getInstance().getEngine().enableLocalAudio(false);
              SeatCmdBean seatCmdBean = new SeatCmdBean("" + VoiceLiveRoomActivity.getSeatIndex(VoiceLiveRoomActivity.this));
              String str = VoiceLiveRoomActivity.getGson(VoiceLiveRoomActivity.this).toJson(seatCmdBean, SeatCmdBean.class);
              RtmMsg msg = CmdMessageFactory.getInstance()
                      .createCmdMessage(8, str, VoiceLiveRoomActivity.isMuteAllowed(VoiceLiveRoomActivity.this),
                      VoiceLiveRoomActivity.isAnchor(VoiceLiveRoomActivity.this),
                      VoiceLiveRoomActivity.getRoomInfo(VoiceLiveRoomActivity.this),
                      VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this));
              RtmManager.getInstance().sendChannelMessage(VoiceLiveRoomActivity.getGson(VoiceLiveRoomActivity.this).toJson(msg, RtmMsg.class));
              ((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this)
                      .get(VoiceLiveRoomActivity.getSeatIndex(VoiceLiveRoomActivity.this))).setUser(null);
              ((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this)
                      .get(VoiceLiveRoomActivity.getSeatIndex(VoiceLiveRoomActivity.this)))
                      .setIndexAndStatus(VoiceLiveRoomActivity.getSeatIndex(VoiceLiveRoomActivity.this), 0);
              VoiceLiveRoomActivity.setRole(VoiceLiveRoomActivity.this, CoreService.Role.audience);
              VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                      VoiceLiveRoomActivity activity = VoiceLiveRoomActivity.this;
                      activity.mHostPanel.updateSeat(VoiceLiveRoomActivity.getSeatIndex(activity),
                              (Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this)
                              .get(VoiceLiveRoomActivity.getSeatIndex(VoiceLiveRoomActivity.this)));
                      VoiceLiveRoomActivity activity1 = VoiceLiveRoomActivity.this;
                      activity1.mHostPanel.updateRole(VoiceLiveRoomActivity.getRole(activity1));
                      VoiceLiveRoomActivity activity2 = VoiceLiveRoomActivity.this;
                      activity2.mBottomBar.setRole(VoiceLiveRoomActivity.getRole(activity2));
                      VoiceLiveRoomActivity.setSpeakerOn(VoiceLiveRoomActivity.this, false);
                      VoiceLiveRoomActivity.setSeatIndex(VoiceLiveRoomActivity.this, -1);
                  }
              });
          }
          ToastUtils.show("您已被踢出房间");
          VoiceLiveRoomActivity.this.finish();
      }

      @Override
      public void onMicStarted() {
          VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this).setAllMute(true);
          ToastUtils.show("桌主已开启全场静音模式");
          if (VoiceLiveRoomActivity.isAnchor(VoiceLiveRoomActivity.this)) {
              RtcManager.getInstance().getEngine().enableLocalAudio(false);
              VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                      VoiceLiveRoomActivity.this.mBottomBar.setMuteSelf(true);
                  }
              });
          }
          VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                  for (int i = 1; i < 6; i++) {
                      if (((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(i)).getUser() != null
                              && ((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(i)).getStatus() == 1) {
                          ((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(i)).getUser().setMute(true);
                      }
                  }
                  VoiceLiveRoomActivity.this.mHostPanel.setAllMute(true);
              }
          });
      }

      @Override
      public void onSeatKicked(RtmMsg.FromUserBean fromUser, final int seatIndex) {
          try {
              if (seatIndex > 0 && seatIndex < 6 && ((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(seatIndex)).getUser() != null
                      && fromUser != null && StringUtils.equals(fromUser.getUid(),
                      ((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(seatIndex)).getUser().getUid())) {
                  RtcManager.getInstance().getEngine()
                          .muteRemoteAudioStream(Integer.valueOf(((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this)
                          .get(seatIndex)).getUser().getAgoraId()), true);
                  VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                          ((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(seatIndex)).setUser(null);
                          ((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(seatIndex)).setIndexAndStatus(seatIndex, 0);
                          VoiceLiveRoomActivity activity = VoiceLiveRoomActivity.this;
                          activity.mHostPanel.updateSeat(seatIndex, (Seat) VoiceLiveRoomActivity.getSeats(activity).get(seatIndex));
                      }
                  });
              }
          } catch (Exception e) {
              e.printStackTrace();
          }
      }

      @Override
      public void onUserJoined(final RtmMsg.FromUserBean member) {
          VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                  VoiceLiveRoomActivity.startPlayer(VoiceLiveRoomActivity.this);
                  RtmMsg rtm = RtmMessageFactory.getInstance().createSystemMessage(RoomMessageList.systemTextSeatApply, member);
                  VoiceLiveRoomActivity.this.mMessageList.addMessage(rtm);
                  //进入房间的时候通知管理发送上麦申请
                  try {
                      if (VoiceLiveRoomActivity.canForwardApply(VoiceLiveRoomActivity.this)
                              && ((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this)
                              .get(VoiceLiveRoomActivity.getHostSeatIndex(VoiceLiveRoomActivity.this))).getUser() != null) {
                          RtmMsg msg = new RtmMsg();
                          msg.setType("cmd_msg");
                          RtmMsg.ContentBean contentBean = new RtmMsg.ContentBean();
                          contentBean.setSubType(2);
                          contentBean.setValue("");
                          msg.setContent(contentBean);
                          msg.setFromUser(member);
                          String str = VoiceLiveRoomActivity.getGson(VoiceLiveRoomActivity.this).toJson(msg, RtmMsg.class);
                          Logger.debug("VoiceLiv_debug", "seatBehaviorApply content: " + str);
                          RtmManager.getInstance().sendPeerMessage(((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this)
                                  .get(VoiceLiveRoomActivity.getHostSeatIndex(VoiceLiveRoomActivity.this))).getUser().getAgoraId(), str,
                                  new ResultCallback() {
                              @Override
                              public void onFailure(ErrorInfo errorInfo) {
                                  ToastUtils.show(String.format("（%s）上桌请求转发给管理员失败", member.getUName()));
                              }

                              @Override
                              public void onSuccess(Object responseInfo) {
                                  ToastUtils.showNotice(String.format("请管理员(%s)处理（%s）上桌请求",
                                          ((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this)
                                          .get(VoiceLiveRoomActivity.getHostSeatIndex(VoiceLiveRoomActivity.this))).getUser().getuName(),
                                          member.getUName()));
                              }
                          });
                      }
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
              }
          });
      }

      @Override
      public void onRoomEnded() {
          ToastUtils.show("房间已关闭");
          if (VoiceLiveRoomActivity.isAnchor(VoiceLiveRoomActivity.this)) {
              RtcManager.getInstance().getEngine().setClientRole(2);
              RtcManager.getInstance().getEngine().enableLocalAudio(false);
              ((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this)
                      .get(VoiceLiveRoomActivity.getSeatIndex(VoiceLiveRoomActivity.this))).setUser(null);
              ((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this)
                      .get(VoiceLiveRoomActivity.getSeatIndex(VoiceLiveRoomActivity.this)))
                      .setIndexAndStatus(VoiceLiveRoomActivity.getSeatIndex(VoiceLiveRoomActivity.this), 0);
              VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                      VoiceLiveRoomActivity activity = VoiceLiveRoomActivity.this;
                      activity.mHostPanel.updateSeat(VoiceLiveRoomActivity.getSeatIndex(activity),
                              (Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this)
                              .get(VoiceLiveRoomActivity.getSeatIndex(VoiceLiveRoomActivity.this)));
                      VoiceLiveRoomActivity.setSpeakerOn(VoiceLiveRoomActivity.this, false);
                      VoiceLiveRoomActivity.setSeatIndex(VoiceLiveRoomActivity.this, -1);
                      VoiceLiveRoomActivity.this.finish();
                  }
              });
          } else {
              VoiceLiveRoomActivity.this.finish();
          }
      }

      @Override
      public void onTitleUpdated(final String title) {
          if (StringUtils.isEmpty(title)) {
              return;
          }
          VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                  VoiceLiveRoomActivity.this.mHostPanel.setTagContent(title);
                  VoiceLiveRoomActivity.getRoomInfo(VoiceLiveRoomActivity.this).setTitle(title);
              }
          });
      }

      @Override
      public void onMicStopped() {
          VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this).setAllMute(false);
          ToastUtils.show("全场静音模式已解除");
      }

      @Override
      public void onSeatUserMuted(SeatUser content, RtmMsg.FromUserBean fromUser) {
          if (content != null && StringUtils.isNotEmpty(content.getAgoraId())) {
              int seatIndex = -1;
              for (int i = 0; i < 6; i++) {
                  if (((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(i)).getUser() != null
                          && StringUtils.equals(((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(i)).getUser()
                          .getAgoraId(), content.getAgoraId())) {
                      seatIndex = i;
                      break;
                  }
              }
              if (seatIndex >= 0) {
                  if ((VoiceLiveRoomActivity.isAnchor(VoiceLiveRoomActivity.this)
                          || VoiceLiveRoomActivity.isMuteAllowed(VoiceLiveRoomActivity.this))
                          && StringUtils.equals(VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this).getAgoraId(),
                          content.getAgoraId())) {
                      RtcManager.getInstance().getEngine().enableLocalAudio(true);
                      if (VoiceLiveRoomActivity.isAnchor(VoiceLiveRoomActivity.this)
                              && !VoiceLiveRoomActivity.isMuteAllowed(VoiceLiveRoomActivity.this) && fromUser != null
                              && StringUtils.equals(VoiceLiveRoomActivity.getRoomInfo(VoiceLiveRoomActivity.this).getUserId(),
                              fromUser.getUid())) {
                          ToastUtils.show("桌主已将为您解除静音");
                          VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this).setForeMuteByOwner(false);
                      }
                      VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              VoiceLiveRoomActivity.this.mBottomBar.setMuteSelf(false);
                          }
                      });
                  }
                  final int seatIndex2 = seatIndex;
                  VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                          ((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(seatIndex2)).getUser().setMute(false);
                          VoiceLiveRoomActivity activity = VoiceLiveRoomActivity.this;
                          activity.mHostPanel.updateSeat(seatIndex2, (Seat) VoiceLiveRoomActivity.getSeats(activity).get(seatIndex2));
                      }
                  });
              }
              return;
          }
      }

      @Override
      public void onSeatUserUnmuted(SeatUser content, RtmMsg.FromUserBean fromUser) {
          if (content != null && StringUtils.isNotEmpty(content.getAgoraId())) {
              int seatIndex = -1;
              for (int i = 0; i < 6; i++) {
                  if (((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(i)).getUser() != null
                          && StringUtils.equals(((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(i)).getUser()
                          .getAgoraId(), content.getAgoraId())) {
                      seatIndex = i;
                      break;
                  }
              }
              if (seatIndex >= 0) {
                  if ((VoiceLiveRoomActivity.isAnchor(VoiceLiveRoomActivity.this)
                          || VoiceLiveRoomActivity.isMuteAllowed(VoiceLiveRoomActivity.this))
                          && StringUtils.equals(VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this).getAgoraId(),
                          content.getAgoraId())) {
                      RtcManager.getInstance().getEngine().enableLocalAudio(false);
                      if (VoiceLiveRoomActivity.isAnchor(VoiceLiveRoomActivity.this)
                              && !VoiceLiveRoomActivity.isMuteAllowed(VoiceLiveRoomActivity.this) && fromUser != null
                              && StringUtils.equals(VoiceLiveRoomActivity.getRoomInfo(VoiceLiveRoomActivity.this).getUserId(),
                              fromUser.getUid())) {
                          ToastUtils.show("桌主已将您静音");
                          VoiceLiveRoomActivity.getEnterData(VoiceLiveRoomActivity.this).setForeMuteByOwner(true);
                      }
                      VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              VoiceLiveRoomActivity.this.mBottomBar.setMuteSelf(true);
                          }
                      });
                  }
                  final int seatIndex2 = seatIndex;
                  VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                          ((Seat) VoiceLiveRoomActivity.getSeats(VoiceLiveRoomActivity.this).get(seatIndex2)).getUser().setMute(true);
                          VoiceLiveRoomActivity activity = VoiceLiveRoomActivity.this;
                          activity.mHostPanel.updateSeat(seatIndex2, (Seat) VoiceLiveRoomActivity.getSeats(activity).get(seatIndex2));
                      }
                  });
              }
              return;
          }
      }

      @Override
      public void onUserTitle(String id, String title) {
      }

      @Override
      public void onBalanceUpdated(long pearl, int had, String label) {
      }

      @Override
      public void onNoticeReceived(RtmMsg.FromUserBean content) {
      }
  };

    public RoomMessageList.OnMessageActionListener mMessageListener = new RoomMessageList.OnMessageActionListener() {
        @Override
        public void onMessageClick(final RtmMsg.FromUserBean values, final int position) {
            VoiceLiveRoomActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (300 == position) {
                        VoiceLiveRoomActivity.applyFromUser(VoiceLiveRoomActivity.this, values, false);
                    }
                }
            });
        }

        @Override
        public void onAvatarClick(RtmMsg.FromUserBean values, int position) {
            VoiceLiveRoomActivity.handleRoomPair(VoiceLiveRoomActivity.this, values.getUid(), values.getIdentity());
        }
    };
    public int maxSeatCount = 100;
}
