/*
 * Binds the matching_avatar_view_layout layout, a FrameLayout root with a SimpleDraweeView for the
 * avatar, plus a FrameLayout and an EmojiTextView for a hidden avatar. inflate creates the tree,
 * and bind fetches the three views by id in that order. bind reports the first missing one through
 * a NullPointerException, or else builds the binding with the root cast to FrameLayout.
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

public final class MatchingAvatarViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from the id avator_img as it stands in the layout; renaming that id means changing the
   * lookup in bind as well.
   */
  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final FrameLayout hiddenAvatarLayout;

  /**
   * An EmojiTextView, so the layout must declare that class or a subclass under
   * hidden_avatar_mark, or bind throws ClassCastException.
   */
  @NonNull
  public final EmojiTextView hiddenAvatarMark;

  public MatchingAvatarViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView avatarImage, @NonNull FrameLayout hiddenAvatarLayout,
      @NonNull EmojiTextView hiddenAvatarMark) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.hiddenAvatarLayout = hiddenAvatarLayout;
    this.hiddenAvatarMark = hiddenAvatarMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchingAvatarViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchingAvatarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.matching_avatar_view_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchingAvatarViewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The first lookup, so avator_img is the id reported when it and any later view are all
      // missing.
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

      // Runs once all three views are found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new MatchingAvatarViewLayoutBinding((FrameLayout) rootView, avatarImage,
          hiddenAvatarLayout, hiddenAvatarMark);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
