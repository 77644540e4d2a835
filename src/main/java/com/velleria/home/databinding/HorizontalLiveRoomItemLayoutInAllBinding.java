/*
 * Holds typed references to the views of a live-room card whose root is a CardView, inflated from
 * horizontal_live_room_item_layout_in_all. inflate builds the tree and passes its root to bind.
 * bind looks up the same nine IDs as the FrameLayout item binding, in the same order. It throws a
 * NullPointerException naming the first one missing, or passes all of them with the root to the
 * constructor. The fields are final, so a holder stays bound to one view tree.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class HorizontalLiveRoomItemLayoutInAllBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final AppCompatImageView consultIcon;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final EmojiTextView nickTv;

  /**
   * A SimpleDraweeView here, matching the other card layout but not the 1v1 item layout, where
   * this ID is an ImageView.
   */
  @NonNull
  public final SimpleDraweeView operateTagLayout;

  @NonNull
  public final TextView stateTips;

  @NonNull
  public final TextView statusInfoLayout;

  @NonNull
  public final EmojiTextView titleTv;

  @NonNull
  public final SimpleDraweeView userLevel;

  public HorizontalLiveRoomItemLayoutInAllBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView avatar, @NonNull AppCompatImageView consultIcon,
      @NonNull ImageView gifView, @NonNull EmojiTextView nickTv,
      @NonNull SimpleDraweeView operateTagLayout, @NonNull TextView stateTips,
      @NonNull TextView statusInfoLayout, @NonNull EmojiTextView titleTv,
      @NonNull SimpleDraweeView userLevel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.consultIcon = consultIcon;
    this.gifView = gifView;
    this.nickTv = nickTv;
    this.operateTagLayout = operateTagLayout;
    this.stateTips = stateTips;
    this.statusInfoLayout = statusInfoLayout;
    this.titleTv = titleTv;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalLiveRoomItemLayoutInAllBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout params and is left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalLiveRoomItemLayoutInAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching during inflation would return the parent
    // instead of the card root that bind expects.
    View root = inflater.inflate(R.layout.horizontal_live_room_item_layout_in_all, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalLiveRoomItemLayoutInAllBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the view that was not found.
    int id;
    // Lookups stop at the first null. For example, if gif_view and user_level are both absent, the
    // exception names gif_view, because it is checked earlier.
    missingId: {
      id = R.id.avatar;
      SimpleDraweeView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.consult_icon;
      AppCompatImageView consultIcon = rootView.findViewById(id);
      if (consultIcon == null) {
        break missingId;
      }

      id = R.id.gif_view;
      ImageView gifView = rootView.findViewById(id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.nick_tv;
      EmojiTextView nickTv = rootView.findViewById(id);
      if (nickTv == null) {
        break missingId;
      }

      id = R.id.operate_tag_layout;
      SimpleDraweeView operateTagLayout = rootView.findViewById(id);
      if (operateTagLayout == null) {
        break missingId;
      }

      // state_tips must be present as a TextView. Another view class under this ID throws
      // ClassCastException at the assignment instead of breaking out.
      id = R.id.state_tips;
      TextView stateTips = rootView.findViewById(id);
      if (stateTips == null) {
        break missingId;
      }

      id = R.id.status_info_layout;
      TextView statusInfoLayout = rootView.findViewById(id);
      if (statusInfoLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      EmojiTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.user_level;
      SimpleDraweeView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new HorizontalLiveRoomItemLayoutInAllBinding((CardView) rootView, avatar, consultIcon,
          gifView, nickTv, operateTagLayout, stateTips, statusInfoLayout, titleTv, userLevel);
    }
    // getResourceName converts the integer id into the form package:id/name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
