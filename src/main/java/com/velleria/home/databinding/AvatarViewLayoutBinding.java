/*
 * Binds the avatar_view_layout layout: a FrameLayout root holding an image view, a nested
 * FrameLayout and an emoji text view. inflate inflates the layout and passes the root to bind.
 * bind finds each child by id in a fixed order and throws a NullPointerException naming the first
 * missing id, so a returned instance always has all three children.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class AvatarViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final FrameLayout hiddenAvatarLayout;

  @NonNull
  public final EmojiTextView hiddenAvatarMark;

  public AvatarViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView avatarImage, @NonNull FrameLayout hiddenAvatarLayout,
      @NonNull EmojiTextView hiddenAvatarMark) {
    this.root = rootView;
    this.avatarImage = avatarImage;
    this.hiddenAvatarLayout = hiddenAvatarLayout;
    this.hiddenAvatarMark = hiddenAvatarMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AvatarViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned; the parent is
    // still used for layout params, and attachToParent set to true requires it to be non-null.
    View root = inflater.inflate(R.layout.avatar_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // avatarImage comes from the id entry avator_img; the layout must declare that exact entry,
      // or bind throws here before checking the other ids.
      id = R.id.avator_img;
      SimpleDraweeView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.hidden_avatar_layout;
      FrameLayout hiddenAvatarLayout = rootView.findViewById(id);
      if (hiddenAvatarLayout == null) {
        break missingId;
      }

      id = R.id.hidden_avatar_mark;
      EmojiTextView hiddenAvatarMark = rootView.findViewById(id);
      if (hiddenAvatarMark == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all three lookups succeed, so an absent child is
      // reported before a wrong root type.
      return new AvatarViewLayoutBinding((FrameLayout) rootView, avatarImage, hiddenAvatarLayout,
          hiddenAvatarMark);
    }
    // If hidden_avatar_layout were absent, id would still hold its value at the break, and the
    // message would name that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
