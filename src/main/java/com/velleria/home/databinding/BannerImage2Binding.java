/*
 * Wraps the banner_image2 layout, whose root is itself a SynthesizedRoundImageView, so root and
 * image reference one view. bind does no child lookup; it only checks the root for null, casts it
 * and stores it twice, and the inflate overloads reach it after inflating the layout.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wj.tencent.qcloud.tim.uikit.component.gatherimage.SynthesizedRoundImageView;
import com.velleria.home.R;

public final class BannerImage2Binding implements ViewBinding {
  @NonNull
  public final SynthesizedRoundImageView root;

  @NonNull
  public final SynthesizedRoundImageView image;

  public BannerImage2Binding(@NonNull SynthesizedRoundImageView rootView,
      @NonNull SynthesizedRoundImageView image) {
    this.root = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public SynthesizedRoundImageView getRoot() {
    return root;
  }

  @NonNull
  public static BannerImage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_image2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerImage2Binding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message "rootView" at entry,
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is of another view type; the same reference
    // becomes both root and image.
    SynthesizedRoundImageView rootAsSynthesizedRoundImageView = (SynthesizedRoundImageView) rootView;

    return new BannerImage2Binding((SynthesizedRoundImageView) rootView,
        rootAsSynthesizedRoundImageView);
  }
}
