/*
 * A round table of six seats for a voice live room. Inflating its layout finds the title, label
 * and inner circle views and six seat item views in a fixed order (top-left, top-right,
 * middle-left, middle-right, bottom-left, bottom-right), so list index i is seat position i.
 * setSeats copies the seat list and binds each item view; the mute, updateSeat and updateVolumes
 * calls then change that copied list and rebind the matching item view. Seat and table taps are
 * dropped while the network is disconnected, and otherwise go to the registered SeatClickListener.
 */
package com.velleria.home.live.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.home.R;
import com.velleria.home.live.struct.AudioVolume;
import com.velleria.home.live.struct.Seat;

import utils.DensityUtils;
import util.Logger;
import dc.NetworkUtils;
import util.ResourceUtils;
import util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VoiceLiveTableView extends ConstraintLayout {

  /**
   * Sizes the per-seat volume array in updateVolumes and matches the six item views added in
   * initView.
   */
  public static final int SEAT_COUNT = 6;
  public ConstraintLayout container;
  public TextView tableLabelView, tableTitleView;
  /**
   * Set to the tapped seat's index only when the tap passes the connectivity check; nothing in
   * this class reads it.
   */
  public int selectedIndex;
  public SeatClickListener seatClickListener;
  public List<VoiceLiveTableItemView> seatItemViews = new ArrayList<>();
  public FrameLayout circleInnerLayout;
  public LiveRoomListBean.ListBean liveRoomData;
  public String tagContent;
  public int maxSize;
  public List<Seat> seats = new ArrayList<>();

  public VoiceLiveTableView(Context context) {
    super(context);
    initView(context);
  }

  public VoiceLiveTableView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public VoiceLiveTableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    // Inflating with this as root attaches the layout to this view, so the findViewById calls
    // below search the inflated children.
    View view = ViewGroup.inflate(getContext(), R.layout.voice_live_table_view_layout, this);
    container = view.findViewById(R.id.container);
    circleInnerLayout = view.findViewById(R.id.circle_table_inner_layout);
    tableTitleView = view.findViewById(R.id.table_lable_title_tv);
    tableLabelView = view.findViewById(R.id.table_lable_tv);
    // The order of these adds fixes the index of each seat; index 0 (top-left) is the seat
    // setHostMute treats as the host.
    seatItemViews.add(view.findViewById(R.id.top_left_item));
    seatItemViews.add(view.findViewById(R.id.top_right_item));
    seatItemViews.add(view.findViewById(R.id.middle_left_item));
    seatItemViews.add(view.findViewById(R.id.middle_right_item));
    seatItemViews.add(view.findViewById(R.id.bottom_left_item));
    seatItemViews.add(view.findViewById(R.id.bottom_right_item));

    for (int i = 0; i < seatItemViews.size(); i++) {
      seatItemViews.get(i).showSeatNumber(i);
    }
  }

  public void setSeats(List<Seat> seats) {

    // Copying the elements means later changes to the caller's list object do not change
    // this.seats.
    this.seats.clear();
    this.seats.addAll(seats);
    // The loop runs over the six item views and indexes the argument list, so the list must hold
    // at least six seats or get throws IndexOutOfBoundsException.
    int size = seatItemViews.size();
    for (int i = 0; i < size; i++) {
      seatItemViews.get(i).bindSeat(seats.get(i), i, new VoiceLiveTableItemView.ItemClickListener() {
        @Override
        public void onItemClick(Seat seat, int index) {
          // While disconnected the tap is ignored entirely: neither selectedIndex nor the listener
          // is touched.
          if (!NetworkUtils.isConnected()) {
            return;
          }
          selectedIndex = index;
          if (seatClickListener != null) {
            seatClickListener.onSeatClick(seat, index);
          }
        }
      });
    }

    // Each setSeats call replaces this listener, so the table keeps only one click handler.
    circleInnerLayout.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (!NetworkUtils.isConnected()) {
          return;
        }
        if (seatClickListener != null) {
          seatClickListener.onTableClick();
        }
      }
    });
  }

  //设置全场静音
  public void setGuestMute(boolean isMute) {

    // Starts at 1 to leave seat 0, which setHostMute handles, out of the guest mute.
    for (int i = 1; i < seats.size(); i++) {

      if (seats.get(i).getStatus() == 1) { //坐下且不是主播

        // The user object is changed in place, then the item view is rebound so it shows the new
        // mute state.
        seats.get(i).getUser().setMute(isMute);
        seatItemViews.get(i).setSeat(seats.get(i));
      }
    }
  }

  public void setHostMute(boolean isMute) {
    // Needs setSeats to have run with a seat 0 that has a non-null user, since nothing here checks
    // for either.
    seats.get(0).getUser().setMute(isMute);
    seatItemViews.get(0).setSeat(seats.get(0));
  }

  public void updateSeat(int position, Seat seat) {
    // Positions outside either list are ignored with no error.
    if (position < seatItemViews.size() && position < seats.size()) {
      seats.set(position, seat);
      seatItemViews.get(position).setSeat(seats.get(position));
    }
  }

  public void updateVolumes(AudioVolume[] audioVolumes) {
    if (audioVolumes == null || audioVolumes.length <= 0) {
      return;
    }

    // One slot per seat, all starting at 0; the loop runs to seats.size(), so seats must hold no
    // more than SEAT_COUNT entries here.
    final int[] list = new int[SEAT_COUNT];
    for (int i = 0; i < seats.size(); i++) {
      list[i] = 0;

      for (AudioVolume audioVolume : audioVolumes) {

        if (seats.get(i).getUser() == null || audioVolume == null) {
          continue;
        }
        // Matches by comparing the seat user's id with the numeric uid as text, e.g. uid 1234
        // against "1234"; a muted user keeps volume 0, and break stops at the first match.
        if (StringUtils.isEqual(seats.get(i).getUser().getAgoraId(), audioVolume.uid + "")) {
          if (!seats.get(i).getUser().isMute()) {
            list[i] = audioVolume.volume;
          }
          break;
        }
      }

    }

    Logger.debug("VoiceLiveTableView", Arrays.toString(list));
    // Only positive volumes start a ring animation; seats with 0 get no call, so this method never
    // stops an animation.
    for (int index = 0; index < SEAT_COUNT; index++) {
      if (list[index] > 0) {
        seatItemViews.get(index).startRingAnimation(list[index]);
      }
    }
  }

  public void setLiveRoomData(LiveRoomListBean.ListBean data) {
    this.liveRoomData = data;
    // data must be non-null; its title becomes the table's label text.
    setTagContent(data.getTitle());
  }

  public void setSeatClick(SeatClickListener listener) {
    this.seatClickListener = listener;
  }

  public void setTagContent(String content) {
    this.tagContent = content;
    tableLabelView.setText(content);
  }

  public void setTagIcon2Editable() {
    Drawable editDrawable = ResourceUtils.getDrawable(R.mipmap.icon_voice_live_tag_title_edit);
    // setCompoundDrawables draws using the drawable's own bounds, so they are set to the intrinsic
    // minimum size first or the icon would not appear.
    editDrawable.setBounds(0, 0, editDrawable.getMinimumWidth(), editDrawable.getMinimumHeight());
    tableTitleView.setCompoundDrawables(editDrawable, null, null, null);
    tableTitleView.setCompoundDrawablePadding(DensityUtils.dp2px(2));
  }

  /**
   * onSeatClick carries the tapped seat and its index; onTableClick fires for taps on the inner
   * circle.
   */
  public interface SeatClickListener {

    void onSeatClick(Seat seat, int position);

    void onTableClick();
  }
}
