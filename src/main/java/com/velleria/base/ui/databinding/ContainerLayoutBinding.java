/*
 * Wraps the container_layout root, a LinearLayout, and exposes it twice: as rootView and as
 * content. bind performs no ID lookup; it only checks that a view was passed.
 */
package com.velleria.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.base.ui.R;

public final class ContainerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  public ContainerLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerLayoutBinding bind(@NonNull View rootView) {
    // A null view is rejected here with a message naming the parameter; the casts below would let
    // null through, since casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content is the root view itself, so both fields refer to the same object, and a root that is
    // not a LinearLayout throws ClassCastException here.
    LinearLayout content = (LinearLayout) rootView;

    return new ContainerLayoutBinding((LinearLayout) rootView, content);
  }
}
