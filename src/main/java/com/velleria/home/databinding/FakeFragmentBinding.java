/*
 * Wraps the root FrameLayout of the fake_fragment layout, which has no bound children. Both
 * inflate overloads end in bind, so each binding they return comes from a view that passed bind's
 * null check and FrameLayout cast.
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

public final class FakeFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FakeFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root parent's layout params and returns the root,
    // not parent. The later addView needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fake_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FakeFragmentBinding((FrameLayout) rootView);
  }
}
