/*
 * Binds the live_room_one_vs_one_cover_item layout, a FrameLayout root with an image view and a
 * plain View with the id selected_bg. bind resolves the two ids in order and builds the holder, or
 * throws naming the first absent id. inflate just creates the tree and delegates to bind.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class LiveRoomOneVsOneCoverItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView imgV;

  /**
   * Typed as plain View, so any widget class placed under selected_bg satisfies the lookup without
   * a cast.
   */
  @NonNull
  public final View selectedBg;

  public LiveRoomOneVsOneCoverItemBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView imgV, @NonNull View selectedBg) {
    this.rootView = rootView;
    this.imgV = imgV;
    this.selectedBg = selectedBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomOneVsOneCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomOneVsOneCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root, not parent, is what lets bind cast it to FrameLayout; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_one_vs_one_cover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomOneVsOneCoverItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_v;
      SimpleDraweeView imgV = rootView.findViewById(id);
      if (imgV == null) {
        break missingId;
      }

      id = R.id.selected_bg;
      View selectedBg = rootView.findViewById(id);
      if (selectedBg == null) {
        break missingId;
      }

      return new LiveRoomOneVsOneCoverItemBinding((FrameLayout) rootView, imgV, selectedBg);
    }
    // If img_v is missing, selected_bg is never looked up, and the message names img_v only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
