/*
 * Gives typed access to the views of message_item_gift_layout. It holds the same set of children,
 * with the same ids, as the chat item binding. inflate builds the tree from the gift layout
 * resource and passes the root to bind. bind finds the avatar, consult icon, GIF view, message and
 * name text, and user level image in that order, and throws on the first one absent. The root must
 * be a LinearLayout, and container is the root itself.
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
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class MessageItemGiftLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FeedAvatarImageView avatar;

  @NonNull
  public final AppCompatImageView consultIcon;

  @NonNull
  public final SimpleDraweeView gifView;

  /**
   * Refers to the same object as rootView, because bind casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EmojiTextView msgText;

  @NonNull
  public final EmojiTextView nameText;

  @NonNull
  public final SimpleDraweeView userLevel;

  public MessageItemGiftLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FeedAvatarImageView avatar, @NonNull AppCompatImageView consultIcon,
      @NonNull SimpleDraweeView gifView, @NonNull LinearLayout container,
      @NonNull EmojiTextView msgText, @NonNull EmojiTextView nameText,
      @NonNull SimpleDraweeView userLevel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.consultIcon = consultIcon;
    this.gifView = gifView;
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
  public static MessageItemGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; with no parent, the root's XML layout_* attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and attaching happens through
    // addView. Passing true with a null parent therefore throws a NullPointerException.
    View root = inflater.inflate(R.layout.message_item_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemGiftLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in `id`.
    int id;
    missingId: {
      // Checks run one at a time in field order; a null result records that view's id and leaves
      // the block, so later views are not searched. If both gif_view and name are absent, the
      // error names gif_view because it is checked first.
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

      SimpleDraweeView gifView = rootView.findViewById(R.id.gif_view);
      if (gifView == null) {
        id = R.id.gif_view;
        break missingId;
      }

      // The cast sits after the first three lookups, so its ClassCastException for a
      // non-LinearLayout root appears only once those three views are found.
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

      return new MessageItemGiftLayoutBinding((LinearLayout) rootView, avatar, consultIcon, gifView,
          container, msgText, nameText, userLevel);
    }
    // Resolves the recorded id to a resource name, so the thrown message identifies which child
    // the inflated layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
