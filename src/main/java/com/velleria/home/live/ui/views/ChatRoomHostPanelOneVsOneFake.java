/*
 * Inflates a layout holding a VoiceLiveOneVsOnePrivateFakeTableView and maps its own calls to
 * differently named table calls. Seats go to bindSeats, the enabled flag to
 * setLinkersPrivateTipVisible, and int arrays to startRingAnimations. It keeps no state except the
 * room data, and needs R.id.host_panel in the layout.
 */
package com.velleria.home.live.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.home.R;
import com.velleria.home.live.struct.Seat;

import java.util.List;

/**
 * 一对一假直播间面版，此面板只是把数据递给桌面视图
 */
public class ChatRoomHostPanelOneVsOneFake extends RelativeLayout {

    public VoiceLiveOneVsOnePrivateFakeTableView tableView;

    public LiveRoomListBean.ListBean liveRoomData;

    public ChatRoomHostPanelOneVsOneFake(Context context) {
        super(context);
        initView();
    }

    public ChatRoomHostPanelOneVsOneFake(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.chat_room_1v1_host_panel_fake, this);

        tableView = findViewById(R.id.host_panel);
    }

    public void setSeats(List<Seat> seats) {
        tableView.bindSeats(seats);
    }

    /**
     * touchable is used as the visibility of the linkers' private tip, not as a touch setting.
     */
    public void setSeatsEnabled(boolean touchable) {
        tableView.setLinkersPrivateTipVisible(touchable);
    }

    public void updateSeat(int index, Seat seat) {
        tableView.updateSeat(index, seat);
    }

    /**
     * 开启动画
     */
    public void updateVolumes(int[] arr) {
        // Takes plain int values rather than AudioVolume entries; a null or empty array starts no
        // animation.
        if (arr != null && arr.length > 0) {
            tableView.startRingAnimations(arr);
        }
    }

    /**
     * 数据源传递过去
     */
    public void setLiveRoomData(LiveRoomListBean.ListBean data) {
        liveRoomData = data;
        tableView.setLiveRoomData(liveRoomData);
    }
}
