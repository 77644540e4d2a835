/*
 * Wraps the find_home_banner_list_item_view_layout tree: a FrameLayout root holding a Banner that
 * is found by id. bind resolves the banner, reuses the root as container, and throws
 * NullPointerException naming the banner id when that view is absent.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.base.ui.banner.Banner;
import com.velleria.home.R;

public final class FindHomeBannerListItemViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout container;

  public FindHomeBannerListItemViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Banner banner, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindHomeBannerListItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindHomeBannerListItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params. Attaching happens in addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.find_home_banner_list_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindHomeBannerListItemViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // container has no lookup of its own: it is the root cast to FrameLayout. So container and
      // rootView are the same object, and container can never be the missing view.
      FrameLayout container = (FrameLayout) rootView;

      return new FindHomeBannerListItemViewLayoutBinding((FrameLayout) rootView, banner, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
