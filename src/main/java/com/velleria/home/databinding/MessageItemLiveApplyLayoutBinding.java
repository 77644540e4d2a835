/*
 * Gives typed access to the views of message_item_live_apply_layout: an agree button, avatar,
 * consult icon, message and name text, and user level image under a LinearLayout root. The inflate
 * methods build the tree and hand its root to bind. bind searches for each child by id in field
 * order and throws at the first gap, so any object it returns holds all seven views. The root is
 * kept both as rootView and as container.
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
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class MessageItemLiveApplyLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A plain TextView, found by the agree_btn id. The type of the other views is not required here.
   */
  @NonNull
  public final TextView agreeBtn;

  @NonNull
  public final FeedAvatarImageView avatar;

  @NonNull
  public final AppCompatImageView consultIcon;

  /**
   * Refers to the same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EmojiTextView msgText;

  @NonNull
  public final EmojiTextView nameText;

  @NonNull
  public final SimpleDraweeView userLevel;

  public MessageItemLiveApplyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreeBtn, @NonNull FeedAvatarImageView avatar,
      @NonNull AppCompatImageView consultIcon, @NonNull LinearLayout container,
      @NonNull EmojiTextView msgText, @NonNull EmojiTextView nameText,
      @NonNull SimpleDraweeView userLevel) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.avatar = avatar;
    this.consultIcon = consultIcon;
    this.container = container;
    this.msgText = msgText;
    this.nameText = nameText;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemLiveApplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemLiveApplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the inflater attaching the root. Attaching happens
    // in addView below, which throws a NullPointerException for a null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.message_item_live_apply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemLiveApplyLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in `id`.
    int id;
    missingId: {
      // Search order is agree_btn, avatar, consult_icon, msg, name, user_level, and the first null
      // stops the search. Example: if agree_btn is absent, the error names agree_btn even when
      // every other view is also absent.
      TextView agreeBtn = rootView.findViewById(R.id.agree_btn);
      if (agreeBtn == null) {
        id = R.id.agree_btn;
        break missingId;
      }

      FeedAvatarImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }

      AppCompatImageView consultIcon = rootView.findViewById(R.id.consult_icon);
      if (consultIcon == null) {
        id = R.id.consult_icon;
        break missingId;
      }

      // A root that is not a LinearLayout reaches this cast, and throws ClassCastException, only
      // after the first three views are found.
      LinearLayout container = (LinearLayout) rootView;

      EmojiTextView msgText = rootView.findViewById(R.id.msg);
      if (msgText == null) {
        id = R.id.msg;
        break missingId;
      }

      EmojiTextView nameText = rootView.findViewById(R.id.name);
      if (nameText == null) {
        id = R.id.name;
        break missingId;
      }

      SimpleDraweeView userLevel = rootView.findViewById(R.id.user_level);
      if (userLevel == null) {
        id = R.id.user_level;
        break missingId;
      }

      return new MessageItemLiveApplyLayoutBinding((LinearLayout) rootView, agreeBtn, avatar,
          consultIcon, container, msgText, nameText, userLevel);
    }
    // Turns the id of the absent view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
