/*
 * Binds the live_room_identity_choose_dialog layout: a LinearLayout root with a button, a close
 * icon, two random_* text views and mirrored left and right groups, each with an avatar, a name
 * and a selected-circle frame. bind checks ten ids in a fixed order. The first absent id stops the
 * search and is reported by its resource name; otherwise all ten views plus the root go into the
 * holder's final fields. The inflate overloads only produce the root and defer to bind.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class LiveRoomIdentityChooseDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final SimpleDraweeView leftAvatar;

  @NonNull
  public final EmojiTextView leftName;

  @NonNull
  public final FrameLayout leftSelectedCircle;

  @NonNull
  public final TextView randomTip;

  @NonNull
  public final EmojiTextView randomText;

  @NonNull
  public final SimpleDraweeView rightAvatar;

  @NonNull
  public final EmojiTextView rightName;

  @NonNull
  public final FrameLayout rightSelectedCircle;

  public LiveRoomIdentityChooseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button agreeBtn, @NonNull ImageView closeIcon, @NonNull SimpleDraweeView leftAvatar,
      @NonNull EmojiTextView leftName, @NonNull FrameLayout leftSelectedCircle,
      @NonNull TextView randomTip, @NonNull EmojiTextView randomText,
      @NonNull SimpleDraweeView rightAvatar, @NonNull EmojiTextView rightName,
      @NonNull FrameLayout rightSelectedCircle) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.closeIcon = closeIcon;
    this.leftAvatar = leftAvatar;
    this.leftName = leftName;
    this.leftSelectedCircle = leftSelectedCircle;
    this.randomTip = randomTip;
    this.randomText = randomText;
    this.rightAvatar = rightAvatar;
    this.rightName = rightName;
    this.rightSelectedCircle = rightSelectedCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomIdentityChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomIdentityChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root instead of parent; parent is only used
    // for layout params here, and must be non-null when attachToParent is true because addView is
    // called on it.
    View root = inflater.inflate(R.layout.live_room_identity_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomIdentityChooseDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so whatever id holds at a break is exactly the view
    // that failed; views found earlier in the block are discarded.
    missingId: {
      id = R.id.agree_btn;
      Button agreeBtn = rootView.findViewById(id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      // Field names need not match ids: leftAvatar is read from left_avator, rightAvatar from
      // right_avator and randomText from random_tv, so renaming an id in the layout means changing
      // the matching line here.
      id = R.id.left_avator;
      SimpleDraweeView leftAvatar = rootView.findViewById(id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.left_name;
      EmojiTextView leftName = rootView.findViewById(id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.left_selected_circle;
      FrameLayout leftSelectedCircle = rootView.findViewById(id);
      if (leftSelectedCircle == null) {
        break missingId;
      }

      id = R.id.random_tip;
      TextView randomTip = rootView.findViewById(id);
      if (randomTip == null) {
        break missingId;
      }

      id = R.id.random_tv;
      EmojiTextView randomText = rootView.findViewById(id);
      if (randomText == null) {
        break missingId;
      }

      id = R.id.right_avator;
      SimpleDraweeView rightAvatar = rootView.findViewById(id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = R.id.right_name;
      EmojiTextView rightName = rootView.findViewById(id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.right_selected_circle;
      FrameLayout rightSelectedCircle = rootView.findViewById(id);
      if (rightSelectedCircle == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      return new LiveRoomIdentityChooseDialogBinding((LinearLayout) rootView, agreeBtn, closeIcon,
          leftAvatar, leftName, leftSelectedCircle, randomTip, randomText, rightAvatar, rightName,
          rightSelectedCircle);
    }
    // Example: with agree_btn and close_icon present but left_avator absent, id equals
    // R.id.left_avator and the message ends with that resource's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
