/*
 * Hosts a two-seat private table. initViews takes the host and linker item views from the inflated
 * layout, gives each its role by position and sends every tap to OnSeatClickListener.onSeatClick.
 * bindSeats copies the seat list and binds each item. The mute and update methods change a seat in
 * that list and redraw its item, so seats and itemViews share one index space.
 */
package com.velleria.home.live.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.home.R;
import com.velleria.home.live.struct.Seat;

import java.util.ArrayList;
import java.util.List;

/**
 * 1v1 private table with a host seat and a linker seat.
 */
public class VoiceLiveOneVsOnePrivateFakeTableView extends ConstraintLayout {
	public interface OnSeatClickListener {
		void onSeatClick();

		void onSeatSelected(Seat targetSeat, int newSeatIndex);
	}

	public List<VoiceLiveOneVsOnePrivateFakeTableItemView> itemViews = new ArrayList<>();
	public List<Seat> seats = new ArrayList<>();
	public static final int MAX_SEATS = 2;
	public LiveRoomListBean.ListBean liveRoomData;
	public OnSeatClickListener seatClickListener;
	public LinearLayout privateMarksLayout;
	public int pendingSeatCount;
	public int pendingSeatIndex;

	public VoiceLiveOneVsOnePrivateFakeTableView(Context context) {
		super(context);
		initViews(context);
	}

	public VoiceLiveOneVsOnePrivateFakeTableView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public VoiceLiveOneVsOnePrivateFakeTableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	private void initViews(Context context) {
		View rootView = ViewGroup.inflate(getContext(), R.layout.voice_live_1v1_private_fake_table_view_layout, this);
		privateMarksLayout = rootView.findViewById(R.id.private_marks);
		// Order matters: position 0 is the host seat and position 1 is the linker, matching the
		// index rules in the item view.
		itemViews.add(rootView.findViewById(R.id.hoster));
		itemViews.add(rootView.findViewById(R.id.linker));
		for (int i = 0; i < itemViews.size(); i++) {
			itemViews.get(i).setRole(i);
			// A tap on a seat goes to the table's listener.
			itemViews.get(i).setOnClickListener(v -> {
				if (seatClickListener != null) {
					seatClickListener.onSeatClick();
				}
			});
		}
	}

	public void bindSeats(List<Seat> newSeats) {
		seats.clear();
		seats.addAll(newSeats);
		// If there are fewer than two seats, get throws inside the try. The exception is printed,
		// any items bound before it stay bound, and the private mark keeps its previous
		// visibility.
		try {
			for (int i = 0, count = itemViews.size(); i < count; i++) {

				itemViews.get(i).bindSeat(newSeats.get(i), i, null);
			}
			// The private mark is shown when the linker seat has status 1
			if (newSeats != null && newSeats.get(1) != null && newSeats.get(1).getStatus() == 1) {
				privateMarksLayout.setVisibility(VISIBLE);
			} else {
				privateMarksLayout.setVisibility(INVISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setLinkersPrivateTipVisible(boolean visible) {
		for (int i = 1; i < itemViews.size(); i++) {
			itemViews.get(i).setPrivateTipVisible(visible);
		}
	}

	/**
	 * Only upper bounds are checked, and the seat at index must hold a user.
	 */
	public void setSeatMute(int index, boolean isMute) {
		if ( index >= itemViews.size()) {
			return;
		}
		if ( index >= seats.size()) {
			return;
		}
		seats.get(index).getUser().setMute(isMute);
		itemViews.get(index).setMute2(isMute);
	}

	public void setLinkersMute(boolean isMute) {
		// The loop starts at 1 to skip the host and changes only seats whose status is 1.
		for (int i = 1; i < seats.size(); i++) {
			if (seats.get(i).getStatus() == 1) {
				seats.get(i).getUser().setMute(isMute);
				itemViews.get(i).updateSeat(seats.get(i));
			}
		}
	}

	/**
	 * Assumes seat 0 exists and holds a user.
	 */
	public void setHosterMute(boolean isMute) {
		seats.get(0).getUser().setMute(isMute);
		itemViews.get(0).updateSeat(seats.get(0));
	}

	public void updateSeat(int index, Seat seat) {
		if ( index >= itemViews.size()) {
			return;
		}
		if ( index >= seats.size()) {
			return;
		}
		seats.set(index, seat);
		itemViews.get(index).updateSeat(seats.get(index));
	}


	//设置声音背后参数
	public void startRingAnimations(int[] volumes) {
		// volumes[i] drives itemViews.get(i). Zero or negative entries are skipped, so a ring
		// already pulsing just finishes its 800 ms run.
		for (int i = 0; i < volumes.length; i++) {
			if (volumes[i] > 0) {
				itemViews.get(i).startRingBgAnimation(volumes[i]);
			}
		}
	}

	public void setLiveRoomData(LiveRoomListBean.ListBean roomData) {
		liveRoomData = roomData;
	}

	public void setSeatClick(OnSeatClickListener seatClickListener) {
		this.seatClickListener = seatClickListener;
	}
}
