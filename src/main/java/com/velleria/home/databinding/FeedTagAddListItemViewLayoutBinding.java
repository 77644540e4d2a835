/*
 * Binds a layout with a FrameLayout root that holds an ImageView and a TextView. inflate builds
 * the tree from its layout resource and passes the root to bind. bind requires both children by ID
 * and throws, naming the first one missing, when either is absent.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

/**
 * “添加”按钮
 */
public final class FeedTagAddListItemViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found by R.id.add_icon. This is the one child that differs from the tag item binding, which
   * has delete_icon in this place.
   */
  @NonNull
  public final ImageView addIcon;

  /**
   * Uses the same R.id.tag_tv as the tag item binding, so code filling either holder sets the
   * label text the same way.
   */
  @NonNull
  public final TextView tagTv;

  public FeedTagAddListItemViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addIcon, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedTagAddListItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedTagAddListItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is done below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.feed_tag_add_list_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedTagAddListItemViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_icon;
      ImageView addIcon = rootView.findViewById(id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      TextView tagTv = rootView.findViewById(id);
      if (tagTv == null) {
        break missingId;
      }

      // Only reached when both lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FeedTagAddListItemViewLayoutBinding((FrameLayout) rootView, addIcon, tagTv);
    }
    // id still holds the lookup that failed, so the message names either add_icon or, if that was
    // found, tag_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
