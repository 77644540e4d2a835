/*
 * Holds a FrameLayout root with two children, a FeedTableAvatarImageView and a FrameLayout, both
 * found by ID in bind. inflate builds the tree from its layout resource and calls bind. bind
 * checks the avatar first, then the ring, and throws naming whichever lookup fails first; if both
 * are absent, the message names avatar.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.views.FeedTableAvatarImageView;

public final class FeedTableItemViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FeedTableAvatarImageView avatar;

  @NonNull
  public final FrameLayout itemBgRing;

  public FeedTableItemViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FeedTableAvatarImageView avatar, @NonNull FrameLayout itemBgRing) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.itemBgRing = itemBgRing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedTableItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedTableItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params on the root
    // while returning the root itself. The addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.feed_table_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedTableItemViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      FeedTableAvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.item_bg_ring;
      FrameLayout itemBgRing = rootView.findViewById(id);
      if (itemBgRing == null) {
        break missingId;
      }

      // The cast is unchecked; a root of another type throws ClassCastException only after both
      // lookups pass.
      return new FeedTableItemViewLayoutBinding((FrameLayout) rootView, avatar, itemBgRing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
