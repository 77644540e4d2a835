/*
 * Bottom action bar for a one-to-one live room. It inflates its own layout, sends every button tap
 * through one click handler, and reports the taps to a BottomBarListener. Which buttons are
 * visible, and the seat label, follow the current Role through updateViewsByRole. That method runs
 * at construction and again on setRole or setSeatRequested. Mute icons and labels are painted only
 * by setMuteSelf and setMuteAll, so the caller has to call those after handling onMuteSelf or
 * onMuteAll for the icons to change.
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

public class ChatRoomOneVsOneBottomBar extends FrameLayout implements View.OnClickListener {

    /**
     * Callbacks for the bar's taps. onMuteSelf and onMuteAll receive the requested new state,
     * which is the opposite of the bar's current flag.
     */
    public interface BottomBarListener {
        void onInputClick();

        void onGiftClick();

        void onMuteSelf(boolean mute);

        void onMuteAll(boolean mute);

        void onSeatRequest(Role role, boolean isSeatRequested);
    }

    public AppCompatTextView inputHint;

    public FrameLayout giftLayout;

    public FrameLayout muteSelfLayout;
    public AppCompatImageView muteSelfIcon;
    public TextView muteSelfText;

    public FrameLayout muteAllLayout;
    public AppCompatImageView muteAllIcon;
    public TextView muteAllText;

    public FrameLayout seatRequestLayout;
    public TextView seatText;
    /**
     * Starts as audience, so a newly built bar shows the audience layout until setRole is called.
     */
    public Role role = Role.audience;

    public BottomBarListener listener;

    /**
     * These hold the last states passed to setMuteSelf and setMuteAll. The audience branch of
     * updateViewsByRole resets both to false without repainting the icons.
     */
    public boolean muteSelf = false;
    public boolean muteAll = false;

    /**
     * Stays true only under the audience role; every refresh as owner or host sets it back to
     * false.
     */
    public boolean seatRequested = false;

    public ChatRoomOneVsOneBottomBar(Context context) {
        super(context);

        initViews();
    }

    public ChatRoomOneVsOneBottomBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        initViews();
    }

    private void initViews() {
        // Passing true attaches the inflated views to this bar, so the findViewById calls below
        // find them among its children.
        LayoutInflater.from(getContext()).inflate(R.layout.room_1v1_bottom_bar_layout, this, true);

        inputHint = findViewById(R.id.room_bottom_bar_input_hint);
        giftLayout = findViewById(R.id.gift_layout);
        muteSelfLayout = findViewById(R.id.mute_self_layout);
        muteSelfIcon = findViewById(R.id.mute_self_icon);
        muteSelfText = findViewById(R.id.mute_self_tv);
        muteAllLayout = findViewById(R.id.mute_all_layout);
        muteAllIcon = findViewById(R.id.mute_all_icon);
        muteAllText = findViewById(R.id.mute_all_tv);
        seatRequestLayout = findViewById(R.id.seat_request_layout);
        seatText = findViewById(R.id.seat_tv);

        giftLayout.setOnClickListener(this);
        muteSelfLayout.setOnClickListener(this);
        muteAllLayout.setOnClickListener(this);
        seatRequestLayout.setOnClickListener(this);
        inputHint.setOnClickListener(this);

        // Applies the default audience role, so visibility and the seat label are set before any
        // caller touches the bar.
        updateViewsByRole();
    }

    /**
     * Owner sees both mute buttons, host only mute-self, and audience neither. Owner and host
     * always clear seatRequested, so a pending request survives only for audience, where it picks
     * which seat label is shown.
     */
    private void updateViewsByRole(){
        if(role == Role.owner){
            seatRequested = false;

            muteSelfLayout.setVisibility(View.VISIBLE);
            muteAllLayout.setVisibility(View.VISIBLE);
            seatText.setText("等待连麦");
        }else if(role == Role.host){

            seatRequested = false;

            muteSelfLayout.setVisibility(View.VISIBLE);
            muteAllLayout.setVisibility(View.GONE);
            seatText.setText("离开座位");
        }else {
            muteSelf = false;
            muteAll = false;

            muteSelfLayout.setVisibility(View.GONE);
            muteAllLayout.setVisibility(View.GONE);

            if(seatRequested){
                seatText.setText("等待连麦");
            }else{
                seatText.setText("申请连麦");
            }
        }
    }

    /**
     * Marks the seat request as pending and refreshes. Under owner or host, the refresh clears the
     * flag again at once.
     */
    public void setSeatRequested(){
        seatRequested = true;

        updateViewsByRole();
    }

    public void setBottomBarListener(BottomBarListener listener) {
        this.listener = listener;
    }

    public Role getRole() {
        return role;
    }

    /**
     * 设置观众/主播类型
     */
    public void setRole(Role role) {
        this.role = role;

        updateViewsByRole();
    }

    /**
     * 设置全员禁言
     * @param muteAll true: 全员禁言已开启的样式
     *                false: 全员禁言已关闭的样式
     */
    public void setMuteAll(boolean muteAll) {
        this.muteAll = muteAll;

        if(muteAll){
            muteAllIcon.setImageResource(R.mipmap.icon_mute_in_bottom_bar_1v1);
            muteAllText.setText("全麦");
            muteAllText.setTextColor(ResourceUtils.getColor(R.color.wj_text_color));
        }else {
            muteAllIcon.setImageResource(R.mipmap.icon_not_mute_in_bottom_bar_1v1);
            muteAllText.setText("全麦");
            muteAllText.setTextColor(ResourceUtils.getColor(R.color.wj_main_color));
        }
    }

    /**
     * 设置我被静音
     * @param muteSelf true: 我被禁言的样式
     *                 false: 我关闭了禁言的样式
     */
    public void setMuteSelf(boolean muteSelf) {
        this.muteSelf = muteSelf;

        if(muteSelf){
            muteSelfIcon.setImageResource(R.mipmap.icon_mute_in_bottom_bar_1v1);
            muteSelfText.setText("打开");
            muteSelfText.setTextColor(ResourceUtils.getColor(R.color.wj_text_color));
        }else{
            muteSelfIcon.setImageResource(R.mipmap.icon_not_mute_in_bottom_bar_1v1);
            muteSelfText.setText("静音");
            muteSelfText.setTextColor(ResourceUtils.getColor(R.color.wj_main_color));
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, every tap is ignored, including the mute-self repaint below.
        if(listener != null){
            if(v.getId() == R.id.room_bottom_bar_input_hint){
                listener.onInputClick();
            }else if(v.getId() == R.id.gift_layout){
                listener.onGiftClick();
            }else if(v.getId() == R.id.mute_self_layout){
                // Sends the opposite of the current flag as the requested state.
                listener.onMuteSelf(!muteSelf);

                // Repaints from muteSelf as it stands after the callback. If the listener called
                // setMuteSelf, the new state is shown; otherwise the unchanged state is redrawn.
                setMuteSelf(muteSelf);
            }else if(v.getId() == R.id.mute_all_layout){
                // Only reports the request; the icon and colour change when setMuteAll is called.
                listener.onMuteAll(!muteAll);
            }else if(v.getId() == R.id.seat_request_layout){
                // Sends the current role and pending flag as they are. The bar does not change
                // seatRequested here; only setSeatRequested and role refreshes do.
                listener.onSeatRequest(role, seatRequested);
            }
        }
    }
}
