/*
 * Records up to 30 seconds of microphone audio, plays it back, and uploads it, all driven by the
 * integer state field. A tap on the centre button moves between idle, recording, recorded, playing
 * and paused, and updateUi redraws the views for each state. Two java.util.Timer objects add
 * timerPeriod to a millisecond counter on their own threads and post tick messages to mHandle,
 * which updates the progress ring and time label on the main thread. The MediaPlayer is reset and
 * prepared again after every stop, so each playback starts from the beginning of the file or the
 * remote path given in the launch intent.
 */
package com.velleria.home.fragments.mefragment;

import dialog.DialogProvider;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import logging.ConsoleLogger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.base.http.api.apibeans.UploadAudioBean;
import com.velleria.base.http.body.UIProgressResponseCallBack;
import com.velleria.base.http.callback.ProgressDialogCallBack;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.progressbar.CircleProgressBar;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.im.media.audiorecorder.AudioRecorder;

import utils.ActivityUtils;
import utils.FileUtils;
import util.KeyboardUtils;
import util.Logger;
import util.StringUtils;

import event.BaseEvent;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import ld.AudioFileManager;

import toast.ToastUtils;

import app.api.request.UploadAudioRequest;

import app.dialog3.SimpleLoadingDialog;

import statusbar.StatusBarUtils;

/**
 * Reached through the router path below. The launch intent may carry an existing audio path and
 * its length in whole seconds, which open the screen in preview state.
 */
@Route(path = "/me/audio_record")
public class FindmeAudioRecordActivity extends BaseAppCompactActivity {

    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate, so no method that
     * touches them may run before that call.
     */
    @BindView(R.id.title_bar_layout)
    public TitleBarLayout mTitleBarLayout;

    @BindView(R.id.reset_layout)
    public LinearLayout mResetLayout;

    @BindView(R.id.center_layout)
    public LinearLayout mCenterLayout;

    @BindView(R.id.center_btn)
    public ImageView mCenterBtn;

    @BindView(R.id.center_btn_tv)
    public TextView mCenterBtnTv;

    @BindView(R.id.progress_bg)
    public View mProgressBgView;

    @BindView(R.id.progress)
    public CircleProgressBar mProgress;

    @BindView(R.id.time_tv)
    public TextView mTimeTv;

    @BindView(R.id.upload_btn)
    public TextView mUploadBtn;

    /**
     * Created lazily by dialogProvider and reused by the upload progress callback.
     */
    public SimpleLoadingDialog loadingDialog;

    /**
     * Read in initView: EXTRA_DATA holds an existing audio path, and EXTRA_TIME holds its length
     * in seconds, which is multiplied by 1000.
     */
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_TIME = "time";
    /**
     * Name passed to the recorder and matched against the paths AudioFileManager lists to find the
     * finished recording.
     */
    public static final String AUDIO_FILE_NAME= "my_audio_file";

    /**
     * 最大录制时长30秒
     */
    public static final int MAX_DURATION_MS = 30 * 1000;

    /**
     * 空闲状态
     */
    public static final int STATE_IDLE = 0;

    /**
     * 录制中
     */
    public static final int STATE_RECORDING = 1;

    /**
     * 录制结束
     */
    public static final int STATE_RECORDED = 2;

    /**
     * 已有录音,可以试听、提交或重新录制
     */
    public static final int STATE_PREVIEW = 3;

    /**
     * 播放中
     */
    public static final int STATE_PLAYING = 4;

    /**
     * 停止播放
     */
    public static final int STATE_PAUSED = 5;

    /**
     * 录制中更新进度条
     */
    public static final int MSG_RECORD_TICK = 100;

    /**
     * 播放中更新时间
     */
    public static final int MSG_PLAY_TICK = 101;

    /**
     * Request code passed with PERMISSIONS when the microphone permission is missing.
     */
    public static final int REQUEST_RECORD_AUDIO = 1;

