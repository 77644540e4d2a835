/*
 * Lays out a two-seat voice room table, with the host at index 0 and the linked speaker at index
 * 1. It keeps a list of Seat models that runs parallel to the two item views, so one index
 * addresses both. setSeats must run before the mute, update and volume methods, because they read
 * seats by index. Each of those methods changes the model first and then hands the seat back to
 * its item view to redraw. Seat clicks pass a network check before they reach the registered
 * SeatClickListener.
 */
package com.velleria.home.live.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.home.R;
import com.velleria.home.live.struct.AudioVolume;
import com.velleria.home.live.struct.Seat;

import dc.NetworkUtils;
import util.Logger;
import util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 1V1语音直播房的餐桌集合布局,只有两个座位 主持人和连麦者
 */
public class VoiceLiveOneVsOneTableView extends ConstraintLayout {

    //最大座位数 主持人 和 连麦者
    public static final int SEAT_COUNT = 2;

    private LiveRoomListBean.ListBean liveRoomData;
    /**
     * Fixed in initView as [host, linker]; this order defines the seat index that every other
     * method uses.
     */
    private List<VoiceLiveOneVsOneTableItemView> itemViews = new ArrayList<>();
    /**
     * Filled by setSeats; entry i belongs to item view i, and the methods that read index 0 or 1
     * need it filled first.
     */
    private List<Seat> seats = new ArrayList<>();

    private SeatClickListener seatClickListener;

    /**
     * Starts at 1 so the host's view at index 0 is left alone; with two views, only the linker's
     * view changes.
     */
    public void setAudienceMute(boolean mute) {
        for (int i = 1; i < itemViews.size(); i++) {
            itemViews.get(i).setFreshManVisible(mute);
        }
    }

    /**
     * Only seats whose status is 1 are touched: each user's mute flag is set and its view is
     * rebound so the view follows the model.
     */
    public void setSeatedAudienceMute(boolean mute) {
        for (int i = 1; i < seats.size(); i++) {
            if (seats.get(i).getStatus() == 1) {
                seats.get(i).getUser().setMute(mute);
                itemViews.get(i).setSeat(seats.get(i));
            }
        }
    }

    public void setHosterMute(boolean mute) {
        seats.get(0).getUser().setMute(mute);
        itemViews.get(0).setSeat(seats.get(0));
    }

    /**
     * The bounds check ignores an index past either list, for example 2 in this two-seat table; a
     * negative index is not checked.
     */
    public void setSeatMute(int selectedIndex, boolean mute) {
        if (selectedIndex < itemViews.size() && selectedIndex < seats.size()) {
            seats.get(selectedIndex).getUser().setMute(mute);
            itemViews.get(selectedIndex).setSeatMute(mute);
        }
    }

    /**
     * Replaces the model at that index instead of editing it, then redraws the view from the new
     * seat.
     */
    public void updateSeat(int selectedIndex, Seat seat) {
        if (selectedIndex < itemViews.size() && selectedIndex < seats.size()) {
            seats.set(selectedIndex, seat);
            itemViews.get(selectedIndex).setSeat(seats.get(selectedIndex));
        }
    }

    public void showAudioVolumes(AudioVolume[] volumes) {
        if (volumes == null || volumes.length <= 0) {
            return;
        }
        // 按座位下标记录未静音用户的音量
        int[] volumeCounts = new int[6];
        for (int i = 0; i < seats.size(); i++) {
            volumeCounts[i] = 0;
            for (AudioVolume volume : volumes) {
                // A user is matched by comparing the text from getAgoraId with the numeric uid
                // turned to text, so uid 1234 matches "1234".
                if (seats.get(i).getUser() != null && volume != null && StringUtils.equals(seats.get(i).getUser().getAgoraId(), "" + volume.uid)) {
                    // A muted user's reported volume is ignored, so their entry stays 0 and their
                    // ring does not start; the scan stops at the first unmuted match.
                    if (!seats.get(i).getUser().isMute()) {
                        volumeCounts[i] = volume.volume;
                        break;
                    }
                }
            }
        }
        Logger.debug("VoiceLiveTableView", Arrays.toString(volumeCounts));
        // Only positive volumes start a ring; a silent or unmatched seat keeps whatever state its
        // view already shows.
        for (int j = 0; j < volumeCounts.length; j++) {
            if (volumeCounts[j] > 0) {
                itemViews.get(j).startRingAnimation(volumeCounts[j]);
            }
        }
    }

    public VoiceLiveOneVsOneTableView(Context context) {
        super(context);
        initView(context);
    }

    public VoiceLiveOneVsOneTableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoiceLiveOneVsOneTableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private int selectedIndex;

    private void initView(Context context) {
        //所有的座位  包括餐桌
        View rootView = inflate(getContext(), R.layout.voice_live_1v1_table_view_layout, this);
        itemViews.add((VoiceLiveOneVsOneTableItemView) rootView.findViewById(R.id.hoster));
        itemViews.add((VoiceLiveOneVsOneTableItemView) rootView.findViewById(R.id.linker));
        // 设置Item 的值
        for (int i = 0; i < itemViews.size(); i++) {
            itemViews.get(i).setSeatIndex(i);
        }
    }

    public void setSeats(List<Seat> seats) {
        this.seats.clear();
        this.seats.addAll(seats);
        // 设置Item 的值
        for (int i = 0, mItemViewsSize = itemViews.size(); i < mItemViewsSize; i++) {
            itemViews.get(i).bind(seats.get(i), i, new VoiceLiveOneVsOneTableItemView.OnSeatClickListener() {
                @Override
                public void onSeatClick(Seat seat, int index) {
                    // A click is dropped without any callback while the network is unavailable.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        return;
                    }
                    // Records the clicked index before the listener is notified.
                    selectedIndex = index;
                    if (seatClickListener != null) {
                        seatClickListener.onSeatClick(seat, index);
                    }
                }
            });
        }
    }

    public void setLiveRoomData(LiveRoomListBean.ListBean liveRoomData) {
        this.liveRoomData = liveRoomData;
    }

    public void setSeatClick(SeatClickListener listener) {
        seatClickListener = listener;
    }

    public interface SeatClickListener {
        void onSeatClick(Seat seat, int index);
        void onBackgroundClick();
    }
}
