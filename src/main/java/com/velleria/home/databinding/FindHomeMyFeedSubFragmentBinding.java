/*
 * Wraps a layout with a FrameLayout root, a RecyclerView and a SwipeRefreshLayout, giving callers
 * typed references instead of repeated lookups. The single-argument inflate delegates with a null
 * parent, and the three-argument one inflates and optionally attaches. Both hand the root to bind,
 * which fails fast if a required child id is absent.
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

public final class FindHomeMyFeedSubFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FindHomeMyFeedSubFragmentBinding(@NonNull FrameLayout root,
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
  public static FindHomeMyFeedSubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindHomeMyFeedSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root; attaching, if asked, is
    // done by hand just below.
    View root = inflater.inflate(R.layout.find_home_my_feed_sub_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindHomeMyFeedSubFragmentBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.id_recycler_view;
      // Lookups run in field order, so when both views are missing the recycler view's id is the
      // one reported.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FindHomeMyFeedSubFragmentBinding((FrameLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
