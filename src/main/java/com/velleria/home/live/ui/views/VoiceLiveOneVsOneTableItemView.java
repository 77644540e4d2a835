/*
 * Renders one seat of a 1v1 voice table: an avatar, a countdown label, and two rings that pulse
 * with speaking volume. It shows either a host panel (index 0) or a linker panel (other indexes),
 * each with mic state and a shortened name. bind or setSeat stores the Seat, redraws the panel
 * through refreshSeatLayout and bindSeatContent, and restarts or stops the countdown. The
 * countdown runs on a java.util.Timer thread and passes each tick to timerHandler, which updates
 * the label on the view's creating thread. When time runs out, timerHandler posts a
 * LeaveSeatTimeoutEvent carrying the seat index. startRingAnimation is driven separately by a
 * caller with an audio level.
 */
package com.velleria.home.live.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;

import com.velleria.home.R;
import com.velleria.home.live.struct.Seat;

import util.DateUtils;
import util.Logger;
import util.StringUtils;

import event.LeaveSeatTimeoutEvent;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class VoiceLiveOneVsOneTableItemView extends LinearLayout {

    public VoiceLiveTableAvatarImageView avatarView;
    /**
     * 主持人管理麦
     */
    public AppCompatImageView hosterMicIcon;
    /**
     * 主持人桌位公屏名称
     */
    public EmojiTextView hosterNameView;

    /**
     * 主持人桌位布局
     */
    public LinearLayout hosterLayout;

    /**
     * Shown instead of hosterLayout for any index other than 0.
     */
    public LinearLayout linkerLayout;
    public AppCompatImageView audienceMicIcon;
    public EmojiTextView audienceNameView;

    /**
     * 连麦计时
     */
    public TextView linkerTimerView;

    /**
     * 嘉宾桌位麦控布局
     */
    public FrameLayout audienceMicOuter;
    /**
     * 新人标签布局
     */
    public FrameLayout freshManLayout;

    /***
     * 头像动画外层的容器
     */
    public FrameLayout ringLayout;
    /**
     * 声波扩散动画
     */
    public FrameLayout ringOuterLayout;


    /**
     * 当前座次
     */
    public int seatIndex;

    /**
     * 跑环动画
     */
    public AnimatorSet ringAnimatorSet;
    /**
     * 跑环动画估值器   声波动画
     */
    public ValueAnimator outerRingAnimator;
    /**
     * 估值器 跑环动画
     */
    public ValueAnimator innerRingAnimator;
    /**
     * 用于计时
     */
    public Timer countdownTimer;
    /**
     * 控制定时隐藏的属性利用handler实现定时隐藏
     */
    public int timerMessageWhat = 200;
    /**
     * Message codes for timerHandler. A tick message carries a formatted time string in obj, and
     * the end message carries nothing. cancelTimer removes only pending tick messages, so an end
     * message that is already queued is still delivered.
     */
    public int timerEndMessageWhat = 201;

    /**
     * 当前座位数据
     */
    public Seat seat;

    /**
     * Set by bind and called on each tap of this view with the seat held at tap time.
     */
    public OnSeatClickListener seatClickListener;

    public interface OnSeatClickListener {
        void onSeatClick(Seat seat, int seatIndex);
    }

    public VoiceLiveOneVsOneTableItemView(Context context) {
        super(context);
        initView(context);
    }

    public VoiceLiveOneVsOneTableItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public VoiceLiveOneVsOneTableItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public VoiceLiveOneVsOneTableItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Starts in the empty state, with the empty-seat avatar, no newcomer label and no timer, until
     * bind or setSeat supplies data.
     */
    private void initView(Context context) {
        View view = inflate(context, R.layout.voice_live_table_1v1_item_view_layout, this);

        avatarView = view.findViewById(R.id.avatar);

        //跑环动画最外层容器
        ringOuterLayout = view.findViewById(R.id.item_bg_ring_outer);
        //跑环动画容器
        ringLayout = view.findViewById(R.id.item_bg_ring);

        hosterLayout = view.findViewById(R.id.hoster_layout);
        hosterMicIcon = view.findViewById(R.id.hoster_mic_in_table);
        hosterNameView = view.findViewById(R.id.hoster_name_in_table);

        linkerLayout = view.findViewById(R.id.linker_layout);
        linkerTimerView = view.findViewById(R.id.linker_timer);

        audienceMicOuter = view.findViewById(R.id.audience_mic_in_table_outer);
        audienceMicIcon = view.findViewById(R.id.audience_mic_in_table);
        audienceNameView = view.findViewById(R.id.audience_name_in_table);
        freshManLayout = view.findViewById(R.id.fresh_man_right_layout);
        freshManLayout.setVisibility(GONE);
        avatarView.setEmptyAvator(R.mipmap.icon_1v1_empty_seat, false);
        linkerTimerView.setVisibility(INVISIBLE);
    }

    /**
     * Created in a field initializer, so it exists before initView runs. The no-argument Handler
     * binds to the looper of the thread that constructs the view, so label changes happen there
     * and not on the Timer thread.
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == timerMessageWhat) {
                String timeFormat = (String) msg.obj;
                Logger.debug("VoiceLiveOneVsOneTableItemView", "timeFormat: " + timeFormat);
                linkerTimerView.setText(timeFormat);
            } else if (msg.what == timerEndMessageWhat) {
                linkerTimerView.setVisibility(INVISIBLE);
                // Tells listeners elsewhere that the countdown for this seatIndex reached zero.
                // Apart from hiding the label, this view does nothing more.
                EventBus.getDefault().post(new LeaveSeatTimeoutEvent(seatIndex));
            }
        }
    };

    /**
     * 倒计时剩余秒数
     */
    public int remainingSeconds;

    /**
     * 开启倒计时，每过1秒刷新界面
     */
    private void startCountdown() {
        // Any running timer is stopped first, so a rebind restarts the countdown instead of
        // running two. The user's countDown is in milliseconds and is truncated to whole seconds.
        // Example: 5500 gives 5, so the ticks at 0 s through 5 s show 5 down to 0, and the tick at
        // 6 s sends the end message and stops the timer.
        cancelTimer();
        countdownTimer = new Timer();
        remainingSeconds = seat.getUser().getCountDown() / 1000;
        countdownTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (remainingSeconds >= 0) {
                    Message message = timerHandler.obtainMessage(timerMessageWhat);
                    message.obj = DateUtils.formatSeconds(remainingSeconds);
                    timerHandler.sendMessage(message);
                    remainingSeconds--;
                } else {
                    Message message = timerHandler.obtainMessage(timerEndMessageWhat);
                    timerHandler.sendMessage(message);
                    // Runs on the timer thread itself. Cancelling here stops further runs.
                    cancelTimer();
                }
            }
        }, 0, 1000);
    }


    /**
     * 取消计时
     */
    private void cancelTimer() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.purge();
            countdownTimer = null;
        }
        if (timerHandler != null) {
            timerHandler.removeMessages(timerMessageWhat);
        }
    }


    private void updateTimerVisibility() {
        // The countdown shows only for a non-host seat whose user is time-limited with a positive
        // countDown, and any other state stops a running timer and hides the label. bind and
        // setSeat both call this, so each call restarts the countdown from the user's current
        // countDown.
        if (seat != null && seat.getUser() != null && seat.getUser().isTimeLimit() && seat.getUser().getCountDown() > 0 && seatIndex > 0) {
            linkerTimerView.setVisibility(VISIBLE);
            startCountdown();
        } else {
            cancelTimer();
            linkerTimerView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Both branches choose the visible panel and then fill it from the seat. bindSeatContent
     * repeats that choice for empty seats.
     */
    private void refreshSeatLayout() {
        if (seatIndex == 0) {
            this.hosterLayout.setVisibility(VISIBLE);//显示艺人布局
            this.linkerLayout.setVisibility(INVISIBLE);//隐藏嘉宾布局

            bindSeatContent();
        } else {
            this.hosterLayout.setVisibility(INVISIBLE);//隐藏艺人布局
            this.linkerLayout.setVisibility(VISIBLE);//显示嘉宾布局
            bindSeatContent();
        }
        this.requestLayout();
    }

    /**
     * An empty seat (no Seat or no user) shows the placeholder avatar. For a linker seat it also
     * hides the mic control and shows a waiting label, then returns before any user data is read.
     */
    private void bindSeatContent() {
        if (this.seat == null || this.seat.getUser() == null) {
            avatarView.setEmptyAvator(R.mipmap.icon_1v1_empty_seat, false);

            if (seatIndex == 0) {
                hosterLayout.setVisibility(VISIBLE);

                linkerLayout.setVisibility(INVISIBLE);
            } else {
                hosterLayout.setVisibility(INVISIBLE);

                linkerLayout.setVisibility(VISIBLE);
                audienceMicOuter.setVisibility(GONE);
                audienceNameView.setText("等待连麦");
            }
            return;
        }

        // Identity "1" gets the temporary-name avatar, and if that name is empty the avatar is
        // left as it was. Other users get the face URL, or a name-based avatar when the URL is
        // empty.
        if ("1".equalsIgnoreCase(seat.getUser().getIdentity() + "")) {
            //游客
            if (!StringUtils.isEmpty(seat.getUser().getTempName())) {
                avatarView.setHiddenNickAvator(seat.getUser().getTempName(), 0, 14);
            }
        } else {
            if (!StringUtils.isEmpty(seat.getUser().getuFaceUrl())) {
                avatarView.setAvator(seat.getUser().getuFaceUrl(), true);
            } else {
                avatarView.setHiddenNickAvator(seat.getUser().getuName(), 0, 14);
            }
        }

        if (seatIndex == 0) {
            //主播
            if (seat.getUser().isMute()) {
                hosterMicIcon.setImageResource(R.mipmap.icon_voice_live_mic_off);
            } else {
                hosterMicIcon.setImageResource(R.mipmap.icon_voice_live_mic_on);
            }

            String name = "";
            if (StringUtils.isEqual(seat.getUser().getIdentity(), "1")) {
                name = seat.getUser().getTempName();
            } else {
                name = seat.getUser().getuName();
            }

            // Names longer than four characters are cut to four plus two dots, so "abcdefgh"
            // becomes "abcd..", while "abcd" stays as is.
            if (StringUtils.isNotEmpty(name)) {
                if (name.length() > 4) {
                    name = name.substring(0, 4) + "..";
                }
            }
            hosterNameView.setText(name);
        } else {
            audienceMicOuter.setVisibility(VISIBLE);
            //嘉宾
            if (seat.getUser().isMute()) {
                audienceMicIcon.setImageResource(R.mipmap.icon_voice_live_mic_off);
            } else {
                audienceMicIcon.setImageResource(R.mipmap.icon_voice_live_mic_on);
            }

            String name = "";
            if (StringUtils.isEqual(seat.getUser().getIdentity(), "1")) {
                name = seat.getUser().getTempName();
            } else {
                name = seat.getUser().getuName();
            }

            if (StringUtils.isNotEmpty(name)) {
                if (name.length() > 4) {
                    name = name.substring(0, 4) + "..";
                }
            }
            audienceNameView.setText(name);
        }

        // The newcomer label is hidden whenever a user is bound, so setFreshManVisible must be
        // called after bind or setSeat to show it.
        freshManLayout.setVisibility(GONE);

    }

    /**
     * 获取座位数据
     *
     * @return
     */
    public Seat getSeatData() {
        return seat;
    }

    public void bind(Seat seat, int index, OnSeatClickListener seatClick) {
        this.seat = seat;
        this.seatIndex = index;
        this.seatClickListener = seatClick;

        // The listener reads the seat field at tap time, so a later setSeat changes what a tap
        // reports without rebinding.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seatClickListener != null) {
                    seatClickListener.onSeatClick(VoiceLiveOneVsOneTableItemView.this.seat, seatIndex);
                }
            }
        });

        refreshSeatLayout();

        //刷新计时
        updateTimerVisibility();
    }

    /*
     * 更新位置
     * @param seatIndex
     */
    public void setSeatIndex(int seatIndex) {
        // Only swaps which panel is visible. Seat content, the click listener and the timer are
        // not refreshed, so the new index shows matching data only after a bind or setSeat.
        this.seatIndex = seatIndex;

        hosterLayout.setVisibility(INVISIBLE);
        linkerLayout.setVisibility(INVISIBLE);
        if (this.seatIndex == 0) {
            hosterLayout.setVisibility(VISIBLE);
        } else {
            linkerLayout.setVisibility(VISIBLE);
        }
    }

    public void setFreshManVisible(boolean isFreshManSeat) {
        // The label appears only on a non-host seat with status 0 when the caller asks for it, and
        // every other case hides it.
        if (this.seat != null && this.seat.getStatus() == 0 && seatIndex > 0 && isFreshManSeat) {
            freshManLayout.setVisibility(VISIBLE);
        } else {
            freshManLayout.setVisibility(GONE);
        }
    }

    /**
     * 本地禁麦
     *
     * @param isMute
     */
    public void setSeatMute(boolean isMute) {
        // Requires a bound seat with a user. The flag goes into the Seat object and only the panel
        // is redrawn, so unlike setSeat the countdown is left running.
        seat.getUser().setMute(isMute);
        refreshSeatLayout();
    }

    /**
     * 开始跑马动画
     */
    public void startRingAnimation(int level) {
        Logger.debug("startRingBgAnimation", "volume :" + level + "     index :" + seatIndex);
        // A zero level hides both rings at once but leaves any running set playing.
        if (level == 0) {
            ringLayout.setVisibility(INVISIBLE);
            ringOuterLayout.setVisibility(INVISIBLE);

            return;
        }

        // The previous set is stopped before a new one is built.
        if (ringAnimatorSet != null) {
            // Stopping the old set first means two sets never scale the same rings at once.
            ringAnimatorSet.cancel();
            ringAnimatorSet.end();
        }


        // The level is shifted by 50, divided by 255 and capped at 1. Example: level 100 gives
        // 150/255 ≈ 0.588, so outerScale ≈ (70 + 2.94)/70 ≈ 1.042 and innerScale ≈ (70 + 5.88)/70
        // ≈ 1.084. Any level of 205 or more hits the cap of 1, giving 75/70 and 80/70.
        float result = (float) (level + 50) / (float) 255;
        if (result > 1f) {
            result = 1;
        }

        float outerScale = (70 + result * 5) / (float) 70;
        float innerScale = (70 + result * 10) / (float) 70;
        Logger.debug("startRingBgAnimation", "scale :" + outerScale);
        if (outerScale > 75 / (float) 70) {
            outerScale = 75 / (float) 70;
        }

        if (innerScale > 80 / (float) 70) {
            innerScale = 80 / (float) 70;
        }

        //用以播放动画的容器
        ringAnimatorSet = new AnimatorSet();
        // Each animator runs 1 → peak → 1, so a ring swells and returns to normal size within one
        // cycle. outerRingAnimator, with the smaller peak, scales ringLayout, and
        // innerRingAnimator, with the larger peak, scales ringOuterLayout.
        outerRingAnimator = ValueAnimator.ofFloat(1, outerScale, 1);
        innerRingAnimator = ValueAnimator.ofFloat(1, innerScale, 1);


        outerRingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                ringLayout.setScaleX(animatedValue);
                ringLayout.setScaleY(animatedValue);
            }
        });

        innerRingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                ringOuterLayout.setScaleX(animatedValue);
                ringOuterLayout.setScaleY(animatedValue);
            }
        });

        // Each ring is visible only while its animator runs, so the rings are hidden again after
        // the last pulse.
        outerRingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ringLayout.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ringLayout.setVisibility(VISIBLE);
            }
        });
        innerRingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ringOuterLayout.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ringOuterLayout.setVisibility(VISIBLE);
            }
        });


        // The 800 ms set on the AnimatorSet applies to both animators, which start together.
        ringAnimatorSet.setDuration(800);
        ringAnimatorSet.playTogether(outerRingAnimator, innerRingAnimator);
        ringAnimatorSet.start();

    }

    /**
     * Unlike bind, this keeps the current index and click listener. It redraws the panel and
     * restarts or stops the countdown for the new seat.
     */
    public void setSeat(Seat seat) {
        this.seat = seat;
        refreshSeatLayout();

        //刷新计时
        updateTimerVisibility();
    }

}
