/*
 * Binds the user_profile_header_layout: a FrameLayout root containing a single
 * SlidingScaleTabLayout found under id public_fixed_bar. inflate creates the tree and calls bind.
 * bind returns the binding when the tab layout exists, or throws a NullPointerException with that
 * id's resource name when it does not.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.velleria.home.R;

public final class UserProfileHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SlidingScaleTabLayout publicFixedBar;

  public UserProfileHeaderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SlidingScaleTabLayout publicFixedBar) {
    this.rootView = rootView;
    this.publicFixedBar = publicFixedBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root the parent's layout
    // params. The addView below attaches it and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.user_profile_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.public_fixed_bar;
      SlidingScaleTabLayout publicFixedBar = rootView.findViewById(id);
      if (publicFixedBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the tab layout has been found. Any other root
      // type throws ClassCastException here.
      return new UserProfileHeaderLayoutBinding((FrameLayout) rootView, publicFixedBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
