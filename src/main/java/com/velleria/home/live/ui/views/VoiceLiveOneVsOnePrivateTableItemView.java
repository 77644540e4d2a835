/*
 * Shows one seat of a one-on-one voice room table and keeps its timer label running. Index 0 gets
 * the host layout and any other index gets the linker layout; each shows the user's avatar, mic
 * state and a name cut to four characters. bindSeat and setSeat store the seat, then call
 * refreshSeatView and refreshTimers in that order. refreshTimers picks a countdown, a count-up or
 * an immediate money-gone event. The Timer tasks run on background threads and only send Messages
 * to the handler, which updates linkerTimerView and posts EventBus events on its own thread.
 * startRingBgAnimation separately pulses two ring layouts by volume level.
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

import util.Logger;
import util.StringUtils;
import util.DateUtils;

import event.LeaveSeatTimeoutEvent;
import event.WjMoneyGoneEvent;
import event.TipForeChargeEvent;
import event.TipLocalImChargeEvent;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class VoiceLiveOneVsOnePrivateTableItemView extends LinearLayout {

    public VoiceLiveTableAvatarImageView avatarView;

    public FrameLayout ringLayout;
    public FrameLayout outerRingLayout;
    /**
     * The pulse set started last, kept so that the next volume level can cancel it before starting
     * a new one.
     */
    public AnimatorSet ringAnimatorSet;
    public ValueAnimator avatarPulseAnimator;
    public ValueAnimator hosterPulseAnimator;

    public LinearLayout hosterLayout;
    public AppCompatImageView hosterMicIcon;
    public EmojiTextView hosterNameView;

    public LinearLayout linkerLayout;
    public TextView linkerTimerView;
    public FrameLayout audienceMicOuterLayout;
    public AppCompatImageView audienceMicIcon;
    public EmojiTextView audienceNameView;
    public FrameLayout freshManRightLayout;

    /**
     * May be null, or hold a null user; refreshSeatContent then draws the empty-seat placeholder.
     */
    public Seat seat;
    /**
     * 0 selects the host layout; timers start only when this is above 0.
     */
    public int seatIndex;
    public OnSeatClickListener seatClickListener;

    /**
     * Whole seconds left, counted down once per tick by the countdown task.
     */
    public int countDownSeconds;
    public Timer countDownTimer;
    public Timer countUpTimer;

    // Handler message types
    public int messageCountDown = 200;
    public int messageLeaveSeatTimeout = 201;
    public int messageCountUp = 202;
    public int messageTipForeCharge = 203;
    public int messageTipLocalImCharge = 204;
    public int messageWjMoneyGone = 205;
    /**
     * A no-argument Handler is tied to the Looper of the thread that builds the view, so every
     * branch below runs there and may touch views.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // obj is the string from DateUtils.formatTime, set by the countdown task.
            if (msg.what == messageCountDown) {
                String timeFormat = (String) msg.obj;
                Logger.debug("VoiceLiveOneVsOnePrivateTableItemView", "timeFormat: " + timeFormat);
                linkerTimerView.setText(timeFormat);
            } else if (msg.what == messageLeaveSeatTimeout) {
                linkerTimerView.setVisibility(INVISIBLE);
                Logger.debug("VoiceLiveOneVsOnePrivateTableItemView", "forLeaveSeatAsTimeOut ");
                EventBus.getDefault().post(new LeaveSeatTimeoutEvent(seatIndex));
            } else if (msg.what == messageCountUp) {
                String timeFormat = (String) msg.obj;
                if (!linkerTimerView.isShown()) {
                    linkerTimerView.setVisibility(VISIBLE);
                }
                Logger.debug("VoiceLiveOneVsOnePrivateTableItemView", "timeFormat: " + timeFormat);
                linkerTimerView.setText(timeFormat);
            } else if (msg.what == messageTipForeCharge) {
                // remainderTime is a long in the count-up task, so obj holds a boxed Long; it is
                // unboxed here and narrowed to int for the event (180 stays 180).
                long tipForeCharge = (long) msg.obj;
                Logger.debug("VoiceLiveOneVsOnePrivateTableItemView", "tipForeCharge: " + tipForeCharge);
                EventBus.getDefault().post(new TipForeChargeEvent(seatIndex, (int) tipForeCharge));
            } else if (msg.what == messageTipLocalImCharge) {
                long tipLocalImCharge = (long) msg.obj;
                Logger.debug("VoiceLiveOneVsOnePrivateTableItemView", "tipLocalImCharge: " + tipLocalImCharge);
                EventBus.getDefault().post(new TipLocalImChargeEvent(seatIndex, (int) tipLocalImCharge));
            } else if (msg.what == messageWjMoneyGone) {
                Logger.debug("VoiceLiveOneVsOnePrivateTableItemView", "forLeaveSeatAsWJMoneyGone: ");
                EventBus.getDefault().post(new WjMoneyGoneEvent(seatIndex));
            }
        }
    };

    /**
     * The Timer is cancelled, purged and cleared to null so the next start builds a new one. Only
     * tick messages are removed; a queued messageLeaveSeatTimeout survives, so the timeout sent
     * just before the task calls this still arrives.
     */
    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.purge();
            countDownTimer = null;
        }
        if (handler != null) {
            handler.removeMessages(messageCountDown);
        }
    }

    /**
     * Besides the count-up ticks, this drops any pending charge tips and money-gone messages, so
     * text or events from a stopped session are not delivered.
     */
    private void stopCountUp() {
        if (countUpTimer != null) {
            countUpTimer.cancel();
            countUpTimer.purge();
            countUpTimer = null;
        }
        if (handler != null) {
            handler.removeMessages(messageCountUp);
            handler.removeMessages(messageTipForeCharge);
            handler.removeMessages(messageTipLocalImCharge);
            handler.removeMessages(messageWjMoneyGone);
        }
    }

    /**
     * Chooses one of three modes for linker seats. A time-limited user with countDown above 0 gets
     * a countdown; for example, 90000 ms counts down from 90. Otherwise the countdown is stopped,
     * and the branches below handle sessions that are not time-limited.
     */
    private void refreshTimers() {
        if (seat != null && seat.getUser() != null && seat.getUser().isTimeLimit() && seat.getUser().getCountDown() > 0 && seatIndex > 0) {
            linkerTimerView.setVisibility(VISIBLE);
            startCountDownTimer();
        } else {
            stopCountDown();
            linkerTimerView.setVisibility(INVISIBLE);
            // Not time-limited, started, and the expected end still ahead of the clock, so the
            // label counts elapsed time upward.
            if ((seat != null && seat.getUser() != null && !seat.getUser().isTimeLimit() && seat.getUser().getStartTime() > 0
                    && seat.getUser().getExpectEndTime() > 0
                    && System.currentTimeMillis() < seat.getUser().getExpectEndTime()
                    && seatIndex > 0)) {
                linkerTimerView.setVisibility(VISIBLE);
                startCountUpTimer();
            } else {
                stopCountUp();
                linkerTimerView.setVisibility(INVISIBLE);
                handler.removeMessages(messageCountUp);
                handler.removeMessages(messageTipForeCharge);
                handler.removeMessages(messageTipLocalImCharge);
                handler.removeMessages(messageWjMoneyGone);
                // The session started but its expected end is already at or before now, so
                // money-gone is posted at once instead of starting a timer.
                if (seat != null && seat.getUser() != null && !seat.getUser().isTimeLimit() && seat.getUser().getStartTime() > 0
                        && (seat.getUser().getExpectEndTime() <= System.currentTimeMillis())
                        && seatIndex > 0 && handler != null) {
                    linkerTimerView.setVisibility(VISIBLE);
                    Message msg = handler.obtainMessage(messageWjMoneyGone);
                    handler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * Picks the layout from seatIndex before filling it; requestLayout follows because the layout
     * visibilities change.
     */
    private void refreshSeatView() {
        if (seatIndex == 0) {
            hosterLayout.setVisibility(VISIBLE);
            linkerLayout.setVisibility(INVISIBLE);
            refreshSeatContent();
        } else {
            hosterLayout.setVisibility(INVISIBLE);
            linkerLayout.setVisibility(VISIBLE);
            refreshSeatContent();
        }
        requestLayout();
    }

    /**
     * With no user, the host slot shows only the placeholder avatar. A linker slot also hides its
     * mic and shows a fixed waiting label.
     */
    private void refreshSeatContent() {
        if (seat == null || seat.getUser() == null) {
            avatarView.setEmptyAvator(R.mipmap.icon_1v1_empty_seat, false);
            if (seatIndex == 0) {
                hosterLayout.setVisibility(VISIBLE);
                linkerLayout.setVisibility(INVISIBLE);
            } else {
                hosterLayout.setVisibility(INVISIBLE);
                linkerLayout.setVisibility(VISIBLE);
                audienceMicOuterLayout.setVisibility(GONE);
                audienceNameView.setText("等待连麦");
            }
        } else {
            // Concatenating with "" turns the identity into a string, so a null identity becomes
            // "null" and does not match. For identity "1" only the temp name is used; if it is
            // empty, the avatar keeps whatever it showed before.
            if ("1".equalsIgnoreCase("" + seat.getUser().getIdentity())) {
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
            // The host and linker branches differ only in which mic icon and name view they
            // update.
            if (seatIndex == 0) {
                if (seat.getUser().isMute()) {
                    hosterMicIcon.setImageResource(R.mipmap.icon_voice_live_mic_off);
                } else {
                    hosterMicIcon.setImageResource(R.mipmap.icon_voice_live_mic_on);
                }
                String name;
                if (StringUtils.isEqual(seat.getUser().getIdentity(), "1")) {
                    name = seat.getUser().getTempName();
                } else {
                    name = seat.getUser().getuName();
                }

                // Names longer than 4 characters keep their first 4 and gain "..": "abcdefg"
                // becomes "abcd..". Null or empty names are set unchanged.
                if (StringUtils.isNotEmpty(name)) {
                    if (name.length() > 4) {
                        name = name.substring(0, 4) + "..";
                    }
                }
                hosterNameView.setText(name);
            } else {
                audienceMicOuterLayout.setVisibility(VISIBLE);
                if (seat.getUser().isMute()) {
                    audienceMicIcon.setImageResource(R.mipmap.icon_voice_live_mic_off);
                } else {
                    audienceMicIcon.setImageResource(R.mipmap.icon_voice_live_mic_on);
                }
                String name;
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

            // Every content refresh hides this layout, so setFreshManRightVisible must be called
            // again after a refresh to show it.
            freshManRightLayout.setVisibility(GONE);
        }
    }


    /**
     * Inflates the layout into this view and caches the child views. It leaves the placeholder
     * avatar, a hidden timer label and a hidden fresh-man layout until a seat is bound.
     */
    private void initViews(Context context) {
        View root = inflate(context, R.layout.voice_live_table_1v1_private_item_view_layout, this);

        avatarView = (VoiceLiveTableAvatarImageView) root.findViewById(R.id.avatar);

        outerRingLayout = (FrameLayout) root.findViewById(R.id.item_bg_ring_outer);

        ringLayout = (FrameLayout) root.findViewById(R.id.item_bg_ring);

        hosterLayout = (LinearLayout) root.findViewById(R.id.hoster_layout);
        hosterMicIcon = (AppCompatImageView) root.findViewById(R.id.hoster_mic_in_table);
        hosterNameView = (EmojiTextView) root.findViewById(R.id.hoster_name_in_table);

        linkerLayout = (LinearLayout) root.findViewById(R.id.linker_layout);
        linkerTimerView = (TextView) root.findViewById(R.id.linker_timer);
        audienceMicOuterLayout = (FrameLayout) root.findViewById(R.id.audience_mic_in_table_outer);
        audienceMicIcon = (AppCompatImageView) root.findViewById(R.id.audience_mic_in_table);
        audienceNameView = (EmojiTextView) root.findViewById(R.id.audience_name_in_table);
        freshManRightLayout = (FrameLayout) root.findViewById(R.id.fresh_man_right_layout);
        freshManRightLayout.setVisibility(GONE);

        avatarView.setEmptyAvator(R.mipmap.icon_1v1_empty_seat, false);
        linkerTimerView.setVisibility(INVISIBLE);
    }

    /**
     * Stopping first means a second call never leaves two timers sending ticks. Callers must
     * ensure the seat and user are non-null; refreshTimers checks both before calling this.
     */
    private void startCountDownTimer() {
        stopCountDown();
        countDownTimer = new Timer();
        // Milliseconds become whole seconds by integer division: 90500 gives 90.
        countDownSeconds = (seat.getUser().getCountDown() / 1000);
        countDownTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The first tick runs at once and then every 1000 ms. With 90 the label shows 90
                // down to 0 over 91 ticks, and the 92nd sends the timeout and stops the timer.
                if (countDownSeconds >= 0) {
                    Message msg = handler.obtainMessage(messageCountDown);
                    String timeFormat = DateUtils.formatTime(countDownSeconds);
                    msg.obj = timeFormat;
                    handler.sendMessage(msg);
                    countDownSeconds -= 1;
                } else {
                    Message msg = handler.obtainMessage(messageLeaveSeatTimeout);
                    handler.sendMessage(msg);
                    stopCountDown();
                }
            }
        }, 0, 1000);
    }

    /**
     * Unlike the countdown, nothing is cached here: each tick reads start and expected-end times
     * from the seat again, so changes to those values take effect on the next tick.
     */
    private void startCountUpTimer() {
        stopCountUp();
        if (seat == null || seat.getUser() == null) {
            return;
        }
        countUpTimer = new Timer();
        countUpTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (seat.getUser().getStartTime() > 0
                        && seat.getUser().getExpectEndTime() > 0
                        && (System.currentTimeMillis() <= seat.getUser().getExpectEndTime())) {
                    Logger.debug("VoiceLiveOneVsOnePrivateTableItemView", "startWJPayCountUpTimer getExpectEndTime: " + seat.getUser().getExpectEndTime());
                    Logger.debug("VoiceLiveOneVsOnePrivateTableItemView", "startWJPayCountUpTimer currentTimeMillis: " + System.currentTimeMillis());
                    // Both values are truncated to whole seconds. For example, with start T, end
                    // T+600000 and now T+420500, usedTime is 420 and remainderTime is 179.
                    long usedTime = (System.currentTimeMillis() - seat.getUser().getStartTime()) / 1000;
                    long remainderTime = (seat.getUser().getExpectEndTime() - System.currentTimeMillis()) / 1000;
                    Logger.debug("VoiceLiveOneVsOnePrivateTableItemView", "startWJPayCountUpTimer getExpectEndTime: " + seat.getUser().getExpectEndTime());
                    Logger.debug("VoiceLiveOneVsOnePrivateTableItemView", "startWJPayCountUpTimer usedTime: " + usedTime);
                    Logger.debug("VoiceLiveOneVsOnePrivateTableItemView", "startWJPayCountUpTimer remainderTime: " + remainderTime);
                    // A tip fires only on a tick whose truncated remainder is exactly 180; at 180
                    // both this and the local tip below are sent.
                    if (remainderTime == 180) {//3min
                        Message msg = handler.obtainMessage(messageTipForeCharge);
                        msg.obj = remainderTime;
                        handler.sendMessage(msg);
                    }
                    if (remainderTime == 60 || remainderTime == 120 || remainderTime == 180) {
                        Message msg = handler.obtainMessage(messageTipLocalImCharge);
                        msg.obj = remainderTime;
                        handler.sendMessage(msg);
                    }
                    // The label shows elapsed time, not time left, even though the end time drives
                    // the tips.
                    Message msg = handler.obtainMessage(messageCountUp);
                    String timeFormat = DateUtils.formatTime((int) usedTime);
                    msg.obj = timeFormat;
                    handler.sendMessage(msg);
                } else {
                    stopCountUp();
                    Message msg = handler.obtainMessage(messageWjMoneyGone);
                    handler.sendMessage(msg);
                }
            }
        }, 0, 1000);
    }

    public VoiceLiveOneVsOnePrivateTableItemView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Keeps the current seatIndex and click listener; only the seat data and the timers are
     * refreshed.
     */
    public void setSeat(Seat seat) {
        this.seat = seat;
        refreshSeatView();
        refreshTimers();
    }

    public Seat getSeatData() {
        return seat;
    }

    /**
     * The click handler reads seat and seatIndex at click time, so later calls to setSeat or
     * updateSeatIndex are reflected in the callback.
     */
    public void bindSeat(Seat seat, int seatIndex, OnSeatClickListener onSeatClickListener) {
        this.seat = seat;
        this.seatIndex = seatIndex;
        this.seatClickListener = onSeatClickListener;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seatClickListener != null) {
                    seatClickListener.onSeatClick(VoiceLiveOneVsOnePrivateTableItemView.this.seat,
                            VoiceLiveOneVsOnePrivateTableItemView.this.seatIndex);
                }
            }
        });
        refreshSeatView();
        refreshTimers();
    }

    /**
     * Only switches which layout is visible. Content and timers keep the previous mode until
     * setSeat or bindSeat runs again.
     */
    public void updateSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
        hosterLayout.setVisibility(INVISIBLE);
        linkerLayout.setVisibility(INVISIBLE);
        if (this.seatIndex == 0) {
            hosterLayout.setVisibility(VISIBLE);
        } else {
            linkerLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * The layout is shown only for a linker seat whose status is 0 when visible is true; in every
     * other case it is GONE.
     */
    public void setFreshManRightVisible(boolean visible) {
        if (seat != null && seat.getStatus() == 0 && seatIndex > 0 && visible) {
            freshManRightLayout.setVisibility(VISIBLE);
        } else {
            freshManRightLayout.setVisibility(GONE);
        }
    }

    /**
     * Needs a non-null seat with a user. It changes that user's mute flag in place and redraws
     * without touching the timers.
     */
    public void setMute3(boolean mute3) {
        seat.getUser().setMute(mute3);
        refreshSeatView();
    }

    /**
     * Level 0 only hides both rings. Any other level restarts a single 800 ms pulse sized by the
     * level.
     */
    public void startRingBgAnimation(int level) {
        Logger.debug("startRingBgAnimation", "volume :" + level + "     index :" + seatIndex);
        if (level == 0) {
            ringLayout.setVisibility(INVISIBLE);
            outerRingLayout.setVisibility(INVISIBLE);
        } else {
            // cancel followed by end stops the previous pulse, so repeated volume updates do not
            // stack animations.
            if (ringAnimatorSet != null) {
                ringAnimatorSet.cancel();
                ringAnimatorSet.end();
            }
            // The level is offset by 50 and scaled to at most 1. Level 100 gives 150/255, about
            // 0.588, which makes the avatar scale about 1.042 and the host scale about 1.084.
            // Levels of 205 and above clamp to 1.
            float volume = ((float) level + 50) / 255;
            if (volume > 1) {
                volume = 1;
            }
            float avatarTargetScale = (volume * 5 + 70) / 70;
            float hosterTargetScale = (volume * 10 + 70) / 70;
            Logger.debug("startRingBgAnimation", "scale :" + avatarTargetScale);
            // The caps equal the formulas at volume 1, 75/70 and 80/70, so they only absorb
            // rounding.
            if (avatarTargetScale > 1.0714285f) {
                avatarTargetScale = 1.0714285f;
            }
            if (hosterTargetScale > 1.1428572f) {
                hosterTargetScale = 1.1428572f;
            }
            ringAnimatorSet = new AnimatorSet();
            // Each ring grows from 1 to its target and back to 1, ending at its normal size.
            avatarPulseAnimator = ValueAnimator.ofFloat(1, avatarTargetScale, 1);
            hosterPulseAnimator = ValueAnimator.ofFloat(1, hosterTargetScale, 1);
            avatarPulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    ringLayout.setScaleX(value);
                    ringLayout.setScaleY(value);
                }
            });
            hosterPulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    outerRingLayout.setScaleX(value);
                    outerRingLayout.setScaleY(value);
                }
            });
            // Each ring is visible only while its pulse runs and is hidden again when the pulse
            // ends or is cut off by the next level.
            avatarPulseAnimator.addListener(new AnimatorListenerAdapter() {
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
            hosterPulseAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    outerRingLayout.setVisibility(INVISIBLE);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    outerRingLayout.setVisibility(VISIBLE);
                }
            });
            // The set's duration applies to both child animators, so the two rings pulse in step.
            ringAnimatorSet.setDuration(800);
            ringAnimatorSet.playTogether(avatarPulseAnimator, hosterPulseAnimator);
            ringAnimatorSet.start();
        }
    }

    public VoiceLiveOneVsOnePrivateTableItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VoiceLiveOneVsOnePrivateTableItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    public VoiceLiveOneVsOnePrivateTableItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Receives the seat as stored at click time, which may be null for an empty seat, together
     * with its index.
     */
    public interface OnSeatClickListener {
        void onSeatClick(Seat seat, int seatIndex);
    }
}
