/*
 * Holds references to a FrameLayout root and its container, RecyclerView and SwipeRefreshLayout
 * children. inflate builds the layout and hands it to bind, which finds the three children in
 * order and either throws a NullPointerException naming the first absent id or constructs the
 * binding with final fields.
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

public final class FindMeMyRelationsSubFansFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * container is a separate lookup from rootView; both are FrameLayouts, but bind fills rootView
   * by casting its argument and finds container by id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FindMeMyRelationsSubFansFragmentBinding(@NonNull FrameLayout rootView,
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
  public static FindMeMyRelationsSubFansFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeMyRelationsSubFansFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching is left to addView below so that
    // bind receives the FrameLayout rather than the parent.
    View root = inflater.inflate(R.layout.find_me_my_relations_sub_fans_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeMyRelationsSubFansFragmentBinding bind(@NonNull View rootView) {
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

      // The RecyclerView is searched under id_recyclerview; a view there of another type throws
      // ClassCastException on the cast before the null check is reached.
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

      return new FindMeMyRelationsSubFansFragmentBinding((FrameLayout) rootView, container,
          recyclerView, refreshLayout);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
