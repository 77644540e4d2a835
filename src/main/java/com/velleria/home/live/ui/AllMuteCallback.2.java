package com.velleria.home.live.ui;

import static com.velleria.home.live.ui.VoiceLiveRoomOneVsOnePrivateActivity.*;

import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.RtmMsg;

import app.api.request.LiveRoomModifyRequest;
import app.chat.message2.CmdMessageFactory;
import app.rtc.RtmManager;

import toast.ToastUtils;

public class AllMuteCallback implements LiveRoomModifyRequest.LiveRoomModifyCallback {
  public final VoiceLiveRoomOneVsOnePrivateActivity activity;
  public final boolean allMute;
  
  public AllMuteCallback(VoiceLiveRoomOneVsOnePrivateActivity activity, boolean allMute) { this.activity = activity; this.allMute = allMute; }
  
  @Override
  public void onError(ApiException e) {
    if (e != null) ToastUtils.show(e.getMessage());
  }
  
  @Override
  public void onSuccess(Boolean allMapped) {
    if (allMapped) {
      // Stored state is updated only after the server confirms, so a rejected request leaves the
      // local flag unchanged.
      getEnterData(activity).setAllMute(allMute);
      if (allMute) ToastUtils.show("全场静麦（桌主除外）模式开启");
      else ToastUtils.show("全场静麦（桌主除外）模式关闭");
      // View changes are posted to the UI thread because this callback may arrive off it.
      activity.runOnUiThread(new MuteAllUiRunnable(this));
      // 103: all muted, 102: all unmuted
      int _type = 102;
      if (allMute) _type = 103;
      RtmMsg msg = CmdMessageFactory.getInstance().createCmdMessage(_type, "", isOwner(activity), isOnMic(activity), getRoomInfo(activity), getEnterData(activity));
      RtmManager.getInstance().sendChannelMessage(getGson(activity).toJson(msg, RtmMsg.class));
    } else ToastUtils.show("提交失败 请稍后再试");
  }
}
