/*
 * Gives the caller the FrameLayout root and ten child views of the room_1v1_bottom_bar_layout
 * resource as final fields, so no code has to look them up again. Both inflate overloads build the
 * view tree and pass it to bind. bind can also be called on a tree the caller already has. It
 * looks up each child by id and throws on the first one that is absent, so the constructor runs
 * only once every view has been found. The fields are set once and then only read, so a binding
 * refers to one view hierarchy for its whole life.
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

public final class Room1v1BottomBarLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout giftLayout;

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

  /**
   * This is the same object as the view given to bind, cast to FrameLayout, and getRoot returns
   * it.
   */
  @NonNull
  public final FrameLayout root;

  public Room1v1BottomBarLayoutBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout giftLayout, @NonNull AppCompatImageView muteAllIcon,
      @NonNull FrameLayout muteAllLayout, @NonNull TextView muteAllTv,
      @NonNull AppCompatImageView muteSelfIcon, @NonNull FrameLayout muteSelfLayout,
      @NonNull TextView muteSelfTv, @NonNull AppCompatTextView roomBottomBarInputHint,
      @NonNull FrameLayout seatRequestLayout, @NonNull TextView seatTv) {
    this.root = root;
    this.giftLayout = giftLayout;
    this.muteAllIcon = muteAllIcon;
    this.muteAllLayout = muteAllLayout;
    this.muteAllTv = muteAllTv;
    this.muteSelfIcon = muteSelfIcon;
    this.muteSelfLayout = muteSelfLayout;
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
  public static Room1v1BottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_* attributes get no container to become params
    // for, and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Room1v1BottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout attributes become params for that container.
    // attachToRoot stays false so that inflate returns the root itself rather than the parent, and
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.room_1v1_bottom_bar_layout, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Room1v1BottomBarLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The lookups run in the order below, and id is reassigned before each one. A break therefore
    // leaves id holding the view that was absent. For example, if gift_layout is present but
    // mute_all_icon is not, the error names mute_all_icon and the later ids are never checked.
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

      // This is reached only when all ten lookups succeed. The cast throws ClassCastException if
      // the given root is not a FrameLayout.
      return new Room1v1BottomBarLayoutBinding((FrameLayout) rootView, giftLayout, muteAllIcon,
          muteAllLayout, muteAllTv, muteSelfIcon, muteSelfLayout, muteSelfTv, roomBottomBarInputHint,
          seatRequestLayout, seatTv);
    }
    // getResourceName turns the int id into its full package:type/entry name, which makes the
    // error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
