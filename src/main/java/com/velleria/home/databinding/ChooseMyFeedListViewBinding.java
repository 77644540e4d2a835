/*
 * Wraps the choose_my_feed_list_view layout, whose root FrameLayout is also the only bound view,
 * so rootView and listLayout are the same object. bind does no child lookup; it only rejects a
 * null root and casts it.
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

public final class ChooseMyFeedListViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout listLayout;

  public ChooseMyFeedListViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout listLayout) {
    this.rootView = rootView;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseMyFeedListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseMyFeedListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.choose_my_feed_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseMyFeedListViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null, so this check is what turns a null
    // root into a NullPointerException labelled "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-FrameLayout root throws a ClassCastException here.
    FrameLayout listLayout = (FrameLayout) rootView;

    return new ChooseMyFeedListViewBinding((FrameLayout) rootView, listLayout);
  }
}
