/*
 * Bottom bar of a voice chat room that shows input, gift, mute-self, mute-all and seat buttons,
 * and reports taps to a BottomBarListener. Which mute buttons appear, and the seat label, depend
 * on role plus seatRequested. refreshState recomputes both whenever setRole or markSeatRequested
 * changes them. Mute buttons do not flip themselves on tap: the listener is told the wanted value,
 * and the shown mute state changes only when a caller passes a new value to setMuteSelf or
 * setMuteAll.
 */
package com.velleria.home.live.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.velleria.home.R;
import com.velleria.home.live.interfaces.CoreService.Role;

import util.ResourceUtils;

public class ChatRoomBottomBar extends FrameLayout implements View.OnClickListener {
    public AppCompatTextView inputHintView;
    public FrameLayout giftLayout;
    public FrameLayout muteSelfLayoutOuter;
    public FrameLayout muteSelfLayout;
    public AppCompatImageView muteSelfIcon;
    public TextView muteSelfTv;

    public FrameLayout muteAllLayoutOuter;
    public FrameLayout muteAllLayout;
    public AppCompatImageView muteAllIcon;
    public TextView muteAllTv;

    public FrameLayout seatRequestLayout;
    public TextView seatTv;

    /**
     * Starts as audience, so both mute buttons stay hidden until setRole gives another role.
     */
    public Role role = Role.audience;

    public boolean muteSelf = false;
    public boolean muteAll = false;

    /**
     * Becomes true through markSeatRequested; refreshState resets it whenever the role is owner or
     * host.
     */
    public boolean seatRequested = false;

    public BottomBarListener bottomBarListener;

    public ChatRoomBottomBar(Context context) {
        super(context);
        initViews();
    }

