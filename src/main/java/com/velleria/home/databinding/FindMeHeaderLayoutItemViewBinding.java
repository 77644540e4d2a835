/*
 * Binds the find_me_header_layout_item_view layout. The inflate overloads load it and pass the
 * root to bind, which looks up five child views and wraps them with the FrameLayout root in one
 * object of final fields. A missing child stops binding with an exception that names that child's
 * ID.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class FindMeHeaderLayoutItemViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final TextView bannerTv;

  @NonNull
  public final SimpleDraweeView contentImg;

  @NonNull
  public final TextView contentName;

  @NonNull
  public final LinearLayout itemViewLayout;

  public FindMeHeaderLayoutItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerLayout, @NonNull TextView bannerTv,
      @NonNull SimpleDraweeView contentImg, @NonNull TextView contentName,
      @NonNull LinearLayout itemViewLayout) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerTv = bannerTv;
    this.contentImg = contentImg;
    this.contentName = contentName;
    this.itemViewLayout = itemViewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeHeaderLayoutItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeHeaderLayoutItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout's own FrameLayout top view. The parent, when
    // given, only shapes layout params before the manual addView below.
    View root = inflater.inflate(R.layout.find_me_header_layout_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeHeaderLayoutItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. When a null result breaks out of this block, id still
    // holds the first missing ID in the order banner_layout, banner_tv, content_img, content_name,
    // item_view_layout.
    missingId: {
      id = R.id.banner_layout;
      FrameLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_tv;
      TextView bannerTv = rootView.findViewById(id);
      if (bannerTv == null) {
        break missingId;
      }

      id = R.id.content_img;
      SimpleDraweeView contentImg = rootView.findViewById(id);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.content_name;
      TextView contentName = rootView.findViewById(id);
      if (contentName == null) {
        break missingId;
      }

      id = R.id.item_view_layout;
      LinearLayout itemViewLayout = rootView.findViewById(id);
      if (itemViewLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast requires the inflated root
      // to be a FrameLayout.
      return new FindMeHeaderLayoutItemViewBinding((FrameLayout) rootView, bannerLayout, bannerTv,
          contentImg, contentName, itemViewLayout);
    }
    // Turns the failing int ID into its resource name for the message. The exception keeps bind
    // from ever returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
