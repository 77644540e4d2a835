package com.velleria.home.live.ui;

import app.dialog.PaymentDialog;
import app.dialog.TopicEditDialog;
import app.dialog.VoiceEffectTestDialog;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiTextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.GiftGiveGiftsBean;
import com.velleria.base.http.api.apibeans.LiveCloseRoomBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.LiveSeatListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.live.cmd.SeatInfo;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.AudioVolume;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOne;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import com.velleria.home.views.gifts.TwoLinesGiftView;
import com.velleria.home.views.gifts.VelleriaGiftsDialog;
import com.velleria.home.views.gifts.bean.GiftItem;
import com.velleria.home.views.gifts.bean.VelleriaSendGiftInfo;
import util.Logger;
import util.StringUtils;
import gift.sending.SendingQueueManager;
import io.agora.rtm.RtmAttribute;
import io.agora.rtm.RtmChannelListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import toast.ToastUtils;
import org.json.JSONObject;

import actionsheet.ActionSheetDialog;

import app.rtc.RtcManager;
import app.rtc.RtmManager;

import app.api.request.GiftSendApi;
import app.api.request.LiveCloseRoomRequest;
import app.api.request.LiveRoomModifyRequest;
import app.api.request.LiveRoomOutApi;
import app.api.request.LiveRoomOutApi2;

import app.chat.message2.CmdMessageFactory;
import app.chat.message2.RtmMessageFactory;

import analytics.AnalyticsTracker;
import app.prefs.UserSession;

@Route(path = "/live/voice_1v1_room")
public class VoiceLiveRoomOneVsOneActivity extends AbsLiveActivity {
  public static LiveRoomListBean.ListBean currentRoomBean;
  // Guards against sending a new gift while the previous request is still running
  public static AtomicBoolean roomActive2 = new AtomicBoolean(false);
  public ActionSheetDialog actionSheet;
  public boolean isCohosting;
  public boolean isBusy;
  public LiveRoomListBean.ListBean roomInfo;
  public LiveRoomEnterDataBean enterData;
  public PaymentDialog callManager;
  public VelleriaGiftsDialog giftsDialog;
  @BindView(4632)
  public ChatRoomHostPanelOneVsOne mHostPanel;
  @BindView(4633)
  public OneVsOneRoomMessageList mMessageList;
  @BindView(6114)
  public EmojiTextView mTopicTv;
  @BindView(4988)
  public TwoLinesGiftView mTwoLinesGiftView;
  public VoiceEffectTestDialog audioController;
  public boolean audioPublished;
  public boolean autoStartFlag;
  public Gson gson = new Gson();
  public CoreService.Role role = CoreService.Role.audience;

