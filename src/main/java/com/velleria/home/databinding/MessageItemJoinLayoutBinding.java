/*
 * Gives typed access to the views of message_item_join_layout, which has only an avatar and
 * message and name text views below a LinearLayout root. The inflate methods create the tree and
 * delegate to bind. bind checks each child by id and returns a holder only when all three exist.
 * The root doubles as the container field.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class MessageItemJoinLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FeedAvatarImageView avatar;

  /**
   * Refers to the same object as rootView; no separate container view is looked up.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EmojiTextView msgText;

  @NonNull
  public final EmojiTextView nameText;

  public MessageItemJoinLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FeedAvatarImageView avatar, @NonNull LinearLayout container,
      @NonNull EmojiTextView msgText, @NonNull EmojiTextView nameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
    this.msgText = msgText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemJoinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemJoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView does it afterwards when requested, so a
    // null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.message_item_join_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemJoinLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in `id`.
    int id;
    missingId: {
      // Order is avatar, msg, name, and the first null ends the search. Example: a tree missing
      // only name gets past avatar and msg, then fails naming name.
      FeedAvatarImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }

      // A root that is not a LinearLayout but has an avatar fails here with ClassCastException,
      // before msg and name are checked.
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

      return new MessageItemJoinLayoutBinding((LinearLayout) rootView, avatar, container, msgText,
          nameText);
    }
    // Maps the id left by the failed check to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
