package com.velleria.home.live.ui;

import android.app.Dialog;
import android.media.MediaPlayer;
import androidx.emoji.widget.EmojiEditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.LiveAddBlackListBean;
import com.velleria.base.http.api.apibeans.LiveInvitedBean;
import com.velleria.base.http.api.apibeans.LiveRoomApplyListBean;
import com.velleria.base.http.api.apibeans.LiveRoomAudienceListBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.UserMiniProfileBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.AbsLiveActivity;
import com.velleria.home.R;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.struct.SeatCmdBean;
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOnePrivate;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import app.dialog.VoiceEffectDialog;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmAttribute;

import java.util.ArrayList;
import java.util.List;

import voice.live.AudienceListPage;
import voice.live.LiveHosterListPage;
import voice.live.ShareDialog;
import app.chat.message2.CmdMessageFactory;
import app.chat.message2.RtmMessageFactory;
import org.json.JSONObject;

import app.api.request.InviteCohostRequest;
import app.api.request.LiveAddBlackListApi;
import app.api.request.LiveApplyListApi;
import app.api.request.LiveMuteApi;
import app.api.request.LiveRoomModifyRequest;
import app.api.request.LiveStopCohostApi;
import app.rtc.RtmManager;
import app.prefs.UserSession;
import toast.ToastUtils;
import util.Logger;
import util.StringUtils;

@Route(path = "/live/voice_1v1_private_room")
public class VoiceLiveRoomOneVsOnePrivateActivity extends AbsLiveActivity {
    public static final String VOICE_LIVE_DATA_ME_KEY = "voice_live_data_me";
    public static final String VOICE_LIVE_DATA_ORDER_KEY = "voice_live_data_order";
    public static final String VELLERIA_MONEY_TOTAL_KEY = "velleria_money_total";

    public static LiveRoomListBean.ListBean currentRoom;
    public static boolean isRoomLoaded;

    public boolean isHost;
    public boolean isSpeaking;
    public LiveRoomListBean.ListBean roomInfo;
    public LiveRoomEnterDataBean enterData;
    public LiveHosterListPage applyQueueDialog;
    public VoiceEffectDialog voiceEffectDialog;
    public MediaPlayer mediaPlayer;
    public ShareDialog giftPanel;
    public long startTime;
    public boolean hasEnterData;
    public boolean hasSeatList;
    public boolean isInitialized;

    @BindView(R.id.zhubo_panel_view)
    public ChatRoomHostPanelOneVsOnePrivate mHostPanel;
    @BindView(R.id.messageview)
    public OneVsOneRoomMessageList mMessageList;

    public Gson gson = new Gson();
    public CoreService.Role role = CoreService.Role.audience;
    public List<Seat> seats = new ArrayList<>(2);
    public int selectedSeat = 0;

    public static void reloadRoom2(VoiceLiveRoomOneVsOnePrivateActivity context){
        context.dismissDialog();
    }

