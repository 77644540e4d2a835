/*
 * Panel that inflates a layout holding a VoiceLiveTableView and forwards seats, mute flags,
 * volumes, room data, tag text and the seat-click listener to it. Role and name are only stored
 * here. The one exception is setMyInfo with the owner role, which also makes the table's tag icon
 * editable. Most forwarding methods use tableView with no null check, so the layout must contain
 * R.id.host_panel.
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

public class ChatRoomHostPanel extends RelativeLayout {

    public static final String TAG = ChatRoomHostPanel.class.getSimpleName();

    public VoiceLiveTableView tableView;

    public String myName;
    public Role role;
    public LiveRoomListBean.ListBean liveRoomData;

    public ChatRoomHostPanel(Context context) {
        super(context);
        initView();
    }

    public ChatRoomHostPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.chat_room_host_panel, this);

        // Every forwarding method depends on this lookup; a layout without the id leaves tableView
        // null.
        tableView = findViewById(R.id.host_panel);
    }

    public void setSeats(List<Seat> seats) {
        tableView.setSeats(seats);
    }

    /**
     * 设置tag的文字内容
     */
    public void setHostTagContent(String tagContent) {
        tableView.setTagContent(tagContent);
    }

    /**
     * The flag reaches setGuestMute unchanged.
     */
    public void setTableEnabled(boolean mute) {
        tableView.setGuestMute(mute);
    }

    public void setRole(Role r) {
        role = r;
    }

    /**
     * The flag reaches setHostMute unchanged.
     */
    public void setSpeakingEnabled(boolean mute) {
        tableView.setHostMute(mute);
    }

    public void updateSeat(int index, Seat seat) {
        tableView.updateSeat(index, seat);
    }

    public void updateVolumes(AudioVolume[] volumes) {
        // Null or empty arrays stop here, so the table only ever receives at least one volume
        // entry.
        if (volumes != null && volumes.length > 0) {
            tableView.updateVolumes(volumes);
        }
    }

    public void setLiveRoomData(LiveRoomListBean.ListBean data) {
        liveRoomData = data;
        tableView.setLiveRoomData(liveRoomData);
    }

    public void setMyInfo(Role role, String name) {
        this.role = role;
        myName = name;
        // setRole only stores the role. This branch is the only path that makes the tag editable,
        // and nothing here makes it non-editable again.
        if (role == Role.owner && tableView != null) {
            tableView.setTagIcon2Editable();
        }
    }

    public void setPanelListener(VoiceLiveTableView.SeatClickListener listener) {
        tableView.setSeatClick(listener);
    }

    /**
     * Same table call as setHostTagContent, but this one skips it when tableView is null.
     */
    public void setTagContent(String tag) {
        if (tableView != null) {
            tableView.setTagContent(tag);
        }
    }
}
