/*
 * Renders one seat of a two-seat private voice table. The seat index picks the layout: index 0
 * shows the host layout and any other index shows the linker layout. The bound Seat's user fills
 * in the avatar, name and mic icon. bindSeat, updateSeat and setMute2 store or change the seat,
 * then run refreshView, which picks the layout and calls refreshSeatViews. A background Timer
 * counts a seat's countdown down and hands each tick to handler, which updates the timer text and
 * finally posts a timeout event. startRingBgAnimation pulses two ring views, scaled by the given
 * volume.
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

/**
 * One seat of the 1v1 private table: index 0 shows the host, other indexes show the linker.
 */
public class VoiceLiveOneVsOnePrivateFakeTableItemView extends LinearLayout {
	public interface OnSeatActionListener {
		void onSeatAction(Seat seat, int seatIndex);
	}

	public Seat seat;
	public VoiceLiveTableAvatarImageView avatarView;

	public LinearLayout hosterLayout;
	public EmojiTextView hosterNameView;
	public AppCompatImageView hosterMicView;

	public FrameLayout audienceMicOuterView;
	public LinearLayout linkerLayout;
	public TextView linkerTimerView;
	public AppCompatImageView audienceMicView;
	public EmojiTextView audienceNameView;
	public FrameLayout privateTipLayout;
	public int seatIndex;
	public OnSeatActionListener seatActionListener;
	public FrameLayout ringView;
	public FrameLayout ringOuterView;
	public AnimatorSet ringAnimatorSet;
	public ValueAnimator ringAnimator;
	public ValueAnimator ringOuterAnimator;

	/**
	 * These message codes separate countdown ticks from the final timeout in handler; cancelTimer
	 * removes only queued timeUpdateWhat messages.
	 */
	public int timeUpdateWhat = 200;
	public int timeoutWhat = 201;

	public Timer countDownTimer;
	/**
	 * Holds the remaining whole seconds and is changed only on the Timer thread, which formats it
	 * into each message, so handler never reads it.
	 */
	public int countDown;

