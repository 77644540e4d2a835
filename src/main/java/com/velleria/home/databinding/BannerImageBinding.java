/*
 * Wraps the banner_image layout, whose root is a SimpleDraweeView, so root and image are one view.
 * bind does no id lookups, so it never reports a missing id; it only checks the root for null and
 * casts it.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class BannerImageBinding implements ViewBinding {
  @NonNull
  public final SimpleDraweeView root;

  @NonNull
  public final SimpleDraweeView image;

  public BannerImageBinding(@NonNull SimpleDraweeView rootView, @NonNull SimpleDraweeView image) {
    this.root = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return root;
  }

  @NonNull
  public static BannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent set to true adds the root afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerImageBinding bind(@NonNull View rootView) {
    // Fails early with the message "rootView", before the cast could dereference anything.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a SimpleDraweeView; the one
    // reference then fills both fields.
    SimpleDraweeView rootAsSimpleDraweeView = (SimpleDraweeView) rootView;

    return new BannerImageBinding((SimpleDraweeView) rootView, rootAsSimpleDraweeView);
  }
}
