/*
 * Holds typed references to the views of a 1v1 live-room list item whose root is a LinearLayout.
 * inflate builds the tree from horizontal_1v1_live_room_item_layout and passes its root to bind.
 * bind finds eleven children by ID, reuses the root itself as container, and hands all thirteen
 * references to the constructor. A missing ID ends bind with a NullPointerException naming that
 * ID, so no half-filled holder is returned. The fields are final, so a holder stays tied to the
 * tree it was bound to.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class Horizontal1v1LiveRoomItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final FrameLayout cardLayout;

  @NonNull
  public final AppCompatImageView consultIcon;

  @NonNull
  public final ImageView gifView;

  /**
   * Refers to the same LinearLayout as rootView, because bind fills both from the root, so changes
   * made through either field touch one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout liveStatusLayout;

  @NonNull
  public final EmojiTextView nickTv;

  /**
   * Declared as an ImageView here, while the same ID is bound as a SimpleDraweeView in the other
   * item bindings, so code shared across these holders cannot treat this field as one type.
   */
  @NonNull
  public final ImageView operateTagLayout;

  @NonNull
  public final TextView statusInfoLayout;

  @NonNull
  public final EmojiTextView titleTv;

  @NonNull
  public final SimpleDraweeView typeBg;

  /**
   * Bound from the user_level ID, which is the last lookup in bind, so every other view is found
   * before this one is checked.
   */
  @NonNull
  public final SimpleDraweeView userLevel;

  public Horizontal1v1LiveRoomItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull FrameLayout cardLayout,
      @NonNull AppCompatImageView consultIcon, @NonNull ImageView gifView,
      @NonNull LinearLayout container, @NonNull FrameLayout liveStatusLayout,
      @NonNull EmojiTextView nickTv, @NonNull ImageView operateTagLayout,
      @NonNull TextView statusInfoLayout, @NonNull EmojiTextView titleTv,
      @NonNull SimpleDraweeView typeBg, @NonNull SimpleDraweeView userLevel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cardLayout = cardLayout;
    this.consultIcon = consultIcon;
    this.gifView = gifView;
    this.container = container;
    this.liveStatusLayout = liveStatusLayout;
    this.nickTv = nickTv;
    this.operateTagLayout = operateTagLayout;
    this.statusInfoLayout = statusInfoLayout;
    this.titleTv = titleTv;
    this.typeBg = typeBg;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Horizontal1v1LiveRoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Horizontal1v1LiveRoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build the root's layout params. Attaching is handled below,
    // since inflating with attach set to true would return the parent and not this item's root.
    View root = inflater.inflate(R.layout.horizontal_1v1_live_room_item_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Horizontal1v1LiveRoomItemLayoutBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the view that was not found.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the first missing view. The
    // order of steps decides which ID the exception names when several are absent.
    missingId: {
      id = R.id.avatar;
      SimpleDraweeView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.card_layout;
      FrameLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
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

      // The root is taken as container without a lookup or null check, so this step never breaks
      // out. A root that is not a LinearLayout throws ClassCastException here, before the
      // remaining lookups run.
      LinearLayout container = (LinearLayout) rootView;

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
      ImageView operateTagLayout = rootView.findViewById(id);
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

      // type_bg is bound as a SimpleDraweeView. findViewById casts its result to the declared
      // type, so a view of another class under this ID throws ClassCastException at this
      // assignment.
      id = R.id.type_bg;
      SimpleDraweeView typeBg = rootView.findViewById(id);
      if (typeBg == null) {
        break missingId;
      }

      id = R.id.user_level;
      SimpleDraweeView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      // The same root fills both rootView and container.
      return new Horizontal1v1LiveRoomItemLayoutBinding((LinearLayout) rootView, avatar, cardLayout,
          consultIcon, gifView, container, liveStatusLayout, nickTv, operateTagLayout,
          statusInfoLayout, titleTv, typeBg, userLevel);
    }
    // The resource name has the form package:id/name, for example ending in id/avatar when the
    // first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
