/*
 * Panel for a private one-to-one room that inflates a layout with a
 * VoiceLiveOneVsOnePrivateTableView. It forwards seats, per-seat updates, volume arrays, room data
 * and the seat-click listener to that table. Four flag setters map to four distinct table calls:
 * setSeatsEnabled to setLinkersMuted, setHostEnabled to setMarksVisible, setVoiceEnabled to
 * setLinkerMuteAll, and setMuted to setHosterMute. Role and name are only stored.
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

public class ChatRoomHostPanelOneVsOnePrivate extends RelativeLayout {

    public static final String TAG = ChatRoomHostPanelOneVsOnePrivate.class.getSimpleName();

    public VoiceLiveOneVsOnePrivateTableView tableView;

    public String myName;
    public Role role;
    public LiveRoomListBean.ListBean liveRoomData;

    public ChatRoomHostPanelOneVsOnePrivate(Context context) {
        super(context);
        initView();
    }

    public ChatRoomHostPanelOneVsOnePrivate(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.chat_room_1v1_private_host_panel, this);

        // Every forwarding method depends on this lookup and none checks tableView for null.
        tableView = findViewById(R.id.host_panel);
    }

    public void setSeats(List<Seat> seats) {
        tableView.setSeats(seats);
    }

    public void setSeatsEnabled(boolean mute) {
        tableView.setLinkersMuted(mute);
    }

    /**
     * locked becomes that seat's mute flag in the table; index is passed through unchecked.
     */
    public void setSeatState(int index, boolean locked) {
        tableView.setSeatMute(index, locked);
    }

    /**
     * 麦序打标显示
     */
    public void setHostEnabled(boolean visible) {
        tableView.setMarksVisible(visible);
    }

    /**
     * Calls setLinkerMuteAll, which is a different table call from the setLinkersMuted used by
     * setSeatsEnabled.
     */
    public void setVoiceEnabled(boolean mute) {
        tableView.setLinkerMuteAll(mute);
    }

    public void setRole(Role r) {
        role = r;
    }

    /**
     * 主播麦序静音
     */
    public void setMuted(boolean mute) {
        tableView.setHosterMute(mute);
    }

    public void updateSeat(int index, Seat seat) {
        tableView.updateSeat(index, seat);
    }

    /**
     * 音量
     */
    public void updateVolumes(AudioVolume[] volumes) {
        // Null or empty arrays are dropped before reaching the table.
        if (volumes != null && volumes.length > 0) {
            tableView.updateVolumes(volumes);
        }
    }

    public void setLiveRoomData(LiveRoomListBean.ListBean data) {
        liveRoomData = data;
        tableView.setLiveRoomData(liveRoomData);
    }

    /**
     * Stores role and name without touching the table.
     */
    public void setMyInfo(Role role, String name) {
        this.role = role;
        myName = name;
    }

    public void setPanelListener(VoiceLiveOneVsOnePrivateTableView.SeatClickListener listener) {
        tableView.setSeatClick(listener);
    }
}
