/*
 * Private-room variant of the one-to-one bottom bar. It has the same input, mute and seat
 * controls, plus a pay button in place of the gift button, and routes all of them through one
 * click handler to a PrivateBottomBarListener. updateViewsByRole sets visibility from role and
 * payEnterByVelleriaMoney. It reruns on construction, setRole, setSeatRequested and
 * setIsPayEnterByVelleriaMoney. Every refresh ends by hiding the seat button, whatever the role.
 * Mute icons change only through setMuteSelf and setMuteAll.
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

import dc.NetworkUtils;
import util.ResourceUtils;

public class ChatRoomOneVsOnePrivateBottomBar extends FrameLayout implements View.OnClickListener {

    /**
     * Same callbacks as the public bar minus gifts, plus onPayClick. onClick calls onPayClick only
     * for non-owners while a network is available.
     */
    public interface PrivateBottomBarListener {
        void onInputClick();

        void onMuteSelf(boolean mute);

        void onMuteAll(boolean mute);

        void onSeatRequest(Role role, boolean isSeatRequested);

        void onPayClick();
    }

    public AppCompatTextView inputHint;

    public FrameLayout velleriaPayLayout;

    public FrameLayout muteSelfLayout;
    public AppCompatImageView muteSelfIcon;
    public TextView muteSelfText;

    public FrameLayout muteAllLayout;
    public AppCompatImageView muteAllIcon;
    public TextView muteAllText;

    public FrameLayout seatRequestLayout;
    public TextView seatText;
    public Role role = Role.audience;

    public PrivateBottomBarListener listener;

    public boolean muteSelf = false;
    public boolean muteAll = false;

    public boolean seatRequested = false;

    /**
     * Pay entry flag; it affects visibility only while the role is host.
     */
    public boolean payEnterByVelleriaMoney = false;

    public ChatRoomOneVsOnePrivateBottomBar(Context context) {
        super(context);

        initViews();
    }

    public ChatRoomOneVsOnePrivateBottomBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.room_1v1_private_bottom_bar_layout, this, true);

        inputHint = findViewById(R.id.room_bottom_bar_input_hint);
        velleriaPayLayout = findViewById(R.id.velleria_pay_layout);
        muteSelfLayout = findViewById(R.id.mute_self_layout);
        muteSelfIcon = findViewById(R.id.mute_self_icon);
        muteSelfText = findViewById(R.id.mute_self_tv);
        muteAllLayout = findViewById(R.id.mute_all_layout);
        muteAllIcon = findViewById(R.id.mute_all_icon);
        muteAllText = findViewById(R.id.mute_all_tv);
        seatRequestLayout = findViewById(R.id.seat_request_layout);
        seatText = findViewById(R.id.seat_tv);

        muteSelfLayout.setOnClickListener(this);
        muteAllLayout.setOnClickListener(this);
        seatRequestLayout.setOnClickListener(this);
        inputHint.setOnClickListener(this);
        // The pay button shares the single onClick dispatcher with the other controls.
        velleriaPayLayout.setOnClickListener(this);


        // Applies the default audience role. The pay and mute buttons are hidden, and the last
        // step of the refresh hides the seat button too.
        updateViewsByRole();
    }

    /**
     * Owner: both mute buttons visible, pay hidden. Host: mute-self only, with pay shown only when
     * payEnterByVelleriaMoney is true. Audience: pay and both mute buttons hidden, and both mute
     * flags reset. Owner and host clear seatRequested.
     */
    private void updateViewsByRole(){
        if(role == Role.owner){
            seatRequested = false;

            velleriaPayLayout.setVisibility(View.GONE);
            muteSelfLayout.setVisibility(View.VISIBLE);
            muteAllLayout.setVisibility(View.VISIBLE);
            seatText.setText("等待连麦");
        }else if(role == Role.host){

            seatRequested = false;

            // For example, setRole(host) and setIsPayEnterByVelleriaMoney(true) in either order
            // show the pay button. The same flag under audience or owner leaves it hidden.
            if(payEnterByVelleriaMoney){
                velleriaPayLayout.setVisibility(View.VISIBLE);
            }else{
                velleriaPayLayout.setVisibility(View.GONE);
            }

            muteSelfLayout.setVisibility(View.VISIBLE);
            muteAllLayout.setVisibility(View.GONE);
            seatText.setText("离开房间");
        }else {
            muteSelf = false;
            muteAll = false;

            velleriaPayLayout.setVisibility(View.GONE);
            muteSelfLayout.setVisibility(View.GONE);
            muteAllLayout.setVisibility(View.GONE);

            if(seatRequested){
                seatText.setText("等待连麦");
            }else{
                seatText.setText("申请连麦");
            }
        }

        // Runs after every branch, so the seat button is hidden after any refresh even though its
        // label was just set above.
        seatRequestLayout.setVisibility(View.GONE);
    }

    public void setSeatRequested(){
        // Sets the pending flag and refreshes; under owner or host the refresh clears it again at
        // once.
        seatRequested = true;

        updateViewsByRole();
    }

    public void setBottomBarListener(PrivateBottomBarListener listener) {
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
     * 设置主播角色下是否显示支付入口
     * @param payEnterByVelleriaMoney true: 显示支付入口
     *                              false: 隐藏支付入口
     */
    public void setIsPayEnterByVelleriaMoney(boolean payEnterByVelleriaMoney){
        // Stores the flag and then runs a full refresh, so the result does not depend on whether
        // setRole came first.
        this.payEnterByVelleriaMoney = payEnterByVelleriaMoney;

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
        if(listener != null){
            if(v.getId() == R.id.room_bottom_bar_input_hint){
                listener.onInputClick();
            }else if(v.getId() == R.id.mute_self_layout){
                // Sends the opposite of the current flag as the requested state.
                listener.onMuteSelf(!muteSelf);

                // Repaints from muteSelf as it stands after the callback. The new state shows only
                // if the listener called setMuteSelf.
                setMuteSelf(muteSelf);
            }else if(v.getId() == R.id.mute_all_layout){
                // Only reports the request; the icon changes when setMuteAll is called.
                listener.onMuteAll(!muteAll);
            }else if(v.getId() == R.id.seat_request_layout){
                // The seat button is hidden after each refresh, so this branch fires only while
                // that button is visible.
                listener.onSeatRequest(role, seatRequested);
            }else if(v.getId() == R.id.velleria_pay_layout){
                // Owner taps are dropped, and so are taps while NetworkUtils reports no network.
                // Neither case shows anything to the user.
                if(role != Role.owner && NetworkUtils.isNetworkAvailable()){
                    listener.onPayClick();
                }
            }
        }
    }
}
