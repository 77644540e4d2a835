/*
 * Draws one seat of the voice room table and animates a speaking ring around it. bindSeat stores
 * the seat, its index and a click listener, then refreshView picks the avatar and either the host
 * or the audience strip from the user's identity, owner flag, user type and mute flag. setSeat
 * swaps only the model and redraws. showSeatNumber sets the strip from an index alone, without
 * reading the seat. startRingAnimation pulses two ring layers whose peak size grows with the
 * reported volume, and keeps at most one such pulse running per view.
 */
package com.velleria.home.live.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;

import com.velleria.home.R;
import com.velleria.home.live.struct.Seat;

import util.Logger;
import util.StringUtils;

/**
 * 语音直播餐桌上的单个座位
 */
public class VoiceLiveTableItemView extends LinearLayout {

    /**
     * Current model; a null seat, or a seat with no user, draws the empty state.
     */
    private Seat seat;
    /**
     * Index 0 is drawn as the host slot when the seat is empty; the index is also passed back on
     * clicks.
     */
    private int seatIndex;

    private VoiceLiveTableAvatarImageView avatarView;
    private FrameLayout ringOuterLayout;
    private FrameLayout ringLayout;
    private AppCompatImageView vTagIcon;
    private FrameLayout audienceMicLayout;
    private AppCompatImageView audienceMicIcon;
    private FrameLayout hosterLayout;
    private AppCompatImageView hosterMicIcon;
    private FrameLayout audienceLayout;
    private AppCompatImageView seatNumberIcon;
    private EmojiTextView audienceNameText;
    private ItemClickListener listener;
    /**
     * Kept so that a new volume report can cancel the running pulse before starting another.
     */
    private AnimatorSet animatorSet;
    private ValueAnimator ringAnimator;
    private ValueAnimator outerRingAnimator;

    public VoiceLiveTableItemView(Context context) {
        super(context);
        initView(context);
    }