	// Shows the countdown text; on timeout hides it and posts a timeout event for this seat
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(@NonNull Message msg) {
			// The Handler is built without a Looper in a field initializer, so it runs on the
			// thread that constructed the view; the Timer thread only sends messages and never
			// touches views itself.
			if (msg.what == timeUpdateWhat) {
				String timeFormat = (String) msg.obj;
				Logger.log("VoiceLiveOneVsOneTableItemView", "timeFormat: " + timeFormat);
				linkerTimerView.setText(timeFormat);
			} else if (msg.what == timeoutWhat) {
				linkerTimerView.setVisibility(INVISIBLE);
				EventBus.getDefault().post(new LeaveSeatTimeoutEvent(seatIndex));
			}
		}
	};

	public Seat getSeatData() {
		return seat;
	}

	public VoiceLiveOneVsOnePrivateFakeTableItemView(Context context) {
		super(context);
		initViews(context);
	}

	public VoiceLiveOneVsOnePrivateFakeTableItemView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public VoiceLiveOneVsOnePrivateFakeTableItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	public VoiceLiveOneVsOnePrivateFakeTableItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initViews(context);
	}

	/**
	 * The listener argument is not stored; only seat and index feed refreshView.
	 */
	public void bindSeat(Seat seat, int index, OnSeatActionListener seatActionListener) {
		this.seat = seat;
		this.seatIndex = index;
		refreshView();
	}

	/**
	 * Both layouts are hidden first so that exactly one ends up visible.
	 */
	public void setRole(int index) {
		this.seatIndex = index;
		hosterLayout.setVisibility(INVISIBLE);
		linkerLayout.setVisibility(INVISIBLE);
		if (seatIndex == 0) {
			hosterLayout.setVisibility((VISIBLE));
		} else {
			linkerLayout.setVisibility((VISIBLE));
		}
	}

	/**
	 * refreshSeatViews sets this tip to GONE for occupied seats, so call this after binding or
	 * updating a seat for it to take effect.
	 */
	public void setPrivateTipVisible(boolean visible) {
		privateTipLayout.setVisibility(visible ? VISIBLE : INVISIBLE);
	}

	public void updateSeat(Seat seat) {
		this.seat = seat;
		refreshView();
	}


	/**
	 * Requires a bound seat with a non-null user; the mute flag is written on that user and the
	 * mic icon is redrawn.
	 */
	public void setMute2(boolean isMute) {
		seat.getUser().setMute(isMute);
		refreshView();
	}

	private void initViews(Context context) {
		View rootView = inflate(context, R.layout.voice_live_table_1v1_private_fake_item_view_layout, this);
		avatarView = rootView.findViewById(R.id.avatar);
		ringOuterView = rootView.findViewById(R.id.item_bg_ring_outer);
		ringView = rootView.findViewById(R.id.item_bg_ring);
		hosterLayout = rootView.findViewById(R.id.hoster_layout);
		hosterMicView = rootView.findViewById(R.id.hoster_mic_in_table);
		hosterNameView = rootView.findViewById(R.id.hoster_name_in_table);
		linkerLayout = rootView.findViewById(R.id.linker_layout);
		linkerTimerView = rootView.findViewById(R.id.linker_timer);
		audienceMicOuterView = rootView.findViewById(R.id.audience_mic_in_table_outer);
		audienceMicView = rootView.findViewById(R.id.audience_mic_in_table);
		audienceNameView = rootView.findViewById(R.id.audience_name_in_table);
		privateTipLayout = rootView.findViewById(R.id.private_tip_layout);

		// Every seat starts with the empty-seat avatar and a hidden timer until a seat is bound.
		avatarView.setEmptyAvator(R.mipmap.icon_1v1_empty_seat, false);
		linkerTimerView.setVisibility(INVISIBLE);
	}

	/**
	 * Any earlier countdown is stopped first so two timers never tick together. getCountDown is
	 * divided by 1000 with integer division, e.g. 5500 gives 5. Ticks at 0 through 5 seconds then
	 * show 5 down to 0, and the tick at 6 seconds sends the timeout instead.
	 */
	private void startCountDown() {
		cancelTimer();
		countDownTimer = new Timer();
		countDown = seat.getUser().getCountDown() / 1000;
		countDownTimer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				if (countDown >= 0) {
					Message msg = handler.obtainMessage(timeUpdateWhat);
					//发送更新时间
					msg.obj = DateUtils.formatSeconds(countDown);
					handler.sendMessage(msg);
					countDown--;
				} else {
					//发送超时指令
					Message msg = handler.obtainMessage(timeoutWhat);
					handler.sendMessage(msg);
					// Cancelling the Timer from inside its own task stops any further runs, so the
					// timeout message is sent once per countdown.
					cancelTimer();
				}
			}
		}, 0, 1000);
	}

	/**
	 * Stops and drops the Timer, then removes queued tick messages so a late tick cannot overwrite
	 * the text after cancellation; queued timeout messages are left in place.
	 */
	private void cancelTimer() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer.purge();
			countDownTimer = null;
		}
		if (null != handler) {
			handler.removeMessages(timeUpdateWhat);
		}

	}

	/**
	 * Both branches set layout visibility the same way refreshSeatViews does; requestLayout
	 * follows because visibility and text changes may alter the view's size.
	 */
	private void refreshView() {
		if (seatIndex == 0) {
			hosterLayout.setVisibility(VISIBLE);
			linkerLayout.setVisibility(INVISIBLE);
			refreshSeatViews();
		} else {
			hosterLayout.setVisibility(INVISIBLE);
			linkerLayout.setVisibility(VISIBLE);
			refreshSeatViews();
		}
		requestLayout();
	}

	private void refreshSeatViews() {
		// For an empty seat, the host seat keeps the host layout, while a linker seat hides its
		// mic frame and shows the fixed prompt text.
		if (seat == null || seat.getUser() == null) {
			avatarView.setEmptyAvator(R.mipmap.icon_1v1_empty_seat, false);
			if (seatIndex == 0) {
				hosterLayout.setVisibility(VISIBLE);
				linkerLayout.setVisibility(INVISIBLE);
			} else {
				hosterLayout.setVisibility(INVISIBLE);
				linkerLayout.setVisibility(VISIBLE);
				audienceMicOuterView.setVisibility(GONE);
				audienceNameView.setText("申请连麦");
			}
		} else {
			// Identity "1" builds the avatar from the temp name and leaves it unchanged when that
			// name is empty. Other users get the face URL image or, if there is none, an avatar
			// built from the user name.
			if (("" + seat.getUser().getIdentity()).equalsIgnoreCase("1")) {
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
				if (seat.getUser().isMute()) {
					hosterMicView.setImageResource(R.mipmap.icon_voice_live_mic_off);
				} else {
					hosterMicView.setImageResource(R.mipmap.icon_voice_live_mic_on);
				}
				String name = StringUtils.isEqual(seat.getUser().getIdentity(), "1") ? seat.getUser().getTempName() : seat.getUser().getuName();
				// Names longer than 4 characters are cut to 4 plus "..", e.g. "Alexander" becomes
				// "Alex.."; shorter or empty names pass through unchanged.
				if (StringUtils.isNotEmpty(name) && name.length() > 4) {
					name = name.substring(0, 4) + "..";
				}
				hosterNameView.setText(name);
			} else {
				// The linker's mic icon is chosen by mute state, but both the icon and its frame
				// end up GONE.
				audienceMicOuterView.setVisibility(GONE);
				if (seat.getUser().isMute()) {
					audienceMicView.setImageResource(R.mipmap.icon_voice_live_mic_off);
				} else {
					audienceMicView.setImageResource(R.mipmap.icon_voice_live_mic_on);
				}
				audienceMicView.setVisibility(GONE);
				String name = StringUtils.isEqual(seat.getUser().getIdentity(), "1") ? seat.getUser().getTempName() : seat.getUser().getuName();
				if (StringUtils.isNotEmpty(name) && name.length() > 4) {
					name = name.substring(0, 4) + "..";
				}
				audienceNameView.setText(name);
			}
			// Occupied seats always hide the private tip, so setPrivateTipVisible must run after
			// this to show it.
			privateTipLayout.setVisibility(GONE);
		}
	}

	//设置声音背后参数
	public void startRingBgAnimation(final int volume) {
		// A volume of zero hides both rings and returns without stopping a running animation. Any
		// other volume cancels and ends the previous set, whose end listeners hide the rings, and
		// then starts a new 800 ms pulse.
		Logger.log("startRingBgAnimation", "volume :" + volume + "     index :" + seatIndex);
		if (volume == 0) {
			ringView.setVisibility(INVISIBLE);
			ringOuterView.setVisibility(INVISIBLE);
			return;
		}
		if (ringAnimatorSet != null) {
			ringAnimatorSet.cancel();
			ringAnimatorSet.end();
			ringAnimatorSet = null;
		}
		// Volume is offset by 50 and divided by 255, capped at 1.0. For example, volume 100 gives
		// 150/255 ≈ 0.588, so scale ≈ (70 + 2.94) / 70 ≈ 1.042 and topScale ≈ (70 + 5.88) / 70 ≈
		// 1.084. Any volume of 205 or more reaches the cap.
		float outRadio = (volume + 50);
		float radio = (outRadio * 1.0f / 255);
		if (radio > 1.0f) {
			radio = 1.0f;
		}

		float scale = (70 + radio * 5f) / 70;
		float topScale = (70 + (radio * 10f)) / 70;
		Logger.log("startRingBgAnimation", "scale :" + scale);
		// These caps equal the results at a ratio of 1.0, which are 75/70 and 80/70; since both
		// scales use the same ratio, the outer ring's change from 1.0 is twice the inner ring's.
		if (scale > 1.0714285f) {
			scale = 1.0714285f;
		}
		if (topScale > 1.1428572f) {
			topScale = 1.1428572f;
		}
		if (ringAnimatorSet == null) {
			ringAnimatorSet = new AnimatorSet();
		}
		// Each animator goes from 1.0 out to its peak and back to 1.0, so the ring ends at its
		// normal size.
		ringAnimator = ValueAnimator.ofFloat(1.0f, scale, 1.0f);
		ringOuterAnimator = ValueAnimator.ofFloat(1.0f, topScale, 1.0f);

		ringAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				final float s = (float) animation.getAnimatedValue();
				ringView.setScaleX(s);
				ringView.setScaleY(s);
			}
		});
		ringOuterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				final float s = (float) animation.getAnimatedValue();
				ringOuterView.setScaleX(s);
				ringOuterView.setScaleY(s);
			}
		});
		// The rings are visible only while their animators run; a cancel also fires
		// onAnimationEnd, which hides them.
		ringAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				ringView.setVisibility(VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				ringView.setVisibility(INVISIBLE);
			}
		});
		ringOuterAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				ringOuterView.setVisibility(VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				ringOuterView.setVisibility(INVISIBLE);
			}
		});
		// The set's duration applies to both child animators, so the two rings pulse in step.
		ringAnimatorSet.setDuration(800);
		ringAnimatorSet.playTogether(ringAnimator, ringOuterAnimator);
		ringAnimatorSet.start();
	}
}
