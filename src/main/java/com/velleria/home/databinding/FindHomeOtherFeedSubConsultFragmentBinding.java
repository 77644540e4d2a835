/*
 * Supplies typed access to a FrameLayout-rooted layout whose content is a RecyclerView paired with
 * a SwipeRefreshLayout. inflate turns the layout resource into views and always finishes in bind.
 * bind resolves both children by id and either returns the populated holder or raises an exception
 * naming the absent id.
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

public final class FindHomeOtherFeedSubConsultFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The fields are final and assigned once here, so a holder keeps the same three views for its
   * whole life.
   */
  public FindHomeOtherFeedSubConsultFragmentBinding(@NonNull FrameLayout root,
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
  public static FindHomeOtherFeedSubConsultFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindHomeOtherFeedSubConsultFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is asked not to attach, the inflated root comes back even when parent
    // is given; parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.find_home_other_feed_sub_consult_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindHomeOtherFeedSubConsultFragmentBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.id_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The assignment casts the found view, so a view with this id but of another class throws
      // ClassCastException rather than breaking out.
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FindHomeOtherFeedSubConsultFragmentBinding((FrameLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
