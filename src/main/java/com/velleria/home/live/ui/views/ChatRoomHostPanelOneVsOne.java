/*
 * Panel for a one-to-one room that inflates a layout holding a VoiceLiveOneVsOneTableView. It
 * passes seat lists, per-seat updates, mute flags, volumes, room data and the seat-click listener
 * straight to that table. Role and name are stored but never forwarded. Every forwarding call uses
 * tableView with no null check, so the layout must provide R.id.host_panel.
 */
package com.velleria.home.live.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.home.R;
import com.velleria.home.live.interfaces.CoreService.Role;
import com.velleria.home.live.struct.AudioVolume;
import com.velleria.home.live.struct.Seat;

import java.util.List;

public class ChatRoomHostPanelOneVsOne extends RelativeLayout {

    public static final String TAG = ChatRoomHostPanelOneVsOne.class.getSimpleName();

    public VoiceLiveOneVsOneTableView tableView;

    public String myName;
    public Role role;
    public LiveRoomListBean.ListBean liveRoomData;

    public ChatRoomHostPanelOneVsOne(Context context) {
        super(context);
        initView();
    }

    public ChatRoomHostPanelOneVsOne(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.chat_room_1v1_host_panel, this);

        tableView = findViewById(R.id.host_panel);
    }

    public void setSeats(List<Seat> seats) {
        tableView.setSeats(seats);
    }

    /**
     * setSeatsEnabled, setHostEnabled and setVoiceEnabled each pass their flag unchanged to a
     * different table setter: setAudienceMute, setSeatedAudienceMute and setHosterMute.
     */
    public void setSeatsEnabled(boolean mute) {
        tableView.setAudienceMute(mute);
    }

    /**
     * locked becomes that seat's mute flag via setSeatMute; index is not range-checked here.
     */
    public void setSeatState(int index, boolean locked) {
        tableView.setSeatMute(index, locked);
    }

    public void setHostEnabled(boolean mute) {
        tableView.setSeatedAudienceMute(mute);
    }

    public void setRole(Role r) {
        role = r;
    }

    public void setVoiceEnabled(boolean mute) {
        tableView.setHosterMute(mute);
    }

    public void updateSeat(int index, Seat seat) {
        tableView.updateSeat(index, seat);
    }

    /**
     * Null or empty arrays stop here; only non-empty ones reach the table, through
     * showAudioVolumes.
     */
    public void updateVolumes(AudioVolume[] volumes) {
        if (volumes != null && volumes.length > 0) {
            tableView.showAudioVolumes(volumes);
        }
    }

    public void setLiveRoomData(LiveRoomListBean.ListBean data) {
        liveRoomData = data;
        tableView.setLiveRoomData(liveRoomData);
    }

    /**
     * Unlike the multi-seat panel's setMyInfo, this keeps role and name only, and nothing reaches
     * the table.
     */
    public void setMyInfo(Role role, String name) {
        this.role = role;
        myName = name;
    }

    public void setPanelListener(VoiceLiveOneVsOneTableView.SeatClickListener listener) {
        tableView.setSeatClick(listener);
    }
}
