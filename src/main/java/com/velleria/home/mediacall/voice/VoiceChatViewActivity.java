/*
 * Runs a one-to-one voice call screen on top of the Agora engine held by RtcManager, with two
 * paths chosen by callParams.isBelongConsultSlide(). On the caller path, a waiting tone plays and
 * the channel is joined at once. On the callee path, a ringtone plays and the channel is joined
 * only when the user accepts. Both paths give up after a one-second-tick timeout. Once two
 * distinct uids have joined, the start of billing is reported through PayConsultTimeApi; on
 * success the in-talk UI appears and a talk timer counts down the ordered time. Every ending
 * (hang-up button, peer offline, hangup event, countdown reaching zero) reports the end, then goes
 * through finishCallUi, which releases RTC and finishes via a MSG_FINISH message, while the
 * overridden finish() cancels timers, unbinds the float-window service and clears the static
 * flags.
 */
package com.velleria.home.mediacall.voice;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.emoji.widget.EmojiTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.wj.service.dogs.TraceServiceImpl;
import com.velleria.base.http.api.apibeans.PushUserLevelBean;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.webviews.BrowserActivity;

import utils.ActivityUtils;
import util.AppContext;
import util.Logger;
import common.MediaPlayerFactory;
import util.StringUtils;

import event.BaseEvent;
import event.CallEndEvent;
import events.CallHangupEvent;
import events.CallMessageEvent;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.rtc.RtcManager;

import app.api.request.PayConsultTimeApi;
import app.api.request.ImUserHangApi;

import app.prefs.UserSession;

import app.chat.CallStateManager;

import dialogs.LevelDialog;

import daemon.ServiceLauncher;

/**
 * 语音通话界面
 *
 * - 主叫：等待对方接听 -> 被叫接听 -> 通话中
 * - 被叫：弹出来电界面 -> 接听 -> 通话中
 */
@Route(path = "/mediacall/voice")
public class VoiceChatViewActivity extends AppCompatActivity {

    public static final String LAUNCH_ACTIVITY = "launchActivity";

    public static final String TAG = VoiceChatViewActivity.class.getSimpleName();
    /**
     * The MSG_* codes are handled by the Handler built in initViews. CALL_TIMEOUT_SECONDS is a
     * count of 1000 ms timer ticks, not a delay passed to any API. REQUEST_CODE_RECORD_AUDIO is
     * matched in onRequestPermissionsResult.
     */
    public static final int MSG_TALK_TIME = 100, MSG_REMAINING_TIME = 101, MSG_FINISH = 102, CALL_TIMEOUT_SECONDS = 60, REQUEST_CODE_RECORD_AUDIO = 22;
    /**
     * Static, so other code can check it without an instance. It is set true only after onCreate
     * has passed all its early-exit checks, and cleared in finish().
     */
    public static boolean isRunning = false;

    /** 前端日志Tag */
    public static final String VOICE_TEST_TAG = "voice_test_tag";
    //是否在退到后台前台
    public static boolean isInBackground = false;
    /**
     * Set true as the last step of a successful onCreate and cleared in finish(), so it is false
     * for launches rejected as expired or missed.
     */
    public static boolean isCallPageShown = false;

    public FrameLayout minButton;
    public FeedAvatarImageView avatarView;
    public EmojiTextView nameView;
    public TextView callingProgressView, callingStatusView, talkingTimeView;
    public ImageView continuePaymentView, cancelButton, rejectButton, acceptButton, muteButton, hangUpButton, speakerButton;
    public FrameLayout waitingAcceptLayout, incomingLayout, inTalkLayout;

    /** 当前通话状态 */
    public int callState = 0;
    /**
     * Each java.util.Timer runs its tasks on its own background thread, so the tasks post to the
     * UI through the handler or call thread-safe helpers. All three are cancelled in finish().
     */
    public Timer incomingTimer,  // 被叫等待接听计时器
                 outgoingTimer,  // 主叫等待接听计时器
                 talkTimer;      // 通话中计时器
    /**
     * This initial Handler has no handleMessage override. initViews replaces it with the one that
     * handles the MSG_* codes, and MSG_FINISH later sets the field to null.
     */
    public Handler handler = new Handler();
    /**
     * Each counter grows by one per timer tick and is reset to 0 whenever its timer is torn down
     * on reject, accept or timeout.
     */
    public int incomingElapsed = 0, outgoingElapsed = 0;
    /**
     * Stamped with SystemClock.elapsedRealtime() at connection, so talk time counts from answer,
     * not from page open, and ignores wall-clock changes.
     */
    public long callStartTime;
    /**
     * The ringtone is only used on the callee path; mediaPlayer is only started on the caller
     * path. Both are stopped on every exit that reaches them.
     */
    public Ringtone ringtone;
    public MediaPlayer mediaPlayer;

