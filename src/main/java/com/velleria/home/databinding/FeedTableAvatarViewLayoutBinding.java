/*
 * Wraps a FrameLayout-rooted layout that holds an image view, a nested FrameLayout and an emoji
 * text view. Each child is looked up by ID once in bind and then exposed as a final field. Both
 * inflate overloads create the tree from the layout resource and hand its root to bind, which
 * throws naming the first child it cannot find.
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

public final class FeedTableAvatarViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView avatarImg;

  @NonNull
  public final FrameLayout hiddenAvatarLayout;

  @NonNull
  public final EmojiTextView hiddenAvatarMark;

  /**
   * Argument order matches the lookup order in bind; the values are stored as given, with no
   * checks.
   */
  public FeedTableAvatarViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView avatarImg, @NonNull FrameLayout hiddenAvatarLayout,
      @NonNull EmojiTextView hiddenAvatarMark) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.hiddenAvatarLayout = hiddenAvatarLayout;
    this.hiddenAvatarMark = hiddenAvatarMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedTableAvatarViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedTableAvatarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below via addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.feed_table_avatar_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedTableAvatarViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The avatarImg field is filled from R.id.avator_img, so the layout must use that exact ID
      // or bind fails here first.
      id = R.id.avator_img;
      SimpleDraweeView avatarImg = rootView.findViewById(id);
      if (avatarImg == null) {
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

      // Reached only when all three lookups succeed; the unchecked root cast throws
      // ClassCastException for a non-FrameLayout root.
      return new FeedTableAvatarViewLayoutBinding((FrameLayout) rootView, avatarImg,
          hiddenAvatarLayout, hiddenAvatarMark);
    }
    // Reached only by a break from the block above, with id still set to the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
