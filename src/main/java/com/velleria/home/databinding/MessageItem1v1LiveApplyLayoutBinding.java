/*
 * Gives typed access to message_item_1v1_live_apply_layout: a LinearLayout row with an agree_btn
 * TextView, an avatar, a consult icon, msg and name texts and a user_level badge. The inflate
 * overloads pass the root to bind. bind finds six children by ID in order and throws on the first
 * one absent. container is the root cast to LinearLayout, so it and rootView are the same object.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class MessageItem1v1LiveApplyLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView agreeBtn;

  @NonNull
  public final FeedAvatarImageView avatar;

  @NonNull
  public final AppCompatImageView consultIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EmojiTextView msg;

  @NonNull
  public final EmojiTextView name;

  @NonNull
  public final SimpleDraweeView userLevel;

  /**
   * Parameters follow field order, with agreeBtn first. bind passes the root as both rootView and
   * container.
   */
  public MessageItem1v1LiveApplyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreeBtn, @NonNull FeedAvatarImageView avatar,
      @NonNull AppCompatImageView consultIcon, @NonNull LinearLayout container,
      @NonNull EmojiTextView msg, @NonNull EmojiTextView name,
      @NonNull SimpleDraweeView userLevel) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.avatar = avatar;
    this.consultIcon = consultIcon;
    this.container = container;
    this.msg = msg;
    this.name = name;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItem1v1LiveApplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItem1v1LiveApplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; addView does it, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.message_item_1v1_live_apply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItem1v1LiveApplyLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is not found.
    int id;
    // Checks run in the order agree_btn, avatar, consult_icon, msg, name, user_level. If agree_btn
    // and msg are both absent, the exception names agree_btn.
    missingId: {
      id = R.id.agree_btn;
      TextView agreeBtn = rootView.findViewById(id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.avatar;
      FeedAvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.consult_icon;
      AppCompatImageView consultIcon = rootView.findViewById(id);
      if (consultIcon == null) {
        break missingId;
      }

      // container gets no ID check. The cast runs only after agree_btn, avatar and consult_icon
      // are found, so a non-LinearLayout root throws ClassCastException here only in that case.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.msg;
      EmojiTextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.name;
      EmojiTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.user_level;
      SimpleDraweeView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      return new MessageItem1v1LiveApplyLayoutBinding((LinearLayout) rootView, agreeBtn, avatar,
          consultIcon, container, msg, name, userLevel);
    }
    // Converts the failing ID held in id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
