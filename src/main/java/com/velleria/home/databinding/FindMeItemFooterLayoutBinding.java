/*
 * Wraps the find_me_item_footer_layout root, which has no child views referenced from code, so the
 * binding holds only the FrameLayout itself.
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

public final class FindMeItemFooterLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FindMeItemFooterLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeItemFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeItemFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView, so root stays the
    // FrameLayout itself.
    View root = inflater.inflate(R.layout.find_me_item_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeItemFooterLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only check. The cast below then throws
    // ClassCastException if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FindMeItemFooterLayoutBinding((FrameLayout) rootView);
  }
}
