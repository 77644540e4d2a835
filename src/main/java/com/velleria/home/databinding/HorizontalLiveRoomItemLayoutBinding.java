/*
 * Holds typed references to the views of a live-room item whose root is a FrameLayout, inflated
 * from horizontal_live_room_item_layout. inflate builds the tree and passes the root to bind. bind
 * looks up nine children by ID in order, and on the first missing one throws a
 * NullPointerException naming it. When all are found, they and the root are passed to the
 * constructor and kept in final fields. It differs from the 1v1 item binding by having a stateTips
 * text view and no status or type-background layouts.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class HorizontalLiveRoomItemLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final AppCompatImageView consultIcon;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final EmojiTextView nickTv;

  @NonNull
  public final SimpleDraweeView operateTagLayout;

  /**
   * Required like every other field, so a layout without state_tips cannot be bound by this class.
   */
  @NonNull
  public final TextView stateTips;

  @NonNull
  public final TextView statusInfoLayout;

  @NonNull
  public final EmojiTextView titleTv;

  @NonNull
  public final SimpleDraweeView userLevel;

  public HorizontalLiveRoomItemLayoutBinding(@NonNull FrameLayout rootView,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalLiveRoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalLiveRoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Inflating with attach set to true would return
    // the parent, not the item root that bind needs.
    View root = inflater.inflate(R.layout.horizontal_live_room_item_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalLiveRoomItemLayoutBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the view that was not found.
    int id;
    // The lookup order fixes which ID is reported when several are missing. The first null breaks
    // out with id still set to that lookup.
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

      // state_tips and status_info_layout are separate required TextViews, and state_tips is
      // checked first.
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

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new HorizontalLiveRoomItemLayoutBinding((FrameLayout) rootView, avatar, consultIcon,
          gifView, nickTv, operateTagLayout, stateTips, statusInfoLayout, titleTv, userLevel);
    }
    // The resource name has the form package:id/name, so the message shows the missing ID by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
