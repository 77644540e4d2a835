/*
 * Binds the room_1v1_private_bottom_bar_layout resource to final fields, set once by the
 * constructor: its FrameLayout root and ten child views. Callers either inflate the layout, which
 * then calls bind on the new tree, or call bind on a tree they already hold. bind is the one place
 * that checks the tree. It finds each required id in a fixed order and throws before any binding
 * object exists if one is absent, so a binding returned by bind never has a null field.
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

/**
 * Same bar as the 1v1 layout but with velleriaPayLayout in place of giftLayout; the root must be a
 * FrameLayout.
 */
public final class Room1v1PrivateBottomBarLayoutBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView muteAllIcon;

  @NonNull
  public final FrameLayout muteAllLayout;

  @NonNull
  public final TextView muteAllTv;

  @NonNull
  public final AppCompatImageView muteSelfIcon;

  @NonNull
  public final FrameLayout muteSelfLayout;

  @NonNull
  public final TextView muteSelfTv;

  @NonNull
  public final AppCompatTextView roomBottomBarInputHint;

  @NonNull
  public final FrameLayout seatRequestLayout;

  @NonNull
  public final TextView seatTv;

  @NonNull
  public final FrameLayout velleriaPayLayout;

  /**
   * This is the view given to bind, cast to FrameLayout. It sits above all ten child fields and is
   * what getRoot hands out.
   */
  @NonNull
  public final FrameLayout root;

  public Room1v1PrivateBottomBarLayoutBinding(@NonNull FrameLayout root,
      @NonNull AppCompatImageView muteAllIcon, @NonNull FrameLayout muteAllLayout,
      @NonNull TextView muteAllTv, @NonNull AppCompatImageView muteSelfIcon,
      @NonNull FrameLayout muteSelfLayout, @NonNull TextView muteSelfTv,
      @NonNull AppCompatTextView roomBottomBarInputHint, @NonNull FrameLayout seatRequestLayout,
      @NonNull TextView seatTv, @NonNull FrameLayout velleriaPayLayout) {
    this.root = root;
    this.muteAllIcon = muteAllIcon;
    this.muteAllLayout = muteAllLayout;
    this.muteAllTv = muteAllTv;
    this.muteSelfIcon = muteSelfIcon;
    this.muteSelfLayout = muteSelfLayout;
    this.muteSelfTv = muteSelfTv;
    this.roomBottomBarInputHint = roomBottomBarInputHint;
    this.seatRequestLayout = seatRequestLayout;
    this.seatTv = seatTv;
    this.velleriaPayLayout = velleriaPayLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static Room1v1PrivateBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and does not attach, so the layout_* attributes on the root have
    // nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Room1v1PrivateBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets its layout params be built from the root's attributes. Passing false
    // keeps the returned view the root rather than the parent, which bind needs in order to cast
    // it.
    View root = inflater.inflate(R.layout.room_1v1_private_bottom_bar_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Room1v1PrivateBottomBarLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each step writes id before calling findViewById. When a step breaks out, id still holds the
    // view that was not found, and the lookups after it are skipped.
    missingId: {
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

      // This is checked last, so it is reported only when all nine earlier ids were found.
      id = R.id.velleria_pay_layout;
      FrameLayout velleriaPayLayout = rootView.findViewById(id);
      if (velleriaPayLayout == null) {
        break missingId;
      }

      // Runs only after all ten lookups return non-null. The root cast fails with
      // ClassCastException if the tree's top view is not a FrameLayout.
      return new Room1v1PrivateBottomBarLayoutBinding((FrameLayout) rootView, muteAllIcon,
          muteAllLayout, muteAllTv, muteSelfIcon, muteSelfLayout, muteSelfTv, roomBottomBarInputHint,
          seatRequestLayout, seatTv, velleriaPayLayout);
    }
    // Converts the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
