/*
 * Wraps the empty_comment_score_view layout and exposes only its FrameLayout root, with no child
 * lookups. inflate creates the tree from the resource and hands it to bind, which rejects null and
 * casts the root.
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

public final class EmptyCommentScoreViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public EmptyCommentScoreViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCommentScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCommentScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so the returned view is the layout root. Attaching is done below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.empty_comment_score_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCommentScoreViewBinding bind(@NonNull View rootView) {
    // A null root is reported as NullPointerException with message "rootView" rather than failing
    // inside the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the layout root is not a FrameLayout.
    return new EmptyCommentScoreViewBinding((FrameLayout) rootView);
  }
}
