/*
 * Binds a tag item layout: a FrameLayout root holding an ImageView and a TextView. Either inflate
 * overload builds the tree from the layout resource and hands the root to bind. bind requires both
 * children by ID and throws naming the first missing one, so any holder it returns has every field
 * set.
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
 * 标签样式
 */
public final class FeedTagListItemViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found by R.id.delete_icon. This is the one child that differs from the add-item binding, which
   * has add_icon in this place.
   */
  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView tagTv;

  public FeedTagListItemViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedTagListItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedTagListItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params on the root; addView
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_tag_list_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedTagListItemViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete_icon;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      // Checked only after delete_icon is found, so if both are absent the error names
      // delete_icon.
      id = R.id.tag_tv;
      TextView tagTv = rootView.findViewById(id);
      if (tagTv == null) {
        break missingId;
      }

      // The unchecked FrameLayout cast comes last, after both children are found.
      return new FeedTagListItemViewLayoutBinding((FrameLayout) rootView, deleteIcon, tagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
