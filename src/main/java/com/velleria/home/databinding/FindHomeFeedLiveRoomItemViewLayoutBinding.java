/*
 * Binds the find_home_feed_live_room_item_view_layout tree, whose LinearLayout root is also
 * exposed as container. The other eight views form two groups of matching types, one under the
 * live_ ids and one under the one_vs_one_live_ ids. Each group holds a more TextView, a
 * FrameLayout list outer, a LinearLayout suggest outer and a RecyclerView. bind resolves the eight
 * ids group by group and throws NullPointerException naming the first missing one, so a returned
 * binding has both groups fully set.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class FindHomeFeedLiveRoomItemViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind sets it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView liveMoreTv;

  @NonNull
  public final FrameLayout liveRoomListOuter;

  @NonNull
  public final LinearLayout liveSuggestOuter;

  @NonNull
  public final RecyclerView liveSuggestRecycler;

  @NonNull
  public final TextView oneVsOneLiveMoreTv;

  @NonNull
  public final FrameLayout oneVsOneLiveRoomListOuter;

  @NonNull
  public final LinearLayout oneVsOneLiveSuggestOuter;

  @NonNull
  public final RecyclerView oneVsOneLiveSuggestRecycler;

  public FindHomeFeedLiveRoomItemViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView liveMoreTv,
      @NonNull FrameLayout liveRoomListOuter, @NonNull LinearLayout liveSuggestOuter,
      @NonNull RecyclerView liveSuggestRecycler, @NonNull TextView oneVsOneLiveMoreTv,
      @NonNull FrameLayout oneVsOneLiveRoomListOuter, @NonNull LinearLayout oneVsOneLiveSuggestOuter,
      @NonNull RecyclerView oneVsOneLiveSuggestRecycler) {
    this.rootView = rootView;
    this.container = container;
    this.liveMoreTv = liveMoreTv;
    this.liveRoomListOuter = liveRoomListOuter;
    this.liveSuggestOuter = liveSuggestOuter;
    this.liveSuggestRecycler = liveSuggestRecycler;
    this.oneVsOneLiveMoreTv = oneVsOneLiveMoreTv;
    this.oneVsOneLiveRoomListOuter = oneVsOneLiveRoomListOuter;
    this.oneVsOneLiveSuggestOuter = oneVsOneLiveSuggestOuter;
    this.oneVsOneLiveSuggestRecycler = oneVsOneLiveSuggestRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindHomeFeedLiveRoomItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until one adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindHomeFeedLiveRoomItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. addView does the attach and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.find_home_feed_live_room_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindHomeFeedLiveRoomItemViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before every lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is searched. id is unassigned at this point, which is
      // fine because each break follows an assignment.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.live_more_tv;
      TextView liveMoreTv = rootView.findViewById(id);
      if (liveMoreTv == null) {
        break missingId;
      }

      id = R.id.live_room_list_outer;
      FrameLayout liveRoomListOuter = rootView.findViewById(id);
      if (liveRoomListOuter == null) {
        break missingId;
      }

      id = R.id.live_suggest_outer;
      LinearLayout liveSuggestOuter = rootView.findViewById(id);
      if (liveSuggestOuter == null) {
        break missingId;
      }

      id = R.id.live_suggest_recycler;
      RecyclerView liveSuggestRecycler = rootView.findViewById(id);
      if (liveSuggestRecycler == null) {
        break missingId;
      }

      // The second group's lookups start here. A failure in the first group ends bind before any
      // one_vs_one_ id is checked; for example, a missing live_suggest_recycler is reported even
      // if one_vs_one_live_more_tv is also absent.
      id = R.id.one_vs_one_live_more_tv;
      TextView oneVsOneLiveMoreTv = rootView.findViewById(id);
      if (oneVsOneLiveMoreTv == null) {
        break missingId;
      }

      id = R.id.one_vs_one_live_room_list_outer;
      FrameLayout oneVsOneLiveRoomListOuter = rootView.findViewById(id);
      if (oneVsOneLiveRoomListOuter == null) {
        break missingId;
      }

      id = R.id.one_vs_one_live_suggest_outer;
      LinearLayout oneVsOneLiveSuggestOuter = rootView.findViewById(id);
      if (oneVsOneLiveSuggestOuter == null) {
        break missingId;
      }

      id = R.id.one_vs_one_live_suggest_recycler;
      RecyclerView oneVsOneLiveSuggestRecycler = rootView.findViewById(id);
      if (oneVsOneLiveSuggestRecycler == null) {
        break missingId;
      }

      return new FindHomeFeedLiveRoomItemViewLayoutBinding((LinearLayout) rootView, container,
          liveMoreTv, liveRoomListOuter, liveSuggestOuter, liveSuggestRecycler, oneVsOneLiveMoreTv,
          oneVsOneLiveRoomListOuter, oneVsOneLiveSuggestOuter, oneVsOneLiveSuggestRecycler);
    }
    // getResourceName resolves the id left by the failing lookup into the full resource name that
    // the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
