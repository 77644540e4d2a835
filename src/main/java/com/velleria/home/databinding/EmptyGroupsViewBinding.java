/*
 * Wraps the empty_groups_view layout and exposes only its FrameLayout root. inflate creates the
 * tree from the resource and passes it to bind, which checks for null and casts.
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

public final class EmptyGroupsViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public EmptyGroupsViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyGroupsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyGroupsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's own root. A true attachToParent then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.empty_groups_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyGroupsViewBinding bind(@NonNull View rootView) {
    // A null view is rejected here with NullPointerException carrying "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a FrameLayout throws ClassCastException.
    return new EmptyGroupsViewBinding((FrameLayout) rootView);
  }
}