  public OneVsOneRoomMessageList.ItemClickListener messageListener =
      new OneVsOneRoomMessageList.ItemClickListener() {
        @Override public void onAgree(final RtmMsg.FromUserBean bean, final int code) {
          VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
            @Override public void run() {
              // Only code 300 is acted on; other codes are ignored. The work is posted to the UI
              // thread because the callback thread is not fixed.
              if (300 == code) {
                handleFromUser(VoiceLiveRoomOneVsOneActivity.this, bean, false);
              }
            }
          });
        }

        @Override public void onAvatarClick(RtmMsg.FromUserBean bean, int code) {
          openUserProfileCard(VoiceLiveRoomOneVsOneActivity.this, bean.getUid(),
              bean.getIdentity());
        }
      };

  public int hostSeatCode = 100;
  public int guestSeatCode = 101;
  public Handler handler = new Handler() {
    @Override public void handleMessage(@NonNull Message message) {
      // message.what is matched against runtime values from getMaxSeats and getInviteRequestCode,
      // not fixed constants. The two must differ, or the first branch always wins.
      if (message.what == getMaxSeats(VoiceLiveRoomOneVsOneActivity.this)) {
        // Repeats every 30 seconds, whether the request succeeded or failed
        LiveRoomOutApi2.leaveRoom(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId(),
            new LiveRoomOutApi2.RoomOutCallback() {
              // Both callbacks reschedule the same message. The loop ends only when the handler is
              // gone or its messages are removed, as closeRoom does.
              @Override public void onError(ApiException error) {
                if (getHandler(VoiceLiveRoomOneVsOneActivity.this) != null) {
                  Message msg = getHandler(VoiceLiveRoomOneVsOneActivity.this).obtainMessage(
                      getMaxSeats(VoiceLiveRoomOneVsOneActivity.this));
                  getHandler(VoiceLiveRoomOneVsOneActivity.this).sendMessageDelayed(msg, 30000L);
                }
              }

              @Override public void onSuccess() {
                if (getHandler(VoiceLiveRoomOneVsOneActivity.this) != null) {
                  Message msg = getHandler(VoiceLiveRoomOneVsOneActivity.this).obtainMessage(
                      getMaxSeats(VoiceLiveRoomOneVsOneActivity.this));
                  getHandler(VoiceLiveRoomOneVsOneActivity.this).sendMessageDelayed(msg, 30000L);
                }
              }
            });
      } else if (message.what == getInviteRequestCode(VoiceLiveRoomOneVsOneActivity.this)) {
        // Senders of this message must put an AudioVolume[] in obj, or this cast throws.
        AudioVolume[] audioVolumeArray = (AudioVolume[]) message.obj;
        VoiceLiveRoomOneVsOneActivity.this.mHostPanel.updateVolumes(audioVolumeArray);
      }
    }
  };
  public List<LiveSeatListBean.DataBean> seatList = new ArrayList<>();

  public TopicEditDialog.TopicSubmitListener topicListener = new TopicEditDialog.TopicSubmitListener() {
    @Override public void onSubmit(final String topic) {
      // If building the JSON fails, "{}" is sent, which carries neither room id nor title.
      String data;
      try {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("roomId", getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId());
        jsonObject.put("title", topic);
        data = jsonObject.toString();
      } catch (Exception e) {
        e.printStackTrace();
        data = "{}";
      }

      LiveRoomModifyRequest.request(data, new LiveRoomModifyRequest.LiveRoomModifyCallback() {
        @Override public void onError(ApiException error) {
          if (error != null) {
            ToastUtils.show(error.getMessage());
          }
        }

        @Override public void onSuccess(Boolean result) {
          // The local title, room info and room message change only when the server returns true.
          if (result) {
            VoiceLiveRoomOneVsOneActivity.this.mTopicTv.setText(topic);
            getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).setTitle(topic);
            handleRoomMessage(VoiceLiveRoomOneVsOneActivity.this, topic);
          } else {
            ToastUtils.show("修改话题提交失败 请稍后再试");
          }
        }
      });
      // The dialog is dismissed right away, without waiting for the modify request to finish.
      VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
        @Override public void run() {
          getLiveController(VoiceLiveRoomOneVsOneActivity.this).dismiss();
        }
      });
    }
  };

  public boolean isFloatWindowBound = false;
  public ServiceConnection floatWindowConnection = new ServiceConnection() {
    @Override public void onServiceConnected(ComponentName name, IBinder service) {
      VoiceLiveFloatWinfowServices.FloatWindowBinder floatBinder =
          (VoiceLiveFloatWinfowServices.FloatWindowBinder) service;
      setFloatWindowService(VoiceLiveRoomOneVsOneActivity.this, floatBinder.getService());
    }

    @Override public void onServiceDisconnected(ComponentName name) {
    }
  };

  public int goldBalance = 0;
  public List<GiftItem> giftItems = new ArrayList<>();
  public int currentGiftIndex = -1;

  public SendingQueueManager.QueueListener firstLineGiftListener =
      new SendingQueueManager.QueueListener() {
        @Override public void onNumberChanged(String roomId, final VelleriaSendGiftInfo giftInfo) {
          // Queue events carry a room id. Events for any other room are ignored so gifts from a
          // previous room are not shown here.
          if (StringUtils.isEqual(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId(),
              roomId)) {
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
              @Override public void run() {
                if (giftInfo != null) {
                  TwoLinesGiftView giftView = VoiceLiveRoomOneVsOneActivity.this.mTwoLinesGiftView;
                  if (giftView != null) {
                    // The view may be hidden after hideTop or at start, so it is made visible
                    // before drawing.
                    if (!giftView.isShown()) {
                      VoiceLiveRoomOneVsOneActivity.this.mTwoLinesGiftView.setVisibility(
                          View.VISIBLE);
                    }
                    VoiceLiveRoomOneVsOneActivity.this.mTwoLinesGiftView.updateTopNumber(
                        giftInfo.currentSendNumber);
                  }
                }
              }
            });
          }
        }

        @Override public void onFinished(String roomId) {
          if (StringUtils.isEqual(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId(),
              roomId)) {
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
              @Override public void run() {
                TwoLinesGiftView giftView = VoiceLiveRoomOneVsOneActivity.this.mTwoLinesGiftView;
                if (giftView != null) {
                  giftView.hideTop();
                }
              }
            });
          }
        }

        @Override public void onNewGift(String roomId, final VelleriaSendGiftInfo giftInfo) {
          if (StringUtils.isEqual(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId(),
              roomId)) {
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
              @Override public void run() {
                if (giftInfo != null) {
                  TwoLinesGiftView giftView = VoiceLiveRoomOneVsOneActivity.this.mTwoLinesGiftView;
                  if (giftView != null) {
                    if (!giftView.isShown()) {
                      VoiceLiveRoomOneVsOneActivity.this.mTwoLinesGiftView.setVisibility(
                          View.VISIBLE);
                    }
                    VoiceLiveRoomOneVsOneActivity.this.mTwoLinesGiftView.showTop(
                        giftInfo.senderFaceUrl, giftInfo.senderName, giftInfo.receiverName,
                        giftInfo.giftFaceUrl, giftInfo.currentSendNumber);
                  }
                }
              }
            });
          }
        }
      };

  public SendingQueueManager.QueueListener secondLineGiftListener =
      new SendingQueueManager.QueueListener() {
        @Override public void onNumberChanged(String roomId, final VelleriaSendGiftInfo giftInfo) {
          if (StringUtils.isEqual(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId(),
              roomId)) {
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
              @Override public void run() {
                if (giftInfo != null) {
                  VoiceLiveRoomOneVsOneActivity.this.mTwoLinesGiftView.updateBottomNumber(
                      giftInfo.currentSendNumber);
                }
              }
            });
          }
        }

        @Override public void onFinished(String roomId) {
          if (StringUtils.isEqual(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId(),
              roomId)) {
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
              @Override public void run() {
                VoiceLiveRoomOneVsOneActivity.this.mTwoLinesGiftView.hideBottom();
              }
            });
          }
        }

        @Override public void onNewGift(String roomId, final VelleriaSendGiftInfo giftInfo) {
          if (StringUtils.isEqual(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId(),
              roomId)) {
            VoiceLiveRoomOneVsOneActivity.this.runOnUiThread(new Runnable() {
              @Override public void run() {
                if (giftInfo != null) {
                  VoiceLiveRoomOneVsOneActivity.this.mTwoLinesGiftView.showBottom(
                      giftInfo.senderFaceUrl, giftInfo.senderName, giftInfo.receiverName,
                      giftInfo.giftFaceUrl, giftInfo.currentSendNumber);
                }
              }
            });
          }
        }
      };

  // Time of the last successful send, keyed by sender_receiver_giftId
  public HashMap<String, Long> userJoinTimes = new HashMap<>();
  // Running send count, keyed by sender_receiver_giftId
  public HashMap<String, Integer> userWarnCounts = new HashMap<>();

  public static RtmChannelListener getChannelListener(
      VoiceLiveRoomOneVsOneActivity voiceLiveRoomOneVsOneActivity) {
    return voiceLiveRoomOneVsOneActivity.channelListener;
  }

  /**
   * Returns the dialog it stored so callers can chain on it.
   */
  public static Dialog setCurrentDialog(
      VoiceLiveRoomOneVsOneActivity voiceLiveRoomOneVsOneActivity, Dialog dialog) {
    voiceLiveRoomOneVsOneActivity.currentDialog = dialog;
    return dialog;
  }

  private void sendTopicChangedMessage(String topic) {
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("title", topic);
      String data = jsonObject.toString();
      // Command 201 carries the new title as JSON. A readable text message follows for the chat
      // list.
      RtmMsg cmdMessage = CmdMessageFactory.getInstance()
          .createCmdMessage(201, data, isCohosting, isBusy, roomInfo, enterData);
      String cmdMessageStr = gson.toJson(cmdMessage, RtmMsg.class);
      RtmManager.getInstance().sendChannelMessage(cmdMessageStr);
      final RtmMsg textMessage = RtmMessageFactory.getInstance()
          .createTextMessage("修改了圆桌话题", isCohosting, isBusy, roomInfo, enterData);
      RtmManager.getInstance().sendChatMessage(gson.toJson(textMessage, RtmMsg.class), true);
      runOnUiThread(new Runnable() {
        @Override public void run() {
          // The text message is added to the local list as well as being sent to the channel.
          VoiceLiveRoomOneVsOneActivity.this.mMessageList.addMessage(textMessage);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Broadcasts the gift as a chat message and adds it to the local list on the UI thread.
   */
  private void sendGiftMessage(VelleriaSendGiftInfo giftInfo) {
    RtmMsg.FromUserBean fromUser = RtmMessageFactory.getInstance()
        .createFromUser(isCohosting, isBusy, roomInfo, enterData);
    final RtmMsg giftMessage = RtmMessageFactory.getInstance().createGiftMessage(giftInfo, fromUser);
    RtmManager.getInstance().sendChatMessage(gson.toJson(giftMessage, RtmMsg.class), true);
    runOnUiThread(new Runnable() {
      @Override public void run() {
        VoiceLiveRoomOneVsOneActivity.this.mMessageList.addMessage(giftMessage);
      }
    });
  }

  public static boolean isCohosting(VoiceLiveRoomOneVsOneActivity voiceLiveRoomOneVsOneActivity) {
    return voiceLiveRoomOneVsOneActivity.isCohosting;
  }

  /**
   * Same effect as exitRoomStatic: both only dismiss the current dialog.
   */
  public static void exitRoomAction(
      VoiceLiveRoomOneVsOneActivity voiceLiveRoomOneVsOneActivity) {
    voiceLiveRoomOneVsOneActivity.dismissDialog();
  }

  /**
   * Broadcasts a seat change with command 9, then applies it locally through occupySeat.
   */
  private void sendSeatInfo(int countDown, boolean isTimeLimit, int seatIndex, int seatStatus,
      RtmMsg.FromUserBean seatUser) {
    SeatInfo seatInfo = new SeatInfo();
    seatInfo.setCountDown(countDown);
    seatInfo.setTimeLimit(isTimeLimit);
    seatInfo.setSeatIndex(seatIndex);
    seatInfo.setSeatStatus(seatStatus);

    // The room-wide mute state is copied onto both the seat and its user, so the seat joins muted
    // when the room is all muted.
    seatInfo.setMuted(enterData.isAllMute());
    seatUser.setMute(enterData.isAllMute());
    seatInfo.setSeatUser(seatUser);
    String seatInfoStr = gson.toJson(seatInfo, SeatInfo.class);
    RtmMsg cmdMessage = CmdMessageFactory.getInstance()
        .createCmdMessage(9, seatInfoStr, isCohosting, isBusy, roomInfo, enterData);
    // The channel message is sent before the local seat is updated.
    RtmManager.getInstance().sendChannelMessage(gson.toJson(cmdMessage, RtmMsg.class));
    occupySeat(seatIndex, seatInfo);
  }

  /**
   * Only one gift request may run at a time. The flag is set before the request and cleared in
   * both callbacks, so a tap during a pending send only shows a toast. Any path that returns early
   * after the set must also clear it, or sending stays blocked.
   */
  private void sendGift(final VelleriaSendGiftInfo giftInfo) {
    if (roomActive2.get()) {
      ToastUtils.show("手速好快呀");
      return;
    }
    roomActive2.set(true);
    // The key is built from sender name, receiver name and gift id, not uids. Both maps below use
    // this key.
    final String KEY = giftInfo.senderName + "_" + giftInfo.receiverName + "_" + giftInfo.giftId;
    Long curTime = userJoinTimes.get(KEY);
    // A repeat send within 5 seconds continues the previous count
    if (curTime != null && curTime > 0L && System.currentTimeMillis() - curTime < 5000L) {
      Integer count = userWarnCounts.get(KEY);
      // Example: the last success for this key was 3 seconds ago with a stored count of 3. This
      // send starts at 3 and becomes 4 on success. After more than 5 seconds, or with no entry, it
      // starts at 0 and becomes 1.
      giftInfo.currentSendNumber = count != null ? count : 0;
    } else {
      giftInfo.currentSendNumber = 0;
    }

    // Request id is the room id followed by the current millis, e.g. room "r1" at 123456 ms gives
    // "r1123456". Two sends in the same millisecond would share an id.
    String request = roomInfo.getRoomId() + System.currentTimeMillis();
    GiftSendApi.giveGifts(giftInfo.senderIdentity, giftInfo.senderUid, giftInfo.senderName,
        giftInfo.senderFaceUrl, request, giftInfo.giftId, 1, roomInfo.getRoomId(),
        giftInfo.receiverFaceUrl, giftInfo.receiverIdentity, giftInfo.receiverUid,
        giftInfo.receiverName, new GiftSendApi.Callback() {
          // A failed send leaves the time and count maps untouched, so the next send within the
          // window continues the old count.
          @Override public void onError(ApiException error) {
            if (error != null) {
              ToastUtils.show(error.getMessage());
            }
            getRoomActiveFlag().set(false);
          }

          @Override public void onSuccess(GiftGiveGiftsBean.DataBean result) {
            // A null result is treated as no success: nothing is counted or shown, but the busy
            // flag is still cleared below.
            if (result != null) {
              // The count is bumped before it is stored and enqueued, so the stored value and the
              // on-screen number are the same.
              giftInfo.currentSendNumber++;
              getUserJoinTimes(VoiceLiveRoomOneVsOneActivity.this).put(KEY,
                  System.currentTimeMillis());
              getUserWarnCounts(VoiceLiveRoomOneVsOneActivity.this).put(KEY,
                  giftInfo.currentSendNumber);
              setGoldBalance(VoiceLiveRoomOneVsOneActivity.this, result.getBalance());
              SendingQueueManager.getInstance()
                  .enqueue(getRoomInfo(VoiceLiveRoomOneVsOneActivity.this).getRoomId(), giftInfo);
              sendGiftToRoom(VoiceLiveRoomOneVsOneActivity.this, giftInfo);
              getGiftsDialog(VoiceLiveRoomOneVsOneActivity.this).updateBalance(
                  getGoldBalance(VoiceLiveRoomOneVsOneActivity.this));
              // Analytics failures are swallowed so they cannot undo a send that already went
              // through.
              try {
                Map<String, Object> map = new HashMap<>();
                map.put("1v1_pub_room_action", "1v1_pub_send_gift_success");
                AnalyticsTracker.getInstance().trackObjectEvent("chat_event", map);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
            getRoomActiveFlag().set(false);
          }
        });
  }

  public static void updateRtmAttributesStatic(
      VoiceLiveRoomOneVsOneActivity voiceLiveRoomOneVsOneActivity) {
    voiceLiveRoomOneVsOneActivity.updateRtmAttributes();
  }

  public static void exitRoomStatic(VoiceLiveRoomOneVsOneActivity voiceLiveRoomOneVsOneActivity) {
    voiceLiveRoomOneVsOneActivity.dismissDialog();
  }

  /**
   * Closes or leaves the room depending on isCohosting. audioMuted is handed to setAudioMuted on
   * each completion path.
   */
  private void closeRoom(final boolean audioMuted) {
    // Pending handler messages are removed first so the 30 second repeat stops before the room is
    // closed or left.
    Handler handler = this.handler;
    if (handler != null) {
      // guestSeatCode is removed on its own before everything is cleared.
      handler.removeMessages(guestSeatCode);
      this.handler.removeCallbacksAndMessages(null);
    }

    if (isCohosting) {
      try {
        releaseHandler();
        // Only the cohosting side closes the room; everyone else takes the leave path below.
        LiveCloseRoomRequest.closeLiveRoom(roomInfo.getRoomId(),
            new LiveCloseRoomRequest.LiveCloseRoomCallback() {
              @Override public void onError(ApiException error) {
                if (error != null) {
                  ToastUtils.show(error.getMessage());
                  // Besides success, only error code 4112 goes on to setAudioMuted. Any other
                  // close error only shows a toast.
                  if (error.getCode() == 4112) {
                    setAudioMuted(VoiceLiveRoomOneVsOneActivity.this, audioMuted);
                  }
                }
              }

              @Override public void onSuccess(LiveCloseRoomBean.DataBean result) {
                Logger.debug("VoiceLiv_debug", "LiveCloseRoomRequest result:" + result.toString());
                setCloseRoomData(VoiceLiveRoomOneVsOneActivity.this, result);
                setAudioMuted(VoiceLiveRoomOneVsOneActivity.this, audioMuted);
              }
            });
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      try {
        LiveRoomOutApi.leaveRoom(roomInfo.getRoomId(), new LiveRoomOutApi.LiveRoomOutCallback() {
          // Leave errors still call setAudioMuted, so leaving goes ahead even when the request
          // fails.
          @Override public void onError(ApiException error) {
            if (error != null) {
              ToastUtils.show(error.getMessage());
            }
            setAudioMuted(VoiceLiveRoomOneVsOneActivity.this, audioMuted);
          }

          @Override public void onSuccess(Boolean result) {
            Logger.debug("VoiceLiv_debug", "LiveRoomOutRequest result:" + result.toString());
            setAudioMuted(VoiceLiveRoomOneVsOneActivity.this, audioMuted);
          }
        });
      } catch (Exception e) {
        e.printStackTrace();
        // If starting the leave request throws, leaveRoom is called directly so the exit still
        // happens.
        leaveRoom(audioMuted);
      }
    }
  }

  /**
   * Publishes this user's profile as local RTM attributes. All six are sent together.
   */
  private void updateRtmAttributes() {
    List<RtmAttribute> attList = new ArrayList<>();
    RtmAttribute nickName = new RtmAttribute();
    nickName.setKey("nickName");
    nickName.setValue(enterData.getUserName());
    attList.add(nickName);

    RtmAttribute tempName = new RtmAttribute();
    tempName.setKey("tempName");
    tempName.setValue(UserSession.getInstance().getUserCode());
    attList.add(tempName);

    RtmAttribute room = new RtmAttribute();
    room.setKey("identity");
    room.setValue(enterData.getIdentity());
    attList.add(room);

    RtmAttribute avatar = new RtmAttribute();
    avatar.setKey("avatar");
    avatar.setValue(enterData.getAvatorUrl());
    attList.add(avatar);

    RtmAttribute agoraId = new RtmAttribute();
    agoraId.setKey("agoraId");
    agoraId.setValue(enterData.getAgoraId());
    attList.add(agoraId);

    RtmAttribute role = new RtmAttribute();
    role.setKey("liveRole");
    // liveRole is "0" while cohosting and "1" otherwise.
    role.setValue(isCohosting ? "0" : "1");
    attList.add(role);

    RtmManager.getInstance().setLocalUserAttributes(attList, null);
  }

  public static void stopTimersStatic(
      VoiceLiveRoomOneVsOneActivity voiceLiveRoomOneVsOneActivity) {
    voiceLiveRoomOneVsOneActivity.stopTimers();
  }

  public static void updateSpeakerStatic(
      VoiceLiveRoomOneVsOneActivity voiceLiveRoomOneVsOneActivity, boolean mute) {
    voiceLiveRoomOneVsOneActivity.requestUserMute(mute);
  }

  private void setSoundEffect() {
    // Pitch, equalization and reverb are set on the shared RTC engine, so they change the voice
    // for every later use of that engine.
    RtcManager.getInstance().getEngine().setLocalVoicePitch(0.8);
    RtcManager.getInstance().getEngine().setLocalVoiceEqualization(6, -3);
    RtcManager.getInstance().getEngine().setLocalVoiceReverb(1, 7);

    // A failing analytics call leaves the sound effect applied.
    try {
      Map<String, Object> map = new HashMap<>();
      map.put("1v1_pub_room_action", "sound_effect");
      AnalyticsTracker.getInstance().trackObjectEvent("chat_event", map);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
