/*
 * Gives typed access to message_item_1v1_gift_layout, which has the same view set and field types
 * as the chat row binding: a LinearLayout root, an avatar, a name, a user_level badge, msg text, a
 * consult icon and a gif_view image. bind resolves six children by ID in a fixed order and throws
 * a NullPointerException naming the first one absent. container is not looked up; it is the root
 * itself.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class MessageItem1v1GiftLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FeedAvatarImageView avatar;

  @NonNull
  public final AppCompatImageView consultIcon;

  @NonNull
  public final SimpleDraweeView gifView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EmojiTextView msg;

  @NonNull
  public final EmojiTextView name;

  @NonNull
  public final SimpleDraweeView userLevel;

  /**
   * bind supplies the root both as rootView and as container, so the two fields refer to one view.
   */
  public MessageItem1v1GiftLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FeedAvatarImageView avatar, @NonNull AppCompatImageView consultIcon,
      @NonNull SimpleDraweeView gifView, @NonNull LinearLayout container,
      @NonNull EmojiTextView msg, @NonNull EmojiTextView name,
      @NonNull SimpleDraweeView userLevel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.consultIcon = consultIcon;
    this.gifView = gifView;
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
  public static MessageItem1v1GiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItem1v1GiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView does that afterwards, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.message_item_1v1_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItem1v1GiftLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is not found.
    int id;
    // The order avatar, consult_icon, gif_view, msg, name, user_level decides which ID is
    // reported. With only user_level missing, every earlier lookup succeeds and the message names
    // user_level.
    missingId: {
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

      id = R.id.gif_view;
      SimpleDraweeView gifView = rootView.findViewById(id);
      if (gifView == null) {
        break missingId;
      }

      // This cast replaces an ID lookup and comes after three successful finds. A wrong root type
      // therefore surfaces as ClassCastException here, unless one of those earlier views was
      // already missing.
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

      return new MessageItem1v1GiftLayoutBinding((LinearLayout) rootView, avatar, consultIcon,
          gifView, container, msg, name, userLevel);
    }
    // Builds the message from the resource name of the ID held in id when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