    public VoiceLiveTableItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoiceLiveTableItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public VoiceLiveTableItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = inflate(context, R.layout.voice_live_table_item_view_layout, this);
        avatarView = rootView.findViewById(R.id.avatar);
        ringOuterLayout = rootView.findViewById(R.id.item_bg_ring_outer);
        ringLayout = rootView.findViewById(R.id.item_bg_ring);
        vTagIcon = rootView.findViewById(R.id.v_tag_icon);
        audienceMicLayout = rootView.findViewById(R.id.audience_mic_in_table_layout);
        audienceMicIcon = rootView.findViewById(R.id.audience_mic_in_table);
        hosterLayout = rootView.findViewById(R.id.hoster_layout);
        hosterMicIcon = rootView.findViewById(R.id.hoster_mic_in_table);
        audienceLayout = rootView.findViewById(R.id.audience_layout);
        seatNumberIcon = rootView.findViewById(R.id.seat_number_icon);
        audienceNameText = rootView.findViewById(R.id.audience_name_in_table);
        // Starts with the empty-seat icon so the avatar isn't blank before any seat is bound.
        avatarView.setEmptyAvator(false);
    }

    private void refreshView() {
        // A seat counts as occupied only when it has a user; identity is turned to text and
        // compared with "1", such users are shown by their temporary name, and the avatar is left
        // unchanged when that name is empty.
        if (seat != null && seat.getUser() != null) {
            //身份为 1 时显示临时昵称
            if ("1".equalsIgnoreCase(seat.getUser().getIdentity() + "")) {
                //显示用户名称
                if (!StringUtils.isEmpty(seat.getUser().getTempName())) {
                    avatarView.setHiddenNickAvator(seat.getUser().getTempName(), 0, 14);
                }
            } else {
                //不然 显示头像
                if (!StringUtils.isEmpty(seat.getUser().getuFaceUrl())) {
                    // Other users show their face image with a border, falling back to their name
                    // as a text mark when the URL is empty.
                    avatarView.setAvator(seat.getUser().getuFaceUrl(), true);
                } else {
                    avatarView.setHiddenNickAvator(seat.getUser().getuName(), 0, 14);
                }
            }
            // For an occupied seat, the owner flag, not the seat index, decides whether the host
            // strip is shown.
            if (seat.getUser().isOwner()) { // 主持人 这显示 主持人布局
                hosterLayout.setVisibility(VISIBLE);
                audienceLayout.setVisibility(GONE);
                audienceMicLayout.setVisibility(GONE);
                vTagIcon.setVisibility(GONE);
                if (seat.getUser().isMute()) {
                    hosterMicIcon.setBackgroundResource(R.mipmap.icon_voice_live_mic_off);
                } else {
                    hosterMicIcon.setBackgroundResource(R.mipmap.icon_voice_live_mic_on);
                }
            } else { // 普通观众
                hosterLayout.setVisibility(GONE);
                audienceLayout.setVisibility(VISIBLE);
                // The tag shows only for user type 8 whose identity is not "3"; both conditions
                // must hold.
                if (seat.getUser().getUserType() == 8 &&
                        !StringUtils.equals(seat.getUser().getIdentity(), "3")) {
                    vTagIcon.setVisibility(VISIBLE);
                } else {
                    vTagIcon.setVisibility(GONE);
                }
                // The label follows the same rule as the avatar: identity "1" shows the temporary
                // name.
                if (StringUtils.equals(seat.getUser().getIdentity(), "1")) {
                    audienceNameText.setText(seat.getUser().getTempName());
                } else {
                    audienceNameText.setText(seat.getUser().getuName());
                }
                // Unlike the host icon, which is always visible, the audience mic layout appears
                // only while the user is muted.
                if (seat.getUser().isMute()) {
                    audienceMicIcon.setBackgroundResource(R.mipmap.icon_voice_live_mic_off);
                    //只有禁言了才显示
                    audienceMicLayout.setVisibility(VISIBLE);
                } else {
                    audienceMicLayout.setVisibility(GONE);
                    audienceMicIcon.setBackgroundResource(R.mipmap.icon_voice_live_mic_on);
                }
            }
        } else {
            // An empty seat resets to the default icon with no border, and its strip is chosen
            // from the index: 0 gets the host strip, any other index the audience strip.
            avatarView.setEmptyAvator(false);
            //6个位置中  位置 0 是主持人
            if (seatIndex == 0) {
                hosterLayout.setVisibility(VISIBLE);
                audienceLayout.setVisibility(GONE);
                audienceMicLayout.setVisibility(GONE);
                vTagIcon.setVisibility(GONE);
            } else {
                hosterLayout.setVisibility(GONE);
                audienceMicLayout.setVisibility(GONE);
                audienceLayout.setVisibility(VISIBLE);
                vTagIcon.setVisibility(GONE);
                // An empty audience seat shows the fixed label "座位" next to its number icon.
                audienceNameText.setText("座位");
                seatNumberIcon.setVisibility(VISIBLE);
            }
        }
        // Changes to visibility and text can change this view's size, so a new layout pass is
        // requested.
        requestLayout();
    }

    public void bindSeat(Seat seat, int seatIndex, ItemClickListener listener) {
        this.seat = seat;
        this.seatIndex = seatIndex;
        this.listener = listener;
        // The click handler reads seat and index from the fields at click time, so clicks see a
        // later setSeat without rebinding.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (VoiceLiveTableItemView.this.listener != null) {
                    VoiceLiveTableItemView.this.listener.onItemClick(getSeatData(), VoiceLiveTableItemView.this.seatIndex);
                }
            }
        });
        refreshView();
    }

    /**
     * Keeps the index and listener from bindSeat; only the model changes.
     */
    public void setSeat(Seat seat) {
        this.seat = seat;
        refreshView();
    }

    public Seat getSeatData() {
        return seat;
    }

    /**
     * Sets the strip from the index alone: the audience layout and number icon by default, the
     * host strip for 0, and a number icon for 1 to 5; any other index keeps whichever number icon
     * was set before.
     */
    public void showSeatNumber(int seatIndex) {
        this.seatIndex = seatIndex;
        hosterLayout.setVisibility(GONE);
        audienceMicLayout.setVisibility(GONE);
        audienceLayout.setVisibility(VISIBLE);
        vTagIcon.setVisibility(GONE);
        seatNumberIcon.setVisibility(VISIBLE);
        if (this.seatIndex == 0) {
            hosterLayout.setVisibility(VISIBLE);
            audienceLayout.setVisibility(GONE);
            seatNumberIcon.setVisibility(GONE);
        } else if (this.seatIndex == 1) {
            seatNumberIcon.setBackgroundResource(R.mipmap.icon_voice_live_seat_1);
        } else if (this.seatIndex == 2) {
            seatNumberIcon.setBackgroundResource(R.mipmap.icon_voice_live_seat_2);
        } else if (this.seatIndex == 3) {
            seatNumberIcon.setBackgroundResource(R.mipmap.icon_voice_live_seat_3);
        } else if (this.seatIndex == 4) {
            seatNumberIcon.setBackgroundResource(R.mipmap.icon_voice_live_seat_4);
        } else if (this.seatIndex == 5) {
            seatNumberIcon.setBackgroundResource(R.mipmap.icon_voice_live_seat_5);
        }
    }

    public void startRingAnimation(int volumeIndex) {
        Logger.debug("startRingBgAnimation", "volume :" + volumeIndex + "     index :" + seatIndex);
        // Zero volume hides both rings and starts nothing, without cancelling a pulse that is
        // already running.
        if (volumeIndex == 0) {
            ringLayout.setVisibility(GONE);
            ringOuterLayout.setVisibility(GONE);
            return;
        }
        // Cancelling first stops the old pulse, whose end listeners hide the rings, before the new
        // set shows them again.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet.end();
        }

        // Volume is offset by 50, divided by 255 and capped at 1; volume 100 gives 150/255 ≈ 0.59,
        // and any volume of 205 or more gives 1.
        float cfop = ((volumeIndex + 50f) / 255);
        if (cfop > 1) {
            cfop = 1;
        }

        // The inner ring peaks between 45/40 and 50/40 of its size, and the outer ring between
        // 40/40 and 60/40; volume 100 gives about 1.20 and 1.29, and volume 1 gives cfop 0.2, so
        // 1.15 and 1.10.
        float scale = (45f + 5 * cfop) / 40f;
        float fbl = (40f + 20 * cfop) / 40f;

        Logger.debug("startRingBgAnimation", "scale :" + scale);
        // These caps equal the largest values the formulas give once cfop is capped at 1, which
        // are 1.25 and 1.5.
        if (scale > 1.25f) {
            scale = 1.25f;
        }
        if (fbl > 1.5f) {
            fbl = 1.5f;
        }

        animatorSet = new AnimatorSet();
        // Each animator runs from rest to its peak and back to rest, so each ring finishes at its
        // normal size.
        ringAnimator = ValueAnimator.ofFloat(1.0f, scale, 1.0f);
        outerRingAnimator = ValueAnimator.ofFloat(1.0f, fbl, 1.0f);
        ringAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ringLayout.setScaleX(value);
                ringLayout.setScaleY(value);
            }
        });

        outerRingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ringOuterLayout.setScaleX(value);
                ringOuterLayout.setScaleY(value);
            }
        });

        // Each ring is visible only while its animator runs and is hidden again when that animator
        // ends or is cancelled.
        ringAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ringLayout.setVisibility(GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ringLayout.setVisibility(VISIBLE);
            }
        });

        outerRingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ringOuterLayout.setVisibility(GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ringOuterLayout.setVisibility(VISIBLE);
            }
        });

        // The set's duration applies to both children, so each pulse up and back takes 800 ms and
        // the two rings move together.
        animatorSet.setDuration(800L);
        animatorSet.playTogether(ringAnimator, outerRingAnimator);
        animatorSet.start();
    }

    public interface ItemClickListener {
        void onItemClick(Seat seat, int index);
    }
}
