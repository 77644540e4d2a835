/*
 * Binds the room_bottom_bar_layout resource, with its FrameLayout root and twelve child views, to
 * final fields. Alongside the gift, seat, input hint and text views, it has an inner and an outer
 * frame for muting all and for muting self. inflate creates the tree and defers to bind, which
 * searches the root for each id in turn. bind throws a NullPointerException naming the first id
 * not found, so construction only happens once the whole set is present. After the constructor
 * runs, the fields are only read, so callers can keep the binding and reach the same views
 * repeatedly.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class RoomBottomBarLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout giftLayout;

  @NonNull
  public final AppCompatImageView muteAllIcon;

  @NonNull
  public final FrameLayout muteAllLayout;

  /**
   * This is a separate id from mute_all_layout and is checked right after it, so bind succeeds
   * only when both are found.
   */
  @NonNull
  public final FrameLayout muteAllLayoutOuter;

  @NonNull
  public final TextView muteAllTv;

  @NonNull
  public final AppCompatImageView muteSelfIcon;

  @NonNull
  public final FrameLayout muteSelfLayout;

  /**
   * This has its own id, distinct from mute_self_layout, and is looked up right after it.
   */
  @NonNull
  public final FrameLayout muteSelfLayoutOuter;

  @NonNull
  public final TextView muteSelfTv;

  @NonNull
  public final AppCompatTextView roomBottomBarInputHint;

  @NonNull
  public final FrameLayout seatRequestLayout;

  @NonNull
  public final TextView seatTv;

  @NonNull
  public final FrameLayout root;

  /**
   * Several parameters share the FrameLayout type, so a swapped argument would still compile. The
   * order here, with each Outer frame right after its inner one, must therefore match the call in
   * bind.
   */
  public RoomBottomBarLayoutBinding(@NonNull FrameLayout root, @NonNull FrameLayout giftLayout,
      @NonNull AppCompatImageView muteAllIcon, @NonNull FrameLayout muteAllLayout,
      @NonNull FrameLayout muteAllLayoutOuter, @NonNull TextView muteAllTv,
      @NonNull AppCompatImageView muteSelfIcon, @NonNull FrameLayout muteSelfLayout,
      @NonNull FrameLayout muteSelfLayoutOuter, @NonNull TextView muteSelfTv,
      @NonNull AppCompatTextView roomBottomBarInputHint, @NonNull FrameLayout seatRequestLayout,
      @NonNull TextView seatTv) {
    this.root = root;
    this.giftLayout = giftLayout;
    this.muteAllIcon = muteAllIcon;
    this.muteAllLayout = muteAllLayout;
    this.muteAllLayoutOuter = muteAllLayoutOuter;
    this.muteAllTv = muteAllTv;
    this.muteSelfIcon = muteSelfIcon;
    this.muteSelfLayout = muteSelfLayout;
    this.muteSelfLayoutOuter = muteSelfLayoutOuter;
    this.muteSelfTv = muteSelfTv;
    this.roomBottomBarInputHint = roomBottomBarInputHint;
    this.seatRequestLayout = seatRequestLayout;
    this.seatTv = seatTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachToRoot is false, so inflate
    // returns the root itself. Attaching, if asked for, is done by the next step.
    View root = inflater.inflate(R.layout.room_bottom_bar_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomBottomBarLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id is set just before each lookup. A break out of this block therefore carries the id of the
    // missing view. For example, if mute_all_layout_outer is absent, the message names it, even
    // though gift_layout through mute_all_layout were found.
    missingId: {
      id = R.id.gift_layout;
      FrameLayout giftLayout = rootView.findViewById(id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.mute_all_icon;
      AppCompatImageView muteAllIcon = rootView.findViewById(id);
      if (muteAllIcon == null) {
        break missingId;
      }

      id = R.id.mute_all_layout;
      FrameLayout muteAllLayout = rootView.findViewById(id);
      if (muteAllLayout == null) {
        break missingId;
      }

      id = R.id.mute_all_layout_outer;
      FrameLayout muteAllLayoutOuter = rootView.findViewById(id);
      if (muteAllLayoutOuter == null) {
        break missingId;
      }

      id = R.id.mute_all_tv;
      TextView muteAllTv = rootView.findViewById(id);
      if (muteAllTv == null) {
        break missingId;
      }

      id = R.id.mute_self_icon;
      AppCompatImageView muteSelfIcon = rootView.findViewById(id);
      if (muteSelfIcon == null) {
        break missingId;
      }

      id = R.id.mute_self_layout;
      FrameLayout muteSelfLayout = rootView.findViewById(id);
      if (muteSelfLayout == null) {
        break missingId;
      }

      id = R.id.mute_self_layout_outer;
      FrameLayout muteSelfLayoutOuter = rootView.findViewById(id);
      if (muteSelfLayoutOuter == null) {
        break missingId;
      }

      id = R.id.mute_self_tv;
      TextView muteSelfTv = rootView.findViewById(id);
      if (muteSelfTv == null) {
        break missingId;
      }

      id = R.id.room_bottom_bar_input_hint;
      AppCompatTextView roomBottomBarInputHint = rootView.findViewById(id);
      if (roomBottomBarInputHint == null) {
        break missingId;
      }

      id = R.id.seat_request_layout;
      FrameLayout seatRequestLayout = rootView.findViewById(id);
      if (seatRequestLayout == null) {
        break missingId;
      }

      id = R.id.seat_tv;
      TextView seatTv = rootView.findViewById(id);
      if (seatTv == null) {
        break missingId;
      }

      // This runs only when all twelve lookups found a view. The cast requires the given root to
      // be a FrameLayout, or it throws ClassCastException.
      return new RoomBottomBarLayoutBinding((FrameLayout) rootView, giftLayout, muteAllIcon,
          muteAllLayout, muteAllLayoutOuter, muteAllTv, muteSelfIcon, muteSelfLayout,
          muteSelfLayoutOuter, muteSelfTv, roomBottomBarInputHint, seatRequestLayout, seatTv);
    }
    // Turns the int id into its package:type/entry name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
