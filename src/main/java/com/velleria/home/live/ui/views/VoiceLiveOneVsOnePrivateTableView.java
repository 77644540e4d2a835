/*
 * Lays out a two-seat 1v1 private voice table: an inflated layout supplies a host cell and a
 * linker cell, plus a container for privacy marks. Callers push seat data through setSeats or
 * updateSeat, which store it in the seats list and hand each entry to the matching cell. Mute
 * state and per-seat volume are then adjusted through the other setters. Index 0 is the host and
 * index 1 the linker, and the mark container is shown only while seat 1 has status 1. Cell clicks
 * pass a network check, record selectedIndex and then reach the registered SeatClickListener.
 */
package com.velleria.home.live.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.home.R;
import com.velleria.home.live.struct.AudioVolume;
import com.velleria.home.live.struct.Seat;

import util.Logger;
import dc.NetworkUtils;
import util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VoiceLiveOneVsOnePrivateTableView extends ConstraintLayout {

    /**
     * 座位总数
     */
    public static final int SEAT_COUNT = 2;
    /**
     * 记录选中的座位号
     */
    public int selectedIndex;
    public int spareIndex;
    /**
     * 所有座位的itemView
     */
    public List<VoiceLiveOneVsOnePrivateTableItemView> seatItemViews = new ArrayList<>();
    /**
     * 所有座位的数据（数据相互独立）
     */
    public List<Seat> seats = new ArrayList<>();

    /**
     * 私有房的打马标识布局父容器
     */
    public LinearLayout marksLayout;

    /**
     * Receives cell clicks forwarded from setSeats. It may be null, in which case a click only
     * updates selectedIndex.
     */
    public SeatClickListener seatClickListener;
    public LiveRoomListBean.ListBean roomData;

    public interface SeatClickListener {
        /**
         * 座位点击事件
         */
        void onSeatClick(Seat seat, int index);

        void onSelectionCleared();
    }

    public VoiceLiveOneVsOnePrivateTableView(Context context) {
        super(context);
        initView(context);
    }

    public VoiceLiveOneVsOnePrivateTableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoiceLiveOneVsOnePrivateTableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(getContext(), R.layout.voice_live_1v1_private_table_view_layout, this);

        marksLayout = view.findViewById(R.id.private_marks);

        /**
         * Seat[0]: 主播
         *
         * Seat[1]: 1V1连麦位
         */
        seatItemViews.add((VoiceLiveOneVsOnePrivateTableItemView) view.findViewById(R.id.hoster));
        seatItemViews.add((VoiceLiveOneVsOnePrivateTableItemView) view.findViewById(R.id.linker));


        // Each cell gets its list position right after the cells are added, so 0 is the host cell
        // and 1 the linker cell.
        for (int i = 0; i < seatItemViews.size(); i++) {
            VoiceLiveOneVsOnePrivateTableItemView itemView = seatItemViews.get(i);
            itemView.updateSeatIndex(i);
        }

    }

    /**
     * Refills the stored list from the given one and then binds each cell with its entry. The cell
     * loop reads seats.get(i) from the argument, so the argument must hold at least as many
     * entries as there are cells.
     */
    public void setSeats(List<Seat> seats) {
        this.seats.clear();
        this.seats.addAll(seats);

        int itemSize = seatItemViews.size();
        for (int i = 0; i < itemSize; i++) {
            seatItemViews.get(i).bindSeat(seats.get(i), i, new VoiceLiveOneVsOnePrivateTableItemView.OnSeatClickListener() {
                @Override
                public void onSeatClick(Seat seat, int seatIndex) {
                    // Clicks are dropped while offline, so neither selectedIndex nor the outer
                    // listener changes.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        return;
                    }
                    selectedIndex = seatIndex;
                    if (VoiceLiveOneVsOnePrivateTableView.this.seatClickListener != null) {
                        VoiceLiveOneVsOnePrivateTableView.this.seatClickListener.onSeatClick(seat, seatIndex);
                    }
                }
            });
        }

        if (seats != null && seats.get(1) != null && seats.get(1).getStatus() == 1) {
            //当艺人正在连麦中,才显示标识,否则均为隐藏
            marksLayout.setVisibility(VISIBLE);
        } else {
            marksLayout.setVisibility(INVISIBLE);
        }
    }

    public void setLinkersMuted(boolean isMute) {
        // Starting at 1 skips the host cell, so with two cells only the linker is affected.
        for (int i = 1; i < seatItemViews.size(); i++) {
            VoiceLiveOneVsOnePrivateTableItemView itemView = seatItemViews.get(i);
            itemView.setFreshManRightVisible(isMute);
        }
    }

    /**
     * 禁麦某个座位
     *
     * @param index
     * @param isMute
     */
    public void setSeatMute(int index, boolean isMute) {
        // The index must be below both list sizes, and an index past either list is ignored. The
        // seat at that index must have a user.
        if (index < seatItemViews.size() && index < seats.size()) {
            seats.get(index).getUser().setMute(isMute);
            seatItemViews.get(index).setMute3(isMute);
        }
    }

    /**
     * 是否显示打马标识
     *
     * @param value
     */
    public void setMarksVisible(boolean value) {
        if (value) {
            marksLayout.setVisibility(VISIBLE);
        } else {
            marksLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * 嘉宾麦禁麦
     */
    public void setLinkerMuteAll(boolean isMute) {
        // Only seats with status 1 change. The mute flag is written into the stored Seat first,
        // and the cell is then given that seat again so it redraws.
        for (int i = 1; i < seats.size(); i++) {
            if (seats.get(i).getStatus() == 1) {
                seats.get(i).getUser().setMute(isMute);
                seatItemViews.get(i).setSeat(seats.get(i));
            }
        }
    }

    /**
     * 主播禁麦
     */
    public void setHosterMute(boolean hoster) {
        // Requires seat 0 with a user. The flag is written into the stored Seat before the cell is
        // refreshed.
        seats.get(0).getUser().setMute(hoster);
        seatItemViews.get(0).setSeat(seats.get(0));
    }

    /**
     * Replaces one seat in place when the position is in range of both lists. The mark container
     * is then set from this call alone: it shows only when the call targets position 1 with status
     * 1, so any other update, including one for seat 0, hides it.
     */
    public void updateSeat(int position, Seat seat) {
        if (position < seatItemViews.size() && position < seats.size()) {
            seats.set(position, seat);
            seatItemViews.get(position).setSeat(seats.get(position));
        }

        if (seat != null && position == 1 && seat.getStatus() == 1) {
            //当艺人正在连麦中,才显示标识,否则均为隐藏
            marksLayout.setVisibility(VISIBLE);
        } else {
            marksLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * Matches each seat's user to at most one volume entry and starts that cell's ring animation
     * with the volume. Example: seat 1 with user id "42" and a volume entry with uid 42 and volume
     * 80 gives levels[1] = 80, so cell 1 animates at 80, while an unmatched seat stays at 0 and
     * its cell gets no call. A null or empty array does nothing.
     */
    public void updateVolumes(AudioVolume[] volumes) {
        if (volumes != null && volumes.length > 0) {
            int[] levels = new int[6];
            for (int i = 0; i < seats.size(); i++) {
                levels[i] = 0;//不需要动画就设置为0
                for (AudioVolume volume : volumes) {
                    // Matching compares the seat user's id against the volume's uid turned
                    // into a string. Muted users keep level 0, so they get no ring animation. Only
                    // the first matching volume counts.
                    if (seats.get(i).getUser() != null && volume != null && StringUtils.isEqual(seats.get(i).getUser().getAgoraId(), volume.uid + "")) {
                        if (!seats.get(i).getUser().isMute()) {
                            levels[i] = volume.volume;

                        }
                        break;
                    }
                }
            }
            Logger.debug("VoiceLiveTableView", Arrays.toString(levels));
            // Only positive levels reach a cell, and those can only be at indices below
            // seats.size().
            for (int i = 0; i < 6; i++) {
                if (levels[i] > 0) {
                    seatItemViews.get(i).startRingBgAnimation(levels[i]);
                }
            }
        }
    }

    /**
     * 设置房间信息
     */
    public void setLiveRoomData(LiveRoomListBean.ListBean liveRoomData) {
        this.roomData = liveRoomData;
    }

    /**
     * 设置直播间座位点击事件
     */
    public void setSeatClick(SeatClickListener seatClickListener) {
        // Replaces any previous listener. The cell callbacks read this field at click time, so
        // setting it after setSeats still takes effect.
        this.seatClickListener = seatClickListener;
    }
}
