/*
 * Binds the find_home_feature_link_item_subview_layout tree, whose FrameLayout root carries one
 * image view and two text views. bind looks up bg_img, desc_tv and title in that order and takes
 * the root itself as container. It builds the holder only when all three lookups succeed;
 * otherwise it throws NullPointerException naming the first missing id.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class FindHomeFeatureLinkItemSubviewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView bgImg;

  @NonNull
  public final TextView descTv;

  /**
   * This is the same object as rootView, set from the root cast rather than found by id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView title;

  public FindHomeFeatureLinkItemSubviewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView bgImg, @NonNull TextView descTv, @NonNull FrameLayout container,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.descTv = descTv;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindHomeFeatureLinkItemSubviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindHomeFeatureLinkItemSubviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. addView does the attach and needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.find_home_feature_link_item_subview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindHomeFeatureLinkItemSubviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, leaving the block keeps it on the failing lookup. If
    // desc_tv is missing, the message names desc_tv and title is never searched.
    missingId: {
      id = R.id.bg_img;
      SimpleDraweeView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      // This cast does not touch id, so it cannot cause the break. A root that is not a
      // FrameLayout fails here with ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FindHomeFeatureLinkItemSubviewLayoutBinding((FrameLayout) rootView, bgImg, descTv,
          container, title);
    }
    // Reachable only by break. getResourceName resolves the id from the last lookup into the name
    // shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
