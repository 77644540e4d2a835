/*
 * Turns match and audio-call payloads from push messages or scheme links into UI: a
 * VoiceCallResponseDialog over the current activity for match requests, or VoiceChatViewActivity
 * for accepted calls. Each handle method first returns if the user is not logged in. The variants
 * taking a createTime argument silently drop events older than 60 seconds and cancel their
 * notification; the scheme variants read createTime from the payload, toast when it has expired
 * and return while a call screen is running. Accepted calls all end in startVoiceCall, which
 * checks the rtc block, decodes its nested matchResult JSON and passes VoiceCallParams to the call
 * activity in a Bundle.
 */
package app.chat;

import app.dialog.VoiceCallResponseDialog;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velleria.base.http.api.apibeans.AudioCallAccessBackMatchResut;
import com.velleria.base.http.api.apibeans.AudioCallAccessBackPush;
import com.velleria.base.http.api.apibeans.AudioCallAccessBackPushFromScheme;
import com.velleria.base.http.api.apibeans.PushTypeMatchProUser;
import com.velleria.home.mediacall.voice.VoiceCallParams;
import com.velleria.home.mediacall.voice.VoiceChatViewActivity;

import app.prefs.UserSession;
import app.rtc.RtcManager;

import util.AppContext;
import util.Logger;
import util.ResourceUtils;
import util.StringUtils;

import toast.ToastUtils;

import org.json.JSONObject;

public class PushEventHandler {
    public static final String logTag = "xg.test";

    /**
     * Built when the class loads, so it binds to the Looper of that thread; used only to delay the
     * match dialog.
     */
    public static Handler handler = new Handler();