    public static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
    };

    /**
     * 当前的录制/播放状态
     */
    public int state = STATE_IDLE;

    /**
     * 定时器更新的周期
     */
    public int timerPeriod = 200;

    /**
     * Exists only while recording: startRecording creates it, and stopRecording, the 30-second
     * limit or onDestroy cancel it and set it to null.
     */
    public Timer recordTimer;
    /**
     * Grows by timerPeriod on every record tick, so after five ticks it is 1000. Start, stop,
     * pause and reset all set it back to 0.
     */
    public int recordedMillis = 0;

    public Timer playTimer;
    /**
     * Playback counterpart of recordedMillis, driven by playTimer.
     */
    public int playedMillis = 0;

    /**
     * Length of the audio in milliseconds. It comes from EXTRA_TIME, is copied from recordedMillis
     * on each record tick, and is replaced with the player's own duration when a local audioFile
     * is prepared.
     */
    public int duration;
    public AudioRecorder audioRecorder;
    public MediaPlayer mediaPlayer;
    /**
     * Set by stopRecording and cleared by reset. Whether it is null decides if upload is enabled
     * while playing or paused.
     */
    public File audioFile;

    /**
     * Audio path received from the intent and used as the player source when there is no local
     * file. A successful upload replaces it with the returned URL.
     */
    public String filePath;
    public static final String TAG4 = "record_log";

    /**
     * Passed to the upload callback so it can show the loading dialog. The dialog is built once
     * and its message is hidden.
     */
    public DialogProvider dialogProvider = new DialogProvider() {
        @Override
        public Dialog getDialog() {
            if (loadingDialog == null) {
                loadingDialog = new SimpleLoadingDialog(FindmeAudioRecordActivity.this);
                loadingDialog.hideMessage();
                // When the dialog closes, the upload guard is released and the progress callback
                // is told not to show the dialog again.
                loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        uploading.set(false);
                        dialogDismissed = true;
                    }
                });
            }
            return loadingDialog;
        }
    };

    /**
     * Guards against starting a second upload. It is set in uploadAudioFile and cleared on dialog
     * dismissal, on success and on error.
     */
    public AtomicBoolean uploading = new AtomicBoolean(false);
    /**
     * Becomes true once the loading dialog closes, which stops later progress callbacks from
     * reopening it.
     */
    public boolean dialogDismissed = false;

    /**
     * Receives tick messages from both timer threads and runs on the main thread, so it is the
     * only place the timers reach the views.
     */
    public Handler mHandle = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg != null && msg.what == MSG_RECORD_TICK) {
                // Percentage of the 30-second limit: 4600 ms gives 4600*100/30000 = 15.
                int progress = (recordedMillis * 100) / MAX_DURATION_MS;
                // Ticks arrive every 200 ms, so the label changes only on every fifth tick, at
                // whole seconds such as 1000 or 2000.
                if (recordedMillis % 1000 == 0) {
                    String str = formatDuration(recordedMillis);
                    mTimeTv.setText(str);
                }
                // Keeps duration equal to the recorded length so far, so the recorded state and
                // the upload can read it.
                duration = recordedMillis;
                mProgress.setProgress(progress);
            } else if (msg != null && msg.what == MSG_PLAY_TICK) {
                if (playedMillis % 1000 == 0) {
                    String str = formatDuration(playedMillis);
                    mTimeTv.setText(str);
                }
            }
        }
    };

    @Override
    public boolean needsIMLogin() {
        return false;
    }

    @Override
    public void onCustomMessageEvent(BaseEvent baseEvent) {
    }

    /**
     * Views must be bound before initView, and initView must set state before initMediaPlayer,
     * because the player is prepared only in the preview, recorded and paused states.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_me_audio_record_activity);
        ButterKnife.bind(this);
        clearExistedFileIfNeed();
        initView();
        bindListeners();
        initMediaPlayer();
    }

    /**
     * Deletes the saved recording file on a background thread when the screen opens. Any failure
     * is only logged.
     */
    private void clearExistedFileIfNeed() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = new File(AudioFileManager.getFilePath(AUDIO_FILE_NAME));
                    if (file.exists()) {
                        FileUtils.deleteFile(file);
                    }
                } catch (Exception e) {
                    Logger.error(TAG4, "clearExistedFileIfNeed error :" + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Redraws the controls for the current state. It posts the work to the UI thread because
     * stopRecording can run on the record timer thread.
     */
    private void updateUi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Upload stays disabled unless a branch below turns it on. That happens in the
                // recorded state, and in the playing and paused states only when a local file
                // exists.
                mUploadBtn.setEnabled(false);
                mUploadBtn.setAlpha(0.5f);
                if (state == STATE_IDLE) {
                    mResetLayout.setVisibility(View.GONE);
                    mProgressBgView.setVisibility(View.GONE);
                    mProgress.setVisibility(View.GONE);
                    mCenterBtnTv.setText("点击录音");
                    mTimeTv.setText("00:00");
                    mCenterBtn.setImageResource(R.mipmap.icon_audio_record);
                } else if (state == STATE_PREVIEW) {
                    mResetLayout.setVisibility(View.VISIBLE);
                    mProgressBgView.setVisibility(View.GONE);
                    mProgress.setVisibility(View.GONE);
                    // In preview, duration comes from EXTRA_TIME, so 0 seconds shows 00:00.
                    if (duration > 0) {
                        String str = formatDuration(duration);
                        mTimeTv.setText(str);
                    } else {
                        mTimeTv.setText("00:00");
                    }
                    mCenterBtn.setImageResource(R.mipmap.icon_audio_play);
                    mCenterBtnTv.setText("点击试听");
                } else if (state == STATE_RECORDING) {
                    mResetLayout.setVisibility(View.GONE);
                    mProgressBgView.setVisibility(View.VISIBLE);
                    mProgress.setVisibility(View.VISIBLE);
                    mTimeTv.setText("00:00");
                    mCenterBtn.setImageResource(R.mipmap.icon_audio_stop);
                    mCenterBtnTv.setText("点击结束录音");
                } else if (state == STATE_RECORDED) {
                    mResetLayout.setVisibility(View.VISIBLE);
                    mProgressBgView.setVisibility(View.GONE);
                    mProgress.setVisibility(View.GONE);
                    String str = formatDuration(duration);
                    mTimeTv.setText(str);
                    // Clears the ring so the next recording starts from empty.
                    mProgress.setProgress(0);
                    mCenterBtn.setImageResource(R.mipmap.icon_audio_play);
                    mCenterBtnTv.setText("点击试听");
                    mUploadBtn.setEnabled(true);
                    mUploadBtn.setAlpha(1f);
                } else if (state == STATE_PLAYING) {
                    mResetLayout.setVisibility(View.VISIBLE);
                    mProgressBgView.setVisibility(View.GONE);
                    mProgress.setVisibility(View.GONE);
                    mTimeTv.setText("00:00");
                    mCenterBtn.setImageResource(R.mipmap.icon_audio_pause);
                    mCenterBtnTv.setText("播放中");
                    // Preview playback of a remote path has no local file, so upload stays
                    // disabled.
                    if (audioFile == null) {
                        mUploadBtn.setEnabled(false);
                        mUploadBtn.setAlpha(0.5f);
                    } else {
                        mUploadBtn.setEnabled(true);
                        mUploadBtn.setAlpha(1f);
                    }
                } else if (state == STATE_PAUSED) {
                    mResetLayout.setVisibility(View.VISIBLE);
                    mProgressBgView.setVisibility(View.GONE);
                    mProgress.setVisibility(View.GONE);
                    String str = formatDuration(duration);
                    mTimeTv.setText(str);
                    mCenterBtn.setImageResource(R.mipmap.icon_audio_play);
                    mCenterBtnTv.setText("点击试听");
                    if (audioFile == null) {
                        mUploadBtn.setEnabled(false);
                        mUploadBtn.setAlpha(0.5f);
                    } else {
                        mUploadBtn.setEnabled(true);
                        mUploadBtn.setAlpha(1f);
                    }
                }
            }
        });
    }

    /**
     * Builds an mm:ss label with minutes fixed at 00 from the whole seconds in a millisecond
     * value: 7000 gives "00:07" and 23400 gives "00:23".
     */
    private String formatDuration(int duration) {
        String ret = "00:";
        if (duration / 1000 < 10) {
            ret += "0" + (duration / 1000);
        } else if (duration / 1000 <= MAX_DURATION_MS) {
            ret += "" + (duration / 1000);
        } else {
            ret = "00:00";
        }
        return ret;
    }

    /**
     * The back arrow in the title bar finishes the activity, and the three buttons are wired to
     * recording, reset and upload.
     */
    private void bindListeners() {
        mTitleBarLayout.getLeftGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mCenterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button serves every state. Idle records, recording stops, recording in
                // progress is cut short, and the recorded, preview and paused states play from the
                // start.
                if (state == STATE_IDLE) {
                    //已有麦克风权限则开始录制,否则申请权限
                    requestRecordPermission();
                } else if (state == STATE_RECORDING) {
                    stopRecording();
                } else if (state == STATE_RECORDED) {
                    startPlayback();
                } else if (state == STATE_PREVIEW) {
                    startPlayback();
                } else if (state == STATE_PLAYING) {
                    pausePlayback();
                } else if (state == STATE_PAUSED) {
                    startPlayback();
                }
            }
        });

        mResetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counters are cleared first, then pausePlayback stops any playback and timer
                // before the file state is cleared.
                recordedMillis = 0;
                playedMillis = 0;
                pausePlayback();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs on a worker thread, so clearing the files may finish after the
                            // UI has already returned to idle.
                            AudioFileManager.clearFiles();
                        } catch (Exception e) {
                            Logger.error(TAG4, "mResetLayout error :" + e.getMessage());
                        }
                    }
                }).start();
                filePath = null;
                audioFile = null;
                // pausePlayback has just set the paused state, so the idle state is set here,
                // after it.
                state = STATE_IDLE;
                updateUi();
            }
        });

        mUploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadAudioFile();
            }
        });
    }

    /**
     * When the permission is missing, this only asks for it and returns without starting to
     * record.
     */
    public void requestRecordPermission() {
        if (!hasAllPermissions()) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_RECORD_AUDIO);
        } else {
            beginRecording();
        }
    }

    public void beginRecording() {
        startRecording();
    }

    /**
     * Creates the player once. In the states that have audio, it points the player at the local
     * file, or at filePath if there is no file, and prepares it.
     */
    private void initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        if (state == STATE_PREVIEW || state == STATE_RECORDED || state == STATE_PAUSED) {
            //准备播放
            try {
                if (audioFile != null) {
                    // reset returns the player to its idle state, which setDataSource requires.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(audioFile.getPath());
                } else if (StringUtils.isNotEmpty(filePath)) {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(filePath);
                } else {
                    // With no source set, prepare below throws and the catch only logs the error.
                    ToastUtils.show("音频文件存储失败 请重进录制");
                }
                // prepare is synchronous, so it blocks the calling thread until the source is
                // ready.
                mediaPlayer.prepare();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // At the end of playback the screen returns to paused and the player is
                        // prepared again.
                        pausePlayback();
                    }
                });
                // Only a local recording replaces duration. A remote path keeps the length taken
                // from EXTRA_TIME.
                if (audioFile != null) {
                    duration = mediaPlayer.getDuration();
                }
            } catch (Exception e) {
                Logger.error(TAG4, "initMediaPlayer error :" + e.getMessage());
            }
        }
    }

    /**
     * Returns false at the first permission in PERMISSIONS that is not granted.
     */
    private boolean hasAllPermissions() {
        for (String permission : PERMISSIONS) {
            if (!hasPermission(permission)) {
                return false;
            }
        }
        return true;
    }

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Plays from the beginning, because pausePlayback always resets and prepares the player again.
     */
    private void startPlayback() {
        recordedMillis = 0;
        playedMillis = 0;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                Logger.error(TAG4, "startPlayback error :" + e.getMessage());
                // If start fails, state and UI stay unchanged.
                return;
            }
            state = STATE_PLAYING;
            updateUi();
            // A Timer cannot be reused once cancelled, so a new one is made after each stop sets
            // the field to null.
            if (playTimer == null) {
                playTimer = new Timer();
            }
            playTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    playedMillis += timerPeriod;
                    mHandle.sendEmptyMessage(MSG_PLAY_TICK);
                    // The timer stops itself after 150 ticks of 200 ms, which is 30000 ms, even if
                    // playback continues.
                    if (playedMillis >= MAX_DURATION_MS) {
                        playTimer.cancel();
                        playTimer.purge();
                        playTimer = null;
                        mHandle.removeMessages(MSG_PLAY_TICK);
                    }
                }
            }, 0, timerPeriod);
        }
    }

    /**
     * Clears the counters, starts the shared recorder when its status is STATUS_NO_READY, then
     * starts the 200 ms record timer.
     */
    private void startRecording() {
        try {
            recordedMillis = 0;
            playedMillis = 0;
            if (audioRecorder == null) {
                audioRecorder = AudioRecorder.getInstance();
            }
            // The state changes and the recorder starts only when the recorder reports
            // STATUS_NO_READY. The timer below is scheduled in either case.
            if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY) {
                state = STATE_RECORDING;
                updateUi();
                audioRecorder.createAudio(AUDIO_FILE_NAME);
                audioRecorder.startRecord(null);
            }
            if (recordTimer == null) {
                recordTimer = new Timer();
            }
            // A delay of 0 means the first tick runs at once, so recordedMillis is 200 straight
            // after the tap.
            recordTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    recordedMillis += timerPeriod;
                    mHandle.sendEmptyMessage(MSG_RECORD_TICK);
                    // At 30000 ms the timer cancels itself and ends the recording on this timer
                    // thread, without a tap.
                    if (recordedMillis >= MAX_DURATION_MS) {
                        recordTimer.cancel();
                        recordTimer.purge();
                        recordTimer = null;
                        stopRecording();
                    }
                }
            }, 0, timerPeriod);
        } catch (Exception e) {
            Logger.error(TAG4, "startRecord error :" + e.getMessage());
        }
    }

    /**
     * 停止播放
     */
    private void pausePlayback() {
        recordedMillis = 0;
        playedMillis = 0;
        if (mediaPlayer != null) {
            // The paused state is set before initMediaPlayer below, which prepares the player only
            // in the preview, recorded and paused states.
            state = STATE_PAUSED;
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            // After reset the player must be given its source and prepared again before it can
            // start, which initMediaPlayer does.
            mediaPlayer.reset();
            if (playTimer != null) {
                playTimer.cancel();
                playTimer.purge();
                playTimer = null;
                mHandle.removeMessages(MSG_PLAY_TICK);
            }
            initMediaPlayer();
            updateUi();
        }
    }

    /**
     * 结束录制
     */
    private void stopRecording() {
        // Called by a tap or by the record timer at 30 seconds. It stops the recorder and the
        // timer, finds the saved file, and prepares it for playback.
        recordedMillis = 0;
        playedMillis = 0;
        if (audioRecorder == null) {
            audioRecorder = AudioRecorder.getInstance();
        }
        audioRecorder.stopRecord();
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer.purge();
            recordTimer = null;
            mHandle.removeMessages(MSG_RECORD_TICK);
        }
        // Takes the first listed file whose absolute path contains AUDIO_FILE_NAME. If there is
        // none, audioFile keeps its previous value.
        List<File> files = AudioFileManager.listFiles();
        if (files != null && files.size() > 0) {
            for (int index = 0; index < files.size(); index++) {
                if (files.get(index) != null && files.get(index).getAbsolutePath().contains(AUDIO_FILE_NAME)) {
                    audioFile = files.get(index);
                    break;
                }
            }
        }
        state = STATE_RECORDED;
        updateUi();
        // Runs after state becomes recorded, so the player is prepared and duration is taken from
        // the file.
        initMediaPlayer();
    }

    /**
     * Uploads audioFile together with its length rounded up to whole seconds. On success it stores
     * the returned URL and closes the screen.
     */
    private void uploadAudioFile() {
        // The check and the set are separate steps, so the guard depends on clicks arriving one at
        // a time on the UI thread.
        if (uploading.get()) {
            ToastUtils.show("正在上传,请稍后再试");
            return;
        } else {
            uploading.set(true);
            dialogDismissed = false;
        }
        UIProgressResponseCallBack uiProgressResponseCallBack = new UIProgressResponseCallBack() {
            /**
             * 可在UI线程显示进度百分比
             */
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                // Upload percentage, for example 5120 of 20480 bytes gives 25.
                int progress = (int) (100 * bytesRead / contentLength);
                ConsoleLogger.log(progress + "% ");
                Logger.debug("uploadAudioWavFile", "bytesRead :" + bytesRead);
                Logger.debug("uploadAudioWavFile", "contentLength :" + contentLength);
                Logger.debug("uploadAudioWavFile", "progress :" + progress);
                try {
                    // Closing the dialog fires the listener, which sets dialogDismissed so the
                    // next branch does not show it again.
                    if (done) {//上传完成后隐藏dialog
                        loadingDialog.dismiss();
                    }
                    if (!dialogDismissed) {
                        if (loadingDialog != null) {
                            if (!loadingDialog.isShowing()) {
                                loadingDialog.show();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Rounds up to whole seconds: 12400 ms gives 13 and 12000 ms gives 12.
        int trueAudioDurationSecond = duration % 1000 == 0 ? (duration / 1000) : (duration / 1000 + 1);
        UploadAudioRequest.uploadAudio(audioFile, trueAudioDurationSecond, new ProgressDialogCallBack<UploadAudioBean.DataBean>(dialogProvider, true, true) {
            @Override
            public void onSuccess(UploadAudioBean.DataBean dataBean) {
                // If the activity is already gone, nothing further is done and the uploading flag
                // is left set.
                if (!ActivityUtils.isActivityAlive(FindmeAudioRecordActivity.this)) {
                    return;
                }
                uploading.set(false);
                if (dataBean != null) {
                    // The screen closes only when the response carries data. A null body just
                    // releases the guard.
                    filePath = dataBean.getUrl();
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
                uploading.set(false);
            }
        }, uiProgressResponseCallBack);
    }

    /**
     * Sets up the status bar and title bar, then reads the intent extras to choose the starting
     * state. The right-hand save group is styled but hidden.
     */
    public void initView() {
        getSupportActionBar().hide();
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(true, this);
        mTitleBarLayout.setTitle("设置语音", ITitleBarLayout.POSITION.MIDDLE);
        mTitleBarLayout.getMiddleTitle().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        mTitleBarLayout.getRightTitle().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTitleBarLayout.getRightTitle().setGravity(Gravity.RIGHT);
        mTitleBarLayout.getRightIcon().setVisibility(View.GONE);
        mTitleBarLayout.getRightTitle().setText("保存");
        mTitleBarLayout.getRightTitle().setTextColor(getColor(R.color.wj_main_color));
        mTitleBarLayout.getRightGroup().setVisibility(View.GONE);
        filePath = getIntent().getStringExtra(EXTRA_DATA);
        // EXTRA_TIME is in seconds: 8 gives 8000 ms.
        duration = getIntent().getIntExtra(EXTRA_TIME, 0) * 1000;
        // A screen opened with an existing path starts in preview, where playback is available but
        // upload is not.
        if (StringUtils.isEmpty(filePath) && audioFile == null) {
            state = STATE_IDLE;
        } else {
            state = STATE_PREVIEW;
        }
        //根据录制状态更新UI
        updateUi();
    }

    /**
     * Hides the soft keyboard before closing. A failure there is logged and does not stop the
     * finish.
     */
    @Override
    public void finish() {
        try {
            KeyboardUtils.hideKeyboard(this);
        } catch (Exception e) {
            Logger.error(TAG4, "finish error :" + e.getMessage());
        }
        super.finish();
        // Sets the exit animation, which must run right after super.finish to replace the default
        // transition.
        overridePendingTransition(R.anim.tb_activity_left_in, R.anim.tb_activity_right_out);
    }

    /**
     * Releases the player, cancels both timers and drops queued ticks, so no timer or message
     * reaches the views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException when the player was never prepared or started.
                // The error is caught so release still runs.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                Logger.error(TAG4, "onDestroy stop error :" + e.getMessage());
            }
            mediaPlayer.release();
        }
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer.purge();
            recordTimer = null;
        }
        if (playTimer != null) {
            playTimer.cancel();
            playTimer.purge();
            playTimer = null;
        }
        // Passing null removes every pending message and callback on this handler.
        mHandle.removeCallbacksAndMessages(null);
        // Stops the recorder only if the screen closes while it is still recording.
        if (state == STATE_RECORDING && audioRecorder != null) {
            audioRecorder.stopRecord();
        }
    }

}
