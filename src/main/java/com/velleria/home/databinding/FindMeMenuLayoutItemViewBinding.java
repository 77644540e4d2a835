/*
 * Holds references to the views of the find_me_menu_layout_item_view layout: a FrameLayout root
 * with a banner, its text, an image, a name and a dot view. inflate builds the layout and hands
 * the root to bind, which looks up five children in order and throws a NullPointerException naming
 * the first missing id; otherwise the constructor stores all of them once in final fields.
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

public final class FindMeMenuLayoutItemViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final SimpleDraweeView contentImage;

  @NonNull
  public final TextView contentName;

  /**
   * redDotView is a plain View because bind stores what red_dot_view resolves to without a cast,
   * so any view type satisfies it and only View methods are reachable through it.
   */
  @NonNull
  public final View redDotView;

  public FindMeMenuLayoutItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerLayout, @NonNull TextView bannerText,
      @NonNull SimpleDraweeView contentImage, @NonNull TextView contentName,
      @NonNull View redDotView) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerText = bannerText;
    this.contentImage = contentImage;
    this.contentName = contentName;
    this.redDotView = redDotView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeMenuLayoutItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeMenuLayoutItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the FrameLayout itself, which bind casts; attaching
    // through inflate would hand back the parent instead.
    View root = inflater.inflate(R.layout.find_me_menu_layout_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeMenuLayoutItemViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    FrameLayout bannerLayout;
    TextView bannerText;
    SimpleDraweeView contentImage;
    TextView contentName;
    View redDotView;

    int id;
    missingId: {
      id = R.id.banner_layout;
      bannerLayout = (FrameLayout) rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      // Field names and ids differ here: bannerText comes from banner_tv and contentImage from
      // content_img, so renaming a field leaves the lookup unchanged.
      id = R.id.banner_tv;
      bannerText = (TextView) rootView.findViewById(id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.content_img;
      contentImage = (SimpleDraweeView) rootView.findViewById(id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.content_name;
      contentName = (TextView) rootView.findViewById(id);
      if (contentName == null) {
        break missingId;
      }

      id = R.id.red_dot_view;
      redDotView = rootView.findViewById(id);
      if (redDotView == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs only after all five lookups pass, so a wrongly typed
      // root still costs the full search before failing with ClassCastException.
      return new FindMeMenuLayoutItemViewBinding((FrameLayout) rootView, bannerLayout, bannerText,
          contentImage, contentName, redDotView);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