    public VoiceCallParams callParams;
    /**
     * Collects the local uid from onJoinChannelSuccess and remote uids from onUserJoined. Set.add
     * returns false on a repeat, so the size-2 test fires exactly once, on the second distinct
     * uid. For example, local 1001 joins (size 1), then remote 2002 joins (size 2, start
     * reported); a rejoin of 2002 adds nothing.
     */
    public Set<Integer> joinedUids = new HashSet<>();

    /**
     * Updated in onResume/onPause; level-update events are ignored while it is false.
     */
    public boolean isPageVisible;

    /**
     * Kept so that an already showing level dialog is dismissed before a newer one replaces it.
     */
    public Dialog levelDialog;

    /**
     * Engine callbacks arrive on the SDK's thread, so each body is posted with runOnUiThread. This
     * keeps joinedUids (a plain HashSet) and callState touched only on the main thread.
     */
    public final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler () {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Being the second distinct participant is what marks the call as joined on
                    // both sides. callState 1 is the "in call" value that onBackPressed and the
                    // hangup event check.
                    if (joinedUids.add(uid) && joinedUids.size() == 2) {
                        callState = 1;
                        awaitPeerAnswer();
                    }
                }
            });
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onRejoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            super.onTokenPrivilegeWillExpire(token);

        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (joinedUids.add(uid) && joinedUids.size() == 2) {
                        callState = 1;
                        awaitPeerAnswer();
                    }
                }
            });
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteMuteChanged(uid, muted);
                }
            });
        }

        // Any peer leaving ends the call, whatever the reason code.
        @Override
        public void onUserOffline(int uid, int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handlePeerOffline(uid, reason);
                }
            });
        }
    };

    /**
     * Validation runs before any resource is created. Missing params, or a channel that
     * CallStateManager reports as expired or missed, finishes immediately. Only after that does
     * the activity set isRunning, build the tone player, build the views and register for events.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_voice_chat_view);
        Bundle intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            // The call parameters travel as a Parcelable under the "voiceCallParams" extra;
            // nothing else in the intent is read.
            callParams = intentExtras.getParcelable("voiceCallParams");
        }
        if (callParams == null) {
            finish();
            return;
        }
        if (CallStateManager.getInstance().isExpired(callParams.getChannelName())) {
            ToastUtils.showNotice("通话已过期");
            finish();
            return;
        }
        if (CallStateManager.getInstance().isMissed(callParams.getChannelName())) {
            ToastUtils.showNotice("未接来电, 下次要快一点哦");
            finish();
            return;
        }
        isRunning = true;
        MediaPlayerFactory mediaPlayerFactory = new MediaPlayerFactory();
        // The caller-side waiting tone. showCallingState starts it, and cancel, timeout, connect,
        // back press, hangup event and start-report failure each stop and release it.
        mediaPlayer = mediaPlayerFactory.create(this, 0);
        // Must run after callParams is set, because it reads the matched user fields and calls
        // showCallingState, which starts the caller's channel join before the permission result
        // has arrived.
        initViews();

        //注册
        EventBus.getDefault().register(this);

        //权限申请
        requestPermissionIfNeeded(Manifest.permission.RECORD_AUDIO, REQUEST_CODE_RECORD_AUDIO);

        //埋点
        TraceServiceImpl.stopRequested = false;

        //启动埋点
        ServiceLauncher.startService(TraceServiceImpl.class);
        // This flag is reached only on the success path; every early return above leaves it false.
        isCallPageShown = true;
    }

    /**
     * Shows the layout for the current role and starts its timeout. The caller waits with a cancel
     * button and is already in the channel; the callee sees accept/reject and joins nothing until
     * accepting.
     */
    private void showCallingState() {
        if (callParams.isBelongConsultSlide()) {
            //主叫邀请通话
            callingStatusView.setVisibility(View.VISIBLE);
            callingStatusView.setText("联络中...");
            callingProgressView.setVisibility(View.VISIBLE);
            callingProgressView.setText("正在等待对方接受邀请...");
            waitingAcceptLayout.setVisibility(View.VISIBLE);
            // Cancelling before answer sends only the IM hang signal via reportCallEnd, not the
            // billing end report, since billing starts only after both sides join. The RTC channel
            // itself is left in onDestroy.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.debug(VOICE_TEST_TAG, "导师取消通话");
                    reportCallEnd();
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                        } catch (IllegalStateException ed) {
                            ed.printStackTrace();
                        }
                    }
                    if (outgoingTimer != null) {
                        outgoingTimer.cancel();
                        outgoingTimer.purge();
                    }
                    finish();
                }
            });
            mediaPlayer.start();
            // Volume 1 is the maximum scalar for both left and right channels.
            mediaPlayer.setVolume(1, 1);
            // The caller joins now so that its own uid is already in joinedUids when the callee's
            // onUserJoined arrives.
            beginRtcSession();
            if (outgoingTimer == null) {
                outgoingTimer = new Timer();
            }
            // With an initial delay of 0 and a 1000 ms period, the first tick runs immediately.
            // outgoingElapsed therefore reaches 60 on the tick at about 59 s, which is when the
            // call is dropped.
            outgoingTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    outgoingElapsed++;
                    if (outgoingElapsed >= CALL_TIMEOUT_SECONDS) {
                        if (outgoingTimer != null) {
                            outgoingTimer.cancel();
                            outgoingTimer.purge();
                        }
                        // The timer is nulled and the counter reset, so later null checks see no
                        // pending outgoing wait.
                        outgoingTimer = null;
                        outgoingElapsed = 0;
                        Logger.debug(VOICE_TEST_TAG, "导师去电超时取消通话");
                        reportCallEnd();
                        if (mediaPlayer != null) {
                            try {
                                mediaPlayer.stop();
                                mediaPlayer.release();
                            } catch (IllegalStateException ed) {
                                ed.printStackTrace();
                            }
                        }
                        ToastUtils.show("呼叫超时 对方电话可能不在身边 稍后再拨吧");
                        finish();
                    }
                }
            }, 0, 1000);
        } else {
            //被叫接受邀请通话
            callingProgressView.setVisibility(View.VISIBLE);
            callingProgressView.setText("邀请你语音通话...");
            incomingLayout.setVisibility(View.VISIBLE);
            // Rings before the buttons are wired. playRingtone swallows failures, so the listeners
            // below null-check the ringtone.
            playRingtone();
            rejectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportCallEnd();
                    if (ringtone != null) {
                        ringtone.stop();
                    }
                    if (incomingTimer != null) {
                        incomingTimer.cancel();
                        incomingTimer.purge();
                    }
                    incomingTimer = null;
                    incomingElapsed = 0;
                    finish();
                }
            });
            // Accepting stops the ringing and the timeout before joining. The connection then
            // completes when this side's join success and the caller's presence (onUserJoined)
            // give two uids.
            acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.debug(VOICE_TEST_TAG, "接受导师的通话");
                    if (ringtone != null) {
                        ringtone.stop();
                    }
                    if (incomingTimer != null) {
                        incomingTimer.cancel();
                        incomingTimer.purge();
                    }
                    incomingTimer = null;
                    incomingElapsed = 0;
                    beginRtcSession();
                }
            });
            if (incomingTimer == null) {
                incomingTimer = new Timer();
            }
            // Same tick arithmetic as the caller side: the 60th tick, at about 59 s after the
            // incoming screen appears, reports the hang and closes the page.
            incomingTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    incomingElapsed++;
                    if (incomingElapsed >= CALL_TIMEOUT_SECONDS) {
                        reportCallEnd();
                        if (ringtone != null) {
                            ringtone.stop();
                        }
                        if (incomingTimer != null) {
                            incomingTimer.cancel();
                            incomingTimer.purge();
                        }
                        incomingTimer = null;
                        incomingElapsed = 0;
                        finish();
                    }
                }
            }, 0, 1000);
        }
    }

    /**
     * 播放等待铃声
     */
    public void playRingtone() {
        try {
            Uri notification = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_RINGTONE);

            ringtone = RingtoneManager.getRingtone(this, notification);
            ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the start-report callback, so the UI work is posted to the main thread. It stops
     * both alert sounds and both wait timers, records the channel as answered in CallStateManager,
     * swaps to the in-talk layout and flashes the connected text for 2000 ms. It then stamps the
     * start time before starting the talk timer, so the first tick reads 0, and only now wires the
     * in-talk buttons.
     */
    private void showConnectedUi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ringtone != null) {
                    ringtone.stop();
                }
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                    } catch (IllegalStateException ed) {
                        ed.printStackTrace();
                    }
                }
                if (outgoingTimer != null) {
                    outgoingTimer.cancel();
                    outgoingTimer.purge();
                }
                if (incomingTimer != null) {
                    incomingTimer.cancel();
                    incomingTimer.purge();
                }
                CallStateManager.getInstance().markAnswered(callParams.getChannelName());
                waitingAcceptLayout.setVisibility(View.GONE);
                incomingLayout.setVisibility(View.GONE);
                inTalkLayout.setVisibility(View.VISIBLE);
                callingStatusView.setText("已接通");
                callingStatusView.setVisibility(View.VISIBLE);
                callingStatusView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callingStatusView.setVisibility(View.GONE);
                    }
                }, 2000);
                callStartTime = SystemClock.elapsedRealtime();
                startTalkTimer();
                callParams.isBelongConsultSlide();
                muteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLocalAudioMuteClicked(muteButton);
                    }
                });
                speakerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSwitchSpeakerphoneClicked(speakerButton);
                    }
                });
                hangUpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onEncCallClicked(hangUpButton);
                    }
                });
            }
        });
    }

    //region 对端挂断处理

    private void handlePeerOffline(int peerId, int reason) {
        requestConsultEnd(new PayConsultTimeApi.PayConsultTimeCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.show("对方通话已断开");
                callState = 9;
                finishCallUi();
            }

            @Override
            public void onFailure() {
                ToastUtils.show("对方通话已断开");
                callState = 9;
                finishCallUi();
            }
        });
    }

    //endregion

    //region 通话计时

    private void startTalkTimer() {

        handler.sendEmptyMessage(MSG_TALK_TIME);

        if (talkTimer == null) {
            talkTimer = new Timer();
        }
        talkTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Whole seconds since connection, truncated. For example, 125.9 s gives 125.
                int currentTime = (int) ((SystemClock.elapsedRealtime() - callStartTime) / 1000);
                // Formats as HH:MM:SS with two-digit fields. For example, 3725 s gives 01, 02 and
                // 05, which is 01:02:05.
                String timeFormat = new DecimalFormat("00").format(currentTime / 3600)
                        + ":" + new DecimalFormat("00").format((currentTime % 3600) / 60)
                        + ":" + new DecimalFormat("00").format((currentTime % 3600) % 60);
                // A reduced order time of 0 means the default of 900 seconds. For example, with
                // 900 and 125 s elapsed, 775 s remain and the label shows 00:12:55.
                int orderTime = callParams.getReducedOrderTime() == 0 ? 900 : callParams.getReducedOrderTime();
                int lefTime = orderTime - currentTime;
                String lt = "沟通时长剩余: " + new DecimalFormat("00").format(lefTime / 3600)
                        + ":" + new DecimalFormat("00").format((lefTime % 3600) / 60)
                        + ":" + new DecimalFormat("00").format((lefTime % 3600) % 60);
                // The tick runs on the Timer thread, so the text goes through the main-looper
                // handler instead of touching views directly.
                Message msg = new Message();
                msg.obj = timeFormat;
                msg.what = MSG_TALK_TIME;
                handler.sendMessage(msg);
                Message m = new Message();
                m.obj = lt;
                m.what = MSG_REMAINING_TIME;
                handler.sendMessage(m);
                // Once no ordered time is left, onCallTimeout runs on this Timer thread; it
                // cancels this same timer and reports the end.
                if (lefTime <= 0) {
                    onCallTimeout();
                }
            }
        }, 0, 1000);
    }


    //endregion

    //region Activity 生命周期

    @RequiresApi(api = 23)
    private boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    /**
     * 请求权限
     */
    public boolean requestPermissionIfNeeded(String permission, int requestCode) {
        Logger.info(TAG, "checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this, permission) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Logger.debug(VOICE_TEST_TAG, "onRestart");
        overridePendingTransition(R.anim.tb_layout_alpha_in, R.anim.tb_layout_alpha_out);

        // Coming back to the page drops the float-window binding made when the call was minimised,
        // since the full screen is showing again.
        if(isServiceBound){
            unbindService(conn);
            isServiceBound = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.debug(VOICE_TEST_TAG, "onStart");
        overridePendingTransition(R.anim.tb_layout_alpha_in, R.anim.tb_layout_alpha_out);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The static flag lets other code know the call page is not in the foreground; finish()
        // also resets it to false.
        isInBackground = true;
        isPageVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isInBackground = false;
        isPageVisible = true;
    }

    /**
     * RTC is released here as well as in finishCallUi, so exits that only call finish() (cancel,
     * reject, timeouts, failed start) still leave the channel once the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseRtc();
    }

    /**
     * Overridden so that every exit, including the timer-thread timeouts, runs the same cleanup.
     * It posts CallEndEvent only when a trade number exists, unregisters from EventBus, unbinds
     * the float service, cancels all three timers, stops the trace service and resets the static
     * flags before the real finish.
     */
    @Override
    public void finish() {
        if (callParams != null && !StringUtils.isEmpty(callParams.getTradeNumber())) {
            EventBus.getDefault().post(new CallEndEvent(callParams.getTradeNumber()));
        }
        EventBus.getDefault().unregister(this);
        if (isServiceBound) {
            unbindService(conn);
            isServiceBound = false;
        }
        incomingElapsed = 0;
        isRunning = false;
        if (talkTimer != null) {
            talkTimer.cancel();
        }
        if (incomingTimer != null) {
            incomingTimer.cancel();
        }
        if (outgoingTimer != null) {
            outgoingTimer.cancel();
        }
        TraceServiceImpl.stopService();
        overridePendingTransition(R.anim.tb_layout_alpha_in, R.anim.tb_layout_alpha_out);
        isInBackground = false;
        isCallPageShown = false;
        super.finish();
    }

    /**
     * Leaves the channel before destroying the engine; leaveChannel2 skips the leave when the
     * manager has no engine.
     */
    private void releaseRtc() {
        leaveChannel2();
        RtcEngine.destroy();
        RtcManager.getInstance().release();
    }

    //endregion

    //region 页面主体

    private void initViews() {
        minButton = findViewById(R.id.min_btn);
        avatarView = findViewById(R.id.avatar);
        nameView = findViewById(R.id.name);

        callingProgressView = findViewById(R.id.calling_progress_tv);
        continuePaymentView = findViewById(R.id.continue_payment);
        callingProgressView.setVisibility(View.INVISIBLE);
        continuePaymentView.setVisibility(View.GONE);


        callingStatusView = findViewById(R.id.calling_status);
        waitingAcceptLayout = findViewById(R.id.daoshi_waiting_it_accept);
        cancelButton = findViewById(R.id.daoshi_cancel_btn);
        incomingLayout = findViewById(R.id.calling_from_daoshi);
        rejectButton = findViewById(R.id.reject_btn_calling_from_daoshi);
        acceptButton = findViewById(R.id.accept_btn_calling_from_daoshi);
        inTalkLayout = findViewById(R.id.both_in_talk);
        muteButton = findViewById(R.id.talk_mute_btn);
        hangUpButton = findViewById(R.id.hang_up_btn);
        speakerButton = findViewById(R.id.talk_hand_free_btn);
        talkingTimeView = findViewById(R.id.talking_timing);

        if (callParams.getMatchedUserIdentity() == 1) {
            avatarView.setHiddenNickAvator(callParams.getMatchedUserTempName(), 0, 16);
            nameView.setText(callParams.getMatchedUserTempName());
        } else {
            avatarView.setAvator(callParams.getMatchedUserAvatar(), false);
            nameView.setText(callParams.getMatchedUserName());
        }

        // All three state layouts start hidden, so showCallingState reveals exactly one for the
        // current role.
        callingStatusView.setVisibility(View.GONE);
        waitingAcceptLayout.setVisibility(View.GONE);
        incomingLayout.setVisibility(View.GONE);
        inTalkLayout.setVisibility(View.GONE);

        callState = 0;
        showCallingState();

        // The no-arg Handler binds to the main looper because initViews runs from onCreate. Talk
        // time updates both the page and, when bound, the float window. Remaining time reuses the
        // progress label. MSG_FINISH clears pending messages, stops the talk timer, nulls the
        // handler and finishes.
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_TALK_TIME:
                        String timeFormat = (String)msg.obj;
                        talkingTimeView.setText(timeFormat);
                        if(isServiceBound && floatService != null){
                            floatService.setTipText(timeFormat);
                        }
                        break;
                    case MSG_REMAINING_TIME:
                        callingProgressView.setText((String) msg.obj);
                        break;
                    case MSG_FINISH:
                        // A MSG_FINISH arriving after the activity is already finishing or
                        // destroyed is ignored, so cleanup and finish run only once by this route.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (talkTimer != null) {
                            talkTimer.cancel();
                        }
                        talkTimer = null;
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        // From here on the handler field is null; finishCallUi then falls back to
                        // calling finish() directly.
                        handler = null;
                        finish();
                        break;
                }
            }
        };

        //悬浮框显示开关
        minButton.setOnClickListener(new View.OnClickListener() {
            // On API 23 and above, without overlay permission, the user is sent to the overlay
            // settings screen with request code 0, which onActivityResult handles. With
            // permission, the task moves to the back and the float service is bound. Below API 23
            // the click only logs.
            @Override
            public void onClick(View v) {
                //开启悬浮框
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(VoiceChatViewActivity.this)) {
                        MAlertDialog dialog =  MAlertDialog.createChoiceDialog(VoiceChatViewActivity.this, "当前未获取悬浮窗权限", "取消", "前往开启",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                                Uri.parse("package:" + getPackageName()));
                                        startActivityForResult(intent, 0);
                                    }
                                });

                        dialog.setTitle("重要提示");
                        dialog.show();
                    }else{
                        FloatWinfowServices.clickEnabled = true;
                        moveTaskToBack(true);
                        Intent intent = new Intent(VoiceChatViewActivity.this, FloatWinfowServices.class);
                        // bindService returns whether binding started; floatService is filled
                        // later in conn.onServiceConnected, which is why the tip text is set after
                        // a 1000 ms delay and only while callState is still 0.
                        isServiceBound = bindService(intent, conn, BIND_AUTO_CREATE);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //判断当前是否已被绑定
                                if (isServiceBound && floatService != null) {
                                    if (callState == 0) {
                                        floatService.setTipText("等待接听");
                                    }
                                }
                            }
                        }, 1000);
                    }
                }

                Logger.debug(VOICE_TEST_TAG, " min_btn onClick");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults can be empty when the request is interrupted, so the log guards the index.
        Logger.info(TAG, "onRequestPermissionsResult " + (grantResults.length > 0 ? String.valueOf(grantResults[0]) : "") + " " + requestCode);

        switch (requestCode) {
            case REQUEST_CODE_RECORD_AUDIO: {
                // An empty result is treated the same as a denial: without the record-audio
                // permission the page closes.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Joining is driven by showCallingState (caller) and the accept button (callee).
                } else {
                    showToast("No permission for " + Manifest.permission.RECORD_AUDIO);
                    finish();
                }
                break;
            }
        }
    }

    /**
     * Posts to the UI thread so it can be called from the engine or timer threads.
     */
    public final void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(msg);
            }
        });
    }
    //endregion

    //region 用户点击事件

    @Override
    public void onBackPressed() {
        // Once both sides have joined (callState 1), back asks for confirmation and ends the call
        // with billing; before that, back just silences the alerts and closes.
        if (callState == 1) {
            MAlertDialog.createConfirmDialog(this, "双方通话中,确定要断开通话吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onEncCallClicked(null);
                }
            }).show();
        } else {
            if (ringtone != null) {
                ringtone.stop();
            }
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                } catch (IllegalStateException ed) {
                    ed.printStackTrace();
                }
            }
            super.onBackPressed();
        }
    }

    /**
     * The view argument is not read, so the back-press path passes null. Both outcomes close the
     * call UI; only success sets callState to 9.
     */
    public void onEncCallClicked(View view) {
        requestConsultEnd(new PayConsultTimeApi.PayConsultTimeCallback() {
            @Override
            public void onSuccess() {
                callState = 9;
                finishCallUi();
            }

            @Override
            public void onFailure() {
                finishCallUi();
            }
        });
    }

    private void onRemoteMuteChanged(int uid, boolean muted) {

    }

    /**
     * Toggles the button's selected state and mirrors it into the engine, so selected means the
     * local microphone stream is muted.
     */
    public void onLocalAudioMuteClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
        } else {
            iv.setSelected(true);
        }
        RtcManager.getInstance().getEngine().muteLocalAudioStream(iv.isSelected());
    }

    /**
     * Toggles the selected state; selected turns the speakerphone on.
     */
    public void onSwitchSpeakerphoneClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
        } else {
            iv.setSelected(true);
        }
        RtcManager.getInstance().getEngine().setEnableSpeakerphone(view.isSelected());
    }
    //endregion

    //region 系统事件

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the overlay-permission screen opened from the minimise button; the
        // check is repeated because the result code does not carry the grant.
        if(Build.VERSION.SDK_INT >= 23 && requestCode == 0){
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
            } else {
                // After 1000 ms the float service is bound and the task moved back, the same as a
                // minimise with permission already granted. The tip is set only if floatService is
                // already non-null at that moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FloatWinfowServices.clickEnabled = true;
                        Intent intent = new Intent(VoiceChatViewActivity.this, FloatWinfowServices.class);
                        isServiceBound = bindService(intent, conn, BIND_AUTO_CREATE);
                        moveTaskToBack(true);
                        //判断当前是否已被绑定
                        if (isServiceBound && floatService != null) {
                            if (callState == 0) {
                                floatService.setTipText("等待接听");
                            }
                        }
                    }
                }, 1000);

            }

        }
    }

    /**
     * Runs on the main thread. Type 13 is cast to CallHangupEvent and acted on only for this
     * call's channel name. Type 24 is handled only while the page is visible, parsing its JSON
     * into a PushUserLevelBean. Any cast or parse exception is printed and swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent eventBase) {
        if (eventBase.getType() == 13){
            try {
                CallHangupEvent event = (CallHangupEvent) eventBase;
                if (event != null && StringUtils.isEqual(event.getChannelName(), callParams.getChannelName())) {
                    ToastUtils.showNotice("对方已挂断 请稍后再联系");
                    //处理界面ui变化
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                        } catch (IllegalStateException ed) {
                            ed.printStackTrace();
                        }
                    }

                    if (ringtone != null) {
                        ringtone.stop();
                    }
                    if(incomingTimer != null){
                        incomingTimer.cancel();
                        incomingTimer.purge();
                    }
                    incomingTimer = null;

                    if(outgoingTimer != null){
                        outgoingTimer.cancel();
                        outgoingTimer.purge();
                    }
                    outgoingTimer = null;

                    // Only a call that has reached callState 1 has a billing start to close, so
                    // only then is the end reported before closing the UI; a call still ringing
                    // just finishes.
                    if (callState == 1) {
                        requestConsultEnd(new PayConsultTimeApi.PayConsultTimeCallback() {
                            @Override
                            public void onSuccess() {
                                callState = 9;
                                finishCallUi();
                            }

                            @Override
                            public void onFailure() {
                                finishCallUi();
                            }
                        });
                    } else {
                        finish();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if(eventBase.getType() == 24 && isPageVisible){
            //更新消息, 弹出或者更新dialog
            try{
                final CallMessageEvent callMessageEvent = (CallMessageEvent) eventBase;
                String json = callMessageEvent.data;
                final PushUserLevelBean levelBean = new Gson().fromJson(json, PushUserLevelBean.class);
                // A dialog is shown only when the pushed level has a non-empty description;
                // anything else leaves the current dialog as it is.
                if (levelBean != null && levelBean.getUserLevel() != null && StringUtils.isNotEmpty(levelBean.getUserLevel().getDesc())) {
                    if (levelDialog != null && levelDialog.isShowing()) {
                        levelDialog.dismiss();
                    }
                    levelDialog = new LevelDialog(this);
                    ((LevelDialog)levelDialog).setListener(new LevelDialog.LevelDialogListener() {
                        @Override
                        public void onLinkClick() {
                            Intent intent = new Intent(AppContext.getInstance().getContext(), BrowserActivity.class);
                            intent.putExtra("param_url", levelBean.getUserLevel().getGotoLink());
                            intent.putExtra("param_mode", 1);
                            intent.putExtra("clickTime", System.currentTimeMillis());
                            // The activity is started from the application context rather than
                            // this Activity, which requires FLAG_ACTIVITY_NEW_TASK.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AppContext.getInstance().getContext().startActivity(intent);
                        }
                    });
                    ((LevelDialog)levelDialog).showLevel(levelBean.getUserLevel().getDesc(), levelBean.getUserLevel().getIconInDialog());

                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    //endregion

    //region 面向业务的 方法
    /**
     * 启动音频+RTC通话
     */
    private void beginRtcSession() {
        registerRtcHandler();
        joinChannel2();
    }

    private void registerRtcHandler() {
        try {
            RtcManager.getInstance().addHandler(rtcEventHandler);
        } catch (Exception e) {
            Logger.error(TAG, Log.getStackTraceString(e));
            // A failure to attach the handler means the RTC SDK is not usable, so it is rethrown
            // as a RuntimeException instead of continuing a call that could never connect.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * 设置关联的 Activity 类
     */
    private void setReturnActivity(Class<? extends Activity> activityClass) {
        // Does nothing when callParams is null.
        if (callParams != null) {
            callParams.setActivityClass(activityClass);
        }
    }

    /**
     * 结束通话UI与资源
     */
    private void finishCallUi() {

        releaseRtc();
        if (talkTimer != null) {
            talkTimer.cancel();
            talkTimer.purge();
        }
        talkTimer = null;
        inTalkLayout.setVisibility(View.GONE);
        callingStatusView.setVisibility(View.VISIBLE);
        callingStatusView.setText("通话结束");

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(MSG_FINISH);
        } else {
            if(ActivityUtils.isAlive(this)) {
                finish();
            }
        }
    }

    //endregion

    //region

    private void joinChannel2() {
        // An empty token is replaced by null, so the engine receives no token instead of an empty
        // string.
        String token = callParams.getToken();

        if (TextUtils.equals(token, "")) {
            token = null;
        }
        // The communication profile must be set before joining to take effect for this channel.
        RtcManager.getInstance().getEngine().setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
        // The optional uid from callParams is the local uid requested; the uid echoed back in
        // onJoinChannelSuccess is the one added to joinedUids.
        RtcManager.getInstance().getEngine().joinChannel(token,
                callParams.getChannelName(), "Extra Optional Data", callParams.getOptionalUid());
    }

    private void leaveChannel2() {
        if (RtcManager.getInstance().getEngine() != null) {
            RtcManager.getInstance().getEngine().leaveChannel();
        }
    }

    //endregion

    //region 在线时长与余额刷新

    private void requestConsultEnd(PayConsultTimeApi.PayConsultTimeCallback callback) {
        // Billing end report, keyed by trade number and channel name; the result reaches the given
        // callback.
        PayConsultTimeApi.consultTime(callParams.getTradeNumber(), callParams.getChannelName(), "end", 0, callback);
    }

    private void requestConsultStart(PayConsultTimeApi.PayConsultTimeCallback callback) {
        // Billing start report with the same keys as the end report, sent once both uids are in
        // the channel.
        PayConsultTimeApi.consultTime(callParams.getTradeNumber(), callParams.getChannelName(), "from", 0, callback);
    }

    // 双方都已入会后上报开始计时，成功则切到通话中界面，失败则挂断
    private void awaitPeerAnswer() {
        // On failure, only the current role's waiting resources are torn down before finishing:
        // the caller's tone and outgoing timer, or the callee's ringtone and incoming timer. The
        // channel is then left in onDestroy.
        requestConsultStart(new PayConsultTimeApi.PayConsultTimeCallback() {
            @Override
            public void onSuccess() {
                showConnectedUi();
            }

            @Override
            public void onFailure() {
                reportCallEnd();
                if (callParams.isBelongConsultSlide()) {
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                        } catch (IllegalStateException ed) {
                            ed.printStackTrace();
                        }
                    }
                    if (outgoingTimer != null) {
                        outgoingTimer.cancel();
                        outgoingTimer.purge();
                    }
                } else {
                    if (ringtone != null) {
                        ringtone.stop();
                    }
                    if (incomingTimer != null) {
                        incomingTimer.cancel();
                        incomingTimer.purge();
                    }
                    incomingTimer = null;
                    incomingElapsed = 0;
                }
                finish();
            }
        });
    }

    /**
     * Called from the talk timer's thread once the remaining time reaches zero. It cancels that
     * timer and sets callState to 9 right away, so back presses no longer prompt while the report
     * is pending. It also removes queued handler messages, so no pending time text runs
     * afterwards.
     */
    public void onCallTimeout() {
        if (talkTimer != null) {
            talkTimer.cancel();
            talkTimer.purge();
        }
        callState = 9;
        handler.removeCallbacksAndMessages(null);
        requestConsultEnd(new PayConsultTimeApi.PayConsultTimeCallback() {
            @Override
            public void onSuccess() {
                callState = 9;
                finishCallUi();
            }

            @Override
            public void onFailure() {
                finishCallUi();
            }
        });
    }

    /**
     * Sends the IM hang signal with the current user as first id and the matched user as second,
     * plus the channel name. The callback is null, so the result is never checked; it is used for
     * endings before or without billing.
     */
    private void reportCallEnd() {
        String callerId = UserSession.getInstance().getAvailableUserId();
        String calleeId = callParams.getMatchedUserId();

        ImUserHangApi.userHang(callerId, calleeId, "", callParams.getChannelName(), null);
    }

    //endregion


    /**
     * 悬浮框相关参数
     */
    public boolean isServiceBound = false;

    /**
     * Filled asynchronously by conn once the bind completes; readers also check isServiceBound
     * before using it.
     */
    public FloatWinfowServices floatService;

    //服务连接
    public ServiceConnection conn = new ServiceConnection() {
        // The cast to LocalBinder works only because the float service runs in this process and
        // returns that binder type.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //通过Binder取的service
            floatService = ((FloatWinfowServices.LocalBinder)service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
}