    public ChatRoomBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Attaches the inflated layout to this view, so every findViewById below must succeed before
     * the setOnClickListener calls run. refreshState comes last because it needs the found views.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.room_bottom_bar_layout, this, true);
        inputHintView = findViewById(R.id.room_bottom_bar_input_hint);
        giftLayout = findViewById(R.id.gift_layout);
        muteSelfLayoutOuter = findViewById(R.id.mute_self_layout_outer);
        muteSelfLayout = findViewById(R.id.mute_self_layout);
        muteSelfIcon = findViewById(R.id.mute_self_icon);
        muteSelfTv = findViewById(R.id.mute_self_tv);
        muteAllLayoutOuter = findViewById(R.id.mute_all_layout_outer);
        muteAllLayout = findViewById(R.id.mute_all_layout);
        muteAllIcon = findViewById(R.id.mute_all_icon);
        muteAllTv = findViewById(R.id.mute_all_tv);
        seatRequestLayout = findViewById(R.id.seat_request_layout);
        seatTv = findViewById(R.id.seat_tv);

        giftLayout.setOnClickListener(this);
        muteSelfLayout.setOnClickListener(this);
        muteAllLayout.setOnClickListener(this);
        seatRequestLayout.setOnClickListener(this);
        inputHintView.setOnClickListener(this);

        refreshState();
    }

    /**
     * Owner shows both mute buttons, host only mute-self, audience neither. Example: an audience
     * member with seatRequested true shows the same seat label as the owner. After setRole(host),
     * seatRequested is false, so a later return to audience shows the apply label until
     * markSeatRequested runs again.
     */
    private void refreshState() {
        if (role == Role.owner) {
            seatRequested = false;
            muteSelfLayoutOuter.setVisibility(View.VISIBLE);
            muteAllLayoutOuter.setVisibility(View.VISIBLE);
            seatTv.setText("等待入座");
        } else if (role == Role.host) {
            seatRequested = false;
            muteSelfLayoutOuter.setVisibility(View.VISIBLE);
            muteAllLayoutOuter.setVisibility(View.GONE);
            seatTv.setText("离开座位");
        } else { // 普通观众，隐藏静音按钮
            // Only the flags change here; mute icons and labels keep their last look until
            // setMuteSelf or setMuteAll repaints them.
            muteSelf = false;
            muteAll = false;
            muteSelfLayoutOuter.setVisibility(View.GONE);
            muteAllLayoutOuter.setVisibility(View.GONE);
            if (seatRequested) {
                seatTv.setText("等待入座");
            } else {
                seatTv.setText("申请加入");
            }
        }
    }

    public void markSeatRequested() {
        seatRequested = true;
        refreshState();
    }

    public Role getRole() {
        return role;
    }

    /**
     * Taps are ignored while no listener is set. Only the five views registered in initViews reach
     * this method.
     */
    @Override
    public void onClick(View view) {
        if (bottomBarListener != null) {
            if (view.getId() == R.id.room_bottom_bar_input_hint) {
                bottomBarListener.onInputHintClick();
            } else if (view.getId() == R.id.gift_layout) {
                bottomBarListener.onGiftClick();
            } else if (view.getId() == R.id.mute_self_layout) {
                // The listener gets the opposite of the current flag as the requested state, then
                // setMuteSelf(muteSelf) repaints with the unchanged flag. Example: muteSelf false
                // sends true, and the button still looks unmuted until a caller sets it.
                bottomBarListener.onMuteSelfClick(!muteSelf);
                setMuteSelf(muteSelf);
            } else if (view.getId() == R.id.mute_all_layout) {
                // As with mute-self, the listener gets the inverted flag, but nothing is repainted
                // here; muteAll changes only through setMuteAll.
                bottomBarListener.onMuteAllClick(!muteAll);
            } else if (view.getId() == R.id.seat_request_layout) {
                // Passes the current role and request flag unchanged; this click never sets
                // seatRequested itself, only markSeatRequested does.
                bottomBarListener.onSeatRequestClick(role, seatRequested);
            }
        }
    }

    public void setBottomBarListener(BottomBarListener listener) {
        bottomBarListener = listener;
    }

    /**
     * Background, icon and text color follow mute, while the label text is the same in both
     * branches.
     */
    public void setMuteAll(boolean mute) {
        muteAll = mute;
        if (mute) {
            muteAllLayout.setBackgroundResource(R.drawable.circle_view_with_voice_liv_mute_self);
            muteAllIcon.setImageResource(R.mipmap.icon_mute_in_bottom_bar);
            muteAllTv.setText("全麦");
            muteAllTv.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_color));
        } else {
            muteAllLayout.setBackgroundResource(R.drawable.circle_view_main_color_with20alpha);
            muteAllIcon.setImageResource(R.mipmap.icon_not_mute_in_bottom_bar);
            muteAllTv.setText("全麦");
            muteAllTv.setTextColor(ResourceUtils.getColor(R.color.wj_main_color));
        }
    }

    /**
     * Unlike setMuteAll, the label text switches between two values with the mute flag.
     */
    public void setMuteSelf(boolean mute) {
        muteSelf = mute;
        if (mute) {
            muteSelfLayout.setBackgroundResource(R.drawable.circle_view_with_voice_liv_mute_self);
            muteSelfIcon.setImageResource(R.mipmap.icon_mute_in_bottom_bar);
            muteSelfTv.setText("打开");
            muteSelfTv.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_color));
        } else {
            muteSelfLayout.setBackgroundResource(R.drawable.circle_view_main_color_with20alpha);
            muteSelfIcon.setImageResource(R.mipmap.icon_not_mute_in_bottom_bar);
            muteSelfTv.setText("静音");
            muteSelfTv.setTextColor(ResourceUtils.getColor(R.color.wj_main_color));
        }
    }

    /**
     * Recomputes mute-button visibility and the seat label at once; the mute buttons' appearance
     * is left as it was.
     */
    public void setRole(Role role) {
        this.role = role;
        refreshState();
    }

    public interface BottomBarListener {
        void onInputHintClick();

        void onMuteAllClick(boolean mute);

        void onSeatRequestClick(Role role, boolean seatRequested);

        void onMuteSelfClick(boolean mute);

        void onGiftClick();
    }
}
