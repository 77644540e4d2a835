/*
 * Holds typed references to the views of a live-room card whose root is a CardView, inflated from
 * horizontal_1v1_live_room_item_layout_in_all. inflate builds the tree and passes its root to
 * bind. bind looks up twelve children by ID in a fixed order and stops at the first one missing,
 * throwing a NullPointerException that names it. When all twelve are found, they and the root go
 * to the constructor and are kept in final fields. Unlike the LinearLayout item binding, there is
 * no container alias, and the type_bg ID yields a FrameLayout here.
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
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class Horizontal1v1LiveRoomItemLayoutInAllBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final AppCompatImageView consultIcon;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final FrameLayout liveStatusLayout;

  @NonNull
  public final EmojiTextView nickTv;

  /**
   * A SimpleDraweeView in this layout, while the 1v1 item layout binds the same ID as a plain
   * ImageView. The ID is shared across layouts, but the view class is not.
   */
  @NonNull
  public final SimpleDraweeView operateTagLayout;

  @NonNull
  public final TextView statusInfoLayout;

  @NonNull
  public final EmojiTextView titleTv;

  /**
   * Filled from the ID type_bg, not from an ID matching this field's name, and typed as a
   * FrameLayout rather than an image view.
   */
  @NonNull
  public final FrameLayout typeBgLayout;

  /**
   * Both tip images are required, so bind fails if either type_bg_tip_private or
   * type_bg_tip_public is absent from the layout.
   */
  @NonNull
  public final ImageView typeBgTipPrivate;

  @NonNull
  public final ImageView typeBgTipPublic;

  @NonNull
  public final SimpleDraweeView userLevel;

  public Horizontal1v1LiveRoomItemLayoutInAllBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView avatar, @NonNull AppCompatImageView consultIcon,
      @NonNull ImageView gifView, @NonNull FrameLayout liveStatusLayout,
      @NonNull EmojiTextView nickTv, @NonNull SimpleDraweeView operateTagLayout,
      @NonNull TextView statusInfoLayout, @NonNull EmojiTextView titleTv,
      @NonNull FrameLayout typeBgLayout, @NonNull ImageView typeBgTipPrivate,
      @NonNull ImageView typeBgTipPublic, @NonNull SimpleDraweeView userLevel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.consultIcon = consultIcon;
    this.gifView = gifView;
    this.liveStatusLayout = liveStatusLayout;
    this.nickTv = nickTv;
    this.operateTagLayout = operateTagLayout;
    this.statusInfoLayout = statusInfoLayout;
    this.titleTv = titleTv;
    this.typeBgLayout = typeBgLayout;
    this.typeBgTipPrivate = typeBgTipPrivate;
    this.typeBgTipPublic = typeBgTipPublic;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Horizontal1v1LiveRoomItemLayoutInAllBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Horizontal1v1LiveRoomItemLayoutInAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching here would make the inflater return
    // the parent instead of the card root that bind expects.
    View root = inflater.inflate(R.layout.horizontal_1v1_live_room_item_layout_in_all, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Horizontal1v1LiveRoomItemLayoutInAllBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the view that was not found.
    int id;
    // Lookups run from avatar to user_level and stop at the first null, so only the earliest
    // missing ID is reported. For example, if both nick_tv and title_tv are absent, the message
    // names nick_tv.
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

      id = R.id.live_status_layout;
      FrameLayout liveStatusLayout = rootView.findViewById(id);
      if (liveStatusLayout == null) {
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

      // The type_bg lookup is typed as a FrameLayout. A view of another class under that ID throws
      // ClassCastException at this assignment instead of breaking out.
      id = R.id.type_bg;
      FrameLayout typeBgLayout = rootView.findViewById(id);
      if (typeBgLayout == null) {
        break missingId;
      }

      id = R.id.type_bg_tip_private;
      ImageView typeBgTipPrivate = rootView.findViewById(id);
      if (typeBgTipPrivate == null) {
        break missingId;
      }

      id = R.id.type_bg_tip_public;
      ImageView typeBgTipPublic = rootView.findViewById(id);
      if (typeBgTipPublic == null) {
        break missingId;
      }

      id = R.id.user_level;
      SimpleDraweeView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new Horizontal1v1LiveRoomItemLayoutInAllBinding((CardView) rootView, avatar,
          consultIcon, gifView, liveStatusLayout, nickTv, operateTagLayout, statusInfoLayout,
          titleTv, typeBgLayout, typeBgTipPrivate, typeBgTipPublic, userLevel);
    }
    // getResourceName turns the integer id into the form package:id/name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