    /**
     * Scheme path for match acceptances: the payload carries its own createTime and an rtc field
     * holding JSON text.
     */
    public static void handleMatchProUserAcceptScheme(JSONObject jsondata) {
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        // 防止多次多次打开多次通话界面
        if (VoiceChatViewActivity.isRunning) {
            return;
        }

        Gson gson = new Gson();
        AudioCallAccessBackPushFromScheme pushTypeMatchProUser = null;
        try {
            pushTypeMatchProUser = gson.fromJson(jsondata.toString(), AudioCallAccessBackPushFromScheme.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A createTime of 0 skips the age check; otherwise anything older than 60000 ms, e.g.
        // created 61000 ms ago, shows an expiry toast and stops.
        if (pushTypeMatchProUser != null) {
            if (pushTypeMatchProUser.getCreateTime() > 0) {
                long sub = System.currentTimeMillis() - pushTypeMatchProUser.getCreateTime();
                if (sub > 60000) {
                    ToastUtils.show("超时未接,通话已过期");
                    return;
                }
            }
        }
        // If parsing failed above, pushTypeMatchProUser is null and the first getter throws; the
        // catch logs it and no call starts.
        try {
            AudioCallAccessBackPush audioCallAccessBackPush = new AudioCallAccessBackPush();
            audioCallAccessBackPush.setCreateTime(pushTypeMatchProUser.getCreateTime());
            audioCallAccessBackPush.setPushType(pushTypeMatchProUser.getPushType());

            String rtc = pushTypeMatchProUser.getRtc();
            // rtc is nested JSON text; a null rtc makes Gson return null, which startVoiceCall
            // rejects with a toast.
            AudioCallAccessBackPush.RtcBean rtcBean = gson.fromJson(rtc, AudioCallAccessBackPush.RtcBean.class);
            audioCallAccessBackPush.setRtc(rtcBean);
            startVoiceCall(audioCallAccessBackPush);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(logTag, "handleMatchProUserAccepteEvent :" + e.getMessage());
        }
    }

    /**
     * Push path: createTime comes from the caller in milliseconds. Events older than 60000 ms and
     * logged-out users are dropped silently, with no toast.
     */
    public static void handleMatchProUserAccept(JSONObject jsondata, long createTime) {
        Logger.debug(logTag, "handleMatchProUserAccepteEvent hasLogin： " + UserSession.getInstance().isLoggedIn());
        Logger.debug(logTag, "handleMatchProUserAccepteEvent time distance： " + (System.currentTimeMillis() - createTime));
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        if (System.currentTimeMillis() - createTime > 60000) {
            return;
        }
        NotificationManager nm = (NotificationManager) ResourceUtils.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(101);
        }
        // Only JsonSyntaxException is caught here; other exceptions raised in startVoiceCall reach
        // the caller.
        try {
            Gson gson = new Gson();
            AudioCallAccessBackPush pushTypeMatchProUser = gson.fromJson(jsondata.toString(), AudioCallAccessBackPush.class);
            startVoiceCall(pushTypeMatchProUser);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Logger.debug(logTag, "handleMatchProUserAccepteEvent :" + e.getMessage());
        }
    }

    /**
     * Login is checked now, but parsing, the activity lookup and the dialog happen 2000 ms later
     * on the handler's thread, against whichever activity is current then. Any failure in that
     * step is caught and logged.
     */
    public static void handleMatchProUserDelayed(JSONObject jsondata) {
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Gson gson = new Gson();
                    PushTypeMatchProUser pushTypeMatchProUser = gson.fromJson(jsondata.toString(), PushTypeMatchProUser.class);

                    // matchResult is itself JSON text, so it is parsed a second time into
                    // MatchResultBean.
                    PushTypeMatchProUser.MatchResultBean resultBean = gson.fromJson(pushTypeMatchProUser.getMatchResult(), PushTypeMatchProUser.MatchResultBean.class);

                    VoiceCallResponseDialog voiceCallResoponseDialog = new VoiceCallResponseDialog(AppContext.getInstance().getCurrentActivity());
                    voiceCallResoponseDialog.showWithData(pushTypeMatchProUser.getTaskId(), pushTypeMatchProUser.getMatchUserId(), resultBean.getUserName(), resultBean.getAvator(), resultBean.getTempUserName(), resultBean.getFromUserIdentity(), resultBean.getTagId(), resultBean.getTimeExpired());
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.debug(logTag, "handleMatchProUserEvent :" + e.getMessage());
                }
            }
        }, 2000);
    }

    /**
     * Immediate form of handleMatchProUserDelayed, with the same 60000 ms age check and
     * notification 100 cleared first. It has no try block, so bad JSON or a missing matchResult
     * (which makes resultBean null) throws to the caller.
     */
    public static void handleMatchProUser(JSONObject jsondata, long createTime) {
        Logger.debug(logTag, "handleMatchProUserEvent hasLogin： " + UserSession.getInstance().isLoggedIn());
        Logger.debug(logTag, "handleMatchProUserEvent time distance： " + (System.currentTimeMillis() - createTime));
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        if (System.currentTimeMillis() - createTime > 60000) {
            return;
        }
        NotificationManager nm = (NotificationManager) ResourceUtils.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(100);
        }
        Gson gson = new Gson();
        PushTypeMatchProUser pushTypeMatchProUser = gson.fromJson(jsondata.toString(), PushTypeMatchProUser.class);

        PushTypeMatchProUser.MatchResultBean resultBean = gson.fromJson(pushTypeMatchProUser.getMatchResult(), PushTypeMatchProUser.MatchResultBean.class);
        VoiceCallResponseDialog voiceCallResoponseDialog = new VoiceCallResponseDialog(AppContext.getInstance().getCurrentActivity());
        voiceCallResoponseDialog.showWithData(pushTypeMatchProUser.getTaskId(), pushTypeMatchProUser.getMatchUserId(), resultBean.getUserName(), resultBean.getAvator(), resultBean.getTempUserName(), resultBean.getFromUserIdentity(), resultBean.getTagId(), resultBean.getTimeExpired());
    }

    /**
     * Same flow as handleMatchProUserAcceptScheme, except that rtc is read straight from jsondata.
     */
    public static void handleUserAudioAcceptScheme(JSONObject jsondata) {
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }

        // 防止多次多次打开多次通话界面
        if (VoiceChatViewActivity.isRunning) {
            return;
        }
        Gson gson = new Gson();

        AudioCallAccessBackPushFromScheme pushTypeMatchProUser = null;
        try {
            String ss = jsondata.toString();
            pushTypeMatchProUser = gson.fromJson(ss, AudioCallAccessBackPushFromScheme.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (pushTypeMatchProUser != null && pushTypeMatchProUser.getCreateTime() > 0) {
            long sub = System.currentTimeMillis() - pushTypeMatchProUser.getCreateTime();
            if (sub > 60000) {
                ToastUtils.show("超时未接,通话已过期");
                return;
            }
        }

        try {
            AudioCallAccessBackPush audioCallAccessBackPush = new AudioCallAccessBackPush();
            audioCallAccessBackPush.setCreateTime(pushTypeMatchProUser.getCreateTime());
            audioCallAccessBackPush.setPushType(pushTypeMatchProUser.getPushType());

            // getString throws JSONException when rtc is absent; the catch logs it and no call
            // starts.
            String rtc = jsondata.getString("rtc");
            AudioCallAccessBackPush.RtcBean rtcBean = gson.fromJson(rtc, AudioCallAccessBackPush.RtcBean.class);
            audioCallAccessBackPush.setRtc(rtcBean);
            startVoiceCall(audioCallAccessBackPush);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(logTag, "handleUserAudioAccepteEvent :" + e.getMessage());
        }
    }

    /**
     * Push path for audio calls; besides the checks of handleMatchProUserAccept, it clears
     * notification 102 and, when CallStateManager already tracks the payload's channel, sets that
     * channel's state to false before startVoiceCall runs, so the update happens even if the call
     * is then refused.
     */
    public static void handleUserAudioAccept(JSONObject jsondata, long createTime) {
        Logger.debug(logTag, "handleUserAudioAccepteEvent hasLogin： " + UserSession.getInstance().isLoggedIn());
        Logger.debug(logTag, "handleUserAudioAccepteEvent time distance： " + (System.currentTimeMillis() - createTime));
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        if (System.currentTimeMillis() - createTime > 60000) {
            return;
        }
        NotificationManager nm = (NotificationManager) ResourceUtils.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(102);
        }
        try {
            Gson gson = new Gson();
            AudioCallAccessBackPush pushTypeMatchProUser = gson.fromJson(jsondata.toString(), AudioCallAccessBackPush.class);
            if (pushTypeMatchProUser != null && pushTypeMatchProUser.getRtc() != null && !StringUtils.isEmpty(pushTypeMatchProUser.getRtc().getChannelName())) {
                if (CallStateManager.getInstance().containsChannel(pushTypeMatchProUser.getRtc().getChannelName())) {
                    CallStateManager.getInstance().setChannelState(pushTypeMatchProUser.getRtc().getChannelName(), false);
                }
            }
            startVoiceCall(pushTypeMatchProUser);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Logger.debug(logTag, "handleUserAudioAccepteEvent :" + e.getMessage());
        }
    }

    /**
     * Checks run in order: an active RtcManager engine, a missing payload or rtc, and an
     * unparseable matchResult each show a toast and stop; a match naming the current user stops
     * silently. Otherwise it fills VoiceCallParams and opens VoiceChatViewActivity.
     */
    public static void startVoiceCall(AudioCallAccessBackPush pushTypeMatchProUser) {
        // 0.如果是聊天室进入,提示后直接返回
        if (RtcManager.getInstance().getEngine() != null) {
            ToastUtils.show("有语音电话呼叫，您当前正在聊天室，无法接通");
            return;
        }

        if (pushTypeMatchProUser == null || pushTypeMatchProUser.getRtc() == null) {
            ToastUtils.show("匹配参数错误");
            return;
        }
        Gson gson = new Gson();
        AudioCallAccessBackMatchResut callAccessBackMatchResut = null;
        try {
            callAccessBackMatchResut = gson.fromJson(pushTypeMatchProUser.getRtc().getMatchResult(), AudioCallAccessBackMatchResut.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callAccessBackMatchResut == null) {
            ToastUtils.show("匹配参数错误");
            return;
        }
        // 如果是自己,不处理
        if (StringUtils.equals(callAccessBackMatchResut.getUserId(), UserSession.getInstance().getAvailableUserId())) {
            return;
        }

        // 开启通话界面
        int agoruUid;
        try {
            // A missing or non-numeric agoraUserId becomes 0.
            agoruUid = Integer.valueOf(pushTypeMatchProUser.getRtc().getAgoraUserId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            agoruUid = 0;
        }
        String channelName = pushTypeMatchProUser.getRtc().getChannelName();
        String token = pushTypeMatchProUser.getRtc().getToken();

        VoiceCallParams voiceCallParams = new VoiceCallParams();
        voiceCallParams.setChannelName(channelName);
        voiceCallParams.setOptionalUid(agoruUid);
        voiceCallParams.setToken(token);
        voiceCallParams.setBelongConsultSlide(false);
        voiceCallParams.setMatchedUserAvatar(callAccessBackMatchResut.getAvator());
        // Defaults to 1 when fromUserIdentity is missing or not numeric.
        int fromUserIdentity = 1;
        try {
            fromUserIdentity = Integer.valueOf(callAccessBackMatchResut.getFromUserIdentity());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        voiceCallParams.setMatchedUserIdentity(fromUserIdentity);
        voiceCallParams.setMatchedUserName(callAccessBackMatchResut.getUserName());
        voiceCallParams.setMatchedUserTempName(callAccessBackMatchResut.getTempUserName());
        voiceCallParams.setMatchedUserId(callAccessBackMatchResut.getUserId());
        voiceCallParams.setTradeNumber(callAccessBackMatchResut.getTaskId());

        voiceCallParams.setReducedOrderTime(callAccessBackMatchResut.getTimeExpired());

        // Needs a current activity from AppContext; both the intent and startActivity use it.
        Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), VoiceChatViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("voiceCallParams", voiceCallParams);
        intent.putExtras(bundle);
        AppContext.getInstance().getCurrentActivity().startActivity(intent);
    }
}