    /**
     * 移出房间
     * */
    private  void kickAudience(final LiveRoomAudienceListBean.ListBean audience, final int index){
        LiveRoomAudienceListBean.ListBean user=audience;
        // The dialog is built on the UI thread so kickAudience can be called from a network or RTM
        // callback thread.
        VoiceLiveRoomOneVsOnePrivateActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String tips = String.format("将用户（%s）踢出房间", user.getUserName());
                // setProgressDialog keeps a reference to the confirm dialog so a later
                // dismissDialog call can close it; the first Runnable runs on cancel and the
                // second on confirm.
                setProgressDialog(VoiceLiveRoomOneVsOnePrivateActivity.this, VoiceLiveRoomOneVsOnePrivateActivity.showConfirmDialog(VoiceLiveRoomOneVsOnePrivateActivity.this, "提示", tips, "取消", "确认", new Runnable() {
                    @Override
                    public void run() {
                        refreshRoomStateA(VoiceLiveRoomOneVsOnePrivateActivity.this);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        // Only the confirm branch notifies the peer, blacklists the user and drops
                        // the audience row; cancelling just refreshes state.
                        refreshRoomStateB(VoiceLiveRoomOneVsOnePrivateActivity.this);
                        // Command 200 is sent point to point to the kicked user's agoraId, not to
                        // the channel, so only that client receives it.
                        RtmMsg message = CmdMessageFactory.getInstance().createCmdMessage(200, "", isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this), isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this), getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this), getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                        RtmManager.getInstance().sendPeerMessage(user.getAgoraId(), getGson(VoiceLiveRoomOneVsOnePrivateActivity.this).toJson(message,RtmMsg.class), new ResultCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                ToastUtils.showShort("用户已被踢出房间");
                            }

                            @Override
                            public void onFailure(ErrorInfo errorInfo) {
                                ToastUtils.showShort("请求失败 请稍后再试");
                            }
                        });
                        // 将用户加入本房间黑名单
                        LiveAddBlackListApi.addBlackList(audience.getUserId(), getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getRoomId(), new LiveAddBlackListApi.AddBlackListCallback() {
                            @Override
                            public void onSuccess(LiveAddBlackListBean.DataBean data) {

                            }

                            @Override
                            public void onError(ApiException ex) {

                            }
                        });
                        // The audience row is removed by position, so index must still match the
                        // list the host tapped; if the list changed in between, a different row is
                        // removed.
                        if (getSeatManager(VoiceLiveRoomOneVsOnePrivateActivity.this) != null) {
                            getSeatManager(VoiceLiveRoomOneVsOnePrivateActivity.this).removeAudience(index);
                        }
                    }
                }));
            }
        });
    }

    /**
     * 邀请主播连麦
     * */
    private void sendInvite(String uid) {
        // The invite is first recorded on the server, and the RTM command 1 goes only to the
        // agoraId the server returns; a null result or an empty agoraId counts as a failed invite.
        InviteCohostRequest.inviteCohost(roomInfo.getRoomId(), uid, 1,
                new InviteCohostRequest.InviteCohostListener() {
                    @Override
                    public void onError(ApiException ex) {
                        // ex may be null here, in which case no message is shown.
                        if (ex != null) {
                            ToastUtils.showShort(ex.getMessage());
                        }
                    }
                    @Override
                    public void onSuccess(LiveInvitedBean.DataBean data) {
                        if (data != null) {
                            if (StringUtils.isNotEmpty(data.getAgoraId())) {
                                RtmMsg rtmMessage = CmdMessageFactory.getInstance().createCmdMessage(1, "", isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this),  isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this), getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this), getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                                RtmManager.getInstance().sendPeerMessage(data.getAgoraId(), getGson(VoiceLiveRoomOneVsOnePrivateActivity.this).toJson(rtmMessage,RtmMsg.class), new ResultCallback() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        ToastUtils.showShort("发送邀请成功，等待对方确认");
                                    }

                                    @Override
                                    public void onFailure(ErrorInfo errorInfo) {
                                        ToastUtils.showShort("发送邀请失败");
                                    }
                                });
                            }else {
                                ToastUtils.showShort("发送邀请失败");
                            }
                        }else {
                            ToastUtils.showShort("发送邀请失败");
                        }
                    }
                });
    }

    public static VoiceEffectDialog getChatController(VoiceLiveRoomOneVsOnePrivateActivity context){
        return context.voiceEffectDialog;
    }

    public static boolean isOnMic(VoiceLiveRoomOneVsOnePrivateActivity context){
        return context.isSpeaking;
    }

    public static void refreshSeats(VoiceLiveRoomOneVsOnePrivateActivity context){
        context.checkMicBusy();
    }

    public static CoreService.Role getRole(VoiceLiveRoomOneVsOnePrivateActivity context){
        return context.role;
    }

    public static Dialog  createDialog(final VoiceLiveRoomOneVsOnePrivateActivity context,final String  title,final String tips,final  String cancelBtn,
                                       final String confirmBtn ,final  Runnable  runnableA,final Runnable runnableB){
        return context.showConfirmDialog(title,tips,cancelBtn,confirmBtn,runnableA,runnableB);

    }

    /**
     * A seat with no user has nothing to mute and is ignored silently.
     */
    private void muteSeat(Seat seat, boolean isMute) {
        if (seat == null || seat.getUser() == null) {
            return;
        }

        // Per-seat muting is refused while the whole room is muted, so the room-wide setting
        // always overrides single seats.
        if (enterData.isAllMute()) {
            ToastUtils.showShort("全场静音模式 不允许进行操作");
            return;
        }

        LiveMuteApi.muteUser(roomInfo.getRoomId(), seat.getUser().getUid(), isMute,
                new MuteSeatCallback(this, seat, isMute));
    }

    public static void runSingingVoiceEffect(VoiceLiveRoomOneVsOnePrivateActivity context){
        context.runSingingVoiceEffect();
    }

    public static CoreService.Role setRole(VoiceLiveRoomOneVsOnePrivateActivity context, CoreService.Role role){
        context.role = role;
        return role;
    }

    public static ShareDialog getPanelDialog(VoiceLiveRoomOneVsOnePrivateActivity context){
        return context.giftPanel;
    }

    /**
     * 切换自己麦位的静音状态
     */
    private void setSelfMicState(Seat mic,boolean isMute) {
        if (mic == null || mic.getUser() == null) {
            return;
        }
        LiveMuteApi.muteUser(roomInfo.getRoomId(), enterData.getUserId(), isMute,
                new MuteHostSeatCallback(this, isMute, mic));
    }

    public static void refreshMessageList(VoiceLiveRoomOneVsOnePrivateActivity context){
        context.applyHostVoiceEffect();
    }

    public static boolean setOnMic(VoiceLiveRoomOneVsOnePrivateActivity context,boolean isOn){
        context.isSpeaking = isOn;
        return isOn;
    }

    public static ShareDialog setPanelDialog(VoiceLiveRoomOneVsOnePrivateActivity context,ShareDialog shareDialog){
        context.giftPanel = shareDialog;
        return shareDialog;
    }

    /**
     * Builds a body such as {"roomId":"…","allMute":true}; if JSON building fails, "{}" is still
     * sent, so the request goes out without roomId or allMute.
     */
    private void setAllMute3(final boolean isAllMute) {
        String content;
        try {
            JSONObject json = new JSONObject();
            json.put("roomId", roomInfo.getRoomId());
            json.put("allMute", isAllMute);
            content = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            content = "{}";
        }

        LiveRoomModifyRequest.request(content, new AllMuteCallback(this, isAllMute));
    }

    public static void resetRoom(VoiceLiveRoomOneVsOnePrivateActivity context){
        context.resetVoicePitch();
    }

    public static void reportError(VoiceLiveRoomOneVsOnePrivateActivity context,int errorCode, String message) {
        context.handleError(errorCode, message);
    }

    public static void kickAudience(VoiceLiveRoomOneVsOnePrivateActivity context, LiveRoomAudienceListBean.ListBean audience, int index){
        context.kickAudience(audience, index);
    }

    /**
     * synchronized keeps two callers from starting the shared MediaPlayer at the same time; only
     * the host plays, and any player-state exception is swallowed.
     */
    private synchronized void startMediaPlayer() {
        try {
            if (mediaPlayer != null && isHost) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static LiveRoomListBean.ListBean getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity context){
        return context.roomInfo;
    }

    public static void releaseSeat(VoiceLiveRoomOneVsOnePrivateActivity context,int mSelectedIndex){
        context.releaseSeat(mSelectedIndex);
    }

    public static int getSelectedSeat(VoiceLiveRoomOneVsOnePrivateActivity context){
        return context.selectedSeat;
    }

    /**
     * 退出房间
     * */
    private void removeCohost(int index) {
        // Throws before any request when index is outside seats or that seat has no user; the
        // catch turns this into a no-op.
        try {
            LiveStopCohostApi.stopCohost(roomInfo.getRoomId(), seats.get(index).getUser().getUid(),
                    new LiveStopCohostApi.LiveStopCohostListener() {

                        @Override
                        public void onError(ApiException ex) {
                            if (ex != null) {
                                ToastUtils.showShort(ex.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(Boolean data) {
                            // data is a Boolean and is unboxed here, so a null result from the
                            // server would throw inside the callback.
                            if (data) {
                                Logger.debug("VoiceLiv_debug", "LiveStopCohostRequest result:" + data.toString());
                                // The seat is looked up again by index after the server replies;
                                // if seats changed meanwhile, a different seat is cleared.
                                final Seat seat = seats.get(index);

                                // Command 7 carries the seat index as a string, e.g. seat 1 gives
                                // {"…":"1"}-style JSON built by Gson from SeatCmdBean, and is
                                // broadcast to the whole channel.
                                SeatCmdBean bean = new SeatCmdBean("" + seat.getIndex());
                                String json = getGson(VoiceLiveRoomOneVsOnePrivateActivity.this).toJson(bean, SeatCmdBean.class);

                                RtmMsg message = CmdMessageFactory.getInstance().createCmdMessage(7,  json, isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this), isOnMic(VoiceLiveRoomOneVsOnePrivateActivity.this), getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this), getEnterData(VoiceLiveRoomOneVsOnePrivateActivity.this));
                                String content = getGson(VoiceLiveRoomOneVsOnePrivateActivity.this).toJson(message, RtmMsg.class);
                                RtmManager.getInstance().sendChannelMessage(content);
                                // The local seat is reset to empty, status 0, only after the
                                // channel message is sent; the panel redraw has to run on the UI
                                // thread.
                                seats.get(seat.getIndex()).setUser(null);
                                seats.get(seat.getIndex()).setIndexAndStatus(seat.getIndex(), 0);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mHostPanel.updateSeat(seat.getIndex(), seats.get(seat.getIndex()));
                                        // With the co-host removed, host controls on the panel are
                                        // turned off.
                                        mHostPanel.setHostEnabled(false);
                                    }
                                });
                            } else {
                                ToastUtils.showShort("退出失败 请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static LiveRoomEnterDataBean getEnterData(VoiceLiveRoomOneVsOnePrivateActivity context){
        return context.enterData;
    }

    public static long getStartTime(VoiceLiveRoomOneVsOnePrivateActivity context){
        return context.startTime;
    }

    public static int setSelectedSeat(VoiceLiveRoomOneVsOnePrivateActivity context, int index){
        context.selectedSeat = index;
        return index;
    }

    //发送文本消息
    private void sendRoomMessage() {
        // The text is the fixed MESSAGE_TEXT_ONE constant, not user input.
        final String strcontent = OneVsOneRoomMessageList.MESSAGE_TEXT_ONE;
        RtmMsg rtmMessage = RtmMessageFactory.getInstance().createUserChatMessage(strcontent, isHost, isSpeaking, roomInfo, enterData);
        final String content = gson.toJson(rtmMessage, RtmMsg.class);

        // Sends to the channel first; the local list is updated without waiting for delivery, so
        // the sender sees the message even if sending fails.
        RtmManager.getInstance().sendChannelMessageWithHistory(content,false);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The notice is added before the chat message so it appears above it in the list.
                RtmMsg noticeMsg = RtmMessageFactory.getInstance().createNoticeMessage(OneVsOneRoomMessageList.MESSAGE_TEXT_FOUR);
                mMessageList.addSystemMessage(noticeMsg);
                mMessageList.addChatMessage(rtmMessage);
            }
        });
    }

    public static Gson getGson(VoiceLiveRoomOneVsOnePrivateActivity context){
        return context.gson;
    }

    public static long setStartTime(VoiceLiveRoomOneVsOnePrivateActivity context, long time){
        context.startTime = time;
        return time;
    }

    public static void showPerMinuteCharge(final VoiceLiveRoomOneVsOnePrivateActivity context) {
        context.showPerMinuteCharge();
    }

    /**
     * 同步本地用户属性到 RTM
     * */
    private void setLocalUserAttributes() {
        // These keys are read by other clients from RTM user attributes; renaming one breaks
        // lookups on peers.
        List<RtmAttribute> attributes = new ArrayList<>();
        RtmAttribute nickName = new RtmAttribute();
        nickName.setKey("nickName");
        nickName.setValue(enterData.getUserName());
        attributes.add(nickName);
        RtmAttribute tempName = new RtmAttribute();
        tempName.setKey("tempName");
        tempName.setValue(UserSession.getInstance().getTempName());
        attributes.add(tempName);
        RtmAttribute identity = new RtmAttribute();
        identity.setKey("identity");
        identity.setValue(enterData.getIdentity());
        attributes.add(identity);
        RtmAttribute avatar = new RtmAttribute();
        avatar.setKey("avatar");
        avatar.setValue(enterData.getAvatorUrl());
        attributes.add(avatar);
        RtmAttribute agoraId = new RtmAttribute();
        agoraId.setKey("agoraId");
        agoraId.setValue(enterData.getAgoraId());
        attributes.add(agoraId);
        RtmAttribute liveRole = new RtmAttribute();
        liveRole.setKey("liveRole");
        // liveRole is "0" for the host and "1" for everyone else.
        liveRole.setValue(isHost ? "0" : "1");
        attributes.add(liveRole);
        // A null callback means a failure to set attributes is never reported.
        RtmManager.getInstance().setLocalUserAttributes(attributes, null);
    }

    public static void sendTextMessage2(VoiceLiveRoomOneVsOnePrivateActivity context,EmojiEditText mInputContent){
        context.hideInput(mInputContent);
    }

    public static void onApplyAccepted(VoiceLiveRoomOneVsOnePrivateActivity context, String uid, String identity){
        context.showUserProfile(uid,identity);
    }

    public static void refreshWalletBalance(VoiceLiveRoomOneVsOnePrivateActivity context){
        context.refreshWalletBalance();
    }

    /**
     * 排队申请列表
     * */
    private void showApplyQueueDialog() {
        // The queue dialog and its listeners are created once and reused; later calls only reload
        // the data.
        if (applyQueueDialog == null) {
            (applyQueueDialog = new LiveHosterListPage(this)).setTitleText("排队人数");
            applyQueueDialog.setOnApplyActionListener(new LiveHosterListPage.OnApplyActionListener() {
                // Agree and refuse are accepted but do nothing in this room type.
                @Override
                public void onAgree(LiveRoomApplyListBean.ListBean bean) {
                }

                @Override
                public void onRefuse(LiveRoomApplyListBean.ListBean bean) {
                }
            });
            applyQueueDialog.setOnUserClickListener(new LiveHosterListPage.OnUserClickListener() {
                @Override
                public void onUserClick(LiveRoomApplyListBean.ListBean bean) {
                    // A row without a userId cannot open a profile and is ignored.
                    if (bean != null && StringUtils.isNotEmpty(bean.getUserId())) {
                        onApplyAccepted(VoiceLiveRoomOneVsOnePrivateActivity.this, bean.getUserId(), bean.getIdentity());
                    }
                }
            });
        }
        // Loads the first page, offset 0, with up to 30 applicants; any further applicants are not
        // fetched here.
        LiveApplyListApi.getApplyList(roomInfo.getRoomId(), 0, 30, null, new LiveApplyListApi.ApplyListCallback() {
            @Override
            public void onError(ApiException ex) {
                if (ex != null) {
                    ToastUtils.showShort(ex.getMessage());
                }
            }

            @Override
            public void onSuccess(LiveRoomApplyListBean.DataBean data) {
                // Results go to the co-host helper rather than directly to applyQueueDialog.
                getCohostHelper(VoiceLiveRoomOneVsOnePrivateActivity.this).setData(isOwner(VoiceLiveRoomOneVsOnePrivateActivity.this),
                        getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getUserId(),
                        getRoomInfo(VoiceLiveRoomOneVsOnePrivateActivity.this).getRoomId(),
                        data);
            }
        });
    }

    public static void showProfileDialog(VoiceLiveRoomOneVsOnePrivateActivity context, UserMiniProfileBean.DataBean dataBean){
        context.showProfileDialog(dataBean);
    }

    public static void onUserJoinSeat(VoiceLiveRoomOneVsOnePrivateActivity context,int index, boolean isAudioOn, int status, int role, long uid, RtmMsg.FromUserBean fromUser){
        context.sendSeatUpdate(index,isAudioOn,status,role,uid,fromUser);
    }

    private void tryJoinSeat(RtmMsg.FromUserBean fromUser,boolean isOn) {

        // A negative index means every seat is taken.
        final int index = findEmptySeatIndex();
        if(index < 0) {
            ToastUtils.showLong(String.format("%s 入座失败，已经没有空座位了", fromUser.getUName()));
            return;
        }

        //检测进来的用户是否已经入座了
        if(isUserOnSeat(fromUser.getUid())){
            ToastUtils.showLong(String.format("%s 已经入座了，已经没有空座位了", fromUser.getUName()));
            return;
        }

        // The seat change is only requested here; seats is not changed locally at this point.
        requestSeatChange(index, fromUser,isOn);
    }

}
