/*
 * Gives typed access to a FrameLayout root holding a container, a RecyclerView and a
 * SwipeRefreshLayout. Both inflate overloads end in bind, which searches the three ids in order
 * and throws a NullPointerException naming the first one missing; when all are found the
 * constructor stores them once in final fields.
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

public final class FindMeMyRelationsSubFollowedFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FindMeMyRelationsSubFollowedFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeMyRelationsSubFollowedFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Neither parent nor attaching is given, so the root comes back detached and its layout_
    // attributes produce no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeMyRelationsSubFollowedFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed false so the returned view is the inflated FrameLayout; with true it
    // would be the parent, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.find_me_my_relations_sub_followed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeMyRelationsSubFollowedFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    FrameLayout container;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    int id;
    missingId: {
      id = R.id.container;
      container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The search is by id only, so a layout where refresh_layout wraps id_recyclerview and one
      // where they are siblings both bind the same way.
      id = R.id.id_recyclerview;
      recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      refreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FindMeMyRelationsSubFollowedFragmentBinding((FrameLayout) rootView, container,
          recyclerView, refreshLayout);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
