/*
 * Binds the container_layout_new tree: a FrameLayout root holding a center FrameLayout and two
 * LinearLayout containers. Creation goes through bind, either directly or after an inflate call.
 * bind takes the container field from the root, finds the other three children by ID, and throws
 * if any of those three is absent.
 */
package com.velleria.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.base.ui.R;

public final class ContainerLayoutNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout centerLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout container2;

  public ContainerLayoutNewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout centerLayout, @NonNull FrameLayout container,
      @NonNull LinearLayout container1, @NonNull LinearLayout container2) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.container = container;
    this.container1 = container1;
    this.container2 = container2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned unattached and attached by hand below; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.container_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run center_layout, container_1, container_2. id tracks the current one, so the
      // error after the block names the first missing view.
      id = R.id.center_layout;
      FrameLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      // container is not looked up: it is the root cast to FrameLayout, so it always equals
      // rootView and needs no null check.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.container_1;
      LinearLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container_2;
      LinearLayout container2 = rootView.findViewById(id);
      if (container2 == null) {
        break missingId;
      }

      return new ContainerLayoutNewBinding((FrameLayout) rootView, centerLayout, container,
          container1, container2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
