/*
 * Gives callers direct references to the root FrameLayout, its RecyclerView and its
 * SwipeRefreshLayout for the find_home_other_feed_sub_huoban_fragment layout. The views come
 * either from inflating that resource through the two inflate overloads or from an existing root
 * passed to bind. In both cases bind checks the two children in order and throws on the first one
 * missing.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class FindHomeOtherFeedSubHuobanFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FindHomeOtherFeedSubHuobanFragmentBinding(@NonNull FrameLayout root,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FindHomeOtherFeedSubHuobanFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This is equivalent to inflating with a null parent and attachToParent false, so this
    // overload can never reach the addView branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindHomeOtherFeedSubHuobanFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_home_other_feed_sub_huoban_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindHomeOtherFeedSubHuobanFragmentBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    missingId: {
      // id_recycler_view is resolved first, so a layout missing both children reports this id, not
      // refresh_layout.
      id = R.id.id_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast to succeed.
      return new FindHomeOtherFeedSubHuobanFragmentBinding((FrameLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
