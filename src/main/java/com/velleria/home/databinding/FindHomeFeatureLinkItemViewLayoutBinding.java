/*
 * Binds the find_home_feature_link_item_view_layout tree: a FrameLayout root that doubles as
 * container, plus a RecyclerView found by the feature_list id. The inflate overloads build the
 * tree and delegate to bind, which throws NullPointerException naming feature_list if that view is
 * absent.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class FindHomeFeatureLinkItemViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the same object as rootView; bind takes it from the root rather than by id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView featureList;

  public FindHomeFeatureLinkItemViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView featureList) {
    this.rootView = rootView;
    this.container = container;
    this.featureList = featureList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindHomeFeatureLinkItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindHomeFeatureLinkItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The addView below does the attach and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.find_home_feature_link_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindHomeFeatureLinkItemViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before feature_list is searched. id is still unassigned here, which is
      // fine because the only break comes after id is assigned.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.feature_list;
      RecyclerView featureList = rootView.findViewById(id);
      if (featureList == null) {
        break missingId;
      }

      return new FindHomeFeatureLinkItemViewLayoutBinding((FrameLayout) rootView, container,
          featureList);
    }
    // getResourceName turns R.id.feature_list, the only id this block can record, into the name
    // shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
