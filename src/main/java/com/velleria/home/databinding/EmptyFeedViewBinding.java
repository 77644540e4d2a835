/*
 * Wraps the empty_feed_view layout, binding nothing but its FrameLayout root. inflate builds the
 * tree and calls bind, which throws on null and casts the given view.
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

public final class EmptyFeedViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public EmptyFeedViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFeedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFeedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation gives back the layout root for bind. Attaching happens afterward and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.empty_feed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFeedViewBinding bind(@NonNull View rootView) {
    // Null input stops here with NullPointerException carrying the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is some other view type.
    return new EmptyFeedViewBinding((FrameLayout) rootView);
  }
}
