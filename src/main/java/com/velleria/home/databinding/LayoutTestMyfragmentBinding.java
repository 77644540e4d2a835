/*
 * Wraps the layout_test_myfragment layout, whose root is itself a RecyclerView, in a ViewBinding
 * holder. Both inflate overloads funnel into bind, which casts that root and stores it twice, so
 * rootView and recyclerView always name the same object.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class LayoutTestMyfragmentBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutTestMyfragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestMyfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestMyfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, which bind needs; attachment is
    // done by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_test_myfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestMyfragmentBinding bind(@NonNull View rootView) {
    // A null root fails here with the bare message "rootView"; a root that is not a RecyclerView
    // fails on the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new LayoutTestMyfragmentBinding((RecyclerView) rootView, recyclerView);
  }
}
